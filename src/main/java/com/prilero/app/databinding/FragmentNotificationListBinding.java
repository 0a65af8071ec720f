/*
 * Resolves the views of a list layout: an app bar with a search view and toolbar, a summary panel,
 * a swipe container and two ExpandableRecycler instances, exposing each as a final field. inflate
 * builds the root from the layout resource and hands it to bind. bind checks nine children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The root
 * itself is exposed twice, as rootView and as main. The toolbar is exposed not as a view but as a
 * nested CustomToolbarBinding built from the view found under its id.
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
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class FragmentNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * The same object as rootView, taken from the root by cast rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler notificationListRecycler;

  @NonNull
  public final ExpandableRecycler notificationListShimmer;

  @NonNull
  public final SummaryViewCustom notificationListSummary;

  @NonNull
  public final FrameLayout notificationListSummaryLayout;

  @NonNull
  public final SwiperLm notificationListSwiper;

  /**
   * A binding object, not a view. It is built by passing the view found under
   * notification_list_toolbar to CustomToolbarBinding.bind, so the toolbar's inner views are
   * reached through it.
   */
  @NonNull
  public final CustomToolbarBinding notificationListToolbar;

  @NonNull
  public final FrameLayout studentFactorListSearchBox;

  private FragmentNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SearchViewCustom customSearchView,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler notificationListRecycler,
      @NonNull ExpandableRecycler notificationListShimmer,
      @NonNull SummaryViewCustom notificationListSummary,
      @NonNull FrameLayout notificationListSummaryLayout, @NonNull SwiperLm notificationListSwiper,
      @NonNull CustomToolbarBinding notificationListToolbar,
      @NonNull FrameLayout studentFactorListSearchBox) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customSearchView = customSearchView;
    this.main = main;
    this.notificationListRecycler = notificationListRecycler;
    this.notificationListShimmer = notificationListShimmer;
    this.notificationListSummary = notificationListSummary;
    this.notificationListSummaryLayout = notificationListSummaryLayout;
    this.notificationListSwiper = notificationListSwiper;
    this.notificationListToolbar = notificationListToolbar;
    this.studentFactorListSearchBox = studentFactorListSearchBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when asked. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in the order written, and the first null breaks out with its id still in id. If
    // the recycler is found but notification_list_shimmer is not, the error names the shimmer, and
    // the summary, swiper, toolbar and search box are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // main has no lookup and no null check. ViewBindings.findChildViewById searches only the
      // root's children and their descendants, so it could not return the root itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.notification_list_recycler;
      ExpandableRecycler notificationListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationListRecycler == null) {
        break missingId;
      }

      id = R.id.notification_list_shimmer;
      ExpandableRecycler notificationListShimmer = ViewBindings.findChildViewById(rootView, id);
      if (notificationListShimmer == null) {
        break missingId;
      }

      id = R.id.notification_list_summary;
      SummaryViewCustom notificationListSummary = ViewBindings.findChildViewById(rootView, id);
      if (notificationListSummary == null) {
        break missingId;
      }

      id = R.id.notification_list_summary_layout;
      FrameLayout notificationListSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationListSummaryLayout == null) {
        break missingId;
      }

      id = R.id.notification_list_swiper;
      SwiperLm notificationListSwiper = ViewBindings.findChildViewById(rootView, id);
      if (notificationListSwiper == null) {
        break missingId;
      }

      id = R.id.notification_list_toolbar;
      // Fetched as a plain View because only its presence is checked here. Typed access comes from
      // the nested binding built on the next line.
      View notificationListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationListToolbar == null) {
        break missingId;
      }
      // If CustomToolbarBinding.bind throws, the exception leaves this method directly, bypassing
      // the missing-view message below, and the search box is not checked.
      CustomToolbarBinding binding_notificationListToolbar = CustomToolbarBinding.bind(notificationListToolbar);

      id = R.id.student_factor_list_search_box;
      FrameLayout studentFactorListSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (studentFactorListSearchBox == null) {
        break missingId;
      }

      // rootView is cast again to the same ConstraintLayout type, so the rootView and main fields
      // end up referring to one object.
      return new FragmentNotificationListBinding((ConstraintLayout) rootView, appbar,
          customSearchView, main, notificationListRecycler, notificationListShimmer,
          notificationListSummary, notificationListSummaryLayout, notificationListSwiper,
          binding_notificationListToolbar, studentFactorListSearchBox);
    }
    // The id here is always one from this layout's lookups, so getResourceName yields a name like
    // "com.prilero.app:id/notification_list_swiper" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
