/*
 * Supports the chat feature in two layers: static state shared by every screen (the hub
 * connection, one listener slot per hub event, the open chat, the ids of online users) and
 * per-instance helpers that build adapter rows and style or wire up message views.
 * preparingSignalrConnection creates the connection once, and allOnMessengers registers one
 * handler per hub method; each handler passes its decoded payload to whichever listener a screen
 * has stored in the matching static field, and the release methods clear those fields again.
 * createMessageList, or its background wrapper, turns loaded messages into rows with date headers
 * and sender grouping. It also builds a media gallery list and an audio playlist, and stores the
 * results in instance fields that getPositionFromMsgId, startMediaViewer and updateMediaItems read
 * later. The other methods format times and sizes, size and load images, and show the message
 * action popup and the confirm popup.
 */
package com.prilero.app.lib.services.messaging;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.common.messaging.ChatActivity;
import com.prilero.app.activities.common.messaging.MediaViewerActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.customView.messaging.TvTimeCustom;
import com.prilero.app.lib.dto.common.downloadService.VmDownloadRequest;
import com.prilero.app.lib.dto.messaging.VmAddRemovePin;
import com.prilero.app.lib.dto.messaging.VmChatItemUpdate;
import com.prilero.app.lib.dto.messaging.VmChatMemberChange;
import com.prilero.app.lib.dto.messaging.VmDeleteChatItem;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.dto.messaging.VmHomeResponse;
import com.prilero.app.lib.dto.messaging.VmMediaItem;
import com.prilero.app.lib.dto.messaging.VmMessageDeleted;
import com.prilero.app.lib.dto.messaging.VmNewMessage;
import com.prilero.app.lib.dto.messaging.VmSomeMassageDelete;
import com.prilero.app.lib.dto.messaging.VmUpdateMessage;
import com.prilero.app.lib.dto.messaging.VmUpdateSeen;
import com.prilero.app.lib.dto.messaging.VmUserStateChange;
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatWindowInfo;
import com.prilero.app.lib.dto.messaging.loadHistory.VmDateHeaderItem;
import com.prilero.app.lib.dto.messaging.loadHistory.VmLoadHistory;
import com.prilero.app.lib.dto.messaging.loadHistory.VmPinnedMessage;
import com.prilero.app.lib.enums.ChatFileTypes;
import com.prilero.app.lib.enums.HubConnectionTypes;
import com.prilero.app.lib.enums.MessageTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.messaging.ICallbackPopupMenuResult;
import com.prilero.app.lib.interfaces.messaging.IChatItem;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.SignalrService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.JalaliCalendarUtils;
import com.prilero.app.lib.utilities.Utils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.jsoup.Jsoup;
import org.jsoup.parser.Parser;
import org.jsoup.safety.Safelist;

import saman.zamani.persiandate.PersianDate;

public class MessagingService {
    /**
     * Bundle keys that openChatActivity writes. THUMB is also the path segment that
     * createMessageList appends to image URLs and that getFileUrl strips off again.
     */
    public static String ITEM_TYPE = "itemType";
    public static String ITEM_ID = "itemId";
    public static String AVATAR = "avatar";
    public static String TITLE = "title";
    public static String SUB_TITLE = "subTitle";
    public static String THUMB = "thumb";
    public static String SEARCH_MSG = "searchMessage";
    public static String IS_FORWARD = "isForward";
    /**
     * The one shared hub connection. It is null until preparingSignalrConnection runs and null
     * again after disposeSignalR.
     */
    public static SignalrService signalr;
    /**
     * Screen size in pixels, written by setDisplaySize. computeBoxSize returns a 0x0 size while
     * either side is still 0.
     */
    public static Point displaySize = new Point();
    /**
     * Listener slots that screens fill and that the handlers in allOnMessengers read when an event
     * arrives. A handler skips a null slot, so an event that comes while no screen is listening is
     * dropped.
     */
    public static ICallbackResult chatItemsListener;
    public static ICallbackResult loadHistoryListener;
    public static ICallbackResult enableChatItemTabListener;
    public static ICallbackResult updateHistoryListener;
    public static ICallbackResult newMessageChatActivityListener;
    public static ICallbackResult newMessageChatItemListener;
    public static ICallbackResult updateSeenListener;
    public static ICallbackResult userStatusChangeListener;
    public static ICallbackResult chatItemUpdateListener;
    public static ICallbackResult userStatusChatItemListener;
    public static ICallbackResult hubReconnectedListener;
    public static ICallbackResult resendMessageListener;
    public static ICallbackResult updateMessageListener;
    public static ICallbackResult updateLastMessageChatItemListener;
    public static ICallbackResult deleteChatItemListener;
    public static ICallbackResult deleteActivityChatListener;
    public static ICallbackResult allPvChatDeleteActivityChatListener;
    public static ICallbackResult allPvChatDeleteChatItemListener;
    public static ICallbackResult someMessageDeleteListener;
    public static ICallbackResult someMessageDeleteUpdateLastMsgListener;
    public static ICallbackResult chatMemberChangeListener;
    public static ICallbackResult changeStateManagerListener;
    public static ICallbackResult messagePinnedListener;
    public static ICallbackResult messageUnpinnedListener;
    public static ICallbackPopupMenuResult popupMenuListener;
    public static ICallbackResult scrollToItemListener;
    public static ICallbackResult forwardListener;
    public static ICallbackResult forwardSelectedItemListener;
    public static SwipeBehindSnapshotProvider swipeBehindSnapshotProvider;
    public static VmHomeItem selectedChatHomeItem;
    public static VmHomeItem forwardHomeItem;
    public static VmHomeResponse homeItemData;
    public static VmChatWindowInfo windowInfo;
    public static boolean isSearchAllChatMode = false;
    public static boolean isLoadingGroupMember = false;
    public static String PAYLOAD_HIGHLIGHT_ON = "On";
    public static String PAYLOAD_HIGHLIGHT_OFF = "Off";
    public static String currentUserName = "";
    /**
     * Set once the hub handlers are registered. It stops allOnMessengers from registering them
     * twice and makes preparingSignalrConnection reuse the existing connection. Only
     * disposeSignalR clears it.
     */
    public static boolean isCallOnMethodSignalR = false;
    public static String searchInMessagesTxt = "";
    public static boolean isExistChatActivity = false;
    /**
     * A single background thread, so builds started by createMessageListAsync run one after
     * another and never overlap.
     */
    private static final ExecutorService bgExecutor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Hub calls waiting for a live connection. Access is synchronized on the list itself;
     * flushPendingInvokes drains it and disposeSignalR empties it.
     */
    private static final List<Runnable> pendingInvokes = new ArrayList<>();
    /**
     * Ids of users that UserStatusChanged events report as online. Wrapping it with
     * synchronizedSet makes each single add, remove or contains call atomic.
     */
    public static final Set<Integer> onlineUserIds = Collections.synchronizedSet(new HashSet<>());
    public int lastMsgId = 0;
    /**
     * The message whose row handleSelectedItem paints with colorHighlight when it is not selected.
     */
    public int highlightedMsgId = 0;
    private DownloadManagerService downloader;
    public Activity activity;
    public float downX, downY;
    /**
     * Gallery entries for image and video messages, in row order. createMessageList replaces the
     * list and startMediaViewer passes it to MediaViewerActivity.
     */
    public ArrayList<VmMediaItem> mediaItems = new ArrayList<>();
    /**
     * Selection mode. While it is true, tapping a message reports it as selected instead of
     * opening the popup, and handleSelectedItem shows the check circle.
     */
    public boolean isChatActivitySelectedModel = false;
    public List<VmChatTextItem> allChats = new ArrayList<>();
    /**
     * Rows from the last createMessageList call, headers included. getPositionFromMsgId searches
     * this list.
     */
    public List<IChatItem> allChatItem = new ArrayList<>();
    /**
     * Maps a row position in allChatItem to the index of that row's track in the player playlist.
     * A build swaps in a whole new map at its end, and volatile lets other threads see the new map
     * as soon as it is assigned.
     */
    public volatile Map<Integer, Integer> positionToMediaIndex = new HashMap<>();
    public Player.Listener playerListener;
    public MaterialShapeDrawable incomingBubble;
    public MaterialShapeDrawable outgoingBubble;
    public Drawable newBackground, drawableSubjectLytFull, drawableSubjectLyt, backMsgOut, backMsgIn;
    public int colorTransparent, colorHighlight;
    /**
     * Pixel sizes read from dimension resources in the constructor. They are used for bubble
     * padding and image corner radii.
     */
    float s4, s2, s10, s40, sProfile;
    private LinearLayout btnReply, btnCopy, btnForward, btnSelect,
            btnSave, btnPin, btnSeen, btnDelete, btnEdit, btnShare;
    private final Pattern DOMAIN_PATTERN = Pattern.compile(
            "(?i)\\b((?:https?://)?(?:www\\.)?[a-z0-9.-]+\\.[a-z]{2,}(?::\\d+)?(?:/[^\\s]*)?)");
    /**
     * Built on the first tap on any message, then reused for every later tap while this instance
     * lives.
     */
    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Resolves the bubble drawables, sizes and colors once, so row binding can reuse them without
     * further resource lookups.
     */
    public MessagingService(Context context) {
        incomingBubble = createBackgroundBubble(context, false);
        outgoingBubble = createBackgroundBubble(context, true);
        newBackground = AppCompatResources.getDrawable(context, R.drawable.img_msg_single_check);
        drawableSubjectLytFull = AppCompatResources.getDrawable(context, R.drawable.back_green_stroke_rounded);
        drawableSubjectLyt = AppCompatResources.getDrawable(context, R.drawable.back_transparent_stroke_rounded);
        backMsgOut = AppCompatResources.getDrawable(context, R.drawable.back_msg_bubble_out);
        backMsgIn = AppCompatResources.getDrawable(context, R.drawable.back_msg_bubble_in);
        this.s4 = context.getResources().getDimension(R.dimen.general_size_4dp);
        this.s2 = context.getResources().getDimension(R.dimen.general_size_2dp);
        this.s10 = context.getResources().getDimension(R.dimen.general_size_10dp);
        this.s40 = context.getResources().getDimension(R.dimen.general_size_40dp);
        this.sProfile = context.getResources().getDimension(R.dimen.general_size_32dp);
        this.colorTransparent = context.getResources().getColor(android.R.color.transparent);
        this.colorHighlight = context.getResources().getColor(R.color.blue_transparent);
    }


