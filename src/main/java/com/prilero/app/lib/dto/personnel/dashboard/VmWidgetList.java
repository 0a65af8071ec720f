/*
 * Pairs a widget type with its description text.
 */
package com.prilero.app.lib.dto.personnel.dashboard;

import com.prilero.app.lib.enums.PrileroWidgetTypes;

public class VmWidgetList {
    public PrileroWidgetTypes wdg;
    public String description;
}
