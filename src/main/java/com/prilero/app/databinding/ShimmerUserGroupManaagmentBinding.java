/*
 * Binds a layout with a LinearLayout root and exposes two of its descendants, a FrameLayout and a
 * plain View, as final fields. Both inflate methods end in bind, and bind throws unless every
 * required view is present.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ShimmerUserGroupManaagmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBtnLayout;

  @NonNull
  public final View imageProfile;

  private ShimmerUserGroupManaagmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBtnLayout, @NonNull View imageProfile) {
    this.rootView = rootView;
    this.actionBtnLayout = actionBtnLayout;
    this.imageProfile = imageProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerUserGroupManaagmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerUserGroupManaagmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only shapes the layout parameters unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.shimmer_user_group_manaagment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerUserGroupManaagmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the ID of the first view
    // that was not found.
    missingId: {
      id = R.id.action_btn_layout;
      FrameLayout actionBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnLayout == null) {
        break missingId;
      }

      id = R.id.image_profile;
      View imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ShimmerUserGroupManaagmentBinding((LinearLayout) rootView, actionBtnLayout,
          imageProfile);
    }
    // Reached only through a break, after id was set to the missing view's ID; the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
