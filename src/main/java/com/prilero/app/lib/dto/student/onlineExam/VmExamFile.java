/*
 * Wraps a list of exam file info entries; the list starts null.
 */
package com.prilero.app.lib.dto.student.onlineExam;

import java.util.List;

public class VmExamFile {
    public List<VmExamFileInfo> files_info;
}
