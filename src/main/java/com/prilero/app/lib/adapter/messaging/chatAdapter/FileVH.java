/*
 * Shows a generic file message in a chat row and reflects its download state. The constructor
 * finds the views, gets a downloader from MessagingService and builds a rotation animator for the
 * progress ring. bind fills the row through MessagingService helpers and wires the click handlers.
 * The download icon's tag holds the bound message id, and each click or delayed callback compares
 * it with its own message, so a recycled row never acts on a different message. ChatAdapter drives
 * the three download methods through payloads and calls cancelPendingDownloadUi when the row is
 * recycled.
 */
package com.prilero.app.lib.adapter.messaging.chatAdapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.ReplyCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.customView.messaging.TvTimeCustom;
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.messaging.MessagingService;

import java.util.Locale;

public class FileVH extends RecyclerView.ViewHolder implements ChatAdapter.DownloadVH {
    /**
     * Runs on the main looper, so the delayed finish callback executes on the UI thread and can be
     * removed again later.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * The scheduled finish callback, or null when none is pending. Only one is kept, because each
     * start or finish cancels the previous one first.
     */
    private Runnable finishRunnable;
    LinearLayout bubble, menu;
    FrameLayout parent;
    TextViewMsgCustom userNameText;
    TextView tvSize, tvText, tvTitle;
    TvTimeCustom tvTime;
    ImageView fileIcon, imageProfile, backBtnAction, imgSelected;
    LinearLayout titleLayout, txtLayout;
    ConstraintLayout topParent, indeterminateLayout, body;
    MessagingService msgService;
    DownloadManagerService downloader;
    CircularProgressIndicator progress;
    ImageView indeterminateIcon;
    ObjectAnimator rotation;
    Drawable cancelDrawable, downloadDrawable;
    ReplyCustom replyCustom;

    public FileVH(@NonNull View v, MessagingService msgService) {
        super(v);
        this.msgService = msgService;
        bubble = v.findViewById(R.id.bubble);
        menu = v.findViewById(R.id.menu);
        parent = v.findViewById(R.id.parent);
        tvSize = v.findViewById(R.id.tv_size);
        tvText = v.findViewById(R.id.tv_text);
        tvTime = v.findViewById(R.id.tv_time_custom);
        tvTitle = v.findViewById(R.id.tv_title);
        txtLayout = v.findViewById(R.id.txt_layout);
        fileIcon = v.findViewById(R.id.file_icon);
        backBtnAction = v.findViewById(R.id.back_btn_action);
        titleLayout = v.findViewById(R.id.title_layout);
        imageProfile = v.findViewById(R.id.image_profile);
        userNameText = v.findViewById(R.id.user_name);
        // The downloader is fetched once per holder, using the row's context.
        downloader = this.msgService.getDownloaderInstance(bubble.getContext());
        progress = v.findViewById(R.id.progress);
        indeterminateLayout = v.findViewById(R.id.indeterminate_layout);
        indeterminateIcon = v.findViewById(R.id.indeterminate_icon);

        // Spins the progress ring through a full turn; duration, repeat count and interpolator are
        // set only when a download starts.
        rotation = ObjectAnimator.ofFloat(progress, "rotation", 0f, 360f);
        cancelDrawable = ContextCompat.getDrawable(bubble.getContext(), R.drawable.icon_cancel_white_2);
        downloadDrawable = ContextCompat.getDrawable(bubble.getContext(), R.drawable.icon_arrow_download);
        replyCustom = v.findViewById(R.id.reply_layout);
        imgSelected = v.findViewById(R.id.img_selected);
        topParent = v.findViewById(R.id.top_parent);
        body = v.findViewById(R.id.body);
        tvTime.init();
        replyCustom.init(replyCustom.getContext());

    }

