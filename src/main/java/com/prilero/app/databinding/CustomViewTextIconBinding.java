/*
 * Binds the custom_view_text_icon layout: an ImageView icon, a TextViewLm title, and layout_2,
 * which is the LinearLayout root itself. Either inflate overload inflates the layout and forwards
 * it to bind, which finds the two children by id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewTextIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextViewLm title;

  private CustomViewTextIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout layout_2, @NonNull TextViewLm title) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout_2 = layout_2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params, and addView attaches the root only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_view_text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so the throw below names whichever child is missing first,
   * checking icon before title.
   */
  @NonNull
  public static CustomViewTextIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // layout_2 is the root, taken by a cast rather than a lookup. A root that is not a
      // LinearLayout throws ClassCastException here, after icon is found but before title is
      // checked. So a root of the wrong type with a missing title reports the cast error, not the
      // missing title.
      LinearLayout layout_2 = (LinearLayout) rootView;

      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomViewTextIconBinding((LinearLayout) rootView, icon, layout_2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
