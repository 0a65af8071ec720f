/*
 * Binds the views of the bottom_sheet_video_list layout. inflate creates the layout and passes its
 * root to bind, which looks up video_list_recycler, then video_list_title. It builds the binding
 * from those two and the root. If either is absent, a NullPointerException naming the first
 * missing id is thrown instead.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;

public final class BottomSheetVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableRecycler videoListRecycler;

  @NonNull
  public final TextViewIcon videoListTitle;

  private BottomSheetVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableRecycler videoListRecycler, @NonNull TextViewIcon videoListTitle) {
    this.rootView = rootView;
    this.videoListRecycler = videoListRecycler;
    this.videoListTitle = videoListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is added with parent.addView after
   * inflating with attach false, so the return value is the new root.
   */
  @NonNull
  public static BottomSheetVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVideoListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Each id is assigned before its lookup, so a break leaves in id the view that was not found;
    // with no recycler, the title is never searched for.
    missingId: {
      id = R.id.video_list_recycler;
      ExpandableRecycler videoListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoListRecycler == null) {
        break missingId;
      }

      id = R.id.video_list_title;
      TextViewIcon videoListTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoListTitle == null) {
        break missingId;
      }

      return new BottomSheetVideoListBinding((ConstraintLayout) rootView, videoListRecycler,
          videoListTitle);
    }
    // getResourceName gives the id's full name for the message; the cast of the root happens only
    // on the success path above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
