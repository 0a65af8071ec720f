/*
 * Shows a student's debt figures for a chosen branch and lets them pay the payable part through a
 * payment gateway. After the branch list loads, each branch selection calls api/student/debts and
 * stores the result in solvencyData. initBillingBox then fills the total, payable and
 * future-installment figures. When deferred installments exist, it offers a dialog that opens the
 * installment list. onRestart fetches the figures again for the branch selected in the carousel,
 * and the pay button works only while the payable amount is above zero.
 */
package com.prilero.app.activities.student.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.activities.student.instalment.InstallmentListActivity;
import com.prilero.app.databinding.ActivitySolvencyBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.payModel.VmSolvencyPay;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.dto.student.VmSolvencyData;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

public class DebtsActivity extends BaseActivity
{
    VmSolvencyData solvencyData;
    ActivitySolvencyBinding binding;
    /**
     * Null until the first branch is loaded. It is set next to every loadSolvencyData call, so it
     * names the branch whose figures were last requested.
     */
    Integer branchId;
    CarouselCustom<VmSelectedList> branchList;

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

        // The guards skip the reload when branches have not loaded yet or the carousel has no
        // recycler. The branch is taken from the carousel's selected position, not from branchId.
        if (HotValues.branches != null
                && !HotValues.branches.isEmpty()
                && branchList.getRecycler() != null)
        {
            loadSolvencyData(HotValues
                    .branches.get(branchList.getRecycler().getSelectedPosition())
                    .value);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivitySolvencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        loadBranchData();
    }

    private void initView()
    {
        getIntent();

        View toolbarView = findViewById(R.id.solvency_toolbar);
        toolbarService = new ToolbarService(activity, toolbarView, 0, 0, "");

        PublicService.setClipPadding(
                binding.scrollView,
                PublicService.getDimen(R.dimen.general_size_20dp).intValue(),
                0);

        PublicService.setRippleEffect(binding.solvencyBtn);

        branchList = binding.solvencyBranchList;

        binding.solvencyBtn.setOnClickListener(new DebounceClickListenerHelpers(view ->
        {
            // payablePrice returns 0 before any debt data arrives, so an early tap shows the
            // not-possible toast instead of opening the gateway.
            if (payablePrice() > 0) payment();
            else ToastService.info(getString(R.string.not_possible_to_pay_debt),
                    getApplicationContext());
        }));
    }

    private void payment()
    {
        // Only branch_id is set on the payload. It is serialized with Gson and sent with the
        // ordinal of PayTypes.InsStudentDebt and the fixed "solvency" tag.
        VmSolvencyPay vm = new VmSolvencyPay();
        vm.branch_id = branchId;
        Gson json = new Gson();

        GatewaySelector.start(this, new GatewayRequestParcelable(
                branchId,
                json.toJson(vm),
                PayTypes.InsStudentDebt.ordinal(),
                "solvency"));
    }

    private void loadBranchData()
    {
        PublicService.getBranches(getApplicationContext(), http, (status, data) -> {
            createBranchList();
            // The first branch is shown by default: its figures are requested and its value is
            // parsed into branchId.
            if (!HotValues.branches.isEmpty())
            {
                loadSolvencyData(HotValues.branches.get(0).value);
                branchId = Integer.parseInt(HotValues.branches.get(0).value);
            }
        });
    }

    private void createBranchList()
    {
        branchList.setItemList(HotValues.branches,
                new ItemBinder<VmSelectedList>() {
                    @Override
                    public void bind(View view, VmSelectedList item, int position) {
                        TextViewLm tv = (TextViewLm) view.findViewById(R.id.text);
                        tv.setText(item.text);
                        tv.setTextSize(16);
                        tv.setThemeAble(true);
                    }
                },(status, data) ->
                {
                    // A new selection refetches the figures and updates branchId from the same
                    // list entry.
                    final int position = (int) data;
                    loadSolvencyData(HotValues.branches.get(position).value);
                    branchId = Integer.parseInt(HotValues.branches.get(position).value);
                });
    }

    private void loadSolvencyData(String branchId)
    {
        // Without an http client the request is skipped silently and the figures on screen stay as
        // they were.
        if (http == null) return;
        http.get("api/student/debts" + "?branchId=" + branchId
                , new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement element) {

                        // The response can arrive after the activity has gone, so views are
                        // touched only while it is still valid. onFailure does nothing, which
                        // leaves the previous solvencyData and figures in place.
                        if (!PublicService.isActivityValid(activity)) return;
                        solvencyData = PublicHelpers.fromJson(element, VmSolvencyData.class);
                        initBillingBox();
                    }

                    @Override
                    public void onFailure(Throwable t) {


                    }
                });
    }

    private void initBillingBox() {

        // Runs on every successful load, so the deferred-installment dialog can show again after
        // each branch change or restart.
        installmentAlert();
        binding.solvencyTotalDebt.setText(
                PublicService.numberFormatter(solvencyData.total_debt.longValue()));
        binding.solvencyPayableDebt.setText(
                PublicService.numberFormatter(payablePrice().longValue()));

        binding.solvencyFutureInstallmentsTotalPrice.setText(
                PublicService.numberFormatter(solvencyData.future_installments_total_price.longValue()));
    }

    /**
     * Example: total_debt 500000 with future_installments_total_price 200000 gives 300000. If the
     * future total is 600000, the result of -100000 is clamped to 0. With no data loaded it also
     * returns 0.
     */
    private Long payablePrice() {
        if (solvencyData == null) return 0L;
        long result = solvencyData.total_debt - solvencyData.future_installments_total_price;
        if (result < 0) return 0L;
        return result;
    }

    private void installmentAlert()
    {
        // The message is built as first string, then the formatted sum, then second string. It
        // appears only when the deferred sum is above zero.
        if (solvencyData.deferred_installments_sum > 0) {
            String message1 = getString(R.string.sum_deferred_installments_message_1);
            String value = PublicService.numberFormatter(solvencyData.deferred_installments_sum.longValue());
            String message2 = getString(R.string.sum_deferred_installments_message_2);
            String finalMessage = message1 + value + message2;
            AlertDialogService.alertYesNo(context, getString(R.string.deferred_installments),
                    finalMessage,
                    new IAlertYesNo() {
                        @Override
                        public void onAccept(Boolean status, Object data) {

                            // Accepting opens the installment list. Cancelling just closes the
                            // dialog.
                            startToInstallmentActivity();
                        }

                        @Override
                        public void onCancel(Boolean status, Object data) {

                        }
                    });
        }
    }
    private void startToInstallmentActivity()
    {
        Intent intent = new Intent(context, InstallmentListActivity.class);
        // The installment list receives an icon code and the transaction title as extras.
        intent.putExtra("icon", "e60f");
        intent.putExtra("title", getString(R.string.transaction));
        context.startActivity(intent);
    }
}
