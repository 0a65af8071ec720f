/*
 * Binds the eleven child views of the custom_class_code_list_item layout to typed fields on a
 * ConstraintLayout root. Control runs from either inflate method into bind, which checks each id
 * in a fixed order; the first absent view stops the search and raises an exception naming it, and
 * only a full set reaches the private constructor. The binding keeps references to views inside
 * one inflated tree, so changes made through its fields show directly in that item.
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

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Created solely by bind; its final fields never change, so one instance serves exactly one
 * inflated item tree.
 */
public final class CustomClassCodeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView classCodeItemArrow;

  /**
   * This and classCodeItemTopLayout are ConstraintLayouts nested under the root ConstraintLayout;
   * bind looks them up by id like any other child.
   */
  @NonNull
  public final ConstraintLayout classCodeItemBackLayout;

  @NonNull
  public final TextViewLm classCodeItemBranch;

  @NonNull
  public final TextViewLm classCodeItemCode;

  @NonNull
  public final TextViewLm classCodeItemDepartment;

  @NonNull
  public final TextViewLm classCodeItemGrade;

  @NonNull
  public final LinearLayout classCodeItemIconLayout;

  @NonNull
  public final TextViewLm classCodeItemTeacher;

  @NonNull
  public final TextViewLm classCodeItemTerm;

  @NonNull
  public final TextViewLm classCodeItemTitle;

  @NonNull
  public final ConstraintLayout classCodeItemTopLayout;

  /**
   * Plain assignment of views that bind has already checked for null.
   */
  private CustomClassCodeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classCodeItemArrow,
      @NonNull ConstraintLayout classCodeItemBackLayout, @NonNull TextViewLm classCodeItemBranch,
      @NonNull TextViewLm classCodeItemCode, @NonNull TextViewLm classCodeItemDepartment,
      @NonNull TextViewLm classCodeItemGrade, @NonNull LinearLayout classCodeItemIconLayout,
      @NonNull TextViewLm classCodeItemTeacher, @NonNull TextViewLm classCodeItemTerm,
      @NonNull TextViewLm classCodeItemTitle, @NonNull ConstraintLayout classCodeItemTopLayout) {
    this.rootView = rootView;
    this.classCodeItemArrow = classCodeItemArrow;
    this.classCodeItemBackLayout = classCodeItemBackLayout;
    this.classCodeItemBranch = classCodeItemBranch;
    this.classCodeItemCode = classCodeItemCode;
    this.classCodeItemDepartment = classCodeItemDepartment;
    this.classCodeItemGrade = classCodeItemGrade;
    this.classCodeItemIconLayout = classCodeItemIconLayout;
    this.classCodeItemTeacher = classCodeItemTeacher;
    this.classCodeItemTerm = classCodeItemTerm;
    this.classCodeItemTitle = classCodeItemTitle;
    this.classCodeItemTopLayout = classCodeItemTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so container layout params are not applied and
   * the root stays detached.
   */
  @NonNull
  public static CustomClassCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added with addView,
   * which requires parent to be non-null.
   */
  @NonNull
  public static CustomClassCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_class_code_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For a tree where class_code_item_arrow exists but class_code_item_back_layout does not, the
   * second lookup fails, the exception names class_code_item_back_layout, and the remaining nine
   * ids are never searched.
   */
  @NonNull
  public static CustomClassCodeListItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      // findChildViewById searches below rootView only, so an id placed on the root view itself
      // would count as missing.
      id = R.id.class_code_item_arrow;
      ImageView classCodeItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemArrow == null) {
        break missingId;
      }

      id = R.id.class_code_item_back_layout;
      ConstraintLayout classCodeItemBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemBackLayout == null) {
        break missingId;
      }

      id = R.id.class_code_item_branch;
      TextViewLm classCodeItemBranch = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemBranch == null) {
        break missingId;
      }

      id = R.id.class_code_item_code;
      TextViewLm classCodeItemCode = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemCode == null) {
        break missingId;
      }

      id = R.id.class_code_item_department;
      TextViewLm classCodeItemDepartment = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemDepartment == null) {
        break missingId;
      }

      id = R.id.class_code_item_grade;
      TextViewLm classCodeItemGrade = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemGrade == null) {
        break missingId;
      }

      id = R.id.class_code_item_icon_layout;
      LinearLayout classCodeItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemIconLayout == null) {
        break missingId;
      }

      id = R.id.class_code_item_teacher;
      TextViewLm classCodeItemTeacher = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemTeacher == null) {
        break missingId;
      }

      id = R.id.class_code_item_term;
      TextViewLm classCodeItemTerm = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemTerm == null) {
        break missingId;
      }

      id = R.id.class_code_item_title;
      TextViewLm classCodeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemTitle == null) {
        break missingId;
      }

      id = R.id.class_code_item_top_layout;
      ConstraintLayout classCodeItemTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (classCodeItemTopLayout == null) {
        break missingId;
      }

      // The cast fixes the root type: a layout whose top view is not a ConstraintLayout fails here
      // with ClassCastException after all lookups passed.
      return new CustomClassCodeListItemBinding((ConstraintLayout) rootView, classCodeItemArrow,
          classCodeItemBackLayout, classCodeItemBranch, classCodeItemCode, classCodeItemDepartment,
          classCodeItemGrade, classCodeItemIconLayout, classCodeItemTeacher, classCodeItemTerm,
          classCodeItemTitle, classCodeItemTopLayout);
    }
    // getResourceName gives the readable package:id/entry form of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with every field set
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
