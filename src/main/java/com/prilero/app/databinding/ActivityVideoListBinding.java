/*
 * Wraps the activity_video_list layout in one object whose final fields hold its child views, with
 * the included toolbar held as its own nested binding. Both inflate overloads end in bind. bind
 * takes the root as the main layout and looks up four children by id in a fixed order. It throws
 * on the first one it cannot find, so a returned instance never has a null field.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind casts the root itself rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler videoListRecycler;

  @NonNull
  public final ExpandableRecycler videoListShimmer;

  @NonNull
  public final SwiperLm videoListSwiper;

  /**
   * This is a nested binding, so the toolbar's inner views are reached through this object.
   */
  @NonNull
  public final CustomToolbarBinding videoListToolbar;

  private ActivityVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler videoListRecycler,
      @NonNull ExpandableRecycler videoListShimmer, @NonNull SwiperLm videoListSwiper,
      @NonNull CustomToolbarBinding videoListToolbar) {
    this.rootView = rootView;
    this.main = main;
    this.videoListRecycler = videoListRecycler;
    this.videoListShimmer = videoListShimmer;
    this.videoListSwiper = videoListSwiper;
    this.videoListToolbar = videoListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent, and the
    // addView below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException before
      // any id is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups stop at the first null. If both the recycler and the toolbar are absent, only the
      // recycler's id is reported.
      id = R.id.video_list_recycler;
      ExpandableRecycler videoListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoListRecycler == null) {
        break missingId;
      }

      id = R.id.video_list_shimmer;
      ExpandableRecycler videoListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (videoListShimmer == null) {
        break missingId;
      }

      id = R.id.video_list_swiper;
      SwiperLm videoListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (videoListSwiper == null) {
        break missingId;
      }

      id = R.id.video_list_toolbar;
      View videoListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (videoListToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_videoListToolbar = CustomToolbarBinding.bind(videoListToolbar);

      return new ActivityVideoListBinding((ConstraintLayout) rootView, main, videoListRecycler,
          videoListShimmer, videoListSwiper, binding_videoListToolbar);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // that id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
