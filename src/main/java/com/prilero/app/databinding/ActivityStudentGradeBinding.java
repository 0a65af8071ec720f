/*
 * Gives typed access to the views of the student grade layout: a ViewPager2, a TabLayout and a
 * FrameLayout under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind returns a binding only when all three ids resolve, and otherwise throws naming the missing
 * id. main is the root itself.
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

/**
 * Instances exist only through bind, so all fields are non-null once built.
 */
public final class ActivityStudentGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final ViewPager2 studentGradeViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityStudentGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull FrameLayout shadow,
      @NonNull ViewPager2 studentGradeViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.main = main;
    this.shadow = shadow;
    this.studentGradeViewPager = studentGradeViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false here; an attach request is carried out
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentGradeBinding bind(@NonNull View rootView) {
    // Needs no initial value because every break comes after an assignment to it.
    int id;
    missingId: {
      // The root is cast before any id is set; a root that is not a ConstraintLayout throws
      // ClassCastException, which never reaches the missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.shadow;
      // Searches the root's descendants only and yields null when the id is absent, which breaks
      // to the exception with id still set to shadow.
      FrameLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.student_grade_view_pager;
      ViewPager2 studentGradeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (studentGradeViewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; main and the root field hold the same view.
      return new ActivityStudentGradeBinding((ConstraintLayout) rootView, main, shadow,
          studentGradeViewPager, tabLayout);
    }
    // Converts the failed id to its resource name, so a missing tab_layout is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
