/*
 * Binds the custom_gateway_item layout, whose ConstraintLayout root holds an ImageView, a
 * LinearLayout and a TextViewLm title, to typed fields. Both inflate overloads inflate the layout
 * and delegate to bind, which finds the three children in order and throws a NullPointerException
 * naming the first missing ID.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomGatewayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextViewLm title;

  private CustomGatewayItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout parentLayout, @NonNull TextViewLm title) {
    this.rootView = rootView;
    this.img = img;
    this.parentLayout = parentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGatewayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGatewayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params only; addView then attaches the root
    // when the caller asks, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_gateway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGatewayItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID and falls
    // through to the throw below; for example, a missing parent_layout leaves id at
    // R.id.parent_layout.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups found views, so the constructor never receives null; a
      // root that is not a ConstraintLayout makes the cast throw.
      return new CustomGatewayItemBinding((ConstraintLayout) rootView, img, parentLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
