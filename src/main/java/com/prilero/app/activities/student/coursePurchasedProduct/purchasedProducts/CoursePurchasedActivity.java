/*
 * Shows the student's purchased courses as a searchable list with pull-to-refresh. onCreate sets
 * up the summary header and its search toggle, a shimmer placeholder tied to the recycler, the
 * toolbar and the search view, then fetches the products and wires the swipe refresh. Each
 * successful fetch replaces the list and builds a new paging adapter, which also becomes the
 * search view's filter. The search view and shimmer service must therefore exist before the first
 * response arrives. Tapping an item's button opens the detail screen for that product.
 */
package com.prilero.app.activities.student.coursePurchasedProduct.purchasedProducts;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.coursePurchasedProduct.productDetail.CoursePurchaseDetailsActivity;
import com.prilero.app.databinding.ActivityCoursePurchasedBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.product.VmPurchasedProductData;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.Utils;

import java.util.List;

public class CoursePurchasedActivity extends BaseActivity {

    ActivityCoursePurchasedBinding binding;

    /**
     * Holds the most recent server response; each successful load replaces it entirely rather than
     * appending.
     */
    List<VmPurchasedProductData> purchasedProductData;
    /**
     * Rebuilt on every load, so the search view is re-pointed to the new instance each time.
     */
    PublicPagingAdapter<VmPurchasedProductData> adapter;

    boolean isInitSearch = false;

