/*
 * Holds the root ConstraintLayout of R.layout.shimmer_student_online_exam_item and five named
 * descendants, one of them a MaterialDivider from the Material Components library. Data flows one
 * way: inflate builds the tree, bind looks up and checks each child, and the private constructor
 * stores the results in final fields that getRoot and callers read. There are no setters, so each
 * newly inflated view tree needs a new binding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;

public final class ShimmerStudentOnlineExamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final MaterialDivider onlineTrainingClassItemDividerTop;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ShimmerStudentOnlineExamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2,
      @NonNull MaterialDivider onlineTrainingClassItemDividerTop, @NonNull View view,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.onlineTrainingClassItemDividerTop = onlineTrainingClassItemDividerTop;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentOnlineExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentOnlineExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_student_online_exam_item, parent, false);
    // When attaching, addView places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentOnlineExamItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // The MaterialDivider lookup is typed, so a view with this ID of another class fails with
      // ClassCastException at the assignment rather than reaching the missing-view path.
      id = R.id.online_training_class_item_divider_top;
      MaterialDivider onlineTrainingClassItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemDividerTop == null) {
        break missingId;
      }

      // view, view2 and view3 are plain View lookups, so any view class with these IDs is
      // accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This line is reached only when all five lookups return non-null. The constructor relies on
      // that, since every parameter is @NonNull and none is checked again.
      return new ShimmerStudentOnlineExamItemBinding((ConstraintLayout) rootView, frameLayout2,
          onlineTrainingClassItemDividerTop, view, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
