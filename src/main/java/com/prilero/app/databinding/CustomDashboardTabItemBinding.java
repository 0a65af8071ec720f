/*
 * Inflates the custom_dashboard_tab_item layout, or wraps a view already inflated from it, and
 * holds typed references to a TextViewLm badge, an ImageView icon and a TextViewLm title under a
 * ConstraintLayout root. bind resolves the three ids in order and throws on the first one missing,
 * so a returned binding is always complete.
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
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomDashboardTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm tabBadge;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextViewLm tabTitle;

  private CustomDashboardTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewLm tabBadge, @NonNull ImageView tabIcon, @NonNull TextViewLm tabTitle) {
    this.rootView = rootView;
    this.tabBadge = tabBadge;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDashboardTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDashboardTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below attaches the root when asked and
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.custom_dashboard_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDashboardTabItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // For example, a view with tabBadge and tabIcon but no tabTitle reaches the third check,
    // breaks with id equal to R.id.tabTitle, and throws naming that id.
    missingId: {
      id = R.id.tabBadge;
      TextViewLm tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextViewLm tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout; any other root throws ClassCastException
      // here.
      return new CustomDashboardTabItemBinding((ConstraintLayout) rootView, tabBadge, tabIcon,
          tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
