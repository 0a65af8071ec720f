// Stand-in for the LightCompressor library (com.abedelazizshe.lightcompressorlibrary), which no
// served package provides: only the members the app calls.
package com.abedelazizshe.lightcompressorlibrary;

/**
 * Target quality of a compression run. The stand-in does not transcode, so it only carries the
 * choice.
 */
public enum VideoQuality {
    MEDIUM
}
