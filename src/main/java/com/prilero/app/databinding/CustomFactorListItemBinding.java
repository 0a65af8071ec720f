/*
 * Binds the views of the custom_factor_list_item layout to typed final fields so that code filling
 * in a list item can reach each one directly. Both inflate overloads inflate that layout,
 * optionally attach it to a parent, and hand the root to bind. bind resolves 31 required
 * descendants by id under the root in a fixed order, then passes them all to the private
 * constructor. If any one is absent, bind throws instead of building a partly filled object. The
 * resulting fields never change afterwards.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * The class is immutable, since every view reference is final and set once by the private
 * constructor. A binding therefore stays tied to the single view tree that bind was given.
 */
public final class CustomFactorListItemBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot. bind fills it by casting the view it receives,
     * so only a ConstraintLayout root can produce a binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null by construction, because bind throws before the
     * constructor runs if any lookup fails. Code that reads these fields needs no null checks.
     */
    @NonNull
    public final TextViewLm description;

    @NonNull
    public final ConstraintLayout factorListArrow;

    @NonNull
    public final TextViewLm factorListBranch;

    @NonNull
    public final TextViewLm factorListDate;

    @NonNull
    public final TextViewLm factorListDeliveryPostageCost;

    @NonNull
    public final TextViewLm factorListDeliveryStatus;

    @NonNull
    public final TextViewLm factorListDeliveryType;

    /**
     * Typed as ExpandableRecycler, so the view carrying id factor_list_details_list in the layout
     * must be of that class. Otherwise the assignment inside bind fails with a ClassCastException.
     */
    @NonNull
    public final ExpandableRecycler factorListDetailsList;

    @NonNull
    public final TextViewLm factorListDiscountPrice;

    @NonNull
    public final ConstraintLayout factorListInfoLayout;

    @NonNull
    public final ConstraintLayout factorListLongItemLayout;

    @NonNull
    public final TextViewLm factorListPaidPrice;

    @NonNull
    public final TextViewLm factorListPayablePrice;

    @NonNull
    public final ConstraintLayout factorListPointerBack;

    @NonNull
    public final TextViewLm factorListRemainedPrice;

    @NonNull
    public final ConstraintLayout factorListRing;

    @NonNull
    public final ConstraintLayout factorListShortItemLayout;

    @NonNull
    public final TextViewLm factorListStatus;

    @NonNull
    public final TextViewLm factorListTax;

    @NonNull
    public final TextViewLm factorListTerm;

    @NonNull
    public final LinearLayout factorListTitleLayout;

    @NonNull
    public final TextViewLm factorListTitleTxt;

    @NonNull
    public final TextViewLm factorListTotalPrice;

    @NonNull
    public final ButtonLm factorListVoucherList;

    /**
     * The ly fields are LinearLayout containers resolved by the ids ly1 through ly6 and ly9. These
     * are looked up last, after every factor_list id.
     */
    @NonNull
    public final LinearLayout ly1;

    @NonNull
    public final LinearLayout ly2;

    @NonNull
    public final LinearLayout ly3;

    @NonNull
    public final LinearLayout ly4;

    @NonNull
    public final LinearLayout ly5;

    @NonNull
    public final LinearLayout ly6;

    @NonNull
    public final LinearLayout ly9;

    /**
     * Only bind calls this constructor. The arguments are positional and many share the type
     * TextViewLm, so reordering two parameters would still compile but would store the wrong view
     * in a field. The order here must match the call in bind.
     */
    private CustomFactorListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewLm description, @NonNull ConstraintLayout factorListArrow,
            @NonNull TextViewLm factorListBranch, @NonNull TextViewLm factorListDate,
            @NonNull TextViewLm factorListDeliveryPostageCost,
            @NonNull TextViewLm factorListDeliveryStatus,
            @NonNull TextViewLm factorListDeliveryType,
            @NonNull ExpandableRecycler factorListDetailsList,
            @NonNull TextViewLm factorListDiscountPrice,
            @NonNull ConstraintLayout factorListInfoLayout,
            @NonNull ConstraintLayout factorListLongItemLayout,
            @NonNull TextViewLm factorListPaidPrice,
            @NonNull TextViewLm factorListPayablePrice,
            @NonNull ConstraintLayout factorListPointerBack,
            @NonNull TextViewLm factorListRemainedPrice, @NonNull ConstraintLayout factorListRing,
            @NonNull ConstraintLayout factorListShortItemLayout,
            @NonNull TextViewLm factorListStatus, @NonNull TextViewLm factorListTax,
            @NonNull TextViewLm factorListTerm, @NonNull LinearLayout factorListTitleLayout,
            @NonNull TextViewLm factorListTitleTxt, @NonNull TextViewLm factorListTotalPrice,
            @NonNull ButtonLm factorListVoucherList, @NonNull LinearLayout ly1,
            @NonNull LinearLayout ly2, @NonNull LinearLayout ly3, @NonNull LinearLayout ly4,
            @NonNull LinearLayout ly5, @NonNull LinearLayout ly6, @NonNull LinearLayout ly9) {
        this.rootView = rootView;
        this.description = description;
        this.factorListArrow = factorListArrow;
        this.factorListBranch = factorListBranch;
        this.factorListDate = factorListDate;
        this.factorListDeliveryPostageCost = factorListDeliveryPostageCost;
        this.factorListDeliveryStatus = factorListDeliveryStatus;
        this.factorListDeliveryType = factorListDeliveryType;
        this.factorListDetailsList = factorListDetailsList;
        this.factorListDiscountPrice = factorListDiscountPrice;
        this.factorListInfoLayout = factorListInfoLayout;
        this.factorListLongItemLayout = factorListLongItemLayout;
        this.factorListPaidPrice = factorListPaidPrice;
        this.factorListPayablePrice = factorListPayablePrice;
        this.factorListPointerBack = factorListPointerBack;
        this.factorListRemainedPrice = factorListRemainedPrice;
        this.factorListRing = factorListRing;
        this.factorListShortItemLayout = factorListShortItemLayout;
        this.factorListStatus = factorListStatus;
        this.factorListTax = factorListTax;
        this.factorListTerm = factorListTerm;
        this.factorListTitleLayout = factorListTitleLayout;
        this.factorListTitleTxt = factorListTitleTxt;
        this.factorListTotalPrice = factorListTotalPrice;
        this.factorListVoucherList = factorListVoucherList;
        this.ly1 = ly1;
        this.ly2 = ly2;
        this.ly3 = ly3;
        this.ly4 = ly4;
        this.ly5 = ly5;
        this.ly6 = ly6;
        this.ly9 = ly9;
    }

    /**
     * Returns the exact view passed to bind, which is the layout root whose descendants all the
     * fields point into. This is the view to place in a parent or hand back as the item's view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the view detached. Root layout attributes that need a
     * parent are therefore not turned into layout params, and the caller must attach the returned
     * root itself.
     */
    @NonNull
    public static CustomFactorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomFactorListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets the inflater build layout params
        // suited to the parent's type without adding the view. Attaching separately below keeps
        // root as the layout's own root, which is what bind needs.
        View root = inflater.inflate(R.layout.custom_factor_list_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has already been added. If a required child is missing, the
        // exception is thrown while the root is still attached to parent.
        return bind(root);
    }

    /**
     * Either returns a binding with every field set or throws. A NullPointerException names the
     * first missing id in lookup order, and a ClassCastException is thrown if a found view or the
     * root has a different class than expected.
     */
    @NonNull
    public static CustomFactorListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one leaves the block with its id.
        int id;
        // The block is exited only by break, which leaves id holding the failed lookup. Success
        // returns from inside the block, so the code after it runs only on failure.
        missingId: {
            id = R.id.description;
            // findChildViewById searches the descendants of rootView and returns a generic View
            // subtype. The assignment to a TextViewLm local carries an implicit cast.
            TextViewLm description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.factor_list_arrow;
            ConstraintLayout factorListArrow = ViewBindings.findChildViewById(rootView, id);
            if (factorListArrow == null) {
                break missingId;
            }

            id = R.id.factor_list_branch;
            TextViewLm factorListBranch = ViewBindings.findChildViewById(rootView, id);
            if (factorListBranch == null) {
                break missingId;
            }

            id = R.id.factor_list_date;
            TextViewLm factorListDate = ViewBindings.findChildViewById(rootView, id);
            if (factorListDate == null) {
                break missingId;
            }

            id = R.id.factor_list_delivery_postage_cost;
            TextViewLm factorListDeliveryPostageCost = ViewBindings.findChildViewById(rootView, id);
            if (factorListDeliveryPostageCost == null) {
                break missingId;
            }

            id = R.id.factor_list_delivery_status;
            TextViewLm factorListDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
            if (factorListDeliveryStatus == null) {
                break missingId;
            }

            id = R.id.factor_list_delivery_type;
            TextViewLm factorListDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (factorListDeliveryType == null) {
                break missingId;
            }

            id = R.id.factor_list_details_list;
            ExpandableRecycler factorListDetailsList = ViewBindings.findChildViewById(rootView, id);
            if (factorListDetailsList == null) {
                break missingId;
            }

            id = R.id.factor_list_discount_price;
            TextViewLm factorListDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (factorListDiscountPrice == null) {
                break missingId;
            }

            id = R.id.factor_list_info_layout;
            ConstraintLayout factorListInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (factorListInfoLayout == null) {
                break missingId;
            }

            id = R.id.factor_list_long_item_layout;
            ConstraintLayout factorListLongItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (factorListLongItemLayout == null) {
                break missingId;
            }

            id = R.id.factor_list_paid_price;
            TextViewLm factorListPaidPrice = ViewBindings.findChildViewById(rootView, id);
            if (factorListPaidPrice == null) {
                break missingId;
            }

            id = R.id.factor_list_payable_price;
            TextViewLm factorListPayablePrice = ViewBindings.findChildViewById(rootView, id);
            if (factorListPayablePrice == null) {
                break missingId;
            }

            id = R.id.factor_list_pointer_back;
            ConstraintLayout factorListPointerBack = ViewBindings.findChildViewById(rootView, id);
            if (factorListPointerBack == null) {
                break missingId;
            }

            id = R.id.factor_list_remained_price;
            TextViewLm factorListRemainedPrice = ViewBindings.findChildViewById(rootView, id);
            if (factorListRemainedPrice == null) {
                break missingId;
            }

            id = R.id.factor_list_ring;
            ConstraintLayout factorListRing = ViewBindings.findChildViewById(rootView, id);
            if (factorListRing == null) {
                break missingId;
            }

            id = R.id.factor_list_short_item_layout;
            ConstraintLayout factorListShortItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (factorListShortItemLayout == null) {
                break missingId;
            }

            id = R.id.factor_list_status;
            TextViewLm factorListStatus = ViewBindings.findChildViewById(rootView, id);
            if (factorListStatus == null) {
                break missingId;
            }

            id = R.id.factor_list_tax;
            TextViewLm factorListTax = ViewBindings.findChildViewById(rootView, id);
            if (factorListTax == null) {
                break missingId;
            }

            id = R.id.factor_list_term;
            TextViewLm factorListTerm = ViewBindings.findChildViewById(rootView, id);
            if (factorListTerm == null) {
                break missingId;
            }

            id = R.id.factor_list_title_layout;
            LinearLayout factorListTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (factorListTitleLayout == null) {
                break missingId;
            }

            id = R.id.factor_list_title_txt;
            TextViewLm factorListTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (factorListTitleTxt == null) {
                break missingId;
            }

            id = R.id.factor_list_total_price;
            TextViewLm factorListTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (factorListTotalPrice == null) {
                break missingId;
            }

            id = R.id.factor_list_voucher_list;
            ButtonLm factorListVoucherList = ViewBindings.findChildViewById(rootView, id);
            if (factorListVoucherList == null) {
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

            id = R.id.ly5;
            LinearLayout ly5 = ViewBindings.findChildViewById(rootView, id);
            if (ly5 == null) {
                break missingId;
            }

            id = R.id.ly6;
            LinearLayout ly6 = ViewBindings.findChildViewById(rootView, id);
            if (ly6 == null) {
                break missingId;
            }

            id = R.id.ly9;
            LinearLayout ly9 = ViewBindings.findChildViewById(rootView, id);
            if (ly9 == null) {
                break missingId;
            }

            // The root is cast only after all 31 lookups succeed. A missing child is therefore
            // reported before a root of the wrong type would be.
            return new CustomFactorListItemBinding((ConstraintLayout) rootView, description,
                    factorListArrow, factorListBranch, factorListDate, factorListDeliveryPostageCost,
                    factorListDeliveryStatus, factorListDeliveryType, factorListDetailsList,
                    factorListDiscountPrice, factorListInfoLayout, factorListLongItemLayout,
                    factorListPaidPrice, factorListPayablePrice, factorListPointerBack,
                    factorListRemainedPrice, factorListRing, factorListShortItemLayout,
                    factorListStatus, factorListTax, factorListTerm, factorListTitleLayout,
                    factorListTitleTxt, factorListTotalPrice, factorListVoucherList, ly1, ly2, ly3, ly4,
                    ly5, ly6, ly9);
        }
        // getResourceName gives the full package:type/entry name. For example, if factor_list_tax
        // is absent, the message ends with the package name followed by ":id/factor_list_tax".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
