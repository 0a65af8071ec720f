/*
 * Holds typed references to the views of the fragment_incomplete_documents layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up four required views by id and throws if any is absent. The finished object only hands
 * out those references through final fields and getRoot and never looks anything up again.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;

public final class FragmentIncompleteDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final SwiperLm swiper;

  /**
   * This is a binding object for an included layout, not a raw view, built in bind from the view
   * with id toolbar.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentIncompleteDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScroll, @NonNull ExpandableRecycler recycler,
      @NonNull SwiperLm swiper, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.nestedScroll = nestedScroll;
    this.recycler = recycler;
    this.swiper = swiper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncompleteDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncompleteDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and attaching is done
    // by addView so the same root reaches bind either way. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_incomplete_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncompleteDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports that view's id.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one in that
    // order is reported.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentIncompleteDocumentsBinding((ConstraintLayout) rootView, nestedScroll,
          recycler, swiper, binding_toolbar);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing recycler,
    // for example, yields a name like com.prilero.app:id/recycler in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
