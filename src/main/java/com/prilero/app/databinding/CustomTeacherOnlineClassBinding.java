/*
 * Maps the nine child views of the custom_teacher_online_class layout onto final fields under a
 * ConstraintLayout root: five text views, a MaterialDivider and three LinearLayouts. A caller gets
 * an instance from inflate, which builds the layout and can add it to a parent, or from bind on an
 * existing view. bind checks ids in a fixed sequence and throws at the first absent one, so every
 * field is filled before any caller reads it.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomTeacherOnlineClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ly8;

  @NonNull
  public final LinearLayout ly9;

  @NonNull
  public final TextViewLm teacherOnlineClassClassCode;

  @NonNull
  public final MaterialDivider teacherOnlineClassDivider;

  @NonNull
  public final TextViewLm teacherOnlineClassHour;

  @NonNull
  public final TextViewLm teacherOnlineClassLecturer;

  @NonNull
  public final TextViewLm teacherOnlineClassLevelLesson;

  @NonNull
  public final TextViewLm teacherOnlineClassVenue;

  @NonNull
  public final LinearLayout titleLy;

  private CustomTeacherOnlineClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ly8, @NonNull LinearLayout ly9,
      @NonNull TextViewLm teacherOnlineClassClassCode,
      @NonNull MaterialDivider teacherOnlineClassDivider,
      @NonNull TextViewLm teacherOnlineClassHour, @NonNull TextViewLm teacherOnlineClassLecturer,
      @NonNull TextViewLm teacherOnlineClassLevelLesson,
      @NonNull TextViewLm teacherOnlineClassVenue, @NonNull LinearLayout titleLy) {
    this.rootView = rootView;
    this.ly8 = ly8;
    this.ly9 = ly9;
    this.teacherOnlineClassClassCode = teacherOnlineClassClassCode;
    this.teacherOnlineClassDivider = teacherOnlineClassDivider;
    this.teacherOnlineClassHour = teacherOnlineClassHour;
    this.teacherOnlineClassLecturer = teacherOnlineClassLecturer;
    this.teacherOnlineClassLevelLesson = teacherOnlineClassLevelLesson;
    this.teacherOnlineClassVenue = teacherOnlineClassVenue;
    this.titleLy = titleLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeacherOnlineClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherOnlineClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to inflate; attaching happens only through addView, which
    // throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.custom_teacher_online_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTeacherOnlineClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of the ids, from ly8 to title_ly, and that order decides
    // which id is reported when several are missing. With both ly9 and title_ly absent, the break
    // at the ly9 check leaves id at R.id.ly9.
    missingId: {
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

      id = R.id.teacher_online_class_class_code;
      TextViewLm teacherOnlineClassClassCode = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassClassCode == null) {
        break missingId;
      }

      // Like every other id here, the divider is mandatory. bind has no optional views, so taking
      // any of these nine ids out of the layout makes every bind call throw.
      id = R.id.teacher_online_class_divider;
      MaterialDivider teacherOnlineClassDivider = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassDivider == null) {
        break missingId;
      }

      id = R.id.teacher_online_class_hour;
      TextViewLm teacherOnlineClassHour = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassHour == null) {
        break missingId;
      }

      id = R.id.teacher_online_class_lecturer;
      TextViewLm teacherOnlineClassLecturer = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassLecturer == null) {
        break missingId;
      }

      id = R.id.teacher_online_class_level_lesson;
      TextViewLm teacherOnlineClassLevelLesson = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassLevelLesson == null) {
        break missingId;
      }

      id = R.id.teacher_online_class_venue;
      TextViewLm teacherOnlineClassVenue = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassVenue == null) {
        break missingId;
      }

      id = R.id.title_ly;
      LinearLayout titleLy = ViewBindings.findChildViewById(rootView, id);
      if (titleLy == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of any other type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new CustomTeacherOnlineClassBinding((ConstraintLayout) rootView, ly8, ly9,
          teacherOnlineClassClassCode, teacherOnlineClassDivider, teacherOnlineClassHour,
          teacherOnlineClassLecturer, teacherOnlineClassLevelLesson, teacherOnlineClassVenue,
          titleLy);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
