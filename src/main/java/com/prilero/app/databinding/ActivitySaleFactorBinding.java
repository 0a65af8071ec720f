/*
 * Binds the sale-factor screen's layout to one immutable holder of typed view references. inflate
 * expands the layout, attaches it by hand if asked, and passes the root to bind. bind looks up
 * each required child by ID in a fixed order and builds the holder only when all of them are
 * found. The toolbar is held as a nested CustomToolbarBinding, and the root must be a
 * ConstraintLayout because bind casts it.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances come only from bind, directly or through inflate, and every field is final and set
 * once.
 */
public final class ActivitySaleFactorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm saleFactorCreditor;

  @NonNull
  public final LottieAnimationView saleFactorLoading;

  @NonNull
  public final ButtonLm saleFactorPayBtn;

  @NonNull
  public final LinearLayout saleFactorPayLy;

  @NonNull
  public final ExpandableRecycler saleFactorRecycler;

  @NonNull
  public final ExpandableRecycler saleFactorShimmer;

  @NonNull
  public final SummaryViewCustom saleFactorSummary;

  @NonNull
  public final LinearLayout saleFactorSummaryLayout;

  @NonNull
  public final NestedScrollView saleFactorSwiper;

  /**
   * Holds a nested binding for the included toolbar rather than a view, so the toolbar's children
   * are reached through this object.
   */
  @NonNull
  public final CustomToolbarBinding saleFactorToolbar;

  @NonNull
  public final TextViewLm saleFactorTotalPayable;

  @NonNull
  public final TextViewLm saleFactorTotalPayableWithCreditor;

  /**
   * Private so that every instance passes through bind, which has already checked that none of
   * these arguments is null.
   */
  private ActivitySaleFactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm saleFactorCreditor, @NonNull LottieAnimationView saleFactorLoading,
      @NonNull ButtonLm saleFactorPayBtn, @NonNull LinearLayout saleFactorPayLy,
      @NonNull ExpandableRecycler saleFactorRecycler, @NonNull ExpandableRecycler saleFactorShimmer,
      @NonNull SummaryViewCustom saleFactorSummary, @NonNull LinearLayout saleFactorSummaryLayout,
      @NonNull NestedScrollView saleFactorSwiper, @NonNull CustomToolbarBinding saleFactorToolbar,
      @NonNull TextViewLm saleFactorTotalPayable,
      @NonNull TextViewLm saleFactorTotalPayableWithCreditor) {
    this.rootView = rootView;
    this.saleFactorCreditor = saleFactorCreditor;
    this.saleFactorLoading = saleFactorLoading;
    this.saleFactorPayBtn = saleFactorPayBtn;
    this.saleFactorPayLy = saleFactorPayLy;
    this.saleFactorRecycler = saleFactorRecycler;
    this.saleFactorShimmer = saleFactorShimmer;
    this.saleFactorSummary = saleFactorSummary;
    this.saleFactorSummaryLayout = saleFactorSummaryLayout;
    this.saleFactorSwiper = saleFactorSwiper;
    this.saleFactorToolbar = saleFactorToolbar;
    this.saleFactorTotalPayable = saleFactorTotalPayable;
    this.saleFactorTotalPayableWithCreditor = saleFactorTotalPayableWithCreditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is inflated without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; with true,
    // LayoutInflater would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_sale_factor, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleFactorBinding bind(@NonNull View rootView) {
    // Every view below is required; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID being sought,
    // which skips the constructor call.
    missingId: {
      id = R.id.sale_factor_creditor;
      // The generic lookup result is assigned to a typed local, so a view of another class under
      // this ID throws ClassCastException instead of counting as missing.
      TextViewLm saleFactorCreditor = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorCreditor == null) {
        break missingId;
      }

      id = R.id.sale_factor_loading;
      LottieAnimationView saleFactorLoading = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorLoading == null) {
        break missingId;
      }

      // Example: if the pay button is absent but the first two views exist, the block exits here
      // with id set to R.id.sale_factor_pay_btn, and no later view is looked up.
      id = R.id.sale_factor_pay_btn;
      ButtonLm saleFactorPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorPayBtn == null) {
        break missingId;
      }

      id = R.id.sale_factor_pay_ly;
      LinearLayout saleFactorPayLy = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorPayLy == null) {
        break missingId;
      }

      id = R.id.sale_factor_recycler;
      ExpandableRecycler saleFactorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorRecycler == null) {
        break missingId;
      }

      id = R.id.sale_factor_shimmer;
      ExpandableRecycler saleFactorShimmer = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorShimmer == null) {
        break missingId;
      }

      id = R.id.sale_factor_summary;
      SummaryViewCustom saleFactorSummary = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorSummary == null) {
        break missingId;
      }

      id = R.id.sale_factor_summary_layout;
      LinearLayout saleFactorSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorSummaryLayout == null) {
        break missingId;
      }

      id = R.id.sale_factor_swiper;
      NestedScrollView saleFactorSwiper = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorSwiper == null) {
        break missingId;
      }

      id = R.id.sale_factor_toolbar;
      // Looked up as a plain View because only the included root is needed here; its typed
      // children are resolved by CustomToolbarBinding.bind.
      View saleFactorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorToolbar == null) {
        break missingId;
      }
      // Runs before the last two lookups, so a failure inside the toolbar's own bind surfaces
      // first.
      CustomToolbarBinding binding_saleFactorToolbar = CustomToolbarBinding.bind(saleFactorToolbar);

      id = R.id.sale_factor_total_payable;
      TextViewLm saleFactorTotalPayable = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorTotalPayable == null) {
        break missingId;
      }

      id = R.id.sale_factor_total_payable_with_creditor;
      TextViewLm saleFactorTotalPayableWithCreditor = ViewBindings.findChildViewById(rootView, id);
      if (saleFactorTotalPayableWithCreditor == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, and a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivitySaleFactorBinding((ConstraintLayout) rootView, saleFactorCreditor,
          saleFactorLoading, saleFactorPayBtn, saleFactorPayLy, saleFactorRecycler,
          saleFactorShimmer, saleFactorSummary, saleFactorSummaryLayout, saleFactorSwiper,
          binding_saleFactorToolbar, saleFactorTotalPayable, saleFactorTotalPayableWithCreditor);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
