/*
 * Gives typed access to the three child views of the fragment_search_all_chat layout under a
 * ConstraintLayout root: an ExpandableRecycler, a ShimmerFrameLayout from com.facebook.shimmer and
 * a LinearLayout. inflate inflates the layout and passes the root to bind. bind finds all three
 * ids before calling the private constructor, and otherwise throws naming the first absent one.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;

public final class FragmentSearchAllChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableRecycler recycler;

  /**
   * shimmer and shimmerContainer are found by their own ids; bind does not check how they nest.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final LinearLayout shimmerContainer;

  private FragmentSearchAllChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableRecycler recycler, @NonNull ShimmerFrameLayout shimmer,
      @NonNull LinearLayout shimmerContainer) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.shimmer = shimmer;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentSearchAllChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_all_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run recycler, shimmer, shimmer_container; if the last two are both absent, the message
   * names shimmer.
   */
  @NonNull
  public static FragmentSearchAllChatBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report the id that was not found.
    int id;
    missingId: {
      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      LinearLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentSearchAllChatBinding((ConstraintLayout) rootView, recycler, shimmer,
          shimmerContainer);
    }
    // Resolves the int id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
