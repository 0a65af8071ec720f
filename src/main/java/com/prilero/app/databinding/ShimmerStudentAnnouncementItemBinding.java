/*
 * Inflates the shimmer_student_announcement_item layout, or wraps an existing one, and holds
 * references to its ConstraintLayout root and five required children. Both inflate overloads hand
 * the new root to bind. bind resolves the date, front layout, icon, text layout and title ids in
 * that order. It builds the holder only if every id is found; otherwise it throws a
 * NullPointerException naming the first id absent.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;

public final class ShimmerStudentAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View announcementItemDate;

  /**
   * A nested ConstraintLayout, distinct from the root, which must be of that class under its id;
   * the date, icon and title are accepted as any View.
   */
  @NonNull
  public final ConstraintLayout announcementItemFrontLayout;

  @NonNull
  public final View announcementItemIcon;

  @NonNull
  public final LinearLayout announcementItemTextLayout;

  @NonNull
  public final View announcementItemTitle;

  private ShimmerStudentAnnouncementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View announcementItemDate, @NonNull ConstraintLayout announcementItemFrontLayout,
      @NonNull View announcementItemIcon, @NonNull LinearLayout announcementItemTextLayout,
      @NonNull View announcementItemTitle) {
    this.rootView = rootView;
    this.announcementItemDate = announcementItemDate;
    this.announcementItemFrontLayout = announcementItemFrontLayout;
    this.announcementItemIcon = announcementItemIcon;
    this.announcementItemTextLayout = announcementItemTextLayout;
    this.announcementItemTitle = announcementItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStudentAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStudentAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand just below, so passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_student_announcement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStudentAnnouncementItemBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.announcement_item_date;
      View announcementItemDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemDate == null) {
        break missingId;
      }

      id = R.id.announcement_item_front_layout;
      // The lookup result is cast to ConstraintLayout here, so a different view class under this
      // id surfaces as ClassCastException, not as the missing-view message.
      ConstraintLayout announcementItemFrontLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemFrontLayout == null) {
        break missingId;
      }

      id = R.id.announcement_item_icon;
      View announcementItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemIcon == null) {
        break missingId;
      }

      id = R.id.announcement_item_text_layout;
      LinearLayout announcementItemTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemTextLayout == null) {
        break missingId;
      }

      id = R.id.announcement_item_title;
      View announcementItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementItemTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; the outermost element of the layout must itself be a
      // ConstraintLayout for this cast.
      return new ShimmerStudentAnnouncementItemBinding((ConstraintLayout) rootView,
          announcementItemDate, announcementItemFrontLayout, announcementItemIcon,
          announcementItemTextLayout, announcementItemTitle);
    }
    // Resolves the int id back to its package:id/entry name, so a layout lacking only the icon
    // produces a message ending in id/announcement_item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
