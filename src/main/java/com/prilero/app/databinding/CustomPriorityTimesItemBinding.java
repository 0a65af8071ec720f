/*
 * Binds the priority-times item layout, a LinearLayout root with three TextViewLm children for
 * day, hour and row. inflate loads custom_priority_times_item and passes the root to bind, which
 * resolves the three children by id and either builds the binding or throws, naming the first
 * missing child.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomPriorityTimesItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewLm priorityTimeDay;

    @NonNull
    public final TextViewLm priorityTimeHour;

    @NonNull
    public final TextViewLm priorityTimeRow;

    private CustomPriorityTimesItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextViewLm priorityTimeDay, @NonNull TextViewLm priorityTimeHour,
            @NonNull TextViewLm priorityTimeRow) {
        this.rootView = rootView;
        this.priorityTimeDay = priorityTimeDay;
        this.priorityTimeHour = priorityTimeHour;
        this.priorityTimeRow = priorityTimeRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPriorityTimesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPriorityTimesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning the parent; attachment, when requested, is done
        // by addView next and needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_priority_times_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPriorityTimesItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Three lookups in day, hour, row order; with both hour and row missing,
        // priority_time_hour is reported.
        missingId: {
            id = R.id.priority_time_day;
            TextViewLm priorityTimeDay = ViewBindings.findChildViewById(rootView, id);
            if (priorityTimeDay == null) {
                break missingId;
            }

            id = R.id.priority_time_hour;
            TextViewLm priorityTimeHour = ViewBindings.findChildViewById(rootView, id);
            if (priorityTimeHour == null) {
                break missingId;
            }

            id = R.id.priority_time_row;
            TextViewLm priorityTimeRow = ViewBindings.findChildViewById(rootView, id);
            if (priorityTimeRow == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException, and
            // only after the three children are found.
            return new CustomPriorityTimesItemBinding((LinearLayout) rootView, priorityTimeDay,
                    priorityTimeHour, priorityTimeRow);
        }
        // Reached only by a break; getResourceName turns the failed id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
