/*
 * Shows a student's priority times as a numbered, non-scrolling list in a bottom sheet. onResult
 * writes the title from the level and a title string, then createList binds one row per time
 * entry. Header entries only switch their three text views to themed styling and keep whatever
 * text the layout holds. Other entries show their position, weekday text and time text.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.preRegisterList.VmStuPriorityTime;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;

import java.util.List;

public class IBSPriorityTimeList implements ICallbackResult {
    Context context;
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    List<VmStuPriorityTime> times;
    String level;

    public IBSPriorityTimeList(BottomSheetService _bottomSheet, Context context, List<VmStuPriorityTime> times, String level, ICallbackResult callback) {
        bottomSheet = _bottomSheet;
        this.callback = callback;
        this.times = times;
        this.level = level;
        this.context = context;
    }

    @Override
    public void onResult(Boolean succeed, Object data) {
        View view = bottomSheet.getCustomView();
        TextViewLm title = view.findViewById(R.id.priority_time_title);
        ExpandableRecycler list = view.findViewById(R.id.priority_time_list);

        // Combines the level value with the localized title through boldKeyValue.
        PublicService.boldKeyValue(title, level, bottomSheet.getString(R.string.priority_time_list_title));

        createList(list);
    }

    private void createList(ExpandableRecycler recyclerViewContainer) {
        recyclerViewContainer.setLayoutManager(new GridLayoutManager(bottomSheet.getContext(), 1));

        PublicRecyclerViewAdapter listAdapter = new PublicRecyclerViewAdapter<>(times, R.layout.custom_priority_times_item, new ItemBinder<VmStuPriorityTime>() {
            @Override
            public void bind(View view, VmStuPriorityTime data, int index) {
                TextViewLm row = view.findViewById(R.id.priority_time_row);
                TextViewLm day = view.findViewById(R.id.priority_time_day);
                TextViewLm hour = view.findViewById(R.id.priority_time_hour);

                // Header rows return before any text is set, so they keep the layout's own text.
                if (data.isHeader) {
                    row.setThemeAble(true);
                    day.setThemeAble(true);
                    hour.setThemeAble(true);
                    return;
                }

                // The number counts header entries too: if entry 0 is a header, the first time row
                // shows 2.
                row.setText(String.valueOf(index + 1));
                day.setText(data.week_day_text);
                hour.setText(data.time_text);
            }
        });

        recyclerViewContainer.setScrollingEnabled(false);
        recyclerViewContainer.setAdapter(listAdapter);
    }


}
