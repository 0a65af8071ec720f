/*
 * Gives typed access to twenty views of the custom_teacher_review_homework_item layout plus its
 * LinearLayout root. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each child by id in a fixed order and hands them all to the private constructor.
 * Every field is final and set once. A missing id makes bind throw, and a root that is not a
 * LinearLayout makes the final cast throw, so a half-filled binding is never returned.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Implementing ViewBinding lets shared code reach the root through getRoot without knowing this
 * layout's fields.
 */
public final class CustomTeacherReviewHomeworkItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below comes from one lookup under the root in bind. The NonNull marks hold
   * because bind refuses to construct the object while any lookup returned null.
   */
  @NonNull
  public final ShapeableImageView homeworkItemAvatar;

  @NonNull
  public final TextViewLm homeworkItemClassCode;

  @NonNull
  public final EditTextLM homeworkItemDescription;

  @NonNull
  public final TextViewIcon homeworkItemDescriptionLabel;

  @NonNull
  public final LinearLayout homeworkItemFilePickerLayout;

  @NonNull
  public final FileDownloadViewerCustom homeworkItemFiles;

  @NonNull
  public final LinearLayout homeworkItemFilesLayout;

  @NonNull
  public final EditTextLM homeworkItemGrade;

  @NonNull
  public final TextViewLm homeworkItemLevel;

  @NonNull
  public final ButtonLoadingCustom homeworkItemSendButton;

  @NonNull
  public final TextViewLm homeworkItemSenderName;

  @NonNull
  public final TextViewLm homeworkItemSendingTime;

  @NonNull
  public final TextViewLm homeworkItemSession;

  @NonNull
  public final ButtonLm homeworkItemShowAnswerButton;

  @NonNull
  public final TextViewLm homeworkItemStatus;

  @NonNull
  public final Spinner homeworkItemStatusSpinner;

  @NonNull
  public final LinearLayout homeworkItemStatusSpinnerLayout;

  @NonNull
  public final LinearLayout homeworkItemTeacherFeedbackLayout;

  @NonNull
  public final TextViewLm homeworkItemTime;

  @NonNull
  public final TextViewLm homeworkItemTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor itself only stores references and checks nothing.
   */
  private CustomTeacherReviewHomeworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView homeworkItemAvatar, @NonNull TextViewLm homeworkItemClassCode,
      @NonNull EditTextLM homeworkItemDescription,
      @NonNull TextViewIcon homeworkItemDescriptionLabel,
      @NonNull LinearLayout homeworkItemFilePickerLayout,
      @NonNull FileDownloadViewerCustom homeworkItemFiles,
      @NonNull LinearLayout homeworkItemFilesLayout, @NonNull EditTextLM homeworkItemGrade,
      @NonNull TextViewLm homeworkItemLevel, @NonNull ButtonLoadingCustom homeworkItemSendButton,
      @NonNull TextViewLm homeworkItemSenderName, @NonNull TextViewLm homeworkItemSendingTime,
      @NonNull TextViewLm homeworkItemSession, @NonNull ButtonLm homeworkItemShowAnswerButton,
      @NonNull TextViewLm homeworkItemStatus, @NonNull Spinner homeworkItemStatusSpinner,
      @NonNull LinearLayout homeworkItemStatusSpinnerLayout,
      @NonNull LinearLayout homeworkItemTeacherFeedbackLayout, @NonNull TextViewLm homeworkItemTime,
      @NonNull TextViewLm homeworkItemTitle) {
    this.rootView = rootView;
    this.homeworkItemAvatar = homeworkItemAvatar;
    this.homeworkItemClassCode = homeworkItemClassCode;
    this.homeworkItemDescription = homeworkItemDescription;
    this.homeworkItemDescriptionLabel = homeworkItemDescriptionLabel;
    this.homeworkItemFilePickerLayout = homeworkItemFilePickerLayout;
    this.homeworkItemFiles = homeworkItemFiles;
    this.homeworkItemFilesLayout = homeworkItemFilesLayout;
    this.homeworkItemGrade = homeworkItemGrade;
    this.homeworkItemLevel = homeworkItemLevel;
    this.homeworkItemSendButton = homeworkItemSendButton;
    this.homeworkItemSenderName = homeworkItemSenderName;
    this.homeworkItemSendingTime = homeworkItemSendingTime;
    this.homeworkItemSession = homeworkItemSession;
    this.homeworkItemShowAnswerButton = homeworkItemShowAnswerButton;
    this.homeworkItemStatus = homeworkItemStatus;
    this.homeworkItemStatusSpinner = homeworkItemStatusSpinner;
    this.homeworkItemStatusSpinnerLayout = homeworkItemStatusSpinnerLayout;
    this.homeworkItemTeacherFeedbackLayout = homeworkItemTeacherFeedbackLayout;
    this.homeworkItemTime = homeworkItemTime;
    this.homeworkItemTitle = homeworkItemTitle;
  }

  /**
   * Returns the very LinearLayout given to bind, so adding it to a container or changing its
   * parameters acts on the inflated tree itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes are not turned into layout parameters.
   * Use the three-argument form when the target container is known.
   */
  @NonNull
  public static CustomTeacherReviewHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherReviewHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters suited to it. attachToRoot
    // stays false so that attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.custom_teacher_review_homework_item, parent, false);
    // attachToParent true needs a non-null parent. The view is added before bind runs, so if bind
    // then throws, the view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs right after inflation, a layout that lost one of these ids fails here
    // rather than later when a field is first used.
    return bind(root);
  }

  /**
   * Does not inflate anything. It accepts any view whose subtree was built from this layout, for
   * instance one inflated elsewhere.
   */
  @NonNull
  public static CustomTeacherReviewHomeworkItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out with id still naming the
    // view that was missing, skipping the return. For example, if homework_item_grade is absent,
    // the first seven lookups pass, id becomes R.id.homework_item_grade, the eighth returns null,
    // and the message after the block names it. The check order only decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.homework_item_avatar;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails here with ClassCastException instead of the missing-view message.
      ShapeableImageView homeworkItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemAvatar == null) {
        break missingId;
      }

      id = R.id.homework_item_class_code;
      TextViewLm homeworkItemClassCode = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemClassCode == null) {
        break missingId;
      }

      id = R.id.homework_item_description;
      EditTextLM homeworkItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemDescription == null) {
        break missingId;
      }

      id = R.id.homework_item_description_label;
      TextViewIcon homeworkItemDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.homework_item_file_picker_layout;
      LinearLayout homeworkItemFilePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemFilePickerLayout == null) {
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

      id = R.id.homework_item_grade;
      EditTextLM homeworkItemGrade = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemGrade == null) {
        break missingId;
      }

      id = R.id.homework_item_level;
      TextViewLm homeworkItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemLevel == null) {
        break missingId;
      }

      id = R.id.homework_item_send_button;
      ButtonLoadingCustom homeworkItemSendButton = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemSendButton == null) {
        break missingId;
      }

      id = R.id.homework_item_sender_name;
      TextViewLm homeworkItemSenderName = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemSenderName == null) {
        break missingId;
      }

      id = R.id.homework_item_sending_time;
      TextViewLm homeworkItemSendingTime = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemSendingTime == null) {
        break missingId;
      }

      id = R.id.homework_item_session;
      TextViewLm homeworkItemSession = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemSession == null) {
        break missingId;
      }

      id = R.id.homework_item_show_answer_button;
      ButtonLm homeworkItemShowAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemShowAnswerButton == null) {
        break missingId;
      }

      id = R.id.homework_item_status;
      TextViewLm homeworkItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemStatus == null) {
        break missingId;
      }

      id = R.id.homework_item_status_spinner;
      Spinner homeworkItemStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemStatusSpinner == null) {
        break missingId;
      }

      id = R.id.homework_item_status_spinner_layout;
      LinearLayout homeworkItemStatusSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemStatusSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.homework_item_teacher_feedback_layout;
      LinearLayout homeworkItemTeacherFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemTeacherFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.homework_item_time;
      TextViewLm homeworkItemTime = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemTime == null) {
        break missingId;
      }

      id = R.id.homework_item_title;
      TextViewLm homeworkItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemTitle == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new CustomTeacherReviewHomeworkItemBinding((LinearLayout) rootView, homeworkItemAvatar,
          homeworkItemClassCode, homeworkItemDescription, homeworkItemDescriptionLabel,
          homeworkItemFilePickerLayout, homeworkItemFiles, homeworkItemFilesLayout,
          homeworkItemGrade, homeworkItemLevel, homeworkItemSendButton, homeworkItemSenderName,
          homeworkItemSendingTime, homeworkItemSession, homeworkItemShowAnswerButton,
          homeworkItemStatus, homeworkItemStatusSpinner, homeworkItemStatusSpinnerLayout,
          homeworkItemTeacherFeedbackLayout, homeworkItemTime, homeworkItemTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
