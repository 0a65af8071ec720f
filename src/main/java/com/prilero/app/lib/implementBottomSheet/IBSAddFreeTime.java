/*
 * Drives a bottom sheet that adds a teacher's free time slot. onResult binds the views, shows the
 * term from the passed-in model, fills the day spinner from PublicConst.WEEK_DAYS and the hour
 * spinner from a server combo request, and attaches a debounced save. Both spinners write their
 * selection straight into the shared model (day_id/day_text and time_id/time_text), and rowSave
 * posts that model as it stands. On a successful create the sheet waits 1.5 seconds, then notifies
 * the callback with the model and dismisses itself.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.common.VmWeekDays;
import com.prilero.app.lib.dto.teacher.freeTime.VmTeacherFreeTimeModel;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.util.List;

public class IBSAddFreeTime implements ICallbackResult {

    ButtonLm save;
    LottieAnimationView loading;
    Spinner hours, days;
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    /**
     * Shared request body: the caller supplies it with term_text set, the spinners fill in day and
     * time, and the same object is handed back through the callback.
     */
    VmTeacherFreeTimeModel model;
    Context context;
    HttpHandlerService http;

    public IBSAddFreeTime(BottomSheetService bottomSheet, Context context, VmTeacherFreeTimeModel model, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.model = model;
        this.context = context;
        this.http = http;
    }

    @Override
    public void onResult(Boolean status, Object data) {
        View customView = bottomSheet.getCustomView();
        TextViewLm term = customView.findViewById(R.id.bs_add_free_time_term);

        save = customView.findViewById(R.id.bs_add_free_time_save);
        loading = customView.findViewById(R.id.bs_add_free_time_loading);
        days = customView.findViewById(R.id.bs_add_free_time_day_spinner);
        hours = customView.findViewById(R.id.bs_add_free_time_hour_spinner);

        // The label joins the term string, the colon string and model.term_text with no added
        // spacing.
        term.setText(bottomSheet.getString(R.string.term) + bottomSheet.getString(R.string.colon) + model.term_text);

        // Hours load asynchronously while days are set at once from a constant list, so a day can
        // be chosen before the hour options arrive.
        loadHourData();
        setDaysSpinner();

        PublicService.setRippleEffect(save);
        save.setOnClickListener(new DebounceClickListenerHelpers(view -> rowSave()));
    }

    private void rowSave() {
        // The loading state is switched on before the request and switched off again on the
        // rejection, failure and delayed success paths below.
        PublicService.loadingButton(true, save, loading);
        http.post("api/teacher/free/time/create", model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                VmCrudResult vmCrudResult = PublicHelpers.fromJson(data, VmCrudResult.class);
                // A request can succeed over the network yet be rejected by the server;
                // VmCrudResult.succeed tells the two apart, and its message is shown as the error.
                if (!vmCrudResult.succeed) {
                    ToastService.error(vmCrudResult.message, context);
                    PublicService.loadingButton(false, save, loading);
                    return;
                }
                // The success toast, callback and dismissal are held back 1500 ms, so the loading
                // state stays visible for that time; validity is checked again inside because the
                // sheet can be gone by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!PublicService.isActivityValid(bottomSheet)) return;
                        ToastService.success(bottomSheet.getString(R.string.success_operation), context);
                        callback.onResult(true, model);
                        PublicService.loadingButton(false, save, loading);
                        if (bottomSheet != null) {
                            bottomSheet.safeDismissDialog();
                        }
                    }
                }, 1500);
            }

            @Override
            public void onFailure(Throwable error) {
                // A transport failure only restores the button, with no message, and leaves the
                // sheet open for another try.
                if (!PublicService.isActivityValid(bottomSheet)) return;
                PublicService.loadingButton(false, save, loading);
            }
        });
    }

    private void loadHourData() {
        http.get("api/teacher/free/time/combo", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                List<VmNumberSelectList> hourList = PublicHelpers.fromJsonArray(data, VmNumberSelectList[].class);
                setHourSpinner(hourList);
            }

            // Nothing is set on failure, so the model keeps whatever time fields it already had.
            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    private void setHourSpinner(List<VmNumberSelectList> hourList) {
        PublicSpinnerAdapter<VmNumberSelectList> adapter = new PublicSpinnerAdapter<>(
                context,
                hourList,
                R.layout.custom_spinner_item,
                (view, item, position) ->
                        ((TextViewLm) view.findViewById(R.id.spinner_item_text)).setText(item.text));
        hours.setAdapter(adapter);
        // Picking an hour copies its value and text into the model; onNothingSelected leaves the
        // previous choice in place.
        hours.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                adapter.setSelectedPosition(position);
                model.time_id = hourList.get(position).value;
                model.time_text = hourList.get(position).text;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setDaysSpinner() {
        PublicSpinnerAdapter<VmWeekDays> adapter = new PublicSpinnerAdapter<>(
                context,
                PublicConst.WEEK_DAYS,
                R.layout.custom_spinner_item,
                (view, item, position) ->
                        ((TextViewLm) view.findViewById(R.id.spinner_item_text)).setText(item.text));
        days.setAdapter(adapter);
        // Days follow the same pattern: the list position indexes PublicConst.WEEK_DAYS, whose
        // value and text go into day_id and day_text.
        days.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                adapter.setSelectedPosition(position);
                model.day_id = PublicConst.WEEK_DAYS.get(position).value;
                model.day_text = PublicConst.WEEK_DAYS.get(position).text;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
}
