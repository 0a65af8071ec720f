/*
 * Binds the shimmer_student_store_product layout, exposing its ConstraintLayout root, three
 * ConstraintLayout children named shimmerParentOne, Two and Three, and ten plain View children.
 * inflate produces the tree, and bind resolves all thirteen children by id one at a time. A single
 * missing child aborts the whole binding with a NullPointerException naming that id, so a partly
 * filled binding is never returned.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ShimmerStudentStoreProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three shimmerParent fields are typed ConstraintLayout, so layout-specific calls need no
   * cast; the view fields below are plain View.
   */
  @NonNull
  public final ConstraintLayout shimmerParentOne;

  @NonNull
  public final ConstraintLayout shimmerParentThree;

  @NonNull
  public final ConstraintLayout shimmerParentTwo;

  /**
   * Fields run in the string order of their names, so view2 and view20 come after view17; the
   * constructor and bind keep this same order.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view2;

  @NonNull
  public final View view20;

  /**
   * Private, so the only way to get an instance is through bind, which passes every reference only
   * after all thirteen lookups succeed.
   */
  private ShimmerStudentStoreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shimmerParentOne, @NonNull ConstraintLayout shimmerParentThree,
      @NonNull ConstraintLayout shimmerParentTwo, @NonNull View view1, @NonNull View view11,
      @NonNull View view12, @NonNull View view13, @NonNull View view14, @NonNull View view15,
      @NonNull View view16, @NonNull View view17, @NonNull View view2, @NonNull View view20) {
    this.rootView = rootView;
    this.shimmerParentOne = shimmerParentOne;
    this.shimmerParentThree = shimmerParentThree;
    this.shimmerParentTwo = shimmerParentTwo;
    this.view1 = view1;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view2 = view2;
    this.view20 = view20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no container to build the root's layout params from, and
   * the root is not attached anywhere.
   */
  @NonNull
  public static ShimmerStudentStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to compute layout params. attachToRoot is false, so inflate returns the
    // layout's own root, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.shimmer_student_store_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentStoreProductBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.shimmer_parent_one;
      ConstraintLayout shimmerParentOne = ViewBindings.findChildViewById(rootView, id);
      if (shimmerParentOne == null) {
        break missingId;
      }

      id = R.id.shimmer_parent_three;
      ConstraintLayout shimmerParentThree = ViewBindings.findChildViewById(rootView, id);
      if (shimmerParentThree == null) {
        break missingId;
      }

      id = R.id.shimmer_parent_two;
      ConstraintLayout shimmerParentTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerParentTwo == null) {
        break missingId;
      }

      // Lookups follow the field order, so when several children are missing the error names the
      // earliest in that order: if both view1 and view20 are absent, view1 is reported.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even after all lookups have succeeded.
      return new ShimmerStudentStoreProductBinding((ConstraintLayout) rootView, shimmerParentOne,
          shimmerParentThree, shimmerParentTwo, view1, view11, view12, view13, view14, view15,
          view16, view17, view2, view20);
    }
    // getResourceName turns the numeric id back into its package:id/entry name for the message;
    // this line is reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
