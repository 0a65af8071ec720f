/*
 * Gives typed, non-null access to the root of the custom_reserved_item_1 layout and eight children
 * found by ID. Both inflate overloads inflate that layout and pass the root to bind, which looks
 * up each child and only then calls the private constructor. bind can also be called on a view
 * inflated elsewhere. Every field is fixed at construction, and getRoot returns the root that bind
 * received.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomReservedItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView coursePurchasedImage;

  @NonNull
  public final ConstraintLayout coursePurchasedItemLayout;

  @NonNull
  public final TextViewLm coursePurchasedLen;

  @NonNull
  public final TextViewLm coursePurchasedSessionCount;

  @NonNull
  public final TextViewLm coursePurchasedSize;

  @NonNull
  public final TextViewLm coursePurchasedTeacher;

  @NonNull
  public final TextViewLm coursePurchasedTitle;

  /**
   * Private, so every instance comes through bind after all eight lookups have succeeded; it only
   * stores the references.
   */
  private CustomReservedItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView coursePurchasedImage,
      @NonNull ConstraintLayout coursePurchasedItemLayout, @NonNull TextViewLm coursePurchasedLen,
      @NonNull TextViewLm coursePurchasedSessionCount, @NonNull TextViewLm coursePurchasedSize,
      @NonNull TextViewLm coursePurchasedTeacher, @NonNull TextViewLm coursePurchasedTitle) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.coursePurchasedImage = coursePurchasedImage;
    this.coursePurchasedItemLayout = coursePurchasedItemLayout;
    this.coursePurchasedLen = coursePurchasedLen;
    this.coursePurchasedSessionCount = coursePurchasedSessionCount;
    this.coursePurchasedSize = coursePurchasedSize;
    this.coursePurchasedTeacher = coursePurchasedTeacher;
    this.coursePurchasedTitle = coursePurchasedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReservedItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout attributes have no container to
    // resolve against, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReservedItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the
    // parent only supplies layout parameters. A true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.custom_reserved_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReservedItem1Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break out of the labeled block it still
    // holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      // Only the root's descendants are searched, and the result type comes from the variable, so
      // a view with this ID but another class throws ClassCastException instead of breaking.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.course_purchased_image;
      ImageView coursePurchasedImage = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedImage == null) {
        break missingId;
      }

      id = R.id.course_purchased_item_layout;
      ConstraintLayout coursePurchasedItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedItemLayout == null) {
        break missingId;
      }

      id = R.id.course_purchased_len;
      TextViewLm coursePurchasedLen = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedLen == null) {
        break missingId;
      }

      id = R.id.course_purchased_session_count;
      TextViewLm coursePurchasedSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedSessionCount == null) {
        break missingId;
      }

      id = R.id.course_purchased_size;
      TextViewLm coursePurchasedSize = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedSize == null) {
        break missingId;
      }

      id = R.id.course_purchased_teacher;
      TextViewLm coursePurchasedTeacher = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedTeacher == null) {
        break missingId;
      }

      id = R.id.course_purchased_title;
      TextViewLm coursePurchasedTitle = ViewBindings.findChildViewById(rootView, id);
      if (coursePurchasedTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups return views; the cast requires the root itself to be
      // a ConstraintLayout.
      return new CustomReservedItem1Binding((ConstraintLayout) rootView, constraintLayout2,
          coursePurchasedImage, coursePurchasedItemLayout, coursePurchasedLen,
          coursePurchasedSessionCount, coursePurchasedSize, coursePurchasedTeacher,
          coursePurchasedTitle);
    }
    // Checks run alphabetically by ID name and stop at the first miss. If course_purchased_len and
    // course_purchased_title were both absent, id would hold R.id.course_purchased_len, and only
    // that name would appear in the message, in getResourceName's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
