package com.prilero.app.lib.adapter.messaging.chatAdapter;

import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.MiniPlayerCustom;
import com.prilero.app.lib.customView.messaging.ReplyCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.customView.messaging.TvTimeCustom;
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.services.messaging.PlayerManager;

import java.util.ArrayList;

public class AudioVH extends RecyclerView.ViewHolder implements ChatAdapter.DownloadVH {

    private final SeekBar seekBar;
    LinearLayout bubble, menu;
    FrameLayout parent;
    TextView tvText;
    private final AppCompatImageButton playPauseBtn;
    TvTimeCustom tvTime;
    private final ExoPlayer player;
    private Runnable progressRunnable;
    private int mediaIndex;
    TextView tvTitle, tvDur;
    LinearLayout txtLayout;
    MessagingService msgService;
    MiniPlayerCustom miniPlayer;
    ImageView imageProfile;
    CircularProgressIndicator progress;
    ConstraintLayout indeterminateLayout;
    ImageView indeterminateIcon;
    DownloadManagerService downloader;
    ObjectAnimator rotation;
    Drawable cancelDrawable;
    Drawable downloadDrawable;
    ReplyCustom replyCustom;
    ImageView imgSelected;
    ConstraintLayout topParent;
    TextViewMsgCustom userNameText;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private Runnable finishRunnable;

