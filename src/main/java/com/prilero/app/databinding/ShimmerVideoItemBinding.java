/*
 * Binds a layout with a ConstraintLayout root and exposes a LinearLayout and a ConstraintLayout
 * from inside it as final fields. The two inflate methods inflate the layout and delegate to bind,
 * which either returns a binding holding every field or throws naming the first view it could not
 * find.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ShimmerVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout censusItemStatusLayout;

  @NonNull
  public final ConstraintLayout videoItemCodeLayout;

  private ShimmerVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout censusItemStatusLayout,
      @NonNull ConstraintLayout videoItemCodeLayout) {
    this.rootView = rootView;
    this.censusItemStatusLayout = censusItemStatusLayout;
    this.videoItemCodeLayout = videoItemCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent is used only for layout parameters, and
    // attachToParent adds the view afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, census_item_status_layout and then video_item_code_layout, and id is
    // updated before each one so a break reports the view that failed.
    missingId: {
      id = R.id.census_item_status_layout;
      LinearLayout censusItemStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (censusItemStatusLayout == null) {
        break missingId;
      }

      id = R.id.video_item_code_layout;
      ConstraintLayout videoItemCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoItemCodeLayout == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException instead of reaching the message below.
      return new ShimmerVideoItemBinding((ConstraintLayout) rootView, censusItemStatusLayout,
          videoItemCodeLayout);
    }
    // Only a break reaches this point, so the exception always names one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
