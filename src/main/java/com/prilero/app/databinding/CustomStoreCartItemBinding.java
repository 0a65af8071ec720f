/*
 * Gives typed access to the eleven child views of the custom_store_cart_item layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind. bind looks the views up by id in a fixed
 * order and calls the private constructor only after every lookup returned a view, so a
 * constructed instance holds no null field. The one-argument inflate supplies no parent, while the
 * three-argument one inflates against the given parent and adds the root to it only on request. An
 * absent id makes bind throw NullPointerException naming the first one missing.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomStoreCartItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the passed view, so a root that is not a
     * LinearLayout fails with ClassCastException before any instance exists.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewLm storeCartItemCount;

    @NonNull
    public final ImageView storeCartItemDelete;

    @NonNull
    public final TextViewLm storeCartItemDiscount;

    @NonNull
    public final ShapeableImageView storeCartItemImage;

    @NonNull
    public final ImageView storeCartItemMinus;

    @NonNull
    public final TextViewLm storeCartItemName;

    @NonNull
    public final ImageView storeCartItemPlus;

    @NonNull
    public final TextViewLm storeCartItemPrice;

    @NonNull
    public final TextViewLm storeCartItemTax;

    @NonNull
    public final TextViewLm storeCartItemTotalPrice;

    @NonNull
    public final TextViewIcon storeCartItemType;

    /**
     * Private, so bind is the only way to build an instance. It stores the arguments as passed and
     * checks nothing itself, relying on bind having rejected nulls.
     */
    private CustomStoreCartItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewLm storeCartItemCount, @NonNull ImageView storeCartItemDelete,
            @NonNull TextViewLm storeCartItemDiscount,
            @NonNull ShapeableImageView storeCartItemImage,
            @NonNull ImageView storeCartItemMinus, @NonNull TextViewLm storeCartItemName,
            @NonNull ImageView storeCartItemPlus, @NonNull TextViewLm storeCartItemPrice,
            @NonNull TextViewLm storeCartItemTax, @NonNull TextViewLm storeCartItemTotalPrice,
            @NonNull TextViewIcon storeCartItemType) {
        this.rootView = rootView;
        this.storeCartItemCount = storeCartItemCount;
        this.storeCartItemDelete = storeCartItemDelete;
        this.storeCartItemDiscount = storeCartItemDiscount;
        this.storeCartItemImage = storeCartItemImage;
        this.storeCartItemMinus = storeCartItemMinus;
        this.storeCartItemName = storeCartItemName;
        this.storeCartItemPlus = storeCartItemPlus;
        this.storeCartItemPrice = storeCartItemPrice;
        this.storeCartItemTax = storeCartItemTax;
        this.storeCartItemTotalPrice = storeCartItemTotalPrice;
        this.storeCartItemType = storeCartItemType;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are
     * not turned into layout params and the root is attached nowhere.
     */
    @NonNull
    public static CustomStoreCartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomStoreCartItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the item root, not the parent, which
        // is the view bind expects. The parent still lets the inflater build the root's layout
        // params.
        View root = inflater.inflate(R.layout.custom_store_cart_item, parent, false);
        // addView runs only on request, so attachToParent true with a null parent throws
        // NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, inflated here or elsewhere. ViewBindings.findChildViewById searches only
     * the descendants of rootView, so an id carried by rootView itself is reported as missing.
     */
    @NonNull
    public static CustomStoreCartItemBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each step sets id before its lookup, so a break leaves id on the view that failed.
        // Example: if store_cart_item_count is found but store_cart_item_delete is not, the block
        // exits after the second lookup with id equal to R.id.store_cart_item_delete, and the nine
        // remaining lookups never run.
        missingId: {
            id = R.id.store_cart_item_count;
            // The lookup's generic result is assigned as TextViewLm, so a view of another class
            // under this id throws ClassCastException here instead of reaching the null check.
            TextViewLm storeCartItemCount = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemCount == null) {
                break missingId;
            }

            id = R.id.store_cart_item_delete;
            ImageView storeCartItemDelete = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemDelete == null) {
                break missingId;
            }

            id = R.id.store_cart_item_discount;
            TextViewLm storeCartItemDiscount = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemDiscount == null) {
                break missingId;
            }

            id = R.id.store_cart_item_image;
            ShapeableImageView storeCartItemImage = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemImage == null) {
                break missingId;
            }

            id = R.id.store_cart_item_minus;
            ImageView storeCartItemMinus = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemMinus == null) {
                break missingId;
            }

            id = R.id.store_cart_item_name;
            TextViewLm storeCartItemName = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemName == null) {
                break missingId;
            }

            id = R.id.store_cart_item_plus;
            ImageView storeCartItemPlus = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemPlus == null) {
                break missingId;
            }

            id = R.id.store_cart_item_price;
            TextViewLm storeCartItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemPrice == null) {
                break missingId;
            }

            id = R.id.store_cart_item_tax;
            TextViewLm storeCartItemTax = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemTax == null) {
                break missingId;
            }

            id = R.id.store_cart_item_total_price;
            TextViewLm storeCartItemTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemTotalPrice == null) {
                break missingId;
            }

            id = R.id.store_cart_item_type;
            TextViewIcon storeCartItemType = ViewBindings.findChildViewById(rootView, id);
            if (storeCartItemType == null) {
                break missingId;
            }

            return new CustomStoreCartItemBinding((LinearLayout) rootView, storeCartItemCount,
                    storeCartItemDelete, storeCartItemDiscount, storeCartItemImage,
                    storeCartItemMinus, storeCartItemName, storeCartItemPlus, storeCartItemPrice,
                    storeCartItemTax, storeCartItemTotalPrice, storeCartItemType);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message
        // names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported, even when several views are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
