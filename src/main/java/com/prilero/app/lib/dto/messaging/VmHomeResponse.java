/*
 * Home response bundling the item list and settings, both non-null at construction.
 */
package com.prilero.app.lib.dto.messaging;

import java.util.ArrayList;
import java.util.List;

public class VmHomeResponse {
    public List<VmHomeItem> homeItems = new ArrayList<>();
    public VmHomeItemSetting settings = new VmHomeItemSetting();

}
