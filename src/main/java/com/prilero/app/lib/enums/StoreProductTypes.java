/*
 * Store product kinds, each with a fixed Persian display label returned by getFaName.
 */
package com.prilero.app.lib.enums;

import com.google.gson.annotations.SerializedName;

public enum StoreProductTypes {

    /**
     * Code "1" is declared first, so OfflineCourse has ordinal 0 while PhysicalProduct, with code
     * "0", has ordinal 1.
     */
    @SerializedName("1")
    OfflineCourse("محصول دیجیتال (دوره آفلاین، محتوای ویدیویی و...)"),

    @SerializedName("0")
    PhysicalProduct("محصول فیزیکی (کتاب، جزوه و...)");

    private final String faName;

    StoreProductTypes(String faName) {
        this.faName = faName;
    }

    public String getFaName() {
        return faName;
    }
}
