/*
 * Binds the popup alert layout, whose root is a ConstraintLayout, to typed fields. These are a
 * message TextView, a delete-all CheckBox, close and delete TextViewMsgCustom views and four Space
 * views. The inflate methods inflate R.layout.popup_alert and pass the root to bind. bind checks
 * all eight children in a fixed order and throws on the first one missing. Otherwise it hands them
 * to the private constructor, so every field of a returned binding is non-null.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;

public final class PopupAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Space fields (bottom, left, right, top) are required like any other child: a layout
   * without one of these IDs makes bind throw.
   */
  @NonNull
  public final Space bottomSpace;

  /**
   * The close and delete controls are TextViewMsgCustom views rather than buttons; this class sets
   * no listeners or text on them or on any other view.
   */
  @NonNull
  public final TextViewMsgCustom btnClose;

  @NonNull
  public final TextViewMsgCustom btnDelete;

  @NonNull
  public final CheckBox deleteAll;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this, after every argument has been checked non-null.
   */
  private PopupAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull TextViewMsgCustom btnClose, @NonNull TextViewMsgCustom btnDelete,
      @NonNull CheckBox deleteAll, @NonNull Space leftSpace, @NonNull Space rightSpace,
      @NonNull Space topSpace, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.deleteAll = deleteAll;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.topSpace = topSpace;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Checks run in this order, and the first failure stops the rest, so the reported ID depends
      // on this sequence.
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextViewMsgCustom btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextViewMsgCustom btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.deleteAll;
      CheckBox deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.left_space;
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new PopupAlertBinding((ConstraintLayout) rootView, bottomSpace, btnClose, btnDelete,
          deleteAll, leftSpace, rightSpace, topSpace, tvMessage);
    }
    // If deleteAll and tvMessage were both missing, id stays at R.id.deleteAll after the break, so
    // the message names deleteAll and tvMessage is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
