/*
 * Ties the views of the bottom_sheet_exam_management_details layout to typed final fields, so
 * callers reach them without doing their own lookups. Callers can inflate the layout, optionally
 * adding it to a parent, or they can pass an already inflated root to bind. Both paths end in
 * bind. It looks up sixteen child views in a fixed order and builds the instance only when every
 * one is found. A missing view stops the lookups at that id and raises a NullPointerException
 * naming its resource, so a returned binding never holds a null field. The layout root must be a
 * ConstraintLayout, because bind casts it.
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
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetExamManagementDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Declared as ExpandableRecycler, so a view with id list of any other class fails in bind with a
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ExpandableRecycler list;

  @NonNull
  public final TextViewLm listCount;

  @NonNull
  public final TextViewLm listGrade;

  @NonNull
  public final TextViewLm listTitle;

  @NonNull
  public final TextViewLm opCorrect;

  @NonNull
  public final TextViewLm opGrade;

  @NonNull
  public final TextViewLm opPercent;

  @NonNull
  public final TextViewLm opQuestionCount;

  @NonNull
  public final TextViewLm opRank;

  @NonNull
  public final TextViewLm opTotalGrade;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final TextViewLm sumCount;

  @NonNull
  public final TextViewLm sumGrade;

  @NonNull
  public final TextViewLm sumTitle;

  @NonNull
  public final TextViewLm title;

  private BottomSheetExamManagementDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsLayout, @NonNull ExpandableRecycler list,
      @NonNull TextViewLm listCount, @NonNull TextViewLm listGrade, @NonNull TextViewLm listTitle,
      @NonNull TextViewLm opCorrect, @NonNull TextViewLm opGrade, @NonNull TextViewLm opPercent,
      @NonNull TextViewLm opQuestionCount, @NonNull TextViewLm opRank,
      @NonNull TextViewLm opTotalGrade, @NonNull LinearLayout operationLayout,
      @NonNull TextViewLm sumCount, @NonNull TextViewLm sumGrade, @NonNull TextViewLm sumTitle,
      @NonNull TextViewLm title) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.list = list;
    this.listCount = listCount;
    this.listGrade = listGrade;
    this.listTitle = listTitle;
    this.opCorrect = opCorrect;
    this.opGrade = opGrade;
    this.opPercent = opPercent;
    this.opQuestionCount = opQuestionCount;
    this.opRank = opRank;
    this.opTotalGrade = opTotalGrade;
    this.operationLayout = operationLayout;
    this.sumCount = sumCount;
    this.sumGrade = sumGrade;
    this.sumTitle = sumTitle;
    this.title = title;
  }

  /**
   * The covariant return type gives callers the ConstraintLayout directly, with no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static BottomSheetExamManagementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout params from it even when
   * attachToParent is false.
   */
  @NonNull
  public static BottomSheetExamManagementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself, not the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_exam_management_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required id and returns a binding only once all
   * sixteen lookups are non-null.
   */
  @NonNull
  public static BottomSheetExamManagementDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at any break it holds the id just found missing;
      // e.g. if details_layout exists but list does not, id equals R.id.list when the block is
      // left.
      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.list;
      ExpandableRecycler list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_count;
      TextViewLm listCount = ViewBindings.findChildViewById(rootView, id);
      if (listCount == null) {
        break missingId;
      }

      id = R.id.list_grade;
      TextViewLm listGrade = ViewBindings.findChildViewById(rootView, id);
      if (listGrade == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextViewLm listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.op_correct;
      TextViewLm opCorrect = ViewBindings.findChildViewById(rootView, id);
      if (opCorrect == null) {
        break missingId;
      }

      id = R.id.op_grade;
      TextViewLm opGrade = ViewBindings.findChildViewById(rootView, id);
      if (opGrade == null) {
        break missingId;
      }

      id = R.id.op_percent;
      TextViewLm opPercent = ViewBindings.findChildViewById(rootView, id);
      if (opPercent == null) {
        break missingId;
      }

      id = R.id.op_question_count;
      TextViewLm opQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (opQuestionCount == null) {
        break missingId;
      }

      id = R.id.op_rank;
      TextViewLm opRank = ViewBindings.findChildViewById(rootView, id);
      if (opRank == null) {
        break missingId;
      }

      id = R.id.op_total_grade;
      TextViewLm opTotalGrade = ViewBindings.findChildViewById(rootView, id);
      if (opTotalGrade == null) {
        break missingId;
      }

      id = R.id.operation_layout;
      LinearLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.sum_count;
      TextViewLm sumCount = ViewBindings.findChildViewById(rootView, id);
      if (sumCount == null) {
        break missingId;
      }

      id = R.id.sum_grade;
      TextViewLm sumGrade = ViewBindings.findChildViewById(rootView, id);
      if (sumGrade == null) {
        break missingId;
      }

      id = R.id.sum_title;
      TextViewLm sumTitle = ViewBindings.findChildViewById(rootView, id);
      if (sumTitle == null) {
        break missingId;
      }

      // title is checked last, so when several views are missing the message names only the
      // earliest one in this order.
      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new BottomSheetExamManagementDetailsBinding((ConstraintLayout) rootView, detailsLayout,
          list, listCount, listGrade, listTitle, opCorrect, opGrade, opPercent, opQuestionCount,
          opRank, opTotalGrade, operationLayout, sumCount, sumGrade, sumTitle, title);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form, such as package:id/list, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
