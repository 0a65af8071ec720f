/*
 * Binds the views of the activity_salary_bill_list layout, a screen with an app bar, a filter
 * panel, two expandable lists, a summary view and a swiper, to typed final fields. Inflation
 * through either inflate overload ends in bind, which finds each required child by id, wraps the
 * included toolbar in its own CustomToolbarBinding, and builds the instance. A missing child makes
 * bind throw a NullPointerException naming that view's resource id, so an instance exists only
 * when every field is set.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

/**
 * Immutable holder whose private constructor leaves bind as the only factory.
 */
public final class ActivitySalaryBillListBinding implements ViewBinding {
  /**
   * Same object as main, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ButtonLm filterItemButton;

  @NonNull
  public final LinearLayout filterItemDateLayout;

  @NonNull
  public final TextViewLm filterItemEndDate;

  @NonNull
  public final LinearLayout filterItemLayout;

  @NonNull
  public final TextViewLm filterItemStartDate;

  @NonNull
  public final CheckBox filterItemTermCheck;

  @NonNull
  public final TextViewLm filterItemTermText;

  @NonNull
  public final CheckBox filterItemTimeCheck;

  @NonNull
  public final TextViewLm filterItemTimeText;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ConstraintLayout main;

  /**
   * recycler and shimmer are separate views with different ids, even though both are
   * ExpandableRecycler.
   */
  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final SwiperLm swiper;

  /**
   * A nested binding over the toolbar view, not the view itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Plain assignment with no validation; bind supplies only lookups that have already succeeded.
   */
  private ActivitySalaryBillListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView arrow, @NonNull ButtonLm filterItemButton,
      @NonNull LinearLayout filterItemDateLayout, @NonNull TextViewLm filterItemEndDate,
      @NonNull LinearLayout filterItemLayout, @NonNull TextViewLm filterItemStartDate,
      @NonNull CheckBox filterItemTermCheck, @NonNull TextViewLm filterItemTermText,
      @NonNull CheckBox filterItemTimeCheck, @NonNull TextViewLm filterItemTimeText,
      @NonNull ConstraintLayout filterLayout, @NonNull LinearLayout frameLayout,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler recycler,
      @NonNull ExpandableRecycler shimmer, @NonNull SummaryViewCustom summary,
      @NonNull SwiperLm swiper, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arrow = arrow;
    this.filterItemButton = filterItemButton;
    this.filterItemDateLayout = filterItemDateLayout;
    this.filterItemEndDate = filterItemEndDate;
    this.filterItemLayout = filterItemLayout;
    this.filterItemStartDate = filterItemStartDate;
    this.filterItemTermCheck = filterItemTermCheck;
    this.filterItemTermText = filterItemTermText;
    this.filterItemTimeCheck = filterItemTimeCheck;
    this.filterItemTimeText = filterItemTimeText;
    this.filterLayout = filterLayout;
    this.frameLayout = frameLayout;
    this.main = main;
    this.recycler = recycler;
    this.shimmer = shimmer;
    this.summary = summary;
    this.swiper = swiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attaching to the caller.
   */
  @NonNull
  public static ActivitySalaryBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalaryBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately below so
    // it happens only when requested.
    View root = inflater.inflate(R.layout.activity_salary_bill_list, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalaryBillListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Reached past its end only through a break, which leaves id set to the view that was not
    // found.
    missingId: {
      // Lookups follow the alphabetical order of the field names, so the reported id is the first
      // missing one in that order.
      id = R.id.appbar;
      // Only children of rootView are searched, and the generic result is cast to AppBarLayout, so
      // a view with this id but a different class throws ClassCastException instead of returning
      // null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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

      id = R.id.filter_item_layout;
      LinearLayout filterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterItemLayout == null) {
        break missingId;
      }

      id = R.id.filter_item_start_date;
      TextViewLm filterItemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (filterItemStartDate == null) {
        break missingId;
      }

      id = R.id.filter_item_term_check;
      CheckBox filterItemTermCheck = ViewBindings.findChildViewById(rootView, id);
      if (filterItemTermCheck == null) {
        break missingId;
      }

      id = R.id.filter_item_term_text;
      TextViewLm filterItemTermText = ViewBindings.findChildViewById(rootView, id);
      if (filterItemTermText == null) {
        break missingId;
      }

      id = R.id.filter_item_time_check;
      CheckBox filterItemTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (filterItemTimeCheck == null) {
        break missingId;
      }

      id = R.id.filter_item_time_text;
      TextViewLm filterItemTimeText = ViewBindings.findChildViewById(rootView, id);
      if (filterItemTimeText == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Taken from the root rather than searched, since the root is not among its own children; a
      // root of another class throws ClassCastException at this point.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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
      // Exceptions from the nested bind escape this method directly rather than going through the
      // missing-id path.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivitySalaryBillListBinding((ConstraintLayout) rootView, appbar, arrow,
          filterItemButton, filterItemDateLayout, filterItemEndDate, filterItemLayout,
          filterItemStartDate, filterItemTermCheck, filterItemTermText, filterItemTimeCheck,
          filterItemTimeText, filterLayout, frameLayout, main, recycler, shimmer, summary, swiper,
          binding_toolbar);
    }
    // Example: if summary is absent, every lookup through shimmer succeeds, id is R.id.summary at
    // the break, and the message ends with the full resource name ending in id/summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
