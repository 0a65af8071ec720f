/*
 * Wraps the custom_view_selsct_time_interview layout, keeping its arrow image, date text, detail
 * RecyclerView and two LinearLayouts as final public fields under a ConstraintLayout root. inflate
 * inflates the layout and forwards the root to bind. bind resolves the five children in
 * declaration order and fails fast on the first one that is absent. The instance does not
 * configure any of these views; callers do that through the fields.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewSelsctTimeInterviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextViewLm dateInterview;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout linearLayout16;

  private CustomViewSelsctTimeInterviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextViewLm dateInterview,
      @NonNull RecyclerView detailRecycler, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout linearLayout16) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dateInterview = dateInterview;
    this.detailRecycler = detailRecycler;
    this.detailsLayout = detailsLayout;
    this.linearLayout16 = linearLayout16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSelsctTimeInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSelsctTimeInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even when attachToParent is false; attachment happens only
    // through addView.
    View root = inflater.inflate(R.layout.custom_view_selsct_time_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSelsctTimeInterviewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on any break id identifies the view that was not
    // found. For example, a layout lacking details_layout passes arrow, date_interview and
    // detail_recycler, then breaks with id = R.id.details_layout, and linearLayout16 is never
    // checked.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date_interview;
      TextViewLm dateInterview = ViewBindings.findChildViewById(rootView, id);
      if (dateInterview == null) {
        break missingId;
      }

      id = R.id.detail_recycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all five lookups succeed.
      return new CustomViewSelsctTimeInterviewBinding((ConstraintLayout) rootView, arrow,
          dateInterview, detailRecycler, detailsLayout, linearLayout16);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
