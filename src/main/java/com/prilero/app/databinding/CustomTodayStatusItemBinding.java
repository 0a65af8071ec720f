/*
 * Holds typed references to the four required children of the custom_today_status_item layout,
 * whose root is a LinearLayout. The inflate overloads build the view tree and pass its root to
 * bind, and bind can also wrap a tree that already exists. bind resolves each child once into a
 * final field, so later access costs no lookups.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

public final class CustomTodayStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout census;

  @NonNull
  public final TextViewLm classCode;

  @NonNull
  public final TextViewLm level;

  @NonNull
  public final FrameLayout moreInfo;

  private CustomTodayStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout census, @NonNull TextViewLm classCode, @NonNull TextViewLm level,
      @NonNull FrameLayout moreInfo) {
    this.rootView = rootView;
    this.census = census;
    this.classCode = classCode;
    this.level = level;
    this.moreInfo = moreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTodayStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTodayStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent. Attaching is
    // then done by addView, so a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.custom_today_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTodayStatusItemBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, which is the first missing child. For
    // example, if census and class_code resolve but level is absent, the break fires with id set
    // to R.id.level, and more_info is never searched.
    int id;
    missingId: {
      id = R.id.census;
      FrameLayout census = ViewBindings.findChildViewById(rootView, id);
      if (census == null) {
        break missingId;
      }

      id = R.id.class_code;
      TextViewLm classCode = ViewBindings.findChildViewById(rootView, id);
      if (classCode == null) {
        break missingId;
      }

      id = R.id.level;
      TextViewLm level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.more_info;
      FrameLayout moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomTodayStatusItemBinding((LinearLayout) rootView, census, classCode, level,
          moreInfo);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
