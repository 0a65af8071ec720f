/*
 * One announcement with its title, text, publish date and color; isSeen defaults to true.
 */
package com.prilero.app.lib.dto.student.announcement;

public class VmAnnouncementsList {
    public Integer id;
    public String title;
    public String text;
    public String publish_date;
    public String color;
    public boolean isSeen = true;
}
