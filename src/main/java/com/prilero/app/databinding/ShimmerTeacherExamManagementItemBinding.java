/*
 * Holds typed references to eight children of an inflated layout whose root is a ConstraintLayout.
 * inflate builds the view tree and passes its root to bind. bind looks each child up by id in a
 * fixed order and constructs the instance only when all eight are found. After construction
 * nothing is looked up again; getRoot and the public final fields just return what bind stored.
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

public final class ShimmerTeacherExamManagementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final MaterialDivider onlineTrainingClassItemDividerTop;

  @NonNull
  public final LinearLayout teacherExamManagementItemCountTrueQuestion;

  /**
   * Typed as plain View, so code that needs a specific widget must cast it.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final LinearLayout viewFirstLay;

  @NonNull
  public final LinearLayout viewFourthLay;

  @NonNull
  public final LinearLayout viewSecondLay;

  @NonNull
  public final LinearLayout viewThirdLay;

  /**
   * Private, so every instance comes through bind, which guarantees that all fields are non-null.
   */
  private ShimmerTeacherExamManagementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull MaterialDivider onlineTrainingClassItemDividerTop,
      @NonNull LinearLayout teacherExamManagementItemCountTrueQuestion, @NonNull View view2,
      @NonNull LinearLayout viewFirstLay, @NonNull LinearLayout viewFourthLay,
      @NonNull LinearLayout viewSecondLay, @NonNull LinearLayout viewThirdLay) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.onlineTrainingClassItemDividerTop = onlineTrainingClassItemDividerTop;
    this.teacherExamManagementItemCountTrueQuestion = teacherExamManagementItemCountTrueQuestion;
    this.view2 = view2;
    this.viewFirstLay = viewFirstLay;
    this.viewFourthLay = viewFourthLay;
    this.viewSecondLay = viewSecondLay;
    this.viewThirdLay = viewThirdLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTeacherExamManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherExamManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true the root is added by addView below,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.shimmer_teacher_exam_management_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherExamManagementItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several children are missing the error names the
      // first one in this sequence. For example, if view2 and view_third_lay are both absent, id
      // is left at R.id.view2.
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_divider_top;
      MaterialDivider onlineTrainingClassItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemDividerTop == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_item_count_true_question;
      LinearLayout teacherExamManagementItemCountTrueQuestion = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementItemCountTrueQuestion == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_first_lay;
      LinearLayout viewFirstLay = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstLay == null) {
        break missingId;
      }

      id = R.id.view_fourth_lay;
      LinearLayout viewFourthLay = ViewBindings.findChildViewById(rootView, id);
      if (viewFourthLay == null) {
        break missingId;
      }

      id = R.id.view_second_lay;
      LinearLayout viewSecondLay = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondLay == null) {
        break missingId;
      }

      id = R.id.view_third_lay;
      LinearLayout viewThirdLay = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdLay == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast fails with ClassCastException
      // if the view passed in is not a ConstraintLayout.
      return new ShimmerTeacherExamManagementItemBinding((ConstraintLayout) rootView, frameLayout2,
          onlineTrainingClassItemDividerTop, teacherExamManagementItemCountTrueQuestion, view2,
          viewFirstLay, viewFourthLay, viewSecondLay, viewThirdLay);
    }
    // id still holds the resource id whose lookup returned null, and getResourceName turns it into
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
