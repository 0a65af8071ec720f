/*
 * Gives typed access to the views of the bottom_sheet_register_agreement layout. inflate creates
 * the view tree from that layout and hands it to bind, which looks up seven child views by id,
 * casts the root to ConstraintLayout and stores everything in final fields. Callers may also call
 * bind directly on a tree they inflated themselves, as long as its root is a ConstraintLayout
 * holding every id. The object keeps no other state, and a missing view makes bind throw instead
 * of leaving a field null.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewIcon;

/**
 * Auto-generated class from xml file named bottom_sheet_register_agreement.xml. Do NOT modify.
 */
public final class BottomSheetRegisterAgreementBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the view passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm bsRegisterAgreementBack;

  @NonNull
  public final TextViewIcon bsRegisterAgreementIcon;

  @NonNull
  public final ConstraintLayout bsRegisterAgreementMain;

  @NonNull
  public final ButtonLm bsRegisterAgreementNext;

  @NonNull
  public final SwitchCompat bsRegisterAgreementSwitch;

  @NonNull
  public final FrameLayout bsRegisterAgreementViewLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BottomSheetRegisterAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm bsRegisterAgreementBack, @NonNull TextViewIcon bsRegisterAgreementIcon,
      @NonNull ConstraintLayout bsRegisterAgreementMain, @NonNull ButtonLm bsRegisterAgreementNext,
      @NonNull SwitchCompat bsRegisterAgreementSwitch,
      @NonNull FrameLayout bsRegisterAgreementViewLayout,
      @NonNull ConstraintLayout constraintLayout3) {
    this.rootView = rootView;
    this.bsRegisterAgreementBack = bsRegisterAgreementBack;
    this.bsRegisterAgreementIcon = bsRegisterAgreementIcon;
    this.bsRegisterAgreementMain = bsRegisterAgreementMain;
    this.bsRegisterAgreementNext = bsRegisterAgreementNext;
    this.bsRegisterAgreementSwitch = bsRegisterAgreementSwitch;
    this.bsRegisterAgreementViewLayout = bsRegisterAgreementViewLayout;
    this.constraintLayout3 = constraintLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without adding it. The root is added in the next step only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_register_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRegisterAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that failed. For
    // example, if bs_register_agreement_back is found but bs_register_agreement_icon is not, the
    // second break leaves id set to R.id.bs_register_agreement_icon and the remaining five lookups
    // are skipped.
    missingId: {
      id = R.id.bs_register_agreement_back;
      ButtonLm bsRegisterAgreementBack = ViewBindings.findChildViewById(rootView, id);
      if (bsRegisterAgreementBack == null) {
        break missingId;
      }

      id = R.id.bs_register_agreement_icon;
      TextViewIcon bsRegisterAgreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (bsRegisterAgreementIcon == null) {
        break missingId;
      }

      id = R.id.bs_register_agreement_main;
      ConstraintLayout bsRegisterAgreementMain = ViewBindings.findChildViewById(rootView, id);
      if (bsRegisterAgreementMain == null) {
        break missingId;
      }

      id = R.id.bs_register_agreement_next;
      ButtonLm bsRegisterAgreementNext = ViewBindings.findChildViewById(rootView, id);
      if (bsRegisterAgreementNext == null) {
        break missingId;
      }

      id = R.id.bs_register_agreement_switch;
      SwitchCompat bsRegisterAgreementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bsRegisterAgreementSwitch == null) {
        break missingId;
      }

      id = R.id.bs_register_agreement_view_layout;
      FrameLayout bsRegisterAgreementViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsRegisterAgreementViewLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout, even though every child was found.
      return new BottomSheetRegisterAgreementBinding((ConstraintLayout) rootView,
          bsRegisterAgreementBack, bsRegisterAgreementIcon, bsRegisterAgreementMain,
          bsRegisterAgreementNext, bsRegisterAgreementSwitch, bsRegisterAgreementViewLayout,
          constraintLayout3);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
