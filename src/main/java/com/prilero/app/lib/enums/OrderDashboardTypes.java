/*
 * Dashboard entries grouped by the comments into institute, student and teacher sections; none
 * carries a serialized code, so each is known only by its name and declaration order.
 */
package com.prilero.app.lib.enums;

public enum OrderDashboardTypes {
    //Inside institute
    Register,
    PreRegister,
    Solvency,
    Transaction,
    Grade,
    Census,
    OnlineExam,
    RegisterList,
    PreRegisterList,
    Factors,

    //Student
    OfflineClass,
    Homework,
    Settle,
    Turnover,
    Certificate,
    Credit,
    Content,
    StudentClasses,
    OnlineGetLevels,
    CoursePurchased,
    DeterminingLevel,
    Store,
    OnlineClass,
    Poll,
    Announces,
    RecClasses,

    //teacher
    TeacherHomework,

    TeacherCensus,

    TeacherExamCorrection,
    
    TeacherExamManagement,

    TeacherMeetingsProgram,

    TeacherFreeTime,
    
    TeacherRegisterScore,

    /**
     * FreeTime sits among the teacher entries but has no Teacher prefix, and it is a separate
     * constant from TeacherFreeTime.
     */
    FreeTime,

    TeacherContentMeetings,

    TeacherTemplateHomework,

    TeacherOnlineGetLevel,

    TeacherQuestionBankManagement,

    TeacherHoldingExamManagement,

    TeacherSalaryBill,

    TeacherOfflineContent,

    TeacherClassDate,

    /**
     * TeacherClassDates is a separate constant from TeacherClassDate above.
     */
    TeacherClassDates,

    EduRecords,

    GradeActivity,

    TeacherPollResults,

    TeacherAbsentStatus,
    TeacherPoll,
    StudentDetail,

    TodaySession
}
