/*
 * Binds the custom_exam_statistics layout, a LinearLayout root holding six TextViewLm views found
 * by ID, and also exposes that root a second time as the parent field. inflate builds the tree
 * from the layout resource and passes it to bind. bind checks the views in a fixed order (grade,
 * level_grade, level_title, percent, question_count, rank) and throws for the first one absent, so
 * a returned binding always has every field set.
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

public final class CustomExamStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm grade;

  @NonNull
  public final TextViewLm levelGrade;

  @NonNull
  public final TextViewLm levelTitle;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextViewLm percent;

  @NonNull
  public final TextViewLm questionCount;

  @NonNull
  public final TextViewLm rank;

  private CustomExamStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextViewLm grade,
      @NonNull TextViewLm levelGrade, @NonNull TextViewLm levelTitle, @NonNull LinearLayout parent,
      @NonNull TextViewLm percent, @NonNull TextViewLm questionCount, @NonNull TextViewLm rank) {
    this.rootView = rootView;
    this.grade = grade;
    this.levelGrade = levelGrade;
    this.levelTitle = levelTitle;
    this.parent = parent;
    this.percent = percent;
    this.questionCount = questionCount;
    this.rank = rank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_exam_statistics, parent, false);
    // With attach set to false the inflater only takes layout parameters from parent. The root is
    // attached afterward by addView, which requires parent to be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExamStatisticsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.grade;
      TextViewLm grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.level_grade;
      TextViewLm levelGrade = ViewBindings.findChildViewById(rootView, id);
      if (levelGrade == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextViewLm levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      // Placed between lookups but assigns no id, so a later missing view still reports its own
      // ID. The cast also fails with ClassCastException for a non-LinearLayout root at this point,
      // before the remaining lookups run.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.percent;
      TextViewLm percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.question_count;
      TextViewLm questionCount = ViewBindings.findChildViewById(rootView, id);
      if (questionCount == null) {
        break missingId;
      }

      id = R.id.rank;
      TextViewLm rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      return new CustomExamStatisticsBinding((LinearLayout) rootView, grade, levelGrade, levelTitle,
          parent, percent, questionCount, rank);
    }
    // id holds whichever of the six IDs was being looked up when the null result caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
