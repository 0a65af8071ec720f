/*
 * Message kinds that Gson maps from codes "0" to "2"; for example, "1" reads as GroupMessage.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum MessageTypes {

    @SerializedName("0")
    PrivateChat,

    @SerializedName("1")
    GroupMessage,

    @SerializedName("2")
    ChannelMessage
}
