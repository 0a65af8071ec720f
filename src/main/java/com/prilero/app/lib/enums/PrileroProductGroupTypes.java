package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Product groups for billing. Code 10 is not used and Other jumps to 200, so ordinal() matches the
 * code only up to AzmoonCount at 9. After that, use the SerializedName value. The trailing
 * comments give the Persian meaning of each entry; keep them in step with any change.
 */
public enum PrileroProductGroupTypes {
    @SerializedName("0")
    InstituteSoftwareTime,//مدت زمان نرم افزار، تعداد موسسات
    @SerializedName("1")
    VoucherCount,//تعداد سند حسابداری
    @SerializedName("2")
    InstitutePersonCount,//تعداد کاربران برای هر ارگان آموزشگاه
    @SerializedName("3")
    SchoolPersonCount,//تعداد کاربران برای هر ارگان مدرسه
    @SerializedName("4")
    ActivationDedicatedAndroid,//فعال سازی اختصاصی اندروید
    @SerializedName("5")
    ActivationDedicatedIOS,//فعال سازی اختصاصی iOS
    @SerializedName("6")
    DedicatedAndroidTime,//مدت زمان اختصاصی اندروید
    @SerializedName("7")
    DedicatedIOSTime,//مدت زمان اختصاصی iOS
    @SerializedName("8")
    Support,//ساپورت بعد از ثبت نام
    @SerializedName("9")
    AzmoonCount,//تعداد آزمون
    /**
     * Code 10 is skipped here; the gap is intentional.
     */
    @SerializedName("11")
    ActivationGeneralWebsite,//فعال سازی سایت عمومی ( اختصاصی یا رایگان )
    @SerializedName("12")
    GeneralWebsiteTime,//مدت زمان سایت عمومی
    @SerializedName("13")
    Host,//فضای هاست
    @SerializedName("14")
    SMS,//پیامک
    @SerializedName("15")
    ExpireDateRecovery,//پنجره بازیابی اکسپایر دیت
    @SerializedName("16")
    CustomerPrivateServices,//خدمات اختصاصی مشتریان
    @SerializedName("17")
    OnlineTrainingAdobeConnect,//آموزشگاه های مجازی ( Adobe Connect )
    @SerializedName("18")
    OnlineTrainingBigBlueButton,//آموزشگاه های مجازی ( Big Blue Button )
    @SerializedName("19")
    ResellerPlan,//طرح بازاریابان
    @SerializedName("20")
    OnlineTrainingSkyRoom,//آموزشگاه های مجازی ( SkyRoom )
    @SerializedName("21")
    Register,//ثبت نام
    @SerializedName("22")
    UnlimitedPackage,//پکیج نامحدود
    @SerializedName("23")
    Training,//آموزش
    @SerializedName("24")
    OnlineTrainingAlocom,//آموزشگاه های مجازی ( alocom )
    @SerializedName("25")
    Plan,//طرح ها


    /**
     * Catch-all group, deliberately placed far from the regular codes.
     */
    @SerializedName("200")
    Other,
}