    public static boolean isUserOnline(int userId) {
        return onlineUserIds.contains(userId);
    }

    public static void setUserOnline(int userId, boolean online) {
        if (online)
            onlineUserIds.add(userId);
        else
            onlineUserIds.remove(userId);
    }

    /**
     * Copies the queue and clears it under the lock, then runs the copies outside the lock. A call
     * that queues more work therefore cannot block on the lock, and anything added while the
     * copies run waits for the next flush.
     */
    private static void flushPendingInvokes() {
        List<Runnable> calls;
        synchronized (pendingInvokes) {
            calls = new ArrayList<>(pendingInvokes);
            pendingInvokes.clear();
        }
        for (Runnable r : calls) r.run();
    }

    public static void preparingSignalrConnection(Context context, IStore store, HubConnectionTypes hub, String method, Object params) {
        // The user name, token and key are read on every call, but the token and key are used only
        // when a new connection is built further down.
        currentUserName = UserManagementService.getActiveUser().username;
        String token = HttpHandlerService.getToken();
        String insKey = HotValues.insKey;

        // While the handlers are registered and a connection object exists, it is reused instead
        // of building a new one. If the hub is not connected yet, the call is queued and sent
        // when onStarted or onReconnected fires, so every deferred call survives.
        if (signalr != null && isCallOnMethodSignalR) {
            if (signalr.isConnected(hub)) {
                signalr.enqueueInvoke(hub, method, params);
            } else {
                synchronized (pendingInvokes) {
                    // The lambda reads the static signalr field when it runs, not when it is
                    // queued. If disposeSignalR has cleared the field by then, the queued call
                    // does nothing.
                    pendingInvokes.add(() -> {
                        if (signalr != null)
                            signalr.enqueueInvoke(hub, method, params);
                    });
                }
                // The hub may have connected since the check above, after the queue was flushed.
                if (signalr.isConnected(hub))
                    flushPendingInvokes();
            }
            return;
        }

        // A fresh connection is built only when none exists or the handlers were cleared by
        // disposeSignalR. addConnection already starts the connection, so the call is queued and
        // onStarted is set before it (a handshake that finishes first still sends the call);
        // onStarted posts the flush to the main thread, where allOnMessengers has registered the
        // handlers by then.
        signalr = new SignalrService(token, insKey);
        synchronized (pendingInvokes) {
            pendingInvokes.add(() -> {
                if (signalr != null)
                    signalr.enqueueInvoke(hub, method, params);
            });
        }
        signalr.onStarted = (success, statusCode) -> mainHandler.post(MessagingService::flushPendingInvokes);
        // The server address with the hub name appended becomes the connection address for the
        // ChatHub connection.
        String hubUrl = HttpHandlerService.getServerAddress("https://chat-server.example/") + HubConnectionTypes.ChatHub;
        signalr.addConnection(HubConnectionTypes.ChatHub, hubUrl, null);
        allOnMessengers();
    }

