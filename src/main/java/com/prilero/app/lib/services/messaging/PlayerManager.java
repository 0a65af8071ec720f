/*
 * Owns one shared ExoPlayer for messaging audio and a SoundPool that plays a ding whenever
 * playback moves on to the next queued item by itself. init must store the application context
 * before the first getInstance call; otherwise the instance has no player and getPlayer returns
 * null. release tears down the player and drops the instance, so the next getInstance builds a
 * fresh one. The SoundPool is static and lives until releaseSoundPool is called.
 */
package com.prilero.app.lib.services.messaging;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;

import com.prilero.app.R;

import java.util.List;

@UnstableApi
public class PlayerManager {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static PlayerManager instance = null;
    private ExoPlayer player;
    private Player.Listener internalListener;
    /**
     * Public static UI state shared with other code; nothing in this class reads it.
     */
    public static boolean isShowMiniPlayer = false;
    public static int selectedChatHomeId = 0;
    public static List<MediaItem> currentMediaItems;
    private static SoundPool soundPool;
    private static int dingId;

    public static synchronized PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    private PlayerManager() {
        if (appContext == null) return;

        player = new ExoPlayer.Builder(appContext).build();
        initSoundPool(appContext);

        internalListener = new Player.Listener() {
            @Override
            public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
                Player.Listener.super.onMediaItemTransition(mediaItem, reason);

                // Only automatic advances play the ding, not seeks or playlist changes.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    playDing();
                }
            }
        };

        player.addListener(internalListener);
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    /**
     * Appends to the existing queue rather than replacing it, then prepares the player. A null
     * player or a null list does nothing.
     */
    public void addMediaItems(List<MediaItem> mediaItems) {
        if (player != null && mediaItems != null) {
            player.addMediaItems(mediaItems);
            player.prepare();
        }
    }

    /**
     * Errors from removing the listener and from stop are ignored so that release still runs. The
     * instance is cleared even when no player was ever built.
     */
    public synchronized void release() {
        try {
            if (player != null) {
                if (internalListener != null) {
                    try {
                        player.removeListener(internalListener);
                    } catch (Exception ignored) {
                    }
                    internalListener = null;
                }
                try {
                    player.stop();
                } catch (Exception ignored) {
                }
                player.release();
                player = null;
            }
        } catch (Exception ignored) {
        }

        if (instance != null) {
            instance = null;
        }
    }

    public static synchronized void releaseSoundPool() {
        try {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
        } catch (Exception ignored) {}
    }

    /**
     * Builds the pool only when none exists, so later constructions reuse it, and at most two
     * sounds play at once. load is asynchronous, so a ding requested before loading finishes may
     * be silent.
     */
    public static void initSoundPool(Context context) {
        if (soundPool == null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

            soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(audioAttributes).build();

            dingId = soundPool.load(context, R.raw.ding, 1);
        }
    }

    public static void playDing() {
        if (soundPool != null) {
            // Full volume on both channels, priority 1, no loop, normal rate.
            soundPool.play(dingId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }
}
