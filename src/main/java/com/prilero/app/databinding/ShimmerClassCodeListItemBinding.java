/*
 * Builds a typed holder for the class code list item layout. inflate creates the tree from
 * R.layout.shimmer_class_code_list_item, and bind resolves five required children by id beneath
 * the root. The result is either a complete instance or a NullPointerException that names the
 * first id that could not be found.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;

/**
  * Use the static factory methods to create instances of this class.
  */
public final class ShimmerClassCodeListItemBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final MaterialDivider onlineTrainingClassItemDividerTop;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Stores references that bind has already validated; bind is the only caller.
   */
  private ShimmerClassCodeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout2, @NonNull MaterialDivider onlineTrainingClassItemDividerTop,
      @NonNull View view, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.onlineTrainingClassItemDividerTop = onlineTrainingClassItemDividerTop;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerClassCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerClassCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent afterwards only when attachToParent is
    // true; in that case parent has to be non-null.
    View root = inflater.inflate(R.layout.shimmer_class_code_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerClassCodeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on break it identifies the view that was not found.
    // Lookups run frameLayout2, the divider, then view, view2 and view3, and they stop at the
    // first gap.
    missingId: {
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_divider_top;
      MaterialDivider onlineTrainingClassItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemDividerTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ShimmerClassCodeListItemBinding((ConstraintLayout) rootView, frameLayout2,
          onlineTrainingClassItemDividerTop, view, view2, view3);
    }
    // Turns the stored integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
