/*
 * Inflates the shimmer_personnel_widget_statistics layout, or wraps an existing one, and holds
 * typed references to its LinearLayout root and four required child views. Every inflate path
 * funnels into bind, which resolves the four ids in a fixed order. It returns a holder only when
 * all four are present and otherwise throws a NullPointerException naming the first absent id. The
 * fields are final and filled once, so a holder always reflects the view tree it was bound to.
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

public final class ShimmerPersonnelWidgetStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view under R.id.linearLayout14 must be of that class; the
   * other three children are kept as plain View and may be any view class.
   */
  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final View shimmerCountText;

  @NonNull
  public final View shimmerTodaySessionStatusTabHoldingOn;

  @NonNull
  public final View shimmerTodaySessionStatusTabOnWaitingHolding;

  private ShimmerPersonnelWidgetStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout14, @NonNull View shimmerCountText,
      @NonNull View shimmerTodaySessionStatusTabHoldingOn,
      @NonNull View shimmerTodaySessionStatusTabOnWaitingHolding) {
    this.rootView = rootView;
    this.linearLayout14 = linearLayout14;
    this.shimmerCountText = shimmerCountText;
    this.shimmerTodaySessionStatusTabHoldingOn = shimmerTodaySessionStatusTabHoldingOn;
    this.shimmerTodaySessionStatusTabOnWaitingHolding = shimmerTodaySessionStatusTabOnWaitingHolding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPersonnelWidgetStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: a null parent and false mean the returned root is detached and lacks
    // parent layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPersonnelWidgetStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it; the
    // attach is done by hand below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.shimmer_personnel_widget_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPersonnelWidgetStatisticsBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.linearLayout14;
      // findChildViewById returns whatever type the variable asks for, so a view of another class
      // under this id fails with ClassCastException at this assignment instead of yielding null.
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.shimmer_count_text;
      View shimmerCountText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCountText == null) {
        break missingId;
      }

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

      // All four lookups succeeded by this point; casting rootView to LinearLayout requires the
      // layout's outermost element to be one.
      return new ShimmerPersonnelWidgetStatisticsBinding((LinearLayout) rootView, linearLayout14,
          shimmerCountText, shimmerTodaySessionStatusTabHoldingOn,
          shimmerTodaySessionStatusTabOnWaitingHolding);
    }
    // Because lookups run in order, when both shimmer_count_text and a later id are absent, only
    // shimmer_count_text appears in the message, as its package:id/shimmer_count_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
