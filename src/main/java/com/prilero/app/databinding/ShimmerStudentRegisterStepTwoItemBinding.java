/*
 * Wraps an inflated shimmer_student_register_step_two_item layout as a ViewBinding, holding typed
 * references to its ConstraintLayout root and three child views. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first id it cannot find, so a binding is only created once all three children are
 * present.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ShimmerStudentRegisterStepTwoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View registerSelectableItemClassTime;

  @NonNull
  public final LinearLayout registerSelectableItemLayout;

  @NonNull
  public final LinearLayout shimmerRegisterTitleStepTwoLy;

  private ShimmerStudentRegisterStepTwoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View registerSelectableItemClassTime,
      @NonNull LinearLayout registerSelectableItemLayout,
      @NonNull LinearLayout shimmerRegisterTitleStepTwoLy) {
    this.rootView = rootView;
    this.registerSelectableItemClassTime = registerSelectableItemClassTime;
    this.registerSelectableItemLayout = registerSelectableItemLayout;
    this.shimmerRegisterTitleStepTwoLy = shimmerRegisterTitleStepTwoLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentRegisterStepTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentRegisterStepTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than parent,
    // and that root is what bind receives; parent only supplies layout params. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.shimmer_student_register_step_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentRegisterStepTwoItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.register_selectable_item_class_time;
      View registerSelectableItemClassTime = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemClassTime == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_layout;
      LinearLayout registerSelectableItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_register_title_step_two_ly;
      LinearLayout shimmerRegisterTitleStepTwoLy = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRegisterTitleStepTwoLy == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ShimmerStudentRegisterStepTwoItemBinding((ConstraintLayout) rootView,
          registerSelectableItemClassTime, registerSelectableItemLayout,
          shimmerRegisterTitleStepTwoLy);
    }
    // Example: if the class time view is found but register_selectable_item_layout is not, id
    // holds that layout's id and the message shows it in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
