/*
 * Shows one of three lists of financial warnings for the current branch, chosen by the integer
 * "type" intent extra: 0 for overdue installments, 1 for paid checks and 2 for received checks.
 * initView must read the type first, because initShimmer picks its placeholder layout from it and
 * loadData picks its response model from it. loadData posts a widget-details request. On success
 * handleResponse parses the JSON array, fills each item's tempTime from its date string, sorts on
 * it and builds a paging adapter over the shared row layout. Pull-to-refresh reruns loadData, and
 * a failed request stops the shimmer and shows an error toast.
 */
package com.prilero.app.activities.personnel;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityFinancialWarningsListBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.personnel.financialWraning.VmFinancialOverdueInstallments;
import com.prilero.app.lib.dto.personnel.financialWraning.VmFinancialPaymentCheck;
import com.prilero.app.lib.dto.personnel.financialWraning.VmFinancialReceiptCheck;
import com.prilero.app.lib.dto.personnel.financialWraning.VmWidgetDetails;
import com.prilero.app.lib.enums.PrileroWidgetTypes;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FinancialWarningsListActivity extends BaseActivity {
    ActivityFinancialWarningsListBinding binding;
    ShimmerService shimmerService;
    /**
     * Only one of the three adapters is created in an activity instance, the one that matches
     * type.
     */
    PublicPagingAdapter<VmFinancialOverdueInstallments> adapterOverdueInstallments;
    PublicPagingAdapter<VmFinancialPaymentCheck> adapterInstallmentPay;
    PublicPagingAdapter<VmFinancialReceiptCheck> adapterReceiptCheck;
    String title;
    /**
     * type defaults to 0 when the intent carries no "type" extra.
     */
    int icon, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFinancialWarningsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        swiperListener();
        initShimmer();
        loadData();
    }

    private void initShimmer() {
        // Only type 0 gets the overdue-installments placeholder layout. Every other value,
        // including unknown ones, uses the generic layout, and both show 20 placeholder rows over
        // the recycler.
        int type = this.type;
        if (type == 0) {
            int count = 20;
            shimmerService = new ShimmerService(binding.shimmerRecycler, R.layout.shimmer_personnel_financial_warnings_overdue_installments, activity, binding.recycler, count);

        } else {
            int count = 20;
            shimmerService = new ShimmerService(binding.shimmerRecycler, R.layout.shimmer_personnel_financial_warnings, activity, binding.recycler, count);
        }

        shimmerService.bindLifecycle(this);
    }

    private void initView() {
        View toolbar = findViewById(R.id.toolbar);
        // This must run before initShimmer and loadData, since both read type.
        type = getIntent().getIntExtra("type", 0);
        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
        Pair<String, Integer> pairInfo = getToolbarData(type);
        toolbarService = new ToolbarService(activity, toolbar, 0, pairInfo.second, pairInfo.first);
    }

    /**
     * Returns the toolbar title as first and the icon resource as second. For example, type 2
     * gives the received-check title and voucher icon, while values outside 0 to 2 get the
     * "uncertain" title and a null icon.
     */
    private Pair<String, Integer> getToolbarData(int type) {
        Pair<String, Integer> pairInfo;
        switch (type) {
            case 0:
                pairInfo = new Pair<>(getString(R.string.deferred_installments), R.drawable.icon_calendar_delete_white);
                break;

            case 1:
                pairInfo = new Pair<>(getString(R.string.paid_check), R.drawable.icon_voucher_post_white);
                break;

            case 2:
                pairInfo = new Pair<>(getString(R.string.check_received), R.drawable.icon_voucher_get_white);
                break;

            default:
                pairInfo = new Pair<>(getString(R.string.uncertain), null);
        }

        return pairInfo;
    }

    private void swiperListener() {
        // The swipe layout treats the child as scrollable whenever the recycler is not at its top
        // (canScrollVertically(-1) is true), so a downward pull starts a refresh only from the top
        // of the list.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));
        // A refresh calls loadData again through the debounce helper, which also receives the
        // swipe layout.
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, this::loadData));
    }

    private void loadData() {
        VmWidgetDetails details = new VmWidgetDetails();
        details.detail_type = type;
        // branchId is held as a string and must parse as a decimal int, otherwise parseInt throws
        // before any request is sent.
        details.branch_id = Integer.parseInt(HotValues.branchId);
        details.input_data = null;
        // The widget type number comes from the serialized name of the FinancialWarnings constant,
        // so that name must be an integer string.
        details.wdg_type = Integer.parseInt(PublicService.getSerializedName(PrileroWidgetTypes.FinancialWarnings));

        http.post("api/widgets/details", details, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Responses can arrive after the activity is no longer valid, and the check keeps
                // them from touching its views then.
                if (PublicService.isActivityValid(activity)) {
                    binding.swiper.setRefreshing(false);
                    // Only types 0, 1 and 2 have a branch, so any other value leaves the refresh
                    // spinner stopped with nothing parsed or bound.
                    int type = FinancialWarningsListActivity.this.type;
                    if (type == 0) {
                        handleResponse(response, VmFinancialOverdueInstallments[].class);
                    } else if (type == 1) {
                        handleResponse(response, VmFinancialPaymentCheck[].class);

                    } else if (type == 2) {
                        handleResponse(response, VmFinancialReceiptCheck[].class);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (PublicService.isActivityValid(activity)) {
                    binding.swiper.setRefreshing(false);
                    shimmerService.stop();
                    ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
                }
            }
        });
    }

    /**
     * vClass is the model's array class. It is used both to parse the response and to pick the
     * branch by identity comparison. An empty result returns early, before any adapter is built
     * and before the bottom clip padding is set.
     */
    private void handleResponse(JsonElement response, Class vClass) {
        List list = PublicHelpers.fromJsonArray(response, vClass);
        if (list.isEmpty()) return;

        if (vClass == VmFinancialOverdueInstallments[].class) {
            for (Object obj : list) {
                VmFinancialOverdueInstallments item = (VmFinancialOverdueInstallments) obj;

                // tempTime is the sort key, and any due date that fails to parse becomes 0.
                item.tempTime = convertToTimestamp(item.due_date);
            }

            // Sorting on the tempTime field only happens on API 24 and above, so older devices
            // show the items in response order. The field name string must match the model field.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                PublicService.sortList(list, "tempTime", false);
            }
            createOverdueInstallmentsList(list);

        } else if (vClass == VmFinancialPaymentCheck[].class) {
            for (Object obj : list) {
                VmFinancialPaymentCheck item = (VmFinancialPaymentCheck) obj;

                item.tempTime = convertToTimestamp(item.date);
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                PublicService.sortList(list, "tempTime", false);
            }
            createInstallmentPayList(list);

        } else if (vClass == VmFinancialReceiptCheck[].class) {
            for (Object obj : list) {
                VmFinancialReceiptCheck item = (VmFinancialReceiptCheck) obj;

                item.tempTime = convertToTimestamp(item.date);
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                PublicService.sortList(list, "tempTime", false);
            }
            createReceiptCheckList(list);
        }

        // The bottom padding is added only once a non-empty list has been bound.
        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    /**
     * Parses the "yyyy/MM/dd" pattern with a US locale in the device's time zone and returns
     * milliseconds since the epoch. Any exception, including null or malformed input, returns 0,
     * so such items share the same smallest key when sorted.
     */
    private long convertToTimestamp(String targetDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            Date date = sdf.parse(targetDate);
            return date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The binder lambda runs for each visible row and fills rows one to three. Row four is not
     * touched for overdue installments.
     */
    private void createOverdueInstallmentsList(List<VmFinancialOverdueInstallments> overdueList) {
        adapterOverdueInstallments = new PublicPagingAdapter<>(overdueList, R.layout.custom_personnel_financial_warning_item, (view, item, position) -> {
            TextViewLm rowOneA = view.findViewById(R.id.row_one_a);
            TextViewLm rowOneB = view.findViewById(R.id.row_one_b);
            TextViewLm rowTwoA = view.findViewById(R.id.row_two_a);
            TextViewLm rowTwoB = view.findViewById(R.id.row_two_b);
            TextViewLm rowThreeA = view.findViewById(R.id.row_three_a);
            TextViewLm rowThreeB = view.findViewById(R.id.row_three_b);

            PublicService.boldKeyValue(rowOneB, item.due_date, getString(R.string.due_date));
            PublicService.boldKeyValue(rowOneA, String.valueOf(item.number), getString(R.string.number));
            // The price is a Long, so amounts above the int range show whole.
            PublicService.boldKeyValue(rowTwoA, PublicService.numberFormatter(item.price.longValue()), getString(R.string.price));
            // The payer's national code and name are set through summarizeListener with the
            // primary color rather than boldKeyValue, and both run after the current pass, one
            // through postUi and one through the row view's own post.
            postUi(() -> {
                PublicService.summarizeListener(context, rowTwoB, getString(R.string.national_code_payer) + getString(R.string.colon) + item.payer_national, PrileroThemeUtils.primaryColor);
            });
            rowThreeA.post(() -> {
                PublicService.summarizeListener(context, rowThreeA, getString(R.string.payer) + getString(R.string.colon) + item.payer, PrileroThemeUtils.primaryColor);
            });
            // String.valueOf turns the father name into text before it is bolded against its
            // label.
            PublicService.boldKeyValue(rowThreeB, String.valueOf(item.payer_father), getString(R.string.father_name));
        }, binding.recycler, shimmerService);
        // Each successful load builds a new adapter and layout manager, so a refresh rebuilds the
        // whole list instead of updating it.
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapterOverdueInstallments);
    }

    private void createInstallmentPayList(List<VmFinancialPaymentCheck> paidCheck) {
        // Paid checks use the same row layout but make the fourth row visible to show the payee.
        adapterInstallmentPay = new PublicPagingAdapter<>(paidCheck, R.layout.custom_personnel_financial_warning_item, (view, item, position) -> {
            TextViewLm rowOneA = view.findViewById(R.id.row_one_a);
            TextViewLm rowOneB = view.findViewById(R.id.row_one_b);
            TextViewLm rowTwoA = view.findViewById(R.id.row_two_a);
            TextViewLm rowTwoB = view.findViewById(R.id.row_two_b);
            TextViewLm rowThreeA = view.findViewById(R.id.row_three_a);
            TextViewLm rowThreeB = view.findViewById(R.id.row_three_b);
            TextViewLm rowFourA = view.findViewById(R.id.row_four_a);
            LinearLayout rowFour = view.findViewById(R.id.front_ly4);

            // The fourth row's container is shown before its cell is filled.
            rowFour.setVisibility(View.VISIBLE);

            PublicService.boldKeyValue(rowOneA, item.number, getString(R.string.number));
            PublicService.boldKeyValue(rowOneB, item.date, getString(R.string.dateCheck));
            PublicService.boldKeyValue(rowTwoA, PublicService.numberFormatter(item.price.longValue()), getString(R.string.price));
            PublicService.boldKeyValue(rowTwoB, String.valueOf(item.tafsil), getString(R.string.tafsil));
            PublicService.boldKeyValue(rowThreeA, String.valueOf(item.issue_bank), getString(R.string.issue_bank));
            PublicService.boldKeyValue(rowThreeB, String.valueOf(item.voucher_number), getString(R.string.voucher_number));
            PublicService.boldKeyValue(rowFourA, String.valueOf(item.dar_vajh), getString(R.string.payable_to));
        }, binding.recycler, shimmerService);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapterInstallmentPay);
    }

    private void createReceiptCheckList(List<VmFinancialReceiptCheck> receivedCheck) {
        adapterReceiptCheck = new PublicPagingAdapter<>(receivedCheck, R.layout.custom_personnel_financial_warning_item, (view, item, position) -> {
            TextViewLm rowOneA = view.findViewById(R.id.row_one_a);
            TextViewLm rowOneB = view.findViewById(R.id.row_one_b);
            TextViewLm rowTwoA = view.findViewById(R.id.row_two_a);
            TextViewLm rowTwoB = view.findViewById(R.id.row_two_b);
            TextViewLm rowThreeA = view.findViewById(R.id.row_three_a);
            TextViewLm rowThreeB = view.findViewById(R.id.row_three_b);
            TextViewLm rowFourA = view.findViewById(R.id.row_four_a);
            TextViewLm rowFourB = view.findViewById(R.id.row_four_b);
            LinearLayout rowFour = view.findViewById(R.id.front_ly4);

            // Received checks show both cells of the fourth row, for bank name and bank branch.
            rowFourB.setVisibility(View.VISIBLE);
            rowFour.setVisibility(View.VISIBLE);

            PublicService.boldKeyValue(rowOneA, item.number, getString(R.string.number));
            PublicService.boldKeyValue(rowOneB, item.date, getString(R.string.dateCheck));
            PublicService.boldKeyValue(rowTwoA, PublicService.numberFormatter(item.price.longValue()), getString(R.string.price));
            PublicService.boldKeyValue(rowTwoB, String.valueOf(item.voucher_number), getString(R.string.voucher_number));
            // As in the overdue list, this label goes through summarizeListener on a posted
            // runnable rather than through boldKeyValue.
            postUi(() -> {
                PublicService.summarizeListener(context, rowThreeA, getString(R.string.payable_to) + getString(R.string.colon), PrileroThemeUtils.primaryColor);
            });
            PublicService.boldKeyValue(rowThreeB, item.tafsil, getString(R.string.receive_check_from));
            PublicService.boldKeyValue(rowFourA, item.bank_name, getString(R.string.bank));
            PublicService.boldKeyValue(rowFourB, item.bank_branch, getString(R.string.bank_branch));
        }, binding.recycler, shimmerService);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapterReceiptCheck);
    }
}
