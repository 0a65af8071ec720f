/*
 * Describes a pinned message: its id, group and text, whether it has a file and the file's type.
 */
package com.prilero.app.lib.dto.messaging.loadHistory;

import com.prilero.app.lib.enums.FileStorageGroupTypes;

public class VmPinnedMessage {
    public int msg_id;
    public FileStorageGroupTypes file_type;
    public boolean has_file;
    public String msg_text;
    public int group_id;
}
