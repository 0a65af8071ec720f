/*
 * Holds typed references to the views of the custom_msg_item_video layout, a message row with an
 * image, a play icon and progress indicators. Both inflate overloads create the layout and
 * delegate to bind. bind resolves seventeen required children by id, takes the root itself as
 * topParent, and feeds everything to the private constructor. A missing child aborts binding with
 * an exception naming its id, so a successfully returned object never holds a null view. The
 * shared fields (body, bubble, replyLayout, tvText, tvTimeCustom, userName and so on) are looked
 * up under the same ids as in the text item layout.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.ReplyCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.customView.messaging.TvMsgItemCustom;
import com.prilero.app.lib.customView.messaging.TvTimeCustom;

public final class CustomMsgItemVideoBinding implements ViewBinding {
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

  @NonNull
  public final ImageView indeterminateIcon;

  @NonNull
  public final ConstraintLayout indeterminateLayout;

  /**
   * Typed as ShapeableImageView rather than plain ImageView, so the view in the layout under
   * ivImage must be that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout layoutIndicator;

  /**
   * A child FrameLayout of the layout, distinct from the container passed to inflate under the
   * same name.
   */
  @NonNull
  public final FrameLayout parent;

  /**
   * A Material CircularProgressIndicator, separate from the txtProgress text view and from the
   * indeterminate_layout group.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ReplyCustom replyLayout;

  /**
   * Holds the root view itself, so it is the same object that getRoot() returns.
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
  public final TextViewMsgCustom txtProgress;

  @NonNull
  public final TextViewMsgCustom userName;

  /**
   * Private, so instances come only from bind, after all seventeen lookups have returned non-null
   * views.
   */
  private CustomMsgItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull LinearLayout bubble,
      @NonNull ImageView imageProfile, @NonNull ImageView imgSelected,
      @NonNull ImageView indeterminateIcon, @NonNull ConstraintLayout indeterminateLayout,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull ConstraintLayout layoutIndicator, @NonNull FrameLayout parent,
      @NonNull CircularProgressIndicator progress, @NonNull ReplyCustom replyLayout,
      @NonNull ConstraintLayout topParent, @NonNull TvMsgItemCustom tvText,
      @NonNull TvTimeCustom tvTimeCustom, @NonNull LinearLayout txtLayout,
      @NonNull TextViewMsgCustom txtProgress, @NonNull TextViewMsgCustom userName) {
    this.rootView = rootView;
    this.body = body;
    this.bubble = bubble;
    this.imageProfile = imageProfile;
    this.imgSelected = imgSelected;
    this.indeterminateIcon = indeterminateIcon;
    this.indeterminateLayout = indeterminateLayout;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.layoutIndicator = layoutIndicator;
    this.parent = parent;
    this.progress = progress;
    this.replyLayout = replyLayout;
    this.topParent = topParent;
    this.tvText = tvText;
    this.tvTimeCustom = tvTimeCustom;
    this.txtLayout = txtLayout;
    this.txtProgress = txtProgress;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so nothing is attached and the root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the item root itself. If true were passed,
    // inflate would return the container, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.custom_msg_item_video, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks to the statement after this block. The first missing view in lookup
    // order is the one reported. For example, with both ivImage and progress absent, the message
    // names ivImage.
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

      id = R.id.indeterminate_icon;
      ImageView indeterminateIcon = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateIcon == null) {
        break missingId;
      }

      id = R.id.indeterminate_layout;
      ConstraintLayout indeterminateLayout = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateLayout == null) {
        break missingId;
      }

      // Ids here mix naming styles (ivImage, layoutIndicator against iv_play, txt_progress). Each
      // must match the layout's id exactly.
      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      ConstraintLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.parent;
      FrameLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      ReplyCustom replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // Cast without a lookup. A root of another type throws ClassCastException at this point,
      // after the first six lookups have already succeeded.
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

      id = R.id.txt_progress;
      TextViewMsgCustom txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextViewMsgCustom userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView gets the same cast root as topParent.
      return new CustomMsgItemVideoBinding((ConstraintLayout) rootView, body, bubble, imageProfile,
          imgSelected, indeterminateIcon, indeterminateLayout, ivImage, ivPlay, layoutIndicator,
          parent, progress, replyLayout, topParent, tvText, tvTimeCustom, txtLayout, txtProgress,
          userName);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
