/*
 * Binds the custom_view_class_code layout: a LinearLayout root holding a TextViewLm, a FrameLayout
 * and an ImageView. bind finds the three children by id and then reuses the root as
 * parentCustomClassCode, so that field and getRoot refer to the same view. Any missing child stops
 * binding with a NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewClassCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm classCode;

  @NonNull
  public final FrameLayout deleteClass;

  @NonNull
  public final ImageView iconDeletePerson;

  @NonNull
  public final LinearLayout parentCustomClassCode;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private CustomViewClassCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm classCode, @NonNull FrameLayout deleteClass,
      @NonNull ImageView iconDeletePerson, @NonNull LinearLayout parentCustomClassCode) {
    this.rootView = rootView;
    this.classCode = classCode;
    this.deleteClass = deleteClass;
    this.iconDeletePerson = iconDeletePerson;
    this.parentCustomClassCode = parentCustomClassCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewClassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived from a parent and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewClassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. Attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_class_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewClassCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run class_code, delete_class and then icon_delete_person. The first one that fails
    // breaks out with id still set to it.
    missingId: {
      id = R.id.class_code;
      TextViewLm classCode = ViewBindings.findChildViewById(rootView, id);
      if (classCode == null) {
        break missingId;
      }

      id = R.id.delete_class;
      FrameLayout deleteClass = ViewBindings.findChildViewById(rootView, id);
      if (deleteClass == null) {
        break missingId;
      }

      id = R.id.icon_delete_person;
      ImageView iconDeletePerson = ViewBindings.findChildViewById(rootView, id);
      if (iconDeletePerson == null) {
        break missingId;
      }

      // No lookup is needed here, because this field is the root itself. A root of another type
      // throws ClassCastException here, after the three children were found.
      LinearLayout parentCustomClassCode = (LinearLayout) rootView;

      return new CustomViewClassCodeBinding((LinearLayout) rootView, classCode, deleteClass,
          iconDeletePerson, parentCustomClassCode);
    }
    // getResourceName converts the failed id into its resource name, so the message points to the
    // exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
