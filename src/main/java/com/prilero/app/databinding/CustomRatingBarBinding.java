/*
 * Binds the custom_rating_bar layout, a ConstraintLayout root with seven required children, among
 * them a ScaleRatingBar, an ImageView and three TextViewLm views. Callers inflate through either
 * overload, both of which end in bind, or bind an existing tree. bind finds the children one by
 * one in a fixed order and builds the object only when all seven are present, so every public
 * field is non-null after construction. getRoot returns the root so it can be placed on screen.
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
import com.prilero.app.lib.customView.TextViewLm;
import com.willy.ratingbar.ScaleRatingBar;

public final class CustomRatingBarBinding implements ViewBinding {
  /**
   * Private; it is filled by casting the bound view and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ratingBarLayout;

  @NonNull
  public final TextViewLm ratingBarRow;

  @NonNull
  public final FrameLayout ratingBarRowLayout;

  @NonNull
  public final ScaleRatingBar ratingBarStar;

  @NonNull
  public final ImageView ratingBarTextIcon;

  @NonNull
  public final TextViewLm ratingBarTextValue;

  @NonNull
  public final TextViewLm ratingBarTitle;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private CustomRatingBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ratingBarLayout, @NonNull TextViewLm ratingBarRow,
      @NonNull FrameLayout ratingBarRowLayout, @NonNull ScaleRatingBar ratingBarStar,
      @NonNull ImageView ratingBarTextIcon, @NonNull TextViewLm ratingBarTextValue,
      @NonNull TextViewLm ratingBarTitle) {
    this.rootView = rootView;
    this.ratingBarLayout = ratingBarLayout;
    this.ratingBarRow = ratingBarRow;
    this.ratingBarRowLayout = ratingBarRowLayout;
    this.ratingBarStar = ratingBarStar;
    this.ratingBarTextIcon = ratingBarTextIcon;
    this.ratingBarTextValue = ratingBarTextValue;
    this.ratingBarTitle = ratingBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets matching layout params. The root is
   * added to parent afterwards, and only when attachToParent is true, so in that case parent must
   * not be null.
   */
  @NonNull
  public static CustomRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRatingBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.rating_bar_layout;
      LinearLayout ratingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar_row;
      TextViewLm ratingBarRow = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRow == null) {
        break missingId;
      }

      id = R.id.rating_bar_row_layout;
      FrameLayout ratingBarRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRowLayout == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, if rating_bar_row_layout and rating_bar_star are both absent, the message
      // names rating_bar_row_layout.
      id = R.id.rating_bar_star;
      ScaleRatingBar ratingBarStar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarStar == null) {
        break missingId;
      }

      id = R.id.rating_bar_text_icon;
      ImageView ratingBarTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTextIcon == null) {
        break missingId;
      }

      id = R.id.rating_bar_text_value;
      TextViewLm ratingBarTextValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTextValue == null) {
        break missingId;
      }

      id = R.id.rating_bar_title;
      TextViewLm ratingBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new CustomRatingBarBinding((ConstraintLayout) rootView, ratingBarLayout, ratingBarRow,
          ratingBarRowLayout, ratingBarStar, ratingBarTextIcon, ratingBarTextValue, ratingBarTitle);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
