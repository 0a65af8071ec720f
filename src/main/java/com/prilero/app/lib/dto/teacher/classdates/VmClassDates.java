/*
 * Wraps a list of VmClsDtList sessions; the list is not initialized and stays null until set.
 */
package com.prilero.app.lib.dto.teacher.classdates;

import java.util.List;

/**
 * @Package: com.prilero.app.lib.dto.teacher.classdates
 * @ClassName: VmClassDates
 */
public class VmClassDates {
    public List<VmClsDtList> list;
}
