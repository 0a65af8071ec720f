/*
 * Binds the custom_view_shimmer_chat_home_item layout, which exposes no child views, so the
 * binding only carries its ConstraintLayout root.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilero.app.R;

public final class CustomViewShimmerChatHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomViewShimmerChatHomeItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewShimmerChatHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewShimmerChatHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_view_shimmer_chat_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind only checks for a null root, reporting it with the message
   * rootView, and then casts. A root that is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  public static CustomViewShimmerChatHomeItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomViewShimmerChatHomeItemBinding((ConstraintLayout) rootView);
  }
}
