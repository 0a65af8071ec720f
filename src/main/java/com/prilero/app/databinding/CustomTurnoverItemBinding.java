/*
 * Binds the ConstraintLayout-rooted custom_turnover_item layout and keeps fifteen required
 * descendants in final fields. These are text, image, divider and nested layout views. All fifteen
 * are located by id under the root, and the root itself is reachable only through getRoot. inflate
 * creates the tree and hands it to bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. No binding object exists unless every
 * lookup succeeded.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomTurnoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final ImageView turnoverArrowIcon;

  @NonNull
  public final TextViewLm turnoverDate;

  @NonNull
  public final TextViewLm turnoverDescription;

  @NonNull
  public final TextViewLm turnoverDetection;

  @NonNull
  public final MaterialDivider turnoverDivider;

  @NonNull
  public final LinearLayout turnoverInfoLayout;

  @NonNull
  public final ImageView turnoverItemIcon;

  /**
   * turnoverLongItemLayout and turnoverShortItemLayout are both required. bind fails if either is
   * absent from the layout, so removing one from the XML breaks every use of this binding.
   */
  @NonNull
  public final ConstraintLayout turnoverLongItemLayout;

  @NonNull
  public final TextViewLm turnoverRemained;

  @NonNull
  public final ConstraintLayout turnoverShortItemLayout;

  @NonNull
  public final TextViewLm turnoverStatus;

  @NonNull
  public final TextViewLm turnoverTerm;

  @NonNull
  public final TextViewLm turnoverVoucherNumber;

  /**
   * Private, so instances come only from bind, which guarantees every field passed here is
   * non-null.
   */
  private CustomTurnoverItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ly1,
      @NonNull LinearLayout ly2, @NonNull ImageView turnoverArrowIcon,
      @NonNull TextViewLm turnoverDate, @NonNull TextViewLm turnoverDescription,
      @NonNull TextViewLm turnoverDetection, @NonNull MaterialDivider turnoverDivider,
      @NonNull LinearLayout turnoverInfoLayout, @NonNull ImageView turnoverItemIcon,
      @NonNull ConstraintLayout turnoverLongItemLayout, @NonNull TextViewLm turnoverRemained,
      @NonNull ConstraintLayout turnoverShortItemLayout, @NonNull TextViewLm turnoverStatus,
      @NonNull TextViewLm turnoverTerm, @NonNull TextViewLm turnoverVoucherNumber) {
    this.rootView = rootView;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.turnoverArrowIcon = turnoverArrowIcon;
    this.turnoverDate = turnoverDate;
    this.turnoverDescription = turnoverDescription;
    this.turnoverDetection = turnoverDetection;
    this.turnoverDivider = turnoverDivider;
    this.turnoverInfoLayout = turnoverInfoLayout;
    this.turnoverItemIcon = turnoverItemIcon;
    this.turnoverLongItemLayout = turnoverLongItemLayout;
    this.turnoverRemained = turnoverRemained;
    this.turnoverShortItemLayout = turnoverShortItemLayout;
    this.turnoverStatus = turnoverStatus;
    this.turnoverTerm = turnoverTerm;
    this.turnoverVoucherNumber = turnoverVoucherNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTurnoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTurnoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root itself. Attaching is done by
    // addView only when requested, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.custom_turnover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTurnoverItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. If, say, turnover_divider is missing, the six lookups
    // before it succeed, the break leaves id equal to R.id.turnover_divider, and the eight ids
    // after it are not searched.
    int id;
    missingId: {
      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.turnover_arrow_icon;
      ImageView turnoverArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (turnoverArrowIcon == null) {
        break missingId;
      }

      id = R.id.turnover_date;
      TextViewLm turnoverDate = ViewBindings.findChildViewById(rootView, id);
      if (turnoverDate == null) {
        break missingId;
      }

      id = R.id.turnover_description;
      TextViewLm turnoverDescription = ViewBindings.findChildViewById(rootView, id);
      if (turnoverDescription == null) {
        break missingId;
      }

      id = R.id.turnover_detection;
      TextViewLm turnoverDetection = ViewBindings.findChildViewById(rootView, id);
      if (turnoverDetection == null) {
        break missingId;
      }

      id = R.id.turnover_divider;
      // findChildViewById is generic, so the downcast to MaterialDivider happens at this
      // assignment. A view of another type carrying this id throws ClassCastException here rather
      // than returning null.
      MaterialDivider turnoverDivider = ViewBindings.findChildViewById(rootView, id);
      if (turnoverDivider == null) {
        break missingId;
      }

      id = R.id.turnover_info_layout;
      LinearLayout turnoverInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnoverInfoLayout == null) {
        break missingId;
      }

      id = R.id.turnover_item_icon;
      ImageView turnoverItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (turnoverItemIcon == null) {
        break missingId;
      }

      id = R.id.turnover_long_item_layout;
      ConstraintLayout turnoverLongItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnoverLongItemLayout == null) {
        break missingId;
      }

      id = R.id.turnover_remained;
      TextViewLm turnoverRemained = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRemained == null) {
        break missingId;
      }

      id = R.id.turnover_short_item_layout;
      ConstraintLayout turnoverShortItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnoverShortItemLayout == null) {
        break missingId;
      }

      id = R.id.turnover_status;
      TextViewLm turnoverStatus = ViewBindings.findChildViewById(rootView, id);
      if (turnoverStatus == null) {
        break missingId;
      }

      id = R.id.turnover_term;
      TextViewLm turnoverTerm = ViewBindings.findChildViewById(rootView, id);
      if (turnoverTerm == null) {
        break missingId;
      }

      id = R.id.turnover_voucher_number;
      TextViewLm turnoverVoucherNumber = ViewBindings.findChildViewById(rootView, id);
      if (turnoverVoucherNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException after all fifteen lookups have passed.
      return new CustomTurnoverItemBinding((ConstraintLayout) rootView, ly1, ly2, turnoverArrowIcon,
          turnoverDate, turnoverDescription, turnoverDetection, turnoverDivider, turnoverInfoLayout,
          turnoverItemIcon, turnoverLongItemLayout, turnoverRemained, turnoverShortItemLayout,
          turnoverStatus, turnoverTerm, turnoverVoucherNumber);
    }
    // The resource name of the missing id is built only on failure, so successful binds never
    // touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
