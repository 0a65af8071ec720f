/*
 * Binds the custom_carousel_simple_item layout, a FrameLayout root holding one TextViewLm with ID
 * text. The inflate methods create the view and pass it to bind, which finds the text child or
 * throws a NullPointerException carrying that ID's resource name.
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

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomCarouselSimpleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewLm text;

  private CustomCarouselSimpleItemBinding(@NonNull FrameLayout rootView, @NonNull TextViewLm text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
   * detached until a caller adds it.
   */
  @NonNull
  public static CustomCarouselSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCarouselSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_carousel_simple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCarouselSimpleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches below rootView, and the found view must be a TextViewLm or the
      // assignment throws ClassCastException.
      id = R.id.text;
      TextViewLm text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CustomCarouselSimpleItemBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
