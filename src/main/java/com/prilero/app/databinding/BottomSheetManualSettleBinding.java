/*
 * Binds the bottom_sheet_manual_settle layout, exposing twenty-seven child views plus the
 * ConstraintLayout root as final fields. inflate creates the tree and calls bind, which finds each
 * child by id in a fixed order. bind builds the binding only after every lookup succeeds; the
 * first id it cannot find ends the search and is reported by its resource name in a
 * NullPointerException. The fields include TextViewLm, EditTextLM, Spinner and ButtonLm views,
 * plus a NestedScrollView, an ImageView and a TextViewIcon.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * No instance can exist with a missing view, because the private constructor is reached only after
 * bind's checks.
 */
public final class BottomSheetManualSettleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm bankName;

  @NonNull
  public final TextViewLm date;

  @NonNull
  public final TextViewLm description;

  @NonNull
  public final ButtonLm disapproval;

  /**
   * This is the only field typed as a plain ImageView; the other views, apart from the scroll
   * view, spinners and termLayout, use the app's own customView classes.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewLm mobileNumber;

  @NonNull
  public final TextViewLm namePay;

  @NonNull
  public final TextViewLm paidPrice;

  @NonNull
  public final Spinner putBankSpinner;

  @NonNull
  public final TextViewLm putDate;

  /**
   * putPaidPrice and putTrackingNumber are the only fields of type EditTextLM; the other
   * put-prefixed fields are Spinner or TextViewLm views.
   */
  @NonNull
  public final EditTextLM putPaidPrice;

  @NonNull
  public final Spinner putTermsSpinner;

  @NonNull
  public final TextViewLm putTime;

  @NonNull
  public final EditTextLM putTrackingNumber;

  @NonNull
  public final TextViewLm registeredUser;

  @NonNull
  public final ButtonLm registrationConfirmation;

  @NonNull
  public final TextViewLm rejectionReason;

  @NonNull
  public final ButtonLm saveChange;

  /**
   * Held as a NestedScrollView, so callers can scroll it directly without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextViewLm settleType;

  @NonNull
  public final Spinner settleTypeSpinner;

  @NonNull
  public final LinearLayout termLayout;

  @NonNull
  public final TextViewLm terms;

  @NonNull
  public final TextViewLm time;

  /**
   * The only field of type TextViewIcon; every other text field is TextViewLm.
   */
  @NonNull
  public final TextViewIcon titleText;

  @NonNull
  public final TextViewLm trackingNumber;

  @NonNull
  public final TextViewLm typePaidPrice;

  /**
   * The argument order must match the call in bind: many neighbouring parameters share the
   * TextViewLm type, so swapping two of them would still compile but would attach a field to the
   * wrong view.
   */
  private BottomSheetManualSettleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm bankName, @NonNull TextViewLm date, @NonNull TextViewLm description,
      @NonNull ButtonLm disapproval, @NonNull ImageView image, @NonNull TextViewLm mobileNumber,
      @NonNull TextViewLm namePay, @NonNull TextViewLm paidPrice, @NonNull Spinner putBankSpinner,
      @NonNull TextViewLm putDate, @NonNull EditTextLM putPaidPrice,
      @NonNull Spinner putTermsSpinner, @NonNull TextViewLm putTime,
      @NonNull EditTextLM putTrackingNumber, @NonNull TextViewLm registeredUser,
      @NonNull ButtonLm registrationConfirmation, @NonNull TextViewLm rejectionReason,
      @NonNull ButtonLm saveChange, @NonNull NestedScrollView scrollView,
      @NonNull TextViewLm settleType, @NonNull Spinner settleTypeSpinner,
      @NonNull LinearLayout termLayout, @NonNull TextViewLm terms, @NonNull TextViewLm time,
      @NonNull TextViewIcon titleText, @NonNull TextViewLm trackingNumber,
      @NonNull TextViewLm typePaidPrice) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.date = date;
    this.description = description;
    this.disapproval = disapproval;
    this.image = image;
    this.mobileNumber = mobileNumber;
    this.namePay = namePay;
    this.paidPrice = paidPrice;
    this.putBankSpinner = putBankSpinner;
    this.putDate = putDate;
    this.putPaidPrice = putPaidPrice;
    this.putTermsSpinner = putTermsSpinner;
    this.putTime = putTime;
    this.putTrackingNumber = putTrackingNumber;
    this.registeredUser = registeredUser;
    this.registrationConfirmation = registrationConfirmation;
    this.rejectionReason = rejectionReason;
    this.saveChange = saveChange;
    this.scrollView = scrollView;
    this.settleType = settleType;
    this.settleTypeSpinner = settleTypeSpinner;
    this.termLayout = termLayout;
    this.terms = terms;
    this.time = time;
    this.titleText = titleText;
    this.trackingNumber = trackingNumber;
    this.typePaidPrice = typePaidPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its rootView argument.
    return rootView;
  }

  @NonNull
  public static BottomSheetManualSettleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetManualSettleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the parent shape the root's layout params, while
    // attaching stays under the flag below; the flag needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_manual_settle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetManualSettleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message below.
    int id;
    // Twenty-seven lookups run in this order; each assigns id before it searches, so at a break id
    // always names the view that failed.
    missingId: {
      // The ids in this layout are written in camelCase and match the field names exactly, unlike
      // the snake_case ids in the sibling bindings.
      id = R.id.bankName;
      TextViewLm bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewLm date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewLm description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.disapproval;
      ButtonLm disapproval = ViewBindings.findChildViewById(rootView, id);
      if (disapproval == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      TextViewLm mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.namePay;
      TextViewLm namePay = ViewBindings.findChildViewById(rootView, id);
      if (namePay == null) {
        break missingId;
      }

      id = R.id.paidPrice;
      TextViewLm paidPrice = ViewBindings.findChildViewById(rootView, id);
      if (paidPrice == null) {
        break missingId;
      }

      id = R.id.putBankSpinner;
      Spinner putBankSpinner = ViewBindings.findChildViewById(rootView, id);
      if (putBankSpinner == null) {
        break missingId;
      }

      id = R.id.putDate;
      TextViewLm putDate = ViewBindings.findChildViewById(rootView, id);
      if (putDate == null) {
        break missingId;
      }

      id = R.id.putPaidPrice;
      EditTextLM putPaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (putPaidPrice == null) {
        break missingId;
      }

      id = R.id.putTermsSpinner;
      Spinner putTermsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (putTermsSpinner == null) {
        break missingId;
      }

      id = R.id.putTime;
      TextViewLm putTime = ViewBindings.findChildViewById(rootView, id);
      if (putTime == null) {
        break missingId;
      }

      id = R.id.putTrackingNumber;
      EditTextLM putTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (putTrackingNumber == null) {
        break missingId;
      }

      id = R.id.registeredUser;
      TextViewLm registeredUser = ViewBindings.findChildViewById(rootView, id);
      if (registeredUser == null) {
        break missingId;
      }

      id = R.id.registrationConfirmation;
      ButtonLm registrationConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmation == null) {
        break missingId;
      }

      id = R.id.rejectionReason;
      TextViewLm rejectionReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectionReason == null) {
        break missingId;
      }

      id = R.id.saveChange;
      ButtonLm saveChange = ViewBindings.findChildViewById(rootView, id);
      if (saveChange == null) {
        break missingId;
      }

      // The scroll view is checked like any other child; the lookup searches the whole tree below
      // rootView, so views nested inside the scroll view are still found.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settleType;
      TextViewLm settleType = ViewBindings.findChildViewById(rootView, id);
      if (settleType == null) {
        break missingId;
      }

      id = R.id.settleTypeSpinner;
      Spinner settleTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (settleTypeSpinner == null) {
        break missingId;
      }

      id = R.id.termLayout;
      LinearLayout termLayout = ViewBindings.findChildViewById(rootView, id);
      if (termLayout == null) {
        break missingId;
      }

      id = R.id.terms;
      TextViewLm terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.time;
      TextViewLm time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextViewIcon titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trackingNumber;
      TextViewLm trackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumber == null) {
        break missingId;
      }

      id = R.id.typePaidPrice;
      TextViewLm typePaidPrice = ViewBindings.findChildViewById(rootView, id);
      if (typePaidPrice == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; the cast on rootView still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomSheetManualSettleBinding((ConstraintLayout) rootView, bankName, date,
          description, disapproval, image, mobileNumber, namePay, paidPrice, putBankSpinner,
          putDate, putPaidPrice, putTermsSpinner, putTime, putTrackingNumber, registeredUser,
          registrationConfirmation, rejectionReason, saveChange, scrollView, settleType,
          settleTypeSpinner, termLayout, terms, time, titleText, trackingNumber, typePaidPrice);
    }
    // Example: if every view up to settleTypeSpinner exists but termLayout does not, id holds
    // R.id.termLayout, and the message ends with its "package:id/termLayout" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
