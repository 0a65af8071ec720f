/*
 * Binds the custom_search_view layout, a LinearLayout root holding an icon ImageView, an
 * EditTextLM and a second ImageView, so callers reach them through final fields. Either inflate
 * overload inflates the layout and passes the root to bind, which looks up the three children by
 * ID in order and throws naming the first one that is absent. The root is exposed through getRoot.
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
import com.prilero.app.lib.customView.EditTextLM;

public final class CustomSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditTextLM searchEditText;

  @NonNull
  public final ImageView searchRemoveText;

  private CustomSearchViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull EditTextLM searchEditText, @NonNull ImageView searchRemoveText) {
    this.rootView = rootView;
    this.icon = icon;
    this.searchEditText = searchEditText;
    this.searchRemoveText = searchRemoveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; parent only supplies its LayoutParams.
    // Attaching happens below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // id records the last ID tried, so the exception names the first of icon, searchEditText and
    // search_remove_text that is not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditTextLM searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_remove_text;
      ImageView searchRemoveText = ViewBindings.findChildViewById(rootView, id);
      if (searchRemoveText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // were found.
      return new CustomSearchViewBinding((LinearLayout) rootView, icon, searchEditText,
          searchRemoveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
