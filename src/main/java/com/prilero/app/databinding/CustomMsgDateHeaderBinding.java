/*
 * Gives typed access to the custom_msg_date_header layout: inflate builds it from the layout and
 * bind checks for its single tvDate child, then wraps it together with the LinearLayout root.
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
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;

public final class CustomMsgDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewMsgCustom tvDate;

  private CustomMsgDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewMsgCustom tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_date_header, parent, false);
    // Attaching is a separate step so the inflater can still use parent for layout params; a true
    // flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgDateHeaderBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if does the work of the labelled block used by the
    // larger bindings.
    int id = R.id.tvDate;
    TextViewMsgCustom tvDate = ViewBindings.findChildViewById(rootView, id);
    if (tvDate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a LinearLayout fails here with ClassCastException, not with the
    // missing-view error.
    return new CustomMsgDateHeaderBinding((LinearLayout) rootView, tvDate);
  }
}
