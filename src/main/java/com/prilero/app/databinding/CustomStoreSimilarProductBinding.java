/*
 * Gives typed access to four views of the custom_store_similar_product layout: an image, a
 * LinearLayout, and name and price text views, all under a ConstraintLayout root. inflate produces
 * the tree and passes it to bind. bind finds each id among the root's descendants in a fixed order
 * and calls the private constructor only when none is missing. A missing id ends binding with a
 * NullPointerException that carries the id's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomStoreSimilarProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView storeSimilarProductItemImage;

    /**
     * Looked up like the other fields as a descendant of the root, so it is a separate view from
     * the ConstraintLayout returned by getRoot.
     */
    @NonNull
    public final LinearLayout storeSimilarProductItemLayout;

    @NonNull
    public final TextViewLm storeSimilarProductItemName;

    @NonNull
    public final TextViewLm storeSimilarProductItemPrice;

    /**
     * Private. bind is the only caller, so every stored reference has passed a null check.
     */
    private CustomStoreSimilarProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView storeSimilarProductItemImage,
            @NonNull LinearLayout storeSimilarProductItemLayout,
            @NonNull TextViewLm storeSimilarProductItemName,
            @NonNull TextViewLm storeSimilarProductItemPrice) {
        this.rootView = rootView;
        this.storeSimilarProductItemImage = storeSimilarProductItemImage;
        this.storeSimilarProductItemLayout = storeSimilarProductItemLayout;
        this.storeSimilarProductItemName = storeSimilarProductItemName;
        this.storeSimilarProductItemPrice = storeSimilarProductItemPrice;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomStoreSimilarProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomStoreSimilarProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item root rather than the parent.
        // The parent, when given, only supplies layout params, and addView below needs it to be
        // non-null.
        View root = inflater.inflate(R.layout.custom_store_similar_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomStoreSimilarProductBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // id holds the id of the current lookup, so after a break it names the view that was null.
        // Example: if only the price view is absent, three lookups succeed and id ends as
        // R.id.store_similar_product_item_price.
        missingId: {
            id = R.id.store_similar_product_item_image;
            ShapeableImageView storeSimilarProductItemImage = ViewBindings.findChildViewById(rootView, id);
            if (storeSimilarProductItemImage == null) {
                break missingId;
            }

            id = R.id.store_similar_product_item_layout;
            LinearLayout storeSimilarProductItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (storeSimilarProductItemLayout == null) {
                break missingId;
            }

            id = R.id.store_similar_product_item_name;
            TextViewLm storeSimilarProductItemName = ViewBindings.findChildViewById(rootView, id);
            if (storeSimilarProductItemName == null) {
                break missingId;
            }

            id = R.id.store_similar_product_item_price;
            TextViewLm storeSimilarProductItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (storeSimilarProductItemPrice == null) {
                break missingId;
            }

            // Reached only when all four views were found. The cast fails with ClassCastException
            // if rootView is not a ConstraintLayout.
            return new CustomStoreSimilarProductBinding((ConstraintLayout) rootView, storeSimilarProductItemImage,
                    storeSimilarProductItemLayout, storeSimilarProductItemName, storeSimilarProductItemPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
