/*
 * Plain data holder for a term record: ids, title and date strings, flags, a year and three
 * Object-typed fields.
 */
package com.prilero.app.lib.dto.teacher;

public class VmTerm {

    public Integer id;
    public String title;
    public String start_date;
    public String from_date;
    public String text;
    public Integer value;
    public Boolean is_current;
    public Boolean is_archived;
    /**
     * Typed as Object, so callers must check the runtime type before use.
     */
    public Object archived_text;
    public Object current_text;
    public Object description;
    public Integer year;
}
