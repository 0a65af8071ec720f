/*
 * Gathers the views of the fragment_register_step_four layout into one object whose final fields
 * give typed access to twenty-seven child views plus the root LinearLayout. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks each child up by id in a fixed order and calls the
 * private constructor only once all of them are found, so a returned binding never holds a null
 * view. If any lookup fails, no binding is made and a NullPointerException names the first id that
 * was absent.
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

public final class FragmentRegisterStepFourBinding implements ViewBinding {
  /**
   * The inflated layout's top view; it is private and reached only through getRoot, which returns
   * this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a bind lookup, so it
   * refers to the same view for the life of the binding; its declared type must match the view
   * class in the layout, because findChildViewById's generic result is cast at the assignment in
   * bind and a mismatch surfaces there as a ClassCastException.
   */
  @NonNull
  public final TextViewIcon registerStep4BalanceLayout;

  @NonNull
  public final TextViewLm registerStep4BaseDiscount;

  @NonNull
  public final EditTextLM registerStep4DiscountCode;

  @NonNull
  public final ButtonLm registerStep4DiscountCodeCancel;

  @NonNull
  public final LinearLayout registerStep4DiscountCodeLayout;

  /**
   * A Lottie animation view that is found and stored like any other child; nothing in this class
   * starts or stops its animation.
   */
  @NonNull
  public final LottieAnimationView registerStep4DiscountCodeLoading;

  @NonNull
  public final ButtonLm registerStep4DiscountCodeReview;

  @NonNull
  public final TextViewIcon registerStep4DiscountCodeText;

  @NonNull
  public final FrameLayout registerStep4DiscountCodeTextLy;

  @NonNull
  public final TextViewLm registerStep4DiscountCodeTitle;

  /**
   * Two distinct views with near-identical names: this ConstraintLayout has id
   * register_step4_discount_details_layout, while the LinearLayout below has
   * register_step4_discount_details_layout1, and the fields are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout registerStep4DiscountDetailsLayout;

  @NonNull
  public final LinearLayout registerStep4DiscountDetailsLayout1;

  @NonNull
  public final ImageView registerStep4InvoiceImg;

  @NonNull
  public final ConstraintLayout registerStep4InvoiceLayout;

  @NonNull
  public final TextViewLm registerStep4InvoicePayablePrice;

  @NonNull
  public final TextViewLm registerStep4InvoicePayableWithCreditor;

  @NonNull
  public final TextViewLm registerStep4InvoicePercentPayable;

  @NonNull
  public final TextViewIcon registerStep4InvoiceTitle;

  @NonNull
  public final TextViewLm registerStep4InvoiceTotalDiscount;

  @NonNull
  public final TextViewLm registerStep4InvoiceTotalPriceClasses;

  @NonNull
  public final TextViewLm registerStep4InvoiceTotalTax;

  @NonNull
  public final ConstraintLayout registerStep4NoteLayout;

  @NonNull
  public final TextViewLm registerStep4NoteText;

  @NonNull
  public final TextViewIcon registerStep4NoteTitle;

  @NonNull
  public final ButtonLm registerStep4ShowDetails;

  @NonNull
  public final TextViewLm registerStep4UsableInHolding;

  @NonNull
  public final TextViewLm registerStep4UsableInLevel;

  /**
   * Private, so bind is the only way to build an instance; the argument list at the end of bind
   * must follow this parameter order exactly, and because eleven parameters share the TextViewLm
   * type, swapping two of them would still compile and wire fields to the wrong views.
   */
  private FragmentRegisterStepFourBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewIcon registerStep4BalanceLayout,
      @NonNull TextViewLm registerStep4BaseDiscount, @NonNull EditTextLM registerStep4DiscountCode,
      @NonNull ButtonLm registerStep4DiscountCodeCancel,
      @NonNull LinearLayout registerStep4DiscountCodeLayout,
      @NonNull LottieAnimationView registerStep4DiscountCodeLoading,
      @NonNull ButtonLm registerStep4DiscountCodeReview,
      @NonNull TextViewIcon registerStep4DiscountCodeText,
      @NonNull FrameLayout registerStep4DiscountCodeTextLy,
      @NonNull TextViewLm registerStep4DiscountCodeTitle,
      @NonNull ConstraintLayout registerStep4DiscountDetailsLayout,
      @NonNull LinearLayout registerStep4DiscountDetailsLayout1,
      @NonNull ImageView registerStep4InvoiceImg,
      @NonNull ConstraintLayout registerStep4InvoiceLayout,
      @NonNull TextViewLm registerStep4InvoicePayablePrice,
      @NonNull TextViewLm registerStep4InvoicePayableWithCreditor,
      @NonNull TextViewLm registerStep4InvoicePercentPayable,
      @NonNull TextViewIcon registerStep4InvoiceTitle,
      @NonNull TextViewLm registerStep4InvoiceTotalDiscount,
      @NonNull TextViewLm registerStep4InvoiceTotalPriceClasses,
      @NonNull TextViewLm registerStep4InvoiceTotalTax,
      @NonNull ConstraintLayout registerStep4NoteLayout,
      @NonNull TextViewLm registerStep4NoteText, @NonNull TextViewIcon registerStep4NoteTitle,
      @NonNull ButtonLm registerStep4ShowDetails,
      @NonNull TextViewLm registerStep4UsableInHolding,
      @NonNull TextViewLm registerStep4UsableInLevel) {
    this.rootView = rootView;
    this.registerStep4BalanceLayout = registerStep4BalanceLayout;
    this.registerStep4BaseDiscount = registerStep4BaseDiscount;
    this.registerStep4DiscountCode = registerStep4DiscountCode;
    this.registerStep4DiscountCodeCancel = registerStep4DiscountCodeCancel;
    this.registerStep4DiscountCodeLayout = registerStep4DiscountCodeLayout;
    this.registerStep4DiscountCodeLoading = registerStep4DiscountCodeLoading;
    this.registerStep4DiscountCodeReview = registerStep4DiscountCodeReview;
    this.registerStep4DiscountCodeText = registerStep4DiscountCodeText;
    this.registerStep4DiscountCodeTextLy = registerStep4DiscountCodeTextLy;
    this.registerStep4DiscountCodeTitle = registerStep4DiscountCodeTitle;
    this.registerStep4DiscountDetailsLayout = registerStep4DiscountDetailsLayout;
    this.registerStep4DiscountDetailsLayout1 = registerStep4DiscountDetailsLayout1;
    this.registerStep4InvoiceImg = registerStep4InvoiceImg;
    this.registerStep4InvoiceLayout = registerStep4InvoiceLayout;
    this.registerStep4InvoicePayablePrice = registerStep4InvoicePayablePrice;
    this.registerStep4InvoicePayableWithCreditor = registerStep4InvoicePayableWithCreditor;
    this.registerStep4InvoicePercentPayable = registerStep4InvoicePercentPayable;
    this.registerStep4InvoiceTitle = registerStep4InvoiceTitle;
    this.registerStep4InvoiceTotalDiscount = registerStep4InvoiceTotalDiscount;
    this.registerStep4InvoiceTotalPriceClasses = registerStep4InvoiceTotalPriceClasses;
    this.registerStep4InvoiceTotalTax = registerStep4InvoiceTotalTax;
    this.registerStep4NoteLayout = registerStep4NoteLayout;
    this.registerStep4NoteText = registerStep4NoteText;
    this.registerStep4NoteTitle = registerStep4NoteTitle;
    this.registerStep4ShowDetails = registerStep4ShowDetails;
    this.registerStep4UsableInHolding = registerStep4UsableInHolding;
    this.registerStep4UsableInLevel = registerStep4UsableInLevel;
  }

  /**
   * Implements ViewBinding with the return type narrowed to LinearLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and the view is
   * attached nowhere; adding it to a hierarchy is left to the caller.
   */
  @NonNull
  public static FragmentRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true: the parent is used
    // only so the root's layout params suit that container, and attaching is done by hand next so
    // that root, not the parent the inflater would otherwise return, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_register_step_four, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent at this point, so if bind throws, the half-set-up view
    // stays attached.
    return bind(root);
  }

  /**
   * Works on any view that already holds the expected children, such as one inflated elsewhere;
   * rootView itself must be a LinearLayout, or the cast before the constructor throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static FragmentRegisterStepFourBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findChildViewById searches only among rootView's descendants, never rootView itself. The
      // order of these blocks decides which id is reported when several views are missing; if both
      // register_step4_balance_layout and register_step4_note_text are absent, the message names
      // register_step4_balance_layout.
      id = R.id.register_step4_balance_layout;
      TextViewIcon registerStep4BalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4BalanceLayout == null) {
        break missingId;
      }

      id = R.id.register_step4_base_discount;
      TextViewLm registerStep4BaseDiscount = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4BaseDiscount == null) {
        break missingId;
      }

      id = R.id.register_step4_discount_code;
      EditTextLM registerStep4DiscountCode = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountCode == null) {
        break missingId;
      }

      id = R.id.register_step4_discount_code_cancel;
      ButtonLm registerStep4DiscountCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountCodeCancel == null) {
        break missingId;
      }

      id = R.id.register_step4_discount_code_layout;
      LinearLayout registerStep4DiscountCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountCodeLayout == null) {
        break missingId;
      }

      // The loading animation is required like every other child; a layout that omits it fails the
      // whole bind instead of leaving this field null.
      id = R.id.register_step4_discount_code_loading;
      LottieAnimationView registerStep4DiscountCodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountCodeLoading == null) {
        break missingId;
      }

      id = R.id.register_step4_discount_code_review;
      ButtonLm registerStep4DiscountCodeReview = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountCodeReview == null) {
        break missingId;
      }

      id = R.id.register_step4_discount_code_text;
      TextViewIcon registerStep4DiscountCodeText = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountCodeText == null) {
        break missingId;
      }

      id = R.id.register_step4_discount_code_text_ly;
      FrameLayout registerStep4DiscountCodeTextLy = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountCodeTextLy == null) {
        break missingId;
      }

      id = R.id.register_step4_discount_code_title;
      TextViewLm registerStep4DiscountCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountCodeTitle == null) {
        break missingId;
      }

      id = R.id.register_step4_discount_details_layout;
      ConstraintLayout registerStep4DiscountDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountDetailsLayout == null) {
        break missingId;
      }

      // Looked up on its own, apart from register_step4_discount_details_layout above; both ids
      // must be present for bind to succeed.
      id = R.id.register_step4_discount_details_layout1;
      LinearLayout registerStep4DiscountDetailsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4DiscountDetailsLayout1 == null) {
        break missingId;
      }

      id = R.id.register_step4_invoice_img;
      ImageView registerStep4InvoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4InvoiceImg == null) {
        break missingId;
      }

      id = R.id.register_step4_invoice_layout;
      ConstraintLayout registerStep4InvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4InvoiceLayout == null) {
        break missingId;
      }

      id = R.id.register_step4_invoice_payable_price;
      TextViewLm registerStep4InvoicePayablePrice = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4InvoicePayablePrice == null) {
        break missingId;
      }

      id = R.id.register_step4_invoice_payable_with_creditor;
      TextViewLm registerStep4InvoicePayableWithCreditor = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4InvoicePayableWithCreditor == null) {
        break missingId;
      }

      id = R.id.register_step4_invoice_percent_payable;
      TextViewLm registerStep4InvoicePercentPayable = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4InvoicePercentPayable == null) {
        break missingId;
      }

      id = R.id.register_step4_invoice_title;
      TextViewIcon registerStep4InvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4InvoiceTitle == null) {
        break missingId;
      }

      id = R.id.register_step4_invoice_total_discount;
      TextViewLm registerStep4InvoiceTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4InvoiceTotalDiscount == null) {
        break missingId;
      }

      id = R.id.register_step4_invoice_total_price_classes;
      TextViewLm registerStep4InvoiceTotalPriceClasses = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4InvoiceTotalPriceClasses == null) {
        break missingId;
      }

      id = R.id.register_step4_invoice_total_tax;
      TextViewLm registerStep4InvoiceTotalTax = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4InvoiceTotalTax == null) {
        break missingId;
      }

      id = R.id.register_step4_note_layout;
      ConstraintLayout registerStep4NoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4NoteLayout == null) {
        break missingId;
      }

      id = R.id.register_step4_note_text;
      TextViewLm registerStep4NoteText = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4NoteText == null) {
        break missingId;
      }

      id = R.id.register_step4_note_title;
      TextViewIcon registerStep4NoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4NoteTitle == null) {
        break missingId;
      }

      id = R.id.register_step4_show_details;
      ButtonLm registerStep4ShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4ShowDetails == null) {
        break missingId;
      }

      id = R.id.register_step4_usable_in_holding;
      TextViewLm registerStep4UsableInHolding = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4UsableInHolding == null) {
        break missingId;
      }

      // Last lookup; when it passes, control reaches the constructor call below and returns, so
      // the code after the labelled block runs only after a break.
      id = R.id.register_step4_usable_in_level;
      TextViewLm registerStep4UsableInLevel = ViewBindings.findChildViewById(rootView, id);
      if (registerStep4UsableInLevel == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the arguments follow the
      // constructor's parameter order one for one.
      return new FragmentRegisterStepFourBinding((LinearLayout) rootView,
          registerStep4BalanceLayout, registerStep4BaseDiscount, registerStep4DiscountCode,
          registerStep4DiscountCodeCancel, registerStep4DiscountCodeLayout,
          registerStep4DiscountCodeLoading, registerStep4DiscountCodeReview,
          registerStep4DiscountCodeText, registerStep4DiscountCodeTextLy,
          registerStep4DiscountCodeTitle, registerStep4DiscountDetailsLayout,
          registerStep4DiscountDetailsLayout1, registerStep4InvoiceImg, registerStep4InvoiceLayout,
          registerStep4InvoicePayablePrice, registerStep4InvoicePayableWithCreditor,
          registerStep4InvoicePercentPayable, registerStep4InvoiceTitle,
          registerStep4InvoiceTotalDiscount, registerStep4InvoiceTotalPriceClasses,
          registerStep4InvoiceTotalTax, registerStep4NoteLayout, registerStep4NoteText,
          registerStep4NoteTitle, registerStep4ShowDetails, registerStep4UsableInHolding,
          registerStep4UsableInLevel);
    }
    // Turns the numeric id into its full resource name for the message, giving something like
    // "Missing required view with ID: com.prilero.app:id/register_step4_note_text". getResourceName
    // throws Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means no caller can get a partly filled
    // binding; the same exception also escapes both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
