/*
 * Provides typed references into the personal widget exam layout: a LinearLayout root, one
 * LinearLayout child and two plain View children. inflate builds the tree from
 * R.layout.shimmer_personal_widget_exam_layout and hands it to bind. bind resolves the three
 * children by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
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

/**
  * Use the static factory methods to create instances of this class.
  */
public final class ShimmerPersonalWidgetExamLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up and stored as a LinearLayout, not as a RecyclerView.
   */
  @NonNull
  public final LinearLayout shimmerTodaySessionStatusRecycler;

  @NonNull
  public final View shimmerTodaySessionStatusTabHoldingOn;

  @NonNull
  public final View shimmerTodaySessionStatusTabOnWaitingHolding;

  /**
   * Only bind constructs instances, after each child has been found.
   */
  private ShimmerPersonalWidgetExamLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shimmerTodaySessionStatusRecycler,
      @NonNull View shimmerTodaySessionStatusTabHoldingOn,
      @NonNull View shimmerTodaySessionStatusTabOnWaitingHolding) {
    this.rootView = rootView;
    this.shimmerTodaySessionStatusRecycler = shimmerTodaySessionStatusRecycler;
    this.shimmerTodaySessionStatusTabHoldingOn = shimmerTodaySessionStatusTabHoldingOn;
    this.shimmerTodaySessionStatusTabOnWaitingHolding = shimmerTodaySessionStatusTabOnWaitingHolding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPersonalWidgetExamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPersonalWidgetExamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.shimmer_personal_widget_exam_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPersonalWidgetExamLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, on a break, the resource name of the missing view
    // can be looked up. The two tab views are searched only after the recycler layout has been
    // found.
    missingId: {
      id = R.id.shimmer_today_session_status_recycler;
      LinearLayout shimmerTodaySessionStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTodaySessionStatusRecycler == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShimmerPersonalWidgetExamLayoutBinding((LinearLayout) rootView,
          shimmerTodaySessionStatusRecycler, shimmerTodaySessionStatusTabHoldingOn,
          shimmerTodaySessionStatusTabOnWaitingHolding);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
