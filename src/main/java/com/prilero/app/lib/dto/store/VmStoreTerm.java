/*
 * A term with its id, display text and a flag marking the current one.
 */
package com.prilero.app.lib.dto.store;

public class VmStoreTerm {
    public Integer id;
    public String term_text;
    public Boolean is_current;
}
