/*
 * Shows a student's vouchers from the server as a two-item summary and a list of rows that expand
 * on tap. onCreate sets up the placeholder summary, the shimmer, the toolbar and the query values
 * from the Intent, and pull-to-refresh, then calls loadData. A successful response is stored in
 * studentVoucher, which updateSummary and the list builder then read. Row state lives in two lists
 * indexed by adapter position: isShowDetail holds the expanded flags and heightLongItems holds the
 * measured detail heights. The row binder appends to both lists, and each row's click handler
 * reads them back.
 */
package com.prilero.app.activities.student.voucher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityVoucherListBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.voucher.VmStudentVoucher;
import com.prilero.app.lib.dto.student.voucher.VmStudentVoucherList;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.ArrayList;
import java.util.List;

public class VoucherListActivity extends BaseActivity {
    ActivityVoucherListBinding binding;
    VmStudentVoucher studentVoucher;
    ShimmerService shimmerService;
    /**
     * One expanded/collapsed flag per row, read with get(position) in the click handler;
     * createVoucherList replaces it with an empty list on every rebuild.
     */
    ArrayList<Boolean> isShowDetail = new ArrayList<Boolean>();
    /**
     * Measured height of each row's detail layout, appended from a posted runnable in the binder
     * and handed to newManagePointer when the row is toggled.
     */
    ArrayList<Integer> heightLongItems = new ArrayList<>();
    /**
     * Both default to "0" and are sent as query parameters, so a missing Intent extra still
     * produces a request with "0".
     */
    String itemId = "0", vType = "0";

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoucherListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run before loadData because it sets itemId and vType, which loadData puts
        // into the request URL; shimmerService is also created before any request is made.
        initSummary();
        initShimmer();
        initView();
        swiperListener();
        loadData();
    }

    private void initView() {
        Intent intent = getIntent();
        int icon = R.drawable.icon_dashboard_transaction_primary;
        String title = intent.getStringExtra("title");
        View toolbar = findViewById(R.id.voucher_list_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, icon, title);

        // An extra replaces the default only when it is present; a null extra keeps "0".
        if (intent.getStringExtra("itemId") != null)
            itemId = intent.getStringExtra("itemId");
        if (intent.getStringExtra("vType") != null)
            vType = intent.getStringExtra("vType");
    }

    private void initSummary() {
        VmSummaryView summaryView = new VmSummaryView();
        summaryView.image_id = R.drawable.img_summary_voucher;
        summaryView.max_lines = 2;
        summaryView.items = new ArrayList<>();
        // The "?" values are placeholders until data arrives; updateSummary overwrites these two
        // entries through setTextItem indexes 1 and 2, in the order they are added here.
        summaryView.items.add(new VmSummaryItem(getString(R.string.total_payment) + "\n?", R.drawable.icon_chart_success_primary));
        summaryView.items.add(new VmSummaryItem(getString(R.string.voucher_count) + "\n?", R.drawable.icon_installment_count_primary));
        binding.voucherListSummary.setViewModel(summaryView);
    }

    private void updateSummary() {
        // Without a parsed response the placeholders and the summary shimmer stay as they are.
        if (studentVoucher != null) {
            // For example, two vouchers with all_price 1000 and 2500 give a total of 3500, which
            // is formatted here, and a voucher count of 2.
            binding.voucherListSummary.setTextItem(1, getString(R.string.total_payment) + "\n" + PublicService.numberFormatter(calcVoucherSum()));
            binding.voucherListSummary.setTextItem(2, getString(R.string.voucher_count) + "\n" + studentVoucher.vouchers.size());
            binding.voucherListSummary.stopSummaryShimmer();
        }
    }

    private void swiperListener() {
        // The swipe starts a refresh only when the list is at its top; while
        // canScrollVertically(-1) is true, the gesture scrolls the list instead.
        binding.voucherListSwiper.setOnChildScrollUpCallback((parent, child) -> binding.voucherListRecycler.canScrollVertically(-1));
        binding.voucherListSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.voucherListSwiper, () -> {
            loadData();
            // The spinner is cleared as soon as loadData returns, without waiting for the network
            // callback.
            binding.voucherListSwiper.setRefreshing(false);
        }));
    }

    private void initShimmer() {
        // Placeholder rows use the installment list shimmer layout and are tied to the voucher
        // recycler; bindLifecycle links the shimmer to this activity's lifecycle.
        shimmerService = new ShimmerService(binding.voucherListShimmer, R.layout.shimmer_student_installment_list_item, activity, binding.voucherListRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {
        String apiUrl = "api/acc/voucher/op/resList?itemId=" + itemId + "&vType=" + vType;
        try {
            http.get(apiUrl, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement result) {
                    // A response can arrive after the activity is no longer valid; returning early
                    // avoids touching its views.
                    if (!PublicService.isActivityValid(activity))
                        return;

                    // The parsed vouchers list is read without a null check by both the summary
                    // sum and the adapter.
                    studentVoucher = PublicHelpers.fromJson(result, VmStudentVoucher.class);
                    updateSummary();
                    createVoucherList(studentVoucher.vouchers);
                }

                @Override
                public void onFailure(Throwable error) {
                    if (!PublicService.isActivityValid(activity))
                        return;
                    // On failure both shimmers stop and an error toast is shown; any list already
                    // displayed stays as it is.
                    shimmerService.stop();
                    binding.voucherListSummary.stopSummaryShimmer();
                    ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
                }
            });
        } catch (Exception e) {
            // Any exception thrown while issuing the request is rethrown unchecked to the caller,
            // which is onCreate or the refresh listener.
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds up all_price over every voucher into a long; an empty list gives 0.
     */
    private long calcVoucherSum() {
        long sumAll = 0;
        for (VmStudentVoucherList voucherList : studentVoucher.vouchers) {
            sumAll += voucherList.all_price;
        }

        return sumAll;
    }

    private void createVoucherList(List<VmStudentVoucherList> voucherLists) {
        // A fresh flag list lets the new adapter's positions start again from index 0.
        isShowDetail = new ArrayList<>();
        PublicPagingAdapter<VmStudentVoucherList> adapter =
                new PublicPagingAdapter<>(voucherLists, R.layout.custom_voucher_list_item, (item, model, position) -> {
                    ConstraintLayout shortItemLayout = item.findViewById(R.id.voucher_list_short_item_layout);
                    ConstraintLayout longItemLayout = item.findViewById(R.id.voucher_list_long_item_layout);

                    ImageView arrowIcon = item.findViewById(R.id.voucher_list_arrow_icon);
                    ImageView itemIcon = item.findViewById(R.id.voucher_list_item_icon);
                    TextViewLm title = item.findViewById(R.id.voucher_list_title_txt);
                    TextViewLm date = item.findViewById(R.id.voucher_list_date);
                    TextViewLm branch = item.findViewById(R.id.voucher_list_branch);
                    TextViewLm financialYear = item.findViewById(R.id.voucher_list_financial_year);
                    TextViewLm quotaPrice = item.findViewById(R.id.quota_price);
                    TextViewLm cashPrice = item.findViewById(R.id.voucher_list_cash_price);
                    TextViewLm havalePrice = item.findViewById(R.id.voucher_list_havale_price);
                    TextViewLm chequePrice = item.findViewById(R.id.voucher_list_cheque_price);
                    TextViewLm allPrice = item.findViewById(R.id.voucher_list_all_price);
                    TextViewLm description = item.findViewById(R.id.voucher_list_description);

                    title.setText(getString(R.string.voucher_number) + "\n" + model.voucher_number);
                    date.setText(getString(R.string.date) + "\n" + model.date);
                    branch.setText(getString(R.string.branch) + "\n" + model.branch_title);
                    PublicService.boldKeyValue(financialYear, model.financial_year, getString(R.string.financial_year));
                    // Each amount goes through longValue before formatting, so any fractional part
                    // is dropped from the text shown.
                    PublicService.boldKeyValue(quotaPrice, PublicService.numberFormatter(model.quota_price.longValue()), getString(R.string.price_connected));
                    PublicService.boldKeyValue(cashPrice, PublicService.numberFormatter(model.cash_price.longValue()), getString(R.string.cash));
                    PublicService.boldKeyValue(havalePrice, PublicService.numberFormatter(model.havale_price.longValue()), getString(R.string.havale_price));
                    PublicService.boldKeyValue(chequePrice, PublicService.numberFormatter(model.cheque_price.longValue()), getString(R.string.cheque));
                    PublicService.boldKeyValue(allPrice, PublicService.numberFormatter(model.all_price.longValue()), getString(R.string.document_sum));
                    PublicService.boldKeyValue(description, model.voucher_description, getString(R.string.description));

                    // One collapsed flag is added per bind call, so the flag index equals the
                    // position when rows bind in order 0, 1, 2 and so on.
                    isShowDetail.add(false);
                    shortItemLayout.setOnClickListener(v -> {
                        // The current flag and the recorded height go to newManagePointer, which
                        // updates the arrow, icon and detail layout; the flag is flipped
                        // afterwards, so a collapsed row (false) expands and its flag becomes
                        // true.
                        PublicService.newManagePointer(arrowIcon, itemIcon, longItemLayout,
                                isShowDetail.get(position), heightLongItems.get(position));
                        isShowDetail.set(position, !isShowDetail.get(position));
                    });
                    AnimationService.scaleInViewsSequentially(250, item);
                    if (binding.voucherListRecycler.isComputingLayout()) {
                        // Record the expanded height once laid out, then collapse the details
                        binding.voucherListRecycler.post(() -> {
                            // The posted runnable runs after the current layout pass, so getHeight
                            // returns the detail layout's laid-out height; the ripple effect is
                            // set only after the details have been hidden.
                            heightLongItems.add(longItemLayout.getHeight());
                            longItemLayout.setVisibility(View.GONE);
                            PublicService.setRippleEffect(shortItemLayout);
                        });
                    }
                }, binding.voucherListRecycler, shimmerService, 5);

        binding.voucherListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.voucherListRecycler.setScrollingEnabled(true);
        // Each load sets a new adapter, which replaces whatever list was shown before.
        binding.voucherListRecycler.setAdapter(adapter);
    }
}
