/*
 * Shows a student's registrations as a searchable, expandable list that is fetched from the server
 * and can be reloaded by swiping. onCreate builds the summary header, the shimmer placeholder, the
 * toolbar and the search view, then starts the request. Its success callback parses the response
 * and hands it to createRegisterList, which builds a paging adapter whose row binder wires the
 * expand toggles. Expanding a row calls createClassCodes, which fills the financial details and
 * action buttons and nests a per-class list built by setClassCodes. The isShowDetail flags and the
 * isLoading lock are shared by all rows, and the buttons open factor, voucher, grade and census
 * screens through intents.
 */
package com.prilero.app.activities.student.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.classes.censusStatus.CensusStatusActivity;
import com.prilero.app.activities.student.classes.grades.StudentGradeActivity;
import com.prilero.app.activities.student.factor.FactorListActivity;
import com.prilero.app.activities.student.factor.SaleFactorActivity;
import com.prilero.app.activities.student.voucher.VoucherListActivity;
import com.prilero.app.databinding.ActivityStudentRegisterListBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.registerList.VmStuClassCode;
import com.prilero.app.lib.dto.student.registerList.VmStuRegList;
import com.prilero.app.lib.dto.student.registerList.VmStudentRegisterListData;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.enums.VoucherTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSPublicString;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PrileroPrintService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudentRegisterListActivity extends BaseActivity {

    //region Variable
    ActivityStudentRegisterListBinding binding;
    /**
     * Holds the last parsed response and is replaced on each successful load.
     */
    VmStudentRegisterListData registerListData = new VmStudentRegisterListData();
    /**
     * Each loaded registration list is appended here, but the adapter is built from
     * registerListData.reg_list, not from this list.
     */
    ArrayList<VmStuRegList> list = new ArrayList<>();
    PublicPagingAdapter<VmStuRegList> adapter;
    /**
     * One expanded flag per row position, sized to reg_list in createRegisterList; a row reads and
     * writes only its own position, so positions must stay within that size.
     */
    ArrayList<Boolean> isShowDetail;
    /**
     * Click lock shared by every row: it is set for 300 ms after a row expands, and taps on any
     * row are ignored while it is set.
     */
    boolean isLoading = false;
    ShimmerService shimmerService;
    PrileroPrintService printService;
    SearchViewCustom customSearchView;
    /**
     * The tab last chosen; changeTabPosition compares tabs by their displayed text, not by
     * identity.
     */
    TextViewLm currentTab;
    //endregion

    //region OnCreate & Destroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentRegisterListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: the shimmer service must exist before the load callback passes it to the
        // adapter, and initView must set customSearchView before createRegisterList clears and
        // filters through it.
        initSummary();
        initShimmer();
        initView();
        swiperListener();
        loadData();
        listeners();
    }
    //endregion

    //region Initial View
    private void initView() {
        View toolbar = findViewById(R.id.student_register_list_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, 0, "");

        binding.btnPrint.setText(getString(R.string.print));
        binding.btnExcel.setText(getString(R.string.excel_output));

        printService = new PrileroPrintService(this);
        customSearchView = findViewById(R.id.customSearchView);
        PublicService.setClipPadding(binding.stuRegListSwiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    private void initSummary() {
        VmSummaryView vmSummaryView = new VmSummaryView();
        vmSummaryView.image_id = R.drawable.img_summary_register_list;
        vmSummaryView.has_icon = true;
        binding.studentRegisterListSummary.setViewModel(vmSummaryView);
        binding.studentRegisterListSummary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // Toggles the search box: a hidden (GONE) box slides down into view, and a visible
                // one slides up.
                if (binding.studentRegisterListSearchBox.getVisibility() == View.GONE) {
                    AnimationService.moveDown(binding.studentRegisterListSearchBox);
                } else {
                    AnimationService.moveUp(binding.studentRegisterListSearchBox);
                }
            }
        });
        // With no summary items, the search box background is made transparent.
        if (vmSummaryView.items.isEmpty())
            binding.studentRegisterListSearchBox.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
    }

    private void swiperListener(){
        // Swipe-to-refresh can start only when the recycler cannot scroll further up, that is,
        // when it sits at its top; otherwise a downward drag scrolls the list.
        binding.stuRegListSwiper.setOnChildScrollUpCallback((parent, child) -> binding.stuRegListRecycler.canScrollVertically(-1));
        binding.stuRegListSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.stuRegListSwiper, () ->{
            // Expands the app bar so the header is visible again before the list reloads.
            binding.appbar.setExpanded(true, true);
            loadData();
        }));
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.stuRegListShimmer, R.layout.shimmer_student_register_item, activity, binding.stuRegListRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {
        String url = "api/student/register/read" +
                "?studentId=" +
                0 +
                "&branchId=" +
                0;

        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // The callback can arrive after the activity is finished; this guard stops it from
                // touching that activity's views.
                if (!PublicService.isActivityValid(activity)) return;
                registerListData = PublicHelpers.fromJson(result, VmStudentRegisterListData.class);
                // On success the response is appended here, the whole adapter is rebuilt from the
                // new data, and only then does the refresh spinner stop.
                list.addAll(registerListData.reg_list);
                createRegisterList(registerListData);
                binding.stuRegListSwiper.setRefreshing(false);
            }
            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;
                // On failure only the spinner stops; the current adapter and its rows stay as they
                // were.
                binding.stuRegListSwiper.setRefreshing(false);
            }
        });
    }

    private void createRegisterList(VmStudentRegisterListData data) {
        // Clears the search text so the new adapter starts unfiltered.
        customSearchView.clearText();
        // New flags, all false, one per registration; for example, three registrations give
        // [false, false, false].
        isShowDetail = new ArrayList<>(Collections.nCopies(data.reg_list.size(), false));
        // The binder runs for each bound row and receives the row view, its item and its position.
        adapter = new PublicPagingAdapter<>(data.reg_list, R.layout.custom_student_register_list_item, (view, item, position) -> {

            ExpandableRecycler recycler = view.findViewById(R.id.stu_reglist_class_list);
            ConstraintLayout ring = view.findViewById(R.id.stu_reglist_ring);
            ConstraintLayout itemLayout = view.findViewById(R.id.stu_reglist_short_item_layout);
            ConstraintLayout pointer = view.findViewById(R.id.stu_reglist_pointer_back);
            ConstraintLayout longItemLayout = view.findViewById(R.id.stu_reglist_long_item_layout);
            TextViewLm title = view.findViewById(R.id.stu_reglist_title_txt);
            TextViewLm term = view.findViewById(R.id.stu_reglist_term);
            TextViewLm date = view.findViewById(R.id.stu_reglist_date);
            TextViewLm branch = view.findViewById(R.id.stu_reglist_branch);

            // Tags the detail layout with the registration id.
            longItemLayout.setTag(item.reg_id);
            title.setText(String.valueOf(item.reg_number));
            term.setText(getString(R.string.term) + " " + item.term);
            date.setText(getString(R.string.date) + "\n" + item.date_fa);
            branch.setText(getString(R.string.branch) + "\n" + item.branch_name);
            // Each bind collapses the row and resets its flag, so a reused view starts closed
            // whatever it showed before.
            isShowDetail.set(position, false);
            PublicService.openSubItem(pointer, longItemLayout, false);

            // A tap on the ring toggles the row: an expanded row collapses, and a collapsed row
            // fills its details through createClassCodes and then locks every row for 300 ms.
            ring.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                if (isLoading) return;
                if (isShowDetail.get(position)) {
                    isShowDetail.set(position, false);
                    PublicService.openSubItem(pointer, longItemLayout, false);
                }
                else {
                    isShowDetail.set(position, true);
                    createClassCodes(view, item, recycler);
                    // The lock is set after createClassCodes returns, and the Handler clears it on
                    // the main thread 300 ms later.
                    isLoading = true;
                    new Handler().postDelayed(() -> {
                        isLoading = false;
                    }, 300);
                }
            }));

            // The row body toggles the same way as the ring and shares the same flag and lock.
            itemLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                if (isLoading) return;
                if (isShowDetail.get(position)) {
                    isShowDetail.set(position, false);
                    PublicService.openSubItem(pointer, longItemLayout, false);
                }
                else {
                    isShowDetail.set(position, true);
                    createClassCodes(view, item, recycler);
                    isLoading = true;
                    new Handler().postDelayed(() -> {
                        isLoading = false;
                    }, 300);
                }
            }));
            PublicService.setRippleEffect(itemLayout);
            AnimationService.fadeInViewsSequentially(100, view);
        }, binding.stuRegListRecycler, shimmerService);

        binding.stuRegListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // The outer list scrolls and takes part in nested scrolling, while the inner class lists
        // turn their own scrolling off.
        binding.stuRegListRecycler.setScrollingEnabled(true);
        binding.stuRegListRecycler.setNestedScrollingEnabled(true);
        binding.stuRegListRecycler.setAdapter(adapter);
        // Binds the search view to this adapter, so typed text filters its rows.
        customSearchView.setFilter(adapter);
    }

    private void navigateToSaleFactor(VmStuRegList item){
        Intent intent = new Intent(context, SaleFactorActivity.class);
        intent.putExtra("icon", R.string.font_sale_factor);
        // The id goes as a String under regId, and the icon extra is a string resource id.
        intent.putExtra("regId", String.valueOf(item.reg_id));
        context.startActivity(intent);
    }

    private void navigateToFactorList(VmStuRegList item){
        Intent intent = new Intent(context, FactorListActivity.class);
        intent.putExtra("icon", R.string.font_factors);
        // The title is the label followed directly by the registration number, with no separator
        // added here.
        intent.putExtra("title", getString(R.string.factor_registered_number) + item.reg_number);
        intent.putExtra("regId", String.valueOf(item.reg_id));
        context.startActivity(intent);
    }

    private void navigateToVoucherList(VmStuRegList item){
        // Vouchers open only for a nonzero paid amount; for example, a paid_price of 0 shows an
        // info toast and starts no screen.
        if(item.paid_price != 0){
            Intent intent = new Intent(context, VoucherListActivity.class);
            intent.putExtra("icon", R.string.font_money);
            intent.putExtra("title", getString(R.string.voucher_registered_number) + item.reg_number);
            intent.putExtra("itemId", String.valueOf(item.reg_id));
            // The voucher type is sent as the ordinal of VoucherTypes.Register, converted to a
            // String.
            intent.putExtra("vType", String.valueOf(VoucherTypes.Register.ordinal()));
            context.startActivity(intent);
        }
        else
            ToastService.info(getString(R.string.not_exist_voucher), getApplicationContext());
    }

    /**
     * Runs each time a row expands; it rebinds every detail field and button listener from the
     * item before opening the panel.
     */
    private void createClassCodes(View view, VmStuRegList item, ExpandableRecycler recycler) {

        ConstraintLayout longItemLayout = view.findViewById(R.id.stu_reglist_long_item_layout);
        ConstraintLayout shadow = view.findViewById(R.id.stu_reglist_pointer_back);

        ButtonLm newFactor = view.findViewById(R.id.stu_reglist_new_factor);
        ButtonLm factorsList = view.findViewById(R.id.stu_reglist_factors_list);
        ButtonLm vouchersList = view.findViewById(R.id.stu_reglist_voucher_list);

        TextViewLm financialYear = view.findViewById(R.id.stu_reglist_financial_year);
        TextViewLm totalPrice = view.findViewById(R.id.stu_reglist_total_price);
        TextViewLm discountPrice = view.findViewById(R.id.stu_reglist_discount_price);
        TextViewLm totalTax = view.findViewById(R.id.stu_reglist_total_tax);
        TextViewLm remainedPrice = view.findViewById(R.id.stu_reglist_remained_price);
        TextViewLm isSettlement = view.findViewById(R.id.stu_reglist_is_settlement_text);
        TextViewLm byOperator = view.findViewById(R.id.stu_reglist_by_operator_text);
        TextViewLm introducer = view.findViewById(R.id.stu_reglist_introducer);

        TextViewLm payablePrice = view.findViewById(R.id.stu_reglist_payable_price);
        TextViewLm paidPrice = view.findViewById(R.id.stu_reglist_paid_price);

        // Each field shows a bold resource label with its value, and prices pass through
        // numberFormatter first.
        PublicService.boldKeyValue(financialYear, item.financial_year, getString(R.string.financial_year));
        PublicService.boldKeyValue(totalPrice, PublicService.numberFormatter(item.total_price), getString(R.string.total_price));
        PublicService.boldKeyValue(discountPrice, PublicService.numberFormatter(item.discount_price), getString(R.string.discounts));
        PublicService.boldKeyValue(totalTax, PublicService.numberFormatter(item.total_tax), getString(R.string.total_tax));
        PublicService.boldKeyValue(remainedPrice, PublicService.numberFormatter(item.remained_price), getString(R.string.remained));
        PublicService.boldKeyValue(isSettlement, item.is_settlement_text, getString(R.string.status));
        // Status colour: one code by default for an unsettled registration, replaced by the other
        // when is_settlement is true.
        String colorCode = "#B71C1C";
        if(item.is_settlement)
            colorCode = "#2E7D32";
        PublicService.boldKeyValueColor(isSettlement, item.is_settlement_text, getString(R.string.status), Color.parseColor(colorCode));
        // Shows the operator text when by_operator is true, and the online-register label
        // otherwise.
        PublicService.boldKeyValue(byOperator, item.by_operator ? item.by_operator_text : getString(R.string.online_register), getString(R.string.by_operator_text));

        // An empty introducer shows the has_not label; isEmpty is called on it, so introducer must
        // not be null here.
        PublicService.boldKeyValue(introducer, item.introducer.isEmpty() ? getString(R.string.has_not) : item.introducer, getString(R.string.introducer));
        PublicService.boldKeyValue(payablePrice, PublicService.numberFormatter(item.payable_price), getString(R.string.payable));
        PublicService.boldKeyValue(paidPrice, PublicService.numberFormatter(item.paid_price), getString(R.string.paid));

        // Each button is rebound on every expansion, so it acts on this row's item.
        newFactor.setOnClickListener(new DebounceClickListenerHelpers(v ->{
            navigateToSaleFactor(item);
        }));

        factorsList.setOnClickListener(new DebounceClickListenerHelpers(v ->{
            navigateToFactorList(item);
        }));

        vouchersList.setOnClickListener(new DebounceClickListenerHelpers(v ->{
            navigateToVoucherList(item);
        }));

        // The class list is filled before the panel opens, so the panel opens already populated.
        setClassCodes(item, recycler);
        PublicService.openSubItem(shadow, longItemLayout, true);
    }

    private void setClassCodes(VmStuRegList item, ExpandableRecycler recycler) {

        // A new adapter is built from item.class_codes on each expansion, and its binder fills one
        // class row.
        PublicRecyclerViewAdapter adapter = new PublicRecyclerViewAdapter<>(item.class_codes, R.layout.custom_student_register_list_class_codes, new ItemBinder<VmStuClassCode>() {

            @Override
            public void bind(View v, VmStuClassCode vm, int index) {

                ConstraintLayout layout = v.findViewById(R.id.class_code_layout);
                ButtonLm censusStatus = v.findViewById(R.id.stu_reglist_census_status);
                ButtonLm grade = v.findViewById(R.id.stu_reglist_grade);

                TextViewLm level = v.findViewById(R.id.stu_reglist_level);
                TextViewLm classCode = v.findViewById(R.id.stu_reglist_class_code);
                TextViewLm teacher = v.findViewById(R.id.stu_reglist_teacher);
                TextViewLm department = v.findViewById(R.id.stu_reglist_department);
                TextViewLm tax = v.findViewById(R.id.stu_reglist_class_tax);
                TextViewLm price = v.findViewById(R.id.stu_reglist_class_price);
                TextViewLm passStatus = v.findViewById(R.id.stu_reglist_pass_status);
                TextViewLm discounts = v.findViewById(R.id.stu_reglist_class_discounts);
                TextViewLm endFa = v.findViewById(R.id.stu_reglist_end_fa);
                TextViewLm startFa = v.findViewById(R.id.stu_reglist_start_fa);
                TextViewLm classTime = v.findViewById(R.id.stu_reglist_class_time);


                // The class code is shown underlined in the primary colour as the label followed
                // by ": < code >"; tapping it loads that class's information through http.
                PublicService.setTextWithUnderline(classCode, getString(R.string.class_code) + ": < " + vm.class_code + " >", PrileroThemeUtils.primaryColor);

                PublicService.boldKeyValue(level, vm.level, getString(R.string.level));
                PublicService.boldKeyValue(teacher, vm.teacher, getString(R.string.teacher));
                PublicService.boldKeyValue(department, vm.department, getString(R.string.department));
                PublicService.boldKeyValue(tax, PublicService.numberFormatter(vm.class_tax), getString(R.string.tax));
                PublicService.boldKeyValue(price, PublicService.numberFormatter(vm.class_price), getString(R.string.price));
                PublicService.boldKeyValue(discounts, PublicService.numberFormatter(vm.class_discounts), getString(R.string.discounts));


                PublicService.boldKeyValue(startFa, vm.start_fa, getString(R.string.start_fa));
                PublicService.boldKeyValue(endFa, vm.end_fa, getString(R.string.end_fa));
                PublicService.boldKeyValue(classTime, vm.class_time, getString(R.string.day_time));

                censusStatus.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                    navigateToCensusActivity(vm.class_code_id);
                }));

                classCode.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                    PublicService.showClassCodeInformation(activity, vm.class_code_id, http);
                }));

                // With no hide reasons, the pass status and grade are shown and the grade button
                // opens the grade screen; otherwise both show the hidden label and a tap lists the
                // reasons.
                if (vm.hide_grades_reasons.isEmpty()) {
                    PublicService.boldKeyValue(passStatus, vm.pass_status, getString(R.string.pass_status));
                    // A null grade shows the grade label with a fixed placeholder; for example, a
                    // grade of 18 shows the label, the colon string, then 18.
                    grade.setText(vm.grade == null ? (getString(R.string.grade) + " : ؟") : getString(R.string.grade) + getString(R.string.colon) + vm.grade);
                    grade.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                        navigateToStudentGradeActivity(vm.class_code_id);
                    }));
                } else {
                    int primary = PrileroThemeUtils.primaryColor;
                    PublicService.setTextWithUnderline(passStatus, getString(R.string.hide_grade), getString(R.string.pass_status), primary);
                    grade.setText(getString(R.string.grade) + getString(R.string.colon) + getString(R.string.hide_grade));
                    passStatus.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                        showHideGradeReason(vm.hide_grades_reasons);
                    }));

                    grade.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                        showHideGradeReason(vm.hide_grades_reasons);
                    }));
                }

            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // Inner scrolling is off so the outer list does the scrolling.
        recycler.setScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    private void navigateToStudentGradeActivity(Integer classCode){
        Intent i = new Intent(context, StudentGradeActivity.class);
        i.putExtra("icon", R.string.font_grade);
        i.putExtra("title", getString(R.string.final_grades));
        // navType carries the enum name, here RegisterList, and classCodeId is sent as an Integer
        // extra.
        i.putExtra("navType", OrderDashboardTypes.RegisterList.name());
        i.putExtra("classCodeId", classCode);
        context.startActivity(i);
    }

    private void navigateToCensusActivity(Integer classCode){
        Intent i = new Intent(context, CensusStatusActivity.class);
        i.putExtra("icon", R.string.font_census);
        i.putExtra("title", getString(R.string.census_state));
        // Same extras as the grade screen, but navType is the Census name.
        i.putExtra("navType", OrderDashboardTypes.Census.name());
        i.putExtra("classCodeId", classCode);
        context.startActivity(i);
    }

    private void showHideGradeReason(List<String> reasons) {
        // Opens a bottom sheet with the public-string layout; its callback gets the reasons and a
        // title and is assigned before show.
        var dialog = BottomSheetService.newInstance(R.layout.bottom_sheet_public_string);
        dialog.callbackResult = new IBSPublicString(dialog, context, reasons, getString(R.string.hide_grades_reasons_title), null);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    private void listeners(){
        // Both tabs share one shadow view, which the animation moves to the chosen tab.
        binding.studentRegisterListTabAll.setOnClickListener(new DebounceClickListenerHelpers(v -> changeTabPosition(binding.studentRegisterListTabAll, binding.studentRegisterListTabShadow)));
        binding.studentRegisterListTabActive.setOnClickListener(new DebounceClickListenerHelpers(v -> changeTabPosition(binding.studentRegisterListTabActive, binding.studentRegisterListTabShadow)));
    }
    private void changeTabPosition(TextViewLm textView, View shadow){
        // A repeat tap on the same tab returns early; the first tap goes through because
        // currentTab starts null.
        if(currentTab != null && currentTab.getText().toString().equals(textView.getText().toString())) return;
        currentTab = textView;
        // Both tabs are reset to gray before the chosen one is animated.
        defTabStyle();
        AnimationService.animationButtonFilter(textView, shadow);
    }
    private void defTabStyle(){
        binding.studentRegisterListTabAll.setTextColor(getColor(R.color.text_gray));
        binding.studentRegisterListTabActive.setTextColor(getColor(R.color.text_gray));
    }
    //endregion

    //region Print

    public void print(boolean isLandScape) {}

    //endregion
}
