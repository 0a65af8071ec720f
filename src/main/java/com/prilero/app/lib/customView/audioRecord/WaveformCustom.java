/*
 * Draws a scrolling bar waveform of recent audio amplitudes. addAmplitude maps each sample to a
 * pixel height and appends it to a queue capped at maxBars, dropping the oldest sample first.
 * onDraw paints the newest bar at the right edge and works leftward. onSizeChanged sets the cap
 * from the view width.
 */
package com.prilero.app.lib.customView.audioRecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

public class WaveformCustom extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Deque<Integer> amps = new ArrayDeque<>();
        private int maxBars = 60;
        public WaveformCustom(Context c, AttributeSet a) {
            super(c,a);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(dp(3));
        }
        public void reset() { amps.clear(); invalidate(); }
        public void addAmplitude(int amp) {
            // Amplitudes from 0 to 32767 are clamped, then mapped linearly onto the range dp(2) to
            // the view height. For example, at density 2 and height 200, an amplitude of 16383
            // maps to about 4 + 0.5 × 196 = 102.
            int h = (int) map(amp, 0, 32767, dp(2), getHeight());
            if (amps.size() >= maxBars) amps.removeFirst();
            amps.addLast(h);
            invalidate();
        }
        @Override protected void onSizeChanged(int w, int h, int ow, int oh) {
            super.onSizeChanged(w,h,ow,oh);
            // The cap is at least 20 bars. At width 1000 and density 2, dp(5) is 10, which gives
            // 100 bars.
            int bars = Math.max(20, w / dp(5));
            maxBars = bars;
        }
        @Override protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            paint.setColor(Color.DKGRAY);
            int w = getWidth(), h = getHeight();
            int barW = dp(2), gap = dp(3);
            int x = w - barW;
            Iterator<Integer> it = amps.descendingIterator();
            while (it.hasNext()) {
                int amp = it.next();
                // Half the stored height is drawn both above and below the centre line, so each
                // bar spans the full stored height.
                int barH = Math.max(dp(2), amp / 2);
                float cx = x, cy = h / 2f;
                canvas.drawLine(cx, cy - barH, cx, cy + barH, paint);
                // Each bar advances 5dp, which matches the dp(5) per bar used to size the cap in
                // onSizeChanged.
                x -= (barW + gap);
                if (x < 0) break;
            }
        }
        private int dp(int v) { return (int) (v * getResources().getDisplayMetrics().density); }
        private double map(double val, double inMin, double inMax, double outMin, double outMax) {
            double t = (val - inMin) / (inMax - inMin);
            t = Math.max(0, Math.min(1, t));
            return outMin + t * (outMax - outMin);
        }
    }
