/*
 * Gives typed access to the custom_view_summary layout. Its views are a ShapeableImageView with a
 * ConstraintLayout, three sets A, B and C of LinearLayout, ImageView and TextViewLm fields, a
 * search ImageView with its ConstraintLayout and a Space, a LinearLayout, a FrameLayout, and the
 * root LinearLayout. Either inflate overload inflates the layout and passes the root to bind,
 * which resolves sixteen children by id and reuses the root as summaryParent. Every view reference
 * is assigned once in the constructor and never replaced.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewSummaryBinding implements ViewBinding {
  /**
   * rootView and summaryParent end up holding the same LinearLayout, because bind passes the root
   * for both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView customSummaryImage;

  @NonNull
  public final ConstraintLayout customSummaryImageLayout;

  @NonNull
  public final ImageView customSummaryItemAIcon;

  @NonNull
  public final LinearLayout customSummaryItemALy;

  @NonNull
  public final TextViewLm customSummaryItemATitle;

  @NonNull
  public final ImageView customSummaryItemBIcon;

  @NonNull
  public final LinearLayout customSummaryItemBLy;

  @NonNull
  public final TextViewLm customSummaryItemBTitle;

  @NonNull
  public final ImageView customSummaryItemCIcon;

  @NonNull
  public final LinearLayout customSummaryItemCLy;

  @NonNull
  public final TextViewLm customSummaryItemCTitle;

  @NonNull
  public final LinearLayout customSummaryItemLayout;

  @NonNull
  public final ImageView customSummarySearchIcon;

  @NonNull
  public final ConstraintLayout customSummarySearchIconLy;

  /**
   * A Space only reserves room and draws nothing, yet it is held like the other children, and bind
   * fails if it is absent.
   */
  @NonNull
  public final Space customSummarySearchSpace;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This field is not looked up by id: it is the root itself, see bind.
   */
  @NonNull
  public final LinearLayout summaryParent;

  /**
   * Takes the views in the same order as the fields. bind is the only caller, so every argument
   * has already been checked for null.
   */
  private CustomViewSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView customSummaryImage,
      @NonNull ConstraintLayout customSummaryImageLayout,
      @NonNull ImageView customSummaryItemAIcon, @NonNull LinearLayout customSummaryItemALy,
      @NonNull TextViewLm customSummaryItemATitle, @NonNull ImageView customSummaryItemBIcon,
      @NonNull LinearLayout customSummaryItemBLy, @NonNull TextViewLm customSummaryItemBTitle,
      @NonNull ImageView customSummaryItemCIcon, @NonNull LinearLayout customSummaryItemCLy,
      @NonNull TextViewLm customSummaryItemCTitle, @NonNull LinearLayout customSummaryItemLayout,
      @NonNull ImageView customSummarySearchIcon, @NonNull ConstraintLayout customSummarySearchIconLy,
      @NonNull Space customSummarySearchSpace, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout summaryParent) {
    this.rootView = rootView;
    this.customSummaryImage = customSummaryImage;
    this.customSummaryImageLayout = customSummaryImageLayout;
    this.customSummaryItemAIcon = customSummaryItemAIcon;
    this.customSummaryItemALy = customSummaryItemALy;
    this.customSummaryItemATitle = customSummaryItemATitle;
    this.customSummaryItemBIcon = customSummaryItemBIcon;
    this.customSummaryItemBLy = customSummaryItemBLy;
    this.customSummaryItemBTitle = customSummaryItemBTitle;
    this.customSummaryItemCIcon = customSummaryItemCIcon;
    this.customSummaryItemCLy = customSummaryItemCLy;
    this.customSummaryItemCTitle = customSummaryItemCTitle;
    this.customSummaryItemLayout = customSummaryItemLayout;
    this.customSummarySearchIcon = customSummarySearchIcon;
    this.customSummarySearchIconLy = customSummarySearchIconLy;
    this.customSummarySearchSpace = customSummarySearchSpace;
    this.frameLayout = frameLayout;
    this.summaryParent = summaryParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the root then carries no parent layout params until it is
   * added somewhere.
   */
  @NonNull
  public static CustomViewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater use parent's layout param type.
    // The explicit addView then attaches only when asked, so both cases go through the same bind
    // path.
    View root = inflater.inflate(R.layout.custom_view_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the sixteen child ids in declaration order and stops at the first absent one; id is
   * reassigned just before each lookup, so after a break it holds the id that failed. For example,
   * if custom_summary_item_b_ly is missing, the six lookups before it succeed and id becomes
   * R.id.custom_summary_item_b_ly. The exception message then ends with that view's full resource
   * name, and the remaining nine ids are never checked.
   */
  @NonNull
  public static CustomViewSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_summary_image;
      ShapeableImageView customSummaryImage = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryImage == null) {
        break missingId;
      }

      id = R.id.custom_summary_image_layout;
      ConstraintLayout customSummaryImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryImageLayout == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_a_icon;
      ImageView customSummaryItemAIcon = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemAIcon == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_a_ly;
      LinearLayout customSummaryItemALy = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemALy == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_a_title;
      TextViewLm customSummaryItemATitle = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemATitle == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_b_icon;
      ImageView customSummaryItemBIcon = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemBIcon == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_b_ly;
      LinearLayout customSummaryItemBLy = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemBLy == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_b_title;
      TextViewLm customSummaryItemBTitle = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemBTitle == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_c_icon;
      ImageView customSummaryItemCIcon = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemCIcon == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_c_ly;
      LinearLayout customSummaryItemCLy = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemCLy == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_c_title;
      TextViewLm customSummaryItemCTitle = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemCTitle == null) {
        break missingId;
      }

      id = R.id.custom_summary_item_layout;
      LinearLayout customSummaryItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSummaryItemLayout == null) {
        break missingId;
      }

      id = R.id.custom_summary_search_icon;
      ImageView customSummarySearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (customSummarySearchIcon == null) {
        break missingId;
      }

      id = R.id.custom_summary_search_icon_ly;
      ConstraintLayout customSummarySearchIconLy = ViewBindings.findChildViewById(rootView, id);
      if (customSummarySearchIconLy == null) {
        break missingId;
      }

      id = R.id.custom_summary_search_space;
      Space customSummarySearchSpace = ViewBindings.findChildViewById(rootView, id);
      if (customSummarySearchSpace == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root serves as the summary parent, so no lookup by id is done. This cast and the one
      // below throw ClassCastException if the layout root is not a LinearLayout, which can only
      // happen after every child lookup has succeeded.
      LinearLayout summaryParent = (LinearLayout) rootView;

      return new CustomViewSummaryBinding((LinearLayout) rootView, customSummaryImage,
          customSummaryImageLayout, customSummaryItemAIcon, customSummaryItemALy,
          customSummaryItemATitle, customSummaryItemBIcon, customSummaryItemBLy,
          customSummaryItemBTitle, customSummaryItemCIcon, customSummaryItemCLy,
          customSummaryItemCTitle, customSummaryItemLayout, customSummarySearchIcon,
          customSummarySearchIconLy, customSummarySearchSpace, frameLayout, summaryParent);
    }
    // The failure is raised as a NullPointerException whose message names the view, so a caller
    // that wants to handle it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
