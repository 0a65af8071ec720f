/*
 * Gives typed access to the views of the bottom_sheet_user_information layout. Either inflate
 * overload inflates that layout and hands its root to bind. bind looks up 26 descendant views by
 * id in a fixed order and passes them, with the root itself as main, to the private constructor.
 * The first id that cannot be found stops binding with a NullPointerException naming that id, so
 * an instance exists only when every looked-up view was present. All fields are final and set
 * once, so the references stay tied to the one view tree given to bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class BottomSheetUserInformationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the public main field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm address;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final TextViewLm balanceText;

  @NonNull
  public final TextViewLm birthdate;

  @NonNull
  public final TextViewLm birthdayLoc;

  @NonNull
  public final LinearLayout bsLayout;

  @NonNull
  public final TextViewLm department;

  @NonNull
  public final TextViewLm email;

  @NonNull
  public final TextViewLm enFamily;

  @NonNull
  public final TextViewLm enFatherName;

  @NonNull
  public final TextViewLm enName;

  @NonNull
  public final TextViewLm family;

  @NonNull
  public final TextViewLm fatherName;

  @NonNull
  public final TextViewLm fullName;

  @NonNull
  public final TextViewLm gender;

  @NonNull
  public final TextViewLm instagram;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the same
   * object as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextViewLm maritalStatus;

  @NonNull
  public final TextViewLm mobile;

  @NonNull
  public final TextViewLm name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextViewLm nationalCode;

  @NonNull
  public final TextViewLm phone;

  @NonNull
  public final ButtonLoadingCustom showBalance;

  @NonNull
  public final TextViewLm userId;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * Only stores views; bind has already checked each one for null before calling this.
   */
  private BottomSheetUserInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm address, @NonNull ShapeableImageView avatar,
      @NonNull ConstraintLayout avatarLayout, @NonNull TextViewLm balanceText,
      @NonNull TextViewLm birthdate, @NonNull TextViewLm birthdayLoc, @NonNull LinearLayout bsLayout,
      @NonNull TextViewLm department, @NonNull TextViewLm email, @NonNull TextViewLm enFamily,
      @NonNull TextViewLm enFatherName, @NonNull TextViewLm enName, @NonNull TextViewLm family,
      @NonNull TextViewLm fatherName, @NonNull TextViewLm fullName, @NonNull TextViewLm gender,
      @NonNull TextViewLm instagram, @NonNull ConstraintLayout main,
      @NonNull TextViewLm maritalStatus, @NonNull TextViewLm mobile, @NonNull TextViewLm name,
      @NonNull LinearLayout nameLayout, @NonNull TextViewLm nationalCode, @NonNull TextViewLm phone,
      @NonNull ButtonLoadingCustom showBalance, @NonNull TextViewLm userId,
      @NonNull LinearLayout userInfo) {
    this.rootView = rootView;
    this.address = address;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.balanceText = balanceText;
    this.birthdate = birthdate;
    this.birthdayLoc = birthdayLoc;
    this.bsLayout = bsLayout;
    this.department = department;
    this.email = email;
    this.enFamily = enFamily;
    this.enFatherName = enFatherName;
    this.enName = enName;
    this.family = family;
    this.fatherName = fatherName;
    this.fullName = fullName;
    this.gender = gender;
    this.instagram = instagram;
    this.main = main;
    this.maritalStatus = maritalStatus;
    this.mobile = mobile;
    this.name = name;
    this.nameLayout = nameLayout;
    this.nationalCode = nationalCode;
    this.phone = phone;
    this.showBalance = showBalance;
    this.userId = userId;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no parent to build layout
   * params from, and the view is not attached; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static BottomSheetUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static BottomSheetUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root rather than parent. A given
    // parent still supplies layout params for the root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_user_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, a root already added to parent stays in it.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, but the root must be a ConstraintLayout or the
   * cast in the sequence throws ClassCastException.
   */
  @NonNull
  public static BottomSheetUserInformationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // id is assigned before each search, so at a break it still holds the id that failed. For
    // example, if address and avatar are found but avatar_layout is not, id equals
    // R.id.avatar_layout when control reaches the message below.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the root's descendants and skips the root itself.
      TextViewLm address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextViewLm balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.birthdate;
      TextViewLm birthdate = ViewBindings.findChildViewById(rootView, id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.birthday_loc;
      TextViewLm birthdayLoc = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLoc == null) {
        break missingId;
      }

      id = R.id.bs_layout;
      LinearLayout bsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsLayout == null) {
        break missingId;
      }

      id = R.id.department;
      TextViewLm department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.email;
      TextViewLm email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.en_family;
      TextViewLm enFamily = ViewBindings.findChildViewById(rootView, id);
      if (enFamily == null) {
        break missingId;
      }

      id = R.id.en_father_name;
      TextViewLm enFatherName = ViewBindings.findChildViewById(rootView, id);
      if (enFatherName == null) {
        break missingId;
      }

      id = R.id.en_name;
      TextViewLm enName = ViewBindings.findChildViewById(rootView, id);
      if (enName == null) {
        break missingId;
      }

      id = R.id.family;
      TextViewLm family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.father_name;
      TextViewLm fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextViewLm fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.gender;
      TextViewLm gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.instagram;
      TextViewLm instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      // main is the root itself, which a descendant search would not return, so it is taken by
      // cast. Because this comes after the instagram lookup, a root of the wrong type throws
      // ClassCastException here, before marital_status and the later ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.marital_status;
      TextViewLm maritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatus == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextViewLm mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewLm name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.national_code;
      TextViewLm nationalCode = ViewBindings.findChildViewById(rootView, id);
      if (nationalCode == null) {
        break missingId;
      }

      id = R.id.phone;
      TextViewLm phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.show_balance;
      ButtonLoadingCustom showBalance = ViewBindings.findChildViewById(rootView, id);
      if (showBalance == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextViewLm userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as main, so getRoot() and main are the
      // same object.
      return new BottomSheetUserInformationBinding((ConstraintLayout) rootView, address, avatar,
          avatarLayout, balanceText, birthdate, birthdayLoc, bsLayout, department, email,
          enFamily, enFatherName, enName, family, fatherName, fullName, gender, instagram,
          main, maritalStatus, mobile, name, nameLayout, nationalCode, phone, showBalance,
          userId, userInfo);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/avatar_layout, so the message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of building a binding with a null field means every field of a
    // constructed instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
