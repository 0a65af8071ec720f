/*
 * Response envelope pairing a success flag and message with level-save payload data.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels.saveResult;

public class VmCrudOlGetLeveResult {
    public Boolean succeed;
    public String message;
    public VmCrudOlGetLeveResultData other_data;
}
