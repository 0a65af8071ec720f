/*
 * Pairs an integer field with an equivalent string.
 */
package com.prilero.app.lib.dto.personnel.dashboard;

public class VmDynamicTerms {
    public String equivalent;
    public Integer field;
}
