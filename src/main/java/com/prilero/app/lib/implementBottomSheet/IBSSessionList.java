/*
 * Shows a bottom sheet listing the sessions of one class code within a salary bill. onResult sets
 * the title from the class code's text and calls loadData. loadData requests the sessions by class
 * code id and bill id, then passes the parsed array to createList, which fills a recycler that
 * does not scroll. The view, the request and the adapter are all set up from onResult; the
 * constructor only stores its arguments.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.teacher.salaryBill.VmSalaryClassCodes;
import com.prilero.app.lib.dto.teacher.salaryBill.VmSessionDays;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;

import java.util.List;

public class IBSSessionList implements ICallbackResult {
    BottomSheetService bottomSheet;
    VmSalaryClassCodes classCode;
    Integer billId = 0;
    HttpHandlerService http;
    ICallbackResult callback;
    ExpandableRecycler list;
    List<String> items;

    public IBSSessionList(BottomSheetService bottomSheet, VmSalaryClassCodes classCode, Integer billId, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.classCode = classCode;
        this.billId = billId;
        this.http = http;
    }

    @Override
    public void onResult(Boolean success, Object result) {
        View customView = bottomSheet.getCustomView();
        TextViewLm title = customView.findViewById(R.id.title);
        list = customView.findViewById(R.id.list);

        // The title shows class_code, while the request identifies the class by class_code_id.
        title.setText("لیست جلسات کد کلاس " + classCode.class_code);

        loadData();
    }

    private void loadData() {
        // classCodeId and billId choose which sessions the server returns.
        String api = "api/teacher/salary/bill/sessions/list?teacherId=" + "undefined" +
                "&classCodeId=" + classCode.class_code_id +
                "&billId=" + billId;
        http.get(api, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // The validity check runs before parsing, so nothing is built after the sheet's
                // activity is gone.
                if (!PublicService.isActivityValid(bottomSheet))
                    return;

                // The local items shadows the field of the same name; the parsed list goes
                // straight to createList.
                List<VmSessionDays> items = PublicHelpers.fromJsonArray(response, VmSessionDays[].class);
                createList(items);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    private void createList(List<VmSessionDays> sessionDaysItems) {
        Context context = bottomSheet.requireContext();

        // This second validity check uses the context, because createList builds views from it.
        if (!PublicService.isActivityValid(context))
            return;

        // The row layout comes from the priority times list. Its three text views are reused for
        // the session's day, time and date.
        PublicRecyclerViewAdapter<VmSessionDays> adapter = new PublicRecyclerViewAdapter<>(sessionDaysItems, R.layout.custom_priority_times_item,
                new ItemBinder<VmSessionDays>() {
                    @Override
                    public void bind(View itemView, VmSessionDays item, int position) {
                        TextViewLm priorityTimeRow = itemView.findViewById(R.id.priority_time_row);
                        TextViewLm priorityTimeDay = itemView.findViewById(R.id.priority_time_day);
                        TextViewLm priorityTimeHour = itemView.findViewById(R.id.priority_time_hour);

                        // The fields go in crosswise: day into the row view, time into the day
                        // view and date into the hour view.
                        priorityTimeRow.setText(item.day);
                        priorityTimeDay.setText(item.time);
                        priorityTimeHour.setText(item.date);
                    }
                });
        list.setLayoutManager(new LinearLayoutManager(context));
        // Scrolling is turned off on this recycler, unlike the service usage sheet, which enables
        // it.
        list.setScrollingEnabled(false);
        list.setAdapter(adapter);
    }


}
