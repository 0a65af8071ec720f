/*
 * Binds the custom_msg_item_out layout: a LinearLayout root with four required children, one of
 * them an ImageView held as tvStatus. inflate creates the tree and calls bind. bind looks up each
 * child by ID in order and either returns a binding holding them all or throws naming the first
 * absent ID.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;

public final class CustomMsgItemOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final ImageView tvStatus;

  @NonNull
  public final TextViewMsgCustom tvText;

  @NonNull
  public final TextViewMsgCustom tvTime;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private CustomMsgItemOutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubble,
      @NonNull ImageView tvStatus, @NonNull TextViewMsgCustom tvText,
      @NonNull TextViewMsgCustom tvTime) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgItemOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, because the inflater would then return the parent instead
   * of the layout root that bind needs. When attachToParent is true, parent must be non-null for
   * the addView call.
   */
  @NonNull
  public static CustomMsgItemOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_item_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bubble, tvStatus, tvText, then tvTime, and reports the first missing one. The root cast
   * in the return needs a LinearLayout root.
   */
  @NonNull
  public static CustomMsgItemOutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is assigned before every search, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ImageView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextViewMsgCustom tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewMsgCustom tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CustomMsgItemOutBinding((LinearLayout) rootView, bubble, tvStatus, tvText, tvTime);
    }
    // The resource name in the message makes the missing view identifiable without looking up the
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
