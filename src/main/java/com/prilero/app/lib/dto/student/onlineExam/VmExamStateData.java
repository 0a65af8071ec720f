/*
 * Exam result state: review and wait flags, remaining watch seconds, stats and level percentages;
 * only stats is preallocated.
 */
package com.prilero.app.lib.dto.student.onlineExam;

public class VmExamStateData {
    public boolean wait_for_stats;
    public boolean can_review;
    public int watch_remained_seconds;
    public VmExamStats stats;
    public VmLevelPercent levels_percent;

    public VmExamStateData(){
        stats = new VmExamStats();
    }
}
