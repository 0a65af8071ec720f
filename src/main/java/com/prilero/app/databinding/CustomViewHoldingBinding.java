/*
 * Binds the custom_view_holding layout, rooted in a ConstraintLayout, to eighteen required
 * children. These are nine TextViewLm views, three ButtonLm buttons, four LinearLayouts, a nested
 * ConstraintLayout and a MaterialDivider. inflate builds the tree and passes its root to bind,
 * which resolves the children one id at a time in a fixed order and stops at the first absent one.
 * The private constructor runs only when all eighteen are found, so every public field is non-null
 * for the binding's lifetime.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewHoldingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot. It is a different view from
   * the nested teacherExamHoldingsItemMiddle layout, even though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm classCode;

  @NonNull
  public final TextViewLm creator;

  @NonNull
  public final ButtonLm deleteBtn;

  @NonNull
  public final ButtonLm detailsBtn;

  @NonNull
  public final ButtonLm editeBtn;

  @NonNull
  public final TextViewLm endExam;

  @NonNull
  public final TextViewLm examType;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final LinearLayout frontLy3;

  @NonNull
  public final TextViewLm level;

  @NonNull
  public final TextViewLm participantCount;

  @NonNull
  public final TextViewLm startExam;

  @NonNull
  public final MaterialDivider teacherExamHoldingsItemDividerTop;

  @NonNull
  public final ConstraintLayout teacherExamHoldingsItemMiddle;

  @NonNull
  public final LinearLayout teacherExamHoldingsItemTop;

  @NonNull
  public final TextViewLm term;

  @NonNull
  public final TextViewLm userFullName;

  /**
   * Parameters follow the alphabetical order of the field names, which is also the order bind
   * looks them up. Nine share the TextViewLm type and four share LinearLayout, so a swapped
   * argument would compile and silently bind the wrong view.
   */
  private CustomViewHoldingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm classCode, @NonNull TextViewLm creator, @NonNull ButtonLm deleteBtn,
      @NonNull ButtonLm detailsBtn, @NonNull ButtonLm editeBtn, @NonNull TextViewLm endExam,
      @NonNull TextViewLm examType, @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy2,
      @NonNull LinearLayout frontLy3, @NonNull TextViewLm level,
      @NonNull TextViewLm participantCount, @NonNull TextViewLm startExam,
      @NonNull MaterialDivider teacherExamHoldingsItemDividerTop,
      @NonNull ConstraintLayout teacherExamHoldingsItemMiddle,
      @NonNull LinearLayout teacherExamHoldingsItemTop, @NonNull TextViewLm term,
      @NonNull TextViewLm userFullName) {
    this.rootView = rootView;
    this.classCode = classCode;
    this.creator = creator;
    this.deleteBtn = deleteBtn;
    this.detailsBtn = detailsBtn;
    this.editeBtn = editeBtn;
    this.endExam = endExam;
    this.examType = examType;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
    this.frontLy3 = frontLy3;
    this.level = level;
    this.participantCount = participantCount;
    this.startExam = startExam;
    this.teacherExamHoldingsItemDividerTop = teacherExamHoldingsItemDividerTop;
    this.teacherExamHoldingsItemMiddle = teacherExamHoldingsItemMiddle;
    this.teacherExamHoldingsItemTop = teacherExamHoldingsItemTop;
    this.term = term;
    this.userFullName = userFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent without attaching it.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_view_holding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewHoldingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block with id still set to that view's id. The
    // exception therefore names the first missing view in lookup order, even if later ones are
    // missing too.
    missingId: {
      id = R.id.class_code;
      TextViewLm classCode = ViewBindings.findChildViewById(rootView, id);
      if (classCode == null) {
        break missingId;
      }

      id = R.id.creator;
      TextViewLm creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      // The three ButtonLm lookups run back to back. Checking each result before the next lookup
      // means a missing delete button is reported before the details or edit buttons are looked up
      // at all.
      id = R.id.delete_btn;
      ButtonLm deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.details_btn;
      ButtonLm detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.edite_btn;
      ButtonLm editeBtn = ViewBindings.findChildViewById(rootView, id);
      if (editeBtn == null) {
        break missingId;
      }

      id = R.id.end_exam;
      TextViewLm endExam = ViewBindings.findChildViewById(rootView, id);
      if (endExam == null) {
        break missingId;
      }

      id = R.id.exam_type;
      TextViewLm examType = ViewBindings.findChildViewById(rootView, id);
      if (examType == null) {
        break missingId;
      }

      // The three numbered LinearLayouts are looked up separately, and each one must exist on its
      // own for the binding to be built.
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
      LinearLayout frontLy3 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy3 == null) {
        break missingId;
      }

      id = R.id.level;
      TextViewLm level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.participant_count;
      TextViewLm participantCount = ViewBindings.findChildViewById(rootView, id);
      if (participantCount == null) {
        break missingId;
      }

      id = R.id.start_exam;
      TextViewLm startExam = ViewBindings.findChildViewById(rootView, id);
      if (startExam == null) {
        break missingId;
      }

      // The divider is bound like any other child. It is required, so a layout without it fails
      // here just as a missing text view would.
      id = R.id.teacher_exam_holdings_item_divider_top;
      MaterialDivider teacherExamHoldingsItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemDividerTop == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_middle;
      ConstraintLayout teacherExamHoldingsItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemMiddle == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_item_top;
      LinearLayout teacherExamHoldingsItemTop = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsItemTop == null) {
        break missingId;
      }

      id = R.id.term;
      TextViewLm term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.user_full_name;
      TextViewLm userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      // All eighteen children were found, so the cast is the last check. It throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CustomViewHoldingBinding((ConstraintLayout) rootView, classCode, creator,
          deleteBtn, detailsBtn, editeBtn, endExam, examType, frontLy1, frontLy2, frontLy3, level,
          participantCount, startExam, teacherExamHoldingsItemDividerTop,
          teacherExamHoldingsItemMiddle, teacherExamHoldingsItemTop, term, userFullName);
    }
    // getResourceName turns the numeric id into its package:type/entry name. The exception thrown
    // here is a NullPointerException, even though the cause is a view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
