/*
 * Holds typed references into one pre-register selectable class item: course, department and level
 * text views, a container layout and a level CheckBox. Both inflate overloads inflate
 * custom_pre_register_selectable_class_item and finish in bind, and bind can also be called on a
 * root inflated elsewhere. Construction happens only once all five children are resolved, so every
 * public field is non-null for the life of the binding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomPreRegisterSelectableClassItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewLm preRegisterSelectableItemCourse;

    @NonNull
    public final TextViewLm preRegisterSelectableItemDepartment;

    @NonNull
    public final LinearLayout preRegisterSelectableItemLayout;

    /**
     * The only interactive child here; its checked state lives in the view itself, since the
     * binding stores nothing but view references.
     */
    @NonNull
    public final CheckBox preRegisterSelectableItemLevelCheck;

    @NonNull
    public final TextViewLm preRegisterSelectableItemLevelText;

    private CustomPreRegisterSelectableClassItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewLm preRegisterSelectableItemCourse,
            @NonNull TextViewLm preRegisterSelectableItemDepartment,
            @NonNull LinearLayout preRegisterSelectableItemLayout,
            @NonNull CheckBox preRegisterSelectableItemLevelCheck,
            @NonNull TextViewLm preRegisterSelectableItemLevelText) {
        this.rootView = rootView;
        this.preRegisterSelectableItemCourse = preRegisterSelectableItemCourse;
        this.preRegisterSelectableItemDepartment = preRegisterSelectableItemDepartment;
        this.preRegisterSelectableItemLayout = preRegisterSelectableItemLayout;
        this.preRegisterSelectableItemLevelCheck = preRegisterSelectableItemLevelCheck;
        this.preRegisterSelectableItemLevelText = preRegisterSelectableItemLevelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment, so the caller must add getRoot() to a
     * container itself.
     */
    @NonNull
    public static CustomPreRegisterSelectableClassItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPreRegisterSelectableClassItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so the inflater returns the item root itself rather than the
        // parent; attaching, if asked for, happens in the next step.
        View root = inflater.inflate(R.layout.custom_pre_register_selectable_class_item, parent, false);
        // Adding the view before bind means that a failure in bind below leaves the item already
        // inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPreRegisterSelectableClassItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Lookups follow a fixed order (course, department, layout, level check, level text); if
        // both the check box and the level text are missing, only the check box id is reported.
        missingId: {
            id = R.id.pre_register_selectable_item_course;
            TextViewLm preRegisterSelectableItemCourse = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectableItemCourse == null) {
                break missingId;
            }

            id = R.id.pre_register_selectable_item_department;
            TextViewLm preRegisterSelectableItemDepartment = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectableItemDepartment == null) {
                break missingId;
            }

            id = R.id.pre_register_selectable_item_layout;
            LinearLayout preRegisterSelectableItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectableItemLayout == null) {
                break missingId;
            }

            id = R.id.pre_register_selectable_item_level_check;
            CheckBox preRegisterSelectableItemLevelCheck = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectableItemLevelCheck == null) {
                break missingId;
            }

            id = R.id.pre_register_selectable_item_level_text;
            TextViewLm preRegisterSelectableItemLevelText = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterSelectableItemLevelText == null) {
                break missingId;
            }

            // Casting to ConstraintLayout requires the layout's root element to be that type;
            // otherwise a ClassCastException is thrown here instead of the missing-view error.
            return new CustomPreRegisterSelectableClassItemBinding((ConstraintLayout) rootView,
                    preRegisterSelectableItemCourse, preRegisterSelectableItemDepartment,
                    preRegisterSelectableItemLayout, preRegisterSelectableItemLevelCheck,
                    preRegisterSelectableItemLevelText);
        }
        // Only reached through a break, with id still set to the failed lookup; the message
        // carries the full resource name, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
