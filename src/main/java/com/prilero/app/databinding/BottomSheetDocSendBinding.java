/*
 * Binds the bottom_sheet_doc_send layout's four required children to final fields: a LinearLayout
 * container, an ExpandableRecycler list and two TextViewLm labels. The inflate overloads build the
 * tree and defer to bind. bind looks up each child by id and constructs the binding only if none
 * is missing; otherwise it throws with that id's name. The root must be a ConstraintLayout,
 * matching the cast in bind and the return type of getRoot.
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

public final class BottomSheetDocSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bsDocLayout;

  @NonNull
  public final ExpandableRecycler docSendRecycler;

  @NonNull
  public final TextViewLm docSendSize;

  @NonNull
  public final TextViewLm docSendTitle;

  /**
   * Private, so bind is the only producer and every field it receives has already been checked for
   * null.
   */
  private BottomSheetDocSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bsDocLayout, @NonNull ExpandableRecycler docSendRecycler,
      @NonNull TextViewLm docSendSize, @NonNull TextViewLm docSendTitle) {
    this.rootView = rootView;
    this.bsDocLayout = bsDocLayout;
    this.docSendRecycler = docSendRecycler;
    this.docSendSize = docSendSize;
    this.docSendTitle = docSendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDocSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDocSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only lends layout params. The addView below does any
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_doc_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDocSendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id. For example,
    // if doc_send_size were absent, id would hold that id and doc_send_title would never be
    // searched.
    missingId: {
      id = R.id.bs_doc_layout;
      LinearLayout bsDocLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsDocLayout == null) {
        break missingId;
      }

      id = R.id.doc_send_recycler;
      ExpandableRecycler docSendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (docSendRecycler == null) {
        break missingId;
      }

      id = R.id.doc_send_size;
      TextViewLm docSendSize = ViewBindings.findChildViewById(rootView, id);
      if (docSendSize == null) {
        break missingId;
      }

      id = R.id.doc_send_title;
      TextViewLm docSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (docSendTitle == null) {
        break missingId;
      }

      // Reached only when all four children are found; the cast requires the root itself to be a
      // ConstraintLayout.
      return new BottomSheetDocSendBinding((ConstraintLayout) rootView, bsDocLayout,
          docSendRecycler, docSendSize, docSendTitle);
    }
    // Converts the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
