/*
 * Gives typed access to the course details file item layout. Its root is a ConstraintLayout
 * holding three required children: an ImageView, a plain View and a nested ConstraintLayout.
 * inflate creates the tree, and bind resolves the children by id. If a child is missing, bind
 * throws a NullPointerException with the resource name of the first missing id instead of
 * returning a partly filled object.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

/**
  * Use the static factory methods to create instances of this class.
  */
public final class ShimmerCourseDetailsFileItemBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseDetailsFileItemArrowIcon;

  @NonNull
  public final View courseDetailsFileItemRow;

  @NonNull
  public final ConstraintLayout courseDetailsFileShortItemLayout;

  /**
   * Only bind reaches this, after all three lookups have succeeded.
   */
  private ShimmerCourseDetailsFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseDetailsFileItemArrowIcon, @NonNull View courseDetailsFileItemRow,
      @NonNull ConstraintLayout courseDetailsFileShortItemLayout) {
    this.rootView = rootView;
    this.courseDetailsFileItemArrowIcon = courseDetailsFileItemArrowIcon;
    this.courseDetailsFileItemRow = courseDetailsFileItemRow;
    this.courseDetailsFileShortItemLayout = courseDetailsFileShortItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCourseDetailsFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCourseDetailsFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_course_details_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCourseDetailsFileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run arrow icon, row, then short item layout. id always holds the one being searched,
    // so the message after the block names the view where the sequence stopped.
    missingId: {
      id = R.id.course_details_file_item_arrow_icon;
      ImageView courseDetailsFileItemArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFileItemArrowIcon == null) {
        break missingId;
      }

      id = R.id.course_details_file_item_row;
      View courseDetailsFileItemRow = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFileItemRow == null) {
        break missingId;
      }

      id = R.id.course_details_file_short_item_layout;
      ConstraintLayout courseDetailsFileShortItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFileShortItemLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ShimmerCourseDetailsFileItemBinding((ConstraintLayout) rootView,
          courseDetailsFileItemArrowIcon, courseDetailsFileItemRow, courseDetailsFileShortItemLayout);
    }
    // Reached only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
