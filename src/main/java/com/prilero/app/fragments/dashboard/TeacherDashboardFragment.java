/*
 * Builds a teacher's home screen from two summary cards with fixed navigation targets,
 * three-column grids of education and report dashboard items, a stored announcement popup and a
 * shaking indicator for unread announcements. onCreateView inflates the layout, wires the toolbar
 * and the grids, and builds the report grid 200 ms after the education grid through the host
 * MainActivity. Badges and the unread count are refreshed from HotValues.dashboardDynamicParam on
 * resume, and again when the activity fires onGetDynamicParam, a callback installed while a
 * salary-bill item is bound. One main-looper Handler drives the repeating shake, and release()
 * clears it and the view references in onDestroy.
 */
package com.prilero.app.fragments.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.AnnouncePopupViewCustom;
import com.prilero.app.lib.customView.DashboardSummaryViewCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.dto.student.announcement.VmAnnouncementsList;
import com.prilero.app.lib.enums.DashboardItemGroupTypes;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.IItemClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.LiveService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TeacherDashboardFragment extends Fragment {

    /**
     * Set only when the host context implements the interface and cleared on detach; onCreate and
     * initViews dereference it without a check, so the host must implement it.
     */
    private IActivityObjectProvider provider;

    View view;

    /**
     * Main-looper handler for the shake loop; release() sets it to null, and checkNewAnnounce and
     * the shake runnable both test for that before posting.
     */
    Handler handler;
    /**
     * Built lazily on the first pass that finds unread announces and then reused, so later passes
     * restart one loop instead of creating another.
     */
    Runnable runnable = null;
    Runnable reportRun;

    /**
     * examList is hidden and never given items here; it is only cleared in release().
     */
    ExpandableRecycler educationList
            , examList
            , reportsList;

    VmUserData activeUser;
    DashboardService dashboardService;


    DashboardSummaryViewCustom summaryEducation
            , summaryFinance
            , summaryReport;

    ToolbarService toolbarService;
    View toolbar;

    LinearLayout newAnnouncesLayout;
    ImageView newAnnouncesIcon;
    TextViewLm newAnnouncesBadge;
    AnnouncePopupViewCustom announceView;

    /**
     * Number of announces whose id is not in the active user's read list; reset to zero at the
     * start of each counting pass.
     */
    int unseenCount = 0;
    /**
     * JSON loaded from storage under "announceTeacher"; when empty, the popup is not initialised,
     * and the dynamic-param callback re-inits the popup from this same string.
     */
    String jsonOriginalDynamicAnnounces = "";

    public TeacherDashboardFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof IActivityObjectProvider) {
            this.provider = (IActivityObjectProvider) context;
        }
    }


    @Override
    public void onDetach() {
        this.provider = null;
        super.onDetach();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardService = new DashboardService(requireContext());
        // Called for its effect on the live connection; the returned value is not kept.
        LiveService.getHub(requireContext(), this.provider.getStorage());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Until the dynamic parameters have arrived there is nothing to show, so both refreshes
        // are skipped; the onGetDynamicParam callback runs the same two refreshes later.
        if (HotValues.dashboardDynamicParam != null){
            selectAdapterForUpdateBadge();
            checkNewAnnounce();
        }
    }


    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_teacher_dashboard, container, false);
        toolbar = view.findViewById(R.id.toolbar);

        handler = new Handler(Looper.getMainLooper());

        // Both initialisers must finish before the animation block below, because it animates the
        // summary cards and grids they assign.
        initViews();
        initCustomView();

        // onCreateView already runs on the main thread, so runOnUiThread executes this block
        // immediately instead of queueing it.
        requireActivity().runOnUiThread(() -> {

            AnimationService.moveViewsSequentially(250,
                    DirectionTypes.LEFT,
                    summaryEducation,
                    summaryReport);

            AnimationService.moveViewsSequentially(250,
                    DirectionTypes.UP,
                    educationList,
                    reportsList);

        });

        return view;
    }


    //region Private Methods


    private void initViews() {

        FragmentActivity activity = requireActivity();

        toolbarService = new ToolbarService(activity, toolbar, 0, 0, getString(R.string.app_name), true, true);
        toolbarService.appNameSetFont();
        // The first parameter is named Boolean and is a flag; user management opens only when it
        // is true and the activity is still valid, since the callback can fire after the fragment
        // has lost its activity.
        toolbarService.callbackUser = (Boolean, data) -> {
            if (Boolean) {
                FragmentActivity activityForDialog = getActivity();
                if (PublicService.isActivityValid(activityForDialog)) {
                    UserManagementService.manageUsers(activityForDialog, this.provider.getHttp());
                }
            }
        };

        // Runs before the getItemList calls, which read DashboardService.dashboardItems.
        DashboardService.setDashboardItems(this.provider.getStorage());

        educationList = view.findViewById(R.id.recycler_dashboard_teacher_education);
        examList = view.findViewById(R.id.recycler_dashboard_teacher_exam);
        reportsList = view.findViewById(R.id.recycler_dashboard_teacher_reports);
        announceView = view.findViewById(R.id.announce_view);
        newAnnouncesLayout = view.findViewById(R.id.newAnnouncesLayout);
        newAnnouncesIcon = view.findViewById(R.id.newAnnouncesIcon);
        newAnnouncesBadge = view.findViewById(R.id.newAnnouncesBadge);
        NestedScrollView scrollView = view.findViewById(R.id.scroll_view);

        examList.setVisibility(View.GONE);
        educationList.setVisibility(View.GONE);

        // The "" default keeps isEmpty() below from meeting a missing value.
        jsonOriginalDynamicAnnounces = (String) this.provider.getStorage().load("announceTeacher", "", false);
        if (!jsonOriginalDynamicAnnounces.isEmpty()) {
            announceView.init(getContext(), jsonOriginalDynamicAnnounces);
            List<VmCrudResult> announcesList = announceView.getAnnounce(jsonOriginalDynamicAnnounces);
            announceView.manageAnnounceView(this.provider.getHttp(), announcesList);
            // Fades the popup in only if manageAnnounceView left it hidden.
            if (announceView.getVisibility() == View.GONE){
                AnimationService.fadeInViewsSequentially(500, announceView);
            }
        }

        // Homework and census are left out of the grid because the education summary card already
        // offers them; the report grid likewise leaves out class dates and absent status, which
        // the report card shows.
        getItemList(DashboardItemGroupTypes.Education, OrderDashboardTypes.TeacherHomework, OrderDashboardTypes.TeacherCensus, educationList);

        reportRun = () -> {

            getItemList(DashboardItemGroupTypes.Report, OrderDashboardTypes.TeacherClassDates, OrderDashboardTypes.TeacherAbsentStatus, reportsList);

        };

        // The cast needs MainActivity as host; any other activity throws ClassCastException here.
        MainActivity mainActivity = ((MainActivity) activity);

        // Builds the report grid 200 ms later on the activity's UI queue, so until then
        // reportsList has no adapter.
        mainActivity.postUiDelayed(reportRun, 200);

        // Applies the service's top and bottom padding to the scroll view.
        PublicService.setClipPadding(scrollView, dashboardService.topPadding, dashboardService.bottomPadding);

        mainActivity.getHideHelper().attachTo(scrollView);
    }


    private void initCustomView() {

        summaryEducation = view.findViewById(R.id.dashboard_teacher_educational_ope);
        summaryEducation.setImageBack(R.drawable.img_dashboard_teacher_a);
        summaryEducation.initTitle(R.string.education, R.drawable.icon_edu_primary);
        summaryEducation.initItemTop(R.string.homework, R.drawable.icon_homework_white, R.drawable.gradient_pink);
        summaryEducation.initItemBottom(R.string.census, R.drawable.icon_dashboard_census_white, R.drawable.gradient_green);

        // The position argument is ignored; each half of a card navigates to one fixed string
        // resource.
        summaryEducation.setOnItemTopClickListener(new IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DashboardService.navigateToItem(getContext(), R.string.homework);
            }
        });

        summaryEducation.setOnItemBottomClickListener(new IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DashboardService.navigateToItem(getContext(), R.string.census);
            }
        });

        summaryFinance = view.findViewById(R.id.dashboard_finance_ope);
        // The finance card is in the shared layout but hidden on this screen.
        summaryFinance.setVisibility(View.GONE);

        summaryReport = view.findViewById(R.id.dashboard_teacher_reports);
        summaryReport.setImageBack(R.drawable.img_dashboard_teacher_c);
        summaryReport.initTitle(R.string.report, R.drawable.icon_rep_primary);
        summaryReport.initItemTop(R.string.class_dates, R.drawable.icon_program_meetings_white, R.drawable.gradient_purple);
        summaryReport.initItemBottom(R.string.teacher_absent_status, R.drawable.icon_teacher_absent_white, R.drawable.gradient_cyan);

        summaryReport.setOnItemTopClickListener(new IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DashboardService.navigateToItem(getContext(), R.string.class_dates);
            }
        });

        summaryReport.setOnItemBottomClickListener(new IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DashboardService.navigateToItem(getContext(), R.string.teacher_absent_status);
            }
        });
    }


    //region new Announce


    private void checkNewAnnounce() {

        // This runs from onResume and from the activity callback, which can arrive after release()
        // has cleared the views, so any missing piece skips the whole refresh.
        if (
                handler == null
                        || !isAdded()
                        || getView() == null
                        || newAnnouncesLayout == null
                        || newAnnouncesIcon == null
                        || newAnnouncesBadge == null
                        || HotValues.dashboardDynamicParam == null
        ) {
            return;
        }

        if (HotValues.dashboardDynamicParam.announces != null && !HotValues.dashboardDynamicParam.announces.isEmpty()) {

            unseenCount = 0;
            // The active user is fetched again on each pass, so newly read ids are taken into
            // account.
            activeUser = UserManagementService.getActiveUser();

            for (VmAnnouncementsList announcement : HotValues.dashboardDynamicParam.announces) {
                checkAnnounceIds(announcement);
            }

            // Everything is read: hide the indicator and stop the shake loop.
            if (unseenCount == 0) {
                newAnnouncesLayout.setVisibility(View.GONE);

                handler.removeCallbacks(runnable);
                newAnnouncesIcon.clearAnimation();
                return;
            }


            AnimationService.fadeInViewsSequentially(350, newAnnouncesLayout);
            // The badge shows the count from the pass just finished.
            newAnnouncesBadge.setText(String.valueOf(unseenCount));

            if (runnable == null){

                // Shakes the announce icon every 5 seconds while the fragment is shown
                runnable = new Runnable() {

                    @Override
                    public void run() {

                        Context context = getContext();

                        // Once the fragment or its views are gone, the loop stops itself instead
                        // of posting again.
                        if (context == null
                                || !isAdded()
                                || getView() == null
                                || handler == null
                                || newAnnouncesIcon == null
                        ) {
                            if (handler != null) {
                                handler.removeCallbacks(this);
                            }
                            return;
                        }


                        Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
                        newAnnouncesIcon.startAnimation(shakeAnimation);

                        // Reposting itself every 5000 ms makes the shake repeat until the
                        // callbacks are removed.
                        handler.postDelayed(this, 5000);
                    }
                };
            }

            // Removing before posting means a second call restarts the single loop rather than
            // running two in parallel.
            handler.removeCallbacks(runnable);
            handler.post(runnable);


            PublicService.setRippleEffect(newAnnouncesLayout);
            // The listener is replaced on every pass; the debounce helper wraps the click that
            // opens the announces screen.
            newAnnouncesLayout.setOnClickListener(new DebounceClickListenerHelpers((View v) -> {

                Context context = getContext();

                if (context == null
                        || !isAdded()) {
                    return;
                }

                DashboardService.navigateToItem(context, R.string.announces);

            }));

        } else {
            // No announces at all is handled like zero unread ones.
            newAnnouncesLayout.setVisibility(View.GONE);
            handler.removeCallbacks(runnable);
            newAnnouncesIcon.clearAnimation();
        }

    }


    /**
     * With no active user or no read list, every announce counts as unread; otherwise the read ids
     * are scanned linearly and a match returns early. Example: read ids [3, 7] and announces 3, 5,
     * 9 give unseenCount 2, with 5 and 9 marked unseen. isSeen is only ever set to false here,
     * never to true.
     */
    private void checkAnnounceIds(VmAnnouncementsList item) {

        if (activeUser == null || activeUser.read_announce_ids == null) {
            unseenCount++;
            item.isSeen = false;
            return;
        }

        for (Integer id : activeUser.read_announce_ids) {
            if (id.equals(item.id)) {
                return;
            }
        }

        unseenCount++;
        item.isSeen = false;
    }


    //endregion


    // Function to get RecyclerView list
    private void getItemList(DashboardItemGroupTypes group, OrderDashboardTypes not_allow_1, OrderDashboardTypes not_allow_2,
                             RecyclerView list) {

        // Create a new list to hold dashboard items
        List<VmDashboardItem> filteredList = new ArrayList<>();


        // Items of the group are fetched and then pruned in place; removing through the iterator
        // avoids the ConcurrentModificationException a for-each removal would throw.
        List<VmDashboardItem> dashboardItems = DashboardService.searchItemsByGroup(DashboardService.dashboardItems, group);

        Iterator<VmDashboardItem> iterator = dashboardItems.iterator();
        while (iterator.hasNext()) {
            VmDashboardItem item = iterator.next();
            if (item.order.equals(not_allow_1) || item.order.equals(not_allow_2)) {
                iterator.remove();
            }
        }

        // The remaining items become the grid's adapter data.
        createList(list, dashboardItems);

    }


    /**
     * Refreshes badges for each grid that already has an adapter; a grid without one, such as the
     * report grid before its delayed build, is skipped.
     */
    private void selectAdapterForUpdateBadge() {

        if (!isAdded()
                || getView() == null
                || !PublicService.isActivityValid(this.getContext())) {
            return;
        }

        if (this.educationList != null && this.educationList.getAdapter() != null) {
            DashboardService.updateBadgeItems(this.provider.getStorage(), (PublicRecyclerViewAdapter) this.educationList.getAdapter(), educationList);
        }

        if (this.reportsList != null && this.reportsList.getAdapter() != null) {
            DashboardService.updateBadgeItems(this.provider.getStorage(), (PublicRecyclerViewAdapter) this.reportsList.getAdapter(), reportsList);
        }

        // The unread homework count from the dynamic parameters goes onto the education summary
        // card.
        if (summaryEducation != null && HotValues.dashboardDynamicParam.unseen_homework != null){
            summaryEducation.setBadge(HotValues.dashboardDynamicParam.unseen_homework, 0);
        }


    }


    /**
     * Sets a PublicRecyclerViewAdapter whose bind lambda fills each cell, then a three-column grid
     * layout; it does nothing when the activity is not valid or the list is missing.
     */
    private void createList(RecyclerView itemList, List<VmDashboardItem> items) {

        FragmentActivity activity = getActivity();
        if (!PublicService.isActivityValid(activity)
                || itemList == null) {
            return;
        }

        itemList.setAdapter(new PublicRecyclerViewAdapter<>(items, R.layout.custom_dashboard_item_ma, (view, item, position) -> {

            ConstraintLayout cl = view.findViewById(R.id.custom_dashboard_layout_icon);
            TextView title = view.findViewById(R.id.custom_dashboard_title);
            TextView badge = view.findViewById(R.id.custom_dashboard_Badge);
            ImageView icon = view.findViewById(R.id.custom_dashboard_Icon);

            // The badge shows and blinks only for a positive count; a null or zero count hides it.
            if (item.badgeCount != null && item.badgeCount > 0) {
                badge.setVisibility(View.VISIBLE);
                badge.setText(String.valueOf(item.badgeCount));
                Context context = getContext();
                if (context != null) {
                    Animation blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in_700);
                    badge.startAnimation(blinkAnimation);
                }
            } else {
                badge.setVisibility(View.GONE);
            }

            title.setText(item.title);

            PublicService.setColorVector(icon, item.icon, PrileroThemeUtils.primaryColor);


            // Binding the salary-bill item installs the activity's onGetDynamicParam callback, and
            // each rebinding replaces it. When the callback fires, the item is removed only if
            // show_salary_bill_list is explicitly false (null keeps it); then the badges, the
            // unread indicator and the popup are refreshed.
            if (item.order == OrderDashboardTypes.TeacherSalaryBill){
                MainActivity mainActivity = (MainActivity) getActivity();
                if (PublicService.isActivityValid(mainActivity)){
                    mainActivity.onGetDynamicParam = new ICallbackResult() {
                        @Override
                        public void onResult(Boolean Mode, Object Data) {

                            if (!isAdded() || getView() == null){
                                return;
                            }

                            if (HotValues.dashboardDynamicParam != null && HotValues.dashboardDynamicParam.show_salary_bill_list != null && !HotValues.dashboardDynamicParam.show_salary_bill_list){

                                if (itemList.getAdapter() != null){
                                    (( PublicRecyclerViewAdapter ) itemList.getAdapter()).removeItem(view, item);
                                }

                            }

                            selectAdapterForUpdateBadge();
                            checkNewAnnounce();

                            Context context = getContext();

                            // Re-initialises the popup from the JSON stored at view creation.
                            if (announceView != null && jsonOriginalDynamicAnnounces != null && PublicService.isActivityValid(context)) {
                                announceView.init(context, jsonOriginalDynamicAnnounces);
                            }

                        }
                    };
                }
            }


            view.setVisibility(View.VISIBLE);

            cl.setOnClickListener(new DebounceClickListenerHelpers((View v) -> {

                // Navigation is keyed by the item's title.
                DashboardService.navigateToItem(getContext(), item.title);

            }));

            // Cells fade in staggered by position: position 0 waits 150 ms and position 2 waits
            // 450 ms.
            AnimationService.fadeInViewsSequentially((position + 1) * 150, view);

            PublicService.setRippleEffect(cl);
        }));

        itemList.setLayoutManager(new GridLayoutManager(activity, 3));
    }


    /**
     * Each cleanup step has its own try block, so a failure in one step does not skip the ones
     * after it.
     */
    private void release() {

        // Remove Handler callbacks
        try {
            if (handler != null) {
                // Passing null removes every pending callback and message, which includes the
                // shake loop and any later repost.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception ignored) {
        }
        handler = null;
        // With both cleared, a late checkNewAnnounce returns at its guard instead of restarting
        // the loop.
        runnable = null;


        // Toolbar cleanup
        try {
            if (toolbarService != null) {
                // The toolbar service is released and then dropped.
                toolbarService.release();
                toolbarService = null;
            }
        } catch (Exception ignored) {
        }

        // Release RecyclerView resources
        try {
            if (educationList != null) {
                // Clearing the adapters and layout managers lets the grids let go of the bind
                // lambdas, which refer to this fragment.
                educationList.setAdapter(null);
                educationList.setLayoutManager(null);
            }
        } catch (Exception ignored) {
        }

        try {
            if (examList != null) {
                examList.setAdapter(null);
                examList.setLayoutManager(null);
            }
        } catch (Exception ignored) {
        }

        try {
            if (reportsList != null) {
                reportsList.setAdapter(null);
                reportsList.setLayoutManager(null);
            }
        } catch (Exception ignored) {
        }

        // Runnable value
        if (reportRun != null) {
            reportRun = null;
        }

        // Nulling custom views
        summaryFinance = null;
        summaryEducation = null;
        summaryReport = null;

        educationList = null;
        examList = null;
        reportsList = null;

        // Main views
        toolbar = null;
        view = null;

        newAnnouncesLayout = null;
        newAnnouncesIcon = null;
        newAnnouncesBadge = null;
        announceView = null;
    }


}
