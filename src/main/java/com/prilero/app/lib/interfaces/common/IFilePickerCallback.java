/*
 * Receives one picked file's Uri; implementations may throw IOException.
 */
package com.prilero.app.lib.interfaces.common;

import android.net.Uri;

import java.io.IOException;

public interface IFilePickerCallback {
    void onFilePicked(Uri url) throws IOException;
}
