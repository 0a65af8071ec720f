/*
 * Binds the today sessions layout, whose root is a ConstraintLayout, to typed fields. The inflate
 * methods inflate R.layout.fragment_today_sessions and pass the root to bind. bind checks six
 * children in a fixed order and stops at the first one missing. The toolbar child is not kept as a
 * view. It is passed to CustomToolbarBinding.bind, and the resulting nested binding is what the
 * toolbar field holds.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;

public final class FragmentTodaySessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final ExpandableRecycler shimmer;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwiperLm swiper;

  /**
   * Nested binding built from the toolbar child view rather than the view itself; callers reach
   * the toolbar's own views through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentTodaySessionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScroll, @NonNull ExpandableRecycler recycler,
      @NonNull ExpandableRecycler shimmer, @NonNull Spinner spinner, @NonNull SwiperLm swiper,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.nestedScroll = nestedScroll;
    this.recycler = recycler;
    this.shimmer = shimmer;
    this.spinner = spinner;
    this.swiper = swiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodaySessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodaySessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params for that parent without
    // adding it; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_today_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodaySessionsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ExpandableRecycler shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding needs its concrete type; a null
      // here reports R.id.toolbar, while the views inside the toolbar are left to
      // CustomToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast assumes the layout root is a ConstraintLayout; a different root type fails with
      // ClassCastException after all lookups succeed.
      return new FragmentTodaySessionsBinding((ConstraintLayout) rootView, nestedScroll, recycler,
          shimmer, spinner, swiper, binding_toolbar);
    }
    // If spinner and swiper were both missing, id still holds R.id.spinner when the block is left,
    // so the message names spinner alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
