/*
 * Builds the manager/personnel home dashboard inside the main activity: a header with institute
 * logo, name, credit and announcements, above a reorderable column of server-configured widget
 * cards. Setup in onCreateView registers two static callbacks on HotValues. The dashboard-info
 * callback fetches home info and wires the toolbar's institute menu. The widget-list callback
 * starts loadWidget, which requests each widget's data with a staggered delay and fills its card.
 * When the last request returns, the shimmer stops, the column fades in and initWidgets reorders
 * the cards. A version counter, bumped on every load and when the view is destroyed, makes late
 * responses from older loads leave the UI alone.
 */
package com.prilero.app.fragments.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.common.PrileroStoreActivity;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.activities.personnel.FinancialWarningsListActivity;
import com.prilero.app.activities.personnel.ImageProfilesActivity;
import com.prilero.app.activities.personnel.PersonnelDocumentActivity;
import com.prilero.app.activities.personnel.PersonnelManualSettleActivity;
import com.prilero.app.activities.personnel.PersonnelSaleFactorActivity;
import com.prilero.app.activities.personnel.PersonnelTicketActivity;
import com.prilero.app.activities.student.AnnouncementActivity;
import com.prilero.app.activities.teacher.censusStatus.TeacherCensusStatusActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.customView.AnnouncePopupViewCustom;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.OnlineServiceCustom;
import com.prilero.app.lib.customView.ReorderableLinearLayout;
import com.prilero.app.lib.customView.SegmentBarCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.customView.chart.SemiPieChartCustom;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmWeekDays;
import com.prilero.app.lib.dto.common.chart.VmPieModel;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.dto.personnel.dashboard.VmWidgetList;
import com.prilero.app.lib.dto.personnel.dashboard.homeInfo.VmHomeInfo;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmAlertItems;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmExamWidget;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmFinancialWarnings;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmInsAccount;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmInsStatistics;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmLast3TermStats;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmLast3TermWidget;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmOnlineTrainingWidget;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmReceivedStatistics;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmSessionWidget;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmSettlesStatistic;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmTicketInfo;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmTodayExams;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmTodaySessions;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmWebsiteInfo;
import com.prilero.app.lib.dto.student.announcement.VmAnnouncementsList;
import com.prilero.app.lib.dto.teacher.classDate.VmSessionInfo;
import com.prilero.app.lib.enums.DenyPermissionTypes;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.GenderTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.enums.TodayStatusTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSAllWebsites;
import com.prilero.app.lib.implementBottomSheet.IBSInsToolbar;
import com.prilero.app.lib.implementBottomSheet.IBSWidgetOrderList;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.CustomizeService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.LiveService;
import com.prilero.app.lib.services.NetworkMonitorService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.IconGravity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fragment whose cards are fixed views in the inflated layout. Loading widget data only fills,
 * shows and reorders them; no card is created or removed, except the online-training rows, which
 * are rebuilt on each load.
 */
public class ManagerDashboardFragment extends Fragment {
    View view, toolbar;
    ToolbarService toolbarService;
    /**
     * Holds every widget card as a direct child. setOrderByIds lays them out by view id, which
     * initWidgets assigns from each widget type's ordinal.
     */
    public ReorderableLinearLayout mainLayout;
    NestedScrollView scrollView;
    SemiPieChartCustom chartCustom;
    FrameLayout shimmerLayout, sessionTabShadow, examTabShadow;
    TextViewLm sessionTabOnWaiting, examTabOnWaiting, sessionTabHeld, examTabHeld, sessionTabHoldingOn, examTabHoldingOn;
    ExpandableRecycler sessionRecycler, examRecycler;
    LinearLayout alertItemsLayout, alertImageUsersLayout, alertSettleLayout, alertStoreLayout, alertDocumentsLayout, financialWarningsLayout, settleStatisticsLayout, statisticsReceivedLayout, statisticsInsLayout, checkReceivedLayout, paidCheckLayout, deferredInstallmentsLayout, todaySessionStatusLayout, last3termLayout, todayExamLayout, otServiceLayout, insAccountLayout, prileroStoreBtn, getPrileroStoreLayout;
    FrameLayout announcementIconLayout;
    Balloon balloon;
    /**
     * Chooses which of the three today-session lists createSessionList binds. It is reset to
     * HoldingOn each time session data arrives and changed only by the tab listeners.
     */
    TodayStatusTypes sessionCurrentTab;
    TodayStatusTypes examCurrentTab;
    VmHomeInfo homeInfo;
    VmUserData activeUser;
    VmTodaySessions todaySessions;
    AnnouncePopupViewCustom announceView;
    PublicRecyclerViewAdapter<VmCrudResult> announceAdapter;
    VmTodayExams todayExams;
    Handler handler;
    /**
     * Repeating shake animation for the announcement icon. It is created once, then reposted or
     * cancelled by setAnnouncementBadge, and dropped in release.
     */
    Runnable runnable = null;
    Runnable loadWidgetRun;
    private IActivityObjectProvider provider;
    /**
     * Cached announcements JSON read from storage under "announcePersonnel". When nothing is
     * stored it holds the default passed to load, and the announce view is then left with the
     * empty list set in initViews.
     */
    String jsonOriginalDynamicAnnounces = "";
    /**
     * Id of the newest widget load. loadWidget pre-increments it and onDestroyView bumps it. Any
     * callback holding an older value fails canUpdateWidgetUi and changes nothing on screen.
     */
    private int widgetLoadVersion = 0;
    ShimmerViewService shimmerView;
    ShimmerViewService todaySessionStatusShimmer;
    ShimmerViewService settleStatisticsShimmer;
    ShimmerViewService todayExamShimmer;
    ShimmerViewService financialWarningsShimmer;
    ShimmerViewService alertItemsShimmer;
    ShimmerViewService insAccountShimmer;
    ShimmerViewService last3termShimmer;
    ShimmerViewService otServiceShimmer;

