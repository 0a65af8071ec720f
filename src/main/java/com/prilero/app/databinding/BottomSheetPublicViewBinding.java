/*
 * Binds the public-view bottom-sheet layout to typed references for a ButtonLm, a TextViewLm and a
 * FrameLayout, plus the ConstraintLayout root. inflate expands the layout resource and passes its
 * root to bind. bind checks the three ids in turn and builds the binding only when all are
 * present. Otherwise it throws, naming the first id it could not find.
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
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetPublicViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonLm bsPublicViewBack;

  @NonNull
  public final TextViewLm bsPublicViewTitle;

  /**
   * Typed only as a FrameLayout; nothing in this class adds or reads its children.
   */
  @NonNull
  public final FrameLayout bsPublicViewWebViewContainer;

  private BottomSheetPublicViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonLm bsPublicViewBack, @NonNull TextViewLm bsPublicViewTitle,
      @NonNull FrameLayout bsPublicViewWebViewContainer) {
    this.rootView = rootView;
    this.bsPublicViewBack = bsPublicViewBack;
    this.bsPublicViewTitle = bsPublicViewTitle;
    this.bsPublicViewWebViewContainer = bsPublicViewWebViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPublicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPublicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; adding to it happens in the next step, so the
    // returned binding's root is the inflated layout.
    View root = inflater.inflate(R.layout.bottom_sheet_public_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPublicViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bs_public_view_back;
      ButtonLm bsPublicViewBack = ViewBindings.findChildViewById(rootView, id);
      if (bsPublicViewBack == null) {
        break missingId;
      }

      id = R.id.bs_public_view_title;
      TextViewLm bsPublicViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsPublicViewTitle == null) {
        break missingId;
      }

      // The last lookup; once it passes, all three children are known to be non-null.
      id = R.id.bs_public_view_web_view_container;
      FrameLayout bsPublicViewWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bsPublicViewWebViewContainer == null) {
        break missingId;
      }

      return new BottomSheetPublicViewBinding((ConstraintLayout) rootView, bsPublicViewBack,
          bsPublicViewTitle, bsPublicViewWebViewContainer);
    }
    // id holds the value set just before the failing lookup, so the message names that view's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
