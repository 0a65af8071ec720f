/*
 * Receives broadcasts but takes no action in onReceive. A private helper brings this app's first
 * task that has a top or base activity to the front.
 */
package com.prilero.app.lib.helpers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    private boolean bringExistingTaskToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (am == null) return false;

        List<ActivityManager.AppTask> tasks = am.getAppTasks();

        if (tasks == null || tasks.isEmpty()) return false;

        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();

            if (info == null) continue;

            // The first task with either activity set is moved forward. False means no task
            // qualified or the service was unavailable.
            if (info.topActivity != null || info.baseActivity != null) {
                task.moveToFront();
                return true;
            }

        }

        return false;
    }
}
