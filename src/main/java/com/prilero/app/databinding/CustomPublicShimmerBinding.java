/*
 * Binds the custom_public_shimmer layout, whose outer view is itself the ShimmerFrameLayout, so
 * bind does no child lookups. Both inflate overloads end in bind, and getRoot and
 * shimmerViewContainer return the same object.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prilero.app.R;

public final class CustomPublicShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private CustomPublicShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPublicShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPublicShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_public_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPublicShimmerBinding bind(@NonNull View rootView) {
    // Casting null would succeed and let a null root into both fields, so this explicit check
    // fails early with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type; the same reference
    // then fills both fields.
    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

    return new CustomPublicShimmerBinding((ShimmerFrameLayout) rootView, shimmerViewContainer);
  }
}
