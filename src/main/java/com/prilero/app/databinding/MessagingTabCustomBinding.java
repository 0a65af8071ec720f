/*
 * Binds a messaging tab layout to typed fields: a RelativeLayout root, a badge TextView, an icon
 * ImageView and a TextViewLm title. The inflate methods inflate R.layout.messaging_tab_custom and
 * pass the root to bind. bind casts the root, then checks the three children in order, throwing on
 * the first one missing. Otherwise it passes everything to the private constructor.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class MessagingTabCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView: bind passes the cast root in both places, so root and getRoot()
   * return one view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tabBadge;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextViewLm tabTitle;

  private MessagingTabCustomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView tabBadge, @NonNull ImageView tabIcon, @NonNull TextViewLm tabTitle) {
    this.rootView = rootView;
    this.root = root;
    this.tabBadge = tabBadge;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingTabCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching; a non-null parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.messaging_tab_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingTabCustomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tabBadge;
      TextView tabBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabBadge == null) {
        break missingId;
      }

      id = R.id.tabIcon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextViewLm tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      return new MessagingTabCustomBinding((RelativeLayout) rootView, root, tabBadge, tabIcon,
          tabTitle);
    }
    // If tabIcon and tab_title were both absent, the break after the icon check leaves id at
    // R.id.tabIcon, and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
