/*
 * Binds the custom_poll_result_term_item layout: a ConstraintLayout root with an ImageView, three
 * text views, two ConstraintLayouts and an ExpandableRecycler. inflate creates the view tree from
 * that resource and passes its root to bind. bind resolves the seven children by id and stores
 * them in final fields, or throws if one is absent.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Only bind creates instances, so all seven public views are non-null once a binding exists.
 */
public final class CustomPollResultTermItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextViewLm average;

  @NonNull
  public final ConstraintLayout longItemLayout;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final ConstraintLayout shortItemLayout;

  @NonNull
  public final TextViewLm term;

  @NonNull
  public final TextViewLm voteCount;

  /**
   * Stores the views exactly as bind found them; no lookups or checks happen here.
   */
  private CustomPollResultTermItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull TextViewLm average,
      @NonNull ConstraintLayout longItemLayout, @NonNull ExpandableRecycler recycler,
      @NonNull ConstraintLayout shortItemLayout, @NonNull TextViewLm term,
      @NonNull TextViewLm voteCount) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.average = average;
    this.longItemLayout = longItemLayout;
    this.recycler = recycler;
    this.shortItemLayout = shortItemLayout;
    this.term = term;
    this.voteCount = voteCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPollResultTermItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPollResultTermItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the item's own root. If attachToParent is
    // true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.custom_poll_result_term_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPollResultTermItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Seven lookups run in field order, and id tracks the current one. A break therefore leaves
    // the first missing id, e.g. R.id.recycler when arrow_icon, average and long_item_layout exist
    // but recycler does not.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.average;
      TextViewLm average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.long_item_layout;
      ConstraintLayout longItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (longItemLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The found view is assigned to an ExpandableRecycler variable, so the element with this id
      // must be that class or a subclass.
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.short_item_layout;
      ConstraintLayout shortItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortItemLayout == null) {
        break missingId;
      }

      id = R.id.term;
      TextViewLm term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextViewLm voteCount = ViewBindings.findChildViewById(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view, and the cast requires a ConstraintLayout
      // root.
      return new CustomPollResultTermItemBinding((ConstraintLayout) rootView, arrowIcon, average,
          longItemLayout, recycler, shortItemLayout, term, voteCount);
    }
    // For the recycler case above, this produces <package>:id/recycler, which is appended to the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
