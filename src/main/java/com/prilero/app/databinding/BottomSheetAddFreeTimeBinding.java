/*
 * Binds the views of layout bottom_sheet_add_free_time to typed public fields. inflate builds the
 * view tree and hands its root to bind, which looks up six required child views by id and wraps
 * them in an immutable holder. Callers keep the returned object, reach each view through its final
 * field, and use getRoot for the top-level ConstraintLayout. A view missing from the tree stops
 * binding with a NullPointerException naming the first missing id, so any instance that exists has
 * every field set.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetAddFreeTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Spinner bsAddFreeTimeDaySpinner;

    @NonNull
    public final Spinner bsAddFreeTimeHourSpinner;

    @NonNull
    public final LottieAnimationView bsAddFreeTimeLoading;

    @NonNull
    public final ButtonLm bsAddFreeTimeSave;

    @NonNull
    public final TextViewLm bsAddFreeTimeTerm;

    @NonNull
    public final LinearLayout bsStoreSearchLayout;

    /**
     * Private, so the only way to get an instance is through bind, and only after all six lookups
     * have returned a non-null view.
     */
    private BottomSheetAddFreeTimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Spinner bsAddFreeTimeDaySpinner, @NonNull Spinner bsAddFreeTimeHourSpinner,
            @NonNull LottieAnimationView bsAddFreeTimeLoading, @NonNull ButtonLm bsAddFreeTimeSave,
            @NonNull TextViewLm bsAddFreeTimeTerm, @NonNull LinearLayout bsStoreSearchLayout) {
        this.rootView = rootView;
        this.bsAddFreeTimeDaySpinner = bsAddFreeTimeDaySpinner;
        this.bsAddFreeTimeHourSpinner = bsAddFreeTimeHourSpinner;
        this.bsAddFreeTimeLoading = bsAddFreeTimeLoading;
        this.bsAddFreeTimeSave = bsAddFreeTimeSave;
        this.bsAddFreeTimeTerm = bsAddFreeTimeTerm;
        this.bsStoreSearchLayout = bsStoreSearchLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view bind received, already typed as ConstraintLayout so callers need
        // no cast.
        return rootView;
    }

    @NonNull
    public static BottomSheetAddFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root is inflated standalone and the caller
        // must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false. A given parent only supplies layout params for the
        // root, and the explicit addView below does any attaching, so bind receives the layout's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_add_free_time, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddFreeTimeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Labeled block: any failed lookup breaks out to the code after it, while full success
        // returns from inside. Reaching the end of the block therefore always means a view was
        // missing, and id holds that view's id.
        missingId: {
            id = R.id.bs_add_free_time_day_spinner;
            Spinner bsAddFreeTimeDaySpinner = ViewBindings.findChildViewById(rootView, id);
            if (bsAddFreeTimeDaySpinner == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so only the first missing view is reported. For
            // example, if the day spinner is found but the hour spinner is absent, id is
            // R.id.bs_add_free_time_hour_spinner at the break and the message names that id.
            id = R.id.bs_add_free_time_hour_spinner;
            Spinner bsAddFreeTimeHourSpinner = ViewBindings.findChildViewById(rootView, id);
            if (bsAddFreeTimeHourSpinner == null) {
                break missingId;
            }

            id = R.id.bs_add_free_time_loading;
            LottieAnimationView bsAddFreeTimeLoading = ViewBindings.findChildViewById(rootView, id);
            if (bsAddFreeTimeLoading == null) {
                break missingId;
            }

            id = R.id.bs_add_free_time_save;
            ButtonLm bsAddFreeTimeSave = ViewBindings.findChildViewById(rootView, id);
            if (bsAddFreeTimeSave == null) {
                break missingId;
            }

            id = R.id.bs_add_free_time_term;
            TextViewLm bsAddFreeTimeTerm = ViewBindings.findChildViewById(rootView, id);
            if (bsAddFreeTimeTerm == null) {
                break missingId;
            }

            id = R.id.bs_store_search_layout;
            LinearLayout bsStoreSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (bsStoreSearchLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
            // example when bind is called on a view from some other layout.
            return new BottomSheetAddFreeTimeBinding((ConstraintLayout) rootView,
                    bsAddFreeTimeDaySpinner, bsAddFreeTimeHourSpinner, bsAddFreeTimeLoading,
                    bsAddFreeTimeSave, bsAddFreeTimeTerm, bsStoreSearchLayout);
        }
        // getResourceName turns the numeric id back into its full resource name (package, type and
        // entry) so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
