/*
 * Gives typed access to the teacher homework screen built from R.layout.activity_teacher_homework,
 * whose root is a LinearLayout. Creation always runs through bind: inflate produces the view tree,
 * optionally adds it to a parent, then bind searches below the root for the search view, search
 * box, create control, two ExpandableRecycler views, a summary view, a SwiperLm and the included
 * toolbar. A binding is returned only when all of them are present; otherwise the name of the
 * first missing id is thrown. The toolbar is wrapped in a nested CustomToolbarBinding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewIcon;

public final class ActivityTeacherHomeworkBinding implements ViewBinding {
  /**
   * Root of the inflated tree; its type is LinearLayout here, so getRoot returns that type rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * Same object as rootView, exposed publicly under the layout root's own id name.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout searchBox;

  @NonNull
  public final TextViewIcon teacherHomeworkCreate;

  @NonNull
  public final ExpandableRecycler teacherHomeworkRecycler;

  @NonNull
  public final ExpandableRecycler teacherHomeworkShimmer;

  @NonNull
  public final SummaryViewCustom teacherHomeworkSummary;

  @NonNull
  public final SwiperLm teacherHomeworkSwiper;

  /**
   * Nested binding for the included toolbar, bound from the view found under R.id.toolbar.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityTeacherHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull SearchViewCustom customSearchView, @NonNull LinearLayout main,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout searchBox,
      @NonNull TextViewIcon teacherHomeworkCreate,
      @NonNull ExpandableRecycler teacherHomeworkRecycler,
      @NonNull ExpandableRecycler teacherHomeworkShimmer,
      @NonNull SummaryViewCustom teacherHomeworkSummary, @NonNull SwiperLm teacherHomeworkSwiper,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.customSearchView = customSearchView;
    this.main = main;
    this.scrollView = scrollView;
    this.searchBox = searchBox;
    this.teacherHomeworkCreate = teacherHomeworkCreate;
    this.teacherHomeworkRecycler = teacherHomeworkRecycler;
    this.teacherHomeworkShimmer = teacherHomeworkShimmer;
    this.teacherHomeworkSummary = teacherHomeworkSummary;
    this.teacherHomeworkSwiper = teacherHomeworkSwiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant return type lets callers use LinearLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityTeacherHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not applied; passing the result to
    // setContentView supplies LayoutParams instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own top view; addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teacher_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherHomeworkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // The id variable is updated before every lookup; the break jumps past the return, leaving
      // the failing id for the message.
      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById does not check rootView itself; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_box;
      FrameLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.teacher_homework_create;
      TextViewIcon teacherHomeworkCreate = ViewBindings.findChildViewById(rootView, id);
      if (teacherHomeworkCreate == null) {
        break missingId;
      }

      id = R.id.teacher_homework_recycler;
      ExpandableRecycler teacherHomeworkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherHomeworkRecycler == null) {
        break missingId;
      }

      id = R.id.teacher_homework_shimmer;
      ExpandableRecycler teacherHomeworkShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherHomeworkShimmer == null) {
        break missingId;
      }

      id = R.id.teacher_homework_summary;
      SummaryViewCustom teacherHomeworkSummary = ViewBindings.findChildViewById(rootView, id);
      if (teacherHomeworkSummary == null) {
        break missingId;
      }

      id = R.id.teacher_homework_swiper;
      SwiperLm teacherHomeworkSwiper = ViewBindings.findChildViewById(rootView, id);
      if (teacherHomeworkSwiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar can throw its own missing-view error for views inside the included
      // layout.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // All found views are passed positionally in constructor order, with rootView cast a second
      // time for the private root field.
      return new ActivityTeacherHomeworkBinding((LinearLayout) rootView, customSearchView, main,
          scrollView, searchBox, teacherHomeworkCreate, teacherHomeworkRecycler,
          teacherHomeworkShimmer, teacherHomeworkSummary, teacherHomeworkSwiper, binding_toolbar);
    }
    // Runs only after a break; the resource name gives the message a readable id instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
