/*
 * Turns the activity_media_viewer layout into one object that holds a typed, non-null reference to
 * each view that layout declares with an id. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves each child by id in a fixed order and builds an instance only if
 * none is missing; otherwise it throws, naming the first absent id. The root is also exposed as a
 * field, taken by casting rather than by lookup.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.DragDismissFrameLayoutCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;

public final class ActivityMediaViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bottomSheet;

  @NonNull
  public final CoordinatorLayout bottomSheetHost;

  @NonNull
  public final NestedScrollView captionScroll;

  @NonNull
  public final DragDismissFrameLayoutCustom dragContainer;

  @NonNull
  public final ImageView menu;

  /**
   * Same object as the private rootView, so getRoot() and root are interchangeable.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as a plain View, so callers get only base View methods on it unless they cast.
   */
  @NonNull
  public final View scrim;

  @NonNull
  public final TextViewMsgCustom subTitle;

  @NonNull
  public final TextViewMsgCustom title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final MaterialToolbar topBar;

  @NonNull
  public final TextViewMsgCustom tvCaption;

  @NonNull
  public final TextViewMsgCustom tvIndex;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only path to an instance, and every field is checked before
   * assignment.
   */
  private ActivityMediaViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bottomSheet, @NonNull CoordinatorLayout bottomSheetHost,
      @NonNull NestedScrollView captionScroll,
      @NonNull DragDismissFrameLayoutCustom dragContainer, @NonNull ImageView menu,
      @NonNull ConstraintLayout root, @NonNull View scrim, @NonNull TextViewMsgCustom subTitle,
      @NonNull TextViewMsgCustom title, @NonNull LinearLayout titleLayout,
      @NonNull MaterialToolbar topBar, @NonNull TextViewMsgCustom tvCaption,
      @NonNull TextViewMsgCustom tvIndex, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetHost = bottomSheetHost;
    this.captionScroll = captionScroll;
    this.dragContainer = dragContainer;
    this.menu = menu;
    this.root = root;
    this.scrim = scrim;
    this.subTitle = subTitle;
    this.title = title;
    this.titleLayout = titleLayout;
    this.topBar = topBar;
    this.tvCaption = tvCaption;
    this.tvIndex = tvIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching is always done by addView
    // below. A null parent is therefore allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.activity_media_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A null lookup breaks out of this labeled block and skips the constructor, so only the first
    // missing id in the order below is reported.
    missingId: {
      id = R.id.bottomSheet;
      MaterialCardView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetHost;
      CoordinatorLayout bottomSheetHost = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHost == null) {
        break missingId;
      }

      id = R.id.captionScroll;
      NestedScrollView captionScroll = ViewBindings.findChildViewById(rootView, id);
      if (captionScroll == null) {
        break missingId;
      }

      id = R.id.dragContainer;
      DragDismissFrameLayoutCustom dragContainer = ViewBindings.findChildViewById(rootView, id);
      if (dragContainer == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // The cast comes after the first five lookups. If one of those views is missing, the
      // missing-view exception wins; otherwise a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextViewMsgCustom subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMsgCustom title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      MaterialToolbar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextViewMsgCustom tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextViewMsgCustom tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMediaViewerBinding((ConstraintLayout) rootView, bottomSheet,
          bottomSheetHost, captionScroll, dragContainer, menu, root, scrim, subTitle, title,
          titleLayout, topBar, tvCaption, tvIndex, viewPager);
    }
    // For example, if tvIndex is the first view not found, id still holds R.id.tvIndex, and the
    // message becomes "Missing required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
