/*
 * Binds the custom_msg_shimmer layout, which exposes no child views, only its LinearLayout root
 * through getRoot(). inflate creates the layout and bind simply wraps the root.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilero.app.R;

public final class CustomMsgShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomMsgShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the shimmer root, not the container. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_msg_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgShimmerBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only failure besides the LinearLayout
    // cast below, and the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomMsgShimmerBinding((LinearLayout) rootView);
  }
}
