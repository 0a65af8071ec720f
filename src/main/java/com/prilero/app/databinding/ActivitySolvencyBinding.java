/*
 * Binds the activity_solvency layout's ConstraintLayout root and its required children to final
 * typed fields. Both inflate overloads end in bind. bind casts the root, finds each child by id,
 * binds the included toolbar through CustomToolbarBinding, and passes the results to the private
 * constructor in one call. The first id that bind cannot find is reported by resource name in a
 * NullPointerException, and nothing is built.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivitySolvencyBinding implements ViewBinding {

    /**
     * Backs getRoot; it is the same object stored in main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextViewIcon publicStringIcon;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CarouselCustom solvencyBranchList;
    @NonNull
    public final ButtonLm solvencyBtn;
    @NonNull
    public final FrameLayout solvencyBtnLayout;
    /**
     * One of three TextViewLm fields, next to solvencyPayableDebt and solvencyTotalDebt. Their
     * shared type means only the constructor's argument order keeps each field tied to its view.
     */
    @NonNull
    public final TextViewLm solvencyFutureInstallmentsTotalPrice;
    @NonNull
    public final TextViewLm solvencyPayableDebt;
    @NonNull
    public final LinearLayout solvencyPaymentLayout;
    /**
     * A nested binding for the included toolbar layout; its inner views are fields of
     * CustomToolbarBinding.
     */
    @NonNull
    public final CustomToolbarBinding solvencyToolbar;
    @NonNull
    public final TextViewLm solvencyTotalDebt;

    /**
     * Here the parameter order follows the field order. rootView and main are both
     * ConstraintLayout and receive the same object from bind.
     */
    private ActivitySolvencyBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout main,
        @NonNull TextViewIcon publicStringIcon,
        @NonNull NestedScrollView scrollView,
        @NonNull CarouselCustom solvencyBranchList,
        @NonNull ButtonLm solvencyBtn,
        @NonNull FrameLayout solvencyBtnLayout,
        @NonNull TextViewLm solvencyFutureInstallmentsTotalPrice,
        @NonNull TextViewLm solvencyPayableDebt,
        @NonNull LinearLayout solvencyPaymentLayout,
        @NonNull CustomToolbarBinding solvencyToolbar,
        @NonNull TextViewLm solvencyTotalDebt
    ) {
        this.rootView = rootView;
        this.main = main;
        this.publicStringIcon = publicStringIcon;
        this.scrollView = scrollView;
        this.solvencyBranchList = solvencyBranchList;
        this.solvencyBtn = solvencyBtn;
        this.solvencyBtnLayout = solvencyBtnLayout;
        this.solvencyFutureInstallmentsTotalPrice = solvencyFutureInstallmentsTotalPrice;
        this.solvencyPayableDebt = solvencyPayableDebt;
        this.solvencyPaymentLayout = solvencyPaymentLayout;
        this.solvencyToolbar = solvencyToolbar;
        this.solvencyTotalDebt = solvencyTotalDebt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySolvencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySolvencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind gets the layout root even when the caller wants
        // attachment. Attachment is then done with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_solvency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySolvencyBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the code after the labeled block can name the one that
        // failed.
        int id;
        missingId:
        {
            // main is taken first and needs no lookup, because it is the root itself. A root of
            // another type throws ClassCastException before any child is searched.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.public_string_icon;
            TextViewIcon publicStringIcon = ViewBindings.findChildViewById(rootView, id);
            if (publicStringIcon == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.solvency_branch_list;
            CarouselCustom solvencyBranchList = ViewBindings.findChildViewById(rootView, id);
            if (solvencyBranchList == null) {
                break missingId;
            }

            id = R.id.solvency_btn;
            ButtonLm solvencyBtn = ViewBindings.findChildViewById(rootView, id);
            if (solvencyBtn == null) {
                break missingId;
            }

            id = R.id.solvency_btn_layout;
            FrameLayout solvencyBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (solvencyBtnLayout == null) {
                break missingId;
            }

            id = R.id.solvency_future_installments_total_price;
            TextViewLm solvencyFutureInstallmentsTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (solvencyFutureInstallmentsTotalPrice == null) {
                break missingId;
            }

            id = R.id.solvency_payable_debt;
            TextViewLm solvencyPayableDebt = ViewBindings.findChildViewById(rootView, id);
            if (solvencyPayableDebt == null) {
                break missingId;
            }

            id = R.id.solvency_payment_layout;
            LinearLayout solvencyPaymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (solvencyPaymentLayout == null) {
                break missingId;
            }

            id = R.id.solvency_toolbar;
            View solvencyToolbar = ViewBindings.findChildViewById(rootView, id);
            if (solvencyToolbar == null) {
                break missingId;
            }
            // The toolbar is bound before solvency_total_debt is looked up. If that later lookup
            // fails, this nested binding is discarded along with everything else.
            CustomToolbarBinding binding_solvencyToolbar = CustomToolbarBinding.bind(solvencyToolbar);

            id = R.id.solvency_total_debt;
            TextViewLm solvencyTotalDebt = ViewBindings.findChildViewById(rootView, id);
            if (solvencyTotalDebt == null) {
                break missingId;
            }

            // All twelve values reach the constructor in its parameter order. rootView is cast
            // again, so root and main are the same object.
            return new ActivitySolvencyBinding((ConstraintLayout) rootView, main, publicStringIcon, scrollView, solvencyBranchList, solvencyBtn, solvencyBtnLayout, solvencyFutureInstallmentsTotalPrice, solvencyPayableDebt, solvencyPaymentLayout, binding_solvencyToolbar, solvencyTotalDebt
            );
        }
        // Reached only via break with id still set to the missing view, for example
        // R.id.solvency_total_debt when only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
