/*
 * Binds the custom_incomplete_document_item layout, a LinearLayout root with five TextViewLm
 * fields and an inner LinearLayout, to typed public fields. inflate inflates the layout and calls
 * bind, and bind can also be called on a view already inflated from that layout. bind locates each
 * child in field order and throws a NullPointerException with the resource name of the first
 * missing one, so a returned binding always holds all six views.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomIncompleteDocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm fatherName;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final TextViewLm mobileNumber;

  @NonNull
  public final TextViewLm person;

  @NonNull
  public final TextViewLm titleDocument;

  @NonNull
  public final TextViewLm typePerson;

  /**
   * Private: instances come only from bind, once all six views are known to be non-null.
   */
  private CustomIncompleteDocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm fatherName, @NonNull LinearLayout ly1, @NonNull TextViewLm mobileNumber,
      @NonNull TextViewLm person, @NonNull TextViewLm titleDocument,
      @NonNull TextViewLm typePerson) {
    this.rootView = rootView;
    this.fatherName = fatherName;
    this.ly1 = ly1;
    this.mobileNumber = mobileNumber;
    this.person = person;
    this.titleDocument = titleDocument;
    this.typePerson = typePerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIncompleteDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIncompleteDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView attaches
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_incomplete_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIncompleteDocumentItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to that view's ID. For example, with father_name and
    // ly1 present but mobile_number missing, id is R.id.mobile_number at the break.
    missingId: {
      id = R.id.father_name;
      TextViewLm fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextViewLm mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.person;
      TextViewLm person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.title_document;
      TextViewLm titleDocument = ViewBindings.findChildViewById(rootView, id);
      if (titleDocument == null) {
        break missingId;
      }

      id = R.id.type_person;
      TextViewLm typePerson = ViewBindings.findChildViewById(rootView, id);
      if (typePerson == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the cast needs a LinearLayout root or it throws
      // ClassCastException.
      return new CustomIncompleteDocumentItemBinding((LinearLayout) rootView, fatherName, ly1,
          mobileNumber, person, titleDocument, typePerson);
    }
    // Turns the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
