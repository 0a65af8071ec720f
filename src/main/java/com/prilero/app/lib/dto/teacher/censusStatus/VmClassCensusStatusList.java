/*
 * One student's census row with the same names as VmStudentStatus, but without the SMS and
 * supervisor fields and with an Object-typed grade.
 */
package com.prilero.app.lib.dto.teacher.censusStatus;

/**
 * @Package: com.prilero.app.lib.dto.teacher.censusStatus
 * @ClassName: VmClassCensusStatusList
 */
public class VmClassCensusStatusList {
    public Integer user_id;
    public String user_full_name;
    public String full_name;
    public String father_name;
    public String date;
    public Boolean is_present;
    public Boolean is_auto_census;
    public Integer delay;
    public String description;
    /**
     * Object here, unlike the Double in VmStudentStatus, so the value may be of any type or null.
     */
    public Object class_activity_grade;
}
