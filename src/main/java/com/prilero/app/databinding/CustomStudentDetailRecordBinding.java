/*
 * Holds typed references to the twelve text views of the custom_student_detail_record layout,
 * under a LinearLayout root. Both inflate overloads end in bind, and bind can also be called
 * directly on a view tree that already exists. bind resolves every child by its resource ID before
 * the constructor runs, so an instance exists only after all twelve lookups succeed; otherwise
 * bind throws and no binding is returned.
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

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomStudentDetailRecordBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind fills it by casting the view it was given,
   * so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm branch;

  @NonNull
  public final TextViewLm classCode;

  @NonNull
  public final TextViewLm department;

  @NonNull
  public final TextViewLm descriptionSupervisor;

  @NonNull
  public final TextViewLm descriptionTeacher;

  @NonNull
  public final TextViewLm excellent;

  @NonNull
  public final TextViewLm level;

  @NonNull
  public final TextViewLm numberSessions;

  @NonNull
  public final TextViewLm score;

  @NonNull
  public final TextViewLm section;

  @NonNull
  public final TextViewLm status;

  @NonNull
  public final TextViewLm term;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private CustomStudentDetailRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm branch, @NonNull TextViewLm classCode, @NonNull TextViewLm department,
      @NonNull TextViewLm descriptionSupervisor, @NonNull TextViewLm descriptionTeacher,
      @NonNull TextViewLm excellent, @NonNull TextViewLm level, @NonNull TextViewLm numberSessions,
      @NonNull TextViewLm score, @NonNull TextViewLm section, @NonNull TextViewLm status,
      @NonNull TextViewLm term) {
    this.rootView = rootView;
    this.branch = branch;
    this.classCode = classCode;
    this.department = department;
    this.descriptionSupervisor = descriptionSupervisor;
    this.descriptionTeacher = descriptionTeacher;
    this.excellent = excellent;
    this.level = level;
    this.numberSessions = numberSessions;
    this.score = score;
    this.section = section;
    this.status = status;
    this.term = term;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStudentDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStudentDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters shape the inflated root. Attach is false so
    // that inflate returns the layout root itself rather than the parent, and attaching happens on
    // the next lines. A true attachToParent therefore needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.custom_student_detail_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStudentDetailRecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break leaves the block, it still names the
    // view that was not found, and the message below reports it.
    int id;
    // Each lookup breaks out of this labelled block on the first null, so later IDs are not tried
    // and only the first missing view is reported. Example: if class_code is absent, id equals
    // R.id.class_code when the break runs, and department and the rest are never searched.
    missingId: {
      id = R.id.branch;
      TextViewLm branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.class_code;
      TextViewLm classCode = ViewBindings.findChildViewById(rootView, id);
      if (classCode == null) {
        break missingId;
      }

      id = R.id.department;
      TextViewLm department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.description_supervisor;
      TextViewLm descriptionSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSupervisor == null) {
        break missingId;
      }

      id = R.id.description_teacher;
      TextViewLm descriptionTeacher = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTeacher == null) {
        break missingId;
      }

      id = R.id.excellent;
      TextViewLm excellent = ViewBindings.findChildViewById(rootView, id);
      if (excellent == null) {
        break missingId;
      }

      id = R.id.level;
      TextViewLm level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.number_sessions;
      TextViewLm numberSessions = ViewBindings.findChildViewById(rootView, id);
      if (numberSessions == null) {
        break missingId;
      }

      id = R.id.score;
      TextViewLm score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.section;
      TextViewLm section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.status;
      TextViewLm status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.term;
      TextViewLm term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new CustomStudentDetailRecordBinding((LinearLayout) rootView, branch, classCode,
          department, descriptionSupervisor, descriptionTeacher, excellent, level, numberSessions,
          score, section, status, term);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
