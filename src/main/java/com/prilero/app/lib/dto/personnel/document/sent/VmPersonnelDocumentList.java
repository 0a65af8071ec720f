/*
 * One sent document row that pairs numeric codes with display texts, such as approval_status with
 * approval_status_text and document_file_type with document_file_type_text.
 */
package com.prilero.app.lib.dto.personnel.document.sent;

public class VmPersonnelDocumentList {
    public Integer id;
    public String receive_type;
    public Integer document_file_type;
    public String document_file_type_text;
    public String date;
    public String file;
    public Integer document_type_id;
    public Integer approval_status;
    public String user;
    public String approval_status_text;
    public String registrar_user;
    public Boolean is_for_special_user;
    public String document_type_text;
    public String type_text;
    public String institute;
    /**
     * Typed Object, so the value can be of any type and needs a type check before it is cast.
     */
    public Object description;
    public Boolean is_image;
}
