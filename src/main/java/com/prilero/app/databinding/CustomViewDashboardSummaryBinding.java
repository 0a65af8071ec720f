/*
 * Binds the custom_view_dashboard_summary layout. inflate builds the tree and passes its root to
 * bind, which resolves six required children by id and fails on the first one that is absent. The
 * root serves twice: the same ConstraintLayout object is stored both as rootView and as
 * dashboardSummaryParentLayout. The binding is immutable once built, and its image, two badge
 * TextViews and three TextViewIcon views are exposed as public final fields.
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
import com.prilero.app.lib.customView.TextViewIcon;

public final class CustomViewDashboardSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dashboardSummaryImage;

  @NonNull
  public final TextViewIcon dashboardSummaryItemBottom;

  @NonNull
  public final TextView dashboardSummaryItemBottomBadge;

  @NonNull
  public final TextViewIcon dashboardSummaryItemTop;

  @NonNull
  public final TextView dashboardSummaryItemTopBadge;

  /**
   * This is the same object as rootView. bind passes the cast root for this field instead of
   * looking up a child, so calls through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout dashboardSummaryParentLayout;

  @NonNull
  public final TextViewIcon dashboardSummaryTitle;

  /**
   * Three TextViewIcon and two TextView parameters share types, so a swapped argument in bind
   * would compile and bind the wrong view.
   */
  private CustomViewDashboardSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dashboardSummaryImage,
      @NonNull TextViewIcon dashboardSummaryItemBottom,
      @NonNull TextView dashboardSummaryItemBottomBadge,
      @NonNull TextViewIcon dashboardSummaryItemTop,
      @NonNull TextView dashboardSummaryItemTopBadge,
      @NonNull ConstraintLayout dashboardSummaryParentLayout,
      @NonNull TextViewIcon dashboardSummaryTitle) {
    this.rootView = rootView;
    this.dashboardSummaryImage = dashboardSummaryImage;
    this.dashboardSummaryItemBottom = dashboardSummaryItemBottom;
    this.dashboardSummaryItemBottomBadge = dashboardSummaryItemBottomBadge;
    this.dashboardSummaryItemTop = dashboardSummaryItemTop;
    this.dashboardSummaryItemTopBadge = dashboardSummaryItemTopBadge;
    this.dashboardSummaryParentLayout = dashboardSummaryParentLayout;
    this.dashboardSummaryTitle = dashboardSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewDashboardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewDashboardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_view_dashboard_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewDashboardSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id naming that view. Any
    // later missing views go unreported.
    missingId: {
      id = R.id.dashboard_summary_image;
      ImageView dashboardSummaryImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSummaryImage == null) {
        break missingId;
      }

      id = R.id.dashboard_summary_item_bottom;
      TextViewIcon dashboardSummaryItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSummaryItemBottom == null) {
        break missingId;
      }

      // The id is spelled with a capital B, unlike the field name. If the id is renamed in the
      // layout, this R.id reference no longer exists and the build fails.
      id = R.id.dashboard_summary_item_bottom_Badge;
      TextView dashboardSummaryItemBottomBadge = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSummaryItemBottomBadge == null) {
        break missingId;
      }

      id = R.id.dashboard_summary_item_top;
      TextViewIcon dashboardSummaryItemTop = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSummaryItemTop == null) {
        break missingId;
      }

      id = R.id.dashboard_summary_item_top_Badge;
      TextView dashboardSummaryItemTopBadge = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSummaryItemTopBadge == null) {
        break missingId;
      }

      // The cast runs here, after five lookups and before the title lookup. So a root that is not
      // a ConstraintLayout throws ClassCastException only once those five views have been found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.dashboard_summary_title;
      TextViewIcon dashboardSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSummaryTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field. It yields the same object as parent, so both
      // fields hold one view.
      return new CustomViewDashboardSummaryBinding((ConstraintLayout) rootView,
          dashboardSummaryImage, dashboardSummaryItemBottom, dashboardSummaryItemBottomBadge,
          dashboardSummaryItemTop, dashboardSummaryItemTopBadge, parent, dashboardSummaryTitle);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
