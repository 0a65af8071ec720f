/*
 * Binds the views of the custom_voucher_list_item layout to typed fields, so a caller gets every
 * child it needs without its own findViewById calls. Both inflate methods inflate that layout and
 * hand its root to bind. bind looks up eighteen children by id in a fixed order and either builds
 * the binding or throws an error naming the first id it could not find. Instances are made only
 * through bind and every field is final, so a binding never changes after it is built.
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
 * Implements ViewBinding so code that handles bindings in general can reach the item's root
 * through getRoot without knowing this class.
 */
public final class CustomVoucherListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final TextViewLm quotaPrice;

  @NonNull
  public final TextViewLm voucherListAllPrice;

  @NonNull
  public final ImageView voucherListArrowIcon;

  @NonNull
  public final TextViewLm voucherListBranch;

  @NonNull
  public final TextViewLm voucherListCashPrice;

  @NonNull
  public final TextViewLm voucherListChequePrice;

  @NonNull
  public final TextViewLm voucherListDate;

  @NonNull
  public final TextViewLm voucherListDescription;

  @NonNull
  public final TextViewLm voucherListFinancialYear;

  @NonNull
  public final TextViewLm voucherListHavalePrice;

  @NonNull
  public final ConstraintLayout voucherListInfoLayout;

  @NonNull
  public final ImageView voucherListItemIcon;

  @NonNull
  public final ConstraintLayout voucherListLongItemLayout;

  @NonNull
  public final ConstraintLayout voucherListShortItemLayout;

  @NonNull
  public final TextViewLm voucherListTitleTxt;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all eighteen
   * lookups have returned non-null views.
   */
  private CustomVoucherListItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ly1,
      @NonNull LinearLayout ly2, @NonNull LinearLayout ly3, @NonNull TextViewLm quotaPrice,
      @NonNull TextViewLm voucherListAllPrice, @NonNull ImageView voucherListArrowIcon,
      @NonNull TextViewLm voucherListBranch, @NonNull TextViewLm voucherListCashPrice,
      @NonNull TextViewLm voucherListChequePrice, @NonNull TextViewLm voucherListDate,
      @NonNull TextViewLm voucherListDescription, @NonNull TextViewLm voucherListFinancialYear,
      @NonNull TextViewLm voucherListHavalePrice, @NonNull ConstraintLayout voucherListInfoLayout,
      @NonNull ImageView voucherListItemIcon, @NonNull ConstraintLayout voucherListLongItemLayout,
      @NonNull ConstraintLayout voucherListShortItemLayout,
      @NonNull TextViewLm voucherListTitleTxt) {
    // Stores the references as given, with no checks of its own; the null checks were already made
    // in bind.
    this.rootView = rootView;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.quotaPrice = quotaPrice;
    this.voucherListAllPrice = voucherListAllPrice;
    this.voucherListArrowIcon = voucherListArrowIcon;
    this.voucherListBranch = voucherListBranch;
    this.voucherListCashPrice = voucherListCashPrice;
    this.voucherListChequePrice = voucherListChequePrice;
    this.voucherListDate = voucherListDate;
    this.voucherListDescription = voucherListDescription;
    this.voucherListFinancialYear = voucherListFinancialYear;
    this.voucherListHavalePrice = voucherListHavalePrice;
    this.voucherListInfoLayout = voucherListInfoLayout;
    this.voucherListItemIcon = voucherListItemIcon;
    this.voucherListLongItemLayout = voucherListLongItemLayout;
    this.voucherListShortItemLayout = voucherListShortItemLayout;
    this.voucherListTitleTxt = voucherListTitleTxt;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which is possible because bind
   * casts the root to that type before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are dropped; use the three-argument form when the item will be placed in
   * a known parent.
   */
  @NonNull
  public static CustomVoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attachToRoot stays
    // false so the call returns the item's own root and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.custom_voucher_list_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw here, after inflation, before the caller gets a
    // binding.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; the root must be a ConstraintLayout, or the cast
   * at the end throws ClassCastException once every lookup has passed.
   */
  @NonNull
  public static CustomVoucherListItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The normal path returns from inside this block, so the code after it runs only when a break
    // leaves the block.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, if voucher_list_date is absent, id keeps R.id.voucher_list_date when control
      // reaches the error below.
      id = R.id.ly1;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id but of another class fails with ClassCastException instead of being reported as
      // missing.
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

      id = R.id.quota_price;
      TextViewLm quotaPrice = ViewBindings.findChildViewById(rootView, id);
      if (quotaPrice == null) {
        break missingId;
      }

      id = R.id.voucher_list_all_price;
      TextViewLm voucherListAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (voucherListAllPrice == null) {
        break missingId;
      }

      id = R.id.voucher_list_arrow_icon;
      ImageView voucherListArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (voucherListArrowIcon == null) {
        break missingId;
      }

      id = R.id.voucher_list_branch;
      TextViewLm voucherListBranch = ViewBindings.findChildViewById(rootView, id);
      if (voucherListBranch == null) {
        break missingId;
      }

      id = R.id.voucher_list_cash_price;
      TextViewLm voucherListCashPrice = ViewBindings.findChildViewById(rootView, id);
      if (voucherListCashPrice == null) {
        break missingId;
      }

      id = R.id.voucher_list_cheque_price;
      TextViewLm voucherListChequePrice = ViewBindings.findChildViewById(rootView, id);
      if (voucherListChequePrice == null) {
        break missingId;
      }

      id = R.id.voucher_list_date;
      TextViewLm voucherListDate = ViewBindings.findChildViewById(rootView, id);
      if (voucherListDate == null) {
        break missingId;
      }

      id = R.id.voucher_list_description;
      TextViewLm voucherListDescription = ViewBindings.findChildViewById(rootView, id);
      if (voucherListDescription == null) {
        break missingId;
      }

      id = R.id.voucher_list_financial_year;
      TextViewLm voucherListFinancialYear = ViewBindings.findChildViewById(rootView, id);
      if (voucherListFinancialYear == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are missing, only the first one in
      // this order is named in the error.
      id = R.id.voucher_list_havale_price;
      TextViewLm voucherListHavalePrice = ViewBindings.findChildViewById(rootView, id);
      if (voucherListHavalePrice == null) {
        break missingId;
      }

      id = R.id.voucher_list_info_layout;
      ConstraintLayout voucherListInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherListInfoLayout == null) {
        break missingId;
      }

      id = R.id.voucher_list_item_icon;
      ImageView voucherListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (voucherListItemIcon == null) {
        break missingId;
      }

      id = R.id.voucher_list_long_item_layout;
      ConstraintLayout voucherListLongItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherListLongItemLayout == null) {
        break missingId;
      }

      id = R.id.voucher_list_short_item_layout;
      ConstraintLayout voucherListShortItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherListShortItemLayout == null) {
        break missingId;
      }

      id = R.id.voucher_list_title_txt;
      TextViewLm voucherListTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (voucherListTitleTxt == null) {
        break missingId;
      }

      // Reached only after all eighteen children were found, so every value passed to the
      // constructor is non-null.
      return new CustomVoucherListItemBinding((ConstraintLayout) rootView, ly1, ly2, ly3,
          quotaPrice, voucherListAllPrice, voucherListArrowIcon, voucherListBranch,
          voucherListCashPrice, voucherListChequePrice, voucherListDate, voucherListDescription,
          voucherListFinancialYear, voucherListHavalePrice, voucherListInfoLayout,
          voucherListItemIcon, voucherListLongItemLayout, voucherListShortItemLayout,
          voucherListTitleTxt);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id name and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so a caller that wants to catch a missing-view
    // failure has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
