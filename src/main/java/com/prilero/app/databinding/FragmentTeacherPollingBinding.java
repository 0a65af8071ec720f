/*
 * Binds the teacher polling screen's layout to typed fields. Either inflate method builds the view
 * tree from R.layout.fragment_teacher_polling and passes its root to bind. bind looks up each
 * required child by ID and hands them all to the private constructor, so bind is the only way to
 * get an instance. If any child is absent, bind throws instead of returning a partly filled
 * object, so every public field can be used without a null check. An instance only holds the views
 * it was built with and belongs to that one tree.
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

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class FragmentTeacherPollingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the constructor gets the same object for the
   * main field too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SummaryViewCustom summary;

  @NonNull
  public final FrameLayout summaryLayout;

  @NonNull
  public final SwiperLm swiper;

  @NonNull
  public final ExpandableRecycler teacherPollingRecycler;

  @NonNull
  public final ExpandableRecycler teacherPollingShimmer;

  private FragmentTeacherPollingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout main,
      @NonNull SummaryViewCustom summary, @NonNull FrameLayout summaryLayout,
      @NonNull SwiperLm swiper, @NonNull ExpandableRecycler teacherPollingRecycler,
      @NonNull ExpandableRecycler teacherPollingShimmer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.main = main;
    this.summary = summary;
    this.summaryLayout = summaryLayout;
    this.swiper = swiper;
    this.teacherPollingRecycler = teacherPollingRecycler;
    this.teacherPollingShimmer = teacherPollingShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentTeacherPollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherPollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params that suit that
    // parent, while attaching is left to the addView call below; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_teacher_polling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherPollingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself is the main view, so it is cast rather than searched for.
      // findChildViewById only searches below the root and would never find it. A root that is not
      // a LinearLayout fails here with a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.summary;
      SummaryViewCustom summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      FrameLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.teacher_polling_recycler;
      ExpandableRecycler teacherPollingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teacherPollingRecycler == null) {
        break missingId;
      }

      id = R.id.teacher_polling_shimmer;
      ExpandableRecycler teacherPollingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (teacherPollingShimmer == null) {
        break missingId;
      }

      // Every lookup above returned non-null by this point, which is what lets the fields be
      // marked @NonNull.
      return new FragmentTeacherPollingBinding((LinearLayout) rootView, appbar, main, summary,
          summaryLayout, swiper, teacherPollingRecycler, teacherPollingShimmer);
    }
    // Only the first missing child is reported. If both summary and swiper were absent, the break
    // after the summary check leaves id at R.id.summary, so the message names that view and the
    // swiper check never runs. getResourceName turns the integer ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
