/*
 * Holds typed references to the nineteen child views of the fragment_pre_register_step_four layout
 * and its FrameLayout root, so callers use fields instead of id lookups. Both inflate overloads
 * inflate the layout, optionally add it to a parent and pass the root to bind, and bind also works
 * on a root inflated elsewhere. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only when every view is found does it
 * call the private constructor. The binding keeps no other state, and its field references never
 * change after construction.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentPreRegisterStepFourBinding implements ViewBinding {
  /**
   * The layout's root is held as a FrameLayout because bind casts the inflated root to that type.
   * A layout whose root is another class fails in bind with ClassCastException before this field
   * is ever set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and non-null, because bind builds the binding only after all
   * nineteen lookups return a view. Callers can use these fields without null checks for as long
   * as they keep the binding.
   */
  @NonNull
  public final TextViewLm preRegisterStep4BaseDiscount;

  @NonNull
  public final EditTextLM preRegisterStep4DiscountCode;

  @NonNull
  public final ButtonLm preRegisterStep4DiscountCodeCancel;

  @NonNull
  public final LinearLayout preRegisterStep4DiscountCodeLayout;

  @NonNull
  public final LottieAnimationView preRegisterStep4DiscountCodeLoading;

  @NonNull
  public final ButtonLm preRegisterStep4DiscountCodeReview;

  @NonNull
  public final TextViewIcon preRegisterStep4DiscountCodeText;

  @NonNull
  public final FrameLayout preRegisterStep4DiscountCodeTextLy;

  @NonNull
  public final TextViewLm preRegisterStep4DiscountCodeTitle;

  @NonNull
  public final ConstraintLayout preRegisterStep4DiscountDetailsLayout;

  @NonNull
  public final LinearLayout preRegisterStep4DiscountDetailsLayout1;

  @NonNull
  public final ImageView preRegisterStep4InvoiceImg;

  @NonNull
  public final ConstraintLayout preRegisterStep4InvoiceLayout;

  @NonNull
  public final TextViewLm preRegisterStep4InvoicePayablePrice;

  @NonNull
  public final TextViewLm preRegisterStep4InvoicePercentPayable;

  @NonNull
  public final TextViewIcon preRegisterStep4InvoiceTitle;

  @NonNull
  public final TextViewLm preRegisterStep4InvoiceTotalDiscount;

  @NonNull
  public final TextViewLm preRegisterStep4InvoiceTotalPriceLevels;

  @NonNull
  public final ButtonLm preRegisterStep4ShowDetails;

  /**
   * The constructor is private, so bind is the only way to create a binding. The arguments are
   * positional and several share a type: six TextViewLm, three ButtonLm, and two each of
   * FrameLayout, LinearLayout, ConstraintLayout and TextViewIcon. Swapping two same-typed
   * arguments in bind's call would still compile but wire views to the wrong fields.
   */
  private FragmentPreRegisterStepFourBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewLm preRegisterStep4BaseDiscount, @NonNull EditTextLM preRegisterStep4DiscountCode,
      @NonNull ButtonLm preRegisterStep4DiscountCodeCancel,
      @NonNull LinearLayout preRegisterStep4DiscountCodeLayout,
      @NonNull LottieAnimationView preRegisterStep4DiscountCodeLoading,
      @NonNull ButtonLm preRegisterStep4DiscountCodeReview,
      @NonNull TextViewIcon preRegisterStep4DiscountCodeText,
      @NonNull FrameLayout preRegisterStep4DiscountCodeTextLy,
      @NonNull TextViewLm preRegisterStep4DiscountCodeTitle,
      @NonNull ConstraintLayout preRegisterStep4DiscountDetailsLayout,
      @NonNull LinearLayout preRegisterStep4DiscountDetailsLayout1,
      @NonNull ImageView preRegisterStep4InvoiceImg,
      @NonNull ConstraintLayout preRegisterStep4InvoiceLayout,
      @NonNull TextViewLm preRegisterStep4InvoicePayablePrice,
      @NonNull TextViewLm preRegisterStep4InvoicePercentPayable,
      @NonNull TextViewIcon preRegisterStep4InvoiceTitle,
      @NonNull TextViewLm preRegisterStep4InvoiceTotalDiscount,
      @NonNull TextViewLm preRegisterStep4InvoiceTotalPriceLevels,
      @NonNull ButtonLm preRegisterStep4ShowDetails) {
    // These are plain assignments with no checks here, since bind has already rejected every null
    // before calling.
    this.rootView = rootView;
    this.preRegisterStep4BaseDiscount = preRegisterStep4BaseDiscount;
    this.preRegisterStep4DiscountCode = preRegisterStep4DiscountCode;
    this.preRegisterStep4DiscountCodeCancel = preRegisterStep4DiscountCodeCancel;
    this.preRegisterStep4DiscountCodeLayout = preRegisterStep4DiscountCodeLayout;
    this.preRegisterStep4DiscountCodeLoading = preRegisterStep4DiscountCodeLoading;
    this.preRegisterStep4DiscountCodeReview = preRegisterStep4DiscountCodeReview;
    this.preRegisterStep4DiscountCodeText = preRegisterStep4DiscountCodeText;
    this.preRegisterStep4DiscountCodeTextLy = preRegisterStep4DiscountCodeTextLy;
    this.preRegisterStep4DiscountCodeTitle = preRegisterStep4DiscountCodeTitle;
    this.preRegisterStep4DiscountDetailsLayout = preRegisterStep4DiscountDetailsLayout;
    this.preRegisterStep4DiscountDetailsLayout1 = preRegisterStep4DiscountDetailsLayout1;
    this.preRegisterStep4InvoiceImg = preRegisterStep4InvoiceImg;
    this.preRegisterStep4InvoiceLayout = preRegisterStep4InvoiceLayout;
    this.preRegisterStep4InvoicePayablePrice = preRegisterStep4InvoicePayablePrice;
    this.preRegisterStep4InvoicePercentPayable = preRegisterStep4InvoicePercentPayable;
    this.preRegisterStep4InvoiceTitle = preRegisterStep4InvoiceTitle;
    this.preRegisterStep4InvoiceTotalDiscount = preRegisterStep4InvoiceTotalDiscount;
    this.preRegisterStep4InvoiceTotalPriceLevels = preRegisterStep4InvoiceTotalPriceLevels;
    this.preRegisterStep4ShowDetails = preRegisterStep4ShowDetails;
  }

  /**
   * Returns the same root view that bind received, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add it to a container itself.
   */
  @NonNull
  public static FragmentPreRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // always false here because LayoutInflater.inflate with attach true returns the parent instead
    // of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_pre_register_step_four, parent, false);
    // Attaching is done by hand after inflating. Passing attachToParent as true with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is this layout's root, including one inflated elsewhere. Each child is
   * found by id under rootView, and the result either holds all nineteen views or is never
   * created.
   */
  @NonNull
  public static FragmentPreRegisterStepFourBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, when the lookup returns null, the value left in id
      // names the missing view. Lookups run in field order and stop at the first miss, so later
      // views are never checked.
      id = R.id.pre_register_step4_base_discount;
      // findChildViewById is generic, so its result is assigned straight to the declared type. A
      // view with this id but a different class would fail here with ClassCastException rather
      // than returning null.
      TextViewLm preRegisterStep4BaseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4BaseDiscount == null) {
        // Breaking out skips every remaining lookup and the constructor, landing on the error path
        // below with id still naming pre_register_step4_base_discount.
        break missingId;
      }

      id = R.id.pre_register_step4_discount_code;
      EditTextLM preRegisterStep4DiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4DiscountCode == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_discount_code_cancel;
      ButtonLm preRegisterStep4DiscountCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4DiscountCodeCancel == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_discount_code_layout;
      LinearLayout preRegisterStep4DiscountCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4DiscountCodeLayout == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_discount_code_loading;
      LottieAnimationView preRegisterStep4DiscountCodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4DiscountCodeLoading == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_discount_code_review;
      ButtonLm preRegisterStep4DiscountCodeReview = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4DiscountCodeReview == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_discount_code_text;
      TextViewIcon preRegisterStep4DiscountCodeText = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4DiscountCodeText == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_discount_code_text_ly;
      FrameLayout preRegisterStep4DiscountCodeTextLy = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4DiscountCodeTextLy == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_discount_code_title;
      TextViewLm preRegisterStep4DiscountCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4DiscountCodeTitle == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_discount_details_layout;
      ConstraintLayout preRegisterStep4DiscountDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4DiscountDetailsLayout == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_discount_details_layout1;
      LinearLayout preRegisterStep4DiscountDetailsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4DiscountDetailsLayout1 == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_invoice_img;
      ImageView preRegisterStep4InvoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4InvoiceImg == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_invoice_layout;
      ConstraintLayout preRegisterStep4InvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4InvoiceLayout == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_invoice_payable_price;
      TextViewLm preRegisterStep4InvoicePayablePrice = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4InvoicePayablePrice == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_invoice_percent_payable;
      TextViewLm preRegisterStep4InvoicePercentPayable = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4InvoicePercentPayable == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_invoice_title;
      TextViewIcon preRegisterStep4InvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4InvoiceTitle == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_invoice_total_discount;
      TextViewLm preRegisterStep4InvoiceTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4InvoiceTotalDiscount == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_invoice_total_price_levels;
      TextViewLm preRegisterStep4InvoiceTotalPriceLevels = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4InvoiceTotalPriceLevels == null) {
        break missingId;
      }

      id = R.id.pre_register_step4_show_details;
      ButtonLm preRegisterStep4ShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (preRegisterStep4ShowDetails == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast still throws
      // ClassCastException if rootView is not a FrameLayout, even though every child was found.
      return new FragmentPreRegisterStepFourBinding((FrameLayout) rootView,
          preRegisterStep4BaseDiscount, preRegisterStep4DiscountCode,
          preRegisterStep4DiscountCodeCancel, preRegisterStep4DiscountCodeLayout,
          preRegisterStep4DiscountCodeLoading, preRegisterStep4DiscountCodeReview,
          preRegisterStep4DiscountCodeText, preRegisterStep4DiscountCodeTextLy,
          preRegisterStep4DiscountCodeTitle, preRegisterStep4DiscountDetailsLayout,
          preRegisterStep4DiscountDetailsLayout1, preRegisterStep4InvoiceImg,
          preRegisterStep4InvoiceLayout, preRegisterStep4InvoicePayablePrice,
          preRegisterStep4InvoicePercentPayable, preRegisterStep4InvoiceTitle,
          preRegisterStep4InvoiceTotalDiscount, preRegisterStep4InvoiceTotalPriceLevels,
          preRegisterStep4ShowDetails);
    }
    // This line is reached only through a break, so id holds the first missing view.
    // getResourceName turns that id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only pre_register_step4_invoice_img is absent, the first eleven lookups pass
    // and the twelfth breaks. The message then reads "Missing required view with ID:
    // <package>:id/pre_register_step4_invoice_img".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
