/*
 * One document type: numeric type and receive_type codes, each paired with its display text.
 */
package com.prilero.app.lib.dto.personnel.document.type;

public class VmPersonnelDocumentType {
    public Integer id;
    public Integer type;
    public String type_text;
    public Integer receive_type;
    public String receive_type_text;
    public String title;
}
