/*
 * Binds the custom_shopping_invoice_item layout to fourteen typed fields. These are text views for
 * title, descriptions, host description, price, discount and its description, tax and payable
 * amount, an icon text view named remove, and five linear layouts that group them. inflate creates
 * the tree and delegates to bind, and bind can also be called alone on an existing tree. Either
 * way, bind resolves every child by ID up front and throws if any is absent, so a returned binding
 * never carries a null field and later updates are plain field accesses.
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
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomShoppingInvoiceItemBinding implements ViewBinding {
  /**
   * Top-level view of the item; bind casts it to ConstraintLayout and getRoot exposes it for
   * adding to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm descriptions;

  @NonNull
  public final TextViewLm discount;

  @NonNull
  public final TextViewLm discountDesc;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout frontLy1;

  @NonNull
  public final LinearLayout frontLy2;

  @NonNull
  public final LinearLayout frontLy3;

  @NonNull
  public final TextViewLm hostDesc;

  @NonNull
  public final TextViewLm payable;

  @NonNull
  public final TextViewLm price;

  @NonNull
  public final TextViewIcon remove;

  @NonNull
  public final TextViewLm tax;

  @NonNull
  public final TextViewLm title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only bind calls this, after confirming that each view exists, which is what lets the fields be
   * final and marked non-null.
   */
  private CustomShoppingInvoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm descriptions, @NonNull TextViewLm discount,
      @NonNull TextViewLm discountDesc, @NonNull LinearLayout discountLayout,
      @NonNull LinearLayout frontLy1, @NonNull LinearLayout frontLy2,
      @NonNull LinearLayout frontLy3, @NonNull TextViewLm hostDesc, @NonNull TextViewLm payable,
      @NonNull TextViewLm price, @NonNull TextViewIcon remove, @NonNull TextViewLm tax,
      @NonNull TextViewLm title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.descriptions = descriptions;
    this.discount = discount;
    this.discountDesc = discountDesc;
    this.discountLayout = discountLayout;
    this.frontLy1 = frontLy1;
    this.frontLy2 = frontLy2;
    this.frontLy3 = frontLy3;
    this.hostDesc = hostDesc;
    this.payable = payable;
    this.price = price;
    this.remove = remove;
    this.tax = tax;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomShoppingInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; use the three-argument form when the item's
    // layout sizes must be resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomShoppingInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to the explicit addView below,
    // so the root returned is always the item itself.
    View root = inflater.inflate(R.layout.custom_shopping_invoice_item, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomShoppingInvoiceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable is overwritten right before each lookup. On a miss, the break jumps
    // past the return with id still naming the view just searched, which the error message below
    // relies on.
    missingId: {
      id = R.id.descriptions;
      TextViewLm descriptions = ViewBindings.findChildViewById(rootView, id);
      if (descriptions == null) {
        break missingId;
      }

      id = R.id.discount;
      TextViewLm discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_desc;
      TextViewLm discountDesc = ViewBindings.findChildViewById(rootView, id);
      if (discountDesc == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.front_ly1;
      LinearLayout frontLy1 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy1 == null) {
        break missingId;
      }

      id = R.id.front_ly2;
      LinearLayout frontLy2 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy2 == null) {
        break missingId;
      }

      id = R.id.front_ly3;
      LinearLayout frontLy3 = ViewBindings.findChildViewById(rootView, id);
      if (frontLy3 == null) {
        break missingId;
      }

      id = R.id.host_desc;
      TextViewLm hostDesc = ViewBindings.findChildViewById(rootView, id);
      if (hostDesc == null) {
        break missingId;
      }

      id = R.id.payable;
      TextViewLm payable = ViewBindings.findChildViewById(rootView, id);
      if (payable == null) {
        break missingId;
      }

      id = R.id.price;
      TextViewLm price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.remove;
      TextViewIcon remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.tax;
      TextViewLm tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // All fourteen views were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new CustomShoppingInvoiceItemBinding((ConstraintLayout) rootView, descriptions,
          discount, discountDesc, discountLayout, frontLy1, frontLy2, frontLy3, hostDesc, payable,
          price, remove, tax, title, titleLayout);
    }
    // The ID is resolved to its resource name for the message, so a missing discount_desc view,
    // for example, is reported by that name rather than as a number. The NullPointerException then
    // stops binding of this item entirely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
