/*
 * Holds one user entry in a photo confirmation list.
 */
package com.prilero.app.lib.dto.personnel.dashboard.imageUsers;

public class VmImageUsers {
    public Integer user_id;
    public String user_full_name;
    public String user_photo;
    public Boolean is_confirmed;
    public Integer branch_id;
    public String father_name;

    @Override
    public String toString() {
        // Shows only the name and father name, and removes every occurrence of the text null so
        // missing values leave blanks.
        return (user_full_name + " " + father_name + " ").replace("null","");
    }
}
