package com.prilero.app.lib.dto.student.file;

/**
 * Wraps session file details in other_data, next to a success flag and a message.
 */
public class VmSessionFileStorageData {
    public Boolean succeed;
    public String message;
    public VmSessionFileDetails other_data;
}
