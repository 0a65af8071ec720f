/*
 * Wraps the views of the activity_teacher_review_homework layout in typed final fields so callers
 * avoid repeated id lookups. Both inflate overloads end in bind, which finds each required child
 * under the root, wraps the included toolbar in its own CustomToolbarBinding, and builds the
 * instance through the private constructor. Because every field is set once, a binding stays tied
 * to the view tree it was bound to. If any required child is absent, bind throws instead of
 * returning a partial binding.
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
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivityTeacherReviewHomeworkBinding implements ViewBinding {
  /**
   * This is the same object as main. getRoot hands it back typed as LinearLayout, so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchViewCustom customSearchView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final FrameLayout searchBox;

  @NonNull
  public final ExpandableRecycler teacherReviewHomeworkRecycler;

  @NonNull
  public final ExpandableRecycler teacherReviewHomeworkShimmer;

  @NonNull
  public final SwiperLm teacherReviewHomeworkSwiper;

  /**
   * A nested binding for the included toolbar layout, built from the view found under
   * R.id.toolbar, rather than a plain view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityTeacherReviewHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull SearchViewCustom customSearchView, @NonNull LinearLayout main,
      @NonNull FrameLayout searchBox, @NonNull ExpandableRecycler teacherReviewHomeworkRecycler,
      @NonNull ExpandableRecycler teacherReviewHomeworkShimmer,
      @NonNull SwiperLm teacherReviewHomeworkSwiper, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.customSearchView = customSearchView;
    this.main = main;
    this.searchBox = searchBox;
    this.teacherReviewHomeworkRecycler = teacherReviewHomeworkRecycler;
    this.teacherReviewHomeworkShimmer = teacherReviewHomeworkShimmer;
    this.teacherReviewHomeworkSwiper = teacherReviewHomeworkSwiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherReviewHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherReviewHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.activity_teacher_review_homework, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherReviewHomeworkBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and id is set before each one. If several views are missing,
    // only the first in this order is named.
    missingId: {
      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, never the root itself, so main is the root
      // cast directly. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.search_box;
      FrameLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.teacher_review_homework_recycler;
      ExpandableRecycler teacherReviewHomeworkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherReviewHomeworkRecycler == null) {
        break missingId;
      }

      id = R.id.teacher_review_homework_shimmer;
      ExpandableRecycler teacherReviewHomeworkShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherReviewHomeworkShimmer == null) {
        break missingId;
      }

      id = R.id.teacher_review_homework_swiper;
      SwiperLm teacherReviewHomeworkSwiper = ViewBindings.findChildViewById(rootView, id);
      if (teacherReviewHomeworkSwiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityTeacherReviewHomeworkBinding((LinearLayout) rootView, customSearchView,
          main, searchBox, teacherReviewHomeworkRecycler, teacherReviewHomeworkShimmer,
          teacherReviewHomeworkSwiper, binding_toolbar);
    }
    // getResourceName yields the full package:type/entry name, so a missing search box is reported
    // as "Missing required view with ID: com.prilero.app:id/search_box".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
