/*
 * Holds the custom_exam_details_item layout's root LinearLayout plus three TextViewLm children
 * found by ID, giving callers typed access to them. inflate builds the view tree and passes it to
 * bind. bind throws an exception naming the first absent view instead of returning a partial
 * binding.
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

public final class CustomExamDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm count;

  @NonNull
  public final TextViewLm grade;

  @NonNull
  public final TextViewLm title;

  private CustomExamDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull TextViewLm count,
      @NonNull TextViewLm grade, @NonNull TextViewLm title) {
    this.rootView = rootView;
    this.count = count;
    this.grade = grade;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExamDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExamDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the separate addView then
    // attaches the root, and that call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_exam_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExamDetailsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The lookups run in the order count, grade, title, and the first one that returns null ends
      // the search with id still set to its ID.
      id = R.id.count;
      TextViewLm count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.grade;
      TextViewLm grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting here means bind accepts only a LinearLayout root; any other view type raises
      // ClassCastException even after all three children were found.
      return new CustomExamDetailsItemBinding((LinearLayout) rootView, count, grade, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
