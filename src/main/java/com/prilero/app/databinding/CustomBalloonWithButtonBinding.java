/*
 * Binds the custom_balloon_with_button layout's LinearLayout root to two required children, an
 * ImageView and a TextViewLm. inflate creates the tree and delegates to bind, which finds both by
 * id before building the holder, and throws a NullPointerException naming the first one absent.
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
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomBalloonWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextViewLm tvMessage;

  private CustomBalloonWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextViewLm tvMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBalloonWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBalloonWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; when attachToParent is true,
    // the parent must be non-null because it receives the view through addView.
    View root = inflater.inflate(R.layout.custom_balloon_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBalloonWithButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnClose is missing, the break happens before tvMessage is looked up, so only btnClose is
    // reported.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextViewLm tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomBalloonWithButtonBinding((LinearLayout) rootView, btnClose, tvMessage);
    }
    // getResourceName turns the stored id into a full resource name, so the message ends in
    // "id/tvMessage" when only tvMessage is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
