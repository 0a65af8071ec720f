/*
 * Builds typed references to the activity_teacher_class_list layout, whose root is a LinearLayout.
 * inflate inflates the layout and calls bind. bind finds eight child views by id in a fixed order:
 * a search view and its box, a review-homework text, badge and layout, two ExpandableRecyclers,
 * and the included toolbar. The first missing one ends the search with a NullPointerException
 * naming it. When all are found, the private constructor stores them together with the root.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Instances are created only by bind; the public final fields are fixed once construction
 * finishes.
 */
public final class ActivityTeacherClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * The root itself, cast to LinearLayout, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final FrameLayout searchBox;

  @NonNull
  public final TextViewLm teacherClassListReviewHomework;

  /**
   * The badge and teacherClassListReviewHomework are both TextViewLm, so only their ids keep them
   * apart.
   */
  @NonNull
  public final TextViewLm teacherClassListReviewHomeworkBadge;

  @NonNull
  public final LinearLayout teacherClassListReviewHomeworkLayout;

  @NonNull
  public final ExpandableRecycler teacherOnlineClassRecycler;

  /**
   * Shares its type with teacherOnlineClassRecycler, so the two are distinguished only by id and
   * by their position in the constructor.
   */
  @NonNull
  public final ExpandableRecycler teacherOnlineClassShimmer;

  /**
   * Wraps the included toolbar layout in its own binding instead of exposing the bare view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Arguments are positional. Swapping the two TextViewLm, the two ExpandableRecycler or the two
   * LinearLayout arguments would compile but attach fields to the wrong views.
   */
  private ActivityTeacherClassListBinding(@NonNull LinearLayout rootView,
      @NonNull SearchViewCustom customSearchView, @NonNull LinearLayout main,
      @NonNull FrameLayout searchBox, @NonNull TextViewLm teacherClassListReviewHomework,
      @NonNull TextViewLm teacherClassListReviewHomeworkBadge,
      @NonNull LinearLayout teacherClassListReviewHomeworkLayout,
      @NonNull ExpandableRecycler teacherOnlineClassRecycler,
      @NonNull ExpandableRecycler teacherOnlineClassShimmer, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.customSearchView = customSearchView;
    this.main = main;
    this.searchBox = searchBox;
    this.teacherClassListReviewHomework = teacherClassListReviewHomework;
    this.teacherClassListReviewHomeworkBadge = teacherClassListReviewHomeworkBadge;
    this.teacherClassListReviewHomeworkLayout = teacherClassListReviewHomeworkLayout;
    this.teacherOnlineClassRecycler = teacherOnlineClassRecycler;
    this.teacherOnlineClassShimmer = teacherOnlineClassShimmer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params; attaching is handled
    // by the check below.
    View root = inflater.inflate(R.layout.activity_teacher_class_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherClassListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its id.
    int id;
    // Lookups run in the order below; each non-null result falls through, and a null one jumps
    // past the return to the throw.
    missingId: {
      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // Cast after the customSearchView lookup, so a missing search view is reported before any
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.search_box;
      FrameLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_review_homework;
      TextViewLm teacherClassListReviewHomework = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListReviewHomework == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_review_homework_badge;
      TextViewLm teacherClassListReviewHomeworkBadge = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListReviewHomeworkBadge == null) {
        break missingId;
      }

      id = R.id.teacher_class_list_review_homework_layout;
      LinearLayout teacherClassListReviewHomeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherClassListReviewHomeworkLayout == null) {
        break missingId;
      }

      id = R.id.teacher_online_class_recycler;
      ExpandableRecycler teacherOnlineClassRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassRecycler == null) {
        break missingId;
      }

      id = R.id.teacher_online_class_shimmer;
      ExpandableRecycler teacherOnlineClassShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherOnlineClassShimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so its nested binding is built only after every other
      // child has been found.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityTeacherClassListBinding((LinearLayout) rootView, customSearchView, main,
          searchBox, teacherClassListReviewHomework, teacherClassListReviewHomeworkBadge,
          teacherClassListReviewHomeworkLayout, teacherOnlineClassRecycler,
          teacherOnlineClassShimmer, binding_toolbar);
    }
    // id still holds the failed lookup. If search_box were missing, customSearchView would pass
    // and the message would read "Missing required view with ID: " followed by the search_box
    // resource name in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
