/*
 * Binds the views of the custom_file_item layout to typed final fields for code that fills in a
 * file row. inflate builds the layout, optionally attaches it, and calls bind. bind resolves 20
 * required descendants by id and uses the root itself as a 21st field, then passes everything to
 * the private constructor. The first missing id aborts the process with an exception, so a binding
 * never holds a null view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomFileItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final LinearLayout download;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final ImageView fileDownload;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextViewLm fileItemDescription;

    @NonNull
    public final LinearLayout fileItemDescriptionLayout;

    @NonNull
    public final TextViewLm fileName;

    @NonNull
    public final TextViewLm fileNameDownload;

    @NonNull
    public final TextViewLm fileSize;

    @NonNull
    public final LinearLayout iconLayout;

    /**
     * This is the root view itself rather than a looked-up child. itemLayout and getRoot() always
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ConstraintLayout layoutIcon;

    /**
     * This field holds a descendant with id R.id.parent. It is unrelated to the parent argument of
     * inflate, which is the container the root may be attached to.
     */
    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ImageView resume;

    @NonNull
    public final ImageView showFile;

    @NonNull
    public final TextViewLm txtProgress;

    @NonNull
    public final ShapeableImageView videoThumb;

    /**
     * bind passes the root view twice, once as rootView and once as itemLayout. The two fields
     * then refer to one object.
     */
    private CustomFileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
            @NonNull ImageView delete, @NonNull LinearLayout download,
            @NonNull LinearLayout downloadLayout, @NonNull ImageView fileDownload,
            @NonNull ImageView fileIcon, @NonNull TextViewLm fileItemDescription,
            @NonNull LinearLayout fileItemDescriptionLayout, @NonNull TextViewLm fileName,
            @NonNull TextViewLm fileNameDownload, @NonNull TextViewLm fileSize,
            @NonNull LinearLayout iconLayout, @NonNull ConstraintLayout itemLayout,
            @NonNull ConstraintLayout layoutIcon, @NonNull ConstraintLayout parent,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
            @NonNull ImageView resume, @NonNull ImageView showFile, @NonNull TextViewLm txtProgress,
            @NonNull ShapeableImageView videoThumb) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.delete = delete;
        this.download = download;
        this.downloadLayout = downloadLayout;
        this.fileDownload = fileDownload;
        this.fileIcon = fileIcon;
        this.fileItemDescription = fileItemDescription;
        this.fileItemDescriptionLayout = fileItemDescriptionLayout;
        this.fileName = fileName;
        this.fileNameDownload = fileNameDownload;
        this.fileSize = fileSize;
        this.iconLayout = iconLayout;
        this.itemLayout = itemLayout;
        this.layoutIcon = layoutIcon;
        this.parent = parent;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.resume = resume;
        this.showFile = showFile;
        this.txtProgress = txtProgress;
        this.videoThumb = videoThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomFileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params match its type. Attaching is left to the
        // check below, so bind always receives the layout root rather than the container.
        View root = inflater.inflate(R.layout.custom_file_item, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException that names the first absent id. A ClassCastException is thrown
     * if the root is not a ConstraintLayout or a found view has a different class than its field.
     */
    @NonNull
    public static CustomFileItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.download;
            LinearLayout download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.download_layout;
            LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.file_download;
            ImageView fileDownload = ViewBindings.findChildViewById(rootView, id);
            if (fileDownload == null) {
                break missingId;
            }

            id = R.id.file_icon;
            ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_item_description;
            TextViewLm fileItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (fileItemDescription == null) {
                break missingId;
            }

            id = R.id.file_item_description_layout;
            LinearLayout fileItemDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileItemDescriptionLayout == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextViewLm fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_name_download;
            TextViewLm fileNameDownload = ViewBindings.findChildViewById(rootView, id);
            if (fileNameDownload == null) {
                break missingId;
            }

            id = R.id.file_size;
            TextViewLm fileSize = ViewBindings.findChildViewById(rootView, id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.iconLayout;
            LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            // The cast sits between lookups. If the root is not a ConstraintLayout, a missing id
            // among the first twelve is still reported, but any later missing id is hidden by the
            // ClassCastException thrown here.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.layout_icon;
            ConstraintLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (layoutIcon == null) {
                break missingId;
            }

            id = R.id.parent;
            ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.resume;
            ImageView resume = ViewBindings.findChildViewById(rootView, id);
            if (resume == null) {
                break missingId;
            }

            id = R.id.show_file;
            ImageView showFile = ViewBindings.findChildViewById(rootView, id);
            if (showFile == null) {
                break missingId;
            }

            id = R.id.txt_progress;
            TextViewLm txtProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtProgress == null) {
                break missingId;
            }

            id = R.id.video_thumb;
            ShapeableImageView videoThumb = ViewBindings.findChildViewById(rootView, id);
            if (videoThumb == null) {
                break missingId;
            }

            // This cast repeats the one made for itemLayout. By this point it always succeeds,
            // because a non-ConstraintLayout root has already failed above.
            return new CustomFileItemBinding((ConstraintLayout) rootView, cancel, delete, download,
                    downloadLayout, fileDownload, fileIcon, fileItemDescription, fileItemDescriptionLayout,
                    fileName, fileNameDownload, fileSize, iconLayout, itemLayout, layoutIcon, parent,
                    progressBar, progressLayout, resume, showFile, txtProgress, videoThumb);
        }
        // For example, if the view with id video_thumb is absent, the message ends with
        // ":id/video_thumb" after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
