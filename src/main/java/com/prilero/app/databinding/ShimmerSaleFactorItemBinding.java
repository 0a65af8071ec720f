/*
 * Inflates the shimmer_sale_factor_item layout, or wraps an existing one, and keeps references to
 * its ConstraintLayout root and two required children. The inflate overloads both funnel into
 * bind, which resolves the layout child first and the title second. It returns the holder only
 * when both exist, and otherwise throws with the resource name of the first one missing.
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

public final class ShimmerSaleFactorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a LinearLayout in the layout, while the title below is accepted as any View subclass.
   */
  @NonNull
  public final LinearLayout saleFactorItemLayout;

  @NonNull
  public final View saleFactorItemTitle;

  private ShimmerSaleFactorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout saleFactorItemLayout, @NonNull View saleFactorItemTitle) {
    this.rootView = rootView;
    this.saleFactorItemLayout = saleFactorItemLayout;
    this.saleFactorItemTitle = saleFactorItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSaleFactorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller owns placing getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSaleFactorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; a true attachToParent with a null parent cannot
    // reach the addView call below without failing.
    View root = inflater.inflate(R.layout.shimmer_sale_factor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSaleFactorItemBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sale_factor_item_layout;
      LinearLayout saleFactorItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorItemLayout == null) {
        break missingId;
      }

      id = R.id.sale_factor_item_title;
      View saleFactorItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorItemTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ShimmerSaleFactorItemBinding((ConstraintLayout) rootView, saleFactorItemLayout,
          saleFactorItemTitle);
    }
    // If both children are missing, the message names sale_factor_item_layout, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
