/*
 * Binds the custom_header layout, a LinearLayout root holding one TextViewLm title, to typed
 * fields. inflate builds the view and passes it to bind, which requires header_title and throws a
 * NullPointerException naming it when it is absent.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm headerTitle;

  @NonNull
  public final LinearLayout parentLayer;

  private CustomHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextViewLm headerTitle,
      @NonNull LinearLayout parentLayer) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.parentLayer = parentLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.custom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_title;
      TextViewLm headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // parentLayer is the root view itself, not a descendant, so it comes from a cast rather than
      // a lookup; parentLayer and rootView are the same object, and no missing-ID check applies to
      // it.
      LinearLayout parentLayer = (LinearLayout) rootView;

      return new CustomHeaderBinding((LinearLayout) rootView, headerTitle, parentLayer);
    }
    // Only header_title can lead here, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
