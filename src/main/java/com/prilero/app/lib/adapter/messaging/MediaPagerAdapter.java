/*
 * Binds a list of media items to RecyclerView rows. Images show in a zoomable view and download
 * their full file on tap; videos play in an ExoPlayer-backed view. Video holders take players from
 * a small adapter-wide pool when they are created or rebound, return them on recycle, and release
 * them otherwise, while releaseAll drains everything. The host RecyclerView captured on attach
 * lets the public pause and stop methods walk the on-screen children. Each image holder owns a
 * download service whose callbacks are filtered by URL and by the item id kept in the view's tag.
 */
package com.prilero.app.lib.adapter.messaging;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilero.app.R;
import com.prilero.app.lib.dto.common.downloadService.VmDownloadRequest;
import com.prilero.app.lib.dto.messaging.VmMediaItem;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.IDownloadService;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.messaging.Media3Factories;
import com.prilero.app.lib.services.messaging.MediaRepoMessaging;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.utilities.Utils;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MediaPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VT_IMAGE = 0, VT_VIDEO = 1;

    private final List<VmMediaItem> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private Player.Listener playerListener;
    /**
     * Idle players kept for reuse. release(true) adds to it only while it holds fewer than
     * MAX_VIDEO_PLAYERS, so the cap limits idle players, not players in use.
     */
    private final Queue<ExoPlayer> playerPool = new LinkedList<>();
    /**
     * Every video holder created, held weakly so garbage-collected holders drop out. releaseAll
     * uses it to reach holders that are no longer children of the RecyclerView.
     */
    private final Set<VideoViewHolder> videoHolders = Collections.newSetFromMap(new WeakHashMap<>());
    private static final int MAX_VIDEO_PLAYERS = 3;
    /**
     * Last position accepted by setCurrentPosition; it starts at -1, the same value as
     * RecyclerView.NO_POSITION.
     */
    public int currentPosition = -1;
    /**
     * Copied into each holder when the holder is created, so replacing it later does not reach
     * holders that already exist.
     */
    public ICallbackResult callbackResult;
    /**
     * Set only while the adapter is attached; the pause, stop and release helpers skip their child
     * walk when it is null.
     */
    private RecyclerView hostRv;

    public MediaPagerAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
        // Stable ids come from getItemId, letting RecyclerView match rows to items across
        // notifyDataSetChanged.
        setHasStableIds(true);
    }

    /**
     * Replaces the whole list, turns null into an empty list, and rebinds every row.
     */
    public void submit(List<VmMediaItem> list) {
        items.clear();

        if (list != null) {
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than IMAGE, including a null type, is shown with the video layout.
        return items.get(position).type == VmMediaItem.Type.IMAGE ? VT_IMAGE : VT_VIDEO;
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's id when the position is in range and the item is non-null; otherwise, or
        // on any exception, the position itself serves as the id.
        try {
            if (items == null || position < 0 || position >= items.size()) {
                return position;
            }

            if (items.get(position) == null) {
                return position;
            }

            return items.get(position).id;
        } catch (Exception e) {
            return position;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
        if (vt == VT_IMAGE) {
            View v = inflater.inflate(R.layout.custom_msg_media_pager_image, parent, false);
            return new ImageViewHolder(v, this.callbackResult);
        } else {
            View v = inflater.inflate(R.layout.custom_msg_media_pager_video, parent, false);
            VideoViewHolder vh = new VideoViewHolder(v, this.callbackResult);
            videoHolders.add(vh);
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind(items.get(pos));
        } else {
            VideoViewHolder vh = (VideoViewHolder) holder;
            // Binding always leaves the player paused, so a rebind caused by notifyItemChanged
            // also pauses a running video in that row.
            vh.bind(items.get(pos));
            vh.pause();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Detaching pauses the player and unhooks the view but keeps the player, so a reattach
        // reuses it without reloading.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).onDetach();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).onAttach();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Passing true lets a recycled video holder offer its player back to the pool; image
        // holders drop their load, animation and download listener.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).release(true);
        }
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).release();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        hostRv = rv;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        hostRv = null;
    }

    /** Pause mọi ExoPlayer đang hiển thị trên màn. */
    public void pauseAllVisiblePlayers() {
        if (hostRv == null) return;

        for (int i = 0; i < hostRv.getChildCount(); i++) {
            View child = hostRv.getChildAt(i);
            RecyclerView.ViewHolder holder = hostRv.getChildViewHolder(child);

            if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).pause();
            }
        }
    }

    /** Pause mọi ExoPlayer đang hiển thị trên màn (trừ item ở vị trí exceptPosition). */
    public void pauseAllExcept(int exceptPosition) {
        if (hostRv == null) return;

        for (int i = 0; i < hostRv.getChildCount(); i++) {
            View child = hostRv.getChildAt(i);
            // Rows being removed report NO_POSITION, which differs from any valid exceptPosition,
            // so those rows are paused too.
            int pos = hostRv.getChildAdapterPosition(child);
            RecyclerView.ViewHolder holder = hostRv.getChildViewHolder(child);

            if (holder instanceof VideoViewHolder && pos != exceptPosition) {
                ((VideoViewHolder) holder).pause();
            }
        }
    }

    /** Dừng mọi ExoPlayer (stop) và gỡ khỏi PlayerView. */
    public void stopAll() {
        if (hostRv == null) return;

        for (int i = 0; i < hostRv.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = hostRv.getChildViewHolder(hostRv.getChildAt(i));
            // After stop the player has no media item, so the next bind of this holder reloads the
            // media even when the URL is unchanged.
            if (holder instanceof VideoViewHolder) {
                ((VideoViewHolder) holder).stop();
                ((VideoViewHolder) holder).onDetach();
            }
        }
    }

    /** Dừng và giải phóng mọi ExoPlayer của adapter. */
    public void releaseAll() {
        // 1) Release theo ViewHolder đang bind
        if (hostRv != null) {
            // Passing false releases these players outright instead of pooling them.
            for (int i = 0; i < hostRv.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = hostRv.getChildViewHolder(hostRv.getChildAt(i));
                if (holder instanceof VideoViewHolder) {
                    ((VideoViewHolder) holder).release(false);
                }
                if (holder instanceof ImageViewHolder) {
                    ((ImageViewHolder) holder).release();
                }
            }
        }
        // Reaches holders that are off screen but not yet recycled. For a holder already handled
        // above the player is null, so only its view is cleared again.
        for (VideoViewHolder vh : new ArrayList<>(videoHolders)) {
            vh.release(false);
        }

        // 2) Dọn cả pool
        while (!playerPool.isEmpty()) {
            // Pooled players were stopped when they were returned; each is stopped again and
            // released until the pool is empty.
            ExoPlayer p = playerPool.poll();
            if (p != null) {
                p.stop();
                p.clearMediaItems();
                p.release();
            }
        }

        // 3) Xóa dữ liệu & gỡ tham chiếu
        items.clear();
        // Holders keep their own copy of the callback, so clearing this only affects holders
        // created later.
        callbackResult = null;
        hostRv = null;
    }



    /**
     * Example: with 8 items, currentPosition 2 and target 5, rows 2 and 5 are notified and
     * rebound. With an empty list, any non-negative target is stored but nothing is notified; a
     * target past the end of a non-empty list is ignored.
     */
    public void setCurrentPosition(int targetPosition) {
        // Guard rails
        if (targetPosition < 0) return;

        if (getItemCount() > 0 && targetPosition >= getItemCount()) {
            return;
        }

        // Cập nhật vị trí mới
        int previousPosition = this.currentPosition;
        this.currentPosition = targetPosition;

        // Vẽ lại item cũ (nếu hợp lệ)
        if (previousPosition != RecyclerView.NO_POSITION) {
            if (previousPosition >= 0 && previousPosition < getItemCount()) {
                // Rebinding re-runs onBindViewHolder, which pauses the video in this row.
                notifyItemChanged(previousPosition);
            }
        }

        // Vẽ lại item hiện tại (đảm bảo vị trí hợp lệ)
        if (this.currentPosition >= 0 && this.currentPosition < getItemCount()) {
            notifyItemChanged(this.currentPosition);
        }
    }

    /* =============================== ViewHolders =============================== */

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Long-edge cap for images loaded in full; it applies only when a local file exists.
         */
        private static final int MAX_IMAGE_SIZE = 1920; // px
        public float radius;
        public float s4;
        ICallbackResult cb;
        PhotoView photoView;
        ConstraintLayout indeterminateLayout;
        ImageView indeterminateIcon;
        CircularProgressIndicator progress;
        ObjectAnimator rotation;
        boolean isPause = false;
        VmDownloadRequest downloadItem;
        String currentId = null;
        Drawable cancelDrawable, downloadDrawable;
        DownloadManagerService downloader;

        ImageViewHolder(@NonNull View v, ICallbackResult cb) {
            super(v);
            this.cb = cb;
            progress = v.findViewById(R.id.progress);
            photoView = v.findViewById(R.id.photoView);
            indeterminateLayout = v.findViewById(R.id.indeterminate_layout);
            indeterminateIcon = v.findViewById(R.id.indeterminate_icon);
            Context ctx = photoView.getContext();
            // One download service per holder, so its single progress listener follows whichever
            // item was bound last.
            downloader = new DownloadManagerService(ctx);
            // Spins the progress indicator; its duration, repeat count and interpolator are set
            // when a download starts.
            rotation = ObjectAnimator.ofFloat(progress, "rotation", 0f, 360f);
            cancelDrawable = ContextCompat.getDrawable(ctx, R.drawable.icon_cancel_white_2);
            downloadDrawable = ContextCompat.getDrawable(ctx, R.drawable.icon_arrow_download);
        }

        void bind(VmMediaItem item) {
            // The item id in the tag lets click and download callbacks check that this row still
            // shows the same item.
            this.photoView.setTag(item.id);
            Object model = null;
            String filePath = null;

            try {
                filePath = this.getFileUrl(item);

                // A pending download is kept only when it targets the same URL that getFileUrl
                // gives for this item, so rebinding the same item keeps its paused or running
                // state; any other item starts fresh.
                if (downloadItem != null && downloadItem.url != null && filePath != null && filePath.equals(downloadItem.url)) {

                } else {
                    downloadItem = null;
                    isPause = false;
                }
            } catch (Exception e) {

            }

            // A local file wins over the remote URL; with neither, Glide receives a null model.
            if (item.localPath != null && !item.localPath.isEmpty()) {
                model = new File(item.localPath);
            } else if (item.url != null) {
                model = item.url;
            }

            RequestOptions options = new RequestOptions().override(MAX_IMAGE_SIZE, MAX_IMAGE_SIZE).diskCacheStrategy(DiskCacheStrategy.DATA);

            boolean download = (item.localPath == null || item.localPath.isEmpty());
            options = options.dontAnimate();

            // No local file yet: new options replace the ones above, so the preview is capped at
            // 400x400 with a blur, and without the 1920 cap, DATA disk caching or dontAnimate.
            if (download) {
                options = new RequestOptions().override(400, 400);
                options.transform(new BlurTransformation(1, 30));
            }

            Glide.with(itemView).load(model).apply(options).into(photoView);
            // The download overlay shows only while there is no local file.
            indeterminateLayout.setVisibility(download ? View.VISIBLE : View.GONE);
            indeterminateIcon.setImageDrawable(download ? downloadDrawable : cancelDrawable);

            // Each callback posts its UI work to photoView and first checks, through
            // sameDownloadTask, that the task's URL matches this item.
            downloader.setDownloadProgressListener(new IDownloadService() {
                @Override
                public void onStart(DownloadTask task, int totalLen) {
                    photoView.post(() -> {
                        if (photoView == null) return;
                        if (!sameDownloadTask(task, item)) return;
                        rotation.setDuration(4000);
                        rotation.setRepeatCount(ObjectAnimator.INFINITE);
                        rotation.setInterpolator(new LinearInterpolator());
                        rotation.start();
                        indeterminateIcon.setImageDrawable(cancelDrawable);
                        // Progress starts at 1, and onProgress ignores values of 1 or less, so
                        // early reports never move it back to zero.
                        progress.setProgressCompat(1, true);
                    });
                }

                @Override
                public void onProgress(DownloadTask task, long currOffset, int currentProgress, double elapsedTimeMillis, int totalLen) {
                    photoView.post(() -> {
                        if (photoView == null) return;
                        if (currentProgress <= 1) return;
                        if (!sameDownloadTask(task, item)) return;
                        progress.setProgressCompat(currentProgress, true);
                    });
                }

                @Override
                public void onDownloadFinished(DownloadTask task, File file, int n) {
                    photoView.post(() -> {
                        if (!sameDownloadTask(task, item)) return;
                        rotation.cancel();
                        if (file != null) {
                            // Read before the item is changed. The file path is stored on the item
                            // and in the repository in every case, but the view is redrawn only if
                            // this row still shows the item.
                            boolean bIsCurrentDisplay = photoView.getTag() instanceof Integer && (int) photoView.getTag() == item.id;
                            item.localPath = file.getPath();
                            item.isUpdate = true;
                            MediaRepoMessaging.get().updateItem(item);
                            if (bIsCurrentDisplay) {
                                Utils.loadPic(file.getPath(), photoView, null);
                                indeterminateLayout.setVisibility(View.GONE);
                                progress.setProgressCompat(0, true);
                            }
                        }

                    });
                }
            });

            photoView.setOnClickListener(v -> {
                // Taps are ignored while the holder is unbound or when the tag no longer matches
                // this item.
                if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                Object t = photoView.getTag();

                if (!(t instanceof Integer) || (int) t != item.id) return;

                // The callback fires on every accepted tap, even when the file is already local.
                if (cb != null) {
                    cb.onResult(true, "");
                }

                if (item.localPath != null && !item.localPath.isEmpty()) {
                    return;
                }

                // Taps cycle the download: the first tap starts it, then taps alternate between
                // pause and resume and swap the icon to match.
                if (downloadItem == null) {
                    String url = this.getFileUrl(item);
                    if (url == null || url.isEmpty()) return;
                    downloadItem = new VmDownloadRequest(url, null, null, null, false, null);
                    downloader.startDownload(downloadItem);
                } else if (isPause) {
                    downloader.resumeDownload(downloadItem);
                    indeterminateIcon.setImageDrawable(cancelDrawable);
                    isPause = false;
                } else {
                    downloader.pauseDownload(downloadItem);
                    indeterminateIcon.setImageDrawable(downloadDrawable);
                    isPause = true;
                }
            });
        }

        /**
         * Each step has its own try, so a failure in one still lets the later steps and the state
         * reset run.
         */
        void release() {
            try {
                if (rotation != null) {
                    rotation.cancel();
                    rotation.removeAllListeners();
                    rotation.removeAllUpdateListeners();
                }
            } catch (Exception e) {
            }

            try {
                if (photoView != null) {
                    photoView.setOnClickListener(null);
                    Glide.with(itemView).clear(photoView);
                    photoView.setImageDrawable(null);
                }
            } catch (Exception e) {
            }

            try {
                if (downloader != null) {
                    downloader.setDownloadProgressListener(null);
                }
            } catch (Exception e) {

            }

            downloadItem = null;
            isPause = false;
            currentId = null;
        }

        /**
         * Matches on URL only, comparing the task's URL with the URL derived from the item.
         */
        private boolean sameDownloadTask(DownloadTask task, VmMediaItem item) {
            if (task == null || item == null) {
                return false;
            }

            String taskUrl = task.getUrl();

            if (taskUrl == null) {
                return false;
            }

            return taskUrl.equals(getFileUrl(item));
        }

        /**
         * Non-image items return their URL unchanged. For image URLs every occurrence of a slash
         * followed by MessagingService.THUMB is removed, and the result is the URL that downloads
         * use.
         */
        public String getFileUrl(VmMediaItem item) {

            if (item.type != VmMediaItem.Type.IMAGE) return item.url;

            if (item.url == null) {
                return null;
            }

            String url = item.url;

            String[] toRemove = new String[]{
                    "/" + MessagingService.THUMB,
            };

            for (String r : toRemove) {
                url = url.replace(r, "");
            }

            return url;
        }

    }

    /**
     * Not static, because players come from and return to the adapter's pool.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ICallbackResult cb;
        final PlayerView playerView;
        final DefaultMediaSourceFactory mediaSourceFactory;
        final Context app;

        public ExoPlayer player;

        String currentUrl;

        VideoViewHolder(@NonNull View v, ICallbackResult cb) {
            super(v);

            this.cb = cb;

            playerView = v.findViewById(R.id.player_view);
            app = v.getContext().getApplicationContext();
            mediaSourceFactory = new DefaultMediaSourceFactory(Media3Factories.cachedDataSourceFactory(app));

            playerView.setUseController(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            // A timeout of 0 keeps the controls from hiding on their own.
            playerView.setControllerShowTimeoutMs(0);
            playerView.setShowNextButton(false);
            playerView.setShowPreviousButton(false);
            playerView.setShowFastForwardButton(false);
            playerView.setShowRewindButton(false);

            playerView.setOnClickListener(vw -> {
                if (cb != null) {
                    cb.onResult(true, "");
                }
            });

            // A player is taken at construction, from the pool if one is idle, so a new holder is
            // ready before its first bind.
            this.player = acquirePlayer();

            playerView.setPlayer(this.player);
        }

        private ExoPlayer acquirePlayer() {
            ExoPlayer p = playerPool.poll();

            if (p != null) return p;

            return createNewPlayer();
        }

        private ExoPlayer createNewPlayer() {
            // Buffers 15 to 30 seconds ahead, starts playback once 2.5 seconds are buffered and 5
            // seconds after a rebuffer, and prefers time thresholds over size ones.
            ExoPlayer p = new ExoPlayer.Builder(app).setMediaSourceFactory(new DefaultMediaSourceFactory(Media3Factories.cachedDataSourceFactory(app))).setLoadControl(new DefaultLoadControl.Builder().setBufferDurationsMs(15_000, 30_000, 2_500, 5_000).setPrioritizeTimeOverSizeThresholds(true).build()).build();

            // Loops the single item and starts paused.
            p.setRepeatMode(Player.REPEAT_MODE_ONE);
            p.setPlayWhenReady(false);

            return p;
        }

        void bind(VmMediaItem item) {
            // The click listener is set again because release clears it, while the holder may be
            // rebound later.
            playerView.setOnClickListener(vw -> {
                if (cb != null) {
                    cb.onResult(true, "");
                }
            });

            String uri = (item.localPath != null && !item.localPath.isEmpty()) ? item.localPath : item.url;

            // Examples: currentUrl null and uri a.mp4 gives true; a.mp4 both times gives false;
            // both null gives false.
            boolean changed = currentUrl == null ? uri != null : !currentUrl.equals(uri);

            // Stop and clear before switching so the old media does not keep playing or buffering.
            if (changed && player != null) {
                player.stop();
                player.clearMediaItems();
            }

            currentUrl = uri;

            // After a release the player is null, so a rebound holder takes one from the pool or
            // builds a new one.
            if (player == null) {
                player = acquirePlayer();

                playerView.setPlayer(player);
            }

            // An unchanged URL with media still loaded returns early and keeps the playback
            // position; after stop or clear the current media item is null, so the item is set
            // again.
            boolean shouldSet = player.getCurrentMediaItem() == null || changed;

            if (!shouldSet) return;

            // A local path becomes a file URI, for example /data/v.mp4 becomes file:/data/v.mp4.
            MediaItem mediaItem = (item.localPath != null && !item.localPath.isEmpty()) ? MediaItem.fromUri(new File(item.localPath).toURI().toString()) : MediaItem.fromUri(item.url);

            player.setMediaItem(mediaItem);
            player.prepare();
        }

        void play() {
            if (player != null) player.setPlayWhenReady(true);
        }

        void pause() {
            if (player != null) player.setPlayWhenReady(false);
        }

        void stop() {
            if (player != null) {
                player.stop();
                player.clearMediaItems();
            }
        }

        /**
         * Keeps the player and its media so onAttach can reconnect it.
         */
        void onDetach() {
            pause();

            playerView.setPlayer(null);
        }

        void onAttach() {
            if (player != null) playerView.setPlayer(player);
        }

        /**
         * With isRecycled true the stopped player returns to the pool while the pool holds fewer
         * than three; otherwise, and always for false, it is released. In both cases the holder
         * drops the player and its URL, so the next bind acquires a player and reloads.
         */
        void release(boolean isRecycled) {
            playerView.setOnClickListener(null);
            playerView.setPlayer(null);

            if (player != null) {
                player.stop();
                player.clearMediaItems();
                // Trả player về pool nếu còn slot
                if (isRecycled && playerPool.size() < MAX_VIDEO_PLAYERS) {
                    playerPool.offer(player);
                } else {
                    player.release();
                }
                player = null;
            }
            currentUrl = null;
        }
    }

    /**
     * Listener contract with a single-tap hook and a hook that receives a created player.
     */
    public interface Callback {
        void onSingleTap();

        void onVideoCreated(ExoPlayer player);
    }
}
