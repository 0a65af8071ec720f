/*
 * One person row with name, father name, mem_type, mobile and the required document title.
 */
package com.prilero.app.lib.dto.personnel.document.incomplete;

public class VmPersonnelIncompleteDocument {
    public Integer user_id;
    public String user_full_name;
    public String father_name;
    public String mem_type;
    public String mobile;
    public String required_doc_title;
}
