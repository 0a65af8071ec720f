/*
 * Shows the user's tickets in a paged list with a date-range filter, pull-to-refresh, per-ticket
 * delete and a bottom sheet for creating tickets. onCreate builds the views, starts an unfiltered
 * load through loadData, then wires the refresh and click handlers. Each load response replaces
 * the whole list by building a fresh adapter in createList. The fields fromDate, toDate and today
 * are shared state: defaultValues and the date pickers write them, and loadData reads them only
 * when asked to filter.
 */
package com.prilero.app.activities.personnel;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityPersonnelTicketBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.personnel.tickets.VmTicketList;
import com.prilero.app.lib.dto.personnel.tickets.VmTickets;
import com.prilero.app.lib.dto.teacher.freeTime.VmItemId;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSAddNewTicket;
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
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.List;

public class PersonnelTicketActivity extends BaseActivity {

    ActivityPersonnelTicketBinding binding;

    /**
     * Rebuilt by createList on each successful load; deleteItem removes rows through whichever
     * adapter this field holds when the delete response arrives.
     */
    private PublicPagingAdapter<VmTicketList> adapter;
    DateService datePicker;

    View toolbar;

    /**
     * Last parsed ticket response; loadData clears its list before a filtered request.
     */
    VmTickets manualSettle;

