/*
 * Binds layout bottom_sheet_add_new_ticket to twelve typed fields: two buttons, a frame and a
 * linear layout, three text labels, two custom edit fields, two spinners and an icon view. inflate
 * creates the tree and passes its root to bind, which checks each required child id in turn and
 * builds the holder only when all twelve are found. The first absent id ends binding with a
 * NullPointerException carrying its resource name. Fields are public and final, so callers read
 * views directly from the returned object.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetAddNewTicketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonLm applyTicket;

    @NonNull
    public final ButtonLm attache;

    @NonNull
    public final FrameLayout attacheFileLayout;

    @NonNull
    public final TextViewLm description;

    @NonNull
    public final LinearLayout parentAddNewTicket;

    @NonNull
    public final TextViewLm priority;

    /**
     * Description and title use two different custom edit types, EditTextLM here and
     * EditTextLabelCustom below, and each lookup in bind is typed to match.
     */
    @NonNull
    public final EditTextLM putDescription;

    @NonNull
    public final EditTextLabelCustom putTitleTicket;

    @NonNull
    public final TextViewLm section;

    @NonNull
    public final Spinner spinnerSection;

    @NonNull
    public final Spinner spinnerUrgency;

    @NonNull
    public final TextViewIcon txtIcon;

    /**
     * Private and called only from bind once every view is known to be non-null. Arguments arrive
     * in the same order bind looks the views up.
     */
    private BottomSheetAddNewTicketBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonLm applyTicket, @NonNull ButtonLm attache,
            @NonNull FrameLayout attacheFileLayout, @NonNull TextViewLm description,
            @NonNull LinearLayout parentAddNewTicket, @NonNull TextViewLm priority,
            @NonNull EditTextLM putDescription, @NonNull EditTextLabelCustom putTitleTicket,
            @NonNull TextViewLm section, @NonNull Spinner spinnerSection,
            @NonNull Spinner spinnerUrgency, @NonNull TextViewIcon txtIcon) {
        this.rootView = rootView;
        this.applyTicket = applyTicket;
        this.attache = attache;
        this.attacheFileLayout = attacheFileLayout;
        this.description = description;
        this.parentAddNewTicket = parentAddNewTicket;
        this.priority = priority;
        this.putDescription = putDescription;
        this.putTitleTicket = putTitleTicket;
        this.section = section;
        this.spinnerSection = spinnerSection;
        this.spinnerUrgency = spinnerUrgency;
        this.txtIcon = txtIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the caller attaches getRoot wherever the sheet's
        // content goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddNewTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent shape the root's layout params without
        // adding it yet, so the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_add_new_ticket, parent, false);
        // When true, parent must be non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddNewTicketBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups go through the ids in alphabetical order, from apply_ticket to txt_icon. If,
        // say, both section and txt_icon were absent, the break happens at section and only
        // R.id.section is reported.
        missingId: {
            id = R.id.apply_ticket;
            ButtonLm applyTicket = ViewBindings.findChildViewById(rootView, id);
            if (applyTicket == null) {
                break missingId;
            }

            id = R.id.attache;
            ButtonLm attache = ViewBindings.findChildViewById(rootView, id);
            if (attache == null) {
                break missingId;
            }

            id = R.id.attache_file_layout;
            FrameLayout attacheFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (attacheFileLayout == null) {
                break missingId;
            }

            id = R.id.description;
            TextViewLm description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.parent_add_new_ticket;
            LinearLayout parentAddNewTicket = ViewBindings.findChildViewById(rootView, id);
            if (parentAddNewTicket == null) {
                break missingId;
            }

            id = R.id.priority;
            TextViewLm priority = ViewBindings.findChildViewById(rootView, id);
            if (priority == null) {
                break missingId;
            }

            id = R.id.put_description;
            // findChildViewById is generic, so the declared type here fixes the cast. A view of
            // some other type under put_description would fail with ClassCastException at this
            // assignment rather than returning null.
            EditTextLM putDescription = ViewBindings.findChildViewById(rootView, id);
            if (putDescription == null) {
                break missingId;
            }

            id = R.id.put_title_ticket;
            EditTextLabelCustom putTitleTicket = ViewBindings.findChildViewById(rootView, id);
            if (putTitleTicket == null) {
                break missingId;
            }

            id = R.id.section;
            TextViewLm section = ViewBindings.findChildViewById(rootView, id);
            if (section == null) {
                break missingId;
            }

            id = R.id.spinner_section;
            Spinner spinnerSection = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSection == null) {
                break missingId;
            }

            id = R.id.spinner_urgency;
            Spinner spinnerUrgency = ViewBindings.findChildViewById(rootView, id);
            if (spinnerUrgency == null) {
                break missingId;
            }

            id = R.id.txt_icon;
            TextViewIcon txtIcon = ViewBindings.findChildViewById(rootView, id);
            if (txtIcon == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout; any other
            // root type throws ClassCastException here.
            return new BottomSheetAddNewTicketBinding((ConstraintLayout) rootView, applyTicket,
                    attache, attacheFileLayout, description, parentAddNewTicket, priority,
                    putDescription, putTitleTicket, section, spinnerSection, spinnerUrgency,
                    txtIcon);
        }
        // Reached only through a break, so id is the first missing view's id, and getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
