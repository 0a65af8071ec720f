/*
 * Binds the personnel manual settle layout and exposes its app bar, a date filter row with start
 * and end date texts and a filter button, a spinner, an expandable recycler, a summary area, a
 * swiper and an included toolbar as typed final fields. Callers either use inflate, which builds
 * the view tree from the layout resource and forwards its root to bind, or call bind on a root
 * they already hold. bind checks each required child in a fixed order and throws a
 * NullPointerException naming the first one that is absent. If all are present, it hands them to
 * the private constructor in a single call.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityPersonnelManualSettleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ButtonLm filterItemButton;

  @NonNull
  public final LinearLayout filterItemDateLayout;

  /**
   * The end and start date fields share the TextViewLm type, so the types alone don't stop them
   * from being swapped. bind passes each one by name in the order the constructor declares them.
   */
  @NonNull
  public final TextViewLm filterItemEndDate;

  @NonNull
  public final TextViewLm filterItemStartDate;

  /**
   * Same object as rootView, because bind fills this field by casting the root, not by searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final FrameLayout summaryLayout;

  @NonNull
  public final SwiperLm swiper;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityPersonnelManualSettleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ButtonLm filterItemButton,
      @NonNull LinearLayout filterItemDateLayout, @NonNull TextViewLm filterItemEndDate,
      @NonNull TextViewLm filterItemStartDate, @NonNull ConstraintLayout main,
      @NonNull ExpandableRecycler recycler, @NonNull Spinner spinner,
      @NonNull SummaryViewCustom summary, @NonNull FrameLayout summaryLayout,
      @NonNull SwiperLm swiper, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.filterItemButton = filterItemButton;
    this.filterItemDateLayout = filterItemDateLayout;
    this.filterItemEndDate = filterItemEndDate;
    this.filterItemStartDate = filterItemStartDate;
    this.main = main;
    this.recycler = recycler;
    this.spinner = spinner;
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
  public static ActivityPersonnelManualSettleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonnelManualSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call and honoured by the explicit addView below,
    // so bind always receives the new root itself. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_personnel_manual_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonnelManualSettleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view. For example, a layout without the spinner leaves id equal to
    // R.id.spinner and skips every later lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.filter_item_button;
      ButtonLm filterItemButton = ViewBindings.findChildViewById(rootView, id);
      if (filterItemButton == null) {
        break missingId;
      }

      id = R.id.filter_item_date_layout;
      LinearLayout filterItemDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterItemDateLayout == null) {
        break missingId;
      }

      id = R.id.filter_item_end_date;
      TextViewLm filterItemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (filterItemEndDate == null) {
        break missingId;
      }

      id = R.id.filter_item_start_date;
      TextViewLm filterItemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (filterItemStartDate == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root is the main container. A root of another
      // class throws ClassCastException here, after the first five lookups have already succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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
      // The included toolbar is found as a plain View and wrapped in its own binding before
      // construction, so the field exposes that binding rather than the view.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityPersonnelManualSettleBinding((ConstraintLayout) rootView, appbar,
          filterItemButton, filterItemDateLayout, filterItemEndDate, filterItemStartDate, main,
          recycler, spinner, summary, summaryLayout, swiper, binding_toolbar);
    }
    // Reached only through a break. getResourceName expands the saved id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
