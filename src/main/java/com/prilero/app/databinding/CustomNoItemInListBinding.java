/*
 * Binds the custom_no_item_in_list layout: inflate creates it, bind checks that its one required
 * child, a LottieAnimationView, is present, and the result exposes that view alongside the
 * ConstraintLayout root.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;

public final class CustomNoItemInListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView noItemAnimation;

    /**
     * Refers to the same object as rootView; bind takes it from the root rather than by lookup, so
     * it can never be missing.
     */
    @NonNull
    public final ConstraintLayout parent;

    private CustomNoItemInListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView noItemAnimation, @NonNull ConstraintLayout parent) {
        this.rootView = rootView;
        this.noItemAnimation = noItemAnimation;
        this.parent = parent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomNoItemInListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNoItemInListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout's own root. Attaching
        // happens afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_no_item_in_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNoItemInListBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view, which is then reported.
        int id;
        missingId: {
            id = R.id.no_item_animation;
            LottieAnimationView noItemAnimation = ViewBindings.findChildViewById(rootView, id);
            if (noItemAnimation == null) {
                break missingId;
            }

            // The root is cast twice, once here and once for rootView. Both casts throw
            // ClassCastException if the layout root is not a ConstraintLayout.
            ConstraintLayout parent = (ConstraintLayout) rootView;

            return new CustomNoItemInListBinding((ConstraintLayout) rootView, noItemAnimation, parent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only no_item_animation can be reported here, since it is the single lookup in the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
