// Stand-in for the LightCompressor library (com.abedelazizshe.lightcompressorlibrary), which no
// served package provides: only the members the app calls.
package com.abedelazizshe.lightcompressorlibrary.config;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

import java.util.List;

/**
 * Settings of one compression run. videoNames gives the output file name of each input, by
 * position.
 */
public class Configuration {

    public final VideoQuality quality;
    public final boolean isMinBitrateCheckEnabled;
    public final Integer videoBitrateInMbps;
    public final boolean disableAudio;
    public final VideoResizer resizer;
    public final List<String> videoNames;

    public Configuration(VideoQuality quality, boolean isMinBitrateCheckEnabled, Integer videoBitrateInMbps,
                         boolean disableAudio, VideoResizer resizer, List<String> videoNames) {
        this.quality = quality;
        this.isMinBitrateCheckEnabled = isMinBitrateCheckEnabled;
        this.videoBitrateInMbps = videoBitrateInMbps;
        this.disableAudio = disableAudio;
        this.resizer = resizer;
        this.videoNames = videoNames;
    }
}
