/*
 * Binds the views of the custom_interview_time_item layout, whose root is a LinearLayout, to five
 * typed fields. inflate builds the tree and calls bind. bind looks up date, icon, infoItem,
 * recycler and topBox in that order, and throws a NullPointerException naming the first one that
 * is absent. Otherwise the private constructor stores them all, so no field is ever null.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomInterviewTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout infoItem;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final ConstraintLayout topBox;

  private CustomInterviewTimeItemBinding(@NonNull LinearLayout rootView, @NonNull TextViewLm date,
      @NonNull ImageView icon, @NonNull FrameLayout infoItem,
      @NonNull ExpandableRecycler recycler, @NonNull ConstraintLayout topBox) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.infoItem = infoItem;
    this.recycler = recycler;
    this.topBox = topBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInterviewTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInterviewTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the LinearLayout root itself is returned and bound.
    // Attaching to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_interview_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInterviewTimeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if date and icon are found but infoItem is not, id holds R.id.infoItem when the
    // block is left, and the message ends with id/infoItem.
    missingId: {
      id = R.id.date;
      TextViewLm date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.infoItem;
      FrameLayout infoItem = ViewBindings.findChildViewById(rootView, id);
      if (infoItem == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The view under R.id.recycler must be an ExpandableRecycler, or this assignment throws
      // ClassCastException.
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBox;
      ConstraintLayout topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView must be a LinearLayout, or this
      // cast throws.
      return new CustomInterviewTimeItemBinding((LinearLayout) rootView, date, icon, infoItem,
          recycler, topBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
