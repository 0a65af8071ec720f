/*
 * Binds the activity_voucher_list layout, exposing its recycler, shimmer, summary views, swiper
 * and a nested toolbar binding as final fields. The inflate overloads create the view tree and
 * pass it to bind. bind makes six id lookups in order and builds the instance only when all
 * succeed. Unlike the other activity bindings here, it has no main field, so the root is reachable
 * only through getRoot.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivityVoucherListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableRecycler voucherListRecycler;

  @NonNull
  public final ExpandableRecycler voucherListShimmer;

  @NonNull
  public final SummaryViewCustom voucherListSummary;

  @NonNull
  public final FrameLayout voucherListSummaryLayout;

  @NonNull
  public final SwiperLm voucherListSwiper;

  @NonNull
  public final CustomToolbarBinding voucherListToolbar;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityVoucherListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableRecycler voucherListRecycler,
      @NonNull ExpandableRecycler voucherListShimmer,
      @NonNull SummaryViewCustom voucherListSummary,
      @NonNull FrameLayout voucherListSummaryLayout, @NonNull SwiperLm voucherListSwiper,
      @NonNull CustomToolbarBinding voucherListToolbar) {
    this.rootView = rootView;
    this.voucherListRecycler = voucherListRecycler;
    this.voucherListShimmer = voucherListShimmer;
    this.voucherListSummary = voucherListSummary;
    this.voucherListSummaryLayout = voucherListSummaryLayout;
    this.voucherListSwiper = voucherListSwiper;
    this.voucherListToolbar = voucherListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for layout params. Attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherListBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Each break leaves id at the failed lookup's resource, which the code after the block
    // reports.
    missingId: {
      id = R.id.voucher_list_recycler;
      // findChildViewById searches below the root, at any depth, but never matches the root
      // itself.
      ExpandableRecycler voucherListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (voucherListRecycler == null) {
        break missingId;
      }

      id = R.id.voucher_list_shimmer;
      ExpandableRecycler voucherListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (voucherListShimmer == null) {
        break missingId;
      }

      id = R.id.voucher_list_summary;
      SummaryViewCustom voucherListSummary = ViewBindings.findChildViewById(rootView, id);
      if (voucherListSummary == null) {
        break missingId;
      }

      id = R.id.voucher_list_summary_layout;
      FrameLayout voucherListSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherListSummaryLayout == null) {
        break missingId;
      }

      id = R.id.voucher_list_swiper;
      SwiperLm voucherListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (voucherListSwiper == null) {
        break missingId;
      }

      // The toolbar view is found as a plain View, and its inner views are bound by
      // CustomToolbarBinding.bind on the next line.
      id = R.id.voucher_list_toolbar;
      View voucherListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (voucherListToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_voucherListToolbar = CustomToolbarBinding.bind(voucherListToolbar);

      // The only root cast here comes after all six lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException only once every view was found.
      return new ActivityVoucherListBinding((ConstraintLayout) rootView, voucherListRecycler,
          voucherListShimmer, voucherListSummary, voucherListSummaryLayout, voucherListSwiper,
          binding_voucherListToolbar);
    }
    // id names the first missing view, turned into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
