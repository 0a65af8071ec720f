/*
 * Binds the dashboard screen's tab strip, pager and shadow view to typed fields over a
 * ConstraintLayout root. inflate builds R.layout.activity_dashboard and calls bind. bind takes the
 * root itself as dashboardLayout, then looks up the other three by id and throws a
 * NullPointerException naming the first one not found.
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

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, so the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout dashboardLayout;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dashboardLayout, @NonNull FrameLayout shadow,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dashboardLayout = dashboardLayout;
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
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken by casting the root, not by lookup, so it is set before any id and can never be the
      // one reported missing; a root of another type throws ClassCastException here.
      ConstraintLayout dashboardLayout = (ConstraintLayout) rootView;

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

      // Last lookup; if only view_pager is absent, the error names com.prilero.app:id/view_pager
      // after shadow and tab_layout were found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((ConstraintLayout) rootView, dashboardLayout, shadow,
          tabLayout, viewPager);
    }
    // Reached only by a break, when id holds the id of shadow, tab_layout or view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
