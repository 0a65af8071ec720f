/*
 * Binds the views of the bottom_sheet_user_list layout. inflate creates the layout and passes its
 * root to bind, which finds five descendant views by id in declaration order. It then builds the
 * binding from those views and the root. A missing id ends binding with a NullPointerException
 * that names it, so a returned binding never holds a null view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;

public final class BottomSheetUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bsUserListLayout;

  @NonNull
  public final TextViewIcon bsUserListTitle;

  @NonNull
  public final ButtonLm userListAdd;

  @NonNull
  public final ExpandableRecycler userListRecycler;

  @NonNull
  public final NestedScrollView userListRecyclerLayout;

  private BottomSheetUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bsUserListLayout, @NonNull TextViewIcon bsUserListTitle,
      @NonNull ButtonLm userListAdd, @NonNull ExpandableRecycler userListRecycler,
      @NonNull NestedScrollView userListRecyclerLayout) {
    this.rootView = rootView;
    this.bsUserListLayout = bsUserListLayout;
    this.bsUserListTitle = bsUserListTitle;
    this.userListAdd = userListAdd;
    this.userListRecycler = userListRecycler;
    this.userListRecyclerLayout = userListRecyclerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller places getRoot() in the hierarchy.
   */
  @NonNull
  public static BottomSheetUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is then added through
   * parent.addView.
   */
  @NonNull
  public static BottomSheetUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the new root, not parent. A given parent
    // still shapes the root's layout params, and addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.bottom_sheet_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout because it is cast when the binding is built. That cast
   * runs only after all five lookups succeed, so a missing view is reported before a wrong root
   * type.
   */
  @NonNull
  public static BottomSheetUserListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Example of the ordering: if bs_user_list_layout and bs_user_list_title are found but
    // user_list_add is not, id still equals R.id.user_list_add at the break, and that name appears
    // in the message.
    missingId: {
      id = R.id.bs_user_list_layout;
      ConstraintLayout bsUserListLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsUserListLayout == null) {
        break missingId;
      }

      id = R.id.bs_user_list_title;
      TextViewIcon bsUserListTitle = ViewBindings.findChildViewById(rootView, id);
      if (bsUserListTitle == null) {
        break missingId;
      }

      id = R.id.user_list_add;
      ButtonLm userListAdd = ViewBindings.findChildViewById(rootView, id);
      if (userListAdd == null) {
        break missingId;
      }

      id = R.id.user_list_recycler;
      ExpandableRecycler userListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (userListRecycler == null) {
        break missingId;
      }

      id = R.id.user_list_recycler_layout;
      NestedScrollView userListRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (userListRecyclerLayout == null) {
        break missingId;
      }

      return new BottomSheetUserListBinding((ConstraintLayout) rootView, bsUserListLayout,
          bsUserListTitle, userListAdd, userListRecycler, userListRecyclerLayout);
    }
    // Converts the numeric id that failed into its resource name, so the error names the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
