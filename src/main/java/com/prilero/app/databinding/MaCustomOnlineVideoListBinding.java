/*
 * Wraps the root of the ma_custom_online_video_list layout, a ConstraintLayout, with no child
 * fields. bind only checks the root for null and casts it.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilero.app.R;

public final class MaCustomOnlineVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MaCustomOnlineVideoListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaCustomOnlineVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaCustomOnlineVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ma_custom_online_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaCustomOnlineVideoListBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is caught here with a
    // NullPointerException naming the parameter before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up; a root of any other type fails this cast with
    // ClassCastException.
    return new MaCustomOnlineVideoListBinding((ConstraintLayout) rootView);
  }
}
