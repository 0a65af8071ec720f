/*
 * Binds the views of the activity_login layout to typed public fields, so callers reach each
 * widget without calling findViewById themselves. Both inflate overloads end in bind, which looks
 * up each required child by its resource ID and calls the private constructor only after every
 * child has been found. The instance keeps no mutable state, since its fields are final and set
 * once at construction. A missing child ends bind with a NullPointerException that names the
 * resource, so no binding is built with a null field.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(). bind() fills it by casting the view it is
   * given, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewLm appName;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ButtonLm btnAddMember;

  @NonNull
  public final ButtonLm btnCertificateInquiry;

  @NonNull
  public final TextViewLm btnGuid;

  @NonNull
  public final LottieAnimationView btnLoading;

  @NonNull
  public final ButtonLm btnLogin;

  @NonNull
  public final LottieAnimationView fingerLottie;

  @NonNull
  public final TextViewIcon forgetPassword;

  @NonNull
  public final FrameLayout imgBackLogin;

  @NonNull
  public final ImageView imgLogin;

  /**
   * This is the same object as rootView, because bind() takes it by casting the root rather than
   * by looking it up.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final EditTextLabelCustom password;

  @NonNull
  public final EditTextLabelCustom username;

  @NonNull
  public final ImageView users;

  /**
   * Private, so instances come only from bind(), which has already checked every argument.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextViewLm appName,
      @NonNull ImageView back, @NonNull ButtonLm btnAddMember,
      @NonNull ButtonLm btnCertificateInquiry, @NonNull TextViewLm btnGuid,
      @NonNull LottieAnimationView btnLoading, @NonNull ButtonLm btnLogin,
      @NonNull LottieAnimationView fingerLottie, @NonNull TextViewIcon forgetPassword,
      @NonNull FrameLayout imgBackLogin, @NonNull ImageView imgLogin,
      @NonNull ConstraintLayout layout_2, @NonNull EditTextLabelCustom password,
      @NonNull EditTextLabelCustom username, @NonNull ImageView users) {
    this.rootView = rootView;
    this.appName = appName;
    this.back = back;
    this.btnAddMember = btnAddMember;
    this.btnCertificateInquiry = btnCertificateInquiry;
    this.btnGuid = btnGuid;
    this.btnLoading = btnLoading;
    this.btnLogin = btnLogin;
    this.fingerLottie = fingerLottie;
    this.forgetPassword = forgetPassword;
    this.imgBackLogin = imgBackLogin;
    this.imgLogin = imgLogin;
    this.layout_2 = layout_2;
    this.password = password;
    this.username = username;
    this.users = users;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater creates no layout parameters from a container for the root,
   * and the view stays detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters, but the flag is
    // false so nothing is attached yet; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the view that was not found. Lookups run in the order shown, so when several views
    // are missing only the first is reported.
    missingId: {
      id = R.id.appName;
      // ViewBindings.findChildViewById returns null when nothing matches rather than throwing,
      // which is why each result is null-checked here.
      TextViewLm appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAddMember;
      ButtonLm btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.btnCertificateInquiry;
      ButtonLm btnCertificateInquiry = ViewBindings.findChildViewById(rootView, id);
      if (btnCertificateInquiry == null) {
        break missingId;
      }

      id = R.id.btnGuid;
      TextViewLm btnGuid = ViewBindings.findChildViewById(rootView, id);
      if (btnGuid == null) {
        break missingId;
      }

      id = R.id.btnLoading;
      LottieAnimationView btnLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ButtonLm btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.fingerLottie;
      LottieAnimationView fingerLottie = ViewBindings.findChildViewById(rootView, id);
      if (fingerLottie == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextViewIcon forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.imgBackLogin;
      FrameLayout imgBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgBackLogin == null) {
        break missingId;
      }

      id = R.id.imgLogin;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, so the root's
      // own ID is covered by a cast. A root of another type fails here with ClassCastException,
      // after the earlier lookups have already succeeded.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.password;
      EditTextLabelCustom password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.username;
      EditTextLabelCustom username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.users;
      ImageView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, appName, back, btnAddMember,
          btnCertificateInquiry, btnGuid, btnLoading, btnLogin, fingerLottie, forgetPassword,
          imgBackLogin, imgLogin, layout2, password, username, users);
    }
    // Example: if the layout has no view with ID back, id still holds R.id.back, and
    // getResourceName returns the full name in package:type/entry form ending in id/back. The
    // message then reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
