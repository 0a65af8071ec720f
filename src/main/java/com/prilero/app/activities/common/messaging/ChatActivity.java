/*
 * Hosts one conversation screen (a private chat, group or channel). It asks the chat hub for a
 * history chunk, renders it through ChatAdapter, and keeps it live by assigning callbacks to
 * static listener fields on MessagingService. onCreate reads the intent extras, registers those
 * callbacks and calls invokeChunkHistory. loadHistoryListener answers with the full window and
 * builds the adapter; scrolling near the top requests older chunks that unShiftNewMessages
 * prepends, and other callbacks apply new messages, seen marks, edits, deletions, pins and member
 * counts. msgService.allChats holds the raw messages and msgService.allChatItem the row list
 * indexed by adapter position; most changes edit allChats and rebuild rows with
 * createMessageListAsync before submitList. Plain text is shown at once under a negative
 * placeholder id that the hub echo later replaces, while edits, files and voice notes go through
 * an upload with the composer locked.
 */
package com.prilero.app.activities.common.messaging;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiViewItem;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityChatBinding;
import com.prilero.app.fragments.messaging.ChatItemFragment;
import com.prilero.app.fragments.messaging.groupManagement.GroupManagementFragment;
import com.prilero.app.lib.adapter.messaging.chatAdapter.ChatAdapter;
import com.prilero.app.lib.customView.audioRecorder.NewAudioRecorderCustom;
import com.prilero.app.lib.customView.messaging.MsgFilePickerCustom;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.messaging.VmAddRemovePin;
import com.prilero.app.lib.dto.messaging.VmChatMemberChange;
import com.prilero.app.lib.dto.messaging.VmChunkHistory;
import com.prilero.app.lib.dto.messaging.VmDeleteChatItem;
import com.prilero.app.lib.dto.messaging.VmForwardInfo;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.dto.messaging.VmLiveSeen;
import com.prilero.app.lib.dto.messaging.VmMediaItem;
import com.prilero.app.lib.dto.messaging.VmMessageNavigate;
import com.prilero.app.lib.dto.messaging.VmMsgSearchNavigate;
import com.prilero.app.lib.dto.messaging.VmNewMessage;
import com.prilero.app.lib.dto.messaging.VmReplyGoto;
import com.prilero.app.lib.dto.messaging.VmSendDeleteMessage;
import com.prilero.app.lib.dto.messaging.VmSendMessage;
import com.prilero.app.lib.dto.messaging.VmSendMultipleDeleteMessage;
import com.prilero.app.lib.dto.messaging.VmSendReplyGoto;
import com.prilero.app.lib.dto.messaging.VmSomeMassageDelete;
import com.prilero.app.lib.dto.messaging.VmUpdateMessage;
import com.prilero.app.lib.dto.messaging.VmUpdateSeen;
import com.prilero.app.lib.dto.messaging.VmUserStateChange;
import com.prilero.app.lib.dto.messaging.group.VmAddEditGroup;
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;
import com.prilero.app.lib.dto.messaging.loadHistory.VmDeleteMembership;
import com.prilero.app.lib.dto.messaging.loadHistory.VmLoadHistory;
import com.prilero.app.lib.dto.messaging.loadHistory.VmPinnedMessage;
import com.prilero.app.lib.dto.teacher.freeTime.VmItemId;
import com.prilero.app.lib.enums.ChatFileTypes;
import com.prilero.app.lib.enums.HubConnectionTypes;
import com.prilero.app.lib.enums.MessageTypes;
import com.prilero.app.lib.enums.MessagingTabTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.MemoryPolicy;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSMsgSeen;
import com.prilero.app.lib.implementBottomSheet.IBSNewMessagingGroup;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.IDownloadService;
import com.prilero.app.lib.interfaces.messaging.IChatItem;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.FileCompressService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.VibrationService;
import com.prilero.app.lib.services.VoiceRecorderService;
import com.prilero.app.lib.services.messaging.MediaRepoMessaging;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.services.messaging.PlayerManager;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.lang.reflect.Method;
import java.text.BreakIterator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class ChatActivity extends BaseActivity {
    /**
     * Id of the message the reply box points at, or null when no reply is open.
     * handledReplyEditBox sets it, closeReplyEditBox clears it, and sendMessage copies it into
     * reply_to_msg_id.
     */
    Integer replayMsgId = null;
    /**
     * When non-null, sendMessage switches to the update endpoint with this id as message_id. It
     * also forces the upload path even for text-only input, so edits never become optimistic
     * placeholders.
     */
    Integer editMsgId = null;
    /**
     * Request code passed to requestPermissions by ensureAudioPermission when the microphone
     * permission is missing.
     */
    private static final int REQ_AUDIO = 10;

    /**
     * Minimum gap in wall-clock milliseconds between two older-history requests fired by the
     * top-of-list scroll listener.
     */
    private static final long LOAD_COOLDOWN = 600L;

    /**
     * Adapter position at or below which an upward scroll counts as near the top. With 3, the
     * request fires once the first visible row is index 3 or lower.
     */
    private static final int THRESHOLD = 3;

    /**
     * Throttle window for hub-reconnect refills: a reconnect within 2000 ms of the previous
     * accepted one is ignored. lastHubRefillAt holds the uptime of the last accepted refill.
     */
    private static final long RESEND_MISSED_MESSAGES = 2000L;
    private long lastHubRefillAt = 0L;

    /**
     * Tags stored on imgBlink. TAG_BLINK marks the red recording indicator and TAG_TRASH marks the
     * delete icon shown in locked preview; only the trash tag makes a tap discard the recording.
     */
    private static final int TAG_BLINK = 0;
    private static final int TAG_TRASH = 1;
    private TextView hint, timer;
    /**
     * How long a send may go without a hub echo before echoWatchdog forces a reconnect of the chat
     * hub.
     */
    private static final long ECHO_TIMEOUT_MS = 3000L;

    /**
     * True from armEchoWatchdog until disarmEchoWatchdog. A watchdog run that finds it false does
     * nothing, so a late run after the echo arrived is harmless.
     */
    private boolean awaitEchoPending = false;
    // If the hub never echoes a sent message back, the connection is assumed stale and rebuilt.
    private final Runnable echoWatchdog = new Runnable() {
        // Runs on the main handler after ECHO_TIMEOUT_MS. It clears the flag before reconnecting
        // so a single missing echo triggers only one forced reconnect.
        @Override public void run() {
            if (isFinishing() || isDestroyed() || binding == null) return;
            if (!awaitEchoPending) return;
            awaitEchoPending = false;
            Log.d("signalr", "echo watchdog (" + "3s" + "): no echo after send → forceReconnect");
            if (MessagingService.signalr != null)
                MessagingService.signalr.forceReconnect(HubConnectionTypes.ChatHub);
        }
    };

    /**
     * View binding inflated in onCreate. Deferred callbacks test it, and the activity state,
     * before touching views because they may run while the screen is finishing.
     */
    ActivityChatBinding binding;
    Consumer<EmojiViewItem> emojiViewItemConsumer;
    ChatAdapter adapter;

    /**
     * Full-screen ImageView inserted behind the content in the decor view. It shows a bitmap of
     * the previous screen, so dragging this screen right reveals that image with a small parallax.
     */
    private ImageView swipeBehindSnapshotView;
    /**
     * swipeCloseEngaged becomes true once a drag passes the slop test and owns the gesture.
     * swipeClosing becomes true once the close animation starts and blocks any further swipe
     * handling.
     */
    private boolean swipeCloseEngaged, swipeClosing;
    /**
     * Touch slop in pixels, read lazily from ViewConfiguration on the first ACTION_DOWN and then
     * reused.
     */
    private int swipeCloseSlop;
    private float swipeCloseStartX, swipeCloseStartY;
    /**
     * Message ids of search hits in navigation order. The first entry is the selected home item's
     * last_message_id and the rest come from the search-navigate response; navIndex points into
     * this list.
     */
    List<Long> searchNavigatorMsgIds = new ArrayList<>();
    FragmentResultListener groupManagementResult;
    /**
     * Player used to preview a locked voice recording before it is sent. It is built at the end of
     * onCreate and released in onDestroy.
     */
    public ExoPlayer player;

    /**
     * Read from the new_group_id extra. A non-zero value makes onCreate open group management
     * straight away and skip the rest of the chat setup.
     */
    Integer intentGroupId;

    /**
     * Layout manager created by showChatList. The client-side scroll helpers return early while it
     * is still null.
     */
    LinearLayoutManager lm;
    MessagingService msgService;
    ShimmerViewService shimmer;

    /**
     * Avatar path and subtitle text from the intent bundle. lastTimeSeen is shown as the subtitle
     * unless the peer is online or the value is "0".
     */
    String avatarPath = "", lastTimeSeen = "";

    /**
     * Chat identity from the intent (ITEM_ID, ITEM_TYPE). invokeChunkHistory uses these when the
     * screen is not in forward mode.
     */
    int itemId = 0, itemType = 0;
    private int navIndex = 0;

    /**
     * isSendRecordVoid marks a voice note upload in progress. listStickToBottom records whether
     * the list should re-anchor to the last row when its height changes, for example when the
     * keyboard opens.
     */
    private boolean isSendRecordVoid = false, isLoading = false, isButtonVisible = false,
            listStickToBottom = true;
    /**
     * isSingleTap stays true for 700 ms after the mic is pressed; releasing inside that window
     * discards the recording. isWaitCompressingFiles chooses what cancelUpload stops, and
     * isUpMoved means the recording was locked by sliding up.
     */
    boolean isVisibleEmojiPanel = false, isSingleTap = false,
            isWaitCompressingFiles, isSendingFiles = false, isUpMoved = false;
    /**
     * Becomes false once an older-history chunk comes back empty, which stops further top-of-list
     * requests.
     */
    public boolean hasMore = true;

    /**
     * Wall-clock time of the last older-history request, compared against LOAD_COOLDOWN.
     */
    private long lastLoadTime = 0;

    private Handler handler = new Handler(Looper.getMainLooper());

    private EmojiPickerView emojiPicker;

    /**
     * Number of incoming messages that arrived while the list was scrolled away from the bottom.
     * updateNewMessagesBadge shows it, and reaching the bottom resets it to 0.
     */
    private int newMessagesCount = 0;
    /**
     * btnActionDelay is the scale animation delay for the send/mic button. replyEditBoxMargin is
     * the bottom padding in pixels added to the list while the reply or edit box is open and
     * removed when it closes.
     */
    int btnActionDelay = 150, replyEditBoxMargin = 80;

    MsgFilePickerCustom filePicker;

    /**
     * Latest full history response. Its window_info supplies admin state, chat type, pin data,
     * member count and group id to the menu, subtitle and pin handlers.
     */
    public VmLoadHistory loadHistory;

    /**
     * sentUpdateChunkMsgIds holds the boundary ids already used for older-history requests, so the
     * same chunk is never requested twice; a full reload clears it. selectedMsgIds is rebuilt from
     * allChats on every selection toggle.
     */
    public List<Integer> sentUpdateChunkMsgIds = new ArrayList<>(), selectedMsgIds = new ArrayList<>();

    /**
     * Files waiting to be sent by the send button. Voice notes reuse this list with a single
     * entry.
     */
    List<VmSelectedFilePicker> filePickerSelectedFiles = new ArrayList<>();

    /**
     * Target of a forward flow. It is -1 when the screen is not forwarding; getBundle and onStop
     * set it, and invokeChunkHistory and the new-message filter prefer it over itemId.
     */
    public Integer forwardItemId = null, forwardItemType = null;

    /**
     * Counter for optimistic placeholders, which get ids -1, -2, -3 and so on. The rest of the
     * code treats message_id >= 0 as server-confirmed and negative ids as local.
     */
    private int optimisticSeq = 0;

    /**
     * Removes any pending run before posting, so at most one watchdog is queued and every send
     * restarts the 3-second window.
     */
    private void armEchoWatchdog() {
        awaitEchoPending = true;
        handler.removeCallbacks(echoWatchdog);
        handler.postDelayed(echoWatchdog, ECHO_TIMEOUT_MS);
    }

    /**
     * Called when a history window or a new message arrives, and when a text send fails outright.
     */
    private void disarmEchoWatchdog() {
        awaitEchoPending = false;
        handler.removeCallbacks(echoWatchdog);
    }

    /**
     * Pauses preview playback when the screen leaves the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();

        try {
            if (player != null) player.pause();
        } catch (Exception ignored) {}

        // A recording in progress is discarded, not sent: canceled is set first so cancelRecording
        // stops with keep false.
        if (isRecording) {
            canceled = true;
            try {
                cancelRecording();
            } catch (Exception ignored) {
            }
        }

        // Clears forward mode, so any later history request (for example after a hub reconnect)
        // targets itemId/itemType.
        forwardItemId = -1;
        forwardItemType = -1;
    }

    /**
     * Tears down everything the screen started.
     */
    @Override
    protected void onDestroy() {
        try {
            // Drops every pending task on the shared handler, including the echo watchdog, send
            // timeouts, the record timer and the preview progress loop.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {
        }

        // Stops the recorder directly with keep false, skipping the UI reset that cancelRecording
        // would perform.
        try {
            if (isRecording) {
                isRecording = false;
                canceled = true;
                voiceRecorder.stop(false);
            }
        } catch (Exception ignored) {}

        MemoryPolicy.trimForHeavyOperation();
        FileCompressService.cancelVideoCompression();

        MessagingService.releaseChatActivity();

        // Detaches the download progress listener so download callbacks no longer reach this
        // screen's adapter.
        try {
            if (msgService != null) {
                msgService.getDownloaderInstance(this).setDownloadProgressListener(null);
            }
        } catch (Exception ignored) {}

        // Removes the listener msgService attached to the shared player, then nulls the field so
        // it is not removed twice.
        try {
            if (msgService != null && msgService.playerListener != null && PlayerManager.getInstance() != null && PlayerManager.getInstance().getPlayer() != null) {
                PlayerManager.getInstance().getPlayer().removeListener(msgService.playerListener);
                msgService.playerListener = null;
            }
        } catch (Exception ignored) {}

        // The local preview player is always released here, unlike the shared PlayerManager below.
        if (player != null) {
            player.stop();
            player.clearMediaItems();
            player.release();
            player = null;
        }

        // The shared PlayerManager is released only when the activity is finishing, not when it is
        // destroyed for a configuration change.
        if (isFinishing()) {
            try {
                PlayerManager managerInstance = PlayerManager.getInstance();
                if (managerInstance != null) {
                    managerInstance.release();
                }
            } catch (Exception ignored) {}
        }

        super.onDestroy();
    }

    /**
     * Builds the screen. The order matters: getBundle must run before invokeChunkHistory because
     * it sets itemId, itemType and forwardItemId, which that call reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerManager.init(this);

        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        refreshSwipeBehindSnapshot();
        setupKeyboardInsets();

        // Result handler for the group management fragment, created before the early return below
        // so memberManagement can register it. It acts only when the result carries refresh =
        // true.
        groupManagementResult = (requestKey, result) -> {
            var refreshNeeded = result.getBoolean("refresh", false);

            if (refreshNeeded) {
                Log.d("STACK", "on Back from fragment");
                // For a newly created group, it looks the group up in the cached home list, or
                // builds a home item from the new_group extras, reopens the chat and finishes this
                // instance. Otherwise it pops the fragments and recreates this screen.
                if (intentGroupId != 0) {
                    VmHomeItem homeItem = null;

                    try {
                        if (MessagingService.homeItemData != null && MessagingService.homeItemData.homeItems != null) {
                            for (VmHomeItem h : MessagingService.homeItemData.homeItems) {
                                if (h != null && h.item_id == intentGroupId) {
                                    homeItem = h;
                                    break;
                                }
                            }
                        }
                    } catch (Exception ignored) {}

                    // The whole back stack is popped before reopening, so no management fragment
                    // survives into the new chat screen.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    // Fallback home item for a group not yet in the cached list: the type comes
                    // from new_group_is_group (default group), the title from new_group_title
                    // (empty when absent), and time_ticks is 0.
                    if (homeItem == null) {
                        homeItem = new VmHomeItem();
                        homeItem.item_id = intentGroupId;
                        homeItem.item_type = getIntent().getBooleanExtra("new_group_is_group", true) ? MessageTypes.GroupMessage : MessageTypes.ChannelMessage;
                        homeItem.time_ticks = 0L;
                        homeItem.title = getIntent().getStringExtra("new_group_title") == null ? "" : getIntent().getStringExtra("new_group_title");
                    }
                    MessagingService.openChatActivity(this, homeItem, false);
                    finish();
                } else {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    ChatActivity.this.recreate();
                }
            }
        };

        // In the new-group path only the management fragment is shown, so msgService, adapter, the
        // static listeners and the history request stay unset for this instance.
        intentGroupId = getIntent().getIntExtra("new_group_id", 0);
        if (intentGroupId != 0) {
            memberManagement(intentGroupId);
            return;
        }

        // Inserts the picked emoji at the cursor. When selectionStart is -1 (no cursor) it appends
        // at the end of the text.
        emojiViewItemConsumer = new Consumer<EmojiViewItem>() {
            @Override
            public void accept(EmojiViewItem emojiViewItem) {
                int start = binding.edtMessage.getSelectionStart();
                if (start < 0) start = binding.edtMessage.getText().length();
                Editable editable = binding.edtMessage.getText();
                if (editable != null) editable.insert(start, emojiViewItem.getEmoji());
            }
        };

        shimmer = new ShimmerViewService(this.activity, R.layout.custom_msg_shimmer, binding.container);
        // False while this screen is active. The new-message and hub-reconnect callbacks ignore
        // events while it is true, and it is set true when the user leaves by back, swipe or the
        // back button.
        MessagingService.isExistChatActivity = false;
        binding.title.setSelected(true);
        PublicService.getMediaPermission(this.activity);
        binding.miniPlayer.bindPlayer();
        onResultListener();

        menuListener();

        // Created before listeners and history loading because nearly every callback reads its
        // allChats, allChatItem and lastMsgId.
        msgService = new MessagingService(this);

        msgService.setDisplaySize(this);
        getBundle();
        listeners();
        loadMoreMessagesAtTopListener();

        PlayerManager.init(this);
        // Sends the first history request; the answer arrives through loadHistoryListener,
        // registered a few lines above by onResultListener.
        invokeChunkHistory();
        addFilePicker();
        backPressHandled();

        // Recording views looked up by id; timer and hint are written by the recording code
        // without going through binding.
        recordPanel = findViewById(R.id.recordPanel);
        recordLayout = findViewById(R.id.recordLayout);
        timer = findViewById(R.id.timer);
        hint = findViewById(R.id.hint);
        imgRec = findViewById(R.id.img_blink);

        recordLayout.setVisibility(View.GONE);

        // Preview player for locked recordings. endRecordUI and stopRecording call it, so it must
        // exist before any recording ends.
        player = new ExoPlayer.Builder(context).build();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds the custom recorder view into recordLayout. The input bar is hidden while it records;
     * when recording ends, a non-null file is sent as a voice note and the input bar returns.
     */
    private void initRecorder() {
        NewAudioRecorderCustom newAudioRecorderCustom = new NewAudioRecorderCustom(context);
        newAudioRecorderCustom.init(context);

        newAudioRecorderCustom.setOnStartRecording(new ICallbackResult() {
            @Override
            public void onResult(Boolean success, Object data) {
                binding.inputBar.setVisibility(View.INVISIBLE);
            }
        });

        newAudioRecorderCustom.setOnEndRecording(new ICallbackResult() {
            @Override
            public void onResult(Boolean success, Object data) {
                recordFile = (File) data;
                if (recordFile != null) {
                    sendRecVoiceMessage();
                }
                binding.inputBar.setVisibility(View.VISIBLE);
            }
        });

        binding.recordLayout.addView(newAudioRecorderCustom);
    }

    /**
     * Pads the root bottom by the larger of the keyboard inset and the system bar inset, plus an
     * original padding stored under the R.id.nav_bar_original_padding tag (0 when absent).
     * Example: ime 800, bars 48, orig 0 gives padding 800; with the keyboard closed it falls back
     * to 48.
     */
    private void setupKeyboardInsets() {
        final View root = binding.getRoot();
        final View decor = getWindow().getDecorView();

        ViewCompat.setOnApplyWindowInsetsListener(decor, (v, insets) -> {
            // The padding is applied in a post, and skipped when already equal, so repeated insets
            // do not cause relayout loops.
            int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            int rawBottom = Math.max(ime, bars);
            root.post(() -> {
                if (binding == null || isFinishing() || isDestroyed()) return;
                Object tag = root.getTag(R.id.nav_bar_original_padding);
                int orig = (tag instanceof Integer) ? (int) tag : 0;
                int target = rawBottom + orig;
                Log.d("chatinsets", "insets: ime=" + ime + " bars=" + bars
                        + " orig=" + orig + " target=" + target
                        + " cur=" + root.getPaddingBottom());
                if (root.getPaddingBottom() == target) return;
                root.setPadding(root.getPaddingLeft(), root.getPaddingTop(),
                        root.getPaddingRight(), target);
                // If the user was at the bottom, a second post scrolls to the last row after the
                // new padding is laid out, so the latest message stays visible above the keyboard.
                if (listStickToBottom) {
                    root.post(() -> {
                        if (binding == null || isFinishing() || isDestroyed()) return;
                        if (adapter == null) return;
                        int count = adapter.getItemCount();
                        if (count > 0) {
                            Log.d("chatinsets", "reanchor pb=" + root.getPaddingBottom()
                                    + " count=" + count);
                            binding.recycler.scrollToPosition(count - 1);
                            binding.recycler.post(() -> {
                                if (binding == null || adapter == null) return;
                                RecyclerView.ViewHolder vh = binding.recycler.findViewHolderForAdapterPosition(count - 1);
                                Log.d("chatinsets", "after-reanchor recyclerBottom=" + binding.recycler.getBottom() + " panelTop=" + binding.inputPanel.getTop() + (vh != null ? " lastItemBottom=" + vh.itemView.getBottom() + " transY=" + vh.itemView.getTranslationY() + " alpha=" + vh.itemView.getAlpha() : " lastItem=null"));
                            });
                        }
                    });
                }
            });
            // Insets are returned unconsumed so child views still receive them.
            return insets;
        });
        ViewCompat.requestApplyInsets(decor);
    }


    /**
     * Reads the chat header and identity from intent extras and returns without changes when there
     * is no bundle. The avatar is loaded asynchronously and cropped to a circle before display.
     */
    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;

        avatarPath = bundle.getString(MessagingService.AVATAR);

        Utils.loadPic(avatarPath, binding.imageProfile, (loadResult, result) -> {
            if (result != null) {
                Drawable drawable = (Drawable) result;
                Bitmap circularBitmap = PublicService.getCircularBitmap(drawable);
                binding.imageProfile.setImageBitmap(circularBitmap);
            }
        });

        binding.title.setText(bundle.getString(MessagingService.TITLE));
        lastTimeSeen = bundle.getString(MessagingService.SUB_TITLE);
        boolean forward = bundle.getBoolean(MessagingService.IS_FORWARD, false);
        // ITEM_ID defaults to -1 and ITEM_TYPE to 0 when missing.
        itemId = bundle.getInt(MessagingService.ITEM_ID, -1);
        itemType = bundle.getInt(MessagingService.ITEM_TYPE, 0);
        // With IS_FORWARD true, the forward target mirrors the opened chat; otherwise both forward
        // fields are -1, which invokeChunkHistory treats as not forwarding.
        forwardItemId = forward ? itemId : -1;
        forwardItemType = forward ? itemType : -1;
    }

    /**
     * Backspace for the emoji panel. A selected range is deleted as a whole; otherwise one
     * user-visible character before the cursor is removed, and nothing happens at position 0.
     */
    private void clearEmojiCharacter() {
        Editable editable = binding.edtMessage.getText();
        if (editable == null) return;

        int start = binding.edtMessage.getSelectionStart();
        int end = binding.edtMessage.getSelectionEnd();

        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
            return;
        }

        if (start <= 0) return;

        // On API 24 and later, BreakIterator finds the previous character boundary, so an emoji
        // built from several code points is deleted at once. Example: text "a" followed by a
        // two-char emoji, cursor at 3, preceding gives 1 and range 1..3 is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BreakIterator iterator = BreakIterator.getCharacterInstance(Locale.getDefault());
            iterator.setText(editable.toString());

            int prev = iterator.preceding(start);
            if (prev == BreakIterator.DONE) prev = 0;

            editable.delete(prev, start);
        } else {
            // Older devices remove one code point: Character.charCount is 2 for a surrogate pair
            // and 1 otherwise.
            editable.delete(start - Character.charCount(Character.codePointBefore(editable, start)), start);
        }
    }

    /**
     * GONE hides the picker with a 200 ms animation; any other state shows it through
     * initEmojiIfNeeded. The delete-key row always follows the same state.
     */
    private void emojiShowHidden(int state) {
        if (state == View.GONE) {
            AnimationService.hideViewWithAnimation(binding.emojiPickerLayout, 200);
            isVisibleEmojiPanel = false;
        } else {
            isVisibleEmojiPanel = true;
            initEmojiIfNeeded();
        }

        binding.smileClearLayout.setVisibility(state);
    }


    /**
     * Creates the picker lazily once and re-shows it afterwards. When isEmojiSafe fails, no picker
     * is created and the panel is not shown.
     */
    private void initEmojiIfNeeded() {
        if (emojiPicker != null) {
            AnimationService.showViewWithAnimation(binding.emojiPickerLayout, 200L);
            return;
        }

        if (!isEmojiSafe(context)) {
            return;
        }

        emojiPicker = new EmojiPickerView(context);
        binding.emojiPickerLayout.addView(emojiPicker);
        AnimationService.showViewWithAnimation(binding.emojiPickerLayout, 200L);
        emojiPicker.setOnEmojiPickedListener(emojiViewItemConsumer);
    }

    /**
     * Runs when the input field is tapped while the emoji panel is open: it swaps back to the
     * smile icon, hides the panel and asks for the keyboard.
     */
    private void closeEmojiPanelForKeyboard() {
        if (!isVisibleEmojiPanel || binding == null) return;

        isVisibleEmojiPanel = false;
        binding.btnEmoji.setImageResource(R.drawable.icon_smile);
        emojiShowHidden(View.GONE);

        // The window is set to adjust nothing, leaving keyboard spacing to the root padding from
        // setupKeyboardInsets.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(binding.edtMessage, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Requires 20 * 1024 * 1024 = 20,971,520 bytes of free internal storage and a positive
     * heavy-feature check before the picker may be built.
     */
    private boolean isEmojiSafe(Context context) {
        long minSize = 20 * 1024 * 1024L;
        if (!PublicService.hasEnoughInternalSpace(context, minSize)) {
            return false;
        }
        if (!PublicService.canOpenHeavyFeature(context)) {
            return false;
        }
        return true;
    }

    /**
     * Back handling in priority order: close the file picker, leave selection mode, close the
     * emoji panel, and only then exit.
     */
    private void backPressHandled() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.filePickerLayout.getVisibility() == View.VISIBLE) {
                    AnimationService.hideViewWithAnimation(binding.filePickerLayout, 200);
                } else if (msgService.isChatActivitySelectedModel) {
                    setDefaultItemAndWindowAfterSelect();
                } else if (binding.emojiPickerLayout.getVisibility() == View.VISIBLE) {
                    binding.btnEmoji.setImageResource(R.drawable.icon_smile);
                    emojiShowHidden(View.GONE);
                } else {
                    // To exit, the callback marks the screen as leaving, disables itself and
                    // re-dispatches back, so the default behaviour runs without re-entering this
                    // callback.
                    MessagingService.isExistChatActivity = true;
                    this.setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();

                    PlayerManager instance = PlayerManager.getInstance();
                    if (instance != null) {
                        instance.release();
                    }
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }


    /**
     * The swipe-to-close gesture gets the first look at every touch; when it consumes the event,
     * children never see it. Exceptions from it fall through to normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (swipeCloseHandle(ev)) return true;
        } catch (Exception ignored) { }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Right-swipe close gesture. It is disabled while recording, while a close animation runs, and
     * while finishing.
     */
    private boolean swipeCloseHandle(MotionEvent ev) {
        if (binding == null || isRecording || swipeClosing || isFinishing()) return false;
        final View root = binding.getRoot();
        switch (ev.getActionMasked()) {
            // ACTION_DOWN only records the start point and resets the engaged flag; it never
            // consumes the event, so taps still reach children.
            case MotionEvent.ACTION_DOWN:
                swipeCloseStartX = ev.getX();
                swipeCloseStartY = ev.getY();
                swipeCloseEngaged = false;
                if (swipeCloseSlop == 0)
                    swipeCloseSlop = ViewConfiguration.get(this).getScaledTouchSlop();
                return false;

            case MotionEvent.ACTION_MOVE: {
                if (root.getWidth() == 0) return false;
                float dx = ev.getX() - swipeCloseStartX;
                float dy = ev.getY() - swipeCloseStartY;

                if (!swipeCloseEngaged) {
                    // Engages only for a rightward drag that passes the slop and is more
                    // horizontal than vertical; a left or mostly vertical drag is left to the
                    // list.
                    if (dx <= swipeCloseSlop || dx <= Math.abs(dy)) return false;
                    swipeCloseEngaged = true;
                    refreshSwipeBehindSnapshot();
                    // On engage, a cancel copy of the event goes to the normal dispatch so
                    // children drop any press or scroll already in progress.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }

                // The offset is clamped to 0..width. Alpha starts fading once the drag passes one
                // third of the width and reaches 0.4 at three quarters: width 1080 gives
                // vanishPoint 360 and a span of 450, so offset 585 gives t = 0.5 and alpha 0.7.
                float offset = Math.max(0f, Math.min(dx, root.getWidth()));
                root.setTranslationX(offset);
                float vanishPoint = root.getWidth() / 3f;
                float t = Math.max(0f, Math.min(1f,
                        (offset - vanishPoint) / Math.max(1f, root.getWidth() * 0.75f - vanishPoint)));
                root.setAlpha(1f - t * 0.6f);
                if (swipeBehindSnapshotView != null) {
                    // The snapshot slides from -8% of the width to 0 as the offset goes from 0 to
                    // full width: width 1000 puts it at -80 at offset 0 and -40 at offset 500.
                    float parallax = root.getWidth() * 0.08f;
                    swipeBehindSnapshotView.setTranslationX(offset * (parallax / root.getWidth()) - parallax);
                }
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swipeCloseEngaged) {
                    swipeCloseEngaged = false;
                    float offset = root.getTranslationX();
                    // Releasing past one third of the width closes the screen with a 200 ms
                    // slide-out and no window transition; otherwise the screen and snapshot spring
                    // back over 160 ms.
                    if (offset > root.getWidth() / 3f) {
                        swipeClosing = true;
                        root.animate().translationX(root.getWidth()).alpha(0f)
                                .setDuration(200)
                                .setInterpolator(new AccelerateInterpolator())
                                .withEndAction(() -> {
                                    MessagingService.isExistChatActivity = true;
                                    root.setAlpha(1f);
                                    finish();
                                    overridePendingTransition(0, 0);
                                });
                    } else {
                        root.animate().translationX(0f).alpha(1f).setDuration(160).start();
                        if (swipeBehindSnapshotView != null) {
                            swipeBehindSnapshotView.animate()
                                    .translationX(-root.getWidth() * 0.08f)
                                    .setDuration(160)
                                    .start();
                        }
                    }
                    return true;
                }
                return false;

            default:
                return false;
        }
    }

    /**
     * Slides the last row up from 24 dp below (72 px at density 3) while fading it in over 220 ms.
     * It runs after the layout pass so the row's holder exists.
     */
    private void animateLastMessageEntry() {
        if (binding == null || adapter == null) return;
        try {
            final RecyclerView recycler = binding.recycler;
            if (recycler == null) return;
            recycler.post(() -> {
                if (binding == null || adapter == null) return;
                int last = adapter.getItemCount() - 1;
                if (last < 0) return;
                RecyclerView.ViewHolder vh = recycler.findViewHolderForAdapterPosition(last);
                if (vh == null || vh.itemView == null) return;
                View v = vh.itemView;
                float shift = 24f * recycler.getResources().getDisplayMetrics().density;
                // The animation is skipped only when the row is at rest position with alpha below
                // 1, that is, already mid fade-in.
                if (v.getTranslationY() != 0f || !(v.getAlpha() < 1f)) {
                    v.setTranslationY(shift);
                    v.setAlpha(0f);
                    v.animate()
                            .translationY(0f)
                            .alpha(1f)
                            .setDuration(220)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches a bitmap of the previous screen from the static provider and shows it behind this
     * screen's content.
     */
    private void refreshSwipeBehindSnapshot() {
        try {
            MessagingService.SwipeBehindSnapshotProvider p = MessagingService.swipeBehindSnapshotProvider;
            if (p == null) return;
            Bitmap b = p.take();
            if (b == null) return;

            ViewGroup decor = (ViewGroup) getWindow().getDecorView();
            // A new ImageView is created when none exists or the old one belongs to another decor;
            // any old one is removed from its parent first.
            if (swipeBehindSnapshotView == null || swipeBehindSnapshotView.getParent() != decor) {
                if (swipeBehindSnapshotView != null
                        && swipeBehindSnapshotView.getParent() instanceof ViewGroup oldParent) {
                    oldParent.removeView(swipeBehindSnapshotView);
                }
                swipeBehindSnapshotView = new ImageView(this);
                swipeBehindSnapshotView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Inserting at child index 0 places the snapshot below the content, starting at
                // -8% of the root width as the parallax rest position.
                decor.addView(swipeBehindSnapshotView, 0,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                swipeBehindSnapshotView.setTranslationX(-binding.getRoot().getWidth() * 0.08f);
            }
            swipeBehindSnapshotView.setImageBitmap(b);
        } catch (Exception ignored) {
        }
    }

    /**
     * Wires every control on the screen.
     */
    public void listeners() {

        binding.btnAction.setImageResource(R.drawable.icon_mic);

        binding.back.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (msgService.isChatActivitySelectedModel) {
                setDefaultItemAndWindowAfterSelect();
            } else {
                MessagingService.isExistChatActivity = true;
                finish();
            }
        }));

        // Smooth-scrolls to the last row and clears the unread badge.
        binding.scrollToBottom.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            binding.recycler.smoothScrollToPosition(msgService.allChatItem.size() - 1);
            if (newMessagesCount != 0) {
                newMessagesCount = 0;
                updateNewMessagesBadge();
            }
        }));

        // Shows the scroll-to-bottom button when dy is above 8 and hides it when dy is below -3.
        // Reaching the last row always hides it and zeroes the unread count.
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 8) {
                    showButtonSmooth();
                } else if (dy < -3) {
                    hideButtonSmooth();
                }

                LinearLayoutManager lm = (LinearLayoutManager) binding.recycler.getLayoutManager();
                boolean atBottom = lm.findLastCompletelyVisibleItemPosition() == binding.recycler.getAdapter().getItemCount() - 1;

                // The sticky flag turns on whenever the last row is fully visible and off only on
                // an upward scroll; other scrolls leave it unchanged.
                if (atBottom) listStickToBottom = true;
                else if (dy < 0) listStickToBottom = false;

                if (atBottom) {
                    if (newMessagesCount != 0) {
                        newMessagesCount = 0;
                        updateNewMessagesBadge();
                    }
                    hideButtonSmooth();
                }
            }
        });

        // When the list's bottom edge moves (keyboard, reply box, insets) and the user was at the
        // bottom, the list re-anchors to the last row after layout.
        binding.recycler.addOnLayoutChangeListener((v, left, top, right, bottom,
                                                    oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom != oldBottom) {
                dumpChatGeometry("layout h=" + oldBottom + "→" + bottom + " sticky=" + listStickToBottom);
                if (listStickToBottom) {
                    binding.recycler.post(() -> {
                        if (binding == null || adapter == null) return;
                        if (isFinishing() || isDestroyed()) return;
                        int count = adapter.getItemCount();
                        if (count > 0) binding.recycler.scrollToPosition(count - 1);
                    });
                }
            }
        });

        binding.selectedDelete.setOnClickListener(new DebounceClickListenerHelpers(v -> deleteThisMessage(null)));

        // Tapping the input leaves the emoji panel and brings the keyboard back.
        binding.edtMessage.setOnClickListener(v -> {
            closeEmojiPanelForKeyboard();
        });

        // The attach button toggles the file picker; the transparent spacer shown with it closes
        // the picker when tapped.
        binding.btnAttach.setOnClickListener(view -> {
            if (binding.filePickerLayout.getVisibility() == View.VISIBLE) {
                AnimationService.hideViewWithAnimation(binding.filePickerLayout, 200);
                binding.spaceBarFilePicker.setVisibility(View.GONE);
            } else {
                AnimationService.showViewWithAnimation(binding.filePickerLayout, 200L);
                binding.spaceBarFilePicker.setVisibility(View.VISIBLE);
            }
        });

        binding.cancelRecord.setOnClickListener(v -> {
            canceled = true;
            cancelRecording();
            endRecordUI();
        });

        // The MIC/SEND tag on btnAction is the button's mode. The tag checks make each icon swap
        // run once per mode change, not on every keystroke.
        binding.edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.toString().trim().length() <= 0) {
                    // Empty or whitespace-only text switches to mic mode: scale out, swap the icon
                    // after 100 ms, scale in, and flip the attach button back in.
                    if (!MIC.equals(binding.btnAction.getTag())) {
                        binding.btnAction.setTag(MIC);
                        AnimationService.scaleOutViewsSequentially(btnActionDelay, binding.btnAction);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing() || isDestroyed() || binding == null) return;
                                binding.btnAction.setImageResource(R.drawable.icon_mic);
                                AnimationService.scaleInViewsSequentially(btnActionDelay, binding.btnAction);
                            }
                        }, 100);
                        AnimationService.flipInFromRight(binding.btnAttach, 150L);
                    }
                } else if (!SEND.equals(binding.btnAction.getTag())) {
                    btnActionSendShow();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clicks only send in SEND mode and never while a file upload is running; mic mode is
        // handled by the touch listener below.
        binding.btnAction.setOnClickListener(v -> {
            if (isSendingFiles || !SEND.equals(binding.btnAction.getTag())) {
                return;
            }

            // Text-only sends and voice notes go straight to sendMessage. Picked files first set
            // the title to "sending" with a singular or plural word.
            if (filePickerSelectedFiles.isEmpty() || isSendRecordVoid) {
                sendMessage(filePickerSelectedFiles);
                return;
            }

            String fileName = filePickerSelectedFiles.size() > 1 ? getString(R.string.files) : getString(R.string.file);
            binding.txtFileTitle.setText(getString(R.string.sending) + fileName);
            sendMessage(filePickerSelectedFiles);
        });

        // Hold-to-record. In SEND mode it returns false so the click listener above fires instead.
        binding.btnAction.setOnTouchListener((view, event) -> {
            if (SEND.equals(binding.btnAction.getTag())) return false;
            AnimationService.hideViewWithAnimation(binding.filePickerLayout, 200);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Without permission the press is not consumed and recording does not start;
                    // the user must press again after granting.
                    if (!ensureAudioPermission()) return false;
                    downX = event.getRawX();
                    downY = event.getRawY();
                    canceled = false;
                    startRecordUI();
                    startRecording();
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    isSingleTap = true;
                    // For 700 ms after the press, isSingleTap stays true, so a quick tap discards
                    // the recording instead of sending it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSingleTap = false;
                        }
                    }, 700);
                    return true;

                case MotionEvent.ACTION_MOVE:
                    if (!isRecording) return true;
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;

                    // Thresholds in pixels: at density 3, sliding up 240 px locks the recording
                    // and sliding left 510 px cancels it.
                    float deleteTrashRangePx = -dp(170);
                    float moveUpRangePx = -dp(80);

                    if (!isUpMoved) {
                        // The mic follows the finger left freely but never moves more than
                        // translateMicValue (15 px) to the right.
                        binding.btnMic.setTranslationX(Math.min(translateMicValue, dx));

                        if (dy < moveUpRangePx) {
                            onMoveUp();
                            return true;
                        }

                        // Past the cancel distance the recording is stopped with canceled = true,
                        // so it is discarded; short of it the slide-to-cancel hint is shown again.
                        if (dx < deleteTrashRangePx) {
                            canceled = true;
                            hint.setAlpha(.7f);
                            cancelRecording();
                        } else {
                            canceled = false;
                            hint.setText(R.string.slide_to_cancel);
                            hint.setAlpha(1f);
                        }
                    }
                    return true;

                // On release, a locked recording keeps running. Otherwise a release within the tap
                // window discards it, and a longer hold reaches cancelRecording with canceled
                // false, which sends it.
                case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL:
                    if (!isRecording) return true;

                    if (isUpMoved) {
                        return true;
                    }

                    if (isSingleTap) {
                        canceled = true;
                    }
                    cancelRecording();
                    return true;
            }
            return false;
        });

        binding.closeReply.setOnClickListener(v -> closeReplyEditBox());
        binding.pinClose.setOnClickListener(new DebounceClickListenerHelpers(view -> closePinnedMessage()));
        // Tapping the pin bar marks the pinned id as highlighted and scrolls to it through
        // scrollToItemListener, which calls scrollToMessage.
        binding.pinLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (MessagingService.scrollToItemListener != null && loadHistory.window_info.pinned_message != null) {
                msgService.highlightedMsgId = loadHistory.window_info.pinned_message.msg_id;
                MessagingService.scrollToItemListener.onResult(true, loadHistory.window_info.pinned_message.msg_id);
            }
        }));

        binding.imageProfile.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            FileManagerService.showFile(context, avatarPath);
        }));


        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles between emoji panel and keyboard; the button icon always shows the mode the next
        // tap will switch to.
        binding.btnEmoji.setOnClickListener(v -> {
            if (!isVisibleEmojiPanel) {
                emojiShowHidden(View.VISIBLE);
                isVisibleEmojiPanel = true;
                binding.btnEmoji.setImageResource(R.drawable.icon_keyboard);

                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(binding.edtMessage.getWindowToken(), 0);
                }
            } else {
                isVisibleEmojiPanel = false;
                binding.btnEmoji.setImageResource(R.drawable.icon_smile);
                emojiShowHidden(View.GONE);

                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                binding.edtMessage.requestFocus();
                if (imm != null) {
                    imm.showSoftInput(binding.edtMessage, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });

        binding.smileClear.setOnClickListener(v -> clearEmojiCharacter());

        // The lock button's stop action during a locked recording. With canceled false and
        // isUpMoved true, stopRecording keeps the file and loads it into the preview player
        // without sending, and the UI switches to preview with play controls and a trash icon.
        binding.btnLock.setOnClickListener(v -> {
            canceled = false;
            cancelRecording();

            if (progressRunnable == null)
                progressUpdater();

            ImageViewCompat.setImageTintList(binding.btnMic, ColorStateList.valueOf(Color.parseColor("#57ADF0")));
            ViewCreatorHelpers.drawableBackground(binding.btnMic, R.color.transparent);
            binding.timer.setVisibility(View.GONE);
            binding.btnLock.setVisibility(View.GONE);
            binding.imgBlink.setTag(TAG_TRASH);
            binding.imgBlink.setImageResource(R.drawable.icon_trash_red);
            ImageViewCompat.setImageTintList(binding.imgBlink, ColorStateList.valueOf(Color.parseColor("#7E7E7E")));
            binding.imgBlink.setAlpha(binding.btnLock.getAlpha());
            findViewById(R.id.img_blink_word).setVisibility(View.VISIBLE);
            binding.playLayout.setVisibility(View.VISIBLE);
        });

        // Only a tap in trash mode discards the recording; in blink mode the icon ignores taps.
        binding.imgBlink.setOnClickListener(v -> {
            Object tag = binding.imgBlink.getTag();
            boolean isDelete = tag instanceof Integer && (int) tag == TAG_TRASH;
            if (isDelete) {
                canceled = true;
                cancelRecording();
                endRecordUI();
            }
        });

        // Toggles preview playback and keeps the icon and caption in step with the player state.
        binding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.pause();
                    binding.btnPlay.setImageResource(R.drawable.icon_play_arrow);
                    ((TextView) findViewById(R.id.btnPlay_word)).setText(R.string.word_play);
                } else {
                    player.play();
                    binding.btnPlay.setImageResource(R.drawable.icon_pause_idle);
                    ((TextView) findViewById(R.id.btnPlay_word)).setText(R.string.word_pause);
                }
            }
        });

        // Seek bar progress is a percentage of the preview duration. The target is computed during
        // user drags and applied on release: duration 40,000 ms at progress 25 seeks to 10,000 ms.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            long newPosition = 0;
            boolean wasPlaying = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    if (!fromUser || player == null) return;
                    long duration = player.getDuration();
                    if (duration <= 0) return;
                    // Playback is paused for the whole drag and resumed on release only if it was
                    // playing when the drag started.
                    newPosition = (progress * duration) / 100;
                } catch (Exception ignored) {}
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                try {
                    if (player == null) return;
                    wasPlaying = player.isPlaying();
                    player.pause();
                } catch (Exception ignored) {}
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    if (player == null) return;
                    player.seekTo(newPosition);
                    if (wasPlaying) player.play();
                } catch (Exception ignored) {}
            }
        });

        // Sends the recording. After a locked preview, cancelRecording returns early because
        // recording already stopped, and recordFile still holds the file that sendRecVoiceMessage
        // uploads.
        binding.btnMic.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            canceled = false;
            cancelRecording();
            endRecordUI();
            sendRecVoiceMessage();
        }));

        // Stops video compression while it is still running, otherwise the upload; the composer is
        // then reset either way.
        binding.cancelUpload.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (isWaitCompressingFiles) {
                FileCompressService.cancelVideoCompression();
            } else {
                http.cancelUploadFile();
            }
            operationAfterSendMessage();
        }));

        binding.spaceBarFilePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationService.hideViewWithAnimation(binding.filePickerLayout, 200);
                binding.spaceBarFilePicker.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Assigns static callbacks on MessagingService. Each assignment replaces any earlier one, so
     * these events reach the instance that called this method last.
     */
    public void onResultListener() {

        // Full history window for the opened chat. A null response or missing window_info shows an
        // error and leaves the list as it was.
        MessagingService.loadHistoryListener = (loadResult, result) -> {
            loadHistory = (VmLoadHistory) result;

            if (loadHistory == null || loadHistory.window_info == null) {
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
                return;
            }

            MessagingService.windowInfo = loadHistory.window_info;
            runOnUiThread(() -> {
                disarmEchoWatchdog();

                // Failed optimistic messages the server does not know about are kept in the new history.
                if (loadHistory.history != null && msgService.allChats != null) {
                    // Example: a failed placeholder "hi" with id -2 is kept unless the new history
                    // has a from_me message whose trimmed text is also "hi".
                    List<VmChatTextItem> carried = new ArrayList<>();
                    for (VmChatTextItem m : msgService.allChats) {
                        // Only local placeholders (negative id) in the failed state are
                        // candidates; sending and confirmed items are not carried over.
                        if (m.message_id >= 0 || m.send_state != VmChatTextItem.SEND_ERROR) continue;
                        boolean confirmed = false;
                        if (m.text != null) {
                            String t = m.text.trim();
                            for (VmChatTextItem s : loadHistory.history)
                                if (s.from_me && s.text != null && t.equals(s.text.trim())) {
                                    confirmed = true;
                                    break;
                                }
                        }
                        if (!confirmed) carried.add(m);
                    }
                    if (!carried.isEmpty()) loadHistory.history.addAll(carried);
                }

                subTitleText();
                toolbarMenu();
                setChangeStateManagerItemVisible(loadHistory.window_info.is_admin);
                setMenuVisible(loadHistory.window_info.item_type == MessageTypes.PrivateChat || loadHistory.window_info.is_admin);
                // showChatList builds a new layout manager and adapter on every full load.
                showChatList(loadHistory.history);
                msgService.allChats = new ArrayList<>();
                // allChats becomes the same list object as loadHistory.history, so later changes
                // to allChats also show in loadHistory.history.
                msgService.allChats = loadHistory.history;
                sentUpdateChunkMsgIds.clear();

                if (!loadHistory.history.isEmpty()) {
                    // lastMsgId takes the first message's id; the top-of-list request sends it as
                    // the boundary for older messages, and unShiftNewMessages moves it back as
                    // chunks are prepended.
                    msgService.lastMsgId = loadHistory.history.get(0).message_id;

                    // An expired group or channel swaps the input bar for the expired notice;
                    // private chats never expire here.
                    if (loadHistory.window_info.item_type != MessageTypes.PrivateChat && loadHistory.window_info.is_expired) {
                        binding.inputBar.setVisibility(View.GONE);
                        binding.expire.setVisibility(View.VISIBLE);
                        binding.recordLayout.setVisibility(View.GONE);
                    }
                    addPinnedMessage(loadHistory.window_info.pinned_message);

                    if (MessagingService.isSearchAllChatMode) {
                        checkForSearchModeAfterSelectItem();
                    }
                }
            });
        };

        // Older chunk requested from the top of the list; it is prepended with no follow-up
        // action.
        MessagingService.updateHistoryListener = (loadResult, result) -> {
            VmLoadHistory history = (VmLoadHistory) result;
            if (history == null) return;

            runOnUiThread(() -> {
                unShiftNewMessages(history.history, () -> {
                });
            });
        };

        MessagingService.resendMessageListener = (result, data) -> {
            if (data instanceof VmChatTextItem) {
                retryFailedMessage((VmChatTextItem) data);
            }
        };

        // After the hub reconnects, the current window is re-requested to pick up missed messages.
        // It is ignored when the screen is leaving or no chat is selected.
        MessagingService.hubReconnectedListener = (result, data) -> {
            if (!PublicService.isActivityValid(activity) || MessagingService.isExistChatActivity) return;
            if (MessagingService.selectedChatHomeItem == null) return;
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed() || binding == null || msgService == null || adapter == null)
                    return;
                long now = SystemClock.uptimeMillis();
                // Refills closer than 2000 ms apart are dropped, so bursts of reconnect events
                // cause only one reload.
                if (now - lastHubRefillAt < RESEND_MISSED_MESSAGES) return;
                lastHubRefillAt = now;
                invokeChunkHistory();
            });
        };

        // Incoming message from the hub. It is ignored while the screen is leaving or when it
        // belongs to another chat.
        MessagingService.newMessageChatActivityListener = (saveResult, data) -> {
            VmNewMessage newMessage = (VmNewMessage) data;

            if (newMessage == null) return;
            if (MessagingService.isExistChatActivity) return;

            // If a local copy is found under the recently sent file name, it is renamed to the
            // file name from the message's file_url.
            String localPathOnDownloaded = FileManagerService.findFilePath("http://file1/" + newMessage.recently_sent_file_name, context);
            if (!localPathOnDownloaded.isEmpty()) {
                File file = new File(localPathOnDownloaded);
                FileManagerService.renameFile(file, FileManagerService.getFileName(newMessage.data.file_url));
            }

            // In forward mode the message must match the forward target (type compared by
            // ordinal); otherwise it must match the selected home item's id and type.
            if (forwardItemId != null && forwardItemId != -1) {
                if (forwardItemType == null || forwardItemId != newMessage.chat_item_info.item_id || forwardItemType != newMessage.chat_item_info.item_type.ordinal())
                    return;
            } else {
                if (MessagingService.selectedChatHomeItem == null || MessagingService.selectedChatHomeItem.item_id != newMessage.chat_item_info.item_id || MessagingService.selectedChatHomeItem.item_type != newMessage.chat_item_info.item_type)
                    return;
            }

            runOnUiThread(() -> {
                disarmEchoWatchdog();

                // An echo of an own text message takes the place of its optimistic placeholder.
                boolean textSend = newMessage.data != null
                        && newMessage.data.from_me
                        && newMessage.data.send_state == VmChatTextItem.SEND_IDLE;

                // Placeholder matching for an own text echo, scanning negative ids only. The first
                // placeholder with the same trimmed text in sending or idle state is replaced; a
                // failed one with that text is remembered; with no exact match, the first
                // non-empty sending placeholder is replaced.
                int replaceTempIndex = -1;
                int failedTempIndex = -1;
                if (textSend) {
                    String incomingText = newMessage.data.text == null ? "" : newMessage.data.text.trim();
                    boolean canReplaceText = incomingText.length() > 0;

                    boolean matched = false;
                    int firstSendingIndex = -1;
                    // Example: placeholders -1 "a" (sending) and -2 "b" (sending) with echo "b"
                    // replace index 1; echo "c" falls back to -1.
                    for (int i = 0; i < msgService.allChats.size(); i++) {
                        VmChatTextItem msg = msgService.allChats.get(i);
                        if (msg.message_id >= 0) continue;
                        String msgText = msg.text == null ? "" : msg.text.trim();
                        if (canReplaceText && Objects.equals(msgText, incomingText)) {
                            if (msg.send_state == VmChatTextItem.SEND_SENDING || msg.send_state == VmChatTextItem.SEND_IDLE) {
                                replaceTempIndex = i;
                                matched = true;
                                break;
                            }
                            if (msg.send_state == VmChatTextItem.SEND_ERROR && failedTempIndex == -1) {
                                failedTempIndex = i;
                            }
                        }
                        if (canReplaceText
                                && firstSendingIndex == -1
                                && msg.send_state == VmChatTextItem.SEND_SENDING
                                && msgText.length() > 0) {
                            firstSendingIndex = i;
                        }
                    }
                    // The fallback needs non-empty echo text; an empty echo never replaces
                    // anything and is appended.
                    if (!matched) replaceTempIndex = firstSendingIndex;
                }

                // A failed placeholder with matching text, and no other match, is removed and the
                // echo appended at the end instead of replacing it in place.
                if (failedTempIndex != -1 && replaceTempIndex == -1) {
                    msgService.allChats.remove(failedTempIndex);
                    msgService.allChats.add(newMessage.data);
                } else if (replaceTempIndex >= 0) {
                    msgService.allChats.set(replaceTempIndex, newMessage.data);
                } else {
                    msgService.allChats.add(newMessage.data);
                }

                // Only appended messages get the entry animation; an in-place replacement keeps
                // its row still.
                boolean appended = replaceTempIndex < 0;

                if (adapter != null && binding != null) {
                    msgService.createMessageListAsync(new ArrayList<>(msgService.allChats), ChatActivity.this, list -> {
                        if (adapter == null || binding == null) return;
                        // Bottom state is captured before submitList, so it reflects the list the
                        // user was looking at.
                        boolean atBottomNow = isAtBottomNow();
                        adapter.submitList(list, () -> {
                            if (adapter == null || binding == null) return;
                            // An incoming message while scrolled up bumps the unread badge; own
                            // messages, or any message while at the bottom, scroll to the end.
                            // Incoming messages also trigger liveSeen.
                            if (!atBottomNow && !newMessage.data.from_me) {
                                newMessagesCount++;
                                updateNewMessagesBadge();
                            } else {
                                binding.recycler.smoothScrollToPosition(adapter.getItemCount() - 1);
                            }
                            if (appended) animateLastMessageEntry();
                            if (!newMessage.data.from_me) liveSeen();
                        });
                    });
                    // Tells the home list about the chat whose last message changed.
                    if (MessagingService.someMessageDeleteUpdateLastMsgListener != null)
                        MessagingService.someMessageDeleteUpdateLastMsgListener.onResult(true, newMessage.chat_item_info);
                }
            });
        };

        // Seen receipts for the selected chat. The index counts every row, including type-3 rows
        // skipped before the cast, so it matches the adapter position.
        MessagingService.updateSeenListener = (saveResult, data) -> {
            VmUpdateSeen msg = (VmUpdateSeen) data;

            if (msg == null) return;
            if (MessagingService.selectedChatHomeItem == null) return;
            if (msgService == null || msgService.allChatItem == null) return;
            if (binding == null) return;
            if (adapter == null) return;

            if (MessagingService.selectedChatHomeItem.item_id != msg.item_id || MessagingService.selectedChatHomeItem.item_type != msg.item_type)
                return;

            int i = 0;
            for (IChatItem chatItem : msgService.allChatItem) {
                if (chatItem.getType() != 3) {
                    VmChatTextItem item = (VmChatTextItem) chatItem;
                    if (msg.seen_msg_ids != null && msg.seen_msg_ids.contains(item.message_id)) {
                        item.seen = true;
                        final int pos = i;
                        // Each refresh is posted and bounds-checked when it runs, because the list
                        // may have changed in between.
                        binding.recycler.post(() -> {
                            if (isFinishing() || isDestroyed()) return;
                            if (pos < 0 || pos >= adapter.getItemCount()) return;
                            adapter.notifyItemChanged(pos);
                        });
                    }
                }
                i++;
            }
        };

        // Online state applies only to a private chat whose item_id equals the changed user's id,
        // and sets one of two fixed subtitles.
        MessagingService.userStatusChangeListener = (saveResult, data) -> {
            VmUserStateChange msg = (VmUserStateChange) data;
            if (msg == null) return;

            if (MessagingService.selectedChatHomeItem == null) return;
            if (binding == null) return;
            if (MessagingService.selectedChatHomeItem.item_type != MessageTypes.PrivateChat ||
                    MessagingService.selectedChatHomeItem.item_id != msg.target_user_id) return;

            binding.subTitle.setText(msg.is_online ? "آنلاین" : "آخرین پیام به تازگی");
        };

        // An edited message gets new text, re-rendered spans and its update flag; the scan stops
        // at the first matching id.
        MessagingService.updateMessageListener = (saveResult, data) -> {
            VmUpdateMessage msg = (VmUpdateMessage) data;
            if (msg == null) return;

            if (msgService == null || msgService.allChatItem == null) return;
            if (binding == null) return;
            if (adapter == null) return;

            int i = 0;
            for (IChatItem chatItem : msgService.allChatItem) {
                if (chatItem instanceof VmChatTextItem) {
                    VmChatTextItem textItem = (VmChatTextItem) chatItem;

                    if (msg.message_id == textItem.message_id) {
                        textItem.text = msg.text;

                        // The rendered spans are rebuilt here because the row draws textSp rather
                        // than the raw text.
                        textItem.textSp = msgService.renderTextMsg(msg.text);

                        textItem.is_update = msg.is_update;

                        final int pos = i;
                        binding.recycler.post(() -> {
                            if (isFinishing() || isDestroyed()) return;
                            if (pos < 0 || pos >= adapter.getItemCount()) return;
                            adapter.notifyItemChanged(pos);
                        });
                        break;
                    }
                }
                i++;
            }
        };

        // When this chat's membership is removed, the list is replaced by one VmDeleteMembership
        // row and the row list is emptied.
        MessagingService.deleteActivityChatListener = (saveResult, data) -> {
            VmDeleteChatItem msg = (VmDeleteChatItem) data;

            if (msg == null) return;
            if (MessagingService.selectedChatHomeItem == null) return;
            if (msg.item_id != MessagingService.selectedChatHomeItem.item_id || msg.item_type != MessagingService.selectedChatHomeItem.item_type)
                return;

            // Unlike other handlers, msgService.allChats is left as is here; only the row list and
            // the adapter change.
            List<IChatItem> list = new ArrayList<>();
            list.add(new VmDeleteMembership());
            msgService.allChatItem = new ArrayList<>();
            binding.recycler.post(() -> {
                if (adapter == null) return;
                adapter.submitList(list);
            });
        };

        // When every message of this private chat is deleted, the list is emptied and the screen
        // finishes.
        MessagingService.allPvChatDeleteActivityChatListener = (saveResult, data) -> {
            VmDeleteChatItem msg = (VmDeleteChatItem) data;

            if (msg == null) return;

            if (MessagingService.selectedChatHomeItem == null) return;

            if (msg.item_id != MessagingService.selectedChatHomeItem.item_id || msg.item_type != MessageTypes.PrivateChat)
                return;

            msgService.allChatItem = new ArrayList<>();
            binding.recycler.post(() -> {
                if (adapter != null) {
                    adapter.submitList(new ArrayList<>());
                }
                finish();
            });
        };

        // Deletion of specific messages. Rows whose ids are listed are dropped, and the rest keep
        // their order.
        MessagingService.someMessageDeleteListener = (saveResult, data) -> {
            VmSomeMassageDelete msg = (VmSomeMassageDelete) data;

            if (msg == null || msg.message_ids == null) return;

            if (binding == null) return;

            binding.recycler.post(() -> {
                if (msgService == null || msgService.allChatItem == null || msgService.allChats == null)
                    return;

                List<IChatItem> newList = new ArrayList<>();
                List<VmChatTextItem> deletedMessage = new ArrayList<>();
                boolean lastMessageDeleted = false;
                // The last row is deleted when its index plus one equals the list size; only then
                // is the home list's last-message text refreshed.
                for (int i = 0; i < msgService.allChatItem.size(); i++) {
                    IChatItem item = msgService.allChatItem.get(i);
                    if (item instanceof VmChatTextItem) {
                        VmChatTextItem textItem = (VmChatTextItem) item;
                        if (msg.message_ids.contains(textItem.message_id)) {
                            if (i + 1 == msgService.allChatItem.size()) {
                                lastMessageDeleted = true;
                            }
                            deletedMessage.add(textItem);
                            continue;
                        }
                    }
                    newList.add(item);
                }

                if (!deletedMessage.isEmpty()) {
                    for (VmChatTextItem deleted : deletedMessage) {
                        removeFromAllChatsAndDeleteFile(deleted);
                    }

                    // Grouping is recomputed on the new row list, then a copy is submitted so the
                    // adapter never shares the mutable list.
                    msgService.allChatItem = newList;
                    msgService.recomputeGrouping(newList);
                    if (adapter != null) {
                        adapter.submitList(new ArrayList<>(newList));
                    }

                    // The new last message is the last remaining text row, or "" when none is
                    // left.
                    if (lastMessageDeleted) {
                        VmHomeItem homeItems = new VmHomeItem();
                        if (MessagingService.selectedChatHomeItem != null) {
                            homeItems.item_id = MessagingService.selectedChatHomeItem.item_id;
                            homeItems.item_type = MessagingService.selectedChatHomeItem.item_type;
                        }
                        homeItems.last_message = "";
                        VmChatTextItem vmChatTextItem = findLastTextMessage();
                        if (vmChatTextItem != null) {
                            homeItems.last_message = vmChatTextItem.text;
                        }
                        if (MessagingService.someMessageDeleteUpdateLastMsgListener != null) {
                            MessagingService.someMessageDeleteUpdateLastMsgListener.onResult(true, homeItems);
                        }
                    }
                    // If no raw messages remain, the row list and adapter are cleared as well.
                    if (msgService.allChats.isEmpty()) {
                        msgService.allChatItem = new ArrayList<>();
                        if (adapter != null) {
                            adapter.submitList(new ArrayList<>());
                        }
                    }
                }
            });

        };

        // Member count updates apply when the group id matches or when the selected chat is
        // private, then the subtitle is redrawn.
        MessagingService.chatMemberChangeListener = (loadResult, data) -> {
            VmChatMemberChange c = (VmChatMemberChange) data;
            if (c == null) return;

            if (MessagingService.selectedChatHomeItem == null) return;
            if (loadHistory == null || loadHistory.window_info == null) return;

            // For a private chat the condition passes for any item id.
            if (c.item_id == MessagingService.selectedChatHomeItem.item_id || MessagingService.selectedChatHomeItem.item_type == MessageTypes.PrivateChat) {
                loadHistory.window_info.grp_user_count = c.member_count;
                subTitleText();
            }
        };

        // Admin changes update window_info and show or hide the menu and pin-close controls.
        MessagingService.changeStateManagerListener = (loadResult, data) -> {
            if (data == null) return;
            if (loadHistory == null || loadHistory.window_info == null) return;

            loadHistory.window_info.is_admin = (boolean) data;
            setChangeStateManagerItemVisible((boolean) data);
        };

        // A pin in this group stores a fresh pinned record holding only msg_id in window_info and
        // shows the bar from the received data.
        MessagingService.messagePinnedListener = (loadResult, data) -> {
            if (data == null) return;

            VmPinnedMessage msg = (VmPinnedMessage) data;
            if (MessagingService.selectedChatHomeItem == null) return;
            if (loadHistory == null || loadHistory.window_info == null) return;

            if (msg.group_id == MessagingService.selectedChatHomeItem.item_id) {
                loadHistory.window_info.pinned_message = new VmPinnedMessage();
                loadHistory.window_info.pinned_message.msg_id = msg.msg_id;
                addPinnedMessage(msg);
            }
        };

        // Unpinning only hides the bar; window_info.pinned_message keeps its old value.
        MessagingService.messageUnpinnedListener = (loadResult, data) -> {
            if (data == null) return;

            VmAddRemovePin msg = (VmAddRemovePin) data;
            if (MessagingService.selectedChatHomeItem == null || binding == null) return;

            if (msg.group_id == MessagingService.selectedChatHomeItem.item_id) {
                AnimationService.hideViewWithAnimation(binding.pinLayout);
            }
        };

        MessagingService.scrollToItemListener = (loadResult, data) -> {
            if (data == null) return;
            scrollToMessage((int) data);
        };

        // Posts the chosen forward targets. On a succeeded result it pops the top fragment if
        // state allows.
        MessagingService.forwardListener = (loadResult, data) -> {
            VmForwardInfo multiModel = (VmForwardInfo) data;
            if (multiModel == null) return;

            http.post("api/messaging/forward/message/v2", multiModel, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement data) {
                    if (!PublicService.isActivityValid(activity)) return;

                    VmCrudResult serverResult = PublicHelpers.fromJson(data, VmCrudResult.class);
                    if (serverResult == null) return;
                    if (!serverResult.succeed) {
                        ToastService.error(serverResult.message, getApplicationContext());
                        return;
                    }

                    // The pop is skipped after onSaveInstanceState, because a fragment transaction
                    // then would throw.
                    FragmentManager fm = getSupportFragmentManager();
                    if (!fm.isStateSaved()) {
                        fm.popBackStack();
                    }

                    // For zero or one target, after 1 second this screen finishes and, if set, the
                    // forward home item's chat opens; with several targets the user stays here.
                    if (multiModel.targets != null && multiModel.targets.size() <= 1) {
                        binding.recycler.postDelayed(() -> {
                            if (PublicService.isActivityValid(activity)) {
                                ChatActivity.this.finish();
                                if (MessagingService.forwardHomeItem != null) {
                                    MessagingService.openChatActivity(ChatActivity.this.getApplicationContext(), MessagingService.forwardHomeItem, true);
                                }
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onFailure(Throwable error) {

                }
            });
        };
    }

    /**
     * Scans rows from the end and returns the last VmChatTextItem, or null when there is none.
     */
    private VmChatTextItem findLastTextMessage() {
        if (msgService == null || msgService.allChatItem == null) return null;

        for (int i = msgService.allChatItem.size() - 1; i >= 0; i--) {
            IChatItem item = msgService.allChatItem.get(i);
            if (item instanceof VmChatTextItem) {
                return (VmChatTextItem) item;
            }
        }
        return null;
    }

    /**
     * Removes the first match from allChats scanning from the end and deletes its cached file, if
     * any.
     */
    private void removeFromAllChatsAndDeleteFile(VmChatTextItem deletedMessage) {
        for (int i = msgService.allChats.size() - 1; i >= 0; i--) {
            VmChatTextItem chat = msgService.allChats.get(i);
            if (chat.message_id == deletedMessage.message_id) {
                VmChatTextItem removedMessage = msgService.allChats.remove(i);
                // Messages without a file_url stop here, with nothing to delete on disk.
                if (removedMessage.file_url == null || removedMessage.file_url.isEmpty()) break;

                // A visible mini player is closed when the removed message is audio, since it may
                // be playing that file.
                if (removedMessage.file_type == ChatFileTypes.Audio && binding.miniPlayer.getVisibility() == View.VISIBLE) {
                    binding.miniPlayer.post(() -> {
                        binding.miniPlayer.closeMiniPlayer();
                    });
                }

                // The local copy at save folder + "/" + file name is deleted 2 seconds later,
                // after the mini player has had time to close.
                binding.miniPlayer.postDelayed(() -> {
                    String fileName = FileManagerService.getFileName(removedMessage.file_url);
                    String msgPath = FileManagerService.getSaveFolder(fileName, getApplicationContext()) + "/" + fileName;
                    File msgFile = new File(msgPath);
                    FileManagerService.deleteFile(msgFile);
                }, 2000);
                break;
            }
        }
    }

    /**
     * Builds the send or update request from the input, reply id and selected chat. Nothing is
     * sent when no chat is selected.
     */
    public void sendMessage(List<VmSelectedFilePicker> filePicker) {
        if (MessagingService.selectedChatHomeItem == null) return;

        VmSendMessage sendTextItem = new VmSendMessage();
        sendTextItem.message_id = editMsgId == null ? 0 : editMsgId;
        sendTextItem.text = binding.edtMessage.getText().toString();
        sendTextItem.target_item_id = MessagingService.selectedChatHomeItem.item_id;
        sendTextItem.target_item_type = MessagingService.selectedChatHomeItem.item_type;
        sendTextItem.reply_to_msg_id = replayMsgId;
        // A new message without files is text-only: blank text returns early, and other text goes
        // to the optimistic path.
        boolean txtMsgNoFile = editMsgId == null && (filePicker == null || filePicker.isEmpty());

        if (txtMsgNoFile && sendTextItem.text.trim().isEmpty()) {
            return;
        }

        if (txtMsgNoFile) {
            sendMessageOptimisticText(sendTextItem);
            return;
        }

        // Edits, files and voice notes upload to send/message or update/message while the composer
        // is locked.
        isSendingFiles = true;

        String url = "api/messaging/" + (editMsgId == null ? "send" : "update") + "/message";

        binding.btnAction.setVisibility(View.INVISIBLE);
        binding.waitSend.setVisibility(View.VISIBLE);
        binding.btnEmoji.setEnabled(false);
        binding.edtMessage.setEnabled(false);
        binding.btnAttach.setEnabled(false);

        http.uploadFileWithBody(url, filePicker, sendTextItem, context, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;

                // Without a connected chat hub, an alert says the message appears after
                // reconnecting; sending still counts as done.
                boolean isConnect = (MessagingService.signalr != null && MessagingService.signalr.isConnected(HubConnectionTypes.ChatHub));

                if (!isConnect) {
                    Log.d("signalR", "isConnect Hub: " + isConnect);

                    AlertDialogService.alertOk(context, "", getString(R.string.not_show_msg_after_connect));
                }

                // The composer and picked files are reset before the result is checked, so a
                // failed result also clears them.
                operationAfterSendMessage();
                VmCrudResult crudResult = PublicHelpers.fromJson(data, VmCrudResult.class);
                if (!crudResult.succeed) {
                    ToastService.error(crudResult.message, getApplicationContext());
                    return;
                }

                // The echo watchdog is armed only for a succeeded result.
                armEchoWatchdog();

                if (replayMsgId != null || editMsgId != null) {
                    closeReplyEditBox();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;

                // A network failure unlocks the composer and keeps the picked files, so the send
                // button comes back for a retry.
                binding.btnAction.setVisibility(View.VISIBLE);
                binding.waitSend.setVisibility(View.GONE);
                binding.btnEmoji.setEnabled(true);
                binding.edtMessage.setEnabled(true);
                binding.btnAttach.setEnabled(true);

                if (!filePickerSelectedFiles.isEmpty()) {
                    btnActionSendShow();
                }

                isSendingFiles = false;
                ToastService.error(getString(R.string.error_sending), getApplicationContext());
            }
        });
    }

    // send_state: 0 = sent, 1 = sending, 2 = failed
    private void sendMessageOptimisticText(VmSendMessage sendTextItem) {
        // Optimistic text send: the placeholder is shown at once and its state changes as
        // callbacks arrive.
        if (msgService == null || msgService.allChats == null) return;

        // Pre-increment makes the first id -1, then -2, so a placeholder never shares an id with a
        // server message.
        final int tempId = -(++optimisticSeq);

        VmChatTextItem optimistic = new VmChatTextItem();
        optimistic.message_id = tempId;
        optimistic.text = sendTextItem.text;
        optimistic.from_me = true;
        optimistic.seen = false;
        optimistic.send_state = VmChatTextItem.SEND_SENDING;
        optimistic.reply_msg_id = replayMsgId == null ? 0 : replayMsgId;

        if (replayMsgId != null) {
            for (VmChatTextItem m : msgService.allChats) {
                if (m.message_id == replayMsgId) {
                    optimistic.reply_msg = m;
                    break;
                }
            }
        }

        // The placeholder copies the date of the current last message and takes the current local
        // time in HH:mm:ss.
        if (!msgService.allChats.isEmpty()) {
            VmChatTextItem prevLast = msgService.allChats.get(msgService.allChats.size() - 1);
            if (prevLast.date != null) optimistic.date = prevLast.date;
        }

        optimistic.time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());

        // Captured before the placeholder is added, so the scroll decision reflects where the user
        // was.
        boolean atBottomNow = isAtBottomNow();

        // The reply id is captured so that, on success, the reply box closes only if it still
        // points at the same message.
        final Integer myReplyId = replayMsgId;

        // Clearing the input makes the TextWatcher switch the button back to mic mode.
        binding.edtMessage.setText("");

        msgService.allChats.add(optimistic);
        msgService.createMessageListAsync(new ArrayList<>(msgService.allChats), ChatActivity.this, list -> {
            if (adapter == null || binding == null) return;
            adapter.submitList(list, () -> {
                if (adapter == null || binding == null) return;

                if (atBottomNow) {
                    binding.recycler.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
                animateLastMessageEntry();
            });
        });

        binding.btnAction.setVisibility(View.INVISIBLE);
        binding.waitSend.setVisibility(View.VISIBLE);

        // Restores the send button, swapping the wait spinner out, once the request finishes
        // either way.
        final Runnable clearSending = () -> {
            if (isFinishing() || isDestroyed() || binding == null) return;
            binding.btnAction.setVisibility(View.VISIBLE);
            binding.waitSend.setVisibility(View.GONE);
        };

        // After 30 seconds a placeholder still in sending state turns failed; one that already
        // changed state is left alone.
        final long watchdogMs = 30000L;
        final Runnable timeoutRunnable = () -> {
            if (!PublicService.isActivityValid(activity)) return;
            if (msgService == null || msgService.allChats == null) return;
            for (VmChatTextItem m : msgService.allChats) {
                if (m.message_id == tempId) {
                    if (m.send_state == VmChatTextItem.SEND_SENDING) {
                        m.send_state = VmChatTextItem.SEND_ERROR;
                        rebuildChatList();
                        ToastService.error(getString(R.string.error_sending), getApplicationContext());
                    }
                    break;
                }
            }
        };
        handler.postDelayed(timeoutRunnable, watchdogMs);
        // The 3-second echo watchdog runs alongside the 30-second timeout.
        armEchoWatchdog();

        // Text goes through the same upload call with an empty file list.
        http.uploadFileWithBody("api/messaging/send/message", new ArrayList<>(), sendTextItem, context, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                handler.removeCallbacks(timeoutRunnable);
                clearSending.run();
                if (!PublicService.isActivityValid(activity)) return;

                VmCrudResult crudResult = PublicHelpers.fromJson(data, VmCrudResult.class);
                if (!crudResult.succeed) {
                    markOptimisticError(tempId);
                    ToastService.error(crudResult.message, getApplicationContext());
                    return;
                }
                // A succeeded result moves the placeholder to state 0. The echo handler still
                // replaces placeholders in sending or sent state, so the order of response and
                // echo does not matter.
                setOptimisticState(tempId, VmChatTextItem.SEND_IDLE);
                if (myReplyId != null && myReplyId.equals(ChatActivity.this.replayMsgId)) {
                    closeReplyEditBox();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                handler.removeCallbacks(timeoutRunnable);
                clearSending.run();
                disarmEchoWatchdog();
                if (!PublicService.isActivityValid(activity)) return;
                markOptimisticError(tempId);
                ToastService.error(getString(R.string.error_sending), getApplicationContext());
            }
        });
    }

    /**
     * Posts to the UI thread, changes the first placeholder with this id and rebuilds the rows; an
     * unknown id changes nothing.
     */
    private void setOptimisticState(int tempId, int newState) {
        if (msgService == null || msgService.allChats == null) return;
        runOnUiThread(() -> {
            for (VmChatTextItem m : msgService.allChats) {
                if (m.message_id == tempId) {
                    m.send_state = newState;
                    rebuildChatList();
                    break;
                }
            }
        });
    }

    private void markOptimisticError(int tempId) {
        setOptimisticState(tempId, VmChatTextItem.SEND_ERROR);
    }

    /**
     * Rebuilds rows from a copy of allChats and submits them without scroll or animation.
     */
    private void rebuildChatList() {
        if (msgService == null || adapter == null) return;
        msgService.createMessageListAsync(new ArrayList<>(msgService.allChats), ChatActivity.this, list -> {
            if (adapter == null) return;
            adapter.submitList(list);
        });
    }

    /**
     * Retry for a failed placeholder. It does nothing while files upload or when the item is not
     * in failed state.
     */
    private void retryFailedMessage(VmChatTextItem failed) {
        if (failed == null || isSendingFiles) return;
        if (failed.send_state != VmChatTextItem.SEND_ERROR) return;
        if (msgService == null || msgService.allChats == null) return;

        runOnUiThread(() -> {
            if (binding == null) return;
            // The old placeholder is removed, its text and reply id are put back, and sendMessage
            // then creates a fresh placeholder with a new negative id.
            msgService.allChats.remove(failed);
            rebuildChatList();
            binding.edtMessage.setText(failed.text);
            binding.edtMessage.setSelection(failed.text.length());
            // A stored reply id of 0 means no reply.
            replayMsgId = failed.reply_msg_id == 0 ? null : failed.reply_msg_id;
            isSendingFiles = false;
            sendMessage(new ArrayList<>());
        });
    }

    /**
     * Builds the chat popup menu from window_info. The menu button is shown only for private chats
     * or admins.
     */
    public void toolbarMenu() {
        if (loadHistory == null || loadHistory.window_info == null) return;

        boolean isGotoConversation = loadHistory.window_info.item_type == MessageTypes.PrivateChat || loadHistory.window_info.is_admin;
        if (isGotoConversation) {
            AnimationService.showViewWithAnimation(binding.menu);
        }

        binding.menu.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        PopupMenu popup = new PopupMenu(this, binding.menu);
        popup.setGravity(Gravity.LEFT);
        popup.getMenu().setGroupCheckable(0, true, true);
        popup.getMenuInflater().inflate(R.menu.msg_chat_menu, popup.getMenu());

        Menu menu = popup.getMenu();
        Typeface typeface = ResourcesCompat.getFont(this, R.font.iran_sans);

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            CharSequence titleCs = item.getTitle();
            if (titleCs == null) continue;

            // Private chats keep only the first item; groups and channels hide the first item and
            // keep the rest.
            if (loadHistory.window_info.item_type == MessageTypes.PrivateChat && i > 0) {
                item.setVisible(false);
            }

            if (loadHistory.window_info.item_type != MessageTypes.PrivateChat && i == 0) {
                item.setVisible(false);
            }

            // Each title is restyled at 14 sp in the app font.
            SpannableString ss = new SpannableString(titleCs);
            ss.setSpan(new AbsoluteSizeSpan(14, true), 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(msgService.makeTypefaceSpan(typeface), 0, ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            item.setTitle(ss);
        }

        // Each click asks the menu by reflection to show icons, ignoring any failure, then shows
        // the popup.
        binding.menu.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception ignored) {
            }
            popup.show();
        }));

        // Items are dispatched by their order value: 0 and 2 delete the conversation, 1 edits the
        // group or channel, and 3 opens member management.
        popup.setOnMenuItemClickListener(item -> {
            Log.d("STACK", "popup clicked: " + item.getOrder());
            switch (item.getOrder()) {
                case 0:
                    deleteConversation();
                    return true;
                case 1:
                    editGroupChannel();
                    return true;
                case 2:
                    deleteConversation();
                    return true;

                // Member management opens 100 ms after the popup is dismissed, for the window's
                // item id.
                case 3:

                    popup.dismiss();

                    binding.menu.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            memberManagement(MessagingService.windowInfo.item_id);
                        }
                    }, 100);
                    return true;

                default:
                    return true;
            }
        });
    }

    /**
     * Replaces the container with the group management fragment and adds it to the back stack. It
     * is skipped once state is saved, since a commit then would throw.
     */
    private void memberManagement(int id) {
        if (isFinishing() || isDestroyed()) return;

        FragmentManager fm = getSupportFragmentManager();
        if (fm.isStateSaved()) return;

        if (binding == null) {
            Log.e("FragmentError", "container is null");
            return;
        }

        GroupManagementFragment fragment = GroupManagementFragment.newInstance(String.valueOf(id));

        try {
            fm.beginTransaction()
                    .setReorderingAllowed(true)
                    .setCustomAnimations(
                            R.anim.circle_expand,
                            R.anim.fade_out_list,
                            R.anim.fade_in_list,
                            R.anim.circle_collapse
                    )
                    .replace(binding.container.getId(), fragment, "groupManagement")
                    .addToBackStack("groupManagement")
                    .commit();
        } catch (Exception e) {
            Log.e("FragmentError", "memberManagement failed", e);
        }

        // Results arriving on "group_request" go to groupManagementResult, which is tied to this
        // activity's lifecycle.
        fm.setFragmentResultListener("group_request", this, groupManagementResult);
    }

    /**
     * Opens the group/channel edit sheet prefilled from the selected item and window info. On
     * success it refreshes the home list, finishes and reopens this chat.
     */
    private void editGroupChannel() {
        VmAddEditGroup edtData = new VmAddEditGroup();
        edtData.title = MessagingService.selectedChatHomeItem.title;
        edtData.expire_date = MessagingService.windowInfo.expire_date;
        edtData.max_file_size = MessagingService.windowInfo.max_file_size;
        edtData.id = MessagingService.windowInfo.item_id;

        BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_new_messaging_group);
        bottomSheetService.callbackResult = new IBSNewMessagingGroup(bottomSheetService, edtData, context, http, (resultCode, result) -> {
            if (resultCode) {
                if (MessagingService.chatItemUpdateListener != null) {
                    MessagingService.chatItemUpdateListener.onResult(true, null);
                }

                activity.finish();
                MessagingService.openChatActivity(context, MessagingService.selectedChatHomeItem, false);
            }
        });
        bottomSheetService.show(getSupportFragmentManager(), bottomSheetService.getTag());
    }

    /**
     * Confirms and deletes the whole conversation: private chats use the delete-all endpoint,
     * groups and channels the group delete endpoint. On success the home list is told and the
     * screen finishes.
     */
    private void deleteConversation() {
        String title = "";
        String api = "";
        if (loadHistory.window_info.item_type == MessageTypes.PrivateChat) {
            api = "api/messaging/delete/pv/all";
            title = "مخاطب";
        } else {
            api = "api/messaging/group/delete";
            title = "گروه/کانال";
        }
        VmItemId model = new VmItemId(MessagingService.selectedChatHomeItem.item_id);
        String finalApi = api;
        AlertDialogService.alertYesNo(context, getString(R.string.messaging), "آیا از حذف " + title + " اطمینان دارید؟", new IAlertYesNo() {
            @Override
            public void onAccept(Boolean result, Object data) {
                http.post(finalApi, model, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        if (!PublicService.isActivityValid(activity)) return;

                        VmCrudResult vmCrudResult = PublicHelpers.fromJson(data, VmCrudResult.class);
                        if (!vmCrudResult.succeed) {
                            ToastService.error(vmCrudResult.message, getApplicationContext());
                            return;
                        }
                        VibrationService.vibrateSingle(context);
                        ToastService.success(getString(R.string.success_operation), getApplicationContext());

                        VmDeleteChatItem vmDeleteChatItem = new VmDeleteChatItem();
                        vmDeleteChatItem.item_id = MessagingService.selectedChatHomeItem.item_id;
                        vmDeleteChatItem.item_type = MessagingService.selectedChatHomeItem.item_type;

                        if (MessagingService.deleteChatItemListener != null) {
                            MessagingService.deleteChatItemListener.onResult(true, vmDeleteChatItem);
                        }

                        activity.finish();
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
            }

            @Override
            public void onCancel(Boolean result, Object data) {

            }
        });
    }

    /**
     * Requests the newest history chunk (boundary 0) for the chat, or for the forward target when
     * forwardItemId is not -1.
     */
    public void invokeChunkHistory() {
        VmChunkHistory historyRequest = (forwardItemId == -1)
                ? new VmChunkHistory(itemId, 0, itemType)
                : new VmChunkHistory(forwardItemId, 0, forwardItemType);

        // With no hub object yet, the connection is started first and the request is queued 1.5
        // seconds later, provided the screen is still alive.
        if (MessagingService.signalr == null) {
            MessagingService.isCallOnMethodSignalR = false;
            MessagingService.preparingSignalrConnection(
                    context,
                    storageSrv,
                    HubConnectionTypes.ChatHub,
                    "LoadChatItems",
                    ""
            );

            handler.postDelayed(() -> {
                if (!isFinishing() && !isDestroyed() && MessagingService.signalr != null) {
                    MessagingService.signalr.enqueueInvoke(
                            HubConnectionTypes.ChatHub,
                            "ChunkHistory",
                            historyRequest
                    );
                }
            }, 1500);
            return;
        }
        // With an existing hub object, the request is queued directly.
        MessagingService.signalr.enqueueInvoke(
                HubConnectionTypes.ChatHub,
                "ChunkHistory",
                historyRequest
        );
    }

    /**
     * Reports every text message id currently in the adapter as seen for the selected chat, not
     * only the new one. It uses invoke rather than enqueueInvoke.
     */
    public void liveSeen() {
        if (MessagingService.selectedChatHomeItem == null || MessagingService.signalr == null)
            return;

        VmLiveSeen model = new VmLiveSeen();
        model.item_id = MessagingService.selectedChatHomeItem.item_id;
        model.item_type = MessagingService.selectedChatHomeItem.item_type;

        // A copy of the adapter's current list is iterated so a concurrent submitList cannot
        // change it mid-loop.
        List<IChatItem> safeList = new ArrayList<>(adapter.getCurrentList());
        for (IChatItem item : safeList) {
            if (item instanceof VmChatTextItem td) {
                model.message_ids.add(td.message_id);
            }
        }
        MessagingService.signalr.invoke(HubConnectionTypes.ChatHub, "LiveSeen", model);
    }

    /**
     * Private chats show an online text, an offline text when lastTimeSeen is "0", or the passed
     * subtitle.
     */
    private void subTitleText() {
        if (loadHistory == null || loadHistory.window_info == null) return;

        if (loadHistory.window_info.item_type == MessageTypes.PrivateChat && loadHistory.window_info.usr_is_online) {
            binding.subTitle.setText("آنلاین");
        } else if (lastTimeSeen.equals("0")) {
            binding.subTitle.setText("آفلاین");
        } else {
            binding.subTitle.setText(lastTimeSeen);
        }
        // Groups and channels always end with the member count, overriding whatever was set above.
        if (loadHistory.window_info.item_type != MessageTypes.PrivateChat) {
            binding.subTitle.setText(loadHistory.window_info.grp_user_count + " عضو");
        }
    }

    /**
     * Builds the list for a full history load.
     */
    public void showChatList(List<VmChatTextItem> chat) {
        lm = new LinearLayoutManager(this);
        // stackFromEnd keeps a short conversation pinned to the bottom, above the input.
        lm.setStackFromEnd(true);
        binding.recycler.setLayoutManager(lm);

        // The list stays invisible until 500 ms later, when it fades in and the shimmer
        // placeholder stops.
        binding.recycler.setVisibility(View.INVISIBLE);

        // The adapter's click and long-press callbacks are empty here.
        adapter = new ChatAdapter(binding.miniPlayer, msgService, new ChatAdapter.Listener() {
            @Override
            public void onImageClick(VmChatTextItem item) {

            }

            @Override
            public void onVideoClick(VmChatTextItem item) {

            }

            @Override
            public void onAudioClick(VmChatTextItem item) {

            }

            @Override
            public void onFileClick(VmChatTextItem item) {

            }

            @Override
            public void onMessageLongPress(View anchor, VmChatTextItem item) {

            }
        });

        binding.recycler.setAdapter(adapter);

        // Rows are built asynchronously from a copy of the messages; the later geometry dumps only
        // write to the log.
        msgService.createMessageListAsync(
                new ArrayList<>(chat),
                ChatActivity.this,
                list -> {
                    if (adapter == null) return;
                    adapter.submitList(list, () -> {
                        if (binding == null) return;
                        binding.recycler.post(() -> dumpChatGeometry("post-load-300ms"));
                        binding.recycler.postDelayed(() -> dumpChatGeometry("post-load-900ms"), 900L);
                    });
                }
        );

        // Download events reach the adapter by task URL on the UI thread, as START_DOWNLOAD,
        // PROGRESS or FINISH_DOWNLOAD; a finished download also passes its local path.
        msgService.getDownloaderInstance(this).setDownloadProgressListener(new IDownloadService() {

            private String urlOf(DownloadTask task) {
                if (task == null) return null;
                try {
                    return task.getUrl();
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onStart(DownloadTask task, int totalBlocks) {
                runOnUiThread(() -> {
                    if (isFinishing() || isDestroyed()) return;
                    if (adapter != null)
                        adapter.updateProgress(urlOf(task), 0, 0.0, "START_DOWNLOAD", "");
                });
            }

            @Override
            public void onProgress(DownloadTask task,
                                   long progress, int percent, double speed, int iconResId) {
                runOnUiThread(() -> {
                    if (isFinishing() || isDestroyed()) return;
                    if (adapter != null)
                        adapter.updateProgress(urlOf(task), percent, speed, "PROGRESS", "");
                });
            }

            @Override
            public void onDownloadFinished(DownloadTask task,
                                           File file, int icon) {
                String path = file != null ? file.getPath() : "";
                runOnUiThread(() -> {
                    if (isFinishing() || isDestroyed()) return;
                    if (adapter != null)
                        adapter.updateProgress(urlOf(task), 0, 0.0, "FINISH_DOWNLOAD", path);
                });
            }

        });

        handler.postDelayed(() -> {
            if (isFinishing() || isDestroyed() || binding == null) return;
            AnimationService.visibleAnimation(binding.recycler);
            shimmer.stop();
        }, 500);

        // Media changes: the first item flagged isUpdate is taken, the flag is cleared on the
        // matching entry in msgService.mediaItems, and the adapter refreshes that item.
        MediaRepoMessaging.get().live().observe(this, newState -> {
            if (newState.isEmpty()) return;

            VmMediaItem changedItem = null;
            for (VmMediaItem vmMediaItem : newState) {
                if (vmMediaItem.isUpdate) {
                    changedItem = vmMediaItem;
                    for (VmMediaItem item : msgService.mediaItems) {
                        if (item.id == vmMediaItem.id) {
                            item.isUpdate = false;
                            break;
                        }
                    }
                    break;
                }
            }

            if (changedItem != null) {
                adapter.updateItemFromMediaList(changedItem);
            }
        });

    }

    /**
     * Requests older history while the user scrolls up near the top.
     */
    public void loadMoreMessagesAtTopListener() {
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                if (MessagingService.selectedChatHomeItem == null) return;

                LinearLayoutManager lmRef = (LinearLayoutManager) rv.getLayoutManager();
                if (lmRef == null) return;

                // Requires an upward scroll, first visible row at or below THRESHOLD, no load in
                // progress, more history, and 600 ms since the last request.
                if (dy < 0) {
                    int first = lmRef.findFirstVisibleItemPosition();
                    if (!isLoading && hasMore && first <= THRESHOLD) {
                        long now = System.currentTimeMillis();
                        if (now - lastLoadTime >= LOAD_COOLDOWN) {
                            lastLoadTime = now;

                            // A boundary already requested is skipped, so repeated scroll events
                            // at the same top never duplicate a chunk request.
                            if (sentUpdateChunkMsgIds.contains(msgService.lastMsgId)) {
                                Log.d("updateHistory", "onScrolled: dispose request!!!!!!");
                                return;
                            }

                            sentUpdateChunkMsgIds.add(msgService.lastMsgId);
                            // The request uses the selected home item's id and type ordinal, with
                            // lastMsgId as the boundary.
                            MessagingService.signalr.enqueueInvoke(HubConnectionTypes.ChatHub, "ChunkHistory",
                                    new VmChunkHistory(MessagingService.selectedChatHomeItem.item_id,
                                            msgService.lastMsgId,
                                            MessagingService.selectedChatHomeItem.item_type.ordinal())
                            );
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows or hides the menu and pin-close button together; INVISIBLE keeps their layout space.
     * The change is posted to the view's queue.
     */
    public void setChangeStateManagerItemVisible(boolean visible) {
        binding.menu.post(() -> {
            binding.menu.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            binding.pinClose.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        });
    }

    /**
     * Posted visibility change for the menu button alone.
     */
    public void setMenuVisible(boolean visible) {
        binding.menu.post(() -> {
            binding.menu.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        });
    }

    /**
     * Closes the reply/edit box, removing the padding handledReplyEditBox added. When neither id
     * is set it does nothing, so padding is not removed twice.
     */
    public void closeReplyEditBox() {
        if (replayMsgId == null && editMsgId == null) return;
        // Left, top and right padding are reset to 0 here.
        binding.recycler.setPadding(0, 0, 0, binding.recycler.getPaddingBottom() - replyEditBoxMargin);
        AnimationService.hideViewWithAnimation(binding.layoutReply, 200);
        replayMsgId = null;
        editMsgId = null;
        binding.titleReply.setText("");
        binding.textReply.setText("");
    }

    /**
     * Scrolls to a loaded message and highlights it for 2 seconds through full item rebinds.
     */
    public void clientSideScrollToMsgOld(int id, boolean smooth) {
        if (lm == null || adapter == null || binding == null) {
            return;
        }
        if (msgService == null) {
            return;
        }

        msgService.highlightedMsgId = id;
        final int pos = msgService.getPositionFromMsgId(id);

        if (pos < 0 || pos >= adapter.getItemCount()) {
            return;
        }

        final int firstVisible = lm.findFirstVisibleItemPosition();
        final int distance = pos - firstVisible;

        Log.d("distance", "pos: " + pos + "  -  first:" + firstVisible);

        // Smooth scrolling is used only up to 20 rows below the first visible one; longer
        // distances jump.
        if (smooth) {
            if (distance <= 20) {
                binding.recycler.smoothScrollToPosition(pos);
            } else {
                binding.recycler.scrollToPosition(pos);
            }
        } else {
            binding.recycler.scrollToPosition(pos);
        }

        if (adapter != null && pos >= 0 && pos < adapter.getItemCount()) {
            adapter.notifyItemChanged(pos);
        }

        // After 2 seconds the highlight id is cleared and the row rebound to drop the highlight.
        handler.postDelayed(() -> {
            if (isFinishing() || isDestroyed() || binding == null) {
                return;
            }

            msgService.highlightedMsgId = -1;

            if (adapter != null && pos >= 0 && pos < adapter.getItemCount()) {
                adapter.notifyItemChanged(pos);
            }

        }, 2000);
    }

    /**
     * Scrolls to a loaded message and highlights it. It does nothing when the id has no valid
     * position.
     */
    public void clientSideScrollToMsg(int id, boolean smooth) {
        if (lm == null || adapter == null || binding == null) return;

        final int pos = msgService.getPositionFromMsgId(id);
        final int itemCount = adapter.getItemCount();
        if (itemCount <= 0 || pos < 0 || pos >= itemCount) return;

        int firstVisible = lm.findFirstVisibleItemPosition();
        int lastVisible = lm.findLastVisibleItemPosition();

        // Before any layout there are no visible positions, so it jumps to the target and then
        // smooth-scrolls after layout.
        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            binding.recycler.scrollToPosition(pos);
            binding.recycler.post(() -> {
                int ic = adapter.getItemCount();
                if (pos >= 0 && pos < ic) binding.recycler.smoothScrollToPosition(pos);
            });
            highlightMessage(pos, id, 0);
            return;
        }

        // Distance counts rows outside the visible range, and is 0 when the target is already
        // visible.
        int distance = 0;
        if (pos < firstVisible) distance = firstVisible - pos;
        else if (pos > lastVisible) distance = pos - lastVisible;

        int duration = 0;
        // Far targets jump to 8 rows short of the target on the near side, then smooth-scroll.
        // Visible 100..110 and target 40 give distance 60, a jump to 48, then a smooth scroll to
        // 40; the highlight starts 1000 ms later.
        if (distance > 8) {
            int coarsePos = (pos > lastVisible) ? (pos - 8) : (pos + 8);
            if (coarsePos < 0) coarsePos = 0;
            if (coarsePos >= itemCount) coarsePos = itemCount - 1;

            binding.recycler.scrollToPosition(coarsePos);

            binding.recycler.post(() -> {
                int ic = adapter.getItemCount();
                if (pos >= 0 && pos < ic) binding.recycler.smoothScrollToPosition(pos);
            });
            duration = 1000;
        } else {
            binding.recycler.smoothScrollToPosition(pos);
        }

        highlightMessage(pos, id, duration);
    }

    /**
     * Turns the highlight on after startDelayMs and off 2000 ms later, using payload updates that
     * rebind only the highlight.
     */
    private void highlightMessage(int pos, int id, int startDelayMs) {
        msgService.highlightedMsgId = id;

        handler.postDelayed(() -> {
            if (adapter == null) return;
            int ic = adapter.getItemCount();
            if (pos >= 0 && pos < ic) {
                adapter.notifyItemChanged(pos, MessagingService.PAYLOAD_HIGHLIGHT_ON);
            }
        }, startDelayMs);

        // Both runs re-check bounds because the list may change during the delays.
        handler.postDelayed(() -> {
            if (adapter == null) return;
            msgService.highlightedMsgId = -1;
            int ic = adapter.getItemCount();
            if (pos >= 0 && pos < ic) {
                adapter.notifyItemChanged(pos, MessagingService.PAYLOAD_HIGHLIGHT_OFF);
            }
        }, startDelayMs + 2000);
    }

    /**
     * Asks the server for the messages around a target that is not loaded yet, sending every
     * loaded id.
     */
    public void serverSideScrollToMsg(int id) {
        final VmReplyGoto model = new VmReplyGoto();
        model.item_type = MessagingService.selectedChatHomeItem.item_type;
        model.item_id = MessagingService.selectedChatHomeItem.item_id;
        model.reply_to_message_id = id;
        // current_message_id is the last item of loadHistory.history (the same list as allChats
        // after a full load), or 1 when empty.
        model.current_message_id = !loadHistory.history.isEmpty() ? loadHistory.history.get(loadHistory.history.size() - 1).message_id : 1;
        for (VmChatTextItem item : msgService.allChats) {
            model.exist_message_ids.add(item.message_id);
        }
        http.post("api/messaging/reply/goto", model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;

                VmSendReplyGoto vsrg = PublicHelpers.fromJson(data, VmSendReplyGoto.class);
                // The returned messages are prepended, and once the adapter has applied them the
                // view jumps to the target without smooth scrolling.
                unShiftNewMessages(vsrg.message_list, () -> {
                    clientSideScrollToMsg(model.reply_to_message_id, false);
                });
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }


    /**
     * Prepends older messages to allChats and rebuilds the rows, running the callback after the
     * diff is applied.
     */
    public void unShiftNewMessages(List<VmChatTextItem> newMessages, Runnable onLoadingCompletely) {
        // An empty chunk means no older history, so hasMore turns off and top-of-list loading
        // stops.
        if (newMessages.isEmpty()) {
            hasMore = false;
            isLoading = false;
            return;
        }

        LinearLayoutManager lmRef = (LinearLayoutManager) binding.recycler.getLayoutManager();
        if (lmRef == null) {
            isLoading = false;
            return;
        }

        // The first prepended message becomes the new boundary for the next older request.
        msgService.lastMsgId = newMessages.get(0).message_id;
        msgService.allChats.addAll(0, newMessages);

        msgService.createMessageListAsync(new ArrayList<>(msgService.allChats), ChatActivity.this, list -> {
            if (adapter == null) return;
            adapter.submitList(list, onLoadingCompletely);
        });
    }

    /**
     * Fades the scroll-to-bottom button in from 60 px lower. The visibility flag makes repeated
     * calls free.
     */
    private void showButtonSmooth() {
        if (isButtonVisible) return;
        isButtonVisible = true;

        binding.scrollToBottom.setVisibility(View.VISIBLE);
        findViewById(R.id.scroll_to_bottom_word).setVisibility(View.VISIBLE);
        binding.scrollToBottom.setAlpha(0f);
        binding.scrollToBottom.setTranslationY(60);

        binding.scrollToBottom.animate().alpha(1f).translationY(0)
                .setDuration(220).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * The button stays while unread messages are counted, and fades down and out otherwise.
     */
    private void hideButtonSmooth() {
        if (newMessagesCount > 0) return;
        if (!isButtonVisible) return;
        isButtonVisible = false;

        binding.scrollToBottom.animate()
                .alpha(0f)
                .translationY(60)
                .setDuration(180)
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> { binding.scrollToBottom.setVisibility(View.GONE); findViewById(R.id.scroll_to_bottom_word).setVisibility(View.GONE); })
                .start();
    }

    /**
     * True when the last row is fully visible. Without an adapter or layout manager it reports
     * true, so new messages scroll rather than badge.
     */
    private boolean isAtBottomNow() {
        if (binding == null || binding.recycler.getAdapter() == null) return true;
        LinearLayoutManager lmRef = (LinearLayoutManager) binding.recycler.getLayoutManager();
        if (lmRef == null) return true;
        return lmRef.findLastCompletelyVisibleItemPosition() >= binding.recycler.getAdapter().getItemCount() - 1;
    }

    /**
     * Logs list and input panel geometry plus the last row's bounds under the chatinsets tag; it
     * changes nothing.
     */
    private void dumpChatGeometry(String reason) {
        if (binding == null) return;
        StringBuilder sb = new StringBuilder(reason)
                .append(" rootPb=").append(binding.getRoot().getPaddingBottom())
                .append(" recTop=").append(binding.recycler.getTop())
                .append(" recBot=").append(binding.recycler.getBottom())
                .append(" recH=").append(binding.recycler.getHeight())
                .append(" panelTop=").append(binding.inputPanel.getTop())
                .append(" panelBottom=").append(binding.inputPanel.getBottom());

        if (adapter != null) {
            LinearLayoutManager lmRef = (LinearLayoutManager) binding.recycler.getLayoutManager();
            int count = adapter.getItemCount();
            sb.append(" count=").append(count);
            if (lmRef != null) {
                sb.append(" firstVis=").append(lmRef.findFirstCompletelyVisibleItemPosition())
                        .append(" lastVis=").append(lmRef.findLastCompletelyVisibleItemPosition());
            }
            if (count > 0) {
                RecyclerView.ViewHolder vh = binding.recycler.findViewHolderForAdapterPosition(count - 1);
                if (vh != null) {
                    Rect vis = new Rect();
                    vh.itemView.getLocalVisibleRect(vis);
                    sb.append(" lastFrom=").append(vh.itemView.getTop())
                            .append(" lastTo=").append(vh.itemView.getBottom())
                            .append(" visTop=").append(vis.top)
                            .append(" visBottom=").append(vis.bottom)
                            .append(" transY=").append(vh.itemView.getTranslationY())
                            .append(" itemH=").append(vh.itemView.getHeight());
                } else {
                    sb.append(" lastItem=null");
                }
            }
        }
        Log.d("chatinsets", sb.toString());
    }

    /**
     * The badge shows the count, capped as "99+" above 99, and brings the scroll button up with
     * it.
     */
    private void updateNewMessagesBadge() {
        if (binding == null) return;

        if (newMessagesCount > 0) {
            binding.newMessagesBadge.setVisibility(View.VISIBLE);
            binding.newMessagesBadge.setText(newMessagesCount > 99 ? "99+" : String.valueOf(newMessagesCount));
            showButtonSmooth();
        } else {
            binding.newMessagesBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Starts search navigation after opening a chat from a global message search.
     */
    private void checkForSearchModeAfterSelectItem() {
        if (!MessagingService.isSearchAllChatMode || MessagingService.selectedChatHomeItem == null)
            return;

        // The selected home item's last_message_id is both the first hit and the search boundary
        // sent to the server.
        final int firstMsgId = MessagingService.selectedChatHomeItem.last_message_id;

        VmMessageNavigate model = new VmMessageNavigate();
        model.src_phrase = MessagingService.searchInMessagesTxt;
        model.before_msg_id = firstMsgId;
        model.item_id = MessagingService.selectedChatHomeItem.item_id;
        model.is_group = MessagingService.selectedChatHomeItem.item_type != MessageTypes.PrivateChat;
        model.chat_key = MessagingService.selectedChatHomeItem.chat_key;

        http.post("api/messaging/search/navigate", model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(ChatActivity.this.activity)) return;

                VmMsgSearchNavigate vmDt = PublicHelpers.fromJson(data, VmMsgSearchNavigate.class);
                if (!vmDt.succeed) {
                    ToastService.error(vmDt.message, getApplicationContext());
                    return;
                }

                // On success it scrolls to the first hit, appends the following ids from the
                // response and shows the navigator at position 1.
                scrollToMessage(firstMsgId);
                searchNavigatorMsgIds.add((long) firstMsgId);
                searchNavigatorMsgIds.addAll(vmDt.other_data.next_msg_ids);
                AnimationService.showViewWithAnimation(binding.searchNavigateParent);
                binding.navTxt.setText("1 از " + searchNavigatorMsgIds.size());
                handelSearchNavArrow();
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    /**
     * Uses a local scroll when the message is loaded (position 0 or more), otherwise asks the
     * server for it.
     */
    public void scrollToMessage(int msgId) {
        int pos = msgService.getPositionFromMsgId(msgId);
        if (pos >= 0) {
            clientSideScrollToMsg(msgId, true);
        } else {
            serverSideScrollToMsg(msgId);
        }
    }


    /**
     * Shows the current hit and rebinds both arrows.
     */
    public void handelSearchNavArrow() {
        render();

        binding.navArrowTop.setOnClickListener(v -> goOlder());
        binding.navArrowBottom.setOnClickListener(v -> goNewer());
    }

    /**
     * The top arrow moves to the next index, up to the last id.
     */
    private void goOlder() {
        if (searchNavigatorMsgIds.isEmpty()) return;

        if (navIndex < searchNavigatorMsgIds.size() - 1) {
            navIndex++;
            render();
        }
    }

    /**
     * The bottom arrow moves back toward index 0.
     */
    private void goNewer() {
        if (searchNavigatorMsgIds.isEmpty()) return;

        if (navIndex > 0) {
            navIndex--;
            render();
        }
    }

    /**
     * Scrolls to the current hit, updates the position label and enables each arrow only when a
     * step that way exists.
     */
    private void render() {
        if (searchNavigatorMsgIds.isEmpty()) {
            setEnabled(binding.navArrowTop, false);
            setEnabled(binding.navArrowBottom, false);
            return;
        }

        long id = searchNavigatorMsgIds.get(navIndex);
        binding.navTxt.setText((navIndex + 1) + "از " + searchNavigatorMsgIds.size());
        scrollToMessage((int) id);

        // At index 0 of 3 the top arrow is enabled and the bottom one disabled.
        setEnabled(binding.navArrowTop, navIndex < searchNavigatorMsgIds.size() - 1);
        setEnabled(binding.navArrowBottom, navIndex > 0);
    }

    /**
     * Disabled arrows are also dimmed to 30% alpha.
     */
    private void setEnabled(View v, boolean enabled) {
        v.setEnabled(enabled);
        v.setAlpha(enabled ? 1f : 0.3f);
    }


    /**
     * The SEND tag is set first so the TextWatcher does not replay the swap; the icon changes 100
     * ms into the scale animation and attach flips out.
     */
    private void btnActionSendShow() {
        binding.btnAction.setTag(SEND);
        AnimationService.scaleOutViewsSequentially(btnActionDelay, binding.btnAction);
        binding.btnAction.postDelayed(() -> {
            binding.btnAction.setImageResource(R.drawable.icon_send);
            AnimationService.scaleInViewsSequentially(btnActionDelay, binding.btnAction);
        }, 100);
        binding.btnAttach.post(() -> AnimationService.flipOutToRight(binding.btnAttach, 150L));
    }



    /**
     * One static popup listener routes message actions by menu id. Save and share use the item's
     * absolutePath.
     */
    public void menuListener() {
        MessagingService.popupMenuListener = (menuId, item) -> {

            if (menuId == R.id.btnReply) {
                handledReplyEditBox(item, getString(R.string.reply_to) + item.full_name, true);
            } else if (menuId == R.id.btnEdit) {
                handledReplyEditBox(item, getString(R.string.edit_message), false);
            } else if (menuId == R.id.btnDelete) {
                deleteThisMessage(item);
            } else if (menuId == R.id.btnForward) {
                forwardThisMessage(item);
            } else if (menuId == R.id.btnSelect) {
                selectThisMessage(item);
            } else if (menuId == R.id.btnPin) {
                pinThisMessage(item);
            } else if (menuId == R.id.btnSeen) {
                seenThisMessage(item);
            } else if (menuId == R.id.btnSaveToGalery) {
                FileManagerService.saveFileToGallery(this.activity, item.absolutePath, null);
            } else if (menuId == R.id.btnShare) {
                FileManagerService.shareFile(this.activity, item.absolutePath);
            }
        };
    }

    /**
     * Opens the reply/edit box for a message. Image and video messages show a preview.
     */
    private void handledReplyEditBox(VmChatTextItem item, String boxTitle, boolean isReply) {
        if (binding.layoutReply.getVisibility() != View.VISIBLE) {
            AnimationService.showViewWithAnimation(binding.layoutReply, 200L);
        }

        if (item.file_type == ChatFileTypes.Image || item.file_type == ChatFileTypes.Video) {
            binding.imgReply.setVisibility(View.VISIBLE);
            Utils.loadPic(item.file_url, binding.imgReply, null);
        } else {
            binding.imgReply.setVisibility(View.GONE);
        }

        // Adds replyEditBoxMargin to the list padding so the last rows stay above the box;
        // closeReplyEditBox subtracts it.
        int newPaddingBottom = binding.recycler.getPaddingBottom() + replyEditBoxMargin;
        binding.recycler.setPadding(0, 0, 0, newPaddingBottom);

        binding.titleReply.setText(boxTitle);

        String chatBoxText = item.getText();

        // A message without text is labelled by its file type.
        if (TextUtils.isEmpty(chatBoxText)) {
            switch (item.file_type) {
                case Image:
                    chatBoxText = getResources().getString(R.string.image);
                    break;
                case Audio:
                    chatBoxText = getResources().getString(R.string.audio);
                    break;
                case Video:
                    chatBoxText = getResources().getString(R.string.video);
                    break;
                case DownloadableFile:
                    chatBoxText = getResources().getString(R.string.file);
                    break;
            }
        }

        binding.textReply.setText(chatBoxText);

        // Reply sets only replayMsgId. Edit sets editMsgId and loads the text into the input with
        // the cursor at the end.
        if (isReply) {
            replayMsgId = item.message_id;
            return;
        }

        editMsgId = item.message_id;
        binding.edtMessage.setText(item.text);
        binding.edtMessage.setSelection(item.text.length());
    }

    /**
     * Deletion needs the allow_delete_message setting from the home data.
     */
    private void deleteThisMessage(VmChatTextItem selectedItem) {
        if (MessagingService.homeItemData == null || MessagingService.homeItemData.settings == null || !MessagingService.homeItemData.settings.allow_delete_message) {
            ToastService.error(getString(R.string.not_allowed_delete_message), getApplicationContext());
            return;
        }

        closeReplyEditBox();
        // In selection mode, the prompt includes the selected count and confirming deletes all
        // selected messages.
        if (msgService.isChatActivitySelectedModel) {
            String text = "آیا از حذف " + binding.txtChatSelected.getText() + " پیام مطمئن هستید؟";
            msgService.showPopupAlert(this, text, false, (result, data) -> {
                sendDeleteMultipleRequest();
            });
        } else {
            // Single deletes are blocked in expired groups and channels.
            if (MessagingService.selectedChatHomeItem.item_type != MessageTypes.PrivateChat && MessagingService.selectedChatHomeItem.is_expired) {
                ToastService.error(getString(R.string.not_delete_msg_in_group), getApplicationContext());
                return;
            }
            // Private chats get a choice in the alert, and its result decides delete-for-everyone;
            // groups and channels always delete for all.
            msgService.showPopupAlert(this, getString(R.string.is_delete_message), MessagingService.selectedChatHomeItem.item_type == MessageTypes.PrivateChat, (result, data) -> {
                boolean otherData = MessagingService.selectedChatHomeItem.item_type == MessageTypes.PrivateChat ? result.booleanValue() : true;
                sendDeleteRequest(selectedItem, otherData);
            });
        }
    }

    /**
     * Opens the chat picker fragment for forwarding this message. It is skipped if the screen or
     * fragment manager is gone or state is saved.
     */
    public void forwardThisMessage(VmChatTextItem item) {
        if (item == null || isFinishing() || isDestroyed()) return;

        FragmentManager fm = getSupportFragmentManager();
        if (fm.isDestroyed() || fm.isStateSaved()) return;

        ChatItemFragment fragment = new ChatItemFragment(MessagingTabTypes.All, item.message_id);

        fm.beginTransaction()
                .setCustomAnimations(
                        R.anim.circle_expand,
                        R.anim.fade_out_list,
                        R.anim.fade_in_list,
                        R.anim.circle_collapse
                )
                .replace(R.id.fragment_container, fragment)
                .addToBackStack("search")
                .commit();
    }

    /**
     * Toggles a message's selection. Expired chats ignore it.
     */
    public void selectThisMessage(VmChatTextItem selectedSms) {
        if (MessagingService.selectedChatHomeItem.is_expired) return;

        binding.txtChatSelected.setText("");

        // Entering selection mode rebinds every row and swaps to the selection toolbar; status bar
        // icons are dark unless night mode is on.
        if (!msgService.isChatActivitySelectedModel) {
            msgService.isChatActivitySelectedModel = true;
            adapter.notifyDataSetChanged();

            binding.back.setImageResource(R.drawable.icon_close_smoke);
            binding.toolbarChat.setVisibility(View.GONE);
            binding.toolbarSelect.setVisibility(View.VISIBLE);
            binding.toolbar.setBackgroundColor(Color.parseColor(getString(R.color.main_background)));
            PublicService.changeStatusBarColor(this, Color.parseColor(getString(R.color.main_background)));
            int currentMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean isLight = currentMode != Configuration.UI_MODE_NIGHT_YES;
            PublicService.setStatusBarDarkIcons(this, isLight);
        }

        // Flips the tapped message and counts every selected message in allChats for the toolbar.
        int i = 0, selectCount = 0;
        for (VmChatTextItem item : msgService.allChats) {
            if (selectedSms.message_id == item.message_id) {
                item.isSelected = !item.isSelected;
            }

            if (msgService.allChats.get(i).isSelected) {
                selectCount++;
            }
            i++;
        }
        binding.txtChatSelected.setText("" + selectCount);

        int pos = msgService.getPositionFromMsgId(selectedSms.message_id);
        if (adapter != null) {
            // Only the tapped row is rebound, with a highlight payload matching its new state.
            adapter.notifyItemChanged(pos, selectedSms.isSelected ? MessagingService.PAYLOAD_HIGHLIGHT_ON : MessagingService.PAYLOAD_HIGHLIGHT_OFF);
        }

        selectedMsgIds = new ArrayList<>();
        for (VmChatTextItem msg : msgService.allChats) {
            if (msg.isSelected) {
                selectedMsgIds.add(msg.message_id);
            }
        }

        // Deselecting the last message leaves selection mode.
        if (selectedMsgIds.isEmpty()) {
            setDefaultItemAndWindowAfterSelect();
        }
    }


    /**
     * Pinning applies to groups and channels only. The bar is not changed here;
     * messagePinnedListener shows it.
     */
    public void pinThisMessage(VmChatTextItem msg) {
        if (MessagingService.selectedChatHomeItem.item_type == MessageTypes.PrivateChat) {
            return;
        }
        AlertDialogService.alertYesNo(context, getString(R.string.pin_message), getString(R.string.des_pin_message), new IAlertYesNo() {
            @Override
            public void onAccept(Boolean result, Object data) {
                VmAddRemovePin model = new VmAddRemovePin();
                model.message_id = msg.message_id;
                model.group_id = loadHistory.window_info.group_id;
                http.post("api/messaging/group/pin/message", model, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        if (!PublicService.isActivityValid(activity)) return;
                        VmCrudResult serverData = PublicHelpers.fromJson(data, VmCrudResult.class);
                        if (!serverData.succeed) {
                            ToastService.error(serverData.message, getApplicationContext());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
            }

            @Override
            public void onCancel(Boolean result, Object data) {

            }
        });
    }

    /**
     * Shows who has seen the message in a bottom sheet, using the window's group id.
     */
    public void seenThisMessage(VmChatTextItem msg) {
        BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_message_seen);
        bottomSheetService.callbackResult = new IBSMsgSeen(bottomSheetService, msg.message_id, loadHistory.window_info.group_id, http, (resultCode, result) -> {
        });
        bottomSheetService.show(getSupportFragmentManager(), bottomSheetService.getTag());
    }

    /**
     * Resets the composer after a file or voice send, or a cancel: clears text and picked files,
     * hides the picker and unlocks the inputs.
     */
    public void operationAfterSendMessage() {
        binding.edtMessage.setText("");
        AnimationService.hideViewWithAnimation(binding.filePickerInf);
        AnimationService.hideViewWithAnimation(binding.filePickerLayout, 200);
        binding.spaceBarFilePicker.setVisibility(View.GONE);
        filePickerSelectedFiles = new ArrayList<>();
        isSendingFiles = false;
        binding.progressBar.setProgress(0);
        binding.txtProgress.setText("");
        binding.txtFileTitle.setText("");
        binding.btnAction.setVisibility(View.VISIBLE);
        binding.waitSend.setVisibility(View.GONE);
        binding.btnEmoji.setEnabled(true);
        binding.edtMessage.setEnabled(true);
        binding.btnAttach.setEnabled(true);
        isSendRecordVoid = false;
    }

    /**
     * Asks to unpin; only groups and channels have pins. The bar is hidden by
     * messageUnpinnedListener, not here.
     */
    public void closePinnedMessage() {
        if (MessagingService.selectedChatHomeItem.item_type == MessageTypes.PrivateChat) {
            return;
        }
        AlertDialogService.alertYesNo(context, getString(R.string.remove_pin_message), getString(R.string.des_remove_pin_message), new IAlertYesNo() {
            @Override
            public void onAccept(Boolean result, Object data) {
                VmAddRemovePin model = new VmAddRemovePin();
                model.group_id = loadHistory.window_info.group_id;
                http.post("api/messaging/group/unpin/message", model, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        if (!PublicService.isActivityValid(activity)) return;
                        VmCrudResult serverData = PublicHelpers.fromJson(data, VmCrudResult.class);
                        if (!serverData.succeed) {
                            ToastService.error(serverData.message, getApplicationContext());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
            }

            @Override
            public void onCancel(Boolean result, Object data) {

            }
        });
    }

    /**
     * Shows the pin bar for a non-null pin. The file icon appears when file_type is set, and is
     * not hidden otherwise.
     */
    private void addPinnedMessage(VmPinnedMessage pinnedMessage) {
        if (pinnedMessage == null) {
            return;
        }
        runOnUiThread(() -> {
            AnimationService.showViewWithAnimation(binding.pinLayout);
            binding.pinMsg.setText(msgService.getPinText(pinnedMessage, getApplicationContext()));
            if (pinnedMessage.file_type != null) {
                binding.pinFileIcon.setVisibility(View.VISIBLE);
                binding.pinFileIcon.setImageResource(msgService.getPinFileIcon(pinnedMessage));
            }
        });
    }

    /**
     * Asks the server to delete one message. The list is not changed here;
     * someMessageDeleteListener removes the row.
     */
    private void sendDeleteRequest(VmChatTextItem deletedMessage, boolean shouldRemoveForAll) {
        if (deletedMessage == null) return;

        VmSendDeleteMessage model = new VmSendDeleteMessage();
        model.item_id = deletedMessage.message_id;
        model.other_data = shouldRemoveForAll;

        http.post("api/messaging/delete/message", model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;
                VmCrudResult serverData = PublicHelpers.fromJson(data, VmCrudResult.class);
                if (!serverData.succeed) {
                    ToastService.error(serverData.message, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    /**
     * Deletes all selected messages in one request, leaving selection mode on success.
     */
    private void sendDeleteMultipleRequest() {
        if (MessagingService.selectedChatHomeItem == null) return;

        VmSendMultipleDeleteMessage model = new VmSendMultipleDeleteMessage();
        model.item_id = MessagingService.selectedChatHomeItem.item_id;
        model.item_type = MessagingService.selectedChatHomeItem.item_type;
        model.message_ids = selectedMsgIds;

        http.post("api/messaging/delete/multiple", model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;
                VmCrudResult serverData = PublicHelpers.fromJson(data, VmCrudResult.class);
                if (!serverData.succeed) {
                    ToastService.error(serverData.message, getApplicationContext());
                    return;
                }
                setDefaultItemAndWindowAfterSelect();
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    /**
     * Leaves selection mode, clearing isSelected on rows in selectedMsgIds; type-3 rows are
     * skipped before the cast.
     */
    public void setDefaultItemAndWindowAfterSelect() {
        for (int i = 0; i < msgService.allChatItem.size(); i++) {
            if (msgService.allChatItem.get(i).getType() == 3) continue;
            VmChatTextItem t = (VmChatTextItem) msgService.allChatItem.get(i);
            if (selectedMsgIds.contains(t.message_id)) {
                t.isSelected = false;
            }
        }

        selectedMsgIds = new ArrayList<>();
        msgService.isChatActivitySelectedModel = false;
        adapter.notifyDataSetChanged();

        // Restores the toolbar to the theme's primary color with light status bar icons.
        int colorPrimary = PrileroThemeUtils.primaryColor;
        binding.toolbarChat.setVisibility(View.VISIBLE);
        binding.toolbarSelect.setVisibility(View.GONE);
        binding.back.setImageResource(R.drawable.icon_back_standard);
        binding.toolbar.setBackgroundColor(colorPrimary);
        PublicService.changeStatusBarColor(this, colorPrimary);
        PublicService.setStatusBarDarkIcons(this, false);
    }

    /**
     * Adds the file picker and its compression callbacks.
     */
    public void addFilePicker() {
        AtomicInteger completedFiles = new AtomicInteger();
        AtomicInteger allSelectedFiles = new AtomicInteger();

        // completedFiles starts at 1 so the label reads "1 of N" for the file being compressed,
        // and each finished file adds one: three files show 1, 2, then 3.
        completedFiles.set(1);
        allSelectedFiles.set(0);

        filePicker = new MsgFilePickerCustom(context);
        binding.filePickerLayout.setVisibility(View.GONE);
        binding.spaceBarFilePicker.setVisibility(View.GONE);

        // The private chat size limit in KB from the home settings is passed to the picker when
        // available.
        if (MessagingService.homeItemData != null && MessagingService.homeItemData.settings != null)
            filePicker.limitSizeInKb = (int) MessagingService.homeItemData.settings.pv_max_file_size_kb;

        binding.filePickerLayout.addView(filePicker);

        // Selection finishes: each file is copied into the app save folder, the total size shown
        // in MB, and the send button shown.
        filePicker.selectedFilePickerListener = (result, selectedFiles) -> {
            MessagingService.isExistChatActivity = false;
            isWaitCompressingFiles = false;
            AnimationService.hideViewWithAnimation(binding.txtProgress);

            List<File> files = (ArrayList<File>) selectedFiles;
            filePickerSelectedFiles = new ArrayList<>();
            TextView dummyTextView = new TextView(getApplicationContext());
            long totalLength = 0;

            for (File item : files) {
                VmSelectedFilePicker vmTmp = new VmSelectedFilePicker(item, binding.progressBar, dummyTextView, null, null);
                filePickerSelectedFiles.add(vmTmp);

                String fileName = FileManagerService.getFileName(item.getPath());
                File file = FileManagerService.getSaveFolder(fileName, context);

                File destinationFile = new File(file, fileName);
                // The copy goes to the save folder under the file's own name.
                FileManagerService.copyFileToPath(item, destinationFile.getAbsolutePath());

                totalLength += item.length();
            }
            long finalTotalLength = totalLength;

            binding.txtProgress.post(() -> {
                binding.txtFileTitle.setText(getString(R.string.ready_to_send) + " " + filePickerSelectedFiles.size() + " " + getString(R.string.file) + " (" + FileManagerService.convertByteToMb(finalTotalLength) + " MB)");
                binding.txtFileTitle.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
            });

            btnActionSendShow();
        };

        // Compression starts: counters reset, progress and info shown, and the picker closed.
        filePicker.startCompressFileListener = (result, fileCount) -> {
            if (fileCount == null) return;
            isWaitCompressingFiles = true;
            completedFiles.set(1);
            allSelectedFiles.set(0);
            binding.progressBar.setVisibility(View.VISIBLE);
            AnimationService.showViewWithAnimation(binding.filePickerInf);
            allSelectedFiles.set((int) fileCount);
            if (allSelectedFiles.get() > 0) {
                AnimationService.showViewWithAnimation(binding.txtProgress);
            }

            binding.txtFileTitle.setText(getResources().getString(R.string.start_compressing));
            AnimationService.hideViewWithAnimation(binding.filePickerLayout, 200);
            binding.spaceBarFilePicker.setVisibility(View.GONE);
        };

        // Progress arrives as a float percentage and is shown with the "done of total" fraction.
        filePicker.progressCompressFileListener = (result, progressData) -> {
            if (progressData == null) return;
            Float currentProgress = (Float) progressData;
            binding.txtProgress.post(() -> {
                binding.progressBar.setProgress(currentProgress.intValue());
                String fractionText = completedFiles.get() + " از " + allSelectedFiles.get();
                binding.txtProgress.setText(fractionText + " - " + PublicService.toPercentText(currentProgress));
            });
        };

        // Each finished file moves the fraction on by one.
        filePicker.progressOnSuccessListener = (result, pos) -> {
            if (pos == null) return;
            completedFiles.set(completedFiles.get() + 1);
        };
    }


    /**
     * Tag values stored on btnAction for the send and mic modes.
     */
    private static final String SEND   = "send";
    private static final String MIC    = "mic";

    private View recordPanel, recordLayout;
    private ImageButton btnMic, imgRec;
    ObjectAnimator blinkAnimator;

    /**
     * Rest offset of the mic button in pixels, also the farthest it may drift right during a drag.
     */
    private final int translateMicValue = 15;
    /**
     * Records voice notes; stop(keep) returns the file, or null.
     */
    private final VoiceRecorderService voiceRecorder = new VoiceRecorderService();

    private float downX, downY;
    private boolean isRecording = false, canceled = false;
    /**
     * The lock button's resting translation, captured once after its first slide-up and reused as
     * the bounce base.
     */
    float btnLockY = 0f;
    File recordFile;
    /**
     * Non-null while the preview progress loop runs; progressClear removes and nulls it.
     */
    private Runnable progressRunnable;

    /**
     * Returns true if the microphone is allowed; otherwise it requests permission and returns
     * false.
     */
    private boolean ensureAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) return true;
        ActivityCompat.requestPermissions(this, new String[]{ android.Manifest.permission.RECORD_AUDIO }, REQ_AUDIO);
        return false;
    }

    /**
     * Starts the recorder once. On failure, isRecording is reset and the record UI closed.
     */
    private void startRecording() {
        if (isRecording) return;
        try {
            voiceRecorder.start(context);
            isRecording = true;
            isUpMoved = false;

            // Updates the timer every 60 ms while recording; the loop ends when isRecording turns
            // false.
            handler.post(new Runnable() {
                @Override public void run() {
                    if (!isRecording) return;
                    long elapsed = voiceRecorder.getDurationMs();
                    timer.setText(formatTime(elapsed));
                    handler.postDelayed(this, 60);
                }
            });
        } catch (Exception e) {
            isRecording = false;
            endRecordUI();
        }
    }

    /**
     * Stops the recorder, keeping or discarding the file.
     */
    private void stopRecording(boolean keep) {
        // Clears every pending task on the shared handler, not only the timer: the echo watchdog,
        // send timeouts and preview loop go too.
        handler.removeCallbacksAndMessages(null);
        isRecording = false;

        recordFile = voiceRecorder.stop(keep);
        if (recordFile == null) return;

        // Unless cancelled, the file is loaded into the preview player.
        if (!canceled) {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(recordFile.getAbsolutePath()));
            player.setMediaItem(mediaItem);
            player.prepare();
        }

        // An unlocked recording kept is sent at once; otherwise the blink animation stops and the
        // indicator returns to full alpha.
        if (!isUpMoved && keep && recordFile != null) {
            sendRecVoiceMessage();
        } else {
            handler.post(() -> {
                if (isFinishing() || isDestroyed() || binding == null) return;
                if (blinkAnimator != null) { blinkAnimator.cancel(); blinkAnimator = null; }
                binding.imgBlink.setAlpha(1f);
            });
        }
    }

    /**
     * Shows the recording UI: mic, lock, timer, hint and the blinking red dot.
     */
    private void startRecordUI() {
        binding.btnMic.setVisibility(View.VISIBLE);
        binding.btnLock.setVisibility(View.VISIBLE);
        binding.btnLock.setImageResource(R.drawable.icon_lock_primary);
        binding.cancelRecord.setVisibility(View.GONE);

        binding.imgBlink.setTag(TAG_BLINK);
        binding.imgBlink.setImageResource(R.drawable.icon_circle_red);
        ImageViewCompat.setImageTintList(binding.imgBlink, ColorStateList.valueOf(Color.parseColor("#d10f0f")));
        findViewById(R.id.img_blink_word).setVisibility(View.GONE);
        binding.playLayout.setVisibility(View.GONE);

        ImageViewCompat.setImageTintList(binding.btnMic, ColorStateList.valueOf(Color.WHITE));
        ViewCreatorHelpers.drawableBackground(binding.btnMic, R.drawable.back_blue_rounded);
        timer.setVisibility(View.VISIBLE);
        hint.setVisibility(View.VISIBLE);
        binding.imgBlink.setVisibility(View.VISIBLE);

        binding.trash.setVisibility(View.GONE);
        binding.trash.cancelAnimation();

        // The lock button slides up from 90 dp below over 500 ms; after 600 ms it bounces 10 px
        // around its captured position.
        float enterOffsetPx = 90f * getResources().getDisplayMetrics().density;
        AnimationService.slideUp(binding.btnLock, enterOffsetPx, 500L);

        handler.postDelayed(() -> {
            if (isFinishing() || isDestroyed() || binding == null) return;
            if (btnLockY == 0f) btnLockY = binding.btnLock.getTranslationY();
            AnimationService.translationY(binding.btnLock, 10, btnLockY);
        }, 600);

        recordPanel.setVisibility(View.VISIBLE);
        recordLayout.setVisibility(View.VISIBLE);

        recordPanel.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(150)
                .start();

        AnimationService.slide(hint, context, 18f);
        hint.setText(R.string.slide_to_cancel);
        hint.setAlpha(1f);

        blinkAnimator = AnimationService.blink(imgRec);
    }

    /**
     * Hides the recording UI and resets the preview player and seek bar.
     */
    private void endRecordUI() {
        binding.btnMic.setVisibility(View.GONE);
        binding.btnLock.setVisibility(View.GONE);
        timer.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        binding.imgBlink.setVisibility(View.GONE);
        findViewById(R.id.img_blink_word).setVisibility(View.GONE);
        binding.cancelRecord.setVisibility(View.GONE);

        // A cancelled recording plays the trash animation first, so the panel slides away after
        // 1000 ms instead of at once.
        int trashDelay = 0;
        if (canceled) {
            binding.trash.setVisibility(View.VISIBLE);
            binding.trash.playAnimation();
            trashDelay = 1000;
        }

        binding.playLayout.setVisibility(View.GONE);
        binding.cancelRecord.setVisibility(View.GONE);

        // Playback is paused and rewound to 0, with the button back to play.
        player.pause();
        binding.seekBar.setProgress(0);
        player.seekTo(0L);
        binding.timer.setText("00:00");
        binding.btnPlay.setImageResource(R.drawable.icon_play_arrow);
        ((TextView) findViewById(R.id.btnPlay_word)).setText(R.string.word_play);

        progressClear();

        handler.postDelayed(() -> {
            if (isFinishing() || isDestroyed()) return;
            recordPanel.animate()
                    .alpha(0f)
                    .translationY(dp(20))
                    .setDuration(150)
                    .withEndAction(() -> {
                        recordLayout.setVisibility(View.GONE);
                        recordPanel.setVisibility(View.GONE);
                        recordPanel.setTranslationY(dp(20));
                    })
                    .start();
        }, trashDelay);
    }

    /**
     * Formats milliseconds as minutes, two-digit seconds and tenths: 83,456 ms gives 83 s, 1 min
     * 23 s and tenths 4, so "1:23,4".
     */
    private String formatTime(long durationMillis) {

        long totalSeconds  = durationMillis / 1000;
        long minutes       = totalSeconds / 60;
        long seconds       = totalSeconds % 60;
        long tenths        = (durationMillis / 100) % 10;

        return String.format(Locale.US, "%d:%02d,%d", minutes, seconds, tenths);
    }

    /**
     * Converts dp to whole pixels by the screen density, truncating.
     */
    private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density); }

    /**
     * Stops recording, keeping the file unless cancelled.
     */
    private void cancelRecording() {
        if (!isRecording) return;

        stopRecording(!canceled);

        // A locked recording keeps its UI so the preview can continue.
        if (!isUpMoved) endRecordUI();

        binding.btnMic.setTranslationX(translateMicValue);
    }

    /**
     * Locks the recording once: hint hidden, the lock becomes stop, the mic becomes send, and the
     * cancel button appears.
     */
    private void onMoveUp() {
        if (isUpMoved) return;

        isUpMoved = true;
        hint.setVisibility(View.GONE);
        binding.btnMic.setTranslationX(translateMicValue);
        binding.btnLock.setImageResource(R.drawable.icon_stop_rec);
        binding.btnMic.setImageResource(R.drawable.icon_send);
        binding.cancelRecord.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the preview seek bar and time every 500 ms until progressClear or the activity ends.
     */
    public void progressUpdater() {
        progressRunnable = new Runnable() {
            @Override public void run() {
                if (!PublicService.isActivityValid(activity) || player == null) {
                    return;
                }

                // Ready: percent = position * 100 / duration, so 12,000 of 48,000 ms gives 25.
                final int state = player.getPlaybackState();
                if (state == Player.STATE_READY) {
                    long pos = player.getCurrentPosition();
                    long dur = player.getDuration();

                    if (dur > 0) {
                        int percent = (int) ((pos * 100) / dur);

                        binding.seekBar.setProgress(percent);
                        binding.tvDur.setText(formatTime(pos));
                        if (binding.tvDur.getText().toString().isEmpty()) binding.tvDur.setText(formatTime(dur));
                    }
                } else if (state == Player.STATE_ENDED) {
                    binding.seekBar.setProgress(0);
                    binding.tvDur.setText("00:00");
                    binding.btnPlay.setImageResource(R.drawable.icon_play_arrow);
                    ((TextView) findViewById(R.id.btnPlay_word)).setText(R.string.word_play);
                    player.seekTo(0);
                    player.pause();
                }
                handler.postDelayed(this, 500);
            }
        };

        handler.post(progressRunnable);
    }

    /**
     * Stops the preview loop and marks it stopped.
     */
    private void progressClear() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }


    /**
     * Sends recordFile as a single-file upload.
     */
    private void sendRecVoiceMessage() {
        filePickerSelectedFiles = new ArrayList<>();

        TextView dummyTextView = new TextView(getApplicationContext());
        VmSelectedFilePicker vmTmp = new VmSelectedFilePicker(recordFile, binding.progressBar, dummyTextView, null, null);

        filePickerSelectedFiles.add(vmTmp);

        binding.filePickerInf.setVisibility(View.VISIBLE);
        binding.filePickerInf.setAlpha(1f);
        binding.txtFileTitle.setText(R.string.send_voice_record);

        // The flag makes the send button skip the files title, and since the list is not empty,
        // sendMessage takes the upload path.
        isSendRecordVoid = true;
        sendMessage(filePickerSelectedFiles);

    }
}
