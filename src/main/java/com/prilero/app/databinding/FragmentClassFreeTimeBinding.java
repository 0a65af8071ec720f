/*
 * Binds the fragment_class_free_time layout, whose root is a LinearLayout holding a scroll view, a
 * term carousel, a start-term label, two ExpandableRecycler views, a summary view and an included
 * toolbar. bind looks them up in a fixed order and throws an error naming the first missing id.
 * The toolbar is stored as its own CustomToolbarBinding rather than as a view. Both inflate
 * methods end in bind, so any binding returned holds every view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;

public final class FragmentClassFreeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the view with id scroll_view found under the root; it is a child of the root and not
   * the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CarouselCustom teacherClassFreeTimeCarouselTerm;

  @NonNull
  public final ExpandableRecycler teacherClassFreeTimeRecycler;

  @NonNull
  public final ExpandableRecycler teacherClassFreeTimeShimmer;

  @NonNull
  public final TextViewIcon teacherClassFreeTimeStartTerm;

  @NonNull
  public final SummaryViewCustom teacherSummaryClassFreeTime;

  /**
   * A nested binding for the included toolbar layout; its views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private; only bind creates instances, after every lookup has returned non-null.
   */
  private FragmentClassFreeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView,
      @NonNull CarouselCustom teacherClassFreeTimeCarouselTerm,
      @NonNull ExpandableRecycler teacherClassFreeTimeRecycler,
      @NonNull ExpandableRecycler teacherClassFreeTimeShimmer,
      @NonNull TextViewIcon teacherClassFreeTimeStartTerm,
      @NonNull SummaryViewCustom teacherSummaryClassFreeTime, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.teacherClassFreeTimeCarouselTerm = teacherClassFreeTimeCarouselTerm;
    this.teacherClassFreeTimeRecycler = teacherClassFreeTimeRecycler;
    this.teacherClassFreeTimeShimmer = teacherClassFreeTimeShimmer;
    this.teacherClassFreeTimeStartTerm = teacherClassFreeTimeStartTerm;
    this.teacherSummaryClassFreeTime = teacherSummaryClassFreeTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the screen's root and not the parent; when
    // attachToParent is true the root is added by hand, and parent must then not be null.
    View root = inflater.inflate(R.layout.fragment_class_free_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassFreeTimeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Leaving this block by a break is the only way to reach the error below; id then holds the
    // view that was not found.
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.teacher_class_free_time_carousel_term;
      CarouselCustom teacherClassFreeTimeCarouselTerm = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassFreeTimeCarouselTerm == null) {
        break missingId;
      }

      id = R.id.teacher_class_free_time_recycler;
      ExpandableRecycler teacherClassFreeTimeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassFreeTimeRecycler == null) {
        break missingId;
      }

      // teacher_class_free_time_recycler is checked before teacher_class_free_time_shimmer, so if
      // both are absent, only the recycler's id is reported.
      id = R.id.teacher_class_free_time_shimmer;
      ExpandableRecycler teacherClassFreeTimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassFreeTimeShimmer == null) {
        break missingId;
      }

      id = R.id.teacher_class_free_time_start_term;
      TextViewIcon teacherClassFreeTimeStartTerm = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassFreeTimeStartTerm == null) {
        break missingId;
      }

      id = R.id.teacher_summary_class_free_time;
      SummaryViewCustom teacherSummaryClassFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (teacherSummaryClassFreeTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because only the binding made from it is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check above, so the included view passed in is never null.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout; any other class throws ClassCastException here after all
      // lookups have passed.
      return new FragmentClassFreeTimeBinding((LinearLayout) rootView, scrollView,
          teacherClassFreeTimeCarouselTerm, teacherClassFreeTimeRecycler,
          teacherClassFreeTimeShimmer, teacherClassFreeTimeStartTerm, teacherSummaryClassFreeTime,
          binding_toolbar);
    }
    // getResourceName maps the failing numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
