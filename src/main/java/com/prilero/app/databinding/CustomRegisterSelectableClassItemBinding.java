/*
 * Binds the custom_register_selectable_class_item layout, a ConstraintLayout root holding fifteen
 * required children: one CheckBox, one LinearLayout and thirteen TextViewLm views. Both inflate
 * overloads build the tree and end in bind, and bind can also wrap a tree inflated elsewhere. bind
 * searches for the fifteen children one after another and keeps the id of each search in a shared
 * local. It builds the binding only if all of them exist; otherwise it throws, naming the first
 * one not found. The result keeps direct references, so callers reach each view without searching
 * again.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomRegisterSelectableClassItemBinding implements ViewBinding {
  /**
   * Not public; getRoot is its accessor, and bind fills it with the cast root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox registerSelectableItemClassCodeCheck;

  @NonNull
  public final TextViewLm registerSelectableItemClassCodeText;

  @NonNull
  public final TextViewLm registerSelectableItemClassTime;

  @NonNull
  public final TextViewLm registerSelectableItemCourse;

  @NonNull
  public final TextViewLm registerSelectableItemDepartment;

  @NonNull
  public final TextViewLm registerSelectableItemDescription;

  @NonNull
  public final TextViewLm registerSelectableItemEndDate;

  @NonNull
  public final TextViewLm registerSelectableItemGender;

  @NonNull
  public final TextViewLm registerSelectableItemHoldingType;

  @NonNull
  public final TextViewLm registerSelectableItemIsOfflineWatch;

  @NonNull
  public final LinearLayout registerSelectableItemLayout;

  @NonNull
  public final TextViewLm registerSelectableItemLevel;

  @NonNull
  public final TextViewLm registerSelectableItemPrice;

  @NonNull
  public final TextViewLm registerSelectableItemStartDate;

  @NonNull
  public final TextViewLm registerSelectableItemTeacher;

  /**
   * Private so that construction goes through bind, where every view has already been found; the
   * parameter order matches both the field order and the lookup order.
   */
  private CustomRegisterSelectableClassItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox registerSelectableItemClassCodeCheck,
      @NonNull TextViewLm registerSelectableItemClassCodeText,
      @NonNull TextViewLm registerSelectableItemClassTime, @NonNull TextViewLm registerSelectableItemCourse,
      @NonNull TextViewLm registerSelectableItemDepartment,
      @NonNull TextViewLm registerSelectableItemDescription,
      @NonNull TextViewLm registerSelectableItemEndDate, @NonNull TextViewLm registerSelectableItemGender,
      @NonNull TextViewLm registerSelectableItemHoldingType,
      @NonNull TextViewLm registerSelectableItemIsOfflineWatch,
      @NonNull LinearLayout registerSelectableItemLayout, @NonNull TextViewLm registerSelectableItemLevel,
      @NonNull TextViewLm registerSelectableItemPrice,
      @NonNull TextViewLm registerSelectableItemStartDate,
      @NonNull TextViewLm registerSelectableItemTeacher) {
    this.rootView = rootView;
    this.registerSelectableItemClassCodeCheck = registerSelectableItemClassCodeCheck;
    this.registerSelectableItemClassCodeText = registerSelectableItemClassCodeText;
    this.registerSelectableItemClassTime = registerSelectableItemClassTime;
    this.registerSelectableItemCourse = registerSelectableItemCourse;
    this.registerSelectableItemDepartment = registerSelectableItemDepartment;
    this.registerSelectableItemDescription = registerSelectableItemDescription;
    this.registerSelectableItemEndDate = registerSelectableItemEndDate;
    this.registerSelectableItemGender = registerSelectableItemGender;
    this.registerSelectableItemHoldingType = registerSelectableItemHoldingType;
    this.registerSelectableItemIsOfflineWatch = registerSelectableItemIsOfflineWatch;
    this.registerSelectableItemLayout = registerSelectableItemLayout;
    this.registerSelectableItemLevel = registerSelectableItemLevel;
    this.registerSelectableItemPrice = registerSelectableItemPrice;
    this.registerSelectableItemStartDate = registerSelectableItemStartDate;
    this.registerSelectableItemTeacher = registerSelectableItemTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no container supplies layout params for the layout's root and the view
   * is not attached.
   */
  @NonNull
  public static CustomRegisterSelectableClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false gives the root layout params generated by
   * parent, while the manual addView leaves attaching under the caller's control. A true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static CustomRegisterSelectableClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_register_selectable_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths both return a binding whose root is the view just inflated.
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, so each of these ids must belong to a
   * descendant and not to the root itself.
   */
  @NonNull
  public static CustomRegisterSelectableClassItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any null result breaks out here, skipping the return and falling through to the throw with
    // id unchanged.
    missingId: {
      // Each step sets id first, so id always names the view currently sought. Moving a lookup
      // ahead of its assignment would make the error report the previous view.
      id = R.id.register_selectable_item_class_code_check;
      CheckBox registerSelectableItemClassCodeCheck = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemClassCodeCheck == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_class_code_text;
      TextViewLm registerSelectableItemClassCodeText = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemClassCodeText == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_class_time;
      TextViewLm registerSelectableItemClassTime = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemClassTime == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_course;
      TextViewLm registerSelectableItemCourse = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemCourse == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_department;
      TextViewLm registerSelectableItemDepartment = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemDepartment == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_description;
      TextViewLm registerSelectableItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemDescription == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_end_date;
      TextViewLm registerSelectableItemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemEndDate == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_gender;
      TextViewLm registerSelectableItemGender = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemGender == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_holding_type;
      TextViewLm registerSelectableItemHoldingType = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemHoldingType == null) {
        break missingId;
      }

      // For example, if every view up to holding_type is found and this one is missing, the block
      // exits with id equal to R.id.register_selectable_item_is_offline_watch. Later views such as
      // the layout and the teacher text are never searched.
      id = R.id.register_selectable_item_is_offline_watch;
      TextViewLm registerSelectableItemIsOfflineWatch = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemIsOfflineWatch == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_layout;
      LinearLayout registerSelectableItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemLayout == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_level;
      TextViewLm registerSelectableItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemLevel == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_price;
      TextViewLm registerSelectableItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemPrice == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_start_date;
      TextViewLm registerSelectableItemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemStartDate == null) {
        break missingId;
      }

      id = R.id.register_selectable_item_teacher;
      TextViewLm registerSelectableItemTeacher = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectableItemTeacher == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the root is of another type.
      return new CustomRegisterSelectableClassItemBinding((ConstraintLayout) rootView,
          registerSelectableItemClassCodeCheck, registerSelectableItemClassCodeText,
          registerSelectableItemClassTime, registerSelectableItemCourse, registerSelectableItemDepartment,
          registerSelectableItemDescription, registerSelectableItemEndDate, registerSelectableItemGender,
          registerSelectableItemHoldingType, registerSelectableItemIsOfflineWatch,
          registerSelectableItemLayout, registerSelectableItemLevel, registerSelectableItemPrice,
          registerSelectableItemStartDate, registerSelectableItemTeacher);
    }
    // getResourceName maps the int id back to its name so the message is readable. The label and
    // this local share the name missingId, but Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
