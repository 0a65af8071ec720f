/*
 * Binds the password-change bottom-sheet layout to typed view references. inflate expands the
 * layout resource and hands its root to bind. bind looks up eight required children by id, then
 * passes them with the root to the private constructor. Callers reach the children through the
 * public final fields and the root through getRoot; none of these references change after
 * construction. If the layout lacks any of the ids, bind throws instead of returning a partly
 * filled object.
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

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetPasswordChangeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. bind casts the view it receives to this type, so
   * the layout's top element must be a ConstraintLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bsLayout;

  @NonNull
  public final ButtonLoadingCustom btnChangePassSave;

  @NonNull
  public final TextViewLm conditionAlpha;

  @NonNull
  public final TextViewLm conditionCount;

  @NonNull
  public final EditTextLabelCustom currentPass;

  @NonNull
  public final EditTextLabelCustom newPass;

  @NonNull
  public final EditTextLabelCustom newPassConfirm;

  @NonNull
  public final TextViewIcon publicStringIcon;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned a view.
   */
  private BottomSheetPasswordChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bsLayout, @NonNull ButtonLoadingCustom btnChangePassSave,
      @NonNull TextViewLm conditionAlpha, @NonNull TextViewLm conditionCount,
      @NonNull EditTextLabelCustom currentPass, @NonNull EditTextLabelCustom newPass,
      @NonNull EditTextLabelCustom newPassConfirm, @NonNull TextViewIcon publicStringIcon) {
    this.rootView = rootView;
    this.bsLayout = bsLayout;
    this.btnChangePassSave = btnChangePassSave;
    this.conditionAlpha = conditionAlpha;
    this.conditionCount = conditionCount;
    this.currentPass = currentPass;
    this.newPass = newPass;
    this.newPassConfirm = newPassConfirm;
    this.publicStringIcon = publicStringIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent while
    // attachment waits for the next step. This way the method returns the layout root itself, not
    // the parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.bottom_sheet_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPasswordChangeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order written and stop at the first view not found. If both current_pass
    // and new_pass are absent, the error names only current_pass.
    missingId: {
      id = R.id.bs_layout;
      LinearLayout bsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsLayout == null) {
        break missingId;
      }

      id = R.id.btn_change_pass_save;
      ButtonLoadingCustom btnChangePassSave = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassSave == null) {
        break missingId;
      }

      id = R.id.condition_alpha;
      TextViewLm conditionAlpha = ViewBindings.findChildViewById(rootView, id);
      if (conditionAlpha == null) {
        break missingId;
      }

      id = R.id.condition_count;
      TextViewLm conditionCount = ViewBindings.findChildViewById(rootView, id);
      if (conditionCount == null) {
        break missingId;
      }

      id = R.id.current_pass;
      EditTextLabelCustom currentPass = ViewBindings.findChildViewById(rootView, id);
      if (currentPass == null) {
        break missingId;
      }

      id = R.id.new_pass;
      EditTextLabelCustom newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.new_pass_confirm;
      EditTextLabelCustom newPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newPassConfirm == null) {
        break missingId;
      }

      id = R.id.public_string_icon;
      TextViewIcon publicStringIcon = ViewBindings.findChildViewById(rootView, id);
      if (publicStringIcon == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view, so every reference the constructor
      // stores is non-null.
      return new BottomSheetPasswordChangeBinding((ConstraintLayout) rootView, bsLayout,
          btnChangePassSave, conditionAlpha, conditionCount, currentPass, newPass, newPassConfirm,
          publicStringIcon);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable. The failure surfaces as a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
