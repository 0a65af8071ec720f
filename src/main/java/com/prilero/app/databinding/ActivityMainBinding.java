/*
 * Binds the activity_main layout's back image, title, toolbar and enclosing app bar to typed
 * fields. Either inflate overload ends in bind, which resolves each child by resource ID and
 * returns a binding only when all of them are found. A missing child raises a NullPointerException
 * that names it.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This is the same object as rootView: bind() gets it by casting the root, which
   * findChildViewById does not match.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextViewMsgCustom title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarParent;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout main, @NonNull TextViewMsgCustom title,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarParent) {
    this.rootView = rootView;
    this.back = back;
    this.main = main;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarParent = toolbarParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so adding the view to parent happens below and only if
    // requested. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view that the exception
    // message reports.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after back has
      // already been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextViewMsgCustom title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      AppBarLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, back, main, title, toolbar,
          toolbarParent);
    }
    // For example, a layout lacking toolbar_parent leaves id at R.id.toolbar_parent, and the
    // message ends with its resource name, ending in id/toolbar_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
