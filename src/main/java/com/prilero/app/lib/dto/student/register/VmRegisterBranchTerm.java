/*
 * Plain holder for the terms and branches offered for registration; both lists start empty rather
 * than null.
 */
package com.prilero.app.lib.dto.student.register;

import java.util.ArrayList;
import java.util.List;

public class VmRegisterBranchTerm {

    public List<VmAllowedTerm> allowed_terms = new ArrayList<>();
    public List<VmSelectedList> allowed_branches = new ArrayList<>();
}
