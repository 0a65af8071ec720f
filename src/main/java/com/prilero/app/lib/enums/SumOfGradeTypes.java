/*
 * Four grade-sum fields with no serialized codes, declared from Grade through FieldMaxGrade.
 */
package com.prilero.app.lib.enums;

public enum SumOfGradeTypes {
    Grade,
    MinGrade,
    MaxGrade,
    FieldMaxGrade
}
