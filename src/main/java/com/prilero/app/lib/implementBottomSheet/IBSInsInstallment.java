/*
 * Fetches the installment list for the current shopping institute key and shows it in a bottom
 * sheet, where each installment can be paid manually or settled from credit. onResult binds the
 * list and shimmer views, starts a shimmer placeholder and requests the data. A null or empty
 * response calls back with false and closes the sheet; otherwise the list is built. Pay sets the
 * shared member type to personnel, opens the manual settle screen with the price and transaction
 * id, and closes the sheet. Credit asks for confirmation, posts a withdraw request and closes the
 * sheet only when the server reports success.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.student.manualSettle.ManualSettleActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.insInstallment.VmInsInstallment;
import com.prilero.app.lib.dto.common.insInstallment.VmSettleCreditRequest;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;

import java.util.ArrayList;
import java.util.List;

public class IBSInsInstallment implements ICallbackResult {
    private final BottomSheetService bottomSheet;
    private final ICallbackResult callback;
    Integer insId;
    ExpandableRecycler recycler, shimmer;
    ShimmerService shimmerService;
    Context context;
    HttpHandlerService http;
    /**
     * Starts empty and is replaced by the parsed response before the list is built.
     */
    List<VmInsInstallment> installments = new ArrayList<>();

    public IBSInsInstallment(BottomSheetService bottomSheet,Integer insId, Context context, HttpHandlerService http, ICallbackResult callback){
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.insId = insId;
        this.context = context;
        this.http = http;
    }

    @Override
    public void onResult(Boolean isNo, Object result) {
        View customView = bottomSheet.getCustomView();

        // Returns without starting the shimmer or sending a request when the sheet has no inflated
        // view.
        if(customView == null)
            return;

        recycler = customView.findViewById(R.id.recycler);
        shimmer = customView.findViewById(R.id.shimmer);

        initShimmer();
        loadData();
    }

    private void initShimmer(){
        // The placeholder uses the teacher free-time row layout with the count 2 and is bound to
        // the sheet's view lifecycle.
        shimmerService = new ShimmerService(shimmer,R.layout.shimmer_teacher_free_time_item, bottomSheet.requireActivity(),recycler,2);
        shimmerService.bindLifecycle(bottomSheet.getViewLifecycleOwner());
    }

    private void loadData(){
        // The path is built from HotValues.insKeyShopping by string concatenation, so a null key
        // would be appended as the text null.
        http.get("api/dashboard/installments/" + HotValues.insKeyShopping, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                // Drops the response once the sheet's host is no longer valid, so no views are
                // touched after it has gone.
                if(!PublicService.isActivityValid(bottomSheet))
                    return;

                installments = PublicHelpers.fromJsonArray(jsonElement,VmInsInstallment[].class);

                // A null or empty result reports false with no data to the caller and closes the
                // sheet instead of showing an empty list.
                if(installments == null || installments.isEmpty()) {
                    callback.onResult(false,null);
                    bottomSheet.safeDismissDialog();
                    return;
                }

                createList();
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    private void createList(){
        // Row numbers are 1-based from the adapter position, so the first installment shows 1.
        PublicPagingAdapter<VmInsInstallment> adapter = new PublicPagingAdapter<>(installments, R.layout.custom_ins_installment_item, (itemView, item, position) -> {
            ConstraintLayout rootLayout = itemView.findViewById(R.id.root_layout);
            TextViewLm row = itemView.findViewById(R.id.row);
            TextViewLm price = itemView.findViewById(R.id.price);
            TextViewLm installmentDate = itemView.findViewById(R.id.date);
            ButtonLm pay = itemView.findViewById(R.id.pay);
            ButtonLm credit = itemView.findViewById(R.id.credit);

            row.setText(String.valueOf(position + 1));
            PublicService.boldEnterKeyValue(installmentDate,item.installment_date,context.getString(R.string.installment_date));
            // longValue drops any fraction before formatting, so a price of 1250000.75 is
            // formatted as 1250000.
            PublicService.boldEnterKeyValue(price,PublicService.numberFormatter(item.price.longValue()),context.getString(R.string.price));

            // Installments dated before today's date from HotValues.insSelectorData get the light
            // background; others keep the layout's default.
            if(DateService.isBefore(item.installment_date,HotValues.insSelectorData.today))
                rootLayout.setBackgroundResource(R.drawable.back_public_light_radius_10);

            // payRow starts the settle screen first, and the sheet is dismissed after it.
            pay.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                payRow(item);
                bottomSheet.safeDismissDialog();
            }));

            credit.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                // Unlike pay, the sheet stays open here until the server confirms the withdrawal.
                withdrawFromCredit(item);
            }));
        }, recycler,shimmerService);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    private void withdrawFromCredit(VmInsInstallment item){
        // The request names the institute by the shopping key and the installment by its id, sent
        // as transaction_id.
        VmSettleCreditRequest withdrawFromCreditRequest = new VmSettleCreditRequest();
        withdrawFromCreditRequest.ins_key = HotValues.insKeyShopping;
        withdrawFromCreditRequest.transaction_id = item.id;

        AlertDialogService.alertYesNo(context,
                context.getString(R.string.pay_installment_from_credit),
                context.getString(R.string.pay_installment_from_credit_message),
                new IAlertYesNo(){
                    @Override
                    public void onAccept(Boolean isOk, Object input) {
                        // Sent only when the user accepts the dialog; cancelling does nothing.
                        http.post("api/prilero/manual/settle/installment/withdraw/from/credit",withdrawFromCreditRequest,new INetworkCallback(){

                            @Override
                            public void onSuccess(JsonElement jsonElement) {
                                if(!PublicService.isActivityValid(bottomSheet))
                                    return;

                                // On an unsuccessful result the server's message is shown and the
                                // sheet stays open, so the user can try again.
                                VmCrudResult crudResult = PublicHelpers.fromJson(jsonElement,VmCrudResult.class);

                                if(!crudResult.succeed) {
                                    ToastService.error(crudResult.message, context);
                                    return;
                                }

                                ToastService.success(bottomSheet.getString(R.string.success_operation), context);
                                bottomSheet.safeDismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // A network failure shows a generic error, but only while the
                                // sheet is still valid.
                                if(PublicService.isActivityValid(bottomSheet))
                                    ToastService.error(bottomSheet.getString(R.string.fail_operation), context);
                            }
                        });
                    }

                    @Override
                    public void onCancel(Boolean isOk, Object input) {

                    }
                });
    }

    private void payRow(VmInsInstallment item){
        if(context == null)
            return;

        // Stored in shared static state just before the settle screen is launched.
        HotValues.memberType = InsMemberTypes.Personnel;

        // The price and id travel as the extras settle_price and transaction_id.
        context.startActivity(new Intent(context, ManualSettleActivity.class)
                .putExtra("settle_price",item.price)
                .putExtra("transaction_id",item.id));
    }
}
