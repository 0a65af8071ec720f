/*
 * Holds one general poll entry, pairing its identifier with its display title.
 */
package com.prilero.app.lib.dto.student.poll;

public class VmGeneralPolls {
    public String title;
    public Integer id;
}
