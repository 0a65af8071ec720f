/*
 * Binds the custom_view_detail_select_time_interview layout, whose root is a LinearLayout, to
 * three required children: two TextViewIcon views and one TextViewLm. inflate builds the tree and
 * delegates to bind. bind checks each id in order and either builds the immutable binding or
 * throws an exception naming the first missing view.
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
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewDetailSelectTimeInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewIcon inPersonInterview;

  @NonNull
  public final TextViewIcon onlineInterview;

  @NonNull
  public final TextViewLm timeInterview;

  /**
   * inPersonInterview and onlineInterview share a type, so swapping them in bind's call would
   * compile but bind each field to the other view.
   */
  private CustomViewDetailSelectTimeInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewIcon inPersonInterview, @NonNull TextViewIcon onlineInterview,
      @NonNull TextViewLm timeInterview) {
    this.rootView = rootView;
    this.inPersonInterview = inPersonInterview;
    this.onlineInterview = onlineInterview;
    this.timeInterview = timeInterview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewDetailSelectTimeInterviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewDetailSelectTimeInterviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false uses parent only for the root's layout params. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_view_detail_select_time_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewDetailSelectTimeInterviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If several ids are absent, only the first in the order in_person_interview,
    // online_interview, time_interview is reported.
    missingId: {
      id = R.id.in_person_interview;
      TextViewIcon inPersonInterview = ViewBindings.findChildViewById(rootView, id);
      if (inPersonInterview == null) {
        break missingId;
      }

      id = R.id.online_interview;
      TextViewIcon onlineInterview = ViewBindings.findChildViewById(rootView, id);
      if (onlineInterview == null) {
        break missingId;
      }

      id = R.id.time_interview;
      TextViewLm timeInterview = ViewBindings.findChildViewById(rootView, id);
      if (timeInterview == null) {
        break missingId;
      }

      // Once all three views are found, the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new CustomViewDetailSelectTimeInterviewBinding((LinearLayout) rootView,
          inPersonInterview, onlineInterview, timeInterview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