    void bind(VmChatTextItem m, boolean mine, int position) {
        tvTime.setTextCustom(m.time, mine, m.seen, false, m.is_update, m.send_state);
        tvText.setText(m.textSp);
        // The message id is stored as the tag before any listener is set, so the listeners and the
        // delayed finish can check that the row still shows this message.
        indeterminateIcon.setTag(m.message_id);

        msgService.groupUserName(m, userNameText);
        msgService.longPressHandle(body, m);
        msgService.longPressHandle(this.tvText, m);
        msgService.longPressHandle(this.tvSize, m);
        msgService.longPressHandle(this.tvTitle, m);

        msgService.setCommonBubbleAttrs(bubble, tvText, parent, mine);
        msgService.msgItemMenu(parent, bubble, tvText, m);

        // Layout adjust
        tvText.post(MessagingService.getAdjust(tvText, txtLayout));

        msgService.imageProfile(m, imageProfile);
        // Sets the icon, spinner, size text and progress ring to match the message's current
        // download state.
        msgService.handledDownloadOperation(m, indeterminateIcon, cancelDrawable, downloadDrawable, rotation, tvSize, progress);
        // absolutePath must be non-null here. An empty path means the file is not local yet, so
        // the download overlay shows and the file-type icon is hidden below.
        indeterminateLayout.setVisibility(m.absolutePath.isEmpty() ? View.VISIBLE : View.GONE);

        // A null caption is treated as empty and hides the title.
        String caption = m.file_caption == null ? "" : m.file_caption;
        tvTitle.setText(caption);
        tvTitle.setVisibility(caption.isEmpty() ? View.GONE : View.VISIBLE);

        replyCustom.preparing(m, msgService);

        if (!m.absolutePath.isEmpty()) {
            this.fileIcon.setImageDrawable(getImageFileIcon(m.absolutePath));
            this.fileIcon.setVisibility(View.VISIBLE);
        } else {
            this.fileIcon.setVisibility(View.GONE);
        }

        View.OnClickListener oclOpenLoc = view -> {
            if (msgService.isChatActivitySelectedModel)
                MessagingService.popupMenuListener.onResult(R.id.btnSelect, m);
        };
        tvTitle.setOnClickListener(oclOpenLoc);
        tvSize.setOnClickListener(oclOpenLoc);

        // The debounce wrapper damps rapid repeat taps. In selection mode a tap selects the
        // message instead of starting or cancelling a download.
        indeterminateIcon.setOnClickListener(new DebounceClickListenerHelpers(view -> {

            if (msgService.isChatActivitySelectedModel) {
                MessagingService.popupMenuListener.onResult(R.id.btnSelect, m);
                return;
            }

            // A holder no longer attached to the adapter has no position, and the tap is dropped.
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;

            // جلوگیری از تداخل Recycle
            Object tag = indeterminateIcon.getTag();
            if (!(tag instanceof Integer) || (int) tag != m.message_id) return;

            // pos is read at tap time rather than taken from bind, so it reflects any list changes
            // since the row was bound.
            msgService.indeterminateIconListener(m, pos, downloader, indeterminateIcon, cancelDrawable, downloadDrawable);
        }));


        // One open action is shared by the back button, title area, caption, size text and body;
        // clickHandler decides whether anything happens.
        View.OnClickListener openAction = view -> clickHandler(m, bubble.getContext());

        backBtnAction.setOnClickListener(openAction);
        titleLayout.setOnClickListener(openAction);
        tvTitle.setOnClickListener(openAction);
        tvSize.setOnClickListener(openAction);
        body.setOnClickListener(openAction);

        // Draws this message's selection state on the marker and the row containers.
        msgService.handleSelectedItem(imgSelected, m, topParent, bubble);
    }

