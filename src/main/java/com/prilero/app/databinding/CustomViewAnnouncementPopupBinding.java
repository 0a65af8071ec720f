/*
 * Gives typed access to the views of the custom_view_announcement_popup layout. inflate creates
 * the tree and hands it to bind, which fetches each required child by id in field order, stops at
 * the first one that is absent and reports that id by name. popupOverlayRoot is not looked up: it
 * is the root ConstraintLayout itself, so it and getRoot return the same object.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewIcon;

public final class CustomViewAnnouncementPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewIcon annNumber;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final ButtonLm btnNeverShowAnnounce;

  @NonNull
  public final ButtonLm btnOk;

  @NonNull
  public final ConstraintLayout popupCardContainer;

  @NonNull
  public final ConstraintLayout popupOverlayRoot;

  @NonNull
  public final View popupScrim;

  @NonNull
  public final NestedScrollView popupScroll;

  @NonNull
  public final FrameLayout webViewContainer;

  private CustomViewAnnouncementPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewIcon annNumber, @NonNull ImageButton btnClose,
      @NonNull FrameLayout btnLayout, @NonNull ButtonLm btnNeverShowAnnounce,
      @NonNull ButtonLm btnOk, @NonNull ConstraintLayout popupCardContainer,
      @NonNull ConstraintLayout popupOverlayRoot, @NonNull View popupScrim,
      @NonNull NestedScrollView popupScroll, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.annNumber = annNumber;
    this.btnClose = btnClose;
    this.btnLayout = btnLayout;
    this.btnNeverShowAnnounce = btnNeverShowAnnounce;
    this.btnOk = btnOk;
    this.popupCardContainer = popupCardContainer;
    this.popupOverlayRoot = popupOverlayRoot;
    this.popupScrim = popupScrim;
    this.popupScroll = popupScroll;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAnnouncementPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAnnouncementPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // below, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_announcement_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAnnouncementPopupBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup. When a break leaves the block, the error
    // message below names exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.ann_number;
      // Lookups run in field order and stop at the first failure. For example, if btn_close is
      // absent, btn_layout and the rest are never searched and the exception names btn_close.
      TextViewIcon annNumber = ViewBindings.findChildViewById(rootView, id);
      if (annNumber == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      FrameLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_never_show_announce;
      ButtonLm btnNeverShowAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (btnNeverShowAnnounce == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ButtonLm btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.popup_card_container;
      ConstraintLayout popupCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupCardContainer == null) {
        break missingId;
      }

      // There is no lookup here, because the overlay root is the root view cast. A root of another
      // type throws ClassCastException at this point, and only after the earlier lookups have
      // passed.
      ConstraintLayout popupOverlayRoot = (ConstraintLayout) rootView;

      id = R.id.popup_scrim;
      View popupScrim = ViewBindings.findChildViewById(rootView, id);
      if (popupScrim == null) {
        break missingId;
      }

      id = R.id.popup_scroll;
      NestedScrollView popupScroll = ViewBindings.findChildViewById(rootView, id);
      if (popupScroll == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Every view argument is known to be non-null here. The root is cast again for the rootView
      // field, so rootView and popupOverlayRoot are the same object.
      return new CustomViewAnnouncementPopupBinding((ConstraintLayout) rootView, annNumber,
          btnClose, btnLayout, btnNeverShowAnnounce, btnOk, popupCardContainer, popupOverlayRoot,
          popupScrim, popupScroll, webViewContainer);
    }
    // This is reached only through a break. getResourceName maps the numeric id to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
