/*
 * Wraps one inflated custom_session_content_item layout and holds typed references to its arrow
 * image, the text views for title, code, course, class type, department, teacher and time, and the
 * two linear layouts that group them. Callers get an instance in one of two ways: from inflate,
 * which builds the view tree and hands it to bind, or from bind directly on a tree inflated
 * elsewhere. bind looks up all ten child views once and stops at the first one that is missing. As
 * a result, every public field of a returned binding is non-null and can be used without further
 * view searches.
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
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomSessionContentItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind; getRoot returns it so callers
   * can place the whole item in a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classCodeItemArrow;

  @NonNull
  public final TextViewLm sessionItemClassType;

  @NonNull
  public final TextViewLm sessionItemCode;

  @NonNull
  public final TextViewLm sessionItemCourse;

  @NonNull
  public final TextViewLm sessionItemDepartment;

  @NonNull
  public final LinearLayout sessionItemLayout;

  @NonNull
  public final TextViewLm sessionItemTeacher;

  @NonNull
  public final TextViewLm sessionItemTime;

  @NonNull
  public final TextViewLm sessionItemTitle;

  @NonNull
  public final LinearLayout sessionItemTitleLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CustomSessionContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classCodeItemArrow, @NonNull TextViewLm sessionItemClassType,
      @NonNull TextViewLm sessionItemCode, @NonNull TextViewLm sessionItemCourse,
      @NonNull TextViewLm sessionItemDepartment, @NonNull LinearLayout sessionItemLayout,
      @NonNull TextViewLm sessionItemTeacher, @NonNull TextViewLm sessionItemTime,
      @NonNull TextViewLm sessionItemTitle, @NonNull LinearLayout sessionItemTitleLayout) {
    this.rootView = rootView;
    this.classCodeItemArrow = classCodeItemArrow;
    this.sessionItemClassType = sessionItemClassType;
    this.sessionItemCode = sessionItemCode;
    this.sessionItemCourse = sessionItemCourse;
    this.sessionItemDepartment = sessionItemDepartment;
    this.sessionItemLayout = sessionItemLayout;
    this.sessionItemTeacher = sessionItemTeacher;
    this.sessionItemTime = sessionItemTime;
    this.sessionItemTitle = sessionItemTitle;
    this.sessionItemTitleLayout = sessionItemTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSessionContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent container and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSessionContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that match its type.
    // Attachment is forced off here and done by addView below, so the view returned is the
    // inflated item itself rather than the parent.
    View root = inflater.inflate(R.layout.custom_session_content_item, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSessionContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding exactly the ID that was not found. The views are checked in this fixed
    // order, and the first miss skips all the rest.
    missingId: {
      id = R.id.class_code_item_arrow;
      ImageView classCodeItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemArrow == null) {
        break missingId;
      }

      id = R.id.session_item_class_type;
      TextViewLm sessionItemClassType = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemClassType == null) {
        break missingId;
      }

      id = R.id.session_item_code;
      TextViewLm sessionItemCode = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemCode == null) {
        break missingId;
      }

      id = R.id.session_item_course;
      TextViewLm sessionItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemCourse == null) {
        break missingId;
      }

      id = R.id.session_item_department;
      TextViewLm sessionItemDepartment = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemDepartment == null) {
        break missingId;
      }

      id = R.id.session_item_layout;
      LinearLayout sessionItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemLayout == null) {
        break missingId;
      }

      id = R.id.session_item_teacher;
      TextViewLm sessionItemTeacher = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemTeacher == null) {
        break missingId;
      }

      id = R.id.session_item_time;
      TextViewLm sessionItemTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemTime == null) {
        break missingId;
      }

      id = R.id.session_item_title;
      TextViewLm sessionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemTitle == null) {
        break missingId;
      }

      id = R.id.session_item_title_layout;
      LinearLayout sessionItemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionItemTitleLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new CustomSessionContentItemBinding((ConstraintLayout) rootView, classCodeItemArrow,
          sessionItemClassType, sessionItemCode, sessionItemCourse, sessionItemDepartment,
          sessionItemLayout, sessionItemTeacher, sessionItemTime, sessionItemTitle,
          sessionItemTitleLayout);
    }
    // getResourceName turns the numeric ID into its readable resource name. For example, if
    // session_item_teacher is absent, the message ends with that entry's name instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
