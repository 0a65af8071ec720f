/*
 * Describes one exam holding as a flat set of public fields, and adds a readable toString. The
 * fields cover the exam code and title, creator, start and expiry, participant count, term, class
 * code and level, and holding type.
 */
package com.prilero.app.lib.dto.common.onlineExam;

public class VmHolding {

    public Integer id;
    public String creator;
    public Integer exam_code;
    public String exam_title;
    public Integer exam_id;
    /**
     * expire_date and start are kept as plain strings, and nothing here parses or checks their
     * format.
     */
    public String expire_date;
    public String start;
    public Integer participant_count;
    public String term;
    public String class_code;
    public Integer class_code_id;
    public String level;
    public Integer holding_type;
    public String holding_type_text;
    public String exam_text;


    /**
     * Lists every field in declaration order, quoting String fields but not numbers. A null field
     * prints as null, so an empty instance begins VmHolding{id=null, creator='null'.
     */
    @Override
    public String toString() {
        return "VmHolding{" +
                "id=" + id +
                ", creator='" + creator + '\'' +
                ", exam_code=" + exam_code +
                ", exam_title='" + exam_title + '\'' +
                ", exam_id=" + exam_id +
                ", expire_date='" + expire_date + '\'' +
                ", start='" + start + '\'' +
                ", participant_count=" + participant_count +
                ", term='" + term + '\'' +
                ", class_code='" + class_code + '\'' +
                ", class_code_id=" + class_code_id +
                ", level='" + level + '\'' +
                ", holding_type=" + holding_type +
                ", holding_type_text='" + holding_type_text + '\'' +
                ", exam_text='" + exam_text + '\'' +
                '}';
    }
}
