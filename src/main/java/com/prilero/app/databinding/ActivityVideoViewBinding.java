/*
 * Binds the activity_video_view layout, with its root ConstraintLayout, a Lottie loading animation
 * and a menu image. inflate hands the new root to bind. bind checks the two child ids in order,
 * reuses the root as main, and throws naming the first missing id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;

public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView menu;

  private ActivityVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loading, @NonNull ConstraintLayout main,
      @NonNull ImageView menu) {
    this.rootView = rootView;
    this.loading = loading;
    this.main = main;
    this.menu = menu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading;
      // A missing loading view is reported before the root cast below can fail.
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      return new ActivityVideoViewBinding((ConstraintLayout) rootView, loading, main, menu);
    }
    // Only reached after a break, so id holds the missing view's resource, named here in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
