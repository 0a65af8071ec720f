/*
 * Gives typed access to the views of the student classes layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind. bind resolves the required ids one by one
 * and returns a binding holding all of them, or throws an exception naming the first one that is
 * absent. The toolbar is an included layout exposed as a nested binding, and main is the root
 * itself.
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

/**
 * Built only through bind, so a caller never sees a partly filled instance.
 */
public final class ActivityStudentClassesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchViewCustom customSearchView;

  /**
   * The root LinearLayout, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final FrameLayout searchBox;

  @NonNull
  public final ExpandableRecycler studentClassesRecycler;

  @NonNull
  public final ExpandableRecycler studentClassesShimmer;

  @NonNull
  public final SwiperLm studentClassesSwiper;

  /**
   * Nested binding for the included toolbar; call getRoot on it for the included view.
   */
  @NonNull
  public final CustomToolbarBinding studentClassesToolbar;

  private ActivityStudentClassesBinding(@NonNull LinearLayout rootView,
      @NonNull SearchViewCustom customSearchView, @NonNull LinearLayout main,
      @NonNull FrameLayout searchBox, @NonNull ExpandableRecycler studentClassesRecycler,
      @NonNull ExpandableRecycler studentClassesShimmer,
      @NonNull SwiperLm studentClassesSwiper,
      @NonNull CustomToolbarBinding studentClassesToolbar) {
    this.rootView = rootView;
    this.customSearchView = customSearchView;
    this.main = main;
    this.searchBox = searchBox;
    this.studentClassesRecycler = studentClassesRecycler;
    this.studentClassesShimmer = studentClassesShimmer;
    this.studentClassesSwiper = studentClassesSwiper;
    this.studentClassesToolbar = studentClassesToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params of the root; adding to it happens below, so the
    // returned tree's root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_student_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentClassesBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, and every break follows an assignment, so it is always set
    // when the exception code reads it.
    int id;
    // Breaking out of this block is the only path to the exception; the return inside is the only
    // successful exit.
    missingId: {
      id = R.id.customSearchView;
      SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      // Root of the layout, taken by cast because findChildViewById does not examine the root; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.search_box;
      FrameLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.student_classes_recycler;
      ExpandableRecycler studentClassesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (studentClassesRecycler == null) {
        break missingId;
      }

      id = R.id.student_classes_shimmer;
      ExpandableRecycler studentClassesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (studentClassesShimmer == null) {
        break missingId;
      }

      id = R.id.student_classes_swiper;
      SwiperLm studentClassesSwiper = ViewBindings.findChildViewById(rootView, id);
      if (studentClassesSwiper == null) {
        break missingId;
      }

      id = R.id.student_classes_toolbar;
      // An included layout's root, so it is found as a View and then wrapped by its own binding.
      View studentClassesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (studentClassesToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_studentClassesToolbar = CustomToolbarBinding.bind(studentClassesToolbar);

      // All six id lookups have succeeded when this runs; rootView is cast again for the root
      // field.
      return new ActivityStudentClassesBinding((LinearLayout) rootView, customSearchView, main,
          searchBox, studentClassesRecycler, studentClassesShimmer, studentClassesSwiper,
          binding_studentClassesToolbar);
    }
    // Maps the failed id back to its resource name; if only student_classes_swiper is missing, the
    // message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
