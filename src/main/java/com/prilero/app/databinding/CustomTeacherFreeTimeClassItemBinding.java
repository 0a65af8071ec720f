/*
 * Gives typed access to the four child views of the custom_teacher_free_time_class_item layout,
 * whose root is a LinearLayout. inflate builds the tree and passes the root to bind, which finds
 * the day, delete, delete-loading and hour views in that order and hands them to the private
 * constructor. The first view not found makes bind throw a NullPointerException naming its id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomTeacherFreeTimeClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm freeTimeClassItemDay;

  @NonNull
  public final ImageView freeTimeClassItemDelete;

  /**
   * This view comes from the Lottie library. The binding only stores it and sets no animation or
   * visibility on it.
   */
  @NonNull
  public final LottieAnimationView freeTimeClassItemDeleteLoading;

  @NonNull
  public final TextViewLm freeTimeClassItemHour;

  private CustomTeacherFreeTimeClassItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm freeTimeClassItemDay, @NonNull ImageView freeTimeClassItemDelete,
      @NonNull LottieAnimationView freeTimeClassItemDeleteLoading,
      @NonNull TextViewLm freeTimeClassItemHour) {
    this.rootView = rootView;
    this.freeTimeClassItemDay = freeTimeClassItemDay;
    this.freeTimeClassItemDelete = freeTimeClassItemDelete;
    this.freeTimeClassItemDeleteLoading = freeTimeClassItemDeleteLoading;
    this.freeTimeClassItemHour = freeTimeClassItemHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeacherFreeTimeClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherFreeTimeClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.custom_teacher_free_time_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTeacherFreeTimeClassItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so after a break it names the failed view. For example, if
    // only free_time_class_item_hour is missing, the first three lookups succeed and id is left at
    // R.id.free_time_class_item_hour.
    missingId: {
      id = R.id.free_time_class_item_day;
      TextViewLm freeTimeClassItemDay = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeClassItemDay == null) {
        break missingId;
      }

      id = R.id.free_time_class_item_delete;
      ImageView freeTimeClassItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeClassItemDelete == null) {
        break missingId;
      }

      id = R.id.free_time_class_item_delete_loading;
      LottieAnimationView freeTimeClassItemDeleteLoading = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeClassItemDeleteLoading == null) {
        break missingId;
      }

      id = R.id.free_time_class_item_hour;
      TextViewLm freeTimeClassItemHour = ViewBindings.findChildViewById(rootView, id);
      if (freeTimeClassItemHour == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      return new CustomTeacherFreeTimeClassItemBinding((LinearLayout) rootView, freeTimeClassItemDay,
          freeTimeClassItemDelete, freeTimeClassItemDeleteLoading, freeTimeClassItemHour);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
