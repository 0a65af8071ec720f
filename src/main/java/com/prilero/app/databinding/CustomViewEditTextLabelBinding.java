/*
 * Binds the custom_view_edit_text_label layout, rooted in a LinearLayout, to five required
 * children: an ImageView, an EditTextLM input and three TextViewIcon views. The static inflate
 * methods build the tree from the layout resource and pass its root to bind. bind resolves every
 * child by id before the private constructor stores them in final fields. Every child is required:
 * bind throws if any of the five ids is missing from the tree, so a layout that omits one cannot
 * be bound with this class.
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
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewIcon;

public final class CustomViewEditTextLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customViewEditTextLabelIconPassword;

  @NonNull
  public final EditTextLM customViewEditTextLabelInput;

  @NonNull
  public final TextViewIcon customViewEditTextLabelPriceTranslated;

  @NonNull
  public final TextViewIcon customViewEditTextLabelTitle;

  @NonNull
  public final TextViewIcon customViewEditTextLabelWarning;

  /**
   * The three TextViewIcon parameters share a type. A reordered argument in bind would compile but
   * put, for example, the warning view in the title field.
   */
  private CustomViewEditTextLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customViewEditTextLabelIconPassword,
      @NonNull EditTextLM customViewEditTextLabelInput,
      @NonNull TextViewIcon customViewEditTextLabelPriceTranslated,
      @NonNull TextViewIcon customViewEditTextLabelTitle,
      @NonNull TextViewIcon customViewEditTextLabelWarning) {
    this.rootView = rootView;
    this.customViewEditTextLabelIconPassword = customViewEditTextLabelIconPassword;
    this.customViewEditTextLabelInput = customViewEditTextLabelInput;
    this.customViewEditTextLabelPriceTranslated = customViewEditTextLabelPriceTranslated;
    this.customViewEditTextLabelTitle = customViewEditTextLabelTitle;
    this.customViewEditTextLabelWarning = customViewEditTextLabelWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewEditTextLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewEditTextLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent here, for the root's layout params. Attachment happens below,
    // and only when asked for, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_edit_text_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewEditTextLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first missing view ends the block with id set to its id. With two views missing, for
    // example the title and the warning, only the title is named because it is looked up first.
    missingId: {
      id = R.id.custom_view_edit_text_label_icon_password;
      ImageView customViewEditTextLabelIconPassword = ViewBindings.findChildViewById(rootView, id);
      if (customViewEditTextLabelIconPassword == null) {
        break missingId;
      }

      id = R.id.custom_view_edit_text_label_input;
      EditTextLM customViewEditTextLabelInput = ViewBindings.findChildViewById(rootView, id);
      if (customViewEditTextLabelInput == null) {
        break missingId;
      }

      id = R.id.custom_view_edit_text_label_price_translated;
      TextViewIcon customViewEditTextLabelPriceTranslated = ViewBindings.findChildViewById(rootView, id);
      if (customViewEditTextLabelPriceTranslated == null) {
        break missingId;
      }

      id = R.id.custom_view_edit_text_label_title;
      TextViewIcon customViewEditTextLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (customViewEditTextLabelTitle == null) {
        break missingId;
      }

      id = R.id.custom_view_edit_text_label_warning;
      TextViewIcon customViewEditTextLabelWarning = ViewBindings.findChildViewById(rootView, id);
      if (customViewEditTextLabelWarning == null) {
        break missingId;
      }

      // All five children were found, so the only remaining failure is a ClassCastException when
      // the root is not a LinearLayout.
      return new CustomViewEditTextLabelBinding((LinearLayout) rootView,
          customViewEditTextLabelIconPassword, customViewEditTextLabelInput,
          customViewEditTextLabelPriceTranslated, customViewEditTextLabelTitle,
          customViewEditTextLabelWarning);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
