/*
 * Operation result with a message, a success flag and an Integer other_data.
 */
package com.prilero.app.lib.dto.personnel.document;

public class VmPersonnelDocumentCrudResult {
    public String message;
    public Boolean succeed;
    public Integer other_data;

}
