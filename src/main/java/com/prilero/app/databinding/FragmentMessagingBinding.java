/*
 * Holds typed references to six views found under a ConstraintLayout root: a toolbar, a search
 * button and text, a tab strip, a pager and a container. inflate produces the root from the layout
 * resource and passes it to bind, and bind may also be called directly on an existing root. A
 * missing view stops bind with a NullPointerException naming that view's id, so no partly filled
 * binding is ever returned.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prilero.app.R;

public final class FragmentMessagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnSearch, @NonNull FrameLayout container, @NonNull TextView search,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.container = container;
    this.search = search;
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
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to parent by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Views are checked in the order listed, and the first absent one breaks out, leaving its id
    // in id for the message below. If btn_search is present but container is absent, for instance,
    // the message names container, and search and the later views are never looked up.
    missingId: {
      id = R.id.btn_search;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // tabLayout and viewPager use id names that other bindings here also use. The lookup is
      // limited to this root's descendants, so views from another layout are not picked up.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The unchecked cast throws a ClassCastException only after all six children have been
      // found.
      return new FragmentMessagingBinding((ConstraintLayout) rootView, btnSearch, container, search,
          tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
