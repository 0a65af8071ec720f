/*
 * Binds the custom_widget_order_item layout, a LinearLayout holding an icon and a text view, to
 * typed fields. The inflate methods inflate the layout and pass its root to bind. bind finds the
 * two children in order and throws an error naming the first missing id, so a returned binding
 * always holds both views.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomWidgetOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewLm text;

  private CustomWidgetOrderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextViewLm text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWidgetOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWidgetOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_widget_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWidgetOrderItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Only a break leaves this block, and each break comes after id is set to the view that was
    // not found, so the error below names that id.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // icon is checked first, so if both views are missing, the error names only icon.
      id = R.id.text;
      TextViewLm text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new CustomWidgetOrderItemBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
