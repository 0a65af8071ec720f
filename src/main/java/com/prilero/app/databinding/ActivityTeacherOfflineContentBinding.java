/*
 * Wraps R.layout.activity_teacher_offline_content, whose ConstraintLayout root holds an
 * AppBarLayout, a FrameLayout, two ExpandableRecycler views, a summary view, a SwiperLm and an
 * included toolbar. inflate creates the tree and bind resolves each child id in order; the first
 * one not found ends the lookup with a NullPointerException naming it. The resulting fields are
 * final and set once in the private constructor.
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
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivityTeacherOfflineContentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and also exposed as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final SwiperLm swiper;

  /**
   * Nested binding built from the view under R.id.toolbar.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityTeacherOfflineContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler recycler,
      @NonNull ExpandableRecycler shimmer, @NonNull SummaryViewCustom summary,
      @NonNull SwiperLm swiper, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameLayout = frameLayout;
    this.main = main;
    this.recycler = recycler;
    this.shimmer = shimmer;
    this.summary = summary;
    this.swiper = swiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherOfflineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherOfflineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams; attaching happens by the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teacher_offline_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherOfflineContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // Setting id before the lookup keeps the failing id available after a break.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, because child lookups skip rootView.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Can throw its own missing-view error for the toolbar's inner views.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityTeacherOfflineContentBinding((ConstraintLayout) rootView, appbar,
          frameLayout, main, recycler, shimmer, summary, swiper, binding_toolbar);
    }
    // Converts the first missing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
