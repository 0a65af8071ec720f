/*
 * Shows the student's pre-registrations from the server in a paged, searchable list, where tapping
 * a row expands it to show prices, status and a nested list of levels. onCreate sets up the
 * summary header, the shimmer placeholder, the toolbar and pull-to-refresh, then calls loadData; a
 * refresh calls loadData again. A successful response is unwrapped from VmCrudResult's other_data
 * and passed to createPreRegisterList, which rebuilds the adapter and the per-row expanded flags.
 * Expanding a row runs createLevels, which fills the detail fields and calls setLevelList for the
 * levels; a level's priority time can open a bottom sheet through priorityTimeList. The isLoading
 * flag is shared by every row, so expand and collapse taps on all rows are ignored for 300 ms
 * after any expansion.
 */
package com.prilero.app.activities.student.preRegister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.voucher.VoucherListActivity;
import com.prilero.app.databinding.ActivityStudentPreRegisterListBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.preRegisterList.VmStuLevel;
import com.prilero.app.lib.dto.student.preRegisterList.VmStuPreRegList;
import com.prilero.app.lib.dto.student.preRegisterList.VmStudentPreRegisterListData;
import com.prilero.app.lib.enums.VoucherTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSPriorityTimeList;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

public class StudentPreRegisterListActivity extends BaseActivity {
    ActivityStudentPreRegisterListBinding binding;
    ShimmerService shimmerService;
    /**
     * Holds one flag per list position, true while that row is expanded. createPreRegisterList
     * recreates it at the list's length, and the row listeners index it by adapter position, so
     * its size must always match the adapter's list.
     */
    ArrayList<Boolean> isShowDetail = new ArrayList<>();
    PublicPagingAdapter<VmStuPreRegList> adapter;
    SearchViewCustom customSearchView;
    /**
     * Set to true when a row expands and cleared by a Handler 300 ms later. While it is true, both
     * click targets of every row return at once, so a second tap cannot start another expansion
     * during that window.
     */
    boolean isLoading = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentPreRegisterListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: loadData must run after initShimmer and initView, because the response
        // path uses shimmerService and customSearchView. The search listener set in initSummary
        // also reads customSearchView, but only when the user taps it.
        initSummary();
        initShimmer();
        initView();
        swiperListener();
        loadData();
    }

    private void initView() {
        View toolbar = findViewById(R.id.student_pre_register_list_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, 0, "");
        customSearchView = findViewById(R.id.customSearchView);
        PublicService.setClipPadding(binding.stuPreRegListSwiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    private void swiperListener() {
        // The swipe layout asks the recycler whether it can still scroll up (direction -1). A
        // pull-down therefore starts a refresh only when the list is already at its top.
        binding.stuPreRegListSwiper.setOnChildScrollUpCallback((parent, child) -> binding.stuPreRegListRecycler.canScrollVertically(-1));
        binding.stuPreRegListSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.stuPreRegListSwiper, () -> {
            // The app bar is expanded before reloading so the header is visible again. The refresh
            // spinner started by the swipe is stopped in loadData's success or failure callback.
            binding.appbar.setExpanded(true, true);
            loadData();
        }));
    }


    private void initShimmer() {
        // The shimmer is given the recycler it stands in for and is tied to this activity's
        // lifecycle. The same instance is passed to the paging adapter later, and onFailure stops
        // it directly.
        shimmerService = new ShimmerService(binding.stuPreRegListShimmer, R.layout.shimmer_student_register_item, activity, binding.stuPreRegListRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void initSummary() {
        VmSummaryView model = new VmSummaryView();
        model.image_id = R.drawable.img_summary_pre_register_list;
        model.has_icon = true;
        binding.studentPreRegisterListSummary.setViewModel(model);

        binding.studentPreRegisterListSummary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // Toggles the search box: when it is GONE it slides down into view. Otherwise it
                // slides up and its text is cleared, so no search text stays in a hidden box.
                if (binding.studentPreRegisterListSearchBox.getVisibility() == View.GONE)
                    AnimationService.moveDown(binding.studentPreRegisterListSearchBox);
                else {
                    AnimationService.moveUp(binding.studentPreRegisterListSearchBox);
                    customSearchView.clearText();
                }
            }
        });
        // The model is created here and only image_id and has_icon are set, so items holds
        // whatever VmSummaryView starts with. When it is empty, the search box background is set
        // to transparent.
        if (model.items.isEmpty())
            binding.studentPreRegisterListSearchBox.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
    }

    private void loadData() {
        // The query sends branchId and studentId as 0. Both callbacks may arrive after the user
        // has left, which is why each one checks the activity first.
        http.get("api/pre/register/read/v2?branchId=0&studentId=0", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // If the activity is no longer valid the response is dropped, so views of a closed
                // screen are never touched.
                if (!PublicService.isActivityValid(activity))
                    return;
                final VmCrudResult vm = PublicHelpers.fromJson(response, VmCrudResult.class);
                // A failed result shows the server's message and closes the screen instead of
                // showing an empty list.
                if (!vm.succeed) {
                    ToastService.error(vm.message, null);
                    finish();
                    return;
                }
                Type type = new TypeToken<VmStudentPreRegisterListData>() {
                }.getType();
                Gson gson = new Gson();
                // other_data is written back to JSON and parsed again as
                // VmStudentPreRegisterListData. This turns whatever form the first parse left it
                // in into the concrete type.
                final VmStudentPreRegisterListData responseList = gson.fromJson(gson.toJson(vm.other_data), type);
                createPreRegisterList(responseList);
                // Stopped here on success; onFailure stops it as well.
                binding.stuPreRegListSwiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable e) {
                if (!PublicService.isActivityValid(activity))
                    return;
                // On a network failure the spinner and shimmer are both stopped and an error toast
                // is shown; rows already on screen are left as they were.
                binding.stuPreRegListSwiper.setRefreshing(false);
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    private void createPreRegisterList(VmStudentPreRegisterListData list) {
        // A null list returns without rebuilding anything, so the previous adapter and flags stay
        // in place; the caller still stops the spinner.
        if (list.pre_reg_list == null) return;
        // Clearing the search text first means a query typed against the old list is not carried
        // over to the new one.
        customSearchView.clearText();
        // For example, three items give [false, false, false]. nCopies returns an immutable list,
        // so it is copied into an ArrayList because set() is called on it later.
        this.isShowDetail = new ArrayList<>(Collections.nCopies(list.pre_reg_list.size(), false));

        adapter = new PublicPagingAdapter<VmStuPreRegList>(list.pre_reg_list, R.layout.custom_student_pre_register_list_item, (view, item, position) -> {
            ExpandableRecycler levelsRecycler = view.findViewById(R.id.stu_pre_reglist_levels_list);
            ConstraintLayout ring = view.findViewById(R.id.stu_pre_reglist_ring);
            ConstraintLayout shortItem = view.findViewById(R.id.stu_pre_reglist_short_item_layout);
            ConstraintLayout longItem = view.findViewById(R.id.stu_pre_reglist_long_item_layout);
            ConstraintLayout pointer = view.findViewById(R.id.stu_pre_reglist_pointer_back);
            TextViewLm title = view.findViewById(R.id.stu_pre_reglist_title_txt);
            TextViewLm term = view.findViewById(R.id.stu_pre_reglist_term);
            TextViewLm date = view.findViewById(R.id.stu_pre_reglist_date);
            TextViewLm branch = view.findViewById(R.id.stu_pre_reglist_branch);

            // Every bind resets the row to collapsed, both the flag and the layout. A recycled
            // view could otherwise keep the expanded detail of the row it showed before.
            this.isShowDetail.set(position, false);
            PublicService.openSubItem(pointer, longItem, false);

            title.setText(String.valueOf(item.pre_reg_number));
            term.setText(getString(R.string.term) + " " + item.term);
            date.setText(getString(R.string.date) + "\n" + item.date_fa);
            branch.setText(getString(R.string.branch) + "\n" + item.branch_name);

            // On item Click
            ring.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                // Collapse closes the detail and sets no lockout. Expand marks the row, builds its
                // details through createLevels (which also opens them) and blocks all row taps for
                // 300 ms.
                if (isLoading) return;
                if (isShowDetail.get(position)) {
                    isShowDetail.set(position, false);
                    PublicService.openSubItem(pointer, longItem, false);
                } else {
                    isShowDetail.set(position, true);
                    createLevels(view, item, levelsRecycler);
                    isLoading = true;
                    new Handler().postDelayed(() -> {
                        isLoading = false;
                    }, 300);
                }
            }));

            // On item Click
            shortItem.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                // Same toggle as the ring listener, so both targets behave alike; a change to one
                // must be copied to the other.
                if (isLoading) return;
                if (isShowDetail.get(position)) {
                    isShowDetail.set(position, false);
                    PublicService.openSubItem(pointer, longItem, false);
                } else {
                    isShowDetail.set(position, true);
                    createLevels(view, item, levelsRecycler);
                    isLoading = true;
                    new Handler().postDelayed(() -> {
                        isLoading = false;
                    }, 300);
                }
            }));

            AnimationService.fadeInViewsSequentially(200, view);

            PublicService.setRippleEffect(shortItem);
        }, binding.stuPreRegListRecycler, shimmerService, 5);

        binding.stuPreRegListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.stuPreRegListRecycler.setNestedScrollingEnabled(true);
        binding.stuPreRegListRecycler.setScrollingEnabled(true);
        binding.stuPreRegListRecycler.setAdapter(adapter);

        customSearchView.setFilter(adapter);
    }

    /**
     * Runs on every expansion, so the detail fields, the voucher listener and the level list
     * always reflect the item bound to this view at that moment. The views are looked up again
     * from itemView because only the view is passed in.
     */
    private void createLevels(View itemView, VmStuPreRegList vm, ExpandableRecycler levelsRecycler) {
        ConstraintLayout longItem = itemView.findViewById(R.id.stu_pre_reglist_long_item_layout);
        ConstraintLayout pointer = itemView.findViewById(R.id.stu_pre_reglist_pointer_back);
        ButtonLm voucherList = itemView.findViewById(R.id.stu_pre_reglist_voucher_list);
        TextViewLm totalPrice = itemView.findViewById(R.id.stu_pre_reglist_total_price);
        TextViewLm discounts = itemView.findViewById(R.id.stu_pre_reglist_discount_price);
        TextViewLm remainedPrice = itemView.findViewById(R.id.stu_pre_reglist_remained_price);
        TextViewLm status = itemView.findViewById(R.id.stu_pre_reglist_is_settlement_text);
        TextViewLm operator = itemView.findViewById(R.id.stu_pre_reglist_by_operator_text);
        TextViewLm payable = itemView.findViewById(R.id.stu_pre_reglist_payable_price);
        TextViewLm paid = itemView.findViewById(R.id.stu_pre_reglist_paid_price);

        PublicService.boldKeyValue(totalPrice, PublicService.numberFormatter(vm.total_price.longValue()), getString(R.string.total_price));
        PublicService.boldKeyValue(discounts, PublicService.numberFormatter(vm.discount_price.longValue()), getString(R.string.discounts));
        PublicService.boldKeyValue(remainedPrice, PublicService.numberFormatter(vm.remained_price.longValue()), getString(R.string.remained));
        // Chooses one color for a settled status and another for an unsettled one; the status text
        // itself comes from is_settlement_text.
        String color = vm.is_settlement ? "#2E7D32" : "#B71C1C";
        PublicService.boldKeyValueColor(status, vm.is_settlement_text, getString(R.string.status), Color.parseColor(color));
        // Shows the operator text only when by_operator is true; otherwise it shows the
        // online-register string.
        PublicService.boldKeyValue(operator, vm.by_operator ? vm.by_operator_text : getString(R.string.online_register), getString(R.string.by_operator_text));
        PublicService.boldKeyValue(payable, PublicService.numberFormatter(vm.payable_price.longValue()), getString(R.string.payable));
        PublicService.boldKeyValue(paid, PublicService.numberFormatter(vm.paid_price.longValue()), getString(R.string.paid));
        voucherList.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // The voucher list opens only when something has been paid; a zero paid_price shows an
            // info toast instead.
            if (vm.paid_price.longValue() != 0L) {
                Intent intent = new Intent(activity, VoucherListActivity.class);
                intent.putExtra("icon", getString(R.string.font_money));
                intent.putExtra("title", "لیست پرداختی های پیش ثبت نام شماره " + vm.pre_reg_number);
                intent.putExtra("itemId", String.valueOf(vm.pre_reg_id));
                // vType is sent as the ordinal of StudentPreRegister, so reordering the
                // VoucherTypes constants changes the value the voucher screen receives. itemId is
                // also sent as a string.
                intent.putExtra("vType", String.valueOf(VoucherTypes.StudentPreRegister.ordinal()));
                context.startActivity(intent);
            } else {
                ToastService.info(getString(R.string.not_exist_voucher), getApplicationContext());
            }
        }));

        // The levels are bound before the sub item opens, so it opens with its contents already in
        // place.
        setLevelList(vm, levelsRecycler);

        PublicService.openSubItem(pointer, longItem, true);
    }

    private void setLevelList(VmStuPreRegList vm, ExpandableRecycler levelsRecycler) {
        // A new adapter over vm.levels is built on each expansion, and scrolling is turned off for
        // this nested recycler.
        PublicRecyclerViewAdapter<VmStuLevel> adapter = new PublicRecyclerViewAdapter<>(vm.levels, R.layout.custom_student_pre_register_list_levels, new ItemBinder<VmStuLevel>() {
            @Override
            public void bind(View itemView, VmStuLevel model, int position) {
                ConstraintLayout dateInfo = itemView.findViewById(R.id.teacher_details_date_info_layout);
                TextViewLm level = itemView.findViewById(R.id.stu_pre_reglist_level);
                TextViewLm department = itemView.findViewById(R.id.stu_pre_reglist_department);
                TextViewLm priorityTeacher = itemView.findViewById(R.id.stu_pre_reglist_priority_teacher);
                TextViewLm course = itemView.findViewById(R.id.stu_pre_reglist_course);
                TextViewLm discounts = itemView.findViewById(R.id.stu_pre_reglist_discount);
                TextViewLm price = itemView.findViewById(R.id.stu_pre_reglist_price);
                TextViewLm priorityTime = itemView.findViewById(R.id.stu_pre_reglist_priority_time);

                PublicService.summarizeListener(context, level, getString(R.string.level) + getString(R.string.colon) + model.level, PrileroThemeUtils.primaryColor);
                PublicService.boldKeyValue(department, model.department, getString(R.string.department));
                PublicService.boldKeyValue(priorityTeacher, model.priority_teacher, getString(R.string.priority_teacher));
                PublicService.boldKeyValue(course, model.course, getString(R.string.course));
                PublicService.boldKeyValue(discounts, PublicService.numberFormatter(model.discount.longValue()), getString(R.string.discounts));
                PublicService.boldKeyValue(price, PublicService.numberFormatter(model.price.longValue()), getString(R.string.price));
                // An empty priority time shows the not-important label with no click handler.
                // Otherwise the text is underlined in the primary color and a tap opens the
                // priority-time sheet for that level.
                if (model.priority_time_text.isEmpty())
                    PublicService.boldKeyValue(priorityTime, getString(R.string.not_important), getString(R.string.priority_time));
                else {
                    priorityTime.setText(getString(R.string.priority_time) + getString(R.string.colon) + model.priority_time_text);
                    int primary = PrileroThemeUtils.primaryColor;
                    PublicService.setTextWithUnderline(priorityTime, model.priority_time_text, getString(R.string.priority_time), primary);
                    priorityTime.setOnClickListener(new DebounceClickListenerHelpers(v -> priorityTimeList(model)));
                }

            }
        });
        levelsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        levelsRecycler.setScrollingEnabled(false);
        levelsRecycler.setAdapter(adapter);
    }

    private void priorityTimeList(VmStuLevel vm) {
        final BottomSheetService dialog = BottomSheetService.newInstance(R.layout.bottom_sheet_student_priority_time_list);
        // The sheet receives the level's priority_times and its level. Its result callback is
        // empty, so nothing in this activity changes when the sheet reports back.
        dialog.callbackResult = new IBSPriorityTimeList(dialog, context, vm.priority_times, vm.level, (success, value) -> {
        });
        dialog.show(getSupportFragmentManager(), dialog.getTag());


    }
}
