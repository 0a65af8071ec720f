/*
 * Binds layout bottom_sheet_all_websites, whose two required children are an ExpandableRecycler
 * list and a title label. inflate creates the tree and hands its root to bind, which checks both
 * ids in order and throws a NullPointerException naming the first one absent.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetAllWebsitesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpandableRecycler list;

    @NonNull
    public final TextViewLm title;

    private BottomSheetAllWebsitesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpandableRecycler list, @NonNull TextViewLm title) {
        this.rootView = rootView;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAllWebsitesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAllWebsitesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; any attaching is done by the addView below, so bind always
        // gets the inflated root.
        View root = inflater.inflate(R.layout.bottom_sheet_all_websites, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAllWebsitesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            // list is checked first, so if both views were absent the message would name only
            // R.id.list.
            id = R.id.list;
            ExpandableRecycler list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.title;
            TextViewLm title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Both lookups succeeded; the root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new BottomSheetAllWebsitesBinding((ConstraintLayout) rootView, list, title);
        }
        // Converts the failing id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
