/*
 * Binds the four child views of the custom_class_activity_grade_item layout, whose root is a
 * LinearLayout, to typed fields. inflate creates the tree and calls bind; bind finds the four ids
 * in order and either builds the binding or throws naming the first missing one.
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

public final class CustomClassActivityGradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gradesContainer;

  @NonNull
  public final TextViewLm txtAvgGrade;

  @NonNull
  public final TextViewLm txtSumGrade;

  @NonNull
  public final TextViewLm txtUserName;

  private CustomClassActivityGradeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gradesContainer, @NonNull TextViewLm txtAvgGrade,
      @NonNull TextViewLm txtSumGrade, @NonNull TextViewLm txtUserName) {
    this.rootView = rootView;
    this.gradesContainer = gradesContainer;
    this.txtAvgGrade = txtAvgGrade;
    this.txtSumGrade = txtSumGrade;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomClassActivityGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static CustomClassActivityGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_class_activity_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomClassActivityGradeItemBinding bind(@NonNull View rootView) {
    int id;
    // If txt_avg_grade is missing, id equals R.id.txt_avg_grade when the block is left and the
    // message reports that name; txt_sum_grade and txt_user_name are then never looked up.
    missingId: {
      id = R.id.grades_container;
      LinearLayout gradesContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradesContainer == null) {
        break missingId;
      }

      id = R.id.txt_avg_grade;
      TextViewLm txtAvgGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgGrade == null) {
        break missingId;
      }

      id = R.id.txt_sum_grade;
      TextViewLm txtSumGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtSumGrade == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextViewLm txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type, so this binding only accepts trees
      // rooted in a LinearLayout.
      return new CustomClassActivityGradeItemBinding((LinearLayout) rootView, gradesContainer,
          txtAvgGrade, txtSumGrade, txtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
