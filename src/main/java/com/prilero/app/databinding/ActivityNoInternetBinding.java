/*
 * Wraps the no-internet layout in typed view references. inflate expands the layout and passes its
 * root to bind. bind looks up each required child by id and either builds the holder or throws
 * naming the first id it could not find. The root view is exposed both through getRoot() and as
 * main.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Only stores the references that bind found; after construction it does no further lookups, so
 * later changes to the view tree are not reflected here.
 */
public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cancel;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final TextViewLm txt;

  @NonNull
  public final TextViewLm txtVpn;

  private ActivityNoInternetBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cancel,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout main,
      @NonNull LinearLayout retryLayout, @NonNull TextViewLm txt, @NonNull TextViewLm txtVpn) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lottie = lottie;
    this.main = main;
    this.retryLayout = retryLayout;
    this.txt = txt;
    this.txtVpn = txtVpn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the new root instead of the
    // parent; parent still supplies layout params, and any attaching is done by the next step.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    // A true flag needs a non-null parent; the one-argument overload passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Each break comes right after id is assigned, so id always holds the failing lookup; e.g.
    // with cancel found but lottie absent, the error names lottie's resource.
    missingId: {
      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The root itself is main: findChildViewById searches only the root's children and their
      // subtrees, never the root. This cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.retryLayout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.txt;
      TextViewLm txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_vpn;
      TextViewLm txtVpn = ViewBindings.findChildViewById(rootView, id);
      if (txtVpn == null) {
        break missingId;
      }

      return new ActivityNoInternetBinding((ConstraintLayout) rootView, cancel, lottie, main,
          retryLayout, txt, txtVpn);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
