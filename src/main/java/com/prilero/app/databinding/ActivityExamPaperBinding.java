/*
 * Keeps typed references to the views of the activity_exam_paper layout, including its toolbar,
 * arrows, footer and scrolling question area. inflate builds the tree from
 * R.layout.activity_exam_paper, may add it to a parent, then hands the root to bind. bind checks
 * the required ids one by one and builds the binding only when all of them resolve. If any id
 * fails, it throws a NullPointerException naming that id instead of returning a partial object.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityExamPaperBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot. The public main field refers to this same
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ButtonLm correction;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final LinearLayout examFooter;

  @NonNull
  public final TextView finish;

  @NonNull
  public final ImageButton leftArrow;

  /**
   * Filled from the root itself rather than by id lookup, so it is never missing once the cast
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout pageParent;

  @NonNull
  public final ConstraintLayout questionParentMain;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final ImageButton rightArrow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextViewLm totalQusetion;

  @NonNull
  public final LinearLayout uploadFileLayout;

  /**
   * Reachable only through bind, which guarantees that no argument is null.
   */
  private ActivityExamPaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ButtonLm correction, @NonNull Toolbar customToolbar,
      @NonNull LinearLayout examFooter, @NonNull TextView finish, @NonNull ImageButton leftArrow,
      @NonNull ConstraintLayout main, @NonNull LinearLayout pageParent,
      @NonNull ConstraintLayout questionParentMain, @NonNull ExpandableRecycler recycler,
      @NonNull TextView remainingTime, @NonNull ImageButton rightArrow,
      @NonNull ScrollView scrollView, @NonNull Space spaceBottom, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextViewLm totalQusetion,
      @NonNull LinearLayout uploadFileLayout) {
    this.rootView = rootView;
    this.back = back;
    this.correction = correction;
    this.customToolbar = customToolbar;
    this.examFooter = examFooter;
    this.finish = finish;
    this.leftArrow = leftArrow;
    this.main = main;
    this.pageParent = pageParent;
    this.questionParentMain = questionParentMain;
    this.recycler = recycler;
    this.remainingTime = remainingTime;
    this.rightArrow = rightArrow;
    this.scrollView = scrollView;
    this.spaceBottom = spaceBottom;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.totalQusetion = totalQusetion;
    this.uploadFileLayout = uploadFileLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: it delegates with a null parent and false, so the caller must
   * add the root to a container itself.
   */
  @NonNull
  public static ActivityExamPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only shapes the root's layout params,
    // and attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_exam_paper, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws here
      // before binding starts.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every id below, or this throws: ClassCastException
   * for the wrong root type, NullPointerException for a missing child.
   */
  @NonNull
  public static ActivityExamPaperBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Every failed check leaves the block by break, and a full pass returns inside it. So the
    // lines after the block run only on failure, and id then names the culprit.
    missingId: {
      id = R.id.back;
      // Searches below rootView for the id; a null result means that view is absent from this
      // layout.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.correction;
      ButtonLm correction = ViewBindings.findChildViewById(rootView, id);
      if (correction == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.exam_footer;
      LinearLayout examFooter = ViewBindings.findChildViewById(rootView, id);
      if (examFooter == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageButton leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      // Sets no id, so if a later lookup fails, id still names that later view. The cast succeeds
      // only for a ConstraintLayout root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.page_parent;
      LinearLayout pageParent = ViewBindings.findChildViewById(rootView, id);
      if (pageParent == null) {
        break missingId;
      }

      id = R.id.question_parent_main;
      ConstraintLayout questionParentMain = ViewBindings.findChildViewById(rootView, id);
      if (questionParentMain == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageButton rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      // A Space draws nothing but is still required: without it, bind fails just as for any other
      // missing view.
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.total_qusetion;
      TextViewLm totalQusetion = ViewBindings.findChildViewById(rootView, id);
      if (totalQusetion == null) {
        break missingId;
      }

      id = R.id.upload_file_layout;
      LinearLayout uploadFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileLayout == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups found their views. The root is passed once as
      // rootView and again as main.
      return new ActivityExamPaperBinding((ConstraintLayout) rootView, back, correction,
          customToolbar, examFooter, finish, leftArrow, main, pageParent, questionParentMain,
          recycler, remainingTime, rightArrow, scrollView, spaceBottom, title, toolbarLayout,
          totalQusetion, uploadFileLayout);
    }
    // Turns the numeric id into its full resource name. For example, a missing back view gives a
    // message ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
