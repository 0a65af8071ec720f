/*
 * Ties the four views of the custom_teacher_grade_list_item layout to typed fields under a
 * LinearLayout root: one editable grade field and three text views. Callers either inflate the
 * layout through an inflate overload or pass an already inflated view to bind. Both paths end in
 * bind, which looks up every view by id and throws at the first one that is absent, so an instance
 * exists only when all four fields are set.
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
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomTeacherGradeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextLM gradeListItemGrade;

  @NonNull
  public final TextViewLm gradeListItemHeaderGrade;

  @NonNull
  public final TextViewLm gradeListItemMax;

  @NonNull
  public final TextViewLm gradeListItemTitle;

  private CustomTeacherGradeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextLM gradeListItemGrade, @NonNull TextViewLm gradeListItemHeaderGrade,
      @NonNull TextViewLm gradeListItemMax, @NonNull TextViewLm gradeListItemTitle) {
    this.rootView = rootView;
    this.gradeListItemGrade = gradeListItemGrade;
    this.gradeListItemHeaderGrade = gradeListItemHeaderGrade;
    this.gradeListItemMax = gradeListItemMax;
    this.gradeListItemTitle = gradeListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTeacherGradeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTeacherGradeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the parent only supplies layout parameters and
    // the addView below does the attaching. When attachToParent is true, parent must not be null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_teacher_grade_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTeacherGradeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the first missing view. If
    // both the grade and title views are absent, the block exits at the grade check and the
    // message names grade_list_item_grade.
    missingId: {
      id = R.id.grade_list_item_grade;
      EditTextLM gradeListItemGrade = ViewBindings.findChildViewById(rootView, id);
      if (gradeListItemGrade == null) {
        break missingId;
      }

      id = R.id.grade_list_item_header_grade;
      TextViewLm gradeListItemHeaderGrade = ViewBindings.findChildViewById(rootView, id);
      if (gradeListItemHeaderGrade == null) {
        break missingId;
      }

      id = R.id.grade_list_item_max;
      TextViewLm gradeListItemMax = ViewBindings.findChildViewById(rootView, id);
      if (gradeListItemMax == null) {
        break missingId;
      }

      id = R.id.grade_list_item_title;
      TextViewLm gradeListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradeListItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new CustomTeacherGradeListItemBinding((LinearLayout) rootView, gradeListItemGrade,
          gradeListItemHeaderGrade, gradeListItemMax, gradeListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
