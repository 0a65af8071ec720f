/*
 * Wraps one inflated poll-teacher list item so callers reach its six child views through typed
 * final fields. A caller either inflates the custom_poll_teacher_item layout through one of the
 * two inflate methods, both of which end in bind, or hands an existing root view straight to bind.
 * bind resolves every child before it builds the instance, so a returned binding holds only
 * non-null references, and any missing child aborts with an exception.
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
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances cannot change: the constructor is private and only bind creates them, after all
 * lookups succeed.
 */
public final class CustomPollTeacherItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is
     * the same view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewLm customPollTeacherClassCode;

    @NonNull
    public final LinearLayout customPollTeacherIconLayout;

    @NonNull
    public final TextViewLm customPollTeacherLevel;

    @NonNull
    public final TextViewLm customPollTeacherName;

    @NonNull
    public final TextViewLm customPollTeacherTerm;

    @NonNull
    public final LinearLayout customPollTeacherTitleLayout;

    private CustomPollTeacherItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewLm customPollTeacherClassCode,
            @NonNull LinearLayout customPollTeacherIconLayout,
            @NonNull TextViewLm customPollTeacherLevel, @NonNull TextViewLm customPollTeacherName,
            @NonNull TextViewLm customPollTeacherTerm,
            @NonNull LinearLayout customPollTeacherTitleLayout) {
        this.rootView = rootView;
        this.customPollTeacherClassCode = customPollTeacherClassCode;
        this.customPollTeacherIconLayout = customPollTeacherIconLayout;
        this.customPollTeacherLevel = customPollTeacherLevel;
        this.customPollTeacherName = customPollTeacherName;
        this.customPollTeacherTerm = customPollTeacherTerm;
        this.customPollTeacherTitleLayout = customPollTeacherTitleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root is not attached and no parent is available to
     * build its layout parameters.
     */
    @NonNull
    public static CustomPollTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPollTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build matching layout parameters;
        // attaching is always deferred (false) and done below, so bind gets the item root either
        // way.
        View root = inflater.inflate(R.layout.custom_poll_teacher_item, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPollTeacherItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // The label shares its name with the String local below, which Java allows because labels
        // and variables are kept apart; breaking out leaves id holding the lookup that failed.
        missingId: {
            id = R.id.custom_poll_teacher_class_code;
            TextViewLm customPollTeacherClassCode = ViewBindings.findChildViewById(rootView, id);
            if (customPollTeacherClassCode == null) {
                break missingId;
            }

            id = R.id.custom_poll_teacher_icon_layout;
            LinearLayout customPollTeacherIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (customPollTeacherIconLayout == null) {
                break missingId;
            }

            id = R.id.custom_poll_teacher_level;
            TextViewLm customPollTeacherLevel = ViewBindings.findChildViewById(rootView, id);
            if (customPollTeacherLevel == null) {
                break missingId;
            }

            id = R.id.custom_poll_teacher_name;
            TextViewLm customPollTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (customPollTeacherName == null) {
                break missingId;
            }

            id = R.id.custom_poll_teacher_term;
            TextViewLm customPollTeacherTerm = ViewBindings.findChildViewById(rootView, id);
            if (customPollTeacherTerm == null) {
                break missingId;
            }

            id = R.id.custom_poll_teacher_title_layout;
            LinearLayout customPollTeacherTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (customPollTeacherTitleLayout == null) {
                break missingId;
            }

            // The cast runs only after every child is found; a root that is not a ConstraintLayout
            // fails here with a ClassCastException.
            return new CustomPollTeacherItemBinding((ConstraintLayout) rootView,
                    customPollTeacherClassCode, customPollTeacherIconLayout,
                    customPollTeacherLevel, customPollTeacherName, customPollTeacherTerm,
                    customPollTeacherTitleLayout);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name; for
        // example, if custom_poll_teacher_level is absent the message ends in
        // id/custom_poll_teacher_level, even when later children are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
