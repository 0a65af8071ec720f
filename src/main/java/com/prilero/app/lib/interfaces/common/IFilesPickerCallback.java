/*
 * Receives the Uris of several picked files; may throw IOException.
 */
package com.prilero.app.lib.interfaces.common;

import android.net.Uri;

import java.io.IOException;
import java.util.List;

public interface IFilesPickerCallback {
    void onFilesPicked(List<Uri> urls) throws IOException;
}
