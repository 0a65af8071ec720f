/*
 * Binds the shimmer_teacher_class_list_item layout to a ConstraintLayout root and four children: a
 * FrameLayout, two LinearLayouts and a title held as plain View. inflate yields the view tree, and
 * bind turns it into a binding only if every child id resolves; otherwise it throws a
 * NullPointerException naming the first missing one.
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

import com.prilero.app.R;

public final class ShimmerTeacherClassListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout teacherClassListItemIconLayout;

  @NonNull
  public final LinearLayout teacherClassListItemInfoLayout;

  /**
   * Held as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View teacherClassListItemTitle;

  @NonNull
  public final LinearLayout teacherClassListItemTopLayout;

  /**
   * Private; bind is its only caller and passes the references in the same order as the fields.
   */
  private ShimmerTeacherClassListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout teacherClassListItemIconLayout,
      @NonNull LinearLayout teacherClassListItemInfoLayout, @NonNull View teacherClassListItemTitle,
      @NonNull LinearLayout teacherClassListItemTopLayout) {
    this.rootView = rootView;
    this.teacherClassListItemIconLayout = teacherClassListItemIconLayout;
    this.teacherClassListItemInfoLayout = teacherClassListItemInfoLayout;
    this.teacherClassListItemTitle = teacherClassListItemTitle;
    this.teacherClassListItemTopLayout = teacherClassListItemTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTeacherClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherClassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root itself for bind. The later addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_teacher_class_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherClassListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, with the icon layout present
      // but both teacher_class_list_item_info_layout and teacher_class_list_item_title missing,
      // only the info layout id appears in the message.
      id = R.id.teacher_class_list_item_icon_layout;
      FrameLayout teacherClassListItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemIconLayout == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_info_layout;
      LinearLayout teacherClassListItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_title;
      View teacherClassListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemTitle == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_top_layout;
      LinearLayout teacherClassListItemTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemTopLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; other root types throw
      // ClassCastException.
      return new ShimmerTeacherClassListItemBinding((ConstraintLayout) rootView,
          teacherClassListItemIconLayout, teacherClassListItemInfoLayout, teacherClassListItemTitle,
          teacherClassListItemTopLayout);
    }
    // Reached only through a break, when id holds the failing lookup; the message carries the
    // package:id/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
