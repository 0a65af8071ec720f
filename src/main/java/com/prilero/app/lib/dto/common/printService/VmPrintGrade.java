/*
 * Print request listing student ids, one class code id and the user's token.
 */
package com.prilero.app.lib.dto.common.printService;

import java.util.List;

public class VmPrintGrade {
    public List<Integer> student_ids;
    public int class_code_id;
    public String user_token;
}
