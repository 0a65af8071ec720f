/*
 * Binds R.layout.shimmer_student_record by keeping only its root ConstraintLayout. The binding
 * exposes no child views, so bind does no lookups.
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

public final class ShimmerStudentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShimmerStudentRecordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_student_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentRecordBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit null check is the only validation. It throws with the
    // parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another type fails this cast with ClassCastException.
    return new ShimmerStudentRecordBinding((ConstraintLayout) rootView);
  }
}
