/*
 * Plays two fixed haptic patterns, a double pulse and a single pulse, on the device vibrator. Both
 * public methods pass their arrays to one private routine that checks the context, finds the
 * vibrator for the running Android version and plays the pattern once, ignoring any failure.
 */
package com.prilero.app.lib.services;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

public class VibrationService {

    /**
     * Timings alternate off and on durations in ms: no delay, 80 on, 80 off, 80 on, giving two
     * pulses. Amplitudes match index by index, with 0 for off and 255 for full strength.
     */
    private static final long[] CONFIRM_TIMINGS = {0, 80, 80, 80};
    private static final int[] CONFIRM_AMPLITUDES = {0, 255, 0, 255};

    private static final long[] CANCEL_TIMINGS = {0, 90};
    private static final int[] CANCEL_AMPLITUDES = {0, 255};

    public static void vibrateDouble(Context context) {
        vibrate(context, CONFIRM_TIMINGS, CONFIRM_AMPLITUDES);
    }

    public static void vibrateSingle(Context context) {
        vibrate(context, CANCEL_TIMINGS, CANCEL_AMPLITUDES);
    }

    private static void vibrate(Context context, long[] timings, int[] amplitudes) {
        if (!PublicService.isValidContext(context)) return;

        Vibrator vibrator = getVibrator(context);
        if (vibrator == null || !vibrator.hasVibrator()) return;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1));
            } else {
                // Before API 26 amplitudes cannot be set, so only the timing array is used; -1
                // means the pattern is not repeated.
                vibrator.vibrate(timings, -1);
            }
        } catch (Exception ignored) {}
    }

    private static Vibrator getVibrator(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vm = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            return vm == null ? null : vm.getDefaultVibrator();
        }
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
