/*
 * Binds the shimmer_student_store_item layout to a LinearLayout root plus four children found by
 * id: two held as plain View, one as TextViewLm and one as FrameLayout. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves the children in field order
 * and either returns a complete binding or throws, naming the first id it could not find.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class ShimmerStudentStoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, as is storeItemName, so only View methods are available without a cast.
   */
  @NonNull
  public final View storeItemImage;

  @NonNull
  public final View storeItemName;

  @NonNull
  public final TextViewLm storeItemPrice;

  @NonNull
  public final FrameLayout storeItemType;

  private ShimmerStudentStoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull View storeItemImage, @NonNull View storeItemName,
      @NonNull TextViewLm storeItemPrice, @NonNull FrameLayout storeItemType) {
    this.rootView = rootView;
    this.storeItemImage = storeItemImage;
    this.storeItemName = storeItemName;
    this.storeItemPrice = storeItemPrice;
    this.storeItemType = storeItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false even when attachToParent is true, so root is the
    // inflated item itself. With a null parent and attachToParent true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.shimmer_student_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentStoreItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.store_item_image;
      View storeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (storeItemImage == null) {
        break missingId;
      }

      id = R.id.store_item_name;
      View storeItemName = ViewBindings.findChildViewById(rootView, id);
      if (storeItemName == null) {
        break missingId;
      }

      id = R.id.store_item_price;
      // findChildViewById is generic, so the TextViewLm type comes from this assignment. A view
      // with this id but of another type fails with ClassCastException rather than the missing-id
      // message.
      TextViewLm storeItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (storeItemPrice == null) {
        break missingId;
      }

      id = R.id.store_item_type;
      FrameLayout storeItemType = ViewBindings.findChildViewById(rootView, id);
      if (storeItemType == null) {
        break missingId;
      }

      return new ShimmerStudentStoreItemBinding((LinearLayout) rootView, storeItemImage,
          storeItemName, storeItemPrice, storeItemType);
    }
    // Example: if store_item_image and store_item_name resolve but store_item_price does not, id
    // holds store_item_price, and store_item_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
