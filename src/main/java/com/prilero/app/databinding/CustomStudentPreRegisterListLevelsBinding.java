/*
 * Wraps the custom_student_pre_register_list_levels layout in an object with typed references to
 * its ConstraintLayout root and to each of its required child views. Both inflate methods build
 * the view tree and then call bind. bind looks up every id once in a fixed order and passes the
 * found views to the private constructor. The first id not found stops the lookups and is named in
 * a NullPointerException, so a returned binding always has every field set.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomStudentPreRegisterListLevelsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and are filled only by the constructor from bind's lookups,
   * so none is null on a built binding.
   */
  @NonNull
  public final LinearLayout ly11;

  @NonNull
  public final LinearLayout ly12;

  @NonNull
  public final LinearLayout ly7;

  @NonNull
  public final LinearLayout ly8;

  @NonNull
  public final TextViewLm stuPreReglistCourse;

  @NonNull
  public final TextViewLm stuPreReglistDepartment;

  @NonNull
  public final TextViewLm stuPreReglistDiscount;

  /**
   * Declared as the Material library's MaterialDivider, so the view under stu_pre_reglist_divider
   * must be that class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialDivider stuPreReglistDivider;

  @NonNull
  public final TextViewLm stuPreReglistLevel;

  @NonNull
  public final TextViewLm stuPreReglistPrice;

  @NonNull
  public final TextViewLm stuPreReglistPriorityTeacher;

  @NonNull
  public final TextViewLm stuPreReglistPriorityTime;

  @NonNull
  public final ConstraintLayout teacherDetailsDateInfoLayout;

  /**
   * Private, so bind is the only way to create an instance; the constructor stores the references
   * without checking them again.
   */
  private CustomStudentPreRegisterListLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ly11, @NonNull LinearLayout ly12, @NonNull LinearLayout ly7,
      @NonNull LinearLayout ly8, @NonNull TextViewLm stuPreReglistCourse,
      @NonNull TextViewLm stuPreReglistDepartment, @NonNull TextViewLm stuPreReglistDiscount,
      @NonNull MaterialDivider stuPreReglistDivider, @NonNull TextViewLm stuPreReglistLevel,
      @NonNull TextViewLm stuPreReglistPrice,
      @NonNull TextViewLm stuPreReglistPriorityTeacher,
      @NonNull TextViewLm stuPreReglistPriorityTime,
      @NonNull ConstraintLayout teacherDetailsDateInfoLayout) {
    this.rootView = rootView;
    this.ly11 = ly11;
    this.ly12 = ly12;
    this.ly7 = ly7;
    this.ly8 = ly8;
    this.stuPreReglistCourse = stuPreReglistCourse;
    this.stuPreReglistDepartment = stuPreReglistDepartment;
    this.stuPreReglistDiscount = stuPreReglistDiscount;
    this.stuPreReglistDivider = stuPreReglistDivider;
    this.stuPreReglistLevel = stuPreReglistLevel;
    this.stuPreReglistPrice = stuPreReglistPrice;
    this.stuPreReglistPriorityTeacher = stuPreReglistPriorityTeacher;
    this.stuPreReglistPriorityTime = stuPreReglistPriorityTime;
    this.teacherDetailsDateInfoLayout = teacherDetailsDateInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the root detached and without LayoutParams from any
   * container.
   */
  @NonNull
  public static CustomStudentPreRegisterListLevelsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only so the root gets LayoutParams and adds the view separately.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CustomStudentPreRegisterListLevelsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_student_pre_register_list_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after the attach, a layout missing a required view is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all the ids; the root itself is not matched, because
   * findChildViewById searches only below it.
   */
  @NonNull
  public static CustomStudentPreRegisterListLevelsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      // The order here decides which id is reported. If ly11 and ly7 were both missing, the break
      // happens at ly11 and only that name appears in the error.
      id = R.id.ly11;
      LinearLayout ly11 = ViewBindings.findChildViewById(rootView, id);
      if (ly11 == null) {
        break missingId;
      }

      id = R.id.ly12;
      LinearLayout ly12 = ViewBindings.findChildViewById(rootView, id);
      if (ly12 == null) {
        break missingId;
      }

      id = R.id.ly7;
      LinearLayout ly7 = ViewBindings.findChildViewById(rootView, id);
      if (ly7 == null) {
        break missingId;
      }

      id = R.id.ly8;
      LinearLayout ly8 = ViewBindings.findChildViewById(rootView, id);
      if (ly8 == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_course;
      TextViewLm stuPreReglistCourse = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistCourse == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_department;
      TextViewLm stuPreReglistDepartment = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistDepartment == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_discount;
      TextViewLm stuPreReglistDiscount = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistDiscount == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_divider;
      MaterialDivider stuPreReglistDivider = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistDivider == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_level;
      TextViewLm stuPreReglistLevel = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistLevel == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_price;
      TextViewLm stuPreReglistPrice = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistPrice == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_priority_teacher;
      TextViewLm stuPreReglistPriorityTeacher = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistPriorityTeacher == null) {
        break missingId;
      }

      id = R.id.stu_pre_reglist_priority_time;
      TextViewLm stuPreReglistPriorityTime = ViewBindings.findChildViewById(rootView, id);
      if (stuPreReglistPriorityTime == null) {
        break missingId;
      }

      id = R.id.teacher_details_date_info_layout;
      ConstraintLayout teacherDetailsDateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailsDateInfoLayout == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast of the root to ConstraintLayout comes
      // after all child checks.
      return new CustomStudentPreRegisterListLevelsBinding((ConstraintLayout) rootView, ly11, ly12,
          ly7, ly8, stuPreReglistCourse, stuPreReglistDepartment, stuPreReglistDiscount,
          stuPreReglistDivider, stuPreReglistLevel, stuPreReglistPrice, stuPreReglistPriorityTeacher,
          stuPreReglistPriorityTime, teacherDetailsDateInfoLayout);
    }
    // Converts the numeric id that caused the break into its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
