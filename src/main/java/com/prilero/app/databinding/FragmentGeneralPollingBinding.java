/*
 * Gives typed access to the views of the general polling layout, whose root is a LinearLayout.
 * inflate builds the layout and hands its root to bind; bind finds each required view by id,
 * treats the root itself as the main field, and throws naming the first id it could not find.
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

public final class FragmentGeneralPollingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ExpandableRecycler generalPollingRecycler;

  @NonNull
  public final ExpandableRecycler generalPollingShimmer;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root without any id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final FrameLayout summaryLayout;

  @NonNull
  public final SwiperLm swiper;

  private FragmentGeneralPollingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ExpandableRecycler generalPollingRecycler,
      @NonNull ExpandableRecycler generalPollingShimmer, @NonNull LinearLayout main,
      @NonNull SummaryViewCustom summary, @NonNull FrameLayout summaryLayout,
      @NonNull SwiperLm swiper) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.generalPollingRecycler = generalPollingRecycler;
    this.generalPollingShimmer = generalPollingShimmer;
    this.main = main;
    this.summary = summary;
    this.summaryLayout = summaryLayout;
    this.swiper = swiper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralPollingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralPollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root, not parent; attaching, if
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_general_polling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralPollingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.general_polling_recycler;
      ExpandableRecycler generalPollingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (generalPollingRecycler == null) {
        break missingId;
      }

      id = R.id.general_polling_shimmer;
      ExpandableRecycler generalPollingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (generalPollingShimmer == null) {
        break missingId;
      }

      // The root is the main view, so no id check applies; a root that is not a LinearLayout
      // throws ClassCastException at this cast, before the remaining lookups run.
      LinearLayout main = (LinearLayout) rootView;

      // id is set again here, so a failure below reports summary or a later id, never the shimmer
      // id left over from before the cast.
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

      // Six lookups plus the root cast have all succeeded, so every argument is non-null.
      return new FragmentGeneralPollingBinding((LinearLayout) rootView, appbar,
          generalPollingRecycler, generalPollingShimmer, main, summary, summaryLayout, swiper);
    }
    // Resolves the id kept at the break into its resource name for the message, e.g. R.id.swiper
    // when only the swiper is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
