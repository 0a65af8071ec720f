/*
 * Binds the popup message actions layout, whose root is a ConstraintLayout, to ten LinearLayout
 * fields, one per action. The inflate methods inflate R.layout.popup_message_actions and pass the
 * root to bind. bind looks up the ten actions in the order of the constructor's parameters. The
 * first missing one ends the lookups with a NullPointerException naming its resource. Otherwise
 * all ten go to the private constructor. The binding only holds references and attaches no
 * listeners.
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

import com.prilero.app.R;

public final class PopupMessageActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each action is a LinearLayout, not a Button; nothing in this class wires clicks, so the
   * actions do nothing until other code sets listeners on these fields.
   */
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnForward;

  @NonNull
  public final LinearLayout btnPin;

  @NonNull
  public final LinearLayout btnReply;

  /**
   * Looked up by R.id.btnSaveToGalery, so the layout's ID must use exactly this spelling or bind
   * throws.
   */
  @NonNull
  public final LinearLayout btnSaveToGalery;

  @NonNull
  public final LinearLayout btnSeen;

  @NonNull
  public final LinearLayout btnSelect;

  @NonNull
  public final LinearLayout btnShare;

  private PopupMessageActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout btnForward, @NonNull LinearLayout btnPin, @NonNull LinearLayout btnReply,
      @NonNull LinearLayout btnSaveToGalery, @NonNull LinearLayout btnSeen,
      @NonNull LinearLayout btnSelect, @NonNull LinearLayout btnShare) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnForward = btnForward;
    this.btnPin = btnPin;
    this.btnReply = btnReply;
    this.btnSaveToGalery = btnSaveToGalery;
    this.btnSeen = btnSeen;
    this.btnSelect = btnSelect;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_message_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageActionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The ten lookups follow the constructor's parameter order; when several IDs are missing,
      // the earliest in this sequence is the one reported.
      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnForward;
      LinearLayout btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnPin;
      LinearLayout btnPin = ViewBindings.findChildViewById(rootView, id);
      if (btnPin == null) {
        break missingId;
      }

      id = R.id.btnReply;
      LinearLayout btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btnSaveToGalery;
      LinearLayout btnSaveToGalery = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveToGalery == null) {
        break missingId;
      }

      id = R.id.btnSeen;
      LinearLayout btnSeen = ViewBindings.findChildViewById(rootView, id);
      if (btnSeen == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      LinearLayout btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root is cast, not searched for; a non-ConstraintLayout root fails with
      // ClassCastException even after all ten actions were found.
      return new PopupMessageActionsBinding((ConstraintLayout) rootView, btnCopy, btnDelete, btnEdit,
          btnForward, btnPin, btnReply, btnSaveToGalery, btnSeen, btnSelect, btnShare);
    }
    // If btnPin and btnShare were both missing, the break after the btnPin check leaves id at
    // R.id.btnPin. getResourceName then turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
