// Stand-in for androidx.emoji2:emoji2-bundled (androidx.emoji2.bundled.BundledEmojiCompatConfig),
// which no served package provides. No bundled emoji font can be had, so its loader reports the
// failure to EmojiCompat, which then stays in its failed load state and leaves text unchanged.
package androidx.emoji2.bundled;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(Context context) {
        super(new FontLoader());
    }

    private static final class FontLoader implements EmojiCompat.MetadataRepoLoader {
        @Override
        public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            loaderCallback.onFailed(new IllegalStateException("no bundled emoji font is available"));
        }
    }
}
