/*
 * Binds the custom_census layout, a LinearLayout root holding date, day, hour, room and condition
 * text views, an open/close icon view, a divider, a GridLayout and an ExpandableRecycler. Callers
 * use inflate or bind, and both finish in bind. bind checks nine child IDs in a fixed order and
 * stops at the first one absent, throwing a NullPointerException that names it. customCensusParent
 * is not a child at all but the root itself, so it never causes that exception.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomCensusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm customCensusCondition;

  @NonNull
  public final TextViewLm customCensusDate;

  @NonNull
  public final TextViewLm customCensusDay;

  @NonNull
  public final TextViewLm customCensusHour;

  /**
   * Refers to the same LinearLayout as getRoot, not a separate nested layout.
   */
  @NonNull
  public final LinearLayout customCensusParent;

  @NonNull
  public final TextViewLm customCensusRoom;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup; no cast to a
   * narrower type happens.
   */
  @NonNull
  public final View customIconOpenCloseList;

  @NonNull
  public final MaterialDivider factorListDivider;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ExpandableRecycler innerRecyclerDetailsCensus;

  /**
   * Takes every view already resolved by bind; it is private, so instances come only from bind.
   */
  private CustomCensusBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm customCensusCondition, @NonNull TextViewLm customCensusDate,
      @NonNull TextViewLm customCensusDay, @NonNull TextViewLm customCensusHour,
      @NonNull LinearLayout customCensusParent, @NonNull TextViewLm customCensusRoom,
      @NonNull View customIconOpenCloseList, @NonNull MaterialDivider factorListDivider,
      @NonNull GridLayout gridLayout,
      @NonNull ExpandableRecycler innerRecyclerDetailsCensus) {
    this.rootView = rootView;
    this.customCensusCondition = customCensusCondition;
    this.customCensusDate = customCensusDate;
    this.customCensusDay = customCensusDay;
    this.customCensusHour = customCensusHour;
    this.customCensusParent = customCensusParent;
    this.customCensusRoom = customCensusRoom;
    this.customIconOpenCloseList = customIconOpenCloseList;
    this.factorListDivider = factorListDivider;
    this.gridLayout = gridLayout;
    this.innerRecyclerDetailsCensus = innerRecyclerDetailsCensus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCensusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the view is added to parent after inflation, so parent must not be
   * null then. With false, parent only shapes the layout parameters and the view stays detached.
   */
  @NonNull
  public static CustomCensusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_census, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCensusBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.custom_census_condition;
      TextViewLm customCensusCondition = ViewBindings.findChildViewById(rootView, id);
      if (customCensusCondition == null) {
        break missingId;
      }

      id = R.id.custom_census_date;
      TextViewLm customCensusDate = ViewBindings.findChildViewById(rootView, id);
      if (customCensusDate == null) {
        break missingId;
      }

      id = R.id.custom_census_day;
      TextViewLm customCensusDay = ViewBindings.findChildViewById(rootView, id);
      if (customCensusDay == null) {
        break missingId;
      }

      id = R.id.custom_census_hour;
      TextViewLm customCensusHour = ViewBindings.findChildViewById(rootView, id);
      if (customCensusHour == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException once the four
      // earlier lookups succeed. A view missing among those four still yields the
      // NullPointerException first.
      LinearLayout customCensusParent = (LinearLayout) rootView;

      id = R.id.custom_census_room;
      TextViewLm customCensusRoom = ViewBindings.findChildViewById(rootView, id);
      if (customCensusRoom == null) {
        break missingId;
      }

      id = R.id.custom_icon_open_close_list;
      View customIconOpenCloseList = ViewBindings.findChildViewById(rootView, id);
      if (customIconOpenCloseList == null) {
        break missingId;
      }

      id = R.id.factor_list_divider;
      MaterialDivider factorListDivider = ViewBindings.findChildViewById(rootView, id);
      if (factorListDivider == null) {
        break missingId;
      }

      // GridLayout here is the androidx class, so a framework android.widget.GridLayout with this
      // ID fails the assignment with ClassCastException.
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // This lookup is checked last. For example, with every other child present and this one
      // absent, id is R.id.inner_recycler_details_census when the block is left, and the message
      // ends with that entry name.
      id = R.id.inner_recycler_details_census;
      ExpandableRecycler innerRecyclerDetailsCensus = ViewBindings.findChildViewById(rootView, id);
      if (innerRecyclerDetailsCensus == null) {
        break missingId;
      }

      return new CustomCensusBinding((LinearLayout) rootView, customCensusCondition,
          customCensusDate, customCensusDay, customCensusHour, customCensusParent, customCensusRoom,
          customIconOpenCloseList, factorListDivider, gridLayout, innerRecyclerDetailsCensus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
