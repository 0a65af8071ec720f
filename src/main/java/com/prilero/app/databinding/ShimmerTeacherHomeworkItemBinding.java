/*
 * Holds typed references to five children of an inflated layout whose root is a LinearLayout. An
 * instance comes either from inflate, which inflates the layout and passes its root to bind, or
 * from bind called on an existing view. bind finds each child by id in turn and throws if any is
 * missing, so a returned instance always has every field set.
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

import com.prilero.app.R;

public final class ShimmerTeacherHomeworkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gridLayout;

  /**
   * homeworkItemDeadlineDate and homeworkItemShowDescription are typed as plain View and need a
   * cast for anything widget-specific.
   */
  @NonNull
  public final View homeworkItemDeadlineDate;

  @NonNull
  public final View homeworkItemShowDescription;

  @NonNull
  public final LinearLayout homeworkItemStatusLayout;

  @NonNull
  public final FrameLayout view5;

  private ShimmerTeacherHomeworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridLayout, @NonNull View homeworkItemDeadlineDate,
      @NonNull View homeworkItemShowDescription, @NonNull LinearLayout homeworkItemStatusLayout,
      @NonNull FrameLayout view5) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.homeworkItemDeadlineDate = homeworkItemDeadlineDate;
    this.homeworkItemShowDescription = homeworkItemShowDescription;
    this.homeworkItemStatusLayout = homeworkItemStatusLayout;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTeacherHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens in the addView call below.
    // So attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.shimmer_teacher_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherHomeworkItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Order matters only for the error: the first id in this sequence that cannot be found is
      // the one reported. For example, if only view5 is absent, the four earlier lookups succeed
      // and the message names view5.
      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.homework_item_deadline_date;
      View homeworkItemDeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemDeadlineDate == null) {
        break missingId;
      }

      id = R.id.homework_item_show_description;
      View homeworkItemShowDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemShowDescription == null) {
        break missingId;
      }

      id = R.id.homework_item_status_layout;
      LinearLayout homeworkItemStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemStatusLayout == null) {
        break missingId;
      }

      id = R.id.view5;
      FrameLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type and throws ClassCastException
      // otherwise.
      return new ShimmerTeacherHomeworkItemBinding((LinearLayout) rootView, gridLayout,
          homeworkItemDeadlineDate, homeworkItemShowDescription, homeworkItemStatusLayout, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
