/*
 * Binds the views of the purchased courses screen, which sits under a LinearLayout root, to typed
 * fields. inflate builds the tree from R.layout.activity_course_purchased and calls bind. bind
 * checks ten child ids in order and stops at the first one with no view, throwing a
 * NullPointerException that names it. On success the views go to the private constructor, and the
 * toolbar view is wrapped in a CustomToolbarBinding rather than kept as a widget.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivityCoursePurchasedBinding implements ViewBinding {
  /**
   * Top of the tree, and the same object later stored in main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout cordinate;

  @NonNull
  public final ExpandableRecycler coursePurchasedRecycler;

  @NonNull
  public final FrameLayout coursePurchasedSearchBox;

  @NonNull
  public final ExpandableRecycler coursePurchasedShimmer;

  @NonNull
  public final SummaryViewCustom coursePurchasedSummary;

  @NonNull
  public final FrameLayout coursePurchasedSummaryLayout;

  @NonNull
  public final SwiperLm coursePurchasedSwiper;

  /**
   * A nested binding for the toolbar, so its inner views are reached through CustomToolbarBinding
   * rather than directly here.
   */
  @NonNull
  public final CustomToolbarBinding coursePurchasedToolbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final LinearLayout main;

  private ActivityCoursePurchasedBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout cordinate, @NonNull ExpandableRecycler coursePurchasedRecycler,
      @NonNull FrameLayout coursePurchasedSearchBox,
      @NonNull ExpandableRecycler coursePurchasedShimmer,
      @NonNull SummaryViewCustom coursePurchasedSummary,
      @NonNull FrameLayout coursePurchasedSummaryLayout, @NonNull SwiperLm coursePurchasedSwiper,
      @NonNull CustomToolbarBinding coursePurchasedToolbar,
      @NonNull SearchViewCustom customSearchView, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cordinate = cordinate;
    this.coursePurchasedRecycler = coursePurchasedRecycler;
    this.coursePurchasedSearchBox = coursePurchasedSearchBox;
    this.coursePurchasedShimmer = coursePurchasedShimmer;
    this.coursePurchasedSummary = coursePurchasedSummary;
    this.coursePurchasedSummaryLayout = coursePurchasedSummaryLayout;
    this.coursePurchasedSwiper = coursePurchasedSwiper;
    this.coursePurchasedToolbar = coursePurchasedToolbar;
    this.customSearchView = customSearchView;
    this.main = main;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, only shapes the root's layout params during inflation; adding it is done
   * by hand so inflate returns the layout root, not the parent. With attachToParent false and a
   * parent, the root is sized for that parent but left detached.
   */
  @NonNull
  public static ActivityCoursePurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePurchasedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is set before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The field name follows the id cordinate exactly, so renaming one means renaming the other.
      id = R.id.cordinate;
      CoordinatorLayout cordinate = ViewBindings.findChildViewById(rootView, id);
      if (cordinate == null) {
        break missingId;
      }

      id = R.id.course_purchased_recycler;
      ExpandableRecycler coursePurchasedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedRecycler == null) {
        break missingId;
      }

      id = R.id.course_purchased_search_box;
      FrameLayout coursePurchasedSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedSearchBox == null) {
        break missingId;
      }

      id = R.id.course_purchased_shimmer;
      ExpandableRecycler coursePurchasedShimmer = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedShimmer == null) {
        break missingId;
      }

      id = R.id.course_purchased_summary;
      SummaryViewCustom coursePurchasedSummary = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedSummary == null) {
        break missingId;
      }

      id = R.id.course_purchased_summary_layout;
      FrameLayout coursePurchasedSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedSummaryLayout == null) {
        break missingId;
      }

      id = R.id.course_purchased_swiper;
      SwiperLm coursePurchasedSwiper = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedSwiper == null) {
        break missingId;
      }

      id = R.id.course_purchased_toolbar;
      // Kept as a plain View because it is only needed as input to CustomToolbarBinding.bind
      // below.
      View coursePurchasedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_coursePurchasedToolbar = CustomToolbarBinding.bind(coursePurchasedToolbar);

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // main is the root cast to LinearLayout, not a looked-up child; a top view of another type
      // throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      // Reached only once every lookup has returned a view; the toolbar argument is the nested
      // binding, not the raw view.
      return new ActivityCoursePurchasedBinding((LinearLayout) rootView, appbar, cordinate,
          coursePurchasedRecycler, coursePurchasedSearchBox, coursePurchasedShimmer,
          coursePurchasedSummary, coursePurchasedSummaryLayout, coursePurchasedSwiper,
          binding_coursePurchasedToolbar, customSearchView, main);
    }
    // Converts the stored id to its full resource name, e.g.
    // com.prilero.app:id/course_purchased_swiper, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
