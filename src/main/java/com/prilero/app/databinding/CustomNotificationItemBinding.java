/*
 * Binds the custom_notification_item layout, rooted at a ConstraintLayout, to five required child
 * views: three TextViewLm texts, a front ConstraintLayout and a FrameLayout. inflate builds the
 * view tree without attaching it, optionally adds it to the parent, and passes the root to bind.
 * bind resolves each child in turn and either builds the final-field binding or throws a
 * NullPointerException naming the first id it could not find.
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
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomNotificationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewLm notificationItemDate;

    @NonNull
    public final ConstraintLayout notificationItemFrontLayout;

    @NonNull
    public final TextViewLm notificationItemText;

    @NonNull
    public final TextViewLm notificationItemTitle;

    @NonNull
    public final FrameLayout notificationItemUnread;

    /**
     * Private, so instances come only from bind after all five views are found. The three
     * TextViewLm arguments are positional and share a type. Exchanging date, text and title in the
     * call would still compile, yet each field would be bound to another view.
     */
    private CustomNotificationItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextViewLm notificationItemDate,
            @NonNull ConstraintLayout notificationItemFrontLayout, @NonNull TextViewLm notificationItemText,
            @NonNull TextViewLm notificationItemTitle, @NonNull FrameLayout notificationItemUnread) {
        this.rootView = rootView;
        this.notificationItemDate = notificationItemDate;
        this.notificationItemFrontLayout = notificationItemFrontLayout;
        this.notificationItemText = notificationItemText;
        this.notificationItemTitle = notificationItemTitle;
        this.notificationItemUnread = notificationItemUnread;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root element's layout attributes have no parent to produce
     * layout params from.
     */
    @NonNull
    public static CustomNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root instead of the
        // parent. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.custom_notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomNotificationItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view, which is then reported.
        int id;
        missingId: {
            id = R.id.notification_item_date;
            TextViewLm notificationItemDate = ViewBindings.findChildViewById(rootView, id);
            if (notificationItemDate == null) {
                break missingId;
            }

            // Lookup order decides which id is reported. If notification_item_front_layout and
            // notification_item_unread are both missing, the front layout check breaks first and
            // the unread lookup is skipped.
            id = R.id.notification_item_front_layout;
            ConstraintLayout notificationItemFrontLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationItemFrontLayout == null) {
                break missingId;
            }

            id = R.id.notification_item_text;
            TextViewLm notificationItemText = ViewBindings.findChildViewById(rootView, id);
            if (notificationItemText == null) {
                break missingId;
            }

            id = R.id.notification_item_title;
            TextViewLm notificationItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationItemTitle == null) {
                break missingId;
            }

            id = R.id.notification_item_unread;
            FrameLayout notificationItemUnread = ViewBindings.findChildViewById(rootView, id);
            if (notificationItemUnread == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The root cast throws
            // ClassCastException unless the layout root is a ConstraintLayout.
            return new CustomNotificationItemBinding((ConstraintLayout) rootView, notificationItemDate,
                    notificationItemFrontLayout, notificationItemText, notificationItemTitle, notificationItemUnread);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the package-qualified resource name, for example
        // "com.prilero.app:id/notification_item_unread", which points straight at the missing
        // view's id in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
