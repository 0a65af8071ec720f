/*
 * Gives typed access to seven views of the custom_student_detail layout under a ConstraintLayout
 * root: a RecyclerView, a LottieAnimationView, an ImageView, two LinearLayouts and two TextViewLm.
 * Both inflate overloads finish in bind. bind searches the root's descendants for each id in order
 * and constructs the binding only when all seven are present. A missing one raises
 * NullPointerException with its resource name.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomStudentDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    /**
     * Only located here. Nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView detailRecycler;

    @NonNull
    public final TextViewLm fatherName;

    @NonNull
    public final LinearLayout helpBoxA;

    @NonNull
    public final LinearLayout helpBoxATopLayout;

    /**
     * Held as LottieAnimationView, so the view under R.id.loading must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView loading;

    @NonNull
    public final TextViewLm userFullName;

    /**
     * Private. bind calls it only after every lookup passed its null check.
     */
    private CustomStudentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
            @NonNull RecyclerView detailRecycler, @NonNull TextViewLm fatherName,
            @NonNull LinearLayout helpBoxA, @NonNull LinearLayout helpBoxATopLayout,
            @NonNull LottieAnimationView loading, @NonNull TextViewLm userFullName) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.detailRecycler = detailRecycler;
        this.fatherName = fatherName;
        this.helpBoxA = helpBoxA;
        this.helpBoxATopLayout = helpBoxATopLayout;
        this.loading = loading;
        this.userFullName = userFullName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root that bind expects. The
        // parent, if given, only supplies layout params until addView below, which requires it to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_student_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomStudentDetailBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each step stores its id before searching, so the break carries the failing id. Example:
        // if help_box_a_top_layout is missing, arrow through help_box_a succeeded, id is
        // R.id.help_box_a_top_layout, and loading and user_full_name are never looked up.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.detail_recycler;
            RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
            if (detailRecycler == null) {
                break missingId;
            }

            id = R.id.father_name;
            TextViewLm fatherName = ViewBindings.findChildViewById(rootView, id);
            if (fatherName == null) {
                break missingId;
            }

            id = R.id.help_box_a;
            LinearLayout helpBoxA = ViewBindings.findChildViewById(rootView, id);
            if (helpBoxA == null) {
                break missingId;
            }

            id = R.id.help_box_a_top_layout;
            LinearLayout helpBoxATopLayout = ViewBindings.findChildViewById(rootView, id);
            if (helpBoxATopLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.user_full_name;
            TextViewLm userFullName = ViewBindings.findChildViewById(rootView, id);
            if (userFullName == null) {
                break missingId;
            }

            // The cast to ConstraintLayout fails with ClassCastException for any other root type,
            // even with all seven views present.
            return new CustomStudentDetailBinding((ConstraintLayout) rootView, arrow, detailRecycler,
                    fatherName, helpBoxA, helpBoxATopLayout, loading, userFullName);
        }
        // Only the first missing id in lookup order reaches the message, in getResourceName's
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
