/*
 * Five navigation targets known only by constant name, since none has a @SerializedName code.
 */
package com.prilero.app.lib.enums;

public enum NavigateClassTypes {
    Grade,
    MyCensus,
    StudentCensus,
    Exam,
    EducationalCalendar
}
