/*
 * Inflates the custom_dashboard_item_ma layout, or wraps a view already inflated from it, and
 * holds typed references to its badge and title text views, its icon image and the
 * ConstraintLayout that contains the icon. bind must find all four children under the
 * ConstraintLayout root before the private constructor runs, so no field of a returned instance is
 * null.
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

public final class CustomDashboardItemMaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView customDashboardBadge;

  @NonNull
  public final ImageView customDashboardIcon;

  @NonNull
  public final ConstraintLayout customDashboardLayoutIcon;

  @NonNull
  public final TextView customDashboardTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private CustomDashboardItemMaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customDashboardBadge, @NonNull ImageView customDashboardIcon,
      @NonNull ConstraintLayout customDashboardLayoutIcon, @NonNull TextView customDashboardTitle) {
    this.rootView = rootView;
    this.customDashboardBadge = customDashboardBadge;
    this.customDashboardIcon = customDashboardIcon;
    this.customDashboardLayoutIcon = customDashboardLayoutIcon;
    this.customDashboardTitle = customDashboardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDashboardItemMaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDashboardItemMaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's XML layout params valid for
    // parent, and returns the root rather than parent so bind searches the right view.
    View root = inflater.inflate(R.layout.custom_dashboard_item_ma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDashboardItemMaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups go badge, icon, layout icon, title; with a view lacking custom_dashboard_Icon, the
    // badge resolves, the icon lookup breaks out with id set to R.id.custom_dashboard_Icon, and
    // the later two are never tried.
    missingId: {
      id = R.id.custom_dashboard_Badge;
      TextView customDashboardBadge = ViewBindings.findChildViewById(rootView, id);
      if (customDashboardBadge == null) {
        break missingId;
      }

      id = R.id.custom_dashboard_Icon;
      ImageView customDashboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (customDashboardIcon == null) {
        break missingId;
      }

      id = R.id.custom_dashboard_layout_icon;
      ConstraintLayout customDashboardLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (customDashboardLayoutIcon == null) {
        break missingId;
      }

      id = R.id.custom_dashboard_title;
      TextView customDashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDashboardTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a view that is not a ConstraintLayout, even
      // when all four children were found.
      return new CustomDashboardItemMaBinding((ConstraintLayout) rootView, customDashboardBadge,
          customDashboardIcon, customDashboardLayoutIcon, customDashboardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
