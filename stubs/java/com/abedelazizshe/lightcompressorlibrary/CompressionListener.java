// Stand-in for the LightCompressor library (com.abedelazizshe.lightcompressorlibrary), which no
// served package provides: only the members the app calls.
package com.abedelazizshe.lightcompressorlibrary;

/**
 * Events of one VideoCompressor.start run; index is the position of the video in the uri list.
 */
public interface CompressionListener {

    void onStart(int index);

    void onSuccess(int index, long size, String path);

    void onFailure(int index, String failureMessage);

    void onProgress(int index, float percent);

    void onCancelled(int index);
}
