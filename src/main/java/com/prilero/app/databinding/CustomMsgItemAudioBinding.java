/*
 * Gives typed access to the custom_msg_item_audio layout, the bubble used for an audio message.
 * inflate builds the tree and hands the root to bind. bind runs nineteen id lookups in a fixed
 * order and takes a twentieth view, topParent, directly from the root. It then builds an instance
 * whose final fields point at those views and at the root. The first missing id makes bind throw a
 * NullPointerException that names it. Unlike the other bindings here, parent is a FrameLayout
 * found by its id, not the root.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.ReplyCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.customView.messaging.TvMsgItemCustom;
import com.prilero.app.lib.customView.messaging.TvTimeCustom;

public final class CustomMsgItemAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtnAction;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final AppCompatImageButton btnPlay;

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
  public final LinearLayout menu;

  /**
   * Found by the id parent among the root's descendants, so it is a separate FrameLayout, not the
   * root; code that wants the root should use topParent or getRoot.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ReplyCustom replyLayout;

  @NonNull
  public final AppCompatSeekBar seek;

  /**
   * The same object as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout topParent;

  @NonNull
  public final TextView tvDur;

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
   * There are twenty-one parameters, and many share a type: four are ImageView, four LinearLayout
   * and four ConstraintLayout, counting the root. Reordering them here or at the call in bind
   * still compiles but sends views to the wrong fields.
   */
  private CustomMsgItemAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtnAction, @NonNull ConstraintLayout body,
      @NonNull AppCompatImageButton btnPlay, @NonNull LinearLayout bubble,
      @NonNull ImageView imageProfile, @NonNull ImageView imgSelected,
      @NonNull ImageView indeterminateIcon, @NonNull ConstraintLayout indeterminateLayout,
      @NonNull LinearLayout menu, @NonNull FrameLayout parent,
      @NonNull CircularProgressIndicator progress, @NonNull ReplyCustom replyLayout,
      @NonNull AppCompatSeekBar seek, @NonNull ConstraintLayout topParent, @NonNull TextView tvDur,
      @NonNull TvMsgItemCustom tvText, @NonNull TvTimeCustom tvTimeCustom,
      @NonNull TextView tvTitle, @NonNull LinearLayout txtLayout,
      @NonNull TextViewMsgCustom userName) {
    this.rootView = rootView;
    this.backBtnAction = backBtnAction;
    this.body = body;
    this.btnPlay = btnPlay;
    this.bubble = bubble;
    this.imageProfile = imageProfile;
    this.imgSelected = imgSelected;
    this.indeterminateIcon = indeterminateIcon;
    this.indeterminateLayout = indeterminateLayout;
    this.menu = menu;
    this.parent = parent;
    this.progress = progress;
    this.replyLayout = replyLayout;
    this.seek = seek;
    this.topParent = topParent;
    this.tvDur = tvDur;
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

  @NonNull
  public static CustomMsgItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_item_audio, parent, false);
    // A null parent with attachToParent true makes addView throw; inflating with parent and false
    // first lets the root get layout params from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgItemAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If every lookup succeeds, control reaches the return at the end of this block. Otherwise a
    // break jumps to the error code after it, with id still holding the id that failed.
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

      id = R.id.btnPlay;
      // Assigning to AppCompatImageButton casts the generic result, so a view under btnPlay of
      // another class throws ClassCastException instead of the missing-view error.
      AppCompatImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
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

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.parent;
      // findChildViewById searches the root's children and their descendants, which is why this id
      // finds an inner FrameLayout and not the root.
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

      id = R.id.seek;
      AppCompatSeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      // This step cannot fail and does not change id, which still holds seek until the tvDur step
      // writes over it.
      ConstraintLayout topParent = (ConstraintLayout) rootView;

      id = R.id.tvDur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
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

      id = R.id.tvTitle;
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

      // The arguments follow the constructor's parameter order, with the root passed as rootView
      // and again as topParent.
      return new CustomMsgItemAudioBinding((ConstraintLayout) rootView, backBtnAction, body,
          btnPlay, bubble, imageProfile, imgSelected, indeterminateIcon, indeterminateLayout, menu,
          parent, progress, replyLayout, seek, topParent, tvDur, tvText, tvTimeCustom, tvTitle,
          txtLayout, userName);
    }
    // For example, if the layout lacks tv_time_custom, the first fourteen lookups succeed, id
    // holds tv_time_custom, and getResourceName puts that name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
