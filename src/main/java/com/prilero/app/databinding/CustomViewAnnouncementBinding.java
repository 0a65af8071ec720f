/*
 * Wraps the custom_view_announcement layout so callers get typed view references instead of
 * repeated findViewById calls. The inflate overloads build the view tree and pass it to bind,
 * which looks up the one required ExpandableRecycler child. The root FrameLayout is stored twice,
 * as rootView and as layout_2, so list is the only lookup that can fail.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;

public final class CustomViewAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final ExpandableRecycler list;

  private CustomViewAnnouncementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ExpandableRecycler list) {
    this.rootView = rootView;
    this.layout_2 = contentLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // done by the addView below, so a call with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast here, before any lookup. A root that is not a FrameLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.list;
      ExpandableRecycler list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new CustomViewAnnouncementBinding((FrameLayout) rootView, contentLayout, list);
    }
    // This is reached only through the break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message reads like "...:id/list" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
