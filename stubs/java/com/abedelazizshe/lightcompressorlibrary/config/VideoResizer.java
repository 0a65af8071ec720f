// Stand-in for the LightCompressor library (com.abedelazizshe.lightcompressorlibrary), which no
// served package provides: only the members the app calls.
package com.abedelazizshe.lightcompressorlibrary.config;

/**
 * How the output frame is sized; only the automatic choice is used by the app.
 */
public class VideoResizer {

    private static final VideoResizer AUTO = new VideoResizer();

    private VideoResizer() {
    }

    public static VideoResizer getAuto() {
        return AUTO;
    }
}
