/*
 * A homework file held as a local File alongside its url, caption, type and the ids linking it to
 * a homework, template or result.
 */
package com.prilero.app.lib.dto.student.homework;

import java.io.File;

public class VmHomeworkFileSelected {
    public String url = "";
    public String caption;
    public int value;
    public int file_type;
    public File file;
    public int id=0;
    public int usage;
    public Integer homeworkId;
    public Integer homeworkTemplateId;
    public Integer homeworkResultId;

    public int file_id;
}
