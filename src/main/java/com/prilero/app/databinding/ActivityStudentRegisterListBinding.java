/*
 * Wraps the inflated student registration list screen, R.layout.activity_student_register_list,
 * and exposes its views as typed fields. inflate() creates the tree, and bind() resolves each
 * required child by id and builds the binding only when every one is present. If any is missing,
 * bind() throws a NullPointerException naming that view's resource. The included toolbar is held
 * as a nested CustomToolbarBinding instead of a raw view.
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
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityStudentRegisterListBinding implements ViewBinding {
  /**
   * The same object as main; returned by getRoot() with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ButtonLoadingCustom btnExcel;

  @NonNull
  public final ButtonLoadingCustom btnPrint;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * Not found by id: bind() casts the root itself, so this is the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler stuRegListRecycler;

  /**
   * Has the same type as stuRegListRecycler but is found under its own id, so the two fields
   * always refer to separate views.
   */
  @NonNull
  public final ExpandableRecycler stuRegListShimmer;

  @NonNull
  public final SwiperLm stuRegListSwiper;

  @NonNull
  public final FrameLayout studentRegisterListSearchBox;

  @NonNull
  public final SummaryViewCustom studentRegisterListSummary;

  @NonNull
  public final FrameLayout studentRegisterListSummaryLayout;

  @NonNull
  public final TextViewLm studentRegisterListTabActive;

  @NonNull
  public final TextViewLm studentRegisterListTabAll;

  @NonNull
  public final ConstraintLayout studentRegisterListTabLayout;

  @NonNull
  public final FrameLayout studentRegisterListTabShadow;

  /**
   * A nested binding whose fields reach the toolbar's children; it is not a View itself.
   */
  @NonNull
  public final CustomToolbarBinding studentRegisterListToolbar;

  /**
   * Private, so bind() is the only way in, and it passes only non-null, already resolved views.
   */
  private ActivityStudentRegisterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ButtonLoadingCustom btnExcel,
      @NonNull ButtonLoadingCustom btnPrint, @NonNull SearchViewCustom customSearchView,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler stuRegListRecycler,
      @NonNull ExpandableRecycler stuRegListShimmer, @NonNull SwiperLm stuRegListSwiper,
      @NonNull FrameLayout studentRegisterListSearchBox,
      @NonNull SummaryViewCustom studentRegisterListSummary,
      @NonNull FrameLayout studentRegisterListSummaryLayout,
      @NonNull TextViewLm studentRegisterListTabActive,
      @NonNull TextViewLm studentRegisterListTabAll,
      @NonNull ConstraintLayout studentRegisterListTabLayout,
      @NonNull FrameLayout studentRegisterListTabShadow,
      @NonNull CustomToolbarBinding studentRegisterListToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnExcel = btnExcel;
    this.btnPrint = btnPrint;
    this.customSearchView = customSearchView;
    this.main = main;
    this.stuRegListRecycler = stuRegListRecycler;
    this.stuRegListShimmer = stuRegListShimmer;
    this.stuRegListSwiper = stuRegListSwiper;
    this.studentRegisterListSearchBox = studentRegisterListSearchBox;
    this.studentRegisterListSummary = studentRegisterListSummary;
    this.studentRegisterListSummaryLayout = studentRegisterListSummaryLayout;
    this.studentRegisterListTabActive = studentRegisterListTabActive;
    this.studentRegisterListTabAll = studentRegisterListTabAll;
    this.studentRegisterListTabLayout = studentRegisterListTabLayout;
    this.studentRegisterListTabShadow = studentRegisterListTabShadow;
    this.studentRegisterListToolbar = studentRegisterListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentRegisterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentRegisterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the root gets parent-typed layout params
    // while bind() still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_student_register_list, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order; only the first missing one is reported, even if
   * several are absent.
   */
  @NonNull
  public static ActivityStudentRegisterListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the code after the block can name the view
      // that failed.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnExcel;
      ButtonLoadingCustom btnExcel = ViewBindings.findChildViewById(rootView, id);
      if (btnExcel == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      ButtonLoadingCustom btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // Placed after four lookups, so a missing appbar, either button or the search view is
      // reported before a wrong root type fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.stu_reg_list_recycler;
      ExpandableRecycler stuRegListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stuRegListRecycler == null) {
        break missingId;
      }

      id = R.id.stu_reg_list_shimmer;
      ExpandableRecycler stuRegListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (stuRegListShimmer == null) {
        break missingId;
      }

      id = R.id.stu_reg_list_swiper;
      SwiperLm stuRegListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (stuRegListSwiper == null) {
        break missingId;
      }

      id = R.id.student_register_list_search_box;
      FrameLayout studentRegisterListSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterListSearchBox == null) {
        break missingId;
      }

      id = R.id.student_register_list_summary;
      SummaryViewCustom studentRegisterListSummary = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterListSummary == null) {
        break missingId;
      }

      id = R.id.student_register_list_summary_layout;
      FrameLayout studentRegisterListSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterListSummaryLayout == null) {
        break missingId;
      }

      id = R.id.student_register_list_tab_active;
      TextViewLm studentRegisterListTabActive = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterListTabActive == null) {
        break missingId;
      }

      id = R.id.student_register_list_tab_all;
      TextViewLm studentRegisterListTabAll = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterListTabAll == null) {
        break missingId;
      }

      id = R.id.student_register_list_tab_layout;
      ConstraintLayout studentRegisterListTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterListTabLayout == null) {
        break missingId;
      }

      id = R.id.student_register_list_tab_shadow;
      FrameLayout studentRegisterListTabShadow = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterListTabShadow == null) {
        break missingId;
      }

      id = R.id.student_register_list_toolbar;
      // Found as a plain View, because it is passed on to the nested binding rather than stored.
      View studentRegisterListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (studentRegisterListToolbar == null) {
        break missingId;
      }
      // Reached only with a non-null view, so CustomToolbarBinding.bind never receives null.
      CustomToolbarBinding binding_studentRegisterListToolbar = CustomToolbarBinding.bind(studentRegisterListToolbar);

      // The root is passed twice, once as rootView and once as main, so both fields refer to one
      // object.
      return new ActivityStudentRegisterListBinding((ConstraintLayout) rootView, appbar, btnExcel,
          btnPrint, customSearchView, main, stuRegListRecycler, stuRegListShimmer, stuRegListSwiper,
          studentRegisterListSearchBox, studentRegisterListSummary, studentRegisterListSummaryLayout,
          studentRegisterListTabActive, studentRegisterListTabAll, studentRegisterListTabLayout,
          studentRegisterListTabShadow, binding_studentRegisterListToolbar);
    }
    // Only a break reaches this line, so id holds the failed lookup. getResourceName converts it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a listed view fails at bind time without forcing callers
    // to catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
