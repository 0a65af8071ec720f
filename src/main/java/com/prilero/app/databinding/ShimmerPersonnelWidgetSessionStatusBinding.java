/*
 * Inflates the shimmer_personnel_widget_session_status layout, or wraps an already inflated one,
 * and holds typed references to its root LinearLayout and its two required child views. Both
 * inflate overloads end in bind. bind looks up each child id under the root and either builds the
 * immutable holder or throws, naming the first id it could not find. Callers read the public final
 * fields once inflate or bind returns, and nothing is looked up again afterwards.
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

public final class ShimmerPersonnelWidgetSessionStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View shimmerTodaySessionStatusTabHoldingOn;

  @NonNull
  public final View shimmerTodaySessionStatusTabOnWaitingHolding;

  private ShimmerPersonnelWidgetSessionStatusBinding(@NonNull LinearLayout rootView,
      @NonNull View shimmerTodaySessionStatusTabHoldingOn,
      @NonNull View shimmerTodaySessionStatusTabOnWaitingHolding) {
    this.rootView = rootView;
    this.shimmerTodaySessionStatusTabHoldingOn = shimmerTodaySessionStatusTabHoldingOn;
    this.shimmerTodaySessionStatusTabOnWaitingHolding = shimmerTodaySessionStatusTabOnWaitingHolding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPersonnelWidgetSessionStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root is neither attached nor given layout params by a
    // parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPersonnelWidgetSessionStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by the next step, so a true
    // attachToParent needs a non-null parent because parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.shimmer_personnel_widget_session_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPersonnelWidgetSessionStatusBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.shimmer_today_session_status_tab_holding_on;
      View shimmerTodaySessionStatusTabHoldingOn = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTodaySessionStatusTabHoldingOn == null) {
        break missingId;
      }

      id = R.id.shimmer_today_session_status_tab_on_waiting_holding;
      View shimmerTodaySessionStatusTabOnWaitingHolding = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTodaySessionStatusTabOnWaitingHolding == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the inflated layout's root to
      // be a LinearLayout, and any other root class fails here with ClassCastException.
      return new ShimmerPersonnelWidgetSessionStatusBinding((LinearLayout) rootView,
          shimmerTodaySessionStatusTabHoldingOn, shimmerTodaySessionStatusTabOnWaitingHolding);
    }
    // id still holds the lookup that failed, so if only the second child is absent the exception
    // text ends with the full package:id/shimmer_today_session_status_tab_on_waiting_holding
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
