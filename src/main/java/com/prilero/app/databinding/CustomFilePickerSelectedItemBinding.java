/*
 * Holds the views of one chosen-file row, each found once by id, so callers reach the remove
 * control, name, percent, size and progress bar as fields. A row is built through inflate, which
 * ends in bind. getRoot hands back the LinearLayout that callers add, remove or restyle.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Typed holder for the views of the custom_file_picker_selected_item layout, a file chosen in
 * FilePickerCustom.
 */
public final class CustomFilePickerSelectedItemBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind casts the given root to LinearLayout, so
     * the layout's root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout used as the remove control; FilePickerCustom sets its click listener.
     */
    @NonNull
    public final LinearLayout filePickerSelectedRemove;

    @NonNull
    public final TextViewLm filePickerSelectedName;

    @NonNull
    public final TextViewLm filePickerSelectedPercent;

    @NonNull
    public final TextViewLm filePickerSelectedSize;

    @NonNull
    public final ProgressBar filePickerSelectedProgress;

    private CustomFilePickerSelectedItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout filePickerSelectedRemove, @NonNull TextViewLm filePickerSelectedName,
            @NonNull TextViewLm filePickerSelectedPercent, @NonNull TextViewLm filePickerSelectedSize,
            @NonNull ProgressBar filePickerSelectedProgress) {
        this.rootView = rootView;
        this.filePickerSelectedRemove = filePickerSelectedRemove;
        this.filePickerSelectedName = filePickerSelectedName;
        this.filePickerSelectedPercent = filePickerSelectedPercent;
        this.filePickerSelectedSize = filePickerSelectedSize;
        this.filePickerSelectedProgress = filePickerSelectedProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a row with no parent, so its root gets no layout params from a container until it is
     * added somewhere.
     */
    @NonNull
    public static CustomFilePickerSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomFilePickerSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params only. The view
        // is then added by hand, so the returned root is the row itself and not the parent, which
        // inflate would return if it attached.
        View root = inflater.inflate(R.layout.custom_file_picker_selected_item, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomFilePickerSelectedItemBinding bind(@NonNull View rootView) {
        // Each field is looked up by its id inside rootView, and the arguments must follow the
        // constructor's order.
        return new CustomFilePickerSelectedItemBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.file_picker_selected_remove), rootView.findViewById(R.id.file_picker_selected_name),
                rootView.findViewById(R.id.file_picker_selected_percent), rootView.findViewById(R.id.file_picker_selected_size),
                rootView.findViewById(R.id.file_picker_selected_progress));
    }
}
