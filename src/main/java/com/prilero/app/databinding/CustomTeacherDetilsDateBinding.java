/*
 * Holds the root of the custom_teacher_detils_date layout, a ConstraintLayout, and binds no child
 * views by id. The two inflate methods build the view tree and pass its root to bind; bind can
 * also wrap a view that was already inflated.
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

public final class CustomTeacherDetilsDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomTeacherDetilsDateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeacherDetilsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherDetilsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params. Attaching is done
    // separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.custom_teacher_detils_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTeacherDetilsDateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the view is not a ConstraintLayout, this cast throws ClassCastException.
    return new CustomTeacherDetilsDateBinding((ConstraintLayout) rootView);
  }
}
