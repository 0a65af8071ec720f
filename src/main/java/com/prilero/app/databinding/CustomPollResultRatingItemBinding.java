/*
 * Binds the custom_poll_result_rating_item layout: a ConstraintLayout root holding a
 * MaterialDivider, a LinearLayout, a ScaleRatingBar and three text views. inflate turns the layout
 * resource into views and passes the root to bind. bind resolves all six children by id and
 * returns the binding, or throws naming the first child it could not find.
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
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Fields are final and set once by the private constructor, which bind calls only after every
 * lookup has succeeded.
 */
public final class CustomPollResultRatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final LinearLayout ratingBarLayout;

  @NonNull
  public final ScaleRatingBar ratingBarStar;

  @NonNull
  public final TextViewLm ratingBarText;

  @NonNull
  public final TextViewLm ratingBarTitle;

  @NonNull
  public final TextViewLm ratingBarValue;

  private CustomPollResultRatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider divider, @NonNull LinearLayout ratingBarLayout,
      @NonNull ScaleRatingBar ratingBarStar, @NonNull TextViewLm ratingBarText,
      @NonNull TextViewLm ratingBarTitle, @NonNull TextViewLm ratingBarValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.ratingBarLayout = ratingBarLayout;
    this.ratingBarStar = ratingBarStar;
    this.ratingBarText = ratingBarText;
    this.ratingBarTitle = ratingBarTitle;
    this.ratingBarValue = ratingBarValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPollResultRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPollResultRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not parent. When
    // attachToParent is true, the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_poll_result_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPollResultRatingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run divider, rating bar layout, star bar, text, title, value. If rating_bar_star is
    // absent, for example, id stays R.id.rating_bar_star and the remaining three are never
    // searched.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rating_bar_layout;
      LinearLayout ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar_star;
      // The result is assigned to a ScaleRatingBar variable, so the view with this id must be of
      // that class or a subclass for the generic lookup's cast to succeed.
      ScaleRatingBar ratingBarStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarStar == null) {
        break missingId;
      }

      id = R.id.rating_bar_text;
      TextViewLm ratingBarText = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarText == null) {
        break missingId;
      }

      id = R.id.rating_bar_title;
      TextViewLm ratingBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTitle == null) {
        break missingId;
      }

      id = R.id.rating_bar_value;
      TextViewLm ratingBarValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarValue == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout comes last, so a root of another class fails with
      // a ClassCastException only after all six children were found.
      return new CustomPollResultRatingItemBinding((ConstraintLayout) rootView, divider,
          ratingBarLayout, ratingBarStar, ratingBarText, ratingBarTitle, ratingBarValue);
    }
    // getResourceName yields the package:id/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
