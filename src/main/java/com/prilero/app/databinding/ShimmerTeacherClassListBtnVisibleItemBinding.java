/*
 * Binds the shimmer_teacher_class_list_btn_visible_item layout to a ConstraintLayout root with
 * five children: two held as plain View, one as a FrameLayout and two as LinearLayouts. It carries
 * the same four children as ShimmerTeacherClassListItemBinding plus
 * teacherClassListItemCreateChanel. Both inflate overloads route through bind, which resolves the
 * children in field order and throws a NullPointerException naming the first absent id.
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

public final class ShimmerTeacherClassListBtnVisibleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one child not present in ShimmerTeacherClassListItemBinding. It is held as plain View, so
   * only View methods are available without a cast.
   */
  @NonNull
  public final View teacherClassListItemCreateChanel;

  @NonNull
  public final FrameLayout teacherClassListItemIconLayout;

  @NonNull
  public final LinearLayout teacherClassListItemInfoLayout;

  @NonNull
  public final View teacherClassListItemTitle;

  @NonNull
  public final LinearLayout teacherClassListItemTopLayout;

  /**
   * Private; instances come only from bind, after every child reference has been found.
   */
  private ShimmerTeacherClassListBtnVisibleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View teacherClassListItemCreateChanel,
      @NonNull FrameLayout teacherClassListItemIconLayout,
      @NonNull LinearLayout teacherClassListItemInfoLayout, @NonNull View teacherClassListItemTitle,
      @NonNull LinearLayout teacherClassListItemTopLayout) {
    this.rootView = rootView;
    this.teacherClassListItemCreateChanel = teacherClassListItemCreateChanel;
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

  /**
   * Convenience form with no parent: the root is inflated without a container to generate layout
   * params from, and it is not attached anywhere.
   */
  @NonNull
  public static ShimmerTeacherClassListBtnVisibleItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherClassListBtnVisibleItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's top view. Adding it to
    // parent is a separate step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_teacher_class_list_btn_visible_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherClassListBtnVisibleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // teacher_class_list_item_create_chanel is checked first, so if it is missing the error
      // names it even when later children are also absent.
      id = R.id.teacher_class_list_item_create_chanel;
      View teacherClassListItemCreateChanel = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemCreateChanel == null) {
        break missingId;
      }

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

      // Reached only when all five lookups return non-null; the cast then needs a ConstraintLayout
      // root or it throws ClassCastException.
      return new ShimmerTeacherClassListBtnVisibleItemBinding((ConstraintLayout) rootView,
          teacherClassListItemCreateChanel, teacherClassListItemIconLayout,
          teacherClassListItemInfoLayout, teacherClassListItemTitle, teacherClassListItemTopLayout);
    }
    // id keeps the value from the lookup that broke out; getResourceName renders it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
