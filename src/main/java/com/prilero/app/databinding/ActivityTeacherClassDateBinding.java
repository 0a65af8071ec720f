/*
 * Builds typed references to the views of the activity_teacher_class_date layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up nine child views by id in a fixed order, wraps the included toolbar in its own
 * CustomToolbarBinding, and hands everything to the private constructor. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException naming its resource id, so a
 * returned binding has every field set.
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
 * Instances come only from bind, because the constructor is private; every field is final and is
 * assigned once there.
 */
public final class ActivityTeacherClassDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout censusStatusSearchBox;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * main is the root view itself rather than a looked-up child, so main and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recyclerTeacherClassDate;

  @NonNull
  public final SwiperLm swiper;

  @NonNull
  public final ExpandableRecycler teacherClassDateShimmer;

  @NonNull
  public final SummaryViewCustom teacherClassDateSummary;

  /**
   * Holds the nested binding for the included toolbar layout, not the raw toolbar view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Arguments are positional, and recyclerTeacherClassDate and teacherClassDateShimmer share the
   * type ExpandableRecycler, so swapping them would still compile but bind the wrong views.
   */
  private ActivityTeacherClassDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout censusStatusSearchBox,
      @NonNull SearchViewCustom customSearchView, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler recyclerTeacherClassDate,
      @NonNull SwiperLm swiper, @NonNull ExpandableRecycler teacherClassDateShimmer,
      @NonNull SummaryViewCustom teacherClassDateSummary, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.censusStatusSearchBox = censusStatusSearchBox;
    this.customSearchView = customSearchView;
    this.frameLayout = frameLayout;
    this.main = main;
    this.recyclerTeacherClassDate = recyclerTeacherClassDate;
    this.swiper = swiper;
    this.teacherClassDateShimmer = teacherClassDateShimmer;
    this.teacherClassDateSummary = teacherClassDateSummary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherClassDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherClassDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false lets a non-null parent supply layout params while attaching is
    // done separately below; the call then returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_teacher_class_date, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherClassDateBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its id.
    int id;
    // Each found view falls through to the next lookup; only the return at the end of this block
    // skips the throw below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.census_status_search_box;
      FrameLayout censusStatusSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (censusStatusSearchBox == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, which happens
      // only after the four earlier lookups have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_teacher_class_date;
      ExpandableRecycler recyclerTeacherClassDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTeacherClassDate == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.teacher_class_date_shimmer;
      ExpandableRecycler teacherClassDateShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassDateShimmer == null) {
        break missingId;
      }

      id = R.id.teacher_class_date_summary;
      SummaryViewCustom teacherClassDateSummary = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassDateSummary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The view found under R.id.toolbar is passed to CustomToolbarBinding.bind, and its result
      // is what the binding stores.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityTeacherClassDateBinding((ConstraintLayout) rootView, appbar,
          censusStatusSearchBox, customSearchView, frameLayout, main, recyclerTeacherClassDate,
          swiper, teacherClassDateShimmer, teacherClassDateSummary, binding_toolbar);
    }
    // Reached only through a break, with id holding the first missing view in lookup order. If
    // swiper and toolbar were both absent, the message would name swiper, since getResourceName
    // returns a "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
