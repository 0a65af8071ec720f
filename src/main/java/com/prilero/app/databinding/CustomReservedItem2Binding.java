/*
 * Gives typed, non-null access to the root of the custom_reserved_item_2 layout and nineteen views
 * beneath it: LinearLayout, ConstraintLayout and FrameLayout containers and eleven TextViewLm
 * views. Inflation goes through inflate into bind, which checks every required ID before the
 * private constructor runs, so a built instance never has a missing field. bind also accepts a
 * root inflated elsewhere. The references are final, and getRoot returns the exact view that bind
 * was given.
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
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Fields hold references only; the views stay in the hierarchy under rootView, and nothing here
 * changes them after construction.
 */
public final class CustomReservedItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once from bind's lookups and is non-null for the life of
   * the binding.
   */
  @NonNull
  public final LinearLayout backLy1;

  @NonNull
  public final LinearLayout censusItemStatusLayout;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final ConstraintLayout reservedBackLayout;

  @NonNull
  public final LinearLayout reservedBackLy2;

  @NonNull
  public final TextViewLm reservedCode;

  @NonNull
  public final FrameLayout reservedCodeLayout;

  @NonNull
  public final TextViewLm reservedDate;

  @NonNull
  public final TextViewLm reservedDay;

  @NonNull
  public final TextViewLm reservedDelay;

  @NonNull
  public final TextViewLm reservedDescription;

  @NonNull
  public final ConstraintLayout reservedFrontLayout;

  @NonNull
  public final TextViewLm reservedRoom;

  @NonNull
  public final TextViewLm reservedSessionState;

  @NonNull
  public final TextViewLm reservedSessionTitle;

  @NonNull
  public final TextViewLm reservedStatus;

  @NonNull
  public final TextViewLm reservedTeacherName;

  @NonNull
  public final TextViewLm reservedTime;

  /**
   * Eleven parameters share the TextViewLm type, so swapping two arguments here or in bind's call
   * would still compile and silently wire a field to the wrong view. The parameter order mirrors
   * the lookup order in bind.
   */
  private CustomReservedItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backLy1, @NonNull LinearLayout censusItemStatusLayout,
      @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy2,
      @NonNull ConstraintLayout reservedBackLayout, @NonNull LinearLayout reservedBackLy2,
      @NonNull TextViewLm reservedCode, @NonNull FrameLayout reservedCodeLayout,
      @NonNull TextViewLm reservedDate, @NonNull TextViewLm reservedDay,
      @NonNull TextViewLm reservedDelay, @NonNull TextViewLm reservedDescription,
      @NonNull ConstraintLayout reservedFrontLayout, @NonNull TextViewLm reservedRoom,
      @NonNull TextViewLm reservedSessionState, @NonNull TextViewLm reservedSessionTitle,
      @NonNull TextViewLm reservedStatus, @NonNull TextViewLm reservedTeacherName,
      @NonNull TextViewLm reservedTime) {
    this.rootView = rootView;
    this.backLy1 = backLy1;
    this.censusItemStatusLayout = censusItemStatusLayout;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
    this.reservedBackLayout = reservedBackLayout;
    this.reservedBackLy2 = reservedBackLy2;
    this.reservedCode = reservedCode;
    this.reservedCodeLayout = reservedCodeLayout;
    this.reservedDate = reservedDate;
    this.reservedDay = reservedDay;
    this.reservedDelay = reservedDelay;
    this.reservedDescription = reservedDescription;
    this.reservedFrontLayout = reservedFrontLayout;
    this.reservedRoom = reservedRoom;
    this.reservedSessionState = reservedSessionState;
    this.reservedSessionTitle = reservedSessionTitle;
    this.reservedStatus = reservedStatus;
    this.reservedTeacherName = reservedTeacherName;
    this.reservedTime = reservedTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReservedItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the root comes back unattached, and its
    // layout attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReservedItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means bind always receives the
    // layout's own root, not the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_reserved_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReservedItem2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs. Any failed lookup jumps past the return to the error
    // code after the block, carrying the failing ID in id.
    missingId: {
      id = R.id.back_ly1;
      // findChildViewById searches below rootView, not rootView itself. A null result means the ID
      // is absent, while a view of the wrong class throws ClassCastException at this assignment.
      LinearLayout backLy1 = ViewBindings.findChildViewById(rootView, id);
      if (backLy1 == null) {
        break missingId;
      }

      id = R.id.census_item_status_layout;
      LinearLayout censusItemStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (censusItemStatusLayout == null) {
        break missingId;
      }

      id = R.id.front_ly1;
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      id = R.id.front_ly2;
      LinearLayout frontLy2 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy2 == null) {
        break missingId;
      }

      id = R.id.reserved_back_layout;
      ConstraintLayout reservedBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservedBackLayout == null) {
        break missingId;
      }

      id = R.id.reserved_back_ly2;
      LinearLayout reservedBackLy2 = ViewBindings.findChildViewById(rootView, id);
      if (reservedBackLy2 == null) {
        break missingId;
      }

      id = R.id.reserved_code;
      TextViewLm reservedCode = ViewBindings.findChildViewById(rootView, id);
      if (reservedCode == null) {
        break missingId;
      }

      id = R.id.reserved_code_layout;
      // This is the only FrameLayout among the looked-up views, so the view with this ID in the
      // layout must be of that class for the inferred cast to pass.
      FrameLayout reservedCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservedCodeLayout == null) {
        break missingId;
      }

      id = R.id.reserved_date;
      TextViewLm reservedDate = ViewBindings.findChildViewById(rootView, id);
      if (reservedDate == null) {
        break missingId;
      }

      id = R.id.reserved_day;
      TextViewLm reservedDay = ViewBindings.findChildViewById(rootView, id);
      if (reservedDay == null) {
        break missingId;
      }

      id = R.id.reserved_delay;
      TextViewLm reservedDelay = ViewBindings.findChildViewById(rootView, id);
      if (reservedDelay == null) {
        break missingId;
      }

      id = R.id.reserved_description;
      TextViewLm reservedDescription = ViewBindings.findChildViewById(rootView, id);
      if (reservedDescription == null) {
        break missingId;
      }

      id = R.id.reserved_front_layout;
      ConstraintLayout reservedFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservedFrontLayout == null) {
        break missingId;
      }

      id = R.id.reserved_room;
      TextViewLm reservedRoom = ViewBindings.findChildViewById(rootView, id);
      if (reservedRoom == null) {
        break missingId;
      }

      id = R.id.reserved_session_state;
      TextViewLm reservedSessionState = ViewBindings.findChildViewById(rootView, id);
      if (reservedSessionState == null) {
        break missingId;
      }

      id = R.id.reserved_session_title;
      TextViewLm reservedSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservedSessionTitle == null) {
        break missingId;
      }

      id = R.id.reserved_status;
      TextViewLm reservedStatus = ViewBindings.findChildViewById(rootView, id);
      if (reservedStatus == null) {
        break missingId;
      }

      id = R.id.reserved_teacher_name;
      TextViewLm reservedTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (reservedTeacherName == null) {
        break missingId;
      }

      id = R.id.reserved_time;
      TextViewLm reservedTime = ViewBindings.findChildViewById(rootView, id);
      if (reservedTime == null) {
        break missingId;
      }

      // All nineteen children were found. The root is cast to ConstraintLayout, so a layout whose
      // root is another type fails here with ClassCastException.
      return new CustomReservedItem2Binding((ConstraintLayout) rootView, backLy1,
          censusItemStatusLayout, frontLy1, frontLy2, reservedBackLayout, reservedBackLy2,
          reservedCode, reservedCodeLayout, reservedDate, reservedDay, reservedDelay,
          reservedDescription, reservedFrontLayout, reservedRoom, reservedSessionState,
          reservedSessionTitle, reservedStatus, reservedTeacherName, reservedTime);
    }
    // getResourceName turns the stored int into a package:id/name string. Because checks run
    // alphabetically by ID name and stop at the first miss, a layout lacking both reserved_code
    // and reserved_time reports only reserved_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
