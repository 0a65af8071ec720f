/*
 * Binds the custom_poll_general_item layout, whose ConstraintLayout root holds three required
 * views: a FrameLayout, a text view and a LinearLayout. inflate creates the tree from the layout
 * resource and hands its root to bind. bind finds the three views by id and stores them, or throws
 * if any one is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Only bind constructs instances, so the three view fields are never null.
 */
public final class CustomPollGeneralItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout customPollGeneralIconLayout;

  @NonNull
  public final TextViewLm customPollGeneralTitle;

  @NonNull
  public final LinearLayout customPollGeneralTitleLayout;

  private CustomPollGeneralItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout customPollGeneralIconLayout, @NonNull TextViewLm customPollGeneralTitle,
      @NonNull LinearLayout customPollGeneralTitleLayout) {
    this.rootView = rootView;
    this.customPollGeneralIconLayout = customPollGeneralIconLayout;
    this.customPollGeneralTitle = customPollGeneralTitle;
    this.customPollGeneralTitleLayout = customPollGeneralTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPollGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPollGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. Attaching, when
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_poll_general_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPollGeneralItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order: icon layout, title, then title layout. id always names the last
    // one tried, so a failure reports the first view that is absent.
    missingId: {
      id = R.id.custom_poll_general_icon_layout;
      FrameLayout customPollGeneralIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPollGeneralIconLayout == null) {
        break missingId;
      }

      id = R.id.custom_poll_general_title;
      TextViewLm customPollGeneralTitle = ViewBindings.findChildViewById(rootView, id);
      if (customPollGeneralTitle == null) {
        break missingId;
      }

      id = R.id.custom_poll_general_title_layout;
      LinearLayout customPollGeneralTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPollGeneralTitleLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, which is only reached once all three
      // views were found.
      return new CustomPollGeneralItemBinding((ConstraintLayout) rootView,
          customPollGeneralIconLayout, customPollGeneralTitle, customPollGeneralTitleLayout);
    }
    // Resolves the failing id to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
