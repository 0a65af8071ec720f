/*
 * Wraps an inflated custom_bs_public_string layout whose root is a LinearLayout and exposes its
 * two TextViewLm children as fields. Callers either inflate the layout through one of the two
 * inflate methods or hand an existing view to bind. Both paths end in bind, which looks up each
 * child by ID and builds the instance, or throws if a child is absent.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomBsPublicStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm publicStringDescription;

  @NonNull
  public final TextViewLm publicStringRow;

  private CustomBsPublicStringBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm publicStringDescription, @NonNull TextViewLm publicStringRow) {
    this.rootView = rootView;
    this.publicStringDescription = publicStringDescription;
    this.publicStringRow = publicStringRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBsPublicStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only supplies layout parameters, because the view is added afterwards by
   * addView when attachToParent is true. In that case parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static CustomBsPublicStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_bs_public_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast at construction throws ClassCastException once
   * both lookups have succeeded.
   */
  @NonNull
  public static CustomBsPublicStringBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.public_String_description;
      TextViewLm publicStringDescription = ViewBindings.findChildViewById(rootView, id);
      if (publicStringDescription == null) {
        break missingId;
      }

      id = R.id.public_String_row;
      TextViewLm publicStringRow = ViewBindings.findChildViewById(rootView, id);
      if (publicStringRow == null) {
        break missingId;
      }

      return new CustomBsPublicStringBinding((LinearLayout) rootView, publicStringDescription,
          publicStringRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
