/*
 * Describes one tab: its TabNameTypes name, title and icon ids, fragment, active flag and badge
 * count. Icons and badge start at 0 and isActive at false, while title and fragment start null.
 */
package com.prilero.app.lib.dto.common;

import androidx.fragment.app.Fragment;

import com.prilero.app.lib.enums.TabNameTypes;

public class VmTabInf {

    public TabNameTypes tabName;

    public Integer title;

    public Integer icon = 0;

    public Integer iconUnselect = 0;

    public Fragment fragment;

    public Boolean isActive = false;

    public Integer badgeCount = 0;
}
