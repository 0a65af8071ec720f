/*
 * Binds the custom_factor_list_details layout, whose root is a ConstraintLayout, to thirteen
 * descendant views: seven TextViewLm fields, one MaterialDivider, four LinearLayout fields and a
 * nested ConstraintLayout. Callers use inflate to build the view tree from the layout resource, or
 * bind to wrap a tree they already have; both routes end in bind. bind performs thirteen ID
 * lookups in the order the fields are declared and constructs the binding only after all succeed,
 * so every public field of a returned instance is non-null.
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

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomFactorListDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm factorListDetailsCount;

  @NonNull
  public final TextViewLm factorListDetailsDiscount;

  @NonNull
  public final TextViewLm factorListDetailsPayablePrice;

  @NonNull
  public final TextViewLm factorListDetailsPrice;

  @NonNull
  public final TextViewLm factorListDetailsProduct;

  @NonNull
  public final TextViewLm factorListDetailsProductGroup;

  @NonNull
  public final TextViewLm factorListDetailsTax;

  /**
   * Found by ID like the text fields; if the view under this ID is of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialDivider factorListDivider;

  @NonNull
  public final LinearLayout ly10;

  @NonNull
  public final LinearLayout ly7;

  @NonNull
  public final LinearLayout ly8;

  @NonNull
  public final LinearLayout ly9;

  @NonNull
  public final ConstraintLayout teacherDetailsDateInfoLayout;

  private CustomFactorListDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm factorListDetailsCount, @NonNull TextViewLm factorListDetailsDiscount,
      @NonNull TextViewLm factorListDetailsPayablePrice,
      @NonNull TextViewLm factorListDetailsPrice, @NonNull TextViewLm factorListDetailsProduct,
      @NonNull TextViewLm factorListDetailsProductGroup, @NonNull TextViewLm factorListDetailsTax,
      @NonNull MaterialDivider factorListDivider, @NonNull LinearLayout ly10,
      @NonNull LinearLayout ly7, @NonNull LinearLayout ly8, @NonNull LinearLayout ly9,
      @NonNull ConstraintLayout teacherDetailsDateInfoLayout) {
    this.rootView = rootView;
    this.factorListDetailsCount = factorListDetailsCount;
    this.factorListDetailsDiscount = factorListDetailsDiscount;
    this.factorListDetailsPayablePrice = factorListDetailsPayablePrice;
    this.factorListDetailsPrice = factorListDetailsPrice;
    this.factorListDetailsProduct = factorListDetailsProduct;
    this.factorListDetailsProductGroup = factorListDetailsProductGroup;
    this.factorListDetailsTax = factorListDetailsTax;
    this.factorListDivider = factorListDivider;
    this.ly10 = ly10;
    this.ly7 = ly7;
    this.ly8 = ly8;
    this.ly9 = ly9;
    this.teacherDetailsDateInfoLayout = teacherDetailsDateInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFactorListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root receives no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFactorListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so parent, if any, only supplies layout
    // parameters for the root. Attaching happens through addView below, which dereferences parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_factor_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFactorListDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code, and because id is
    // set just before each lookup, it holds the ID of the first absent view. For example, if only
    // ly8 is absent, the first ten lookups succeed, id equals R.id.ly8 when the break runs, and no
    // later view is searched.
    missingId: {
      id = R.id.factor_list_details_count;
      TextViewLm factorListDetailsCount = ViewBindings.findChildViewById(rootView, id);
      if (factorListDetailsCount == null) {
        break missingId;
      }

      id = R.id.factor_list_details_discount;
      TextViewLm factorListDetailsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (factorListDetailsDiscount == null) {
        break missingId;
      }

      id = R.id.factor_list_details_payable_price;
      TextViewLm factorListDetailsPayablePrice = ViewBindings.findChildViewById(rootView, id);
      if (factorListDetailsPayablePrice == null) {
        break missingId;
      }

      id = R.id.factor_list_details_price;
      TextViewLm factorListDetailsPrice = ViewBindings.findChildViewById(rootView, id);
      if (factorListDetailsPrice == null) {
        break missingId;
      }

      id = R.id.factor_list_details_product;
      TextViewLm factorListDetailsProduct = ViewBindings.findChildViewById(rootView, id);
      if (factorListDetailsProduct == null) {
        break missingId;
      }

      id = R.id.factor_list_details_product_group;
      TextViewLm factorListDetailsProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (factorListDetailsProductGroup == null) {
        break missingId;
      }

      id = R.id.factor_list_details_tax;
      TextViewLm factorListDetailsTax = ViewBindings.findChildViewById(rootView, id);
      if (factorListDetailsTax == null) {
        break missingId;
      }

      id = R.id.factor_list_divider;
      MaterialDivider factorListDivider = ViewBindings.findChildViewById(rootView, id);
      if (factorListDivider == null) {
        break missingId;
      }

      id = R.id.ly10;
      LinearLayout ly10 = ViewBindings.findChildViewById(rootView, id);
      if (ly10 == null) {
        break missingId;
      }

      id = R.id.ly7;
      LinearLayout ly7 = ViewBindings.findChildViewById(rootView, id);
      if (ly7 == null) {
        break missingId;
      }

      id = R.id.ly8;
      LinearLayout ly8 = ViewBindings.findChildViewById(rootView, id);
      if (ly8 == null) {
        break missingId;
      }

      id = R.id.ly9;
      LinearLayout ly9 = ViewBindings.findChildViewById(rootView, id);
      if (ly9 == null) {
        break missingId;
      }

      id = R.id.teacher_details_date_info_layout;
      ConstraintLayout teacherDetailsDateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailsDateInfoLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root cast raises
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new CustomFactorListDetailsBinding((ConstraintLayout) rootView, factorListDetailsCount,
          factorListDetailsDiscount, factorListDetailsPayablePrice, factorListDetailsPrice,
          factorListDetailsProduct, factorListDetailsProductGroup, factorListDetailsTax,
          factorListDivider, ly10, ly7, ly8, ly9, teacherDetailsDateInfoLayout);
    }
    // getResourceName maps the numeric ID to its package-qualified name, and the exception is a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
