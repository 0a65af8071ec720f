/*
 * Sorts the app's memory headroom into a MemoryLevelTypes value using the system low-memory flag
 * and the share of Java heap still unused. It can also log heap limits and ask for a garbage
 * collection on a background thread.
 */
package com.prilero.app.lib.helpers;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.prilero.app.lib.enums.MemoryLevelTypes;

public class MemoryPolicy {
    public static MemoryLevelTypes getLevel(Context context) {
        Double freeP = getFreePercent();
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        if (mi.lowMemory || freeP < 8) return MemoryLevelTypes.LEVEL_CRITICAL; // từ hệ thống

        // ngưỡng kinh nghiệm (điều chỉnh theo perf targets)
        if (freeP <= 40 && freeP >= 20)  return MemoryLevelTypes.LEVEL_LOW;
        if (freeP < 20)   return MemoryLevelTypes.LEVEL_CRITICAL;

        // Reached only above 40 percent free: 20 to 40 is low, and under 20 or under 8 is
        // critical. For example, 64 MB used of a 256 MB cap gives 75 percent, which is OK.
        return MemoryLevelTypes.LEVEL_OK;
    }

    public static Double getFreePercent() {
        Runtime rt = Runtime.getRuntime();
        long max = rt.maxMemory();
        long used = rt.totalMemory() - rt.freeMemory();
        // Counts heap the VM could still grow into, not only free space in the current heap. With
        // a 256 MB cap and 192 MB used, (256-192)/256*100 gives 25, which getLevel reports as
        // LEVEL_LOW.
        return (max - used) / (double) (max) * 100;
    }

    public static void memoryLogs(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memClass = am.getMemoryClass();                   // MB (normal)
        int largeClass = am.getLargeMemoryClass();            // MB (largeHeap)
        long maxRuntime = Runtime.getRuntime().maxMemory();   // bytes

        Log.d("MEM-app", "memoryClass=" + memClass);
        Log.d("MEM-app", "largeMemoryClass=" + largeClass);
        Log.d("MEM-app", "maxRuntimeHeap=" + (maxRuntime / 1024 / 1024) + "MB");
    }

    public static void trimForHeavyOperation() {
        // Gợi ý hệ thống thu gom bộ nhớ (không bắt buộc)

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call starts a new thread and nobody waits for it. Both calls are only
                // requests that the VM may ignore.
                System.gc();
                System.runFinalization();
            }
        });
        thread.start();
    }
}
