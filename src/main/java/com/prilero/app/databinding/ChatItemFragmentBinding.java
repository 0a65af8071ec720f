/*
 * Gives typed access to the views of the chat_item_fragment layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up sixteen required child
 * views by id and passes them to the private constructor. An instance therefore exists only after
 * every lookup succeeded, so its public fields are never null. A missing view stops construction
 * with a NullPointerException naming the first absent id, and a root of any other type fails the
 * cast at the end of bind.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;

/**
 * Every field is assigned once in the constructor and never looked up again, so after the layout
 * is inflated anew, get a new binding through inflate or bind.
 */
public final class ChatItemFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout instead
   * of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageButton btnEmoji;

  @NonNull
  public final LinearLayout btnSendForward;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ConstraintLayout inputBar;

  @NonNull
  public final ConstraintLayout inputBarLayout;

  @NonNull
  public final ExpandableRecycler itemRecycler;

  @NonNull
  public final LinearLayout newActionsLayout;

  @NonNull
  public final FrameLayout newChannel;

  @NonNull
  public final FrameLayout newConversation;

  @NonNull
  public final FrameLayout newGroup;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextViewMsgCustom title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarParent;

  @NonNull
  public final TextViewMsgCustom txtSendCount;

  /**
   * Reached only from bind, after all sixteen lookups have returned non-null views.
   */
  private ChatItemFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageButton btnEmoji, @NonNull LinearLayout btnSendForward,
      @NonNull EditText edtMessage, @NonNull ConstraintLayout inputBar,
      @NonNull ConstraintLayout inputBarLayout, @NonNull ExpandableRecycler itemRecycler,
      @NonNull LinearLayout newActionsLayout, @NonNull FrameLayout newChannel,
      @NonNull FrameLayout newConversation, @NonNull FrameLayout newGroup,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextViewMsgCustom title,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarParent,
      @NonNull TextViewMsgCustom txtSendCount) {
    this.rootView = rootView;
    this.back = back;
    this.btnEmoji = btnEmoji;
    this.btnSendForward = btnSendForward;
    this.edtMessage = edtMessage;
    this.inputBar = inputBar;
    this.inputBarLayout = inputBarLayout;
    this.itemRecycler = itemRecycler;
    this.newActionsLayout = newActionsLayout;
    this.newChannel = newChannel;
    this.newConversation = newConversation;
    this.newGroup = newGroup;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarParent = toolbarParent;
    this.txtSendCount = txtSendCount;
  }

  /**
   * The narrowed return type lets callers use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
   * the caller's container decides them when the view is added.
   */
  @NonNull
  public static ChatItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and bind needs that root; the parent, if given, still supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.chat_item_fragment, parent, false);
    // When attachToParent is true, addView is called on parent directly, so a parent must be
    // passed in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id set to the view that failed.
    // Success returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views below rootView, so the root's own id does not count
      // as a match.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnEmoji;
      ImageButton btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btn_send_forward;
      LinearLayout btnSendForward = ViewBindings.findChildViewById(rootView, id);
      if (btnSendForward == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.input_bar;
      ConstraintLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.input_bar_layout;
      ConstraintLayout inputBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputBarLayout == null) {
        break missingId;
      }

      id = R.id.item_recycler;
      ExpandableRecycler itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.new_actions_layout;
      LinearLayout newActionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newActionsLayout == null) {
        break missingId;
      }

      id = R.id.new_channel;
      FrameLayout newChannel = ViewBindings.findChildViewById(rootView, id);
      if (newChannel == null) {
        break missingId;
      }

      id = R.id.new_conversation;
      FrameLayout newConversation = ViewBindings.findChildViewById(rootView, id);
      if (newConversation == null) {
        break missingId;
      }

      id = R.id.new_group;
      FrameLayout newGroup = ViewBindings.findChildViewById(rootView, id);
      if (newGroup == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMsgCustom title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      AppBarLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.txt_send_count;
      TextViewMsgCustom txtSendCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCount == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and it is checked only after all
      // sixteen children were found.
      return new ChatItemFragmentBinding((ConstraintLayout) rootView, back, btnEmoji,
          btnSendForward, edtMessage, inputBar, inputBarLayout, itemRecycler, newActionsLayout,
          newChannel, newConversation, newGroup, swipeRefresh, title, toolbar, toolbarParent,
          txtSendCount);
    }
    // For example, if back is found but btnEmoji is not, id still holds R.id.btnEmoji, and the
    // message ends in "id/btnEmoji". Views are checked in field order, so only the first missing
    // one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
