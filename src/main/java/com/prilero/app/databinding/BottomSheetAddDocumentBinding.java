/*
 * Exposes the twelve child views of the bottom_sheet_add_document layout as typed final fields:
 * containers, buttons, check boxes, a text input, labels and a spinner. inflate creates the view
 * tree and defers to bind. bind checks the twelve ids in field order and throws for the first
 * absent one, so every field of a returned instance is non-null. There is no nested binding and no
 * main alias, so the root is returned only by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetAddDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bsAddDocumentLayout;

  @NonNull
  public final LinearLayout bsBtnLy;

  @NonNull
  public final LinearLayout bsChoiceReceiveTypeLy;

  @NonNull
  public final LinearLayout bsPutTitleLy;

  @NonNull
  public final ButtonLm btnBack;

  @NonNull
  public final ButtonLm btnRecInfo;

  @NonNull
  public final CheckBox checkBoxDescription;

  @NonNull
  public final CheckBox checkBoxDocument;

  @NonNull
  public final EditTextLM putTitle;

  @NonNull
  public final TextViewLm receiveType;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextViewLm title;

  /**
   * Private, so callers must go through inflate or bind, which verify every argument first.
   */
  private BottomSheetAddDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bsAddDocumentLayout, @NonNull LinearLayout bsBtnLy,
      @NonNull LinearLayout bsChoiceReceiveTypeLy, @NonNull LinearLayout bsPutTitleLy,
      @NonNull ButtonLm btnBack, @NonNull ButtonLm btnRecInfo, @NonNull CheckBox checkBoxDescription,
      @NonNull CheckBox checkBoxDocument, @NonNull EditTextLM putTitle,
      @NonNull TextViewLm receiveType, @NonNull Spinner spinner, @NonNull TextViewLm title) {
    this.rootView = rootView;
    this.bsAddDocumentLayout = bsAddDocumentLayout;
    this.bsBtnLy = bsBtnLy;
    this.bsChoiceReceiveTypeLy = bsChoiceReceiveTypeLy;
    this.bsPutTitleLy = bsPutTitleLy;
    this.btnBack = btnBack;
    this.btnRecInfo = btnRecInfo;
    this.checkBoxDescription = checkBoxDescription;
    this.checkBoxDocument = checkBoxDocument;
    this.putTitle = putTitle;
    this.receiveType = receiveType;
    this.spinner = spinner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, and addView below does the attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_add_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddDocumentBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // Twelve sequential checks inside a labeled block. Each break leaves id at the failed lookup,
    // and only a full pass reaches the return.
    missingId: {
      id = R.id.bs_add_document_layout;
      // findChildViewById looks through all descendants of the root, but the root itself is never
      // a match.
      LinearLayout bsAddDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsAddDocumentLayout == null) {
        break missingId;
      }

      id = R.id.bs_btn_ly;
      LinearLayout bsBtnLy = ViewBindings.findChildViewById(rootView, id);
      if (bsBtnLy == null) {
        break missingId;
      }

      id = R.id.bs_choice_receive_type_ly;
      LinearLayout bsChoiceReceiveTypeLy = ViewBindings.findChildViewById(rootView, id);
      if (bsChoiceReceiveTypeLy == null) {
        break missingId;
      }

      id = R.id.bs_put_title_ly;
      LinearLayout bsPutTitleLy = ViewBindings.findChildViewById(rootView, id);
      if (bsPutTitleLy == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ButtonLm btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_rec_info;
      ButtonLm btnRecInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnRecInfo == null) {
        break missingId;
      }

      // R field names mirror the layout ids exactly, including the mixed case here. Renaming
      // either id in the layout breaks this reference at compile time.
      id = R.id.check_box_Description;
      CheckBox checkBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDescription == null) {
        break missingId;
      }

      id = R.id.check_box_Document;
      CheckBox checkBoxDocument = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDocument == null) {
        break missingId;
      }

      id = R.id.put_title;
      EditTextLM putTitle = ViewBindings.findChildViewById(rootView, id);
      if (putTitle == null) {
        break missingId;
      }

      id = R.id.receive_type;
      TextViewLm receiveType = ViewBindings.findChildViewById(rootView, id);
      if (receiveType == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // If only title is absent, eleven lookups succeed before the break, and the message still
      // names just title.
      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a root of the wrong type surfaces
      // as ClassCastException only when every child exists.
      return new BottomSheetAddDocumentBinding((ConstraintLayout) rootView, bsAddDocumentLayout,
          bsBtnLy, bsChoiceReceiveTypeLy, bsPutTitleLy, btnBack, btnRecInfo, checkBoxDescription,
          checkBoxDocument, putTitle, receiveType, spinner, title);
    }
    // id still holds the failed lookup, and getResourceName renders it as package:type/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
