/*
 * Turns an inflated activity_video_sessions layout into one object whose final fields hold its
 * views, with a nested binding for the included toolbar. Both inflate overloads funnel into bind.
 * bind makes nine id lookups in a fixed order and throws on the first id it cannot find, so a
 * successful instance has every field non-null. The root object also fills the main field.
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

public final class ActivityVideoSessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * The same instance as rootView, set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler videoSessionListRecycler;

  @NonNull
  public final FrameLayout videoSessionListSearchBox;

  @NonNull
  public final ExpandableRecycler videoSessionListShimmer;

  @NonNull
  public final SummaryViewCustom videoSessionListSummary;

  @NonNull
  public final FrameLayout videoSessionListSummaryLayout;

  @NonNull
  public final SwiperLm videoSessionListSwiper;

  /**
   * The toolbar's own children are reached through this nested binding, not as fields of this
   * class.
   */
  @NonNull
  public final CustomToolbarBinding videoSessionListToolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityVideoSessionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SearchViewCustom customSearchView,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler videoSessionListRecycler,
      @NonNull FrameLayout videoSessionListSearchBox,
      @NonNull ExpandableRecycler videoSessionListShimmer,
      @NonNull SummaryViewCustom videoSessionListSummary,
      @NonNull FrameLayout videoSessionListSummaryLayout, @NonNull SwiperLm videoSessionListSwiper,
      @NonNull CustomToolbarBinding videoSessionListToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customSearchView = customSearchView;
    this.main = main;
    this.videoSessionListRecycler = videoSessionListRecycler;
    this.videoSessionListSearchBox = videoSessionListSearchBox;
    this.videoSessionListShimmer = videoSessionListShimmer;
    this.videoSessionListSummary = videoSessionListSummary;
    this.videoSessionListSummaryLayout = videoSessionListSummaryLayout;
    this.videoSessionListSwiper = videoSessionListSwiper;
    this.videoSessionListToolbar = videoSessionListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The explicit
    // addView does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSessionsBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id left at the failing resource. Only a full pass reaches
    // the return inside the block.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants at any depth but never the root itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // The cast comes after the appbar and search view checks. If one of those is missing, it is
      // reported by id before a wrong root type could raise ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.video_session_list_recycler;
      ExpandableRecycler videoSessionListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoSessionListRecycler == null) {
        break missingId;
      }

      id = R.id.video_session_list_search_box;
      FrameLayout videoSessionListSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (videoSessionListSearchBox == null) {
        break missingId;
      }

      id = R.id.video_session_list_shimmer;
      ExpandableRecycler videoSessionListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (videoSessionListShimmer == null) {
        break missingId;
      }

      id = R.id.video_session_list_summary;
      SummaryViewCustom videoSessionListSummary = ViewBindings.findChildViewById(rootView, id);
      if (videoSessionListSummary == null) {
        break missingId;
      }

      id = R.id.video_session_list_summary_layout;
      FrameLayout videoSessionListSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSessionListSummaryLayout == null) {
        break missingId;
      }

      id = R.id.video_session_list_swiper;
      SwiperLm videoSessionListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (videoSessionListSwiper == null) {
        break missingId;
      }

      id = R.id.video_session_list_toolbar;
      // Held as a plain View and passed to CustomToolbarBinding.bind. That call's result, not this
      // View, is what ends up in the field.
      View videoSessionListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (videoSessionListToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_videoSessionListToolbar = CustomToolbarBinding.bind(videoSessionListToolbar);

      // The root is cast twice, once here and once for main, and both refer to the same object.
      return new ActivityVideoSessionsBinding((ConstraintLayout) rootView, appbar, customSearchView,
          main, videoSessionListRecycler, videoSessionListSearchBox, videoSessionListShimmer,
          videoSessionListSummary, videoSessionListSummaryLayout, videoSessionListSwiper,
          binding_videoSessionListToolbar);
    }
    // id still names the lookup that failed. getResourceName gives its package:type/entry form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
