/*
 * Binds the custom_msg_media_pager_video layout, a FrameLayout root with a Media3 PlayerView and a
 * ProgressBar. inflate builds the view tree and passes its root to bind, which requires both
 * children and throws with the missing id's resource name if either is absent.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class CustomMsgMediaPagerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  private CustomMsgMediaPagerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgMediaPagerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgMediaPagerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the page root. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_msg_media_pager_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgMediaPagerVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // player_view is checked first, so when both children are absent the error names player_view.
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after both lookups, so a wrongly typed root
      // surfaces as ClassCastException rather than as a missing view.
      return new CustomMsgMediaPagerVideoBinding((FrameLayout) rootView, playerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
