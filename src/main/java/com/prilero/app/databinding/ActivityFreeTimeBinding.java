/*
 * Ties the views of the activity_free_time layout to typed fields. inflate creates the tree and
 * hands it to bind. bind takes the root as main and looks up shadow, tab_layout and view_pager,
 * throwing with the name of the first missing id. The TabLayout and ViewPager2 arrive unconnected;
 * linking them is left to the code that uses this binding.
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

public final class ActivityFreeTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id but cast from the root, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityFreeTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull FrameLayout shadow, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does that afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_free_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type fails with a ClassCastException before any
      // lookup. Later lookups run in a fixed order, so if both shadow and view_pager are missing,
      // the message names shadow.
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

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFreeTimeBinding((ConstraintLayout) rootView, main, shadow, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
