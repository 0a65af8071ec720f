/*
 * Shows a teacher's salary bills in a pull-to-refresh, expandable list that can be filtered by
 * term and by date range. loadData builds the request from the filter fields, stores the response
 * in salaryBill and hands its bill list to createList, which binds one collapsible row per bill.
 * Opening a row calls setBillItem, which fills the detail panel and builds a nested list of class
 * codes through setClassCodes. The filter panel, the refresh gesture and the date pickers all
 * update the shared filter fields (termId, fromDate, toDate) and then call loadData again.
 */
package com.prilero.app.activities.teacher.salayBill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.voucher.VoucherListActivity;
import com.prilero.app.databinding.ActivitySalaryBillListBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.teacher.salaryBill.VmAllBills;
import com.prilero.app.lib.dto.teacher.salaryBill.VmSalaryClassCodes;
import com.prilero.app.lib.dto.teacher.salaryBill.VmTeacherSalaryBill;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.VoucherTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSSessionList;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SalaryBillListActivity extends BaseActivity {

    /**
     * Same list object as salaryBill.all_bills after a successful load, so an adapter position is
     * also an index into that response list and into isShowDetail.
     */
    List<VmAllBills> filteredBillList;
    PublicPagingAdapter<VmAllBills> adapter;
    /**
     * One open/closed flag per bill row, indexed by adapter position; createList rebuilds it from
     * salaryBill.all_bills so its size matches the list being bound.
     */
    ArrayList<Boolean> isShowDetail;
    ShimmerService shimmerService;
    DateService datePicker;
    VmTeacherSalaryBill salaryBill;
    /**
     * termId stays 0 unless checkFiltersAllow reads a numeric current term; itemLayoutHeight is
     * the filter panel's measured height, captured once in initView before the panel is hidden.
     */
    int fYearId, branchId, termId, itemLayoutHeight;
    /**
     * Set for 300 ms after a row opens so that a second tap on either row trigger is ignored while
     * the detail panel is still being filled and opened.
     */
    boolean isLoading;
    /**
     * Hold the last dates picked in the date dialogs; they stay set when the time filter is
     * unchecked, but loadData then ignores them.
     */
    String fromDate, toDate;
    ActivitySalaryBillListBinding binding;

    /**
     * Gives the filter and data fields safe defaults before onCreate runs, so the first request
     * and createList never see null dates or a null bill model.
     */
    public SalaryBillListActivity() {
        this.branchId = 0;
        this.fYearId = 0;
        this.termId = 0;
        this.fromDate = "";
        this.toDate = "";
        this.salaryBill = new VmTeacherSalaryBill();
        this.filteredBillList = new ArrayList<>();
        this.isLoading = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySalaryBillListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initShimmer must come before loadData, because createList passes shimmerService into the
        // paging adapter. searchBoxOperations sets the term checkbox before loadData sends the
        // first request.
        initShimmer();
        initView();
        initSummary();
        swiperListener();
        searchBoxOperations();
        loadData();
    }

    private void loadData() {
        // All filter fields are appended to the query as they stand, except the dates, which are
        // sent only while the time filter is checked. The first load sends branchId
        // 0, fYearId (0 unless a current year is set), termId and empty dates, as set in the
        // constructor and initView.
        boolean useDates = binding.filterItemTimeCheck.isChecked();
        String queryFromDate = useDates ? fromDate : "";
        String queryToDate = useDates ? toDate : "";
        // teacherId is sent as a fixed value, and every other value is concatenated into the query
        // string without encoding.
        http.get("api/teacher/salary/bill/user/list?teacherId=undefined&branchId=" + branchId + "&fYearId=" + fYearId + "&termId=" + termId + "&fromDate=" + queryFromDate + "&toDate=" + queryToDate, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Drops the response if the activity is no longer valid, so a late reply cannot
                // touch views of a closed screen.
                if (!PublicService.isActivityValid(activity)) return;
                salaryBill = PublicHelpers.fromJson(response, VmTeacherSalaryBill.class);
                // A null model or a null bill list is replaced with empty ones, so createList
                // always gets a list it can size and bind; an empty response gives an empty list.
                if (salaryBill == null) salaryBill = new VmTeacherSalaryBill();
                if (salaryBill.all_bills == null) salaryBill.all_bills = new ArrayList<>();
                filteredBillList = salaryBill.all_bills;
                createList();
                binding.swiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                binding.swiper.setRefreshing(false);
                // On failure the shimmer is stopped here, because createList is not reached on
                // this path and the list area would otherwise stay in its loading state.
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    private void searchBoxOperations() {
        PublicService.setRippleEffect(binding.filterLayout);
        PublicService.setRippleEffect(binding.filterItemButton);

        // Tapping the header toggles the filter panel, opening it when it is GONE and closing it
        // otherwise, with the arrow turned to match.
        binding.filterLayout.setOnClickListener(v ->
                PublicService.openSubItemB(binding.arrow, binding.filterItemLayout, binding.filterItemLayout.getVisibility() == View.GONE, DirectionTypes.DOWN)
        );
        // Any change to either checkbox re-runs checkFiltersAllow, which recomputes termId and
        // enables or disables the date fields.
        PublicService.listCheckListeners(new CheckBox[]{
                binding.filterItemTermCheck, binding.filterItemTimeCheck
        }, new ICallbackResult() {
            @Override
            public void onResult(Boolean isSuccess, Object response) {
                checkFiltersAllow();
            }
        }, false);

        binding.filterItemTermCheck.setChecked(true);
        datePickerListeners();
        binding.filterItemButton.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // With the time filter on, both date fields must show a date before a search can
            // start; the check reads the visible texts, which datePickerListeners set together
            // with fromDate and toDate.
            if(binding.filterItemTimeCheck.isChecked() && (binding.filterItemStartDate.getText().toString().isEmpty() || binding.filterItemEndDate.getText().toString().isEmpty())) {
                ToastService.error(getString(R.string.please_select_start_and_end_date), getApplicationContext());
                return;
            }
            PublicService.openSubItemB(binding.arrow, binding.filterItemLayout, binding.filterItemLayout.getVisibility() == View.GONE, DirectionTypes.DOWN);

            // The old adapter and list are dropped before reloading, so rows from the previous
            // filter are not shown, or tapped, while the new request is in flight.
            adapter = null;
            binding.recycler.setAdapter(null);
            filteredBillList = new ArrayList<>();
            loadData();
        }));
    }

    /**
     * Builds one row per bill. Each row has a short header (number, term, remaining amount, date)
     * and a long panel that setBillItem fills only when the row is opened.
     */
    private void createList() {
        // Every row starts closed; the flags are recreated on each load, so rows opened before a
        // refresh are closed afterwards.
        isShowDetail = new ArrayList<>(Collections.nCopies(salaryBill.all_bills.size(), false));
        adapter = new PublicPagingAdapter<>(
                filteredBillList,
                com.prilero.app.R.layout.custom_student_register_list_item,
                (view, item, position) -> {
                    ExpandableRecycler list = view.findViewById(com.prilero.app.R.id.stu_reglist_class_list);
                    ConstraintLayout ring = view.findViewById(com.prilero.app.R.id.stu_reglist_ring);
                    ConstraintLayout shortItemLayout = view.findViewById(com.prilero.app.R.id.stu_reglist_short_item_layout);
                    ConstraintLayout pointerBack = view.findViewById(com.prilero.app.R.id.stu_reglist_pointer_back);
                    ConstraintLayout longItemLayout = view.findViewById(com.prilero.app.R.id.stu_reglist_long_item_layout);

                    TextViewLm number = view.findViewById(com.prilero.app.R.id.stu_reglist_title_txt);
                    TextViewLm term = view.findViewById(R.id.stu_reglist_term);
                    TextViewLm date = view.findViewById(R.id.stu_reglist_date);
                    TextViewLm price = view.findViewById(R.id.stu_reglist_branch);

                    number.setText(String.valueOf(item.number));
                    term.setText(item.term);
                    // Remaining amount is total_price minus payment_institute, passed through
                    // priceCorrection and formatted. For example, a total of 1,500,000 with
                    // 1,000,000 already paid shows 500,000 as remaining.
                    PublicService.boldEnterKeyValue(price, PublicService.numberFormatter(PublicHelpers.priceCorrection(item.total_price - item.payment_institute)), getString(com.prilero.app.R.string.remained));
                    PublicService.boldEnterKeyValue(date, item.date, getString(R.string.date));

                    // Toggles this row: closing only hides the long panel, while opening calls
                    // setBillItem, which fills the panel and opens it.
                    ring.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        if (isLoading) return;
                        if (isShowDetail.get(position)) {
                            isShowDetail.set(position, false);
                            PublicService.openSubItem(pointerBack, longItemLayout, false);
                        } else {
                            isShowDetail.set(position, true);
                            setBillItem(view, item, list);
                            isLoading = true;
                            // Clears the tap lock after 300 ms. The lock is set only on the
                            // opening path, so closing a row never blocks later taps.
                            new Handler().postDelayed(() -> isLoading = false, 300);
                        }
                    }));

                    // Same toggle as the ring, so the row can be opened or closed from either
                    // area; both read and write the same isShowDetail entry.
                    shortItemLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        if (isLoading) return;
                        if (isShowDetail.get(position)) {
                            isShowDetail.set(position, false);
                            PublicService.openSubItem(pointerBack, longItemLayout, false);
                        } else {
                            isShowDetail.set(position, true);
                            setBillItem(view, item, list);
                            isLoading = true;
                            new Handler().postDelayed(() -> isLoading = false, 300);
                        }
                    }));

                    PublicService.setRippleEffect(shortItemLayout);
                    // Each bound row view is passed to moveViewsSequentially with a 250 ms
                    // duration and the RIGHT direction.
                    AnimationService.moveViewsSequentially(250L, DirectionTypes.RIGHT, view);
                },
                binding.recycler, shimmerService
        );
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        // Adds bottom clip padding, sized from the nav_clip_padding_bottom dimension, so the last
        // row can scroll clear of the bottom navigation area.
        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(com.prilero.app.R.dimen.nav_clip_padding_bottom).intValue());
    }

    /**
     * Fills the detail panel of an opened row from one bill and then opens the panel. It runs
     * again on every opening, so the panel always shows the item currently bound to that view.
     */
    private void setBillItem(View view, VmAllBills item, ExpandableRecycler list) {
        ConstraintLayout pointerBack = view.findViewById(com.prilero.app.R.id.stu_reglist_pointer_back);
        ConstraintLayout longItemLayout = view.findViewById(com.prilero.app.R.id.stu_reglist_long_item_layout);

        // View ids come from a shared register-item layout, so each id does not name what it shows
        // here; the label passed beside each value is what the user sees.
        LinearLayout vouchersLayout = view.findViewById(R.id.ly7);
        ButtonLm recieveVoucherText = view.findViewById(R.id.stu_reglist_new_factor);
        ButtonLm factorsListText = view.findViewById(R.id.stu_reglist_factors_list);
        ButtonLm voucherListText = view.findViewById(R.id.stu_reglist_voucher_list);
        TextViewLm description = view.findViewById(R.id.description);
        TextViewLm registerDate = view.findViewById(R.id.stu_reglist_financial_year);
        TextViewLm courseName = view.findViewById(R.id.stu_reglist_total_price);
        TextViewLm paidPrice = view.findViewById(R.id.stu_reglist_discount_price);
        TextViewLm remainedPrice = view.findViewById(R.id.stu_reglist_total_tax);
        TextViewLm classCount = view.findViewById(R.id.stu_reglist_remained_price);
        TextViewLm payableLesson = view.findViewById(R.id.stu_reglist_is_settlement_text);
        TextViewLm register = view.findViewById(R.id.stu_reglist_by_operator_text);
        TextViewLm introducer = view.findViewById(R.id.stu_reglist_introducer);
        TextViewLm factorDate = view.findViewById(R.id.stu_reglist_payable_price);
        TextViewLm debtor = view.findViewById(R.id.stu_reglist_paid_price);

        introducer.setVisibility(View.GONE);

        recieveVoucherText.setText(getText(com.prilero.app.R.string.recieve_list));

        // A missing or empty description falls back to the has_not text after the label, so the
        // field is never left blank.
        PublicService.summarizeListener(context, description, getString(com.prilero.app.R.string.descriptions) + getString(com.prilero.app.R.string.colon) + (item.description != null && !item.description.isEmpty() ? item.description : getString(com.prilero.app.R.string.has_not)), PrileroThemeUtils.primaryColor);
        PublicService.boldKeyValue(courseName, item.branch_name, getString(com.prilero.app.R.string.branch));
        PublicService.boldKeyValue(registerDate, item.term, getString(com.prilero.app.R.string.term));
        PublicService.boldKeyValue(paidPrice, String.valueOf(item.session_count), getString(com.prilero.app.R.string.session_count));
        PublicService.boldKeyValue(remainedPrice, String.valueOf(item.class_count), getString(com.prilero.app.R.string.class_count));
        // payment_institute is formatted as a long, while advantages and deductions are first cut
        // to int, so any fractional part of those two is dropped before formatting.
        PublicService.boldKeyValue(classCount, PublicService.numberFormatter(item.payment_institute.longValue()), getString(com.prilero.app.R.string.previous_payment));
        PublicService.boldKeyValue(debtor, PublicService.numberFormatter(item.advantages.intValue()), getString(com.prilero.app.R.string.benefits));
        PublicService.boldKeyValue(payableLesson, PublicService.numberFormatter(item.deductions.intValue()), getString(com.prilero.app.R.string.deductions));
        // The total usage price is summed from the class codes of this bill, not taken from a
        // field of the bill itself.
        PublicService.boldKeyValue(factorDate, PublicService.numberFormatter(getTotalUsagePrice(item.class_codes)), getString(com.prilero.app.R.string.total_usage_price));

        // Status text and color both follow is_settlement, with one color for settled bills and
        // another for unsettled ones.
        String statusColor = item.is_settlement ? "#2E7D32" : "#B71C1C";
        PublicService.boldKeyValueColor(register, getString(item.is_settlement ? com.prilero.app.R.string.settled : com.prilero.app.R.string.not_settled), getString(com.prilero.app.R.string.status), Color.parseColor(statusColor));

        // Only the receive-list button stays visible in the voucher row; the factor and voucher
        // list buttons are hidden for salary bills.
        vouchersLayout.setVisibility(View.VISIBLE);
        factorsListText.setVisibility(View.GONE);
        voucherListText.setVisibility(View.GONE);

        recieveVoucherText.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // Opens the payment list only if something has been paid; a zero or negative
            // payment_institute shows an error toast instead.
            if (item.payment_institute <= 0) {
                ToastService.error(getString(com.prilero.app.R.string.not_exist_voucher), this.context);
                return;
            }
            // The bill id and the ordinal of the TeacherSalaryBill voucher type are sent as
            // strings, together with a fixed title, for VoucherListActivity to read.
            startActivity(new Intent(context, VoucherListActivity.class)
                    .putExtra("title", "پرداختی")
                    .putExtra("itemId", String.valueOf(item.bill_id))
                    .putExtra("vType", String.valueOf(VoucherTypes.TeacherSalaryBill.ordinal()))
            );
        }));

        setClassCodes(item, list);

        PublicService.openSubItem(pointerBack, longItemLayout, true);
    }

    /**
     * Adds up total_price over all class codes and widens the long sum to double. Two codes priced
     * 200,000 and 300,000 give 500,000, and an empty list gives 0.
     */
    private double getTotalUsagePrice(List<VmSalaryClassCodes> class_codes) {
        Long total = 0L;
        for (VmSalaryClassCodes item : class_codes)
            total += item.total_price;
        return total;
    }

    /**
     * Binds the class codes of one bill into the nested list inside the opened row; a new adapter
     * is built each time the row opens.
     */
    private void setClassCodes(VmAllBills item, ExpandableRecycler list) {
        PublicRecyclerViewAdapter<VmSalaryClassCodes> adapter = new PublicRecyclerViewAdapter<>(
                item.class_codes,
                com.prilero.app.R.layout.custom_student_register_list_class_codes,
                new ItemBinder<VmSalaryClassCodes>() {
                    @Override
                    public void bind(View view, VmSalaryClassCodes data, int position) {
                        ConstraintLayout mainLayout = view.findViewById(com.prilero.app.R.id.class_code_layout);
                        LinearLayout initialLayout = view.findViewById(com.prilero.app.R.id.ly10);
                        LinearLayout detailLayout = view.findViewById(com.prilero.app.R.id.ly11);
                        ButtonLm status = view.findViewById(com.prilero.app.R.id.stu_reglist_census_status);
                        ButtonLm attendancePercentage = view.findViewById(com.prilero.app.R.id.stu_reglist_grade);
                        TextViewLm number = view.findViewById(com.prilero.app.R.id.stu_reglist_level);
                        TextViewLm code = view.findViewById(com.prilero.app.R.id.stu_reglist_class_code);
                        TextViewLm teacher = view.findViewById(com.prilero.app.R.id.stu_reglist_teacher);
                        TextViewLm department = view.findViewById(com.prilero.app.R.id.stu_reglist_department);
                        TextViewLm tax = view.findViewById(com.prilero.app.R.id.stu_reglist_class_tax);
                        TextViewLm payablePrice = view.findViewById(com.prilero.app.R.id.stu_reglist_class_price);
                        TextViewLm lessonsCount = view.findViewById(com.prilero.app.R.id.stu_reglist_class_time);

                        code.setThemeAble(false);
                        number.setThemeAble(false);

                        // Code and session count use the primary color with setThemeAble(false)
                        // turned off beforehand, which keeps the themed color off these two
                        // fields; both are also tap targets below.
                        PublicService.boldKeyValueColor(code, "<" + data.class_code + ">", getString(R.string.class_code), PrileroThemeUtils.primaryColor);
                        PublicService.boldKeyValueColor(number, "<" + data.session_count + ">", getString(R.string.sessions), PrileroThemeUtils.primaryColor);
                        PublicService.boldKeyValue(department, data.level, getString(R.string.level));
                        PublicService.boldKeyValue(teacher, data.type, getString(R.string.sessions_type));
                        PublicService.boldKeyValue(payablePrice, PublicService.numberFormatter(data.base_price.longValue()), getString(R.string.base_price));
                        PublicService.boldKeyValue(tax, PublicService.numberFormatter(data.total_price.longValue()), getString(R.string.total_price));
                        PublicService.boldKeyValue(lessonsCount, data.salary_method, getString(R.string.salary_type));

                        // The initial, detail, status and attendance parts of the shared
                        // class-code layout are hidden because a salary bill does not fill them.
                        initialLayout.setVisibility(View.GONE);
                        detailLayout.setVisibility(View.GONE);

                        status.setVisibility(View.GONE);
                        attendancePercentage.setVisibility(View.GONE);

                        // Tapping the class code shows that class's information, looked up by
                        // class_code_id through the shared http client.
                        code.setOnClickListener(new DebounceClickListenerHelpers(v -> PublicService.showClassCodeInformation(activity, data.class_code_id, http)));
                        number.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                            // Tapping the session count opens a bottom sheet that lists the
                            // sessions for this class code within this bill, keyed by
                            // item.bill_id; its result callback does nothing.
                            BottomSheetService service = BottomSheetService.newInstance(R.layout.bottom_sheet_session_list);
                            service.callbackResult = new IBSSessionList(service, data, item.bill_id, http, (isSuccess, response) -> {
                            });
                            service.show(getSupportFragmentManager(), service.getTag());
                        }));
                    }
                }
        );
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The nested list does not scroll by itself; scrolling is left to the outer bill list.
        list.setScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    private void initView() {
        View toolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, 0, "");

        // Adds clip padding to the swipe layout, with the general_size_20dp dimension as the first
        // value and 0 as the second.
        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);

        getIntent();

        datePicker = new DateService(activity);
        // Deferred until after layout so the filter panel's real height can be read into
        // itemLayoutHeight before the panel is hidden. Hiding it right away would give a height of
        // 0.
        binding.filterItemLayout.post(() -> {
            itemLayoutHeight = binding.filterItemLayout.getHeight();
            binding.filterItemLayout.setVisibility(View.GONE);
        });

        // Date fields start disabled, and only checkFiltersAllow enables them when the time filter
        // is checked.
        binding.filterItemStartDate.setTVEnabled(false);
        binding.filterItemEndDate.setTVEnabled(false);
        // The financial year comes from the shared current-year value when one is set; otherwise
        // fYearId keeps its default of 0.
        if(HotValues.currentYear != null && HotValues.currentYear.value != null) fYearId = Integer.parseInt(HotValues.currentYear.value);
    }

    private void swiperListener() {
        // A pull starts a refresh only when the bill list cannot scroll further up, so scrolling
        // back to the top of a long list does not reload it by accident.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            binding.appbar.setExpanded(true, true);
            // Before reloading, the app bar is expanded and the filter panel is closed; the
            // request reuses whatever filter values are currently set.
            PublicService.openSubItemB(binding.arrow, binding.filterItemLayout, false, DirectionTypes.DOWN);
            loadData();
        }));
    }

    private void initShimmer() {
        // The shimmer uses the bill row's placeholder layout and is tied to binding.recycler;
        // bindLifecycle links it to this activity's lifecycle.
        shimmerService = new ShimmerService(binding.shimmer, com.prilero.app.R.layout.shimmer_student_register_item, activity, binding.recycler);
        shimmerService.bindLifecycle(this);
    }

    private void initSummary() {
        VmSummaryView head = new VmSummaryView();
        head.image_id = R.drawable.img_summary_salary_bill;
        head.has_icon = false;
        binding.summary.setViewModel(head);
    }

    /**
     * termId is set from the shared current term only when the term box is checked and the value
     * is non-blank and numeric. For example, " 12 " is trimmed to 12, while a non-numeric value
     * resets termId to 0 and unchecks the box.
     */
    private void checkFiltersAllow() {
        if (binding.filterItemTermCheck.isChecked() && HotValues.currentTerm != null && HotValues.currentTerm.value != null && !HotValues.currentTerm.value.trim().isEmpty())
            try {
                termId = Integer.parseInt(HotValues.currentTerm.value.trim());
                binding.filterItemTermText.setText(getString(R.string.term) + getString(R.string.colon) + HotValues.currentTerm.text);
            } catch (NumberFormatException exception) {
                termId = 0;
                binding.filterItemTermCheck.setChecked(false);
                binding.filterItemTermText.setText(getString(R.string.term));
            }
        else {
            termId = 0;
            binding.filterItemTermCheck.setChecked(false);
            binding.filterItemTermText.setText(getString(R.string.term));
        }
        // Unchecking the time filter only disables the date fields; the chosen dates are kept, and
        // loadData leaves them out while the box is unchecked.
        boolean show = binding.filterItemTimeCheck.isChecked();
        binding.filterItemStartDate.setTVEnabled(show);
        binding.filterItemEndDate.setTVEnabled(show);
    }

    /**
     * Each field keeps its picked date in two places: the visible text, which the search button
     * validates, and fromDate or toDate, which loadData sends.
     */
    private void datePickerListeners() {
        binding.filterItemStartDate.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            datePicker.getDate("", new ICallbackResult() {
                @Override
                public void onResult(Boolean isSuccess, Object response) {
                    // The dialog's result is cast to String, so getDate must return the formatted
                    // date as a String.
                    String date = (String) response;
                    binding.filterItemStartDate.setText(date);
                    fromDate = date;
                }
            });
        }));
        binding.filterItemEndDate.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            datePicker.getDate("", new ICallbackResult() {
                @Override
                public void onResult(Boolean isSuccess, Object response) {
                    // Same handling as the start date; nothing checks that the end date falls
                    // after the start date before they are sent.
                    String date = (String) response;
                    binding.filterItemEndDate.setText(date);
                    toDate = date;
                }
            });
        }));
    }

}
