/*
 * Gives typed, final access to the required views of the fragment_document_sent layout, whose root
 * is a ConstraintLayout. The inflate overloads build the tree and pass its root to bind, which
 * callers may also use directly on an existing tree. bind checks each child id in a fixed order,
 * ending with the toolbar, and constructs the object only when all are found. The first missing
 * one ends the method with an exception that names it.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class FragmentDocumentSentBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm btnDescription;

  @NonNull
  public final LinearLayout documentSentLy;

  @NonNull
  public final LinearLayout filterDocumentLy;

  @NonNull
  public final ButtonLm filterItemButton;

  @NonNull
  public final LinearLayout filterItemDateLayout;

  @NonNull
  public final TextViewLm filterItemEndDate;

  @NonNull
  public final TextViewLm filterItemStartDate;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final Spinner spinner;

  /**
   * Nested binding rather than a view, so the toolbar's inner views are reached through its
   * fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Only bind calls this, after all lookups have returned non-null values.
   */
  private FragmentDocumentSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm btnDescription, @NonNull LinearLayout documentSentLy,
      @NonNull LinearLayout filterDocumentLy, @NonNull ButtonLm filterItemButton,
      @NonNull LinearLayout filterItemDateLayout, @NonNull TextViewLm filterItemEndDate,
      @NonNull TextViewLm filterItemStartDate, @NonNull NestedScrollView nestedScroll,
      @NonNull ExpandableRecycler recycler, @NonNull Spinner spinner,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnDescription = btnDescription;
    this.documentSentLy = documentSentLy;
    this.filterDocumentLy = filterDocumentLy;
    this.filterItemButton = filterItemButton;
    this.filterItemDateLayout = filterItemDateLayout;
    this.filterItemEndDate = filterItemEndDate;
    this.filterItemStartDate = filterItemStartDate;
    this.nestedScroll = nestedScroll;
    this.recycler = recycler;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only. Passing false keeps the return value the new root, which
    // bind needs, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_document_sent, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentSentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_description;
      // Each lookup searches rootView's descendants, excluding rootView itself; the first null
      // breaks out and leaves id set to the failed one.
      ButtonLm btnDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnDescription == null) {
        break missingId;
      }

      id = R.id.document_sent_ly;
      LinearLayout documentSentLy = ViewBindings.findChildViewById(rootView, id);
      if (documentSentLy == null) {
        break missingId;
      }

      id = R.id.filter_document_ly;
      LinearLayout filterDocumentLy = ViewBindings.findChildViewById(rootView, id);
      if (filterDocumentLy == null) {
        break missingId;
      }

      id = R.id.filter_item_button;
      ButtonLm filterItemButton = ViewBindings.findChildViewById(rootView, id);
      if (filterItemButton == null) {
        break missingId;
      }

      id = R.id.filter_item_date_layout;
      LinearLayout filterItemDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterItemDateLayout == null) {
        break missingId;
      }

      id = R.id.filter_item_end_date;
      TextViewLm filterItemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (filterItemEndDate == null) {
        break missingId;
      }

      id = R.id.filter_item_start_date;
      TextViewLm filterItemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (filterItemStartDate == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the toolbar's null check, as the last lookup, so bind on the nested class
      // receives a non-null view.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Requires a ConstraintLayout root; any other root type fails this cast with
      // ClassCastException.
      return new FragmentDocumentSentBinding((ConstraintLayout) rootView, btnDescription,
          documentSentLy, filterDocumentLy, filterItemButton, filterItemDateLayout,
          filterItemEndDate, filterItemStartDate, nestedScroll, recycler, spinner, binding_toolbar);
    }
    // For example, if filter_item_end_date is missing, the five earlier lookups succeed and the
    // break leaves id at R.id.filter_item_end_date. getResourceName then turns it into the full
    // resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
