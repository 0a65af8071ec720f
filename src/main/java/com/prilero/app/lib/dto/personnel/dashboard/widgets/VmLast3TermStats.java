/*
 * Two lists of VmLast3TermWidget rows, one for registers and one for receives.
 */
package com.prilero.app.lib.dto.personnel.dashboard.widgets;

import java.util.List;

public class VmLast3TermStats {
    public List<VmLast3TermWidget> last_3term_registers;
    public List<VmLast3TermWidget> last_3term_receives;
}
