/*
 * Holds a title, an int type that defaults to 0, and a receive_type string.
 */
package com.prilero.app.lib.dto.personnel.insSelector;

public class VmDocumentTypeCreate {

    public String title;

    public int type;

    public String receive_type;

}
