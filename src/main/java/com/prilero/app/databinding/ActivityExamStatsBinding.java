/*
 * Gives typed access to the views of the activity_exam_stats layout: counts, grades, rank, status,
 * a recycler, a waiting panel and an embedded toolbar. inflate builds the tree from
 * R.layout.activity_exam_stats and passes the root to bind. bind resolves every required id in
 * turn and builds the object only when all of them are present. The toolbar is kept as its own
 * CustomToolbarBinding, built from the view found under the toolbar id, rather than as a raw view.
 * A missing id stops binding with a NullPointerException that names the first id not found.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityExamStatsBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated tree, returned by getRoot. The public main field is the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm falseCount;

  @NonNull
  public final TextViewLm finalGrade;

  @NonNull
  public final LinearLayout levelsPercent;

  /**
   * Set by casting the root, not by id, so it cannot be missing once the root is a LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextViewLm maxExamGrade;

  @NonNull
  public final TextViewLm maxGrade;

  @NonNull
  public final TextViewLm minGrade;

  @NonNull
  public final TextViewLm notCheckedCount;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextViewLm questionCount;

  @NonNull
  public final TextViewLm rank;

  @NonNull
  public final ButtonLm recheckResult;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final TextView seeDetails;

  @NonNull
  public final HorizontalScrollView state;

  @NonNull
  public final LinearLayout statistics;

  @NonNull
  public final TextViewLm status;

  /**
   * Holds a nested binding rather than a view. bind creates it by passing the view found under
   * R.id.toolbar to CustomToolbarBinding.bind.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextViewLm trueCount;

  @NonNull
  public final TextViewLm unanswerCount;

  @NonNull
  public final LinearLayout waitForStats;

  @NonNull
  public final TextViewLm waitForStatsMsg;

  /**
   * Private, so every instance comes from bind after all twenty-one lookups have passed their null
   * checks.
   */
  private ActivityExamStatsBinding(@NonNull LinearLayout rootView, @NonNull TextViewLm falseCount,
      @NonNull TextViewLm finalGrade, @NonNull LinearLayout levelsPercent,
      @NonNull LinearLayout main, @NonNull TextViewLm maxExamGrade, @NonNull TextViewLm maxGrade,
      @NonNull TextViewLm minGrade, @NonNull TextViewLm notCheckedCount,
      @NonNull LinearLayout parentLayout, @NonNull TextViewLm questionCount, @NonNull TextViewLm rank,
      @NonNull ButtonLm recheckResult, @NonNull ExpandableRecycler recycler,
      @NonNull TextView seeDetails, @NonNull HorizontalScrollView state,
      @NonNull LinearLayout statistics, @NonNull TextViewLm status, @NonNull CustomToolbarBinding toolbar,
      @NonNull TextViewLm trueCount, @NonNull TextViewLm unanswerCount,
      @NonNull LinearLayout waitForStats, @NonNull TextViewLm waitForStatsMsg) {
    this.rootView = rootView;
    this.falseCount = falseCount;
    this.finalGrade = finalGrade;
    this.levelsPercent = levelsPercent;
    this.main = main;
    this.maxExamGrade = maxExamGrade;
    this.maxGrade = maxGrade;
    this.minGrade = minGrade;
    this.notCheckedCount = notCheckedCount;
    this.parentLayout = parentLayout;
    this.questionCount = questionCount;
    this.rank = rank;
    this.recheckResult = recheckResult;
    this.recycler = recycler;
    this.seeDetails = seeDetails;
    this.state = state;
    this.statistics = statistics;
    this.status = status;
    this.toolbar = toolbar;
    this.trueCount = trueCount;
    this.unanswerCount = unanswerCount;
    this.waitForStats = waitForStats;
    this.waitForStatsMsg = waitForStatsMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree: it delegates with a null parent and false, leaving attachment to the
   * caller.
   */
  @NonNull
  public static ActivityExamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent, when given, only provides layout params, and the
    // optional addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_exam_stats, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root containing every required id. The wrong root type throws
   * ClassCastException at the casts, and a missing child throws NullPointerException.
   */
  @NonNull
  public static ActivityExamStatsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // All failures break out of this block to the same code. Success returns from inside, so the
    // statements after it run only when a lookup came back null.
    missingId: {
      id = R.id.false_count;
      // Looks the id up among the views under rootView; null means the layout lacks this view.
      TextViewLm falseCount = ViewBindings.findChildViewById(rootView, id);
      if (falseCount == null) {
        break missingId;
      }

      id = R.id.final_grade;
      TextViewLm finalGrade = ViewBindings.findChildViewById(rootView, id);
      if (finalGrade == null) {
        break missingId;
      }

      id = R.id.levels_percent;
      LinearLayout levelsPercent = ViewBindings.findChildViewById(rootView, id);
      if (levelsPercent == null) {
        break missingId;
      }

      // Assigns no id, so a failure further on still reports the id of that later lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.max_exam_grade;
      TextViewLm maxExamGrade = ViewBindings.findChildViewById(rootView, id);
      if (maxExamGrade == null) {
        break missingId;
      }

      id = R.id.max_grade;
      TextViewLm maxGrade = ViewBindings.findChildViewById(rootView, id);
      if (maxGrade == null) {
        break missingId;
      }

      id = R.id.min_grade;
      TextViewLm minGrade = ViewBindings.findChildViewById(rootView, id);
      if (minGrade == null) {
        break missingId;
      }

      id = R.id.not_checked_count;
      TextViewLm notCheckedCount = ViewBindings.findChildViewById(rootView, id);
      if (notCheckedCount == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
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

      id = R.id.recheck_result;
      ButtonLm recheckResult = ViewBindings.findChildViewById(rootView, id);
      if (recheckResult == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.see_details;
      TextView seeDetails = ViewBindings.findChildViewById(rootView, id);
      if (seeDetails == null) {
        break missingId;
      }

      id = R.id.state;
      HorizontalScrollView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.statistics;
      LinearLayout statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.status;
      TextViewLm status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as plain View because it is not stored directly: its only uses are the null check
      // and the nested bind call below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before trueCount and the later ids are looked up. The nested binding, not the found
      // view, is what the toolbar field receives.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.true_count;
      TextViewLm trueCount = ViewBindings.findChildViewById(rootView, id);
      if (trueCount == null) {
        break missingId;
      }

      id = R.id.unanswer_count;
      TextViewLm unanswerCount = ViewBindings.findChildViewById(rootView, id);
      if (unanswerCount == null) {
        break missingId;
      }

      id = R.id.wait_for_stats;
      LinearLayout waitForStats = ViewBindings.findChildViewById(rootView, id);
      if (waitForStats == null) {
        break missingId;
      }

      id = R.id.wait_for_stats_msg;
      TextViewLm waitForStatsMsg = ViewBindings.findChildViewById(rootView, id);
      if (waitForStatsMsg == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root goes in twice, as rootView
      // and as main, and the toolbar slot takes binding_toolbar.
      return new ActivityExamStatsBinding((LinearLayout) rootView, falseCount, finalGrade,
          levelsPercent, main, maxExamGrade, maxGrade, minGrade, notCheckedCount, parentLayout,
          questionCount, rank, recheckResult, recycler, seeDetails, state, statistics, status,
          binding_toolbar, trueCount, unanswerCount, waitForStats, waitForStatsMsg);
    }
    // Converts the failing id into its full package:type/entry name. For example, a missing rank
    // view gives a message ending in id/rank. Only the first missing id in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
