/*
 * Binds layout bottom_sheet_announce_details to four typed fields: an icon view, two text labels
 * and a FrameLayout container. inflate creates the tree and passes its root to bind, which checks
 * the four ids in order. It builds the holder only if all are found; otherwise it throws a
 * NullPointerException naming the first missing one. getRoot returns the top-level
 * ConstraintLayout that callers place on screen.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetAnnounceDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewIcon bsAnnounceDetailsIcon;

    @NonNull
    public final TextViewLm bsAnnounceDetailsText;

    @NonNull
    public final TextViewLm bsAnnounceDetailsTitle;

    /**
     * A plain FrameLayout container, not a web view itself; bind only requires that it exists and
     * puts nothing inside it.
     */
    @NonNull
    public final FrameLayout webViewContainer;

    /**
     * Private, so instances exist only after bind has confirmed all four views.
     */
    private BottomSheetAnnounceDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewIcon bsAnnounceDetailsIcon,
            @NonNull TextViewLm bsAnnounceDetailsText,
            @NonNull TextViewLm bsAnnounceDetailsTitle,
            @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.bsAnnounceDetailsIcon = bsAnnounceDetailsIcon;
        this.bsAnnounceDetailsText = bsAnnounceDetailsText;
        this.bsAnnounceDetailsTitle = bsAnnounceDetailsTitle;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAnnounceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAnnounceDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root; a given parent only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.bottom_sheet_announce_details, parent, false);
        // The parent must be non-null for a true attachToParent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAnnounceDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The break leaves id at the failing lookup. For example, if icon, text and title are
        // found but the container is absent, id is R.id.webViewContainer when the block is left.
        missingId: {
            id = R.id.bs_announce_details_icon;
            TextViewIcon bsAnnounceDetailsIcon = ViewBindings.findChildViewById(rootView, id);
            if (bsAnnounceDetailsIcon == null) {
                break missingId;
            }

            id = R.id.bs_announce_details_text;
            TextViewLm bsAnnounceDetailsText = ViewBindings.findChildViewById(rootView, id);
            if (bsAnnounceDetailsText == null) {
                break missingId;
            }

            id = R.id.bs_announce_details_title;
            TextViewLm bsAnnounceDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (bsAnnounceDetailsTitle == null) {
                break missingId;
            }

            // This id is written in camel case, unlike the three before it, and that spelling is
            // what a missing-view message shows.
            id = R.id.webViewContainer;
            FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; a root of any other type
            // throws ClassCastException before the holder is built.
            return new BottomSheetAnnounceDetailsBinding((ConstraintLayout) rootView,
                    bsAnnounceDetailsIcon, bsAnnounceDetailsText, bsAnnounceDetailsTitle,
                    webViewContainer);
        }
        // getResourceName maps the numeric id back to its package, type and entry so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
