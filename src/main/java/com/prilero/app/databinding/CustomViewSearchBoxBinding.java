/*
 * Binds the custom_view_search_box layout, whose ConstraintLayout root must contain one
 * EditTextLM, searchBoxText. Either inflate overload creates the views and delegates to bind,
 * which finds that child by id or throws.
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
import com.prilero.app.lib.customView.EditTextLM;

public final class CustomViewSearchBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextLM searchBoxText;

  private CustomViewSearchBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextLM searchBoxText) {
    this.rootView = rootView;
    this.searchBoxText = searchBoxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params derived from parent; the
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.custom_view_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSearchBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If search_box_text is absent, the break jumps to the throw with id still set, so the
      // message names search_box_text.
      id = R.id.search_box_text;
      EditTextLM searchBoxText = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new CustomViewSearchBoxBinding((ConstraintLayout) rootView, searchBoxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
