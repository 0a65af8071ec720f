/*
 * Holds typed references to the views of the custom_teacher_exam_holdings_item layout so callers
 * can fill its texts and button without repeated id lookups. Data moves one way: inflate builds
 * the view tree, bind searches it once for sixteen required child views in a fixed order, and the
 * private constructor stores them in public final fields beside the ConstraintLayout root. If any
 * required view is absent, bind creates no binding and throws a NullPointerException naming the
 * first missing id. The fields never change after construction, so each binding stays tied to the
 * one view tree it was made from.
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

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomTeacherExamHoldingsItemBinding implements ViewBinding {
  /**
   * getRoot returns this root. It is the same object bind received, only cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * frontLy1, frontLy2 and frontLy3 are matched by R.id.front_ly1, front_ly2 and front_ly3. The
   * exam management item binding looks up the same ids, and each binding searches only under its
   * own root.
   */
  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final FrameLayout frontLy3;

  @NonNull
  public final ButtonLm teacherExamHoldingsItemBtn;

  @NonNull
  public final TextViewLm teacherExamHoldingsItemClassCode;

  @NonNull
  public final TextViewLm teacherExamHoldingsItemDegreeDifficulty;

  @NonNull
  public final MaterialDivider teacherExamHoldingsItemDividerTop;

  @NonNull
  public final TextViewLm teacherExamHoldingsItemExamCode;

  @NonNull
  public final TextViewLm teacherExamHoldingsItemLevel;

  @NonNull
  public final ConstraintLayout teacherExamHoldingsItemMiddle;

  @NonNull
  public final TextViewLm teacherExamHoldingsItemNumberQuestion;

  @NonNull
  public final TextViewLm teacherExamHoldingsItemStartTime;

  @NonNull
  public final TextViewLm teacherExamHoldingsItemTime;

  @NonNull
  public final TextViewLm teacherExamHoldingsItemTitle;

  @NonNull
  public final LinearLayout teacherExamHoldingsItemTop;

  @NonNull
  public final TextViewLm teacherExamHoldingsRandomQuestion;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * no argument is null.
   */
  private CustomTeacherExamHoldingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy2,
      @NonNull FrameLayout frontLy3, @NonNull ButtonLm teacherExamHoldingsItemBtn,
      @NonNull TextViewLm teacherExamHoldingsItemClassCode,
      @NonNull TextViewLm teacherExamHoldingsItemDegreeDifficulty,
      @NonNull MaterialDivider teacherExamHoldingsItemDividerTop,
      @NonNull TextViewLm teacherExamHoldingsItemExamCode,
      @NonNull TextViewLm teacherExamHoldingsItemLevel,
      @NonNull ConstraintLayout teacherExamHoldingsItemMiddle,
      @NonNull TextViewLm teacherExamHoldingsItemNumberQuestion,
      @NonNull TextViewLm teacherExamHoldingsItemStartTime,
      @NonNull TextViewLm teacherExamHoldingsItemTime,
      @NonNull TextViewLm teacherExamHoldingsItemTitle,
      @NonNull LinearLayout teacherExamHoldingsItemTop,
      @NonNull TextViewLm teacherExamHoldingsRandomQuestion) {
    this.rootView = rootView;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
    this.frontLy3 = frontLy3;
    this.teacherExamHoldingsItemBtn = teacherExamHoldingsItemBtn;
    this.teacherExamHoldingsItemClassCode = teacherExamHoldingsItemClassCode;
    this.teacherExamHoldingsItemDegreeDifficulty = teacherExamHoldingsItemDegreeDifficulty;
    this.teacherExamHoldingsItemDividerTop = teacherExamHoldingsItemDividerTop;
    this.teacherExamHoldingsItemExamCode = teacherExamHoldingsItemExamCode;
    this.teacherExamHoldingsItemLevel = teacherExamHoldingsItemLevel;
    this.teacherExamHoldingsItemMiddle = teacherExamHoldingsItemMiddle;
    this.teacherExamHoldingsItemNumberQuestion = teacherExamHoldingsItemNumberQuestion;
    this.teacherExamHoldingsItemStartTime = teacherExamHoldingsItemStartTime;
    this.teacherExamHoldingsItemTime = teacherExamHoldingsItemTime;
    this.teacherExamHoldingsItemTitle = teacherExamHoldingsItemTitle;
    this.teacherExamHoldingsItemTop = teacherExamHoldingsItemTop;
    this.teacherExamHoldingsRandomQuestion = teacherExamHoldingsRandomQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static CustomTeacherExamHoldingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherExamHoldingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout_ attributes into params.
    // attachToRoot is always false here, and attaching is done by the next step.
    View root = inflater.inflate(R.layout.custom_teacher_exam_holdings_item, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added as the parent's last
    // child before the views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose tree came from this layout, such as one an adapter reuses. Each
   * lookup searches under rootView by id, and the first null result jumps past the return to the
   * error path.
   */
  @NonNull
  public static CustomTeacherExamHoldingsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because id is set just before each lookup, it still names the failed view after a break.
    // Later views are not searched, so when several are missing, only the earliest one in this
    // order is reported.
    missingId: {
      id = R.id.front_ly1;
      // The found view is assigned to the declared type. A view with this id but a different class
      // makes bind fail with ClassCastException rather than a null.
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      // For example, if only front_ly2 is absent: front_ly1 is found, id is set to R.id.front_ly2,
      // the lookup returns null, and the break leaves id at that value for the message.
      id = R.id.front_ly2;
      LinearLayout frontLy2 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy2 == null) {
        break missingId;
      }

      id = R.id.front_ly3;
      FrameLayout frontLy3 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy3 == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_btn;
      ButtonLm teacherExamHoldingsItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemBtn == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_class_code;
      TextViewLm teacherExamHoldingsItemClassCode = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemClassCode == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_degree_difficulty;
      TextViewLm teacherExamHoldingsItemDegreeDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemDegreeDifficulty == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_divider_top;
      MaterialDivider teacherExamHoldingsItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemDividerTop == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_exam_code;
      TextViewLm teacherExamHoldingsItemExamCode = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemExamCode == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_level;
      TextViewLm teacherExamHoldingsItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemLevel == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_middle;
      ConstraintLayout teacherExamHoldingsItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemMiddle == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_number_question;
      TextViewLm teacherExamHoldingsItemNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemNumberQuestion == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_start_time;
      TextViewLm teacherExamHoldingsItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemStartTime == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_time;
      TextViewLm teacherExamHoldingsItemTime = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemTime == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_title;
      TextViewLm teacherExamHoldingsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemTitle == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_top;
      LinearLayout teacherExamHoldingsItemTop = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemTop == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_random_question;
      TextViewLm teacherExamHoldingsRandomQuestion = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsRandomQuestion == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups succeed. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new CustomTeacherExamHoldingsItemBinding((ConstraintLayout) rootView, frontLy1,
          frontLy2, frontLy3, teacherExamHoldingsItemBtn, teacherExamHoldingsItemClassCode,
          teacherExamHoldingsItemDegreeDifficulty, teacherExamHoldingsItemDividerTop,
          teacherExamHoldingsItemExamCode, teacherExamHoldingsItemLevel,
          teacherExamHoldingsItemMiddle, teacherExamHoldingsItemNumberQuestion,
          teacherExamHoldingsItemStartTime, teacherExamHoldingsItemTime, teacherExamHoldingsItemTitle,
          teacherExamHoldingsItemTop, teacherExamHoldingsRandomQuestion);
    }
    // This runs only after a break. getResourceName turns the numeric id into its resource name,
    // ending in id/ and the entry name, so the message names the view instead of showing an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by this exception, never by a null return, so callers never get a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
