// Stand-in for the LightCompressor library (com.abedelazizshe.lightcompressorlibrary), which no
// served package provides: only the members the app calls.
package com.abedelazizshe.lightcompressorlibrary.config;

/**
 * Output goes to this sub folder of the app's own files folder.
 */
public class AppSpecificStorageConfiguration {

    public final String subFolderName;

    public AppSpecificStorageConfiguration(String subFolderName) {
        this.subFolderName = subFolderName;
    }
}
