/*
 * Binds the custom_homework_contact_item layout, a FrameLayout root with a single CheckBox, to a
 * typed field. inflate inflates the layout and delegates to bind, which requires the contact_name
 * child and throws a NullPointerException naming it when that child is absent.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class CustomHomeworkContactItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox contactName;

  private CustomHomeworkContactItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox contactName) {
    this.rootView = rootView;
    this.contactName = contactName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeworkContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeworkContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_homework_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeworkContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_name;
      CheckBox contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new CustomHomeworkContactItemBinding((FrameLayout) rootView, contactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
