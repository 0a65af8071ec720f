/*
 * Binds the custom_view_carousel_recycler layout: a LinearLayout root with a CarouselRecyclerview,
 * a ConstraintLayout, a TextViewIcon title and three ImageViews. The inflate overloads create the
 * tree and call bind, which performs six id lookups in field order and builds the binding only if
 * every one succeeds. A missing child raises a NullPointerException naming that id, and the
 * children after it are not checked.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;

public final class CustomViewCarouselRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBtn;

  @NonNull
  public final CarouselRecyclerview carouselList;

  @NonNull
  public final ConstraintLayout carouselListLayout;

  @NonNull
  public final TextViewIcon carouselTitle;

  @NonNull
  public final ImageView gotoLeft;

  @NonNull
  public final ImageView gotoRight;

  /**
   * Private, so callers must go through bind or inflate, which guarantee that all six views are
   * non-null.
   */
  private CustomViewCarouselRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionBtn, @NonNull CarouselRecyclerview carouselList,
      @NonNull ConstraintLayout carouselListLayout, @NonNull TextViewIcon carouselTitle,
      @NonNull ImageView gotoLeft, @NonNull ImageView gotoRight) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.carouselList = carouselList;
    this.carouselListLayout = carouselListLayout;
    this.carouselTitle = carouselTitle;
    this.gotoLeft = gotoLeft;
    this.gotoRight = gotoRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewCarouselRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent, which leaves the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewCarouselRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from the parent here. Attaching is done separately below, so
    // attachToParent true with a null parent is not a valid call.
    View root = inflater.inflate(R.layout.custom_view_carousel_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewCarouselRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it searches. After a break, id identifies the failed view,
    // and the throw statement after the block reports it.
    missingId: {
      id = R.id.action_btn;
      ImageView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.carousel_list;
      // findChildViewById is generic, so its result is cast to CarouselRecyclerview on this
      // assignment. A view with this id but another class fails with ClassCastException here
      // rather than being reported as missing.
      CarouselRecyclerview carouselList = ViewBindings.findChildViewById(rootView, id);
      if (carouselList == null) {
        break missingId;
      }

      id = R.id.carousel_list_layout;
      ConstraintLayout carouselListLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselListLayout == null) {
        break missingId;
      }

      id = R.id.carousel_title;
      TextViewIcon carouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselTitle == null) {
        break missingId;
      }

      id = R.id.goto_left;
      ImageView gotoLeft = ViewBindings.findChildViewById(rootView, id);
      if (gotoLeft == null) {
        break missingId;
      }

      // goto_right is the last lookup. If it alone is absent, the five views before it were found
      // and then discarded, and the error names goto_right.
      id = R.id.goto_right;
      ImageView gotoRight = ViewBindings.findChildViewById(rootView, id);
      if (gotoRight == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails with
      // ClassCastException only after all six lookups.
      return new CustomViewCarouselRecyclerBinding((LinearLayout) rootView, actionBtn, carouselList,
          carouselListLayout, carouselTitle, gotoLeft, gotoRight);
    }
    // The message uses the resource name, for example one ending in :id/carousel_title, instead of
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
