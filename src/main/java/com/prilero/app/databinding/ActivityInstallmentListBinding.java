/*
 * Binds the views of the activity_installment_list layout: an app bar with a search box, a pair of
 * settled and not-settled tab labels with their shadow, a summary panel, a swipe container holding
 * the list and a second list used as a placeholder, plus an included toolbar. inflate builds the
 * tree and passes it to bind. bind resolves each id in turn and builds the instance only when all
 * of them are found. The fields are final and never null, so screen code can read them freely
 * after one successful inflate.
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

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityInstallmentListBinding implements ViewBinding {
  /**
   * Returned by getRoot() and identical to main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * The real list, which is separate from installmentListShimmer below although both use the same
   * view class and differ only by id.
   */
  @NonNull
  public final ExpandableRecycler installmentListRecycler;

  @NonNull
  public final FrameLayout installmentListSearchBox;

  /**
   * A second ExpandableRecycler under its own id; swapping the two ids in the layout would not be
   * caught by the type checks.
   */
  @NonNull
  public final ExpandableRecycler installmentListShimmer;

  @NonNull
  public final SummaryViewCustom installmentListSummary;

  @NonNull
  public final FrameLayout installmentListSummaryLayout;

  @NonNull
  public final SwiperLm installmentListSwiper;

  @NonNull
  public final ConstraintLayout installmentListTabLayout;

  @NonNull
  public final TextViewLm installmentListTabNotSettled;

  @NonNull
  public final TextViewLm installmentListTabSettled;

  @NonNull
  public final FrameLayout installmentListTabShadow;

  /**
   * The toolbar's binding, built from the include, not the toolbar's root view.
   */
  @NonNull
  public final CustomToolbarBinding installmentListToolbar;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private ActivityInstallmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SearchViewCustom customSearchView,
      @NonNull ExpandableRecycler installmentListRecycler,
      @NonNull FrameLayout installmentListSearchBox,
      @NonNull ExpandableRecycler installmentListShimmer,
      @NonNull SummaryViewCustom installmentListSummary,
      @NonNull FrameLayout installmentListSummaryLayout, @NonNull SwiperLm installmentListSwiper,
      @NonNull ConstraintLayout installmentListTabLayout,
      @NonNull TextViewLm installmentListTabNotSettled,
      @NonNull TextViewLm installmentListTabSettled,
      @NonNull FrameLayout installmentListTabShadow,
      @NonNull CustomToolbarBinding installmentListToolbar, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customSearchView = customSearchView;
    this.installmentListRecycler = installmentListRecycler;
    this.installmentListSearchBox = installmentListSearchBox;
    this.installmentListShimmer = installmentListShimmer;
    this.installmentListSummary = installmentListSummary;
    this.installmentListSummaryLayout = installmentListSummaryLayout;
    this.installmentListSwiper = installmentListSwiper;
    this.installmentListTabLayout = installmentListTabLayout;
    this.installmentListTabNotSettled = installmentListTabNotSettled;
    this.installmentListTabSettled = installmentListTabSettled;
    this.installmentListTabShadow = installmentListTabShadow;
    this.installmentListToolbar = installmentListToolbar;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that addView below controls attachment; if the flag is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_installment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallmentListBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookups follow field order, and the first null stops the search. If both appbar and
      // the summary are missing, only appbar is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // This id is camelCase in the layout while the others are snake_case; the lookup uses the
      // exact name.
      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.installment_list_recycler;
      ExpandableRecycler installmentListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (installmentListRecycler == null) {
        break missingId;
      }

      id = R.id.installment_list_search_box;
      FrameLayout installmentListSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (installmentListSearchBox == null) {
        break missingId;
      }

      id = R.id.installment_list_shimmer;
      ExpandableRecycler installmentListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (installmentListShimmer == null) {
        break missingId;
      }

      id = R.id.installment_list_summary;
      SummaryViewCustom installmentListSummary = ViewBindings.findChildViewById(rootView, id);
      if (installmentListSummary == null) {
        break missingId;
      }

      id = R.id.installment_list_summary_layout;
      FrameLayout installmentListSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentListSummaryLayout == null) {
        break missingId;
      }

      id = R.id.installment_list_swiper;
      SwiperLm installmentListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (installmentListSwiper == null) {
        break missingId;
      }

      id = R.id.installment_list_tab_layout;
      ConstraintLayout installmentListTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentListTabLayout == null) {
        break missingId;
      }

      id = R.id.installment_list_tab_not_settled;
      TextViewLm installmentListTabNotSettled = ViewBindings.findChildViewById(rootView, id);
      if (installmentListTabNotSettled == null) {
        break missingId;
      }

      id = R.id.installment_list_tab_settled;
      TextViewLm installmentListTabSettled = ViewBindings.findChildViewById(rootView, id);
      if (installmentListTabSettled == null) {
        break missingId;
      }

      id = R.id.installment_list_tab_shadow;
      FrameLayout installmentListTabShadow = ViewBindings.findChildViewById(rootView, id);
      if (installmentListTabShadow == null) {
        break missingId;
      }

      id = R.id.installment_list_toolbar;
      // Kept as View because only the nested binding built from it is stored.
      View installmentListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (installmentListToolbar == null) {
        break missingId;
      }
      // CustomToolbarBinding.bind runs inside the block, so anything it throws propagates directly
      // and never reaches the missing-id message below.
      CustomToolbarBinding binding_installmentListToolbar = CustomToolbarBinding.bind(installmentListToolbar);

      // The root cannot be found by findChildViewById, which searches only descendants, so the
      // cast supplies main. A non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // rootView and main receive the same object; getRoot() returns the former.
      return new ActivityInstallmentListBinding((ConstraintLayout) rootView, appbar,
          customSearchView, installmentListRecycler, installmentListSearchBox,
          installmentListShimmer, installmentListSummary, installmentListSummaryLayout,
          installmentListSwiper, installmentListTabLayout, installmentListTabNotSettled,
          installmentListTabSettled, installmentListTabShadow, binding_installmentListToolbar,
          main);
    }
    // id holds the failed lookup's value, since each break directly follows its assignment. A
    // missing installment_list_swiper, for instance, produces a message ending in that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
