/*
 * Binds the custom_announce_item layout's ConstraintLayout root to four required children: a
 * TextViewIcon, a ButtonLm, a FrameLayout and a nested ConstraintLayout. inflate creates the tree
 * and passes its root to bind, which finds each child by id and only then builds the immutable
 * holder. A missing child raises a NullPointerException carrying the resource name of the first id
 * not found.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewIcon;

public final class CustomAnnounceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewIcon annNumber;

  @NonNull
  public final ButtonLm btnNeverShowAnnounce;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final ConstraintLayout webViewLayout;

  /**
   * Only bind calls this, and only with four non-null views.
   */
  private CustomAnnounceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewIcon annNumber, @NonNull ButtonLm btnNeverShowAnnounce,
      @NonNull FrameLayout webViewContainer, @NonNull ConstraintLayout webViewLayout) {
    this.rootView = rootView;
    this.annNumber = annNumber;
    this.btnNeverShowAnnounce = btnNeverShowAnnounce;
    this.webViewContainer = webViewContainer;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAnnounceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAnnounceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.custom_announce_item, parent, false);
    // Needs a non-null parent whenever the flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAnnounceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the child that failed; reaching the return means all four were found.
    missingId: {
      id = R.id.ann_number;
      TextViewIcon annNumber = ViewBindings.findChildViewById(rootView, id);
      if (annNumber == null) {
        break missingId;
      }

      id = R.id.btn_never_show_announce;
      ButtonLm btnNeverShowAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (btnNeverShowAnnounce == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      ConstraintLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind must receive this layout's root rather than
      // one of its children.
      return new CustomAnnounceItemBinding((ConstraintLayout) rootView, annNumber,
          btnNeverShowAnnounce, webViewContainer, webViewLayout);
    }
    // For example, if webViewContainer is missing, ann_number and btn_never_show_announce were
    // found first, and the message names the webViewContainer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
