package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Dashboard widgets, coded 0 to 7. Some are role-specific, as the comments note: InsAccount is for
 * managers, while TodaySessions and TodayExams are for teachers.
 */
public enum PrileroWidgetTypes {
    @SerializedName("0")
    InsAccount,//اطلاعات حساب موسسه برای مدیر
    @SerializedName("1")
    OnlineTraining,//آموزش مجازی
    @SerializedName("2")
    SettlesStatistic,//نمودار تسویه ها
    @SerializedName("3")
    FinancialWarnings,//هشدار های مالی
    @SerializedName("4")
    TodaySessions,//جلسه های امروز برای معلم
    @SerializedName("5")
    TodayExams,//آزمون های امروز برای معلم
    @SerializedName("6")
    Last3TermStats,//آمار ۳ دوره اخیر در تقویم تحصیلی
    @SerializedName("7")
    AlertItems,//پیام ها و اطلاعیه ها
}
