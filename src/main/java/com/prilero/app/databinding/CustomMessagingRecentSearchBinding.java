/*
 * Gives typed access to the custom_messaging_recent_search layout, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind. bind looks up two child views by id and
 * also exposes the root under the name parent. It throws a NullPointerException naming the first
 * required id it cannot find.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class CustomMessagingRecentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageProfile;

  /**
   * This is the same object as rootView, not a separate child; bind takes it from the root with a
   * cast.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView textName;

  private CustomMessagingRecentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageProfile, @NonNull LinearLayout parent, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.parent = parent;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMessagingRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMessagingRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_messaging_recent_search, parent, false);
    // A true attachToParent with a null parent makes addView throw, so callers must supply a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMessagingRecentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      // No lookup is needed here, so this step cannot fail and leaves id at image_profile; the
      // next step overwrites it.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new CustomMessagingRecentSearchBinding((LinearLayout) rootView, imageProfile, parent,
          textName);
    }
    // Lookups run in a fixed order, so the message names the first id that was missing, e.g.
    // image_profile when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
