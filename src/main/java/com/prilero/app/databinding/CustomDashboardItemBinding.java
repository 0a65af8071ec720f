/*
 * Inflates the custom_dashboard_item layout, or wraps a view already inflated from it, and holds
 * typed references to its badge and title text views, its icon image and the ConstraintLayout
 * around that icon. Both inflate paths end in bind, which throws if any of the four looked-up ids
 * is absent, so a returned instance has no null field.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class CustomDashboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dashboardLineBadge;

  @NonNull
  public final ImageView dashboardLineIcon;

  @NonNull
  public final TextView dashboardLineTitle;

  @NonNull
  public final ConstraintLayout layoutIcon;

  /**
   * Refers to the same object as rootView; bind fills it from the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout parentLayer;

  private CustomDashboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dashboardLineBadge, @NonNull ImageView dashboardLineIcon,
      @NonNull TextView dashboardLineTitle, @NonNull ConstraintLayout layoutIcon,
      @NonNull ConstraintLayout parentLayer) {
    this.rootView = rootView;
    this.dashboardLineBadge = dashboardLineBadge;
    this.dashboardLineIcon = dashboardLineIcon;
    this.dashboardLineTitle = dashboardLineTitle;
    this.layoutIcon = layoutIcon;
    this.parentLayer = parentLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params while keeping
    // the root as the value handed to bind; when attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.custom_dashboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDashboardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run badge, icon, title, layoutIcon; if the badge and icon resolve but the title does
    // not, id stays at R.id.dashboard_line_title and that name ends up in the exception message.
    missingId: {
      id = R.id.dashboard_line_Badge;
      TextView dashboardLineBadge = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLineBadge == null) {
        break missingId;
      }

      id = R.id.dashboard_line_Icon;
      ImageView dashboardLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLineIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_line_title;
      TextView dashboardLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLineTitle == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      ConstraintLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      // Because the root is cast here for parentLayer, a root of any other type throws
      // ClassCastException at this line, before the constructor call.
      ConstraintLayout parentLayer = (ConstraintLayout) rootView;

      return new CustomDashboardItemBinding((ConstraintLayout) rootView, dashboardLineBadge,
          dashboardLineIcon, dashboardLineTitle, layoutIcon, parentLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
