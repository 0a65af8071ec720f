/*
 * Holds the views of the custom_personnel_sale_factor_item layout. inflate builds the view tree
 * from that layout resource, and bind looks up 28 required views by id under the root. The private
 * constructor then stores them, with the root, in final fields. Callers either inflate the layout
 * (optionally attaching it to a parent) or pass an already inflated root to bind, then read the
 * public fields. Each binding only refers to views inside its own root, and instances share no
 * state.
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
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances exist only through bind, because the constructor is private, so a caller holding one
 * can rely on every field referring to a view that was found.
 */
public final class CustomPersonnelSaleFactorItemBinding implements ViewBinding {
  /**
   * This is the same view handed to bind, exposed through getRoot. It is typed ConstraintLayout
   * because bind casts the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view fields below are declared in the same order that bind looks them up, and each is
   * final and assigned exactly once in the constructor.
   */
  @NonNull
  public final ConstraintLayout arrow;

  @NonNull
  public final TextViewLm date;

  @NonNull
  public final TextViewLm deliveryState;

  @NonNull
  public final TextViewLm description;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ConstraintLayout detailsParent;

  @NonNull
  public final TextViewLm discountPrice;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout ly4;

  @NonNull
  public final TextViewLm numberTxt;

  @NonNull
  public final TextViewLm online;

  @NonNull
  public final TextViewLm paidPrice;

  @NonNull
  public final TextViewLm payablePrice;

  @NonNull
  public final ConstraintLayout pointerBack;

  @NonNull
  public final TextViewLm postalPrice;

  @NonNull
  public final TextViewLm postingType;

  @NonNull
  public final TextViewLm remained;

  @NonNull
  public final ConstraintLayout ring;

  @NonNull
  public final TextViewLm status;

  @NonNull
  public final TextViewLm tax;

  @NonNull
  public final TextViewLm term;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ConstraintLayout topItemLayout;

  @NonNull
  public final TextViewLm totalPrice;

  @NonNull
  public final TextViewLm trackingNumber;

  @NonNull
  public final TextViewLm userName;

  private CustomPersonnelSaleFactorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout arrow, @NonNull TextViewLm date, @NonNull TextViewLm deliveryState,
      @NonNull TextViewLm description, @NonNull LinearLayout detailsLayout,
      @NonNull ConstraintLayout detailsParent, @NonNull TextViewLm discountPrice,
      @NonNull LinearLayout ly1, @NonNull LinearLayout ly2, @NonNull LinearLayout ly3,
      @NonNull LinearLayout ly4, @NonNull TextViewLm numberTxt, @NonNull TextViewLm online,
      @NonNull TextViewLm paidPrice, @NonNull TextViewLm payablePrice,
      @NonNull ConstraintLayout pointerBack, @NonNull TextViewLm postalPrice,
      @NonNull TextViewLm postingType, @NonNull TextViewLm remained,
      @NonNull ConstraintLayout ring, @NonNull TextViewLm status, @NonNull TextViewLm tax,
      @NonNull TextViewLm term, @NonNull LinearLayout titleLayout,
      @NonNull ConstraintLayout topItemLayout, @NonNull TextViewLm totalPrice,
      @NonNull TextViewLm trackingNumber, @NonNull TextViewLm userName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.date = date;
    this.deliveryState = deliveryState;
    this.description = description;
    this.detailsLayout = detailsLayout;
    this.detailsParent = detailsParent;
    this.discountPrice = discountPrice;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.numberTxt = numberTxt;
    this.online = online;
    this.paidPrice = paidPrice;
    this.payablePrice = payablePrice;
    this.pointerBack = pointerBack;
    this.postalPrice = postalPrice;
    this.postingType = postingType;
    this.remained = remained;
    this.ring = ring;
    this.status = status;
    this.tax = tax;
    this.term = term;
    this.titleLayout = titleLayout;
    this.topItemLayout = topItemLayout;
    this.totalPrice = totalPrice;
    this.trackingNumber = trackingNumber;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CustomPersonnelSaleFactorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the item using parent's layout params, then binds it. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static CustomPersonnelSaleFactorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching makes inflate return the layout's own root rather
    // than parent. bind needs that root for the id lookups and the ConstraintLayout cast to work.
    View root = inflater.inflate(R.layout.custom_personnel_sale_factor_item, parent, false);
    // Attaching happens after inflation through addView, which appends root as the last child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view by id beneath rootView. The first lookup that returns null stops
   * the rest and raises an exception naming that id, so a partly matching layout never yields a
   * binding.
   */
  @NonNull
  public static CustomPersonnelSaleFactorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each id is assigned just before its lookup, so after a break it still holds the one that
    // failed. For example, if arrow and date exist but delivery_state does not, id ends as
    // R.id.delivery_state.
    missingId: {
      // findChildViewById returns null when no view under rootView carries this id. A null result
      // is the only thing that breaks out of the block.
      id = R.id.arrow;
      ConstraintLayout arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewLm date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delivery_state;
      TextViewLm deliveryState = ViewBindings.findChildViewById(rootView, id);
      if (deliveryState == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewLm description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.details_parent;
      ConstraintLayout detailsParent = ViewBindings.findChildViewById(rootView, id);
      if (detailsParent == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextViewLm discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly3;
      LinearLayout ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.ly4;
      LinearLayout ly4 = ViewBindings.findChildViewById(rootView, id);
      if (ly4 == null) {
        break missingId;
      }

      id = R.id.number_txt;
      TextViewLm numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.online;
      TextViewLm online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.paid_price;
      TextViewLm paidPrice = ViewBindings.findChildViewById(rootView, id);
      if (paidPrice == null) {
        break missingId;
      }

      id = R.id.payable_price;
      TextViewLm payablePrice = ViewBindings.findChildViewById(rootView, id);
      if (payablePrice == null) {
        break missingId;
      }

      id = R.id.pointer_back;
      ConstraintLayout pointerBack = ViewBindings.findChildViewById(rootView, id);
      if (pointerBack == null) {
        break missingId;
      }

      id = R.id.postal_price;
      TextViewLm postalPrice = ViewBindings.findChildViewById(rootView, id);
      if (postalPrice == null) {
        break missingId;
      }

      id = R.id.posting_type;
      TextViewLm postingType = ViewBindings.findChildViewById(rootView, id);
      if (postingType == null) {
        break missingId;
      }

      id = R.id.remained;
      TextViewLm remained = ViewBindings.findChildViewById(rootView, id);
      if (remained == null) {
        break missingId;
      }

      id = R.id.ring;
      ConstraintLayout ring = ViewBindings.findChildViewById(rootView, id);
      if (ring == null) {
        break missingId;
      }

      id = R.id.status;
      TextViewLm status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tax;
      TextViewLm tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.term;
      TextViewLm term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_item_layout;
      ConstraintLayout topItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (topItemLayout == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextViewLm totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tracking_number;
      TextViewLm trackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (trackingNumber == null) {
        break missingId;
      }

      // This is checked last of the 28, so user_name is named in the error only when all 27
      // earlier views were found.
      id = R.id.user_name;
      TextViewLm userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast requires the layout root itself to be
      // a ConstraintLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new CustomPersonnelSaleFactorItemBinding((ConstraintLayout) rootView, arrow, date,
          deliveryState, description, detailsLayout, detailsParent, discountPrice, ly1, ly2, ly3,
          ly4, numberTxt, online, paidPrice, payablePrice, pointerBack, postalPrice, postingType,
          remained, ring, status, tax, term, titleLayout, topItemLayout, totalPrice,
          trackingNumber, userName);
    }
    // Turns the failing id into its full resource name in the form package:id/entry, for example
    // <package>:id/delivery_state in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the layout id that bind expected but could not find, e.g. Missing required
    // view with ID: <package>:id/delivery_state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
