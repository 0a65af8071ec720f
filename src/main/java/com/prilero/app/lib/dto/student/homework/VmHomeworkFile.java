/*
 * One homework file entry: numeric value, caption, url and file_type code.
 */
package com.prilero.app.lib.dto.student.homework;

public class VmHomeworkFile {
    public Integer value;
    public String caption;
    public String url;
    public Integer file_type;
}
