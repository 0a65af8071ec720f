/*
 * Wraps the Toolbar-rooted custom_toolbar layout and exposes eleven child views, plus the root
 * itself, as typed final fields. inflate creates the tree and delegates to bind, and bind can also
 * be called on a Toolbar inflated elsewhere. Lookups run once, in a fixed order, and the first
 * absent id aborts the whole binding with a NullPointerException that names it. getRoot and
 * parentLayout both return the same Toolbar instance.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView editContent;

  @NonNull
  public final TextView editContentBadge;

  @NonNull
  public final ConstraintLayout editContentLayout;

  @NonNull
  public final ImageView iconToolbar;

  @NonNull
  public final ImageView iconUser;

  /**
   * parentLayout is not a separate child view. It is the same Toolbar object as rootView, so any
   * change made through either reference affects one view.
   */
  @NonNull
  public final Toolbar parentLayout;

  @NonNull
  public final ImageView signal;

  @NonNull
  public final LinearLayout titleLayoutBody;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final Space toolbarSpace;

  @NonNull
  public final TextView toolbarTitle;

  private CustomToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull ImageView editContent, @NonNull TextView editContentBadge,
      @NonNull ConstraintLayout editContentLayout, @NonNull ImageView iconToolbar,
      @NonNull ImageView iconUser, @NonNull Toolbar parentLayout, @NonNull ImageView signal,
      @NonNull LinearLayout titleLayoutBody, @NonNull ConstraintLayout toolbarLayout,
      @NonNull Space toolbarSpace, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.editContent = editContent;
    this.editContentBadge = editContentBadge;
    this.editContentLayout = editContentLayout;
    this.iconToolbar = iconToolbar;
    this.iconUser = iconUser;
    this.parentLayout = parentLayout;
    this.signal = signal;
    this.titleLayoutBody = titleLayoutBody;
    this.toolbarLayout = toolbarLayout;
    this.toolbarSpace = toolbarSpace;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams for the root from its layout_
    // attributes. Use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with false lets it derive LayoutParams from that parent while
    // still returning the toolbar root. Passing true would return the parent instead, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the failure message can name the exact view. For
    // example, if icon_user is missing, the five lookups before it succeed, the break fires with
    // id equal to R.id.icon_user, and signal, title_layout_body, toolbar_layout, toolbar_space and
    // toolbarTitle are never searched.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.editContent;
      ImageView editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editContent_badge;
      TextView editContentBadge = ViewBindings.findChildViewById(rootView, id);
      if (editContentBadge == null) {
        break missingId;
      }

      id = R.id.editContent_layout;
      ConstraintLayout editContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (editContentLayout == null) {
        break missingId;
      }

      id = R.id.iconToolbar;
      ImageView iconToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iconToolbar == null) {
        break missingId;
      }

      id = R.id.icon_user;
      ImageView iconUser = ViewBindings.findChildViewById(rootView, id);
      if (iconUser == null) {
        break missingId;
      }

      // The Toolbar is taken from rootView by a cast rather than a search, because
      // findChildViewById only examines descendants of rootView and would never match the root. A
      // root of another type fails here with ClassCastException, before the remaining lookups run.
      Toolbar parentLayout = (Toolbar) rootView;

      id = R.id.signal;
      ImageView signal = ViewBindings.findChildViewById(rootView, id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.title_layout_body;
      LinearLayout titleLayoutBody = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutBody == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_space;
      Space toolbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpace == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and parentLayout are the same object in
      // the constructed binding.
      return new CustomToolbarBinding((Toolbar) rootView, back, editContent, editContentBadge,
          editContentLayout, iconToolbar, iconUser, parentLayout, signal, titleLayoutBody,
          toolbarLayout, toolbarSpace, toolbarTitle);
    }
    // Reached only through a break, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
