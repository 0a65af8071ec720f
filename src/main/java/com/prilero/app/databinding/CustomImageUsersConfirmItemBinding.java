/*
 * Binds the custom_image_users_confirm_item layout to typed fields: a LinearLayout root holding
 * two ButtonLoadingCustom buttons, their LinearLayout container, a ShapeableImageView and two
 * TextViewLm fields. Both inflate overloads inflate the layout and pass it to bind, which finds
 * the six children in a fixed order. An instance is built only after every lookup succeeds, so
 * each public field is non-null for the binding's lifetime; otherwise bind throws a
 * NullPointerException naming the first missing ID.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomImageUsersConfirmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonLoadingCustom btnConfirm;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ButtonLoadingCustom btnNotConfirm;

  @NonNull
  public final TextViewLm fatherName;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextViewLm name;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private CustomImageUsersConfirmItemBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonLoadingCustom btnConfirm, @NonNull LinearLayout btnLayout,
      @NonNull ButtonLoadingCustom btnNotConfirm, @NonNull TextViewLm fatherName,
      @NonNull ShapeableImageView image, @NonNull TextViewLm name) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLayout = btnLayout;
    this.btnNotConfirm = btnNotConfirm;
    this.fatherName = fatherName;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageUsersConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageUsersConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes layout params, and
    // addView attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_image_users_confirm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageUsersConfirmItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so breaking out leaves it at the view that was not
    // found; lookups search the descendants of rootView in field order.
    missingId: {
      id = R.id.btn_confirm;
      ButtonLoadingCustom btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_not_confirm;
      ButtonLoadingCustom btnNotConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnNotConfirm == null) {
        break missingId;
      }

      id = R.id.father_name;
      TextViewLm fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      // If btn_confirm through father_name are present but image is not, control breaks here with
      // id equal to R.id.image, and the message reports image.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewLm name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomImageUsersConfirmItemBinding((LinearLayout) rootView, btnConfirm, btnLayout,
          btnNotConfirm, fatherName, image, name);
    }
    // The resource name is the full package:type/entry form of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
