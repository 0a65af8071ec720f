/*
 * Builds typed references to the activity_teacher_class_dates layout: a ConstraintLayout root
 * holding a shadow FrameLayout, a TabLayout, an included toolbar and a ViewPager2. inflate
 * inflates the layout and calls bind. bind takes the root as main, finds each child by id in
 * order, and throws a NullPointerException naming the first one that is absent. Otherwise it
 * builds the binding through the private constructor.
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

public final class ActivityTeacherClassDatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so it needs no lookup and cannot be reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTeacherClassDatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull FrameLayout shadow, @NonNull TabLayout tabLayout,
      @NonNull CustomToolbarBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherClassDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherClassDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_class_dates, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherClassDatesBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException ahead of any missing-view error.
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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built before view_pager is checked, so
      // CustomToolbarBinding.bind runs even when the pager turns out to be missing.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTeacherClassDatesBinding((ConstraintLayout) rootView, main, shadow,
          tabLayout, binding_toolbar, viewPager);
    }
    // id still holds the id of the lookup that returned null. For example, with tab_layout absent,
    // shadow passes, the next check breaks, and the message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
