/*
 * Binds the ins selector item layout, whose root is a LinearLayout, to typed fields for five
 * children: an image, a ConstraintLayout, two FrameLayouts and a plain View. inflate builds the
 * tree from R.layout.shimmer_ins_selector_item and passes it to bind. bind searches for each child
 * by id and returns only when all five are present; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

/**
  * Use the static factory methods to create instances of this class.
  */
public final class ShimmerInsSelectorItemBinding implements ViewBinding {
  /**
   * Unlike the census, class code, content and course details bindings, the root here is a
   * LinearLayout, so getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newInsItemImage;

  @NonNull
  public final ConstraintLayout newInsItemLayout;

  @NonNull
  public final FrameLayout newInsItemManager;

  @NonNull
  public final FrameLayout newInsItemTeacher;

  @NonNull
  public final View newInsItemTitleLayout;

  /**
   * Reached only from bind, with references it has already checked.
   */
  private ShimmerInsSelectorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView newInsItemImage, @NonNull ConstraintLayout newInsItemLayout,
      @NonNull FrameLayout newInsItemManager, @NonNull FrameLayout newInsItemTeacher,
      @NonNull View newInsItemTitleLayout) {
    this.rootView = rootView;
    this.newInsItemImage = newInsItemImage;
    this.newInsItemLayout = newInsItemLayout;
    this.newInsItemManager = newInsItemManager;
    this.newInsItemTeacher = newInsItemTeacher;
    this.newInsItemTitleLayout = newInsItemTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerInsSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerInsSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true it is added to parent, which then must be
    // non-null.
    View root = inflater.inflate(R.layout.shimmer_ins_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerInsSelectorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each search, so the code after the block knows which lookup failed.
    // For example, a missing new_ins_item_teacher stops the search before
    // new_ins_item_title_layout is tried.
    missingId: {
      id = R.id.new_ins_item_image;
      ImageView newInsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (newInsItemImage == null) {
        break missingId;
      }

      id = R.id.new_ins_item_layout;
      ConstraintLayout newInsItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (newInsItemLayout == null) {
        break missingId;
      }

      id = R.id.new_ins_item_manager;
      FrameLayout newInsItemManager = ViewBindings.findChildViewById(rootView, id);
      if (newInsItemManager == null) {
        break missingId;
      }

      id = R.id.new_ins_item_teacher;
      FrameLayout newInsItemTeacher = ViewBindings.findChildViewById(rootView, id);
      if (newInsItemTeacher == null) {
        break missingId;
      }

      id = R.id.new_ins_item_title_layout;
      View newInsItemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newInsItemTitleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ShimmerInsSelectorItemBinding((LinearLayout) rootView, newInsItemImage,
          newInsItemLayout, newInsItemManager, newInsItemTeacher, newInsItemTitleLayout);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
