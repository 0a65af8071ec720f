/*
 * Holds typed references to the views of the bottom_sheet_new_content layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the layout and hand its root to
 * bind. bind resolves each required child by ID in a fixed sequence and stops at the first one it
 * cannot find, throwing a NullPointerException that names that ID. A successful bind yields a
 * holder with final fields that all point into the single view tree returned by getRoot.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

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
import com.prilero.app.lib.customView.TextViewIcon;

public final class BottomSheetNewContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind requires it to be a ConstraintLayout, and the main field
   * refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm back;

  @NonNull
  public final NestedScrollView bsLayout;

  @NonNull
  public final EditTextLM contentTitle;

  @NonNull
  public final EditTextLM fileAddress;

  @NonNull
  public final LinearLayout fileAddressLayout;

  @NonNull
  public final Spinner fileGroupSpinner;

  @NonNull
  public final LinearLayout filesLayout;

  @NonNull
  public final CheckBox haveAddress;

  @NonNull
  public final Spinner limitTimeSpinner;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so main and getRoot()
   * return the same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Spinner playTypeSpinner;

  @NonNull
  public final LinearLayout playTypeSpinnerLayout;

  @NonNull
  public final ButtonLoadingCustom save;

  @NonNull
  public final ButtonLm selectFile;

  @NonNull
  public final TextViewIcon sessionTitle;

  @NonNull
  public final CheckBox uploadFile;

  @NonNull
  public final LinearLayout uploadFileLayout;

  @NonNull
  public final TextViewIcon uploadFileTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it. The constructor only stores references.
   */
  private BottomSheetNewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm back, @NonNull NestedScrollView bsLayout,
      @NonNull EditTextLM contentTitle, @NonNull EditTextLM fileAddress,
      @NonNull LinearLayout fileAddressLayout, @NonNull Spinner fileGroupSpinner,
      @NonNull LinearLayout filesLayout, @NonNull CheckBox haveAddress,
      @NonNull Spinner limitTimeSpinner, @NonNull ConstraintLayout main,
      @NonNull Spinner playTypeSpinner, @NonNull LinearLayout playTypeSpinnerLayout,
      @NonNull ButtonLoadingCustom save, @NonNull ButtonLm selectFile,
      @NonNull TextViewIcon sessionTitle, @NonNull CheckBox uploadFile,
      @NonNull LinearLayout uploadFileLayout, @NonNull TextViewIcon uploadFileTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bsLayout = bsLayout;
    this.contentTitle = contentTitle;
    this.fileAddress = fileAddress;
    this.fileAddressLayout = fileAddressLayout;
    this.fileGroupSpinner = fileGroupSpinner;
    this.filesLayout = filesLayout;
    this.haveAddress = haveAddress;
    this.limitTimeSpinner = limitTimeSpinner;
    this.main = main;
    this.playTypeSpinner = playTypeSpinner;
    this.playTypeSpinnerLayout = playTypeSpinnerLayout;
    this.save = save;
    this.selectFile = selectFile;
    this.sessionTitle = sessionTitle;
    this.uploadFile = uploadFile;
    this.uploadFileLayout = uploadFileLayout;
    this.uploadFileTitle = uploadFileTitle;
  }

  /**
   * Satisfies ViewBinding by returning the same view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not apply layout parameters declared on the root element.
   * Use the three-argument form when the sheet goes into a known ViewGroup.
   */
  @NonNull
  public static BottomSheetNewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent. It still returns the layout root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.bottom_sheet_new_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNewContentBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved. After a break it still names the view that was not found, and
    // the throw below reports that view.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and falling through to
    // the throw. Lookups after the missing view are never attempted, so only the first absent ID
    // is reported.
    missingId: {
      id = R.id.back;
      // The result is typed by the assignment. A view that has the right ID but a different class
      // fails with ClassCastException, not with the missing-view error.
      ButtonLm back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bs_layout;
      NestedScrollView bsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsLayout == null) {
        break missingId;
      }

      id = R.id.content_title;
      EditTextLM contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.file_address;
      EditTextLM fileAddress = ViewBindings.findChildViewById(rootView, id);
      if (fileAddress == null) {
        break missingId;
      }

      id = R.id.file_address_layout;
      LinearLayout fileAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileAddressLayout == null) {
        break missingId;
      }

      id = R.id.file_group_spinner;
      Spinner fileGroupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fileGroupSpinner == null) {
        break missingId;
      }

      id = R.id.files_layout;
      LinearLayout filesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesLayout == null) {
        break missingId;
      }

      id = R.id.have_address;
      CheckBox haveAddress = ViewBindings.findChildViewById(rootView, id);
      if (haveAddress == null) {
        break missingId;
      }

      id = R.id.limit_time_spinner;
      Spinner limitTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (limitTimeSpinner == null) {
        break missingId;
      }

      // The root is the main view, so it is cast rather than searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first nine lookups have already
      // succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.play_type_spinner;
      Spinner playTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (playTypeSpinner == null) {
        break missingId;
      }

      id = R.id.play_type_spinner_layout;
      LinearLayout playTypeSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playTypeSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonLoadingCustom save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_file;
      ButtonLm selectFile = ViewBindings.findChildViewById(rootView, id);
      if (selectFile == null) {
        break missingId;
      }

      id = R.id.session_title;
      TextViewIcon sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      id = R.id.upload_file;
      CheckBox uploadFile = ViewBindings.findChildViewById(rootView, id);
      if (uploadFile == null) {
        break missingId;
      }

      id = R.id.upload_file_layout;
      LinearLayout uploadFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileLayout == null) {
        break missingId;
      }

      id = R.id.upload_file_title;
      TextViewIcon uploadFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups returned non-null, so no field of the new
      // holder is null.
      return new BottomSheetNewContentBinding((ConstraintLayout) rootView, back, bsLayout,
          contentTitle, fileAddress, fileAddressLayout, fileGroupSpinner, filesLayout, haveAddress,
          limitTimeSpinner, main, playTypeSpinner, playTypeSpinnerLayout, save, selectFile,
          sessionTitle, uploadFile, uploadFileLayout, uploadFileTitle);
    }
    // Converts the numeric ID to its resource name so the message is readable. For example, if the
    // save button were absent, the text would end with a name of the form package:id/save.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partially filled binding, only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
