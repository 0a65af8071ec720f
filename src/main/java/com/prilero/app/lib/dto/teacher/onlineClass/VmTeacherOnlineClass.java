/*
 * Holds four display strings for an online class, namely venue, lecturer, level_lesson and hour,
 * all set by the only constructor.
 */
package com.prilero.app.lib.dto.teacher.onlineClass;

public class VmTeacherOnlineClass {
    public String venue;
    public String lecturer;
    public String level_lesson;
    public String hour;

    public VmTeacherOnlineClass(String venue, String lecturer, String level_lesson, String hour) {
        this.venue = venue;
        this.lecturer = lecturer;
        this.level_lesson = level_lesson;
        this.hour = hour;
    }
}
