/*
 * Gives a screen typed, non-null references to the views of the personnel factor details layout: a
 * custom search view, an expandable recycler, a summary view with its frame, a swiper and an
 * included toolbar. Both inflate methods build the view tree and pass its root to bind, and bind
 * can also be called on a root inflated elsewhere. In every case bind resolves each required child
 * before it calls the private constructor. The fields are final and set once, so a binding stays
 * tied to the one view tree it was built from.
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
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivityPersonnelFactorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * Refers to the same ConstraintLayout object as rootView, since bind gets it by casting the root
   * rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final FrameLayout searchBox;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final FrameLayout summaryLayout;

  @NonNull
  public final SwiperLm swiper;

  /**
   * Holds a nested binding built from the included toolbar view, so the toolbar's own children are
   * reached through this object instead of through a raw view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityPersonnelFactorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchViewCustom customSearchView, @NonNull ConstraintLayout main,
      @NonNull ExpandableRecycler recycler, @NonNull FrameLayout searchBox,
      @NonNull SummaryViewCustom summary, @NonNull FrameLayout summaryLayout,
      @NonNull SwiperLm swiper, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.customSearchView = customSearchView;
    this.main = main;
    this.recycler = recycler;
    this.searchBox = searchBox;
    this.summary = summary;
    this.summaryLayout = summaryLayout;
    this.swiper = swiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonnelFactorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonnelFactorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and
    // attachment is done by hand below. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_personnel_factor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonnelFactorDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id naming the
    // view that was not found. The checks run in a fixed order and stop at the first gap, so only
    // one missing view is reported per call.
    missingId: {
      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_box;
      FrameLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.summary;
      SummaryViewCustom summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      FrameLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityPersonnelFactorDetailsBinding((ConstraintLayout) rootView,
          customSearchView, main, recycler, searchBox, summary, summaryLayout, swiper,
          binding_toolbar);
    }
    // Turns the numeric id into its full package:type/entry resource name, so a missing recycler
    // gives a message ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
