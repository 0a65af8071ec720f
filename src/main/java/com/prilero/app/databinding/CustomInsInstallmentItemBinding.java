/*
 * Binds the custom_ins_installment_item layout, a ConstraintLayout root with two ButtonLm buttons,
 * an ImageView and three TextViewLm fields, to typed public fields. The inflate overloads inflate
 * the layout and delegate to bind, which looks up the six children in order and fails with a
 * NullPointerException naming the first missing ID. rootLayout is the root itself, so the binding
 * exposes the same view both as rootLayout and through getRoot.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomInsInstallmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm credit;

  @NonNull
  public final TextViewLm date;

  @NonNull
  public final ImageView installmentListItemIcon;

  @NonNull
  public final ButtonLm pay;

  @NonNull
  public final TextViewLm price;

  /**
   * Same object as rootView; bind takes it by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextViewLm row;

  /**
   * Private so that only bind, after its null checks, constructs an instance.
   */
  private CustomInsInstallmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm credit, @NonNull TextViewLm date,
      @NonNull ImageView installmentListItemIcon, @NonNull ButtonLm pay, @NonNull TextViewLm price,
      @NonNull ConstraintLayout rootLayout, @NonNull TextViewLm row) {
    this.rootView = rootView;
    this.credit = credit;
    this.date = date;
    this.installmentListItemIcon = installmentListItemIcon;
    this.pay = pay;
    this.price = price;
    this.rootLayout = rootLayout;
    this.row = row;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInsInstallmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInsInstallmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_ins_installment_item, parent, false);
    // attachToRoot false means parent only supplies layout params; addView attaches when
    // requested, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInsInstallmentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break reports the view actually missing; lookups run
    // in field order.
    missingId: {
      id = R.id.credit;
      ButtonLm credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewLm date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.installment_list_item_icon;
      ImageView installmentListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (installmentListItemIcon == null) {
        break missingId;
      }

      id = R.id.pay;
      ButtonLm pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      TextViewLm price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is taken by cast instead of a search, because the lookup helper checks only
      // descendants. No id is assigned here, so a failure at row below still reports row, and a
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.row;
      TextViewLm row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      return new CustomInsInstallmentItemBinding((ConstraintLayout) rootView, credit, date,
          installmentListItemIcon, pay, price, rootLayout, row);
    }
    // For example, if credit through price are present but row is absent, id is R.id.row here and
    // the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