    /**
     * Picks an icon from the file name's suffix, ignoring case and surrounding spaces. Each test
     * overrides earlier results, but the suffix lists do not overlap, so at most one applies. For
     * example, " Report.PDF" becomes "report.pdf" and gets the PDF icon, while "notes.txt" keeps
     * the default document icon.
     */
    private Drawable getImageFileIcon(String fileName) {
        int fileErDr = R.drawable.icon_file_doc_white;
        if (fileName == null) return ContextCompat.getDrawable(bubble.getContext(), fileErDr);
        String lower = fileName.toLowerCase(Locale.US).trim();

        fileErDr =
                lower.endsWith(".mp3") ||
                        lower.endsWith(".wav") ||
                        lower.endsWith(".m4a") ||
                        lower.endsWith(".ogg") ||
                        lower.endsWith(".flac")
                        ? R.drawable.icon_file_audio_white : fileErDr;

        fileErDr =
                lower.endsWith(".mp4") ||
                        lower.endsWith(".mkv") ||
                        lower.endsWith(".avi") ||
                        lower.endsWith(".mov") ||
                        lower.endsWith(".wmv") ||
                        lower.endsWith(".3gp")
                        ? R.drawable.icon_file_video_white : fileErDr;

        fileErDr =
                lower.endsWith(".jpg") ||
                        lower.endsWith(".jpeg") ||
                        lower.endsWith(".png") ||
                        lower.endsWith(".gif") ||
                        lower.endsWith(".webp") ||
                        lower.endsWith(".bmp")
                        ? R.drawable.icon_file_image_white : fileErDr;

        fileErDr = lower.endsWith(".pdf") ? R.drawable.icon_file_pdf_white : fileErDr;

        fileErDr =
                lower.endsWith(".zip") ||
                        lower.endsWith(".rar") ||
                        lower.endsWith(".7z") ||
                        lower.endsWith(".tar") ||
                        lower.endsWith(".gz")
                        ? R.drawable.icon_file_zip_white : fileErDr;

        return ContextCompat.getDrawable(bubble.getContext(), fileErDr);
    }

    /**
     * In selection mode a tap toggles selection. Otherwise the file opens only if the row is still
     * attached, still shows this message and has a local path.
     */
    private void clickHandler(VmChatTextItem m, Context c) {

        if (msgService.isChatActivitySelectedModel) {
            MessagingService.popupMenuListener.onResult(R.id.btnSelect, m);
            return;
        }

        int pos = getBindingAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) return;

        // جلوگیری از تداخل Recycle
        Object tag = indeterminateIcon.getTag();
        if (!(tag instanceof Integer) || (int) tag != m.message_id) return;

        if (m.absolutePath.isEmpty()) return;

        FileManagerService.showFile(c, m.absolutePath);
    }

    @Override
    public void uiStartDownload(VmChatTextItem m) {
        // Removing any pending finish from an earlier download keeps it from stopping the new spin
        // 200 ms later.
        cancelPendingDownloadUi();

        m.isPause = false;
        m.isDownloading = true;

        // One turn every 4000 ms at constant speed, repeating until cancelled.
        rotation.setDuration(4000);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
    }

    @Override
    public void updateProgress(VmChatTextItem m) {
        // The second argument animates the ring to the new value.
        progress.setProgress(m.progress, true);

        // The text reads as the downloaded part over the total size, each with its unit,
        // e.g. "3.3 MB / 10.0 MB".
        tvSize.setText(MessagingService.progressSize(m.remainingMB, m.file_size));
    }

    @Override
    public void uiFinishDownload(VmChatTextItem m) {
        cancelPendingDownloadUi();

        // The id is captured now, because the holder may be rebound to another message before the
        // callback runs.
        final int msgId = m.message_id;

        // After 200 ms the callback checks that the holder is still attached and still shows the
        // same message; only then does it stop the spin and mark the message as no longer
        // downloading.
        finishRunnable = () -> {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;

            Object tag = indeterminateIcon.getTag();
            if (!(tag instanceof Integer) || (int) tag != msgId) return;

            rotation.cancel();

            m.isPause = true;
            m.isDownloading = false;

            // With a local path, the overlay gives way to the file-type icon and both progress
            // counters reset to zero; without one, the overlay stays visible.
            if (!TextUtils.isEmpty(m.absolutePath)) {
                indeterminateLayout.setVisibility(View.GONE);
                fileIcon.setVisibility(View.VISIBLE);
                fileIcon.setImageDrawable(getImageFileIcon(m.absolutePath));

                m.remainingMB = 0d;
                m.progress = 0;
            }
        };

        uiHandler.postDelayed(finishRunnable, 200);
    }

    /**
     * May be called any number of times: it removes a scheduled finish, clears the reference and
     * stops the spin, and it swallows exceptions so that recycle cleanup carries on.
     */
    public void cancelPendingDownloadUi() {
        try {
            if (finishRunnable != null) {
                uiHandler.removeCallbacks(finishRunnable);
                finishRunnable = null;
            }
            if (rotation != null) rotation.cancel();
        } catch (Exception ignored) {
        }
    }

}
