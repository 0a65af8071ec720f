/*
 * Binds the views of the activity_store_cart layout into one object of final fields whose root is
 * a ConstraintLayout. Callers either inflate the layout through one of the inflate methods, which
 * then call bind, or call bind on a tree they already have. bind casts the root, looks up each
 * remaining required child under it in a fixed order, and returns a binding only when all are
 * present. Otherwise it throws, naming the first missing id. The toolbar child is wrapped in a
 * nested CustomToolbarBinding rather than kept as a raw view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Every public field is final and non-null once built, since the only constructor is private and
 * bind calls it only after all lookups succeed.
 */
public final class ActivityStoreCartBinding implements ViewBinding {
  /**
   * Same object as main; backs getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the root itself rather than to a child, so it is not among the ids bind searches for.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditTextLM storeCartAddress;

  /**
   * All the billing text fields are TextViewLm, and bind requires each one, so the layout must
   * keep every billing id whether or not it is visible.
   */
  @NonNull
  public final TextViewLm storeCartBillingCreditor;

  @NonNull
  public final TextViewLm storeCartBillingDiscount;

  @NonNull
  public final ConstraintLayout storeCartBillingInfoLayout;

  @NonNull
  public final ConstraintLayout storeCartBillingLayout;

  @NonNull
  public final TextViewLm storeCartBillingPayable;

  @NonNull
  public final TextViewLm storeCartBillingPostPrice;

  @NonNull
  public final TextViewLm storeCartBillingTax;

  @NonNull
  public final TextViewLm storeCartBillingTotalPrice;

  @NonNull
  public final CarouselCustom storeCartBranchList;

  /**
   * Three Spinner fields (city, post type, province) are bound only as views; this class sets no
   * adapters or selections on them.
   */
  @NonNull
  public final Spinner storeCartCitySpinner;

  @NonNull
  public final EditTextLM storeCartDiscountCode;

  @NonNull
  public final TextViewIcon storeCartDiscountCodeCancel;

  @NonNull
  public final TextViewLm storeCartDiscountCodeInfo;

  @NonNull
  public final LinearLayout storeCartDiscountCodeInfoLayout;

  @NonNull
  public final LinearLayout storeCartDiscountCodeLayout;

  /**
   * Two LottieAnimationView fields are bound, this one and storeCartLoading; the binding neither
   * starts nor stops either animation.
   */
  @NonNull
  public final LottieAnimationView storeCartDiscountCodeLoading;

  @NonNull
  public final ButtonLm storeCartDiscountCodeReview;

  /**
   * The two CheckBox fields are bound independently; nothing here ties their checked states
   * together.
   */
  @NonNull
  public final CheckBox storeCartInstituteDelivery;

  @NonNull
  public final LottieAnimationView storeCartLoading;

  @NonNull
  public final EditTextLabelCustom storeCartMobile;

  @NonNull
  public final CheckBox storeCartPostDelivery;

  @NonNull
  public final LinearLayout storeCartPostDeliveryLayout;

  @NonNull
  public final Spinner storeCartPostTypeSpinner;

  @NonNull
  public final EditTextLabelCustom storeCartPostalCode;

  @NonNull
  public final Spinner storeCartProvinceSpinner;

  @NonNull
  public final EditTextLabelCustom storeCartReceiver;

  /**
   * storeCartRecycler and storeCartShimmer are both ExpandableRecycler, so swapping their ids in
   * the layout would still bind without error and would only change which view each field refers
   * to.
   */
  @NonNull
  public final ExpandableRecycler storeCartRecycler;

  @NonNull
  public final ButtonLm storeCartSavePay;

  @NonNull
  public final NestedScrollView storeCartScrollLayout;

  @NonNull
  public final ExpandableRecycler storeCartShimmer;

