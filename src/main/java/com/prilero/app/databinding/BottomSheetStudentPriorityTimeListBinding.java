/*
 * Binds the two children of the bottom_sheet_student_priority_time_list layout, an
 * ExpandableRecycler and a TextViewLm, to typed fields. Both inflate overloads inflate the layout
 * without attaching it to the parent and pass the root to bind. bind finds each child by id and
 * either builds the binding or throws, naming the first missing id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetStudentPriorityTimeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableRecycler priorityTimeList;

  @NonNull
  public final TextViewLm priorityTimeTitle;

  /**
   * Private, so every instance comes from bind and both view fields are non-null.
   */
  private BottomSheetStudentPriorityTimeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableRecycler priorityTimeList, @NonNull TextViewLm priorityTimeTitle) {
    this.rootView = rootView;
    this.priorityTimeList = priorityTimeList;
    this.priorityTimeTitle = priorityTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStudentPriorityTimeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStudentPriorityTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_student_priority_time_list, parent, false);
    // A true attachToParent needs a non-null parent; the single-argument overload avoids this by
    // passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStudentPriorityTimeListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // The list is looked up before the title, so if both are missing, the error names
      // priority_time_list.
      id = R.id.priority_time_list;
      ExpandableRecycler priorityTimeList = ViewBindings.findChildViewById(rootView, id);
      if (priorityTimeList == null) {
        break missingId;
      }

      id = R.id.priority_time_title;
      TextViewLm priorityTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (priorityTimeTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetStudentPriorityTimeListBinding((ConstraintLayout) rootView,
          priorityTimeList, priorityTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
