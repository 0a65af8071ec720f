/*
 * Inflates the shimmer_personnel_widget_statistics_ope layout, or wraps an existing one, and holds
 * its LinearLayout root plus the single required child view7. With only one child to check, bind
 * throws straight away when the id is absent instead of using a labelled block.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ShimmerPersonnelWidgetStatisticsOpeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View view7;

  private ShimmerPersonnelWidgetStatisticsOpeBinding(@NonNull LinearLayout rootView,
      @NonNull View view7) {
    this.rootView = rootView;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPersonnelWidgetStatisticsOpeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPersonnelWidgetStatisticsOpeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_personnel_widget_statistics_ope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPersonnelWidgetStatisticsOpeBinding bind(@NonNull View rootView) {
    int id = R.id.view7;
    View view7 = ViewBindings.findChildViewById(rootView, id);
    if (view7 == null) {
      // The message gives the full resource name of the id, ending in id/view7.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the root to be a LinearLayout.
    return new ShimmerPersonnelWidgetStatisticsOpeBinding((LinearLayout) rootView, view7);
  }
}
