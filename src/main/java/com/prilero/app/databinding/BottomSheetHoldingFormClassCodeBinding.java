/*
 * Gives typed access to the ten views of bottom_sheet_holding_form_class_code. These are two
 * CheckBox views, a SearchViewCustom, a RecyclerView, a ButtonLm, a TextViewIcon, two
 * LinearLayouts and two TextViewLm views. inflate creates the layout and hands its root to bind,
 * and bind can also take a root inflated elsewhere. bind looks up each id among the root's
 * descendants in a fixed order, recording the id before each lookup. On the first null it leaves
 * the labeled block to throw a NullPointerException with that id's resource name. Only when all
 * ten are found does it cast the root to ConstraintLayout and build the binding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetHoldingFormClassCodeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bank_question and pdf_question are bound as CheckBox; the local assignment in bind casts them,
   * so a different widget class under either id throws ClassCastException.
   */
  @NonNull
  public final CheckBox bankQuestion;

  @NonNull
  public final LinearLayout bsAddDocumentLayout;

  @NonNull
  public final TextViewIcon bsTitle;

  @NonNull
  public final ButtonLm btnConfirm;

  @NonNull
  public final LinearLayout choseTypeExamParent;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final CheckBox pdfQuestion;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextViewLm showPdf;

  @NonNull
  public final TextViewLm showQuestionBanck;

  /**
   * Private, so instances come only from bind, after all ten views were found non-null.
   */
  private BottomSheetHoldingFormClassCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox bankQuestion, @NonNull LinearLayout bsAddDocumentLayout,
      @NonNull TextViewIcon bsTitle, @NonNull ButtonLm btnConfirm,
      @NonNull LinearLayout choseTypeExamParent, @NonNull SearchViewCustom customSearchView,
      @NonNull CheckBox pdfQuestion, @NonNull RecyclerView recycler, @NonNull TextViewLm showPdf,
      @NonNull TextViewLm showQuestionBanck) {
    this.rootView = rootView;
    this.bankQuestion = bankQuestion;
    this.bsAddDocumentLayout = bsAddDocumentLayout;
    this.bsTitle = bsTitle;
    this.btnConfirm = btnConfirm;
    this.choseTypeExamParent = choseTypeExamParent;
    this.customSearchView = customSearchView;
    this.pdfQuestion = pdfQuestion;
    this.recycler = recycler;
    this.showPdf = showPdf;
    this.showQuestionBanck = showQuestionBanck;
  }

  /**
   * Returns the ConstraintLayout type directly, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static BottomSheetHoldingFormClassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHoldingFormClassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_holding_form_class_code, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHoldingFormClassCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If bank_question is found but bs_add_document_layout is not, id already holds
      // R.id.bs_add_document_layout when the break runs, and that is the id reported.
      id = R.id.bank_question;
      CheckBox bankQuestion = ViewBindings.findChildViewById(rootView, id);
      if (bankQuestion == null) {
        break missingId;
      }

      id = R.id.bs_add_document_layout;
      LinearLayout bsAddDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsAddDocumentLayout == null) {
        break missingId;
      }

      id = R.id.bs_title;
      TextViewIcon bsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsTitle == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ButtonLm btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.chose_type_exam_parent;
      LinearLayout choseTypeExamParent = ViewBindings.findChildViewById(rootView, id);
      if (choseTypeExamParent == null) {
        break missingId;
      }

      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.pdf_question;
      CheckBox pdfQuestion = ViewBindings.findChildViewById(rootView, id);
      if (pdfQuestion == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.show_pdf;
      TextViewLm showPdf = ViewBindings.findChildViewById(rootView, id);
      if (showPdf == null) {
        break missingId;
      }

      // show_question_banck is the last check, so if several views are missing only the earliest
      // one in this order appears in the message.
      id = R.id.show_question_banck;
      TextViewLm showQuestionBanck = ViewBindings.findChildViewById(rootView, id);
      if (showQuestionBanck == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BottomSheetHoldingFormClassCodeBinding((ConstraintLayout) rootView, bankQuestion,
          bsAddDocumentLayout, bsTitle, btnConfirm, choseTypeExamParent, customSearchView,
          pdfQuestion, recycler, showPdf, showQuestionBanck);
    }
    // getResourceName yields the package:type/entry form of the id, e.g. package:id/recycler when
    // the recycler lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
