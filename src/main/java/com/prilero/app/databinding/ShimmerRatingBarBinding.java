/*
 * Inflates the shimmer_rating_bar layout, or wraps an existing one, and holds typed references to
 * its ConstraintLayout root and five required children, one of them a ScaleRatingBar. bind is the
 * single point where the references are resolved: it checks the ids in a fixed order and returns
 * the holder only when all five exist. When one is missing it throws a NullPointerException
 * carrying that id's resource name. The inflate overloads differ only in whether a parent is
 * supplied and whether the root is added to it.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ShimmerRatingBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ratingBarLayout;

  @NonNull
  public final FrameLayout ratingBarRowLayout;

  /**
   * Typed as ScaleRatingBar, so whatever view carries R.id.rating_bar_star must be that class; a
   * different class makes bind fail with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ScaleRatingBar ratingBarStar;

  @NonNull
  public final View ratingBarTextValue;

  @NonNull
  public final View ratingBarTitle;

  private ShimmerRatingBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ratingBarLayout, @NonNull FrameLayout ratingBarRowLayout,
      @NonNull ScaleRatingBar ratingBarStar, @NonNull View ratingBarTextValue,
      @NonNull View ratingBarTitle) {
    this.rootView = rootView;
    this.ratingBarLayout = ratingBarLayout;
    this.ratingBarRowLayout = ratingBarRowLayout;
    this.ratingBarStar = ratingBarStar;
    this.ratingBarTextValue = ratingBarTextValue;
    this.ratingBarTitle = ratingBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back unattached and with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following step, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRatingBarBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rating_bar_layout;
      LinearLayout ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar_row_layout;
      FrameLayout ratingBarRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRowLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar_star;
      // The generic lookup is cast to ScaleRatingBar at this assignment, which is where a
      // mismatched view class would surface.
      ScaleRatingBar ratingBarStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarStar == null) {
        break missingId;
      }

      id = R.id.rating_bar_text_value;
      View ratingBarTextValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTextValue == null) {
        break missingId;
      }

      id = R.id.rating_bar_title;
      View ratingBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTitle == null) {
        break missingId;
      }

      // Reached only when all five children resolved; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new ShimmerRatingBarBinding((ConstraintLayout) rootView, ratingBarLayout,
          ratingBarRowLayout, ratingBarStar, ratingBarTextValue, ratingBarTitle);
    }
    // id names the failing lookup, so for example a layout lacking only rating_bar_title yields a
    // message ending in id/rating_bar_title, and earlier ids take precedence when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
