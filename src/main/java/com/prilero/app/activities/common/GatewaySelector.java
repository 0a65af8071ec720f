/*
 * Lets the user pick a payment gateway for a pending payment and registers the payment with the
 * gateway server. It then hands off to a browser form post, and routes to the originating screen
 * when the app is reopened with a result URI. start passes a GatewayRequestParcelable; on a launch
 * without URI data, handleIntent reads it and loads the branch's gateways, which arrangingGateways
 * flattens into a grid whose taps call selectedGateway. goGateway posts the request to the gateway
 * server, and on success goToGatewayDirectly opens the browser. selectedGway, selectedBankId and
 * selectedGwIsPrileroGw hold the shared selection that goGateway reads; a gateway can only be
 * chosen after gwData has loaded.
 */
package com.prilero.app.activities.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.factor.FactorListActivity;
import com.prilero.app.activities.student.factor.SaleFactorActivity;
import com.prilero.app.activities.student.instalment.InstallmentListActivity;
import com.prilero.app.activities.student.onlineGetLevels.OnlineGetLevelsActivity;
import com.prilero.app.activities.student.payment.CreditActivity;
import com.prilero.app.activities.student.payment.DebtsActivity;
import com.prilero.app.activities.student.preRegister.StudentPreRegister;
import com.prilero.app.activities.student.preRegister.StudentPreRegisterListActivity;
import com.prilero.app.activities.student.register.StudentRegister;
import com.prilero.app.activities.student.register.StudentRegisterListActivity;
import com.prilero.app.databinding.ActivityGatewaySelectorBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.dto.common.VmIndirect;
import com.prilero.app.lib.dto.common.VmSelectListItem;
import com.prilero.app.lib.dto.common.gateway.VmGateway;
import com.prilero.app.lib.dto.common.gateway.VmGatewayData;
import com.prilero.app.lib.dto.common.gateway.VmGatewayList;
import com.prilero.app.lib.dto.common.gateway.VmMakePayRequest;
import com.prilero.app.lib.dto.common.gateway.VmMakePayResult;
import com.prilero.app.lib.dto.common.gateway.VmNormalizeGateway;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.enums.SupportedGateways;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;

public class GatewaySelector extends BaseActivity {

    /**
     * Intent extra key under which start stores the parcel that initGatewayActivity reads back.
     */
    public static final String EXTRA_GATEWAY_REQUEST = "extra_gateway_request";

    /**
     * Static reference to the calling activity. It is set by start only when an external back URL
     * is given, finished after a successful pay request and cleared in onDestroy.
     */
    public static Activity previousActivity;
    public String jsonPayModel, externalBackUrl;
    public PayTypes payType;
    public VmGateway gwData;
    public int selectedBankId, branchId;
    public SupportedGateways selectedGway = null;
    public boolean selectedGwIsPrileroGw;
    private ActivityGatewaySelectorBinding binding;
    /**
     * Adapter position of the highlighted row; -1 means nothing is selected yet.
     */
    private int selectedPosition = -1;

