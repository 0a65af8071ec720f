/*
 * Binds the bottom_sheet_order_dash_item layout, which has three required LinearLayout children
 * under a ConstraintLayout root. inflate creates the tree and calls bind. bind finds the children
 * in order and throws a NullPointerException naming the first missing ID.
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

public final class BottomSheetOrderDashItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is kept exactly as bind assigns it from the bs_oder_dash_layout ID.
   */
  @NonNull
  public final LinearLayout bsOderDashLayout;

  @NonNull
  public final LinearLayout bsOrderGroupLayout;

  @NonNull
  public final LinearLayout bsOrderNonGroupLayout;

  private BottomSheetOrderDashItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bsOderDashLayout, @NonNull LinearLayout bsOrderGroupLayout,
      @NonNull LinearLayout bsOrderNonGroupLayout) {
    this.rootView = rootView;
    this.bsOderDashLayout = bsOderDashLayout;
    this.bsOrderGroupLayout = bsOrderGroupLayout;
    this.bsOrderNonGroupLayout = bsOrderNonGroupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderDashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since the root is then added
   * with addView.
   */
  @NonNull
  public static BottomSheetOrderDashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_order_dash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderDashItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out to the throw. id still identifies which of the three lookups
    // failed.
    missingId: {
      id = R.id.bs_oder_dash_layout;
      LinearLayout bsOderDashLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsOderDashLayout == null) {
        break missingId;
      }

      id = R.id.bs_order_group_layout;
      LinearLayout bsOrderGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsOrderGroupLayout == null) {
        break missingId;
      }

      id = R.id.bs_order_non_group_layout;
      LinearLayout bsOrderNonGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsOrderNonGroupLayout == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a non-ConstraintLayout root
      // fails here with ClassCastException.
      return new BottomSheetOrderDashItemBinding((ConstraintLayout) rootView, bsOderDashLayout,
          bsOrderGroupLayout, bsOrderNonGroupLayout);
    }
    // Turns the failed ID into its resource name, so the exception message identifies the missing
    // layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
