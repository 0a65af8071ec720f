package com.prilero.app.lib.dto.common.onlineGetLevels.saveResult;

/**
 * A level the interviewed student can be placed in; level_id is what VmOLGetLevelSaveResult sends.
 */
public class VmOLGetLevelSaveResultLevel {
    public Integer level_id;
    public String course_name;
    public String level_name;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
