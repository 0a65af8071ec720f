/*
 * Builds the student dashboard, which has three summary cards (education, finance, reports) and
 * three grids of shortcut items, one grid per group. It also has an announcement banner and a
 * shaking "new announcements" indicator. Views are wired in onCreateView; the education grid is
 * built at once, and the finance and report grids follow after 200 and 400 ms. When the host
 * MainActivity delivers dynamic parameters, badges, the unseen-announcement count, hidden-item
 * state and grid contents are brought up to date. The shared state includes
 * HotValues.dashboardDynamicParam, DashboardService.dashboardItems and a hidden-item store keyed
 * by HotValues.insId. The host must implement IActivityObjectProvider and be a MainActivity,
 * because provider and the MainActivity casts are used without a fallback.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.IItemClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.LiveService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.UserManagementService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StudentDashboardFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach; getStorageSrv returns null once it is cleared.
     */
    private IActivityObjectProvider provider;
    // RecyclerViews
    private ExpandableRecycler eduList, finList, repList;
    // CustomViews
    private DashboardSummaryViewCustom summaryFinance, summaryEducation, summaryReport;
    /**
     * Generation counter for updateSummaryVisibility: each call increments it, so delayed
     * re-applies from older calls see a newer value and skip themselves.
     */
    private int summaryVisibilityGen;
    // Info
    VmUserData activeUser;
    // Views
    View view, toolbar;

    LinearLayout newAnnouncesLayout;
    ImageView newAnnouncesIcon;
    TextViewLm newAnnouncesBadge;
    //--------- Announce
    AnnouncePopupViewCustom announceView;
    /**
     * Announcement JSON cached in storage under "announceStudent", loaded once in initViews and
     * reused when dynamic parameters arrive.
     */
    String jsonOriginalDynamicAnnounces = "";
    PublicRecyclerViewAdapter<VmCrudResult> announceAdapter;
    //----------
    ToolbarService toolbarService;
    DashboardService dashboardService;
    // Runnables
    Handler handler;
    /**
     * Created once by checkNewAnnounce and reused, so handler.removeCallbacks(runnable) always
     * targets the same instance that was posted.
     */
    Runnable runnable;
    /**
     * Recounted from zero on every checkNewAnnounce pass; checkAnnounceIds adds one for each
     * announcement not found among the user's read ids.
     */
    int unseenCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on provider already being set, which works because onAttach runs before onCreate
        // and assigns it when the host implements IActivityObjectProvider.
        LiveService.getHub(requireContext(), provider.getStorage());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A new DashboardService is made per attach; initViews later reads its topPadding and
        // bottomPadding for the scroll view.
        dashboardService = new DashboardService(context);
        if (context instanceof IActivityObjectProvider){
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges and the announcement indicator are refreshed only after dynamic parameters have
        // arrived at least once; the summary pre-register row is re-applied on every resume.
        if (HotValues.dashboardDynamicParam != null){
            // آپدیت اطلاعاتی مثل بج مثل قبل
            selectAdapterForUpdateBadge();
            checkNewAnnounce();
        }
        // به‌روزرسانی ویزیبیلیتی خلاصه داشبورد
        updateSummaryVisibility();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs in onDestroy, so the view references stay valid for the whole time the
        // fragment exists.
        release();
        super.onDestroy();
    }

    private void release() {
        // Handler
        try {
            // Passing null removes every pending message and callback on this handler, which stops
            // the 5-second shake loop.
            if (handler != null) handler.removeCallbacksAndMessages(null);
        }catch (Exception ignored){}
        handler = null;
        runnable = null;

        // services
        try {
            if (toolbarService != null) { toolbarService.release(); toolbarService = null; }
        } catch (Exception ignored) {}

        // RecyclerViews
        try { if (eduList != null) { eduList.setAdapter(null); eduList.setLayoutManager(null); } } catch (Exception ignored) {}
        try { if (finList != null) { finList.setAdapter(null); finList.setLayoutManager(null); } } catch (Exception ignored) {}
        try { if (repList != null) { repList.setAdapter(null); repList.setLayoutManager(null); } } catch (Exception ignored) {}

        // Adapters
        announceAdapter = null;

        // Services
        dashboardService = null;

        // Models / POJOs
        activeUser = null;

        // Custom Views
        summaryFinance = null;
        summaryEducation = null;
        summaryReport = null;
        eduList = null;
        finList = null;
        repList = null;

        // Views
        toolbar = null;
        view = null;
        newAnnouncesLayout = null;
        newAnnouncesIcon = null;
        newAnnouncesBadge = null;
        announceView = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_student_dashboard, container,false);
        toolbar = view.findViewById(R.id.toolbar);
        // Handler runnable for announce
        handler = new Handler(Looper.getMainLooper());
        // initCustomView runs first so the summary cards exist before initViews and the animations
        // use them.
        initCustomView();
        initViews();
        // Run the animations on the UI thread
        requireActivity().runOnUiThread(() -> {
            AnimationService.moveViewsSequentially(250, DirectionTypes.LEFT, summaryEducation, summaryFinance, summaryReport);
            AnimationService.moveViewsSequentially(250, DirectionTypes.UP, eduList, finList, repList);
        });
        return view;
    }

    private void checkNewAnnounce() {
        // Returns quietly when the fragment is detached, its view is gone, any indicator view is
        // missing, or no dynamic parameters have arrived yet.
        if (handler == null || !isAdded() || getView() == null || newAnnouncesLayout == null || newAnnouncesIcon == null || newAnnouncesBadge == null || HotValues.dashboardDynamicParam == null) return;
        if (HotValues.dashboardDynamicParam.announces != null && !HotValues.dashboardDynamicParam.announces.isEmpty()){
            // Example: announcements with ids 3, 5 and 7, and read ids [5], give unseenCount 2 and
            // a badge of "2".
            unseenCount = 0;
            // کل اطلاعیه ها میاد یکی یکی چک میکنه که ایا آی دی اطلاعیه جزو لیست آی دی اطلاعیه های یوزر هست یا خیر
            activeUser = UserManagementService.getActiveUser();
            // اطلاعات کل اطلاعیه ها
            for (VmAnnouncementsList x: HotValues.dashboardDynamicParam.announces) checkAnnounceIds(x);
            // تعداد دیده نشده ایشان صفر هستش
            if (unseenCount == 0){
                newAnnouncesLayout.setVisibility(View.GONE);
                // Hiding the indicator also cancels the pending shake and clears any running
                // animation on the icon.
                handler.removeCallbacks(runnable);
                newAnnouncesIcon.clearAnimation();
                return;
            }
            // اوکی که اگر وجود داشت رو نمایان میکنیم
            AnimationService.fadeInViewsSequentially(350, new View[]{newAnnouncesLayout});
            newAnnouncesBadge.setText(String.valueOf(unseenCount));
            // Each shake run checks that the fragment and its views still exist, plays
            // R.anim.shake, and reposts itself 5000 ms later; when any check fails it removes
            // itself and stops.
            if (runnable == null){
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Context context = getContext();
                        if (context == null || !isAdded() || getView() == null || handler == null || newAnnouncesIcon == null) {
                            if (handler != null)  handler.removeCallbacks(this);
                            return;
                        }
                        Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
                        newAnnouncesIcon.startAnimation(shakeAnimation);
                        handler.postDelayed(this, 5000);
                    }
                };
            }
            handler.post(runnable);
            PublicService.setRippleEffect(newAnnouncesLayout);
            // The debounced click opens the announcements screen, and only while a context exists
            // and the fragment is attached.
            newAnnouncesLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                Context context = getContext();
                if (context != null && isAdded()) DashboardService.navigateToItem(context, R.string.announces);
            }));
        } else {
            newAnnouncesLayout.setVisibility(View.GONE);
            handler.removeCallbacks(runnable);
            newAnnouncesIcon.clearAnimation();
        }
    }

    private void checkAnnounceIds(VmAnnouncementsList x) {
        // With no active user or no read list, every announcement counts as unseen.
        if (activeUser == null || activeUser.read_announce_ids == null) {
            unseenCount++;
            x.isSeen = false;
            return;
        }
        // تمام آی دی ایش را میاد چک میکنه
        for (Integer t: activeUser.read_announce_ids) if (t.equals(x.id)) return;
        // اگر این آی دی وجود نداشت دیده نشده حساب میشود
        unseenCount++;
        x.isSeen = false;
    }

    private void initViews(){
        FragmentActivity activity = requireActivity();
        activeUser = UserManagementService.getActiveUser();
        // The two zeros and two trues are passed straight to ToolbarService; the title is the app
        // name.
        toolbarService = new ToolbarService(requireActivity(), toolbar, 0, 0, getString(R.string.app_name),true, true);
        toolbarService.appNameSetFont();

        // کالبک بعد از اینکه روی خود آی کن ها کلیک شده و بتونم از اکتویتی ان رو اجرا کنم
        toolbarService.callbackUser = (success, result) -> {
            // Runs only when the toolbar's user action reports success, and hands user management
            // the activity and the provider's HTTP client.
            if (success) UserManagementService.manageUsers(getActivity(), provider.getHttp());
        };

        // RecyclerView
        eduList = view.findViewById(R.id.recycler_dashboard_education);
        finList = view.findViewById(R.id.recycler_dashboard_finance);
        repList = view.findViewById(R.id.recycler_dashboard_reports);
        //------
        announceView = view.findViewById(R.id.announce_view);
        newAnnouncesLayout = view.findViewById(R.id.newAnnouncesLayout);
        newAnnouncesIcon = view.findViewById(R.id.newAnnouncesIcon);
        newAnnouncesBadge = view.findViewById(R.id.newAnnouncesBadge);

        // اطلاعیه های ذخیره شده دانشجو
        jsonOriginalDynamicAnnounces = (String) provider.getStorage().load("announceStudent", "", false);
        // ابتدا همه چیز رو غیر نمایان میکنیم و متناسبا با اطلاعات پویا نمایان سازی میکنیم
        announceView.manageAnnounceView(provider.getHttp(),  new ArrayList<>());
        if (!jsonOriginalDynamicAnnounces.isEmpty()) {
            // ابتدا باید از اطلاعیه های تمپوری بگیریم
            announceView.init(requireContext(), jsonOriginalDynamicAnnounces);
            // The cached JSON is parsed to results and passed to manageAnnounceView, which decides
            // from them whether the banner shows.
            List<VmCrudResult> announceResult = announceView.getAnnounce(jsonOriginalDynamicAnnounces);
            // حال که اطلاعات تمپوری گرفتیم حال بررسی میکنیم که باید آن را نمایش دهیم یا خیر
            announceView.manageAnnounceView(provider.getHttp(),  announceResult);
            // اگر هنوز پنهان است آن را گام به گام نمایان میکنیم
            if (announceView.getVisibility() == View.GONE) AnimationService.fadeInViewsSequentially(500, new View[]{announceView});
        }

        // Builds the education grid at once; the finance and report grids below are deferred by
        // 200 and 400 ms.
        getItemList(DashboardItemGroupTypes.Education, OrderDashboardTypes.Register, OrderDashboardTypes.PreRegister, eduList);

        // Unchecked cast: the host activity must be MainActivity for postUiDelayed, getHideHelper
        // and the dynamic-parameter callback.
        MainActivity mainActivity = (MainActivity)activity;
        mainActivity.postUiDelayed(new Runnable() {
            @Override
            public void run() {
                getItemList(DashboardItemGroupTypes.Financial, OrderDashboardTypes.Solvency, OrderDashboardTypes.Transaction, finList);
            }
        },200);
        mainActivity.postUiDelayed(new Runnable() {
            @Override
            public void run() {
                getItemList(DashboardItemGroupTypes.Report, OrderDashboardTypes.Grade, OrderDashboardTypes.Census, repList);
            }
        },400);

        NestedScrollView scrollView = view.findViewById(R.id.dashboard_scroll_view);
        // Applies the service's top and bottom padding to the scroll view so content can scroll
        // beneath overlapping bars.
        PublicService.setClipPadding(scrollView, dashboardService.topPadding, dashboardService.bottomPadding);
        // در انتها کاری که باید انجام بشه شنود تغییرات دریافت پارمترهای پویا است
        ((MainActivity) requireActivity()).getHideHelper().attachTo(scrollView);
        // Registered last so every view and list field it uses is already assigned.
        setupDynamicParamListener();
    }

    private void selectAdapterForUpdateBadge() {
        // Skipped when the fragment is detached or the activity is no longer valid; each grid is
        // updated only once its adapter exists.
        if (!isAdded() || getView() == null || !PublicService.isActivityValid(getContext())) return;
        // The cast assumes every grid adapter was set by createList with VmDashboardItem rows.
        if (eduList != null && eduList.getAdapter() != null) DashboardService.updateBadgeItems(provider.getStorage(), (PublicRecyclerViewAdapter<VmDashboardItem>) eduList.getAdapter(), eduList);
        if (finList != null && finList.getAdapter() != null) DashboardService.updateBadgeItems(provider.getStorage(), (PublicRecyclerViewAdapter<VmDashboardItem>) finList.getAdapter(), finList);
        if (repList != null && repList.getAdapter() != null) DashboardService.updateBadgeItems(provider.getStorage(), (PublicRecyclerViewAdapter<VmDashboardItem>) repList.getAdapter(), repList);
        // The finance card's badge at index 0 is set from install_count when that value is
        // present.
        if (summaryFinance != null && HotValues.dashboardDynamicParam.install_count != null) summaryFinance.setBadge(0, HotValues.dashboardDynamicParam.install_count);
    }

    /**
     * The top and bottom items of each card are the two orders that getItemList and reconcileList
     * leave out of that group's grid, so no shortcut appears twice.
     */
    private void initCustomView() {
        // Logo Image
        summaryEducation = view.findViewById(R.id.dashboard_educational_ope);
        summaryEducation.setImageBack(R.drawable.img_student_summary_dashboard_edu);
        summaryEducation.initTitle(R.string.education, R.drawable.icon_edu_primary);

        summaryEducation.initItemTop(R.string.register, R.drawable.icon_dashboard_register_white, R.drawable.gradient_pink);
        summaryEducation.initItemBottom(R.string.pre_register, R.drawable.icon_dashboard_pre_register_white, R.drawable.gradient_green);


        summaryEducation.setOnItemTopClickListener(new IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Context
                Context context = getContext();
                // getContext() is passed without a null check here; the demo-mode transaction
                // handler below checks isActivityValid first.
                DashboardService.navigateToItem(context, R.string.register);
            }
        });
        summaryEducation.setOnItemBottomClickListener(new IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Context
                Context context = getContext();
                DashboardService.navigateToItem(context, R.string.pre_register);
            }
        });

        // Logo Image
        summaryFinance = view.findViewById(R.id.dashboard_finance_ope);
        summaryFinance.setImageBack(R.drawable.img_student_summary_dashboard_fin);
        summaryFinance.initTitle(R.string.financial, R.drawable.icon_fin_primary);
        // Normal users get Solvency on top and Transaction at the bottom; demo users get only
        // Transaction, as the top item, with no bottom item configured.
        if (!HotValues.isDemoUserActive){
            summaryFinance.initItemTop(R.string.solvency, R.drawable.icon_dashboard_solvency_white, R.drawable.gradient_blue);
            summaryFinance.initItemBottom(R.string.transaction, R.drawable.icon_dashboard_transaction_white, R.drawable.gradient_orange);
            summaryFinance.setOnItemTopClickListener(new IItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Context
                    Context context = getContext();
                    DashboardService.navigateToItem(context, R.string.solvency);
                }
            });
            summaryFinance.setOnItemBottomClickListener(new IItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Context context = getContext();
                    DashboardService.navigateToItem(context, R.string.transaction);
                }
            });
        }else{
            summaryFinance.initItemTop(R.string.transaction, R.drawable.icon_dashboard_transaction_white, R.drawable.gradient_orange);
            summaryFinance.setOnItemTopClickListener(new IItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Context context = getContext();
                    if (!PublicService.isActivityValid(context)) return;
                    DashboardService.navigateToItem(context, R.string.transaction);
                }
            });
        }

        summaryReport = view.findViewById(R.id.dashboard_reports);
        // Logo Image
        summaryReport.setImageBack(R.drawable.img_student_summary_dashboard_rep);

        summaryReport.initTitle(R.string.report, R.drawable.icon_rep_primary);
        summaryReport.initItemTop(R.string.grades, R.drawable.icon_dashboard_grade_white, R.drawable.gradient_purple);
        summaryReport.initItemBottom(R.string.census, R.drawable.icon_dashboard_census_white, R.drawable.gradient_cyan);

        summaryReport.setOnItemTopClickListener(new IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Context
                Context context = getContext();
                DashboardService.navigateToItem(context, R.string.grades);
            }
        });
        summaryReport.setOnItemBottomClickListener(new IItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Context
                Context context = getContext();
                DashboardService.navigateToItem(context, R.string.census);
            }
        });
        // اعمال ویزیبیلیتی آیتم پیش ثبت نام در خلاصه
        updateSummaryVisibility();
    }

    private void getItemList(DashboardItemGroupTypes group, OrderDashboardTypes order1, OrderDashboardTypes order2, RecyclerView recyclerView) {
        // Example: for Education, Register and PreRegister are dropped because the summary card
        // shows them, and any order marked hidden in storage is dropped after that.
        List<VmDashboardItem> items =  DashboardService.searchItemsByGroup(DashboardService.dashboardItems, group);
        // آیتم‌هایی که در خلاصه نمایش داده میشوند از لیست حذف میشوند
        Iterator<VmDashboardItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            VmDashboardItem item = iterator.next();
            // Iterator.remove is used so the list can shrink during the walk without a
            // ConcurrentModificationException.
            if (item.order.equals(order1) || item.order.equals(order2)) iterator.remove();
        }
        // حذف آیتم‌هایی که کاربر مخفی کرده
        Iterator<VmDashboardItem> hideIterator = items.iterator();
        while (hideIterator.hasNext()) if (shouldHide(hideIterator.next())) hideIterator.remove();
        FragmentActivity activity = getActivity();

        // ساخت لیست روی رشته UI
        if (activity instanceof MainActivity) ((MainActivity) activity).postUi(() -> {
            if (PublicService.isActivityValid(activity)) createList(activity, recyclerView, items);
        });
    }

    /**
     * شنود دریافت پارامترهای پویا و اعمال تغییرات آن روی بج‌ها، اطلاعیه‌ها و آیتم‌های داشبورد
     */
    private void setupDynamicParamListener() {
        FragmentActivity activity = getActivity();
        // onGetDynamicParam is a single field, so assigning it replaces any callback an earlier
        // instance registered.
        if (activity instanceof MainActivity) {
            // مهم است که تغحیرات روی آیتم ها پیاده سازی شود
            ((MainActivity) activity).onGetDynamicParam = (status, data) -> {
                // بررسی اتصال فرگمنت و معتبر بودن اکتیویتی
                if (!isAdded() || getView() == null || !PublicService.isActivityValid(getContext())) return;
                // به‌روزرسانی بج‌ها
                selectAdapterForUpdateBadge();
                // حال بررسی اطلاعیه که ایا منی نمایان شود یا خیر
                checkNewAnnounce();

                // حال اگر اطلاعیه ای هست که باید نمایان شود از اینجا کار را ادامه میدهیم
                if (announceView != null && jsonOriginalDynamicAnnounces != null){
                    // ابتدا باید از اطلاعیه های تمپوری بگیریم
                    announceView.init(getContext(), jsonOriginalDynamicAnnounces);
                }

                // همگام‌سازی وضعیت مخفی آیتم‌ها
                DashboardService.syncHiddenState(getStorageSrv(), String.valueOf(HotValues.insId));
                // حال پیاده سازی تغحیرات روی آیتم ها
                reconcileAllLists();
            };
            // When parameters arrived before this fragment registered, they are applied once now.
            // The reconcile is posted to the view so it runs after the current work; finance and
            // report grids whose adapters are not yet set are skipped, and getItemList filters
            // their hidden items when it builds them.
            if (HotValues.dashboardDynamicParam != null){
                // همگام‌سازی وضعیت مخفی آیتم‌ها
                DashboardService.syncHiddenState(getStorageSrv(), String.valueOf(HotValues.insId));
                // حال پیاده سازی تغحیرات روی آیتم ها
                view.post(() -> { if (isAdded() && getView() != null) reconcileAllLists(); });
            }
        }
    }

    /**
     * برسی اینکه یک آیتم فعلا باید مخفی بشه یا نه
     */
    private boolean shouldHide(VmDashboardItem item) {
        // Items with no order are never hidden; otherwise the flag is looked up per institution id
        // and order.
        if (item == null || item.order == null) return false;
        return DashboardService.isHidden(getStorageSrv(), String.valueOf(HotValues.insId), item.order);
    }

    /**
     * تنظیم ویزیبیلیتی ردیف پیش ثبت نام در بخش خلاصه داشبورد تحصیلی؛
     * پس از ۴۰۰ و ۸۰۰ میلی‌ثانیه دوباره اعمال میشود.
     */
    private void updateSummaryVisibility() {
        if (summaryEducation == null) return;
        // Example: a call at 0 ms sets gen 1 and a call at 300 ms sets gen 2; the gen-1 posts at
        // 400 and 800 ms then see 2 and do nothing.
        long gen = ++summaryVisibilityGen; // کنسل پست‌های قدیمی در صورت فراخوانی جدید
        // Applied now and again at 400 and 800 ms, so a hidden flag stored shortly after this call
        // still reaches the card.
        applySummaryVisibility();
        summaryEducation.postDelayed(() -> {
            if (gen == summaryVisibilityGen) applySummaryVisibility();
        }, 400);
        summaryEducation.postDelayed(() -> {
            if (gen == summaryVisibilityGen) applySummaryVisibility();
        }, 800);
    }

    private void applySummaryVisibility() {
        if (summaryEducation == null) return;
        boolean hidden = DashboardService.isHidden(getStorageSrv(),
                String.valueOf(HotValues.insId), OrderDashboardTypes.PreRegister);
        // Only the bottom row of the education card, which is pre-register, is toggled.
        summaryEducation.setItemBottomVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * storage از provider؛ اگر provider وجود نداشته باشد null برمیگرداند.
     */
    private IStore getStorageSrv() {
        return provider != null ? provider.getStorage() : null;
    }

    /**
     * تلفیق پارمترهای پویا: اگر آیتمی مخفی شد یا مجدد نمایان شد، لیست‌های زنده
     * با همگام‌سازی هدفمند به‌روزرسانی می‌شوند.
     */
    private void reconcileAllLists() {
        // The summary card is refreshed first, then each grid with the same group and order pair
        // used when it was built.
        updateSummaryVisibility();
        reconcileList(eduList, DashboardItemGroupTypes.Education, OrderDashboardTypes.Register, OrderDashboardTypes.PreRegister);
        reconcileList(finList, DashboardItemGroupTypes.Financial, OrderDashboardTypes.Solvency, OrderDashboardTypes.Transaction);
        reconcileList(repList, DashboardItemGroupTypes.Report, OrderDashboardTypes.Grade, OrderDashboardTypes.Census);
    }

    private void reconcileList(RecyclerView recyclerView, DashboardItemGroupTypes group,
                               OrderDashboardTypes order1, OrderDashboardTypes order2) {
        if (recyclerView == null) return;
        PublicRecyclerViewAdapter<VmDashboardItem> adapter =
                (PublicRecyclerViewAdapter<VmDashboardItem>) recyclerView.getAdapter();
        // Grids whose adapter is not yet set (finance and report before their delayed build) are
        // left alone.
        if (adapter == null) return;

        // --- مجموعه هدف: آیتم‌هایی که الان باید نمایش داده شوند، به ترتیب ---
        List<VmDashboardItem> target = new ArrayList<>();
        for (VmDashboardItem item : DashboardService.searchItemsByGroup(DashboardService.dashboardItems, group)) {
            if (item.order.equals(order1) || item.order.equals(order2)) continue; // آیتم‌های ویژه در خلاصه هستند
            if (shouldHide(item)) continue; // آیتم‌های مخفی
            target.add(item);
        }

        // --- حذف: آیتم‌هایی که در مجموعه هدف نیستند ---
        for (VmDashboardItem current : new ArrayList<>(adapter.items)) {
            if (!target.contains(current)) {
                Runnable remove = () -> {
                    // The index is looked up when the runnable runs, since earlier removals may
                    // have shifted positions.
                    int idx = adapter.items.indexOf(current);
                    if (idx != -1) adapter.removeItem(idx);
                };
                // Changing the adapter during a layout pass is deferred with post; otherwise the
                // change applies at once.
                if (recyclerView.isComputingLayout()) recyclerView.post(remove);
                else remove.run();
            }
        }

        // --- اضافه: آیتم‌های جاافتاده، حفظ ترتیب ---
        for (int i = 0; i < target.size(); i++) {
            VmDashboardItem item = target.get(i);
            if (adapter.items.contains(item)) continue;
            // Example: target [A, B, C] with adapter [A, C]; B at i = 1 is inserted at 1, giving
            // [A, B, C]. The clamp to size places the item at the end when fewer items are
            // present. insertAt is fixed when the loop runs, even if the insert is posted.
            int insertAt = Math.min(i, adapter.items.size());
            Runnable insert = () -> adapter.addItem(insertAt, item);
            if (recyclerView.isComputingLayout()) recyclerView.post(insert);
            else insert.run();
        }
    }

    private void createList(FragmentActivity activity, RecyclerView recyclerView, List<VmDashboardItem> items) {
        // Three columns per grid row.
        int maxColumn = 3;
        if (recyclerView == null) return;

        // تنظیم لی آوت
        recyclerView.setLayoutManager(new GridLayoutManager(activity, maxColumn));
        // مقداردهی Adapter
        recyclerView.setAdapter(new PublicRecyclerViewAdapter<VmDashboardItem>(items, R.layout.custom_dashboard_item_ma,
                (x, t, index) -> {
                    ConstraintLayout iconLayout = x.findViewById(R.id.custom_dashboard_layout_icon);
                    TextView title = x.findViewById(R.id.custom_dashboard_title);
                    TextView badge = x.findViewById(R.id.custom_dashboard_Badge);
                    ImageView viewIcon = x.findViewById(R.id.custom_dashboard_Icon);
                    // در صورتی که پارامتر پویا و بج وجود داشته باشه نمایان میشه
                    if (t.badgeCount != null && t.badgeCount > 0){
                        badge.setVisibility(View.VISIBLE);
                        badge.setText(String.valueOf(t.badgeCount));
                        Context context = getContext();
                        if (context != null) badge.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_700));
                    }else badge.setVisibility(View.GONE);

                    // تنظیم عنوان
                    title.setText(t.title.intValue());
                    // تنظیم Icon
                    viewIcon.setImageResource(t.icon);
                    // Makes the row visible again in case a recycled view was left GONE.
                    if (x.getVisibility() == View.GONE) x.setVisibility(View.VISIBLE);

                    // حال که نشود استفاده نمود به تعلیق در میاد از داشبورد حذف میشه
                    if (HotValues.isDemoUserActive){
                        // In demo mode, Store, Credit and Solvency rows are removed from the
                        // adapter after binding.
                        if (t.order == OrderDashboardTypes.Store || t.order == OrderDashboardTypes.Credit || t.order == OrderDashboardTypes.Solvency){
                            // یکسری به صف اضافه کنید تا روی اسکرول تاثیر نگذاره
                            Runnable remove = () -> {
                                // بررسی اتصال فرگمنت
                                if (!isAdded() || getView() == null) return;
                                PublicRecyclerViewAdapter<VmDashboardItem> list = (PublicRecyclerViewAdapter<VmDashboardItem>) recyclerView.getAdapter();
                                if (list != null){
                                    int idx = list.items.indexOf(t);
                                    if (idx != -1) list.removeItem(idx);
                                }
                            };
                            if (recyclerView.isComputingLayout()) recyclerView.post(remove);
                            else { recyclerView.post(remove); }
                            // Returning here skips the click listener, the fade-in and the ripple
                            // for a row that is about to be removed.
                            return;
                        }
                    }

                    iconLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        // Navigate
                        DashboardService.navigateToItem(getContext(), t.title);
                    }));

                    // نمایان سازی با تاخیر متناسب با موقعیت آیتم
                    AnimationService.fadeInViewsSequentially((index * 150L) + 1, new View[]{x});
                    // حتما لازم است که جلوه کلیک نمایان گردد
                    PublicService.setRippleEffect(iconLayout);
                }));
    }


}
