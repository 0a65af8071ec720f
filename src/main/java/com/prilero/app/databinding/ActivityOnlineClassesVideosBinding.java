/*
 * Wraps the online-classes-videos layout in typed references: an app bar, search view and box, two
 * ExpandableRecycler views, summary views, a SwiperLm and a nested toolbar binding. inflate
 * expands the layout and hands the root to bind. bind resolves every child by id in a fixed order
 * and throws on the first one missing. Holding the root as a ConstraintLayout, bind stores it as
 * both rootView and main, so getRoot() and main return the same view.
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

/**
 * Every field is required; there is no partial binding, because bind either finds all views or
 * throws.
 */
public final class ActivityOnlineClassesVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final FrameLayout searchBox;

  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final FrameLayout summaryLayout;

  @NonNull
  public final SwiperLm swiper;

  /**
   * This field holds a binding object, not a View: the included toolbar is found as a plain view
   * and its own children are bound by CustomToolbarBinding.bind.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityOnlineClassesVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SearchViewCustom customSearchView,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler recycler,
      @NonNull FrameLayout searchBox, @NonNull ExpandableRecycler shimmer,
      @NonNull SummaryViewCustom summary, @NonNull FrameLayout summaryLayout,
      @NonNull SwiperLm swiper, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customSearchView = customSearchView;
    this.main = main;
    this.recycler = recycler;
    this.searchBox = searchBox;
    this.shimmer = shimmer;
    this.summary = summary;
    this.summaryLayout = summaryLayout;
    this.swiper = swiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineClassesVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineClassesVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root even when a parent is given; the
    // parent is used only for layout params unless the flag below attaches it.
    View root = inflater.inflate(R.layout.activity_online_classes_videos, parent, false);
    // Attaching requires a non-null parent; the single-argument overload always passes null and
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineClassesVideosBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // The lookups run in field order, so if several views are absent only the first checked is
    // reported; e.g. with both summary and swiper missing, id still holds R.id.summary when the
    // block exits.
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

      // main is not looked up because findChildViewById never returns the root itself; the cast
      // throws ClassCastException if the layout root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_box;
      FrameLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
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
      // The include is fetched as a plain View because its contents are bound separately on the
      // next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Nested binding runs only after the include is confirmed present, so a missing toolbar is
      // reported through this method's error.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityOnlineClassesVideosBinding((ConstraintLayout) rootView, appbar,
          customSearchView, main, recycler, searchBox, shimmer, summary, summaryLayout, swiper,
          binding_toolbar);
    }
    // Reached only through a break; the resource name of id makes the message identify the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
