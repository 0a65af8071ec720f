/*
 * Binds a layout whose root is a LinearLayout holding two required child views. The two inflate
 * methods delegate to bind, which looks up both children and throws if either is missing. The root
 * is also exposed as a named field.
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

import com.prilero.app.R;

public final class ShimmerViewTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View shimmerItem1;

  @NonNull
  public final View shimmerItem2;

  @NonNull
  public final LinearLayout shimmerViewText;

  private ShimmerViewTextBinding(@NonNull LinearLayout rootView, @NonNull View shimmerItem1,
      @NonNull View shimmerItem2, @NonNull LinearLayout shimmerViewText) {
    this.rootView = rootView;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerViewText = shimmerViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only gives layout parameters unless
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.shimmer_view_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerViewTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the ID of the child that was not found.
    missingId: {
      id = R.id.shimmer_item_1;
      View shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }

      id = R.id.shimmer_item_2;
      View shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }

      // The root itself is used as shimmerViewText instead of being looked up, so this field can
      // never be missing. It refers to the same view as rootView and getRoot.
      LinearLayout shimmerViewText = (LinearLayout) rootView;

      return new ShimmerViewTextBinding((LinearLayout) rootView, shimmerItem1, shimmerItem2,
          shimmerViewText);
    }
    // getResourceName converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
