/*
 * Update of a chat item's title, image, expiry and maximum file size.
 */
package com.prilero.app.lib.dto.messaging;

public class VmChatItemUpdate {
    public int item_id;
    public String title;
    public String image_url;
    public boolean is_expired;
    public int max_file_size;

}
