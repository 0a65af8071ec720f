/*
 * Binds the custom_bottom_sheet_user_item layout's ConstraintLayout root to seven required
 * children: an ImageView, a ShapeableImageView, three TextViewLm and two LinearLayouts. inflate
 * produces the tree and calls bind, which looks up each child by id in field order and constructs
 * the holder only when all are present. A missing child ends bind with a NullPointerException
 * naming its id. A root that is not a ConstraintLayout fails the cast even when every child
 * exists.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * All fields are final and set once, so a binding always refers to the views of the single tree it
 * was created from.
 */
public final class CustomBottomSheetUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView userListItemActive;

  @NonNull
  public final ShapeableImageView userListItemAvatar;

  @NonNull
  public final TextViewLm userListItemFullName;

  @NonNull
  public final TextViewLm userListItemInsName;

  @NonNull
  public final LinearLayout userListItemLayout;

  @NonNull
  public final LinearLayout userListItemNameLayout;

  @NonNull
  public final TextViewLm userListItemUserName;

  /**
   * Accepts only the views bind has already checked, which is why every parameter is marked
   * non-null.
   */
  private CustomBottomSheetUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userListItemActive, @NonNull ShapeableImageView userListItemAvatar,
      @NonNull TextViewLm userListItemFullName, @NonNull TextViewLm userListItemInsName,
      @NonNull LinearLayout userListItemLayout, @NonNull LinearLayout userListItemNameLayout,
      @NonNull TextViewLm userListItemUserName) {
    this.rootView = rootView;
    this.userListItemActive = userListItemActive;
    this.userListItemAvatar = userListItemAvatar;
    this.userListItemFullName = userListItemFullName;
    this.userListItemInsName = userListItemInsName;
    this.userListItemLayout = userListItemLayout;
    this.userListItemNameLayout = userListItemNameLayout;
    this.userListItemUserName = userListItemUserName;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this item's root; if a parent is
    // given, it is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_user_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its lookup lets the code after the block name whichever lookup broke
    // out. Lookups after a failure are never attempted.
    missingId: {
      id = R.id.user_list_item_active;
      ImageView userListItemActive = ViewBindings.findChildViewById(rootView, id);
      if (userListItemActive == null) {
        break missingId;
      }

      id = R.id.user_list_item_avatar;
      ShapeableImageView userListItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userListItemAvatar == null) {
        break missingId;
      }

      id = R.id.user_list_item_full_name;
      TextViewLm userListItemFullName = ViewBindings.findChildViewById(rootView, id);
      if (userListItemFullName == null) {
        break missingId;
      }

      id = R.id.user_list_item_ins_name;
      TextViewLm userListItemInsName = ViewBindings.findChildViewById(rootView, id);
      if (userListItemInsName == null) {
        break missingId;
      }

      id = R.id.user_list_item_layout;
      LinearLayout userListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (userListItemLayout == null) {
        break missingId;
      }

      id = R.id.user_list_item_name_layout;
      LinearLayout userListItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userListItemNameLayout == null) {
        break missingId;
      }

      id = R.id.user_list_item_user_name;
      TextViewLm userListItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (userListItemUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, checked by this cast only after all seven children
      // were found.
      return new CustomBottomSheetUserItemBinding((ConstraintLayout) rootView, userListItemActive,
          userListItemAvatar, userListItemFullName, userListItemInsName, userListItemLayout,
          userListItemNameLayout, userListItemUserName);
    }
    // For example, if user_list_item_layout is the first id absent, the four earlier lookups
    // succeed, id holds R.id.user_list_item_layout, and the message ends in
    // "id/user_list_item_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
