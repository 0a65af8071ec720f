/*
 * Holds direct references to the named views of R.layout.activity_teacher_exam_holdings so screen
 * code can reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind, which resolves every required view once and throws if any is absent. The
 * included toolbar is exposed as its own CustomToolbarBinding rather than as a plain view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;

public final class ActivityTeacherExamHoldingsBinding implements ViewBinding {
  /**
   * Same object as main; kept private and handed out through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgTeacherExamManagements;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ExpandableRecycler teacherExamHoldingsShimmer;

  @NonNull
  public final ExpandableRecycler teacherRecyclerExamHoldings;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityTeacherExamHoldingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgTeacherExamManagements, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView scrollView, @NonNull ExpandableRecycler teacherExamHoldingsShimmer,
      @NonNull ExpandableRecycler teacherRecyclerExamHoldings,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.imgTeacherExamManagements = imgTeacherExamManagements;
    this.main = main;
    this.scrollView = scrollView;
    this.teacherExamHoldingsShimmer = teacherExamHoldingsShimmer;
    this.teacherRecyclerExamHoldings = teacherRecyclerExamHoldings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherExamHoldingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's layout_* attributes into
    // LayoutParams, which suits a root later given to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherExamHoldingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type;
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_exam_holdings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherExamHoldingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found; only the first missing view in this order is reported.
      id = R.id.img_teacher_exam_managements;
      ShapeableImageView imgTeacherExamManagements = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacherExamManagements == null) {
        break missingId;
      }

      // The root is taken by cast instead of by id, because findChildViewById searches only the
      // views below rootView.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.teacher_exam_holdings_shimmer;
      ExpandableRecycler teacherExamHoldingsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherExamHoldingsShimmer == null) {
        break missingId;
      }

      id = R.id.teacher_recycler_exam_holdings;
      ExpandableRecycler teacherRecyclerExamHoldings = ViewBindings.findChildViewById(rootView, id);
      if (teacherRecyclerExamHoldings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar layout's own views and can throw its own missing-view
      // error.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityTeacherExamHoldingsBinding((ConstraintLayout) rootView,
          imgTeacherExamManagements, main, scrollView, teacherExamHoldingsShimmer,
          teacherRecyclerExamHoldings, binding_toolbar);
    }
    // getResourceName turns the integer id into its readable "package:type/entry" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
