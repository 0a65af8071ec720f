/*
 * Binds the custom_spinner_item layout, whose whole tree is a single TextViewLm. With no children
 * to find, bind only checks for null and casts, so rootView and spinnerItemText hold the same
 * view.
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

public final class CustomSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextViewLm rootView;

  @NonNull
  public final TextViewLm spinnerItemText;

  private CustomSpinnerItemBinding(@NonNull TextViewLm rootView, @NonNull TextViewLm spinnerItemText) {
    this.rootView = rootView;
    this.spinnerItemText = spinnerItemText;
  }

  @Override
  @NonNull
  public TextViewLm getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemBinding bind(@NonNull View rootView) {
    // The only validation done here, because there are no child views to look up; the message
    // names the offending parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so this cast throws ClassCastException if the inflated
    // root is of another type.
    TextViewLm spinnerItemText = (TextViewLm) rootView;

    return new CustomSpinnerItemBinding((TextViewLm) rootView, spinnerItemText);
  }
}
