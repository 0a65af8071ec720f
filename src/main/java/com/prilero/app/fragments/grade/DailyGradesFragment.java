/*
 * Shows a student's daily class-activity grades: a summary card with the total and average grade,
 * a searchable paged list of sessions, and pull-to-refresh that reloads the data from the server.
 * The data lives in the static HotValues.dailyGradesData, so the view is built from whatever is
 * already there and replaced after a successful reload. onCreateView sets things up in a fixed
 * order. initShimmer finds the recycler and builds the shimmer service, initView uses both to pad
 * the list and fill the summary and list, and swiperListener wires the refresh. Reloads go through
 * the host's HTTP handler, reached via the IActivityObjectProvider captured on attach.
 */
package com.prilero.app.fragments.grade;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.student.classes.grades.StudentGradeActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.grade.VmDailyGradeList;
import com.prilero.app.lib.dto.student.grade.VmDailyGradesData;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class DailyGradesFragment extends Fragment {

    View view, toolbar;

    ToolbarService toolbarService;

    SwiperLm swiper;

    ShimmerService shimmerService;

    FrameLayout searchBox;

    /**
     * Rebuilt each time the list is filled; the search view is pointed at the newest instance.
     */
    PublicPagingAdapter<VmDailyGradeList> adapter;

    ExpandableRecycler dailyGradeRecycler;

    SearchViewCustom customSearchView;

    SummaryViewCustom summary;

    int topPadding;

    boolean isInitSearch = false;

    /**
     * Set only when the host implements IActivityObjectProvider and cleared on detach;
     * reloadDailyData dereferences it without a check.
     */
    private IActivityObjectProvider provider;

    public DailyGradesFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_daily_grades, container, false);
        topPadding = getResources().getDimensionPixelSize(R.dimen.general_size_120dp);

        toolbar = view.findViewById(R.id.daily_grade_toolbar);
        summary = view.findViewById(R.id.daily_grade_summary);
        searchBox = view.findViewById(R.id.daily_grade_search_box);

        // initShimmer must run before initView, because initView pads dailyGradeRecycler and
        // fillData builds the adapter with shimmerService, and initShimmer assigns both.
        initShimmer();
        initView();
        swiperListener();

        if (HotValues.dailyGradesData != null && HotValues.dailyGradesData.list != null)
            createDailyGradesList();

        return view;
    }

    private void initSummary() {
        VmSummaryView summaryView = new VmSummaryView();
        summaryView.image_id = R.drawable.img_summary_daily_grade;
        summaryView.has_icon = true;
        summaryView.has_shimmer = false;
        summaryView.max_lines = 2;

        // A missing total shows "?" after the label; for example, a total of 45 gives the
        // grade-in-class label, the colon string and then "45".
        String gradeTitle = getString(R.string.sum_grade_in_class) + getString(R.string.colon) + ((HotValues.dailyGradesData != null && HotValues.dailyGradesData.sum_activity_grade != null) ? HotValues.dailyGradesData.sum_activity_grade.toString() : "?");
        // Like sum_activity_grade, avg_activity_grade is checked for null before isEmpty is
        // called, so the fallback "?" covers a missing value or an empty string.
        String avgGradeTitle = getString(R.string.avg_grade_in_class) + getString(R.string.colon)
                + ((HotValues.dailyGradesData != null && HotValues.dailyGradesData.avg_activity_grade != null && !HotValues.dailyGradesData.avg_activity_grade.isEmpty()) ? HotValues.dailyGradesData.avg_activity_grade : "?");

        summaryView.items.add(new VmSummaryItem(gradeTitle, R.drawable.icon_score_primary));
        summaryView.items.add(new VmSummaryItem(avgGradeTitle, R.drawable.icon_chart_success_primary));

        summary.setViewModel(summaryView);
        // The search icon toggles the search box: when hidden it slides down, and when shown the
        // summary's spacer is hidden and the box slides up.
        summary.setOnSearchClickListener(() -> {
            if (searchBox.getVisibility() == View.GONE) {
                AnimationService.moveDown(searchBox);
            } else {
                summary.space.setVisibility(View.GONE);
                AnimationService.moveUp(searchBox);
            }
        });

        if (summaryView.items.isEmpty())
            searchBox.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
    }

    private void initShimmer() {
        dailyGradeRecycler = view.findViewById(R.id.daily_grade_recycler);
        ExpandableRecycler shimmer = view.findViewById(R.id.daily_grade_shimmer);

        // The service gets both the placeholder recycler and the real one, and the paging adapter
        // built later receives this same service.
        shimmerService = new ShimmerService(shimmer, R.layout.shimmer_student_daily_grade_item, requireActivity(), dailyGradeRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void initView() {
        toolbarService = new ToolbarService(getActivity(), toolbar, 0, R.drawable.icon_dashboard_grade_primary, getString(R.string.daily_grades));
        toolbarService.appNameSetFont();

        customSearchView = view.findViewById(R.id.customSearchView);

        PublicService.setClipPadding(dailyGradeRecycler, 0,
                PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
        fillData();
    }

    private void swiperListener() {
        swiper = view.findViewById(R.id.daily_grade_swiper);

        AppBarLayout appBarLayout = view.findViewById(R.id.appbar);

        // Returning true means the list can still scroll up, so the pull-to-refresh gesture only
        // starts when the recycler is at its top.
        swiper.setOnChildScrollUpCallback((parent, child) -> {
            if (dailyGradeRecycler.canScrollVertically(-1)) {
                return true;
            }
            return false;
        });

        swiper.setOnRefreshListener(
                new DebounceRefreshSwiperHelpers(swiper, () -> {
                    reloadDailyData();
                    appBarLayout.setExpanded(true, true);
                })
        );
    }

    private void reloadDailyData() {
        HttpHandlerService handlerService = provider.getHttp();
        if (handlerService == null) return;

        // The host must be a StudentGradeActivity for this cast to succeed; the request uses its
        // classCodeId and a fixed studentId of 0.
        handlerService.get("api/class/date/present/list/v2?classCodeId=" + ((StudentGradeActivity) requireActivity()).classCodeId + "&studentId=0", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement body) {
                // Both callbacks return early once the activity is no longer valid, so no view is
                // touched after it is gone.
                if (!PublicService.isActivityValid(getActivity())) return;
                HotValues.dailyGradesData = new VmDailyGradesData();
                // The parsed response replaces the shared data for every reader of HotValues, and
                // fillData then rebuilds the summary and list from it.
                HotValues.dailyGradesData = PublicHelpers.fromJson(body, VmDailyGradesData.class);

                // The refresh indicator is stopped here and, after a failure, in onFailure.
                swiper.setRefreshing(false);
                fillData();
                summary.stopSummaryShimmer();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(getActivity())) return;
                swiper.setRefreshing(false);
                ToastService.error(getString(R.string.error_receive_data), requireContext());
            }
        });
    }

    private void fillData() {
        initSummary();
        // Without a list, only the summary is redrawn and the previous adapter stays in place.
        if (HotValues.dailyGradesData != null && HotValues.dailyGradesData.list != null) {
            createDailyGradesList();
            isInitSearch = false;
        }
    }

    private void createDailyGradesList() {
        // The search text is cleared first so an old query is not applied to the new adapter,
        // which setFilter links to at the end.
        customSearchView.clearText();

        FragmentActivity activity = getActivity();
        if (!PublicService.isActivityValid(activity)) return;

        // The binder fills one row per VmDailyGradeList item, and the recycler, the shimmer
        // service and 10 are passed to the paging adapter along with it.
        adapter = new PublicPagingAdapter<>(HotValues.dailyGradesData.list, R.layout.custom_daily_grade_item, (itemView, item, position) -> {
            TextViewLm number = itemView.findViewById(R.id.daily_grade_item_code);
            TextViewLm date = itemView.findViewById(R.id.daily_grade_item_date);
            TextViewLm day = itemView.findViewById(R.id.daily_grade_item_day);
            TextViewLm sessionTitle = itemView.findViewById(R.id.daily_grade_item_session_title);
            TextViewLm hour = itemView.findViewById(R.id.daily_grade_item_time);
            TextViewLm teacher = itemView.findViewById(R.id.daily_grade_item_teacher_name);
            TextViewLm grade = itemView.findViewById(R.id.daily_grade_item_grade);
            TextViewLm sessionStateText = itemView.findViewById(R.id.daily_grade_item_session_state);

            // The session number goes on a second line under the session label.
            number.setText(getString(R.string.session) + "\n" + item.number);

            PublicService.boldKeyValue(day, item.day, getString(R.string.day));
            PublicService.boldKeyValue(date, item.date, getString(R.string.date));
            PublicService.boldKeyValue(sessionTitle, item.session_title, getString(R.string.session_type));
            PublicService.boldKeyValue(hour, item.time, getString(R.string.hour));
            PublicService.boldKeyValue(teacher, item.teacher_name, getString(R.string.teacher));
            PublicService.boldKeyValue(sessionStateText, item.session_state_text, getString(R.string.session_state));
            // A null grade shows the uncertain text; otherwise it is formatted to one decimal in
            // the default locale, so 17.25 becomes "17.3" and 18.0 becomes "18.0".
            PublicService.boldKeyValueColor(grade, item.class_activity_grade == null ? getString(R.string.uncertain) : String.format("%.1f", item.class_activity_grade), getString(R.string.grade), PrileroThemeUtils.primaryColor);

            // Each row is faded in as it is bound.
            AnimationService.fadeInViewsSequentially(200, new View[]{
                    itemView
            });
        }, dailyGradeRecycler, shimmerService, 10);

        dailyGradeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        dailyGradeRecycler.setScrollingEnabled(true);
        dailyGradeRecycler.setNestedScrollingEnabled(true);
        // The layout manager and scrolling flags are set before the adapter is attached.
        dailyGradeRecycler.setAdapter(adapter);

        customSearchView.setFilter(adapter);
    }
}
