/*
 * Wraps the online-get-levels layout in typed references. The layout holds an app bar, a
 * container, a search view with its layout, two ExpandableRecycler views, a request button with
 * its layout, summary views, a SwiperLm and a nested toolbar binding. inflate expands the layout
 * and hands its root to bind. bind resolves twelve children by id in a fixed order, takes the root
 * itself as main, and throws naming the first id it cannot find. Each field is required, so a
 * holder exists only when every lookup succeeded.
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

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

/**
 * Holds only the references resolved once by bind; nothing is looked up again afterwards.
 */
public final class ActivityOnlineGetLevelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  /**
   * The button and its wrapping layout are separate required lookups; the layout is found on its
   * own id, not derived from the button's parent.
   */
  @NonNull
  public final ButtonLm requestOnlineGetLevelsBtn;

  @NonNull
  public final FrameLayout requestOnlineGetLevelsBtnLayout;

  @NonNull
  public final FrameLayout searchBoxLayout;

  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final FrameLayout summaryLayout;

  @NonNull
  public final SwiperLm swiper;

  /**
   * A binding object, not a View: bind finds the included toolbar as a plain view and delegates
   * its children to CustomToolbarBinding.bind.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityOnlineGetLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout container,
      @NonNull SearchViewCustom customSearchView, @NonNull ConstraintLayout main,
      @NonNull ExpandableRecycler recycler, @NonNull ButtonLm requestOnlineGetLevelsBtn,
      @NonNull FrameLayout requestOnlineGetLevelsBtnLayout,
      @NonNull FrameLayout searchBoxLayout, @NonNull ExpandableRecycler shimmer,
      @NonNull SummaryViewCustom summary, @NonNull FrameLayout summaryLayout,
      @NonNull SwiperLm swiper, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.customSearchView = customSearchView;
    this.main = main;
    this.recycler = recycler;
    this.requestOnlineGetLevelsBtn = requestOnlineGetLevelsBtn;
    this.requestOnlineGetLevelsBtnLayout = requestOnlineGetLevelsBtnLayout;
    this.searchBoxLayout = searchBoxLayout;
    this.shimmer = shimmer;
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
  public static ActivityOnlineGetLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineGetLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, inflate returns the new root itself rather than the
    // parent. The parent only provides layout params, and any attaching happens below.
    View root = inflater.inflate(R.layout.activity_online_get_levels, parent, false);
    // A true flag requires a non-null parent; the single-argument overload passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineGetLevelsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Twelve lookups run in field order, and each one that fails breaks out with id still set to
    // it. For example, if both summary (ninth) and swiper (eleventh) are absent, the error names
    // summary.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // main is the root itself, since findChildViewById searches only the root's children and
      // their subtrees. This cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.request_online_get_levels_btn;
      ButtonLm requestOnlineGetLevelsBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestOnlineGetLevelsBtn == null) {
        break missingId;
      }

      id = R.id.request_online_get_levels_btn_layout;
      FrameLayout requestOnlineGetLevelsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestOnlineGetLevelsBtnLayout == null) {
        break missingId;
      }

      id = R.id.search_box_layout;
      FrameLayout searchBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ExpandableRecycler shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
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
      // The include is fetched as a plain View so that the next step can bind its contents.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the include is confirmed present, so a missing toolbar surfaces through
      // this method's message rather than the nested binding.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // rootView appears twice, as the root and as main, so getRoot() and main return the same
      // object.
      return new ActivityOnlineGetLevelsBinding((ConstraintLayout) rootView, appbar, container,
          customSearchView, main, recycler, requestOnlineGetLevelsBtn,
          requestOnlineGetLevelsBtnLayout, searchBoxLayout, shimmer, summary, summaryLayout, swiper,
          binding_toolbar);
    }
    // Reached only by a break. The resource name of id identifies which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
