package com.prilero.app.lib.dto.student.file;

/**
 * Wraps offline session file details in other_data, next to a success flag and a message.
 */
public class VmOfflineSessionFileStorageData {
    public Boolean succeed;
    public String message;
    public VmOfflineSessionFileDetails other_data;
}
