/*
 * Binds the fragment_announcement_list screen: two ExpandableRecycler views, a summary view inside
 * its own FrameLayout, a SwiperLm, an app bar and an included toolbar. bind looks up the children
 * in a fixed order and throws an error naming the first missing id. The toolbar is found as a
 * plain View and wrapped in its own CustomToolbarBinding. The root is exposed twice, as getRoot
 * and as the field main. The inflate methods only inflate the layout and defer to bind.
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
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class FragmentAnnouncementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableRecycler announcementListRecycler;

  @NonNull
  public final ExpandableRecycler announcementListShimmer;

  @NonNull
  public final SummaryViewCustom announcementListSummary;

  @NonNull
  public final FrameLayout announcementListSummaryLayout;

  @NonNull
  public final SwiperLm announcementListSwiper;

  /**
   * Holds a nested binding for the included toolbar rather than a view, so the toolbar's own
   * children are reached through this field.
   */
  @NonNull
  public final CustomToolbarBinding announcementListToolbar;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Refers to the same object as the root view, so main and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentAnnouncementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableRecycler announcementListRecycler,
      @NonNull ExpandableRecycler announcementListShimmer,
      @NonNull SummaryViewCustom announcementListSummary,
      @NonNull FrameLayout announcementListSummaryLayout, @NonNull SwiperLm announcementListSwiper,
      @NonNull CustomToolbarBinding announcementListToolbar, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.announcementListRecycler = announcementListRecycler;
    this.announcementListShimmer = announcementListShimmer;
    this.announcementListSummary = announcementListSummary;
    this.announcementListSummaryLayout = announcementListSummaryLayout;
    this.announcementListSwiper = announcementListSwiper;
    this.announcementListToolbar = announcementListToolbar;
    this.appbar = appbar;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params while attachToRoot stays false, so the screen's own root
    // is returned; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_announcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that was missing for the
    // error after the block.
    missingId: {
      id = R.id.announcement_list_recycler;
      ExpandableRecycler announcementListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (announcementListRecycler == null) {
        break missingId;
      }

      id = R.id.announcement_list_shimmer;
      ExpandableRecycler announcementListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (announcementListShimmer == null) {
        break missingId;
      }

      id = R.id.announcement_list_summary;
      SummaryViewCustom announcementListSummary = ViewBindings.findChildViewById(rootView, id);
      if (announcementListSummary == null) {
        break missingId;
      }

      id = R.id.announcement_list_summary_layout;
      FrameLayout announcementListSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementListSummaryLayout == null) {
        break missingId;
      }

      id = R.id.announcement_list_swiper;
      SwiperLm announcementListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (announcementListSwiper == null) {
        break missingId;
      }

      id = R.id.announcement_list_toolbar;
      // The included layout is looked up as a plain View, since only its nested binding is stored.
      View announcementListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (announcementListToolbar == null) {
        break missingId;
      }
      // The toolbar lookup is checked for null before it is wrapped, so CustomToolbarBinding.bind
      // is never given null from here.
      CustomToolbarBinding binding_announcementListToolbar = CustomToolbarBinding.bind(announcementListToolbar);

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // main is the root itself and not a child, so it comes from a cast and not from
      // findChildViewById, which searches only below the root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new FragmentAnnouncementListBinding((ConstraintLayout) rootView,
          announcementListRecycler, announcementListShimmer, announcementListSummary,
          announcementListSummaryLayout, announcementListSwiper, binding_announcementListToolbar,
          appbar, main);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
