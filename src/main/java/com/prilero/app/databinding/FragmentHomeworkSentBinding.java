/*
 * Binds the views of the sent-homework layout to typed fields. inflate builds
 * R.layout.fragment_homework_sent and passes its root to bind, which also works on an existing
 * tree. bind finds each required view by id, wraps the toolbar in a CustomToolbarBinding and
 * builds the instance. If any view is missing, it throws.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class FragmentHomeworkSentBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ExpandableRecycler homeworkSentRecycler;

  @NonNull
  public final ExpandableRecycler homeworkSentShimmer;

  @NonNull
  public final SummaryViewCustom homeworkSentSummary;

  @NonNull
  public final FrameLayout homeworkSentSummaryLayout;

  @NonNull
  public final SwiperLm homeworkSentSwiper;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentHomeworkSentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ExpandableRecycler homeworkSentRecycler,
      @NonNull ExpandableRecycler homeworkSentShimmer,
      @NonNull SummaryViewCustom homeworkSentSummary,
      @NonNull FrameLayout homeworkSentSummaryLayout, @NonNull SwiperLm homeworkSentSwiper,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.homeworkSentRecycler = homeworkSentRecycler;
    this.homeworkSentShimmer = homeworkSentShimmer;
    this.homeworkSentSummary = homeworkSentSummary;
    this.homeworkSentSummaryLayout = homeworkSentSummaryLayout;
    this.homeworkSentSwiper = homeworkSentSwiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, which bind needs; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_homework_sent, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkSentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks past the return. Reaching the throw therefore means at least one view
    // was missing.
    missingId: {
      // id is updated before every lookup, so only the first missing view in this alphabetical
      // order is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.homework_sent_recycler;
      ExpandableRecycler homeworkSentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeworkSentRecycler == null) {
        break missingId;
      }

      id = R.id.homework_sent_shimmer;
      ExpandableRecycler homeworkSentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (homeworkSentShimmer == null) {
        break missingId;
      }

      id = R.id.homework_sent_summary;
      SummaryViewCustom homeworkSentSummary = ViewBindings.findChildViewById(rootView, id);
      if (homeworkSentSummary == null) {
        break missingId;
      }

      id = R.id.homework_sent_summary_layout;
      FrameLayout homeworkSentSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkSentSummaryLayout == null) {
        break missingId;
      }

      id = R.id.homework_sent_swiper;
      SwiperLm homeworkSentSwiper = ViewBindings.findChildViewById(rootView, id);
      if (homeworkSentSwiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because the next line wraps it in the toolbar's own binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast has to match the LinearLayout type returned by getRoot.
      return new FragmentHomeworkSentBinding((LinearLayout) rootView, appbar, homeworkSentRecycler,
          homeworkSentShimmer, homeworkSentSummary, homeworkSentSummaryLayout, homeworkSentSwiper,
          binding_toolbar);
    }
    // Converts the id from the failed lookup into its resource name. For example, a missing
    // homework_sent_summary is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
