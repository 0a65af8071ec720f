/*
 * Holds typed references to seven children of an inflated layout whose root is a ConstraintLayout.
 * inflate inflates the layout and passes its root to bind, which resolves each child by id one
 * after another and builds the instance only if all seven exist. It binds the same ids as
 * ShimmerTeacherExamManagementItemBinding except teacher_exam_management_item_count_true_question.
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

public final class ShimmerTeacherOnlineExamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final MaterialDivider onlineTrainingClassItemDividerTop;

  /**
   * Typed as plain View; callers cast it if they need a specific widget.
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
   * Reachable only from bind, which passes non-null views for every parameter.
   */
  private ShimmerTeacherOnlineExamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull MaterialDivider onlineTrainingClassItemDividerTop,
      @NonNull View view2, @NonNull LinearLayout viewFirstLay,
      @NonNull LinearLayout viewFourthLay, @NonNull LinearLayout viewSecondLay,
      @NonNull LinearLayout viewThirdLay) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.onlineTrainingClassItemDividerTop = onlineTrainingClassItemDividerTop;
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
  public static ShimmerTeacherOnlineExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherOnlineExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is decided only by the check below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.shimmer_teacher_online_exam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherOnlineExamItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Each failed lookup breaks out with id still set, so the exception names the first missing
      // child in this order. For example, a missing frameLayout2 is reported even if later
      // children are also absent.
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

      // The root cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new ShimmerTeacherOnlineExamItemBinding((ConstraintLayout) rootView, frameLayout2,
          onlineTrainingClassItemDividerTop, view2, viewFirstLay, viewFourthLay, viewSecondLay,
          viewThirdLay);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