    ShimmerService shimmerService;
    SearchViewCustom customSearchView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityCoursePurchasedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order matters: the summary's search handler uses customSearchView, which initView
        // assigns, and loadData's callbacks use shimmerService, which initShimmer creates first.
        initSummary();
        initShimmer();
        initView();
        loadData();
        swiperListener();
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(
                binding.coursePurchasedShimmer,
                R.layout.shimmer_student_course_purchased_item,
                activity,
                binding.coursePurchasedRecycler
        );
        shimmerService.bindLifecycle(this);
    }

    private void initSummary() {
        VmSummaryView _data = new VmSummaryView();
        _data.has_icon = true;
        _data.image_id = R.drawable.img_summary_course_purchased;
        binding.coursePurchasedSummary.setViewModel(_data);
        binding.coursePurchasedSummary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {

                // The header's search icon works as a toggle: a hidden box slides down into view,
                // a visible one moves back up.
                if (binding.coursePurchasedSearchBox.getVisibility() == View.GONE) {
                    AnimationService.moveViewsSequentially(
                            200,
                            DirectionTypes.DOWN,
                            binding.coursePurchasedSearchBox
                    );
                } else {
                    AnimationService.moveUp(binding.coursePurchasedSearchBox);
                    // Clearing the text when hiding stops the list from staying filtered by a
                    // query the user can no longer see.
                    customSearchView.clearText();
                }
            }
        });

        // The summary model is created here with no items set, so the search box background is
        // made transparent whenever that list is empty.
        if (_data.items.isEmpty()) {
            binding.coursePurchasedSearchBox
                    .setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
        }
    }

    private void initView() {

        // A caller that omits the title extra gives null, which is passed to the toolbar
        // unchanged.
        String title = getIntent().getStringExtra("title");
        View view = findViewById(R.id.course_purchased_toolbar);
        toolbarService = new ToolbarService(
                activity,
                view,
                0,
                0,
                title
        );

        // Looked up directly rather than through the binding; createCoursePurchasedList calls
        // clearText and setFilter on it, so it must be assigned before any load succeeds.
        customSearchView = findViewById(R.id.customSearchView);

        PublicService.setClipPadding(
                binding.cordinate,
                PublicService.getDimen(R.dimen.general_size_20dp).intValue(),
                PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue()
        );
    }

    private void swiperListener() {
        // Let the swiper refresh only when the list is scrolled to the top
        binding.coursePurchasedSwiper.setOnChildScrollUpCallback((parent, child) ->
                binding.coursePurchasedRecycler.canScrollVertically(-1));

        // The debounce helper wraps the refresh so repeated swipes do not start overlapping
        // requests.
        binding.coursePurchasedSwiper.setOnRefreshListener(
                new DebounceRefreshSwiperHelpers(binding.coursePurchasedSwiper, () -> {
                    isInitSearch = false;
                    // Expanding the app bar brings the summary header back into view, which a
                    // refresh from a collapsed state would otherwise leave hidden.
                    binding.appbar.setExpanded(true, true);
                    loadData();
                }));
    }

    private void loadData() {

        http.get("api/product/content/management/purchased/product", new INetworkCallback() {

            @Override
            public void onSuccess(JsonElement data) {

                // The response can arrive after the screen is finishing; returning early avoids
                // touching views that are no longer valid.
                if (!PublicService.isActivityValid(activity)) return;

                // The JSON array is parsed into VmPurchasedProductData objects and replaces the
                // previous list.
                purchasedProductData = PublicHelpers.fromJsonArray(data, VmPurchasedProductData[].class);

                createCoursePurchasedList();
                // The spinner is stopped here and in onFailure.
                binding.coursePurchasedSwiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;
                binding.coursePurchasedSwiper.setRefreshing(false);
                // The shimmer service is stopped here because no adapter is built on failure to
                // take over the placeholder.
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    private void createCoursePurchasedList() {

        // The query is cleared before the new adapter exists, so text typed against the old data
        // does not carry over to fresh results.
        customSearchView.clearText();

        // The adapter receives the recycler and shimmer service along with the data and the
        // per-row binder below.
        adapter = new PublicPagingAdapter<VmPurchasedProductData>(
                purchasedProductData,
                R.layout.custom_course_purchased_item,
                new ItemBinder<VmPurchasedProductData>() {
                    @Override
                    public void bind(View view, VmPurchasedProductData item, int position) {

                        TextViewLm tv_title = view.findViewById(R.id.course_purchased_item_title);
                        TextViewLm tv_teacher = view.findViewById(R.id.course_purchased_item_teacher);
                        TextViewLm tv_sessionCount = view.findViewById(R.id.course_purchased_item_session_count);
                        TextViewLm tv_length = view.findViewById(R.id.course_purchased_item_len);
                        TextViewLm tv_size = view.findViewById(R.id.course_purchased_item_size);
                        ButtonLm btn_buy = view.findViewById(R.id.course_purchased_item_button);

                        tv_title.setText(item.product_title);

                        // Each detail line is filled by boldKeyValue, which receives the value and
                        // its label as separate strings.
                        PublicService.boldKeyValue(tv_teacher, item.teacher,
                                getString(R.string.teacher));
                        PublicService.boldKeyValue(tv_sessionCount, String.valueOf(item.product_session_count),
                                getString(R.string.session_count));
                        PublicService.boldKeyValue(tv_length, Utils.timeFormat(item.product_len),
                                getString(R.string.duration));
                        // The size goes through longValue() before formatting, and the length is
                        // formatted by Utils.timeFormat.
                        PublicService.boldKeyValue(tv_size, Utils.fileSizeFormat(item.product_file_size.longValue()),
                                getString(R.string.volume));

                        // The debounced listener stops rapid taps from opening several detail
                        // screens for the same product.
                        btn_buy.setOnClickListener(new DebounceClickListenerHelpers(v -> {

                            navigateToDetailsActivity(item.product_id);
                        }));

                        AnimationService.fadeInViewsSequentially(200, view);

                        // The ripple is applied only when the bind happens during a layout pass,
                        // and then it is posted to run after that pass finishes.
                        if (binding.coursePurchasedRecycler.isComputingLayout()) {

                            binding.coursePurchasedRecycler.post(() -> {
                                PublicService.setRippleEffect(btn_buy);
                            });
                        }
                    }
                }, binding.coursePurchasedRecycler, shimmerService);

        // A fresh LinearLayoutManager is set on every load together with the new adapter.
        binding.coursePurchasedRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.coursePurchasedRecycler.setScrollingEnabled(true);
        binding.coursePurchasedRecycler.setNestedScrollingEnabled(true);
        binding.coursePurchasedRecycler.setAdapter(adapter);

        // Search input is filtered through the current adapter, so it must be set again after each
        // rebuild.
        customSearchView.setFilter(adapter);
    }

    private void navigateToDetailsActivity(Integer product_id) {

        String icon = getString(R.string.font_details);
        String title = getString(R.string.course_details);

        Intent intent = new Intent(context, CoursePurchaseDetailsActivity.class);
        intent.putExtra("icon", icon);
        intent.putExtra("title", title);
        // The id is sent as a string, so the detail screen has to read it as a String extra; a
        // null Integer would arrive as the text "null".
        intent.putExtra("product_id", String.valueOf(product_id));
        context.startActivity(intent);
    }
}
