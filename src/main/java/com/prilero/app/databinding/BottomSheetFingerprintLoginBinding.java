/*
 * Binds the four views of the bottom_sheet_fingerprint_login layout, among them a
 * LottieAnimationView and a ButtonLm, to the final fields of one object. Both inflate overloads
 * funnel into bind. bind finds bs_finger_layout, btn_change_pass_save, finger_icon and txt_state
 * in that order and throws a NullPointerException naming the first id it cannot find. The layout
 * root is cast to ConstraintLayout and returned by getRoot.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetFingerprintLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bsFingerLayout;

  @NonNull
  public final ButtonLm btnChangePassSave;

  @NonNull
  public final LottieAnimationView fingerIcon;

  @NonNull
  public final TextViewLm txtState;

  /**
   * Private; bind has already verified each view before calling it, so no field is ever null.
   */
  private BottomSheetFingerprintLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bsFingerLayout, @NonNull ButtonLm btnChangePassSave,
      @NonNull LottieAnimationView fingerIcon, @NonNull TextViewLm txtState) {
    this.rootView = rootView;
    this.bsFingerLayout = bsFingerLayout;
    this.btnChangePassSave = btnChangePassSave;
    this.fingerIcon = fingerIcon;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root; if
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.bottom_sheet_fingerprint_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFingerprintLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bs_finger_layout;
      LinearLayout bsFingerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsFingerLayout == null) {
        break missingId;
      }

      id = R.id.btn_change_pass_save;
      ButtonLm btnChangePassSave = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassSave == null) {
        break missingId;
      }

      id = R.id.finger_icon;
      // Assigning the result casts it to LottieAnimationView, so a finger_icon of another class
      // throws ClassCastException instead of breaking out.
      LottieAnimationView fingerIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerIcon == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextViewLm txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      return new BottomSheetFingerprintLoginBinding((ConstraintLayout) rootView, bsFingerLayout,
          btnChangePassSave, fingerIcon, txtState);
    }
    // For a missing txt_state, for example, the message ends in the package:id/txt_state name that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
