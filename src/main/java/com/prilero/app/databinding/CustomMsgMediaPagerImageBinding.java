/*
 * Binds the custom_msg_media_pager_image layout, a FrameLayout root holding a zoomable PhotoView
 * with a progress indicator and an indeterminate icon group. inflate creates the layout and calls
 * bind. bind looks up the four required children in order and constructs the binding only if all
 * four are present. A missing child is reported by its resource name. The root is never exposed as
 * a named field, only through getRoot().
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilero.app.R;

public final class CustomMsgMediaPagerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView indeterminateIcon;

  @NonNull
  public final ConstraintLayout indeterminateLayout;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Only called from bind once every child is non-null.
   */
  private CustomMsgMediaPagerImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView indeterminateIcon, @NonNull ConstraintLayout indeterminateLayout,
      @NonNull PhotoView photoView, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.indeterminateIcon = indeterminateIcon;
    this.indeterminateLayout = indeterminateLayout;
    this.photoView = photoView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgMediaPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgMediaPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this page's root. The optional attach happens
    // afterwards, and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_msg_media_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgMediaPagerImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If photoView and progress are both absent, only photoView is
    // named in the exception.
    missingId: {
      id = R.id.indeterminate_icon;
      ImageView indeterminateIcon = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateIcon == null) {
        break missingId;
      }

      id = R.id.indeterminate_layout;
      ConstraintLayout indeterminateLayout = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateLayout == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a missing child is
      // reported before a wrong root type would raise ClassCastException.
      return new CustomMsgMediaPagerImageBinding((FrameLayout) rootView, indeterminateIcon,
          indeterminateLayout, photoView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
