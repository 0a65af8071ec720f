/*
 * One notification; toString joins title, text and send time and drops any "null" text, so id and
 * is_seen are not shown.
 */
package com.prilero.app.lib.dto.student.announcement;

public class VmNotificationList {
    public Integer id;
    public String title;
    public String text;
    public String send_time;
    public Boolean is_seen;

    @Override
    public String toString() {
        return (title + " "
                + text + " "
                + send_time + " ")
                .replace("null","");
    }
}
