/*
 * Bundles VmOnlineGetLevelsList rows with a list of colors; both lists start null.
 */
package com.prilero.app.lib.dto.common.onlineGetLevels;

import java.util.List;

public class VmOnlineGetLevels {
    public List<VmOnlineGetLevelsList> list;
    public List<VmColors> colors;
}
