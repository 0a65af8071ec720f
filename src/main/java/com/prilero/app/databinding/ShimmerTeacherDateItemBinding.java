/*
 * Wraps one inflated layout whose root is a LinearLayout and keeps a typed reference to its
 * divider child. Callers get an instance in one of two ways: inflate builds the view tree and
 * hands its root to bind, or bind is called directly on a view that is already inflated. bind
 * resolves the divider once, and afterwards the instance only returns the references it stored.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;

public final class ShimmerTeacherDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider teacherDateItemDivider;

  private ShimmerTeacherDateItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider teacherDateItemDivider) {
    this.rootView = rootView;
    this.teacherDateItemDivider = teacherDateItemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTeacherDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_teacher_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherDateItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.teacher_date_item_divider;
      MaterialDivider teacherDateItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ShimmerTeacherDateItemBinding((LinearLayout) rootView, teacherDateItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
