/*
 * Binds one chat message that carries an image, with or without a caption, into a RecyclerView row
 * and drives that row's download overlay. bind passes the views to shared MessagingService helpers
 * for bubble styling, the time label, the reply preview, selection and image loading. It also
 * installs the tap handler, which selects the message, opens the viewer or toggles a download. The
 * ChatAdapter.DownloadVH callbacks then spin the ring, set its value and, after a short delay,
 * show the downloaded file. The image view's tag holds the bound message_id, and both the tap
 * handler and the delayed finish step check it, so a recycled row never acts on another message.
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
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;
import com.prilero.app.lib.enums.MessageTypes;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.utilities.Utils;

public class ImageVH extends RecyclerView.ViewHolder implements ChatAdapter.DownloadVH {
    LinearLayout bubble, menu;
    FrameLayout parent;
    ConstraintLayout body;
    ShapeableImageView iv;
    TvTimeCustom tvTime;
    LinearLayout txtLayout;
    TextView tvText;
    CircularProgressIndicator progress;
    ConstraintLayout indeterminateLayout;
    ImageView indeterminateIcon;
    ConstraintLayout topParent;
    ImageView imageProfile;
    TextViewMsgCustom userNameText;
    DownloadManagerService downloader;
    /**
     * Spins the progress indicator while a download runs. It is created once per holder and is
     * only configured and started in uiStartDownload.
     */
    ObjectAnimator rotation;
    MessagingService msgService;
    Drawable cancelDrawable,downloadDrawable;
    ReplyCustom replyCustom;
    ImageView imgSelected;
    /**
     * Holds the delayed finish step posted by uiFinishDownload, so that cancelPendingDownloadUi
     * can remove it before a new start or finish is scheduled.
     */
    private Runnable finishRunnable;
    /**
     * Corner sizes in pixels, read once from dimension resources and passed to
     * setImageBorderRadius on every bind.
     */
    public float radius,s4;
    /**
     * This Handler is static, so every image row shares one main-thread Handler. removeCallbacks
     * removes only the given runnable, so one row cancelling never drops another row's pending
     * step.
     */
    private static final Handler ui = new Handler(Looper.getMainLooper());

    /**
     * Constraint template for the caption block. It is built once here and reused by
     * tvTimeHandlePosition on every bind.
     */
    ConstraintSet setTvTimeHandlePosition;

    ImageVH(View v,MessagingService msgService) {
        super(v);
        this.msgService = msgService;
        bubble = v.findViewById(R.id.bubble);
        menu = itemView.findViewById(R.id.menu);
        parent  = v.findViewById(R.id.parent);
        body    = v.findViewById(R.id.body);
        iv      = v.findViewById(R.id.ivImage);
        tvTime  = v.findViewById(R.id.tv_time_custom);
        txtLayout = v.findViewById(R.id.txt_layout);
        tvText = v.findViewById(R.id.tv_text);
        progress = v.findViewById(R.id.progress);
        indeterminateLayout = v.findViewById(R.id.indeterminate_layout);
        indeterminateIcon = v.findViewById(R.id.indeterminate_icon);
        topParent = v.findViewById(R.id.top_parent);
        imageProfile = v.findViewById(R.id.image_profile);
        userNameText = v.findViewById(R.id.user_name);
        downloader = msgService.getDownloaderInstance(bubble.getContext());
        rotation = ObjectAnimator.ofFloat(progress, "rotation", 0f, 360f);        cancelDrawable = ContextCompat.getDrawable(bubble.getContext(), R.drawable.icon_cancel_white_2);
        downloadDrawable = ContextCompat.getDrawable(bubble.getContext(), R.drawable.icon_arrow_download);
        replyCustom = v.findViewById(R.id.reply_layout);
        imgSelected = v.findViewById(R.id.img_selected);
        radius = iv.getContext().getResources().getDimension(R.dimen.general_size_16dp);
        s4 = iv.getContext().getResources().getDimension(R.dimen.general_size_4dp);
        tvTime.init();
        replyCustom.init(replyCustom.getContext());


        // Clones body's current constraints, removes all four edge constraints of the caption
        // layout and pins only its end to the parent's end.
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

    /**
     * fullWidth is true when the message has no caption text. It goes both to the time label and
     * to the corner rounding.
     */
    void bind(VmChatTextItem item, boolean mine, int pos) {
        boolean fullWidth = TextUtils.isEmpty(item.getText());
        tvTime.setTextCustom(item.time12, mine, item.seen, fullWidth, item.is_update, item.send_state);
        tvText.setText(item.textSp);

        // Stores the message id on the image so the click handler and the delayed finish step can
        // tell whether this row has since been rebound to another message.
        iv.setTag(item.message_id);

        msgService.groupUserName(item, userNameText);

        msgService.longPressHandle(iv, item);

        // The avatar is shown only in a group chat, only for messages not sent by the user, and
        // only while MessagingService has a selected chat. Otherwise it is hidden.
        boolean shouldShowImageProfile = MessagingService.selectedChatHomeItem != null &&
                !item.from_me &&
                MessagingService.selectedChatHomeItem.item_type == MessageTypes.GroupMessage;
        imageProfile.setVisibility(shouldShowImageProfile ? View.VISIBLE : View.GONE);

        msgService.setCommonBubbleAttrs(bubble, tvText, parent, mine);

        msgService.msgItemMenu(parent, bubble, tvText, item);

        // ajustement bulle/text
        tvText.post(MessagingService.getAdjust(tvText, txtLayout));
        msgService.imageProfile(item, imageProfile);


        // Restores the overlay icon, the ring animation and the progress for this item. This row
        // has no size label, so null is passed where the video row passes its text view.
        msgService.handledDownloadOperation(item, indeterminateIcon, cancelDrawable, downloadDrawable, rotation, null, progress);

        msgService.loadMessageImage(iv, item);

       msgService.setImageBorderRadius(iv, mine, fullWidth, radius, s4);

        msgService.tvTimeHandlePosition(body, txtLayout, tvText, tvTime, setTvTimeHandlePosition, txtLayout.getId(), item);

        replyCustom.preparing(item, msgService);

        // In selection mode a tap only toggles selection through the shared popup listener.
        // Otherwise it needs a live adapter position, a tag still equal to this message's id and
        // canOpenHeavyFeature. A downloaded image (non-empty absolutePath) then opens in the media
        // viewer, and one not yet downloaded hands the tap to indeterminateIconListener.
        iv.setOnClickListener(v -> {
            if (msgService.isChatActivitySelectedModel) {

                MessagingService.popupMenuListener.onResult(R.id.btnSelect, item);

            } else {

                int adapterPosition = getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    final Object tag = iv.getTag();
                    if (tag instanceof Integer && (int) tag == item.message_id) {
                        if (PublicService.canOpenHeavyFeature(iv.getContext())) {
                            if (!item.absolutePath.isEmpty()) {
                                // The viewer opens only if hasEnoughInternalSpace accepts 250 *
                                // 1024 * 1024 = 262,144,000. If it does not, the tap does nothing.
                                if (PublicService.hasEnoughInternalSpace(iv.getContext(), 250 * 1024 * 1024L)) {
                                    msgService.startMediaViewer(item, iv);
                                }
                            } else {
                                msgService.indeterminateIconListener(item, adapterPosition, downloader, indeterminateIcon, cancelDrawable, downloadDrawable);
                            }
                        }
                    }
                }
            }

        });

        msgService.handleSelectedItem(imgSelected, item, topParent, bubble);

        // The download overlay is visible exactly while the file has no local path.
        indeterminateLayout.setVisibility(item.absolutePath.isEmpty() ? View.VISIBLE : View.GONE);

    }


    /**
     * Any pending finish step is cleared first; otherwise a finish posted less than 200 ms earlier
     * would run afterwards and cancel this new rotation. The ring then turns 360 degrees every
     * 4000 ms at constant speed, which is 90 degrees per second, until it is cancelled.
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
     * Passing true animates the indicator from its current value to item.progress instead of
     * jumping to it.
     */
    @Override
    public void updateProgress(VmChatTextItem item) {
        progress.setProgress(item.progress, true);
    }

    /**
     * The finish step runs 200 ms later on the main thread. The row may be recycled in that time,
     * so the step captures the id now and re-checks both the adapter position and the image tag
     * before touching any view. It always stops the ring and marks the item paused. Only when
     * absolutePath is non-empty does it also hide the overlay, zero remainingMB and progress, pass
     * the item to updateMediaItems and load the local file.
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

            if (!TextUtils.isEmpty(item.absolutePath)) {
                indeterminateLayout.setVisibility(View.GONE);
                item.remainingMB = 0.0;
                item.progress = 0;
                msgService.updateMediaItems(item);
                Utils.loadPic(item.absolutePath, iv, null);
            }
        };
        ui.postDelayed(finishRunnable, 200);
    }
    /**
     * Removes the pending finish step, if any, and stops the ring. Any exception is swallowed, so
     * both download callbacks can call this first without extra checks.
     */
    public void cancelPendingDownloadUi() { try { if (finishRunnable != null) { ui.removeCallbacks(finishRunnable); finishRunnable = null; } if (rotation != null) rotation.cancel(); } catch (Exception ignored) {} }


}
