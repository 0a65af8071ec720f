/*
 * Binds the custom_view_awesome_doutone layout and exposes two TextViews under a ConstraintLayout
 * root. bind looks up back_primary and then back_primary2, and throws a NullPointerException
 * naming whichever one is missing first. The inflate overloads only create the tree and delegate
 * to bind.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class CustomViewAwesomeDoutoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backPrimary;

  @NonNull
  public final TextView backPrimary2;

  private CustomViewAwesomeDoutoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backPrimary, @NonNull TextView backPrimary2) {
    this.rootView = rootView;
    this.backPrimary = backPrimary;
    this.backPrimary2 = backPrimary2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAwesomeDoutoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAwesomeDoutoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_awesome_doutone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAwesomeDoutoneBinding bind(@NonNull View rootView) {
    // If both views are absent, only back_primary is reported, because the search stops at the
    // first gap.
    int id;
    missingId: {
      id = R.id.back_primary;
      TextView backPrimary = ViewBindings.findChildViewById(rootView, id);
      if (backPrimary == null) {
        break missingId;
      }

      id = R.id.back_primary2;
      TextView backPrimary2 = ViewBindings.findChildViewById(rootView, id);
      if (backPrimary2 == null) {
        break missingId;
      }

      // The unchecked cast means a root of another type fails with ClassCastException after both
      // lookups have passed.
      return new CustomViewAwesomeDoutoneBinding((ConstraintLayout) rootView, backPrimary,
          backPrimary2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
