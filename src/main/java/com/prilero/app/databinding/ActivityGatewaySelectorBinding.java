/*
 * Ties the views of the activity_gateway_selector layout to typed fields. inflate creates the tree
 * and passes it to bind. bind looks up the button row, the cancel and goGateway buttons, icon,
 * recycler, title, toolbar and topLayout in that order, and takes the root itself as main. It
 * throws naming the first missing id, or returns one immutable instance in which the toolbar is
 * held as a nested CustomToolbarBinding.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityGatewaySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ButtonLm cancel;

  @NonNull
  public final ButtonLm goGateway;

  @NonNull
  public final ImageView icon;

  /**
   * Not found by id but cast from the root, so main and getRoot() are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ExpandableRecycler recycler;

  @NonNull
  public final TextViewLm title;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityGatewaySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull ButtonLm cancel, @NonNull ButtonLm goGateway,
      @NonNull ImageView icon, @NonNull LinearLayout main, @NonNull ExpandableRecycler recycler,
      @NonNull TextViewLm title, @NonNull CustomToolbarBinding toolbar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancel = cancel;
    this.goGateway = goGateway;
    this.icon = icon;
    this.main = main;
    this.recycler = recycler;
    this.title = title;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout's own view; attaching is done afterwards
    // with addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gateway_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewaySelectorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw can name it. Because lookups run in a fixed
    // order, if both cancel and icon are missing, the message names cancel.
    int id;
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      ButtonLm cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.goGateway;
      ButtonLm goGateway = ViewBindings.findChildViewById(rootView, id);
      if (goGateway == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout passes the first four
      // lookups if those views exist and then fails here with a ClassCastException, not the
      // missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler;
      ExpandableRecycler recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before topLayout is checked; if topLayout is then missing,
      // the throw discards this binding and no instance is returned.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityGatewaySelectorBinding((LinearLayout) rootView, btnLayout, cancel, goGateway, icon, main, recycler, title, binding_toolbar, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
