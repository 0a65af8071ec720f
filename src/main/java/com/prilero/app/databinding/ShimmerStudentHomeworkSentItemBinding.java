/*
 * Gives typed access to the root ConstraintLayout of R.layout.shimmer_student_homework_sent_item
 * and to four of its descendants. Both inflate overloads end in bind, which looks up each child by
 * ID and passes the results to the private constructor. An instance therefore always holds
 * non-null references found under one root. Every field is final and set once, so a binding
 * describes exactly the view tree it was built from.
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

public final class ShimmerStudentHomeworkSentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout certificateItemDetailsLayout;

  @NonNull
  public final View shimmerBtnTop;

  @NonNull
  public final View shimmerItemLogo;

  @NonNull
  public final View shimmerTitle;

  private ShimmerStudentHomeworkSentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout certificateItemDetailsLayout, @NonNull View shimmerBtnTop,
      @NonNull View shimmerItemLogo, @NonNull View shimmerTitle) {
    this.rootView = rootView;
    this.certificateItemDetailsLayout = certificateItemDetailsLayout;
    this.shimmerBtnTop = shimmerBtnTop;
    this.shimmerItemLogo = shimmerItemLogo;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentHomeworkSentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params, and attachToParent must stay false
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentHomeworkSentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always inflates with attachToParent false, even when the caller asked to attach,
    // so here the parent only supplies layout params for the root. The attach, if wanted, is done
    // by addView below. A true flag needs a non-null parent, or addView cannot be called.
    View root = inflater.inflate(R.layout.shimmer_student_homework_sent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentHomeworkSentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves the block with id naming the first
    // child that was not found.
    missingId: {
      id = R.id.certificate_item_details_layout;
      LinearLayout certificateItemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateItemDetailsLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_btn_top;
      View shimmerBtnTop = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBtnTop == null) {
        break missingId;
      }

      id = R.id.shimmer_item_logo;
      View shimmerItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItemLogo == null) {
        break missingId;
      }

      id = R.id.shimmer_title;
      View shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      return new ShimmerStudentHomeworkSentItemBinding((ConstraintLayout) rootView,
          certificateItemDetailsLayout, shimmerBtnTop, shimmerItemLogo, shimmerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
