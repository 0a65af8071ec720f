/*
 * Binds the fragment_shopping_invoice layout to typed fields, so callers can reach its child views
 * without their own ID lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up twenty required children by ID in a fixed order and stops at the first one
 * that is absent. Only when every lookup succeeds does the private constructor run, so each public
 * field of a returned binding holds a real view. The layout root must be a NestedScrollView, and
 * it is exposed through both getRoot and main.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentShoppingInvoiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The same object is also stored in main, because bind passes
   * rootView for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is assigned once, in the constructor, from a view that bind has already
   * confirmed is non-null.
   */
  @NonNull
  public final TextViewLm creditError;

  @NonNull
  public final EditTextLM discountCode;

  @NonNull
  public final ButtonLm discountCodeCancel;

  @NonNull
  public final LinearLayout discountCodeLayout;

  @NonNull
  public final LottieAnimationView discountCodeLoading;

  @NonNull
  public final ButtonLm discountCodeReview;

  @NonNull
  public final TextViewIcon discountCodeText;

  @NonNull
  public final TextViewLm invoiceDiscount;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final TextViewLm invoicePayable;

  @NonNull
  public final TextViewLm invoicePrice;

  @NonNull
  public final TextViewLm invoiceTax;

  @NonNull
  public final TextViewIcon invoiceTitle;

  /**
   * Not found by ID: bind stores the root itself here, so main and getRoot() return the same
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final CheckBox onlinePay;

  @NonNull
  public final FrameLayout onlinePayLayout;

  @NonNull
  public final CheckBox payFromCredit;

  @NonNull
  public final FrameLayout payFromCreditLayout;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final FrameLayout registerStep4DiscountCodeTextLy;

  @NonNull
  public final ButtonLoadingCustom savePayInvoice;

  private FragmentShoppingInvoiceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextViewLm creditError, @NonNull EditTextLM discountCode,
      @NonNull ButtonLm discountCodeCancel, @NonNull LinearLayout discountCodeLayout,
      @NonNull LottieAnimationView discountCodeLoading, @NonNull ButtonLm discountCodeReview,
      @NonNull TextViewIcon discountCodeText, @NonNull TextViewLm invoiceDiscount,
      @NonNull LinearLayout invoiceLayout, @NonNull TextViewLm invoicePayable,
      @NonNull TextViewLm invoicePrice, @NonNull TextViewLm invoiceTax,
      @NonNull TextViewIcon invoiceTitle, @NonNull NestedScrollView main, @NonNull CheckBox onlinePay,
      @NonNull FrameLayout onlinePayLayout, @NonNull CheckBox payFromCredit,
      @NonNull FrameLayout payFromCreditLayout, @NonNull ExpandableRecycler recycler,
      @NonNull FrameLayout registerStep4DiscountCodeTextLy,
      @NonNull ButtonLoadingCustom savePayInvoice) {
    this.rootView = rootView;
    this.creditError = creditError;
    this.discountCode = discountCode;
    this.discountCodeCancel = discountCodeCancel;
    this.discountCodeLayout = discountCodeLayout;
    this.discountCodeLoading = discountCodeLoading;
    this.discountCodeReview = discountCodeReview;
    this.discountCodeText = discountCodeText;
    this.invoiceDiscount = invoiceDiscount;
    this.invoiceLayout = invoiceLayout;
    this.invoicePayable = invoicePayable;
    this.invoicePrice = invoicePrice;
    this.invoiceTax = invoiceTax;
    this.invoiceTitle = invoiceTitle;
    this.main = main;
    this.onlinePay = onlinePay;
    this.onlinePayLayout = onlinePayLayout;
    this.payFromCredit = payFromCredit;
    this.payFromCreditLayout = payFromCreditLayout;
    this.recycler = recycler;
    this.registerStep4DiscountCodeTextLy = registerStep4DiscountCodeTextLy;
    this.savePayInvoice = savePayInvoice;
  }

  /**
   * Returns the view given to bind, typed as NestedScrollView because bind casts it to that type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a tree with no parent, so the root's layout params come from its own XML alone, and the
   * caller must add the root to a hierarchy.
   */
  @NonNull
  public static FragmentShoppingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so inflate returns the layout's own root
   * rather than parent and bind receives that root. A non-null parent still supplies layout params
   * for the root.
   */
  @NonNull
  public static FragmentShoppingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopping_invoice, parent, false);
    // Attaching is done by hand after inflation. attachToParent true needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, not only one built by inflate. A
   * missing view fails with a NullPointerException carrying its full resource name, of the form
   * package:id/credit_error.
   */
  @NonNull
  public static FragmentShoppingInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Labeled block: any break skips the return and falls to the error path with id still holding
    // the ID that failed. Lookups after the first absent view never run, so only that first view
    // is reported.
    missingId: {
      id = R.id.credit_error;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      TextViewLm creditError = ViewBindings.findChildViewById(rootView, id);
      if (creditError == null) {
        break missingId;
      }

      id = R.id.discount_code;
      EditTextLM discountCode = ViewBindings.findChildViewById(rootView, id);
      if (discountCode == null) {
        break missingId;
      }

      id = R.id.discount_code_cancel;
      ButtonLm discountCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeCancel == null) {
        break missingId;
      }

      id = R.id.discount_code_layout;
      LinearLayout discountCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeLayout == null) {
        break missingId;
      }

      id = R.id.discount_code_loading;
      LottieAnimationView discountCodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeLoading == null) {
        break missingId;
      }

      id = R.id.discount_code_review;
      ButtonLm discountCodeReview = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeReview == null) {
        break missingId;
      }

      id = R.id.discount_code_text;
      TextViewIcon discountCodeText = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeText == null) {
        break missingId;
      }

      id = R.id.invoice_discount;
      TextViewLm invoiceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDiscount == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.invoice_payable;
      TextViewLm invoicePayable = ViewBindings.findChildViewById(rootView, id);
      if (invoicePayable == null) {
        break missingId;
      }

      id = R.id.invoice_price;
      TextViewLm invoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (invoicePrice == null) {
        break missingId;
      }

      id = R.id.invoice_tax;
      TextViewLm invoiceTax = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTax == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextViewIcon invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      // The root is taken as is instead of searched for. The cast throws ClassCastException if the
      // layout root is not a NestedScrollView, and that happens before any later lookup.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.online_pay;
      CheckBox onlinePay = ViewBindings.findChildViewById(rootView, id);
      if (onlinePay == null) {
        break missingId;
      }

      id = R.id.online_pay_layout;
      FrameLayout onlinePayLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayLayout == null) {
        break missingId;
      }

      id = R.id.pay_from_credit;
      CheckBox payFromCredit = ViewBindings.findChildViewById(rootView, id);
      if (payFromCredit == null) {
        break missingId;
      }

      id = R.id.pay_from_credit_layout;
      FrameLayout payFromCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (payFromCreditLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.register_step4_discount_code_text_ly;
      FrameLayout registerStep4DiscountCodeTextLy = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountCodeTextLy == null) {
        break missingId;
      }

      id = R.id.save_pay_invoice;
      ButtonLoadingCustom savePayInvoice = ViewBindings.findChildViewById(rootView, id);
      if (savePayInvoice == null) {
        break missingId;
      }

      // Reached only if all twenty lookups succeeded. rootView is cast again for the private root
      // field.
      return new FragmentShoppingInvoiceBinding((NestedScrollView) rootView, creditError,
          discountCode, discountCodeCancel, discountCodeLayout, discountCodeLoading,
          discountCodeReview, discountCodeText, invoiceDiscount, invoiceLayout, invoicePayable,
          invoicePrice, invoiceTax, invoiceTitle, main, onlinePay, onlinePayLayout, payFromCredit,
          payFromCreditLayout, recycler, registerStep4DiscountCodeTextLy, savePayInvoice);
    }
    // id still holds the ID that caused the break; getResourceName turns that number into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract of bind and of
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
