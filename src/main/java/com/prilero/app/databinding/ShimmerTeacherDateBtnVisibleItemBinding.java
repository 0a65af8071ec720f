/*
 * Binds the shimmer_teacher_date_btn_visible_item layout, exposing its LinearLayout root and one
 * MaterialDivider child. inflate builds the tree and hands it to bind, which resolves the divider
 * by id and throws a NullPointerException naming that id if it is absent.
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

public final class ShimmerTeacherDateBtnVisibleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider teacherDateItemDivider;

  private ShimmerTeacherDateBtnVisibleItemBinding(@NonNull LinearLayout rootView,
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
  public static ShimmerTeacherDateBtnVisibleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherDateBtnVisibleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the item itself; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_teacher_date_btn_visible_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherDateBtnVisibleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The labelled block keeps a single error path here even though there is only one child.
    missingId: {
      // This is the only lookup, so a failure here always reports teacher_date_item_divider.
      id = R.id.teacher_date_item_divider;
      MaterialDivider teacherDateItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (teacherDateItemDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShimmerTeacherDateBtnVisibleItemBinding((LinearLayout) rootView,
          teacherDateItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
