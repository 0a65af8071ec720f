/*
 * Binds the FrameLayout-rooted custom_video_item layout, which has a single required ButtonLm
 * child. inflate creates the tree and calls bind, which stores the button or throws a
 * NullPointerException naming its id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;

public final class CustomVideoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonLm videoItemNumber;

  private CustomVideoItemBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonLm videoItemNumber) {
    this.rootView = rootView;
    this.videoItemNumber = videoItemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVideoItemBinding bind(@NonNull View rootView) {
    // With only one lookup, a failure here always names video_item_number.
    int id;
    missingId: {
      id = R.id.video_item_number;
      ButtonLm videoItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (videoItemNumber == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new CustomVideoItemBinding((FrameLayout) rootView, videoItemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
