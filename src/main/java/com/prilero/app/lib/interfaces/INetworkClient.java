/*
 * HTTP operations that report back through callbacks: JSON GET and POST with an auth flag,
 * multipart upload of picked files plus a body object, and a POST whose raw file response goes to
 * INetworkPrintCallback; cancelUpload returns a boolean.
 */
package com.prilero.app.lib.interfaces;

import android.content.Context;

import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;

import java.util.List;

public interface INetworkClient {
    void get(String address, boolean auth, INetworkCallback callback);
    void post(String address, boolean auth, Object data, INetworkCallback callback);
    void uploadFileWithBody(String address, List<VmSelectedFilePicker> files, Object data, Context context,INetworkCallback callback);
    void postAndDownloadFile(String address, Object data, INetworkPrintCallback callback);
    boolean cancelUpload();
}