    /**
     * Builds the adapter rows for one chat. A date header is added whenever the normalized date
     * changes, each message is prepared (local file path, audio length, thumbnail URL, rendered
     * text, 12-hour time, group start), and image and video messages are collected into the
     * gallery. A second pass over the finished rows builds the audio playlist and the map from row
     * position to track index. The player update is posted to the UI thread, and mediaItems,
     * positionToMediaIndex and allChatItem are replaced only at the end.
     */
    public List<IChatItem> createMessageList(List<VmChatTextItem> list, Activity activity) {
        List<IChatItem> out = new ArrayList<>();

        // Empty or null input still resets mediaItems, allChatItem and the gallery repository, so
        // no rows from the previous chat remain. positionToMediaIndex and the player queue are
        // left unchanged in this case.
        if (list == null || list.isEmpty()) {
            mediaItems = new ArrayList<>();
            allChatItem = out;
            MediaRepoMessaging.get().setList(mediaItems);
            return out;
        }
        // Working on a copy keeps the loop unaffected if the caller's list changes during the
        // build.
        List<VmChatTextItem> safeList = new ArrayList<>(list);

        ArrayList<VmMediaItem> mediaTemp = new ArrayList<>();
        Map<Integer, Integer> mapTemp = new HashMap<>();
        PlayerManager mgr = PlayerManager.getInstance();

        String lastKey = null;
        // Without a usable today date, the parts fall back to year 0. dateDetailsFromStringDate
        // then sees every real date as being in another year and shows it with its year.
        String today = (HotValues.insSelectorData != null && HotValues.insSelectorData.today != null) ? HotValues.insSelectorData.today : null;
        JalaliCalendarUtils.DateParts todayParts = JalaliCalendarUtils.splitJalaliYMDOrNull(today);
        if (todayParts == null) {
            todayParts = new JalaliCalendarUtils.DateParts(0, 0, 0);
        }
        String timeTemp;

        final Context appCtx = (activity != null) ? activity.getApplicationContext() : null;
        //===every message===
        VmChatTextItem previousTxt = null;
        for (VmChatTextItem d : safeList) {
            if (d == null) continue;
            String date = d.date != null ? d.date : "";
            // Headers are keyed on the normalized date, so "1402/3/5" and "1402/03/05" share one
            // header. The header title comes from dateDetailsFromStringDate instead.
            String key = normalizeJalali(date);
            String dayTitle = dateDetailsFromStringDate(date, todayParts);
            if (!key.equals(lastKey)) {
                out.add(new VmDateHeaderItem(dayTitle));
                lastKey = key;
                // Clearing previousTxt at a new date makes the first incoming message under each
                // header start a group.
                previousTxt = null;
            }
            String file_url = d.file_url != null ? d.file_url : "";
            String file_caption = d.file_caption != null ? d.file_caption : "";
            String txt = d.text != null ? d.text : "";
            String time = d.time != null ? d.time : "";

            // The local file lookup needs a context. Without an activity, absolutePath keeps its
            // current value, and the next step turns null into "".
            if (!file_url.isEmpty()) {
                if (appCtx != null) {
                    String local = FileManagerService.findFilePath(file_url, appCtx);
                    d.absolutePath = local;
                }
            }
            if (d.absolutePath == null) d.absolutePath = "";

            if (d.file_type == ChatFileTypes.Audio) {
                // getDuration gives -1 when there is no local file, and 0 is stored when there is
                // no activity to read the file with.
                d.audio_duration = (activity != null) ? getDuration(activity.getApplicationContext(), d) : 0;
                // Captions that carry these recorder markers are blanked, so the playlist title
                // built below falls back to the date and time.
                if (file_caption.contains("prilero_recorded") || file_caption.contains("rec_"))
                    d.file_caption = "";
            }

            if (d.file_type == ChatFileTypes.Image) {
                // Image rows point at the thumbnail address. The check keeps a rebuilt list from
                // adding the segment twice, and getFileUrl removes it again for downloads.
                if (!file_url.contains("/" + THUMB)) d.file_url = file_url + "/" + THUMB;
            }

            // txt is "" for a null text, because renderTextMsg cannot take null.
            d.textSp = renderTextMsg(txt);
            d.time12 = JalaliCalendarUtils.convertTime24To12(time);
            // Own messages always start a group and do not update previousTxt. Two incoming
            // messages from the same sender with only own messages between them therefore still
            // group together.
            if (d.from_me) {
                d.firstInGroup = true;
            } else {
                d.firstInGroup = startsNewGroup(previousTxt, d);
                previousTxt = d;
            }

            out.add(d);
            //===checking for media (image/video)===
            if (d.file_type == ChatFileTypes.Image || d.file_type == ChatFileTypes.Video) {
                VmMediaItem item = new VmMediaItem();
                item.id = d.message_id;
                item.url = d.file_url != null ? d.file_url : "";
                item.localPath = d.absolutePath != null ? d.absolutePath : "";
                item.isUpdate = false;
                item.caption = d.getText() != null ? d.getText() : "";
                item.type = (d.file_type == ChatFileTypes.Image) ? VmMediaItem.Type.IMAGE : VmMediaItem.Type.VIDEO;
                item.title = d.full_name != null ? d.full_name : "";
                timeTemp = d.getTime() != null ? d.getTime() : "";
                item.subTitle = dateDetailsFromStringDate(date, todayParts) + " در " + JalaliCalendarUtils.convertTime24To12(timeTemp);
                mediaTemp.add(item);
            }
        }

        //===audio(a.player)===
        int playerIdx = 0;
        // The repository receives the new gallery list before the instance fields are replaced
        // below.
        MediaRepoMessaging.get().setList(mediaTemp);
        List<MediaItem> playlist = new ArrayList<>();
        // Example: rows [header, audio A, text, audio B] give playlist [A, B] and map {1→0, 3→1},
        // so a row position leads straight to its track.
        for (int i = 0; i < out.size(); i++) {
            IChatItem it = out.get(i);
            if (it instanceof VmChatTextItem) {
                VmChatTextItem m = (VmChatTextItem) it;
                if (m.file_type == ChatFileTypes.Audio) {
                    String p = m.absolutePath != null ? m.absolutePath : "";
                    String u = m.file_url != null ? m.file_url : "";
                    String c = m.file_caption != null ? m.file_caption : "";
                    String da = m.date != null ? m.date : "";
                    String ti = m.time != null ? m.time : "";
                    // A local file is preferred over the remote URL. An audio message with neither
                    // is left out of both the playlist and the map.
                    String source = !p.isEmpty() ? p : u;
                    if (!source.isEmpty()) {
                        String displayTitle = c;
                        if (displayTitle.isEmpty()) {
                            String dayDisplay = dateDetailsFromStringDate(da, todayParts);
                            displayTitle = (m.from_me ? "شما " : "") + dayDisplay + " در " + JalaliCalendarUtils.convertTime24To12(ti);
                        }
                        // The message id is used as both the track number and the media id. The
                        // artist field holds the remote URL only when no local file exists.
                        MediaMetadata md = new MediaMetadata.Builder().setTitle(displayTitle).setArtist(!p.isEmpty() ? "" : source).setTrackNumber(m.message_id).setSubtitle(u).build();
                        playlist.add(new MediaItem.Builder().setUri(source).setMediaMetadata(md).setMediaId(String.valueOf(m.message_id)).build());
                        mapTemp.put(i, playerIdx++);
                    }
                }
            }
        }
        // The player is changed only on the UI thread and only while the activity is alive. While
        // the mini player is showing, its queue is kept and the new playlist is parked in
        // currentMediaItems.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            try {
                activity.runOnUiThread(() -> {
                    ExoPlayer p = mgr.getPlayer();
                    if (p == null) return;
                    if (!PlayerManager.isShowMiniPlayer) {
                        p.clearMediaItems();
                        mgr.addMediaItems(playlist);
                    } else {
                        PlayerManager.currentMediaItems = new ArrayList<>(playlist);
                    }
                });
            } catch (Exception ex) {
                Log.d("===", "error in add media items: " + ex.getMessage());
            }
        }

        // These fields are replaced only after the build has finished, so readers never see a
        // half-built list or map.
        mediaItems = mediaTemp;
        positionToMediaIndex = mapTemp;
        allChatItem = out;

        return out;
    }

    /**
     * An incoming message starts a new group when there is no earlier incoming message in the same
     * run, when the sender's full name differs, or when it is a reply. Example: two messages from
     * the same name give true then false; if the second is a reply, both are true.
     */
    private static boolean startsNewGroup(VmChatTextItem previous, VmChatTextItem current) {
        if (previous == null) return true;
        String a = (previous.full_name != null ? previous.full_name : "");
        String b = (current.full_name != null ? current.full_name : "");
        if (!a.equals(b)) return true;
        if (current.reply_msg_id != 0) return true;
        return false;
    }

    /**
     * Applies the same grouping rules as createMessageList to an already built row list, for
     * example after rows have been inserted or removed. A date header breaks the run, and own
     * messages always start a group without becoming the previous message.
     */
    public void recomputeGrouping(List<IChatItem> items) {
        if (items == null) return;
        VmChatTextItem previous = null;
        for (IChatItem it : items) {
            if (it instanceof VmDateHeaderItem) {
                previous = null;
                continue;
            }
            if (!(it instanceof VmChatTextItem)) continue;
            VmChatTextItem m = (VmChatTextItem) it;
            if (m.from_me) {
                m.firstInGroup = true;
                continue;
            }
            m.firstInGroup = startsNewGroup(previous, m);
            previous = m;
        }
    }

    /**
     * Reads the play length in milliseconds from the local file's metadata. It returns -1 when
     * there is no path, when the metadata lacks a duration or when reading fails. The retriever is
     * released in every case.
     */
    public long getDuration(Context context, VmChatTextItem chatItem) {
        if (chatItem.absolutePath == null || chatItem.absolutePath.isEmpty())
            return -1;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, Uri.parse(chatItem.absolutePath));
                String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return durationStr != null ? Long.parseLong(durationStr) : -1;
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Runs createMessageList on the single background thread and hands the rows to onFinish on the
     * main thread.
     */
    public void createMessageListAsync(List<VmChatTextItem> arg, Activity activity, Consumer<List<IChatItem>> onFinish) {
        bgExecutor.execute(() -> {
            List<IChatItem> result;
            try {
                result = createMessageList(arg, activity);
            } catch (Throwable t) {
                Log.e("MessagingService", "createMessageList failed", t);
                result = new ArrayList<>();
            }
            final List<IChatItem> finalResult = result;
            mainHandler.post(() -> onFinish.accept(finalResult));
        });
    }

    /**
     * Wires the tap and long-press handlers for one message's views. A sent message gets
     * long-press selection and a tap that shows the shared action popup above the tapped view.
     * Failed messages get a tap that resends them, and other unsent messages are left without new
     * handlers.
     */
    public void msgItemMenu(FrameLayout frmCntnr, LinearLayout layoutSub, TextView txtSub, VmChatTextItem item) {
        // Nothing is wired while no chat is open or the open chat has expired.
        if (selectedChatHomeItem == null || selectedChatHomeItem.is_expired) return;
        if (item != null && item.send_state != VmChatTextItem.SEND_IDLE) {
            if (item.send_state == VmChatTextItem.SEND_ERROR) {
                View.OnClickListener sendFailed = onSendFailed -> {
                    if (MessagingService.resendMessageListener != null) {
                        MessagingService.resendMessageListener.onResult(true, item);
                    }
                };
                frmCntnr.setOnClickListener(sendFailed);
                layoutSub.setOnClickListener(sendFailed);
                txtSub.setOnClickListener(sendFailed);
            }
            return;
        }
        // Long press is set on the container and the sub layout only, not on txtSub.
        longPressHandle(frmCntnr, item);
        longPressHandle(layoutSub, item);
        View.OnClickListener actionListener = view -> {
            Context ctx = view.getContext();
            if (popupWindow == null) {
                FrameLayout root = new FrameLayout(ctx);
                LayoutInflater inflater = LayoutInflater.from(ctx);
                popupView = inflater.inflate(R.layout.popup_message_actions, root, false);
                popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(ctx, R.drawable.back_public_white_stroke_primary));
                btnReply = popupView.findViewById(R.id.btnReply);
                btnCopy = popupView.findViewById(R.id.btnCopy);
                btnForward = popupView.findViewById(R.id.btnForward);
                btnSelect = popupView.findViewById(R.id.btnSelect);
                btnEdit = popupView.findViewById(R.id.btnEdit);
                btnDelete = popupView.findViewById(R.id.btnDelete);
                btnPin = popupView.findViewById(R.id.btnPin);
                btnSeen = popupView.findViewById(R.id.btnSeen);
                btnSave = popupView.findViewById(R.id.btnSaveToGalery);
                btnShare = popupView.findViewById(R.id.btnShare);
            }
            // Visibility is worked out again on every tap, because the one popup is shared by all
            // messages.
            btnEdit.setVisibility(item.from_me
                    ? View.VISIBLE
                    : View.GONE);
            btnDelete.setVisibility(item.from_me
                    ? View.VISIBLE
                    : View.GONE);
            btnCopy.setVisibility((item.text != null && !item.text.isEmpty())
                    ? View.VISIBLE
                    : View.GONE);
            String localPath = item.absolutePath != null ? item.absolutePath : "";
            // Save and Share appear only when the stored path resolves to a local file, that is,
            // when findFilePath returns a non-empty path.
            String filePath = FileManagerService.findFilePath(localPath, ctx);
            boolean fileExist = !filePath.isEmpty();
            btnSave.setVisibility(fileExist
                    ? View.VISIBLE
                    : View.GONE);
            btnShare.setVisibility(fileExist
                    ? View.VISIBLE
                    : View.GONE);
            // If there is no window info or no open chat, Pin and Seen keep whatever visibility an
            // earlier tap gave them.
            if (MessagingService.windowInfo != null && MessagingService.selectedChatHomeItem != null) {
                // Pin is shown only to admins in chats that are not private. Seen is shown only
                // for the user's own messages in chats that are not private.
                btnPin.setVisibility(MessagingService.windowInfo.is_admin && MessagingService.selectedChatHomeItem != null && (!MessagingService.selectedChatHomeItem.item_type.equals(MessageTypes.PrivateChat))
                        ? View.VISIBLE
                        : View.GONE);
                btnSeen.setVisibility(item.from_me && (!MessagingService.selectedChatHomeItem.item_type.equals(MessageTypes.PrivateChat))
                        ? View.VISIBLE
                        : View.GONE);
            }
            // The listener is read when the button is clicked, so the screen registered at that
            // moment receives the button id and the message. The popup is then dismissed.
            View.OnClickListener popupClickListener = v -> {
                ICallbackPopupMenuResult listener = MessagingService.popupMenuListener;
                if (listener != null) {
                    listener.onResult(v.getId(), item);
                }
                popupWindow.dismiss();
            };
            btnReply.setOnClickListener(popupClickListener);
            btnEdit.setOnClickListener(popupClickListener);
            btnDelete.setOnClickListener(popupClickListener);
            btnForward.setOnClickListener(popupClickListener);
            btnSelect.setOnClickListener(popupClickListener);
            btnPin.setOnClickListener(popupClickListener);
            btnSeen.setOnClickListener(popupClickListener);
            btnSave.setOnClickListener(new DebounceClickListenerHelpers(popupClickListener));
            btnShare.setOnClickListener(new DebounceClickListenerHelpers(popupClickListener));
            btnCopy.setOnClickListener(copyBack -> {
                popupWindow.dismiss();
                copyText(String.valueOf(item.text), ctx);
            });
            // In selection mode a tap only reports the message as selected; the button wiring
            // above stays but the popup is not shown.
            if (isChatActivitySelectedModel) {
                ICallbackPopupMenuResult insideListener = MessagingService.popupMenuListener;
                if (insideListener != null) {
                    insideListener.onResult(R.id.btnSelect, item);
                }
                return;
            }
            // Example: a view at (100, 300) that is 400 px wide, with a popup of 300×200, gives x
            // = 100 + 200 − 150 = 150 and y = 300 − 200 = 100, so the popup sits centered just
            // above the view.
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST);
            popupView.measure(widthSpec, heightSpec);
            int popupWidth = popupView.getMeasuredWidth();
            int popupHeight = popupView.getMeasuredHeight();
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            int viewX = loc[0];
            int viewY = loc[1];
            int x = viewX + (view.getWidth() / 2) - (popupWidth / 2);
            int y = viewY - popupHeight;
            // If the popup would go past the top edge, it is centered on the screen instead.
            if (y < 0 || (y + popupHeight) > screenHeight) {
                x = (screenWidth - popupWidth) / 2;
                y = (screenHeight - popupHeight) / 2;
            }
            // A popup still open from an earlier tap is dismissed before it is shown again at the
            // new place.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.back_public_white_radius_10));
            popupWindow.setElevation(9f);
            popupWindow.showAtLocation(view.getRootView(), Gravity.START | Gravity.TOP, x, y);
        };
        frmCntnr.setOnClickListener(actionListener);
        layoutSub.setOnClickListener(actionListener);
        txtSub.setOnClickListener(actionListener);
    }


    //=====================================signalR=====================================
    public static void allOnMessengers() {
        // Registers the handlers once per connection. signalr must already exist, which
        // preparingSignalrConnection makes sure of by creating it first.
        if (isCallOnMethodSignalR)
            return;
        isCallOnMethodSignalR = true;

        // After a reconnect, queued calls are sent first, then the chat list is requested again,
        // and then the screen is told.
        signalr.onReconnected = (success, statusCode) -> {
            try {
                flushPendingInvokes();
                if (signalr != null) {
                    signalr.enqueueInvoke(
                            HubConnectionTypes.ChatHub,
                            "LoadChatItems", "");
                }
                if (hubReconnectedListener != null) {
                    hubReconnectedListener.onResult(success, statusCode);
                }
            } catch (Exception ex) {

            }
        };

        // Every handler below follows one pattern: it copies its listener field into a local,
        // calls it if the field is set, and logs any exception, so one failing listener does not
        // escape the handler.
        signalr.on(HubConnectionTypes.ChatHub, "HomeItems", VmHomeResponse.class, o -> {
            try {
                ICallbackResult listener = chatItemsListener;
                if (chatItemsListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("HomeItems", ex);
            }
        });

        signalr.on(HubConnectionTypes.ChatHub, "LoadHistory", VmLoadHistory.class, o -> {
            try {
                ICallbackResult listener = loadHistoryListener;
                if (loadHistoryListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("LoadHistory", ex);
            }
        });

        signalr.on(HubConnectionTypes.ChatHub, "UpdateChunkHistory", VmLoadHistory.class, o -> {
            try {
                ICallbackResult listener = updateHistoryListener;
                if (updateHistoryListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("UpdateChunkHistory", ex);
            }
        });

        // A new message goes to both the open chat and the chat list, in that order.
        signalr.on(HubConnectionTypes.ChatHub, "NewMessage", VmNewMessage.class, o -> {
            try {
                ICallbackResult listener = newMessageChatActivityListener;
                if (newMessageChatActivityListener != null) {
                    listener.onResult(true, o);
                }
                ICallbackResult chatItemListener = newMessageChatItemListener;
                if (newMessageChatItemListener != null) {
                    chatItemListener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("NewMessage", ex);
            }
        });

        signalr.on(HubConnectionTypes.ChatHub, "UpdateSeen", VmUpdateSeen.class, o -> {
            try {
                ICallbackResult listener = updateSeenListener;
                if (updateSeenListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("UpdateSeen", ex);
            }
        });

        signalr.on(HubConnectionTypes.ChatHub, "UserStatusChanged", VmUserStateChange.class, o -> {
            try {
                // The online set is updated before any listener runs, so listeners that call
                // isUserOnline already see the new state.
                if (o != null) {
                    setUserOnline(o.target_user_id, o.is_online);
                }
                ICallbackResult listener = userStatusChangeListener;
                if (userStatusChangeListener != null) {
                    listener.onResult(true, o);
                }
                //---for chat item-----
                ICallbackResult chatItemListener = userStatusChatItemListener;
                if (userStatusChatItemListener != null) {
                    chatItemListener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("UserStatusChanged", ex);
            }
        });

        signalr.on(HubConnectionTypes.ChatHub, "ChatItemUpdated", VmChatItemUpdate.class, o -> {
            try {
                ICallbackResult listener = chatItemUpdateListener;
                if (chatItemUpdateListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("ChatItemUpdated", ex);
            }
        });

        // An edited message updates both the open chat and the last-message preview in the chat
        // list.
        signalr.on(HubConnectionTypes.ChatHub, "UpdateMessage", VmUpdateMessage.class, o -> {
            try {
                ICallbackResult listener = updateMessageListener;
                if (updateMessageListener != null) {
                    listener.onResult(true, o);
                }
                //---for chat item-----
                ICallbackResult chatItemListener = updateLastMessageChatItemListener;
                if (updateLastMessageChatItemListener != null) {
                    chatItemListener.onResult(true, o);
                }

            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("UpdateMessage", ex);
            }
        });

        // A deleted chat is reported to the chat list first and then to the open chat screen.
        signalr.on(HubConnectionTypes.ChatHub, "ChatItemDeleted", VmDeleteChatItem.class, o -> {
            try {
                ICallbackResult listener = deleteChatItemListener;
                if (deleteChatItemListener != null) {
                    listener.onResult(true, o);
                }
                ICallbackResult listenerActivity = deleteActivityChatListener;
                if (deleteActivityChatListener != null) {
                    listenerActivity.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("ChatItemDeleted", ex);
            }
        });

        signalr.on(HubConnectionTypes.ChatHub, "AllPvChatsDeleted", VmDeleteChatItem.class, o -> {
            try {
                ICallbackResult listenerActivity = allPvChatDeleteActivityChatListener;
                if (allPvChatDeleteActivityChatListener != null) {
                    listenerActivity.onResult(true, o);
                }
                ICallbackResult listener = allPvChatDeleteChatItemListener;
                if (allPvChatDeleteChatItemListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("AllPvChatsDeleted", ex);
            }
        });

        signalr.on(HubConnectionTypes.ChatHub, "SomeMessagesDeleted", VmSomeMassageDelete.class, o -> {
            try {
                ICallbackResult listener = someMessageDeleteListener;
                if (someMessageDeleteListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("SomeMessagesDeleted", ex);
            }
        });

        // A single deletion is wrapped into the batch type, so someMessageDeleteListener handles
        // one message and many messages the same way.
        signalr.on(HubConnectionTypes.ChatHub, "MessageDeleted", VmMessageDeleted.class, o -> {
            if (o != null) {
                try {
                    VmSomeMassageDelete model = new VmSomeMassageDelete();
                    model.message_ids.add(o.message_id);
                    ICallbackResult listener = someMessageDeleteListener;
                    if (someMessageDeleteListener != null) {
                        listener.onResult(true, model);
                    }
                } catch (Exception ex) {
                    MessagingService.errorCheckingSignalr("MessageDeleted", ex);
                }
            }
        });

        signalr.on(HubConnectionTypes.ChatHub, "ChatMemberChange", VmChatMemberChange.class, o -> {
            try {
                ICallbackResult listener = chatMemberChangeListener;
                if (chatMemberChangeListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("ChatMemberChange", ex);
            }
        });

        // This payload is a plain boolean rather than a model.
        signalr.on(HubConnectionTypes.ChatHub, "ChangeStateManager", boolean.class, o -> {
            try {
                ICallbackResult listener = changeStateManagerListener;
                if (changeStateManagerListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("ChangeStateManager", ex);
            }
        });

        signalr.on(HubConnectionTypes.ChatHub, "MessagePinned", VmPinnedMessage.class, o -> {
            try {
                ICallbackResult listener = messagePinnedListener;
                if (messagePinnedListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("MessageUnpinned", ex);
            }
        });

        signalr.on(HubConnectionTypes.ChatHub, "MessageUnpinned", VmAddRemovePin.class, o -> {
            try {
                ICallbackResult listener = messageUnpinnedListener;
                if (messageUnpinnedListener != null) {
                    listener.onResult(true, o);
                }
            } catch (Exception ex) {
                MessagingService.errorCheckingSignalr("MessageUnpinned", ex);
            }
        });
    }

    /**
     * Logs a handler failure together with the hub method name, and does not rethrow.
     */
    public static void errorCheckingSignalr(String method, Exception ex) {
        Log.d("signalR ===", "error= MessagingService line 723 " + method + " - " + ex.getMessage());
    }

    //=====================================util=====================================
    public static void openChatActivity(Context context, VmHomeItem item, boolean isForward) {
        // Opens the chat screen with its title, avatar, id, type ordinal, forward flag and a
        // last-seen subtitle.
        Intent intent = new Intent(context, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(AVATAR, item.image_url);
        bundle.putString(TITLE, item.title);
        // In forward mode the open chat and the player's chat id stay unchanged. Otherwise they
        // switch to this item, and the player's remembered queue is cleared.
        if (!isForward) {
            MessagingService.selectedChatHomeItem = item;
            PlayerManager.selectedChatHomeId = item.item_id;
            PlayerManager.currentMediaItems = new ArrayList<>();
        }
        bundle.putInt(ITEM_ID, item.item_id);
        bundle.putInt(ITEM_TYPE, item.item_type.ordinal());
        bundle.putBoolean(IS_FORWARD, isForward);
        String subTitle = lastSeenFormatter(item.time_ticks);
        // With 0 ticks the subtitle is "0" instead of the formatted text.
        bundle.putString(SUB_TITLE, (item.time_ticks == 0) ? "0" : subTitle);
        // NEW_TASK allows this to start the activity from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Adds the item to the stored search history unless an item with the same item_id is already
     * there. In that case the list is not written again.
     */
    public static void saveToHistorySearch(VmHomeItem vmHomeItem, IStore store) {
        List<VmHomeItem> currentList = getCurrentHistoryList(store);
        for (VmHomeItem item : currentList) {
            if (item.item_id == vmHomeItem.item_id)
                return;
        }
        currentList.add(vmHomeItem);
        store.store(currentList, "msgHistorySearchItem");
    }

    @SuppressWarnings("unchecked")
    public static List<VmHomeItem> getCurrentHistoryList(IStore store) {
        // The TypeToken keeps the element type, so the store can rebuild a List of VmHomeItem
        // instead of a raw list.
        Type listType = new TypeToken<List<VmHomeItem>>() {
        }.getType();
        return (List<VmHomeItem>) store.load("msgHistorySearchItem", new ArrayList<VmHomeItem>(), false, listType);
    }

    /**
     * Removes the first entry with a matching item_id and returns its index. If none matches, the
     * list size is returned and nothing is stored; for example, 3 entries and no match return 3.
     */
    public static int removeFromHistorySearch(VmHomeItem vmHomeItem, IStore store) {
        List<VmHomeItem> currentList = getCurrentHistoryList(store);
        int pos = 0;
        for (VmHomeItem item : currentList) {
            if (item.item_id == vmHomeItem.item_id) {
                currentList.remove(pos);
                store.store(currentList, "msgHistorySearchItem");
                return pos;
            }
            pos++;
        }
        return pos;
    }

    /**
     * Formats a chat-list timestamp. An earlier or later year gives an unpadded "year/month/day"
     * in the Persian calendar, today gives "HH:mm", a day in the current week gives its day name,
     * and any other day gives the day number and month name. Zero or negative ticks give "".
     */
    public static String getLastMessageTime(long utcTicks) {
        if (utcTicks <= 0)
            return "";
        // The fixed offset is subtracted and the rest divided by 10000; the result is used as
        // epoch milliseconds below.
        long utcOffset = utcTicks - 621355968000000000L;
        long utcMilliseconds = utcOffset / 10000L;

        PersianDate pDate = new PersianDate(utcMilliseconds);
        String monthName = pDate.monthName();
        int nDay = pDate.getShDay();

        PersianDate today = new PersianDate();
        if (pDate.getShYear() == 621) {  //check pDate's attributes
            Log.d("TAG", "getLastMessageTime: ");
        }
        if (today.getShYear() != pDate.getShYear()) {
            return pDate.getShYear() + "/" + pDate.getShMonth() + "/" + pDate.getShDay();
        } else if (today.getShYear() == pDate.getShYear() && today.getShMonth() == pDate.getShMonth()
                && today.getShDay() == pDate.getShDay()) {
            // The hour and minute are read in the device's local time zone, matching the day
            // comparison above, which uses PersianDate's local-time view of the same instant.
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            calendar.setTimeInMillis(utcMilliseconds);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            return String.format("%02d:%02d", hour, minute);
        } else {
            // The current week's days are compared one by one, so only dates that fall inside this
            // week get a day name.
            PersianDate[] days = today.getWeek();
            for (PersianDate d : days) {
                if (d.getShYear() == pDate.getShYear() && d.getShMonth() == pDate.getShMonth()
                        && d.getShDay() == pDate.getShDay()) {
                    return pDate.dayName();
                }
            }
            // Default output
            return nDay + " " + monthName;
        }

    }

    /**
     * Builds the last-activity subtitle. A future time or a time earlier today within the last 3
     * hours gives the "recent" phrase. Earlier today gives the phrase with the time, and yesterday
     * gives the yesterday phrase with the time. A day in the current Persian week gives its day
     * name, and any other day gives the day and month name, each followed by the time.
     */
    public static String lastSeenFormatter(long utcTicks) {
        long utcOffset = utcTicks - 621355968000000000L;
        long utcMilliseconds = utcOffset / 10000L;
        Date date = new Date(utcMilliseconds);


        long diffInMillis = new Date().getTime() - date.getTime();
        // A timestamp later than the device clock counts as recent rather than giving a negative
        // age.
        if (diffInMillis < 0)
            return "آخرین پیام به تازگی";

        Calendar now = Calendar.getInstance();
        Calendar messageTime = Calendar.getInstance();
        messageTime.setTime(date);

        SimpleDateFormat timeFormat = new SimpleDateFormat(" HH:mm ", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.ENGLISH);
        SimpleDateFormat dateYearFormat = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);

        if (isSameDay(now, messageTime)) {
            // Example: a message at 08:00 read at 12:30 is 4.5 hours old, which is over 3, so the
            // text carries " 08:00 " with the spaces that timeFormat adds.
            if (diffInMillis <= TimeUnit.HOURS.toMillis(3)) {
                return "آخرین پیام به تازگی";
            } else {
                return "آخرین پیام در " + timeFormat.format(date);
            }
        } else {
            // now is moved back one day so the same isSameDay check can detect yesterday.
            now.add(Calendar.DATE, -1);
            if (isSameDay(now, messageTime)) {
                return "آخرین پیام دیروز در " + timeFormat.format(date);
            } else {
                PersianDate pDate = new PersianDate(utcMilliseconds);
                String monthName = pDate.monthName();
                int nDay = pDate.getShDay();
                PersianDate[] days = new PersianDate().getWeek();
                for (PersianDate d : days) {
                    if (d.getShYear() == pDate.getShYear() && d.getShMonth() == pDate.getShMonth()
                            && d.getShDay() == pDate.getShDay()) {
                        return "آخرین پیام " + pDate.dayName() + timeFormat.format(date);
                    }
                }
                return "آخرین پیام " + nDay + " " + monthName + timeFormat.format(date);
            }
        }

    }

    /**
     * Compares the year and the day of the year, so midnight marks the day boundary in each
     * Calendar's own time zone.
     */
    private static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Stores the full display size of the activity's window manager into the shared displaySize,
     * which computeBoxSize reads.
     */
    public void setDisplaySize(Activity act) {
        DisplayMetrics metrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        MessagingService.displaySize.set(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Created lazily and then reused, so all downloads from this instance go through one
     * DownloadManagerService.
     */
    public DownloadManagerService getDownloaderInstance(Context context) {
        if (downloader == null)
            downloader = new DownloadManagerService(context, false);
        return downloader;
    }

    /**
     * Toggles a download when its icon is tapped. A running download is paused and the icon offers
     * resume. A stopped one is resumed if it was paused, or started otherwise, and the icon offers
     * pause. Unsent messages are ignored.
     */
    public void indeterminateIconListener(VmChatTextItem item, int itemPos, DownloadManagerService downloader,
                                          ImageView ivIndeterminate, Drawable draw32Cancel, Drawable draw32) {
        if (item.send_state != VmChatTextItem.SEND_IDLE)
            return;
        String file_url = getFileUrl(item);
        // The request uses the full-size URL from getFileUrl and carries the row position.
        VmDownloadRequest req = new VmDownloadRequest(file_url, null, null, null, false, null);
        req.position = itemPos;
        if (item.isDownloading) {
            downloader.pauseDownload(req);
            ivIndeterminate.setImageDrawable(draw32);
            downloadWord(ivIndeterminate, R.string.word_resume);
            item.isDownloading = false;
        } else {
            if (item.isPause)
                downloader.resumeDownload(req);
            else
                downloader.startDownload(req);
            ivIndeterminate.setImageDrawable(draw32Cancel);
            downloadWord(ivIndeterminate, R.string.word_pause);
            item.isDownloading = true;
        }
    }

    /**
     * Copies a finished download's local path into the matching gallery entry. Only the first
     * entry with that id is updated.
     */
    public void updateMediaItems(VmChatTextItem item) {
        for (VmMediaItem i : mediaItems)
            if (i.id == item.message_id) {
                i.localPath = item.absolutePath;
                break;
            }
    }

    /**
     * Applies a typeface, and fakes any style the old paint had that the new typeface lacks.
     * Example: old BOLD_ITALIC with a NORMAL typeface leaves both bits in fakeStyle, so fake bold
     * and a −0.25 skew are set.
     */
    public MetricAffectingSpan makeTypefaceSpan(final Typeface tf) {
        return new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint p) {
                apply(p);
            }

            @Override
            public void updateDrawState(TextPaint p) {
                apply(p);
            }

            private void apply(Paint p) {
                Typeface old = p.getTypeface();
                int oldStyle = old != null ? old.getStyle() : Typeface.NORMAL;
                int fakeStyle = oldStyle & ~tf.getStyle();
                if ((fakeStyle & Typeface.BOLD) != 0) p.setFakeBoldText(true);
                if ((fakeStyle & Typeface.ITALIC) != 0) p.setTextSkewX(-0.25f);
                p.setTypeface(tf);
            }
        };
    }

    /**
     * Image rows store the thumbnail URL. Here the thumbnail segment is removed to get the full
     * file; other types are returned unchanged.
     */
    public String getFileUrl(VmChatTextItem item) {
        if (item.file_type != ChatFileTypes.Image)
            return item.file_url;
        else return item.file_url.replace("/" + THUMB, "");
    }

    /**
     * Uses the pinned text when there is any. Otherwise a file pin gets a label for its type, and
     * every other case gives "".
     */
    public String getPinText(VmPinnedMessage vmPinnedMessage, Context context) {
        if (vmPinnedMessage == null)
            return "";
        if (!vmPinnedMessage.msg_text.isEmpty())
            return vmPinnedMessage.msg_text;
        else if (vmPinnedMessage.has_file) {
            switch (vmPinnedMessage.file_type) {
                case Audio:
                    return context.getString(R.string.audio_file);
                case Video:
                    return context.getString(R.string.video_file);
                case Images:
                    return context.getString(R.string.image_file);
                case PDF:
                    return context.getString(R.string.other_file);
                case Compressed:
                    return context.getString(R.string.compress_file);
            }
        }

        return "";
    }

    /**
     * Returns 0 for a null pin or for a file type the switch does not list.
     */
    public int getPinFileIcon(VmPinnedMessage vmPinnedMessage) {
        if (vmPinnedMessage == null)
            return 0;
        switch (vmPinnedMessage.file_type) {
            case Audio:
                return R.drawable.icon_file_audio_white;
            case Video:
                return R.drawable.icon_file_video_white;
            case Images:
                return R.drawable.icon_file_image_white;
            case PDF:
                return R.drawable.icon_file_doc_white;
            case Compressed:
                return R.drawable.icon_file_zip_white;
        }

        return 0;
    }

    public void longPressHandle(View arg, VmChatTextItem item) {
        arg.setOnLongClickListener(view -> {
            // A long press on a sent message (or a null item) opens selection; on unsent messages
            // it consumes the event so nothing happens. The sent case consumes the event too, so
            // no click follows on release.
            if (item == null || item.send_state == VmChatTextItem.SEND_IDLE) {
                ICallbackPopupMenuResult insideListener = popupMenuListener;
                if (insideListener != null && item != null) {
                    insideListener.onResult(R.id.btnSelect, item);
                }
            } else {
                return true;
            }
            return true;
        });
    }

    /**
     * Clears the hubs, drops the connection and resets the registration flag, so the next
     * preparingSignalrConnection builds a new connection and registers the handlers again. Queued
     * calls are discarded.
     */
    public static void disposeSignalR(HubConnectionTypes type) {
        if (signalr == null)
            return;
        signalr.clearHubs(type);
        signalr = null;
        isCallOnMethodSignalR = false;
        synchronized (pendingInvokes) {
            pendingInvokes.clear();
        }
    }

    /**
     * Fits an image into a bubble box. Wide or square images take the screen width minus a margin,
     * and tall ones take maxBoxHeightRatio of the screen height; both keep the aspect ratio and
     * are then scaled down to fit the screen.
     */
    public static Size computeBoxSize(Context context, int intrinsicW, int intrinsicH, float maxBoxHeightRatio) {
        int viewportW = MessagingService.displaySize.x;
        int viewportH = MessagingService.displaySize.y;
        if (viewportW <= 0 || viewportH <= 0 || intrinsicW <= 0 || intrinsicH <= 0)
            return new Size(0, 0);

        float iwF = intrinsicW;
        float ihF = intrinsicH;
        float ideal = iwF / ihF;

        int box_w;
        int box_h;

        // Example of a tall image: a 1080×2000 screen with a 400×800 image and ratio 0.5 gives
        // box_h = 1000 and scale 1.25, so the box is 500×1000. A wide image instead takes the
        // available width and box_h = box_w / ideal.
        if (ideal >= 1f) {
            float maxVisualWidth = viewportW - context.getResources().getDimension(R.dimen.general_size_44dp) - 20;
            box_w = Math.round(maxVisualWidth);
            box_h = Math.round(box_w / ideal);
        } else {
            box_h = Math.round(viewportH * maxBoxHeightRatio);
            float s = box_h / ihF;
            if (box_h < 1) box_h = 1;
            box_w = Math.round(iwF * s);
        }

        // The clamps keep the box inside the screen with the same proportions, and the final
        // checks keep both sides at least 1 px.
        if (box_w > viewportW) {
            float s = viewportW / (float) box_w;
            box_w = Math.round(box_w * s);
            box_h = Math.round(box_h * s);
        }
        if (box_h > viewportH) {
            float s = viewportH / (float) box_h;
            box_w = Math.round(box_w * s);
            box_h = Math.round(box_h * s);
        }

        if (box_w < 1) box_w = 1;
        if (box_h < 1) box_h = 1;
        return new Size(box_w, box_h);
    }

    /**
     * Sets the exact pixel size on the view's existing layout params, which must not be null.
     */
    public static void applySize(ImageView view, Size sz) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = sz.w;
        lp.height = sz.h;
        view.setLayoutParams(lp);
        view.requestLayout();
    }

    /**
     * Width and height in pixels. The fields are package-private, and loadMessageImage stores one
     * in the message so the size is computed only once.
     */
    public static class Size {
        int w;
        int h;

        Size(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    /**
     * Provides a bitmap of what lies behind a swiped view; stored in swipeBehindSnapshotProvider.
     */
    public interface SwipeBehindSnapshotProvider {
        Bitmap take();
    }

    /**
     * Sets the in or out bubble background and aligns it to the end for own messages or the start
     * for others. master's layout params must be FrameLayout.LayoutParams.
     */
    public void setCommonBubbleAttrs(LinearLayout master, TextView tvMsg, FrameLayout flImageLeft, boolean isFromMe) {
        master.setBackgroundResource(isFromMe ? R.drawable.back_msg_bubble_out : R.drawable.back_msg_bubble_in);

        ViewGroup.LayoutParams lp = master.getLayoutParams();
        ((FrameLayout.LayoutParams) lp).gravity = isFromMe ? Gravity.END : Gravity.START;
        master.setLayoutParams(lp);

        float verticalPadding = s4;
        if (tvMsg != null) {
            // A single-line message gets the smaller 2-size vertical padding. The wider 40-size
            // side faces away from the bubble's own edge: left for own messages, right for others.
            verticalPadding = tvMsg.getLineCount() <= 1 ? s2 : s4;

            flImageLeft.setPadding(
                    (int) (isFromMe ? s40 : s10),
                    (int) verticalPadding,
                    (int) (isFromMe ? s10 : s40),
                    (int) verticalPadding
            );
        }
    }

    /**
     * Loads an image or video frame into the holder. A local file is preferred over the URL, and a
     * remote source shows a blurred placeholder-backed version.
     */
    public void loadMessageImage(ImageView holder, VmChatTextItem item) {
        boolean isImageInDevice = !TextUtils.isEmpty(item.absolutePath);
        String imageSource = isImageInDevice ? item.absolutePath : item.file_url;
        // A size stored in the message reserves its box before loading finishes. Without one, a
        // 200 dp square is reserved.
        if (item.size != null && item.size.h > 0 && item.size.w > 0) {
            holder.setMinimumWidth(item.size.w);
            holder.setMinimumHeight(item.size.h);

        } else {
            int sizeInPx = dpToPx(holder.getContext(), 200);
            holder.setMinimumWidth(sizeInPx);
            holder.setMinimumHeight(sizeInPx);
        }
        RequestOptions baseOptions = new RequestOptions();
        if (!isImageInDevice) {
            baseOptions = baseOptions
                    .placeholder(R.drawable.back_transparent_blue)
                    .transform(new BlurTransformation(1, 40));
        }

        // For video a frame is taken at 1,000,000 µs, one second into the clip.
        RequestOptions options = item.file_type == ChatFileTypes.Video ? baseOptions.frame(1000000L) : baseOptions;
        Glide.with(holder).
                asBitmap().
                load(imageSource).
                apply(options).
                listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // When a size is already stored, the box is not computed again. Returning
                        // false lets Glide set the image itself.
                        if (item.size != null && item.size.h > 0 && item.size.w > 0) {
                            return false;
                        }
                        int iw = resource.getWidth();
                        int ih = resource.getHeight();

                        // The box is stored in the message, and applySize is posted to the view.
                        Size box = computeBoxSize(holder.getContext(), iw, ih, 0.5f);
                        item.size = box;
                        holder.post(() -> applySize(holder, box));
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(holder);
    }

    /**
     * Truncates toward zero, while dp() below rounds. At density 2.625, 3 dp gives 7 here and 8
     * there.
     */
    private int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Rounded bubble shape whose tail corner is smaller: bottom right for own messages, bottom
     * left for others.
     */
    public MaterialShapeDrawable createBackgroundBubble(Context context, boolean isFromMe) {
        float radius = context.getResources().getDimension(R.dimen.general_size_16dp);
        float tailRadius = context.getResources().getDimension(R.dimen.general_size_4dp);
        ShapeAppearanceModel shape = new ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .setBottomRightCorner(CornerFamily.ROUNDED, (isFromMe ? tailRadius : radius))
                .setBottomLeftCorner(CornerFamily.ROUNDED, (!isFromMe ? tailRadius : radius))
                .build();
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(shape);
        int color = isFromMe ? R.color.msg_bubble_out : R.color.msg_bubble_in;
        drawable.setFillColor(
                ColorStateList
                        .valueOf(ContextCompat.getColor(context, color)));
        return drawable;
    }

    /**
     * Builds the same shape as createBackgroundBubble and sets it directly as the view's
     * background.
     */
    public void setBackground(LinearLayout bubble, boolean isFromMe) {
        Resources res = bubble.getResources();
        float radius = res.getDimension(R.dimen.general_size_16dp);
        float tailRadius = res.getDimension(R.dimen.general_size_4dp);
        ShapeAppearanceModel model = new ShapeAppearanceModel.Builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                .setTopRightCorner(CornerFamily.ROUNDED, radius)
                .setBottomRightCorner(CornerFamily.ROUNDED, (isFromMe ? tailRadius : radius))
                .setBottomLeftCorner(CornerFamily.ROUNDED, (!isFromMe ? tailRadius : radius))
                .build();
        MaterialShapeDrawable md = new MaterialShapeDrawable(model);
        int color = isFromMe ? R.color.msg_bubble_out : R.color.msg_bubble_in;
        md.setFillColor(
                ColorStateList
                        .valueOf(ContextCompat.getColor(bubble.getContext(), color)));
        ViewCompat.setBackground(bubble, md);
    }

    /**
     * Drops any query string and returns the text after the last slash. For example,
     * "a/b/c.jpg?x=1" gives "c.jpg". Null or blank input gives "".
     */
    public static String fileNameFromUrl(String url) {
        if (url == null || url.trim().isEmpty()) return "";
        int q = url.indexOf('?');
        if (q >= 0) url = url.substring(0, q);
        int s = url.lastIndexOf('/');
        return (s >= 0 ? url.substring(s + 1) : url);
    }

    /**
     * Formats a file size string into a human-readable format (e.g., B, KB, MB).
     *
     * @param sizeStr The file size in bytes as a String.
     * @return The formatted file size string (e.g., "1.5 MB").
     */
    public static String humanSize(String sizeStr) {
        // Example: "1536" gives exp = 1 and "K", so the result is "1.5 KB". A negative number is
        // below 1024 and is shown in bytes.
        try {
            double bytes = Long.parseLong(sizeStr); // Parse the size string into a long value representing bytes
            // If the size is less than 1 KB, format as Bytes
            if (bytes < 1024) return (long) bytes + " B";
            // Calculate the exponent for KB, MB, GB, etc. (base 1024)
            int exp = (int) (Math.log(bytes) / Math.log(1024));
            // Define the prefix for the units (K, M, G, T, P, E)
            String pre = ("KMGTPE").charAt(exp - 1) + "";
            // Format the size with one decimal place and the appropriate unit
            return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, exp), pre);
        } catch (Exception e) {
            // If parsing fails, return the original string
            return sizeStr != null ? sizeStr : "";
        }
    }

    /**
     * The downloaded part (in MB, as the downloader reports it) over the file's size, each with
     * its unit: 0.05 MB of "409600" bytes gives "51.2 KB / 400.0 KB".
     */
    public static String progressSize(double doneMB, String sizeStr) {
        return humanSize(String.valueOf(Math.round(doneMB * 1048576))) + " / " + humanSize(sizeStr);
    }

    /**
     * Chooses an appropriate icon resource ID based on the file extension.
     *
     * @param ext The file extension (e.g., "jpg", "pdf", "mp3").
     * @return The resource ID of the corresponding icon.
     */
    public static int chooseIconByExt(String ext) {
        // Convert extension to lowercase for case-insensitive matching
        String e = ext == null ? "" : ext.toLowerCase(Locale.US);
        // Check for image file types
        if (e.matches("jpg|jpeg|png|gif|webp|heic|heif|bmp|tif|tiff")) return R.drawable.icon_image_primary;
        // Check for video file types
        if (e.matches("mp4|m4v|mov|mkv|webm|3gp|avi")) return R.drawable.icon_video_primary;
        // Check for audio file types
        if (e.matches("mp3|m4a|aac|ogg|wav|flac|amr|opus")) return R.drawable.icon_file_audio_white;
        // Check for PDF file type
        if (e.matches("pdf")) return R.drawable.icon_pdf;
        // Check for Microsoft Word document types
        if (e.matches("doc|docx")) return R.drawable.icon_file_doc_white;
        // Check for Microsoft Excel document types
        if (e.matches("xls|xlsx")) return R.drawable.icon_exam_result;
        // Check for Microsoft PowerPoint document types
        if (e.matches("ppt|pptx")) return R.drawable.icon_msg_all;
        // Check for zip, rar, 7z file types
        if (e.matches("zip|rar|7z")) return R.drawable.icon_file_zip_white;
        // Default icon for unknown file types
        return R.drawable.icon_doc_primary;
    }

    /**
     * Chooses a row or column layout for text and time once the TextView has a layout. While the
     * layout is still null, it posts itself again up to 9 times. One line is treated as multi-line
     * once the text is longer than 27 characters.
     */
    public static Runnable getAdjust(TextView tvText, LinearLayout txtLayout) {
        return new Runnable() {
            int tries = 0;

            @Override
            public void run() {
                if (tvText == null || txtLayout == null) return;
                Layout layout = tvText.getLayout();
                if (layout == null) {
                    if (++tries < 10) tvText.post(this);
                    return;
                }
                int lines = layout.getLineCount();
                boolean oneLine = lines <= 1;
                if (oneLine && tvText.getText().toString().length() > 27) {
                    oneLine = false;
                }
                txtLayout.setOrientation(oneLine
                        ? LinearLayout.HORIZONTAL
                        : LinearLayout.VERTICAL);
                txtLayout.setGravity(Gravity.END | Gravity.BOTTOM);
            }
        };
    }

    /**
     * Rounds to the nearest pixel. For example, 3 dp at density 2.625 gives 8.
     */
    public static int dp(Context context, int dpValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * density);
    }

    /**
     * Rounds the top corners of an image by radius. When the image fills the bubble, the bottom
     * corners follow the bubble's tail side; otherwise both bottom corners get the small s2
     * radius.
     */
    public void setImageBorderRadius(ShapeableImageView view, boolean isMine, boolean fullWidth, float radius, float tailRadius) {
        float bl, br;

        if (isMine) {
            bl = fullWidth ? radius : s2;
            br = fullWidth ? tailRadius : s2;
        } else {
            bl = fullWidth ? tailRadius : s2;
            br = fullWidth ? radius : s2;
        }

        float finalBl = bl;
        float finalBr = br;

        // Starts from the view's current model, so other shape settings are kept. The change runs
        // in a posted runnable on the view's thread.
        view.post(() -> {
            ShapeAppearanceModel updated = view.getShapeAppearanceModel()
                    .toBuilder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, radius)
                    .setTopRightCorner(CornerFamily.ROUNDED, radius)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, finalBl)
                    .setBottomRightCorner(CornerFamily.ROUNDED, finalBr)
                    .build();
            view.setShapeAppearanceModel(updated);
        });
    }

    /**
     * With no text, the text layout is pinned to the bottom of the parent, and the time gets its
     * own rounded background over the image. With text, the layout sits below ivImage. The
     * constraint set passed in is applied to body.
     */
    public void tvTimeHandlePosition(ConstraintLayout body, LinearLayout txtLayout, TextView tvText, TvTimeCustom tvTime,
                                     ConstraintSet constraintSet, int txtLayoutId, VmChatTextItem item) {
        if (TextUtils.isEmpty(item.getText())) {
            constraintSet.connect(txtLayoutId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            tvTime.setBackgroundResource(R.drawable.back_public_transparent_rounded);
            tvText.setVisibility(View.GONE);
        } else {
            constraintSet.connect(txtLayoutId, ConstraintSet.TOP, R.id.ivImage, ConstraintSet.BOTTOM);
            tvTime.setBackground(null);
            tvText.setVisibility(View.VISIBLE);
        }
        constraintSet.setVerticalBias(txtLayoutId,
                (item.getText() == null || item.getText().isEmpty()) ? 1f : 0f);
        constraintSet.applyTo(body);
    }

    /**
     * Opens the viewer at this message's gallery index, or at index 0 if it is not in the gallery.
     */
    public void startMediaViewer(VmChatTextItem item, ShapeableImageView ivImage) {
        int idx = 0;
        for (int i = 0; i < mediaItems.size(); i++) {
            VmMediaItem media = mediaItems.get(i);
            if (media.id == item.message_id) {
                idx = i;
                break;
            }
        }
        MediaViewerActivity.start(ivImage.getContext(), mediaItems, idx);
    }

    /**
     * Shows a download's state: no progress offers download, paused offers resume, and running
     * offers pause with an endless spinning icon. The time line shows the done and total size
     * while there is progress, or just the total size.
     */
    public void handledDownloadOperation(VmChatTextItem message, ImageView ivIndeterminate,
                                         Drawable draw32Cancel, Drawable draw32, ObjectAnimator
                                                 rotator, TextView tvTime, CircularProgressIndicator progress) {

        // A negative progress is shown as 0.
        progress.setProgress(Math.max(message.progress, 0));
        if (message.progress <= 0) {
            ivIndeterminate.setImageDrawable(draw32);
            downloadWord(ivIndeterminate, R.string.download);
        } else if (message.isPause) {
            ivIndeterminate.setImageDrawable(draw32);
            downloadWord(ivIndeterminate, R.string.word_resume);
        } else {
            ivIndeterminate.setImageDrawable(draw32Cancel);
            downloadWord(ivIndeterminate, R.string.word_pause);
            rotator.setDuration(4000);
            rotator.setRepeatCount(ValueAnimator.INFINITE);
            rotator.setInterpolator(new LinearInterpolator());
            rotator.start();
        }

        if (tvTime == null) return;
        String total = MessagingService.humanSize(message.file_size == null ? "" : message.file_size);
        if (message.remainingMB > 0)
            tvTime.setText(progressSize(message.remainingMB, message.file_size));
        else tvTime.setText(total);
    }

    /** The word under a message's download button (indeterminate_word, beside its icon) names what a tap does. */
    private static void downloadWord(ImageView ivIndeterminate, int word) {
        ((TextView) ((View) ivIndeterminate.getParent()).findViewById(R.id.indeterminate_word)).setText(word);
    }

    /**
     * Returns the row index of a message id, or -1 if it is not found. Rows whose getType is 3 are
     * skipped, and every other row is cast to VmChatTextItem.
     */
    public int getPositionFromMsgId(int msgId) {
        for (int i = 0; i < allChatItem.size(); i++) {
            IChatItem m = allChatItem.get(i);
            if (m.getType() == 3) continue;
            VmChatTextItem item = (VmChatTextItem) m;
            if (item.message_id == msgId) return i;
        }
        return -1;
    }

    /**
     * Shows a centered confirm popup. Delete passes the checkbox state as the first callback
     * argument with a null value, and Close only dismisses.
     */
    public void showPopupAlert(Activity a, String msg, boolean deleteAllEnabled, ICallbackResult callBack) {
        LayoutInflater inflater = LayoutInflater.from(a);
        View popupView = inflater.inflate(R.layout.popup_alert, null);
        TextView tvMsg = popupView.findViewById(R.id.tvMessage);
        TextViewMsgCustom btnClose = popupView.findViewById(R.id.btnClose);
        TextViewMsgCustom btnDelete = popupView.findViewById(R.id.btnDelete);
        CheckBox deleteAll = popupView.findViewById(R.id.deleteAll);
        deleteAll.setVisibility(deleteAllEnabled ? View.VISIBLE : View.GONE);
        tvMsg.setText(msg);

        int width = RadioGroup.LayoutParams.WRAP_CONTENT;
        int height = RadioGroup.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setElevation(20f);
        popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(tvMsg.getContext(), R.drawable.back_public_white_radius_10));
        popupWindow.setElevation(9f);

        btnDelete.setOnClickListener(v -> {
            popupWindow.dismiss();
            if (callBack != null) callBack.onResult(deleteAll.isChecked(), null);
        });

        btnClose.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(a.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Copies the text as plain clip data and confirms it with a toast.
     */
    public void copyText(String msg, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copied_text", msg);
        clipboard.setPrimaryClip(clip);
        ToastService.success(context.getString(R.string.copy_text), context);
    }

    /**
     * Turns message text into a Spannable with clickable links. Entities are decoded, text that
     * still contains tags is reduced to the basic safelist and rendered as HTML, and hosts and
     * URLs are linked. msg must not be null.
     */
    public Spannable renderTextMsg(String msg) {
        if (msg.isEmpty())
            return new SpannableString("");
        CharSequence decoded;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            decoded = Parser.unescapeEntities(msg, true);
        } else {

            // On older versions fromHtml both decodes entities and strips any tags, since only its
            // plain text is kept.
            decoded = Html.fromHtml(msg).toString();
        }
        CharSequence toLink = decoded;
        if (decoded.toString().matches("(?s).*<[^>]+>.*")) {
            String safe = Jsoup.clean(decoded.toString(), Safelist.basic());
            toLink = HtmlCompat.fromHtml(safe, HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
        Spannable s = (toLink instanceof Spannable)
                ? (Spannable) toLink
                : new SpannableString(toLink);
        Linkify.addLinks(
                s,
                DOMAIN_PATTERN,
                null, // scheme is handled by the transform filter below
                null,
                (m, url) -> {
                    String matched = m.group(1);
                    if (matched == null) return url;
                    String lower = matched.toLowerCase();
                    return (lower.startsWith("http://") || lower.startsWith("https://"))
                            ? matched
                            : "https://" + matched;
                }
        );
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        for (URLSpan span : spans) {
            String url = span.getURL();
            if (url != null && url.startsWith("www.")) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                s.setSpan(new URLSpan("https://" + url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    /**
     * A selected row gets the blue background and a filled check. An unselected row gets the
     * highlight color if it is highlightedMsgId, otherwise transparent, and an empty circle.
     */
    public void handleSelectedItem(ImageView ivCircle, VmChatTextItem item, View master, LinearLayout flImageLeft) {
        ivCircle.setVisibility(isChatActivitySelectedModel ? View.VISIBLE : View.GONE);
        if (item.isSelected) {
            ViewCreatorHelpers.drawableBackground(master, R.drawable.back_transparent_blue);
            ivCircle.setImageDrawable(newBackground);
            ivCircle.setBackground(drawableSubjectLytFull);
        } else {
            master.setBackgroundColor(item.message_id == highlightedMsgId ? colorHighlight : colorTransparent);
            ivCircle.setImageDrawable(null);
            ivCircle.setBackground(drawableSubjectLyt);
        }
    }

    /**
     * Avatars are shown only for incoming messages in group chats. Rows that do not start a group
     * stay INVISIBLE, which keeps the space so bubbles line up. Tapping the avatar opens the image
     * file.
     */
    public void imageProfile(VmChatTextItem item, ImageView imageView) {
        boolean isNotPvChat =
                selectedChatHomeItem != null &&
                        !item.from_me &&
                        selectedChatHomeItem.item_type == MessageTypes.GroupMessage;
        if (isNotPvChat && !item.firstInGroup) {
            imageView.setVisibility(View.INVISIBLE);
            imageView.setImageDrawable(null);
            return;
        }
        imageView.setVisibility(isNotPvChat ? View.VISIBLE : View.GONE);
        if (!isNotPvChat) return;
        Utils.loadPic(item.avatar_url, imageView, (b, d) -> {
            if (d != null) imageView.setImageBitmap(PublicService.getCircularBitmap((Drawable) d));
        });
        imageView.setOnClickListener(new DebounceClickListenerHelpers(v -> FileManagerService.showFile(imageView.getContext(), item.avatar_url)));
    }

    /**
     * Shows the sender name only on the first incoming message of each group in a group chat, and
     * hides it otherwise.
     */
    public void groupUserName(VmChatTextItem item, TextViewMsgCustom tvUser) {
        if (item == null || selectedChatHomeItem == null) return;
        boolean isGroupMessage = (selectedChatHomeItem.item_type == MessageTypes.GroupMessage) && (!item.from_me);
        if (!isGroupMessage) {
            tvUser.setVisibility(View.GONE);
            return;
        }
        if (!item.firstInGroup) {
            tvUser.setVisibility(View.GONE);
            return;
        }
        tvUser.setText(item.full_name);
        tvUser.setVisibility(View.VISIBLE);
    }

    /**
     * Clears only the chat-screen listener slots. The chat-list slots, such as chatItemsListener
     * and newMessageChatItemListener, stay set.
     */
    public static void releaseChatActivity() {
        loadHistoryListener = null;
        updateHistoryListener = null;
        newMessageChatActivityListener = null;
        updateSeenListener = null;
        userStatusChangeListener = null;
        updateMessageListener = null;
        deleteActivityChatListener = null;
        allPvChatDeleteActivityChatListener = null;
        someMessageDeleteListener = null;
        chatMemberChangeListener = null;
        changeStateManagerListener = null;
        popupMenuListener = null;
        scrollToItemListener = null;
        forwardListener = null;
        forwardSelectedItemListener = null;
        messagePinnedListener = null;
        messageUnpinnedListener = null;
        resendMessageListener = null;
        hubReconnectedListener = null;
    }

    /**
     * Clears every listener slot, the open chat, the window info, the online set and the file
     * picker callback. It leaves the hub connection alone.
     */
    public static void releaseMsgService() {
        selectedChatHomeItem = null;
        forwardHomeItem = null;
        windowInfo = null;
        chatItemsListener = null;
        loadHistoryListener = null;
        enableChatItemTabListener = null;
        updateHistoryListener = null;
        newMessageChatActivityListener = null;
        newMessageChatItemListener = null;
        updateSeenListener = null;
        userStatusChangeListener = null;
        chatItemUpdateListener = null;
        userStatusChatItemListener = null;
        hubReconnectedListener = null;
        onlineUserIds.clear();
        updateMessageListener = null;
        updateLastMessageChatItemListener = null;
        deleteChatItemListener = null;
        deleteActivityChatListener = null;
        allPvChatDeleteActivityChatListener = null;
        allPvChatDeleteChatItemListener = null;
        someMessageDeleteListener = null;
        someMessageDeleteUpdateLastMsgListener = null;
        chatMemberChangeListener = null;
        changeStateManagerListener = null;
        popupMenuListener = null;
        scrollToItemListener = null;
        forwardListener = null;
        forwardSelectedItemListener = null;
        messagePinnedListener = null;
        messageUnpinnedListener = null;
        HotValues.filesPickerCallback = null;
    }

    /**
     * Diff rules for chat rows. Rows of different classes never match, headers match by day title,
     * and messages match by message_id.
     */
    public static final DiffUtil.ItemCallback<IChatItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<IChatItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull IChatItem oldItem, @NonNull IChatItem newItem) {
            if (oldItem.getClass() != newItem.getClass()) return false;
            if ((oldItem instanceof VmDateHeaderItem) && (newItem instanceof VmDateHeaderItem)) {
                String a = ((VmDateHeaderItem) oldItem).getDayTitle();
                String b = ((VmDateHeaderItem) newItem).getDayTitle();
                return (a == null ? "" : a).equals((b == null ? "" : b));
            }
            VmChatTextItem a = (VmChatTextItem) oldItem;
            VmChatTextItem b = (VmChatTextItem) newItem;
            return a.message_id == b.message_id;
        }


        @Override
        public boolean areContentsTheSame(@NonNull IChatItem oldItem, @NonNull IChatItem newItem) {
            // DiffUtil calls this only for pairs that areItemsTheSame accepted. The fields
            // compared are the ones the row shows: text, files, send and download state, selection
            // and seen flags.
            if ((oldItem instanceof VmDateHeaderItem) && (newItem instanceof VmDateHeaderItem)) {
                String a = ((VmDateHeaderItem) oldItem).getDayTitle();
                String b = ((VmDateHeaderItem) newItem).getDayTitle();
                return (a == null ? "" : a).equals((b == null ? "" : b));
            }
            VmChatTextItem a = (VmChatTextItem) oldItem;
            VmChatTextItem b = (VmChatTextItem) newItem;

            if (a.seen != b.seen) return false;
            if (!eq(a.text, b.text)) return false;
            if (!eq(a.time, b.time)) return false;
            if (!eq(a.file_url, b.file_url)) return false;
            if (!eq(a.file_caption, b.file_caption)) return false;
            if (!eq(a.file_ex, b.file_ex)) return false;
            if (!eq(a.file_size, b.file_size)) return false;
            if (a.from_me != b.from_me) return false;
            if (!eq(a.absolutePath, b.absolutePath)) return false;
            if (a.progress != b.progress) return false;
            if (Double.compare(a.remainingMB, b.remainingMB) != 0) return false;
            if (a.audio_duration != b.audio_duration) return false;
            if (a.isSelected != b.isSelected) return false;
            if (a.isDownloading != b.isDownloading) return false;
            if (a.isPause != b.isPause) return false;
            return a.is_update == b.is_update;
        }

        private boolean eq(String a, String b) {
            // null and "" count as equal here.
            return (a == null ? "" : a).equals(b == null ? "" : b);
        }
    };

    /**
     * Drops the connection first, then clears the listeners and shared state, then the cached home
     * data.
     */
    public static void disposeMessagingSession() {
        MessagingService.disposeSignalR(HubConnectionTypes.ChatHub);
        MessagingService.releaseMsgService();
        MessagingService.homeItemData = null;
    }

    /**
     * Pads a "y/m/d" date to a fixed width so that equal dates give equal header keys. Example:
     * "1402/3/5" becomes "1402/03/05". Strings without exactly three parts are returned unchanged,
     * and a part that is not a number becomes 0.
     */
    private static String normalizeJalali(String s) {
        if (s == null) return "";
        String[] p = s.split("/");
        if (p.length != 3) return s;
        int y = toInt(p[0]);
        int m = toInt(p[1]);
        int d = toInt(p[2]);
        return String.format(Locale.US, "%04d/%02d/%02d", y, m, d);
    }

    /**
     * Any parse failure, including a null, returns 0.
     */
    private static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Gives the header title for a date. Dates in today's year are shown without the year and
     * others with it, and text that cannot be split into parts is returned trimmed.
     */
    private String dateDetailsFromStringDate(String stringDate, JalaliCalendarUtils.DateParts todayFa) {
        JalaliCalendarUtils.DateParts parts = JalaliCalendarUtils.splitJalaliYMDOrNull(stringDate);
        if (parts == null) return stringDate != null ? stringDate.trim() : "";
        boolean sameYear = (parts.year == todayFa.year);
        return sameYear ? JalaliCalendarUtils.prettyFa(parts, false) : JalaliCalendarUtils.prettyFa(parts, true);
    }
}
