/*
 * Inflates the shimmer_status_census_item layout, or wraps an existing one, and holds typed
 * references to its ConstraintLayout root and eight required children: two MaterialDivider views,
 * five LinearLayouts and one plain View. All inflate paths end in bind, which resolves the eight
 * ids one after another. Any absent id stops the sequence and raises a NullPointerException with
 * that id's resource name, so a holder exists only for a complete layout. The fields never change
 * after construction.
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

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;

public final class ShimmerStatusCensusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both dividers are typed as MaterialDivider, so the views under these ids must be that Material
   * Components class or binding fails with ClassCastException.
   */
  @NonNull
  public final MaterialDivider censusItemDividerBottom;

  @NonNull
  public final MaterialDivider censusItemDividerTop;

  @NonNull
  public final LinearLayout censusItemMiddle;

  /**
   * Only this child and the root are untyped beyond View; every other field fixes the exact class
   * the layout must use under its id.
   */
  @NonNull
  public final View censusItemStatus;

  @NonNull
  public final LinearLayout frameLayout2;

  @NonNull
  public final LinearLayout frontLy3;

  @NonNull
  public final LinearLayout frontLy4;

  @NonNull
  public final LinearLayout frontLy5;

  private ShimmerStatusCensusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider censusItemDividerBottom,
      @NonNull MaterialDivider censusItemDividerTop, @NonNull LinearLayout censusItemMiddle,
      @NonNull View censusItemStatus, @NonNull LinearLayout frameLayout2,
      @NonNull LinearLayout frontLy3, @NonNull LinearLayout frontLy4,
      @NonNull LinearLayout frontLy5) {
    this.rootView = rootView;
    this.censusItemDividerBottom = censusItemDividerBottom;
    this.censusItemDividerTop = censusItemDividerTop;
    this.censusItemMiddle = censusItemMiddle;
    this.censusItemStatus = censusItemStatus;
    this.frameLayout2 = frameLayout2;
    this.frontLy3 = frontLy3;
    this.frontLy4 = frontLy4;
    this.frontLy5 = frontLy5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStatusCensusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; attach getRoot() separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStatusCensusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this point, and a true attachToParent
    // requires it to be non-null because the next step adds the root directly.
    View root = inflater.inflate(R.layout.shimmer_status_census_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStatusCensusItemBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order (divider_bottom, divider_top, middle, status,
      // frameLayout2, front_ly3, front_ly4, front_ly5), and that order decides which id is
      // reported when several are absent.
      id = R.id.census_item_divider_bottom;
      MaterialDivider censusItemDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDividerBottom == null) {
        break missingId;
      }

      id = R.id.census_item_divider_top;
      MaterialDivider censusItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (censusItemDividerTop == null) {
        break missingId;
      }

      id = R.id.census_item_middle;
      LinearLayout censusItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (censusItemMiddle == null) {
        break missingId;
      }

      id = R.id.census_item_status;
      View censusItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (censusItemStatus == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      // Declared LinearLayout despite the id name, so the layout must use a LinearLayout under
      // R.id.frameLayout2; a FrameLayout there would fail the cast at this assignment.
      LinearLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.front_ly3;
      LinearLayout frontLy3 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy3 == null) {
        break missingId;
      }

      id = R.id.front_ly4;
      LinearLayout frontLy4 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy4 == null) {
        break missingId;
      }

      id = R.id.front_ly5;
      LinearLayout frontLy5 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy5 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root itself must be a ConstraintLayout
      // for the cast.
      return new ShimmerStatusCensusItemBinding((ConstraintLayout) rootView,
          censusItemDividerBottom, censusItemDividerTop, censusItemMiddle, censusItemStatus,
          frameLayout2, frontLy3, frontLy4, frontLy5);
    }
    // For a layout missing both front_ly4 and front_ly5, the message ends in id/front_ly4, because
    // the fourth-from-last lookup breaks out first and front_ly5 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
