/*
 * Gives typed access to the activity_polling layout: its root, an included toolbar, a ViewPager2,
 * a TabLayout and a shadow frame. The inflate overloads create the tree and call bind. bind
 * resolves each child in order and returns the binding, or throws a NullPointerException that
 * names the first missing id.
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

public final class ActivityPollingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pollingLayout;

  /**
   * A nested binding over the included toolbar layout rather than a raw View.
   */
  @NonNull
  public final CustomToolbarBinding pollingToolbar;

  @NonNull
  public final ViewPager2 pollingViewPager;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityPollingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pollingLayout, @NonNull CustomToolbarBinding pollingToolbar,
      @NonNull ViewPager2 pollingViewPager, @NonNull FrameLayout shadow,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pollingLayout = pollingLayout;
    this.pollingToolbar = pollingToolbar;
    this.pollingViewPager = pollingViewPager;
    this.shadow = shadow;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the returned View is the layout root; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_polling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root of the wrong type throws ClassCastException
      // rather than reaching the missing-view error.
      ConstraintLayout pollingLayout = (ConstraintLayout) rootView;

      id = R.id.polling_toolbar;
      View pollingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pollingToolbar == null) {
        break missingId;
      }
      // Binding the include runs its own lookups within the toolbar's subtree.
      CustomToolbarBinding binding_pollingToolbar = CustomToolbarBinding.bind(pollingToolbar);

      id = R.id.polling_view_pager;
      ViewPager2 pollingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pollingViewPager == null) {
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

      return new ActivityPollingBinding((ConstraintLayout) rootView, pollingLayout,
          binding_pollingToolbar, pollingViewPager, shadow, tabLayout);
    }
    // For example, without a tab_layout child, id still holds R.id.tab_layout and the message ends
    // in ":id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
