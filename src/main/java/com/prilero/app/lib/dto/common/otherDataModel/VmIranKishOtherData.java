/*
 * Holds a merchant identifier that Gson maps to and from the JSON key merchantId.
 */
package com.prilero.app.lib.dto.common.otherDataModel;

import com.google.gson.annotations.SerializedName;

public class VmIranKishOtherData {
    @SerializedName("merchantId")
    public String merchantId;
}
