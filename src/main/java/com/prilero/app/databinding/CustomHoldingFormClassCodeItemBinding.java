/*
 * Binds the custom_holding_form_class_code_item layout, a LinearLayout root with three TextViewLm
 * fields, an ImageView and an inner LinearLayout, to typed public fields. Both inflate overloads
 * inflate the layout and hand the root to bind; bind can also be called on a view already inflated
 * from this layout. Lookups run in field order, and the first absent view ends the process with a
 * NullPointerException carrying its resource name.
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

public final class CustomHoldingFormClassCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm classCode;

  @NonNull
  public final ImageView iconChoseExam;

  @NonNull
  public final TextViewLm level;

  @NonNull
  public final LinearLayout parentLy;

  @NonNull
  public final TextViewLm teacher;

  /**
   * Private: bind is the only caller, and it calls only after every view has passed its null
   * check.
   */
  private CustomHoldingFormClassCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm classCode, @NonNull ImageView iconChoseExam, @NonNull TextViewLm level,
      @NonNull LinearLayout parentLy, @NonNull TextViewLm teacher) {
    this.rootView = rootView;
    this.classCode = classCode;
    this.iconChoseExam = iconChoseExam;
    this.level = level;
    this.parentLy = parentLy;
    this.teacher = teacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHoldingFormClassCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHoldingFormClassCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent supplies only layout params; when attachToParent is true
    // the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_holding_form_class_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHoldingFormClassCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks here with id naming it; for instance, a view tree
    // holding class_code and icon_chose_exam but lacking level fails on the third lookup and
    // reports level.
    missingId: {
      id = R.id.class_code;
      TextViewLm classCode = ViewBindings.findChildViewById(rootView, id);
      if (classCode == null) {
        break missingId;
      }

      id = R.id.icon_chose_exam;
      ImageView iconChoseExam = ViewBindings.findChildViewById(rootView, id);
      if (iconChoseExam == null) {
        break missingId;
      }

      id = R.id.level;
      TextViewLm level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.parent_ly;
      LinearLayout parentLy = ViewBindings.findChildViewById(rootView, id);
      if (parentLy == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextViewLm teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new CustomHoldingFormClassCodeItemBinding((LinearLayout) rootView, classCode,
          iconChoseExam, level, parentLy, teacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
