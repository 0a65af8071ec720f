/*
 * Inflates the custom_document_inner_item layout, or wraps a view already inflated from it, and
 * holds a typed reference to its single ButtonLm child under a ConstraintLayout root, with bind
 * throwing if that child's id is not found.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;

public final class CustomDocumentInnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm btnTitle;

  private CustomDocumentInnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm btnTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDocumentInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDocumentInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params from parent without being attached; attachToParent true then
    // adds it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_document_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDocumentInnerItemBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported.
    int id;
    // With only one lookup, id is always R.id.btn_title whenever the block is left early, so the
    // exception names that id.
    missingId: {
      id = R.id.btn_title;
      ButtonLm btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new CustomDocumentInnerItemBinding((ConstraintLayout) rootView, btnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
