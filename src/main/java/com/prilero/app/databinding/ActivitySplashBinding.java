/*
 * Binds the activity_splash layout, rooted in a ConstraintLayout, to final fields for its required
 * views. inflate creates the tree and passes its root to bind, which finds each child by id in a
 * set order and then calls the private constructor. A missing id stops binding with a
 * NullPointerException that names it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView logo;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextViewLm myInstituteVersionText;
    /**
     * Same type as myInstituteVersionText, and the two Lottie views likewise share a type. Their
     * mapping depends only on argument order.
     */
    @NonNull
    public final TextViewLm smartText;
    @NonNull
    public final LottieAnimationView splashLoading;
    @NonNull
    public final LottieAnimationView splashScreen;

    /**
     * bind must pass arguments in exactly this order, because swapped same-typed pairs would still
     * compile.
     */
    private ActivitySplashBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView logo,
        @NonNull ConstraintLayout main,
        @NonNull TextViewLm myInstituteVersionText,
        @NonNull TextViewLm smartText,
        @NonNull LottieAnimationView splashLoading,
        @NonNull LottieAnimationView splashScreen
    ) {
        this.rootView = rootView;
        this.logo = logo;
        this.main = main;
        this.myInstituteVersionText = myInstituteVersionText;
        this.smartText = smartText;
        this.splashLoading = splashLoading;
        this.splashScreen = splashScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually with addView below, so bind always receives the inflated
        // root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the id that was not found.
        int id;
        missingId:
        {
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The root is cast and reused as main. A non-ConstraintLayout root throws
            // ClassCastException here, after logo was already found.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.my_institute_version_text;
            TextViewLm myInstituteVersionText = ViewBindings.findChildViewById(rootView, id);
            if (myInstituteVersionText == null) {
                break missingId;
            }

            id = R.id.smartText;
            TextViewLm smartText = ViewBindings.findChildViewById(rootView, id);
            if (smartText == null) {
                break missingId;
            }

            id = R.id.splashLoading;
            LottieAnimationView splashLoading = ViewBindings.findChildViewById(rootView, id);
            if (splashLoading == null) {
                break missingId;
            }

            id = R.id.splashScreen;
            LottieAnimationView splashScreen = ViewBindings.findChildViewById(rootView, id);
            if (splashScreen == null) {
                break missingId;
            }

            return new ActivitySplashBinding(
                (ConstraintLayout) rootView,
                logo,
                main,
                myInstituteVersionText,
                smartText,
                splashLoading,
                splashScreen
            );
        }
        // Runs only after a break, turning the failing id into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
