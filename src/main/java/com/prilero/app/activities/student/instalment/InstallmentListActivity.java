/*
 * Shows the student's installments for one of two tabs, not settled or settled. Each tab is
 * fetched from api/installment/read with the tab's ordinal as the type. loadData clears the shared
 * state, requests data and, on success, fills installmentData, refreshes the summary and rebuilds
 * the adapter through initAdapter. Each row is bound by bindInstallmentItem and collapses to a
 * short view; its expanded state and measured detail height live in isShowDetail and
 * heightLongItems, parallel lists indexed by row position. Rows can open the voucher list or, on
 * the not-settled tab, start a gateway payment. The isLoading flag blocks tab switches while a
 * load is in flight.
 */
package com.prilero.app.activities.student.instalment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.activities.student.voucher.VoucherListActivity;
import com.prilero.app.databinding.ActivityInstallmentListBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.payModel.VmInstallmentPay;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.dto.student.VmStudentInstallmentData;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.InstallmentTypes;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.enums.VoucherTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class InstallmentListActivity extends BaseActivity {
    ActivityInstallmentListBinding binding;
    PublicPagingAdapter<VmStudentInstallmentData> adapter;
    ShimmerService shimmerService;
    /**
     * Expanded flag per row, indexed like installmentData and recreated with matching size in
     * initAdapter.
     */
    List<Boolean> isShowDetail = new ArrayList<>();
    /**
     * Measured height of each row's detail layout, filled after layout by the callback posted in
     * bindInstallmentItem and passed to the expand/collapse animation.
     */
    List<Integer> heightLongItems = new ArrayList<>();
    List<VmStudentInstallmentData> installmentData = new ArrayList<>();
    /**
     * Set at the start of loadData and cleared on failure or one second after success;
     * changeTabPosition ignores taps while it is true.
     */
    boolean isLoading = false;
    SearchViewCustom customSearchView;
    /**
     * Read by bindInstallmentItem to choose row styling, and by refresh to reload the same tab.
     */
    InstallmentTypes currentTab = InstallmentTypes.NotSettled;

    /**
     * Caches a row's child views in the row's tag, so each recycled view runs these findViewById
     * calls only on its first bind.
     */
    private static class ViewHolder {
        ConstraintLayout shortItem;
        ConstraintLayout longItem;
        ImageView arrow;
        ImageView itemIcon;
        ButtonLm voucherList;
        ButtonLm paymentButton;
        TextViewLm txtTitle;
        TextViewLm date;
        TextViewLm price;
        TextViewLm branch;
        TextViewLm regNumber;
        TextViewLm userFullName;
        TextViewLm fName;
        TextViewLm payment;
        TextViewLm remaining;
        TextViewLm isSettlement;
        TextViewLm term;

        ViewHolder(View view) {
            shortItem = view.findViewById(R.id.installment_list_short_item_layout);
            longItem = view.findViewById(R.id.installment_list_long_item_layout);
            arrow = view.findViewById(R.id.installment_list_arrow_icon);
            itemIcon = view.findViewById(R.id.installment_list_item_icon);
            voucherList = view.findViewById(R.id.installment_list_voucher_list);
            paymentButton = view.findViewById(R.id.installment_list_installment_payment);
            txtTitle = view.findViewById(R.id.installment_list_title_txt);
            date = view.findViewById(R.id.installment_list_date);
            price = view.findViewById(R.id.installment_list_price);
            branch = view.findViewById(R.id.installment_list_branch);
            regNumber = view.findViewById(R.id.installment_list_reg_number);
            userFullName = view.findViewById(R.id.installment_list_user_full_name);
            fName = view.findViewById(R.id.installment_list_f_name);
            payment = view.findViewById(R.id.installment_list_payment);
            remaining = view.findViewById(R.id.installment_list_remaining);
            isSettlement = view.findViewById(R.id.installment_list_is_settlement);
            term = view.findViewById(R.id.installment_list_term);

        }

    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    /**
     * Detaches the adapter and layout manager from the recycler so it no longer references them
     * after destroy.
     */
    private void release() {
        if (adapter != null) {
            adapter = null;
        }
        binding.installmentListRecycler.setAdapter(null);
        binding.installmentListRecycler.setLayoutManager(null);
    }

    /**
     * The order matters. initView assigns customSearchView and initShimmer creates shimmerService
     * before loadData, which clears the search text and leads to initAdapter, which uses both.
     * initSummary installs the summary model that updateSummary later writes into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstallmentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initSummary();
        initView();
        initShimmer();
        swiperListener();
        listeners();
        loadData(currentTab);
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.installmentListShimmer, R.layout.shimmer_student_installment_list_item, activity, binding.installmentListRecycler);
        shimmerService.bindLifecycle(this);
        PublicService.setClipPadding(binding.installmentListShimmer, PublicService.getDimen(R.dimen.general_size_50dp).intValue(), 0);
        PublicService.setClipPadding(binding.installmentListRecycler, PublicService.getDimen(R.dimen.general_size_50dp).intValue(), PublicService.getDimen(R.dimen.general_size_10dp).intValue());
    }

    private void initView() {
        // A missing "title" extra gives an empty toolbar title rather than null.
        String title = getIntent().getStringExtra("title");
        View toolbarView = findViewById(R.id.installment_list_toolbar);
        toolbarService = new ToolbarService(activity, toolbarView, 0, 0, title == null ? "" : title);
        customSearchView = findViewById(R.id.customSearchView);
        PublicService.setClipPadding(binding.installmentListSwiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    /**
     * Runs only after data has arrived, so the two parallel lists can be sized from it. With 5
     * installments, heightLongItems becomes five zeros and isShowDetail becomes five falses.
     */
    private void initAdapter() {
        customSearchView.clearText();
        binding.installmentListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        heightLongItems = new ArrayList<>(Collections.nCopies(installmentData.size(), 0));
        isShowDetail = new ArrayList<>(Collections.nCopies(installmentData.size(), false));
        // The adapter is given installmentData itself, the same list loadData clears and refills.
        adapter = new PublicPagingAdapter<>(installmentData, R.layout.custom_installment_list_item, this::bindInstallmentItem, binding.installmentListRecycler, shimmerService);
        binding.installmentListRecycler.setScrollingEnabled(true);
        binding.installmentListRecycler.setNestedScrollingEnabled(true);
        binding.installmentListRecycler.setAdapter(adapter);
        // The search view filters through this adapter, so it has to be re-attached each time the
        // adapter is rebuilt.
        customSearchView.setFilter(adapter);
    }

    /**
     * Binds one row. Because views are recycled, the row's short layout is tagged with the
     * installment id, and every click handler and the posted measurement compare that tag to
     * data.id. A callback fired after the view was rebound to another installment therefore does
     * nothing.
     */
    private void bindInstallmentItem(View view, VmStudentInstallmentData data, int index) {
        if (installmentData.isEmpty())
            return;
        ViewHolder tagHolder = (ViewHolder) view.getTag();
        if (tagHolder == null) {
            tagHolder = new ViewHolder(view);
            view.setTag(tagHolder);
        }
        ViewHolder holder = tagHolder;
        holder.shortItem.setTag(data.id);
        holder.txtTitle.setText(getString(R.string.installment_number) + "\n" + data.number);
        holder.date.setText(getString(R.string.due_date) + "\n" + data.due_date);
        holder.price.setText(getString(R.string.installment_price) + "\n" + PublicService.numberFormatter(data.price.longValue()));
        holder.branch.setText(getString(R.string.branch) + getString(R.string.colon) + data.branch_name);
        holder.regNumber.setText(getString(R.string.reg_number) + getString(R.string.colon) + data.reg_number);
        holder.userFullName.setText(getString(R.string.person) + getString(R.string.colon) + data.user_full_name);
        holder.fName.setText(getString(R.string.father_name) + getString(R.string.colon) + data.f_name);
        holder.payment.setText(getString(R.string.payment) + getString(R.string.colon) + PublicService.numberFormatter(data.payment.longValue()));
        holder.remaining.setText(getString(R.string.remained) + getString(R.string.colon) + PublicService.numberFormatter(data.remaining.longValue()));
        holder.isSettlement.setText(getString(R.string.status) + getString(R.string.colon) + data.is_settlement);

        // On the not-settled tab the payment button is shown and the status is red. On the settled
        // tab the payment button is hidden and the voucher button gets 100dp side margins. The
        // cast assumes the voucher button sits in a LinearLayout.
        if (currentTab == InstallmentTypes.NotSettled) {
            holder.paymentButton.setVisibility(View.VISIBLE);
            holder.isSettlement.setTextColor(Color.parseColor("#B71C1C"));
        } else {
            holder.paymentButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.voucherList.getLayoutParams();
            params.leftMargin = PublicService.getDimen(R.dimen.general_size_100dp);
            params.rightMargin = PublicService.getDimen(R.dimen.general_size_100dp);
            holder.voucherList.setLayoutParams(params);
            holder.isSettlement.setTextColor(Color.parseColor(getString(R.color.text_gray)));
        }
        // Checked after the tab styling, so demo users never see the payment button on either tab.
        if (HotValues.isDemoUserActive) {
            holder.paymentButton.setVisibility(View.GONE);
        }

        holder.term.setText(getString(R.string.term) + getString(R.string.colon) + data.term);

        // Rebinding a row at index 1 or above resets its flag to collapsed, matching the collapse
        // that the posted measurement applies; the flag for index 0 is not touched here.
        if (index > 0 && index < installmentData.size()) isShowDetail.set(index, false);

        holder.shortItem.setOnClickListener(v -> {
            if (!Objects.equals(holder.shortItem.getTag(), data.id))
                return;
            // The bounds check guards against a click arriving after loadData cleared or resized
            // the lists. The current flag and stored height go to the animation first, and only
            // then is the flag flipped.
            if (index >= 0 && index < isShowDetail.size() && index < heightLongItems.size()) {
                PublicService.newManagePointer(
                        holder.arrow,
                        holder.itemIcon,
                        holder.longItem,
                        isShowDetail.get(index),
                        heightLongItems.get(index)
                );
                isShowDetail.set(index, !isShowDetail.get(index));
            }
        });

        holder.voucherList.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (!Objects.equals(holder.shortItem.getTag(), data.id))
                return;
            // A voucher list is opened only when something has been paid; a payment of 0 shows an
            // info toast instead. Every extra is passed as a String, including the id and the
            // voucher type ordinal.
            if (data.payment != 0) {
                Intent vIntent = new Intent(activity, VoucherListActivity.class);
                vIntent.putExtra("icon", getString(R.string.font_money));
                vIntent.putExtra("title", getString(R.string.voucher_installment_number) + data.number);
                vIntent.putExtra("itemId", String.valueOf(data.id));
                vIntent.putExtra("vType", String.valueOf(VoucherTypes.Installment.ordinal()));
                context.startActivity(vIntent);
            } else {
                ToastService.info(getString(R.string.not_exist_voucher), getApplicationContext());
            }
        }));

        holder.paymentButton.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (!Objects.equals(holder.shortItem.getTag(), data.id))
                return;
            payment(data.id, data.branch_id);
        }));

        if (view.getVisibility() == View.GONE)
            AnimationService.fadeInViewsSequentially(200L, view);
        // Measure the expanded height once laid out, then collapse the details
        binding.installmentListRecycler.post(() -> {
            // The height is read before the detail layout is set to GONE; reading it afterwards
            // would store 0 and the expand animation would have no height to use.
            if (index >= 0 && index < heightLongItems.size() && Objects.equals(holder.shortItem.getTag(), data.id)) {
                heightLongItems.set(index, holder.longItem.getHeight());
                holder.longItem.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only installment_id goes into the JSON body. The branch id, the InsInstallment pay type
     * ordinal and the "installment" label are passed to the gateway request separately.
     */
    private void payment(Integer installment_id, Integer branch_id) {
        VmInstallmentPay vmInstallmentPay = new VmInstallmentPay();
        vmInstallmentPay.installment_id = installment_id;
        Gson gson = new Gson();
        String json = gson.toJson(vmInstallmentPay);
        GatewaySelector.start(this, new GatewayRequestParcelable(branch_id, json, PayTypes.InsInstallment.ordinal(), "installment"));
    }

    private void swiperListener() {
        // Pull-to-refresh starts only when the recycler is scrolled to the top, that is, when it
        // cannot scroll further up.
        binding.installmentListSwiper.setOnChildScrollUpCallback((p, c) -> binding.installmentListRecycler.canScrollVertically(-1));
        // Refresh reloads whichever tab is current and re-expands the app bar.
        binding.installmentListSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.installmentListSwiper, () -> {
            loadData(currentTab);
            binding.appbar.setExpanded(true, true);
        }));
    }


    private void listeners() {
        binding.installmentListTabNotSettled.setOnClickListener(new DebounceClickListenerHelpers(v -> changeTabPosition(InstallmentTypes.NotSettled, binding.installmentListTabNotSettled)));
        binding.installmentListTabSettled.setOnClickListener(new DebounceClickListenerHelpers(v -> changeTabPosition(InstallmentTypes.Settled, binding.installmentListTabSettled)));
    }

    /**
     * Clears the shared lists in place and detaches the adapter before the request, so no stale
     * row binds against emptied parallel lists while the response is pending. The type reaches the
     * server as its ordinal, with isV2=true.
     */
    private void loadData(InstallmentTypes type) {
        isLoading = true;
        installmentData.clear();
        customSearchView.clearText();
        heightLongItems.clear();
        isShowDetail.clear();
        if (adapter != null)
            adapter = null;
        binding.installmentListRecycler.setAdapter(null);
        binding.installmentListRecycler.setLayoutManager(null);
        http.get("api/installment/read?type=" + type.ordinal() + "&isV2=true", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                // Results arriving after the activity has finished are discarded. On failure
                // isLoading is reset so tab switches work again.
                if (PublicService.isActivityValid(activity)) {
                    List<VmStudentInstallmentData> data = PublicHelpers.fromJsonArray(element, VmStudentInstallmentData[].class);
                    // Data is added into the existing list instance instead of replacing it,
                    // because the adapter built next wraps this same list.
                    installmentData.addAll(new ArrayList<>(data));
                    binding.installmentListSwiper.setRefreshing(false);
                    updateSummary();
                    initAdapter();
                    // isLoading stays true for one second after the rows appear, so tab taps made
                    // in that second are ignored.
                    postUiDelayed(() -> isLoading = false, 1000);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PublicService.isActivityValid(activity)) {
                    binding.installmentListSwiper.setRefreshing(false);
                    isLoading = false;
                }
            }
        });

    }

    /**
     * Both summary items start with "?" as their value until updateSummary replaces them with the
     * loaded totals.
     */
    private void initSummary() {
        VmSummaryView summaryView = new VmSummaryView();
        summaryView.image_id = R.drawable.img_summary_installment;
        summaryView.has_icon = true;
        summaryView.max_lines = 2;
        summaryView.items.add(new VmSummaryItem(getString(R.string.total_installment) + "\n?", R.drawable.icon_installment_sum_primary));
        summaryView.items.add(new VmSummaryItem(getString(R.string.installment_count) + "\n?", R.drawable.icon_installment_count_primary));
        binding.installmentListSummary.setViewModel(summaryView);
        // The search button toggles the search box: it slides down when the box is GONE and moves
        // up otherwise.
        binding.installmentListSummary.setOnSearchClickListener(() -> {
            if (binding.installmentListSearchBox.getVisibility() == View.GONE)
                AnimationService.moveViewsSequentially(250L, DirectionTypes.DOWN, binding.installmentListSearchBox);
            else
                AnimationService.moveUp(binding.installmentListSearchBox);
        });
        if (summaryView.items.isEmpty()) {
            binding.installmentListSearchBox.setBackgroundColor(ContextCompat.getColor(this, R.color.main_background));
        }
    }

    /**
     * Fills the summary with the total price and the row count. For prices of 1,200,000 and
     * 800,000 it shows a total of 2,000,000 and a count of 2.
     */
    private void updateSummary() {
        if (installmentData != null) {
            binding.installmentListSummary.setTextItem(1, getString(R.string.total_installment) + "\n" + PublicService.numberFormatter(calcVoucherSum()));
            binding.installmentListSummary.setTextItem(2, getString(R.string.installment_count) + "\n" + installmentData.size());
            binding.installmentListSummary.stopSummaryShimmer();
        }
    }

    /**
     * Ignored if the tab is already selected or a load is running. currentTab is set before
     * loadData, so rows bound from the new response get the new tab's styling.
     */
    private void changeTabPosition(InstallmentTypes newType, TextViewLm view) {
        if (currentTab == newType || isLoading)
            return;
        if (adapter != null) {
            adapter.clear();
        }

        currentTab = newType;

        // Both tab labels are reset to gray before the selection animation runs on the tapped one.
        binding.installmentListTabNotSettled.setTextColor(getColor(R.color.text_gray));
        binding.installmentListTabSettled.setTextColor(getColor(R.color.text_gray));

        AnimationService.animationButtonFilter(view, binding.installmentListTabShadow);
        loadData(newType);
    }

    /**
     * Sums price over all loaded rows in installmentData, so the search filter has no effect on
     * the total.
     */
    private long calcVoucherSum() {
        long sum = 0;
        for (VmStudentInstallmentData data : installmentData) {
            sum += data.price;
        }
        return sum;
    }


}
