/*
 * Binds the custom_simple_file_viewer_item layout to a linear layout named fileViewerItemParent, a
 * shapeable image named fileViewerItemTick, and the ConstraintLayout that holds it. inflate builds
 * the tree and hands it to bind. bind finds the three children by ID and throws on the first one
 * that is absent, so every field of a returned binding is non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;

public final class CustomSimpleFileViewerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fileViewerItemParent;

  @NonNull
  public final ShapeableImageView fileViewerItemTick;

  @NonNull
  public final ConstraintLayout fileViewerItemTickLayout;

  private CustomSimpleFileViewerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fileViewerItemParent, @NonNull ShapeableImageView fileViewerItemTick,
      @NonNull ConstraintLayout fileViewerItemTickLayout) {
    this.rootView = rootView;
    this.fileViewerItemParent = fileViewerItemParent;
    this.fileViewerItemTick = fileViewerItemTick;
    this.fileViewerItemTickLayout = fileViewerItemTickLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSimpleFileViewerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSimpleFileViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive matching layout parameters, while attachment
    // waits for the explicit addView so the returned root is the item. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_simple_file_viewer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSimpleFileViewerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a failed lookup, which breaks out of this block, leaves the
    // offending ID for the error message. Lookups run in order: parent, tick, then tick layout.
    missingId: {
      id = R.id.file_viewer_item_parent;
      LinearLayout fileViewerItemParent = ViewBindings.findChildViewById(rootView, id);
      if (fileViewerItemParent == null) {
        break missingId;
      }

      id = R.id.file_viewer_item_tick;
      ShapeableImageView fileViewerItemTick = ViewBindings.findChildViewById(rootView, id);
      if (fileViewerItemTick == null) {
        break missingId;
      }

      id = R.id.file_viewer_item_tick_layout;
      ConstraintLayout fileViewerItemTickLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileViewerItemTickLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must itself be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new CustomSimpleFileViewerItemBinding((ConstraintLayout) rootView,
          fileViewerItemParent, fileViewerItemTick, fileViewerItemTickLayout);
    }
    // The missing ID is converted to its resource name, so a missing tick image is reported by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
