/*
 * Gives typed access to the views of the activity_image_profiles layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id, wraps the included toolbar in its own binding, and either returns a fully
 * populated instance or throws. After construction the public fields never change, so callers
 * inflate once, hand getRoot() to the screen and read the fields from then on.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityImageProfilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final SearchViewCustom searchView;

  @NonNull
  public final TextViewLm tabConfirmed;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextViewLm tabNotConfirmed;

  @NonNull
  public final FrameLayout tabShadow;

  /**
   * Holds the nested binding for the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private ActivityImageProfilesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ExpandableRecycler recycler, @NonNull SearchViewCustom searchView,
      @NonNull TextViewLm tabConfirmed, @NonNull ConstraintLayout tabLayout,
      @NonNull TextViewLm tabNotConfirmed, @NonNull FrameLayout tabShadow,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.recycler = recycler;
    this.searchView = searchView;
    this.tabConfirmed = tabConfirmed;
    this.tabLayout = tabLayout;
    this.tabNotConfirmed = tabNotConfirmed;
    this.tabShadow = tabShadow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, while attaching is
    // done by hand below only on request. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageProfilesBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView, so the root itself is
      // obtained by a cast. A root that is not a LinearLayout throws ClassCastException here,
      // before any lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchViewCustom searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_confirmed;
      TextViewLm tabConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tabConfirmed == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_not_confirmed;
      TextViewLm tabNotConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tabNotConfirmed == null) {
        break missingId;
      }

      id = R.id.tab_shadow;
      FrameLayout tabShadow = ViewBindings.findChildViewById(rootView, id);
      if (tabShadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View because only its binding is stored, not the view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityImageProfilesBinding((LinearLayout) rootView, main, recycler, searchView,
          tabConfirmed, tabLayout, tabNotConfirmed, tabShadow, binding_toolbar);
    }
    // id still holds the value from the failed lookup, because every break comes right after its
    // assignment. For example, a missing search_view leaves id equal to R.id.search_view, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
