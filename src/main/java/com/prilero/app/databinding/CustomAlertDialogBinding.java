/*
 * Binds the custom_alert_dialog layout, whose root is a LinearLayout, to eight typed children:
 * three ButtonLm, two EditTextLM, two TextViewLm and one ImageView. inflate builds the tree and
 * hands it to bind. bind resolves every id before calling the private constructor, so each public
 * field is non-null once an instance exists. If the tree lacks any of the eight ids, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonLm btnNo;

  @NonNull
  public final ButtonLm btnOk;

  @NonNull
  public final ButtonLm btnYes;

  @NonNull
  public final EditTextLM input1;

  @NonNull
  public final EditTextLM input2;

  @NonNull
  public final TextViewLm text;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextViewLm titleText;

  /**
   * Called only from bind, once all eight views were found.
   */
  private CustomAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull ButtonLm btnNo,
      @NonNull ButtonLm btnOk, @NonNull ButtonLm btnYes, @NonNull EditTextLM input1,
      @NonNull EditTextLM input2, @NonNull TextViewLm text, @NonNull ImageView titleIcon,
      @NonNull TextViewLm titleText) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.btnYes = btnYes;
    this.input1 = input1;
    this.input2 = input2;
    this.text = text;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  /**
   * Typed as LinearLayout so callers can use it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the dialog's own root, which bind
    // expects, while parent still provides its LayoutParams.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order btn_no, btn_ok, btn_yes, input_1, input_2, text, title_icon,
    // title_text. The first null breaks out with id still naming that view.
    missingId: {
      id = R.id.btn_no;
      ButtonLm btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ButtonLm btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ButtonLm btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.input_1;
      EditTextLM input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input_2;
      EditTextLM input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewLm text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextViewLm titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all children
      // were found.
      return new CustomAlertDialogBinding((LinearLayout) rootView, btnNo, btnOk, btnYes, input1,
          input2, text, titleIcon, titleText);
    }
    // For example, if input_2 is the only id absent, the first four lookups pass, id holds
    // R.id.input_2, and the message ends in "id/input_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
