/*
 * Binds the custom_course_details_file_item layout: a ConstraintLayout root with nine required
 * children, among them a nested ConstraintLayout, two LinearLayouts, several TextViewLm labels, an
 * arrow ImageView and a FileDownloadViewerCustom. Callers get an instance either from an inflate
 * overload, which inflates detached, attaches only on request and then calls bind, or from bind
 * directly on an existing root. bind checks all nine ids in order and throws a
 * NullPointerException naming the first missing one, so the constructor only ever receives
 * non-null views.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomCourseDetailsFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseDetailsFileItemArrowIcon;

  @NonNull
  public final TextViewLm courseDetailsFileItemLen;

  @NonNull
  public final TextViewLm courseDetailsFileItemRow;

  @NonNull
  public final TextViewLm courseDetailsFileItemSize;

  @NonNull
  public final FileDownloadViewerCustom courseDetailsFileItemView;

  @NonNull
  public final ConstraintLayout courseDetailsFileShortItemLayout;

  @NonNull
  public final TextViewLm courseDetailsFilesDescription;

  @NonNull
  public final LinearLayout courseDetailsFilesDescriptionLayout;

  @NonNull
  public final LinearLayout courseDetailsFilesLongItemLayout;

  /**
   * The constructor is private, so every instance comes through bind after all nine lookups have
   * succeeded. The argument order must match the call in bind, because several parameters share a
   * type and a swap would still compile.
   */
  private CustomCourseDetailsFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseDetailsFileItemArrowIcon,
      @NonNull TextViewLm courseDetailsFileItemLen,
      @NonNull TextViewLm courseDetailsFileItemRow,
      @NonNull TextViewLm courseDetailsFileItemSize,
      @NonNull FileDownloadViewerCustom courseDetailsFileItemView,
      @NonNull ConstraintLayout courseDetailsFileShortItemLayout,
      @NonNull TextViewLm courseDetailsFilesDescription,
      @NonNull LinearLayout courseDetailsFilesDescriptionLayout,
      @NonNull LinearLayout courseDetailsFilesLongItemLayout) {
    this.rootView = rootView;
    this.courseDetailsFileItemArrowIcon = courseDetailsFileItemArrowIcon;
    this.courseDetailsFileItemLen = courseDetailsFileItemLen;
    this.courseDetailsFileItemRow = courseDetailsFileItemRow;
    this.courseDetailsFileItemSize = courseDetailsFileItemSize;
    this.courseDetailsFileItemView = courseDetailsFileItemView;
    this.courseDetailsFileShortItemLayout = courseDetailsFileShortItemLayout;
    this.courseDetailsFilesDescription = courseDetailsFilesDescription;
    this.courseDetailsFilesDescriptionLayout = courseDetailsFilesDescriptionLayout;
    this.courseDetailsFilesLongItemLayout = courseDetailsFilesLongItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for inflating with no parent and no attaching, so the root gets no
   * parent-specific layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static CustomCourseDetailsFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; when attachToParent is true, the root is added afterwards
   * with addView, which requires parent to be non-null.
   */
  @NonNull
  public static CustomCourseDetailsFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_course_details_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCourseDetailsFileItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // Worked case: if course_details_file_item_size is absent, the arrow icon, len and row lookups
    // succeed. The fourth check then breaks with id equal to R.id.course_details_file_item_size,
    // and the exception text ends with that resource name; the five later ids are never looked up.
    missingId: {
      id = R.id.course_details_file_item_arrow_icon;
      ImageView courseDetailsFileItemArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFileItemArrowIcon == null) {
        break missingId;
      }

      id = R.id.course_details_file_item_len;
      TextViewLm courseDetailsFileItemLen = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFileItemLen == null) {
        break missingId;
      }

      id = R.id.course_details_file_item_row;
      TextViewLm courseDetailsFileItemRow = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFileItemRow == null) {
        break missingId;
      }

      id = R.id.course_details_file_item_size;
      TextViewLm courseDetailsFileItemSize = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFileItemSize == null) {
        break missingId;
      }

      id = R.id.course_details_file_item_view;
      FileDownloadViewerCustom courseDetailsFileItemView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFileItemView == null) {
        break missingId;
      }

      // Both the short item layout and, further down, the long item layout are required, so the
      // layout must contain both for bind to succeed.
      id = R.id.course_details_file_short_item_layout;
      ConstraintLayout courseDetailsFileShortItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFileShortItemLayout == null) {
        break missingId;
      }

      id = R.id.course_details_files_description;
      TextViewLm courseDetailsFilesDescription = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFilesDescription == null) {
        break missingId;
      }

      id = R.id.course_details_files_description_layout;
      LinearLayout courseDetailsFilesDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFilesDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.course_details_files_long_item_layout;
      LinearLayout courseDetailsFilesLongItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsFilesLongItemLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout has a ConstraintLayout at its top; otherwise this fails
      // with a ClassCastException after every child was found.
      return new CustomCourseDetailsFileItemBinding((ConstraintLayout) rootView,
          courseDetailsFileItemArrowIcon, courseDetailsFileItemLen, courseDetailsFileItemRow,
          courseDetailsFileItemSize, courseDetailsFileItemView, courseDetailsFileShortItemLayout,
          courseDetailsFilesDescription, courseDetailsFilesDescriptionLayout,
          courseDetailsFilesLongItemLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view. This line runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
