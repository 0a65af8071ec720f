/*
 * Binds the PDF viewer screen layout. Either inflate method builds R.layout.activity_pdf_view and
 * hands its root to bind. bind finds the loading animation, the menu icon and the PdfRendererView
 * by ID and returns an object holding all three plus the root. A missing view stops bind at the
 * first gap, and it throws NullPointerException naming that ID.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.rajat.pdfviewer.PdfRendererView;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final PdfRendererView pdfView;

  private ActivityPdfViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loading, @NonNull ConstraintLayout main,
      @NonNull ImageView menu, @NonNull PdfRendererView pdfView) {
    this.rootView = rootView;
    this.loading = loading;
    this.main = main;
    this.menu = menu;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects; any add to
    // the parent happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so main and getRoot() are the same view; a root
      // of any other type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new ActivityPdfViewBinding((ConstraintLayout) rootView, loading, main, menu, pdfView);
    }
    // id still holds the ID whose lookup broke out, so the message names loading, menu or
    // pdf_view, whichever was missing first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
