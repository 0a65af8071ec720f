/*
 * Wraps one boxed total of unseen messages, null until assigned.
 */
package com.prilero.app.lib.dto.common.dashboard;

public class VmUnseenMassageCount {
    public Integer total_unseen_count;
}
