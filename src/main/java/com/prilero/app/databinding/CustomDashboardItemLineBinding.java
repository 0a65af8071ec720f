/*
 * Inflates the custom_dashboard_item_line layout, whose root is a LinearLayout, or wraps a view
 * already inflated from it, and holds typed references to its badge, its TextViewLm title and two
 * ConstraintLayout icon containers. bind resolves the four children in a fixed order and only then
 * builds the instance, which exposes the root both through getRoot and through parentLayer.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomDashboardItemLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dashboardLineBadge;

  @NonNull
  public final TextViewLm dashboardLineTitle;

  @NonNull
  public final ConstraintLayout layoutIcon;

  @NonNull
  public final ConstraintLayout layoutLineIcon;

  /**
   * Same object that getRoot returns, so changes made through either reference affect the one
   * view.
   */
  @NonNull
  public final LinearLayout parentLayer;

  private CustomDashboardItemLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dashboardLineBadge, @NonNull TextViewLm dashboardLineTitle,
      @NonNull ConstraintLayout layoutIcon, @NonNull ConstraintLayout layoutLineIcon,
      @NonNull LinearLayout parentLayer) {
    this.rootView = rootView;
    this.dashboardLineBadge = dashboardLineBadge;
    this.dashboardLineTitle = dashboardLineTitle;
    this.layoutIcon = layoutIcon;
    this.layoutLineIcon = layoutLineIcon;
    this.parentLayer = parentLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDashboardItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDashboardItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dashboard_item_line, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException; the
    // one-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDashboardItemLineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.dashboard_line_Badge;
      TextView dashboardLineBadge = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLineBadge == null) {
        break missingId;
      }

      id = R.id.dashboard_line_title;
      TextViewLm dashboardLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLineTitle == null) {
        break missingId;
      }

      // This layout's container id is layout_icon, not the layoutIcon id that
      // CustomDashboardItemBinding looks up, so a view from that layout would fail here unless it
      // also has a child with this id.
      id = R.id.layout_icon;
      ConstraintLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.layout_line_Icon;
      ConstraintLayout layoutLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a view whose root is a ConstraintLayout throws
      // ClassCastException at this cast.
      LinearLayout parentLayer = (LinearLayout) rootView;

      return new CustomDashboardItemLineBinding((LinearLayout) rootView, dashboardLineBadge,
          dashboardLineTitle, layoutIcon, layoutLineIcon, parentLayer);
    }
    // If badge and title resolve but layout_line_Icon does not, id holds R.id.layout_line_Icon and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
