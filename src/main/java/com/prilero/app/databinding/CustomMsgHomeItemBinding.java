/*
 * Gives typed access to the custom_msg_home_item layout, whose root is a RelativeLayout. inflate
 * builds the tree and passes its root to bind. bind looks up eleven child views by id in a fixed
 * order and also exposes the root as parent. It then passes all twelve, with the root, to the
 * private constructor. The first id that cannot be found stops the lookups, and bind throws a
 * NullPointerException that names that resource.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;

public final class CustomMsgHomeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconTitle;

  @NonNull
  public final ShapeableImageView imageProfile;

  @NonNull
  public final ImageView imgLastState;

  /**
   * The type is plain View, so any kind of view under img_online_dot satisfies the lookup; a more
   * specific type here would need a matching view in the layout.
   */
  @NonNull
  public final View imgOnlineDot;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final LinearLayout mainText;

  /**
   * This is the root itself, set by a cast in bind rather than found by a lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textLastMessage;

  @NonNull
  public final TextView textName;

  @NonNull
  public final ConstraintLayout textNameLayout;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textUnreadCount;

  /**
   * Several parameters share a type: four are TextView and three ImageView. If two are swapped
   * here or at the call in bind, the code still compiles but the fields point at the wrong views.
   */
  private CustomMsgHomeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconTitle,
      @NonNull ShapeableImageView imageProfile, @NonNull ImageView imgLastState,
      @NonNull View imgOnlineDot, @NonNull ImageView imgSelected, @NonNull LinearLayout mainText,
      @NonNull RelativeLayout parent, @NonNull TextView textLastMessage,
      @NonNull TextView textName, @NonNull ConstraintLayout textNameLayout,
      @NonNull TextView textTime, @NonNull TextView textUnreadCount) {
    this.rootView = rootView;
    this.iconTitle = iconTitle;
    this.imageProfile = imageProfile;
    this.imgLastState = imgLastState;
    this.imgOnlineDot = imgOnlineDot;
    this.imgSelected = imgSelected;
    this.mainText = mainText;
    this.parent = parent;
    this.textLastMessage = textLastMessage;
    this.textName = textName;
    this.textNameLayout = textNameLayout;
    this.textTime = textTime;
    this.textUnreadCount = textUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsgHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_home_item, parent, false);
    // Requires a non-null parent when attachToParent is true; the one-argument inflate passes null
    // with false, so it skips this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMsgHomeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step puts its id into id before searching, so whichever check breaks out of this block
    // leaves the failing id behind for the error code after it.
    missingId: {
      id = R.id.icon_title;
      // The generic lookup result is cast to the declared local type on assignment, so a view that
      // exists under this id but has a different class throws ClassCastException rather than being
      // reported as missing.
      ImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.img_last_state;
      ImageView imgLastState = ViewBindings.findChildViewById(rootView, id);
      if (imgLastState == null) {
        break missingId;
      }

      id = R.id.img_online_dot;
      View imgOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlineDot == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.main_text;
      LinearLayout mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // No search takes place here, so id keeps main_text, and the next step overwrites it before
      // any later break.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.text_last_message;
      TextView textLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (textLastMessage == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_layout;
      ConstraintLayout textNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (textNameLayout == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_unread_count;
      TextView textUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (textUnreadCount == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, with the root passed once as
      // rootView and again as parent.
      return new CustomMsgHomeItemBinding((RelativeLayout) rootView, iconTitle, imageProfile,
          imgLastState, imgOnlineDot, imgSelected, mainText, parent, textLastMessage, textName,
          textNameLayout, textTime, textUnreadCount);
    }
    // For example, if text_name_layout is absent, the lookups before it succeed, id holds
    // text_name_layout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
