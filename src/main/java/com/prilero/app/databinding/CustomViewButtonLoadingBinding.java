/*
 * Binds the custom_view_button_loading layout: a LinearLayout root that holds a ButtonLm and a
 * LottieAnimationView. bind locates the two children by id and then reuses the root as the main
 * field, so main and getRoot return the same LinearLayout. If either child is missing, binding
 * stops with a NullPointerException that names its id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;

public final class CustomViewButtonLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonLm button;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final LinearLayout main;

  private CustomViewButtonLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonLm button, @NonNull LottieAnimationView loading,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.button = button;
    this.loading = loading;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewButtonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewButtonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so a true attachToParent relies on the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_button_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewButtonLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      ButtonLm button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This lookup runs only when button was found. If both children are missing, the error names
      // button.
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A non-LinearLayout root therefore
      // reports a missing child first, if there is one, and only otherwise a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new CustomViewButtonLoadingBinding((LinearLayout) rootView, button, loading, main);
    }
    // getResourceName gives the id's package:type/entry name, so the exception points to the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
