/*
 * Gives typed access to a pre-register time item: day, hour and row text views plus a delete icon
 * and a delete title. inflate loads custom_pre_register_time_item and calls bind, which resolves
 * the five children in order and throws on the first missing one, naming its resource. The
 * returned binding keeps the LinearLayout root and its children in final fields.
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
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Holds no state besides view references, so one instance per inflated item root is enough, and
 * binding the same root again yields an equivalent object.
 */
public final class CustomPreRegisterTimeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewLm preRegisterTimeDay;

    @NonNull
    public final ImageView preRegisterTimeDeleteIcon;

    @NonNull
    public final TextViewLm preRegisterTimeDeleteTitle;

    @NonNull
    public final TextViewLm preRegisterTimeHour;

    @NonNull
    public final TextViewLm preRegisterTimeRow;

    private CustomPreRegisterTimeItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewLm preRegisterTimeDay, @NonNull ImageView preRegisterTimeDeleteIcon,
            @NonNull TextViewLm preRegisterTimeDeleteTitle,
            @NonNull TextViewLm preRegisterTimeHour, @NonNull TextViewLm preRegisterTimeRow) {
        this.rootView = rootView;
        this.preRegisterTimeDay = preRegisterTimeDay;
        this.preRegisterTimeDeleteIcon = preRegisterTimeDeleteIcon;
        this.preRegisterTimeDeleteTitle = preRegisterTimeDeleteTitle;
        this.preRegisterTimeHour = preRegisterTimeHour;
        this.preRegisterTimeRow = preRegisterTimeRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPreRegisterTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the item comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPreRegisterTimeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that the returned view is the item itself, which bind
        // needs as its root.
        View root = inflater.inflate(R.layout.custom_pre_register_time_item, parent, false);
        // When this is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPreRegisterTimeItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // The order here decides which id is reported: with both day and hour missing, the error
        // names pre_register_time_day.
        missingId: {
            id = R.id.pre_register_time_day;
            TextViewLm preRegisterTimeDay = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterTimeDay == null) {
                break missingId;
            }

            id = R.id.pre_register_time_delete_icon;
            ImageView preRegisterTimeDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterTimeDeleteIcon == null) {
                break missingId;
            }

            id = R.id.pre_register_time_delete_title;
            TextViewLm preRegisterTimeDeleteTitle = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterTimeDeleteTitle == null) {
                break missingId;
            }

            id = R.id.pre_register_time_hour;
            TextViewLm preRegisterTimeHour = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterTimeHour == null) {
                break missingId;
            }

            // The final lookup; success here means all five children were found.
            id = R.id.pre_register_time_row;
            TextViewLm preRegisterTimeRow = ViewBindings.findChildViewById(rootView, id);
            if (preRegisterTimeRow == null) {
                break missingId;
            }

            // Casts the root to LinearLayout only after all five lookups pass.
            return new CustomPreRegisterTimeItemBinding((LinearLayout) rootView, preRegisterTimeDay,
                    preRegisterTimeDeleteIcon, preRegisterTimeDeleteTitle, preRegisterTimeHour,
                    preRegisterTimeRow);
        }
        // id still holds the lookup that returned null, because every assignment comes before its
        // check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
