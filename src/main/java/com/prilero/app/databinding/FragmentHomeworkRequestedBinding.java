/*
 * Binds the views of the requested-homework layout to typed fields. inflate builds
 * R.layout.fragment_homework_requested and passes its root to bind, or bind is called on an
 * existing tree. bind finds each required view by id, wraps the toolbar in a CustomToolbarBinding
 * and builds the instance. If any view is missing, it throws and names that view.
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
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class FragmentHomeworkRequestedBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, and bind casts to that type, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ExpandableRecycler homeworkRequestedRecycler;

  @NonNull
  public final ExpandableRecycler homeworkRequestedShimmer;

  @NonNull
  public final SummaryViewCustom homeworkRequestedSummary;

  @NonNull
  public final FrameLayout homeworkRequestedSummaryLayout;

  @NonNull
  public final SwiperLm homeworkRequestedSwiper;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentHomeworkRequestedBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ExpandableRecycler homeworkRequestedRecycler,
      @NonNull ExpandableRecycler homeworkRequestedShimmer,
      @NonNull SummaryViewCustom homeworkRequestedSummary,
      @NonNull FrameLayout homeworkRequestedSummaryLayout, @NonNull SwiperLm homeworkRequestedSwiper,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.homeworkRequestedRecycler = homeworkRequestedRecycler;
    this.homeworkRequestedShimmer = homeworkRequestedShimmer;
    this.homeworkRequestedSummary = homeworkRequestedSummary;
    this.homeworkRequestedSummaryLayout = homeworkRequestedSummaryLayout;
    this.homeworkRequestedSwiper = homeworkRequestedSwiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkRequestedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkRequestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's own root, which bind must receive. The
    // parent, if present, only provides layout params.
    View root = inflater.inflate(R.layout.fragment_homework_requested, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkRequestedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks here to the error code below. The return inside runs only after
    // all seven views are found.
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was not
      // found.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.homework_requested_recycler;
      ExpandableRecycler homeworkRequestedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeworkRequestedRecycler == null) {
        break missingId;
      }

      id = R.id.homework_requested_shimmer;
      ExpandableRecycler homeworkRequestedShimmer = ViewBindings.findChildViewById(rootView, id);
      if (homeworkRequestedShimmer == null) {
        break missingId;
      }

      id = R.id.homework_requested_summary;
      SummaryViewCustom homeworkRequestedSummary = ViewBindings.findChildViewById(rootView, id);
      if (homeworkRequestedSummary == null) {
        break missingId;
      }

      id = R.id.homework_requested_summary_layout;
      FrameLayout homeworkRequestedSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkRequestedSummaryLayout == null) {
        break missingId;
      }

      id = R.id.homework_requested_swiper;
      SwiperLm homeworkRequestedSwiper = ViewBindings.findChildViewById(rootView, id);
      if (homeworkRequestedSwiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View, since the next line wraps it in the toolbar's own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast must match the LinearLayout type that getRoot returns.
      return new FragmentHomeworkRequestedBinding((LinearLayout) rootView, appbar,
          homeworkRequestedRecycler, homeworkRequestedShimmer, homeworkRequestedSummary,
          homeworkRequestedSummaryLayout, homeworkRequestedSwiper, binding_toolbar);
    }
    // Runs only after a break and turns the remaining id into its resource name. For example, a
    // missing homework_requested_swiper is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
