/*
 * Wraps R.layout.shimmer_student_notification_item so callers get its root ConstraintLayout, plus
 * a FrameLayout and a LinearLayout descendant, without their own findViewById calls. inflate
 * creates the tree and delegates to bind, which either finds both children and builds the binding
 * or throws with the missing ID.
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

public final class ShimmerStudentNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final LinearLayout notificationItemFrontLayout;

  private ShimmerStudentNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout5, @NonNull LinearLayout notificationItemFrontLayout) {
    this.rootView = rootView;
    this.frameLayout5 = frameLayout5;
    this.notificationItemFrontLayout = notificationItemFrontLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout params at this point; nothing is attached
    // yet.
    View root = inflater.inflate(R.layout.shimmer_student_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentNotificationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // frameLayout5 is checked first, so a layout missing both children reports frameLayout5 and
      // never reaches the second lookup.
      id = R.id.frameLayout5;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.notification_item_front_layout;
      LinearLayout notificationItemFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemFrontLayout == null) {
        break missingId;
      }

      return new ShimmerStudentNotificationItemBinding((ConstraintLayout) rootView, frameLayout5,
          notificationItemFrontLayout);
    }
    // getResourceName turns the int ID into its full resource name in package:type/entry form,
    // which makes the message readable. It can itself throw Resources.NotFoundException if these
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
