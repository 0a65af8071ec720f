/*
 * Represents one chat message as a list item. It holds the message text, sender details,
 * timestamps, attached file data, reply link and per-item display state such as selection,
 * download progress and send state. getType returns 2 for the user's own messages and 1 for
 * others, which a list can use to choose a layout.
 */
package com.prilero.app.lib.dto.messaging.loadHistory;

import android.text.Spannable;

import com.prilero.app.lib.enums.ChatFileTypes;
import com.prilero.app.lib.interfaces.messaging.IChatItem;
import com.prilero.app.lib.services.messaging.MessagingService;

public class VmChatTextItem implements IChatItem {

    /**
     * send_state takes one of these three values and starts at SEND_IDLE.
     */
    public static final int SEND_IDLE = 0;
    public static final int SEND_SENDING = 1;
    public static final int SEND_ERROR = 2;

    public int send_state = SEND_IDLE;
    public String avatar_url;
    public String full_name;
    public String date;
    public String time;
    public String time12;
    public String file_ex;
    public String file_caption;
    public String file_url;
    public String absolutePath;
    public String file_size;
    public MessagingService.Size size;
    public ChatFileTypes file_type;
    public int message_id = 0;
    public Spannable textSp;
    public int reply_msg_id;
    /**
     * Holds the replied-to message itself, next to its id in reply_msg_id.
     */
    public VmChatTextItem reply_msg;
    public long audio_duration;
    public double remainingMB;
    public boolean isSelected;
    public boolean isPause;
    public int progress;
    public boolean isDownloading;
    public boolean is_update;
    /**
     * Starts true, so each item counts as the first of its group until code sets it false.
     */
    public boolean firstInGroup = true;
    public String text;
    public boolean from_me;
    public boolean seen;

    public int getMessage_id() {
        return message_id;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int getType() {
        if (from_me)
            return 2;
        else
            return 1;
    }
}
