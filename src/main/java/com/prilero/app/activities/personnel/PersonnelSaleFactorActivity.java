/*
 * Shows a branch's sale invoices ("factors") for the current year as an expandable list, with a
 * delivery-state filter and a filter panel for term and date range. loadData builds a query from
 * the branchId, termId, fromDate and toDate fields and, on success, stores the response in
 * saleFactor, rewires the filter panel and nudges the spinner. Each spinner change runs
 * createFactorList, which rebuilds filteredList and a fresh adapter whose rows are bound by
 * bindFactorList. The details button forwards the ids of whatever filteredList holds at that
 * moment, so it always reflects the active delivery filter.
 */
package com.prilero.app.activities.personnel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityPersonnelSaleFactorBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.user.VmUserInfoRequest;
import com.prilero.app.lib.dto.personnel.saleFactor.VmPersonnelSaleFactor;
import com.prilero.app.lib.dto.personnel.saleFactor.VmSaleFactorList;
import com.prilero.app.lib.enums.DeliveryTypes;
import com.prilero.app.lib.enums.FactorTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSProductDeliveryDetail;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PersonnelSaleFactorActivity extends BaseActivity {
    ActivityPersonnelSaleFactorBinding binding;
    /**
     * branchId is replaced by the intent extra in initView; termId stays "0" unless the term
     * checkbox is checked at the moment the filter button is pressed; fromDate and toDate stay
     * empty until a date is picked and are put into the query string exactly as they are.
     */
    String branchId = "0", yearId = "0", termId, fromDate = "", toDate = "";
    PublicPagingAdapter<VmSaleFactorList> adapter;
    DateService datePicker;
    /**
     * Rebuilt by createFactorList on every spinner change; null until the first successful load,
     * which is what keeps the spinner listener from filtering before any data exists.
     */
    List<VmSaleFactorList> filteredList;
    VmPersonnelSaleFactor saleFactor;
    FactorTypes factorType;
    /**
     * Per-position expanded flags, sized to filteredList in createFactorList so that
     * bindFactorList and its click handlers can index them by adapter position.
     */
    ArrayList<Boolean> isShowDetail;
    /**
     * Per-position height of each row's detail section, measured while it is still visible in
     * bindFactorList.
     */
    ArrayList<Integer> heightLongItems = new ArrayList<>();
    /**
     * Height of the filter panel, measured once after its first layout and then handed to the
     * expand/collapse calls.
     */
    int itemLayoutHeight;
    /**
     * Set for 300 ms after a row expands; while set, taps on that row's header or pointer are
     * ignored.
     */
    boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonnelSaleFactorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar, intent values and spinner must be in place before loadData, because the
        // load callback uses the spinner and branchId.
        initView();
        initSummary();
        swiperListener();

        loadData();

        binding.details.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // With nothing listed, either because nothing has loaded yet or because the filter
            // matched no rows, an error toast replaces navigation.
            if (filteredList == null || filteredList.isEmpty()) {
                ToastService.error(getString(R.string.empty_factor_list),getApplicationContext());
                return;
            }
            // Collects only the ids of the rows currently shown, in list order, so the next screen
            // gets the filtered set rather than the whole response.
            var ids = new ArrayList<Integer>();
            for (var item : filteredList)
                ids.add(item.id);

            Intent intent = new Intent(context, PersonnelFactorDetailsActivity.class);
            intent.putExtra("factor_ids", ids);
            intent.putExtra("branch_id", branchId);
            intent.putExtra("factor_type", PublicService.getSerializedName(factorType));
            startActivity(intent);
        }));
    }

    private void initView() {
        String title = activity.getString(R.string.sale_factor_list);
        View root = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, root, 0, R.drawable.icon_class_list_primary, title);
        PublicService.setClipPadding(binding.swiper,PublicService.getDimen(R.dimen.general_size_20dp).intValue(),0);

        // The caller's branch id overrides the "0" default; it is used both in the read query and
        // in the extras sent to the details screen.
        branchId = getIntent().getStringExtra("branch_id");

        if (HotValues.currentYear != null)
            yearId = String.valueOf(HotValues.currentYear.value);

        // "0" is the term value this class sends whenever no term filter applies; the filter
        // button sets it the same way when the term box is unchecked.
        termId = "0";
        factorType = FactorTypes.SaleFactor;
        datePicker = new DateService(activity);

        // Height is zero until the panel has been laid out, so it is read in a posted runnable and
        // only then is the panel hidden; hiding it first would store a height of 0.
        binding.filterItemLayout.post(() -> {
            itemLayoutHeight = binding.filterItemLayout.getHeight();
            binding.filterItemLayout.setVisibility(View.GONE);
        });

        setTypeSpinner();
    }

    private void setTypeSpinner() {
        // The order of these labels is the contract with createFactorList: positions 0 to 5 map to
        // all, in-person undelivered, in-person delivered, posted without tracking code, posted
        // with tracking code, and the union of 1 and 3.
        var deliveryTypeList = Arrays.asList(
                getString(R.string.all)
                , getString(R.string.not_delivered)
                , getString(R.string.delivered)
                , getString(R.string.not_sent)
                , getString(R.string.sent)
                , getString(R.string.not_sent) + "/" + getString(R.string.not_delivered));

        var spinnerAdapter = new PublicSpinnerAdapter<>(context, deliveryTypeList, R.layout.custom_spinner_item
                , (itemView, item, position) -> {
            TextViewLm text = itemView.findViewById(R.id.spinner_item_text);
            text.setText(item);
        });
        binding.spinner.setAdapter(spinnerAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the adapter's highlighted item in step with the real selection before the
                // list is refiltered.
                spinnerAdapter.setSelectedPosition(position);
                if (filteredList != null)
                    createFactorList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void swiperListener() {
        // Refresh by swipe may start only when the recycler cannot scroll further up, i.e. when
        // its first item is at the top.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));
        // A swipe reloads with the current termId and dates, including dates that were picked but
        // never applied with the filter button.
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, ()-> loadData()));
    }

    private void initSummary() {
        VmSummaryView model = new VmSummaryView();
        model.image_id = R.drawable.img_personnel_sale_factor;
        model.has_icon = false;
        binding.summary.setViewModel(model);
        binding.summary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // Toggles the search box: it slides down when hidden and slides up otherwise.
                if (binding.searchBox.getVisibility() == View.GONE)
                    AnimationService.moveDown(binding.searchBox);
                else
                    AnimationService.moveUp(binding.searchBox);
            }
        });

        // The summary model is fresh here, so when it has no items the search box gets a
        // transparent background rather than its drawn one.
        if (model.items.isEmpty()) {
            var gone = Color.parseColor(getString(R.color.transparent));
            binding.searchBox.setBackgroundColor(gone);
        }
    }

    private void loadData() {
        // Sends the serialized factor type plus the current filter fields; with no filters applied
        // the query carries termId=0 and empty fromDate and toDate values.
        String url = "api/acc/factor/read?yearId=" + HotValues.yearId + "&branchId=" + branchId + "&factorType=" + PublicService.getSerializedName(factorType)
                + "&termId=" + termId + "&fromDate=" + fromDate + "&toDate=" + toDate;

        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // Callbacks can arrive after the screen is gone; the guard keeps them from
                // touching views of an invalid activity.
                if (!PublicService.isActivityValid(activity))
                    return;

                saleFactor = PublicHelpers.fromJson(result, VmPersonnelSaleFactor.class);
                binding.swiper.setRefreshing(false);
                binding.appbar.setExpanded(true);

                // Runs on every successful load, so the filter panel's listeners are registered
                // again and its date labels are reset to the server's from_date and to_date.
                filterBoxOperations();

                // A first unfiltered copy, which also makes filteredList non-null so the spinner
                // listener below will filter.
                filteredList = new ArrayList<>(saleFactor.list);

                // Selecting 0 now and 5 after 500 ms makes the selected position actually change,
                // so the listener runs createFactorList on the fresh data even if 5 was already
                // selected; the screen therefore opens on the "not sent / not delivered" view.
                binding.spinner.setSelection(0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.spinner.setSelection(5);
                    }
                }, 500);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity))
                    return;
                ToastService.error(t.getMessage(), getApplicationContext());
            }
        });
    }

    private void filterBoxOperations() {
        PublicService.setRippleEffect(binding.filterLayout);
        // The header toggles the panel, passing its current visibility as the open state together
        // with the height measured in initView.
        binding.filterLayout.setOnClickListener(v -> PublicService.newManagePointer(binding.filterArrow, null, binding.filterItemLayout
                , binding.filterItemLayout.getVisibility() == View.VISIBLE, itemLayoutHeight));

        // Any change to these three checkboxes restyles the term and date fields through
        // checkFiltersAllow.
        var checks = new CheckBox[]{binding.filterItemAllCheck, binding.filterItemTermCheck, binding.filterItemTimeCheck};

        PublicService.listCheckListeners(checks, new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object extra) {
                checkFiltersAllow();
            }
        });

        if (HotValues.currentTerm != null) {
            binding.filterItemCurrentTerm.setText(HotValues.currentTerm.text);
        }

        datePickerListeners();
        binding.filterItemStartDate.setText(saleFactor.from_date);
        binding.filterItemEndDate.setText(saleFactor.to_date);

        binding.filterItemButton.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // The term filter applies only when its box is checked and a current term exists;
            // otherwise "0" is sent. The date fields are not gated here and go out with whatever
            // was last picked.
            termId = binding.filterItemTermCheck.isChecked() ? HotValues.currentTerm == null ? "0" : HotValues.currentTerm.value : "0";
            loadData();
            // Passes true, the value the header toggle passes when the panel is visible, so the
            // panel is handled as open right after the reload is requested.
            PublicService.newManagePointer(binding.filterArrow, null, binding.filterItemLayout, true, itemLayoutHeight);
        }));
    }

    private void datePickerListeners() {
        // A picked start date updates both the label and fromDate at once, but the list only
        // changes on the next load.
        binding.filterItemStartDate.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            datePicker.getDate("", new ICallbackResult() {
                @Override
                public void onResult(Boolean result, Object extra) {
                    var date = (String) extra;
                    binding.filterItemStartDate.setText(date);
                    fromDate = date;
                }
            });
        }));
        // Same as the start date, feeding toDate.
        binding.filterItemEndDate.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            datePicker.getDate("", new ICallbackResult() {
                @Override
                public void onResult(Boolean result, Object extra) {
                    var date = (String) extra;
                    binding.filterItemEndDate.setText(date);
                    toDate = date;
                }
            });
        }));
    }

    /**
     * Purely visual: the term field gets the white bordered background when its box is checked,
     * and both date fields are enabled and styled when the time box is checked, else greyed.
     */
    private void checkFiltersAllow() {
        binding.filterItemCurrentTerm.setBackgroundResource(binding.filterItemTermCheck.isChecked() ? R.drawable.back_public_white_stroke_border : R.drawable.back_public_glass_stroke_gray);
        binding.filterItemStartDate.setTVEnabled(binding.filterItemTimeCheck.isChecked());
        binding.filterItemStartDate.setBackgroundResource(binding.filterItemTimeCheck.isChecked() ? R.drawable.back_public_white_stroke_border : R.drawable.back_public_glass_stroke_gray);
        binding.filterItemEndDate.setTVEnabled(binding.filterItemTimeCheck.isChecked());
        binding.filterItemEndDate.setBackgroundResource(binding.filterItemTimeCheck.isChecked() ? R.drawable.back_public_white_stroke_border : R.drawable.back_public_glass_stroke_gray);
    }

    /**
     * Rebuilds the visible list from saleFactor.list for the spinner position. For example, a
     * posted item with a tracking code appears only under positions 0 and 4, and an undelivered
     * in-person item appears under 0, 1 and 5.
     */
    private void createFactorList() {
        filteredList = new ArrayList<>();
        var selectedPosition = binding.spinner.getSelectedItemPosition();
        switch (selectedPosition) {
            // Position 0 ("all") and any unexpected position both take every item.
            default:
                filteredList.addAll(saleFactor.list);
                break;
            case 1:
                for (var item : saleFactor.list)
                    if (item.delivery_type == DeliveryTypes.InPerson && !item.is_delivered)
                        filteredList.add(item);
                break;
            case 2:
                for (var item : saleFactor.list)
                    if (item.delivery_type == DeliveryTypes.InPerson && item.is_delivered)
                        filteredList.add(item);
                break;
            case 3:
                for (var item : saleFactor.list)
                    if (item.delivery_type == DeliveryTypes.Posting && item.tracking_code == null)
                        filteredList.add(item);
                break;
            case 4:
                for (var item : saleFactor.list)
                    if (item.delivery_type == DeliveryTypes.Posting && item.tracking_code != null)
                        filteredList.add(item);
                break;
            case 5:
                for (var item : saleFactor.list)
                    if ((item.delivery_type == DeliveryTypes.InPerson && !item.is_delivered) || (item.delivery_type == DeliveryTypes.Posting && item.tracking_code == null))
                        filteredList.add(item);
                break;
        }

        // Both per-row lists are recreated at the new size, so flags and heights from the previous
        // filter never leak into the new positions.
        isShowDetail = new ArrayList<>(Collections.nCopies(filteredList.size(), false));
        heightLongItems = new ArrayList<>(Collections.nCopies(filteredList.size(), 0));

        // A new adapter is built on every filter change instead of updating the old one, so all
        // rows are bound again from scratch.
        adapter = new PublicPagingAdapter<>(filteredList, R.layout.custom_personnel_sale_factor_item, this::bindFactorList, binding.recycler, null);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setScrollingEnabled(true);
        binding.recycler.setNestedScrollingEnabled(true);
        binding.recycler.setAdapter(adapter);
        PublicService.setClipPadding(binding.recycler,0,PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void bindFactorList(View convertView, VmSaleFactorList model, int position) {
        // The holder is stored in the view's tag, so the findViewById lookups happen once per
        // inflated view and are reused when it is bound again.
        factorListViewHolder holder = (factorListViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new factorListViewHolder(convertView);
            convertView.setTag(holder);
        }

        // Posted rows derive their state from whether a tracking code exists and show the post
        // type as an underlined link; other rows use is_delivered and show plain text.
        if (model.delivery_type == DeliveryTypes.Posting) {
            PublicService.boldKeyValue(holder.deliveryState, getString(model.tracking_code != null ? R.string.sent : R.string.not_sent), getString(R.string.delivery_status));
            PublicService.setTextWithUnderline(holder.postingType, "< " + model.delivery_type_text + " >", getString(R.string.post_type), PrileroThemeUtils.primaryColor);
        } else {
            PublicService.boldKeyValue(holder.deliveryState, getString(model.is_delivered ? R.string.delivered : R.string.not_delivered), getString(R.string.delivery_status));
            PublicService.boldKeyValue(holder.postingType, model.delivery_type_text, getString(R.string.post_type));
        }
        // A null tracking code is shown as an empty value rather than omitted, so the row layout
        // stays the same.
        PublicService.boldKeyValue(holder.trackingNumber, model.tracking_code != null ? model.tracking_code : "", getString(R.string.tracking_code));
        PublicService.summarizeListenerWithButton(holder.description, getString(R.string.description) + getString(R.string.colon) + model.description, PrileroThemeUtils.primaryColor);

        PublicService.setTextWithUnderline(holder.userName,"< " + model.user_full_name + " >", PrileroThemeUtils.primaryColor);
        PublicService.boldEnterKeyValue(holder.term,model.term,getString(R.string.term));
        PublicService.boldEnterKeyValue(holder.date,model.date,getString(R.string.date));
        holder.number.setText(String.valueOf(model.number));

        // Opens the buyer's profile using this row's branch and user ids.
        holder.userName.setOnClickListener(new DebounceClickListenerHelpers(v->{
            VmUserInfoRequest request = new VmUserInfoRequest();
            request.branch_id = model.branch_id;
            request.userId = model.user_id;
            UserManagementService.showUserInformation(activity, request, http);
        }));

        // Opens the delivery-detail bottom sheet for this row; its result callback does nothing.
        holder.postingType.setOnClickListener(new DebounceClickListenerHelpers(v-> {
            var bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_product_delivery_detail);
            bottomSheetService.callbackResult = new IBSProductDeliveryDetail(bottomSheetService, model.product_delivery_detail, context, new ICallbackResult() {
                @Override
                public void onResult(Boolean result, Object extra) {

                }
            });
            bottomSheetService.show(getSupportFragmentManager(), bottomSheetService.getTag());
        }));

        // Every bind starts collapsed, so a row that scrolls away and back loses its expanded
        // state.
        isShowDetail.set(position, false);
        PublicService.openSubItem(holder.pointerBack, holder.longItem, false);

        factorListViewHolder finalHolder = holder;
        // The pointer toggles the detail section; the amounts are filled in only when it opens.
        holder.pointerBack.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (isLoading)
                return;

            if (isShowDetail.get(position)) {
                isShowDetail.set(position, false);
                PublicService.openSubItem(finalHolder.pointerBack, finalHolder.longItem, false);
            } else {
                isShowDetail.set(position, true);
                PublicService.openSubItem(finalHolder.pointerBack, finalHolder.longItem, true);
                createFactorDetailsList(finalHolder, model);

                isLoading = true;
                // Blocks further toggles on the row for 300 ms after opening.
                postUiDelayed(() -> isLoading = false, 300);
            }
        }));

        // Tapping the header toggles the same flag as the pointer, so both controls stay
        // consistent.
        holder.topItem.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (isLoading)
                return;

            if (isShowDetail.get(position)) {
                isShowDetail.set(position, false);
                createFactorDetailsList(finalHolder, model);
                PublicService.openSubItem(finalHolder.pointerBack, finalHolder.longItem, false);
            } else {
                isShowDetail.set(position, true);
                PublicService.openSubItem(finalHolder.pointerBack, finalHolder.longItem, true);
                createFactorDetailsList(finalHolder, model);

                isLoading = true;
                postUiDelayed(() -> isLoading = false, 300);
            }
        }));

        // During a layout pass the detail height is read after that pass in a posted runnable;
        // otherwise it is read right away. In both cases the section is hidden only after its
        // height is stored.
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

    /**
     * Fills the expanded section; each money value is truncated to a whole number before
     * formatting, so 1250.75 is shown as the formatted 1250.
     */
    private void createFactorDetailsList(factorListViewHolder holder, VmSaleFactorList model) {
        PublicService.boldKeyValue(holder.discountPrice, PublicService.numberFormatter(model.discount.longValue()), getString(R.string.discounts));
        PublicService.boldKeyValue(holder.postalPrice, PublicService.numberFormatter(model.postage_cost.longValue()), getString(R.string.postage_cost));
        PublicService.boldKeyValue(holder.tax, PublicService.numberFormatter(model.tax.longValue()), getString(R.string.tax));
        PublicService.boldKeyValue(holder.totalPrice, PublicService.numberFormatter(model.total_price.longValue()), getString(R.string.total_price));
        PublicService.boldKeyValue(holder.payablePrice, PublicService.numberFormatter(model.payable_price.intValue()), getString(R.string.payable));
        PublicService.boldKeyValue(holder.paidPrice, PublicService.numberFormatter(model.paid.longValue()), getString(R.string.paid));
        PublicService.boldKeyValue(holder.remained, PublicService.numberFormatter(model.remained.longValue()), getString(R.string.remained));
        PublicService.boldKeyValue(holder.status, model.settlement, getString(R.string.status));
        PublicService.boldKeyValue(holder.online, model.type, getString(R.string.online));
    }

    /**
     * Holds the row's views after one lookup per inflated view; bindFactorList attaches it to the
     * view's tag.
     */
    private static class factorListViewHolder {
        ConstraintLayout ringPointer, topItem, pointerBack, longItem;
        TextViewLm userName, date, term, number, postalPrice, discountPrice, totalPrice, tax, paidPrice, payablePrice, status, remained, online, deliveryState, trackingNumber, postingType, description;

        factorListViewHolder(View convertView) {
            ringPointer = convertView.findViewById(R.id.ring);
            topItem = convertView.findViewById(R.id.top_item_layout);
            pointerBack = convertView.findViewById(R.id.pointer_back);
            longItem = convertView.findViewById(R.id.details_parent);
            userName = convertView.findViewById(R.id.user_name);
            date = convertView.findViewById(R.id.date);
            term = convertView.findViewById(R.id.term);
            number = convertView.findViewById(R.id.number_txt);
            postalPrice = convertView.findViewById(R.id.postal_price);
            discountPrice = convertView.findViewById(R.id.discount_price);
            totalPrice = convertView.findViewById(R.id.total_price);
            tax = convertView.findViewById(R.id.tax);
            paidPrice = convertView.findViewById(R.id.paid_price);
            payablePrice = convertView.findViewById(R.id.payable_price);
            status = convertView.findViewById(R.id.status);
            remained = convertView.findViewById(R.id.remained);
            online = convertView.findViewById(R.id.online);
            deliveryState = convertView.findViewById(R.id.delivery_state);
            trackingNumber = convertView.findViewById(R.id.tracking_number);
            postingType = convertView.findViewById(R.id.posting_type);
            description = convertView.findViewById(R.id.description);
        }
    }
}
