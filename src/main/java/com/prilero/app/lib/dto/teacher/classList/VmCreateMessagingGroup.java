/*
 * Pairs a class code id with an is_group flag, which is primitive and defaults to false.
 */
package com.prilero.app.lib.dto.teacher.classList;

/**
 * @Package: com.prilero.app.lib.dto.teacher.classList
 * @ClassName: VmCreateMessagingGroup
 */

public class VmCreateMessagingGroup {
    public Integer class_code_id;
    public boolean is_group;
}
