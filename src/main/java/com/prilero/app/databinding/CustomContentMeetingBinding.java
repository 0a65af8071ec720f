/*
 * Binds the custom_content_meeting layout, a LinearLayout root with two LinearLayouts, a ButtonLm
 * and a TextViewLm, to typed final fields. Both inflate overloads inflate the layout detached,
 * optionally add the root to parent, and hand it to bind. bind resolves every child by id and
 * builds the instance only when all four are present.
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
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomContentMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Ly5;

  @NonNull
  public final ButtonLm btnDelete;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final TextViewLm title;

  private CustomContentMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Ly5, @NonNull ButtonLm btnDelete, @NonNull LinearLayout ly1,
      @NonNull TextViewLm title) {
    this.rootView = rootView;
    this.Ly5 = Ly5;
    this.btnDelete = btnDelete;
    this.ly1 = ly1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomContentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true requires a non-null parent, since addView is called on
   * it directly.
   */
  @NonNull
  public static CustomContentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_content_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomContentMeetingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // Lookups run in a fixed order, Ly5, btn_delete, ly1, title, and id always holds the one being
    // checked. If, say, ly1 is absent, the first two lookups succeed, the break leaves id at
    // R.id.ly1, and the message names that resource, while title is never looked up.
    missingId: {
      id = R.id.Ly5;
      LinearLayout Ly5 = ViewBindings.findChildViewById(rootView, id);
      if (Ly5 == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ButtonLm btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewLm title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CustomContentMeetingBinding((LinearLayout) rootView, Ly5, btnDelete, ly1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
