/*
 * Binds the views of the custom_installment_list_item layout to typed fields so callers can reach
 * them without doing their own id lookups. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind finds every required child by id, stops at the first one
 * it cannot find and throws, and otherwise hands all of them to the private constructor. A binding
 * therefore only exists with every field filled, and getRoot returns the same root view that bind
 * was given.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomInstallmentListItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the exact view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is a child view found by id in bind. Each one is non-null, because
   * bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView installmentListArrowIcon;

  @NonNull
  public final TextViewLm installmentListBranch;

  @NonNull
  public final TextViewLm installmentListDate;

  @NonNull
  public final TextViewLm installmentListFName;

  @NonNull
  public final ConstraintLayout installmentListInfoLayout;

  @NonNull
  public final ButtonLm installmentListInstallmentPayment;

  @NonNull
  public final TextViewLm installmentListIsSettlement;

  @NonNull
  public final ImageView installmentListItemIcon;

  @NonNull
  public final ConstraintLayout installmentListLongItemLayout;

  @NonNull
  public final TextViewLm installmentListPayment;

  @NonNull
  public final TextViewLm installmentListPrice;

  @NonNull
  public final TextViewLm installmentListRegNumber;

  @NonNull
  public final TextViewLm installmentListRemaining;

  @NonNull
  public final ConstraintLayout installmentListShortItemLayout;

  @NonNull
  public final TextViewLm installmentListTerm;

  @NonNull
  public final TextViewLm installmentListTitleTxt;

  @NonNull
  public final TextViewLm installmentListUserFullName;

  @NonNull
  public final ButtonLm installmentListVoucherList;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout ly4;

  @NonNull
  public final LinearLayout ly5;

  /**
   * Private, so every instance comes from bind, which has already checked each argument. The
   * constructor only stores the references and does no checks of its own.
   */
  private CustomInstallmentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView installmentListArrowIcon, @NonNull TextViewLm installmentListBranch,
      @NonNull TextViewLm installmentListDate, @NonNull TextViewLm installmentListFName,
      @NonNull ConstraintLayout installmentListInfoLayout,
      @NonNull ButtonLm installmentListInstallmentPayment,
      @NonNull TextViewLm installmentListIsSettlement, @NonNull ImageView installmentListItemIcon,
      @NonNull ConstraintLayout installmentListLongItemLayout,
      @NonNull TextViewLm installmentListPayment, @NonNull TextViewLm installmentListPrice,
      @NonNull TextViewLm installmentListRegNumber, @NonNull TextViewLm installmentListRemaining,
      @NonNull ConstraintLayout installmentListShortItemLayout,
      @NonNull TextViewLm installmentListTerm, @NonNull TextViewLm installmentListTitleTxt,
      @NonNull TextViewLm installmentListUserFullName,
      @NonNull ButtonLm installmentListVoucherList, @NonNull LinearLayout ly1,
      @NonNull LinearLayout ly2, @NonNull LinearLayout ly3, @NonNull LinearLayout ly4,
      @NonNull LinearLayout ly5) {
    this.rootView = rootView;
    this.installmentListArrowIcon = installmentListArrowIcon;
    this.installmentListBranch = installmentListBranch;
    this.installmentListDate = installmentListDate;
    this.installmentListFName = installmentListFName;
    this.installmentListInfoLayout = installmentListInfoLayout;
    this.installmentListInstallmentPayment = installmentListInstallmentPayment;
    this.installmentListIsSettlement = installmentListIsSettlement;
    this.installmentListItemIcon = installmentListItemIcon;
    this.installmentListLongItemLayout = installmentListLongItemLayout;
    this.installmentListPayment = installmentListPayment;
    this.installmentListPrice = installmentListPrice;
    this.installmentListRegNumber = installmentListRegNumber;
    this.installmentListRemaining = installmentListRemaining;
    this.installmentListShortItemLayout = installmentListShortItemLayout;
    this.installmentListTerm = installmentListTerm;
    this.installmentListTitleTxt = installmentListTitleTxt;
    this.installmentListUserFullName = installmentListUserFullName;
    this.installmentListVoucherList = installmentListVoucherList;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.ly5 = ly5;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast. It returns
   * the stored reference itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root therefore gets no LayoutParams
   * from a parent and is not attached anywhere, and the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static CustomInstallmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it. A missing child surfaces from bind as a NullPointerException naming that id.
   */
  @NonNull
  public static CustomInstallmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root's layout_
    // attributes become LayoutParams of the parent's type. With true, LayoutInflater would return
    // the parent instead, and the wrong view would be bound.
    View root = inflater.inflate(R.layout.custom_installment_list_item, parent, false);
    // Adding happens before bind, so if a required child is missing, the exception is thrown after
    // the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one made by inflate. rootView must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException; that cast is reached only
   * after all lookups succeed.
   */
  @NonNull
  public static CustomInstallmentListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is declared outside the block and reassigned before every lookup, so after a break it
    // still holds the id that failed. The only way out without breaking is the return at the
    // block's end.
    missingId: {
      id = R.id.installment_list_arrow_icon;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      // Its generic result is cast to the variable's type here, so a view of a different class
      // under this id throws ClassCastException on this line.
      ImageView installmentListArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (installmentListArrowIcon == null) {
        break missingId;
      }

      id = R.id.installment_list_branch;
      TextViewLm installmentListBranch = ViewBindings.findChildViewById(rootView, id);
      if (installmentListBranch == null) {
        break missingId;
      }

      id = R.id.installment_list_date;
      TextViewLm installmentListDate = ViewBindings.findChildViewById(rootView, id);
      if (installmentListDate == null) {
        break missingId;
      }

      id = R.id.installment_list_f_name;
      TextViewLm installmentListFName = ViewBindings.findChildViewById(rootView, id);
      if (installmentListFName == null) {
        break missingId;
      }

      id = R.id.installment_list_info_layout;
      ConstraintLayout installmentListInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentListInfoLayout == null) {
        break missingId;
      }

      id = R.id.installment_list_installment_payment;
      ButtonLm installmentListInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (installmentListInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.installment_list_is_settlement;
      TextViewLm installmentListIsSettlement = ViewBindings.findChildViewById(rootView, id);
      if (installmentListIsSettlement == null) {
        break missingId;
      }

      id = R.id.installment_list_item_icon;
      ImageView installmentListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (installmentListItemIcon == null) {
        break missingId;
      }

      id = R.id.installment_list_long_item_layout;
      ConstraintLayout installmentListLongItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentListLongItemLayout == null) {
        break missingId;
      }

      id = R.id.installment_list_payment;
      TextViewLm installmentListPayment = ViewBindings.findChildViewById(rootView, id);
      if (installmentListPayment == null) {
        break missingId;
      }

      id = R.id.installment_list_price;
      TextViewLm installmentListPrice = ViewBindings.findChildViewById(rootView, id);
      if (installmentListPrice == null) {
        break missingId;
      }

      id = R.id.installment_list_reg_number;
      TextViewLm installmentListRegNumber = ViewBindings.findChildViewById(rootView, id);
      if (installmentListRegNumber == null) {
        break missingId;
      }

      id = R.id.installment_list_remaining;
      TextViewLm installmentListRemaining = ViewBindings.findChildViewById(rootView, id);
      if (installmentListRemaining == null) {
        break missingId;
      }

      id = R.id.installment_list_short_item_layout;
      ConstraintLayout installmentListShortItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentListShortItemLayout == null) {
        break missingId;
      }

      id = R.id.installment_list_term;
      TextViewLm installmentListTerm = ViewBindings.findChildViewById(rootView, id);
      if (installmentListTerm == null) {
        break missingId;
      }

      id = R.id.installment_list_title_txt;
      TextViewLm installmentListTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (installmentListTitleTxt == null) {
        break missingId;
      }

      id = R.id.installment_list_user_full_name;
      TextViewLm installmentListUserFullName = ViewBindings.findChildViewById(rootView, id);
      if (installmentListUserFullName == null) {
        break missingId;
      }

      id = R.id.installment_list_voucher_list;
      ButtonLm installmentListVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (installmentListVoucherList == null) {
        break missingId;
      }

      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly3;
      LinearLayout ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.ly4;
      LinearLayout ly4 = ViewBindings.findChildViewById(rootView, id);
      if (ly4 == null) {
        break missingId;
      }

      id = R.id.ly5;
      LinearLayout ly5 = ViewBindings.findChildViewById(rootView, id);
      if (ly5 == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Many of them share a type,
      // so a swapped pair would still compile but bind the wrong views.
      return new CustomInstallmentListItemBinding((ConstraintLayout) rootView,
          installmentListArrowIcon, installmentListBranch, installmentListDate,
          installmentListFName, installmentListInfoLayout, installmentListInstallmentPayment,
          installmentListIsSettlement, installmentListItemIcon, installmentListLongItemLayout,
          installmentListPayment, installmentListPrice, installmentListRegNumber,
          installmentListRemaining, installmentListShortItemLayout, installmentListTerm,
          installmentListTitleTxt, installmentListUserFullName, installmentListVoucherList, ly1,
          ly2, ly3, ly4, ly5);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry.
    // For example, if the arrow icon and branch are found but installment_list_date is not, the
    // third check breaks and the message ends with id/installment_list_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
