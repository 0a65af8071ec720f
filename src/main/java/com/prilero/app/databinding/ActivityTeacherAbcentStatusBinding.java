/*
 * Wraps the inflated R.layout.activity_teacher_abcent_status layout and exposes its views as typed
 * fields. inflate() builds the tree and passes its root to bind(). bind() resolves each child by
 * id and throws a NullPointerException naming the first missing one, so a returned binding never
 * has a null field.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivityTeacherAbcentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The root itself, cast by bind() rather than found by id, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recyclerAbsentStatus;

  @NonNull
  public final SwiperLm swiper;

  @NonNull
  public final ExpandableRecycler teacherAbsentStatusShimmer;

  @NonNull
  public final SummaryViewCustom teacherAbsentStatusSummary;

  /**
   * A nested binding wrapping the included toolbar view, not the view itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityTeacherAbcentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout frameLayout,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler recyclerAbsentStatus,
      @NonNull SwiperLm swiper, @NonNull ExpandableRecycler teacherAbsentStatusShimmer,
      @NonNull SummaryViewCustom teacherAbsentStatusSummary,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frameLayout = frameLayout;
    this.main = main;
    this.recyclerAbsentStatus = recyclerAbsentStatus;
    this.swiper = swiper;
    this.teacherAbsentStatusShimmer = teacherAbsentStatusShimmer;
    this.teacherAbsentStatusSummary = teacherAbsentStatusSummary;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherAbcentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherAbcentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind() always gets the layout's root. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_abcent_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherAbcentStatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    // The block ends in a return, so the code after it runs only after a break, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Comes after the appbar and frameLayout checks, so those are reported missing before a
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_absent_status;
      ExpandableRecycler recyclerAbsentStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAbsentStatus == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.teacher_absent_status_shimmer;
      ExpandableRecycler teacherAbsentStatusShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherAbsentStatusShimmer == null) {
        break missingId;
      }

      id = R.id.teacher_absent_status_summary;
      SummaryViewCustom teacherAbsentStatusSummary = ViewBindings.findChildViewById(rootView, id);
      if (teacherAbsentStatusSummary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A plain View, because it is wrapped by CustomToolbarBinding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check, so it never receives null.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityTeacherAbcentStatusBinding((ConstraintLayout) rootView, appbar, frameLayout,
          main, recyclerAbsentStatus, swiper, teacherAbsentStatusShimmer, teacherAbsentStatusSummary,
          binding_toolbar);
    }
    // getResourceName turns the failing id into a package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
