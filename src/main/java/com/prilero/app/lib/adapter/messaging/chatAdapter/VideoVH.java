/*
 * Binds one video chat message into a RecyclerView row and drives its download overlay and size
 * label. bind passes styling, the time label, the reply preview, the avatar, the selection state
 * and thumbnail loading to the shared MessagingService. It installs two tap handlers: a debounced
 * one on the overlay that toggles the download, and one on the thumbnail that may start a
 * download, opens the viewer and notifies the adapter. The ChatAdapter.DownloadVH callbacks spin
 * the ring, update the ring and size label, and after 200 ms show the downloaded file. The
 * thumbnail's tag holds the bound message_id, so delayed or late work can detect that the row was
 * rebound.
 */
package com.prilero.app.lib.adapter.messaging.chatAdapter;

import android.animation.ObjectAnimator;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.ReplyCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.customView.messaging.TvTimeCustom;
import com.prilero.app.lib.dto.common.downloadService.VmDownloadRequest;
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.utilities.Utils;

public class VideoVH extends RecyclerView.ViewHolder implements ChatAdapter.DownloadVH {

    MessagingService msgService;
    LinearLayout bubble;
    FrameLayout parent;
    LinearLayout txtLayout;
    TextViewMsgCustom txtProgress;
    TextView tvText;
    ConstraintLayout body;
    TextViewMsgCustom userNameText;
    ImageView play;
    TvTimeCustom tvTime;
    ShapeableImageView iv;
    CircularProgressIndicator progress;
    ConstraintLayout indeterminateLayout;
    ImageView indeterminateIcon,imageProfile;
    Drawable cancelDrawable, downloadDrawable;
    DownloadManagerService downloader;
    /**
     * Spins the progress indicator during a download. It is started only in uiStartDownload and
     * stopped by cancelPendingDownloadUi or the finish step.
     */
    ObjectAnimator rotation;
    ReplyCustom replyCustom;
    ImageView imgSelected;
    ConstraintLayout topParent;

   public float radius,s4;
    /**
     * Holds the pending delayed finish step, kept so it can be removed before the next start or
     * finish.
     */
    private Runnable finishRunnable;
    /**
     * Each video row owns its own main-thread Handler, on which its finish steps are posted and
     * removed.
     */
    Handler ui = new Handler(Looper.getMainLooper());
    ConstraintSet setTvTimeHandlePosition;

    VideoVH(View v,MessagingService msgService) {
        super(v);
        this.msgService = msgService;
        bubble = v.findViewById(R.id.bubble);
        parent = v.findViewById(R.id.parent);
        txtLayout = v.findViewById(R.id.txt_layout);
        txtProgress = v.findViewById(R.id.txt_progress);
        tvText = v.findViewById(R.id.tv_text);
        body = v.findViewById(R.id.body);
        userNameText = v.findViewById(R.id.user_name);
        play = v.findViewById(R.id.iv_play);
        tvTime = v.findViewById(R.id.tv_time_custom);
        iv = v.findViewById(R.id.ivImage);
        progress = v.findViewById(R.id.progress);
        indeterminateLayout = v.findViewById(R.id.indeterminate_layout);
        indeterminateIcon = v.findViewById(R.id.indeterminate_icon);
        cancelDrawable = ContextCompat.getDrawable(bubble.getContext(), R.drawable.icon_cancel_white_2);
        downloadDrawable = ContextCompat.getDrawable(bubble.getContext(), R.drawable.icon_arrow_download);
        imageProfile = v.findViewById(R.id.image_profile);
        downloader = msgService.getDownloaderInstance(bubble.getContext());
        rotation = ObjectAnimator.ofFloat(progress, "rotation", 0f, 360f);
        replyCustom = v.findViewById(R.id.reply_layout);
        imgSelected = v.findViewById(R.id.img_selected);
        topParent = v.findViewById(R.id.top_parent);

        radius = iv.getContext().getResources().getDimension(R.dimen.general_size_16dp);
        s4 = iv.getContext().getResources().getDimension(R.dimen.general_size_4dp);
        tvTime.init();
        replyCustom.init(replyCustom.getContext());
        // Built once per holder: the caption layout loses all four edge constraints and keeps only
        // its end pinned to the parent's end. tvTimeHandlePosition reuses it on every bind.
        setTvTimeHandlePosition = new ConstraintSet();
        setTvTimeHandlePosition.clone(body);
        int txtLayoutId = txtLayout.getId();
        if (txtLayoutId == -1) {
            txtLayout.setId(View.generateViewId());
        }
        setTvTimeHandlePosition.clear(txtLayoutId, ConstraintSet.TOP);
        setTvTimeHandlePosition.clear(txtLayoutId, ConstraintSet.BOTTOM);
        setTvTimeHandlePosition.clear(txtLayoutId, ConstraintSet.START);
        setTvTimeHandlePosition.clear(txtLayoutId, ConstraintSet.END);
        setTvTimeHandlePosition.connect(txtLayoutId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
    }

    void bind(VmChatTextItem item, boolean mine, int pos) {
        // fullWidth is true when there is no caption. It affects both the time label and the
        // corner rounding.
        boolean fullWidth = TextUtils.isEmpty(item.getText());
        tvTime.setTextCustom(item.time, mine, item.seen, fullWidth, item.is_update, item.send_state);
        tvText.setText(item.textSp);

        // The tag lets the thumbnail click and the delayed finish step reject a row that now shows
        // another message.
        iv.setTag(item.message_id);
        msgService.groupUserName(item, userNameText);
        msgService.longPressHandle(iv, item);

        msgService.setCommonBubbleAttrs(bubble,tvText, parent, mine);
        msgService.msgItemMenu(parent, bubble, tvText, item);

        // Ajustements layout pour texte -> bulle
        tvText.post(MessagingService.getAdjust(tvText , txtLayout));

        // txtProgress is passed so the overlay state can include the size text as well as the
        // ring.
        msgService.handledDownloadOperation(item, indeterminateIcon, cancelDrawable, downloadDrawable, rotation, txtProgress, progress);
        msgService.loadMessageImage(iv, item);

        msgService.setImageBorderRadius(iv, mine, fullWidth, radius, s4);

        msgService.tvTimeHandlePosition(body, txtLayout, tvText, tvTime, setTvTimeHandlePosition, txtLayout.getId(), item);

        msgService.imageProfile(item, imageProfile);
        replyCustom.preparing(item, msgService);



        // Overlay taps go through DebounceClickListenerHelpers. In selection mode they toggle
        // selection. Otherwise they need a live adapter position and then let
        // indeterminateIconListener start or cancel the download; no tag or heavy-feature check is
        // made on this path.
        indeterminateLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {

            if (msgService.isChatActivitySelectedModel) {
                MessagingService.popupMenuListener.onResult(R.id.btnSelect, item);

            } else {
                int adapterPosition = getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;

                msgService.indeterminateIconListener(item, adapterPosition, downloader, indeterminateIcon, cancelDrawable, downloadDrawable);

            }
        }));

