/*
 * Groups one theme entry: name, nameOnServer, fName, iconRes and six int color values, all set by
 * the single constructor.
 */
package com.prilero.app.lib.dto.common;

public class VmSettingTheme {
    public String name;
    public int fName;
    public int iconRes;
    public String nameOnServer;
    public int colorPrimary;
    public int colorShadow;
    public int colorLight;
    public int colorIcon;
    public int colorBorder;
    public int colorDeepTone;

    /**
     * Argument order is name, nameOnServer, fName, iconRes, then the six colors. Callers must pass
     * nameOnServer second, even though the field list declares fName before it.
     */
    public VmSettingTheme(
            String name, String nameOnServer, int fName, int iconRes,
            int colorPrimary, int colorShadow, int colorLight, int colorIcon, int colorBorder, int colorDeepTone
    ) {
        this.name = name;
        this.fName = fName;
        this.iconRes = iconRes;
        this.nameOnServer = nameOnServer;
        this.colorPrimary = colorPrimary;
        this.colorShadow = colorShadow;
        this.colorLight = colorLight;
        this.colorIcon = colorIcon;
        this.colorBorder = colorBorder;
        this.colorDeepTone = colorDeepTone;
    }
}
