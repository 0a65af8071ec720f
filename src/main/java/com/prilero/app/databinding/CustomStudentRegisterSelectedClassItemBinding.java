/*
 * Wraps one inflated selected-class item layout, finding each required child view by its id once
 * and keeping it in a final field so callers reach the views without further lookups. Either
 * inflate method inflates the layout and hands its root to bind. bind checks the ids in a fixed
 * order and builds the holder only when all ten are found; otherwise it throws, naming the first
 * id that is absent. getRoot returns the same root view that bind received.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomStudentRegisterSelectedClassItemBinding implements ViewBinding {
  /**
   * The item's root as handed to bind; it must be a LinearLayout, because bind casts it only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, so each keeps referring
   * to the same child of rootView for the life of this holder.
   */
  @NonNull
  public final TextViewLm registerSelectedItemClassCode;

  @NonNull
  public final TextViewIcon registerSelectedItemDelete;

  @NonNull
  public final TextViewLm registerSelectedItemLeftDiscount;

  @NonNull
  public final LinearLayout registerSelectedItemLeftLayout;

  @NonNull
  public final TextViewLm registerSelectedItemLeftPayable;

  @NonNull
  public final TextViewLm registerSelectedItemLeftPrice;

  @NonNull
  public final TextViewLm registerSelectedItemLeftTax;

  @NonNull
  public final TextViewLm registerSelectedItemLeftTeacher;

  @NonNull
  public final TextViewLm registerSelectedItemLevel;

  @NonNull
  public final LinearLayout registerSelectedItemRightLayout;

  /**
   * Private, so the only way in is bind, which passes a non-null view for each parameter.
   */
  private CustomStudentRegisterSelectedClassItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm registerSelectedItemClassCode,
      @NonNull TextViewIcon registerSelectedItemDelete,
      @NonNull TextViewLm registerSelectedItemLeftDiscount,
      @NonNull LinearLayout registerSelectedItemLeftLayout,
      @NonNull TextViewLm registerSelectedItemLeftPayable,
      @NonNull TextViewLm registerSelectedItemLeftPrice,
      @NonNull TextViewLm registerSelectedItemLeftTax,
      @NonNull TextViewLm registerSelectedItemLeftTeacher,
      @NonNull TextViewLm registerSelectedItemLevel,
      @NonNull LinearLayout registerSelectedItemRightLayout) {
    this.rootView = rootView;
    this.registerSelectedItemClassCode = registerSelectedItemClassCode;
    this.registerSelectedItemDelete = registerSelectedItemDelete;
    this.registerSelectedItemLeftDiscount = registerSelectedItemLeftDiscount;
    this.registerSelectedItemLeftLayout = registerSelectedItemLeftLayout;
    this.registerSelectedItemLeftPayable = registerSelectedItemLeftPayable;
    this.registerSelectedItemLeftPrice = registerSelectedItemLeftPrice;
    this.registerSelectedItemLeftTax = registerSelectedItemLeftTax;
    this.registerSelectedItemLeftTeacher = registerSelectedItemLeftTeacher;
    this.registerSelectedItemLevel = registerSelectedItemLevel;
    this.registerSelectedItemRightLayout = registerSelectedItemRightLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStudentRegisterSelectedClassItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStudentRegisterSelectedClassItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build suitable layout params, while false makes inflate
    // return the item's own root rather than parent, which is the view bind must search and cast;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.custom_student_register_selected_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten ids in the fixed order below and stops at the first absent one, so a layout
   * lacking two views reports only the earlier of them and no holder is built.
   */
  @NonNull
  public static CustomStudentRegisterSelectedClassItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw; only a complete
    // set reaches the return inside it.
    missingId: {
      id = R.id.register_selected_item_class_code;
      TextViewLm registerSelectedItemClassCode = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectedItemClassCode == null) {
        break missingId;
      }

      id = R.id.register_selected_item_delete;
      TextViewIcon registerSelectedItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectedItemDelete == null) {
        break missingId;
      }

      id = R.id.register_selected_item_left_discount;
      TextViewLm registerSelectedItemLeftDiscount = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectedItemLeftDiscount == null) {
        break missingId;
      }

      id = R.id.register_selected_item_left_layout;
      LinearLayout registerSelectedItemLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectedItemLeftLayout == null) {
        break missingId;
      }

      id = R.id.register_selected_item_left_payable;
      TextViewLm registerSelectedItemLeftPayable = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectedItemLeftPayable == null) {
        break missingId;
      }

      id = R.id.register_selected_item_left_price;
      TextViewLm registerSelectedItemLeftPrice = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectedItemLeftPrice == null) {
        break missingId;
      }

      id = R.id.register_selected_item_left_tax;
      TextViewLm registerSelectedItemLeftTax = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectedItemLeftTax == null) {
        break missingId;
      }

      id = R.id.register_selected_item_left_teacher;
      TextViewLm registerSelectedItemLeftTeacher = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectedItemLeftTeacher == null) {
        break missingId;
      }

      id = R.id.register_selected_item_level;
      TextViewLm registerSelectedItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectedItemLevel == null) {
        break missingId;
      }

      id = R.id.register_selected_item_right_layout;
      LinearLayout registerSelectedItemRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectedItemRightLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new CustomStudentRegisterSelectedClassItemBinding((LinearLayout) rootView,
          registerSelectedItemClassCode, registerSelectedItemDelete, registerSelectedItemLeftDiscount,
          registerSelectedItemLeftLayout, registerSelectedItemLeftPayable, registerSelectedItemLeftPrice,
          registerSelectedItemLeftTax, registerSelectedItemLeftTeacher, registerSelectedItemLevel,
          registerSelectedItemRightLayout);
    }
    // Example: if the delete icon is absent, id still holds R.id.register_selected_item_delete, so
    // getResourceName yields its full package:id/entry name and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
