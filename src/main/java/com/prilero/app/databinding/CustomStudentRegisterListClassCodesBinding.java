/*
 * Wraps one inflated custom_student_register_list_class_codes layout in an object whose final
 * fields point at its views, so callers reach each view through a field. Both inflate overloads
 * end in bind. bind is the only caller of the private constructor, so an instance exists only
 * after every required ID was found under the root. bind checks the IDs one after another and
 * stops at the first absent one, throwing a NullPointerException that names it. Nothing is held in
 * static state; each call builds a fresh binding over the views it is handed.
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

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomStudentRegisterListClassCodesBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. Its ConstraintLayout type comes from the
   * cast bind applies to the root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout classCodeLayout;

  @NonNull
  public final LinearLayout ly10;

  @NonNull
  public final LinearLayout ly11;

  @NonNull
  public final LinearLayout ly12;

  @NonNull
  public final LinearLayout ly13;

  @NonNull
  public final LinearLayout ly8;

  @NonNull
  public final LinearLayout ly9;

  /**
   * Declared as ButtonLm, unlike the TextViewLm fields, so the view carrying this ID in the layout
   * must be a ButtonLm or a subclass. Otherwise bind fails with a ClassCastException.
   */
  @NonNull
  public final ButtonLm stuReglistCensusStatus;

  @NonNull
  public final TextViewLm stuReglistClassCode;

  @NonNull
  public final TextViewLm stuReglistClassDiscounts;

  @NonNull
  public final TextViewLm stuReglistClassPrice;

  @NonNull
  public final TextViewLm stuReglistClassTax;

  @NonNull
  public final TextViewLm stuReglistClassTime;

  @NonNull
  public final TextViewLm stuReglistDepartment;

  @NonNull
  public final TextViewLm stuReglistEndFa;

  /**
   * Like stuReglistCensusStatus, this ID must sit on a ButtonLm in the layout.
   */
  @NonNull
  public final ButtonLm stuReglistGrade;

  @NonNull
  public final TextViewLm stuReglistLevel;

  @NonNull
  public final TextViewLm stuReglistPassStatus;

  @NonNull
  public final TextViewLm stuReglistStartFa;

  @NonNull
  public final TextViewLm stuReglistTeacher;

  @NonNull
  public final LinearLayout titleLy;

  /**
   * Private, so the only route to an instance is bind, which passes in views it has already
   * checked for null.
   */
  private CustomStudentRegisterListClassCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout classCodeLayout, @NonNull LinearLayout ly10,
      @NonNull LinearLayout ly11, @NonNull LinearLayout ly12, @NonNull LinearLayout ly13,
      @NonNull LinearLayout ly8, @NonNull LinearLayout ly9, @NonNull ButtonLm stuReglistCensusStatus,
      @NonNull TextViewLm stuReglistClassCode, @NonNull TextViewLm stuReglistClassDiscounts,
      @NonNull TextViewLm stuReglistClassPrice, @NonNull TextViewLm stuReglistClassTax,
      @NonNull TextViewLm stuReglistClassTime, @NonNull TextViewLm stuReglistDepartment,
      @NonNull TextViewLm stuReglistEndFa, @NonNull ButtonLm stuReglistGrade,
      @NonNull TextViewLm stuReglistLevel, @NonNull TextViewLm stuReglistPassStatus,
      @NonNull TextViewLm stuReglistStartFa, @NonNull TextViewLm stuReglistTeacher,
      @NonNull LinearLayout titleLy) {
    this.rootView = rootView;
    this.classCodeLayout = classCodeLayout;
    this.ly10 = ly10;
    this.ly11 = ly11;
    this.ly12 = ly12;
    this.ly13 = ly13;
    this.ly8 = ly8;
    this.ly9 = ly9;
    this.stuReglistCensusStatus = stuReglistCensusStatus;
    this.stuReglistClassCode = stuReglistClassCode;
    this.stuReglistClassDiscounts = stuReglistClassDiscounts;
    this.stuReglistClassPrice = stuReglistClassPrice;
    this.stuReglistClassTax = stuReglistClassTax;
    this.stuReglistClassTime = stuReglistClassTime;
    this.stuReglistDepartment = stuReglistDepartment;
    this.stuReglistEndFa = stuReglistEndFa;
    this.stuReglistGrade = stuReglistGrade;
    this.stuReglistLevel = stuReglistLevel;
    this.stuReglistPassStatus = stuReglistPassStatus;
    this.stuReglistStartFa = stuReglistStartFa;
    this.stuReglistTeacher = stuReglistTeacher;
    this.titleLy = titleLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view given to bind, which after inflate is the newly inflated layout root.
    return rootView;
  }

  @NonNull
  public static CustomStudentRegisterListClassCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout params and the inflated root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStudentRegisterListClassCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
    // rather than the inflated layout, and bind would search the wrong tree. A non-null parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.custom_student_register_list_class_codes, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStudentRegisterListClassCodesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the ID that failed. The return inside the block is reached only when
    // all lookups succeed.
    missingId: {
      id = R.id.class_code_layout;
      // findChildViewById looks only beneath rootView and returns null when nothing matches. The
      // assignment also casts to the declared type, so a view of another class under this ID
      // throws ClassCastException before the null check.
      ConstraintLayout classCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (classCodeLayout == null) {
        break missingId;
      }

      id = R.id.ly10;
      LinearLayout ly10 = ViewBindings.findChildViewById(rootView, id);
      if (ly10 == null) {
        break missingId;
      }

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

      id = R.id.ly13;
      LinearLayout ly13 = ViewBindings.findChildViewById(rootView, id);
      if (ly13 == null) {
        break missingId;
      }

      id = R.id.ly8;
      LinearLayout ly8 = ViewBindings.findChildViewById(rootView, id);
      if (ly8 == null) {
        break missingId;
      }

      id = R.id.ly9;
      LinearLayout ly9 = ViewBindings.findChildViewById(rootView, id);
      if (ly9 == null) {
        break missingId;
      }

      id = R.id.stu_reglist_census_status;
      ButtonLm stuReglistCensusStatus = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistCensusStatus == null) {
        break missingId;
      }

      id = R.id.stu_reglist_class_code;
      TextViewLm stuReglistClassCode = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistClassCode == null) {
        break missingId;
      }

      id = R.id.stu_reglist_class_discounts;
      TextViewLm stuReglistClassDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistClassDiscounts == null) {
        break missingId;
      }

      id = R.id.stu_reglist_class_price;
      TextViewLm stuReglistClassPrice = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistClassPrice == null) {
        break missingId;
      }

      id = R.id.stu_reglist_class_tax;
      TextViewLm stuReglistClassTax = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistClassTax == null) {
        break missingId;
      }

      id = R.id.stu_reglist_class_time;
      TextViewLm stuReglistClassTime = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistClassTime == null) {
        break missingId;
      }

      id = R.id.stu_reglist_department;
      TextViewLm stuReglistDepartment = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistDepartment == null) {
        break missingId;
      }

      id = R.id.stu_reglist_end_fa;
      TextViewLm stuReglistEndFa = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistEndFa == null) {
        break missingId;
      }

      id = R.id.stu_reglist_grade;
      ButtonLm stuReglistGrade = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistGrade == null) {
        break missingId;
      }

      id = R.id.stu_reglist_level;
      TextViewLm stuReglistLevel = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistLevel == null) {
        break missingId;
      }

      id = R.id.stu_reglist_pass_status;
      TextViewLm stuReglistPassStatus = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistPassStatus == null) {
        break missingId;
      }

      id = R.id.stu_reglist_start_fa;
      TextViewLm stuReglistStartFa = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistStartFa == null) {
        break missingId;
      }

      id = R.id.stu_reglist_teacher;
      TextViewLm stuReglistTeacher = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistTeacher == null) {
        break missingId;
      }

      id = R.id.title_ly;
      LinearLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Because the cast runs after all child lookups,
      // a wrong root type shows up as ClassCastException only once every ID was found.
      return new CustomStudentRegisterListClassCodesBinding((ConstraintLayout) rootView,
          classCodeLayout, ly10, ly11, ly12, ly13, ly8, ly9, stuReglistCensusStatus,
          stuReglistClassCode, stuReglistClassDiscounts, stuReglistClassPrice, stuReglistClassTax,
          stuReglistClassTime, stuReglistDepartment, stuReglistEndFa, stuReglistGrade,
          stuReglistLevel, stuReglistPassStatus, stuReglistStartFa, stuReglistTeacher, titleLy);
    }
    // getResourceName turns the failing ID into its full "package:type/entry" name. For example,
    // if ly12 is absent, the message ends in ":id/ly12" after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
