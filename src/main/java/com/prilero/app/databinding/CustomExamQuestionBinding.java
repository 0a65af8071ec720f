/*
 * Binds the custom_exam_question layout: a LinearLayout root with a LinearLayout child under ID
 * state_layout and a TextViewLm under ID txt. inflate creates the view tree and bind resolves both
 * children, throwing with the missing ID's resource name if either is absent.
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
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomExamQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextViewLm txt;

  private CustomExamQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull LinearLayout stateLayout, @NonNull TextViewLm txt) {
    this.rootView = rootView;
    this.parent = parent;
    this.stateLayout = stateLayout;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_exam_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExamQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // No ID lookup happens for this field, so it can never trigger the missing-view exception. A
      // non-LinearLayout root fails here with ClassCastException before any child is searched.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.state_layout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.txt;
      TextViewLm txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new CustomExamQuestionBinding((LinearLayout) rootView, parent, stateLayout, txt);
    }
    // id here holds R.id.state_layout or R.id.txt, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
