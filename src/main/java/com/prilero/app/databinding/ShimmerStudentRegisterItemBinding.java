/*
 * Exposes the root ConstraintLayout of R.layout.shimmer_student_register_item and seven
 * descendants as public final fields, the most of any binding here. inflate produces the view tree
 * and calls bind. bind finds each descendant by ID in the order the fields are declared, stops at
 * the first one that is absent, and otherwise passes all seven to the private constructor. Three
 * fields are ConstraintLayouts, two are LinearLayouts, one is a FrameLayout and one is a plain
 * View, and each lookup result is cast to its field's type.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ShimmerStudentRegisterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final View stuReglistArrow;

  @NonNull
  public final ConstraintLayout stuReglistPointerBack;

  @NonNull
  public final FrameLayout stuReglistRing;

  @NonNull
  public final LinearLayout stuReglistTitleLayout;

  @NonNull
  public final ConstraintLayout turnoverPointerLayout;

  @NonNull
  public final ConstraintLayout turnoverTopLayout;

  private ShimmerStudentRegisterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout7, @NonNull View stuReglistArrow,
      @NonNull ConstraintLayout stuReglistPointerBack, @NonNull FrameLayout stuReglistRing,
      @NonNull LinearLayout stuReglistTitleLayout,
      @NonNull ConstraintLayout turnoverPointerLayout,
      @NonNull ConstraintLayout turnoverTopLayout) {
    this.rootView = rootView;
    this.linearLayout7 = linearLayout7;
    this.stuReglistArrow = stuReglistArrow;
    this.stuReglistPointerBack = stuReglistPointerBack;
    this.stuReglistRing = stuReglistRing;
    this.stuReglistTitleLayout = stuReglistTitleLayout;
    this.turnoverPointerLayout = turnoverPointerLayout;
    this.turnoverTopLayout = turnoverTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentRegisterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets LayoutParams suited to that parent type, yet attaching
    // waits for the check below.
    View root = inflater.inflate(R.layout.shimmer_student_register_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentRegisterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Order matters for the error message. If stu_reglist_ring and turnover_top_layout are both
    // absent, the message names stu_reglist_ring, the earlier lookup, and the later one is never
    // tried.
    missingId: {
      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.stu_reglist_arrow;
      View stuReglistArrow = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistArrow == null) {
        break missingId;
      }

      id = R.id.stu_reglist_pointer_back;
      ConstraintLayout stuReglistPointerBack = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistPointerBack == null) {
        break missingId;
      }

      id = R.id.stu_reglist_ring;
      FrameLayout stuReglistRing = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistRing == null) {
        break missingId;
      }

      id = R.id.stu_reglist_title_layout;
      LinearLayout stuReglistTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (stuReglistTitleLayout == null) {
        break missingId;
      }

      id = R.id.turnover_pointer_layout;
      ConstraintLayout turnoverPointerLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnoverPointerLayout == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all seven references are known to be non-null.
      id = R.id.turnover_top_layout;
      ConstraintLayout turnoverTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (turnoverTopLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new ShimmerStudentRegisterItemBinding((ConstraintLayout) rootView, linearLayout7,
          stuReglistArrow, stuReglistPointerBack, stuReglistRing, stuReglistTitleLayout,
          turnoverPointerLayout, turnoverTopLayout);
    }
    // The resource name is resolved only on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
