/*
 * Holds typed references to every view in the final grades layout so callers avoid repeated id
 * lookups. A caller either inflates the layout through inflate, which then calls bind, or passes
 * an already inflated root to bind directly. bind resolves each required id in a fixed order,
 * builds the nested toolbar binding, and fails with the first missing id's resource name. Once
 * constructed, the instance only exposes final fields and does no further work.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentFinalGradesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; typed as ConstraintLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout finalGradeContainer;

  @NonNull
  public final TextViewLm finalGradeError;

  @NonNull
  public final TextViewLm finalGradeFinalGrade;

  @NonNull
  public final TextViewLm finalGradeGradeInClass;

  @NonNull
  public final TextViewLm finalGradeGradeStatusTitle;

  @NonNull
  public final TextViewLm finalGradePassingGrade;

  @NonNull
  public final ExpandableRecycler finalGradeRecycler;

  @NonNull
  public final TextViewIcon finalGradeStatus;

  @NonNull
  public final LinearLayout finalGradeStatusLy;

  @NonNull
  public final SummaryViewCustom finalGradeSummary;

  @NonNull
  public final FrameLayout finalGradeSummaryLayout;

  @NonNull
  public final SwiperLm finalGradeSwiper;

  /**
   * Holds a nested binding rather than a View, built in bind from the view found under the toolbar
   * id.
   */
  @NonNull
  public final CustomToolbarBinding finalGradeToolbar;

  @NonNull
  public final LinearLayout frontLy1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentFinalGradesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout finalGradeContainer, @NonNull TextViewLm finalGradeError,
      @NonNull TextViewLm finalGradeFinalGrade, @NonNull TextViewLm finalGradeGradeInClass,
      @NonNull TextViewLm finalGradeGradeStatusTitle, @NonNull TextViewLm finalGradePassingGrade,
      @NonNull ExpandableRecycler finalGradeRecycler, @NonNull TextViewIcon finalGradeStatus,
      @NonNull LinearLayout finalGradeStatusLy, @NonNull SummaryViewCustom finalGradeSummary,
      @NonNull FrameLayout finalGradeSummaryLayout, @NonNull SwiperLm finalGradeSwiper,
      @NonNull CustomToolbarBinding finalGradeToolbar, @NonNull LinearLayout frontLy1) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.finalGradeContainer = finalGradeContainer;
    this.finalGradeError = finalGradeError;
    this.finalGradeFinalGrade = finalGradeFinalGrade;
    this.finalGradeGradeInClass = finalGradeGradeInClass;
    this.finalGradeGradeStatusTitle = finalGradeGradeStatusTitle;
    this.finalGradePassingGrade = finalGradePassingGrade;
    this.finalGradeRecycler = finalGradeRecycler;
    this.finalGradeStatus = finalGradeStatus;
    this.finalGradeStatusLy = finalGradeStatusLy;
    this.finalGradeSummary = finalGradeSummary;
    this.finalGradeSummaryLayout = finalGradeSummaryLayout;
    this.finalGradeSwiper = finalGradeSwiper;
    this.finalGradeToolbar = finalGradeToolbar;
    this.frontLy1 = frontLy1;
  }

  /**
   * Returns the view bind received; the views in the public fields were all found by searching
   * from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentFinalGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, so bind sees
    // the layout's own root; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_final_grades, parent, false);
    // parent is dereferenced here, so the caller must pass a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up fifteen views by id, in field order, and passes them with the root to the
   * constructor. The first absent id ends the search, so only that view is reported even if
   * several are absent. rootView must be a ConstraintLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentFinalGradesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.final_grade_container;
      CoordinatorLayout finalGradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeContainer == null) {
        break missingId;
      }

      id = R.id.final_grade_error;
      TextViewLm finalGradeError = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeError == null) {
        break missingId;
      }

      id = R.id.final_grade_final_grade;
      TextViewLm finalGradeFinalGrade = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeFinalGrade == null) {
        break missingId;
      }

      id = R.id.final_grade_grade_in_class;
      TextViewLm finalGradeGradeInClass = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeGradeInClass == null) {
        break missingId;
      }

      id = R.id.final_grade_grade_status_title;
      TextViewLm finalGradeGradeStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeGradeStatusTitle == null) {
        break missingId;
      }

      id = R.id.final_grade_passing_grade;
      TextViewLm finalGradePassingGrade = ViewBindings.findChildViewById(rootView, id);
      if (finalGradePassingGrade == null) {
        break missingId;
      }

      id = R.id.final_grade_recycler;
      ExpandableRecycler finalGradeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeRecycler == null) {
        break missingId;
      }

      id = R.id.final_grade_status;
      TextViewIcon finalGradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeStatus == null) {
        break missingId;
      }

      id = R.id.final_grade_status_ly;
      LinearLayout finalGradeStatusLy = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeStatusLy == null) {
        break missingId;
      }

      id = R.id.final_grade_summary;
      SummaryViewCustom finalGradeSummary = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeSummary == null) {
        break missingId;
      }

      id = R.id.final_grade_summary_layout;
      FrameLayout finalGradeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.final_grade_swiper;
      SwiperLm finalGradeSwiper = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeSwiper == null) {
        break missingId;
      }

      id = R.id.final_grade_toolbar;
      // Fetched as a plain View because its field stores a binding, not the view; the null check
      // runs before binding so a missing toolbar reports its own id.
      View finalGradeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeToolbar == null) {
        break missingId;
      }
      // Any exception from CustomToolbarBinding.bind propagates from here instead of reaching the
      // missing-id message below.
      CustomToolbarBinding binding_finalGradeToolbar = CustomToolbarBinding.bind(finalGradeToolbar);

      id = R.id.front_ly1;
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      return new FragmentFinalGradesBinding((ConstraintLayout) rootView, appbar,
          finalGradeContainer, finalGradeError, finalGradeFinalGrade, finalGradeGradeInClass,
          finalGradeGradeStatusTitle, finalGradePassingGrade, finalGradeRecycler, finalGradeStatus,
          finalGradeStatusLy, finalGradeSummary, finalGradeSummaryLayout, finalGradeSwiper,
          binding_finalGradeToolbar, frontLy1);
    }
    // id still holds the value set before the failing lookup, for example
    // R.id.final_grade_recycler if the recycler was the first absent view, and getResourceName
    // expands it to package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