    PublicPagingAdapter<VmNormalizeGateway> gatewayAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        previousActivity = null;
        binding = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGatewaySelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View rootView = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, rootView, 0, 0, getString(R.string.payment_gateway));
        // handleIntent chooses between a fresh payment launch and a return from the gateway;
        // onNewIntent sends later intents through the same path.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public static void start(Context context, GatewayRequestParcelable requestParcel) {
        Intent intent = new Intent(context, GatewaySelector.class);
        intent.putExtra(EXTRA_GATEWAY_REQUEST, requestParcel);
        context.startActivity(intent);
        // The caller is remembered only when a back URL is set, so only then is it closed once the
        // pay request succeeds.
        if (!requestParcel.getExternalBackUrl().isEmpty()) {
            previousActivity = (Activity) context;
        }
    }

    public void initGatewayActivity() {
        GatewayRequestParcelable requestParcel = getIntent().getParcelableExtra(EXTRA_GATEWAY_REQUEST);
        // Without the parcel the fields keep their defaults, branchId 0 and a null payType, and
        // the gateway request still runs with them.
        if (requestParcel != null) {
            jsonPayModel = requestParcel.getJsonPayModel();
            // payType is rebuilt from its ordinal, so the parcel's int must be a valid index into
            // PayTypes; for example, 0 maps to the first declared constant.
            payType = PayTypes.values()[requestParcel.getPayType()];
            externalBackUrl = requestParcel.getExternalBackUrl();
            branchId = requestParcel.getSelectedBranchId();
        }

        showGateway();

        PublicService.setRippleEffect(binding.cancel);
        PublicService.setRippleEffect(binding.goGateway);

        binding.cancel.setOnClickListener((v) -> activity.finish());
        binding.goGateway.setOnClickListener((v) -> goGateway());
    }

    public void showGateway() {
        // The query carries branchId and payType's string form; onFailure is empty, so a failed
        // request leaves the grid empty and nothing selected.
        http.get("api/pay/gateways?branchId=" + branchId + "&payType=" + payType, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;
                gwData = PublicHelpers.fromJson(data, VmGateway.class);
                // An unparsable or empty response stops here, leaving no rows and no selection.
                if (gwData == null || gwData.gateway_list.isEmpty()) return;

                // For prilero pay, the first entry's gateway is preselected, and its fields are
                // copied into a new one-gateway list appended at the end, so arrangingGateways
                // produces a row for it.
                if (gwData.is_prilero_pay) {
                    prileroGwayChecked(gwData.gateway_list.get(0).gateway);
                    VmGatewayData gateway = new VmGatewayData();
                    gateway.gateway = gwData.gateway_list.get(0).gateway;
                    gateway.is_prilero_gateway = gwData.gateway_list.get(0).is_prilero_gateway;
                    gateway.image_url = gwData.gateway_list.get(0).image_url;
                    gateway.title = gwData.gateway_list.get(0).title;

                    VmGatewayList gwList = new VmGatewayList();
                    gwList.gateways.add(gateway);
                    gwData.gateway_list.add(gwList);
                }

                arrangingGateways();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Flattens the nested bank to gateways lists into one row per gateway. Each row carries its
     * bank's id, name and prilero flag.
     */
    public void arrangingGateways() {
        // For example, two banks with 2 and 1 gateways give 3 rows in bank order, while a bank
        // whose list is empty contributes no rows.
        ArrayList<VmNormalizeGateway> allGateway = new ArrayList<>();
        for (int i = 0; i < gwData.gateway_list.size(); i++) {
            VmGatewayList listItem = gwData.gateway_list.get(i);

            for (int j = 0; j < listItem.gateways.size(); j++) {
                VmGatewayData item = listItem.gateways.get(j);
                VmNormalizeGateway normalizeItem = new VmNormalizeGateway();
                normalizeItem.bank_id = listItem.bank_id;
                normalizeItem.bank_name = listItem.bank_name;
                normalizeItem.is_prilero_gateway = listItem.is_prilero_gateway;
                normalizeItem.gateway = item.gateway;
                normalizeItem.image_url = item.image_url;
                normalizeItem.title = item.title;
                allGateway.add(normalizeItem);
            }
        }

        // The network reply can arrive after onDestroy has set binding to null, so the adapter is
        // not built then.
        if (binding == null) return;
        gatewayAdapter = new PublicPagingAdapter<>(
                allGateway, R.layout.custom_gateway_item, (holder, data, position) -> {
            TextView txt = holder.findViewById(R.id.title);
            txt.setText(data.title);
            ImageView img = holder.findViewById(R.id.img);
            Utils.loadPic(data.image_url, img, null);

            LinearLayout parentLay = holder.findViewById(R.id.parent_layout);
            // The highlight is decided from selectedPosition at bind time, which is why
            // selectedGateway must notify the affected rows to repaint.
            if (selectedPosition == position) {
                Utils.setBackgroundDrawable(context, parentLay, R.drawable.back_border_radius_primary_color);
                txt.setTextColor(PrileroThemeUtils.primaryColor);
            } else {
                Utils.setBackgroundDrawable(context, parentLay, R.drawable.back_square_radius_icon);
                txt.setTextColor(Color.parseColor(context.getString(R.color.text_dark_gray)));
            }

            parentLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedGateway(data, position);
                }
            });
        }, binding.recycler, null);

        // Up to three columns: 5 gateways give 3, 2 give 2, and 0 falls back to 1 because
        // GridLayoutManager needs a positive span count.
        int spanCount = Math.min(allGateway.size(), 3);
        GridLayoutManager manager = new GridLayoutManager(
                getApplicationContext(), spanCount > 0 ? spanCount : 1);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.setAdapter(gatewayAdapter);

        // A lone gateway is selected automatically, so the user can pay without tapping it first.
        if (allGateway.size() == 1) {
            selectedGateway(allGateway.get(0), 0);
        }
    }

    public void selectedGateway(VmNormalizeGateway gw, int pos) {
        selectedGway = gw.gateway;
        selectedBankId = gw.bank_id;
        selectedGwIsPrileroGw = gw.is_prilero_gateway;
        // Both the old and new positions are notified, so the old row loses its highlight and the
        // new one gains it; on the first selection the old position is -1.
        int oldPos = selectedPosition;
        selectedPosition = pos;
        gatewayAdapter.notifyItemChanged(oldPos);
        gatewayAdapter.notifyItemChanged(selectedPosition);
    }

    /**
     * Sets the selection without touching selectedBankId or the highlight, so the bank id keeps
     * its earlier value, 0 if never set.
     */
    public void prileroGwayChecked(SupportedGateways gw) {
        selectedGway = gw;
        selectedGwIsPrileroGw = true;
    }

    public void goGateway() {
        // A gateway must be picked before paying, either by a tap, by auto-selection or by the
        // prilero preset.
        if (selectedGway == null) {
            ToastService.error(getString(R.string.please_select_bank), getApplicationContext());
            return;
        }

        VmMakePayRequest apiModel = new VmMakePayRequest();
        apiModel.selected_gateway = selectedGway;
        apiModel.selected_bank_id = selectedBankId;
        apiModel.json_data = jsonPayModel;
        apiModel.pay_type = payType;
        apiModel.back_url = externalBackUrl;
        apiModel.is_mobile_pay = true;

        // The pay request goes to the server URL that came with the loaded gateway data, through
        // its own HttpHandlerService instance.
        HttpHandlerService httpService = new HttpHandlerService(activity, gwData.server_url, null, true);
        httpService.postGateway(gwData.server_url + "/api/pay", apiModel, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;
                VmMakePayResult apiResult = PublicHelpers.fromJson(data, VmMakePayResult.class);
                if (apiResult == null) return;
                // A failed result shows the server message and stays on this screen, so another
                // gateway can be tried.
                if (!apiResult.is_succeed) {
                    ToastService.error(apiResult.message, GatewaySelector.this.getApplicationContext());
                    return;
                }
                // The caller is finished only after the server accepts the payment.
                if (previousActivity != null) {
                    previousActivity.finish();
                }
                goToGatewayDirectly(apiResult);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    public void goToGatewayDirectly(VmMakePayResult apiResData) {
        VmIndirect indirect = new VmIndirect();
        // The gateway is sent as its SupportedGateways ordinal, so reordering that enum changes
        // the number sent.
        indirect.selected_gateway = selectedGway.ordinal();
        indirect.api_resp_data = apiResData;

        Gson gson = new Gson();
        ArrayList<VmSelectListItem> params = new ArrayList<>();
        VmSelectListItem gwDataParam = new VmSelectListItem();
        gwDataParam.text = "gwdata";
        // The whole VmIndirect is serialized to JSON and posted as the single form field named
        // gwdata.
        gwDataParam.value = gson.toJson(indirect);
        params.add(gwDataParam);

        String url = gwData.server_url + "/Payment/GatewayDirection";
        // Control leaves the app for the browser here; a later return arrives as an intent with
        // URI data, which handleIntent processes.
        PublicHelpers.openBrowserWithPostForm(this, url, params);
    }

    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        // No URI data means a normal launch through start.
        if (data == null) {
            initGatewayActivity();
        } else {
            // Returning from the payment gateway: open the screen the payment came from
            String source = data.getQueryParameter("source");
            if (source == null) {
                ToastService.info(getString(R.string.unknown_source), getApplicationContext());
                return;
            }

            String isPaid = data.getQueryParameter("isPaid");
            // This screen finishes for every return that names a source, paid or not; only a paid
            // result opens a follow-up screen.
            finish();
            // This is a substring match: "True" passes, while "False", an absent parameter or null
            // skips navigation.
            if (isPaid != null && isPaid.contains("True")) {
                Intent newIntent = null;
                // Sources not listed leave newIntent null, so nothing opens; both "store" and
                // "factorList" lead to FactorListActivity.
                switch (source) {
                    case "regList":
                        newIntent = new Intent(this, StudentRegisterListActivity.class);
                        break;
                    case "register":
                        newIntent = new Intent(this, StudentRegister.class);
                        break;
                    case "preRegList":
                        newIntent = new Intent(this, StudentPreRegisterListActivity.class);
                        break;
                    case "shopping":
                        newIntent = new Intent(this, PrileroStoreActivity.class);
                        break;
                    case "factorList":
                        newIntent = new Intent(this, FactorListActivity.class);
                        break;
                    case "installment":
                        newIntent = new Intent(this, InstallmentListActivity.class);
                        break;
                    case "preRegister":
                        newIntent = new Intent(this, StudentPreRegister.class);
                        break;
                    case "saleFactor":
                        newIntent = new Intent(this, SaleFactorActivity.class);
                        break;
                    case "solvency":
                        newIntent = new Intent(this, DebtsActivity.class);
                        break;
                    case "credit":
                        newIntent = new Intent(this, CreditActivity.class);
                        break;
                    case "studentOlGetLevel":
                        newIntent = new Intent(this, OnlineGetLevelsActivity.class);
                        break;
                    case "store":
                        newIntent = new Intent(this, FactorListActivity.class);
                        break;
                }
                if (newIntent != null) {
                    startActivity(newIntent);
                }
            }
        }
    }
}
