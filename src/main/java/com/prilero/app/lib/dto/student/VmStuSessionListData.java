/*
 * One class session row for a student: date, day, times, teacher, number, content count and class
 * type.
 */
package com.prilero.app.lib.dto.student;

public class VmStuSessionListData {
    public Integer session_id;
    public String date; // تاریخ
    public String day; // روز
    public String time;
    public String teacher; // مدرس
    public String end_time; // زمان پایان
    public String start_time; // زمان شروع
    public Integer session_number; // شماره جلسه
    public Integer session_edu_content_count; // محتوای آموزشی
    public String class_type; // نوع کلاس


    @Override
    public String toString() {
        // Nine fields are joined with trailing spaces, then "null" is stripped. A null content
        // count and class type therefore leave two leading spaces, and the text "null" is removed
        // wherever it appears, even within a real value.
        return (session_edu_content_count + " "
                + class_type + " "
                + date + " "
                + day + " "
                + teacher + " "
                + time + " "
                + start_time + " "
                + session_number + " "
                + end_time + " ")
                .replace("null","");
    }
}
