/*
 * Gives typed access to the views of the student detail layout, whose root is a LinearLayout
 * holding an app bar, a search box, a summary area, two ExpandableRecycler views, a SwiperLm and
 * an included toolbar. inflate builds the tree and hands its root to bind. bind looks up the ids
 * in a fixed order and returns a complete binding only if every one is found; otherwise it throws
 * naming the first missing id. main is the root view and toolbar is a nested binding.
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

/**
 * The private constructor leaves bind as the single source of instances, so every field is set and
 * non-null.
 */
public final class ActivityStudentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * The root LinearLayout itself, the same reference getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final FrameLayout searchBoxLayout;

  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final FrameLayout summaryLayout;

  @NonNull
  public final SwiperLm swiper;

  /**
   * Binding of the included toolbar layout rather than a view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityStudentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SearchViewCustom customSearchView,
      @NonNull LinearLayout main, @NonNull ExpandableRecycler recycler,
      @NonNull FrameLayout searchBoxLayout, @NonNull ExpandableRecycler shimmer,
      @NonNull SummaryViewCustom summary, @NonNull FrameLayout summaryLayout,
      @NonNull SwiperLm swiper, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customSearchView = customSearchView;
    this.main = main;
    this.recycler = recycler;
    this.searchBoxLayout = searchBoxLayout;
    this.shimmer = shimmer;
    this.summary = summary;
    this.summaryLayout = summaryLayout;
    this.swiper = swiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this returns the layout's own root instead of the parent; when
    // attachToParent is true, a non-null parent is required by addView below.
    View root = inflater.inflate(R.layout.activity_student_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id naming that view, skipping the
    // constructor call entirely.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // Cast directly because the root is never searched by findChildViewById; a root of another
      // class fails here with ClassCastException, not with the missing-id message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Each search covers the root's descendants only, and a view found under the id but of
      // another class throws ClassCastException.
      id = R.id.search_box_layout;
      FrameLayout searchBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ExpandableRecycler shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.summary;
      SummaryViewCustom summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      FrameLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is the root of an include, then wrapped in its own
      // binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Runs only after all nine id lookups succeeded.
      return new ActivityStudentDetailBinding((LinearLayout) rootView, appbar, customSearchView,
          main, recycler, searchBoxLayout, shimmer, summary, summaryLayout, swiper, binding_toolbar);
    }
    // Turns the id of the failed lookup into its resource name, so a missing summary_layout is
    // reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
