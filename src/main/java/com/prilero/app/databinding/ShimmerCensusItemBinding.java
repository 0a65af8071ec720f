/*
 * Inflates the census item layout, or wraps a view tree that is already inflated, and returns an
 * object holding typed references to its root and ten child views. Both inflate overloads lead
 * into bind. bind looks up every required child by id, and if one is absent it throws a single
 * exception that names the first absent id. As a result, a returned instance always has every
 * reference set. Callers read the public fields directly, and nothing is reassigned after
 * construction.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

/**
  * Use the static factory methods to create instances of this class.
  */
public final class ShimmerCensusItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, which narrows
   * ViewBinding's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout censusItemCodeLayout;

  @NonNull
  public final TextViewLm censusItemDate;

  @NonNull
  public final TextViewLm censusItemDay;

  @NonNull
  public final MaterialDivider censusItemDelayDivider;

  @NonNull
  public final ConstraintLayout censusItemMiddle;

  @NonNull
  public final MaterialDivider censusItemSessionStateDivider;

  @NonNull
  public final ConstraintLayout censusItemTop;

  @NonNull
  public final LinearLayout dividerLy1;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ShimmerCensusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout censusItemCodeLayout, @NonNull TextViewLm censusItemDate,
      @NonNull TextViewLm censusItemDay, @NonNull MaterialDivider censusItemDelayDivider,
      @NonNull ConstraintLayout censusItemMiddle, @NonNull MaterialDivider censusItemSessionStateDivider,
      @NonNull ConstraintLayout censusItemTop, @NonNull LinearLayout dividerLy1,
      @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy2) {
    this.rootView = rootView;
    this.censusItemCodeLayout = censusItemCodeLayout;
    this.censusItemDate = censusItemDate;
    this.censusItemDay = censusItemDay;
    this.censusItemDelayDivider = censusItemDelayDivider;
    this.censusItemMiddle = censusItemMiddle;
    this.censusItemSessionStateDivider = censusItemSessionStateDivider;
    this.censusItemTop = censusItemTop;
    this.dividerLy1 = dividerLy1;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
  }

  /**
   * Returns the same root object on every call; the instance never replaces it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCensusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCensusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached, and attaching is done by hand below. When attachToParent is true, parent must
    // not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.shimmer_census_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCensusItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a child is missing and the block is left with break,
    // id still holds that child's id. The checks run in field order and only the first missing
    // view is reported. For example, if both census_item_day and front_ly2 are absent, the message
    // names census_item_day and front_ly2 is never searched.
    missingId: {
      id = R.id.census_item_code_layout;
      ConstraintLayout censusItemCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (censusItemCodeLayout == null) {
        break missingId;
      }

      id = R.id.census_item_date;
      TextViewLm censusItemDate = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDate == null) {
        break missingId;
      }

      id = R.id.census_item_day;
      TextViewLm censusItemDay = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDay == null) {
        break missingId;
      }

      id = R.id.census_item_delay_divider;
      MaterialDivider censusItemDelayDivider = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDelayDivider == null) {
        break missingId;
      }

      id = R.id.census_item_middle;
      ConstraintLayout censusItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (censusItemMiddle == null) {
        break missingId;
      }

      id = R.id.census_item_session_state_divider;
      MaterialDivider censusItemSessionStateDivider = ViewBindings.findChildViewById(rootView, id);
      if (censusItemSessionStateDivider == null) {
        break missingId;
      }

      id = R.id.census_item_top;
      ConstraintLayout censusItemTop = ViewBindings.findChildViewById(rootView, id);
      if (censusItemTop == null) {
        break missingId;
      }

      id = R.id.divider_ly1;
      LinearLayout dividerLy1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLy1 == null) {
        break missingId;
      }

      id = R.id.front_ly1;
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      id = R.id.front_ly2;
      LinearLayout frontLy2 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the supplied tree is not a
      // ConstraintLayout.
      return new ShimmerCensusItemBinding((ConstraintLayout) rootView, censusItemCodeLayout,
          censusItemDate, censusItemDay, censusItemDelayDivider, censusItemMiddle,
          censusItemSessionStateDivider, censusItemTop, dividerLy1, frontLy1, frontLy2);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
