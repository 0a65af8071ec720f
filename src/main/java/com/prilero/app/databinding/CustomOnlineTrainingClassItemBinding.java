/*
 * Binds the custom_online_training_class_item layout: a ConstraintLayout root plus thirteen
 * required children, including a loading button, a plain end button and a top divider. inflate
 * turns the layout resource into views and always hands the result to bind, the only place the
 * private constructor is called. bind checks the children one by one against the root's subtree.
 * Any child that is absent aborts construction with a NullPointerException that carries the
 * missing resource name. A returned instance therefore always has all thirteen children.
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

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomOnlineTrainingClassItemBinding implements ViewBinding {
  /**
   * Kept private and returned unchanged by getRoot, which is how ViewBinding users reach the top
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final LinearLayout frontLy3;

  @NonNull
  public final ButtonLoadingCustom onlineTrainingClassItemButton;

  @NonNull
  public final TextViewLm onlineTrainingClassItemClassCode;

  @NonNull
  public final MaterialDivider onlineTrainingClassItemDividerTop;

  @NonNull
  public final ButtonLm onlineTrainingClassItemEndButton;

  @NonNull
  public final TextViewLm onlineTrainingClassItemLevel;

  @NonNull
  public final ConstraintLayout onlineTrainingClassItemMiddle;

  @NonNull
  public final TextViewLm onlineTrainingClassItemOtService;

  @NonNull
  public final TextViewLm onlineTrainingClassItemTeacherName;

  @NonNull
  public final TextViewLm onlineTrainingClassItemTime;

  @NonNull
  public final LinearLayout onlineTrainingClassItemTop;

  /**
   * Reached only from bind after every lookup has returned non-null, so no field of a constructed
   * instance is null.
   */
  private CustomOnlineTrainingClassItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy2,
      @NonNull LinearLayout frontLy3, @NonNull ButtonLoadingCustom onlineTrainingClassItemButton,
      @NonNull TextViewLm onlineTrainingClassItemClassCode,
      @NonNull MaterialDivider onlineTrainingClassItemDividerTop,
      @NonNull ButtonLm onlineTrainingClassItemEndButton,
      @NonNull TextViewLm onlineTrainingClassItemLevel,
      @NonNull ConstraintLayout onlineTrainingClassItemMiddle,
      @NonNull TextViewLm onlineTrainingClassItemOtService,
      @NonNull TextViewLm onlineTrainingClassItemTeacherName,
      @NonNull TextViewLm onlineTrainingClassItemTime, @NonNull LinearLayout onlineTrainingClassItemTop) {
    this.rootView = rootView;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
    this.frontLy3 = frontLy3;
    this.onlineTrainingClassItemButton = onlineTrainingClassItemButton;
    this.onlineTrainingClassItemClassCode = onlineTrainingClassItemClassCode;
    this.onlineTrainingClassItemDividerTop = onlineTrainingClassItemDividerTop;
    this.onlineTrainingClassItemEndButton = onlineTrainingClassItemEndButton;
    this.onlineTrainingClassItemLevel = onlineTrainingClassItemLevel;
    this.onlineTrainingClassItemMiddle = onlineTrainingClassItemMiddle;
    this.onlineTrainingClassItemOtService = onlineTrainingClassItemOtService;
    this.onlineTrainingClassItemTeacherName = onlineTrainingClassItemTeacherName;
    this.onlineTrainingClassItemTime = onlineTrainingClassItemTime;
    this.onlineTrainingClassItemTop = onlineTrainingClassItemTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOnlineTrainingClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container here, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOnlineTrainingClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the call returns the inflated root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.custom_online_training_class_item, parent, false);
    // This branch dereferences parent, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after the optional addView, so a failed bind can leave an incomplete view already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static CustomOnlineTrainingClassItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup. Breaking out skips the
    // constructor call and falls through to the lines that report id.
    missingId: {
      // The front_ly ids are shared with other layouts, where front_ly3 can be a different class.
      // The lookup searches only this root's subtree, and the declared type here is what the cast
      // checks against.
      id = R.id.front_ly1;
      // Returns null when rootView has no children or no child carries the id. A child with the id
      // but of another class makes this assignment throw ClassCastException instead.
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      id = R.id.front_ly2;
      LinearLayout frontLy2 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy2 == null) {
        break missingId;
      }

      id = R.id.front_ly3;
      LinearLayout frontLy3 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy3 == null) {
        break missingId;
      }

      // The checks run alphabetically by id name, which decides which id is reported when more
      // than one is absent: with both button and top missing, the message names
      // online_training_class_item_button.
      id = R.id.online_training_class_item_button;
      ButtonLoadingCustom onlineTrainingClassItemButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemButton == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_class_code;
      TextViewLm onlineTrainingClassItemClassCode = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemClassCode == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_divider_top;
      MaterialDivider onlineTrainingClassItemDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemDividerTop == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_end_button;
      ButtonLm onlineTrainingClassItemEndButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemEndButton == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_level;
      TextViewLm onlineTrainingClassItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemLevel == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_middle;
      ConstraintLayout onlineTrainingClassItemMiddle = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemMiddle == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_ot_service;
      TextViewLm onlineTrainingClassItemOtService = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemOtService == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_teacher_name;
      TextViewLm onlineTrainingClassItemTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemTeacherName == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_time;
      TextViewLm onlineTrainingClassItemTime = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemTime == null) {
        break missingId;
      }

      id = R.id.online_training_class_item_top;
      LinearLayout onlineTrainingClassItemTop = ViewBindings.findChildViewById(rootView, id);
      if (onlineTrainingClassItemTop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // thirteen lookups succeeded.
      return new CustomOnlineTrainingClassItemBinding((ConstraintLayout) rootView, frontLy1,
          frontLy2, frontLy3, onlineTrainingClassItemButton, onlineTrainingClassItemClassCode,
          onlineTrainingClassItemDividerTop, onlineTrainingClassItemEndButton,
          onlineTrainingClassItemLevel, onlineTrainingClassItemMiddle,
          onlineTrainingClassItemOtService, onlineTrainingClassItemTeacherName,
          onlineTrainingClassItemTime, onlineTrainingClassItemTop);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // child and not the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
