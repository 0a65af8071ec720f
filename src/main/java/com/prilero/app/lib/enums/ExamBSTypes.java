/*
 * Names two exam kinds, details and multiple-only, plus None for neither.
 */
package com.prilero.app.lib.enums;

public enum ExamBSTypes {
    ExamDetailsType,
    ExamOnlyMultipleType,
    None,
}
