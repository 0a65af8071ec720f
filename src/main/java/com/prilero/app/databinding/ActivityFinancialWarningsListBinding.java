/*
 * Ties the views of the activity_financial_warnings_list layout to typed fields. inflate creates
 * the tree and passes it to bind. bind casts the root to ConstraintLayout and looks up recycler,
 * shimmer_recycler, swiper and toolbar in that order. It throws, naming the first absent id, or
 * otherwise returns one immutable instance in which the toolbar is held as a nested
 * CustomToolbarBinding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivityFinancialWarningsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Has no id lookup: it is the root cast to ConstraintLayout, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final ExpandableRecycler shimmerRecycler;

  @NonNull
  public final SwiperLm swiper;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityFinancialWarningsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler recycler,
      @NonNull ExpandableRecycler shimmerRecycler, @NonNull SwiperLm swiper,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.recycler = recycler;
    this.shimmerRecycler = shimmerRecycler;
    this.swiper = swiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancialWarningsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialWarningsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout's own view, and attaching is done
    // afterwards with addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_financial_warnings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialWarningsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view message. ViewBindings.findChildViewById
      // searches only beneath the root, which is why the root is taken by a cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer_recycler;
      ExpandableRecycler shimmerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecycler == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwiperLm swiper = ViewBindings.findChildViewById(rootView, id);
      if (swiper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityFinancialWarningsListBinding((ConstraintLayout) rootView, main, recycler,
          shimmerRecycler, swiper, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
