/*
 * Document listing with a date range, today's date and a user name; list starts as an empty
 * ArrayList, so it is not null after construction.
 */
package com.prilero.app.lib.dto.personnel.document.sent;

import java.util.ArrayList;
import java.util.List;

public class VmPersonnelDocument {
    public List<VmPersonnelDocumentList> list = new ArrayList<>();
    public String from_date;
    public String to_date;
    public String today;
    public String user_name;
}
