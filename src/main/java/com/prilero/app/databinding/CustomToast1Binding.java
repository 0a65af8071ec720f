/*
 * Binds custom_toast_1, a LinearLayout root holding one TextView found by id. The field named
 * parent is the root itself, not a container above it in the view hierarchy.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class CustomToast1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView txtToast;

  private CustomToast1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull TextView txtToast) {
    this.rootView = rootView;
    this.parent = parent;
    this.txtToast = txtToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToast1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToast1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching follows attachToParent, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.custom_toast_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToast1Binding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before txtToast is checked.
    LinearLayout parent = (LinearLayout) rootView;

    // With a single required child, the check throws directly instead of breaking out of a labeled
    // block.
    int id = R.id.txtToast;
    TextView txtToast = ViewBindings.findChildViewById(rootView, id);
    if (txtToast == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomToast1Binding((LinearLayout) rootView, parent, txtToast);
  }
}
