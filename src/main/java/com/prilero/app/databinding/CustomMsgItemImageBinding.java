/*
 * Binds the custom_msg_item_image layout, whose children include a ShapeableImageView and a
 * progress indicator, to typed fields. Control runs from either inflate overload to bind, then to
 * the private constructor. bind searches for each child by ID, in a fixed order, and either builds
 * the binding with all references or throws on the first one it cannot find. The root is taken
 * as-is and must be a ConstraintLayout.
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

public final class CustomMsgItemImageBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and also stored in topParent.
   */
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

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ReplyCustom replyLayout;

  /**
   * Holds the root view, not a separate child; bind fills it by casting rootView.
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
   * Only bind calls this, after confirming each view exists, so every public field is non-null for
   * the object's whole life.
   */
  private CustomMsgItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull LinearLayout bubble, @NonNull ImageView imageProfile,
      @NonNull ImageView imgSelected, @NonNull ImageView indeterminateIcon,
      @NonNull ConstraintLayout indeterminateLayout, @NonNull ShapeableImageView ivImage,
      @NonNull LinearLayout menu, @NonNull FrameLayout parent,
      @NonNull CircularProgressIndicator progress, @NonNull ReplyCustom replyLayout,
      @NonNull ConstraintLayout topParent, @NonNull TvMsgItemCustom tvText,
      @NonNull TvTimeCustom tvTimeCustom, @NonNull LinearLayout txtLayout,
      @NonNull TextViewMsgCustom userName) {
    this.rootView = rootView;
    this.body = body;
    this.bubble = bubble;
    this.imageProfile = imageProfile;
    this.imgSelected = imgSelected;
    this.indeterminateIcon = indeterminateIcon;
    this.indeterminateLayout = indeterminateLayout;
    this.ivImage = ivImage;
    this.menu = menu;
    this.parent = parent;
    this.progress = progress;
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

  /**
   * Shortcut for a detached root with no parent layout params.
   */
  @NonNull
  public static CustomMsgItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, because attaching would make the inflater return the parent
   * rather than this layout's root. The root is added by hand afterwards when attachToParent is
   * true, and that case needs a non-null parent.
   */
  @NonNull
  public static CustomMsgItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that has these IDs beneath it and a ConstraintLayout root, not only one made
   * by inflate.
   */
  @NonNull
  public static CustomMsgItemImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Setting id before each search is what lets the code after the block report the right view: a
    // break carries out whatever id was last assigned.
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

      id = R.id.ivImage;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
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

      // Taken from the root instead of a lookup; a root of another type fails here with
      // ClassCastException once the lookups before it have passed.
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

      // Every lookup above has succeeded when control reaches this point.
      return new CustomMsgItemImageBinding((ConstraintLayout) rootView, body, bubble, imageProfile,
          imgSelected, indeterminateIcon, indeterminateLayout, ivImage, menu, parent, progress,
          replyLayout, topParent, tvText, tvTimeCustom, txtLayout, userName);
    }
    // getResourceName yields the full package, type and entry name for the ID, which is clearer in
    // a crash message than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
