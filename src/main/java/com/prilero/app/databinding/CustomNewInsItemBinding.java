/*
 * Wraps one inflated custom_new_ins_item layout, whose root is a LinearLayout, and holds direct
 * references to fifteen child views inside it so callers need no findViewById calls. Both inflate
 * overloads turn the layout resource into a view tree and hand its root to bind. bind looks up
 * every required child, throws a NullPointerException naming the id that failed, and only then
 * calls the private constructor. Once built, the object never changes: each field is final and
 * non-null for its whole life.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;

public final class CustomNewInsItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and handed out only through getRoot. bind casts
     * the root to LinearLayout, so a layout rooted in another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public child-view fields below are final and set once by the constructor. Because bind
     * breaks out on any null lookup before construction, none of them can be null in an instance.
     */
    @NonNull
    public final TextViewIcon installmentBtn;

    @NonNull
    public final LinearLayout newInsItemBottomLayout;

    @NonNull
    public final TextViewIcon newInsItemDocumentBtn;

    @NonNull
    public final ImageView newInsItemImage;

    @NonNull
    public final ConstraintLayout newInsItemLayout;

    @NonNull
    public final ShapeableImageView newInsItemLogo;

    @NonNull
    public final ConstraintLayout newInsItemLogoLayout;

    @NonNull
    public final FrameLayout newInsItemManager;

    @NonNull
    public final FrameLayout newInsItemPersonnel;

    @NonNull
    public final FrameLayout newInsItemStudent;

    @NonNull
    public final TextViewIcon newInsItemStudentText;

    @NonNull
    public final FrameLayout newInsItemTeacher;

    @NonNull
    public final TextViewIcon newInsItemTitle;

    @NonNull
    public final LinearLayout newInsItemTitleLayout;

    @NonNull
    public final LinearLayout newInsItemTopLayout;

    /**
     * Private so that bind is the only caller, which guarantees every argument was found first.
     * The arguments are positional and several share a type, four FrameLayouts and four
     * TextViewIcons. Swapping two of them in the call at the end of bind would still compile but
     * would wire the wrong view to a field.
     */
    private CustomNewInsItemBinding(@NonNull LinearLayout rootView, @NonNull TextViewIcon installmentBtn,
            @NonNull LinearLayout newInsItemBottomLayout, @NonNull TextViewIcon newInsItemDocumentBtn,
            @NonNull ImageView newInsItemImage, @NonNull ConstraintLayout newInsItemLayout,
            @NonNull ShapeableImageView newInsItemLogo, @NonNull ConstraintLayout newInsItemLogoLayout,
            @NonNull FrameLayout newInsItemManager, @NonNull FrameLayout newInsItemPersonnel,
            @NonNull FrameLayout newInsItemStudent, @NonNull TextViewIcon newInsItemStudentText,
            @NonNull FrameLayout newInsItemTeacher, @NonNull TextViewIcon newInsItemTitle,
            @NonNull LinearLayout newInsItemTitleLayout, @NonNull LinearLayout newInsItemTopLayout) {
        this.rootView = rootView;
        this.installmentBtn = installmentBtn;
        this.newInsItemBottomLayout = newInsItemBottomLayout;
        this.newInsItemDocumentBtn = newInsItemDocumentBtn;
        this.newInsItemImage = newInsItemImage;
        this.newInsItemLayout = newInsItemLayout;
        this.newInsItemLogo = newInsItemLogo;
        this.newInsItemLogoLayout = newInsItemLogoLayout;
        this.newInsItemManager = newInsItemManager;
        this.newInsItemPersonnel = newInsItemPersonnel;
        this.newInsItemStudent = newInsItemStudent;
        this.newInsItemStudentText = newInsItemStudentText;
        this.newInsItemTeacher = newInsItemTeacher;
        this.newInsItemTitle = newInsItemTitle;
        this.newInsItemTitleLayout = newInsItemTitleLayout;
        this.newInsItemTopLayout = newInsItemTopLayout;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
     * the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the result is a detached tree and the root element's
     * layout attributes have no parent to build layout params from.
     */
    @NonNull
    public static CustomNewInsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNewInsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because with it on the inflater returns the parent instead of
        // this layout's own root, and bind needs the root itself. A non-null parent still supplies
        // layout params for the root element.
        View root = inflater.inflate(R.layout.custom_new_ins_item, parent, false);
        // Attaching is done by hand after inflation, so a true attachToParent with a null parent
        // throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNewInsItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view, which is then reported.
        int id;
        // Lookups run in a fixed order, so when several views are missing only the earliest is
        // reported. If both new_ins_item_logo and new_ins_item_title are absent, the block breaks
        // at the logo check and the title lookup never runs.
        missingId: {
            id = R.id.installment_btn;
            // findChildViewById searches only the views beneath rootView, so rootView's own id
            // never satisfies one of these lookups.
            TextViewIcon installmentBtn = ViewBindings.findChildViewById(rootView, id);
            if (installmentBtn == null) {
                break missingId;
            }

            id = R.id.new_ins_item_bottom_layout;
            LinearLayout newInsItemBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemBottomLayout == null) {
                break missingId;
            }

            id = R.id.new_ins_item_document_btn;
            TextViewIcon newInsItemDocumentBtn = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemDocumentBtn == null) {
                break missingId;
            }

            id = R.id.new_ins_item_image;
            ImageView newInsItemImage = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemImage == null) {
                break missingId;
            }

            id = R.id.new_ins_item_layout;
            ConstraintLayout newInsItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemLayout == null) {
                break missingId;
            }

            id = R.id.new_ins_item_logo;
            ShapeableImageView newInsItemLogo = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemLogo == null) {
                break missingId;
            }

            id = R.id.new_ins_item_logo_layout;
            ConstraintLayout newInsItemLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemLogoLayout == null) {
                break missingId;
            }

            id = R.id.new_ins_item_manager;
            FrameLayout newInsItemManager = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemManager == null) {
                break missingId;
            }

            id = R.id.new_ins_item_personnel;
            FrameLayout newInsItemPersonnel = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemPersonnel == null) {
                break missingId;
            }

            id = R.id.new_ins_item_student;
            FrameLayout newInsItemStudent = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemStudent == null) {
                break missingId;
            }

            id = R.id.new_ins_item_student_text;
            TextViewIcon newInsItemStudentText = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemStudentText == null) {
                break missingId;
            }

            id = R.id.new_ins_item_teacher;
            FrameLayout newInsItemTeacher = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemTeacher == null) {
                break missingId;
            }

            id = R.id.new_ins_item_title;
            TextViewIcon newInsItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemTitle == null) {
                break missingId;
            }

            id = R.id.new_ins_item_title_layout;
            LinearLayout newInsItemTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemTitleLayout == null) {
                break missingId;
            }

            id = R.id.new_ins_item_top_layout;
            LinearLayout newInsItemTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (newInsItemTopLayout == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null.
            return new CustomNewInsItemBinding((LinearLayout) rootView, installmentBtn, newInsItemBottomLayout,
                    newInsItemDocumentBtn, newInsItemImage, newInsItemLayout, newInsItemLogo, newInsItemLogoLayout,
                    newInsItemManager, newInsItemPersonnel, newInsItemStudent, newInsItemStudentText, newInsItemTeacher,
                    newInsItemTitle, newInsItemTitleLayout, newInsItemTopLayout);
        }
        // By this point id holds the last id assigned, which is the one whose lookup returned
        // null. The message therefore names exactly one view, for example
        // "com.prilero.app:id/new_ins_item_logo".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate get either a fully
        // populated binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
