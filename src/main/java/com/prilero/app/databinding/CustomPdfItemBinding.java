/*
 * Binds the custom_pdf_item layout, whose whole tree is one ImageView, so the root and pdfImage
 * are the same object. inflate creates the view and hands it to bind, which does no child lookup,
 * only a null check and a cast.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilero.app.R;

public final class CustomPdfItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView pdfImage;

  private CustomPdfItemBinding(@NonNull ImageView rootView, @NonNull ImageView pdfImage) {
    this.rootView = rootView;
    this.pdfImage = pdfImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPdfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the ImageView itself; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.custom_pdf_item, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPdfItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a binding with null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ImageView throws ClassCastException here.
    ImageView pdfImage = (ImageView) rootView;

    return new CustomPdfItemBinding((ImageView) rootView, pdfImage);
  }
}
