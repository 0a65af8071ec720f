/*
 * Holds typed references into the custom_view_birthday_gift layout: a ConstraintLayout root with
 * two ImageViews, birthday_text and close. inflate builds the tree, and bind checks for both
 * children in that order before it constructs the binding. A missing child produces a
 * NullPointerException that names its id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class CustomViewBirthdayGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView birthdayText;

  @NonNull
  public final ImageView close;

  private CustomViewBirthdayGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView birthdayText, @NonNull ImageView close) {
    this.rootView = rootView;
    this.birthdayText = birthdayText;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without being
    // modified. The addView below then attaches the view only when asked.
    View root = inflater.inflate(R.layout.custom_view_birthday_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewBirthdayGiftBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If birthday_text is present but close is not, the break
    // leaves id set to R.id.close, and the message names close.
    missingId: {
      id = R.id.birthday_text;
      ImageView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Both views are known non-null at this point. The root is cast without a check, so a root
      // that is not a ConstraintLayout fails with ClassCastException.
      return new CustomViewBirthdayGiftBinding((ConstraintLayout) rootView, birthdayText, close);
    }
    // The numeric id is turned into its resource name so the failure identifies the view in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
