/*
 * Holds direct references to the child views of one absent-status row, resolved by id a single
 * time when the holder is built. The two inflate methods inflate the row layout and pass its root
 * to bind. bind looks up eleven ids in turn and either constructs the holder from all of them or
 * throws, naming the first id it could not find. The fields stay fixed after construction, and
 * getRoot hands back the root bind was given.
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
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomTeacherAbsentStatusItemBinding implements ViewBinding {
  /**
   * Row root from bind, cast to LinearLayout there; every other field is looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm btnAbsentStatusCensus;

  @NonNull
  public final TextViewLm customTeacherAbsentStatusDate;

  @NonNull
  public final TextViewLm customTeacherAbsentStatusDelay;

  @NonNull
  public final TextViewLm customTeacherAbsentStatusLevel;

  @NonNull
  public final TextViewLm customTeacherAbsentStatusMeetingType;

  /**
   * Separate from customTeacherAbsentStatusMeetingType: the two ids differ by one letter, and bind
   * requires both to be present.
   */
  @NonNull
  public final TextViewLm customTeacherAbsentStatusMeetingsType;

  @NonNull
  public final TextViewLm customTeacherAbsentStatusTime;

  /**
   * ly7, ly8 and ly9 are each required by bind and typed as LinearLayout, so the views under those
   * ids must be LinearLayouts or subclasses.
   */
  @NonNull
  public final LinearLayout ly7;

  @NonNull
  public final LinearLayout ly8;

  @NonNull
  public final LinearLayout ly9;

  /**
   * Typed as the Material Components divider; bind fails with ClassCastException at assignment if
   * the view under this id is of another class.
   */
  @NonNull
  public final MaterialDivider teacherOnlineClassDivider;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private CustomTeacherAbsentStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm btnAbsentStatusCensus,
      @NonNull TextViewLm customTeacherAbsentStatusDate,
      @NonNull TextViewLm customTeacherAbsentStatusDelay,
      @NonNull TextViewLm customTeacherAbsentStatusLevel,
      @NonNull TextViewLm customTeacherAbsentStatusMeetingType,
      @NonNull TextViewLm customTeacherAbsentStatusMeetingsType,
      @NonNull TextViewLm customTeacherAbsentStatusTime, @NonNull LinearLayout ly7,
      @NonNull LinearLayout ly8, @NonNull LinearLayout ly9,
      @NonNull MaterialDivider teacherOnlineClassDivider) {
    this.rootView = rootView;
    this.btnAbsentStatusCensus = btnAbsentStatusCensus;
    this.customTeacherAbsentStatusDate = customTeacherAbsentStatusDate;
    this.customTeacherAbsentStatusDelay = customTeacherAbsentStatusDelay;
    this.customTeacherAbsentStatusLevel = customTeacherAbsentStatusLevel;
    this.customTeacherAbsentStatusMeetingType = customTeacherAbsentStatusMeetingType;
    this.customTeacherAbsentStatusMeetingsType = customTeacherAbsentStatusMeetingsType;
    this.customTeacherAbsentStatusTime = customTeacherAbsentStatusTime;
    this.ly7 = ly7;
    this.ly8 = ly8;
    this.ly9 = ly9;
    this.teacherOnlineClassDivider = teacherOnlineClassDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeacherAbsentStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherAbsentStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that the inflated row root, not parent, comes back
    // for bind; the row is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_teacher_absent_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the error: lookups run top to bottom, and the first null one decides
   * which id the exception names.
   */
  @NonNull
  public static CustomTeacherAbsentStatusItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id left at the
    // failed lookup.
    missingId: {
      id = R.id.btn_absent_status_census;
      TextViewLm btnAbsentStatusCensus = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsentStatusCensus == null) {
        break missingId;
      }

      id = R.id.custom_teacher_absent_status_date;
      TextViewLm customTeacherAbsentStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherAbsentStatusDate == null) {
        break missingId;
      }

      id = R.id.custom_teacher_absent_status_delay;
      TextViewLm customTeacherAbsentStatusDelay = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherAbsentStatusDelay == null) {
        break missingId;
      }

      id = R.id.custom_teacher_absent_status_level;
      TextViewLm customTeacherAbsentStatusLevel = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherAbsentStatusLevel == null) {
        break missingId;
      }

      id = R.id.custom_teacher_absent_status_meeting_type;
      TextViewLm customTeacherAbsentStatusMeetingType = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherAbsentStatusMeetingType == null) {
        break missingId;
      }

      id = R.id.custom_teacher_absent_status_meetings_type;
      TextViewLm customTeacherAbsentStatusMeetingsType = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherAbsentStatusMeetingsType == null) {
        break missingId;
      }

      id = R.id.custom_teacher_absent_status_time;
      TextViewLm customTeacherAbsentStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (customTeacherAbsentStatusTime == null) {
        break missingId;
      }

      id = R.id.ly7;
      LinearLayout ly7 = ViewBindings.findChildViewById(rootView, id);
      if (ly7 == null) {
        break missingId;
      }

      id = R.id.ly8;
      LinearLayout ly8 = ViewBindings.findChildViewById(rootView, id);
      if (ly8 == null) {
        break missingId;
      }

      id = R.id.ly9;
      LinearLayout ly9 = ViewBindings.findChildViewById(rootView, id);
      if (ly9 == null) {
        break missingId;
      }

      id = R.id.teacher_online_class_divider;
      MaterialDivider teacherOnlineClassDivider = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassDivider == null) {
        break missingId;
      }

      // The cast here is the last step that can fail; it throws ClassCastException if rootView is
      // not a LinearLayout.
      return new CustomTeacherAbsentStatusItemBinding((LinearLayout) rootView, btnAbsentStatusCensus,
          customTeacherAbsentStatusDate, customTeacherAbsentStatusDelay, customTeacherAbsentStatusLevel,
          customTeacherAbsentStatusMeetingType, customTeacherAbsentStatusMeetingsType,
          customTeacherAbsentStatusTime, ly7, ly8, ly9, teacherOnlineClassDivider);
    }
    // Example: a row layout without ly8 passes the first eight lookups and breaks with id equal to
    // R.id.ly8, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
