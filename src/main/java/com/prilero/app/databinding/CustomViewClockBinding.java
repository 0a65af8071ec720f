/*
 * Binds the custom_view_clock layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up five required children by id and builds the
 * binding only when all of them are found. The private constructor stores every view in a final
 * field, so a binding stays tied to the tree it was bound from. bind can also be called directly
 * on a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewClockBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot. Callers reach the children only through the
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselRecyclerview customClockHour;

  @NonNull
  public final ImageView customClockIcon;

  @NonNull
  public final CarouselRecyclerview customClockMinute;

  @NonNull
  public final FrameLayout customClockTimeLayout;

  @NonNull
  public final TextViewLm textCustomViewClock;

  /**
   * customClockHour and customClockMinute share a type, so swapping them in bind's call would
   * still compile but would bind the wrong carousel.
   */
  private CustomViewClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselRecyclerview customClockHour, @NonNull ImageView customClockIcon,
      @NonNull CarouselRecyclerview customClockMinute, @NonNull FrameLayout customClockTimeLayout,
      @NonNull TextViewLm textCustomViewClock) {
    this.rootView = rootView;
    this.customClockHour = customClockHour;
    this.customClockIcon = customClockIcon;
    this.customClockMinute = customClockMinute;
    this.customClockTimeLayout = customClockTimeLayout;
    this.textCustomViewClock = textCustomViewClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewClockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving attachment to the step below. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.custom_view_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // view's id. If several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.custom_clock_hour;
      CarouselRecyclerview customClockHour = ViewBindings.findChildViewById(rootView, id);
      if (customClockHour == null) {
        break missingId;
      }

      id = R.id.custom_clock_icon;
      ImageView customClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (customClockIcon == null) {
        break missingId;
      }

      id = R.id.custom_clock_minute;
      CarouselRecyclerview customClockMinute = ViewBindings.findChildViewById(rootView, id);
      if (customClockMinute == null) {
        break missingId;
      }

      id = R.id.custom_clock_time_layout;
      FrameLayout customClockTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customClockTimeLayout == null) {
        break missingId;
      }

      id = R.id.text_custom_view_clock;
      TextViewLm textCustomViewClock = ViewBindings.findChildViewById(rootView, id);
      if (textCustomViewClock == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout. That check
      // runs only after all five lookups have succeeded.
      return new CustomViewClockBinding((ConstraintLayout) rootView, customClockHour,
          customClockIcon, customClockMinute, customClockTimeLayout, textCustomViewClock);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
