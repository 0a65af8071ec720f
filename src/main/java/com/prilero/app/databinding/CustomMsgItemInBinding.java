/*
 * Binds the custom_msg_item_in layout, a LinearLayout root with three required children. inflate
 * creates the tree and passes it to bind, which finds each child by ID and builds the binding, or
 * throws naming the first ID it cannot find.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;

public final class CustomMsgItemInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final TextViewMsgCustom tvText;

  @NonNull
  public final TextViewMsgCustom tvTime;

  /**
   * Reachable only through bind, which guarantees all arguments are non-null.
   */
  private CustomMsgItemInBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubble,
      @NonNull TextViewMsgCustom tvText, @NonNull TextViewMsgCustom tvTime) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsgItemInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent if requested; that requires a non-null parent.
   */
  @NonNull
  public static CustomMsgItemInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_msg_item_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is bubble, tvText, tvTime, so a missing bubble is reported even when the others
   * are missing too. The root must be a LinearLayout, or the cast in the return throws.
   */
  @NonNull
  public static CustomMsgItemInBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each branch records the ID being searched before the search, so a break leaves id naming the
    // failed lookup.
    missingId: {
      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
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

      return new CustomMsgItemInBinding((LinearLayout) rootView, bubble, tvText, tvTime);
    }
    // Turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
