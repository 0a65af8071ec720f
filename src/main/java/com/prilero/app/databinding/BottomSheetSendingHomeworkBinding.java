/*
 * Gives typed access to the ten named views of the bottom_sheet_sending_homework layout. These
 * include ButtonLm, ButtonLoadingCustom, EditTextLM, FileDownloadViewerCustom and TextViewLm
 * widgets, as well as a NestedScrollView and plain layouts. inflate creates the view tree from
 * that layout and passes it to bind. bind checks the ten ids one after another and, once all are
 * present, hands them with the root cast to ConstraintLayout to the private constructor. The
 * resulting object only stores references; it creates, configures or listens to nothing, so any
 * behaviour on these views is set up by whoever holds the binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Auto-generated class from xml file named bottom_sheet_sending_homework.xml. Do NOT modify.
 */
public final class BottomSheetSendingHomeworkBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm bsSendingHomeworkAudioButton;

  @NonNull
  public final EditTextLM bsSendingHomeworkDescription;

  @NonNull
  public final LinearLayout bsSendingHomeworkFilePickerLayout;

  @NonNull
  public final FileDownloadViewerCustom bsSendingHomeworkFiles;

  @NonNull
  public final LinearLayout bsSendingHomeworkFilesLayout;

  @NonNull
  public final NestedScrollView bsSendingHomeworkLayout;

  @NonNull
  public final LinearLayout bsSendingHomeworkMain;

  @NonNull
  public final ButtonLoadingCustom bsSendingHomeworkSendButton;

  @NonNull
  public final TextViewLm bsSendingHomeworkTitle;

  @NonNull
  public final FrameLayout bsSendingHomeworkTop;

  /**
   * Takes each view already found by bind, in the same order as the lookups; no argument is
   * checked again here.
   */
  private BottomSheetSendingHomeworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm bsSendingHomeworkAudioButton,
      @NonNull EditTextLM bsSendingHomeworkDescription,
      @NonNull LinearLayout bsSendingHomeworkFilePickerLayout,
      @NonNull FileDownloadViewerCustom bsSendingHomeworkFiles,
      @NonNull LinearLayout bsSendingHomeworkFilesLayout,
      @NonNull NestedScrollView bsSendingHomeworkLayout,
      @NonNull LinearLayout bsSendingHomeworkMain,
      @NonNull ButtonLoadingCustom bsSendingHomeworkSendButton,
      @NonNull TextViewLm bsSendingHomeworkTitle, @NonNull FrameLayout bsSendingHomeworkTop) {
    this.rootView = rootView;
    this.bsSendingHomeworkAudioButton = bsSendingHomeworkAudioButton;
    this.bsSendingHomeworkDescription = bsSendingHomeworkDescription;
    this.bsSendingHomeworkFilePickerLayout = bsSendingHomeworkFilePickerLayout;
    this.bsSendingHomeworkFiles = bsSendingHomeworkFiles;
    this.bsSendingHomeworkFilesLayout = bsSendingHomeworkFilesLayout;
    this.bsSendingHomeworkLayout = bsSendingHomeworkLayout;
    this.bsSendingHomeworkMain = bsSendingHomeworkMain;
    this.bsSendingHomeworkSendButton = bsSendingHomeworkSendButton;
    this.bsSendingHomeworkTitle = bsSendingHomeworkTitle;
    this.bsSendingHomeworkTop = bsSendingHomeworkTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, the top of the tree that inflate created.
    return rootView;
  }

  @NonNull
  public static BottomSheetSendingHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendingHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater apply the root's layout_ attributes as
    // params for that parent's type without adding it. The following step attaches it only on
    // request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_sending_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendingHomeworkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // With ten sequential lookups, id always holds the one tried last. For example, if the first
    // seven are found and bs_sending_homework_send_button is not, id equals
    // R.id.bs_sending_homework_send_button when the break runs, and the title and top lookups are
    // never tried.
    missingId: {
      id = R.id.bs_sending_homework_audio_button;
      ButtonLm bsSendingHomeworkAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (bsSendingHomeworkAudioButton == null) {
        break missingId;
      }

      id = R.id.bs_sending_homework_description;
      EditTextLM bsSendingHomeworkDescription = ViewBindings.findChildViewById(rootView, id);
      if (bsSendingHomeworkDescription == null) {
        break missingId;
      }

      id = R.id.bs_sending_homework_file_picker_layout;
      LinearLayout bsSendingHomeworkFilePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsSendingHomeworkFilePickerLayout == null) {
        break missingId;
      }

      id = R.id.bs_sending_homework_files;
      FileDownloadViewerCustom bsSendingHomeworkFiles = ViewBindings.findChildViewById(rootView, id);
      if (bsSendingHomeworkFiles == null) {
        break missingId;
      }

      id = R.id.bs_sending_homework_files_layout;
      LinearLayout bsSendingHomeworkFilesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsSendingHomeworkFilesLayout == null) {
        break missingId;
      }

      id = R.id.bs_sending_homework_layout;
      NestedScrollView bsSendingHomeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsSendingHomeworkLayout == null) {
        break missingId;
      }

      id = R.id.bs_sending_homework_main;
      LinearLayout bsSendingHomeworkMain = ViewBindings.findChildViewById(rootView, id);
      if (bsSendingHomeworkMain == null) {
        break missingId;
      }

      id = R.id.bs_sending_homework_send_button;
      ButtonLoadingCustom bsSendingHomeworkSendButton = ViewBindings.findChildViewById(rootView, id);
      if (bsSendingHomeworkSendButton == null) {
        break missingId;
      }

      id = R.id.bs_sending_homework_title;
      TextViewLm bsSendingHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsSendingHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.bs_sending_homework_top;
      FrameLayout bsSendingHomeworkTop = ViewBindings.findChildViewById(rootView, id);
      if (bsSendingHomeworkTop == null) {
        break missingId;
      }

      // The ten views go to the constructor in lookup order. The root is cast only here, so a tree
      // whose root is not a ConstraintLayout throws ClassCastException after all ten lookups
      // succeed.
      return new BottomSheetSendingHomeworkBinding((ConstraintLayout) rootView,
          bsSendingHomeworkAudioButton, bsSendingHomeworkDescription,
          bsSendingHomeworkFilePickerLayout, bsSendingHomeworkFiles, bsSendingHomeworkFilesLayout,
          bsSendingHomeworkLayout, bsSendingHomeworkMain, bsSendingHomeworkSendButton,
          bsSendingHomeworkTitle, bsSendingHomeworkTop);
    }
    // Converts the failing id to its full resource name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
