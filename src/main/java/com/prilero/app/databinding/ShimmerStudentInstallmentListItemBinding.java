/*
 * Binds R.layout.shimmer_student_installment_list_item by exposing its root ConstraintLayout and
 * six descendants as public final fields: two typed ImageView, one ConstraintLayout and three
 * plain View. Callers obtain an instance only through inflate or bind. inflate builds the view
 * tree and then calls bind, which fetches each child by ID in a fixed order and either returns a
 * complete binding or throws. The fields are assigned once in the private constructor and never
 * change.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ShimmerStudentInstallmentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView turnoverArrowIcon;

  @NonNull
  public final View turnoverDate;

  @NonNull
  public final ImageView turnoverItemIcon;

  @NonNull
  public final View turnoverRemained;

  @NonNull
  public final ConstraintLayout turnoverShortItemLayout;

  @NonNull
  public final View turnoverStatus;

  private ShimmerStudentInstallmentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView turnoverArrowIcon, @NonNull View turnoverDate,
      @NonNull ImageView turnoverItemIcon, @NonNull View turnoverRemained,
      @NonNull ConstraintLayout turnoverShortItemLayout, @NonNull View turnoverStatus) {
    this.rootView = rootView;
    this.turnoverArrowIcon = turnoverArrowIcon;
    this.turnoverDate = turnoverDate;
    this.turnoverItemIcon = turnoverItemIcon;
    this.turnoverRemained = turnoverRemained;
    this.turnoverShortItemLayout = turnoverShortItemLayout;
    this.turnoverStatus = turnoverStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentInstallmentListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentInstallmentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_student_installment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentInstallmentListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores the ID before the lookup, so when a break leaves the block, id still names
    // the view that was not found. The lookups run in field order. If turnover_date and
    // turnover_status were both absent, the exception names only turnover_date, because the block
    // stops at the first miss.
    missingId: {
      id = R.id.turnover_arrow_icon;
      ImageView turnoverArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (turnoverArrowIcon == null) {
        break missingId;
      }

      id = R.id.turnover_date;
      View turnoverDate = ViewBindings.findChildViewById(rootView, id);
      if (turnoverDate == null) {
        break missingId;
      }

      id = R.id.turnover_item_icon;
      ImageView turnoverItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (turnoverItemIcon == null) {
        break missingId;
      }

      id = R.id.turnover_remained;
      View turnoverRemained = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRemained == null) {
        break missingId;
      }

      id = R.id.turnover_short_item_layout;
      // The declared type sets what the lookup result is cast to. A view with this ID that is not
      // a ConstraintLayout throws ClassCastException here instead of breaking out.
      ConstraintLayout turnoverShortItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnoverShortItemLayout == null) {
        break missingId;
      }

      id = R.id.turnover_status;
      View turnoverStatus = ViewBindings.findChildViewById(rootView, id);
      if (turnoverStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new ShimmerStudentInstallmentListItemBinding((ConstraintLayout) rootView,
          turnoverArrowIcon, turnoverDate, turnoverItemIcon, turnoverRemained,
          turnoverShortItemLayout, turnoverStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