        // In selection mode a thumbnail tap only toggles selection. Otherwise it needs a live
        // position and a tag that still matches this message. After that, starting a download,
        // opening the viewer and notifying the adapter's onVideoClick are three independent steps,
        // so one tap on a video not yet downloaded can both start the download and open the
        // viewer.
        iv.setOnClickListener(v -> {
            if (msgService.isChatActivitySelectedModel) {
                MessagingService.popupMenuListener.onResult(R.id.btnSelect, item);

            } else {

                int adapterPosition = getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;

                final Object tag = iv.getTag();
                if (!(tag instanceof Integer) || (int) tag != item.message_id) return;

                // A request is sent only while there is no local file and progress is still 0 or
                // less. Once progress has moved above 0, another tap sends no second request.
                if (item.absolutePath.isEmpty() && item.progress <= 0) {

                    // The request carries only the file URL and the row's adapter position; the
                    // other fields are null or false.
                    VmDownloadRequest req = new VmDownloadRequest(item.file_url, null, null, null, false, null);
                    req.position = adapterPosition;
                    downloader.startDownload(req);
                }

                // This check does not look at absolutePath, so the viewer opens whether or not the
                // file is stored locally.
                if (PublicService.canOpenHeavyFeature(iv.getContext())) {
                    msgService.startMediaViewer(item, iv);
                }


                RecyclerView.Adapter currentAdapterObj = getBindingAdapter();

                if (currentAdapterObj instanceof ChatAdapter) {

                    ChatAdapter adapter = ((ChatAdapter) currentAdapterObj);
                    if (adapter.listener != null) {
                        adapter.listener.onVideoClick(item);
                    }
                }

            }
        });


        msgService.handleSelectedItem(imgSelected, item, topParent, bubble);

        // The overlay is visible exactly while the file has no local path.
        indeterminateLayout.setVisibility(item.absolutePath.isEmpty() ? View.VISIBLE : View.GONE);


    }



    /**
     * Passing true animates the ring to item.progress. The size label is then refreshed from
     * remainingMB and file_size.
     */
    @Override
    public void updateProgress(VmChatTextItem item) {
        progress.setProgress(item.progress, true);
        // Example: 3.456 MB downloaded of a 12 MB file displays as "3.5 MB / 12.0 MB".
        txtProgress.setText(MessagingService.progressSize(item.remainingMB, item.file_size));
    }

    /**
     * The finish step runs 200 ms later on the main thread. It first re-checks the adapter
     * position and the tag against the id captured now. It always stops the ring and marks the
     * item paused. With no absolutePath it stops there; otherwise it hides the overlay and loads
     * the local file.
     */
    @Override
    public void uiFinishDownload(VmChatTextItem item) {
        cancelPendingDownloadUi();
        final int id = item.message_id;
        finishRunnable = () -> {
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            Object tag = iv.getTag();
            if (!(tag instanceof Integer) || (int) tag != id) return;
            rotation.cancel();
            item.isPause = true;
            if (TextUtils.isEmpty(item.absolutePath)) return;

            indeterminateLayout.setVisibility(View.GONE);
            Utils.loadPic(item.absolutePath, iv, null);
            // updateMediaItems receives the item before remainingMB and progress are set to zero.
            msgService.updateMediaItems(item);
            item.remainingMB = 0;
            item.progress = 0;

        };
        ui.postDelayed(finishRunnable, 200);
    }

    /**
     * Any pending finish step is cleared first, so it cannot cancel this rotation 200 ms later.
     * The ring then turns once every 4000 ms at a constant 90 degrees per second until it is
     * cancelled.
     */
    @Override
    public void uiStartDownload(VmChatTextItem item) {
        cancelPendingDownloadUi();
        item.isPause = false;
        rotation.setDuration(4000);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
    }

    /**
     * Removes the pending finish step and stops the ring, swallowing any exception. Both download
     * callbacks call it first, so at most one finish step is pending per row.
     */
    public void cancelPendingDownloadUi() {
        try {
            if (finishRunnable != null) {
                ui.removeCallbacks(finishRunnable);
                finishRunnable = null;
            }
            if (rotation != null) rotation.cancel();
        } catch (Exception ignored) {
        }
    }


}
