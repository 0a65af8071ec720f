/*
 * Binds the custom_simple_step_item layout, a ConstraintLayout holding a ButtonLm and a caption
 * TextViewLm. inflate creates the views and delegates to bind. bind locates both children by ID
 * and throws if either is missing, so callers get a binding whose button and caption are ready to
 * use.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomSimpleStepItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm simpleStepItemButton;

  @NonNull
  public final TextViewLm simpleStepItemCaption;

  private CustomSimpleStepItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm simpleStepItemButton, @NonNull TextViewLm simpleStepItemCaption) {
    this.rootView = rootView;
    this.simpleStepItemButton = simpleStepItemButton;
    this.simpleStepItemCaption = simpleStepItemCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSimpleStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSimpleStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_simple_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSimpleStepItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is looked up first, then the caption; because id is assigned before each search,
    // a break leaves it pointing at whichever one was not found.
    missingId: {
      id = R.id.simple_step_item_button;
      ButtonLm simpleStepItemButton = ViewBindings.findChildViewById(rootView, id);
      if (simpleStepItemButton == null) {
        break missingId;
      }

      id = R.id.simple_step_item_caption;
      TextViewLm simpleStepItemCaption = ViewBindings.findChildViewById(rootView, id);
      if (simpleStepItemCaption == null) {
        break missingId;
      }

      // Both children exist at this point; the root is cast to ConstraintLayout and throws
      // ClassCastException if it is any other type.
      return new CustomSimpleStepItemBinding((ConstraintLayout) rootView, simpleStepItemButton,
          simpleStepItemCaption);
    }
    // For example, if the caption is missing, id still holds simple_step_item_caption's ID, and
    // getResourceName turns it into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
