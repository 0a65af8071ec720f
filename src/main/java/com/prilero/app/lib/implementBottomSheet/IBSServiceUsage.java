/*
 * Fills a bottom sheet with per-branch service usage counts (registrations, exams, SMS) fetched
 * over HTTP, with a start/end date filter. onResult binds the sheet's views, sets up the shimmer
 * placeholder, sends the first unfiltered request and wires the two date pickers and the search
 * button. The picker callbacks only write fromDate and toDate. loadData reads those dates once a
 * search tap has set isFirstLoad to false. Each successful response gets a summed total row put at
 * its front before the list is handed to a paging adapter on the recycler.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.personnel.shopping.serviceUsage.VmServiceList;
import com.prilero.app.lib.dto.personnel.shopping.serviceUsage.VmServiceUsage;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Implements ICallbackResult so that onResult serves as the setup step; it ignores both arguments
 * and takes the view from bottomSheet instead.
 */
public class IBSServiceUsage implements ICallbackResult {
    private final BottomSheetService bottomSheet;
    Activity activity;
    Context context;
    HttpHandlerService http;
    View customView;
    ExpandableRecycler recycler;
    ExpandableRecycler shimmer;
    LottieAnimationView loading;
    ImageView searchBtn;
    TextViewLm start;
    TextViewLm end;
    ShimmerService shimmerService;
    DateService datePicker;
    /**
     * Starts true and is only ever set to false, by the search button. While it is true, loadData
     * sends no date parameters and skips the loading indicator and the search button animation.
     */
    boolean isFirstLoad = true;
    /**
     * Both dates stay empty until a picker returns a value, so a search before any pick sends
     * "fromDate=&toDate=".
     */
    String fromDate = "";
    String toDate = "";

    public IBSServiceUsage(BottomSheetService bottomSheet, Activity activity, HttpHandlerService http) {
        this.bottomSheet = bottomSheet;
        this.activity = activity;
        // The application context is used for the layout manager and color lookups. The activity
        // itself is kept for DateService and for the dialogs it shows.
        this.context = activity.getApplicationContext();
        this.http = http;
    }

