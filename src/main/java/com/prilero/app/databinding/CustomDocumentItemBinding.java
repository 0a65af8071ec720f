/*
 * Wraps an inflated custom_document_item layout. It exposes the root ConstraintLayout and three
 * descendant views as final fields, so callers need no findViewById calls. Callers either use an
 * inflate overload, which delegates to bind, or pass an already inflated view straight to bind.
 * bind resolves each child by resource ID in a fixed order and either returns a fully populated
 * instance or throws, so a returned binding never holds a null field.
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
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomDocumentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm documentItemInsName;

  @NonNull
  public final LinearLayout documentItemLayout;

  @NonNull
  public final ExpandableRecycler listDocumentItem;

  private CustomDocumentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm documentItemInsName, @NonNull LinearLayout documentItemLayout,
      @NonNull ExpandableRecycler listDocumentItem) {
    this.rootView = rootView;
    this.documentItemInsName = documentItemInsName;
    this.documentItemLayout = documentItemLayout;
    this.listDocumentItem = listDocumentItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed to false, so parent only supplies layout parameters for
    // the root. The real attach is the explicit addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDocumentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.document_item_ins_name;
      TextViewLm documentItemInsName = ViewBindings.findChildViewById(rootView, id);
      if (documentItemInsName == null) {
        break missingId;
      }

      id = R.id.document_item_layout;
      LinearLayout documentItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentItemLayout == null) {
        break missingId;
      }

      id = R.id.list_document_item;
      ExpandableRecycler listDocumentItem = ViewBindings.findChildViewById(rootView, id);
      if (listDocumentItem == null) {
        break missingId;
      }

      return new CustomDocumentItemBinding((ConstraintLayout) rootView, documentItemInsName,
          documentItemLayout, listDocumentItem);
    }
    // Reached only through a break; getResourceName turns the integer ID of the failed lookup into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
