/*
 * Holds typed references to the views of the activity_chat layout so callers can reach them
 * without repeated lookups. Callers get an instance from one of the inflate methods, which inflate
 * R.layout.activity_chat and pass the result to bind, or by calling bind directly on a view tree
 * that is already inflated. bind looks up each listed child id in turn and, only when all of them
 * are present, hands them to the private constructor, which stores them in public final fields. If
 * any id is absent, bind throws instead of returning a partly filled object. getRoot returns the
 * outer ConstraintLayout, which is also the object held by the public root field.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.MiniPlayerCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is private and exposed through getRoot, and it is the same
   * object the public root field refers to, since bind fills both from one cast of the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is named after its view id, with underscores turned into camel case
   * (cancel_record becomes cancelRecord). Its type must match the class of the view carrying that
   * id, or bind fails with a ClassCastException. Renaming an id in R therefore renames or removes
   * the matching field here.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageButton btnAction;

  @NonNull
  public final ImageButton btnAttach;

  @NonNull
  public final ImageButton btnEmoji;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final TextView cancelRecord;

  @NonNull
  public final ImageButton cancelUpload;

  @NonNull
  public final ImageButton closeReply;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final FrameLayout emojiPickerLayout;

  @NonNull
  public final LinearLayout expire;

  @NonNull
  public final ConstraintLayout filePickerInf;

  @NonNull
  public final LinearLayout filePickerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageButton imgBlink;

  @NonNull
  public final ImageView imgReply;

  @NonNull
  public final ConstraintLayout inputBar;

  @NonNull
  public final LinearLayout inputPanel;

  @NonNull
  public final ConstraintLayout inputToolbar;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ConstraintLayout layoutReply;

  @NonNull
  public final LinearLayout layoutTextReply;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final MiniPlayerCustom miniPlayer;

  @NonNull
  public final ImageButton navArrowBottom;

  @NonNull
  public final ImageButton navArrowTop;

  /**
   * Several fields are typed as TextViewMsgCustom from the app's customView package rather than as
   * a plain TextView, so the methods of that type are reachable from the field without a cast.
   */
  @NonNull
  public final TextViewMsgCustom navTxt;

  @NonNull
  public final TextView newMessagesBadge;

  @NonNull
  public final ImageButton pinClose;

  @NonNull
  public final ImageButton pinFileIcon;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final LinearLayout pinLine;

  @NonNull
  public final TextViewMsgCustom pinMsg;

  @NonNull
  public final TextViewMsgCustom pinTitle;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final ConstraintLayout recordPanel;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Not found by id lookup: bind fills it by casting the view passed in, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton scrollToBottom;

  @NonNull
  public final LottieAnimationView searchAnim;

  @NonNull
  public final ConstraintLayout searchNavigateParent;

  /**
   * Typed as the androidx.appcompat AppCompatSeekBar, so the view under R.id.seekBar must be that
   * class or a subclass of it for bind to succeed.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ImageView selectedDelete;

  @NonNull
  public final ImageButton smileClear;

  @NonNull
  public final LinearLayout smileClearLayout;

  @NonNull
  public final LinearLayout spaceBarFilePicker;

  @NonNull
  public final TextViewMsgCustom subTitle;

  @NonNull
  public final TextViewMsgCustom textReply;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextViewMsgCustom title;

  @NonNull
  public final TextViewMsgCustom titleReply;

  /**
   * This is the androidx.appcompat Toolbar, per the import, not android.widget.Toolbar. The view
   * under R.id.toolbar must be that class or a subclass of it, or the lookup in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarChat;

  @NonNull
  public final AppBarLayout toolbarParent;

  @NonNull
  public final ConstraintLayout toolbarSelect;

  @NonNull
  public final LottieAnimationView trash;

  @NonNull
  public final TextView tvDur;

  @NonNull
  public final TextViewMsgCustom txtChatSelected;

  @NonNull
  public final TextViewMsgCustom txtFileTitle;

  @NonNull
  public final TextViewMsgCustom txtProgress;

  @NonNull
  public final LottieAnimationView waitSend;

  /**
   * Private, so instances come only from bind. It stores each argument in the field of the same
   * name and does no checking of its own, relying on bind to have confirmed that every view is
   * non-null. Argument order must match the call in bind exactly: many parameters share a type, so
   * a swap would still compile but would wire the wrong view to a field.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageButton btnAction, @NonNull ImageButton btnAttach, @NonNull ImageButton btnEmoji,
      @NonNull ImageButton btnLock, @NonNull ImageButton btnMic, @NonNull ImageButton btnPlay,
      @NonNull TextView cancelRecord, @NonNull ImageButton cancelUpload,
      @NonNull ImageButton closeReply, @NonNull FrameLayout container, @NonNull EditText edtMessage,
      @NonNull FrameLayout emojiPickerLayout, @NonNull LinearLayout expire,
      @NonNull ConstraintLayout filePickerInf, @NonNull LinearLayout filePickerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView hint,
      @NonNull ImageView imageProfile, @NonNull ImageButton imgBlink, @NonNull ImageView imgReply,
      @NonNull ConstraintLayout inputBar, @NonNull LinearLayout inputPanel,
      @NonNull ConstraintLayout inputToolbar, @NonNull LinearLayout layoutProgress,
      @NonNull ConstraintLayout layoutReply, @NonNull LinearLayout layoutTextReply,
      @NonNull ImageView menu, @NonNull MiniPlayerCustom miniPlayer,
      @NonNull ImageButton navArrowBottom, @NonNull ImageButton navArrowTop,
      @NonNull TextViewMsgCustom navTxt, @NonNull TextView newMessagesBadge,
      @NonNull ImageButton pinClose, @NonNull ImageButton pinFileIcon,
      @NonNull ConstraintLayout pinLayout, @NonNull LinearLayout pinLine,
      @NonNull TextViewMsgCustom pinMsg, @NonNull TextViewMsgCustom pinTitle,
      @NonNull LinearLayout playLayout, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout recordLayout, @NonNull ConstraintLayout recordPanel,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout root,
      @NonNull ImageButton scrollToBottom, @NonNull LottieAnimationView searchAnim,
      @NonNull ConstraintLayout searchNavigateParent, @NonNull AppCompatSeekBar seekBar,
      @NonNull ImageView selectedDelete, @NonNull ImageButton smileClear,
      @NonNull LinearLayout smileClearLayout, @NonNull LinearLayout spaceBarFilePicker,
      @NonNull TextViewMsgCustom subTitle, @NonNull TextViewMsgCustom textReply,
      @NonNull TextView timer, @NonNull TextViewMsgCustom title,
      @NonNull TextViewMsgCustom titleReply, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout toolbarChat, @NonNull AppBarLayout toolbarParent,
      @NonNull ConstraintLayout toolbarSelect, @NonNull LottieAnimationView trash,
      @NonNull TextView tvDur, @NonNull TextViewMsgCustom txtChatSelected,
      @NonNull TextViewMsgCustom txtFileTitle, @NonNull TextViewMsgCustom txtProgress,
      @NonNull LottieAnimationView waitSend) {
    // Stored apart from root, although both hold the same object; getRoot reads this one.
    this.rootView = rootView;
    this.back = back;
    this.btnAction = btnAction;
    this.btnAttach = btnAttach;
    this.btnEmoji = btnEmoji;
    this.btnLock = btnLock;
    this.btnMic = btnMic;
    this.btnPlay = btnPlay;
    this.cancelRecord = cancelRecord;
    this.cancelUpload = cancelUpload;
    this.closeReply = closeReply;
    this.container = container;
    this.edtMessage = edtMessage;
    this.emojiPickerLayout = emojiPickerLayout;
    this.expire = expire;
    this.filePickerInf = filePickerInf;
    this.filePickerLayout = filePickerLayout;
    this.fragmentContainer = fragmentContainer;
    this.hint = hint;
    this.imageProfile = imageProfile;
    this.imgBlink = imgBlink;
    this.imgReply = imgReply;
    this.inputBar = inputBar;
    this.inputPanel = inputPanel;
    this.inputToolbar = inputToolbar;
    this.layoutProgress = layoutProgress;
    this.layoutReply = layoutReply;
    this.layoutTextReply = layoutTextReply;
    this.menu = menu;
    this.miniPlayer = miniPlayer;
    this.navArrowBottom = navArrowBottom;
    this.navArrowTop = navArrowTop;
    this.navTxt = navTxt;
    this.newMessagesBadge = newMessagesBadge;
    this.pinClose = pinClose;
    this.pinFileIcon = pinFileIcon;
    this.pinLayout = pinLayout;
    this.pinLine = pinLine;
    this.pinMsg = pinMsg;
    this.pinTitle = pinTitle;
    this.playLayout = playLayout;
    this.progressBar = progressBar;
    this.recordLayout = recordLayout;
    this.recordPanel = recordPanel;
    this.recycler = recycler;
    this.root = root;
    this.scrollToBottom = scrollToBottom;
    this.searchAnim = searchAnim;
    this.searchNavigateParent = searchNavigateParent;
    this.seekBar = seekBar;
    this.selectedDelete = selectedDelete;
    this.smileClear = smileClear;
    this.smileClearLayout = smileClearLayout;
    this.spaceBarFilePicker = spaceBarFilePicker;
    this.subTitle = subTitle;
    this.textReply = textReply;
    this.timer = timer;
    this.title = title;
    this.titleReply = titleReply;
    this.toolbar = toolbar;
    this.toolbarChat = toolbarChat;
    this.toolbarParent = toolbarParent;
    this.toolbarSelect = toolbarSelect;
    this.trash = trash;
    this.tvDur = tvDur;
    this.txtChatSelected = txtChatSelected;
    this.txtFileTitle = txtFileTitle;
    this.txtProgress = txtProgress;
    this.waitSend = waitSend;
  }

  /**
   * Implements ViewBinding with the return type narrowed from View to ConstraintLayout, so callers
   * get the layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent. The tree is inflated detached, so LayoutInflater ignores the
   * layout_ attributes on the outermost element of activity_chat until the caller adds the root to
   * some parent.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build layout parameters for the new root, even
   * though attachToRoot is passed to it as false.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so that inflate returns the new
    // root itself. With attachToRoot true, LayoutInflater would return parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly. With
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is missing, the exception is thrown while the
    // new root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches activity_chat, whether it was inflated here or elsewhere.
   * rootView must itself be a ConstraintLayout because it is cast twice below. A view of another
   * class fails with a ClassCastException rather than the NullPointerException used for missing
   * ids.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each search so that, after a break,
    // it still names the view that was not found.
    int id;
    // A labeled block serves as a single exit for every failed lookup. Each null check breaks out
    // to the error path after the block and skips the constructor call, while the success path
    // returns from inside the block.
    missingId: {
      id = R.id.back;
      // findChildViewById searches only below rootView and returns null when no view there carries
      // the id. Its generic result is cast to the declared local type at this assignment, so a
      // view with the right id but an unrelated class throws a ClassCastException here instead of
      // breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss, so when several ids are absent
      // only the earliest one in this sequence is reported. For example, if both btnMic and timer
      // are missing, the message names btnMic.
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAction;
      ImageButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnAttach;
      ImageButton btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btnEmoji;
      ImageButton btnEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = R.id.btnLock;
      ImageButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageButton btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cancel_record;
      TextView cancelRecord = ViewBindings.findChildViewById(rootView, id);
      if (cancelRecord == null) {
        break missingId;
      }

      id = R.id.cancel_upload;
      ImageButton cancelUpload = ViewBindings.findChildViewById(rootView, id);
      if (cancelUpload == null) {
        break missingId;
      }

      id = R.id.close_reply;
      ImageButton closeReply = ViewBindings.findChildViewById(rootView, id);
      if (closeReply == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.emojiPickerLayout;
      FrameLayout emojiPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (emojiPickerLayout == null) {
        break missingId;
      }

      id = R.id.expire;
      LinearLayout expire = ViewBindings.findChildViewById(rootView, id);
      if (expire == null) {
        break missingId;
      }

      id = R.id.file_picker_inf;
      ConstraintLayout filePickerInf = ViewBindings.findChildViewById(rootView, id);
      if (filePickerInf == null) {
        break missingId;
      }

      id = R.id.file_picker_layout;
      LinearLayout filePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (filePickerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.img_blink;
      ImageButton imgBlink = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink == null) {
        break missingId;
      }

      id = R.id.img_reply;
      ImageView imgReply = ViewBindings.findChildViewById(rootView, id);
      if (imgReply == null) {
        break missingId;
      }

      id = R.id.input_bar;
      ConstraintLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.inputPanel;
      LinearLayout inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.input_toolbar;
      ConstraintLayout inputToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inputToolbar == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      ConstraintLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layout_text_reply;
      LinearLayout layoutTextReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextReply == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mini_player;
      MiniPlayerCustom miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.nav_arrow_bottom;
      ImageButton navArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (navArrowBottom == null) {
        break missingId;
      }

      id = R.id.nav_arrow_top;
      ImageButton navArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (navArrowTop == null) {
        break missingId;
      }

      id = R.id.nav_txt;
      TextViewMsgCustom navTxt = ViewBindings.findChildViewById(rootView, id);
      if (navTxt == null) {
        break missingId;
      }

      id = R.id.new_messages_badge;
      TextView newMessagesBadge = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesBadge == null) {
        break missingId;
      }

      id = R.id.pin_close;
      ImageButton pinClose = ViewBindings.findChildViewById(rootView, id);
      if (pinClose == null) {
        break missingId;
      }

      id = R.id.pin_file_icon;
      ImageButton pinFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinFileIcon == null) {
        break missingId;
      }

      id = R.id.pin_layout;
      ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.pin_line;
      LinearLayout pinLine = ViewBindings.findChildViewById(rootView, id);
      if (pinLine == null) {
        break missingId;
      }

      id = R.id.pin_msg;
      TextViewMsgCustom pinMsg = ViewBindings.findChildViewById(rootView, id);
      if (pinMsg == null) {
        break missingId;
      }

      id = R.id.pin_title;
      TextViewMsgCustom pinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinTitle == null) {
        break missingId;
      }

      id = R.id.play_layout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordPanel;
      ConstraintLayout recordPanel = ViewBindings.findChildViewById(rootView, id);
      if (recordPanel == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Root is not searched for, because findChildViewById examines only the descendants of
      // rootView. The outer view is taken directly by cast, and it is passed to the constructor
      // both as root and as rootView.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // id is not updated for the cast above and still holds R.id.recycler there. That does no
      // harm, because the cast cannot break to the error path.
      id = R.id.scroll_to_bottom;
      ImageButton scrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (scrollToBottom == null) {
        break missingId;
      }

      id = R.id.search_anim;
      LottieAnimationView searchAnim = ViewBindings.findChildViewById(rootView, id);
      if (searchAnim == null) {
        break missingId;
      }

      id = R.id.search_navigate_parent;
      ConstraintLayout searchNavigateParent = ViewBindings.findChildViewById(rootView, id);
      if (searchNavigateParent == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.selected_delete;
      ImageView selectedDelete = ViewBindings.findChildViewById(rootView, id);
      if (selectedDelete == null) {
        break missingId;
      }

      id = R.id.smileClear;
      ImageButton smileClear = ViewBindings.findChildViewById(rootView, id);
      if (smileClear == null) {
        break missingId;
      }

      id = R.id.smileClearLayout;
      LinearLayout smileClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (smileClearLayout == null) {
        break missingId;
      }

      id = R.id.spaceBarFilePicker;
      LinearLayout spaceBarFilePicker = ViewBindings.findChildViewById(rootView, id);
      if (spaceBarFilePicker == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextViewMsgCustom subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.text_reply;
      TextViewMsgCustom textReply = ViewBindings.findChildViewById(rootView, id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewMsgCustom title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_reply;
      TextViewMsgCustom titleReply = ViewBindings.findChildViewById(rootView, id);
      if (titleReply == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_chat;
      ConstraintLayout toolbarChat = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChat == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      AppBarLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.toolbar_select;
      ConstraintLayout toolbarSelect = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelect == null) {
        break missingId;
      }

      id = R.id.trash;
      LottieAnimationView trash = ViewBindings.findChildViewById(rootView, id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      id = R.id.txt_chat_selected;
      TextViewMsgCustom txtChatSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtChatSelected == null) {
        break missingId;
      }

      id = R.id.txt_file_title;
      TextViewMsgCustom txtFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFileTitle == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextViewMsgCustom txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id was found and every local holds a
      // non-null view.
      id = R.id.waitSend;
      LottieAnimationView waitSend = ViewBindings.findChildViewById(rootView, id);
      if (waitSend == null) {
        break missingId;
      }

      // The cast of rootView here repeats the one that produced root, so both constructor
      // arguments refer to the same object. The argument order follows the constructor's parameter
      // list.
      return new ActivityChatBinding((ConstraintLayout) rootView, back, btnAction, btnAttach,
          btnEmoji, btnLock, btnMic, btnPlay, cancelRecord, cancelUpload, closeReply, container,
          edtMessage, emojiPickerLayout, expire, filePickerInf, filePickerLayout, fragmentContainer,
          hint, imageProfile, imgBlink, imgReply, inputBar, inputPanel, inputToolbar,
          layoutProgress, layoutReply, layoutTextReply, menu, miniPlayer, navArrowBottom,
          navArrowTop, navTxt, newMessagesBadge, pinClose, pinFileIcon, pinLayout, pinLine, pinMsg,
          pinTitle, playLayout, progressBar, recordLayout, recordPanel, recycler, root,
          scrollToBottom, searchAnim, searchNavigateParent, seekBar, selectedDelete, smileClear,
          smileClearLayout, spaceBarFilePicker, subTitle, textReply, timer, title, titleReply,
          toolbar, toolbarChat, toolbarParent, toolbarSelect, trash, tvDur, txtChatSelected,
          txtFileTitle, txtProgress, waitSend);
    }
    // Reached only through a break, with id still holding the missing view's id. getResourceName
    // turns that id into the package:type/entry form, for example package:id/btnEmoji, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, which is unchecked, so callers of bind
    // and inflate are not forced to catch it, and they never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
