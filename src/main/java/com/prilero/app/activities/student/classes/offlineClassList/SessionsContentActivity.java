/*
 * Lists the classes a student can open for session content, either offline classes or classes
 * containing files, based on the "navigation" extra. onCreate sets up the summary header, the
 * shimmer placeholder and the toolbar, wires pull-to-refresh, and then loads the list.
 * navigationType must be set by initView before loadData runs, because it picks the endpoint. Each
 * load replaces the adapter and reattaches the search filter to it. Tapping a row opens
 * SessionsListActivity for that class.
 */
package com.prilero.app.activities.student.classes.offlineClassList;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.classes.offlineSessionList.SessionsListActivity;
import com.prilero.app.databinding.ActivitySessionsContentBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.product.VmSessionContentData;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.List;

public class SessionsContentActivity extends BaseActivity {
    ActivitySessionsContentBinding binding;
    /**
     * Passed to each new adapter and stopped directly when a load fails, so it must be created
     * before the first loadData.
     */
    ShimmerService shimmerService;
    /**
     * Picks the endpoint and the toolbar title, and is passed on by name to the next screen.
     */
    OrderDashboardTypes navigationType;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySessionsContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initSummary();
        initShimmer();
        initView();
        swiperListener();
        loadData();
    }

    private void initSummary() {
        VmSummaryView summaryView = new VmSummaryView();
        summaryView.image_id = R.drawable.img_summary_session_content;
        summaryView.has_icon = true;
        binding.sessionContentSummary.setViewModel(summaryView);
        binding.sessionContentSummary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // The search icon toggles the search box: it slides down when the box is GONE and
                // slides up otherwise.
                if (binding.searchBox.getVisibility() == View.GONE)
                    AnimationService.moveDown(binding.searchBox);
                else AnimationService.moveUp(binding.searchBox);
            }
        });
        // A summary with no items gets a transparent search-box background.
        if (summaryView.items.isEmpty())
            binding.searchBox.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
    }

    private void initView() {
        Intent intent = getIntent();
        String title;
        int icon = R.drawable.icon_dashboard_content_primary;
        title = intent.getStringExtra("title");
        // valueOf throws on a missing or unknown "navigation" extra, so callers must pass an exact
        // constant name.
        navigationType = OrderDashboardTypes.valueOf(intent.getStringExtra("navigation"));

        // The title extra is used only for offline classes; every other type shows the fixed
        // classes-containing-files string.
        if (navigationType != OrderDashboardTypes.OfflineClass)
            title = getString(R.string.classes_containing_files);

        View sessionContentToolbar = findViewById(R.id.session_content_toolbar);
        // Assigns toolbarService, a field this class does not declare, so it comes from
        // BaseActivity.
        toolbarService = new ToolbarService(activity, sessionContentToolbar, 0, icon, title);

        PublicService.setClipPadding(binding.sessionContentSwiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(
                binding.sessionContentShimmer,
                R.layout.shimmer_student_session_content_item,
                activity,
                binding.sessionContentRecycler
        );
        shimmerService.bindLifecycle(this);
    }

    private void swiperListener() {
        // Returning true while the list can still scroll up (direction -1) stops the swipe from
        // starting a refresh. Refresh can therefore start only when the list is at its top.
        binding.sessionContentSwiper.setOnChildScrollUpCallback((parent, child) ->
                binding.sessionContentRecycler.canScrollVertically(-1));
        binding.sessionContentSwiper.setOnRefreshListener(
                new DebounceRefreshSwiperHelpers(binding.sessionContentSwiper, () -> {
                            // Expands the app bar before reloading, so the header is fully visible
                            // while the new data loads.
                            binding.appbar.setExpanded(true, true);
                            loadData();
                        }
                ));

    }

    private void loadData() {
        // OfflineClass reads the offline class list; every other navigation type reads the content
        // class list.
        String urlService = navigationType == OrderDashboardTypes.OfflineClass ?
                "api/offline/class/list" : "api/session/edu/content/class/list";
        http.get(urlService, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                if (!PublicService.isActivityValid(activity)) return;

                List<VmSessionContentData> listOfClasses = PublicHelpers.fromJsonArray(jsonElement, VmSessionContentData[].class);

                createSessionContentList(listOfClasses);
                // The refresh spinner stops once the list has been built; onFailure stops it too.
                binding.sessionContentSwiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Stopping the shimmer here matters because onSuccess does not stop it directly;
                // on success the shimmer is handed to the new adapter.
                if (!PublicService.isActivityValid(activity)) return;
                shimmerService.stop();
                binding.sessionContentSwiper.setRefreshing(false);
            }
        });
    }

    private void createSessionContentList(List<VmSessionContentData> listOfClasses) {
        // Clears the old query before the new adapter is built, so the search box text matches the
        // unfiltered list that is shown.
        binding.customSearchView.clearText();

        PublicPagingAdapter<VmSessionContentData> sessionContentData =
                new PublicPagingAdapter<>(listOfClasses, R.layout.custom_session_content_item, (view, data, position) -> {
                    LinearLayout lytContent = view.findViewById(R.id.session_item_layout);
                    TextViewLm tvTitle = view.findViewById(R.id.session_item_title);
                    TextViewLm tvTeacher = view.findViewById(R.id.session_item_teacher);
                    TextViewLm tvDepartment = view.findViewById(R.id.session_item_department);
                    TextViewLm tvCourse = view.findViewById(R.id.session_item_course);
                    TextViewLm tvClassType = view.findViewById(R.id.session_item_class_type);
                    TextViewLm tvCode = view.findViewById(R.id.session_item_code);
                    TextViewLm tvTime = view.findViewById(R.id.session_item_time);

                    // For a class_code of 105 this builds the class-code label, then the colon
                    // string, then "< 105 >", and the whole text is underlined as a link.
                    String text = getString(R.string.class_code) + getString(R.string.colon) + "< " + data.class_code + " >";
                    PublicService.setUnderlineForText(tvCode, text, -1);

                    tvTitle.setText(data.level_name);
                    PublicService.boldKeyValue(tvTeacher, data.teacher, getString(R.string.teacher));
                    PublicService.boldKeyValue(tvDepartment, data.dep_name, getString(R.string.department));
                    PublicService.boldKeyValue(tvCourse, data.course_name, getString(R.string.course));
                    PublicService.boldKeyValue(tvClassType, data.class_type, getString(R.string.session_type));
                    PublicService.boldKeyValue(tvTime, data.class_time, getString(R.string.time));
                    // A row click and a code click do different things: the row opens the session
                    // list, and the code shows class details through the shared http client.
                    view.setOnClickListener(new DebounceClickListenerHelpers(v ->
                            startToActivity(data.class_code_id, data.level_name)));
                    tvCode.setOnClickListener(new DebounceClickListenerHelpers(v ->
                            PublicService.showClassCodeInformation(activity, data.class_code_id, http)));

                    // Runs on every bind, so rows scale in again when they are recycled into view.
                    AnimationService.scaleInViewsSequentially(250L, view);
                    if (binding.sessionContentRecycler.isComputingLayout()) {
                        binding.sessionContentRecycler.post(() -> PublicService.setRippleEffect(lytContent));
                    }
                }, binding.sessionContentRecycler, shimmerService);

        // The layout manager and adapter are replaced on every load, including each
        // pull-to-refresh.
        binding.sessionContentRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.sessionContentRecycler.setScrollingEnabled(true);
        binding.sessionContentRecycler.setNestedScrollingEnabled(true);
        binding.sessionContentRecycler.setAdapter(sessionContentData);
        // The search filter is pointed at the new adapter, so queries act on the latest list and
        // not on one from an earlier load.
        binding.customSearchView.setFilter(sessionContentData);
    }

    private void startToActivity(Integer classCodeId, String levelName) {
        // The next screen always gets the fixed sessions title, while the chosen class's level
        // name goes in a separate extra.
        String title = getString(R.string.sessions);
        Intent intent = new Intent(context, SessionsListActivity.class);
        intent.putExtra("icon", "f390");
        intent.putExtra("title", title);
        // Sent as the enum name so the receiving screen can turn it back with valueOf, as this
        // class does with its own extra.
        intent.putExtra("navType", navigationType.name());
        intent.putExtra("classCodeId", classCodeId);
        intent.putExtra("level_name", levelName);
        context.startActivity(intent);
    }
}
