/*
 * Binds custom_toast, whose root is a CardView holding an icon and a text view that are found by
 * id. layoutToast is taken from the root by a cast, so it and getRoot return the same card. A
 * missing child makes bind throw, naming its id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as rootView. bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final CardView layoutToast;

  @NonNull
  public final TextViewLm textToast;

  private CustomToastBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull CardView layoutToast, @NonNull TextViewLm textToast) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutToast = layoutToast;
    this.textToast = textToast;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters. Attaching is left to attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaks out with id naming the missing child. icon is checked first, so if both children are
    // absent, the message names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a CardView fails after icon
      // is found but before text_toast is checked.
      CardView layoutToast = (CardView) rootView;

      id = R.id.text_toast;
      TextViewLm textToast = ViewBindings.findChildViewById(rootView, id);
      if (textToast == null) {
        break missingId;
      }

      return new CustomToastBinding((CardView) rootView, icon, layoutToast, textToast);
    }
    // Reached only through a break. The resource name turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
