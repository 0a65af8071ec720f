/*
 * Shows a sale invoice for a student registration, loaded from the server by register id, lets the
 * user remove products from it, and saves it either directly or through an online payment gateway.
 * onCreate sets up placeholders and shimmer, and the GET response then flows into fillData and
 * createSaleFactorList. fillData copies the invoice header into model, builds its detail rows and
 * sums totalPayable, while createSaleFactorList shows the products. Deleting a row updates
 * totalPayable, model.details and the adapter together, and setTotalPayablePrice recomputes the
 * amount left after user credit. saveFactor uses that last computed amount to choose between a
 * direct save and the gateway.
 */
package com.prilero.app.activities.student.factor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.activities.student.register.StudentRegisterListActivity;
import com.prilero.app.databinding.ActivitySaleFactorBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmFactorModel;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmSaleFactorData;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmSaleFactorDetailRow;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmSaleFactorProduct;
import com.prilero.app.lib.dto.student.register.VmSaveVoucher;
import com.prilero.app.lib.enums.FactorTypes;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.IAlertOK;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;

import java.util.ArrayList;
import java.util.Objects;

public class SaleFactorActivity extends BaseActivity {
    PublicPagingAdapter<VmSaleFactorProduct> adapter;
    ActivitySaleFactorBinding binding;
    VmSaleFactorData factorData = null;
    ShimmerService shimmerService;
    /**
     * Tax rate as a fraction rather than a percent, so a server tax_percent of 9 is held as 0.09.
     */
    double taxPercent;
    /**
     * totalPayable is the running invoice total including tax, in whole units; creditor is the
     * user's balance from the server; payablePriceWithCreditor is the amount still to pay as last
     * computed by setTotalPayablePrice, and it stays 0 until that runs.
     */
    long totalPayable = 0, creditor = 0, payablePriceWithCreditor = 0;
    VmFactorModel model;
    /**
     * Stays null when the starting intent carries no regId extra.
     */
    Integer registerId;
    /**
     * When true, the user's credit is subtracted from the total before deciding what must be paid
     * online.
     */
    boolean affectCreditorOnPayPrice;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaleFactorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Placeholders and shimmer are set up before the request starts, and initView must run
        // before loadData because the request reads registerId and fillData writes into model and
        // toolbarService.
        initSummary();
        initShimmer();
        initView();
        loadData();
        listeners();
    }

    private void initView() {
        Intent i = getIntent();

        View toolbar = findViewById(R.id.sale_factor_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, R.drawable.icon_sale_factor_primary, "فاکتور فروش شماره ? ");

        //initialize components
        PublicService.setRippleEffect(binding.saleFactorPayBtn);
        PublicService.setClipPadding(binding.saleFactorSwiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);

        // regId arrives as a string and is parsed here; a non-numeric value makes parseInt throw.
        if (i.getStringExtra("regId") != null)
            registerId = Integer.parseInt(Objects.requireNonNull(i.getStringExtra("regId")));

        model = new VmFactorModel();

        // Demo users see the registration label, and their click never reaches saveFactor.
        if (HotValues.isDemoUserActive) binding.saleFactorPayBtn.setText(getString(R.string.registration));
    }

    private void listeners() {
        binding.saleFactorPayBtn.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // In demo mode nothing is sent: a success toast is shown and the screen closes after
            // half a second.
            if (HotValues.isDemoUserActive) {
                ToastService.success(getString(R.string.success_operation), getApplicationContext());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                }, 500);
            } else saveFactor();
        }));
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.saleFactorShimmer, R.layout.shimmer_sale_factor_item, activity, binding.saleFactorRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {
        http.get("api/acc/factor/sale/reg?registerId=" + registerId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Skips all view updates once the activity is no longer valid, since the response
                // can arrive after the user has left.
                if (!PublicService.isActivityValid(activity)) return;
                factorData = new VmSaleFactorData();
                factorData = PublicHelpers.fromJson(response, VmSaleFactorData.class);
                // fillData runs before the empty check, so the summary, toolbar and totals are
                // filled even when the dialog below then closes the screen.
                fillData();

                // An invoice with no products cannot be edited or saved, so the user is told and
                // the activity finishes on OK.
                if (factorData.products.isEmpty()) {
                    AlertDialogService.alertOk(context, getString(R.string.notable), R.string.ok, true, getString(R.string.not_found_product_for_this_level), new IAlertOK() {
                        @Override
                        public void onOK(Boolean isAccept, Object data) {
                            activity.finish();
                        }
                    });
                } else createSaleFactorList();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;
                // On failure the placeholders stay and nothing is added to model.details, so a
                // later pay click only shows the no-product toast.
                shimmerService.stop();
                binding.saleFactorSummary.stopSummaryShimmer();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    private void fillData() {
        updateSummary();

        model.number = factorData.factorModel.number;
        model.date = factorData.factorModel.date;
        model.reg_id = registerId;
        toolbarService.toolbarTitle.setText(getString(R.string.sale_factor_number) + factorData.factorModel.number);

        creditor = factorData.user_balance;
        // intValue drops any fraction of the percent, so 9.5 is used as 9 and becomes 0.09.
        taxPercent = factorData.tax_percent.intValue() / 100.0;
        affectCreditorOnPayPrice = factorData.credit_affect_online_factor;
        // Must run after taxPercent is set, because each row's tax is computed from it.
        calcTotalPayablePrice();
    }

    private void initSummary() {
        VmSummaryView view = new VmSummaryView();
        view.image_id = R.drawable.img_summary_sale_factor;

        view.items = new ArrayList<>();
        // These three placeholders stay until updateSummary overwrites them with branch, date and
        // term.
        view.items.add(new VmSummaryItem("?", R.drawable.icon_map_location_primary));
        view.items.add(new VmSummaryItem("?", R.drawable.icon_calendar_primary));
        view.items.add(new VmSummaryItem("?", R.drawable.icon_today_primary));

        binding.saleFactorSummary.setViewModel(view);
    }

    private void updateSummary() {
        // Does nothing until the server data has arrived.
        if (factorData != null) {
            binding.saleFactorSummary.setTextItem(1, factorData.reg_info.branch_text);
            binding.saleFactorSummary.setTextItem(2, factorData.factorModel.date);
            binding.saleFactorSummary.setTextItem(3, factorData.reg_info.term);

            binding.saleFactorSummary.stopSummaryShimmer();
        }
    }

    private void calcTotalPayablePrice() {
        for (VmSaleFactorProduct item : factorData.products) {
            // Example: unit_price 1000, count 2 and taxPercent 0.09 give a tax of 180 and add 2180
            // to totalPayable; the compound += on a long drops the fraction of each row's sum.
            double tax = taxPercent * item.unit_price * item.count;
            totalPayable += (item.unit_price * item.count) + tax;

            VmSaleFactorDetailRow detail = new VmSaleFactorDetailRow();
            detail.product_id = item.id;
            detail.count = item.count;
            detail.product_price = item.unit_price;
            detail.product_name = item.product_name;
            detail.product_group = item.product_group;
            // Tax is stored truncated to whole units; the row is later found by product_id when
            // its product is deleted.
            detail.tax = (long) tax;

            model.details.add(detail);
        }
    }

    private void createSaleFactorList() {
        adapter = new PublicPagingAdapter<>(factorData.products, R.layout.custom_sale_factor_item, new ItemBinder<VmSaleFactorProduct>() {
            @Override
            public void bind(View view, VmSaleFactorProduct rowItem, int idx) {
                TextViewLm itemCount = view.findViewById(R.id.sale_factor_item_count);
                TextViewLm itemGroup = view.findViewById(R.id.sale_factor_item_group);
                TextViewLm itemPrice = view.findViewById(R.id.sale_factor_item_price);
                TextViewLm itemTax = view.findViewById(R.id.sale_factor_item_tax);
                TextViewLm itemPayablePrice = view.findViewById(R.id.sale_factor_item_payable_price);
                TextViewLm itemTitle = view.findViewById(R.id.sale_factor_item_title);
                TextViewIcon deleteBtn = view.findViewById(R.id.sale_factor_item_btn);

                // tax already covers the whole row count
                double tax = taxPercent * rowItem.unit_price * rowItem.count;
                // Recomputed with the same formula as calcTotalPayablePrice, so the amount
                // subtracted on delete matches what was added for this row, apart from the
                // fraction truncated there.
                double payable = rowItem.unit_price * rowItem.count + tax;

                itemTitle.setText(rowItem.product_name);
                PublicService.boldKeyValue(itemCount, String.valueOf(rowItem.count), getString(R.string.count));
                PublicService.boldKeyValue(itemGroup, rowItem.product_group, getString(R.string.product_group));
                PublicService.boldKeyValue(itemPrice, PublicService.numberFormatter(rowItem.unit_price) + getString(R.string.rial), getString(R.string.unit_price));
                PublicService.boldKeyValue(itemTax, PublicService.numberFormatter(tax) + getString(R.string.rial), getString(R.string.tax));
                PublicService.boldKeyValue(itemPayablePrice, PublicService.numberFormatter(payable) + getString(R.string.rial), getString(R.string.payable));

                deleteBtn.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                    AlertDialogService.alertYesNo(context, "حذف محصول", getString(R.string.delete_message_for_sale_factor_p1) + " << " + rowItem.product_name + " >> " + getString(R.string.delete_message_for_sale_factor_p2), new IAlertYesNo() {
                        @Override
                        public void onAccept(Boolean isAccept, Object data) {
                            // The total is reduced first, then the detail row and the list row are
                            // removed, and removeItemFactor redraws the totals from the reduced
                            // value.
                            totalPayable -= payable;
                            deleteProduct(rowItem.id);
                            removeItemFactor(view, rowItem);

                            //vibrate
                            VibrationService.vibrateSingle(context);
                        }

                        @Override
                        public void onCancel(Boolean isCancel, Object data) {
                        }
                    });
                }));

                //animate views
                AnimationService.fadeInViewsSequentially(200L, view);

                // Totals are refreshed from here only when a row is bound during a layout pass;
                // posting defers setTotalPayablePrice, which also rewrites the pay button text,
                // until the pass ends. Repeated posts from several rows only redraw from the same
                // fields.
                if (binding.saleFactorRecycler.isComputingLayout())
                    binding.saleFactorRecycler.post(() -> setTotalPayablePrice());
            }
        }, binding.saleFactorRecycler, shimmerService, 5);

        //initialize components
        binding.saleFactorRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.saleFactorRecycler.setScrollingEnabled(false);
        binding.saleFactorRecycler.setAdapter(adapter);
        PublicService.setClipPadding(binding.saleFactorRecycler, 0, PublicService.getDimen(R.dimen.general_size_10dp).intValue());
    }

    private void setTotalPayablePrice() {
        PublicService.boldKeyValue(binding.saleFactorTotalPayable, PublicService.numberFormatter(totalPayable) + getString(R.string.rial), getString(R.string.payable_price));
        // Only place payablePriceWithCreditor is updated, and saveFactor decides its path from it.
        payablePriceWithCreditor = calcTotalPayablePriceWithCreditor();

        // The credit rows are only ever made visible here; with zero or negative credit they keep
        // the visibility they were given in the layout.
        if (creditor > 0) {
            binding.saleFactorCreditor.setVisibility(View.VISIBLE);
            binding.saleFactorTotalPayableWithCreditor.setVisibility(View.VISIBLE);
            PublicService.boldKeyValue(binding.saleFactorCreditor, PublicService.numberFormatter(creditor) + getString(R.string.rial), getString(R.string.creditors));
            PublicService.boldKeyValue(binding.saleFactorTotalPayableWithCreditor, PublicService.numberFormatter(payablePriceWithCreditor) + getString(R.string.rial), getString(R.string.total_payable_with_creditor));
        }
    }

    /**
     * Example: a total of 2180 with credit 2000 gives 180 and the save-and-pay label, while credit
     * of 2180 or more gives 0 and the registration label. A remainder of exactly 1 also counts as
     * nothing to pay. When the flag is off, credit is ignored and the button text is left
     * unchanged.
     */
    private Long calcTotalPayablePriceWithCreditor() {
        if (affectCreditorOnPayPrice) {
            double remainder = totalPayable - creditor;
            if (remainder > 1) {
                binding.saleFactorPayBtn.setText(getString(R.string.save_and_pay));
                return (long) remainder;
            } else {
                binding.saleFactorPayBtn.setText(getString(R.string.registration));
                return (long) 0;
            }
        } else return totalPayable;
    }

    private void removeItemFactor(View view, VmSaleFactorProduct item) {
        adapter.removeItem(view, item);
        // Clamps a total that has fallen to zero or below after deletions, so it is never shown or
        // compared as negative.
        if (totalPayable < 1) totalPayable = 0;
        setTotalPayablePrice();
    }

    private void deleteProduct(int productId) {
        // Removes detail rows whose product_id matches, so the saved invoice no longer includes
        // the deleted product.
        for (int i = 0; i < model.details.size(); i++) {
            if (model.details.get(i).product_id.equals(productId))
                model.details.remove(i);
        }
    }

    private void saveFactor() {
        // Details are only filled after a successful load, so this check also stops a save after a
        // failed load or after every product has been deleted.
        if (model.details.isEmpty()) {
            ToastService.info(getString(R.string.not_product_for_sale), getApplicationContext());
            return;
        }

        // The header ids come from the loaded registration and are copied into the model only at
        // save time.
        model.branch_id = factorData.reg_info.branch_id;
        model.financial_year_id = factorData.reg_info.year_id;
        model.term_id = factorData.reg_info.term_id;
        model.factor_type = FactorTypes.SaleFactor;
        model.rec_pay_voucher = new VmSaveVoucher();

        // Zero or below means credit covers the invoice, so it is saved directly without a
        // receipt, and the button is hidden during the request so it cannot be sent twice.
        if (payablePriceWithCreditor <= 0) {
            //dont have any receipt record an zero factor crate
            binding.saleFactorPayBtn.setVisibility(View.GONE);
            binding.saleFactorLoading.setVisibility(View.VISIBLE);
            saveZeroFactor();
        } else { // is online pay
            Gson gson = new Gson();
            // The whole model goes to the gateway as JSON, together with the branch and the
            // pay-type ordinal, and the gateway screen takes over from here.
            GatewayRequestParcelable requestParcelable = new GatewayRequestParcelable(model.branch_id, gson.toJson(model), PayTypes.InsOnlineSaleFactor.ordinal(), "factorList");
            GatewaySelector.start(this, requestParcelable);           // درگاه پرداخت
        }
    }

    private void saveZeroFactor() {
        // Sends the same model the gateway path would serialize, with an empty voucher, since no
        // payment is made.
        http.post("api/acc/factor/create", model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if (!PublicService.isActivityValid(activity)) return;
                VmCrudResult result = PublicHelpers.fromJson(response, VmCrudResult.class);
                // On a failed result the server message is shown and the button is restored so the
                // user can try again.
                if (!result.succeed) {
                    ToastService.error(result.message, getApplicationContext());
                    binding.saleFactorPayBtn.setVisibility(View.VISIBLE);
                    binding.saleFactorLoading.setVisibility(View.GONE);
                } else {
                    AlertDialogService.alertOk(context, getString(R.string.factor), R.string.ok, false, result.message, new IAlertOK() {
                        @Override
                        public void onOK(Boolean isAccept, Object data) {
                            // After the user confirms, the screen closes, and when a real register
                            // id was given the registration list is opened.
                            activity.finish();
                            if (registerId != null && registerId > 0) {
                                startActivity(new Intent(context, StudentRegisterListActivity.class));
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;
                // A network failure restores the button without showing any message.
                binding.saleFactorPayBtn.setVisibility(View.VISIBLE);
                binding.saleFactorLoading.setVisibility(View.GONE);
            }
        });
    }
}
