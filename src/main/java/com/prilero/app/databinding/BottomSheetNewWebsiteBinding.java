/*
 * Wraps the bottom_sheet_new_website layout in a holder of nine typed child views. inflate creates
 * the tree and passes its root to bind. bind resolves the children in a fixed sequence and aborts
 * with a NullPointerException at the first missing ID. Only after every lookup succeeds is the
 * root cast and stored.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetNewWebsiteBinding implements ViewBinding {
  /**
   * The view given to bind. This class has no separate field for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm activationPriceText;

  @NonNull
  public final ButtonLm addToInvoice;

  @NonNull
  public final ButtonLm back;

  @NonNull
  public final EditTextLM domainAddressText;

  @NonNull
  public final TextViewLm domainWarningText;

  @NonNull
  public final CheckBox haveCheck;

  @NonNull
  public final CheckBox haveNotCheck;

  @NonNull
  public final TextViewLm note1;

  @NonNull
  public final TextViewLm note2;

  /**
   * Private. bind is the only caller and passes only non-null views.
   */
  private BottomSheetNewWebsiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm activationPriceText, @NonNull ButtonLm addToInvoice,
      @NonNull ButtonLm back, @NonNull EditTextLM domainAddressText,
      @NonNull TextViewLm domainWarningText, @NonNull CheckBox haveCheck,
      @NonNull CheckBox haveNotCheck, @NonNull TextViewLm note1, @NonNull TextViewLm note2) {
    this.rootView = rootView;
    this.activationPriceText = activationPriceText;
    this.addToInvoice = addToInvoice;
    this.back = back;
    this.domainAddressText = domainAddressText;
    this.domainWarningText = domainWarningText;
    this.haveCheck = haveCheck;
    this.haveNotCheck = haveNotCheck;
    this.note1 = note1;
    this.note2 = note2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so root-level layout parameters from the layout file are not applied.
   */
  @NonNull
  public static BottomSheetNewWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNewWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout parameters here. Attachment, if requested, is done
    // by the next step, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_new_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNewWebsiteBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the throw can name it after a break.
    int id;
    // The first null result exits this block. The remaining lookups and the constructor call are
    // skipped.
    missingId: {
      id = R.id.activation_price_text;
      TextViewLm activationPriceText = ViewBindings.findChildViewById(rootView, id);
      if (activationPriceText == null) {
        break missingId;
      }

      id = R.id.add_to_invoice;
      ButtonLm addToInvoice = ViewBindings.findChildViewById(rootView, id);
      if (addToInvoice == null) {
        break missingId;
      }

      id = R.id.back;
      ButtonLm back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.domain_address_text;
      EditTextLM domainAddressText = ViewBindings.findChildViewById(rootView, id);
      if (domainAddressText == null) {
        break missingId;
      }

      id = R.id.domain_warning_text;
      TextViewLm domainWarningText = ViewBindings.findChildViewById(rootView, id);
      if (domainWarningText == null) {
        break missingId;
      }

      // haveCheck and haveNotCheck are looked up independently. Nothing in this class links their
      // checked states.
      id = R.id.have_check;
      CheckBox haveCheck = ViewBindings.findChildViewById(rootView, id);
      if (haveCheck == null) {
        break missingId;
      }

      id = R.id.have_not_check;
      CheckBox haveNotCheck = ViewBindings.findChildViewById(rootView, id);
      if (haveNotCheck == null) {
        break missingId;
      }

      id = R.id.note_1;
      TextViewLm note1 = ViewBindings.findChildViewById(rootView, id);
      if (note1 == null) {
        break missingId;
      }

      id = R.id.note_2;
      TextViewLm note2 = ViewBindings.findChildViewById(rootView, id);
      if (note2 == null) {
        break missingId;
      }

      // The root is cast only at this point, after all nine lookups. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new BottomSheetNewWebsiteBinding((ConstraintLayout) rootView, activationPriceText,
          addToInvoice, back, domainAddressText, domainWarningText, haveCheck, haveNotCheck, note1,
          note2);
    }
    // Resolves the failing ID to its resource name, so a missing note_2, for example, is reported
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
