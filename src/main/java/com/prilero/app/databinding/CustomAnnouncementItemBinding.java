/*
 * Binds the custom_announcement_item layout to typed fields for eight required children under its
 * ConstraintLayout root. These are three FrameLayouts, two TextViewLm, a nested ConstraintLayout,
 * an ImageView and a LinearLayout. The two inflate overloads differ only in whether a parent
 * supplies LayoutParams and receives the view, and both end in bind. bind resolves all eight ids
 * in field order before the private constructor runs, so no field is ever null. The first id not
 * found is reported through a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;

/**
 * Holds references fixed at construction. Reusing an instance with a different tree of this layout
 * would keep pointing at the old views, so each tree needs its own bind call.
 */
public final class CustomAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout announcementBackLayout;

  @NonNull
  public final FrameLayout announcementBackLayoutPlus;

  @NonNull
  public final TextViewLm announcementItemDate;

  @NonNull
  public final ConstraintLayout announcementItemFrontLayout;

  @NonNull
  public final ImageView announcementItemIcon;

  @NonNull
  public final LinearLayout announcementItemTextLayout;

  @NonNull
  public final TextViewLm announcementItemTitle;

  @NonNull
  public final FrameLayout announcementItemUnread;

  /**
   * Private, so bind is the single path to an instance, and bind passes only views it has checked
   * for null.
   */
  private CustomAnnouncementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout announcementBackLayout,
      @NonNull FrameLayout announcementBackLayoutPlus,
      @NonNull TextViewLm announcementItemDate,
      @NonNull ConstraintLayout announcementItemFrontLayout,
      @NonNull ImageView announcementItemIcon, @NonNull LinearLayout announcementItemTextLayout,
      @NonNull TextViewLm announcementItemTitle, @NonNull FrameLayout announcementItemUnread) {
    this.rootView = rootView;
    this.announcementBackLayout = announcementBackLayout;
    this.announcementBackLayoutPlus = announcementBackLayoutPlus;
    this.announcementItemDate = announcementItemDate;
    this.announcementItemFrontLayout = announcementItemFrontLayout;
    this.announcementItemIcon = announcementItemIcon;
    this.announcementItemTextLayout = announcementItemTextLayout;
    this.announcementItemTitle = announcementItemTitle;
    this.announcementItemUnread = announcementItemUnread;
  }

  /**
   * The return type is narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated root itself for bind.
    View root = inflater.inflate(R.layout.custom_announcement_item, parent, false);
    // A parent must be passed when the flag is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAnnouncementItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so falling out of the block leaves id naming the missing
    // child. The success path returns from inside the block.
    missingId: {
      id = R.id.announcement_back_layout;
      FrameLayout announcementBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementBackLayout == null) {
        break missingId;
      }

      id = R.id.announcement_back_layout_plus;
      FrameLayout announcementBackLayoutPlus = ViewBindings.findChildViewById(rootView, id);
      if (announcementBackLayoutPlus == null) {
        break missingId;
      }

      id = R.id.announcement_item_date;
      TextViewLm announcementItemDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemDate == null) {
        break missingId;
      }

      id = R.id.announcement_item_front_layout;
      // This ConstraintLayout is a descendant found by id, separate from the root ConstraintLayout
      // that is cast below.
      ConstraintLayout announcementItemFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemFrontLayout == null) {
        break missingId;
      }

      id = R.id.announcement_item_icon;
      ImageView announcementItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemIcon == null) {
        break missingId;
      }

      id = R.id.announcement_item_text_layout;
      LinearLayout announcementItemTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemTextLayout == null) {
        break missingId;
      }

      id = R.id.announcement_item_title;
      TextViewLm announcementItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemTitle == null) {
        break missingId;
      }

      id = R.id.announcement_item_unread;
      FrameLayout announcementItemUnread = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemUnread == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast fails after all eight children
      // were found.
      return new CustomAnnouncementItemBinding((ConstraintLayout) rootView, announcementBackLayout,
          announcementBackLayoutPlus, announcementItemDate, announcementItemFrontLayout,
          announcementItemIcon, announcementItemTextLayout, announcementItemTitle,
          announcementItemUnread);
    }
    // For example, if the first four children exist but announcement_item_icon does not, id holds
    // R.id.announcement_item_icon, and the message ends in "id/announcement_item_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
