/*
 * Holds direct references to the views of the activity_error layout so callers don't repeat id
 * lookups. Either inflate overload builds the tree from R.layout.activity_error and passes its
 * root to bind. bind finds each required child by id and gives them all to the private constructor
 * in a single call. A binding exists only if every required view was found; otherwise bind throws
 * and returns nothing. The fields are final, so a binding stays tied to the tree it was built
 * from.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewIcon;

public final class ActivityErrorBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as the public main field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout developerLayout;

  @NonNull
  public final LinearLayout errorDescriptionLay;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ConstraintLayout globalLayout;

  @NonNull
  public final EditTextLM inputErrorDescription;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is always the same view as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ButtonLm rerunBtn;

  @NonNull
  public final TextView resetNote;

  @NonNull
  public final ButtonLm sendError;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView updateAvailable;

  @NonNull
  public final LinearLayout updateAvailableLayout;

  @NonNull
  public final TextViewIcon updateBtn;

  @NonNull
  public final LinearLayout updateLayer;

  /**
   * Private, so instances come only from bind, after each argument has been checked there for
   * null.
   */
  private ActivityErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout developerLayout, @NonNull LinearLayout errorDescriptionLay,
      @NonNull TextView errorTextView, @NonNull TextView errorTitle,
      @NonNull ConstraintLayout globalLayout, @NonNull EditTextLM inputErrorDescription,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout main,
      @NonNull ButtonLm rerunBtn, @NonNull TextView resetNote, @NonNull ButtonLm sendError,
      @NonNull TextView txt, @NonNull TextView updateAvailable,
      @NonNull LinearLayout updateAvailableLayout, @NonNull TextViewIcon updateBtn,
      @NonNull LinearLayout updateLayer) {
    this.rootView = rootView;
    this.developerLayout = developerLayout;
    this.errorDescriptionLay = errorDescriptionLay;
    this.errorTextView = errorTextView;
    this.errorTitle = errorTitle;
    this.globalLayout = globalLayout;
    this.inputErrorDescription = inputErrorDescription;
    this.lottie = lottie;
    this.main = main;
    this.rerunBtn = rerunBtn;
    this.resetNote = resetNote;
    this.sendError = sendError;
    this.txt = txt;
    this.updateAvailable = updateAvailable;
    this.updateAvailableLayout = updateAvailableLayout;
    this.updateBtn = updateBtn;
    this.updateLayer = updateLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent only supplies layout params during inflation,
    // and the addView below does the attaching. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so if a view is missing, bind throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the casts below throw
   * ClassCastException. It must also contain every id looked up here.
   */
  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is the one exit for all failures. A full pass returns from inside it, so
    // reaching the code after it means id holds the id that was not found.
    missingId: {
      id = R.id.developer_layout;
      // Looks the id up among the views under rootView. A null result means the layout lacks that
      // view.
      LinearLayout developerLayout = ViewBindings.findChildViewById(rootView, id);
      if (developerLayout == null) {
        break missingId;
      }

      id = R.id.error_description_lay;
      LinearLayout errorDescriptionLay = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionLay == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.global_layout;
      ConstraintLayout globalLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalLayout == null) {
        break missingId;
      }

      id = R.id.input_error_description;
      EditTextLM inputErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputErrorDescription == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // Sits between lookups but sets no id, so a later failure still reports that later lookup's
      // id. A cast never yields null, so no check follows.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rerun_btn;
      ButtonLm rerunBtn = ViewBindings.findChildViewById(rootView, id);
      if (rerunBtn == null) {
        break missingId;
      }

      id = R.id.resetNote;
      TextView resetNote = ViewBindings.findChildViewById(rootView, id);
      if (resetNote == null) {
        break missingId;
      }

      id = R.id.send_error;
      ButtonLm sendError = ViewBindings.findChildViewById(rootView, id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.update_available;
      TextView updateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailable == null) {
        break missingId;
      }

      id = R.id.updateAvailableLayout;
      LinearLayout updateAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailableLayout == null) {
        break missingId;
      }

      id = R.id.update_btn;
      TextViewIcon updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_layer;
      LinearLayout updateLayer = ViewBindings.findChildViewById(rootView, id);
      if (updateLayer == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups succeeded. rootView is cast again for the root field,
      // the same object as main.
      return new ActivityErrorBinding((ConstraintLayout) rootView, developerLayout,
          errorDescriptionLay, errorTextView, errorTitle, globalLayout, inputErrorDescription,
          lottie, main, rerunBtn, resetNote, sendError, txt, updateAvailable, updateAvailableLayout,
          updateBtn, updateLayer);
    }
    // getResourceName gives the full package:type/entry name. For example, if the lottie lookup
    // failed, the message ends in id/lottie. Only the first missing id is reported, even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
