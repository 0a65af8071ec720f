/*
 * Binds the activity_teacher_register_score layout to typed final fields, so callers use views
 * directly instead of searching by id. The one-argument inflate delegates to the three-argument
 * form, which inflates, attaches by hand when asked, and then calls bind. bind is the only caller
 * of the private constructor. It checks each required id under the root in a fixed order and
 * throws on the first absent one, so no looked-up field is null. The root ConstraintLayout appears
 * as both rootView and main, and the toolbar is held as a nested CustomToolbarBinding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityTeacherRegisterScoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same root object in main too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SummaryViewCustom gradeSummary;

  @NonNull
  public final FrameLayout gradeSummaryLayout;

  /**
   * Same object as rootView: bind fills it by casting the root, with no id lookup or null check.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout teacherRegisterGradeButtonLayout;

  @NonNull
  public final ButtonLm teacherRegisterGradeDeleteAllGrades;

  @NonNull
  public final TextViewLm teacherRegisterGradeError;

  /**
   * One of two CheckBox fields, each from its own filter id; bind requires both along with their
   * filter LinearLayout and parent ConstraintLayout.
   */
  @NonNull
  public final CheckBox teacherRegisterGradeFilterEnglishName;

  @NonNull
  public final LinearLayout teacherRegisterGradeFilterLayout;

  @NonNull
  public final ConstraintLayout teacherRegisterGradeFilterParent;

  @NonNull
  public final CheckBox teacherRegisterGradeFilterPersianName;

  /**
   * Recycler and shimmer are both ExpandableRecycler, bound from teacher_register_grade_recycler
   * and teacher_register_grade_shimmer respectively.
   */
  @NonNull
  public final ExpandableRecycler teacherRegisterGradeRecycler;

  @NonNull
  public final ButtonLoadingCustom teacherRegisterGradeSave;

  @NonNull
  public final ExpandableRecycler teacherRegisterGradeShimmer;

  @NonNull
  public final ButtonLm teacherRegisterGradeToZero;

  @NonNull
  public final LinearLayout teacherRegisterGradeTopLayout;

  /**
   * Nested binding built from the toolbar view; the raw View itself is not kept, so toolbar
   * children are reached through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private, so only bind creates instances. Arguments are positional and several types repeat
   * (two CheckBox, two ButtonLm, two ExpandableRecycler, three LinearLayout), so a swap compiles
   * silently and misroutes fields.
   */
  private ActivityTeacherRegisterScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SummaryViewCustom gradeSummary, @NonNull FrameLayout gradeSummaryLayout,
      @NonNull ConstraintLayout main, @NonNull LinearLayout teacherRegisterGradeButtonLayout,
      @NonNull ButtonLm teacherRegisterGradeDeleteAllGrades,
      @NonNull TextViewLm teacherRegisterGradeError,
      @NonNull CheckBox teacherRegisterGradeFilterEnglishName,
      @NonNull LinearLayout teacherRegisterGradeFilterLayout,
      @NonNull ConstraintLayout teacherRegisterGradeFilterParent,
      @NonNull CheckBox teacherRegisterGradeFilterPersianName,
      @NonNull ExpandableRecycler teacherRegisterGradeRecycler,
      @NonNull ButtonLoadingCustom teacherRegisterGradeSave,
      @NonNull ExpandableRecycler teacherRegisterGradeShimmer,
      @NonNull ButtonLm teacherRegisterGradeToZero, @NonNull LinearLayout teacherRegisterGradeTopLayout,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.gradeSummary = gradeSummary;
    this.gradeSummaryLayout = gradeSummaryLayout;
    this.main = main;
    this.teacherRegisterGradeButtonLayout = teacherRegisterGradeButtonLayout;
    this.teacherRegisterGradeDeleteAllGrades = teacherRegisterGradeDeleteAllGrades;
    this.teacherRegisterGradeError = teacherRegisterGradeError;
    this.teacherRegisterGradeFilterEnglishName = teacherRegisterGradeFilterEnglishName;
    this.teacherRegisterGradeFilterLayout = teacherRegisterGradeFilterLayout;
    this.teacherRegisterGradeFilterParent = teacherRegisterGradeFilterParent;
    this.teacherRegisterGradeFilterPersianName = teacherRegisterGradeFilterPersianName;
    this.teacherRegisterGradeRecycler = teacherRegisterGradeRecycler;
    this.teacherRegisterGradeSave = teacherRegisterGradeSave;
    this.teacherRegisterGradeShimmer = teacherRegisterGradeShimmer;
    this.teacherRegisterGradeToZero = teacherRegisterGradeToZero;
    this.teacherRegisterGradeTopLayout = teacherRegisterGradeTopLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The cast in bind makes rootView a ConstraintLayout, which is why this can narrow View to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTeacherRegisterScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherRegisterScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the result is the layout's own root, not parent; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_teacher_register_score, parent, false);
    // Attaching is manual: attachToParent true with a null parent throws a NullPointerException on
    // addView, so parent is required then.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing required view throws with the tree already attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherRegisterScoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the failed view. If
      // grade_summary_layout is missing, id stays R.id.grade_summary_layout, and
      // teacher_register_grade_button_layout and later ids are never searched.
      id = R.id.grade_summary;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view there has the id.
      SummaryViewCustom gradeSummary = ViewBindings.findChildViewById(rootView, id);
      if (gradeSummary == null) {
        break missingId;
      }

      id = R.id.grade_summary_layout;
      FrameLayout gradeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeSummaryLayout == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so a non-ConstraintLayout root throws
      // ClassCastException. id still holds R.id.grade_summary_layout, which already passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.teacher_register_grade_button_layout;
      LinearLayout teacherRegisterGradeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeButtonLayout == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_delete_all_grades;
      ButtonLm teacherRegisterGradeDeleteAllGrades = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeDeleteAllGrades == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_error;
      TextViewLm teacherRegisterGradeError = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeError == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_filter_english_name;
      CheckBox teacherRegisterGradeFilterEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeFilterEnglishName == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_filter_layout;
      LinearLayout teacherRegisterGradeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeFilterLayout == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_filter_parent;
      ConstraintLayout teacherRegisterGradeFilterParent = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeFilterParent == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_filter_persian_name;
      CheckBox teacherRegisterGradeFilterPersianName = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeFilterPersianName == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_recycler;
      ExpandableRecycler teacherRegisterGradeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeRecycler == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_save;
      ButtonLoadingCustom teacherRegisterGradeSave = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeSave == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_shimmer;
      ExpandableRecycler teacherRegisterGradeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeShimmer == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_to_zero;
      ButtonLm teacherRegisterGradeToZero = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeToZero == null) {
        break missingId;
      }

      id = R.id.teacher_register_grade_top_layout;
      LinearLayout teacherRegisterGradeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherRegisterGradeTopLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View, since only the nested binding needs its concrete type; a null here
      // breaks out like the rest.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist, so CustomToolbarBinding.bind is never
      // handed null from here.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Reached only when all lookups succeeded; rootView is cast once more for the rootView
      // field, matching main.
      return new ActivityTeacherRegisterScoreBinding((ConstraintLayout) rootView, gradeSummary,
          gradeSummaryLayout, main, teacherRegisterGradeButtonLayout,
          teacherRegisterGradeDeleteAllGrades, teacherRegisterGradeError,
          teacherRegisterGradeFilterEnglishName, teacherRegisterGradeFilterLayout,
          teacherRegisterGradeFilterParent, teacherRegisterGradeFilterPersianName,
          teacherRegisterGradeRecycler, teacherRegisterGradeSave, teacherRegisterGradeShimmer,
          teacherRegisterGradeToZero, teacherRegisterGradeTopLayout, binding_toolbar);
    }
    // Reached only through a break. A missing save button gives "Missing required view with ID:
    // com.prilero.app:id/teacher_register_grade_save", since getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, keeping the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
