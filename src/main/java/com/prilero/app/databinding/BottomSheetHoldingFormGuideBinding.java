/*
 * Binds the two views of bottom_sheet_holding_form_guide, a LinearLayout and the ButtonLm
 * understood_btn, to the fields of a single object whose root is the layout's ConstraintLayout.
 * inflate creates the layout, optionally adds it to a parent, and then calls bind. bind finds both
 * ids under the root and throws a NullPointerException naming the first one that is absent.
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
import com.prilero.app.lib.customView.ButtonLm;

public final class BottomSheetHoldingFormGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bsAddDocumentLayout;

  @NonNull
  public final ButtonLm understoodBtn;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private BottomSheetHoldingFormGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bsAddDocumentLayout, @NonNull ButtonLm understoodBtn) {
    this.rootView = rootView;
    this.bsAddDocumentLayout = bsAddDocumentLayout;
    this.understoodBtn = understoodBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHoldingFormGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHoldingFormGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back; attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_holding_form_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHoldingFormGuideBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // bs_add_document_layout is checked first, so if both views are missing the message names it
      // rather than understood_btn.
      id = R.id.bs_add_document_layout;
      LinearLayout bsAddDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsAddDocumentLayout == null) {
        break missingId;
      }

      id = R.id.understood_btn;
      ButtonLm understoodBtn = ViewBindings.findChildViewById(rootView, id);
      if (understoodBtn == null) {
        break missingId;
      }

      return new BottomSheetHoldingFormGuideBinding((ConstraintLayout) rootView,
          bsAddDocumentLayout, understoodBtn);
    }
    // Reached only after a break; the message carries the package:id/name form of whichever id was
    // last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
