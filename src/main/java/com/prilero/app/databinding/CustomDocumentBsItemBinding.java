/*
 * Inflates the custom_document_bs_item layout, or wraps a view already inflated from it, and holds
 * typed references to a Lottie animation view, a ButtonLm, a TextViewIcon and two TextViewLm views
 * under a FrameLayout root. Both inflate overloads end in bind, which checks all five ids before
 * the private constructor runs, so a returned binding has no null field.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomDocumentBsItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type and bind requires the root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView btnFileLoading;

  @NonNull
  public final ButtonLm btnSendingFile;

  @NonNull
  public final TextViewLm docSendItemRelated;

  @NonNull
  public final TextViewIcon docSendItemTxt;

  @NonNull
  public final TextViewLm docSendItemType;

  private CustomDocumentBsItemBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView btnFileLoading, @NonNull ButtonLm btnSendingFile,
      @NonNull TextViewLm docSendItemRelated, @NonNull TextViewIcon docSendItemTxt,
      @NonNull TextViewLm docSendItemType) {
    this.rootView = rootView;
    this.btnFileLoading = btnFileLoading;
    this.btnSendingFile = btnSendingFile;
    this.docSendItemRelated = docSendItemRelated;
    this.docSendItemTxt = docSendItemTxt;
    this.docSendItemType = docSendItemType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDocumentBsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDocumentBsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent without attaching lets the root's layout attributes become params
    // for parent, while the root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.custom_document_bs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDocumentBsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups follow the order btn_file_Loading, btn_sending_file, doc_send_item_related,
    // doc_send_item_txt, doc_send_item_type; if the first three resolve and doc_send_item_txt does
    // not, id is R.id.doc_send_item_txt when the block is left and that id is named in the
    // exception.
    missingId: {
      id = R.id.btn_file_Loading;
      LottieAnimationView btnFileLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnFileLoading == null) {
        break missingId;
      }

      id = R.id.btn_sending_file;
      ButtonLm btnSendingFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSendingFile == null) {
        break missingId;
      }

      id = R.id.doc_send_item_related;
      TextViewLm docSendItemRelated = ViewBindings.findChildViewById(rootView, id);
      if (docSendItemRelated == null) {
        break missingId;
      }

      id = R.id.doc_send_item_txt;
      TextViewIcon docSendItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (docSendItemTxt == null) {
        break missingId;
      }

      id = R.id.doc_send_item_type;
      TextViewLm docSendItemType = ViewBindings.findChildViewById(rootView, id);
      if (docSendItemType == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException at this cast, after
      // all five lookups have already succeeded.
      return new CustomDocumentBsItemBinding((FrameLayout) rootView, btnFileLoading, btnSendingFile,
          docSendItemRelated, docSendItemTxt, docSendItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
