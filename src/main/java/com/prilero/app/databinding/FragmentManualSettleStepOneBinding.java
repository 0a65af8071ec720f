/*
 * Binds the views of the fragment_manual_settle_step_one layout, whose root is a LinearLayout, to
 * ten typed final fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds each view by id in a fixed order and throws for the first one absent, so a returned
 * object has every field set. Three fields hold CarouselCustom views and four hold TextViewLm
 * views; the rest are layouts and one TextViewIcon.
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

import com.prilero.app.R;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentManualSettleStepOneBinding implements ViewBinding {
  /**
   * The root type is LinearLayout, matching the cast in bind; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm manualSettleStep1AccountName;

  @NonNull
  public final TextViewLm manualSettleStep1AccountNumber;

  @NonNull
  public final CarouselCustom manualSettleStep1Bank;

  @NonNull
  public final LinearLayout manualSettleStep1BankDetails;

  /**
   * A ConstraintLayout nested inside the LinearLayout root, looked up by id like any other child.
   */
  @NonNull
  public final ConstraintLayout manualSettleStep1BankLayout;

  @NonNull
  public final TextViewIcon manualSettleStep1BankLayoutTitle;

  @NonNull
  public final CarouselCustom manualSettleStep1BranchList;

  @NonNull
  public final TextViewLm manualSettleStep1CardNumber;

  @NonNull
  public final CarouselCustom manualSettleStep1DepositTypes;

  @NonNull
  public final TextViewLm manualSettleStep1ShebaNumber;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentManualSettleStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm manualSettleStep1AccountName,
      @NonNull TextViewLm manualSettleStep1AccountNumber,
      @NonNull CarouselCustom manualSettleStep1Bank,
      @NonNull LinearLayout manualSettleStep1BankDetails,
      @NonNull ConstraintLayout manualSettleStep1BankLayout,
      @NonNull TextViewIcon manualSettleStep1BankLayoutTitle,
      @NonNull CarouselCustom manualSettleStep1BranchList,
      @NonNull TextViewLm manualSettleStep1CardNumber,
      @NonNull CarouselCustom manualSettleStep1DepositTypes,
      @NonNull TextViewLm manualSettleStep1ShebaNumber) {
    this.rootView = rootView;
    this.manualSettleStep1AccountName = manualSettleStep1AccountName;
    this.manualSettleStep1AccountNumber = manualSettleStep1AccountNumber;
    this.manualSettleStep1Bank = manualSettleStep1Bank;
    this.manualSettleStep1BankDetails = manualSettleStep1BankDetails;
    this.manualSettleStep1BankLayout = manualSettleStep1BankLayout;
    this.manualSettleStep1BankLayoutTitle = manualSettleStep1BankLayoutTitle;
    this.manualSettleStep1BranchList = manualSettleStep1BranchList;
    this.manualSettleStep1CardNumber = manualSettleStep1CardNumber;
    this.manualSettleStep1DepositTypes = manualSettleStep1DepositTypes;
    this.manualSettleStep1ShebaNumber = manualSettleStep1ShebaNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualSettleStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualSettleStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the parent only shapes layout params, and
    // addView attaches afterwards when asked. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_manual_settle_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualSettleStepOneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports that view's id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id
    // still set to the view that was missing.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing at
      // once.
      id = R.id.manual_settle_step1_account_name;
      TextViewLm manualSettleStep1AccountName = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1AccountName == null) {
        break missingId;
      }

      id = R.id.manual_settle_step1_account_number;
      TextViewLm manualSettleStep1AccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1AccountNumber == null) {
        break missingId;
      }

      id = R.id.manual_settle_step1_bank;
      CarouselCustom manualSettleStep1Bank = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1Bank == null) {
        break missingId;
      }

      id = R.id.manual_settle_step1_bank_details;
      LinearLayout manualSettleStep1BankDetails = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1BankDetails == null) {
        break missingId;
      }

      id = R.id.manual_settle_step1_bank_layout;
      // Declared as ConstraintLayout, so the view under this id must be one; findChildViewById
      // returns it with that type.
      ConstraintLayout manualSettleStep1BankLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1BankLayout == null) {
        break missingId;
      }

      id = R.id.manual_settle_step1_bank_layout_title;
      TextViewIcon manualSettleStep1BankLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1BankLayoutTitle == null) {
        break missingId;
      }

      id = R.id.manual_settle_step1_branch_list;
      CarouselCustom manualSettleStep1BranchList = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1BranchList == null) {
        break missingId;
      }

      id = R.id.manual_settle_step1_card_number;
      TextViewLm manualSettleStep1CardNumber = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1CardNumber == null) {
        break missingId;
      }

      id = R.id.manual_settle_step1_deposit_types;
      CarouselCustom manualSettleStep1DepositTypes = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1DepositTypes == null) {
        break missingId;
      }

      // The tenth and last check; a missing sheba number view is reported only if all nine views
      // before it were present.
      id = R.id.manual_settle_step1_sheba_number;
      TextViewLm manualSettleStep1ShebaNumber = ViewBindings.findChildViewById(rootView, id);
      if (manualSettleStep1ShebaNumber == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is some other
      // ViewGroup.
      return new FragmentManualSettleStepOneBinding((LinearLayout) rootView,
          manualSettleStep1AccountName, manualSettleStep1AccountNumber, manualSettleStep1Bank,
          manualSettleStep1BankDetails, manualSettleStep1BankLayout, manualSettleStep1BankLayoutTitle,
          manualSettleStep1BranchList, manualSettleStep1CardNumber, manualSettleStep1DepositTypes,
          manualSettleStep1ShebaNumber);
    }
    // Example: if manual_settle_step1_bank_details is the first view missing, the message names it
    // and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
