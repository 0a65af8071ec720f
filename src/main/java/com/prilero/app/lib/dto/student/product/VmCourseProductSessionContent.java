/*
 * One content entry within a session: order, file presence, player type, length text, caption,
 * description, file size, storage group, file URL and a free flag. Every field starts null.
 */
package com.prilero.app.lib.dto.student.product;

import com.prilero.app.lib.enums.FileStorageGroupTypes;
import com.prilero.app.lib.enums.PlayerTypes;

public class VmCourseProductSessionContent
{
    public Integer order ;
    public Boolean has_file ;
    public PlayerTypes play_type ;
    public String file_len ;
    public String caption ;
    public String description ;
    public Long file_size ;
    public FileStorageGroupTypes group;

    public String file_url ;
    public Boolean is_free ;
}
