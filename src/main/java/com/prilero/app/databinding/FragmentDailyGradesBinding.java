/*
 * Gives typed, final access to every required view of the fragment_daily_grades layout. Callers
 * either inflate through one of the two inflate overloads, both of which end in bind, or hand an
 * existing view tree directly to bind. bind looks up each required child by id in a fixed order
 * and builds the object only when all of them exist. The first absent id aborts with an exception
 * naming that resource. The toolbar child is wrapped in its own CustomToolbarBinding instead of
 * being held as a raw view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class FragmentDailyGradesBinding implements ViewBinding {
  /**
   * Root of the bound tree; private and reached only through getRoot, which declares the narrower
   * LinearLayout return type instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final ExpandableRecycler dailyGradeRecycler;

  @NonNull
  public final FrameLayout dailyGradeSearchBox;

  @NonNull
  public final ExpandableRecycler dailyGradeShimmer;

  @NonNull
  public final SummaryViewCustom dailyGradeSummary;

  @NonNull
  public final FrameLayout dailyGradeSummaryLayout;

  @NonNull
  public final SwiperLm dailyGradeSwiper;

  /**
   * Held as a nested binding, so the toolbar's inner views are reached through this object's own
   * fields.
   */
  @NonNull
  public final CustomToolbarBinding dailyGradeToolbar;

  /**
   * Private so instances come only from bind, which has already null-checked each argument;
   * nothing is validated again here.
   */
  private FragmentDailyGradesBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SearchViewCustom customSearchView,
      @NonNull ExpandableRecycler dailyGradeRecycler, @NonNull FrameLayout dailyGradeSearchBox,
      @NonNull ExpandableRecycler dailyGradeShimmer, @NonNull SummaryViewCustom dailyGradeSummary,
      @NonNull FrameLayout dailyGradeSummaryLayout, @NonNull SwiperLm dailyGradeSwiper,
      @NonNull CustomToolbarBinding dailyGradeToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customSearchView = customSearchView;
    this.dailyGradeRecycler = dailyGradeRecycler;
    this.dailyGradeSearchBox = dailyGradeSearchBox;
    this.dailyGradeShimmer = dailyGradeShimmer;
    this.dailyGradeSummary = dailyGradeSummary;
    this.dailyGradeSummaryLayout = dailyGradeSummaryLayout;
    this.dailyGradeSwiper = dailyGradeSwiper;
    this.dailyGradeToolbar = dailyGradeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyGradesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to parent without
    // attaching. It also makes the inflater return the new root rather than parent, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_daily_grades, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyGradesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches rootView's children and their descendants but not rootView
      // itself, and returns null for a root that is not a ViewGroup.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.daily_grade_recycler;
      ExpandableRecycler dailyGradeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeRecycler == null) {
        break missingId;
      }

      id = R.id.daily_grade_search_box;
      FrameLayout dailyGradeSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeSearchBox == null) {
        break missingId;
      }

      id = R.id.daily_grade_shimmer;
      ExpandableRecycler dailyGradeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeShimmer == null) {
        break missingId;
      }

      id = R.id.daily_grade_summary;
      SummaryViewCustom dailyGradeSummary = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeSummary == null) {
        break missingId;
      }

      id = R.id.daily_grade_summary_layout;
      FrameLayout dailyGradeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.daily_grade_swiper;
      SwiperLm dailyGradeSwiper = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeSwiper == null) {
        break missingId;
      }

      id = R.id.daily_grade_toolbar;
      // Fetched as a plain View because only the nested binding built below uses it.
      View dailyGradeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dailyGradeToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_dailyGradeToolbar = CustomToolbarBinding.bind(dailyGradeToolbar);

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException even after every lookup succeeded.
      return new FragmentDailyGradesBinding((LinearLayout) rootView, appbar, customSearchView,
          dailyGradeRecycler, dailyGradeSearchBox, dailyGradeShimmer, dailyGradeSummary,
          dailyGradeSummaryLayout, dailyGradeSwiper, binding_dailyGradeToolbar);
    }
    // Reached only through a break, so id holds the one whose lookup failed. If
    // daily_grade_summary is absent, the five lookups before it succeed and id ends as
    // R.id.daily_grade_summary. The message then ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