    /**
     * Query of the most recent ticket read request, rebuilt on every loadData call.
     */
    String url = "";
    BottomSheetService bottomSheet;
    /**
     * Sent as the filterType query value; initView sets it to "1" and nothing here changes it.
     */
    String filterType;
    /**
     * Captured once in initView from DateService.getToday and used as the default and fallback end
     * date.
     */
    String today;
    String fromDate = "";
    String toDate = "";
    boolean hasDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonnelTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The DateService must exist before any date field listener runs, because
        // datePickerListeners uses it after the first load.
        datePicker = new DateService(activity);
        // initView must run before loadData because it sets filterType and today, which the
        // request URL and the default dates need.
        initView();
        loadData(false);
        swiperListener();
        clickListener();
    }



    private void initView() {
        String title = getString(R.string.tickets);
        toolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, R.drawable.icon_add_new_ticket_primary, title);
        today = DateService.getToday();
        filterType = "1";
        defaultValues();
        // Without the TicketCreate role access the add-ticket button is turned off, although
        // clickListener still attaches its click handler.
        if (!PublicService.getAccessibilityOfRoles(storageSrv, "TicketCreate")) {
            binding.addNewTicket.setBtnEnabled(false);
        }
    }

    // When true, the selected date range is sent; otherwise the dates are left empty.
    private void loadData(boolean settlePersonIsActive) {
        // Filtered branch: the dates are appended as they stand, so with fromDate "" and toDate
        // equal to today the query ends in "&fromDate=&toDate=" followed by today's date.
        if (settlePersonIsActive) {
            if (manualSettle != null) {
                manualSettle.list.clear();
            }
            url = "api/ticket/read" +
                    "?isIns=0" +
                    "&filterType=" + filterType +
                    "&insId=NaN" +
                    "&fromDate=" + fromDate +
                    "&toDate=" + toDate;
        } else {
            // Unfiltered branch sends both dates empty even though defaultValues has already
            // filled the date fields with a 31-day range.
            url = "api/ticket/read" +
                    "?isIns=0" +
                    "&filterType=" + filterType +
                    "&insId=NaN" +
                    "&fromDate=" +
                    "&toDate=";
        }
        http.get(url, false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // Skips all UI work when PublicService.isActivityValid reports the activity is no
                // longer usable after the request returns.
                if (!PublicService.isActivityValid(activity)) return;
                // The refresh spinner is stopped here and in onFailure.
                binding.swiper.setRefreshing(false);
                // Parsing replaces manualSettle, and createList rebuilds the list from its list
                // field.
                manualSettle = PublicHelpers.fromJson(result, VmTickets.class);
                createList(manualSettle.list);
                // The date field listeners are set after the first load completes, whether it
                // succeeds or fails. Each later load replaces the listeners rather than adding more.
                datePickerListeners();
            }

            @Override
            public void onFailure(Throwable result) {
                if (!PublicService.isActivityValid(activity)) return;
                binding.swiper.setRefreshing(false);
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
                datePickerListeners();
            }
        });
    }

    private void swiperListener() {
        // The refresh gesture starts only when the recycler is at its top; while the list can
        // still scroll up, the pull scrolls the list instead.
        binding.swiper.setOnChildScrollUpCallback((parent, child) ->
                binding.recycler.canScrollVertically(-1));
        // A refresh resets the date range to its defaults, reloads without a date filter and
        // expands the app bar.
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            defaultValues();
            loadData(false);
            binding.appBar.setExpanded(true);
        }));
    }



    private void defaultValues(){
        // The range defaults to the days ending today: toDate is today and fromDate is today
        // shifted back 31 days by DateService.addDaysToPersianDate, and both values are mirrored
        // into their text fields.
        toDate = today;
        binding.filterItemEndDate.setText(today);
        fromDate = DateService.addDaysToPersianDate(today, -31);
        binding.filterItemStartDate.setText(fromDate);
    }

    private void clickListener() {

        // The filter button runs onClick, which loads with the currently selected dates.
        binding.filterItemButton.setOnClickListener(this::onClick);
        binding.addNewTicket.setOnClickListener(view -> {
            addTicketClick();
        });

    }

    private void onClick(View view) {

        // When both dates are empty an error toast is shown and no request is sent.
        if (fromDate.isEmpty() && toDate.isEmpty()){
            ToastService.error("حداقل یک تاریخ انتخاب نمایید!", getApplicationContext());
            return;
        }
        // A missing end date falls back to today, so a start date alone filters up to today.
        if (toDate.isEmpty()){
            toDate = today;
        }
        loadData(true);
    }

    private void addTicketClick() {
        // A new bottom sheet is created on each tap; its result callback reloads the unfiltered
        // list only when the create succeeded.
        bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_add_new_ticket);
        bottomSheet.callbackResult = new IBSAddNewTicket(bottomSheet, context, http,
                (succeed, result) -> {
            if (succeed) {
                // The reload waits 1000 ms after a successful create before requesting the list
                // again.
                postUiDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                },1000L);
            }
        });
        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }

    private void createList(List<VmTicketList> listItems) {
        // A new adapter is built on every load rather than updating the old one; rows use the
        // custom_manual_settle_item layout and are filled by bindClassItem.
        adapter = new PublicPagingAdapter<>(listItems,
                R.layout.custom_manual_settle_item, this::bindClassItem, binding.recycler, null);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);

        // Applies nav_clip_padding_bottom as bottom clip padding on the recycler after each
        // rebuild.
        int paddingBottom = PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue();
        PublicService.setClipPadding(binding.recycler, 0, paddingBottom);
    }

    private void bindClassItem(View view, VmTicketList item, int i) {
        // The holder is cached in the row view's tag, so the findViewById lookups run once per
        // inflated view and reused views skip them.
        TeacherClassViewHolder teacherClassViewHolder = (TeacherClassViewHolder) view.getTag();
        if (teacherClassViewHolder == null) {
            teacherClassViewHolder = new TeacherClassViewHolder(view);
            view.setTag(teacherClassViewHolder);
        }

        // Visibility is set on every bind because row views are reused, and a view must not carry
        // state from an earlier item.
        teacherClassViewHolder.vectorTop.setVisibility(View.VISIBLE);
        teacherClassViewHolder.vectorBottom.setVisibility(View.VISIBLE);
        teacherClassViewHolder.ticketRefrencesText.setVisibility(View.VISIBLE);
        teacherClassViewHolder.btnResumeCount.setVisibility(View.VISIBLE);
        teacherClassViewHolder.btnDelete.setVisibility(View.VISIBLE);

        PublicService.boldKeyValue(teacherClassViewHolder.idTicket, String.valueOf(item.id), getString(R.string.number_ticket));
        PublicService.boldKeyValue(teacherClassViewHolder.subject, item.subject, getString(R.string.subject));
        PublicService.boldKeyValue(teacherClassViewHolder.institute, item.institute, getString(R.string.institute));
        PublicService.boldKeyValue(teacherClassViewHolder.branchText, item.branch_text, getString(R.string.branch));
        PublicService.boldKeyValue(teacherClassViewHolder.user, item.user, getString(R.string.user));
        PublicService.boldKeyValue(teacherClassViewHolder.ticketUrgencyLevelsText, item.ticket_urgency_levels_text, getString(R.string.ticket_urgency_levels_text));
        PublicService.boldKeyValue(teacherClassViewHolder.startDate, item.start_date, getString(R.string.create_date));

        // The status goes through summarizeListener in the theme's primary colour instead of
        // boldKeyValue; its text is the status label, a colon and the status value.
        PublicService.summarizeListener(context, teacherClassViewHolder.ticketStatusesText,
                getString(R.string.ststus) + getString(R.string.colon) + item.ticket_statuses_text, PrileroThemeUtils.primaryColor);

        PublicService.boldKeyValue(teacherClassViewHolder.ticketRefrencesText, item.ticket_refrences_text, getString(R.string.ticket_refrences_text));
        // The history button shows a fixed label with resume_count in parentheses and is then
        // disabled, so it only displays the count.
        teacherClassViewHolder.btnResumeCount.setText("سوابق ("+ item.resume_count + ")");

        teacherClassViewHolder.btnDelete.setText(getString(R.string.delete));
        teacherClassViewHolder.btnResumeCount.setBtnEnabled(false);

        // Delete asks for confirmation first; only onAccept sends the request, and onCancel does
        // nothing.
        teacherClassViewHolder.btnDelete.setOnClickListener(new DebounceClickListenerHelpers(view1 -> {
            AlertDialogService.alertYesNo(context, getString(R.string.delete_item), getString(R.string.delete_homework_message), new IAlertYesNo() {
                @Override
                public void onAccept(Boolean result, Object message) {
                    // The vibration fires right after the request is sent, before any response
                    // arrives.
                    deleteItem(view, item);
                    VibrationService.vibrateSingle(context);
                }

                @Override
                public void onCancel(Boolean result, Object message) {

                }
            });

        }));
    }

    private void deleteItem(View view, VmTicketList item) {
        // The request body carries only the ticket id.
        VmItemId VmItemId = new VmItemId(item.id);
        http.post("api/ticket/delete", VmItemId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity)) return;
                VmCrudResult crudResult = PublicHelpers.fromJson(result, VmCrudResult.class);
                // A parsed result with succeed false shows the server's message and leaves the row
                // in place.
                if (!crudResult.succeed) {
                    ToastService.error(crudResult.message, getApplicationContext());
                    return;
                }
                // The row is removed locally only after the server confirms the delete, so no
                // reload is needed.
                adapter.removeItem(view, item);
                ToastService.success(getString(R.string.delete_successful_item), getApplicationContext());
            }

            @Override
            public void onFailure(Throwable result) {
                if (!PublicService.isActivityValid(activity)) return;
                ToastService.error(getString(R.string.delete_successful_item), getApplicationContext());
            }
        });
    }

    private void datePickerListeners() {
        // Each date field opens the picker; the chosen string updates both the field text and the
        // matching fromDate or toDate, and nothing reloads until the filter button is tapped.
        binding.filterItemStartDate
                .setOnClickListener(new DebounceClickListenerHelpers(view1 -> datePicker.getDate("", new ICallbackResult() {
                    @Override
                    public void onResult(Boolean result, Object message) {
                        // The picker returns the chosen date in message, which is cast to String.
                        String startDate = (String) message;
                        binding.filterItemStartDate.setText(startDate);
                        fromDate = startDate;
                    }
                })));
        binding.filterItemEndDate
                .setOnClickListener(new DebounceClickListenerHelpers(view1 -> datePicker.getDate("", new ICallbackResult() {
                    @Override
                    public void onResult(Boolean result, Object message) {
                        String endDate = (String) message;
                        binding.filterItemEndDate.setText(endDate);
                        toDate = endDate;
                    }
                })));
    }

    /**
     * Holds the views of one ticket row, mapping the layout's generic ids such as title_a and
     * row_one_b to ticket fields.
     */
    private static class TeacherClassViewHolder {
        TextViewLm idTicket, subject, institute, branchText, user, ticketUrgencyLevelsText, startDate,
                ticketStatusesText, ticketRefrencesText;
        FrameLayout vectorTop, vectorBottom;
        ButtonLm btnResumeCount, btnDelete;

        TeacherClassViewHolder(View view) {
            // title_a and title_b hold the ticket number and subject, and the rows below hold
            // institute, branch, user, urgency, creation date, status and references.
            idTicket = view.findViewById(R.id.title_a);
            subject = view.findViewById(R.id.title_b);
            institute = view.findViewById(R.id.row_one_a);
            branchText = view.findViewById(R.id.row_one_b);
            user = view.findViewById(R.id.row_two_a);
            ticketUrgencyLevelsText = view.findViewById(R.id.row_two_b);
            startDate = view.findViewById(R.id.row_three_a);
            ticketStatusesText = view.findViewById(R.id.row_three_b);
            ticketRefrencesText = view.findViewById(R.id.row_four_a);
            vectorTop = view.findViewById(R.id.vector_star_top);
            vectorBottom = view.findViewById(R.id.vector_star_bottom);
            btnResumeCount = view.findViewById(R.id.row_four_a_btn);
            btnDelete = view.findViewById(R.id.row_four_b_btn);
        }
    }
}
