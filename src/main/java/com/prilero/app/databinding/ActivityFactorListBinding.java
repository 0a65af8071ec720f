/*
 * Connects the views of the activity_factor_list layout to typed fields, so calling code can reach
 * them without doing its own lookups. Either inflate method inflates the layout and hands the new
 * tree to bind. bind looks up each required id beneath the root and throws at the first id it
 * cannot find; if all are found, it builds one immutable instance holding every view. The toolbar
 * is held as a nested CustomToolbarBinding, and the root itself is cast to LinearLayout, so the
 * layout's top element must be one.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Every field is final and is set once by the private constructor, so an instance reflects the
 * view tree as it stood when bind ran; views added or replaced later are not picked up.
 */
public final class ActivityFactorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final ExpandableRecycler stuFactorListRecycler;

  @NonNull
  public final ExpandableRecycler stuFactorListShimmer;

  @NonNull
  public final SwiperLm stuFactorListSwiper;

  @NonNull
  public final FrameLayout studentFactorListSearchBox;

  @NonNull
  public final SummaryViewCustom studentFactorListSummary;

  @NonNull
  public final FrameLayout studentFactorListSummaryLayout;

  @NonNull
  public final TextViewLm studentFactorListTabActive;

  @NonNull
  public final TextViewLm studentFactorListTabAll;

  @NonNull
  public final ConstraintLayout studentFactorListTabLayout;

  @NonNull
  public final FrameLayout studentFactorListTabShadow;

  /**
   * Not a View but the binding for the toolbar, built in bind from the view found under
   * student_factor_list_toolbar.
   */
  @NonNull
  public final CustomToolbarBinding studentFactorListToolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches it only after every
   * lookup has returned a non-null view.
   */
  private ActivityFactorListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SearchViewCustom customSearchView,
      @NonNull ExpandableRecycler stuFactorListRecycler,
      @NonNull ExpandableRecycler stuFactorListShimmer, @NonNull SwiperLm stuFactorListSwiper,
      @NonNull FrameLayout studentFactorListSearchBox,
      @NonNull SummaryViewCustom studentFactorListSummary,
      @NonNull FrameLayout studentFactorListSummaryLayout,
      @NonNull TextViewLm studentFactorListTabActive, @NonNull TextViewLm studentFactorListTabAll,
      @NonNull ConstraintLayout studentFactorListTabLayout,
      @NonNull FrameLayout studentFactorListTabShadow,
      @NonNull CustomToolbarBinding studentFactorListToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customSearchView = customSearchView;
    this.stuFactorListRecycler = stuFactorListRecycler;
    this.stuFactorListShimmer = stuFactorListShimmer;
    this.stuFactorListSwiper = stuFactorListSwiper;
    this.studentFactorListSearchBox = studentFactorListSearchBox;
    this.studentFactorListSummary = studentFactorListSummary;
    this.studentFactorListSummaryLayout = studentFactorListSummaryLayout;
    this.studentFactorListTabActive = studentFactorListTabActive;
    this.studentFactorListTabAll = studentFactorListTabAll;
    this.studentFactorListTabLayout = studentFactorListTabLayout;
    this.studentFactorListTabShadow = studentFactorListTabShadow;
    this.studentFactorListToolbar = studentFactorListToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityFactorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then used for addView; when
   * attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityFactorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned root as the layout's own top
    // view rather than the parent, which is the view bind must search and cast.
    View root = inflater.inflate(R.layout.activity_factor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a LinearLayout holding every required id beneath it;
   * otherwise bind throws.
   */
  @NonNull
  public static ActivityFactorListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing and
    // the message below can report it.
    int id;
    // Labelled block: each failed lookup breaks out to the throw at the end, and only a full run
    // reaches the return inside. Lookups go in a fixed order, so when several views are missing
    // only the first is reported; with appbar and customSearchView both absent, the message names
    // appbar.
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

      id = R.id.stu_factor_list_recycler;
      ExpandableRecycler stuFactorListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stuFactorListRecycler == null) {
        break missingId;
      }

      id = R.id.stu_factor_list_shimmer;
      ExpandableRecycler stuFactorListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (stuFactorListShimmer == null) {
        break missingId;
      }

      id = R.id.stu_factor_list_swiper;
      SwiperLm stuFactorListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (stuFactorListSwiper == null) {
        break missingId;
      }

      id = R.id.student_factor_list_search_box;
      FrameLayout studentFactorListSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (studentFactorListSearchBox == null) {
        break missingId;
      }

      id = R.id.student_factor_list_summary;
      SummaryViewCustom studentFactorListSummary = ViewBindings.findChildViewById(rootView, id);
      if (studentFactorListSummary == null) {
        break missingId;
      }

      id = R.id.student_factor_list_summary_layout;
      FrameLayout studentFactorListSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentFactorListSummaryLayout == null) {
        break missingId;
      }

      id = R.id.student_factor_list_tab_active;
      TextViewLm studentFactorListTabActive = ViewBindings.findChildViewById(rootView, id);
      if (studentFactorListTabActive == null) {
        break missingId;
      }

      id = R.id.student_factor_list_tab_all;
      TextViewLm studentFactorListTabAll = ViewBindings.findChildViewById(rootView, id);
      if (studentFactorListTabAll == null) {
        break missingId;
      }

      id = R.id.student_factor_list_tab_layout;
      ConstraintLayout studentFactorListTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentFactorListTabLayout == null) {
        break missingId;
      }

      id = R.id.student_factor_list_tab_shadow;
      FrameLayout studentFactorListTabShadow = ViewBindings.findChildViewById(rootView, id);
      if (studentFactorListTabShadow == null) {
        break missingId;
      }

      id = R.id.student_factor_list_toolbar;
      View studentFactorListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (studentFactorListToolbar == null) {
        break missingId;
      }
      // The found toolbar view is wrapped by CustomToolbarBinding.bind, so that binding is built
      // from this view alone.
      CustomToolbarBinding binding_studentFactorListToolbar = CustomToolbarBinding.bind(studentFactorListToolbar);

      // The cast runs only after all lookups have passed; a root of any other type fails here with
      // a ClassCastException instead of the missing-view message.
      return new ActivityFactorListBinding((LinearLayout) rootView, appbar, customSearchView,
          stuFactorListRecycler, stuFactorListShimmer, stuFactorListSwiper,
          studentFactorListSearchBox, studentFactorListSummary, studentFactorListSummaryLayout,
          studentFactorListTabActive, studentFactorListTabAll, studentFactorListTabLayout,
          studentFactorListTabShadow, binding_studentFactorListToolbar);
    }
    // Turns the numeric id into its resource name, so the message reads like
    // "com.prilero.app:id/appbar" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails at bind time with this exception, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
