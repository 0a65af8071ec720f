/*
 * Binds the custom_slider_image_item layout, whose root is a FrameLayout containing one
 * ShapeableImageView. bind searches only for the image by ID. The layout field is the root itself,
 * so sliderImageItemLayout and getRoot return the same object.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;

public final class CustomSliderImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView sliderImageItemImageView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout sliderImageItemLayout;

  private CustomSliderImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView sliderImageItemImageView,
      @NonNull FrameLayout sliderImageItemLayout) {
    this.rootView = rootView;
    this.sliderImageItemImageView = sliderImageItemImageView;
    this.sliderImageItemLayout = sliderImageItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSliderImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSliderImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent only contributes layout parameters; a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_slider_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSliderImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the image needs a lookup, so a missing image is the sole case that reaches the
    // exception below.
    missingId: {
      id = R.id.slider_image_item_image_view;
      ShapeableImageView sliderImageItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (sliderImageItemImageView == null) {
        break missingId;
      }

      // No lookup here: the root is reused, and the cast throws ClassCastException if it is not a
      // FrameLayout.
      FrameLayout sliderImageItemLayout = (FrameLayout) rootView;

      return new CustomSliderImageItemBinding((FrameLayout) rootView, sliderImageItemImageView,
          sliderImageItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
