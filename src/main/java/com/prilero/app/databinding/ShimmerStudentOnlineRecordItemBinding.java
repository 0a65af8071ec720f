/*
 * Binds R.layout.shimmer_student_online_record_item by giving access to its root ConstraintLayout
 * and three descendants: a LinearLayout, a ConstraintLayout and a plain View. Both inflate
 * overloads route through bind. The same missing-child checks therefore apply whether a caller
 * inflates a new tree or binds an existing view.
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

public final class ShimmerStudentOnlineRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout certificateItemDetailsLayout;

  @NonNull
  public final ConstraintLayout onlineRecordItemMiddle;

  @NonNull
  public final View onlineRecordItemTitleLayout;

  private ShimmerStudentOnlineRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout certificateItemDetailsLayout,
      @NonNull ConstraintLayout onlineRecordItemMiddle, @NonNull View onlineRecordItemTitleLayout) {
    this.rootView = rootView;
    this.certificateItemDetailsLayout = certificateItemDetailsLayout;
    this.onlineRecordItemMiddle = onlineRecordItemMiddle;
    this.onlineRecordItemTitleLayout = onlineRecordItemTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentOnlineRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentOnlineRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_student_online_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentOnlineRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labeled block stands in for a series of early returns. A break skips straight to the
    // error path below, while success returns from inside the block. With all three IDs present,
    // the block returns and the code after it never runs.
    missingId: {
      id = R.id.certificate_item_details_layout;
      LinearLayout certificateItemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemDetailsLayout == null) {
        break missingId;
      }

      id = R.id.online_record_item_middle;
      // Lookups search below the given root, so these IDs must belong to its descendants. A root
      // that only carries one of these IDs itself does not satisfy the lookup.
      ConstraintLayout onlineRecordItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemMiddle == null) {
        break missingId;
      }

      id = R.id.online_record_item_title_layout;
      View onlineRecordItemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecordItemTitleLayout == null) {
        break missingId;
      }

      return new ShimmerStudentOnlineRecordItemBinding((ConstraintLayout) rootView,
          certificateItemDetailsLayout, onlineRecordItemMiddle, onlineRecordItemTitleLayout);
    }
    // Throws NullPointerException carrying the resource name, for example one ending in
    // id/online_record_item_middle when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
