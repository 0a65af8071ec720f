/*
 * Callback that hands back the VmExamQuestion it concerns.
 */
package com.prilero.app.lib.interfaces.exam;

import com.prilero.app.lib.dto.student.onlineExam.VmExamQuestion;

public interface IExamUploadFileCallback {
    void onExamCallback(VmExamQuestion question);
}