    @Override
    public void onResult(Boolean success, Object result) {
        // With no custom view there is nothing to bind, so no request is made and no listeners are
        // set.
        customView = bottomSheet.getCustomView();
        if (customView == null)
            return;

        datePicker = new DateService(activity);

        recycler = customView.findViewById(R.id.recycler);
        shimmer = customView.findViewById(R.id.shimmer);
        LinearLayout filterItemsDateLayout = customView.findViewById(R.id.filter_item_date_layout);
        TextViewLm title = customView.findViewById(R.id.title);
        searchBtn = customView.findViewById(R.id.searchBtn);
        loading = customView.findViewById(R.id.loading);
        start = customView.findViewById(R.id.filter_item_start_date);
        end = customView.findViewById(R.id.filter_item_end_date);
        
        filterItemsDateLayout.setVisibility(View.VISIBLE);
        title.setText(R.string.services);

        // The shimmer has to exist before loadData, because createList passes shimmerService into
        // the adapter.
        initShimmer();

        loadData();

        // Picking a date only updates the label and the stored value; nothing is requested until
        // search is tapped.
        start.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            datePicker.getDate("", new ICallbackResult() {
                @Override
                public void onResult(Boolean success, Object result) {
                    String date = (String) result;
                    start.setText(date);
                    fromDate = date;
                }
            }); 
        }));

        end.setOnClickListener(new DebounceClickListenerHelpers(view -> datePicker.getDate("", new ICallbackResult() {
            @Override
            public void onResult(Boolean success, Object result) {
                String date = (String) result;
                end.setText(date);
                toDate = date;
            }
        })));

        // The first search switches every later load to filtered mode and reloads with the current
        // fromDate and toDate.
        searchBtn.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            isFirstLoad = false;
            loadData();
        }));
    }

    private void initShimmer() {
        // Builds the placeholder from the teacher free-time item layout and attaches it to the
        // same recycler that later receives the adapter.
        shimmerService = new ShimmerService(shimmer, R.layout.shimmer_teacher_free_time_item, activity, recycler, 2);
        shimmerService.bindLifecycle(bottomSheet.getViewLifecycleOwner());
    }

    private void loadData() {
        String apiString;

        // First load, for example: "api/shopping/used/services?insKey=" followed by
        // HotValues.insKeyShopping, with no date range.
        if (isFirstLoad)
            apiString = "api/shopping/used/services?insKey=" + HotValues.insKeyShopping;
        else {
            // Scales the search button out and shows the loading view once the animation ends.
            // Both response paths undo this when not on the first load.
            AnimationService.scaleOutViewsSequentially(200, new Runnable() {
                @Override
                public void run() {
                    loading.setVisibility(View.VISIBLE);
                }
            }, searchBtn);
            // The dates are appended exactly as the picker returned them, with no encoding.
            apiString = "api/shopping/used/services?insKey=" + HotValues.insKeyShopping + "&fromDate=" + fromDate + "&toDate=" + toDate;
        }

        http.get(apiString, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // If the sheet's activity is no longer valid, the response is dropped before any
                // view is touched.
                if (!PublicService.isActivityValid(bottomSheet)) {
                    return;
                }
                VmCrudResult result = PublicHelpers.fromJson(response, VmCrudResult.class);

                // A server-reported failure shows the server's message and closes the whole sheet,
                // whereas a network failure only shows a toast.
                if (!result.succeed) {
                    ToastService.error(result.message, null);
                    bottomSheet.safeDismissDialog();
                    return;
                }

                // other_data comes back as an untyped object, so it is serialized back to JSON and
                // parsed again as VmServiceUsage to get typed fields.
                Type type = new TypeToken<VmServiceUsage>(){}.getType();
                Gson gson = new Gson();
                VmServiceUsage data = gson.fromJson(gson.toJson(result.other_data), type);
                // The total is added before createList so that it is the first row shown. The
                // labels are then replaced with the range the server reports.
                addTotal(data.list);
                start.setText(data.fromDate);
                end.setText(data.toDate);

                createList(data.list);

                // Restores the search button only in filtered mode, which is the only mode that
                // hid it.
                if (!isFirstLoad) {
                    loading.setVisibility(View.GONE);
                    AnimationService.scaleInViewsSequentially(200, searchBtn);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!PublicService.isActivityValid(bottomSheet)) {
                    return;
                }
                if (!isFirstLoad) {
                    loading.setVisibility(View.GONE);
                    AnimationService.scaleInViewsSequentially(200, searchBtn);
                }
                // A network failure leaves the sheet open and the previous list in place.
                ToastService.error(bottomSheet.getString(R.string.fail_operation), null);
            }
        });
    }

    // Prepends a summary row holding the sums of all branches
    private void addTotal(List<VmServiceList> list) {
        // The list must be non-null and mutable, because the total row is inserted into it in
        // place.
        VmServiceList total = new VmServiceList();
        total.branche_title = bottomSheet.getString(R.string.total);

        // Example: two branches with sms 10 and 5, exams 2 and 3, and register 1 and 4 give a
        // total row of 15, 5 and 5 at index 0.
        for (VmServiceList vm : list) {
            total.sms_count += vm.sms_count;
            total.exams_count += vm.exams_count;
            total.register_count += vm.register_count;
        }

        list.add(0, total);
    }

    private void createList(List<VmServiceList> list) {
        // Lists that come from loadData are never empty at this point, since addTotal has already
        // added the total row.
        if (list == null || list.isEmpty())
            return;

        // Each load builds a new adapter that replaces the previous one. The binder recolors every
        // row it binds and shows the three counts as plain numbers.
        PublicPagingAdapter<VmServiceList> adapter = new PublicPagingAdapter<>(list, R.layout.custom_service_usage_item,
                (itemView, item, position) -> {
                    TextViewLm branch = itemView.findViewById(R.id.branch);
                    setColorPlan(itemView);
                    TextViewLm planRegisterValue = itemView.findViewById(R.id.planRegisterValue);
                    TextViewLm planExamValue = itemView.findViewById(R.id.planExamValue);
                    TextViewLm planSmsValue = itemView.findViewById(R.id.planSmsValue);

                    branch.setText(item.branche_title);
                    planRegisterValue.setText(String.valueOf(item.register_count));
                    planExamValue.setText(String.valueOf(item.exams_count));
                    planSmsValue.setText(String.valueOf(item.sms_count));
                }, recycler, shimmerService);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setScrollingEnabled(true);
        recycler.setAdapter(adapter);
    }

    /**
     * The parameter is the row view and shadows the field of the same name. Registrations get
     * green, exams blue and SMS orange, with the light shade for the body and the dark shade for
     * the header and label.
     */
    private void setColorPlan(View customView) {
        FrameLayout planRegisterTop = customView.findViewById(R.id.planRegisterTop);
        TextViewLm planRegisterText = customView.findViewById(R.id.planRegisterText);
        LinearLayout planRegisterLayout = customView.findViewById(R.id.planRegisterLayout);
        FrameLayout planExamTop = customView.findViewById(R.id.planExamTop);
        TextViewLm planExamText = customView.findViewById(R.id.planExamText);
        LinearLayout planExamLayout = customView.findViewById(R.id.planExamLayout);
        FrameLayout planSmsTop = customView.findViewById(R.id.planSmsTop);
        TextViewLm planSmsText = customView.findViewById(R.id.planSmsText);
        LinearLayout planSmsLayout = customView.findViewById(R.id.planSmsLayout);

        PublicService.setColorDrawable(planRegisterLayout, Color.parseColor(context.getString(R.color.ls_green_light)));
        PublicService.setColorDrawable(planRegisterTop, Color.parseColor(context.getString(R.color.ls_green_dark)));
        planRegisterText.setTextColor(Color.parseColor(context.getString(R.color.ls_green_dark)));

        PublicService.setColorDrawable(planExamLayout, Color.parseColor(context.getString(R.color.ls_blue_light)));
        PublicService.setColorDrawable(planExamTop, Color.parseColor(context.getString(R.color.ls_blue_dark)));
        planExamText.setTextColor(Color.parseColor(context.getString(R.color.ls_blue_dark)));

        PublicService.setColorDrawable(planSmsLayout, Color.parseColor(context.getString(R.color.ls_orange_light)));
        PublicService.setColorDrawable(planSmsTop, Color.parseColor(context.getString(R.color.ls_orange_dark)));
        planSmsText.setTextColor(Color.parseColor(context.getString(R.color.ls_orange_dark)));
    }

}
