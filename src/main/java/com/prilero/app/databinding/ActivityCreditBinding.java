/*
 * Binds the credit screen's views to typed fields under a ConstraintLayout root. Either inflate
 * overload builds the tree from R.layout.activity_credit and passes the root to bind. bind finds
 * seven children by id in a fixed order and throws a NullPointerException naming the first that is
 * missing. The toolbar is wrapped by CustomToolbarBinding, and main is the root itself.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.EditTextLabelCustom;

public final class ActivityCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselCustom creditBranchList;

  @NonNull
  public final ButtonLm creditBtn;

  @NonNull
  public final FrameLayout creditBtnLayout;

  @NonNull
  public final EditTextLabelCustom creditNewPrice;

  @NonNull
  public final LinearLayout creditPaymentLayout;

  @NonNull
  public final NestedScrollView creditScrollView;

  /**
   * Nested binding over the toolbar view, not the view itself.
   */
  @NonNull
  public final CustomToolbarBinding creditToolbar;

  /**
   * Same object as rootView; both come from casting the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselCustom creditBranchList, @NonNull ButtonLm creditBtn,
      @NonNull FrameLayout creditBtnLayout, @NonNull EditTextLabelCustom creditNewPrice,
      @NonNull LinearLayout creditPaymentLayout, @NonNull NestedScrollView creditScrollView,
      @NonNull CustomToolbarBinding creditToolbar, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.creditBranchList = creditBranchList;
    this.creditBtn = creditBtn;
    this.creditBtnLayout = creditBtnLayout;
    this.creditNewPrice = creditNewPrice;
    this.creditPaymentLayout = creditPaymentLayout;
    this.creditScrollView = creditScrollView;
    this.creditToolbar = creditToolbar;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, so the root view, not the parent, is returned and bound. A
   * parent, if any, only supplies layout params and is joined by addView when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and the block is left at the first failure; with both credit_btn
    // and credit_scroll_view missing, the error names credit_btn.
    missingId: {
      id = R.id.credit_branch_list;
      CarouselCustom creditBranchList = ViewBindings.findChildViewById(rootView, id);
      if (creditBranchList == null) {
        break missingId;
      }

      id = R.id.credit_btn;
      ButtonLm creditBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditBtn == null) {
        break missingId;
      }

      id = R.id.credit_btn_layout;
      FrameLayout creditBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditBtnLayout == null) {
        break missingId;
      }

      id = R.id.credit_new_price;
      EditTextLabelCustom creditNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (creditNewPrice == null) {
        break missingId;
      }

      id = R.id.credit_payment_layout;
      LinearLayout creditPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditPaymentLayout == null) {
        break missingId;
      }

      id = R.id.credit_scroll_view;
      NestedScrollView creditScrollView = ViewBindings.findChildViewById(rootView, id);
      if (creditScrollView == null) {
        break missingId;
      }

      id = R.id.credit_toolbar;
      // Found as a plain View and bound only after the null check, so CustomToolbarBinding.bind is
      // not called with null from here.
      View creditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (creditToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_creditToolbar = CustomToolbarBinding.bind(creditToolbar);

      ConstraintLayout main = (ConstraintLayout) rootView;

      // Builds the binding only after all seven views were found.
      return new ActivityCreditBinding((ConstraintLayout) rootView, creditBranchList, creditBtn,
          creditBtnLayout, creditNewPrice, creditPaymentLayout, creditScrollView,
          binding_creditToolbar, main);
    }
    // getResourceName gives the full name, such as com.prilero.app:id/credit_new_price, which the
    // message uses in place of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
