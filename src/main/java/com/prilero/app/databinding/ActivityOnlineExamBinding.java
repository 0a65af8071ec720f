/*
 * Wraps the online-exam layout in typed references: a nested toolbar binding, a ViewPager2, a
 * TabLayout and a FrameLayout, with the root kept as main. inflate expands the layout and passes
 * its root to bind. bind resolves the children in order and throws naming the first id it cannot
 * find. main and getRoot() return the same view.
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

public final class ActivityOnlineExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * A nested binding for the included toolbar rather than a View, built inside bind from the
   * include's root.
   */
  @NonNull
  public final CustomToolbarBinding onlineExamToolbar;

  @NonNull
  public final ViewPager2 onlineExamViewPager;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityOnlineExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull CustomToolbarBinding onlineExamToolbar,
      @NonNull ViewPager2 onlineExamViewPager, @NonNull FrameLayout shadow,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.main = main;
    this.onlineExamToolbar = onlineExamToolbar;
    this.onlineExamViewPager = onlineExamViewPager;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root is always what bind receives; a parent, if
    // given, contributes only layout params.
    View root = inflater.inflate(R.layout.activity_online_exam, parent, false);
    // Needs a non-null parent when true; the one-argument overload passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineExamBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup because findChildViewById searches only below the root;
      // the cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.online_exam_toolbar;
      View onlineExamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onlineExamToolbar == null) {
        break missingId;
      }
      // Runs only once the include is known to exist, so an absent toolbar is reported here with
      // its own id.
      CustomToolbarBinding binding_onlineExamToolbar = CustomToolbarBinding.bind(onlineExamToolbar);

      id = R.id.online_exam_view_pager;
      ViewPager2 onlineExamViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onlineExamViewPager == null) {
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

      // rootView is passed twice, as the root and as main, so both fields hold the same object.
      return new ActivityOnlineExamBinding((ConstraintLayout) rootView, main, binding_onlineExamToolbar,
          onlineExamViewPager, shadow, tabLayout);
    }
    // id holds whichever lookup last failed; e.g. with the pager present but tab_layout absent,
    // the message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
