/*
 * Binds the personnel sale factor layout and gives typed final fields for its many views. These
 * include an app bar, a search box with a custom search view, a delivery check box, a details
 * button, a filter area with all, term and time check boxes and their texts, a date range row, a
 * spinner, an expandable recycler, a summary area, a swiper and an included toolbar. inflate
 * creates the view tree from the layout resource and passes its root to bind, and bind may also be
 * given a root inflated elsewhere. bind searches every required child in a fixed order and throws
 * a NullPointerException naming the first missing id. Otherwise it calls the private constructor
 * with all of them at once, so no half-filled binding can exist.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityPersonnelSaleFactorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final CheckBox deliveryCheck;

  @NonNull
  public final ButtonLm details;

  @NonNull
  public final ImageView filterArrow;

  /**
   * filterItemAllCheck, filterItemTermCheck and filterItemTimeCheck are separate CheckBox fields.
   * This class only holds them and keeps no rule about which may be checked together.
   */
  @NonNull
  public final CheckBox filterItemAllCheck;

  @NonNull
  public final LinearLayout filterItemAllLayout;

  @NonNull
  public final TextViewLm filterItemAllText;

  @NonNull
  public final ButtonLm filterItemButton;

  @NonNull
  public final TextViewLm filterItemCurrentTerm;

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

  /**
   * Points to the same ConstraintLayout as rootView, since bind fills it with a cast of the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final FrameLayout searchBox;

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

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null. Several parameters share a type (six TextViewLm, four CheckBox, three LinearLayout), so
   * swapping two of the same type still compiles but binds views to the wrong fields.
   */
  private ActivityPersonnelSaleFactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SearchViewCustom customSearchView,
      @NonNull CheckBox deliveryCheck, @NonNull ButtonLm details, @NonNull ImageView filterArrow,
      @NonNull CheckBox filterItemAllCheck, @NonNull LinearLayout filterItemAllLayout,
      @NonNull TextViewLm filterItemAllText, @NonNull ButtonLm filterItemButton,
      @NonNull TextViewLm filterItemCurrentTerm, @NonNull LinearLayout filterItemDateLayout,
      @NonNull TextViewLm filterItemEndDate, @NonNull LinearLayout filterItemLayout,
      @NonNull TextViewLm filterItemStartDate, @NonNull CheckBox filterItemTermCheck,
      @NonNull TextViewLm filterItemTermText, @NonNull CheckBox filterItemTimeCheck,
      @NonNull TextViewLm filterItemTimeText, @NonNull ConstraintLayout filterLayout,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler recycler,
      @NonNull FrameLayout searchBox, @NonNull Spinner spinner, @NonNull SummaryViewCustom summary,
      @NonNull FrameLayout summaryLayout, @NonNull SwiperLm swiper,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.customSearchView = customSearchView;
    this.deliveryCheck = deliveryCheck;
    this.details = details;
    this.filterArrow = filterArrow;
    this.filterItemAllCheck = filterItemAllCheck;
    this.filterItemAllLayout = filterItemAllLayout;
    this.filterItemAllText = filterItemAllText;
    this.filterItemButton = filterItemButton;
    this.filterItemCurrentTerm = filterItemCurrentTerm;
    this.filterItemDateLayout = filterItemDateLayout;
    this.filterItemEndDate = filterItemEndDate;
    this.filterItemLayout = filterItemLayout;
    this.filterItemStartDate = filterItemStartDate;
    this.filterItemTermCheck = filterItemTermCheck;
    this.filterItemTermText = filterItemTermText;
    this.filterItemTimeCheck = filterItemTimeCheck;
    this.filterItemTimeText = filterItemTimeText;
    this.filterLayout = filterLayout;
    this.main = main;
    this.recycler = recycler;
    this.searchBox = searchBox;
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
  public static ActivityPersonnelSaleFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets default layout params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonnelSaleFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches. Attachment happens
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personnel_sale_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonnelSaleFactorBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break from any of the steps below arrives at the error path
    // with id still holding the view that was not found. Only the first gap in this order is ever
    // reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so its result is cast to the declared type when it is
      // assigned. A child with the right id but a different class throws ClassCastException
      // instead of taking the null path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case, as delivery_check here and
      // deliveryCheck in the field. A rename has to change the layout id, this lookup and the
      // field together.
      id = R.id.delivery_check;
      CheckBox deliveryCheck = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCheck == null) {
        break missingId;
      }

      id = R.id.details;
      ButtonLm details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.filter_arrow;
      ImageView filterArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterArrow == null) {
        break missingId;
      }

      id = R.id.filter_item_all_check;
      CheckBox filterItemAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (filterItemAllCheck == null) {
        break missingId;
      }

      id = R.id.filter_item_all_layout;
      LinearLayout filterItemAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterItemAllLayout == null) {
        break missingId;
      }

      id = R.id.filter_item_all_text;
      TextViewLm filterItemAllText = ViewBindings.findChildViewById(rootView, id);
      if (filterItemAllText == null) {
        break missingId;
      }

      id = R.id.filter_item_button;
      ButtonLm filterItemButton = ViewBindings.findChildViewById(rootView, id);
      if (filterItemButton == null) {
        break missingId;
      }

      id = R.id.filter_item_current_term;
      TextViewLm filterItemCurrentTerm = ViewBindings.findChildViewById(rootView, id);
      if (filterItemCurrentTerm == null) {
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

      // filterLayout is a ConstraintLayout found as a child, unlike main, which is the root
      // itself.
      id = R.id.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // A cast of the root, not a search. A root that is not a ConstraintLayout fails here with
      // ClassCastException, after all the filter lookups above have passed.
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
      // Found as a plain View because it is the root of an included layout. It is then wrapped by
      // CustomToolbarBinding.bind, and the field stores that binding rather than the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Arguments follow the constructor's parameter order exactly. The root is cast again here,
      // and this cannot fail because the same cast already succeeded for main.
      return new ActivityPersonnelSaleFactorBinding((ConstraintLayout) rootView, appbar,
          customSearchView, deliveryCheck, details, filterArrow, filterItemAllCheck,
          filterItemAllLayout, filterItemAllText, filterItemButton, filterItemCurrentTerm,
          filterItemDateLayout, filterItemEndDate, filterItemLayout, filterItemStartDate,
          filterItemTermCheck, filterItemTermText, filterItemTimeCheck, filterItemTimeText,
          filterLayout, main, recycler, searchBox, spinner, summary, summaryLayout, swiper,
          binding_toolbar);
    }
    // Only reached by a break. The resource name of the saved id, in package:type/entry form, is
    // added to the message, so a missing filter panel shows as id/filter_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
