/*
 * Ties the views of the activity_holding layout to typed fields. inflate creates the tree and
 * hands it to bind. bind looks up the app bar, container, create button, search view, recycler,
 * search box, shimmer, summary, summary layout, swiper and toolbar in that order, and takes the
 * root as main. It throws naming the first missing id, or returns one immutable instance in which
 * the toolbar is held as a nested CustomToolbarBinding. The root must be a ConstraintLayout.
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

public final class ActivityHoldingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ButtonLm createNewExamBtn;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * Cast from the root rather than looked up, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final FrameLayout searchBoxLayout;

  /**
   * Same type as recycler but found under its own id, so the two fields hold different views.
   */
  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final FrameLayout summaryLayout;

  @NonNull
  public final SwiperLm swiper;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityHoldingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout container, @NonNull ButtonLm createNewExamBtn,
      @NonNull SearchViewCustom customSearchView, @NonNull ConstraintLayout main,
      @NonNull ExpandableRecycler recycler, @NonNull FrameLayout searchBoxLayout,
      @NonNull ExpandableRecycler shimmer, @NonNull SummaryViewCustom summary,
      @NonNull FrameLayout summaryLayout, @NonNull SwiperLm swiper,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.createNewExamBtn = createNewExamBtn;
    this.customSearchView = customSearchView;
    this.main = main;
    this.recycler = recycler;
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
  public static ActivityHoldingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout's own view; attaching happens afterwards
    // through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_holding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoldingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that a break leaves it naming the missing view. With
    // container and summary both absent, the lookup of container breaks first and the message
    // names container.
    int id;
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

      id = R.id.create_new_exam_btn;
      ButtonLm createNewExamBtn = ViewBindings.findChildViewById(rootView, id);
      if (createNewExamBtn == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // The cast follows four lookups, so a root that is not a ConstraintLayout may pass those
      // lookups and then fail here with a ClassCastException instead of the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by CustomToolbarBinding.bind, and that binding is stored in
      // place of the raw view.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The root is passed twice, once as the private root and once as main, so both refer to one
      // object.
      return new ActivityHoldingBinding((ConstraintLayout) rootView, appbar, container, createNewExamBtn, customSearchView, main, recycler, searchBoxLayout, shimmer, summary, summaryLayout, swiper, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
