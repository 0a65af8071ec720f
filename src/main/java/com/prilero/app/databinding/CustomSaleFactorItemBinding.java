/*
 * Gives typed, non-null access to the root of the custom_sale_factor_item layout and eight
 * children: a TextViewIcon, a LinearLayout and six TextViewLm views. inflate feeds the inflated
 * root to bind, which verifies every ID before the private constructor stores the references.
 * getRoot then returns that root.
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
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomSaleFactorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewIcon saleFactorItemBtn;

  @NonNull
  public final TextViewLm saleFactorItemCount;

  @NonNull
  public final TextViewLm saleFactorItemGroup;

  @NonNull
  public final LinearLayout saleFactorItemLayout;

  @NonNull
  public final TextViewLm saleFactorItemPayablePrice;

  @NonNull
  public final TextViewLm saleFactorItemPrice;

  @NonNull
  public final TextViewLm saleFactorItemTax;

  @NonNull
  public final TextViewLm saleFactorItemTitle;

  /**
   * Six parameters share the TextViewLm type, so argument order alone keeps each field on its own
   * view. It must match the call in bind.
   */
  private CustomSaleFactorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewIcon saleFactorItemBtn, @NonNull TextViewLm saleFactorItemCount,
      @NonNull TextViewLm saleFactorItemGroup, @NonNull LinearLayout saleFactorItemLayout,
      @NonNull TextViewLm saleFactorItemPayablePrice, @NonNull TextViewLm saleFactorItemPrice,
      @NonNull TextViewLm saleFactorItemTax, @NonNull TextViewLm saleFactorItemTitle) {
    this.rootView = rootView;
    this.saleFactorItemBtn = saleFactorItemBtn;
    this.saleFactorItemCount = saleFactorItemCount;
    this.saleFactorItemGroup = saleFactorItemGroup;
    this.saleFactorItemLayout = saleFactorItemLayout;
    this.saleFactorItemPayablePrice = saleFactorItemPayablePrice;
    this.saleFactorItemPrice = saleFactorItemPrice;
    this.saleFactorItemTax = saleFactorItemTax;
    this.saleFactorItemTitle = saleFactorItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSaleFactorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSaleFactorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the value handed to bind is always the item
    // root. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_sale_factor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSaleFactorItemBinding bind(@NonNull View rootView) {
    // Holds the ID under test, so the code after the block can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.sale_factor_item_btn;
      // This is the first of eight checks, run alphabetically by ID name. A null result breaks out
      // at once, so later IDs are never looked up.
      TextViewIcon saleFactorItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorItemBtn == null) {
        break missingId;
      }

      id = R.id.sale_factor_item_count;
      TextViewLm saleFactorItemCount = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorItemCount == null) {
        break missingId;
      }

      id = R.id.sale_factor_item_group;
      TextViewLm saleFactorItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorItemGroup == null) {
        break missingId;
      }

      id = R.id.sale_factor_item_layout;
      LinearLayout saleFactorItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorItemLayout == null) {
        break missingId;
      }

      id = R.id.sale_factor_item_payable_price;
      TextViewLm saleFactorItemPayablePrice = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorItemPayablePrice == null) {
        break missingId;
      }

      id = R.id.sale_factor_item_price;
      TextViewLm saleFactorItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorItemPrice == null) {
        break missingId;
      }

      id = R.id.sale_factor_item_tax;
      TextViewLm saleFactorItemTax = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorItemTax == null) {
        break missingId;
      }

      id = R.id.sale_factor_item_title;
      TextViewLm saleFactorItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorItemTitle == null) {
        break missingId;
      }

      // Only reached with all eight views present. The root must itself be a ConstraintLayout for
      // this cast to succeed.
      return new CustomSaleFactorItemBinding((ConstraintLayout) rootView, saleFactorItemBtn,
          saleFactorItemCount, saleFactorItemGroup, saleFactorItemLayout, saleFactorItemPayablePrice,
          saleFactorItemPrice, saleFactorItemTax, saleFactorItemTitle);
    }
    // For example, a layout without sale_factor_item_tax gets past the first six checks and breaks
    // with id equal to R.id.sale_factor_item_tax. The message then ends with that ID's
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
