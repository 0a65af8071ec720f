/*
 * Shows the details of a set of sale factors whose ids come in the launching intent, fetched with
 * one POST request and drawn as rows that expand to show more fields. onCreate reads the intent
 * extras in initView before loadData runs, because the request needs factor_ids, factor_type and
 * branch_id. The parsed response goes to createFactorList, which builds a new adapter and per-row
 * state lists sized to the result. bindFactorList fills each row's header and wires taps that
 * toggle its detail panel, which createFactorDetailsList fills only when the row is expanded.
 * Pull-to-refresh runs loadData again and replaces the adapter.
 */
package com.prilero.app.activities.personnel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityPersonnelFactorDetailsBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.user.VmUserInfoRequest;
import com.prilero.app.lib.dto.personnel.saleFactor.VmFactorsRequestDetails;
import com.prilero.app.lib.dto.student.factor.VmFactorDetails;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PersonnelFactorDetailsActivity extends BaseActivity {

    ActivityPersonnelFactorDetailsBinding binding;
    /**
     * Expanded flag per adapter position. It is rebuilt all false on every response and read and
     * written by the row click handlers.
     */
    ArrayList<Boolean> isShowDetail;
    /**
     * Shared by every row: set for 300 ms after any row expands, so that taps on any row in that
     * window are ignored.
     */
    boolean isLoading = false;
    /**
     * Height of each row's detail panel, read just before the panel is hidden in bindFactorList.
     * It is replaced by a zero-filled list sized to each response.
     */
    ArrayList<Integer> heightLongItems = new ArrayList<>();
    List<Integer> factor_ids;
    String factor_type;
    /**
     * Kept as a string and parsed with Integer.parseInt whenever a request is built, so a null or
     * non-numeric extra throws NumberFormatException at that point.
     */
    String branch_id;
    PublicPagingAdapter<VmFactorDetails> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonnelFactorDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: initView fills the intent fields that loadData reads, and swiperListener
        // must be attached before any refresh can happen.
        initView();
        initSummary();
        swiperListener();
        loadData();
    }

    private void initView() {
        String toolbarTitle = getString(R.string.sale_factor_list);
        View toolbarView = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbarView, 0, R.drawable.icon_class_list_primary, toolbarTitle);

        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);

        Intent intent = getIntent();
        // getIntegerArrayListExtra gives null when the extra is absent, in which case loadData
        // returns without sending anything.
        factor_ids = intent.getIntegerArrayListExtra("factor_ids");
        factor_type = intent.getStringExtra("factor_type");
        branch_id = intent.getStringExtra("branch_id");
    }

    private void initSummary() {
        VmSummaryView vmSummaryView = new VmSummaryView();
        vmSummaryView.image_id = R.drawable.img_personnel_factor_details;
        vmSummaryView.has_icon = false;
        binding.summary.setViewModel(vmSummaryView);
        binding.summary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // Chooses moveDown when the search box is GONE and moveUp otherwise, so each
                // search tap flips the box.
                if (binding.searchBox.getVisibility() == View.GONE)
                    AnimationService.moveDown(binding.searchBox);
                else AnimationService.moveUp(binding.searchBox);
            }
        });

        // When the summary has no items, the search box background is made transparent.
        if (vmSummaryView.items.isEmpty()) {
            binding.searchBox.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
        }
    }

    private void swiperListener() {
        // Refresh can start only when the list cannot scroll further up (direction -1), so a
        // downward drag in the middle of the list scrolls instead of refreshing.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));
        // The refresh is passed through a debounce helper, so rapid repeated pulls do not fire
        // several requests.
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            loadData();
        }));
    }

    private void loadData() {
        // With no ids there is nothing to ask for, so no request is made and the list is left as
        // it is.
        if (factor_ids == null || factor_ids.isEmpty()) {
            return;
        }
        VmFactorsRequestDetails vmFactorsRequestDetails = new VmFactorsRequestDetails();
        vmFactorsRequestDetails.branch_id = Integer.parseInt(branch_id);
        vmFactorsRequestDetails.factor_type = factor_type;
        // The ids are appended to the request's own list, not assigned to it.
        vmFactorsRequestDetails.factor_ids.addAll(factor_ids);
        http.post("api/acc/factor/details/read", vmFactorsRequestDetails, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                // The callback may arrive after the activity has gone away. Returning early keeps
                // it from touching the binding's views.
                if (!PublicService.isActivityValid(activity)) {
                    return;
                }
                // The JSON array is parsed into one VmFactorDetails per element.
                List<VmFactorDetails> list = PublicHelpers.fromJsonArray(json, VmFactorDetails[].class);
                // The spinner is stopped on success here and on failure in onFailure.
                binding.swiper.setRefreshing(false);
                createFactorList(list);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) {
                    return;
                }
                binding.swiper.setRefreshing(false);
                // On failure the rows already shown are kept, and only a toast is added.
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });

    }

    private void createFactorList(List<VmFactorDetails> list) {
        // Collections.nCopies gives an immutable list, so it is wrapped in an ArrayList to allow
        // set(). For 3 factors this gives [false, false, false] and [0, 0, 0].
        this.isShowDetail = new ArrayList<>(Collections.nCopies(list.size(), false));
        this.heightLongItems = new ArrayList<>(Collections.nCopies(list.size(), 0));
        // A new adapter is made for every response. Because the state lists are rebuilt too, their
        // indices stay aligned with the adapter positions.
        adapter = new PublicPagingAdapter<VmFactorDetails>(list, R.layout.custom_personnel_sale_factor_item, this::bindFactorList, binding.recycler, null);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setScrollingEnabled(true);
        binding.recycler.setNestedScrollingEnabled(true);
        binding.recycler.setAdapter(adapter);
        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void bindFactorList(View view, VmFactorDetails item, int position) {
        // The holder is cached in the view tag, so a recycled view skips the findViewById lookups.
        factorListViewHolder holder = (factorListViewHolder) view.getTag();
        if (holder == null) {
            holder = new factorListViewHolder(view);
            view.setTag(holder);
        }
        holder.trackingNumber.setVisibility(View.GONE);
        // The user name is shown as "< name >", underlined in the theme's primary color, and acts
        // as a link to that user's information.
        PublicService.setTextWithUnderline(holder.userName, "< " + item.user_full_name + " >", PrileroThemeUtils.primaryColor);
        PublicService.boldEnterKeyValue(holder.term, item.term, getString(R.string.term));
        PublicService.boldEnterKeyValue(holder.date, item.date, getString(R.string.date));
        holder.number.setText(String.valueOf(item.number));
        holder.userName.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            VmUserInfoRequest vmUserInfoRequest = new VmUserInfoRequest();
            // The request is built inside the click, so it uses the branch_id and user_id present
            // at tap time.
            vmUserInfoRequest.branch_id = Integer.parseInt(branch_id);
            vmUserInfoRequest.userId = item.user_id;
            UserManagementService.showUserInformation(activity, vmUserInfoRequest, http);
        }));

        factorListViewHolder finalHolder = holder;
        // Every bind resets the row to collapsed, matching the panel being hidden below, so a
        // reused view never starts expanded.
        isShowDetail.set(position, false);
        holder.pointerBack.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // The position captured at bind time selects the flag. Expanding fills the detail
            // fields first, then blocks taps for 300 ms.
            if (isLoading) return;
            if (isShowDetail.get(position)) {
                isShowDetail.set(position, false);
                PublicService.openSubItem(finalHolder.pointerBack, finalHolder.longItem, false);
            } else {
                isShowDetail.set(position, true);
                PublicService.openSubItem(finalHolder.pointerBack, finalHolder.longItem, true);
                createFactorDetailsList(finalHolder, item);
                isLoading = true;
                postUiDelayed(() -> {
                    isLoading = false;
                }, 300L);
            }
        }));

        // Same toggle as on pointerBack, so a tap on either the header or the pointer opens or
        // closes the panel.
        holder.topItem.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (isLoading) return;
            if (isShowDetail.get(position)) {
                isShowDetail.set(position, false);
                PublicService.openSubItem(finalHolder.pointerBack, finalHolder.longItem, false);
            } else {
                isShowDetail.set(position, true);
                PublicService.openSubItem(finalHolder.pointerBack, finalHolder.longItem, true);
                createFactorDetailsList(finalHolder, item);
                isLoading = true;
                postUiDelayed(() -> {
                    isLoading = false;
                }, 300L);
            }
        }));

        // While the RecyclerView is computing layout, the measure-and-hide step is posted so it
        // runs after that pass. Otherwise it runs right away. In both branches the height is read
        // before the panel is set to GONE.
        if (binding.recycler.isComputingLayout()) {
            binding.recycler.post(() -> {
                heightLongItems.set(position, finalHolder.longItem.getHeight());
                finalHolder.longItem.setVisibility(View.GONE);
                PublicService.setRippleEffect(finalHolder.topItem);
            });
        } else {
            heightLongItems.set(position, holder.longItem.getHeight());
            holder.longItem.setVisibility(View.GONE);
            PublicService.setRippleEffect(holder.topItem);
        }
    }

    private void createFactorDetailsList(factorListViewHolder finalHolder, VmFactorDetails item) {
        // Amounts go through longValue before formatting, so fractional parts are dropped: for
        // example 1250.75 is shown as the formatted form of 1250.
        PublicService.boldKeyValue(finalHolder.discount, PublicService.numberFormatter(item.discount.longValue()), getString(R.string.discounts));
        // String.valueOf turns national_code into text whatever its type. The same is done for
        // count below.
        PublicService.boldKeyValue(finalHolder.nationalCode, String.valueOf(item.national_code), getString(R.string.national_code));
        PublicService.boldKeyValue(finalHolder.tax, PublicService.numberFormatter(item.tax.longValue()), getString(R.string.tax));
        PublicService.boldKeyValue(finalHolder.financialYear, item.financial_year, getString(R.string.financial_year));
        PublicService.boldKeyValue(finalHolder.payable, PublicService.numberFormatter(item.payable_price.longValue()), getString(R.string.payable));
        PublicService.boldKeyValue(finalHolder.price, PublicService.numberFormatter(item.price.longValue()), getString(R.string.price));
        // paid_price is formatted from a long, like the other amounts.
        PublicService.boldKeyValue(finalHolder.paid, PublicService.numberFormatter(item.paid_price.longValue()), getString(R.string.paid));
        PublicService.boldKeyValue(finalHolder.productGroup, item.product_group, getString(R.string.commodity_group));
        PublicService.boldKeyValue(finalHolder.mobile, item.mobile, getString(R.string.mobile));
        PublicService.boldKeyValue(finalHolder.product, item.product, getString(R.string.commodity));
        // The description is prefixed with its label and a colon, then given to
        // summarizeListenerWithButton with the primary color.
        PublicService.summarizeListenerWithButton(finalHolder.description, getString(R.string.descriptions) + getString(R.string.colon) + item.description, PrileroThemeUtils.primaryColor);
        PublicService.boldKeyValue(finalHolder.count, String.valueOf(item.count), getString(R.string.count));

    }


    /**
     * Caches the views of one row of custom_personnel_sale_factor_item, one instance per row view.
     */
    private static class factorListViewHolder {
        ConstraintLayout ringPointer;
        ConstraintLayout topItem;
        ConstraintLayout pointerBack;
        ConstraintLayout longItem;
        TextViewLm userName;
        TextViewLm date;
        TextViewLm term;
        TextViewLm number;
        TextViewLm nationalCode;
        TextViewLm financialYear;
        TextViewLm productGroup;
        TextViewLm mobile;
        TextViewLm count;
        TextViewLm product;
        TextViewLm discount;
        TextViewLm price;
        TextViewLm payable;
        TextViewLm tax;
        TextViewLm trackingNumber;
        TextViewLm paid;
        TextViewLm description;

        /**
         * The view ids looked up here, not the field names, decide which text view of the layout
         * shows each value.
         */
        factorListViewHolder(View view) {
            ringPointer = view.findViewById(R.id.ring);
            topItem = view.findViewById(R.id.top_item_layout);
            pointerBack = view.findViewById(R.id.pointer_back);
            longItem = view.findViewById(R.id.details_parent);
            userName = view.findViewById(R.id.user_name);
            date = view.findViewById(R.id.date);
            term = view.findViewById(R.id.term);
            number = view.findViewById(R.id.number_txt);
            nationalCode = view.findViewById(R.id.postal_price);
            financialYear = view.findViewById(R.id.discount_price);
            productGroup = view.findViewById(R.id.total_price);
            mobile = view.findViewById(R.id.tax);
            count = view.findViewById(R.id.paid_price);
            product = view.findViewById(R.id.payable_price);
            discount = view.findViewById(R.id.status);
            price = view.findViewById(R.id.remained);
            payable = view.findViewById(R.id.online);
            tax = view.findViewById(R.id.delivery_state);
            trackingNumber = view.findViewById(R.id.tracking_number);
            paid = view.findViewById(R.id.posting_type);
            description = view.findViewById(R.id.description);
        }
    }
}
