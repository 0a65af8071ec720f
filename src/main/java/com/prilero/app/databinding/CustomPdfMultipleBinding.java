/*
 * Binds the custom_pdf_multiple layout, whose root is a single LinearLayout that is also exposed
 * as the field parent. inflate creates the view and passes it to bind, which needs no child
 * lookups and only checks for null and casts. The field parent is the root itself, not the
 * ViewGroup parameter of inflate.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilero.app.R;

public final class CustomPdfMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout parent;

  private CustomPdfMultipleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPdfMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPdfMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the LinearLayout itself, not the parent passed in.
    View root = inflater.inflate(R.layout.custom_pdf_multiple, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPdfMultipleBinding bind(@NonNull View rootView) {
    // null would pass the cast below, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout parent = (LinearLayout) rootView;

    return new CustomPdfMultipleBinding((LinearLayout) rootView, parent);
  }
}
