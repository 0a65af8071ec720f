/*
 * Wraps the content item layout in an object with typed references to its ConstraintLayout root
 * and five children. inflate builds the view tree and delegates to bind. bind fetches each child
 * by id in order and throws a NullPointerException naming the first missing one, so every field of
 * a returned instance is non-null.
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

/**
  * Use the static factory methods to create instances of this class.
  */
public final class ShimmerContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed and looked up as a LinearLayout. The same id is bound as a FrameLayout in
   * ShimmerClassCodeListItemBinding, so code should not treat the two fields as the same type.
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

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ShimmerContentItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ShimmerContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is attached in the next step only when requested, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.shimmer_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search lets the code after the block report whichever lookup failed.
    // For example, if linearLayout11 is missing, id equals R.id.linearLayout11 at the break, and
    // the two later lookups never run.
    missingId: {
      id = R.id.frameLayout2;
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ShimmerContentItemBinding((ConstraintLayout) rootView, frameLayout2, frameLayout4,
          linearLayout11, linearLayout12, onlineTrainingClassItemDividerTop);
    }
    // Only reached through break; resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
