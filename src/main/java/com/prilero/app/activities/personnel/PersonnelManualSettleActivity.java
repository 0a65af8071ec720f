/*
 * Shows manual settle records for one branch, fetched from the server with a status code and an
 * optional date range, in a paged list. onCreate sets the defaults and starts the first load. Each
 * load replaces the list with the response, filters it by the spinner position, rebuilds the
 * adapter and reattaches the date picker listeners. Each row's status button opens a bottom sheet
 * whose action type depends on the row's status. Rejection reasons, deletes and sheet actions go
 * through the same http helper; a successful reason save or sheet action reloads after one second,
 * while a delete removes only its row.
 */
package com.prilero.app.activities.personnel;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityPersonnelManualSettleBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.personnel.manualSettle.VmManualSettle;
import com.prilero.app.lib.dto.personnel.manualSettle.VmManualSettleList;
import com.prilero.app.lib.dto.personnel.manualSettle.VmRejectionReason;
import com.prilero.app.lib.dto.teacher.freeTime.VmItemId;
import com.prilero.app.lib.enums.SettleActionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSManualSettleDetails;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersonnelManualSettleActivity extends BaseActivity {
    ActivityPersonnelManualSettleBinding binding;
    /**
     * Path of the most recent list request, rebuilt on every loadData call.
     */
    String url;
    /**
     * Status code sent to the server: "0" pending, "-1" all, "1" confirmed, "2" rejected, set from
     * the spinner position.
     */
    String status;
    /**
     * Both range ends stay empty until defaultValues or a date picker fills them; loadData(true)
     * sends them as they are.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * Last parsed server response; getFilterList reads its list, so it must be set before
     * createList runs.
     */
    VmManualSettle manualSettle;
    String branchId;
    PublicPagingAdapter<VmManualSettleList> adapter;
    List<VmManualSettleList> filteredList;
    DateService datePicker;
    /**
     * Captured once in onCreate, so defaults and fallbacks keep using that day for the life of the
     * activity.
     */
    String today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonnelManualSettleBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        // status is set before initView so it has a value even before the spinner listener fires.
        status = "0";
        datePicker = new DateService(activity);
        today = DateService.getToday();
        // initView must run before loadData(true), because it reads branch_id from the intent and
        // defaultValues sets the date range the first request sends.
        initView();
        initSummary();
        swiperListener();
        loadData(true);
        // The filter button reloads with the date range; the date fields themselves only get
        // listeners after the first successful load.
        binding.filterItemButton.setOnClickListener(this::onClick);
    }

    private void initView() {
        String title = getString(R.string.settles);
        View toolbarView = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbarView, 0, R.drawable.icon_manual_settle_primary, title);
        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
        branchId = getIntent().getStringExtra("branch_id");
        setTypeSpinner();
        defaultValues();
    }

    /**
     * Needs at least one range end. With only the start chosen, the end field shows today; with
     * only the end chosen, the start field shows 30 days before today. The reload sends the range.
     */
    private void onClick(View view) {

        if (fromDate.isEmpty() && toDate.isEmpty()) {
            ToastService.error(getString(R.string.select_at_least_one_date), getApplicationContext());
            return;
        }

        if (toDate.isEmpty()) {
            binding.filterItemEndDate.setText(today);
        } else if (fromDate.isEmpty()) {
            binding.filterItemStartDate.setText(DateService.addDaysToPersianDate(today, -30));
        }

        loadData(true);

    }

    /**
     * The title order must match the switch below and the cases in getFilterList, since both work
     * from the spinner position.
     */
    private void setTypeSpinner() {
        List<String> titles = Arrays.asList(
                getString(R.string.on_waiting_check),
                getString(R.string.all),
                getString(R.string.confirmed),
                getString(R.string.rejected)
        );

        PublicSpinnerAdapter<String> adapter = new PublicSpinnerAdapter<>(
                context, titles, R.layout.custom_spinner_item,
                (view, title, position) -> {
                    TextViewLm itemTitle = view.findViewById(R.id.spinner_item_text);
                    itemTitle.setText(title);
                }
        );

        // Choosing an item only changes status and the highlight; the list is not reloaded or
        // refiltered until the next load.
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Select "is waiting check"
                        status = "0";
                        break;
                    case 1:
                        // Select "all"
                        status = "-1";
                        break;
                    case 2:
                        // Select "accepted"
                        status = "1";
                        break;
                    case 3:
                        // Select "rejected"
                        status = "2";
                        break;
                }
                // This adapter is the local spinner adapter declared above, not the paging adapter
                // field of the same name.
                adapter.setSelectedPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initSummary() {
        VmSummaryView viewModel = new VmSummaryView();
        viewModel.image_id = R.drawable.img_summary_manual_settle;
        binding.summary.setViewModel(viewModel);
    }

    private void swiperListener() {
        // Returning true while the recycler can still scroll up (direction -1) blocks the
        // pull-to-refresh gesture until the list is at its top.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));

        // A refresh resets the spinner to pending and the range to the last 30 days, but calls
        // loadData(false), so the request carries no dates.
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            binding.appbar.setExpanded(true);
            defaultValues();
            loadData(false);
        }));
    }

    /**
     * Default range ends today and starts 30 days earlier, computed by
     * DateService.addDaysToPersianDate with -30.
     */
    private void defaultValues() {
        status = "0";
        binding.spinner.setSelection(0);
        toDate = today;
        binding.filterItemEndDate.setText(today);
        fromDate = DateService.addDaysToPersianDate(today, -30);
        binding.filterItemStartDate.setText(fromDate);

    }

    /**
     * With overrideToken true the query carries status, fromDate, toDate and branchId; with false
     * it carries only status and branchId. Values are appended without encoding.
     */
    private void loadData(boolean overrideToken) {

        if (overrideToken) {
            url = "api/ins/manual/settle/read?status=" + status + "&fromDate=" + fromDate + "&toDate=" + toDate + "&branchId=" + branchId;
        } else {
            url = "api/ins/manual/settle/read?status=" + status + "&branchId=" + branchId;
        }

        http.get(url, false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {

                // Skips the response if the activity is no longer valid, so the binding is not
                // touched after the screen has gone.
                boolean isActive = PublicService.isActivityValid(activity);
                if (!isActive)
                    return;

                manualSettle = PublicHelpers.fromJson(element, VmManualSettle.class);
                binding.swiper.setRefreshing(false);
                // This copy is replaced at once by createList, which builds the list from the
                // spinner position.
                filteredList = new ArrayList<>(manualSettle.list);
                createList();
                // Listeners are set again on every successful load; setOnClickListener replaces
                // any earlier ones.
                datePickerListeners();
            }

            @Override
            public void onFailure(Throwable t) {
                boolean isActive = PublicService.isActivityValid(activity);
                if (!isActive)
                    return;
                // A failed load only stops the refresh indicator; the previous list stays on
                // screen.
                binding.swiper.setRefreshing(false);
            }
        });
    }

    /**
     * Builds a new paging adapter and layout manager on every load instead of updating the old
     * one.
     */
    private void createList() {
        filteredList = getFilterList();
        adapter = new PublicPagingAdapter<>(
                filteredList, R.layout.custom_manual_settle_item,
                this::bindClassItem, binding.recycler, null
        );
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    /**
     * Filters locally by spinner position: 0, 2 and 3 keep rows whose transaction_status_value is
     * 0, 1 and 2, while 1 keeps everything. Rows with a null status appear only under position 1.
     * Example: statuses [0, 1, null, 2] with position 2 give only the row with 1.
     */
    private List<VmManualSettleList> getFilterList() {
        List<VmManualSettleList> list = new ArrayList<>();
        int position = binding.spinner.getSelectedItemPosition();

        switch (position) {
            case 0:
                for (VmManualSettleList item : manualSettle.list) {
                    if (item.transaction_status_value != null && item.transaction_status_value == 0) {
                        list.add(item);
                    }
                }
                break;
            case 1:
                list.addAll(manualSettle.list);
                break;
            case 2:
                for (VmManualSettleList item : manualSettle.list) {
                    if (item.transaction_status_value != null && item.transaction_status_value == 1) {
                        list.add(item);
                    }
                }
                break;
            case 3:
                for (VmManualSettleList item : manualSettle.list) {
                    if (item.transaction_status_value != null && item.transaction_status_value == 2) {
                        list.add(item);
                    }
                }
                break;
            default:
                break;
        }
        return list;
    }

    private void bindClassItem(View view, VmManualSettleList item, int position) {
        // The holder is cached in the view's tag so a recycled row skips the findViewById lookups.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // Bold region
        PublicService.boldKeyValue(holder.userFullName, item.user_full_name, getString(R.string.payer_name));
        // paid_price is cut to a long before formatting, so any fraction is dropped.
        PublicService.boldKeyValue(holder.price, PublicService.numberFormatter(item.paid_price.longValue()), getString(R.string.price));
        PublicService.boldKeyValue(holder.branch, item.branch_name, getString(R.string.branch));
        PublicService.boldKeyValue(holder.mobileNumber, item.payer_mobile, getString(R.string.payer_mobile));
        PublicService.boldKeyValue(holder.refId, item.ref_id, getString(R.string.tracking_code));
        PublicService.boldKeyValue(holder.settleType, item.settle_type, getString(R.string.settle_type));
        PublicService.boldKeyValue(holder.dateTime, item.date, getString(R.string.date_time));
        PublicService.boldKeyValue(holder.bankName, item.bank_name, getString(R.string.bank_name));

        holder.transactionStatus.setText(item.transaction_status);

        // Show the vector circles
        holder.vectorTop.setVisibility(View.VISIBLE);
        holder.vectorBottom.setVisibility(View.VISIBLE);

        holder.vectorTop = view.findViewById(R.id.vector_circle_top);
        holder.vectorBottom = view.findViewById(R.id.vector_circle_bottom);

        // Selected state is what a TextView needs for marquee scrolling of long names and dates,
        // if its layout enables it.
        holder.userFullName.setSelected(true);
        holder.dateTime.setSelected(true);

        // Each role missing from storage disables its button; nothing in this method turns a
        // button back on.
        if (!PublicService.getAccessibilityOfRoles(storageSrv, "ManualSettleUpdate")) {
            holder.edit.setBtnEnabled(false);
        }
        if (!PublicService.getAccessibilityOfRoles(storageSrv, "ManualSettleDelete")) {
            holder.delete.setBtnEnabled(false);
        }
        if (!PublicService.getAccessibilityOfRoles(storageSrv, "ManualSettleChangeStatus")) {
            holder.transactionStatus.setBtnEnabled(false);
        }

        // Status 0 (pending) opens the review sheet, status 1 opens the confirm sheet, and status
        // 2 opens the rejected sheet with delete and rejection-reason actions. The edit, delete and
        // rejection-reason buttons are hidden first so a recycled row only shows those its status
        // allows.
        holder.edit.setVisibility(View.GONE);
        holder.reasonRejected.setVisibility(View.GONE);
        holder.delete.setVisibility(View.GONE);
        // With a null status the three optional buttons stay hidden and the status button keeps
        // whatever visibility and listener it had before.
        if (item.transaction_status_value != null) {
            if (item.transaction_status_value == 0) {
                holder.transactionStatus.setVisibility(View.VISIBLE);

                holder.edit.setVisibility(View.VISIBLE);

                holder.transactionStatus.setText(item.transaction_status);
                holder.transactionStatus.setBackgroundTintList(ContextCompat.getColorStateList(holder.transactionStatus.getContext(), R.color.disable));
                holder.transactionStatus.setOnClickListener(new DebounceClickListenerHelpers(view1 -> {
                    showSettleDetails(item, SettleActionTypes.Review);
                }));

            } else if (item.transaction_status_value == 1) {
                holder.transactionStatus.setVisibility(View.VISIBLE);


                holder.transactionStatus.setText(item.transaction_status);
                holder.transactionStatus.setBackgroundTintList(ContextCompat.getColorStateList(holder.transactionStatus.getContext(), R.color.success));
                holder.transactionStatus.setOnClickListener(new DebounceClickListenerHelpers(view1 -> {
                    showSettleDetails(item, SettleActionTypes.Confirm);
                }));

            } else if (item.transaction_status_value == 2) {
                holder.transactionStatus.setVisibility(View.VISIBLE);
                holder.reasonRejected.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
                holder.edit.setVisibility(View.VISIBLE);

                holder.transactionStatus.setText(item.transaction_status);
                holder.transactionStatus.setBackgroundTintList(ContextCompat.getColorStateList(holder.transactionStatus.getContext(), R.color.darkRed));
                holder.transactionStatus.setOnClickListener(new DebounceClickListenerHelpers(view1 -> {
                    showSettleDetails(item, SettleActionTypes.Rejected);
                }));

                // Deletion asks for confirmation first; only onAccept sends the request and
                // vibrates.
                holder.delete.setOnClickListener(new DebounceClickListenerHelpers(view2 ->
                        AlertDialogService.alertYesNo(
                                context, getString(R.string.delete_item),
                                getString(R.string.delete_homework_message),
                                new IAlertYesNo() {
                                    @Override
                                    public void onAccept(Boolean isAccept, Object id) {
                                        deleteRow(item, view);
                                        VibrationService.vibrateSingle(context);
                                    }

                                    @Override
                                    public void onCancel(Boolean isAccept, Object id) {

                                    }
                                })));

                // The dialog opens with the row's current reason; on accept, the entered text
                // arrives in the id argument and is cast to String.
                holder.reasonRejected.setOnClickListener(new DebounceClickListenerHelpers(view1 ->
                        AlertDialogService.alertSettleRejection(context, item.rejection_reason, new IAlertYesNo() {
                            @Override
                            public void onAccept(Boolean isAccept, Object item_id) {
                                String reason = (String) item_id;
                                saveRejectionReason(item, position, reason);
                            }

                            @Override
                            public void onCancel(Boolean isAccept, Object id) {

                            }
                        })
                ));
            }
        }

        // Set for every row whatever its status, though the button is visible only for pending and
        // rejected rows.
        holder.edit.setOnClickListener(new DebounceClickListenerHelpers(view1 -> {
            showSettleDetails(item, SettleActionTypes.Edit);
        }));
    }


    /**
     * Posts the row id and reason. A response with succeed false shows the server message and
     * stops; on success it toasts and reloads with the date range one second later. Network
     * failures are ignored.
     */
    private void saveRejectionReason(VmManualSettleList item, int position, String reason) {
        VmRejectionReason data = new VmRejectionReason(item.id, reason);

        String url = "api/ins/manual/settle/add/rejection/reason";
        http.post(url, data, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                boolean isActive = PublicService.isActivityValid(activity);
                if (!isActive)
                    return;

                VmCrudResult crudResult = PublicHelpers.fromJson(element, VmCrudResult.class);
                if (!crudResult.succeed) {
                    ToastService.error(crudResult.message, getApplicationContext());
                    return;
                }

                ToastService.success(getString(R.string.success_operation), getApplicationContext());

                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                loadData(true);
                            }
                        },
                        1000);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Posts only the row id; on success the row is removed from the current adapter through its
     * view instead of reloading the list.
     */
    private void deleteRow(VmManualSettleList item, View view) {
        VmItemId data = new VmItemId(item.id);

        String url = "api/ins/manual/settle/delete/";
        http.post(url, data, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                boolean isActive = PublicService.isActivityValid(activity);
                if (!isActive)
                    return;

                // The response body is parsed even on a server-side error, so crudResult.message
                // carries the reason shown in the toast.
                VmCrudResult crudResult = PublicHelpers.fromJson(element, VmCrudResult.class);
                if (!crudResult.succeed) {
                    ToastService.error(crudResult.message, getApplicationContext());
                    return;
                }

                ToastService.success(getString(R.string.success_operation), getApplicationContext());
                adapter.removeItem(view, item);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * The status parameter is the action type for the sheet and hides the status code field of the
     * same name.
     */
    private void showSettleDetails(VmManualSettleList item, SettleActionTypes status) {
        BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_manual_settle);
        // The sheet gets the http helper and performs its own requests; when it reports a finished
        // action the list reloads after one second without the date range.
        bottomSheetService.callbackResult = new IBSManualSettleDetails(bottomSheetService, item, status, context, http, (isActionDone, o) -> {

            if (isActionDone) {
                new android.os.Handler().postDelayed(
                        () -> loadData(false),
                        1000);
            }

        });
        if (getFragmentManager() != null) {
            bottomSheetService.show(getSupportFragmentManager(), bottomSheetService.getTag());
        }
    }

    /**
     * Each picked date updates both the field text and the range variable the next loadData(true)
     * sends.
     */
    private void datePickerListeners() {
        binding.filterItemStartDate.setOnClickListener(
                new DebounceClickListenerHelpers(view -> datePicker.getDate("", new ICallbackResult() {
                    @Override
                    public void onResult(Boolean isSuccess, Object result) {
                        String selectedDate = (String) result;
                        binding.filterItemStartDate.setText(selectedDate);
                        fromDate = selectedDate;
                    }
                })));

        binding.filterItemEndDate.setOnClickListener(
                new DebounceClickListenerHelpers(view -> datePicker.getDate("", new ICallbackResult() {
                    @Override
                    public void onResult(Boolean isSuccess, Object result) {
                        String selectedDate = (String) result;
                        binding.filterItemEndDate.setText(selectedDate);
                        toDate = selectedDate;
                    }
                })));
    }

    /**
     * Maps the row layout's generic slots to the settle fields bindClassItem writes into: title
     * slots for payer and price, rows one to three for details, and rows four and five for the
     * action buttons.
     */
    private static class ViewHolder {
        TextViewLm date, type_meetings, userFullName, price, branch, mobileNumber, refId, settleType, dateTime, bankName;
        ButtonLm transactionStatus, edit, reasonRejected, delete;
        FrameLayout vectorTop, vectorBottom;

        ViewHolder(View view) {
            userFullName = view.findViewById(R.id.title_a);
            price = view.findViewById(R.id.title_b);
            branch = view.findViewById(R.id.row_one_a);
            mobileNumber = view.findViewById(R.id.row_one_b);
            refId = view.findViewById(R.id.row_two_a);
            settleType = view.findViewById(R.id.row_two_b);
            dateTime = view.findViewById(R.id.row_three_a);
            bankName = view.findViewById(R.id.row_three_b);

            // Rows four and five hold the buttons; their visibility and listeners are set per row
            // status in bindClassItem.
            transactionStatus = view.findViewById(R.id.row_four_a_btn);
            edit = view.findViewById(R.id.row_four_b_btn);
            reasonRejected = view.findViewById(R.id.row_five_a_btn);
            delete = view.findViewById(R.id.row_five_b_btn);

            vectorTop = view.findViewById(R.id.vector_circle_top);
            vectorBottom = view.findViewById(R.id.vector_circle_bottom);
        }
    }
}