    public AudioVH(@NonNull View itemView, MessagingService msgService, MiniPlayerCustom miniPlayer) {
        super(itemView);

        this.msgService = msgService;
        this.miniPlayer = miniPlayer;

        seekBar = itemView.findViewById(R.id.seek);
        bubble = itemView.findViewById(R.id.bubble);
        menu = itemView.findViewById(R.id.menu);
        parent = itemView.findViewById(R.id.parent);
        tvText = itemView.findViewById(R.id.tv_text);
        playPauseBtn = itemView.findViewById(R.id.btnPlay);
        tvTime = itemView.findViewById(R.id.tv_time_custom);
        player = PlayerManager.getInstance().getPlayer();
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvDur = itemView.findViewById(R.id.tvDur);
        txtLayout = itemView.findViewById(R.id.txt_layout);
        imageProfile = itemView.findViewById(R.id.image_profile);
        progress = itemView.findViewById(R.id.progress);
        indeterminateLayout = itemView.findViewById(R.id.indeterminate_layout);
        indeterminateIcon = itemView.findViewById(R.id.indeterminate_icon);

        // Built from the bubble's context, so the service supplies the downloader for this
        // holder's context.
        downloader = msgService.getDownloaderInstance(bubble.getContext());
        rotation = ObjectAnimator.ofFloat(progress, "rotation", 0f, 360f);
        cancelDrawable = ContextCompat.getDrawable(bubble.getContext(), R.drawable.icon_cancel_white_2);
        downloadDrawable = ContextCompat.getDrawable(bubble.getContext(), R.drawable.icon_arrow_download);
        replyCustom = itemView.findViewById(R.id.reply_layout);
        imgSelected = itemView.findViewById(R.id.img_selected);
        topParent = itemView.findViewById(R.id.top_parent);
        userNameText = itemView.findViewById(R.id.user_name);

        ColorStateList myColor = ColorStateList.valueOf(Color.parseColor("#78c272"));
        // Both branches apply the same tint, so the seek bar is tinted the same whatever its
        // class.
        if (seekBar instanceof AppCompatSeekBar) {
            seekBar.setProgressTintList(myColor);
            seekBar.setProgressBackgroundTintList(myColor);
            seekBar.setThumbTintList(myColor);
        } else {
            seekBar.setProgressTintList(myColor);
            seekBar.setProgressBackgroundTintList(myColor);
            seekBar.setThumbTintList(myColor);
        }

        /**
         * لرصد تحريك زرار الد seekBar ونقل مكان الأغنية
         */
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    if (fromUser && player != null && player.getCurrentMediaItemIndex() == mediaIndex) {
                        long duration = player.getDuration();
                        if (duration > 0) {
                            // Progress is a 0-100 percentage of the known duration; 50 on a 180000
                            // ms track seeks to 90000 ms. Seeks are skipped while the duration is
                            // unknown or non-positive.
                            long newPosition = duration * progress / 100;
                            player.seekTo(mediaIndex, newPosition);
                        }
                    }
                } catch (Exception ix) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // لا يلزم شيء هنا حاليًا
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // وقت الإنتهاء ما يحتاش لاي إجراء محدد
            }
        });

        /**
         * إعادة الأغنية للبداية وإخفاء المشغل المصغر عند انتهائها
         */

        if (msgService.playerListener == null) {
            msgService.playerListener = new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {

                    Log.d("progressRunnable", "state: " + state + " player999: " + player.isPlaying());

                    // لما التشغيل يتحول إلى مرحلة الإنتهاء
                    if (state == ExoPlayer.STATE_ENDED) {
                        miniPlayer.getTvTitle().setText("");
                        miniPlayer.setVisibility(View.GONE);
                        // Static flag shared with PlayerManager; it is cleared here and set again
                        // when playback is started from a row.
                        PlayerManager.isShowMiniPlayer = false;
                        player.pause(); // إيقاف الأغنية مؤقتاً
                        player.seekTo(0); // ونقل مؤشر الأغنية من البداية
                    }
                }

                @Override
                public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                    Player.Listener.super.onMediaItemTransition(mediaItem, reason);
                    if (player != null) {
                        if (player.getCurrentMediaItem() != null) {
                            MediaMetadata meta = player.getCurrentMediaItem().mediaMetadata;
                            miniPlayer.getTvTitle().setText(meta.title); // إظهار عنوان الأغنية
                            miniPlayer.setTag(2); //تم تشغيل الاغنية
                        }
                    }
                }
            };
            player.addListener(msgService.playerListener);
        }

        tvTime.init();
        replyCustom.init(replyCustom.getContext());
        miniPlayer.setMsgService(msgService);

        /**
         * مستمع زر الإغلاق في المشغل المصغر لغلق الأغنية
         */
        try {
            if (miniPlayer != null) {
                if (miniPlayer.getBtnClose() != null) {
                    // Closing the mini player resets only this holder's duration text and seek
                    // bar; each new holder replaces this close listener with its own.
                    miniPlayer.getBtnClose().setOnClickListener(clickedView -> {
                        miniPlayer.closeMiniPlayer();

                        // إعادة ترتيب الواجهات لقيمها الإبتدائية
                        if (tvDur != null) {
                            tvDur.setText("00:00");
                        }

                        if (seekBar != null) {
                            seekBar.setProgress(0);
                        }
                    });
                }
            }
        } catch (Exception ix) {
        }
    }

    /**
     * دالة تجهيز البيانات وتحديث الواجهة الخاصة بالأغنية
     */
    public void bind(VmChatTextItem item, boolean meIsSender, int index, int mediaIndex) {

        tvTime.setTextCustom(item.time, meIsSender, item.seen, false, item.is_update, item.send_state);
        tvText.setText(item.textSp); //نص الرسالة
        this.mediaIndex = mediaIndex; //موقع الأغنية في قائمة المشغل
        // The message id tag is how the delayed loop, click handlers and download finish tell
        // whether this holder still shows the same message after recycling.
        playPauseBtn.setTag(item.message_id); //تحديد الصوت المعروض
        indeterminateIcon.setTag(item.message_id); //تحديد الصوت بهدف تحميله
        msgService.groupUserName(item, userNameText); //-جلب اسم المستخدم
        msgService.longPressHandle(progress, item); //- تفعيل زر الضغط المطول
        msgService.setCommonBubbleAttrs(bubble, tvText, parent, meIsSender); // - تحديث الاتجاهات
        msgService.msgItemMenu(parent, bubble, tvText, item); //- تطبيق قوائم الضغط على الرسالة الحالية
        tvText.post(MessagingService.getAdjust(tvText, txtLayout)); //- تكيف مع خامة العرض
        msgService.imageProfile(item, imageProfile); //- البروفايل
        msgService.handledDownloadOperation(item, indeterminateIcon, cancelDrawable, downloadDrawable, rotation, null, progress); //-عند تحميل الملف او إلغائه او فتحه
        // An empty absolutePath means the file is not on the device, so the download overlay is
        // shown; absolutePath is assumed non-null here.
        indeterminateLayout.setVisibility(item.absolutePath.isEmpty() ? View.VISIBLE : View.GONE); //إظهار واجهة التحميل
        replyCustom.preparing(item, msgService); //إجراءات التحضير للرد
        String content = item.file_caption == null ? "" : item.file_caption;
        tvTitle.setText(content); //إظهار العنوان
        tvTitle.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);

        /**
         * زر التشغيل
         */
        playPauseBtn.setOnClickListener(v -> togglePlayPause(item, index));

        /**
         * عند محاولة تحميل الملف
         */
        progress.setOnClickListener(new DebounceClickListenerHelpers((v) -> {

            if (msgService.isChatActivitySelectedModel) { //في حالة التحديد
                MessagingService.popupMenuListener.onResult(R.id.btnSelect, item);
            } else { //في حالة عدم التحديد
                int pos = getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return; //إن وجد مسح او حذف لن يعود المنطق

                Object tag = indeterminateIcon.getTag();
                // Tags are compared with the bound item's id so that a click on a holder recycled
                // for another message does nothing.
                if (tag instanceof Integer) { //كإجراء امني يتم التحقق هل هو رقم ام لا
                    int messageId = (int) tag;
                    if (messageId == item.message_id)
                        msgService.indeterminateIconListener(item, pos, downloader, indeterminateIcon, cancelDrawable, downloadDrawable);
                }
            }
        }));

        /**
         * - إظهار لو كانت الرسالة المعروضة محددة او لآ
         */
        msgService.handleSelectedItem(imgSelected, item, topParent, bubble);

        /**
         * -فحص حالي هل تمت معالجة الصوت المراد تشغيله، لوعوفت الأغنية وكانت في حالت تشغيل فيتم تحديث حسب واجهات الاغنية نفسها
         * بدون الحاجة لإعادة الحسابات مره تانية
         */
        if (player.isPlaying() && isCurrentMediaPlaying(item)) {
            // الأغنية الحالية: تم التحديث عبر operation (قلل العمليات الحسابية المكررة)
            currentAudioOperation();
        } else { //إن لم تكن في حالة تشغيل يتم التحديث حسب بيانات الرسالة
            otherAudioOperation(item);
        }

        /**
         * - إلغاء أي عملية سابقة مرتبطة بالدالة
         */
        stopProgressRunnable();

        /**
         * -إنشاء الـ Runnable لتحديث حالة التشغيل كل نصف ثانية
         */
        progressRunnable = new Runnable() {
            @Override
            public void run() {

                //الأخذ بالقيمة الحالية
                Object tag = playPauseBtn.getTag();

                //فصل اى خلفية غير مطلوبة للإجراءات
                if (tag instanceof Integer) { //كإجراء امني يتم التحقق هل هو رقم ام لا
                    int messageId = (int) tag;

                    if (messageId == item.message_id) { //التحقق هل هو نفس الرسالة
                        int pos = getBindingAdapterPosition();
                        // A detached holder returns without reposting, which ends the loop.
                        if (pos == RecyclerView.NO_POSITION) return;

                        //قم بالتصفية والتحقق ثم الإجراء
                        if (player.isPlaying()) { //إن وجد عمليات تشغيل
                            // Subtitle holds the file URL and trackNumber the message id; both
                            // must match before this row shows live progress, otherwise it shows
                            // its own stored duration.
                            String sub = player.getMediaMetadata().subtitle != null ? player.getMediaMetadata().subtitle.toString() : ""; //مسار الأغنية الحالية
                            int trackNumber = player.getMediaMetadata().trackNumber != null ? player.getMediaMetadata().trackNumber : 0; //تحميل الرقم
                            //إن وجد الرقم والمسار سيتم تحديث التشغيل الحالي
                            if (sub.equals(item.file_url) && trackNumber == item.message_id) {
                                currentAudioOperation();
                            } else {
                                otherAudioOperation(item);
                            }

                            //تحديث حالة الميني بلاير
                            miniPlayer.setSelected(true);
                        } else { //ليس هناك تشغيل
                            miniPlayer.setSelected(false);
                            otherAudioOperation(item);
                        }

                        //إعادة التكرار
                        tvText.postDelayed(this, 500);
                    }
                }
            }
        };

        /**
         * -إلغاء أي تكرار سابق لتجنّب التراكم
         */
        tvText.removeCallbacks(progressRunnable);
        //تنفيذ الإجراء
        tvText.post(progressRunnable);
    }

    public void stopProgressRunnable() {
        if (progressRunnable != null) {
            tvText.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    /**
     * --- وظائف التنشيط والإيقاف
     */
    private void togglePlayPause(VmChatTextItem item, int index) {

        if (msgService.isChatActivitySelectedModel) { //في حالة التحديد
            if (MessagingService.popupMenuListener != null)
                MessagingService.popupMenuListener.onResult(R.id.btnSelect, item);
        } else { //في حالة عدم التحديد

            if (item == null || player == null || playPauseBtn == null) return;

            //رقم الخانه
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return; //لو تم الحذف

            //التحقق من الرسالة المرتبطة بالزر
            Object tag = playPauseBtn.getTag();
            if (!(tag instanceof Integer) || (int) tag != item.message_id) return; //لو الزر مرتبط برسالة أخرى

            //تحديد المسار المناسب (إما محدد من الجهاز او من الرابط
            String filePath = !TextUtils.isEmpty(item.absolutePath) ? item.absolutePath :
                    item.file_url;

            if (TextUtils.isEmpty(filePath)) return;

            //تحديث الحالة: تبديل أيقونة زر التشغيل/الإيقاف مع تحريك رسوم متحركة لو متوفرة
            playPauseBtn.setSelected(!playPauseBtn.isSelected());
            Drawable icon = playPauseBtn.getDrawable();
            if (icon instanceof Animatable) {
                ((Animatable) icon).start();
            }

            try {
                //التحقق انه لو المشغل يعمل او لا
                boolean wasPlaying = player.isPlaying();
                long savedPosition = 0L;//موضع التشغيل المحفوظ
                boolean shouldRestorePosition = false; //التأكد من الحالة الحالية

                //لو كانت الأغنية الحالية هي نفس العنصر
                if (isCurrentMediaPlaying(item)) {
                    shouldRestorePosition = true;
                    savedPosition = player.getCurrentPosition();
                }

                //إذا كانت هناك قائمة بمراجع الوسائط مؤقتة، نضيفها إلى المشغل
                if (PlayerManager.currentMediaItems != null && !PlayerManager.currentMediaItems.isEmpty()) {
                    player.clearMediaItems();
                    player.addMediaItems(PlayerManager.currentMediaItems);

                    //البحث عن الميديا المراد تشغيلها
                    int foundIndex = -1;
                    for (int i = 0; i < PlayerManager.currentMediaItems.size(); i++) {
                        MediaItem m = PlayerManager.currentMediaItems.get(i);
                        if (m != null && m.mediaMetadata != null && TextUtils.equals(m.mediaMetadata.subtitle, filePath)) {
                            foundIndex = i;
                            break;
                        }
                    }

                    // If no item matches the path, the pending list is dropped and nothing plays,
                    // though the player's playlist has already been replaced and the button icon
                    // already toggled.
                    if (foundIndex == -1) {
                        PlayerManager.currentMediaItems = new ArrayList<>();
                        return;
                    }

                    //تشغيل إلى التايمنج + اوقات الشغل
                    this.mediaIndex = foundIndex;
                    // savedPosition is non-zero only when the same message was current before the
                    // playlist was reloaded, so playback resumes where it stood; otherwise it
                    // starts at zero.
                    player.seekTo(mediaIndex, savedPosition);

                    // Tapping the track that was already playing pauses it after the reload; any
                    // other tap starts playback.
                    if (shouldRestorePosition && wasPlaying) player.pause(); else player.play();

                    //تفريغ القائمة المؤقتة
                    PlayerManager.currentMediaItems = new ArrayList<>();

                } else if (shouldRestorePosition) { //هل يحتاج لتشغيل
                    //تبديل التشغيل إلى إيقاف
                    if (wasPlaying) {
                        player.pause();
                        if (miniPlayer != null) {
                            miniPlayer.updateIcon(false);
                            miniPlayer.setTag(2); // معروف
                        }
                    } else {
                        player.play();
                    }
                } else { //في حالة الإيقاف ويحتاج للتشغيل

                    //التأكد من أن الفهرس داخل حدود قائمة المشغل
                    if (this.mediaIndex < 0 || this.mediaIndex >= player.getMediaItemCount()) {
                        return;
                    }
                    player.seekTo(mediaIndex, 0L); //ونقل موقع الأغنية إلى بداية
                    if (tvDur != null) {
                        tvDur.setText("00:00"); //إعادة عرض المدة إلى الصفر
                    }
                    player.play();
                }
            } catch (Exception ix) {
                Log.e("AudioVH", "togglePlayPause error", ix);
                return;
            }

            //جلب الملف المطلوب
            if (TextUtils.isEmpty(item.absolutePath)) {
                msgService.indeterminateIconListener(item, pos, downloader, indeterminateIcon, cancelDrawable, downloadDrawable);
            }

            //تشغيل الميني بلاير إن وجد
            if (miniPlayer != null) {
                miniPlayer.setVisibility(View.VISIBLE); //إضاحة
                // The mini player is shown after every toggle, including a pause of the current
                // track.
                PlayerManager.isShowMiniPlayer = true;
                MediaItem media = player.getCurrentMediaItem(); //جلب تعريف بيانات الأغنية
                // إذا كان هناك عنصر وسائط حالي نعرض عنوانه، وإلا ننسق الحقل بأنه فارغ
                if (media != null) {
                    CharSequence title = media.mediaMetadata.title;
                    miniPlayer.getTvTitle().setText(title != null ? title : "");
                } else {
                    miniPlayer.getTvTitle().setText("");
                }
            }
        }
    }

    /**
     * -تحويل الأرقام إلى ثواني ودقائق
     */
    private String formatTime(long ms) {
        // Integer division drops partial seconds; 125999 ms gives 125 s, shown as 02:05. Minutes
        // are not wrapped into hours, so 3725000 ms shows 62:05.
        long totalSeconds = ms / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        // String.format without a locale uses the device default, which may render non-Latin
        // digits.
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * -تحديث التحميل
     */
    @Override
    public void updateProgress(VmChatTextItem item) {
        // Download progress is shown with animation; item.progress is expected on the indicator's
        // scale.
        progress.setProgress(item.progress, true); //قيمة التحميل بقيمة فقط
    }

    /**
     * -إذا الأغنية الحالية هي مرآة للعنصر
     */
    public boolean isCurrentMediaPlaying(VmChatTextItem item) {

        //إن وجد الأداة والعنصر
        if (item != null && player != null) {

            //جلب البيانات الحالية الخاصة بالاغنية
            MediaMetadata meta = player.getMediaMetadata();
            //قم بالتحقق ثم الإجراء
            return meta.trackNumber != null && meta.trackNumber == item.message_id;
        } else return false;
    }

    /**
     * -التحديث الحالي
     */
    public void currentAudioOperation() {
        try {
            //إن وجد الأداة والعنصر
            if (player == null || seekBar == null || tvDur == null || playPauseBtn == null) return;

            //مدة الأغنية
            long position = player.getCurrentPosition();
            long duration = player.getDuration();

            // فقط نحدث الحاجز عندما المضمار الزمني معروف
            if (duration > 0) {
                // Position is multiplied before dividing so the percentage stays integral; 45000
                // ms of 180000 ms gives 25. A position past the duration would give a value above
                // 100.
                int progress = (int) (position * 100 / duration);
                seekBar.setProgress(progress); //تحديث مؤشر سير الأغنية اسار  ويمين
                tvDur.setText(formatTime(position)); //مدة الأغنية

                // formatTime never returns an empty string, so the full-duration fallback below
                // does not run once the position text has been set.
                if (tvDur.getText().toString().isEmpty()) { //إن كان النص فارغ نعرض المدة الكاملة
                    tvDur.setText(formatTime(duration)); //إظهار مدة الأغنية
                }
            }

            //إظهار أيقونة الإيقاف
            playPauseBtn.setSelected(true);
        } catch (Exception ix) {
        }
    }

    /**
     * -تحديث آخر
     */
    public void otherAudioOperation(VmChatTextItem item) {
        //إظهار أيقونة التشغيل
        playPauseBtn.setSelected(false);
        //تسوية مؤشر الأغنية
        seekBar.setProgress(0);

        //قم بإظهار مدة الصوت الخاصة بالعنصر
        tvDur.setText(formatTime(item.audio_duration));
    }

    /**
     * -إنهاء واجهة التحميل
     */
    @Override
    public void uiFinishDownload(VmChatTextItem item) {
        //إلغاء أي عمليات سابقة مرتبطة برسالة
        cancelPendingDownloadUi();
        int expectedMessageId = item.message_id;
        //عملية جديدة
        finishRunnable = () -> {
            int currentPos = getBindingAdapterPosition();
            // The finish is applied after 200 ms and only if the holder is still bound and its tag
            // still equals the id captured when the download finished.
            if (currentPos == RecyclerView.NO_POSITION) return; //لو حذفت وغيرها

            //قم بتمكين العملية حسب الاخيتار
            Object tag = indeterminateIcon.getTag();
            if (tag instanceof Integer) {
                int boundId = (int) tag;
                if (boundId == expectedMessageId) { //فقط لو كانت بحاجة لتحديث
                    rotation.cancel(); //إيقاف دوران مؤشر التحميل

                    item.isPause = true;

                    //تم التنزيل بنجاح إذن يتم اخفاء التحميل نهائيا
                    if (!TextUtils.isEmpty(item.absolutePath)) {
                        indeterminateLayout.setVisibility(View.GONE);

                        //تفريغ المتبقى لأخر قيم والتحميل
                        item.remainingMB = 0.0;
                        item.progress = 0;
                    }
                }
            }
        };

        //المهلة الزمنية
        uiHandler.postDelayed(finishRunnable, 200);
    }

    /**
     * Clears a pending finish and stops the spinner so a new start or finish does not race an
     * older delayed update.
     */
    public void cancelPendingDownloadUi() {
        try {
            if (finishRunnable != null) {
                uiHandler.removeCallbacks(finishRunnable);
                finishRunnable = null;
            }

            if (rotation != null) {
                rotation.cancel();
            }
        } catch (Exception ix) {
        }
    }

    /**
     * -بدأ التحميل
     */
    @Override
    public void uiStartDownload(VmChatTextItem item) {
        //إلغاء أي عمليات سابقة مرتبطة برسالة
        cancelPendingDownloadUi();

        //بيان بأن العملية جارية
        item.isPause = false;

        //إعداد دوران مؤشر التحميل
        rotation.setDuration(4000); //مدة الدورة الواحدة بالملي ثانية
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        //بدء دوران المؤشر
        rotation.start();
    }
}
