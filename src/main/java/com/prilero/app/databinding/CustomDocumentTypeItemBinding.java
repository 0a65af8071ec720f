/*
 * Binds the custom_document_type_item layout, whose root is a LinearLayout, to seven public view
 * fields: two LinearLayout containers, two ButtonLm views and three TextViewLm views. The inflate
 * overloads create the view tree and hand it to bind. bind looks up each field by resource ID and
 * builds the instance only when all seven are found. Code that attaches listeners or sets text
 * reads these fields directly after obtaining the binding.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomDocumentTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Ly5;

  @NonNull
  public final ButtonLm btnDelete;

  @NonNull
  public final ButtonLm btnEdite;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final TextViewLm receiveType;

  @NonNull
  public final TextViewLm title;

  @NonNull
  public final TextViewLm type;

  private CustomDocumentTypeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Ly5,
      @NonNull ButtonLm btnDelete, @NonNull ButtonLm btnEdite, @NonNull LinearLayout ly1,
      @NonNull TextViewLm receiveType, @NonNull TextViewLm title, @NonNull TextViewLm type) {
    this.rootView = rootView;
    this.Ly5 = Ly5;
    this.btnDelete = btnDelete;
    this.btnEdite = btnEdite;
    this.ly1 = ly1;
    this.receiveType = receiveType;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDocumentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDocumentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent, if given, only supply layout parameters. Attaching is left
    // to the addView call, which dereferences parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_document_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDocumentTypeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup first stores its ID in id, so a break out of the labeled block leaves id naming
    // the view that was absent. For example, if btn_edite is missing, Ly5 and btn_delete were
    // found, id holds R.id.btn_edite, and the message names that resource.
    missingId: {
      id = R.id.Ly5;
      LinearLayout Ly5 = ViewBindings.findChildViewById(rootView, id);
      if (Ly5 == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ButtonLm btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edite;
      ButtonLm btnEdite = ViewBindings.findChildViewById(rootView, id);
      if (btnEdite == null) {
        break missingId;
      }

      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.receive_type;
      TextViewLm receiveType = ViewBindings.findChildViewById(rootView, id);
      if (receiveType == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextViewLm type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new CustomDocumentTypeItemBinding((LinearLayout) rootView, Ly5, btnDelete, btnEdite,
          ly1, receiveType, title, type);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
