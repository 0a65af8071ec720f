/*
 * Gives typed access to the loading animation, the menu image and the zoomable photo view of the
 * activity_image_view layout, under a ConstraintLayout root. inflate builds the tree and calls
 * bind, which checks the three children in order and either returns a complete binding or throws
 * naming the first one missing.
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
import com.github.chrisbanes.photoview.PhotoView;
import com.prilero.app.R;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final PhotoView photoView;

  private ActivityImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loading, @NonNull ImageView menu, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.loading = loading;
    this.menu = menu;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookups run in field order, so if several views are missing, only the first is
      // reported. If both loading and photo_view are absent, the error names loading.
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all three lookups succeed, so a wrong root
      // type surfaces here as ClassCastException.
      return new ActivityImageViewBinding((ConstraintLayout) rootView, loading, menu, photoView);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
