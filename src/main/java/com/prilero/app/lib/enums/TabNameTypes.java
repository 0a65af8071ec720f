/*
 * Tab identifiers with no serialized codes. Step tabs are declared in sequence (RegisterStep1 to
 * 4, PreRegisterStep1 to 4 and ManualSettleStep1 to 3), so consecutive steps have consecutive
 * ordinals as long as that order holds.
 */
package com.prilero.app.lib.enums;

public enum TabNameTypes {
    Setting,
    Services,
    Messaging,
    TeacherPolling,
    GeneralPolling,
    FinalGrades,
    DailyGrades,
    Announcement,
    Notification,
    RegisterStep1,
    RegisterStep2,
    RegisterStep3,
    RegisterStep4,
    PreRegisterStep1,
    PreRegisterStep2,
    PreRegisterStep3,
    PreRegisterStep4,
    ManualSettleStep1,
    ManualSettleStep2,
    ManualSettleStep3,
    HeldExams,
    RemainedExams,
    Homework,
    HomeworkSent,
    ActiveSessions,
    TodaySessions,
    LevelDefinition,
    FreeTime,
    CreateHomework,
    ReviewHomework,
    ShoppingPurchaseService,
    ShoppingInvoice,
    Incomplete,
    SentDocument
}
