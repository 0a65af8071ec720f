/*
 * Binds the custom_msg_item_file layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind, which looks up each required child by ID and hands them all
 * to the private constructor. The resulting object keeps every reference in a final field, so
 * callers reach each child directly instead of searching the tree again. If a child is absent,
 * bind throws a NullPointerException naming the first missing ID, so no instance is made with a
 * null field. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.ReplyCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.customView.messaging.TvMsgItemCustom;
import com.prilero.app.lib.customView.messaging.TvTimeCustom;

public final class CustomMsgItemFileBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object as topParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtnAction;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView indeterminateIcon;

  @NonNull
  public final ConstraintLayout indeterminateLayout;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ReplyCustom replyLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Not found by ID: bind assigns the root itself here, so this field and getRoot() refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout topParent;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TvMsgItemCustom tvText;

  @NonNull
  public final TvTimeCustom tvTimeCustom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout txtLayout;

  @NonNull
  public final TextViewMsgCustom userName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private CustomMsgItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtnAction,
      @NonNull ConstraintLayout body, @NonNull LinearLayout bubble, @NonNull ImageView fileIcon,
      @NonNull ImageView imageProfile, @NonNull ImageView imgSelected,
      @NonNull ImageView indeterminateIcon, @NonNull ConstraintLayout indeterminateLayout,
      @NonNull LinearLayout menu, @NonNull FrameLayout parent,
      @NonNull CircularProgressIndicator progress, @NonNull ReplyCustom replyLayout,
      @NonNull LinearLayout titleLayout, @NonNull ConstraintLayout topParent,
      @NonNull TextView tvSize, @NonNull TvMsgItemCustom tvText, @NonNull TvTimeCustom tvTimeCustom,
      @NonNull TextView tvTitle, @NonNull LinearLayout txtLayout,
      @NonNull TextViewMsgCustom userName) {
    this.rootView = rootView;
    this.backBtnAction = backBtnAction;
    this.body = body;
    this.bubble = bubble;
    this.fileIcon = fileIcon;
    this.imageProfile = imageProfile;
    this.imgSelected = imgSelected;
    this.indeterminateIcon = indeterminateIcon;
    this.indeterminateLayout = indeterminateLayout;
    this.menu = menu;
    this.parent = parent;
    this.progress = progress;
    this.replyLayout = replyLayout;
    this.titleLayout = titleLayout;
    this.topParent = topParent;
    this.tvSize = tvSize;
    this.tvText = tvText;
    this.tvTimeCustom = tvTimeCustom;
    this.tvTitle = tvTitle;
    this.txtLayout = txtLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; same as the three-argument form with null and false.
   */
  @NonNull
  public static CustomMsgItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root afterwards if asked. This way bind
   * gets the layout's own root, not the parent that LayoutInflater returns when it attaches. A
   * true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static CustomMsgItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order written, so when several are absent the error names the first one in
   * this order. Works on a view inflated elsewhere if it has all these IDs and a ConstraintLayout
   * root.
   */
  @NonNull
  public static CustomMsgItemFileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id naming
    // the view that was not found, while a successful return skips the error.
    missingId: {
      id = R.id.back_btn_action;
      ImageView backBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (backBtnAction == null) {
        break missingId;
      }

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

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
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

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is used directly rather than looked up; the cast throws ClassCastException if it
      // is not a ConstraintLayout, after the earlier lookups have succeeded.
      ConstraintLayout topParent = (ConstraintLayout) rootView;

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when every lookup found a view.
      return new CustomMsgItemFileBinding((ConstraintLayout) rootView, backBtnAction, body, bubble,
          fileIcon, imageProfile, imgSelected, indeterminateIcon, indeterminateLayout, menu,
          parent, progress, replyLayout, titleLayout, topParent, tvSize, tvText, tvTimeCustom,
          tvTitle, txtLayout, userName);
    }
    // Converts the numeric ID into its full resource name so the message says which view is
    // missing. The local variable reuses the block label's name, which Java allows because labels
    // and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
