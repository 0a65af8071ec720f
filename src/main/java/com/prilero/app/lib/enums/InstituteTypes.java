/*
 * Lists institute categories. Each constant has a Gson @SerializedName code and a Persian display
 * label, which is passed to the constructor and read back through getFaName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum  InstituteTypes {
    @SerializedName("0")
    School("مدرسه"),
    @SerializedName("1")
    Language("زبان"),
    @SerializedName("2")
    Computer("کامپیوتر"),
    @SerializedName("3")
    FaniHerfeei("فنی و حرفه ای"),
    @SerializedName("4")
    KonkurElmi("کنکور و علمی آزاد"),
    @SerializedName("5")
    AmuzeshAli("آموزش عالی"),
    @SerializedName("6")
    Ghorani("قرآنی"),
    @SerializedName("7")
    Honari("هنری"),
    @SerializedName("8")
    FaniMohandesi("فنی و مهندسی"),
    @SerializedName("9")
    Gardeshgari("گردشگری"),
    @SerializedName("10")
    SarayeMahale("سرای محله"),
    @SerializedName("11")
    ArayeshiZibayee("آرایشی زیبایی"),
    @SerializedName("12")
    Music("موسیقی"),
    @SerializedName("13")
    AmoozeshiParvareshi("آموزشی پرورشی (مدارس - مهدکودک و ... )"),
    @SerializedName("14")
    Hesabdari("حسابداری"),
    @SerializedName("15")
    Boors("بورس"),
    @SerializedName("16")
    Instagrammer("آموزش در بستر اینستاگرام"),
    @SerializedName("17")
    MojtamaVarzeshi("مجتمع ورزشی"),
    @SerializedName("18")
    General("جنرال"),


    /**
     * Other uses code "100" rather than "19", so JSON codes "19" to "99" match no constant.
     */
    @SerializedName("100")
    Other("سایر آموزشگاه ها"),

    ;

    /**
     * Set once in the constructor and final, so a constant's label cannot change at run time.
     */
    private final String faName;

    InstituteTypes(String faName) {
        this.faName = faName;
    }

    public String getFaName(){
        return faName;
    }
}
