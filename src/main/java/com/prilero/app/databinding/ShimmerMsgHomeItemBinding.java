/*
 * Wraps the message home item layout, whose root is a LinearLayout; no children are looked up by
 * id, so bind only checks and casts the root.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilero.app.R;

/**
  * Use the static factory methods to create instances of this class.
  */
public final class ShimmerMsgHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 加载中的 item
   *
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * Both arguments are the same view when the instance is created through bind.
   */
  private ShimmerMsgHomeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMsgHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMsgHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.shimmer_msg_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMsgHomeItemBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below without error and produce an
    // instance whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // parent is the root itself, not a child, so getRoot and parent return the same object; a root
    // that is not a LinearLayout throws ClassCastException here.
    LinearLayout parent = (LinearLayout) rootView;

    return new ShimmerMsgHomeItemBinding((LinearLayout) rootView, parent);
  }
}
