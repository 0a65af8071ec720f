/*
 * Names the request kinds: post, get, and post with a file attached.
 */
package com.prilero.app.lib.enums;

public enum HttpApiTypes {
    Post,
    Get,
    PostWithFile,
}
