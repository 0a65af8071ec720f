/*
 * Generic result holder with a success flag, a message and an untyped payload; the no-argument
 * constructor leaves all three null.
 */
package com.prilero.app.lib.dto.common;

public class VmCrudResult {
    public Boolean succeed;
    public String message;
    public Object other_data;

    public VmCrudResult() {

    }

    public VmCrudResult(Boolean succeed, String message, Object other_data) {
        this.succeed = succeed;
        this.message = message;
        this.other_data = other_data;
    }
}
