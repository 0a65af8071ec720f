/*
 * Gives typed access to the twenty required child views of the custom_teacher_exam_management_item
 * layout, whose root is a ConstraintLayout. inflate builds the view tree, then bind looks up each
 * child by id in a fixed sequence and passes the results, with the root, to the private
 * constructor, which stores them in public final fields. The first id that cannot be found stops
 * the sequence, and bind throws a NullPointerException naming it. The binding only holds
 * references; it sets no text, listener or adapter on any view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomTeacherExamManagementItemBinding implements ViewBinding {
  /**
   * getRoot exposes this field. It is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike most fields here, alertIcon and btnCorrection have no teacherExamManagement prefix.
   * They are matched by R.id.alert_icon and R.id.btn_correction.
   */
  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ButtonLm btnCorrection;

  /**
   * The front_ly ids match those looked up by the exam holdings item binding. The search is
   * limited to this binding's own root, so the two never mix.
   */
  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final FrameLayout frontLy3;

  @NonNull
  public final TextViewLm teacherExamManagementCountFalseQuestion;

  /**
   * The binding keeps only the reference to this ExpandableRecycler. It sets up no adapter or
   * layout manager for it.
   */
  @NonNull
  public final ExpandableRecycler teacherExamManagementDetailsRecycler;

  @NonNull
  public final TextViewLm teacherExamManagementItemContentQuestion;

  @NonNull
  public final TextViewLm teacherExamManagementItemContentUnanswered;

  @NonNull
  public final TextViewLm teacherExamManagementItemCountTrueQuestion;

  @NonNull
  public final MaterialDivider teacherExamManagementItemDividerTop;

  @NonNull
  public final TextViewLm teacherExamManagementItemEnd;

  @NonNull
  public final TextViewLm teacherExamManagementItemExamStart;

  @NonNull
  public final ConstraintLayout teacherExamManagementItemMiddle;

  @NonNull
  public final TextViewLm teacherExamManagementItemNotChecked;

  @NonNull
  public final TextViewLm teacherExamManagementItemRank;

  @NonNull
  public final TextViewLm teacherExamManagementItemScore;

  @NonNull
  public final TextViewLm teacherExamManagementItemStatus;

  @NonNull
  public final TextViewLm teacherExamManagementItemTitle;

  @NonNull
  public final LinearLayout teacherExamManagementItemTop;

  /**
   * The constructor is private, so instances exist only through bind, which passes twenty children
   * already checked to be non-null.
   */
  private CustomTeacherExamManagementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull ButtonLm btnCorrection,
      @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy2,
      @NonNull FrameLayout frontLy3,
      @NonNull TextViewLm teacherExamManagementCountFalseQuestion,
      @NonNull ExpandableRecycler teacherExamManagementDetailsRecycler,
      @NonNull TextViewLm teacherExamManagementItemContentQuestion,
      @NonNull TextViewLm teacherExamManagementItemContentUnanswered,
      @NonNull TextViewLm teacherExamManagementItemCountTrueQuestion,
      @NonNull MaterialDivider teacherExamManagementItemDividerTop,
      @NonNull TextViewLm teacherExamManagementItemEnd,
      @NonNull TextViewLm teacherExamManagementItemExamStart,
      @NonNull ConstraintLayout teacherExamManagementItemMiddle,
      @NonNull TextViewLm teacherExamManagementItemNotChecked,
      @NonNull TextViewLm teacherExamManagementItemRank,
      @NonNull TextViewLm teacherExamManagementItemScore,
      @NonNull TextViewLm teacherExamManagementItemStatus,
      @NonNull TextViewLm teacherExamManagementItemTitle,
      @NonNull LinearLayout teacherExamManagementItemTop) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.btnCorrection = btnCorrection;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
    this.frontLy3 = frontLy3;
    this.teacherExamManagementCountFalseQuestion = teacherExamManagementCountFalseQuestion;
    this.teacherExamManagementDetailsRecycler = teacherExamManagementDetailsRecycler;
    this.teacherExamManagementItemContentQuestion = teacherExamManagementItemContentQuestion;
    this.teacherExamManagementItemContentUnanswered = teacherExamManagementItemContentUnanswered;
    this.teacherExamManagementItemCountTrueQuestion = teacherExamManagementItemCountTrueQuestion;
    this.teacherExamManagementItemDividerTop = teacherExamManagementItemDividerTop;
    this.teacherExamManagementItemEnd = teacherExamManagementItemEnd;
    this.teacherExamManagementItemExamStart = teacherExamManagementItemExamStart;
    this.teacherExamManagementItemMiddle = teacherExamManagementItemMiddle;
    this.teacherExamManagementItemNotChecked = teacherExamManagementItemNotChecked;
    this.teacherExamManagementItemRank = teacherExamManagementItemRank;
    this.teacherExamManagementItemScore = teacherExamManagementItemScore;
    this.teacherExamManagementItemStatus = teacherExamManagementItemStatus;
    this.teacherExamManagementItemTitle = teacherExamManagementItemTitle;
    this.teacherExamManagementItemTop = teacherExamManagementItemTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeacherExamManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no params and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherExamManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. The parent only helps the inflater build layout params, and
    // attachment is left to the step below.
    View root = inflater.inflate(R.layout.custom_teacher_exam_management_item, parent, false);
    // When attachToParent is true, parent must not be null. The root becomes the parent's last
    // child before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on a fresh or reused tree of this layout. Each lookup searches under rootView by
   * id, and a null result breaks out to the error path without running the remaining lookups.
   */
  @NonNull
  public static CustomTeacherExamManagementItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned just before each lookup, so after a break it holds the one that failed. If
    // several views are missing, only the first in this order is reported.
    missingId: {
      // For example, if alert_icon is present but btn_correction is missing, id becomes
      // R.id.btn_correction, the lookup returns null, and the break leaves id at that value for
      // the message.
      id = R.id.alert_icon;
      // The result is assigned to the declared type. A view with this id but a different class
      // fails with ClassCastException instead of a null.
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.btn_correction;
      ButtonLm btnCorrection = ViewBindings.findChildViewById(rootView, id);
      if (btnCorrection == null) {
        break missingId;
      }

      id = R.id.front_ly1;
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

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

      id = R.id.teacher_exam_management_count_false_question;
      TextViewLm teacherExamManagementCountFalseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementCountFalseQuestion == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_details_recycler;
      // The lookup also succeeds for a subclass of ExpandableRecycler, because the check is an
      // assignment to this type.
      ExpandableRecycler teacherExamManagementDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_content_question;
      TextViewLm teacherExamManagementItemContentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemContentQuestion == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_content_unanswered;
      TextViewLm teacherExamManagementItemContentUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemContentUnanswered == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_count_true_question;
      TextViewLm teacherExamManagementItemCountTrueQuestion = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemCountTrueQuestion == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_divider_top;
      MaterialDivider teacherExamManagementItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemDividerTop == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_end;
      TextViewLm teacherExamManagementItemEnd = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemEnd == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_exam_start;
      TextViewLm teacherExamManagementItemExamStart = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemExamStart == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_middle;
      ConstraintLayout teacherExamManagementItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemMiddle == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_not_checked;
      TextViewLm teacherExamManagementItemNotChecked = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemNotChecked == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_rank;
      TextViewLm teacherExamManagementItemRank = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemRank == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_score;
      TextViewLm teacherExamManagementItemScore = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemScore == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_status;
      TextViewLm teacherExamManagementItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemStatus == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_title;
      TextViewLm teacherExamManagementItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemTitle == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_top;
      LinearLayout teacherExamManagementItemTop = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemTop == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups succeed. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new CustomTeacherExamManagementItemBinding((ConstraintLayout) rootView, alertIcon,
          btnCorrection, frontLy1, frontLy2, frontLy3, teacherExamManagementCountFalseQuestion,
          teacherExamManagementDetailsRecycler, teacherExamManagementItemContentQuestion,
          teacherExamManagementItemContentUnanswered, teacherExamManagementItemCountTrueQuestion,
          teacherExamManagementItemDividerTop, teacherExamManagementItemEnd,
          teacherExamManagementItemExamStart, teacherExamManagementItemMiddle,
          teacherExamManagementItemNotChecked, teacherExamManagementItemRank,
          teacherExamManagementItemScore, teacherExamManagementItemStatus, teacherExamManagementItemTitle,
          teacherExamManagementItemTop);
    }
    // This is reached only by a break. getResourceName turns the integer id into its resource
    // name, ending in id/ and the entry name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by a null return, so no partly bound object
    // reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
