/*
 * Holds typed references to the views of the custom_msg_item_text layout so callers can use them
 * without their own findViewById calls. Either inflate overload builds the layout and hands its
 * root to bind, which looks up ten required children by id and passes them, plus the root, to the
 * private constructor. If any child is absent, bind throws instead of returning a partial object.
 * The root itself doubles as topParent, so getRoot() and topParent are the same ConstraintLayout.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.ReplyCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.customView.messaging.TvMsgItemCustom;
import com.prilero.app.lib.customView.messaging.TvTimeCustom;

public final class CustomMsgItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imgSelected;

  /**
   * A child FrameLayout of the layout, unrelated to the parent container argument of inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final ReplyCustom replyLayout;

  /**
   * Not a separate child: it holds the root view, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout topParent;

  @NonNull
  public final TvMsgItemCustom tvText;

  @NonNull
  public final TvTimeCustom tvTimeCustom;

  @NonNull
  public final LinearLayout txtLayout;

  @NonNull
  public final TextViewMsgCustom userName;

  /**
   * Only reached from bind after every lookup has succeeded, so no argument here is null.
   */
  private CustomMsgItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull LinearLayout bubble,
      @NonNull ImageView imageProfile, @NonNull ImageView imgSelected,
      @NonNull FrameLayout parent, @NonNull ReplyCustom replyLayout,
      @NonNull ConstraintLayout topParent, @NonNull TvMsgItemCustom tvText,
      @NonNull TvTimeCustom tvTimeCustom, @NonNull LinearLayout txtLayout,
      @NonNull TextViewMsgCustom userName) {
    this.rootView = rootView;
    this.body = body;
    this.bubble = bubble;
    this.imageProfile = imageProfile;
    this.imgSelected = imgSelected;
    this.parent = parent;
    this.replyLayout = replyLayout;
    this.topParent = topParent;
    this.tvText = tvText;
    this.tvTimeCustom = tvTimeCustom;
    this.txtLayout = txtLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes are not resolved against any
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root instead of the container,
    // while the container still supplies layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.custom_msg_item_text, parent, false);
    // With attachToParent true, a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgItemTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // with id still holding the failed lookup. Lookups run in a fixed order, so if both bubble and
    // tv_text are absent, only bubble is reported.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      ReplyCustom replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // topParent needs no lookup because it is the root itself. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, before the remaining lookups run.
      ConstraintLayout topParent = (ConstraintLayout) rootView;

      id = R.id.tv_text;
      TvMsgItemCustom tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time_custom;
      TvTimeCustom tvTimeCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCustom == null) {
        break missingId;
      }

      id = R.id.txt_layout;
      LinearLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextViewMsgCustom userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast again for rootView, which makes it identical to topParent.
      return new CustomMsgItemTextBinding((ConstraintLayout) rootView, body, bubble, imageProfile,
          imgSelected, parent, replyLayout, topParent, tvText, tvTimeCustom, txtLayout, userName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
