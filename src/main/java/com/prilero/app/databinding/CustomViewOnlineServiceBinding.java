/*
 * Holds typed references to the views of the custom_view_online_service layout so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind, which finds eight required children by id and constructs the instance. bind also works
 * on a root inflated elsewhere. All references are set once in the constructor, and the root must
 * be a LinearLayout.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomViewOnlineServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewLm countText;

  @NonNull
  public final TextViewIcon expireDate;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView infiniteIcon;

  @NonNull
  public final TextViewLm name;

  @NonNull
  public final TextViewIcon serverType;

  @NonNull
  public final LinearLayout userSymbolLayout;

  private CustomViewOnlineServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewLm countText, @NonNull TextViewIcon expireDate, @NonNull ImageView icon,
      @NonNull FrameLayout iconLayout, @NonNull ImageView infiniteIcon, @NonNull TextViewLm name,
      @NonNull TextViewIcon serverType, @NonNull LinearLayout userSymbolLayout) {
    this.rootView = rootView;
    this.countText = countText;
    this.expireDate = expireDate;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.infiniteIcon = infiniteIcon;
    this.name = name;
    this.serverType = serverType;
    this.userSymbolLayout = userSymbolLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static CustomViewOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that match parent,
    // while the addView below does the attaching; bind runs either way.
    View root = inflater.inflate(R.layout.custom_view_online_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a null result breaks out with id naming the missing view. For
   * example, if count_text is found but expire_date is not, control jumps to the throw with id =
   * R.id.expire_date. Later ids are never checked, so only the first missing view is reported.
   */
  @NonNull
  public static CustomViewOnlineServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_text;
      TextViewLm countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.expire_date;
      TextViewIcon expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.infinite_icon;
      ImageView infiniteIcon = ViewBindings.findChildViewById(rootView, id);
      if (infiniteIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewLm name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.server_type;
      TextViewIcon serverType = ViewBindings.findChildViewById(rootView, id);
      if (serverType == null) {
        break missingId;
      }

      id = R.id.user_symbol_layout;
      LinearLayout userSymbolLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSymbolLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all eight children were found.
      return new CustomViewOnlineServiceBinding((LinearLayout) rootView, countText, expireDate,
          icon, iconLayout, infiniteIcon, name, serverType, userSymbolLayout);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
