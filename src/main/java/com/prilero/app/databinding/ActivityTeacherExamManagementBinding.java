/*
 * Binds the exam management screen's inflated layout to typed fields: a details button, several
 * LinearLayout sections, a checkbox, two ExpandableRecycler views, a closable warning area and an
 * included toolbar. inflate creates the tree from R.layout.activity_teacher_exam_management and
 * always finishes in bind, which looks up each required id in a fixed order. The first id that
 * cannot be found stops the lookup and is reported in a NullPointerException, so a returned
 * binding never holds a null field. The root ConstraintLayout is reachable both through getRoot
 * and as main.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;

public final class ActivityTeacherExamManagementBinding implements ViewBinding {
  /**
   * Backs getRoot; the root view of the inflated layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm examManagementBtnDetailsExam;

  @NonNull
  public final LinearLayout highProbabilityOfFraudLayout;

  @NonNull
  public final ImageView imgTeacherExamManagements;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Alias of rootView, filled by casting the root rather than by an id search.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CheckBox showResultLevels;

  @NonNull
  public final LinearLayout suspectedOfFraudLayout;

  @NonNull
  public final ExpandableRecycler teacherExamManagementRecycler;

  @NonNull
  public final ExpandableRecycler teacherExamManagementShimmer;

  /**
   * Wraps the view under R.id.toolbar with its own binding, so the toolbar's inner views are
   * reached through this object.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final ImageView warningClose;

  @NonNull
  public final LinearLayout warningLayout;

  private ActivityTeacherExamManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm examManagementBtnDetailsExam,
      @NonNull LinearLayout highProbabilityOfFraudLayout,
      @NonNull ImageView imgTeacherExamManagements, @NonNull LinearLayout linearLayout5,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView scrollView,
      @NonNull CheckBox showResultLevels, @NonNull LinearLayout suspectedOfFraudLayout,
      @NonNull ExpandableRecycler teacherExamManagementRecycler,
      @NonNull ExpandableRecycler teacherExamManagementShimmer,
      @NonNull CustomToolbarBinding toolbar, @NonNull ImageView warningClose,
      @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.examManagementBtnDetailsExam = examManagementBtnDetailsExam;
    this.highProbabilityOfFraudLayout = highProbabilityOfFraudLayout;
    this.imgTeacherExamManagements = imgTeacherExamManagements;
    this.linearLayout5 = linearLayout5;
    this.main = main;
    this.scrollView = scrollView;
    this.showResultLevels = showResultLevels;
    this.suspectedOfFraudLayout = suspectedOfFraudLayout;
    this.teacherExamManagementRecycler = teacherExamManagementRecycler;
    this.teacherExamManagementShimmer = teacherExamManagementShimmer;
    this.toolbar = toolbar;
    this.warningClose = warningClose;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherExamManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the usual form for a whole activity screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherExamManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.activity_teacher_exam_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherExamManagementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // Each lookup records its id first, so when the chain breaks, the id left in place is the
      // one reported below.
      id = R.id.exam_management_btn_details_exam;
      // The search result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view error.
      ButtonLm examManagementBtnDetailsExam = ViewBindings.findChildViewById(rootView, id);
      if (examManagementBtnDetailsExam == null) {
        break missingId;
      }

      id = R.id.high_probability_of_fraud_layout;
      LinearLayout highProbabilityOfFraudLayout = ViewBindings.findChildViewById(rootView, id);
      if (highProbabilityOfFraudLayout == null) {
        break missingId;
      }

      id = R.id.img_teacher_exam_managements;
      ImageView imgTeacherExamManagements = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherExamManagements == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // Not searched: the lookup walks only descendants of rootView, and a root that is not a
      // ConstraintLayout fails this cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_result_levels;
      CheckBox showResultLevels = ViewBindings.findChildViewById(rootView, id);
      if (showResultLevels == null) {
        break missingId;
      }

      id = R.id.suspected_of_fraud_layout;
      LinearLayout suspectedOfFraudLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspectedOfFraudLayout == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_recycler;
      ExpandableRecycler teacherExamManagementRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementRecycler == null) {
        break missingId;
      }

      id = R.id.teacher_exam_management_shimmer;
      ExpandableRecycler teacherExamManagementShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamManagementShimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before warning_close and warning_layout are checked, so a broken
      // toolbar layout raises its own error even if those two views are also absent.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.warning_close;
      ImageView warningClose = ViewBindings.findChildViewById(rootView, id);
      if (warningClose == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView and main are the same view.
      return new ActivityTeacherExamManagementBinding((ConstraintLayout) rootView,
          examManagementBtnDetailsExam, highProbabilityOfFraudLayout, imgTeacherExamManagements,
          linearLayout5, main, scrollView, showResultLevels, suspectedOfFraudLayout,
          teacherExamManagementRecycler, teacherExamManagementShimmer, binding_toolbar, warningClose,
          warningLayout);
    }
    // Reached only after a break, with id holding the first missing view's id, which is turned
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
