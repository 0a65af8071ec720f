/*
 * Binds the fifteen child views of the custom_student_homework_item layout to public final fields
 * under a LinearLayout root: eight TextViewLm labels, three ButtonLm buttons, two
 * FileDownloadViewerCustom views and two nested LinearLayout groups. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called directly on a tree
 * that already exists. bind looks up every ID in a fixed order and builds the object only after
 * all fifteen are found, so a caller never receives a binding with a null field. A missing ID
 * stops the lookups at once with a NullPointerException naming that ID.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomStudentHomeworkItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm homeworkItemClassCode;

  @NonNull
  public final TextViewLm homeworkItemDeadlineDate;

  @NonNull
  public final TextViewLm homeworkItemDeadlineTime;

  @NonNull
  public final ButtonLm homeworkItemDescriptionButton;

  @NonNull
  public final FileDownloadViewerCustom homeworkItemFiles;

  /**
   * Looked up by its own ID, separately from homeworkItemFiles; bind requires both IDs to be
   * present.
   */
  @NonNull
  public final LinearLayout homeworkItemFilesLayout;

  @NonNull
  public final ButtonLm homeworkItemMyAnswerButton;

  @NonNull
  public final ButtonLm homeworkItemSendButton;

  @NonNull
  public final TextViewLm homeworkItemStatus;

  @NonNull
  public final TextViewLm homeworkItemTeacherFeedbackDescription;

  @NonNull
  public final FileDownloadViewerCustom homeworkItemTeacherFeedbackFiles;

  @NonNull
  public final TextViewLm homeworkItemTeacherFeedbackGrade;

  /**
   * bind checks only that this ID exists somewhere below the root. It does not check that the
   * feedback description, files or grade views sit inside this group.
   */
  @NonNull
  public final LinearLayout homeworkItemTeacherFeedbackLayout;

  @NonNull
  public final TextViewLm homeworkItemTeacherName;

  @NonNull
  public final TextViewLm homeworkItemTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private CustomStudentHomeworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm homeworkItemClassCode, @NonNull TextViewLm homeworkItemDeadlineDate,
      @NonNull TextViewLm homeworkItemDeadlineTime,
      @NonNull ButtonLm homeworkItemDescriptionButton,
      @NonNull FileDownloadViewerCustom homeworkItemFiles,
      @NonNull LinearLayout homeworkItemFilesLayout,
      @NonNull ButtonLm homeworkItemMyAnswerButton, @NonNull ButtonLm homeworkItemSendButton,
      @NonNull TextViewLm homeworkItemStatus,
      @NonNull TextViewLm homeworkItemTeacherFeedbackDescription,
      @NonNull FileDownloadViewerCustom homeworkItemTeacherFeedbackFiles,
      @NonNull TextViewLm homeworkItemTeacherFeedbackGrade,
      @NonNull LinearLayout homeworkItemTeacherFeedbackLayout,
      @NonNull TextViewLm homeworkItemTeacherName, @NonNull TextViewLm homeworkItemTitle) {
    this.rootView = rootView;
    this.homeworkItemClassCode = homeworkItemClassCode;
    this.homeworkItemDeadlineDate = homeworkItemDeadlineDate;
    this.homeworkItemDeadlineTime = homeworkItemDeadlineTime;
    this.homeworkItemDescriptionButton = homeworkItemDescriptionButton;
    this.homeworkItemFiles = homeworkItemFiles;
    this.homeworkItemFilesLayout = homeworkItemFilesLayout;
    this.homeworkItemMyAnswerButton = homeworkItemMyAnswerButton;
    this.homeworkItemSendButton = homeworkItemSendButton;
    this.homeworkItemStatus = homeworkItemStatus;
    this.homeworkItemTeacherFeedbackDescription = homeworkItemTeacherFeedbackDescription;
    this.homeworkItemTeacherFeedbackFiles = homeworkItemTeacherFeedbackFiles;
    this.homeworkItemTeacherFeedbackGrade = homeworkItemTeacherFeedbackGrade;
    this.homeworkItemTeacherFeedbackLayout = homeworkItemTeacherFeedbackLayout;
    this.homeworkItemTeacherName = homeworkItemTeacherName;
    this.homeworkItemTitle = homeworkItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStudentHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStudentHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the item's own root, not the parent. When
    // attachToParent is true, the parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.custom_student_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStudentHomeworkItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so after a break it identifies the first view that was not
    // found.
    int id;
    // Lookups run top to bottom, and the first null breaks out of this labelled block, skipping
    // every later ID. Example: if homework_item_files is missing, the first four lookups succeed,
    // id is left at R.id.homework_item_files, and the layout, button and feedback IDs after it are
    // never checked.
    missingId: {
      id = R.id.homework_item_class_code;
      TextViewLm homeworkItemClassCode = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemClassCode == null) {
        break missingId;
      }

      id = R.id.homework_item_deadline_date;
      TextViewLm homeworkItemDeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemDeadlineDate == null) {
        break missingId;
      }

      id = R.id.homework_item_deadline_time;
      TextViewLm homeworkItemDeadlineTime = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemDeadlineTime == null) {
        break missingId;
      }

      id = R.id.homework_item_description_button;
      // The declared type must match the view class in the layout. findChildViewById returns the
      // view through a generic type, so a view of another class under this ID fails with a
      // ClassCastException at this assignment rather than being treated as missing.
      ButtonLm homeworkItemDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemDescriptionButton == null) {
        break missingId;
      }

      id = R.id.homework_item_files;
      FileDownloadViewerCustom homeworkItemFiles = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemFiles == null) {
        break missingId;
      }

      id = R.id.homework_item_files_layout;
      LinearLayout homeworkItemFilesLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemFilesLayout == null) {
        break missingId;
      }

      id = R.id.homework_item_my_answer_button;
      ButtonLm homeworkItemMyAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemMyAnswerButton == null) {
        break missingId;
      }

      id = R.id.homework_item_send_button;
      ButtonLm homeworkItemSendButton = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemSendButton == null) {
        break missingId;
      }

      id = R.id.homework_item_status;
      TextViewLm homeworkItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemStatus == null) {
        break missingId;
      }

      id = R.id.homework_item_teacher_feedback_description;
      TextViewLm homeworkItemTeacherFeedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemTeacherFeedbackDescription == null) {
        break missingId;
      }

      id = R.id.homework_item_teacher_feedback_files;
      FileDownloadViewerCustom homeworkItemTeacherFeedbackFiles = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemTeacherFeedbackFiles == null) {
        break missingId;
      }

      id = R.id.homework_item_teacher_feedback_grade;
      TextViewLm homeworkItemTeacherFeedbackGrade = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemTeacherFeedbackGrade == null) {
        break missingId;
      }

      id = R.id.homework_item_teacher_feedback_layout;
      LinearLayout homeworkItemTeacherFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemTeacherFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.homework_item_teacher_name;
      TextViewLm homeworkItemTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemTeacherName == null) {
        break missingId;
      }

      id = R.id.homework_item_title;
      TextViewLm homeworkItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the layout's top element
      // to be a LinearLayout.
      return new CustomStudentHomeworkItemBinding((LinearLayout) rootView, homeworkItemClassCode,
          homeworkItemDeadlineDate, homeworkItemDeadlineTime, homeworkItemDescriptionButton,
          homeworkItemFiles, homeworkItemFilesLayout, homeworkItemMyAnswerButton,
          homeworkItemSendButton, homeworkItemStatus, homeworkItemTeacherFeedbackDescription,
          homeworkItemTeacherFeedbackFiles, homeworkItemTeacherFeedbackGrade,
          homeworkItemTeacherFeedbackLayout, homeworkItemTeacherName, homeworkItemTitle);
    }
    // Converts the remembered numeric ID into its package:type/entry resource name, so the
    // exception text shows which view ID was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
