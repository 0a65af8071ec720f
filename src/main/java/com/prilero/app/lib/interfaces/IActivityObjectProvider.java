/*
 * Exposes the shared HTTP handler service and the key-based store.
 */
package com.prilero.app.lib.interfaces;

import com.prilero.app.lib.services.HttpHandlerService;

public interface IActivityObjectProvider {
    HttpHandlerService getHttp();
    IStore getStorage();
}
