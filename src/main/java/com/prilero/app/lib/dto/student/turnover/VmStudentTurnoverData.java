/*
 * Plain holder for a list of turnover rows, a remained_price that starts at 0 and an
 * external_acc_text string.
 */
package com.prilero.app.lib.dto.student.turnover;

import java.util.ArrayList;
import java.util.List;

public class VmStudentTurnoverData {
    public List<VmTurnovers> turnovers = new ArrayList<>();
    public Long remained_price = 0L;
    public String external_acc_text;
}
