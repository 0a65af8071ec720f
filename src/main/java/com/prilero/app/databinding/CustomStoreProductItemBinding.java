/*
 * Gives typed access to the image, name, price and type views of the custom_store_product_item
 * layout under a LinearLayout root. Both inflate overloads hand the inflated tree to bind. bind
 * looks up the four ids in order and builds an instance only when all are found. Otherwise it
 * throws NullPointerException naming the first missing id.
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
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomStoreProductItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView storeItemImage;

    @NonNull
    public final TextViewLm storeItemName;

    @NonNull
    public final TextViewLm storeItemPrice;

    @NonNull
    public final TextViewIcon storeItemType;

    /**
     * Private, so instances only come from bind, after all four lookups succeeded.
     */
    private CustomStoreProductItemBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView storeItemImage, @NonNull TextViewLm storeItemName,
            @NonNull TextViewLm storeItemPrice, @NonNull TextViewIcon storeItemType) {
        this.rootView = rootView;
        this.storeItemImage = storeItemImage;
        this.storeItemName = storeItemName;
        this.storeItemPrice = storeItemPrice;
        this.storeItemType = storeItemType;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomStoreProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomStoreProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies the root's layout params. The root is attached below only
        // if attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.custom_store_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomStoreProductItemBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // id is set before each lookup, so the break leaves the failing id. For example, a missing
        // store_item_price leaves id at R.id.store_item_price and skips the store_item_type
        // lookup.
        missingId: {
            id = R.id.store_item_image;
            ShapeableImageView storeItemImage = ViewBindings.findChildViewById(rootView, id);
            if (storeItemImage == null) {
                break missingId;
            }

            id = R.id.store_item_name;
            TextViewLm storeItemName = ViewBindings.findChildViewById(rootView, id);
            if (storeItemName == null) {
                break missingId;
            }

            id = R.id.store_item_price;
            TextViewLm storeItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (storeItemPrice == null) {
                break missingId;
            }

            id = R.id.store_item_type;
            TextViewIcon storeItemType = ViewBindings.findChildViewById(rootView, id);
            if (storeItemType == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout, even though
            // all four children were found.
            return new CustomStoreProductItemBinding((LinearLayout) rootView, storeItemImage,
                    storeItemName, storeItemPrice, storeItemType);
        }
        // The numeric id becomes its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
