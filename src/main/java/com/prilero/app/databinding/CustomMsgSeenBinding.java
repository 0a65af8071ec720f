/*
 * Binds the custom_msg_seen layout, a RelativeLayout root with a profile image and two TextViewLm
 * labels. inflate creates it and calls bind, which requires image_profile, message and name. bind
 * then uses the root itself as the parent field. The first absent child stops binding with an
 * exception carrying its resource name.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomMsgSeenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextViewLm message;

  @NonNull
  public final TextViewLm name;

  /**
   * Holds the root view, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout parent;

  private CustomMsgSeenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageProfile,
      @NonNull TextViewLm message, @NonNull TextViewLm name, @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.message = message;
    this.name = name;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgSeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the new root, not the container. Attaching with a
    // null parent would throw at addView.
    View root = inflater.inflate(R.layout.custom_msg_seen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgSeenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. With message and name both absent, only
    // message is named.
    missingId: {
      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.message;
      TextViewLm message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewLm name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, and a root that is not a RelativeLayout throws
      // ClassCastException after the three lookups.
      RelativeLayout parent = (RelativeLayout) rootView;

      return new CustomMsgSeenBinding((RelativeLayout) rootView, imageProfile, message, name,
          parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
