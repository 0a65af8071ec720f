/*
 * Shows a time as two vertical 3D carousels, one of hours and one of minutes, each bound to a
 * fixed list of strings from PublicConst. Selecting a carousel item stores that item's string in
 * hour or minute, and getHour, getMinute and getTime read those fields back. Tapping the time
 * area, or pressing down on either carousel, opens a 24-hour TimePickerDialog seeded from the
 * current fields. The chosen time goes to setTime, which scrolls both carousels to match.
 */
package com.prilero.app.lib.customView;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jackandphantom.carouselrecyclerview.CarouselLayoutManager;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;

import java.util.List;

public class ClockCustom extends ConstraintLayout {
    public TimePickerDialog timePicker;
    FrameLayout clockLayout;
    CarouselRecyclerview minuteList, hourList;
    /**
     * Hold the selected list entries as strings. They start as "0" until a carousel reports a
     * selection, and are parsed with Integer.parseInt whenever a picker dialog opens.
     */
    String hour = "0";
    String minute = "0";
    private static final float ZOOM = 2.5f;
    private static final long DURATION = 120;

    private boolean minuteTouching = false;
    private boolean hourTouching = false;

    public ClockCustom(Context context) {
        super(context);
        init(null, context);

    }

    public ClockCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public ClockCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    /**
     * Inflates the layout into this view, then looks up the child views that timeInit configures,
     * so these lookups must come before timeInit.
     */
    private void init(AttributeSet attrs, Context context) {
        inflate(getContext(), R.layout.custom_view_clock, this);
        minuteList = findViewById(R.id.custom_clock_minute);
        hourList = findViewById(R.id.custom_clock_hour);
        clockLayout = findViewById(R.id.custom_clock_time_layout);

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ClockCustom);
        timeInit();
        a.recycle();
    }

    private void timeInit() {

        //minute
        PublicRecyclerViewAdapter<String> adapter_minutes = new PublicRecyclerViewAdapter<>(PublicConst.MINUTES, R.layout.custom_public_time_item, (view, item, position) -> {
            TextViewLm text = view.findViewById(R.id.text);
            text.setText(item);
        });
        minuteList.setAdapter(adapter_minutes);
        minuteList.setOrientation(CarouselRecyclerview.VERTICAL);
        minuteList.set3DItem(true);
        minuteList.setAlpha(false);
        minuteList.setIntervalRatio(0.55f);
        minuteList.setInfinite(false);
        minuteList.setIsScrollingEnabled(true);

        // Only this listener writes minute, and it stores the MINUTES entry at the selected
        // position rather than the position itself.
        minuteList.setItemSelectListener(new CarouselLayoutManager.OnSelected() {
            @Override
            public void onItemSelected(int position) {
                minute = PublicConst.MINUTES.get(position);
            }
        });

        //hour
        PublicRecyclerViewAdapter<String> adapter_hours = new PublicRecyclerViewAdapter<>(PublicConst.HOURS, R.layout.custom_public_time_item, (view, item, position) -> {
            TextViewLm text = view.findViewById(R.id.text);
            text.setText(item);
        });
        hourList.setAdapter(adapter_hours);
        hourList.setOrientation(CarouselRecyclerview.VERTICAL);
        hourList.set3DItem(true);
        hourList.setAlpha(false);

        hourList.setIntervalRatio(0.55f);

        hourList.setInfinite(false);
        hourList.setIsScrollingEnabled(true);

        hourList.setItemSelectListener(new CarouselLayoutManager.OnSelected() {
            @Override
            public void onItemSelected(int position) {
                hour = PublicConst.HOURS.get(position);
            }
        });

        // A debounced tap opens the dialog on the stored hour and minute in 24-hour mode. The
        // picked values come back through setTime as "H:M", so 9 and 5 give "9:5".
        clockLayout.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            timePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    setTime(hourOfDay + ":" + minute);
                }
            }, Integer.parseInt(getHour()), Integer.parseInt(getMinute()), true);
            timePicker.show();
        }));

        // Every press on the minute carousel opens the same picker. Returning false leaves the
        // touch stream with the carousel, so the press still reaches its normal scrolling.
        minuteList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    timePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            setTime(hourOfDay + ":" + minute);
                        }
                    }, Integer.parseInt(getHour()), Integer.parseInt(getMinute()), true);
                    timePicker.show();
                }
                return false;
            }
        });

        hourList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    timePicker = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            setTime(hourOfDay + ":" + minute);
                        }
                    }, Integer.parseInt(getHour()), Integer.parseInt(getMinute()), true);
                    timePicker.show();
                }
                return false;
            }
        });


    }

    /**
     * Parses "H:M" and uses each number directly as a carousel position, so "07:30" scrolls hours
     * to index 7 and minutes to index 30. An empty string does nothing, while a string without a
     * colon or with non-digits throws while being parsed.
     */
    public void setTime(String time) {
        if (time.isEmpty()) {
            return;
        }
        String[] time_array = time.split(":");
        List<Integer> locations = List.of(Integer.parseInt(time_array[0]), Integer.parseInt(time_array[1]));
        // Posting queues the scrolls on the view's message queue, so they run after pending layout
        // work instead of inside the current call.
        minuteList.post(() -> minuteList.smoothScrollToPosition(locations.get(1)));
        hourList.post(() -> hourList.smoothScrollToPosition(locations.get(0)));
    }

    public void setTitle(String title) {
        TextViewLm titleView = findViewById(R.id.text_custom_view_clock);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Scrolls both carousels to position 0. The hour and minute fields are not written here
     * directly.
     */
    public void clearTime() {
        setTime("00:00");
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    /**
     * Joins the two stored strings with a colon, with no padding or parsing of its own.
     */
    public String getTime() {
        return hour + ":" + minute;
    }
}
