/*
 * A usage report: a list of per-branch rows bounded by from and to date strings.
 */
package com.prilero.app.lib.dto.personnel.shopping.serviceUsage;

import java.util.List;

public class VmServiceUsage {
    public List<VmServiceList> list;
    public String fromDate;
    public String toDate;
}
