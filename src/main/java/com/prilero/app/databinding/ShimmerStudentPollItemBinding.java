/*
 * Binds R.layout.shimmer_student_poll_item to its root ConstraintLayout and a single FrameLayout
 * descendant, frameLayout3. inflate builds the tree and delegates to bind for the lookup.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ShimmerStudentPollItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout3;

  private ShimmerStudentPollItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout3) {
    this.rootView = rootView;
    this.frameLayout3 = frameLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentPollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentPollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built detached and attached afterwards only on request. With attachToParent
    // false, the three-argument inflate matches the one-argument one, except for layout params
    // taken from parent.
    View root = inflater.inflate(R.layout.shimmer_student_poll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentPollItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With one required child the block has a single exit, so a failed lookup always reports the
    // ID of frameLayout3.
    missingId: {
      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // lookup has passed.
      return new ShimmerStudentPollItemBinding((ConstraintLayout) rootView, frameLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
