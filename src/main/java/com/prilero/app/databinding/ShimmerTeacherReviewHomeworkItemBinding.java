/*
 * Holds typed references to four children of an inflated layout whose root is a LinearLayout: a
 * ShapeableImageView, a view typed only as View, and two FrameLayouts. inflate inflates the layout
 * and hands the root to bind. bind looks up each child by id and constructs the instance only when
 * all four are present.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;

public final class ShimmerTeacherReviewHomeworkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView homeworkItemAvatar;

  /**
   * Typed as plain View. It is bound from the same id, homework_item_deadline_date, as the field
   * of that name in ShimmerTeacherHomeworkItemBinding.
   */
  @NonNull
  public final View homeworkItemDeadlineDate;

  @NonNull
  public final FrameLayout view5;

  @NonNull
  public final FrameLayout view6;

  private ShimmerTeacherReviewHomeworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView homeworkItemAvatar, @NonNull View homeworkItemDeadlineDate,
      @NonNull FrameLayout view5, @NonNull FrameLayout view6) {
    this.rootView = rootView;
    this.homeworkItemAvatar = homeworkItemAvatar;
    this.homeworkItemDeadlineDate = homeworkItemDeadlineDate;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTeacherReviewHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherReviewHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent supplies only layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_teacher_review_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherReviewHomeworkItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. For example, with the avatar
      // present but view6 missing, three lookups succeed and id is R.id.view6 when the block is
      // left.
      id = R.id.homework_item_avatar;
      ShapeableImageView homeworkItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemAvatar == null) {
        break missingId;
      }

      id = R.id.homework_item_deadline_date;
      View homeworkItemDeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemDeadlineDate == null) {
        break missingId;
      }

      id = R.id.view5;
      FrameLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      FrameLayout view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ShimmerTeacherReviewHomeworkItemBinding((LinearLayout) rootView, homeworkItemAvatar,
          homeworkItemDeadlineDate, view5, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
