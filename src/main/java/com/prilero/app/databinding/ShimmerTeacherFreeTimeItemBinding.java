/*
 * Wraps a layout whose root is a LinearLayout and exposes only that root, since no child views are
 * bound. inflate inflates the layout and passes its root to bind, which checks the root and wraps
 * it.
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

public final class ShimmerTeacherFreeTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerTeacherFreeTimeItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTeacherFreeTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherFreeTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_teacher_free_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherFreeTimeItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root
    // before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new ShimmerTeacherFreeTimeItemBinding((LinearLayout) rootView);
  }
}
