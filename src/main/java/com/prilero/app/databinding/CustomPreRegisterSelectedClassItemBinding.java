/*
 * Binds the selected class item in the pre-register flow. Its root is a LinearLayout holding
 * twelve required children: left and right sub-layouts, an ImageView, a TextViewIcon, and eight
 * TextViewLm fields for department, discount, level, number, payable, price, priority teacher and
 * priority time. Callers get an instance from inflate, which inflates
 * custom_pre_register_selected_class_item and delegates to bind, or from bind directly on an
 * existing root. bind looks up each child by id, stops at the first absent one and reports it, and
 * otherwise constructs the binding with every reference set.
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

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Unlike the ConstraintLayout-rooted item bindings above, this one has a LinearLayout root, so
 * getRoot and the cast in bind use that type.
 */
public final class CustomPreRegisterSelectedClassItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding itself attaches no listeners to this or any other child.
     */
    @NonNull
    public final TextViewIcon preRegisterSelectedItemDelete;

    @NonNull
    public final TextViewLm preRegisterSelectedItemDepartment;

    @NonNull
    public final TextViewLm preRegisterSelectedItemDiscount;

    @NonNull
    public final ImageView preRegisterSelectedItemIcon;

    /**
     * Bound as a plain container, so code can change a whole group, for example its visibility,
     * through this one reference.
     */
    @NonNull
    public final LinearLayout preRegisterSelectedItemLeftLayout;

    @NonNull
    public final TextViewLm preRegisterSelectedItemLevel;

    @NonNull
    public final TextViewLm preRegisterSelectedItemNumber;

    @NonNull
    public final TextViewLm preRegisterSelectedItemPayable;

    @NonNull
    public final TextViewLm preRegisterSelectedItemPrice;

    @NonNull
    public final TextViewLm preRegisterSelectedItemPriorityTeacher;

    @NonNull
    public final TextViewLm preRegisterSelectedItemPriorityTime;

    @NonNull
    public final LinearLayout preRegisterSelectedItemRightLayout;

    /**
     * Receives the twelve lookups in the same order bind resolves them; the arguments are
     * positional, so the parameter order here and the call in bind must change together.
     */
    private CustomPreRegisterSelectedClassItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewIcon preRegisterSelectedItemDelete,
            @NonNull TextViewLm preRegisterSelectedItemDepartment,
            @NonNull TextViewLm preRegisterSelectedItemDiscount,
            @NonNull ImageView preRegisterSelectedItemIcon,
            @NonNull LinearLayout preRegisterSelectedItemLeftLayout,
            @NonNull TextViewLm preRegisterSelectedItemLevel,
            @NonNull TextViewLm preRegisterSelectedItemNumber,
            @NonNull TextViewLm preRegisterSelectedItemPayable,
            @NonNull TextViewLm preRegisterSelectedItemPrice,
            @NonNull TextViewLm preRegisterSelectedItemPriorityTeacher,
            @NonNull TextViewLm preRegisterSelectedItemPriorityTime,
            @NonNull LinearLayout preRegisterSelectedItemRightLayout) {
        this.rootView = rootView;
        this.preRegisterSelectedItemDelete = preRegisterSelectedItemDelete;
        this.preRegisterSelectedItemDepartment = preRegisterSelectedItemDepartment;
        this.preRegisterSelectedItemDiscount = preRegisterSelectedItemDiscount;
        this.preRegisterSelectedItemIcon = preRegisterSelectedItemIcon;
        this.preRegisterSelectedItemLeftLayout = preRegisterSelectedItemLeftLayout;
        this.preRegisterSelectedItemLevel = preRegisterSelectedItemLevel;
        this.preRegisterSelectedItemNumber = preRegisterSelectedItemNumber;
        this.preRegisterSelectedItemPayable = preRegisterSelectedItemPayable;
        this.preRegisterSelectedItemPrice = preRegisterSelectedItemPrice;
        this.preRegisterSelectedItemPriorityTeacher = preRegisterSelectedItemPriorityTeacher;
        this.preRegisterSelectedItemPriorityTime = preRegisterSelectedItemPriorityTime;
        this.preRegisterSelectedItemRightLayout = preRegisterSelectedItemRightLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached item; nothing is added to any view hierarchy.
     */
    @NonNull
    public static CustomPreRegisterSelectedClassItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPreRegisterSelectedClassItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false makes the inflater return the item root
        // itself and gives it layout parameters from the parent; passing true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.custom_pre_register_selected_class_item, parent, false);
        // Attaching happens before bind, so if a child is missing the item stays added to parent
        // while the exception propagates; a true flag with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPreRegisterSelectedClassItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Twelve lookups run in a fixed order, delete first and right layout last; each assigns id
        // before searching, so a break leaves id naming the view just missed.
        missingId: {
            id = R.id.pre_register_selected_item_delete;
            TextViewIcon preRegisterSelectedItemDelete = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemDelete == null) {
                break missingId;
            }

            id = R.id.pre_register_selected_item_department;
            TextViewLm preRegisterSelectedItemDepartment = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemDepartment == null) {
                break missingId;
            }

            id = R.id.pre_register_selected_item_discount;
            TextViewLm preRegisterSelectedItemDiscount = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemDiscount == null) {
                break missingId;
            }

            // findChildViewById is generic and its result takes the declared variable type, so a
            // view of an incompatible class under this id would fail with a ClassCastException
            // rather than come back as null.
            id = R.id.pre_register_selected_item_icon;
            ImageView preRegisterSelectedItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemIcon == null) {
                break missingId;
            }

            id = R.id.pre_register_selected_item_left_layout;
            LinearLayout preRegisterSelectedItemLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemLeftLayout == null) {
                break missingId;
            }

            id = R.id.pre_register_selected_item_level;
            TextViewLm preRegisterSelectedItemLevel = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemLevel == null) {
                break missingId;
            }

            id = R.id.pre_register_selected_item_number;
            TextViewLm preRegisterSelectedItemNumber = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemNumber == null) {
                break missingId;
            }

            id = R.id.pre_register_selected_item_payable;
            TextViewLm preRegisterSelectedItemPayable = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemPayable == null) {
                break missingId;
            }

            id = R.id.pre_register_selected_item_price;
            TextViewLm preRegisterSelectedItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemPrice == null) {
                break missingId;
            }

            id = R.id.pre_register_selected_item_priority_teacher;
            TextViewLm preRegisterSelectedItemPriorityTeacher = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemPriorityTeacher == null) {
                break missingId;
            }

            id = R.id.pre_register_selected_item_priority_time;
            TextViewLm preRegisterSelectedItemPriorityTime = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemPriorityTime == null) {
                break missingId;
            }

            // Last check; getting past it means all twelve children exist.
            id = R.id.pre_register_selected_item_right_layout;
            LinearLayout preRegisterSelectedItemRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectedItemRightLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only now, after all children are found; a different
            // root type throws a ClassCastException.
            return new CustomPreRegisterSelectedClassItemBinding((LinearLayout) rootView,
                    preRegisterSelectedItemDelete, preRegisterSelectedItemDepartment,
                    preRegisterSelectedItemDiscount, preRegisterSelectedItemIcon,
                    preRegisterSelectedItemLeftLayout, preRegisterSelectedItemLevel,
                    preRegisterSelectedItemNumber, preRegisterSelectedItemPayable,
                    preRegisterSelectedItemPrice, preRegisterSelectedItemPriorityTeacher,
                    preRegisterSelectedItemPriorityTime, preRegisterSelectedItemRightLayout);
        }
        // For example, if priority_time is the only missing view, id here is
        // pre_register_selected_item_priority_time and getResourceName yields its full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
