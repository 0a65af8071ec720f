/*
 * Holds typed references to the views of the student pre-registration list layout: an app bar, a
 * search view, a summary and its container, two ExpandableRecycler views, a SwiperLm and a nested
 * toolbar binding. inflate builds the root from R.layout.activity_student_pre_register_list and
 * passes it to bind. bind checks nine required children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. On success the private constructor stores
 * every reference, and the instance keeps no other state.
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

public final class ActivityStudentPreRegisterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler stuPreRegListRecycler;

  @NonNull
  public final ExpandableRecycler stuPreRegListShimmer;

  @NonNull
  public final SwiperLm stuPreRegListSwiper;

  @NonNull
  public final FrameLayout studentPreRegisterListSearchBox;

  @NonNull
  public final SummaryViewCustom studentPreRegisterListSummary;

  @NonNull
  public final FrameLayout studentPreRegisterListSummaryLayout;

  /**
   * Nested CustomToolbarBinding built by bind from the view found under
   * student_pre_register_list_toolbar, not the raw view.
   */
  @NonNull
  public final CustomToolbarBinding studentPreRegisterListToolbar;

  /**
   * Only bind calls this, after every lookup succeeds. Arguments must stay in the same order as
   * these parameters.
   */
  private ActivityStudentPreRegisterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SearchViewCustom customSearchView,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler stuPreRegListRecycler,
      @NonNull ExpandableRecycler stuPreRegListShimmer, @NonNull SwiperLm stuPreRegListSwiper,
      @NonNull FrameLayout studentPreRegisterListSearchBox,
      @NonNull SummaryViewCustom studentPreRegisterListSummary,
      @NonNull FrameLayout studentPreRegisterListSummaryLayout,
      @NonNull CustomToolbarBinding studentPreRegisterListToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customSearchView = customSearchView;
    this.main = main;
    this.stuPreRegListRecycler = stuPreRegListRecycler;
    this.stuPreRegListShimmer = stuPreRegListShimmer;
    this.stuPreRegListSwiper = stuPreRegListSwiper;
    this.studentPreRegisterListSearchBox = studentPreRegisterListSearchBox;
    this.studentPreRegisterListSummary = studentPreRegisterListSummary;
    this.studentPreRegisterListSummaryLayout = studentPreRegisterListSummaryLayout;
    this.studentPreRegisterListToolbar = studentPreRegisterListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentPreRegisterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root comes back, then adds it to parent
   * only when asked; attachToParent true with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityStudentPreRegisterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_pre_register_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so a break leaves it holding the failing id for the message
   * after the block.
   */
  @NonNull
  public static ActivityStudentPreRegisterListBinding bind(@NonNull View rootView) {
    int id;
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

      // The root cast happens only after the app bar and search view lookups, so if either is
      // absent, that is reported before a root of the wrong type raises ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.stu_pre_reg_list_recycler;
      ExpandableRecycler stuPreRegListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stuPreRegListRecycler == null) {
        break missingId;
      }

      id = R.id.stu_pre_reg_list_shimmer;
      ExpandableRecycler stuPreRegListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (stuPreRegListShimmer == null) {
        break missingId;
      }

      id = R.id.stu_pre_reg_list_swiper;
      SwiperLm stuPreRegListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (stuPreRegListSwiper == null) {
        break missingId;
      }

      id = R.id.student_pre_register_list_search_box;
      FrameLayout studentPreRegisterListSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterListSearchBox == null) {
        break missingId;
      }

      id = R.id.student_pre_register_list_summary;
      SummaryViewCustom studentPreRegisterListSummary = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterListSummary == null) {
        break missingId;
      }

      id = R.id.student_pre_register_list_summary_layout;
      FrameLayout studentPreRegisterListSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterListSummaryLayout == null) {
        break missingId;
      }

      id = R.id.student_pre_register_list_toolbar;
      View studentPreRegisterListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (studentPreRegisterListToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method.
      CustomToolbarBinding binding_studentPreRegisterListToolbar = CustomToolbarBinding.bind(studentPreRegisterListToolbar);

      return new ActivityStudentPreRegisterListBinding((ConstraintLayout) rootView, appbar,
          customSearchView, main, stuPreRegListRecycler, stuPreRegListShimmer, stuPreRegListSwiper,
          studentPreRegisterListSearchBox, studentPreRegisterListSummary,
          studentPreRegisterListSummaryLayout, binding_studentPreRegisterListToolbar);
    }
    // For example, if stu_pre_reg_list_swiper is absent, the first four lookups succeed and the
    // fifth breaks out. The message then names the swiper id and none of the later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
