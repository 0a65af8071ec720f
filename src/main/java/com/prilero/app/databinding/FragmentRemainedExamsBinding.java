/*
 * Gives typed access to the five child views of the fragment_remained_exams layout, which has a
 * ConstraintLayout root. The inflate overloads inflate that layout and pass its root to bind. bind
 * checks each id in turn and only then calls the private constructor, so every field of a built
 * binding is non-null. If the layout is missing any of the five ids, bind throws and names the
 * first absent one.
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

public final class FragmentRemainedExamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableRecycler remainedExamsRecycler;

  @NonNull
  public final ExpandableRecycler remainedExamsShimmer;

  @NonNull
  public final SummaryViewCustom remainedExamsSummary;

  /**
   * Looked up by its own id, separately from remainedExamsSummary; bind does not check whether one
   * contains the other.
   */
  @NonNull
  public final FrameLayout remainedExamsSummaryLayout;

  @NonNull
  public final SwiperLm remainedExamsSwiper;

  private FragmentRemainedExamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableRecycler remainedExamsRecycler,
      @NonNull ExpandableRecycler remainedExamsShimmer,
      @NonNull SummaryViewCustom remainedExamsSummary,
      @NonNull FrameLayout remainedExamsSummaryLayout, @NonNull SwiperLm remainedExamsSwiper) {
    this.rootView = rootView;
    this.remainedExamsRecycler = remainedExamsRecycler;
    this.remainedExamsShimmer = remainedExamsShimmer;
    this.remainedExamsSummary = remainedExamsSummary;
    this.remainedExamsSummaryLayout = remainedExamsSummaryLayout;
    this.remainedExamsSwiper = remainedExamsSwiper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root carries no container layout params and is left unattached.
   */
  @NonNull
  public static FragmentRemainedExamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemainedExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below through addView when
    // requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remained_exams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: recycler, shimmer, summary, summary layout, swiper. If both the
   * shimmer and the swiper are absent, the message names remained_exams_shimmer, because it is
   * checked first.
   */
  @NonNull
  public static FragmentRemainedExamsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id that was not found.
    int id;
    missingId: {
      id = R.id.remained_exams_recycler;
      ExpandableRecycler remainedExamsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (remainedExamsRecycler == null) {
        break missingId;
      }

      id = R.id.remained_exams_shimmer;
      ExpandableRecycler remainedExamsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (remainedExamsShimmer == null) {
        break missingId;
      }

      id = R.id.remained_exams_summary;
      SummaryViewCustom remainedExamsSummary = ViewBindings.findChildViewById(rootView, id);
      if (remainedExamsSummary == null) {
        break missingId;
      }

      id = R.id.remained_exams_summary_layout;
      FrameLayout remainedExamsSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainedExamsSummaryLayout == null) {
        break missingId;
      }

      id = R.id.remained_exams_swiper;
      SwiperLm remainedExamsSwiper = ViewBindings.findChildViewById(rootView, id);
      if (remainedExamsSwiper == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentRemainedExamsBinding((ConstraintLayout) rootView, remainedExamsRecycler,
          remainedExamsShimmer, remainedExamsSummary, remainedExamsSummaryLayout,
          remainedExamsSwiper);
    }
    // Converts the remembered int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
