/*
 * Ties the views of the activity_homework_student layout to typed fields. inflate creates the tree
 * and hands it to bind. bind looks up homework_view_pager, shadow and tab_layout, takes the root
 * as main, and throws naming the first missing id. The pager and the tab layout come back
 * unconnected; linking them is left to the calling code.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilero.app.R;

public final class ActivityHomeworkStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 homeworkViewPager;

  /**
   * Not found by id but cast from the root, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityHomeworkStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 homeworkViewPager, @NonNull ConstraintLayout main,
      @NonNull FrameLayout shadow, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.homeworkViewPager = homeworkViewPager;
    this.main = main;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does that afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homework_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkStudentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both homework_view_pager and tab_layout are missing,
      // the message names homework_view_pager.
      id = R.id.homework_view_pager;
      ViewPager2 homeworkViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeworkViewPager == null) {
        break missingId;
      }

      // A root of another type passes the pager lookup if that view exists and then fails here
      // with a ClassCastException, not the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.shadow;
      FrameLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityHomeworkStudentBinding((ConstraintLayout) rootView, homeworkViewPager,
          main, shadow, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