    /**
     * Puts the statistics shimmer over shimmerLayout and hides the real column. The column comes
     * back only when finishWidgetLoading stops this shimmer and fades mainLayout in, so every
     * reload path calls this first.
     */
    private void initShimmer() {
        shimmerView = new ShimmerViewService(requireActivity(), R.layout.shimmer_personnel_widget_statistics, new View[]{shimmerLayout});
        mainLayout.setVisibility(View.GONE);
    }
    /**
     * View ids of the cards in display order, equal to widget-type ordinals. initWidgets rebuilds
     * it from HotValues.widgetList, and the order bottom sheet reads and replaces it.
     */
    List<Integer> widgetOrderIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_manager_dashboard, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        mainLayout = view.findViewById(R.id.manager_dashboard_layout);
        shimmerLayout = view.findViewById(R.id.shimmer_layout);
        scrollView = view.findViewById(R.id.manager_dashboard_scrollview);
        chartCustom = view.findViewById(R.id.manager_dashboard_chart);
        sessionTabShadow = view.findViewById(R.id.today_session_status_tab_shadow);
        examTabShadow = view.findViewById(R.id.today_exam_tab_shadow);
        sessionTabOnWaiting = view.findViewById(R.id.shimmer_today_session_status_tab_on_waiting_holding);
        examTabOnWaiting = view.findViewById(R.id.today_exam_tab_on_waiting_holding);
        sessionTabHeld = view.findViewById(R.id.today_session_status_tab_held);
        examTabHeld = view.findViewById(R.id.today_exam_tab_held);
        sessionTabHoldingOn = view.findViewById(R.id.shimmer_today_session_status_tab_holding_on);
        examTabHoldingOn = view.findViewById(R.id.tab_not_confirmed);
        sessionRecycler = view.findViewById(R.id.shimmer_today_session_status_recycler);
        examRecycler = view.findViewById(R.id.today_exam_recycler);
        alertItemsLayout = view.findViewById(R.id.manager_dash_alert_items_layout);
        alertImageUsersLayout = view.findViewById(R.id.manager_dash_alert_image_users_layout);
        alertSettleLayout = view.findViewById(R.id.manager_dash_alert_settle_layout);
        alertStoreLayout = view.findViewById(R.id.manager_dash_alert_store_layout);
        alertDocumentsLayout = view.findViewById(R.id.manager_dash_alert_documents_layout);
        financialWarningsLayout = view.findViewById(R.id.financial_warnings_layout);
        settleStatisticsLayout = view.findViewById(R.id.manager_dash_settle_statistics_layout);
        statisticsReceivedLayout = view.findViewById(R.id.manager_dash_statistics_received_layout);
        statisticsInsLayout = view.findViewById(R.id.manager_dash_statistics_ins_layout);
        checkReceivedLayout = view.findViewById(R.id.check_received_layout);
        paidCheckLayout = view.findViewById(R.id.paid_check_layout);
        deferredInstallmentsLayout = view.findViewById(R.id.deferred_installments_layout);
        todaySessionStatusLayout = view.findViewById(R.id.today_session_status_layout);
        otServiceLayout = view.findViewById(R.id.manager_dash_ot_service_layout);
        todayExamLayout = view.findViewById(R.id.today_exam_layout);
        last3termLayout = view.findViewById(R.id.last_3term_layout);
        prileroStoreBtn = view.findViewById(R.id.prilero_store_btn);
        getPrileroStoreLayout = view.findViewById(R.id.prilero_store_layout);
        insAccountLayout = view.findViewById(R.id.ins_account_layout);
        PublicService.setClipPadding(mainLayout, 0, PublicService.getDimen(R.dimen.general_size_130dp));
        // initViews has to run before the callbacks below. It creates toolbarService and handler,
        // which the dashboard-info callback and the delayed registration use.
        initViews();
        listeners();
        initShimmer();
        // Runs when the host delivers dashboard info. It does nothing until an institute is
        // selected, because getHomeInfo and the institute sheet both depend on HotValues state
        // tied to that selection.
        HotValues.onGetManagerDashboardInfo = (status, res) -> {
            if (HotValues.insSelectedInfo == null)
                return;

            // Reapplies the last known card order straight away, before any widget data arrives.
            // The order computed by the previous load then holds while the new one runs.
            mainLayout.setOrderByIds(widgetOrderIds, false);
            mainLayout.setAutoScrollEnabled(false);
            // Holds network monitoring off for the length of the load. finishWidgetLoading sets
            // the flag back to true once every widget request has finished or been skipped.
            NetworkMonitorService.isAllowed = false;

            getHomeInfo();
            // Handles the toolbar's institute button. It opens the institute sheet, and the
            // sheet's result decides between a full widget reload and the widget-order sheet.
            toolbarService.callbackResult = new ICallbackResult() {
                @Override
                public void onResult(Boolean status, @Nullable Object data) {
                    if (HotValues.insSelectedInfo != null) {
                        Context context = getContext();
                        if (PublicService.isActivityValid(context)) {
                            BottomSheetService bsSelectInstitute = BottomSheetService.newInstance(R.layout.bottom_sheet_ins_toolbar);
                            bsSelectInstitute.callbackResult = new IBSInsToolbar(
                                    bsSelectInstitute, context, provider.getStorage(), new ICallbackResult() {
                                @Override
                                public void onResult(Boolean status, @Nullable Object data) {
                                    // A true status from the institute sheet starts a reload. The
                                    // cards are hidden, the shimmer returns, and the main activity
                                    // fetches the widget list again, which reaches loadWidget
                                    // through HotValues.onGetWidgetList.
                                    if (status) {
                                        resetWidgets();
                                        initShimmer();
                                        ((MainActivity) requireActivity()).getWidgetList();
                                        return;
                                    }
                                    // Any other result opens the widget-order sheet instead.
                                    manageWidgetOrderList();
                                }
                            });
                            bsSelectInstitute.show(getFragmentManager(), bsSelectInstitute.getTag());
                        }
                    }
                }
            };

            // Opens the store only when the InsServicesManagement permission is not denied;
            // otherwise it shows a permission error toast. The debounce wrapper stops repeated
            // taps from stacking activities.
            prileroStoreBtn.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                if (!PublicService.hasDeniedPermission(DenyPermissionTypes.InsServicesManagement))
                    startActivity(new Intent(getContext(), PrileroStoreActivity.class));
                else
                    ToastService.error(getString(R.string.deny_permission_buy_service_error), requireContext());
            }));
        };

        // Registers the widget-list callback 100 ms later, on the handler. If the view is
        // destroyed first, release clears the handler's queue and the registration never happens.
        handler.postDelayed(() -> {
            HotValues.onGetWidgetList = (status, res) -> {
                if (isAdded() && getContext() != null && view != null) {
                    // The payload is stored globally before loading, because initWidgets later
                    // reads HotValues.widgetList, not this argument, to assign card ids and order.
                    HotValues.widgetList = (List<VmWidgetList>) res;
                    loadWidget();
                }
            };
        }, 100);

        // Inflate the layout for this fragment
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // release runs while the fragment still has its view.
        release();
        // Bumping the version after release means widget callbacks still in flight see a mismatch
        // in canUpdateWidgetUi and skip their UI work.
        widgetLoadVersion++;
        super.onDestroyView();
    }

    /**
     * Tears down everything tied to the destroyed view: global callbacks, handler work, popups,
     * recycler adapters, cached models and every view reference. The objects the fragment holds
     * can then be collected even if a network callback outlives it.
     */
    private void release() {
        // 🔹 Callback
        HotValues.onGetWidgetList = null;
        HotValues.onGetManagerDashboardInfo = null;

        // 🔹 Handler & Runnable
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            // Removing all callbacks and messages also cancels the pending callback registration
            // from onCreateView and any queued shake loop, not only the runnable field.
            handler.removeCallbacksAndMessages(null);
        }

        if (loadWidgetRun != null) {
            loadWidgetRun = null;
        }

        runnable = null;
        handler = null;

        // 🔹 Balloon
        if (balloon != null) {
            balloon.dismiss();
            balloon = null;
        }

        // 🔹 Toolbar Service
        if (toolbarService != null) {
            toolbarService.release();
            toolbarService = null;
        }

        // 🔹 RecyclerViews
        if (sessionRecycler != null) {
            // Detaching the adapter and layout manager cuts the link from the recycler to item
            // binders that capture this fragment.
            sessionRecycler.setAdapter(null);
            sessionRecycler.setLayoutManager(null);
        }

        if (examRecycler != null) {
            examRecycler.setAdapter(null);
            examRecycler.setLayoutManager(null);
        }

        // 🔹 Adapters
        announceAdapter = null;

        // 🔹 Models
        todaySessions = null;
        todayExams = null;
        homeInfo = null;
        activeUser = null;
        // The order list is cleared in place rather than replaced, so the same list object remains
        // for a later initWidgets.
        widgetOrderIds.clear();

        // 🔹 View references
        toolbar = null;
        mainLayout = null;
        scrollView = null;
        chartCustom = null;
        shimmerLayout = null;

        sessionTabShadow = null;
        examTabShadow = null;

        sessionTabOnWaiting = null;
        sessionTabHeld = null;
        sessionTabHoldingOn = null;

        examTabOnWaiting = null;
        examTabHeld = null;
        examTabHoldingOn = null;

        sessionRecycler = null;
        examRecycler = null;

        // لانمیس استور
        prileroStoreBtn = null;
        getPrileroStoreLayout = null;

        // Alerts
        alertItemsLayout = null;
        alertImageUsersLayout = null;
        alertSettleLayout = null;
        alertStoreLayout = null;
        alertDocumentsLayout = null;
        financialWarningsLayout = null;

        // Statistics
        settleStatisticsLayout = null;
        statisticsReceivedLayout = null;
        statisticsInsLayout = null;

        // Warnings
        checkReceivedLayout = null;
        paidCheckLayout = null;
        deferredInstallmentsLayout = null;

        // Sessions
        todaySessionStatusLayout = null;

        // 3 Term
        last3termLayout = null;

        // Exam
        todayExamLayout = null;

        // OT Service
        otServiceLayout = null;

        // Ins Account
        insAccountLayout = null;

        // Announcement
        announcementIconLayout = null;

        // 🔹 Shimmer
        shimmerView = null;
        alertItemsShimmer = null;
        financialWarningsShimmer = null;
        settleStatisticsShimmer = null;
        todaySessionStatusShimmer = null;
        last3termShimmer = null;
        todayExamShimmer = null;
        otServiceShimmer = null;
        insAccountShimmer = null;

        view = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts the unread badge on return, for example after the user has read announcements;
        // before home info has loaded there is nothing to count.
        if(homeInfo != null)
            setAnnouncementBadge();
    }

    private void initWidgets(){

        // Needs an attached fragment with a view, a widget list and the column.
        // onWidgetRequestFinished calls this without a version check, so this guard is what stops
        // it after destruction.
        if (!isAdded() || getView() == null || HotValues.widgetList == null || mainLayout == null)
            return;

        // The order is rebuilt from scratch on each call, so it always mirrors the latest widget
        // list and not earlier loads.
        widgetOrderIds.clear();

        for (VmWidgetList item : HotValues.widgetList) {

            if (item == null || item.wdg == null)
                continue;

            View container = null;

            // Maps each widget type to its card. A type with no case here leaves container null
            // and is skipped below.
            switch (item.wdg) {

                case InsAccount:
                    container = insAccountLayout;
                    break;

                case FinancialWarnings:
                    container = financialWarningsLayout;
                    break;

                case OnlineTraining:
                    container = otServiceLayout;
                    break;

                case SettlesStatistic:
                    container = settleStatisticsLayout;
                    break;

                case TodaySessions:
                    container = todaySessionStatusLayout;
                    break;

                case TodayExams:
                    container = todayExamLayout;
                    break;

                case Last3TermStats:
                    container = last3termLayout;
                    break;

                case AlertItems:
                    container = alertItemsLayout;
                    break;
            }

            // Unmapped types, or a card whose reference is already null, are logged and left out
            // of the order.
            if (container == null) {
                Log.e("ManagerDashboard", "Widget layout is null: " + item.wdg);
                continue;
            }

            // The enum ordinal becomes the card's view id. For example, a list [AlertItems,
            // InsAccount] yields order ids [ordinal(AlertItems), ordinal(InsAccount)], so the
            // alert card is laid out first.
            int viewId = item.wdg.ordinal();

            container.setId(viewId);

            widgetOrderIds.add(viewId);
        }

        if (!widgetOrderIds.isEmpty()) {
            // An empty result keeps whatever order the column already has.
            mainLayout.setOrderByIds(widgetOrderIds, false);
        }
    }
    private void initViews() {
        // Toolbar Setting
        toolbarService = new ToolbarService(requireActivity(), toolbar, 0, 0, getString(R.string.app_name), true, true);
        toolbarService.appNameSetFont();
        // User icon callback: on a true result it opens user management with the activity's HTTP
        // client, but only while the activity is still valid.
        toolbarService.callbackUser = new ICallbackResult() {
            @Override
            public void onResult(Boolean result, @Nullable Object res) {
                if (result) {
                    FragmentActivity activity = getActivity();

                    if (PublicService.isActivityValid(activity)) {
                        UserManagementService.manageUsers(
                                activity,
                                provider.getHttp()
                        );
                    }
                }
            }
        };
        // Restyles the toolbar's edit slot as the institute button, with a grid icon, the
        // institute label and 3dp horizontal padding. toolbarService.callbackResult, set later in
        // the dashboard-info callback, handles its taps.
        toolbarService.editContent.setImageResource(R.drawable.icon_grid_white);
        toolbarService.editContentWord.setText(R.string.institute);
        toolbarService.editContent.setPadding(PublicService.getDimen(R.dimen.general_size_3dp), 0, PublicService.getDimen(R.dimen.general_size_3dp), 0);
        toolbarService.editContentLayout.setVisibility(View.VISIBLE);

        // Caches the active user so checkAnnounceIds has a fallback when it cannot refresh it.
        activeUser = UserManagementService.getActiveUser();
        // Bound to the main looper, so the delayed callback registration and the announcement
        // shake loop run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        announceView = view.findViewById(R.id.announce_view);
        // The last stored announcements are shown straight away, before getHomeInfo returns.
        jsonOriginalDynamicAnnounces = (String) provider.getStorage().load("announcePersonnel", "", false);

        // Seeds the announce view with an empty list, so it has state even when nothing is cached.
        announceView.manageAnnounceView(provider.getHttp(), new ArrayList<>());
        // With cached JSON, the view is initialised and fed the parsed list. It fades in only if
        // it is currently hidden, which avoids replaying the animation.
        if (!jsonOriginalDynamicAnnounces.isEmpty()) {
            announceView.init(requireContext(), jsonOriginalDynamicAnnounces);

            List<VmCrudResult> local = announceView.getAnnounce(jsonOriginalDynamicAnnounces);

            announceView.manageAnnounceView(provider.getHttp(), local);

            if (announceView.getVisibility() == View.GONE)
                AnimationService.fadeInViewsSequentially(500, announceView);
        }

        ImageView insAvatar = view.findViewById(R.id.manager_dashboard_ins_avatar);
        TextViewLm realName = view.findViewById(R.id.real_name);
        ImageView insAvatarPerson = view.findViewById(R.id.manager_dashboard_ins_person);
        TextViewLm shoppingBalance = view.findViewById(R.id.shopping_balance);
        // An empty logo, or one whose value contains "your_logo.png", shows the bundled
        // placeholder. Anything else is loaded as an image.
        if (!HotValues.insLogo.isEmpty()) {
            if (HotValues.insLogo.contains("your_logo.png"))
                insAvatar.setImageResource(R.drawable.img_your_logo);
            else
                Utils.loadPic(HotValues.insLogo, insAvatar, null);
        } else
            insAvatar.setImageResource(R.drawable.img_your_logo);
        realName.setText(HotValues.insName);

        // The credit amount sits between the credit label and the currency line, and that amount
        // is drawn in the theme's primary colour.
        PublicService.setTextWithColor(shoppingBalance, getString(R.string.credit) + ":\n" + HotValues.credit + "\n" +
                getString(R.string.rial_n), HotValues.credit, PrileroThemeUtils.primaryColor);

        // The person illustration follows the selected user's gender: Man picks the man image, any
        // other value the woman image. Nothing changes when no selector data exists.
        if (HotValues.insSelectorData != null) {
            insAvatarPerson.setImageResource(HotValues.insSelectorData.user_info.gender == GenderTypes.Man
                    ? R.drawable.img_personnel_person_man
                    : R.drawable.img_personnel_person_woman);
        }
        // Adds bottom clip padding to the scroll view; the next line lets the main activity's hide
        // helper react to its scrolling.
        PublicService.setClipPadding(scrollView, 0, PublicService.getDimen(R.dimen.general_size_20dp));
        ((MainActivity) requireActivity()).getHideHelper().attachTo(scrollView);

        // Demo users never see the store section.
        if (HotValues.isDemoUserActive)
            getPrileroStoreLayout.setVisibility(View.GONE);

        PublicService.setRippleEffect(prileroStoreBtn);
        LiveService.getHub(requireContext(), provider.getStorage());
    }

    /**
     * Opens the widget-order sheet seeded with the current order ids. A confirmed non-empty order
     * hides the cards, shows the shimmer and asks the main activity for the widget list again
     * after one second.
     */
    private void manageWidgetOrderList(){
        Context context = getContext();
        if (PublicService.isActivityValid(context)) {
            BottomSheetService bsWidgetOrder = BottomSheetService.newInstance(R.layout.bottom_sheet_widget_order_list);
            bsWidgetOrder.callbackResult = new IBSWidgetOrderList(bsWidgetOrder, widgetOrderIds, context, provider.getHttp(), (result, res) -> {
                List<Integer> list = (List<Integer>) res;
                // A false result, or a null or empty list, leaves the dashboard untouched.
                if(result && list != null && !list.isEmpty()){
                    resetWidgets();
                    initShimmer();
                    // A copy is stored, so later changes to the sheet's list cannot reach the
                    // fragment's order. initWidgets replaces it again once the reloaded widget
                    // list arrives.
                    widgetOrderIds = new ArrayList<>(list);
                    // Clears CustomizeService's new-request flag before the delayed reload.
                    CustomizeService.allowedGetNewRequest = false;
                    FragmentActivity activity = getActivity();
                    // The activity is checked both now and when the delayed runnable fires, since
                    // it may finish during the one-second wait.
                    if(PublicService.isActivityValid(activity))
                        ((MainActivity) activity).postUiDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(PublicService.isActivityValid(activity))
                                    ((MainActivity) activity).getWidgetList();
                            }
                        }, 1000);
                }
            });
            // The sheet is shown only if a fragment manager is still available.
            if (getFragmentManager() != null)
                bsWidgetOrder.show(getFragmentManager(), bsWidgetOrder.getTag());
        }
    }

    private void seSelectedFinancialYear() {
        for (int i = 0; i < HotValues.insSelectedInfo.financial_years.size(); i++) {
            if (HotValues.insSelectedInfo.financial_years.get(i).selected) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    HotValues.yearId = HotValues.insSelectedInfo.financial_years.get(i).value;
                }
                break;
            }
        }
    }

    private void setSelectedTerm() {
        for (int i = 0; i < HotValues.insSelectedInfo.terms.size(); i++) {
            if (HotValues.insSelectedInfo.terms.get(i).selected) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    HotValues.termId = HotValues.insSelectedInfo.terms.get(i).value;
                }
                break;
            }
        }
    }

    /**
     * Hides six of the cards before a reload; the account and online-training cards keep their
     * current visibility.
     */
    private void resetWidgets() {
        alertItemsLayout.setVisibility(View.GONE);
        settleStatisticsLayout.setVisibility(View.GONE);
        financialWarningsLayout.setVisibility(View.GONE);
        todaySessionStatusLayout.setVisibility(View.GONE);
        last3termLayout.setVisibility(View.GONE);
        todayExamLayout.setVisibility(View.GONE);
        todayExamLayout.setVisibility(View.GONE);
    }

    /**
     * Fetches home info for the current branch and financial year, then refreshes the announce
     * view and the unread badge. A failed request changes nothing.
     */
    private void getHomeInfo() {
        // When no year has been chosen, PublicService.selectCurrentYear is called before the year
        // id goes into the query string.
        if(HotValues.yearId == null) PublicService.selectCurrentYear();
        provider.getHttp().get("api/dashboard/home/info?v2=true&branchId=" + HotValues.branchId + "&yearId=" + HotValues.yearId, new INetworkCallback() {
            @Override
            public void onSuccess(@Nullable JsonElement response) {
                FragmentActivity activity = getActivity();
                // Drops the response when the activity is gone or release has already cleared view
                // or handler, since the badge code needs both.
                if(!PublicService.isActivityValid(activity) || view == null || handler == null)
                    return;
                homeInfo = PublicHelpers.fromJson(response, VmHomeInfo.class);
                // A fresh dynamic-param object replaces the global one, carrying only this
                // response's dynamic announcements.
                HotValues.dashboardDynamicParam = new VmDashboardDynamicParam();
                HotValues.dashboardDynamicParam.dynamic_announces = homeInfo.dynamic_announces;
                announceView.init(activity, jsonOriginalDynamicAnnounces);
                setAnnouncementBadge();
            }

            @Override
            public void onFailure(@NonNull Throwable responseThrowable) {

            }
        });
    }

    /**
     * Shows and wires the announcement icon, then sets the unread badge and the shake loop. It
     * needs homeInfo to be loaded, and it runs again from onResume so the count stays current.
     */
    private void setAnnouncementBadge() {
        // This local lookup shadows the field of the same name.
        FrameLayout announcementIconLayout = view.findViewById(R.id.announcement_icon_layout);
        ImageView announcementIcon = view.findViewById(R.id.announcement_icon);
        TextViewLm announcementBadge = view.findViewById(R.id.announcement_icon_badge);

        // The scale-in and white tint happen only while the icon is still hidden, so later calls
        // do not replay them.
        if (announcementIconLayout.getVisibility() == View.GONE) {
            AnimationService.scaleInViewsSequentially(100, new View[]{ announcementIconLayout });
            PublicService.setColorVector(announcementIcon, R.drawable.icon_announces_primary, Color.WHITE);
        }

        PublicService.setRippleEffect(announcementIconLayout);
        announcementIconLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            Context context = getContext();
            if (PublicService.isActivityValid(context))
                startActivity(new Intent(context, AnnouncementActivity.class));
        }));

        // With no announcements it returns here, leaving the badge and any running shake as they
        // were.
        if (homeInfo.announces.isEmpty()) return;
        // Unread count; see checkAnnounceIds.
        int length = checkAnnounceIds(homeInfo.announces);
        if (length > 0) {
            announcementBadge.setText(String.valueOf(length));
            AnimationService.scaleInViewsSequentially(100, new View[]{announcementBadge});
            // Any pending shake is cancelled before posting again, so repeated calls from onResume
            // never run two loops at once.
            handler.removeCallbacks(runnable);
            // The runnable is built once and reused, which keeps removeCallbacks(runnable) able to
            // cancel it.
            if (runnable == null) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Once release has nulled the toolbar, the loop stops rescheduling itself.
                        if (toolbar == null)
                            return;
                        Animation shakeAnimation = AnimationUtils.loadAnimation(toolbar.getContext(), R.anim.shake);
                        announcementIcon.startAnimation(shakeAnimation);
                        // Schedule the animation to repeat every 5 seconds
                        handler.postDelayed(this, 5000);
                    }
                };
            }
            // The first shake runs right away, and later ones follow every 5 seconds.
            handler.post(runnable);
        } else {
            // With no unread announcements the badge is hidden and the shake loop and any running
            // animation stop.
            announcementBadge.setVisibility(View.GONE);
            handler.removeCallbacks(runnable);
            announcementIcon.clearAnimation();
        }
    }

    /**
     * Counts the announcements whose ids are not in the active user's read ids. For example, with
     * five announcements where two ids appear in read_announce_ids, the result is 3. A null user
     * or null id list counts all five.
     */
    private int checkAnnounceIds(List<VmAnnouncementsList> statuses) {
        int counter = statuses.size();
        // Refreshes the active user only while the activity is valid; otherwise the cached one is
        // used.
        if (PublicService.isActivityValid(getContext()))
            activeUser = UserManagementService.getActiveUser();
        if (activeUser != null && activeUser.read_announce_ids != null) {
            for (VmAnnouncementsList stat : statuses) {
                for (Integer id : activeUser.read_announce_ids) {
                    // The break makes each announcement lower the count at most once, even if its
                    // id is listed twice among the read ids.
                    if (id.equals(stat.id)) {
                        counter = counter - 1;
                        break;
                    }
                }
            }
        }
        return counter;
    }

    // ==================== دریافت دیتای ویجت ها
    private void loadWidget() {
        // Loads widget data only inside MainActivity, because it schedules through that activity's
        // postUiDelayed.
        FragmentActivity fragmentActivity = getActivity();
        if (!(fragmentActivity instanceof MainActivity)) return;

        MainActivity activity = (MainActivity) fragmentActivity;

        // Claims a new version before any early return, so even an empty load supersedes callbacks
        // from earlier loads.
        final int loadVersion = ++widgetLoadVersion;

        // Only managers and personnel get widget data; other member types just end the loading
        // state so the column still appears.
        if (HotValues.memberType != InsMemberTypes.Manager && HotValues.memberType != InsMemberTypes.Personnel) {
            finishWidgetLoading(loadVersion);
            return;
        }

        // With no widget list there is nothing to request, so the shimmer is cleared at once.
        if (HotValues.widgetList == null || HotValues.widgetList.isEmpty()) {
            finishWidgetLoading(loadVersion);
            return;
        }

        // Null entries, and entries without a widget type, are dropped up front so that the
        // counter below matches the number of requests actually made.
        List<VmWidgetList> validWidgets = new ArrayList<>();

        for (VmWidgetList list : HotValues.widgetList) {
            if (list != null && list.wdg != null) {
                validWidgets.add(list);
            }
        }

        if (validWidgets.isEmpty()) {
            finishWidgetLoading(loadVersion);
            return;
        }

        // Counts outstanding requests. Every path in the scheduled runnable decrements it exactly
        // once, so the final step runs once the last widget finishes, whether it succeeded,
        // failed, threw or was skipped.
        AtomicInteger remaining = new AtomicInteger(validWidgets.size());
        HttpHandlerService http = provider.getHttp();

        for (int i = 0; i < validWidgets.size(); i++) {
            VmWidgetList list = validWidgets.get(i);

            // Requests are staggered 100 ms apart: four widgets start at 0, 100, 200 and 300 ms.
            // list and remaining are captured per iteration.
            activity.postUiDelayed(new Runnable() {

                @Override
                public void run() {

                    // A superseded or detached load still decrements its own counter, so its
                    // bookkeeping finishes even though it makes no request.
                    if (!canUpdateWidgetUi(loadVersion)) {
                        onWidgetRequestFinished(remaining, loadVersion);
                        return;
                    }

                    // The widget type's ordinal and the current branch id form the data endpoint
                    // path.
                    String url = "api/widgets/data/" + list.wdg.ordinal() + "/" + HotValues.branchId;

                    try {
                        http.get(
                                url,
                                new INetworkCallback() {

                                    @Override
                                    public void onSuccess(@Nullable JsonElement response) {

                                        // Results are applied on the UI thread, because the
                                        // setters touch views.
                                        activity.runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {

                                                try {

                                                    // The version is checked again here, since the view
                                                    // may have been destroyed or a newer load started
                                                    // while the request was in flight. A null body is
                                                    // skipped.
                                                    if (canUpdateWidgetUi(loadVersion) && response != null) {
                                                        Log.e("WidgetResponse", "BranchId: " + HotValues.branchId + " *** " + list.wdg + " => " + response.toString());
                                                        setWidgetData(list, response);
                                                    }

                                                }
                                                catch (Exception e) {

                                                    // A failure in one widget's setter is logged and
                                                    // does not stop the other widgets or the final
                                                    // fade-in.
                                                    Log.e("WidgetError", "Error setting widget: " + list.wdg, e);

                                                }
                                                finally {
                                                    // Counted in finally, so even a throwing setter
                                                    // still completes the counter.
                                                    onWidgetRequestFinished(remaining, loadVersion);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(Throwable t) {

                                        activity.runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {

                                                try {

                                                    if (canUpdateWidgetUi(loadVersion)) {
                                                        // Uses the throwable's message when there is one,
                                                        // otherwise a fixed fallback text, for the log only;
                                                        // nothing is shown to the user.
                                                        String message = t != null && t.getMessage() != null ? t.getMessage() : "خطا در دریافت اطلاعات ویجت";

                                                        Log.e("WidgetError", "Failed widget: " + list.wdg + " - " + message);
                                                    }

                                                }
                                                finally {
                                                    // Failures count as finished too; otherwise the
                                                    // shimmer would never stop.
                                                    onWidgetRequestFinished(remaining, loadVersion);
                                                }
                                            }
                                        });
                                    }
                                });
                    }
                    catch (Exception e) {
                        // A synchronous throw from http.get still counts as finished, so the
                        // counter cannot stall.
                        Log.e("WidgetError", "Request crashed: " + list.wdg, e);
                        onWidgetRequestFinished(remaining, loadVersion);
                    }
                }
            }, 100L * i);
        }
    }

    /**
     * Routes a response to the setter of its widget type. A type without a case here is ignored,
     * though it still counts toward completion.
     */
    private void setWidgetData(VmWidgetList list, JsonElement response){
        switch(list.wdg){
            case InsAccount:
                setInsAccountWidget(response);
                break;
            case FinancialWarnings:
                setFinancialWarningsWidget(response);
                break;
            case OnlineTraining:
                setOnlineTrainingWidget(response);
                break;
            case SettlesStatistic:
                setSettlesStatisticWidget(response);
                break;
            case TodaySessions:
                setTodaySessionsWidget(response);
                break;
            case TodayExams:
                setTodayExamsWidget(response);
                break;
            case Last3TermStats:
                setLast3TermStatsWidget(response);
                break;
            case AlertItems:
                setAlertItemsWidget(response);
                break;

        }
    }

    /**
     * Runs after each request. The call that brings the counter to zero ends the loading state and
     * then reorders the cards. That final call may belong to a stale load; finishWidgetLoading
     * checks the version, while initWidgets relies on its own guards.
     */
    private void onWidgetRequestFinished(AtomicInteger remaining, int loadVersion) {
        if (remaining.decrementAndGet() == 0) {
            finishWidgetLoading(loadVersion);
            // Reordering runs after the fade-in is started. On the main thread, runOnUiThread runs
            // the fade-in block at once.
            initWidgets();
        }
    }

    /**
     * Ends the loading state for one load: re-enables network monitoring, stops the shimmer and
     * fades the column in. All of this is skipped when the load is no longer current.
     */
    private void finishWidgetLoading(final int loadVersion) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // A superseded load must not reveal the column while a newer load still has its
                // shimmer up.
                if (!canUpdateWidgetUi(loadVersion))
                    return;
                NetworkMonitorService.isAllowed = true;
                if (shimmerView != null)
                    shimmerView.stop();
                if (mainLayout != null)
                    AnimationService.fadeInViewsSequentially(250, new View[]{ mainLayout });
            }
        });
    }

    /**
     * True only while the given version is the newest and the fragment is attached with a view and
     * a valid activity. Every asynchronous widget step checks this before touching views.
     */
    private boolean canUpdateWidgetUi(int loadVersion) {
        return loadVersion == widgetLoadVersion && isAdded() && getActivity() != null && getView() != null &&
                PublicService.isActivityValid(getActivity());
    }

    // ==================== تنظیم داده ها
    private void setAlertItemsWidget(JsonElement response) {
        // Fills the alert card: four pending-count badges, the website and ticket panels, then a
        // tap target for each tile, depending on the user's roles.
        VmAlertItems alertItems = PublicHelpers.fromJson(response, VmAlertItems.class);
        TextViewLm settleBadge = view.findViewById(R.id.manager_dash_alert_settle_badge);
        LinearLayout settleLayout = view.findViewById(R.id.manager_dash_alert_settle_layout);
        TextViewLm imageUsersBadge = view.findViewById(R.id.manager_dash_alert_image_users_badge);
        LinearLayout imageUsersLayout = view.findViewById(R.id.manager_dash_alert_image_users_layout);
        TextViewLm documentsBadge = view.findViewById(R.id.manager_dash_alert_documents_badge);
        LinearLayout documentsLayout = view.findViewById(R.id.manager_dash_alert_documents_layout);
        TextViewLm storeBadge = view.findViewById(R.id.manager_dash_alert_store_badge);
        LinearLayout storeLayout = view.findViewById(R.id.manager_dash_alert_store_layout);
        ConstraintLayout websiteLy = view.findViewById(R.id.manager_alert_website_layout);
        ConstraintLayout ticketsLy = view.findViewById(R.id.manager_alert_tickets_layout);
        LinearLayout textLy = view.findViewById(R.id.manager_alert_tickets_text_ly);
        FrameLayout polygon = view.findViewById(R.id.manager_alert_tickets_polygon);
        TextViewLm ticketAnswered = view.findViewById(R.id.manager_alert_tickets_answered);
        TextViewLm ticketWaiting = view.findViewById(R.id.manager_alert_tickets_waiting_response);

        // The badges are set before the activity check, so they are updated even when the rest of
        // the card is skipped.
        setAlertBadge(documentsBadge, alertItems.wait_mem_docs);
        setAlertBadge(settleBadge, alertItems.wait_settles);
        setAlertBadge(storeBadge, alertItems.wait_store_factors);
        setAlertBadge(imageUsersBadge, alertItems.wait_photos);

        if(!PublicService.isActivityValid(getContext()))
            return;

        // When the selected institute has no website, the website panel is hidden and the ticket
        // panel is reshaped to take its place: horizontal text, adjusted margins and the polygon
        // re-anchored inside it. Otherwise the website counts are filled.
        if(HotValues.insSelectedInfo != null && !HotValues.insSelectedInfo.has_website) {
            websiteLy.setVisibility(View.GONE);
            textLy.setOrientation(LinearLayout.HORIZONTAL);
            ViewGroup.LayoutParams ticketLyParams = textLy.getLayoutParams();
            // Margins are changed only when the parent layout params support them; otherwise this
            // step is skipped.
            if(ticketLyParams instanceof ViewGroup.MarginLayoutParams){
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) ticketLyParams;
                margin.leftMargin = PublicService.getDimen(R.dimen.general_size_40dp);
                textLy.setLayoutParams(margin);
            }
            ViewGroup.LayoutParams ticketsMainParams = ticketsLy.getLayoutParams();
            if(ticketsMainParams instanceof ViewGroup.MarginLayoutParams){
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) ticketsMainParams;
                margin.leftMargin = 0;
                ticketsLy.setLayoutParams(margin);
            }
            // The polygon is pinned to the top, bottom and left of the ticket layout, then offset
            // by the n25dp and n40dp dimensions set below.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(ticketsLy);

            constraintSet.connect(
                    polygon.getId(), ConstraintSet.TOP,
                    ticketsLy.getId(), ConstraintSet.TOP
            );
            constraintSet.connect(
                    polygon.getId(), ConstraintSet.BOTTOM,
                    ticketsLy.getId(), ConstraintSet.BOTTOM
            );
            constraintSet.connect(
                    polygon.getId(), ConstraintSet.LEFT,
                    ticketsLy.getId(), ConstraintSet.LEFT
            );

            // applyTo writes the cloned constraints back to the ticket layout.
            constraintSet.applyTo(ticketsLy);

            // The cast assumes the polygon sits directly inside a ConstraintLayout, as the
            // constraints above require.
            ConstraintLayout.LayoutParams clp =
                    (ConstraintLayout.LayoutParams) polygon.getLayoutParams();

            clp.bottomMargin = PublicService.getDimen(R.dimen.general_size_n25dp);
            clp.leftMargin = PublicService.getDimen(R.dimen.general_size_n40dp);
            clp.topMargin = PublicService.getDimen(R.dimen.general_size_n25dp);

            polygon.setLayoutParams(clp);
            // Clips the ticket layout's children to its outline, so the offset polygon is cut at
            // the card edge.
            ticketsLy.setClipToOutline(true);
            ticketAnswered.setTextSize(PublicService.getDimen(R.dimen.general_text_size_4sp));
            ticketWaiting.setTextSize(PublicService.getDimen(R.dimen.general_text_size_4sp));

        } else {
            setWebsiteInfo(alertItems.website_info);
        }


        // Ticket counts are filled in both layouts.
        setTicketInfo(alertItems.ticket_info);

        AnimationService.fadeInViewsSequentially(200, alertItemsLayout);

        // Each tile opens its list screen only when the stored roles grant access. Without the
        // role it gets the disabled background and no click listener. Four tiles pass the branch
        // id as "branch_id"; the ticket tile passes no extra.
        IStore storage = provider.getStorage();

        if(PublicService.getAccessibilityOfRoles(storage, "ManualSettleList"))
            setClickListener(settleLayout, PersonnelManualSettleActivity.class, "branch_id", HotValues.branchId);
        else
            settleLayout.setBackgroundResource(R.drawable.back_new_button_disable);

        if(PublicService.getAccessibilityOfRoles(storage, "ConfirmUserPhoto"))
            setClickListener(imageUsersLayout, ImageProfilesActivity.class, "branch_id", HotValues.branchId);
        else
            imageUsersLayout.setBackgroundResource(R.drawable.back_new_button_disable);

        if(PublicService.getAccessibilityOfRoles(storage, "MemberDocRead"))
            setClickListener(documentsLayout, PersonnelDocumentActivity.class, "branch_id", HotValues.branchId);
        else
            documentsLayout.setBackgroundResource(R.drawable.back_new_button_disable);

        if(PublicService.getAccessibilityOfRoles(storage, "TicketRead"))
            setClickListener(ticketsLy, PersonnelTicketActivity.class, null, null);
        else
            ticketsLy.setBackgroundResource(R.drawable.back_new_button_disable);

        if(PublicService.getAccessibilityOfRoles(storage, "SaleFactorRead"))
            setClickListener(storeLayout, PersonnelSaleFactorActivity.class, "branch_id", HotValues.branchId);
        else
            storeLayout.setBackgroundResource(R.drawable.back_new_button_disable);
    }

    /**
     * Writes the website's pending hiring, consultation and comment counts. With the matching read
     * role a line is underlined in the primary colour; without it the line is plain bold key-value
     * text. No click handling is added here.
     */
    private void setWebsiteInfo(VmWebsiteInfo info){
        TextViewLm hiring = view.findViewById(R.id.manager_alert_website_hiring);
        TextViewLm consultation = view.findViewById(R.id.manager_alert_website_consultation);
        TextViewLm unverifiedComments = view.findViewById(R.id.manager_alert_website_unverified_comments);

        if(!PublicService.isActivityValid(getContext()))
            return;

        if(PublicService.getAccessibilityOfRoles(provider.getStorage(), "SiteGroupsRead")) {
            PublicService.setUnderlineForText(
                    hiring,
                    getString(R.string.hiring) + getString(R.string.colon) + info.wait_hirings,
                    PrileroThemeUtils.primaryColor
            );
            PublicService.setUnderlineForText(
                    consultation,
                    getString(R.string.consultation) + getString(R.string.colon) + info.wait_consulting,
                    PrileroThemeUtils.primaryColor
            );
        } else {
            PublicService.boldKeyValue(hiring, String.valueOf(info.wait_hirings), getString(R.string.hiring));
            PublicService.boldKeyValue(consultation, String.valueOf(info.wait_consulting), getString(R.string.consultation));
        }

        if(PublicService.getAccessibilityOfRoles(provider.getStorage(), "SiteCommentsRead")) {
            PublicService.setUnderlineForText(
                    unverifiedComments,
                    getString(R.string.unverified_comments) + getString(R.string.colon) + info.wait_comments,
                    PrileroThemeUtils.primaryColor
            );
        } else {
            PublicService.boldKeyValue(unverifiedComments, String.valueOf(info.wait_comments), getString(R.string.unverified_comments));
        }
    }

    /**
     * Shows the replied and waiting ticket counts as bold key-value pairs. info must not be null.
     */
    private void setTicketInfo(VmTicketInfo info){
        TextViewLm ticketAnswered = view.findViewById(R.id.manager_alert_tickets_answered);
        TextViewLm ticketWaiting = view.findViewById(R.id.manager_alert_tickets_waiting_response);

        PublicService.boldKeyValue(ticketAnswered, String.valueOf(info.replied_tickets), getString(R.string.answered));
        PublicService.boldKeyValue(ticketWaiting, String.valueOf(info.wait_for_reply), getString(R.string.waiting_response));
    }

    /**
     * Expects at least three entries. Index 2 fills the received-checks tile, index 1 the
     * paid-check tile and index 0 the deferred-installments tile, and each tile opens the warnings
     * list filtered by that entry's code.
     */
    private void setFinancialWarningsWidget(JsonElement response) {
        List<VmFinancialWarnings> financialWarnings = PublicHelpers.fromJsonArray(response, VmFinancialWarnings[].class);

        TextViewLm checkTitle = view.findViewById(R.id.check_received_title);
        TextViewLm checkPrice = view.findViewById(R.id.check_received_total);
        TextViewLm checkCount = view.findViewById(R.id.check_received_count);

        TextViewLm paidCheckTitle = view.findViewById(R.id.paid_check_title);
        TextViewLm paidCheckPrice = view.findViewById(R.id.paid_check_total);
        TextViewLm paidCheckCount = view.findViewById(R.id.paid_check_count);

        TextViewLm installmentTitle = view.findViewById(R.id.deferred_installments_title);
        TextViewLm installmentPrice = view.findViewById(R.id.deferred_installments_total);
        TextViewLm installmentCount = view.findViewById(R.id.deferred_installments_count);

        LinearLayout checkLayout = view.findViewById(R.id.check_received_layout);
        LinearLayout paidCheckLayout = view.findViewById(R.id.paid_check_layout);
        LinearLayout installmentLayout = view.findViewById(R.id.deferred_installments_layout);

        // Prices go through numberFormatter; counts are shown next to the count label.
        checkTitle.setText(financialWarnings.get(2).title);
        checkPrice.setText(PublicService.numberFormatter(financialWarnings.get(2).price));
        PublicService.boldKeyValue(checkCount, String.valueOf(financialWarnings.get(2).count), getString(R.string.count));

        paidCheckTitle.setText(financialWarnings.get(1).title);
        paidCheckPrice.setText(PublicService.numberFormatter(financialWarnings.get(1).price));
        PublicService.boldKeyValue(paidCheckCount, String.valueOf(financialWarnings.get(1).count), getString(R.string.count));

        installmentTitle.setText(financialWarnings.get(0).title);
        installmentPrice.setText(PublicService.numberFormatter(financialWarnings.get(0).price));
        PublicService.boldKeyValue(installmentCount, String.valueOf(financialWarnings.get(0).count), getString(R.string.count));


        AnimationService.fadeInViewsSequentially(200, financialWarningsLayout);

        // The stop is skipped while this shimmer has not been created.
        if(financialWarningsShimmer != null)
            financialWarningsShimmer.stop();

        // Each tile passes its entry's code under "type", which the list screen receives as an
        // extra.
        setClickListener(checkLayout, FinancialWarningsListActivity.class, "type", financialWarnings.get(2).code);
        setClickListener(paidCheckLayout, FinancialWarningsListActivity.class, "type", financialWarnings.get(1).code);
        setClickListener(installmentLayout, FinancialWarningsListActivity.class, "type", financialWarnings.get(0).code);
    }

    /**
     * Adds a ripple and a click that opens setActivity. An extra is added only when both
     * identifier and obj are non-null and obj is an Integer or a String; any other type opens the
     * screen without it.
     */
    private void setClickListener(View layout, Class<?> setActivity, String identifier, Object obj) {
        PublicService.setRippleEffect(layout);
        layout.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), setActivity);
            if(identifier != null && obj != null) {
                if (obj instanceof Integer)
                    intent.putExtra(identifier, (Integer) obj);
                else if (obj instanceof String)
                    intent.putExtra(identifier, (String) obj);
            }
            requireContext().startActivity(intent);
        });
    }

    /**
     * Both period selectors are built from one response, then the settle card fades in.
     */
    private void setSettlesStatisticWidget(JsonElement response) {
        VmSettlesStatistic settleStatistic = PublicHelpers.fromJson(response, VmSettlesStatistic.class);
        setSettleReceiveStatistics(settleStatistic);
        setSettleInsStatistics(settleStatistic);

        AnimationService.fadeInViewsSequentially(200, settleStatisticsLayout);
    }

    /**
     * Rebuilds the online-training card with one custom row per service. Earlier rows are removed
     * first, so a reload does not duplicate them.
     */
    private void setOnlineTrainingWidget(JsonElement response) {
        Context context = requireContext();
        if(!PublicService.isActivityValid(context))
            return;

        List<VmOnlineTrainingWidget> list =
                PublicHelpers.fromJsonArray(response, VmOnlineTrainingWidget[].class);

        otServiceLayout.removeAllViews();
        for(VmOnlineTrainingWidget item : list) {
            OnlineServiceCustom onlineCustom = new OnlineServiceCustom(context, item);
            otServiceLayout.addView(onlineCustom);
        }

        AnimationService.fadeInViewsSequentially(200, otServiceLayout);
    }

    /**
     * Fills the account card: six tiles coloured in light and dark pairs, exam and registration
     * limits unless the plan is unlimited, SMS and hosting figures, institute expiry and the first
     * website's expiry.
     */
    private void setInsAccountWidget(JsonElement response) {
        VmInsAccount insAccount = PublicHelpers.fromJson(response, VmInsAccount.class);
        LinearLayout insAccountExam = view.findViewById(R.id.ins_account_exam_layout);
        LinearLayout insAccountReg = view.findViewById(R.id.ins_account_register_layout);
        LinearLayout insAccountHost = view.findViewById(R.id.ins_account_host_layout);
        LinearLayout insAccountSms = view.findViewById(R.id.ins_account_sms_layout);

        LinearLayout insAccountInsExpiration = view.findViewById(R.id.ins_account_ins_expiration_layout);
        LinearLayout insAccountSiteExpiration = view.findViewById(R.id.ins_account_site_expiration_layout);

        ConstraintLayout insAccountExamInfLy = view.findViewById(R.id.ins_account_exam_inf_layout);
        ConstraintLayout insAccountRegInfLy = view.findViewById(R.id.ins_account_reg_inf_layout);
        LinearLayout insAccountExamValLy = view.findViewById(R.id.ins_account_exam_value_layout);
        LinearLayout insAccountRegValLy = view.findViewById(R.id.ins_account_reg_value_layout);

        TextViewLm planExamValue = view.findViewById(R.id.ins_account_plan_exam);
        TextViewLm extraExamValue = view.findViewById(R.id.ins_account_extra_exam);
        TextViewLm insAccountExamTitle = view.findViewById(R.id.ins_account_title_exam);
        TextViewLm insAccountRegTitle = view.findViewById(R.id.ins_account_title_reg);
        TextViewLm insAccountHostTitle = view.findViewById(R.id.ins_account_title_host);
        TextViewLm insAccountSmsTitle = view.findViewById(R.id.ins_account_title_sms);
        TextViewLm planRegValue = view.findViewById(R.id.ins_account_plan_reg);
        TextViewLm extraRegValue = view.findViewById(R.id.ins_account_extra_reg);
        TextViewLm planSmsValue = view.findViewById(R.id.ins_account_plan_sms);
        TextViewLm extraSmsValue = view.findViewById(R.id.ins_account_extra_sms);
        TextViewLm remainedHostValue = view.findViewById(R.id.ins_account_remained_host);
        TextViewLm totalHostValue = view.findViewById(R.id.ins_account_total_host);

        FrameLayout insAccountInsExpirationTitle = view.findViewById(R.id.ins_account_ins_expiration_title);
        TextViewLm insAccountInsExpirationValue = view.findViewById(R.id.ins_account_ins_expiration_text);
        TextViewLm insAccountInsExpirationRemainedValue = view.findViewById(R.id.ins_account_ins_expiration_days);
        TextViewLm insAccountInsExpirationDate = view.findViewById(R.id.ins_account_ins_expiration_date);

        FrameLayout insAccountSiteExpirationTitle = view.findViewById(R.id.ins_account_site_expiration_title);
        TextViewLm insAccountSiteExpirationValue = view.findViewById(R.id.ins_account_site_expiration_text);
        TextViewLm insAccountSiteExpirationRemainedValue = view.findViewById(R.id.ins_account_site_expiration_days);
        TextViewLm insAccountSiteExpirationDate = view.findViewById(R.id.ins_account_site_expiration_date);
        TextViewLm websiteAddress = view.findViewById(R.id.ins_account_website_address);
        ButtonLm allWebsite = view.findViewById(R.id.ins_account_all_website);

        // Each tile gets a light background and a dark title and value colour: registration pink,
        // exam orange, host blue, SMS green, institute expiry purple, site expiry cyan.
        int exam1 = Color.parseColor(getString(R.color.ls_pink_light));
        int exam2 = Color.parseColor(getString(R.color.ls_pink_dark));

        setColor(insAccountReg, insAccountRegTitle, planRegValue, extraRegValue, exam1, exam2);

        exam1 = Color.parseColor(getString(R.color.ls_orange_light));
        exam2 = Color.parseColor(getString(R.color.ls_orange_dark));

        setColor(insAccountExam, insAccountExamTitle, planExamValue, extraExamValue, exam1, exam2);

        exam1 = Color.parseColor(getString(R.color.ls_blue_light));
        exam2 = Color.parseColor(getString(R.color.ls_blue_dark));

        setColor(insAccountHost, insAccountHostTitle, remainedHostValue, totalHostValue, exam1, exam2);

        exam1 = Color.parseColor(getString(R.color.ls_green_light));
        exam2 = Color.parseColor(getString(R.color.ls_green_dark));

        setColor(insAccountSms, insAccountSmsTitle, planSmsValue, extraSmsValue, exam1, exam2);

        exam1 = Color.parseColor(getString(R.color.ls_purple_light));
        exam2 = Color.parseColor(getString(R.color.ls_purple_dark));

        setColor(insAccountInsExpiration, insAccountInsExpirationTitle, insAccountInsExpirationValue, insAccountInsExpirationRemainedValue, exam1, exam2);

        exam1 = Color.parseColor(getString(R.color.ls_cyan_light));
        exam2 = Color.parseColor(getString(R.color.ls_cyan_dark));

        setColor(insAccountSiteExpiration, insAccountSiteExpirationTitle, insAccountSiteExpirationValue, insAccountSiteExpirationRemainedValue, exam1, exam2);

        // The info panels shown for unlimited plans use the dark shade of their tile.
        PublicService.setColorDrawable(insAccountExamInfLy, Color.parseColor(getString(R.color.ls_orange_dark)));
        PublicService.setColorDrawable(insAccountRegInfLy, Color.parseColor(getString(R.color.ls_pink_dark)));

        // For an unlimited plan the info panels replace the exam and registration numbers, which
        // are not written at all.
        if (insAccount.is_unlimited) {
            insAccountExamInfLy.setVisibility(View.VISIBLE);
            insAccountExamValLy.setVisibility(View.GONE);

            insAccountRegInfLy.setVisibility(View.VISIBLE);
            insAccountRegValLy.setVisibility(View.GONE);
        } else {
            planRegValue.setText(String.valueOf(insAccount.plan_regs));
            extraRegValue.setText(String.valueOf(insAccount.ins_regs));
            planExamValue.setText(String.valueOf(insAccount.plan_exams));
            extraExamValue.setText(String.valueOf(insAccount.ins_exams));
        }

        // SMS and hosting figures are written for every plan; host sizes are stored in KB and
        // formatted by fileSizeFormat.
        planSmsValue.setText(String.valueOf(insAccount.plan_sms));
        extraSmsValue.setText(String.valueOf(insAccount.ins_sms));
        remainedHostValue.setText(Utils.fileSizeFormat(insAccount.host_in_kb));
        totalHostValue.setText(Utils.fileSizeFormat(insAccount.max_host_in_kb));

        // The remaining days get a space and the day label appended; for example 12 becomes "12 "
        // plus that label.
        insAccountInsExpirationRemainedValue.setText(insAccount.remained_days + " " + getString(R.string.day));
        insAccountInsExpirationDate.setText(insAccount.expire_date);

        // Only the first site's expiry and domain are shown. With no sites the site tile is
        // hidden, and the all-websites button keeps no listener.
        if(!insAccount.sites.isEmpty()) {
            insAccountSiteExpirationRemainedValue.setText(insAccount.sites.get(0).remained_days + " " + getString(R.string.day));
            insAccountSiteExpirationDate.setText(insAccount.sites.get(0).expire);
            websiteAddress.setText(getString(R.string.address) + getString(R.string.colon) + insAccount.sites.get(0).domain);
            websiteAddress.setMarquee();

            // The all-websites button is hidden when there is exactly one site, since the card
            // already shows it.
            if(insAccount.sites.size() == 1)
                allWebsite.setVisibility(View.GONE);

            // The sheet receives the full site list; the debounce stops repeated taps from opening
            // several sheets.
            allWebsite.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                BottomSheetService allWebsitesBottomSheet =
                        BottomSheetService.newInstance(R.layout.bottom_sheet_all_websites);
                allWebsitesBottomSheet.callbackResult = new IBSAllWebsites(allWebsitesBottomSheet, insAccount.sites, null);
                allWebsitesBottomSheet.show(getFragmentManager(), allWebsitesBottomSheet.getTag());
            }));
        } else
            insAccountSiteExpiration.setVisibility(View.GONE);

        AnimationService.fadeInViewsSequentially(200, insAccountLayout);
    }

    /**
     * Tints the tile background with layoutColor, and the title background and both value texts
     * with titleColor.
     */
    private void setColor(View layout, View layoutTitle, TextViewLm value1, TextViewLm value2, int layoutColor, int titleColor) {
        PublicService.setColorDrawable(layout, layoutColor);
        PublicService.setColorDrawable(layoutTitle, titleColor);
        value1.setTextColor(titleColor);
        value2.setTextColor(titleColor);
    }

    /**
     * Sets up the received-payments period selector; each selection redraws the pie chart for that
     * period.
     */
    private void setSettleReceiveStatistics(VmSettlesStatistic statistics) {
        Context context = requireContext();
        if(!PublicService.isActivityValid(context))
            return;
        Spinner statisticsReceivedSpinner = view.findViewById(R.id.statistics_received_spinner);

        // The four entries are today, yesterday, last week and last month. Their order must match
        // PublicConst.PERIOD_REPORT, because one spinner position indexes both lists.
        List<VmReceivedStatistics> list = new ArrayList<>();
        list.add(new VmReceivedStatistics(statistics.today_cashes, statistics.today_pos, statistics.today_gateway));
        list.add(new VmReceivedStatistics(statistics.yesterday_cashes, statistics.yesterday_pos, statistics.yesterday_gateway));
        list.add(new VmReceivedStatistics(statistics.last_week_cashes, statistics.last_week_pos, statistics.last_week_gateway));
        list.add(new VmReceivedStatistics(statistics.last_month_cashes, statistics.last_month_pos, statistics.last_month_gateway));

        PublicSpinnerAdapter<VmWeekDays> publicAdapter = new PublicSpinnerAdapter<>(
                context,
                PublicConst.PERIOD_REPORT,
                R.layout.custom_spinner_item,
                (v, object, position) -> {
                    TextViewLm textViewLm = v.findViewById(R.id.spinner_item_text);
                    textViewLm.setText(object.text);
                }
        );

        statisticsReceivedSpinner.setAdapter(publicAdapter);
        // The spinner also reports its initial selection, so the chart is first drawn for position
        // 0 without user input. The listener's view parameter shadows the fragment field.
        statisticsReceivedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                publicAdapter.setSelectedPosition(position);
                setReceivedChart(list.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sets up the institute statistics selector; each selection rewrites the four statistic lines
     * for that period.
     */
    private void setSettleInsStatistics(VmSettlesStatistic statistics) {
        Context context = requireContext();
        if(!PublicService.isActivityValid(context))
            return;

        Spinner statisticsInsSpinner = view.findViewById(R.id.statistics_ins_spinner);
        TextViewLm statisticsInsPreRegister = view.findViewById(R.id.statistics_ins_pre_register);
        TextViewLm statisticsInsRegister = view.findViewById(R.id.statistics_ins_register);
        TextViewLm statisticsInsLevelDetermine = view.findViewById(R.id.statistics_ins_level_determine);
        TextViewLm statisticsInsNewStudent = view.findViewById(R.id.statistics_ins_new_student);

        // Same four-period order as the received statistics; the positions must line up with
        // PublicConst.PERIOD_REPORT.
        List<VmInsStatistics> list = new ArrayList<>();
        list.add(new VmInsStatistics(statistics.today_regs, statistics.today_regs_p, statistics.today_pre_regs, statistics.today_pre_regs_p, statistics.today_studs, statistics.today_get_levels, statistics.today_get_levels_p));
        list.add(new VmInsStatistics(statistics.yesterday_regs, statistics.yesterday_regs_p, statistics.yesterday_pre_regs, statistics.yesterday_pre_regs_p, statistics.yesterday_studs, statistics.yesterday_get_levels, statistics.yesterday_get_levels_p));
        list.add(new VmInsStatistics(statistics.last_week_regs, statistics.last_week_regs_p, statistics.last_week_pre_regs, statistics.last_week_pre_regs_p, statistics.last_week_studs, statistics.last_week_get_levels, statistics.last_week_get_levels_p));
        list.add(new VmInsStatistics(statistics.last_month_regs, statistics.last_month_regs_p, statistics.last_month_pre_regs, statistics.last_month_pre_regs_p, statistics.last_month_studs, statistics.last_month_get_levels, statistics.last_month_get_levels_p));

        PublicSpinnerAdapter<VmWeekDays> publicAdapter = new PublicSpinnerAdapter<>(
                context,
                PublicConst.PERIOD_REPORT,
                R.layout.custom_spinner_item,
                (v, object, position) -> {
                    TextViewLm textViewLm = v.findViewById(R.id.spinner_item_text);
                    textViewLm.setText(object.text);
                }
        );

        statisticsInsSpinner.setAdapter(publicAdapter);
        statisticsInsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                publicAdapter.setSelectedPosition(position);
                // Each line shows the count in brackets, then the formatted _p value. For example
                // regs = 12 gives "(12)" followed by numberFormatter(regs_p), beside the register
                // label.
                PublicService.boldKeyValue(statisticsInsRegister, "(" + list.get(position).regs + ")" + PublicService.numberFormatter(list.get(position).regs_p), context.getString(R.string.register));
                PublicService.boldKeyValue(statisticsInsPreRegister, "(" + list.get(position).pre_regs + ")" + PublicService.numberFormatter(list.get(position).pre_regs_p), context.getString(R.string.pre_register));
                PublicService.boldKeyValue(statisticsInsLevelDetermine, "(" + list.get(position).get_levels + ")" + PublicService.numberFormatter(list.get(position).get_levels_p), context.getString(R.string.level_definition));
                // New students show only the formatted count, with the student wording from
                // HotValues and the "new" label.
                PublicService.boldKeyValue(statisticsInsNewStudent, PublicService.numberFormatter(list.get(position).studs), HotValues.studentText + " " + context.getString(R.string.new_));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Draws the semi-pie with three slices in the order gateway (blue), POS (orange), cash (pink),
     * and total display turned on. The legend swatches reuse the same colours, so they match their
     * slices.
     */
    private void setReceivedChart(VmReceivedStatistics statistics) {
        List<VmPieModel> pieModelList = new ArrayList<>();
        pieModelList.add(new VmPieModel(statistics.gateway, Color.parseColor(getString(R.color.blue))));
        pieModelList.add(new VmPieModel(statistics.pos, Color.parseColor(getString(R.color.orange_light))));
        pieModelList.add(new VmPieModel(statistics.cashes, Color.parseColor(getString(R.color.pink_light))));

        // The unit label shown with the total is a fixed literal.
        chartCustom.setInnerValueUnit("مجموع:");
        chartCustom.setShowSumValue(true);
        chartCustom.setItemList(pieModelList);

        View manager_dash_statistics_received_cash = view.findViewById(R.id.manager_dash_statistics_received_cash);
        View manager_dash_statistics_received_cash_text = view.findViewById(R.id.manager_dash_statistics_received_cash_text);
        View manager_dash_statistics_received_bank_transfer = view.findViewById(R.id.manager_dash_statistics_received_bank_transfer);
        View manager_dash_statistics_received_bank_transfer_text = view.findViewById(R.id.manager_dash_statistics_received_bank_transfer_text);
        View manager_dash_statistics_payment_gateway = view.findViewById(R.id.manager_dash_statistics_payment_gateway);
        View manager_dash_statistics_payment_gateway_text = view.findViewById(R.id.manager_dash_statistics_payment_gateway_text);

        PublicService.setColorDrawable(manager_dash_statistics_received_cash, Color.parseColor(getString(R.color.pink_light)));
        PublicService.setColorDrawable(manager_dash_statistics_received_bank_transfer, Color.parseColor(getString(R.color.orange_light)));
        PublicService.setColorDrawable(manager_dash_statistics_payment_gateway, Color.parseColor(getString(R.color.blue)));

        // Each legend label shows its slice value in a balloon, indexed by the slice order above:
        // cash is slice 2, bank transfer (POS) slice 1 and gateway slice 0. The cash balloon is
        // given the bank-transfer label's width as its width argument.
        manager_dash_statistics_received_cash_text.setOnClickListener(v -> PublicService.showBalloonOnView(manager_dash_statistics_received_cash_text, PublicService.numberFormatter(pieModelList.get(2).getValue()), DirectionTypes.UP, 0, R.drawable.icon_dollar, manager_dash_statistics_received_bank_transfer_text.getWidth(), IconGravity.TOP));
        manager_dash_statistics_received_bank_transfer_text.setOnClickListener(v -> PublicService.showBalloonOnView(manager_dash_statistics_received_bank_transfer_text, PublicService.numberFormatter(pieModelList.get(1).getValue()), DirectionTypes.UP, 0, R.drawable.icon_dollar, 0, IconGravity.TOP));
        manager_dash_statistics_payment_gateway_text.setOnClickListener(v -> PublicService.showBalloonOnView(manager_dash_statistics_payment_gateway_text, PublicService.numberFormatter(pieModelList.get(0).getValue()), DirectionTypes.UP, 0, R.drawable.icon_dollar, 0, IconGravity.TOP));
    }

    /**
     * The bars receive the values in the order 2, 1, 0 (blue, orange, pink), and the layout lays
     * the labels out in that order too: term_3, term_2, term_1 left to right.
     */
    private void set3TermReceivesStatistic(List<VmLast3TermWidget> last3TermWidget) {
        SegmentBarCustom normalPrice = view.findViewById(R.id.last_3term_receives_normal_price);
        SegmentBarCustom onlinePrice = view.findViewById(R.id.last_3term_receives_online_price);
        // The labels take the dark default: in the segments' own light colours they could not be
        // read on the light card.
        normalPrice.setColorizeLabels(false);
        onlinePrice.setColorizeLabels(false);

        TextViewLm term1 = view.findViewById(R.id.last_3term_receives_term_1);
        TextViewLm term2 = view.findViewById(R.id.last_3term_receives_term_2);
        TextViewLm term3 = view.findViewById(R.id.last_3term_receives_term_3);

        term1.setText(last3TermWidget.get(0).term_title);
        term2.setText(last3TermWidget.get(1).term_title);
        term3.setText(last3TermWidget.get(2).term_title);

        normalPrice.bindAnimated(
                new int[]{R.drawable.gradient_chart_blue, R.drawable.gradient_chart_orange, R.drawable.gradient_chart_pink},
                1000,
                last3TermWidget.get(2).normal_price,
                last3TermWidget.get(1).normal_price,
                last3TermWidget.get(0).normal_price
        );
        onlinePrice.bindAnimated(
                new int[]{R.drawable.gradient_chart_blue, R.drawable.gradient_chart_orange, R.drawable.gradient_chart_pink},
                1000,
                last3TermWidget.get(2).online_price,
                last3TermWidget.get(1).online_price,
                last3TermWidget.get(0).online_price
        );
    }

    /**
     * Four bars for registration count and price, normal and online. Like the receives bars, the
     * values arrive as terms 2, 1, 0 and need three entries, which setLast3TermStatsWidget
     * ensures.
     */
    private void set3TermRegisterStatistic(List<VmLast3TermWidget> last3TermWidget) {
        SegmentBarCustom normalCount = view.findViewById(R.id.last_3term_registers_normal_count);
        SegmentBarCustom normalPrice = view.findViewById(R.id.last_3term_registers_normal_price);
        SegmentBarCustom onlineCount = view.findViewById(R.id.last_3term_registers_online_count);
        SegmentBarCustom onlinePrice = view.findViewById(R.id.last_3term_registers_online_price);
        normalCount.setColorizeLabels(false);
        normalPrice.setColorizeLabels(false);
        onlineCount.setColorizeLabels(false);
        onlinePrice.setColorizeLabels(false);

        TextViewLm term1 = view.findViewById(R.id.last_3term_registers_term_1);
        TextViewLm term2 = view.findViewById(R.id.last_3term_registers_term_2);
        TextViewLm term3 = view.findViewById(R.id.last_3term_registers_term_3);

        term1.setText(last3TermWidget.get(0).term_title);
        term2.setText(last3TermWidget.get(1).term_title);
        term3.setText(last3TermWidget.get(2).term_title);

        normalCount.bindAnimated(
                new int[]{R.drawable.gradient_chart_blue, R.drawable.gradient_chart_orange, R.drawable.gradient_chart_pink},
                1000,
                last3TermWidget.get(2).normal_count,
                last3TermWidget.get(1).normal_count,
                last3TermWidget.get(0).normal_count
        );
        normalPrice.bindAnimated(
                new int[]{R.drawable.gradient_chart_blue, R.drawable.gradient_chart_orange, R.drawable.gradient_chart_pink},
                1000,
                last3TermWidget.get(2).normal_price,
                last3TermWidget.get(1).normal_price,
                last3TermWidget.get(0).normal_price
        );
        onlineCount.bindAnimated(
                new int[]{R.drawable.gradient_chart_blue, R.drawable.gradient_chart_orange, R.drawable.gradient_chart_pink},
                1000,
                last3TermWidget.get(2).online_count,
                last3TermWidget.get(1).online_count,
                last3TermWidget.get(0).online_count
        );
        onlinePrice.bindAnimated(
                new int[]{R.drawable.gradient_chart_blue, R.drawable.gradient_chart_orange, R.drawable.gradient_chart_pink},
                1000,
                last3TermWidget.get(2).online_price,
                last3TermWidget.get(1).online_price,
                last3TermWidget.get(0).online_price
        );
    }

    /**
     * Pads both lists to three entries with empty items before binding, so the fixed indices 0 to
     * 2 always exist. For example, one term from the server gets two blank entries appended, which
     * show as empty titles and default values.
     */
    private void setLast3TermStatsWidget(JsonElement response) {
        VmLast3TermStats vmLast3TermStats = PublicHelpers.fromJson(response, VmLast3TermStats.class);

        if (vmLast3TermStats.last_3term_receives.size() < 3) {
            for (int i = vmLast3TermStats.last_3term_receives.size(); i < 3; i++) {
                vmLast3TermStats.last_3term_receives.add(new VmLast3TermWidget());
            }
        }
        if (vmLast3TermStats.last_3term_registers.size() < 3) {
            for (int i = vmLast3TermStats.last_3term_registers.size(); i < 3; i++) {
                vmLast3TermStats.last_3term_registers.add(new VmLast3TermWidget());
            }
        }
        // Registers are bound before receives; both read only their own list.
        set3TermRegisterStatistic(vmLast3TermStats.last_3term_registers);
        set3TermReceivesStatistic(vmLast3TermStats.last_3term_receives);

        AnimationService.fadeInViewsSequentially(200, last3termLayout);
    }

    /**
     * Stores the exam lists, resets the tab to HoldingOn, attaches one listener per tab and binds
     * the current tab's list.
     */
    private void setTodayExamsWidget(JsonElement response) {
        todayExams = PublicHelpers.fromJson(response, VmTodayExams.class);

        examCurrentTab = TodayStatusTypes.HoldingOn;
        setupTodayExamTabClickListener(examTabHeld, TodayStatusTypes.Held);
        setupTodayExamTabClickListener(examTabHoldingOn, TodayStatusTypes.HoldingOn);
        setupTodayExamTabClickListener(examTabOnWaiting, TodayStatusTypes.OnWaiting);
        createExamList();

        AnimationService.fadeInViewsSequentially(200, todayExamLayout);
    }

    /**
     * Stores the session lists, resets the tab to HoldingOn, attaches one listener per tab and
     * binds the current tab's list.
     */
    private void setTodaySessionsWidget(JsonElement response) {
        todaySessions = PublicHelpers.fromJson(response, VmTodaySessions.class);
        sessionCurrentTab = TodayStatusTypes.HoldingOn;

        setupTodaySessionTabClickListener(sessionTabHeld, TodayStatusTypes.Held);
        setupTodaySessionTabClickListener(sessionTabHoldingOn, TodayStatusTypes.HoldingOn);
        setupTodaySessionTabClickListener(sessionTabOnWaiting, TodayStatusTypes.OnWaiting);
        createSessionList();

        AnimationService.fadeInViewsSequentially(200, todaySessionStatusLayout);
    }

    /**
     * Resets all three session tab labels to gray; the selection animation then marks the chosen
     * one.
     */
    private void defTabStyle() {
        sessionTabHeld.setTextColor(Color.parseColor(getString(R.color.text_gray)));
        sessionTabHoldingOn.setTextColor(Color.parseColor(getString(R.color.text_gray)));
        sessionTabOnWaiting.setTextColor(Color.parseColor(getString(R.color.text_gray)));
    }

    /**
     * Tapping the active tab does nothing; any other tab switches the list, grays all labels and
     * runs the selection animation on the tapped tab with the shared shadow.
     */
    private void setupTodaySessionTabClickListener(TextViewLm tab, TodayStatusTypes tabType) {
        tab.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (sessionCurrentTab == tabType)
                return;
            sessionCurrentTab = tabType;
            createSessionList();
            defTabStyle();
            AnimationService.animationButtonFilter(tab, sessionTabShadow);
        }));
    }

    /**
     * Binds the list for sessionCurrentTab to a new paging adapter; it runs on every tab switch.
     */
    private void createSessionList() {
        FragmentActivity activity = getActivity();
        if(!PublicService.isActivityValid(activity))
            return;
        List<VmSessionWidget> list = new ArrayList<>();

        // HoldingOn shows current sessions, Held shows past sessions and OnWaiting shows upcoming
        // classes.
        switch (sessionCurrentTab) {
            case HoldingOn:
                list = todaySessions.current_sessions;
                break;
            case Held:
                list = todaySessions.past_sessions;
                break;
            case OnWaiting:
                list = todaySessions.future_clasess;
                break;
        }

        PublicPagingAdapter<VmSessionWidget> adapter = new PublicPagingAdapter<>(list, R.layout.custom_today_status_item, (v, data, index) -> {
            TextViewLm classNumberTV = v.findViewById(R.id.class_code);
            TextViewLm levelTV = v.findViewById(R.id.level);
            FrameLayout census = v.findViewById(R.id.census);
            FrameLayout moreInfo = v.findViewById(R.id.more_info);

            // Each row shows its census button, the class code in angle brackets in the primary
            // colour, and the level.
            census.setVisibility(View.VISIBLE);
            PublicService.boldKeyValueColor(classNumberTV, "<" + data.class_code + ">", getString(R.string.class_code), PrileroThemeUtils.primaryColor);
            PublicService.boldKeyValue(levelTV, data.level, getString(R.string.level));

            if(PublicService.isActivityValid(getContext())) {
                // Without the CensusRead role the census button is greyed out and disabled. With
                // it, a tap opens the census screen for that session.
                if (!PublicService.getAccessibilityOfRoles(provider.getStorage(), "CensusRead")) {
                    census.setBackgroundResource(R.drawable.back_disabled);
                    census.setEnabled(false);
                } else {
                    PublicService.setRippleEffect(census);
                    census.setOnClickListener(new DebounceClickListenerHelpers(vv -> {
                        // A fresh global session model is filled from the row before the census
                        // activity starts, with TodaySession as navType.
                        HotValues.TeacherSessionInfoModel = new VmSessionInfo();
                        HotValues.TeacherSessionInfoModel.isPresent = data.is_confirmed;
                        HotValues.TeacherSessionInfoModel.teacher = data.teacher;
                        HotValues.TeacherSessionInfoModel.sessionNumber = data.session_number;
                        HotValues.TeacherSessionInfoModel.sessionDate = data.session_date;
                        HotValues.TeacherSessionInfoModel.classCodeId = data.class_code_id;
                        HotValues.TeacherSessionInfoModel.classDateId = data.session_id;
                        HotValues.TeacherSessionInfoModel.classCode = data.class_code;
                        HotValues.TeacherSessionInfoModel.level = data.level;
                        HotValues.TeacherSessionInfoModel.termName = data.term_name;
                        HotValues.TeacherSessionInfoModel.delay = data.teacher_delay_mins;
                        HotValues.TeacherSessionInfoModel.isTeacherPresent = data.is_teacher_present;
                        startActivity(new Intent(activity.getApplicationContext(), TeacherCensusStatusActivity.class).putExtra("navType", OrderDashboardTypes.TodaySession.name()));
                    }));
                }
            }

            // Builds an HTML list of labelled lines separated by the br_html string: level,
            // session, holding type, teacher, time, room, census, presents, absents and teacher
            // delay. Labels are bold and values use the primary colour; the result is shown in a
            // balloon below the button.
            moreInfo.setOnClickListener(vv -> {
                StringBuilder txtDescription = new StringBuilder();
                txtDescription.append("- <b>").append(getString(R.string.level)).append(getString(R.string.colon)).append("</b>")
                        .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                        .append(data.level)
                        .append("</font>").append(getString(R.string.br_html));

                txtDescription.append("- <b>").append(getString(R.string.session)).append(getString(R.string.colon)).append("</b>")
                        .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                        .append(data.session_number)
                        .append("</font>").append(getString(R.string.br_html));

                txtDescription.append("- <b>").append(getString(R.string.holding)).append(getString(R.string.colon)).append("</b>")
                        .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                        .append(data.holding_type)
                        .append("</font>").append(getString(R.string.br_html));

                txtDescription.append("- <b>").append(getString(R.string.teacher)).append(getString(R.string.colon)).append("</b>")
                        .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                        .append(data.teacher)
                        .append("</font>").append(getString(R.string.br_html));

                txtDescription.append("- <b>").append(getString(R.string.time)).append(getString(R.string.colon)).append("</b>")
                        .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                        .append(data.time)
                        .append("</font>").append(getString(R.string.br_html));

                txtDescription.append("- <b>").append(getString(R.string.room)).append(getString(R.string.colon)).append("</b>")
                        .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                        .append(data.class_number)
                        .append("</font>").append(getString(R.string.br_html));

                txtDescription.append("- <b>").append(getString(R.string.is_census)).append(getString(R.string.colon)).append("</b>")
                        .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                        .append(getString(data.is_confirmed ? R.string.yes : R.string.no))
                        .append("</font>").append(getString(R.string.br_html));

                txtDescription.append("- <b>").append(getString(R.string.presents)).append(getString(R.string.colon)).append("</b>")
                        .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                        .append(data.present_count)
                        .append("</font>").append(getString(R.string.br_html));
                txtDescription.append("- <b>").append(getString(R.string.absents)).append(getString(R.string.colon)).append("</b>")
                        .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                        .append(data.absent_count)
                        .append("</font>").append(getString(R.string.br_html));

                txtDescription.append("- <b>").append(getString(R.string.teacher_delay)).append(getString(R.string.colon)).append("</b>")
                        .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                        .append(data.teacher_delay_mins)
                        .append("</font>");

                PublicService.showBalloonOnView(
                        moreInfo,
                        txtDescription.toString(),
                        DirectionTypes.DOWN,
                        8000,
                        R.drawable.icon_info_circle_primary, 0, IconGravity.TOP
                );
            });
            // Tapping the class code shows that class's information, with the activity checked at
            // tap time.
            classNumberTV.setOnClickListener(new DebounceClickListenerHelpers(vv -> {
                FragmentActivity currentActivity = getActivity();
                if (PublicService.isActivityValid(currentActivity))
                    PublicService.showClassCodeInformation(
                            currentActivity,
                            data.class_code_id,
                            provider.getHttp()
                    );
            }));
            // The ripple on the more-info button is added in a post, and only when binding happens
            // while the recycler is computing layout.
            if (sessionRecycler.isComputingLayout())
                sessionRecycler.post(() -> {
                    PublicService.setRippleEffect(moreInfo);
                });
        }, sessionRecycler, null);

        // A new layout manager and adapter replace the previous ones on every rebuild.
        sessionRecycler.setLayoutManager(new LinearLayoutManager(activity));
        sessionRecycler.setScrollingEnabled(true);
        sessionRecycler.setAdapter(adapter);
    }

    /**
     * Resets all three exam tab labels to gray before the selected tab is animated.
     */
    private void examDefTabStyle() {
        examTabHeld.setTextColor(Color.parseColor(getString(R.color.text_gray)));
        examTabHoldingOn.setTextColor(Color.parseColor(getString(R.color.text_gray)));
        examTabOnWaiting.setTextColor(Color.parseColor(getString(R.color.text_gray)));
    }

    private void setupTodayExamTabClickListener(TextViewLm tab, TodayStatusTypes tabType) {
        tab.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (examCurrentTab == tabType)
                return;
            examCurrentTab = tabType;
            createExamList();
            examDefTabStyle();
            AnimationService.animationButtonFilter(tab, examTabShadow);
        }));
    }

    /**
     * Same flow as createSessionList for exams: the tab picks current, past or future exams, and
     * the rows show exam code and title plus an info balloon.
     */
    private void createExamList() {
        FragmentActivity activity = getActivity();
        if(!PublicService.isActivityValid(activity))
            return;
        List<VmExamWidget> list = new ArrayList<>();

        switch (examCurrentTab) {
            case HoldingOn:
                list = todayExams.current_exams;
                break;
            case Held:
                list = todayExams.past_exams;
                break;
            case OnWaiting:
                list = todayExams.future_exams;
                break;
        }

        PublicPagingAdapter<VmExamWidget> adapter = new PublicPagingAdapter<>(list, R.layout.custom_today_status_item, new ItemBinder<VmExamWidget>() {
            @Override
            public void bind(View v, VmExamWidget data, int index) {
                TextViewLm examCodeTV = v.findViewById(R.id.class_code);
                TextViewLm examTitleTV = v.findViewById(R.id.level);
                FrameLayout census = v.findViewById(R.id.census);
                FrameLayout moreInfo = v.findViewById(R.id.more_info);

                // Exam rows reuse the session row layout: the class-code field shows the exam code
                // and the level field the exam title.
                PublicService.boldKeyValue(examCodeTV, String.valueOf(data.exam_code), getString(R.string.exam_code));
                PublicService.boldKeyValue(examTitleTV, data.exam_title, getString(R.string.exam_title));

                // The balloon lists title, start, end, holding type, class code, level and
                // participant count as bold labels with primary-coloured values.
                moreInfo.setOnClickListener(new DebounceClickListenerHelpers(vv -> {
                    StringBuilder txtDescription = new StringBuilder();
                    txtDescription.append("- <b>").append(getString(R.string.exam_title)).append(getString(R.string.colon)).append("</b>")
                            .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                            .append(data.exam_title)
                            .append("</font>").append(getString(R.string.br_html));

                    txtDescription.append("- <b>").append(getString(R.string.start_fa)).append(getString(R.string.colon)).append("</b>")
                            .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                            .append(data.start)
                            .append("</font>").append(getString(R.string.br_html));

                    txtDescription.append("- <b>").append(getString(R.string.end_fa)).append(getString(R.string.colon)).append("</b>")
                            .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                            .append(data.end)
                            .append("</font>").append(getString(R.string.br_html));

                    txtDescription.append("- <b>").append(getString(R.string.holding_type)).append(getString(R.string.colon)).append("</b>")
                            .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                            .append(data.holding_type)
                            .append("</font>").append(getString(R.string.br_html));

                    txtDescription.append("- <b>").append(getString(R.string.class_code)).append(getString(R.string.colon)).append("</b>")
                            .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                            .append(data.class_code)
                            .append("</font>").append(getString(R.string.br_html));

                    txtDescription.append("- <b>").append(getString(R.string.level)).append(getString(R.string.colon)).append("</b>")
                            .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                            .append(data.level)
                            .append("</font>").append(getString(R.string.br_html));

                    txtDescription.append("- <b>").append(getString(R.string.participant_count)).append(getString(R.string.colon)).append("</b>")
                            .append("<font color='").append(PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor)).append("'>")
                            .append(data.participant_count)
                            .append("</font>").append(getString(R.string.br_html));

                    PublicService.showBalloonOnView(
                            moreInfo,
                            txtDescription.toString(),
                            DirectionTypes.DOWN,
                            8000,
                            R.drawable.icon_info_circle_primary, 0, IconGravity.TOP
                    );
                }));

                // Ripples on the census and more-info buttons are added in a post, and only when
                // binding runs during layout computation.
                if (examRecycler.isComputingLayout())
                    examRecycler.post(() -> {
                        PublicService.setRippleEffect(census);
                        PublicService.setRippleEffect(moreInfo);
                    });
            }
        }, examRecycler, null);

        examRecycler.setLayoutManager(new LinearLayoutManager(activity));
        examRecycler.setScrollingEnabled(true);
        examRecycler.setAdapter(adapter);
    }

    /**
     * A positive count shows the number on a red badge; zero or a negative count shows "0" on the
     * semi-glass background. count must not be null, because it is unboxed for the comparison.
     */
    private void setAlertBadge(TextViewLm badge, Integer count) {
        if (count > 0) {
            badge.setText(String.valueOf(count));
            badge.setBackgroundResource(R.drawable.back_public_red_radius_5);
        } else {
            badge.setText(String.valueOf(0));
            badge.setBackgroundResource(R.drawable.back_public_semi_glass_white_r5);
        }
    }

    private void listeners() {
    }
}
