/*
 * Binds the held exams layout: two ExpandableRecycler views, a SummaryViewCustom with its
 * FrameLayout, and a SwiperLm, all under a ConstraintLayout root. inflate creates the views and
 * delegates to bind, which checks the five ids in order and builds the instance only when each one
 * resolves.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class FragmentHeldExamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableRecycler heldExamsRecycler;

  @NonNull
  public final ExpandableRecycler heldExamsShimmer;

  @NonNull
  public final SummaryViewCustom heldExamsSummary;

  @NonNull
  public final FrameLayout heldExamsSummaryLayout;

  @NonNull
  public final SwiperLm heldExamsSwiper;

  /**
   * Private; bind is the only caller and passes five views it has already null-checked.
   */
  private FragmentHeldExamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableRecycler heldExamsRecycler, @NonNull ExpandableRecycler heldExamsShimmer,
      @NonNull SummaryViewCustom heldExamsSummary, @NonNull FrameLayout heldExamsSummaryLayout,
      @NonNull SwiperLm heldExamsSwiper) {
    this.rootView = rootView;
    this.heldExamsRecycler = heldExamsRecycler;
    this.heldExamsShimmer = heldExamsShimmer;
    this.heldExamsSummary = heldExamsSummary;
    this.heldExamsSummaryLayout = heldExamsSummaryLayout;
    this.heldExamsSwiper = heldExamsSwiper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is not attached and gets no container
   * layout parameters.
   */
  @NonNull
  public static FragmentHeldExamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeldExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the inflated root for bind; when attachToParent is true the next step
    // adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_held_exams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both the recycler and the swiper are absent the exception
   * names held_exams_recycler only.
   */
  @NonNull
  public static FragmentHeldExamsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.held_exams_recycler;
      ExpandableRecycler heldExamsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (heldExamsRecycler == null) {
        break missingId;
      }

      id = R.id.held_exams_shimmer;
      ExpandableRecycler heldExamsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (heldExamsShimmer == null) {
        break missingId;
      }

      id = R.id.held_exams_summary;
      SummaryViewCustom heldExamsSummary = ViewBindings.findChildViewById(rootView, id);
      if (heldExamsSummary == null) {
        break missingId;
      }

      id = R.id.held_exams_summary_layout;
      FrameLayout heldExamsSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (heldExamsSummaryLayout == null) {
        break missingId;
      }

      id = R.id.held_exams_swiper;
      SwiperLm heldExamsSwiper = ViewBindings.findChildViewById(rootView, id);
      if (heldExamsSwiper == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentHeldExamsBinding((ConstraintLayout) rootView, heldExamsRecycler,
          heldExamsShimmer, heldExamsSummary, heldExamsSummaryLayout, heldExamsSwiper);
    }
    // Converts the id kept at the break into its resource name; the exception is thrown instead of
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
