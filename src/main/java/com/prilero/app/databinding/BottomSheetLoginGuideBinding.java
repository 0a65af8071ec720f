/*
 * Binds the bottom_sheet_login_guide layout: inflate builds the tree and passes its root to bind,
 * which looks up one button, one LinearLayout and three TextViewLm children and throws an
 * exception naming the first one it cannot find.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Built only through bind, because the constructor is private, so every field it holds has passed
 * a null check.
 */
public final class BottomSheetLoginGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm bsHelpBtn;

  @NonNull
  public final LinearLayout bsHelpLayout;

  @NonNull
  public final TextViewLm part1;

  @NonNull
  public final TextViewLm part2;

  @NonNull
  public final TextViewLm part3;

  private BottomSheetLoginGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm bsHelpBtn, @NonNull LinearLayout bsHelpLayout, @NonNull TextViewLm part1,
      @NonNull TextViewLm part2, @NonNull TextViewLm part3) {
    this.rootView = rootView;
    this.bsHelpBtn = bsHelpBtn;
    this.bsHelpLayout = bsHelpLayout;
    this.part1 = part1;
    this.part2 = part2;
    this.part3 = part3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand just below, and that
    // step requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_login_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoginGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message below.
    int id;
    // The lookups run in the order bs_help_btn, bs_help_layout, part1, part2, part3, so when
    // several views are missing, the error names the first absent one in this order.
    missingId: {
      id = R.id.bs_help_btn;
      ButtonLm bsHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (bsHelpBtn == null) {
        break missingId;
      }

      id = R.id.bs_help_layout;
      LinearLayout bsHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsHelpLayout == null) {
        break missingId;
      }

      id = R.id.part1;
      TextViewLm part1 = ViewBindings.findChildViewById(rootView, id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part2;
      TextViewLm part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      id = R.id.part3;
      TextViewLm part3 = ViewBindings.findChildViewById(rootView, id);
      if (part3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all five children were found.
      return new BottomSheetLoginGuideBinding((ConstraintLayout) rootView, bsHelpBtn, bsHelpLayout,
          part1, part2, part3);
    }
    // Example: with part1 present and part2 missing, id holds R.id.part2 at the break, and the
    // message ends with its "package:id/part2" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
