/*
 * Binds the bottom_sheet_message_seen layout: inflate builds the tree and passes its root to bind,
 * which looks up a LinearLayout, an ExpandableRecycler and a TextViewLm, then either returns a
 * binding holding all three or throws an exception naming the first missing id.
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
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;

public final class BottomSheetMessageSeenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bsStoreSearchLayout;

  /**
   * Typed as the app's ExpandableRecycler, so callers reach that class's members without a cast.
   */
  @NonNull
  public final ExpandableRecycler itemRecycler;

  @NonNull
  public final TextViewLm notSeen;

  private BottomSheetMessageSeenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bsStoreSearchLayout, @NonNull ExpandableRecycler itemRecycler,
      @NonNull TextViewLm notSeen) {
    this.rootView = rootView;
    this.bsStoreSearchLayout = bsStoreSearchLayout;
    this.itemRecycler = itemRecycler;
    this.notSeen = notSeen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMessageSeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMessageSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; the root is attached below only when
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_message_seen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMessageSeenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, used in the error message below.
    int id;
    // The ids are checked in the order bs_store_search_layout, item_recycler, not_seen; the first
    // one absent is the one reported.
    missingId: {
      id = R.id.bs_store_search_layout;
      LinearLayout bsStoreSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsStoreSearchLayout == null) {
        break missingId;
      }

      id = R.id.item_recycler;
      ExpandableRecycler itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.not_seen;
      TextViewLm notSeen = ViewBindings.findChildViewById(rootView, id);
      if (notSeen == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, even though none of the three lookups depends
      // on the root's type.
      return new BottomSheetMessageSeenBinding((ConstraintLayout) rootView, bsStoreSearchLayout,
          itemRecycler, notSeen);
    }
    // Example: with item_recycler absent, id holds R.id.item_recycler when the break happens, so
    // the message ends with its "package:id/item_recycler" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
