/*
 * Binds the LinearLayout-rooted custom_user_group_management_item layout. It exposes nine
 * looked-up descendants and the root, the root under the extra field name root. inflate builds the
 * tree and passes it to bind. bind resolves each id once, in order, and stops with a
 * NullPointerException naming the first id it cannot find.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomUserGroupManagementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBtn;

  @NonNull
  public final FrameLayout actionBtnLayout;

  @NonNull
  public final TextViewLm classCode;

  @NonNull
  public final TextViewLm fatherName;

  @NonNull
  public final ShapeableImageView imageProfile;

  @NonNull
  public final TextViewLm level;

  @NonNull
  public final TextViewLm name;

  /**
   * root refers to the same LinearLayout that getRoot returns. It is not a separate child view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextViewLm teacher;

  /**
   * Private, so only bind creates instances, after confirming each argument is non-null.
   */
  private CustomUserGroupManagementItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionBtn, @NonNull FrameLayout actionBtnLayout,
      @NonNull TextViewLm classCode, @NonNull TextViewLm fatherName,
      @NonNull ShapeableImageView imageProfile, @NonNull TextViewLm level, @NonNull TextViewLm name,
      @NonNull LinearLayout root, @NonNull CheckBox select, @NonNull TextViewLm teacher) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionBtnLayout = actionBtnLayout;
    this.classCode = classCode;
    this.fatherName = fatherName;
    this.imageProfile = imageProfile;
    this.level = level;
    this.name = name;
    this.root = root;
    this.select = select;
    this.teacher = teacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUserGroupManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUserGroupManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater, so the returned root is always the
    // item view. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_user_group_management_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUserGroupManagementItemBinding bind(@NonNull View rootView) {
    // id holds the id currently being searched. When a lookup returns null, the break carries that
    // id to the error message. For example, a missing father_name is reported while image_profile
    // and later ids go unchecked.
    int id;
    missingId: {
      id = R.id.action_btn;
      ImageView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.action_btn_layout;
      FrameLayout actionBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnLayout == null) {
        break missingId;
      }

      id = R.id.class_code;
      TextViewLm classCode = ViewBindings.findChildViewById(rootView, id);
      if (classCode == null) {
        break missingId;
      }

      id = R.id.father_name;
      TextViewLm fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.image_profile;
      // The assignment performs the downcast, so a view of another class with this id throws
      // ClassCastException rather than triggering the missing-id path.
      ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.level;
      TextViewLm level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewLm name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // root is cast from rootView instead of being searched for, because findChildViewById looks
      // only below rootView. This cast runs before the select and teacher lookups, so a wrong root
      // type throws ClassCastException even if those ids are also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.select;
      CheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextViewLm teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      // rootView and root are passed as the same object, cast twice.
      return new CustomUserGroupManagementItemBinding((LinearLayout) rootView, actionBtn,
          actionBtnLayout, classCode, fatherName, imageProfile, level, name, root, select, teacher);
    }
    // Only the first missing id is reported. After fixing it, a later absent id can still fail on
    // the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
