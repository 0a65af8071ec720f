/*
 * Wraps the root of the custom_msg_delete_membership layout, a ConstraintLayout that has no child
 * views bound by id. inflate builds the layout and bind wraps its root.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilero.app.R;

public final class CustomMsgDeleteMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomMsgDeleteMembershipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgDeleteMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgDeleteMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_delete_membership, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so a parent is required whenever
      // attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgDeleteMembershipBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so this explicit check is the only guard against a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than ConstraintLayout throws ClassCastException on this cast.
    return new CustomMsgDeleteMembershipBinding((ConstraintLayout) rootView);
  }
}
