/*
 * Holds a group's expiry date and maximum file size along with its branches, the branch list
 * starting empty.
 */
package com.prilero.app.lib.dto.messaging.group;

import com.prilero.app.lib.dto.student.register.VmSelectedList;

import java.util.ArrayList;
import java.util.List;

public class VmGroupInfo {
    public String expire_date;
    public Integer max_file_size;
    public List<VmSelectedList> branches = new ArrayList<>();
}
