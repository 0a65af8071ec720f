/*
 * Binds the custom_color_picker_item layout, whose root is itself the single ImageButton, so the
 * binding exposes that one view twice: as the root and as the color field. Inflation goes through
 * inflate, which attaches only on request and then calls bind.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilero.app.R;

public final class CustomColorPickerItemBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton color;

  private CustomColorPickerItemBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton color) {
    this.rootView = rootView;
    this.color = color;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomColorPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomColorPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_color_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomColorPickerItemBinding bind(@NonNull View rootView) {
    // No child lookup is needed, but a null root is rejected explicitly here so that the error
    // names rootView instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageButton color = (ImageButton) rootView;

    return new CustomColorPickerItemBinding((ImageButton) rootView, color);
  }
}
