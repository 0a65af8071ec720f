/*
 * Gives typed access to the custom_memory_storage_file_item layout. The two inflate methods build
 * the view tree from that layout and hand its root to bind. bind finds four required child views
 * by id and keeps them, with the root, in final fields of a new instance. If any of the four is
 * absent, bind throws a NullPointerException that names the missing resource, so callers never see
 * a half-filled binding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomMemoryStorageFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView memoryStorageItemImage;

  @NonNull
  public final TextViewLm memoryStorageItemSize;

  @NonNull
  public final ShapeableImageView memoryStorageItemTick;

  @NonNull
  public final ConstraintLayout memoryStorageItemTickLayout;

  /**
   * Kept private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private CustomMemoryStorageFileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView memoryStorageItemImage, @NonNull TextViewLm memoryStorageItemSize,
      @NonNull ShapeableImageView memoryStorageItemTick,
      @NonNull ConstraintLayout memoryStorageItemTickLayout) {
    this.rootView = rootView;
    this.memoryStorageItemImage = memoryStorageItemImage;
    this.memoryStorageItemSize = memoryStorageItemSize;
    this.memoryStorageItemTick = memoryStorageItemTick;
    this.memoryStorageItemTickLayout = memoryStorageItemTickLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMemoryStorageFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMemoryStorageFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that parent, while
    // false holds back the attach so it happens only when asked for, below.
    View root = inflater.inflate(R.layout.custom_memory_storage_file_item, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws; the one-argument
    // inflate passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMemoryStorageFileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before it searches, and any failure breaks out of this labelled
    // block to the error code after it; reaching the end of the block means all four views were
    // found.
    missingId: {
      id = R.id.memory_storage_item_image;
      ImageView memoryStorageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (memoryStorageItemImage == null) {
        break missingId;
      }

      id = R.id.memory_storage_item_size;
      TextViewLm memoryStorageItemSize = ViewBindings.findChildViewById(rootView, id);
      if (memoryStorageItemSize == null) {
        break missingId;
      }

      id = R.id.memory_storage_item_tick;
      ShapeableImageView memoryStorageItemTick = ViewBindings.findChildViewById(rootView, id);
      if (memoryStorageItemTick == null) {
        break missingId;
      }

      id = R.id.memory_storage_item_tick_layout;
      ConstraintLayout memoryStorageItemTickLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryStorageItemTickLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new CustomMemoryStorageFileItemBinding((ConstraintLayout) rootView,
          memoryStorageItemImage, memoryStorageItemSize, memoryStorageItemTick,
          memoryStorageItemTickLayout);
    }
    // id still holds the id of the lookup that failed; for example, if memory_storage_item_size is
    // absent but the image is present, the message names memory_storage_item_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
