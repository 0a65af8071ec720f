/*
 * Binds custom_text_view_item, whose root is itself the text view. No child lookup is done, and
 * rootView and text hold the same TextViewLm.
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

public final class CustomTextViewItemBinding implements ViewBinding {
  @NonNull
  private final TextViewLm rootView;

  @NonNull
  public final TextViewLm text;

  private CustomTextViewItemBinding(@NonNull TextViewLm rootView, @NonNull TextViewLm text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextViewLm getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching follows attachToParent, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.custom_text_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextViewItemBinding bind(@NonNull View rootView) {
    // Needed because no lookup touches the root first. Casting null succeeds in Java, so without
    // this check a null root would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    TextViewLm text = (TextViewLm) rootView;

    return new CustomTextViewItemBinding((TextViewLm) rootView, text);
  }
}
