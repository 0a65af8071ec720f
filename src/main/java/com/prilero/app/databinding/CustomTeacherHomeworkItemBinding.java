/*
 * Holds typed references to the thirteen views of the custom_teacher_homework_item layout under a
 * LinearLayout root: seven text views, three buttons, a file viewer and two nested LinearLayouts.
 * Both inflate overloads lead into bind, which resolves each view by id in a fixed order. It
 * either returns a binding with every field filled or throws, so callers never receive a binding
 * with a missing field. The fields are final and public, so calling code reads them directly once
 * bind returns, while the root is reached only through getRoot.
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

public final class CustomTeacherHomeworkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm homeworkItemCreateDate;

  @NonNull
  public final TextViewLm homeworkItemCreator;

  @NonNull
  public final TextViewLm homeworkItemDeadlineDate;

  @NonNull
  public final ButtonLm homeworkItemDelete;

  @NonNull
  public final ButtonLm homeworkItemEdit;

  @NonNull
  public final FileDownloadViewerCustom homeworkItemFiles;

  @NonNull
  public final LinearLayout homeworkItemFilesLayout;

  @NonNull
  public final TextViewLm homeworkItemNotChecked;

  @NonNull
  public final TextViewLm homeworkItemNotSubmitted;

  @NonNull
  public final ButtonLm homeworkItemShowDescription;

  @NonNull
  public final LinearLayout homeworkItemStatusLayout;

  @NonNull
  public final TextViewLm homeworkItemSubmitted;

  @NonNull
  public final TextViewLm homeworkItemTitle;

  private CustomTeacherHomeworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm homeworkItemCreateDate, @NonNull TextViewLm homeworkItemCreator,
      @NonNull TextViewLm homeworkItemDeadlineDate, @NonNull ButtonLm homeworkItemDelete,
      @NonNull ButtonLm homeworkItemEdit, @NonNull FileDownloadViewerCustom homeworkItemFiles,
      @NonNull LinearLayout homeworkItemFilesLayout, @NonNull TextViewLm homeworkItemNotChecked,
      @NonNull TextViewLm homeworkItemNotSubmitted,
      @NonNull ButtonLm homeworkItemShowDescription,
      @NonNull LinearLayout homeworkItemStatusLayout, @NonNull TextViewLm homeworkItemSubmitted,
      @NonNull TextViewLm homeworkItemTitle) {
    this.rootView = rootView;
    this.homeworkItemCreateDate = homeworkItemCreateDate;
    this.homeworkItemCreator = homeworkItemCreator;
    this.homeworkItemDeadlineDate = homeworkItemDeadlineDate;
    this.homeworkItemDelete = homeworkItemDelete;
    this.homeworkItemEdit = homeworkItemEdit;
    this.homeworkItemFiles = homeworkItemFiles;
    this.homeworkItemFilesLayout = homeworkItemFilesLayout;
    this.homeworkItemNotChecked = homeworkItemNotChecked;
    this.homeworkItemNotSubmitted = homeworkItemNotSubmitted;
    this.homeworkItemShowDescription = homeworkItemShowDescription;
    this.homeworkItemStatusLayout = homeworkItemStatusLayout;
    this.homeworkItemSubmitted = homeworkItemSubmitted;
    this.homeworkItemTitle = homeworkItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, typed more narrowly than the View that the
    // ViewBinding interface declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CustomTeacherHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated view gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, whatever attachToParent says. The parent is used only to
    // build layout parameters, and the addView below does the attaching, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_teacher_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTeacherHomeworkItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw thirteen times. Because id is reassigned before each lookup, it still
    // holds the id that failed when control lands after the block.
    missingId: {
      id = R.id.homework_item_create_date;
      TextViewLm homeworkItemCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemCreateDate == null) {
        break missingId;
      }

      id = R.id.homework_item_creator;
      TextViewLm homeworkItemCreator = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemCreator == null) {
        break missingId;
      }

      id = R.id.homework_item_deadline_date;
      TextViewLm homeworkItemDeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemDeadlineDate == null) {
        break missingId;
      }

      id = R.id.homework_item_delete;
      ButtonLm homeworkItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemDelete == null) {
        break missingId;
      }

      id = R.id.homework_item_edit;
      ButtonLm homeworkItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemEdit == null) {
        break missingId;
      }

      id = R.id.homework_item_files;
      FileDownloadViewerCustom homeworkItemFiles = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemFiles == null) {
        break missingId;
      }

      // The two nested layouts are looked up as LinearLayout. If the layout declares another view
      // type under either id, assigning the result of the generic lookup fails with
      // ClassCastException instead of giving null.
      id = R.id.homework_item_files_layout;
      LinearLayout homeworkItemFilesLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemFilesLayout == null) {
        break missingId;
      }

      id = R.id.homework_item_not_checked;
      TextViewLm homeworkItemNotChecked = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemNotChecked == null) {
        break missingId;
      }

      id = R.id.homework_item_not_submitted;
      TextViewLm homeworkItemNotSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemNotSubmitted == null) {
        break missingId;
      }

      id = R.id.homework_item_show_description;
      ButtonLm homeworkItemShowDescription = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemShowDescription == null) {
        break missingId;
      }

      id = R.id.homework_item_status_layout;
      LinearLayout homeworkItemStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemStatusLayout == null) {
        break missingId;
      }

      id = R.id.homework_item_submitted;
      TextViewLm homeworkItemSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemSubmitted == null) {
        break missingId;
      }

      id = R.id.homework_item_title;
      TextViewLm homeworkItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeworkItemTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast assumes a
      // LinearLayout root.
      return new CustomTeacherHomeworkItemBinding((LinearLayout) rootView, homeworkItemCreateDate,
          homeworkItemCreator, homeworkItemDeadlineDate, homeworkItemDelete, homeworkItemEdit,
          homeworkItemFiles, homeworkItemFilesLayout, homeworkItemNotChecked,
          homeworkItemNotSubmitted, homeworkItemShowDescription, homeworkItemStatusLayout,
          homeworkItemSubmitted, homeworkItemTitle);
    }
    // For example, if only homework_item_edit is absent, the first four lookups succeed and id is
    // set to R.id.homework_item_edit. The null check then breaks out, and the exception text ends
    // with that id's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
