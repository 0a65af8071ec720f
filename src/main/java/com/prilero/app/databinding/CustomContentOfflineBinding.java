/*
 * Binds the custom_content_offline layout to typed final fields for its LinearLayout root and five
 * children: four TextViewLm views and one ButtonLm. The inflate overloads inflate the layout
 * without attaching it, add it to parent only when asked, and pass the root to bind. bind looks up
 * every child by id and throws on the first one missing, so a binding it returns never holds a
 * null field.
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

public final class CustomContentOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm accessTime;

  @NonNull
  public final ButtonLm btnDownloadLink;

  @NonNull
  public final TextViewLm caption;

  @NonNull
  public final TextViewLm fileGroup;

  @NonNull
  public final TextViewLm fileSize;

  private CustomContentOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm accessTime, @NonNull ButtonLm btnDownloadLink,
      @NonNull TextViewLm caption, @NonNull TextViewLm fileGroup, @NonNull TextViewLm fileSize) {
    this.rootView = rootView;
    this.accessTime = accessTime;
    this.btnDownloadLink = btnDownloadLink;
    this.caption = caption;
    this.fileGroup = fileGroup;
    this.fileSize = fileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomContentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout parameters for the parent's type even
   * though attaching is deferred; with attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static CustomContentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_content_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomContentOfflineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // Each failed lookup breaks with id still set to that view's id. The resource name resolved
    // below is therefore the first missing one in the order access_time, btn_download_link,
    // caption, file_group, file_size.
    missingId: {
      id = R.id.access_time;
      TextViewLm accessTime = ViewBindings.findChildViewById(rootView, id);
      if (accessTime == null) {
        break missingId;
      }

      id = R.id.btn_download_link;
      ButtonLm btnDownloadLink = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadLink == null) {
        break missingId;
      }

      id = R.id.caption;
      TextViewLm caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.file_group;
      TextViewLm fileGroup = ViewBindings.findChildViewById(rootView, id);
      if (fileGroup == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextViewLm fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new CustomContentOfflineBinding((LinearLayout) rootView, accessTime, btnDownloadLink,
          caption, fileGroup, fileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
