/*
 * Selects which media a camera capture may produce: images, video or all.
 */
package com.prilero.app.lib.enums;

public enum CameraTypes {
    Image,
    Video,
    All
}
