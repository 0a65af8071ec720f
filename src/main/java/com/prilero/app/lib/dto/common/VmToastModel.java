/*
 * Holds a color, a message and an icon, set once in the constructor. Outside its package they can
 * be read only through the getters, since the fields are package-private and there are no setters.
 */
package com.prilero.app.lib.dto.common;

public class VmToastModel {
    int color;
    String message;
    int icon;
    public VmToastModel(int color, String message, int icon) {
        this.color = color;
        this.message = message;
        this.icon = icon;
    }

    public int getColor() {
        return color;
    }

    public String getMessage() {
        return message;
    }

    public int getIcon() {
        return icon;
    }
}
