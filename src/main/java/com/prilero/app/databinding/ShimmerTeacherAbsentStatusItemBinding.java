/*
 * Binds the shimmer_teacher_absent_status_item layout to a ConstraintLayout root and five children
 * found by id. Three are LinearLayouts (frameLayout2, linearLayout11, linearLayout12), one is a
 * FrameLayout (frameLayout4) and one is a MaterialDivider. inflate builds the tree, and bind fills
 * each field by id, throwing on the first one it cannot find.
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

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;

public final class ShimmerTeacherAbsentStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name this child is a LinearLayout; the field type, the constructor parameter and
   * the lookup in bind all agree on that.
   */
  @NonNull
  public final LinearLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final MaterialDivider onlineTrainingClassItemDividerTop;

  private ShimmerTeacherAbsentStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frameLayout2, @NonNull FrameLayout frameLayout4,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout12,
      @NonNull MaterialDivider onlineTrainingClassItemDividerTop) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.frameLayout4 = frameLayout4;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.onlineTrainingClassItemDividerTop = onlineTrainingClassItemDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTeacherAbsentStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTeacherAbsentStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the item itself. When attachToParent is true, root is
    // added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.shimmer_teacher_absent_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTeacherAbsentStatusItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.frameLayout2;
      // If a view with this id exists but is not a LinearLayout, the assignment throws
      // ClassCastException instead of the missing-view error.
      LinearLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_divider_top;
      MaterialDivider onlineTrainingClassItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemDividerTop == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point; the cast then requires the inflated root to
      // be a ConstraintLayout.
      return new ShimmerTeacherAbsentStatusItemBinding((ConstraintLayout) rootView, frameLayout2,
          frameLayout4, linearLayout11, linearLayout12, onlineTrainingClassItemDividerTop);
    }
    // Example: if frameLayout2 and frameLayout4 are found but linearLayout11 is not, id holds
    // linearLayout11, the last two lookups are skipped, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
