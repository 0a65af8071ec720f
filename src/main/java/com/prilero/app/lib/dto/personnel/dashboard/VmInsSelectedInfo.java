/*
 * Holds settings for the selected institution. These are school and website flags, allowed roles,
 * dynamic terms and denied personnel permissions. They also include current-year bounds in two
 * forms, today's date, and lists of financial years, branches, branch phones, terms and
 * customizations. Each list starts empty rather than null, while the Boolean and String fields
 * start null.
 */
package com.prilero.app.lib.dto.personnel.dashboard;

import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.DenyPermissionTypes;

import java.util.ArrayList;
import java.util.List;

public class VmInsSelectedInfo {
    public Boolean is_school;
    public Boolean has_website;
    public List<String> allowed_roles = new ArrayList<>();
    public List<VmDynamicTerms> dynamic_terms = new ArrayList<>();
    public List<DenyPermissionTypes> personnel_deny_permissions = new ArrayList<>();
    public String current_year_start_fa;
    public String current_year_end_fa;
    public String current_year_start_en;
    public String current_year_end_en;
    public String today_fa;
    public List<VmSelectedList> financial_years = new ArrayList<>();
    public List<VmSelectedList> branches = new ArrayList<>();
    public Boolean is_there_active_branch;
    public List<String> branches_phones = new ArrayList<>();
    public List<VmSelectedList> terms = new ArrayList<>();
    public List<VmCustomization> all_customizations = new ArrayList<>();
}
