/*
 * Wraps one inflated custom_teacher_class_list layout, whose root is a ConstraintLayout, and
 * exposes seventeen of its child views as public final fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which finds every child by id in a fixed
 * order and only then calls the private constructor. If any of those ids is absent, no instance is
 * created; bind throws a NullPointerException naming the first absent id. Because bind is the only
 * way in, each field is non-null for the life of the object, and getRoot returns the same view
 * that was passed to bind.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot, while this type adds the typed child fields.
 */
public final class CustomTeacherClassListBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First in the lookup order, so when it is absent the error names it even if later ids are also
   * missing.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextViewLm teacherClassListItemBranch;

  /**
   * Typed as TextViewIcon: the element carrying teacher_class_list_item_create_chanel must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final TextViewIcon teacherClassListItemCreateChanel;

  @NonNull
  public final TextViewIcon teacherClassListItemCreateGroup;

  @NonNull
  public final TextViewLm teacherClassListItemDate;

  @NonNull
  public final TextViewLm teacherClassListItemDepartment;

  @NonNull
  public final TextViewLm teacherClassListItemEndDate;

  /**
   * An androidx GridLayout, not android.widget.GridLayout; the layout element must be the androidx
   * class or a subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final GridLayout teacherClassListItemGrid;

  @NonNull
  public final TextViewLm teacherClassListItemHoldOnline;

  @NonNull
  public final FrameLayout teacherClassListItemIconLayout;

  /**
   * A nested ConstraintLayout that is not the root, found under the root by its own id.
   */
  @NonNull
  public final ConstraintLayout teacherClassListItemInfoLayout;

  @NonNull
  public final TextViewLm teacherClassListItemLevel;

  @NonNull
  public final TextViewLm teacherClassListItemStartDate;

  @NonNull
  public final TextViewLm teacherClassListItemTerm;

  @NonNull
  public final TextViewLm teacherClassListItemTitle;

  @NonNull
  public final LinearLayout teacherClassListItemTopLayout;

  @NonNull
  public final TextViewLm teacherClassListItemTypeMeetings;

  /**
   * Private, so bind is the only path to an instance and every field's non-null guarantee rests on
   * bind's checks. Many parameters share the type TextViewLm, so if the argument order here and in
   * bind's final call drifted apart it would still compile and silently swap views.
   */
  private CustomTeacherClassListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull TextViewLm teacherClassListItemBranch,
      @NonNull TextViewIcon teacherClassListItemCreateChanel,
      @NonNull TextViewIcon teacherClassListItemCreateGroup,
      @NonNull TextViewLm teacherClassListItemDate,
      @NonNull TextViewLm teacherClassListItemDepartment,
      @NonNull TextViewLm teacherClassListItemEndDate, @NonNull GridLayout teacherClassListItemGrid,
      @NonNull TextViewLm teacherClassListItemHoldOnline,
      @NonNull FrameLayout teacherClassListItemIconLayout,
      @NonNull ConstraintLayout teacherClassListItemInfoLayout,
      @NonNull TextViewLm teacherClassListItemLevel,
      @NonNull TextViewLm teacherClassListItemStartDate, @NonNull TextViewLm teacherClassListItemTerm,
      @NonNull TextViewLm teacherClassListItemTitle,
      @NonNull LinearLayout teacherClassListItemTopLayout,
      @NonNull TextViewLm teacherClassListItemTypeMeetings) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.teacherClassListItemBranch = teacherClassListItemBranch;
    this.teacherClassListItemCreateChanel = teacherClassListItemCreateChanel;
    this.teacherClassListItemCreateGroup = teacherClassListItemCreateGroup;
    this.teacherClassListItemDate = teacherClassListItemDate;
    this.teacherClassListItemDepartment = teacherClassListItemDepartment;
    this.teacherClassListItemEndDate = teacherClassListItemEndDate;
    this.teacherClassListItemGrid = teacherClassListItemGrid;
    this.teacherClassListItemHoldOnline = teacherClassListItemHoldOnline;
    this.teacherClassListItemIconLayout = teacherClassListItemIconLayout;
    this.teacherClassListItemInfoLayout = teacherClassListItemInfoLayout;
    this.teacherClassListItemLevel = teacherClassListItemLevel;
    this.teacherClassListItemStartDate = teacherClassListItemStartDate;
    this.teacherClassListItemTerm = teacherClassListItemTerm;
    this.teacherClassListItemTitle = teacherClassListItemTitle;
    this.teacherClassListItemTopLayout = teacherClassListItemTopLayout;
    this.teacherClassListItemTypeMeetings = teacherClassListItemTypeMeetings;
  }

  /**
   * Returns the ConstraintLayout given to bind, the view a caller adds to a hierarchy or hands to
   * a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes get no parent LayoutParams to
   * apply to; the three-argument form avoids that when a parent is known.
   */
  @NonNull
  public static CustomTeacherClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the view separately. The parent still supplies
    // LayoutParams, and inflating with true would return the parent rather than the item root,
    // which bind could not use.
    View root = inflater.inflate(R.layout.custom_teacher_class_list, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the exception is thrown while root
    // stays added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view. It must be a ViewGroup holding each id below it:
   * findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static CustomTeacherClassListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id kept in "id".
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // that code always throws.
    missingId: {
      id = R.id.linearLayout2;
      // Returns null when no descendant has this id. Its generic result is cast to the declared
      // local type, so a view of the wrong class throws ClassCastException here.
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_branch;
      TextViewLm teacherClassListItemBranch = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemBranch == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_create_chanel;
      TextViewIcon teacherClassListItemCreateChanel = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemCreateChanel == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_create_group;
      TextViewIcon teacherClassListItemCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemCreateGroup == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_date;
      TextViewLm teacherClassListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemDate == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_department;
      TextViewLm teacherClassListItemDepartment = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemDepartment == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_end_date;
      TextViewLm teacherClassListItemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemEndDate == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_grid;
      GridLayout teacherClassListItemGrid = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemGrid == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_hold_online;
      TextViewLm teacherClassListItemHoldOnline = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemHoldOnline == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_icon_layout;
      FrameLayout teacherClassListItemIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemIconLayout == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_info_layout;
      ConstraintLayout teacherClassListItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_level;
      TextViewLm teacherClassListItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemLevel == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_start_date;
      TextViewLm teacherClassListItemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemStartDate == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_term;
      TextViewLm teacherClassListItemTerm = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemTerm == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_title;
      TextViewLm teacherClassListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemTitle == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_top_layout;
      LinearLayout teacherClassListItemTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemTopLayout == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_item_type_meetings;
      TextViewLm teacherClassListItemTypeMeetings = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListItemTypeMeetings == null) {
        break missingId;
      }

      // The root is cast only after all seventeen children are found, so a root of another class
      // surfaces as ClassCastException at this point, never as a missing view.
      return new CustomTeacherClassListBinding((ConstraintLayout) rootView, linearLayout2,
          teacherClassListItemBranch, teacherClassListItemCreateChanel,
          teacherClassListItemCreateGroup, teacherClassListItemDate, teacherClassListItemDepartment,
          teacherClassListItemEndDate, teacherClassListItemGrid, teacherClassListItemHoldOnline,
          teacherClassListItemIconLayout, teacherClassListItemInfoLayout, teacherClassListItemLevel,
          teacherClassListItemStartDate, teacherClassListItemTerm, teacherClassListItemTitle,
          teacherClassListItemTopLayout, teacherClassListItemTypeMeetings);
    }
    // Example: if teacher_class_list_item_level is absent, id still holds that constant when the
    // break fires. getResourceName turns it into a package:id/teacher_class_list_item_level name,
    // and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it passes unchanged through both inflate
    // overloads to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
