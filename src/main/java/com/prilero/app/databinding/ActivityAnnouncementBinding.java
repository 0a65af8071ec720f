/*
 * Wraps the announcement screen layout, whose root is a ConstraintLayout, and holds its view
 * pager, shadow frame and tab layout as final fields. Both inflate overloads end in bind, which
 * looks up each required child by id and throws as soon as one is absent.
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

public final class ActivityAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 announcementViewPager;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 announcementViewPager, @NonNull FrameLayout shadow,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.announcementViewPager = announcementViewPager;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so root is
    // the layout's own top view and not the parent. Passing true together with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the resource
    // id of the view that was not found.
    missingId: {
      id = R.id.announcement_view_pager;
      ViewPager2 announcementViewPager = ViewBindings.findChildViewById(rootView, id);
      if (announcementViewPager == null) {
        break missingId;
      }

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

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityAnnouncementBinding((ConstraintLayout) rootView, announcementViewPager,
          shadow, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into its full resource name so the exception says which view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
