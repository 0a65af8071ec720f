/*
 * Wraps the custom_online_record_item layout, exposing its root ConstraintLayout and twelve child
 * views as final fields so callers can reach them without their own lookups. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind is the only
 * code that calls the private constructor. It looks up each required child by id inside a labeled
 * block and returns a binding only when every lookup succeeds. The first id that is not found
 * breaks out of the block and becomes a NullPointerException naming that resource.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomOnlineRecordItemBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot so callers get the
   * same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final FrameLayout frontLy3;

  @NonNull
  public final ButtonLm onlineRecordItemButton;

  @NonNull
  public final TextViewLm onlineRecordItemClassCode;

  @NonNull
  public final TextViewLm onlineRecordItemDate;

  @NonNull
  public final TextViewLm onlineRecordItemDay;

  @NonNull
  public final TextViewLm onlineRecordItemLevel;

  @NonNull
  public final ConstraintLayout onlineRecordItemMiddle;

  @NonNull
  public final TextViewLm onlineRecordItemTeacherName;

  @NonNull
  public final TextViewLm onlineRecordItemTime;

  @NonNull
  public final LinearLayout onlineRecordItemTitleLayout;

  private CustomOnlineRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy2,
      @NonNull FrameLayout frontLy3, @NonNull ButtonLm onlineRecordItemButton,
      @NonNull TextViewLm onlineRecordItemClassCode, @NonNull TextViewLm onlineRecordItemDate,
      @NonNull TextViewLm onlineRecordItemDay, @NonNull TextViewLm onlineRecordItemLevel,
      @NonNull ConstraintLayout onlineRecordItemMiddle,
      @NonNull TextViewLm onlineRecordItemTeacherName, @NonNull TextViewLm onlineRecordItemTime,
      @NonNull LinearLayout onlineRecordItemTitleLayout) {
    this.rootView = rootView;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
    this.frontLy3 = frontLy3;
    this.onlineRecordItemButton = onlineRecordItemButton;
    this.onlineRecordItemClassCode = onlineRecordItemClassCode;
    this.onlineRecordItemDate = onlineRecordItemDate;
    this.onlineRecordItemDay = onlineRecordItemDay;
    this.onlineRecordItemLevel = onlineRecordItemLevel;
    this.onlineRecordItemMiddle = onlineRecordItemMiddle;
    this.onlineRecordItemTeacherName = onlineRecordItemTeacherName;
    this.onlineRecordItemTime = onlineRecordItemTime;
    this.onlineRecordItemTitleLayout = onlineRecordItemTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOnlineRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOnlineRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Passing
    // false keeps the inflater from attaching the view, so the returned view is the layout's own
    // top view rather than the parent. The explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.custom_online_record_item, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a layout missing a required child is already added
    // to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CustomOnlineRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this label, skipping the return and landing on the error code
    // below with id still holding the id that failed.
    missingId: {
      id = R.id.front_ly1;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the id or when rootView is not a ViewGroup. A view found with the id but
      // of another class fails the assignment with a ClassCastException.
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      id = R.id.front_ly2;
      LinearLayout frontLy2 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy2 == null) {
        break missingId;
      }

      id = R.id.front_ly3;
      FrameLayout frontLy3 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy3 == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name. If front_ly1 and online_record_item_day were
      // both absent, only front_ly1 would be reported.
      id = R.id.online_record_item_button;
      ButtonLm onlineRecordItemButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemButton == null) {
        break missingId;
      }

      id = R.id.online_record_item_class_code;
      TextViewLm onlineRecordItemClassCode = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemClassCode == null) {
        break missingId;
      }

      id = R.id.online_record_item_date;
      TextViewLm onlineRecordItemDate = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemDate == null) {
        break missingId;
      }

      id = R.id.online_record_item_day;
      TextViewLm onlineRecordItemDay = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemDay == null) {
        break missingId;
      }

      id = R.id.online_record_item_level;
      TextViewLm onlineRecordItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemLevel == null) {
        break missingId;
      }

      id = R.id.online_record_item_middle;
      ConstraintLayout onlineRecordItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemMiddle == null) {
        break missingId;
      }

      id = R.id.online_record_item_teacher_name;
      TextViewLm onlineRecordItemTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemTeacherName == null) {
        break missingId;
      }

      id = R.id.online_record_item_time;
      TextViewLm onlineRecordItemTime = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemTime == null) {
        break missingId;
      }

      id = R.id.online_record_item_title_layout;
      LinearLayout onlineRecordItemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemTitleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after all children were found.
      return new CustomOnlineRecordItemBinding((ConstraintLayout) rootView, frontLy1, frontLy2,
          frontLy3, onlineRecordItemButton, onlineRecordItemClassCode, onlineRecordItemDate,
          onlineRecordItemDay, onlineRecordItemLevel, onlineRecordItemMiddle,
          onlineRecordItemTeacherName, onlineRecordItemTime, onlineRecordItemTitleLayout);
    }
    // Reached only through a break. getResourceName returns the name in package:type/entry form,
    // for example ending in id/online_record_item_time when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
