/*
 * Binds R.layout.shimmer_student_register_list to its root ConstraintLayout and one nested
 * ConstraintLayout, shimmerStuPointerLayout. inflate creates the tree, and bind checks that child
 * before building the binding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ShimmerStudentRegisterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shimmerStuPointerLayout;

  private ShimmerStudentRegisterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shimmerStuPointerLayout) {
    this.rootView = rootView;
    this.shimmerStuPointerLayout = shimmerStuPointerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentRegisterListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form always inflates without a parent, so no parent supplies layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentRegisterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_student_register_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentRegisterListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The nested ConstraintLayout must be a descendant, not the root itself. It must also really
    // be a ConstraintLayout, or the assignment throws ClassCastException.
    missingId: {
      id = R.id.shimmer_stu_pointer_layout;
      ConstraintLayout shimmerStuPointerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStuPointerLayout == null) {
        break missingId;
      }

      return new ShimmerStudentRegisterListBinding((ConstraintLayout) rootView,
          shimmerStuPointerLayout);
    }
    // Reports the missing child as a NullPointerException whose message is the fixed prefix
    // followed by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
