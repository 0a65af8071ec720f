/*
 * Exposes the custom_view_online_get_levels layout, whose root is a ConstraintLayout, through
 * seventeen typed fields: thirteen TextViewLm views, one ImageView and three LinearLayouts. The
 * two inflate overloads create the tree from the layout resource and forward the root to bind.
 * bind resolves each child by id in a fixed order and builds the binding only if every one exists;
 * otherwise it throws on the first missing id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewOnlineGetLevelsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TextViewLm comes from the app's own customView package, so the lookup in bind returns that
   * exact type, and the layout must declare these views as TextViewLm for the assignment to hold.
   */
  @NonNull
  public final TextViewLm age;

  @NonNull
  public final TextViewLm amount;

  @NonNull
  public final TextViewLm applicantDepartment;

  /**
   * arrow is the only ImageView here; it is looked up and checked like every other field.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextViewLm branch;

  /**
   * btnLayout, helpBoxA and helpBoxATopLayout are LinearLayouts. helpBoxATopLayout is a separate
   * id from helpBoxA, and each is looked up and checked on its own.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextViewLm date;

  @NonNull
  public final TextViewLm exam;

  @NonNull
  public final TextViewLm examScore;

  @NonNull
  public final LinearLayout helpBoxA;

  @NonNull
  public final LinearLayout helpBoxATopLayout;

  @NonNull
  public final TextViewLm level;

  @NonNull
  public final TextViewLm status;

  @NonNull
  public final TextViewLm teacherInterview;

  @NonNull
  public final TextViewLm term;

  @NonNull
  public final TextViewLm timeInterview;

  @NonNull
  public final TextViewLm typeInterview;

  /**
   * Private constructor called only by bind after all seventeen lookups succeed. Each final field
   * is assigned once from the matching argument.
   */
  private CustomViewOnlineGetLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm age, @NonNull TextViewLm amount,
      @NonNull TextViewLm applicantDepartment, @NonNull ImageView arrow,
      @NonNull TextViewLm branch, @NonNull LinearLayout btnLayout, @NonNull TextViewLm date,
      @NonNull TextViewLm exam, @NonNull TextViewLm examScore, @NonNull LinearLayout helpBoxA,
      @NonNull LinearLayout helpBoxATopLayout, @NonNull TextViewLm level,
      @NonNull TextViewLm status, @NonNull TextViewLm teacherInterview, @NonNull TextViewLm term,
      @NonNull TextViewLm timeInterview, @NonNull TextViewLm typeInterview) {
    this.rootView = rootView;
    this.age = age;
    this.amount = amount;
    this.applicantDepartment = applicantDepartment;
    this.arrow = arrow;
    this.branch = branch;
    this.btnLayout = btnLayout;
    this.date = date;
    this.exam = exam;
    this.examScore = examScore;
    this.helpBoxA = helpBoxA;
    this.helpBoxATopLayout = helpBoxATopLayout;
    this.level = level;
    this.status = status;
    this.teacherInterview = teacherInterview;
    this.term = term;
    this.timeInterview = timeInterview;
    this.typeInterview = typeInterview;
  }

  /**
   * Gives back the root without any further lookup, so calling it repeatedly is cheap.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The caller then owns placing getRoot()
   * in the hierarchy.
   */
  @NonNull
  public static CustomViewOnlineGetLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewOnlineGetLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params by passing false. The root is added below instead, so
    // bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.custom_view_online_get_levels, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in declaration order and returns a binding only when none is missing.
   */
  @NonNull
  public static CustomViewOnlineGetLevelsBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so its last value, the id that failed, survives a break and
    // can be used after the block.
    int id;
    // Each null result breaks out to the throw. For example, if exam_score is missing, the lookups
    // for age through exam succeed, id stays R.id.exam_score, and the exception names it.
    missingId: {
      // Only the first missing id in this order is reported, even if later ones are missing too.
      id = R.id.age;
      TextViewLm age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.amount;
      TextViewLm amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.applicant_department;
      TextViewLm applicantDepartment = ViewBindings.findChildViewById(rootView, id);
      if (applicantDepartment == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.branch;
      TextViewLm branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewLm date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.exam;
      TextViewLm exam = ViewBindings.findChildViewById(rootView, id);
      if (exam == null) {
        break missingId;
      }

      id = R.id.exam_score;
      TextViewLm examScore = ViewBindings.findChildViewById(rootView, id);
      if (examScore == null) {
        break missingId;
      }

      id = R.id.help_box_a;
      LinearLayout helpBoxA = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxA == null) {
        break missingId;
      }

      id = R.id.help_box_a_top_layout;
      LinearLayout helpBoxATopLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpBoxATopLayout == null) {
        break missingId;
      }

      id = R.id.level;
      TextViewLm level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.status;
      TextViewLm status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.teacher_interview;
      TextViewLm teacherInterview = ViewBindings.findChildViewById(rootView, id);
      if (teacherInterview == null) {
        break missingId;
      }

      id = R.id.term;
      TextViewLm term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.time_interview;
      TextViewLm timeInterview = ViewBindings.findChildViewById(rootView, id);
      if (timeInterview == null) {
        break missingId;
      }

      id = R.id.type_interview;
      TextViewLm typeInterview = ViewBindings.findChildViewById(rootView, id);
      if (typeInterview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The unchecked cast needs rootView to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new CustomViewOnlineGetLevelsBinding((ConstraintLayout) rootView, age, amount,
          applicantDepartment, arrow, branch, btnLayout, date, exam, examScore, helpBoxA,
          helpBoxATopLayout, level, status, teacherInterview, term, timeInterview, typeInterview);
    }
    // getResourceName maps the numeric id to its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so no binding with a null
    // field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
