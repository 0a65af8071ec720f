/*
 * Wraps the census status screen layout, whose root is a LinearLayout that also serves as the main
 * field, and holds its app bar, two expandable recyclers, search box, summary views, swiper, a
 * nested toolbar binding and a custom search view. inflate creates the hierarchy and passes it to
 * bind, which resolves each child by id in turn. The toolbar is an included layout, so bind wraps
 * it in its own CustomToolbarBinding instead of storing the raw view. The first child that cannot
 * be found ends binding with an exception naming its id.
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
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivityCensusStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Both this field and censusStatusShimmer have type ExpandableRecycler; they are told apart only
   * by their ids.
   */
  @NonNull
  public final ExpandableRecycler censusStatusRecycler;

  @NonNull
  public final FrameLayout censusStatusSearchBox;

  @NonNull
  public final ExpandableRecycler censusStatusShimmer;

  @NonNull
  public final SummaryViewCustom censusStatusSummary;

  @NonNull
  public final FrameLayout censusStatusSummaryLayout;

  @NonNull
  public final SwiperLm censusStatusSwiper;

  /**
   * A nested binding rather than a view, so the toolbar's children are reached through this
   * object.
   */
  @NonNull
  public final CustomToolbarBinding censusStatusToolbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * The same object as rootView, stored a second time under the root's own id.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Private; instances come only from bind, once every lookup has succeeded.
   */
  private ActivityCensusStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ExpandableRecycler censusStatusRecycler,
      @NonNull FrameLayout censusStatusSearchBox, @NonNull ExpandableRecycler censusStatusShimmer,
      @NonNull SummaryViewCustom censusStatusSummary,
      @NonNull FrameLayout censusStatusSummaryLayout, @NonNull SwiperLm censusStatusSwiper,
      @NonNull CustomToolbarBinding censusStatusToolbar, @NonNull SearchViewCustom customSearchView,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.censusStatusRecycler = censusStatusRecycler;
    this.censusStatusSearchBox = censusStatusSearchBox;
    this.censusStatusShimmer = censusStatusShimmer;
    this.censusStatusSummary = censusStatusSummary;
    this.censusStatusSummaryLayout = censusStatusSummaryLayout;
    this.censusStatusSwiper = censusStatusSwiper;
    this.censusStatusToolbar = censusStatusToolbar;
    this.customSearchView = customSearchView;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCensusStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCensusStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives this layout's own root; when asked, the
    // view is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_census_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCensusStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so after a break id names the missing view and the error
    // message below can report it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.census_status_recycler;
      ExpandableRecycler censusStatusRecycler = ViewBindings.findChildViewById(rootView, id);
      if (censusStatusRecycler == null) {
        break missingId;
      }

      id = R.id.census_status_search_box;
      FrameLayout censusStatusSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (censusStatusSearchBox == null) {
        break missingId;
      }

      id = R.id.census_status_shimmer;
      ExpandableRecycler censusStatusShimmer = ViewBindings.findChildViewById(rootView, id);
      if (censusStatusShimmer == null) {
        break missingId;
      }

      id = R.id.census_status_summary;
      SummaryViewCustom censusStatusSummary = ViewBindings.findChildViewById(rootView, id);
      if (censusStatusSummary == null) {
        break missingId;
      }

      id = R.id.census_status_summary_layout;
      FrameLayout censusStatusSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (censusStatusSummaryLayout == null) {
        break missingId;
      }

      id = R.id.census_status_swiper;
      SwiperLm censusStatusSwiper = ViewBindings.findChildViewById(rootView, id);
      if (censusStatusSwiper == null) {
        break missingId;
      }

      id = R.id.census_status_toolbar;
      // Found as a plain View because it is an included layout; it is wrapped only after the null
      // check.
      View censusStatusToolbar = ViewBindings.findChildViewById(rootView, id);
      if (censusStatusToolbar == null) {
        break missingId;
      }
      // CustomToolbarBinding.bind does its own lookups on the included layout, so a fault inside
      // the toolbar surfaces from that call and not from this block.
      CustomToolbarBinding binding_censusStatusToolbar = CustomToolbarBinding.bind(censusStatusToolbar);

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // No lookup is made for main: the root carries that id itself and is cast directly.
      LinearLayout main = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once as main, so getRoot() and main are the
      // same view.
      return new ActivityCensusStatusBinding((LinearLayout) rootView, appbar, censusStatusRecycler,
          censusStatusSearchBox, censusStatusShimmer, censusStatusSummary,
          censusStatusSummaryLayout, censusStatusSwiper, binding_censusStatusToolbar,
          customSearchView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name produced by getResourceName on the
    // previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
