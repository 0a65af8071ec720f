/*
 * Wraps the custom_wheel_picker_default layout, whose root is itself a TextViewLm, so the binding
 * has no children to look up. Both inflate methods finish in bind, which only checks and casts the
 * root.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomWheelPickerDefaultBinding implements ViewBinding {
  @NonNull
  private final TextViewLm rootView;

  @NonNull
  public final TextViewLm text;

  private CustomWheelPickerDefaultBinding(@NonNull TextViewLm rootView, @NonNull TextViewLm text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextViewLm getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWheelPickerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWheelPickerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_wheel_picker_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWheelPickerDefaultBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView" instead of failing later inside the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and the root are the same view object, so changing text changes the root directly; a
    // root of any other class throws ClassCastException here.
    TextViewLm text = (TextViewLm) rootView;

    return new CustomWheelPickerDefaultBinding((TextViewLm) rootView, text);
  }
}
