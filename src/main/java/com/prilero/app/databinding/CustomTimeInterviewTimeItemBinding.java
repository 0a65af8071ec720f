/*
 * Gives typed access to the custom_time_interview_time_item layout. inflate builds the tree, bind
 * looks up four children by id under the root, and the private constructor stores them with the
 * root LinearLayout. If any child is missing, bind throws, naming the first absent id in lookup
 * order. A root of the wrong type fails only at the final cast.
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

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomTimeInterviewTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  /**
   * online and presence share the TextViewIcon type, so only their ids tell them apart when they
   * are looked up.
   */
  @NonNull
  public final TextViewIcon online;

  @NonNull
  public final TextViewIcon presence;

  @NonNull
  public final TextViewLm time;

  private CustomTimeInterviewTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider divider, @NonNull TextViewIcon online,
      @NonNull TextViewIcon presence, @NonNull TextViewLm time) {
    this.rootView = rootView;
    this.divider = divider;
    this.online = online;
    this.presence = presence;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimeInterviewTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimeInterviewTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build matching layout parameters. Attaching is left to the flag
    // below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.custom_time_interview_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimeInterviewTimeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id left at the missing view. For example, if presence is
    // absent, divider and online pass and the message names presence.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.online;
      TextViewIcon online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.presence;
      TextViewIcon presence = ViewBindings.findChildViewById(rootView, id);
      if (presence == null) {
        break missingId;
      }

      id = R.id.time;
      TextViewLm time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // first.
      return new CustomTimeInterviewTimeItemBinding((LinearLayout) rootView, divider, online,
          presence, time);
    }
    // Reached only through a break. The resource name makes the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
