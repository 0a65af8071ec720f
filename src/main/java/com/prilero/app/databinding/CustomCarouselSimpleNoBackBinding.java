/*
 * Binds the custom_carousel_simple_no_back layout: a FrameLayout root and a TextViewLm named text.
 * Inflation goes through bind, which checks only the text child. layout_2 is not looked up but
 * taken from the root itself.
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

public final class CustomCarouselSimpleNoBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root returned by getRoot, so changes made through either reference affect
   * the one FrameLayout.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final TextViewLm text;

  private CustomCarouselSimpleNoBackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout_2, @NonNull TextViewLm text) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCarouselSimpleNoBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCarouselSimpleNoBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_carousel_simple_no_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCarouselSimpleNoBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view exception below.
      FrameLayout layout2 = (FrameLayout) rootView;

      id = R.id.text;
      TextViewLm text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CustomCarouselSimpleNoBackBinding((FrameLayout) rootView, layout2, text);
    }
    // Reached only when text is absent, so the message names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
