/*
 * Binds the custom_public_time_item layout, a FrameLayout root holding one TextViewLm with id
 * text. inflate builds the tree and passes it to bind, which finds the text view and builds the
 * binding, or throws with the name of the missing id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomPublicTimeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewLm text;

  private CustomPublicTimeItemBinding(@NonNull FrameLayout rootView, @NonNull TextViewLm text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPublicTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it by hand after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static CustomPublicTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_public_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPublicTimeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With a single lookup, a break here always reports R.id.text. Success returns from inside the
    // block, after casting the root to FrameLayout.
    missingId: {
      id = R.id.text;
      TextViewLm text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CustomPublicTimeItemBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
