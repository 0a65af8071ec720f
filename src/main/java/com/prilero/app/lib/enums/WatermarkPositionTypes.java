/*
 * Watermark placements by code: "0" to "3" are fixed corners, and "4", Movable, is the only choice
 * that is not a corner.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum WatermarkPositionTypes {
    @SerializedName("0")
    TopLeft,

    @SerializedName("1")
    TopRight,

    @SerializedName("2")
    BottomLeft,

    @SerializedName("3")
    BottomRight,

    @SerializedName("4")
    Movable
}
