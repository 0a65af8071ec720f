/*
 * Wraps the shimmer_student_session_content_item layout, whose LinearLayout root is the only view
 * it exposes; inflate builds the tree and bind casts the root without looking up any children.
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

public final class ShimmerStudentSessionContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerStudentSessionContentItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentSessionContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentSessionContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_student_session_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentSessionContentItemBinding bind(@NonNull View rootView) {
    // No child lookup exists here to fail on a null root, so a null root is rejected explicitly
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ShimmerStudentSessionContentItemBinding((LinearLayout) rootView);
  }
}
