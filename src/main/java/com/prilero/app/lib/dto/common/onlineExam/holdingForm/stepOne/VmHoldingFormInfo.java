/*
 * Holds a holding form's values and its flags. These are the exam, holding type, term, start and
 * expiry dates and times, branch, and the class codes, levels, users and correctors it targets.
 */
package com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VmHoldingFormInfo implements Serializable {

    public Integer id;
    public Integer exam_id;
    public Integer holding_type;
    public String start_date;
    public Integer term_id;
    public String expire_date;
    /**
     * The four id lists start empty, not null. level_ids is typed Object, so its elements are not
     * forced to be integers.
     */
    public List<Integer> class_code_ids = new ArrayList<>();
    public List<Object> level_ids = new ArrayList<>();
    public List<Integer> user_ids = new ArrayList<>();
    public List<Integer> corrector_ids = new ArrayList<>();
    public String start_time;
    public String expire_time;
    public Integer branch_id;

    /**
     * These flags and connect_field_id are boxed types, so each starts null until set.
     */
    public Boolean is_held;
    public Boolean random_questions;
    public Integer connect_field_id;
    public Boolean connected_field_is_valid;

}
