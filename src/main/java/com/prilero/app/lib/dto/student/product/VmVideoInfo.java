/*
 * Links a video record id and session id to a video id and a video path string.
 */
package com.prilero.app.lib.dto.student.product;

public class VmVideoInfo
{
    public Integer id;
    public Integer session_id;
    public String video_id;
    public String video_path;
}
