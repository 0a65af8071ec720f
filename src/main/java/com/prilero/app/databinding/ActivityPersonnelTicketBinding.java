/*
 * Gives typed access to the views of the activity_personnel_ticket layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each required child by id, wraps
 * the included toolbar in its own CustomToolbarBinding, and hands the results to the private
 * constructor. If any required view is absent, bind throws instead of returning a partly filled
 * object, so every field of a returned binding is non-null and final.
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

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityPersonnelTicketBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot with its ConstraintLayout type kept.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm addNewTicket;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ButtonLm filterItemButton;

  @NonNull
  public final LinearLayout filterItemDateLayout;

  @NonNull
  public final TextViewLm filterItemEndDate;

  @NonNull
  public final TextViewLm filterItemStartDate;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up, so
   * main and getRoot() always return one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final SwiperLm swiper;

  /**
   * A nested binding over the included toolbar layout rather than a plain View; the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument against null.
   */
  private ActivityPersonnelTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm addNewTicket, @NonNull AppBarLayout appBar,
      @NonNull ButtonLm filterItemButton, @NonNull LinearLayout filterItemDateLayout,
      @NonNull TextViewLm filterItemEndDate, @NonNull TextViewLm filterItemStartDate,
      @NonNull ConstraintLayout main, @NonNull ExpandableRecycler recycler,
      @NonNull SwiperLm swiper, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addNewTicket = addNewTicket;
    this.appBar = appBar;
    this.filterItemButton = filterItemButton;
    this.filterItemDateLayout = filterItemDateLayout;
    this.filterItemEndDate = filterItemEndDate;
    this.filterItemStartDate = filterItemStartDate;
    this.main = main;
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
  public static ActivityPersonnelTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonnelTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is always the layout's own root rather than
    // the parent; attaching is done by addView below. A true attachToParent therefore needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_personnel_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonnelTicketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run one after another, so the first id that returns null is the one named in the
      // error.
      id = R.id.add_new_ticket;
      ButtonLm addNewTicket = ViewBindings.findChildViewById(rootView, id);
      if (addNewTicket == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.filter_item_button;
      ButtonLm filterItemButton = ViewBindings.findChildViewById(rootView, id);
      if (filterItemButton == null) {
        break missingId;
      }

      id = R.id.filter_item_date_layout;
      LinearLayout filterItemDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterItemDateLayout == null) {
        break missingId;
      }

      id = R.id.filter_item_end_date;
      TextViewLm filterItemEndDate = ViewBindings.findChildViewById(rootView, id);
      if (filterItemEndDate == null) {
        break missingId;
      }

      id = R.id.filter_item_start_date;
      TextViewLm filterItemStartDate = ViewBindings.findChildViewById(rootView, id);
      if (filterItemStartDate == null) {
        break missingId;
      }

      // The root doubles as main; this cast throws ClassCastException if the root is not a
      // ConstraintLayout, and that only happens after the six lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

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
      // The include's root is passed to CustomToolbarBinding.bind, which runs its own lookups
      // inside that subtree.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityPersonnelTicketBinding((ConstraintLayout) rootView, addNewTicket, appBar,
          filterItemButton, filterItemDateLayout, filterItemEndDate, filterItemStartDate, main,
          recycler, swiper, binding_toolbar);
    }
    // id still holds the failed lookup, so getResourceName yields the full resource name; for
    // example, a missing filter_item_end_date gives a message ending in
    // ":id/filter_item_end_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
