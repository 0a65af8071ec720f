/*
 * Holds typed references to the views of the bottom_sheet_ins_toolbar layout, so callers can reach
 * its spinners, text views and buttons without repeated lookups. Callers normally go through
 * inflate, which builds the view tree and hands its root to bind; bind can also be called alone on
 * a tree that already exists. bind checks every required child before it builds the object, so a
 * returned binding never holds a null view. A missing child ends in an exception that names its
 * resource id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances come only from bind, because the constructor is private; each public field is final
 * and is set exactly once there.
 */
public final class BottomSheetInsToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final Spinner branchSpinner;

  @NonNull
  public final LinearLayout bsLayout;

  @NonNull
  public final TextViewLm fullName;

  @NonNull
  public final LinearLayout insInfoLayout;

  /**
   * Unlike the other fields, this is not a looked-up child but the root view itself, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ButtonLm save;

  @NonNull
  public final Spinner termSpinner;

  @NonNull
  public final TextViewLm userId;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final ButtonLm widgetOrderEdit;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Only stores what bind found; the non-null guarantee comes from bind's checks, not from this
   * constructor.
   */
  private BottomSheetInsToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ConstraintLayout avatarLayout,
      @NonNull Spinner branchSpinner, @NonNull LinearLayout bsLayout,
      @NonNull TextViewLm fullName, @NonNull LinearLayout insInfoLayout,
      @NonNull ConstraintLayout main, @NonNull LinearLayout nameLayout, @NonNull ButtonLm save,
      @NonNull Spinner termSpinner, @NonNull TextViewLm userId, @NonNull LinearLayout userInfo,
      @NonNull ButtonLm widgetOrderEdit, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.branchSpinner = branchSpinner;
    this.bsLayout = bsLayout;
    this.fullName = fullName;
    this.insInfoLayout = insInfoLayout;
    this.main = main;
    this.nameLayout = nameLayout;
    this.save = save;
    this.termSpinner = termSpinner;
    this.userId = userId;
    this.userInfo = userInfo;
    this.widgetOrderEdit = widgetOrderEdit;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root, while attaching is
    // left to the next step; when attachToParent is true the parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.bottom_sheet_ins_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and it finds the same views either way.
    return bind(root);
  }

  @NonNull
  public static BottomSheetInsToolbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message below.
    int id;
    // A normal run returns from inside this block, so control reaches the code after it only
    // through a break.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.branch_spinner;
      Spinner branchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (branchSpinner == null) {
        break missingId;
      }

      id = R.id.bs_layout;
      LinearLayout bsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsLayout == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextViewLm fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.ins_info_layout;
      LinearLayout insInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (insInfoLayout == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point, before the remaining ids are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonLm save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.term_spinner;
      Spinner termSpinner = ViewBindings.findChildViewById(rootView, id);
      if (termSpinner == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextViewLm userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.widget_order_edit;
      ButtonLm widgetOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (widgetOrderEdit == null) {
        break missingId;
      }

      id = R.id.year_spinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root is passed twice, once as rootView
      // and once as main.
      return new BottomSheetInsToolbarBinding((ConstraintLayout) rootView, avatar, avatarLayout,
          branchSpinner, bsLayout, fullName, insInfoLayout, main, nameLayout, save, termSpinner,
          userId, userInfo, widgetOrderEdit, yearSpinner);
    }
    // Example: if avatar and avatar_layout are found but branch_spinner is absent, id still holds
    // R.id.branch_spinner, so getResourceName gives a "package:id/branch_spinner" name and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with only
    // some of its views filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
