/*
 * Wraps a layout whose root is a ConstraintLayout and exposes six of its descendant views as final
 * fields. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing view to bind. Both inflate paths end in bind, which looks up each required view by ID
 * and throws if any is absent. Because the constructor is private, a binding exists only once
 * every field has been found.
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

public final class ShimmerTurnoverItemBinding implements ViewBinding {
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

  private ShimmerTurnoverItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ShimmerTurnoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTurnoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // attaching is done explicitly below, and then parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.shimmer_turnover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTurnoverItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the ID being
    // searched. The error after the block therefore names the first missing view, checked in the
    // order of the fields.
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
      ConstraintLayout turnoverShortItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnoverShortItemLayout == null) {
        break missingId;
      }

      id = R.id.turnover_status;
      View turnoverStatus = ViewBindings.findChildViewById(rootView, id);
      if (turnoverStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ShimmerTurnoverItemBinding((ConstraintLayout) rootView, turnoverArrowIcon,
          turnoverDate, turnoverItemIcon, turnoverRemained, turnoverShortItemLayout,
          turnoverStatus);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