  /**
   * Nested binding for the toolbar child; its own views are reached through its fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * No checks and no copying: each argument is stored as is, in the same order bind passes them.
   */
  private ActivityStoreCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull EditTextLM storeCartAddress,
      @NonNull TextViewLm storeCartBillingCreditor, @NonNull TextViewLm storeCartBillingDiscount,
      @NonNull ConstraintLayout storeCartBillingInfoLayout,
      @NonNull ConstraintLayout storeCartBillingLayout, @NonNull TextViewLm storeCartBillingPayable,
      @NonNull TextViewLm storeCartBillingPostPrice, @NonNull TextViewLm storeCartBillingTax,
      @NonNull TextViewLm storeCartBillingTotalPrice, @NonNull CarouselCustom storeCartBranchList,
      @NonNull Spinner storeCartCitySpinner, @NonNull EditTextLM storeCartDiscountCode,
      @NonNull TextViewIcon storeCartDiscountCodeCancel,
      @NonNull TextViewLm storeCartDiscountCodeInfo,
      @NonNull LinearLayout storeCartDiscountCodeInfoLayout,
      @NonNull LinearLayout storeCartDiscountCodeLayout,
      @NonNull LottieAnimationView storeCartDiscountCodeLoading,
      @NonNull ButtonLm storeCartDiscountCodeReview,
      @NonNull CheckBox storeCartInstituteDelivery, @NonNull LottieAnimationView storeCartLoading,
      @NonNull EditTextLabelCustom storeCartMobile, @NonNull CheckBox storeCartPostDelivery,
      @NonNull LinearLayout storeCartPostDeliveryLayout, @NonNull Spinner storeCartPostTypeSpinner,
      @NonNull EditTextLabelCustom storeCartPostalCode,
      @NonNull Spinner storeCartProvinceSpinner, @NonNull EditTextLabelCustom storeCartReceiver,
      @NonNull ExpandableRecycler storeCartRecycler, @NonNull ButtonLm storeCartSavePay,
      @NonNull NestedScrollView storeCartScrollLayout,
      @NonNull ExpandableRecycler storeCartShimmer, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.storeCartAddress = storeCartAddress;
    this.storeCartBillingCreditor = storeCartBillingCreditor;
    this.storeCartBillingDiscount = storeCartBillingDiscount;
    this.storeCartBillingInfoLayout = storeCartBillingInfoLayout;
    this.storeCartBillingLayout = storeCartBillingLayout;
    this.storeCartBillingPayable = storeCartBillingPayable;
    this.storeCartBillingPostPrice = storeCartBillingPostPrice;
    this.storeCartBillingTax = storeCartBillingTax;
    this.storeCartBillingTotalPrice = storeCartBillingTotalPrice;
    this.storeCartBranchList = storeCartBranchList;
    this.storeCartCitySpinner = storeCartCitySpinner;
    this.storeCartDiscountCode = storeCartDiscountCode;
    this.storeCartDiscountCodeCancel = storeCartDiscountCodeCancel;
    this.storeCartDiscountCodeInfo = storeCartDiscountCodeInfo;
    this.storeCartDiscountCodeInfoLayout = storeCartDiscountCodeInfoLayout;
    this.storeCartDiscountCodeLayout = storeCartDiscountCodeLayout;
    this.storeCartDiscountCodeLoading = storeCartDiscountCodeLoading;
    this.storeCartDiscountCodeReview = storeCartDiscountCodeReview;
    this.storeCartInstituteDelivery = storeCartInstituteDelivery;
    this.storeCartLoading = storeCartLoading;
    this.storeCartMobile = storeCartMobile;
    this.storeCartPostDelivery = storeCartPostDelivery;
    this.storeCartPostDeliveryLayout = storeCartPostDeliveryLayout;
    this.storeCartPostTypeSpinner = storeCartPostTypeSpinner;
    this.storeCartPostalCode = storeCartPostalCode;
    this.storeCartProvinceSpinner = storeCartProvinceSpinner;
    this.storeCartReceiver = storeCartReceiver;
    this.storeCartRecycler = storeCartRecycler;
    this.storeCartSavePay = storeCartSavePay;
    this.storeCartScrollLayout = storeCartScrollLayout;
    this.storeCartShimmer = storeCartShimmer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout root, the same object as main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityStoreCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityStoreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; attaching, when asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_store_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing every required id; binding the
   * same rootView twice gives two separate bindings over the same views.
   */
  @NonNull
  public static ActivityStoreCartBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break skips the return and reaches the throw below, with id holding the lookup that
    // failed.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any missing id could be reported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.store_cart_address;
      // The generic lookup takes its type from this local; a view of another class under this id
      // throws ClassCastException here instead of returning null.
      EditTextLM storeCartAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeCartAddress == null) {
        break missingId;
      }

      id = R.id.store_cart_billing_creditor;
      TextViewLm storeCartBillingCreditor = ViewBindings.findChildViewById(rootView, id);
      if (storeCartBillingCreditor == null) {
        break missingId;
      }

      id = R.id.store_cart_billing_discount;
      TextViewLm storeCartBillingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (storeCartBillingDiscount == null) {
        break missingId;
      }

      id = R.id.store_cart_billing_info_layout;
      ConstraintLayout storeCartBillingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeCartBillingInfoLayout == null) {
        break missingId;
      }

      id = R.id.store_cart_billing_layout;
      ConstraintLayout storeCartBillingLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeCartBillingLayout == null) {
        break missingId;
      }

      id = R.id.store_cart_billing_payable;
      TextViewLm storeCartBillingPayable = ViewBindings.findChildViewById(rootView, id);
      if (storeCartBillingPayable == null) {
        break missingId;
      }

      id = R.id.store_cart_billing_post_price;
      TextViewLm storeCartBillingPostPrice = ViewBindings.findChildViewById(rootView, id);
      if (storeCartBillingPostPrice == null) {
        break missingId;
      }

      // Lookups run in the listed order, so if store_cart_billing_tax and store_cart_mobile were
      // both absent, the message would name store_cart_billing_tax, the earlier of the two.
      id = R.id.store_cart_billing_tax;
      TextViewLm storeCartBillingTax = ViewBindings.findChildViewById(rootView, id);
      if (storeCartBillingTax == null) {
        break missingId;
      }

      id = R.id.store_cart_billing_total_price;
      TextViewLm storeCartBillingTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (storeCartBillingTotalPrice == null) {
        break missingId;
      }

      id = R.id.store_cart_branch_list;
      CarouselCustom storeCartBranchList = ViewBindings.findChildViewById(rootView, id);
      if (storeCartBranchList == null) {
        break missingId;
      }

      id = R.id.store_cart_city_spinner;
      Spinner storeCartCitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (storeCartCitySpinner == null) {
        break missingId;
      }

      id = R.id.store_cart_discount_code;
      EditTextLM storeCartDiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (storeCartDiscountCode == null) {
        break missingId;
      }

      id = R.id.store_cart_discount_code_cancel;
      TextViewIcon storeCartDiscountCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (storeCartDiscountCodeCancel == null) {
        break missingId;
      }

      id = R.id.store_cart_discount_code_info;
      TextViewLm storeCartDiscountCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeCartDiscountCodeInfo == null) {
        break missingId;
      }

      id = R.id.store_cart_discount_code_info_layout;
      LinearLayout storeCartDiscountCodeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeCartDiscountCodeInfoLayout == null) {
        break missingId;
      }

      id = R.id.store_cart_discount_code_layout;
      LinearLayout storeCartDiscountCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeCartDiscountCodeLayout == null) {
        break missingId;
      }

      id = R.id.store_cart_discount_code_loading;
      LottieAnimationView storeCartDiscountCodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (storeCartDiscountCodeLoading == null) {
        break missingId;
      }

      id = R.id.store_cart_discount_code_review;
      ButtonLm storeCartDiscountCodeReview = ViewBindings.findChildViewById(rootView, id);
      if (storeCartDiscountCodeReview == null) {
        break missingId;
      }

      id = R.id.store_cart_institute_delivery;
      CheckBox storeCartInstituteDelivery = ViewBindings.findChildViewById(rootView, id);
      if (storeCartInstituteDelivery == null) {
        break missingId;
      }

      id = R.id.store_cart_loading;
      LottieAnimationView storeCartLoading = ViewBindings.findChildViewById(rootView, id);
      if (storeCartLoading == null) {
        break missingId;
      }

      id = R.id.store_cart_mobile;
      EditTextLabelCustom storeCartMobile = ViewBindings.findChildViewById(rootView, id);
      if (storeCartMobile == null) {
        break missingId;
      }

      id = R.id.store_cart_post_delivery;
      CheckBox storeCartPostDelivery = ViewBindings.findChildViewById(rootView, id);
      if (storeCartPostDelivery == null) {
        break missingId;
      }

      id = R.id.store_cart_post_delivery_layout;
      LinearLayout storeCartPostDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeCartPostDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.store_cart_post_type_spinner;
      Spinner storeCartPostTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (storeCartPostTypeSpinner == null) {
        break missingId;
      }

      id = R.id.store_cart_postal_code;
      EditTextLabelCustom storeCartPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (storeCartPostalCode == null) {
        break missingId;
      }

      id = R.id.store_cart_province_spinner;
      Spinner storeCartProvinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (storeCartProvinceSpinner == null) {
        break missingId;
      }

      id = R.id.store_cart_receiver;
      EditTextLabelCustom storeCartReceiver = ViewBindings.findChildViewById(rootView, id);
      if (storeCartReceiver == null) {
        break missingId;
      }

      id = R.id.store_cart_recycler;
      ExpandableRecycler storeCartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeCartRecycler == null) {
        break missingId;
      }

      id = R.id.store_cart_save_pay;
      ButtonLm storeCartSavePay = ViewBindings.findChildViewById(rootView, id);
      if (storeCartSavePay == null) {
        break missingId;
      }

      // The scroll container is itself a required lookup, but views nested inside it are still
      // found from rootView, because each lookup searches the whole subtree below the root.
      id = R.id.store_cart_scroll_layout;
      NestedScrollView storeCartScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeCartScrollLayout == null) {
        break missingId;
      }

      id = R.id.store_cart_shimmer;
      ExpandableRecycler storeCartShimmer = ViewBindings.findChildViewById(rootView, id);
      if (storeCartShimmer == null) {
        break missingId;
      }

      // Found as a plain View and converted below; unlike the other lookups, no cast to a specific
      // view class happens at this step.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding, not the raw toolbar view, is what goes into the constructor call.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Reached only after all lookups succeed; the root is cast again for the rootView field,
      // which is the same object already held in main.
      return new ActivityStoreCartBinding((ConstraintLayout) rootView, main, storeCartAddress,
          storeCartBillingCreditor, storeCartBillingDiscount, storeCartBillingInfoLayout,
          storeCartBillingLayout, storeCartBillingPayable, storeCartBillingPostPrice,
          storeCartBillingTax, storeCartBillingTotalPrice, storeCartBranchList,
          storeCartCitySpinner, storeCartDiscountCode, storeCartDiscountCodeCancel,
          storeCartDiscountCodeInfo, storeCartDiscountCodeInfoLayout, storeCartDiscountCodeLayout,
          storeCartDiscountCodeLoading, storeCartDiscountCodeReview, storeCartInstituteDelivery,
          storeCartLoading, storeCartMobile, storeCartPostDelivery, storeCartPostDeliveryLayout,
          storeCartPostTypeSpinner, storeCartPostalCode, storeCartProvinceSpinner,
          storeCartReceiver, storeCartRecycler, storeCartSavePay, storeCartScrollLayout,
          storeCartShimmer, binding_toolbar);
    }
    // getResourceName returns the full package:type/entry name, so a missing cart address gives a
    // message ending in :id/store_cart_address.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it, and a failed bind
    // surfaces directly from the inflate or bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
