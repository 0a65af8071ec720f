/*
 * Summarizes one session: term, date, teacher and level text, attendance and census flags, and
 * class, date and session ids, all named in camelCase unlike the other types here.
 */
package com.prilero.app.lib.dto.teacher.classDate;

public class VmSessionInfo {
    public String termName;
    public String sessionDate;
    public String teacher;
    public Integer delay;
    public Boolean isTeacherPresent;
    public Boolean isPresent;
    public Boolean isAutoCensus;
    public Integer classDateId;
    public Integer classCodeId;
    public String classCode;
    public Integer sessionNumber;
    public String level;
    public Boolean isAllowedCensus;
}
