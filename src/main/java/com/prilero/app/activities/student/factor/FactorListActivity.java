/*
 * Shows a student's invoices, fetched from the server, in a swipe-to-refresh list with two tabs:
 * one shows every invoice and the other only the settled ones. onCreate wires the views and starts
 * loadData, whose success callback stores the response and rebuilds the paging adapter from the
 * list for the current tab. Tapping a row opens a detail panel filled by createDetails and
 * setDetailsList; the flags in isShowDetail record, per adapter position, whether that panel is
 * open. Switching tabs clears the search text, rebuilds the adapter and slides a shared indicator
 * view under the chosen tab.
 */
package com.prilero.app.activities.student.factor;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.voucher.VoucherListActivity;
import com.prilero.app.databinding.ActivityFactorListBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.factor.VmFactorDetails;
import com.prilero.app.lib.dto.student.factor.VmFactorList;
import com.prilero.app.lib.dto.student.factor.VmProductDeliveryDetail;
import com.prilero.app.lib.dto.student.factor.VmStudentFactorListData;
import com.prilero.app.lib.enums.DeliveryTypes;
import com.prilero.app.lib.enums.VoucherTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSProductDeliveryDetail;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FactorListActivity extends BaseActivity {
    ActivityFactorListBinding binding;
    PublicPagingAdapter<VmFactorList> adapter;
    VmStudentFactorListData factorListData;
    SearchViewCustom customSearchView;
    ShimmerService shimmerService;
    TextViewLm currentTab;
    /**
     * One open flag per adapter position, replaced by a list of false values each time
     * createFactorList rebuilds the adapter, so its indices always match the current list.
     */
    ArrayList<Boolean> isShowDetail = new ArrayList<>();
    ArrayList<Integer> heightLongItems = new ArrayList<>();
    /**
     * These defaults are sent in the request for any id or type that the starting intent does not
     * supply.
     */
    String studentId = "0", yearId = "0", branchId = "0", regId = "0", factorType = "undefined";
    /**
     * Duration in milliseconds for both the tab indicator slide and the tab text color fade.
     */
    int duration = 250;
    /**
     * isLoading is shared by every row, so while it is true, taps on any row are ignored, not just
     * taps on the row that was opened.
     */
    boolean isLoading = false, isInitSearch = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFactorListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: shimmerService must exist before the adapter is built, and initView sets
        // currentTab before loadData's asynchronous callback reads its label.
        initSummary();
        initShimmer();
        initView();
        swiperListener();
        loadData();
        listeners();
    }

    private void initView() {
        Intent intent = getIntent();
        final String title = intent.getStringExtra("title");

        View toolbar = findViewById(R.id.student_factor_list_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, 0, title != null ? title : "");
        customSearchView = findViewById(R.id.customSearchView);
        // Each extra replaces its default only when present, so a missing extra keeps the field's
        // default value in the query.
        if (intent.getStringExtra("studentId") != null)
            studentId = intent.getStringExtra("studentId");
        if (intent.getStringExtra("yearId") != null)
            yearId = intent.getStringExtra("yearId");
        if (intent.getStringExtra("branchId") != null)
            branchId = intent.getStringExtra("branchId");
        if (intent.getStringExtra("regId") != null)
            regId = intent.getStringExtra("regId");
        if (intent.getStringExtra("factorType") != null)
            factorType = intent.getStringExtra("factorType");

        // The All tab starts selected, so the first load shows the full list.
        currentTab = binding.studentFactorListTabAll;
        PublicService.setClipPadding(binding.stuFactorListSwiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(),
                0);
    }

    private void initSummary() {
        VmSummaryView vmSummaryView = new VmSummaryView();
        {
            vmSummaryView.image_id = R.drawable.img_summary_factor_list;
            vmSummaryView.has_icon = true;
        }
        binding.studentFactorListSummary.setViewModel(vmSummaryView);
        binding.studentFactorListSummary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // A GONE search box is hidden, so the click slides it down into view; any other
                // visibility slides it back up.
                if (binding.studentFactorListSearchBox.getVisibility() == View.GONE) {
                    AnimationService.moveDown(binding.studentFactorListSearchBox);
                } else
                    AnimationService.moveUp(binding.studentFactorListSearchBox);
            }
        });

        // With no summary items shown, the search box gets a transparent background.
        if (vmSummaryView.items.isEmpty())
            binding.studentFactorListSearchBox
                    .setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
    }

    private void swiperListener() {
        // A pull starts a refresh only when the recycler is already at its top;
        // canScrollVertically(-1) is true while content remains above.
        binding.stuFactorListSwiper.setOnChildScrollUpCallback((parent, child) -> {
            return binding.stuFactorListRecycler.canScrollVertically(-1);
        });
        binding.stuFactorListSwiper.setOnRefreshListener(
                new DebounceRefreshSwiperHelpers(binding.stuFactorListSwiper, () -> {
                    isInitSearch = false;
                    // The app bar is expanded so the header is visible again while the list
                    // reloads.
                    binding.appbar.setExpanded(true, true);
                    loadData();
                }));
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.stuFactorListShimmer, R.layout.shimmer_student_register_item,
                activity, binding.stuFactorListRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {
        // The query string is built from the five fields exactly as they are stored, defaults
        // included.
        http.get("api/acc/factor/list?studentId=" + studentId + "&yearId=" + yearId + "&branchId=" + branchId +
                "&regId=" + regId + "&factorType=" + factorType, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        // The response may arrive after the activity is no longer valid, so the
                        // callback returns without touching any view.
                        if (!PublicService.isActivityValid(activity))
                            return;

                        factorListData = PublicHelpers.fromJson(data, VmStudentFactorListData.class);
                        // Reloading rebuilds the adapter from the list of the currently selected
                        // tab.
                        createFactorList(getFactorList(currentTab.getText().toString()));
                        // The refresh spinner is stopped on success and on failure, so the user
                        // can pull again after a failed request.
                        binding.stuFactorListSwiper.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        if (!PublicService.isActivityValid(activity))
                            return;
                        binding.stuFactorListSwiper.setRefreshing(false);
                    }
                });
    }

    private void createFactorList(List<VmFactorList> items) {
        // Every item starts collapsed; the list is sized to items so the position passed to the
        // binder is always a valid index.
        isShowDetail = new ArrayList<>(Collections.nCopies(items.size(), false));

        adapter = new PublicPagingAdapter<VmFactorList>(
                items,
                R.layout.custom_factor_list_item,
                (root, item, position) -> {
                    ConstraintLayout longItemLayout = root.findViewById(R.id.factor_list_long_item_layout);
                    ExpandableRecycler detailsList = root.findViewById(R.id.factor_list_details_list);
                    ConstraintLayout ring = root.findViewById(R.id.factor_list_ring);
                    ConstraintLayout shortItemLayout = root.findViewById(R.id.factor_list_short_item_layout);
                    ConstraintLayout pointerBack = root.findViewById(R.id.factor_list_pointer_back);
                    TextViewLm factorNumber = root.findViewById(R.id.factor_list_title_txt);
                    TextViewLm term = root.findViewById(R.id.factor_list_term);
                    TextViewLm date = root.findViewById(R.id.factor_list_date);
                    TextViewLm branch = root.findViewById(R.id.factor_list_branch);

                    factorNumber.setText(String.valueOf(item.number));
                    term.setText(getString(R.string.term) + " " + item.term);
                    date.setText(getString(R.string.date) + "\n" + item.date);
                    branch.setText(getString(R.string.branch) + "\n" + item.branch_name);

                    // Each bind starts collapsed and resets the flag, so a recycled row view never
                    // shows the panel of the item it held before and the flag agrees with what is
                    // on screen.
                    isShowDetail.set(position, false);
                    PublicService.openSubItem(pointerBack, longItemLayout, false);
                    // The ring and the short layout run the same toggle, so either tap opens or
                    // closes the panel.
                    ring.setOnClickListener(new DebounceClickListenerHelpers(ringView -> {
                        if (isLoading)
                            return;

                        // If the panel is already open, this tap only closes it; the detail views
                        // are left as they are and refilled on the next open.
                        if (isShowDetail.get(position)) {
                            isShowDetail.set(position, false);
                            PublicService.openSubItem(pointerBack, longItemLayout, false);
                            return;
                        }

                        isShowDetail.set(position, true);
                        // createDetails fills the panel and then opens it, so the flag is set
                        // first and the panel is never shown empty.
                        createDetails(root, item, detailsList);
                        // Set after opening and cleared 300 ms later, which blocks another toggle
                        // while the opening animation runs.
                        isLoading = true;
                        postUiDelayed(() -> {
                            isLoading = false;
                        }, 300);
                    }));

                    shortItemLayout.setOnClickListener(new DebounceClickListenerHelpers(shortItemView -> {
                        if (isLoading)
                            return;

                        if (isShowDetail.get(position)) {
                            isShowDetail.set(position, false);
                            PublicService.openSubItem(pointerBack, longItemLayout, false);
                            return;
                        }

                        isShowDetail.set(position, true);
                        createDetails(root, item, detailsList);
                        isLoading = true;
                        postUiDelayed(() -> {
                            isLoading = false;
                        }, 300);
                    }));

                    AnimationService.fadeInViewsSequentially(100, root);
                    PublicService.setRippleEffect(shortItemLayout);
                }, binding.stuFactorListRecycler, shimmerService);

        binding.stuFactorListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.stuFactorListRecycler.setScrollingEnabled(true);
        binding.stuFactorListRecycler.setNestedScrollingEnabled(true);
        binding.stuFactorListRecycler.setAdapter(adapter);

        // The search view is pointed at each new adapter, so filtering always applies to the list
        // currently shown.
        customSearchView.setFilter(adapter);

        // set clip padding
        PublicService.setClipPadding(binding.stuFactorListRecycler, 0,
                PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void createDetails(View root, VmFactorList item, ExpandableRecycler detailsList) {
        ConstraintLayout pointerBack = root.findViewById(R.id.factor_list_pointer_back);
        ConstraintLayout longItemLayout = root.findViewById(R.id.factor_list_long_item_layout);
        ButtonLm voucherListBtn = root.findViewById(R.id.factor_list_voucher_list);
        TextViewLm totalPrice = root.findViewById(R.id.factor_list_total_price);
        TextViewLm discountPrice = root.findViewById(R.id.factor_list_discount_price);
        TextViewLm remainedPrice = root.findViewById(R.id.factor_list_remained_price);
        TextViewLm status = root.findViewById(R.id.factor_list_status);
        TextViewLm deliveryType = root.findViewById(R.id.factor_list_delivery_type);
        TextViewLm payablePrice = root.findViewById(R.id.factor_list_payable_price);
        TextViewLm paidPrice = root.findViewById(R.id.factor_list_paid_price);
        TextViewLm deliveryStatus = root.findViewById(R.id.factor_list_delivery_status);
        TextViewLm postageCost = root.findViewById(R.id.factor_list_delivery_postage_cost);
        TextViewLm tax = root.findViewById(R.id.factor_list_tax);
        TextViewLm description = root.findViewById(R.id.description);

        PublicService.boldKeyValue(totalPrice, PublicService.numberFormatter(item.total_price), getString(R.string.total_price));
        PublicService.boldKeyValue(discountPrice, PublicService.numberFormatter(item.discount), getString(R.string.discounts));
        // The remaining amount shown includes postage: remained 1000 with postage_cost 200 is
        // displayed as 1200.
        PublicService.boldKeyValue(remainedPrice, PublicService.numberFormatter(item.remained + item.postage_cost), getString(R.string.remained));
        PublicService.boldKeyValue(deliveryType, item.delivery_type_text, getString(R.string.delivery_type));
        // Only posted invoices get underlined delivery text that opens the delivery detail sheet;
        // other delivery types show plain text.
        if (item.delivery_type == DeliveryTypes.Posting) {
            PublicService.setTextWithUnderline(deliveryType, item.delivery_type_text, getString(R.string.delivery_type), PrileroThemeUtils.primaryColor);
            deliveryType.setOnClickListener(new DebounceClickListenerHelpers(v -> productDeliveryDetail(item.product_delivery_detail)));
        }
        PublicService.boldKeyValue(status, item.is_settlement ? getString(R.string.settled) : getString(R.string.not_settled), getString(R.string.status));
        // Unsettled invoices show their status in red.
        if (!item.is_settlement)
            status.setTextColor(Color.parseColor("#B71C1C"));
        // In-person delivery has no postage, so a dash is shown instead of a number.
        PublicService.boldKeyValue(postageCost, item.delivery_type == DeliveryTypes.InPerson ? "-" : PublicService.numberFormatter(item.postage_cost), getString(R.string.postage_cost));
        // Payable is recomputed and written back into the item: total 10000, discount 1000, tax
        // 900 and postage 500 give 10400, which priceCorrection then adjusts before formatting.
        item.payable_price = item.total_price - item.discount + item.tax + item.postage_cost;
        PublicService.boldKeyValue(payablePrice, PublicService.numberFormatter(PublicHelpers.priceCorrection(item.payable_price)), getString(R.string.payable));
        PublicService.boldKeyValue(paidPrice, PublicService.numberFormatter(item.paid), getString(R.string.paid));
        PublicService.boldKeyValue(tax, PublicService.numberFormatter(item.tax), getString(R.string.tax));
        // Not delivered means in-person without is_delivered, or posting with no tracking code;
        // every other case, including any other delivery type, is shown as delivered.
        PublicService.boldKeyValue(deliveryStatus, (item.delivery_type == DeliveryTypes.InPerson && !item.is_delivered) || (item.delivery_type == DeliveryTypes.Posting && item.tracking_code == null) ? getString(R.string.not_delivered) : getString(R.string.delivered), getString(R.string.delivery_status));
        PublicService.boldKeyValue(description, item.description, getString(R.string.descriptions));
        voucherListBtn.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // The voucher list opens only when something has been paid; with paid equal to 0, a
            // toast is shown instead.
            if (item.paid != 0) {
                Intent newIntent = new Intent(activity, VoucherListActivity.class);
                newIntent.putExtra("icon", getString(R.string.font_money));
                newIntent.putExtra("title", getString(R.string.voucher_factor_number) + item.number);
                newIntent.putExtra("itemId", String.valueOf(item.id));
                // The voucher type is passed as the string form of the Factor constant's ordinal,
                // so the receiving screen must parse it back to a number.
                newIntent.putExtra("vType", String.valueOf(VoucherTypes.Factor.ordinal()));
                context.startActivity(newIntent);
            } else
                ToastService.info(getString(R.string.not_exist_voucher), getApplicationContext());
        }));

        setDetailsList(item, detailsList);
        // The panel opens only after every field and the nested list are filled.
        PublicService.openSubItem(pointerBack, longItemLayout, true);
    }

    private void setDetailsList(VmFactorList item, ExpandableRecycler detailsList) {
        // A new nested adapter is built on each open, with one row per line item in item.details.
        PublicRecyclerViewAdapter<VmFactorDetails> adapter = new PublicRecyclerViewAdapter<>(item.details, R.layout.custom_factor_list_details,
                new ItemBinder<VmFactorDetails>() {
                    @Override
                    public void bind(View view, VmFactorDetails subItem, int position) {
                        TextViewLm product = view.findViewById(R.id.factor_list_details_product);
                        TextViewLm price = view.findViewById(R.id.factor_list_details_price);
                        TextViewLm group = view.findViewById(R.id.factor_list_details_product_group);
                        TextViewLm tax = view.findViewById(R.id.factor_list_details_tax);
                        TextViewLm count = view.findViewById(R.id.factor_list_details_count);
                        TextViewLm payablePrice = view.findViewById(R.id.factor_list_details_payable_price);
                        TextViewLm discount = view.findViewById(R.id.factor_list_details_discount);

                        product.setText(getString(R.string.product) + getString(R.string.colon) + subItem.product);
                        PublicService.boldKeyValue(price, PublicService.numberFormatter(subItem.price), getString(R.string.unit_price));
                        PublicService.boldKeyValue(group, subItem.product_group, getString(R.string.group));
                        PublicService.boldKeyValue(discount, PublicService.numberFormatter(subItem.sum_discount), getString(R.string.discounts));
                        PublicService.boldKeyValue(count, String.valueOf(subItem.count), getString(R.string.count));
                        PublicService.boldKeyValue(payablePrice, PublicService.numberFormatter(subItem.payable_price), getString(R.string.payable));
                        PublicService.boldKeyValue(tax, PublicService.numberFormatter(subItem.tax), getString(R.string.tax));
                    }
                });

        detailsList.setLayoutManager(new LinearLayoutManager(activity));
        // Inner scrolling is off so the nested list does not scroll separately inside the outer
        // recycler.
        detailsList.setScrollingEnabled(false);
        detailsList.setAdapter(adapter);
    }

    private void productDeliveryDetail(VmProductDeliveryDetail items) {
        BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_product_delivery_detail);
        // The sheet only displays the delivery details; its result callback does nothing.
        bottomSheetService.callbackResult = new IBSProductDeliveryDetail(bottomSheetService, items, getApplicationContext(), (data, result) -> {
            // Do Nothing
        });
        bottomSheetService.show(getSupportFragmentManager(), bottomSheetService.getTag());
    }

    /**
     * sets click listeners for the tabs
     */
    private void listeners() {
        // Both tabs pass the same shadow view, which acts as the single sliding indicator.
        binding.studentFactorListTabAll.setOnClickListener(new DebounceClickListenerHelpers(
                view -> changeTabPosition(binding.studentFactorListTabAll, binding.studentFactorListTabShadow)));
        binding.studentFactorListTabActive.setOnClickListener(new DebounceClickListenerHelpers(
                view -> changeTabPosition(binding.studentFactorListTabActive, binding.studentFactorListTabShadow)));
    }

    /**
     * switches the selected tab, reloads its list and animates the tab indicator
     */
    private void changeTabPosition(TextViewLm newTabClick, View currentTab) {
        // Tabs are compared by label text, so tapping the already selected tab does nothing; the
        // parameter currentTab is the indicator view, while this.currentTab is the selected tab
        // field.
        if (!this.currentTab.getText().toString().equals(newTabClick.getText().toString())) {
            // The search text is cleared before rebuilding, so an old filter does not carry over
            // to the new tab's list.
            customSearchView.clearText();
            this.currentTab = newTabClick;
            // The field is updated before the rebuild, so later reloads in loadData use the new
            // tab's list.
            createFactorList(getFactorList(newTabClick.getText().toString()));

            defTabStyle();

            newTabClick.setTextColor(Color.WHITE);

            // The indicator is moved to the new tab's x position and resized to its width, so tabs
            // of different widths are covered exactly.
            float dest = newTabClick.getX();
            int wid = newTabClick.getWidth();
            currentTab.animate().x(dest).setDuration(duration).start();
            // The selected tab's text fades from the gray used by defTabStyle to white over the
            // same duration as the slide.
            ObjectAnimator.ofObject(newTabClick, "textColor", new ArgbEvaluator(),
                            Color.parseColor(getString(R.color.text_gray)), Color.WHITE)
                    .setDuration(duration).start();
            ViewGroup.LayoutParams params = currentTab.getLayoutParams();
            params.width = wid;
            currentTab.setLayoutParams(params);
        }
    }

    private List<VmFactorList> getFactorList(String tabName) {
        // Before the first successful load, or when the response has no list, both tabs get an
        // empty list.
        if (factorListData == null || factorListData.factor_list == null)
            return new ArrayList<>();

        // The All tab returns the stored list itself, so the adapter and factorListData share one
        // list object.
        if (tabName.equals(getString(R.string.all))) {
            return factorListData.factor_list;
        }
        // Any other tab keeps only settled items: of three invoices with one settled, one is
        // returned.
        List<VmFactorList> lmProductItem = new ArrayList<>();
        if (factorListData != null && factorListData.factor_list != null) {
            for (VmFactorList item : factorListData.factor_list) {
                if (item.is_settlement) {
                    lmProductItem.add(item);
                }
            }
        }
        return lmProductItem;
    }

    /**
     * Both tabs are reset to gray, so only the newly chosen tab ends up white.
     */
    private void defTabStyle() {
        binding.studentFactorListTabAll.setTextColor(Color.parseColor(getString(R.color.text_gray)));
        binding.studentFactorListTabActive.setTextColor(Color.parseColor(getString(R.color.text_gray)));
    }
}
