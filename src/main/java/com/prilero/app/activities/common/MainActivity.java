/*
 * Runs the main tabbed dashboard. On creation it inflates the layout and builds three tabs
 * (settings, a home dashboard picked by member type, and messaging) through TabManagerService. It
 * then requests the selected institute's info, which sets the shared branch, term, year and roles
 * in HotValues. It then either switches the theme at runtime, which rebuilds a floating tab bar,
 * or schedules getInfoRun, which colours the bars and loads the role-specific dashboard data and
 * the unseen message count. Results reach fragments through HotValues fields and callbacks such as
 * onGetDynamicParam, and onDestroy clears the static references this class sets.
 */
package com.prilero.app.activities.common;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityDashboardBinding;
import com.prilero.app.fragments.dashboard.DashboardFragment;
import com.prilero.app.fragments.dashboard.ManagerDashboardFragment;
import com.prilero.app.fragments.dashboard.MessagingFragment;
import com.prilero.app.fragments.dashboard.SettingFragment;
import com.prilero.app.fragments.dashboard.StudentDashboardFragment;
import com.prilero.app.fragments.dashboard.TeacherDashboardFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.common.dashboard.VmUnseenMassageCount;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.dto.personnel.dashboard.VmInsSelectedInfo;
import com.prilero.app.lib.dto.personnel.dashboard.VmWidgetList;
import com.prilero.app.lib.enums.HubConnectionTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.EventBus;
import com.prilero.app.lib.helpers.HideTabLayoutOnScrollHelper;
import com.prilero.app.lib.helpers.MemoryPolicy;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.CustomizeService;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.NotificationPermissionService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.TabManagerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Rebuilt from scratch on every preparingTabs call, so it always holds the three tabs of the
     * latest tab bar.
     */
    List<VmTabInf> tabs;
    public TabManagerService mainActivityTabManagerSrv;
    VmUserData activeUser;
    /**
     * Stays null until the unseen-count request succeeds and parses.
     */
    public VmUnseenMassageCount unseenMassageCount = null;
    public HideTabLayoutOnScrollHelper helper;
    public ICallbackResult onGetDynamicParam;
    EventBus.EventListener listener;
    ActivityDashboardBinding binding;
    /**
     * Posted only after the institute info arrives: 500 ms later normally, or 200 ms after a
     * runtime theme change.
     */
    private Runnable getInfoRun;
    int retryCount = 0;
    /**
     * Request code 7001 identifies the notification permission request; onRequestPermissionsResult
     * lets this helper claim matching results first.
     */
    public NotificationPermissionService notifPerm = new NotificationPermissionService(7001);
    FrameLayout shadow;
    /**
     * Tab bar built in code after a theme change; it sits beside binding.tabLayout, and the hide
     * helper is pointed at it later.
     */
    TabLayout newTabLayoutCreate;
    private Runnable newTabRun;

    public boolean isPersonnelLoaded = false, isTeachersLoaded = false, isStudentLoaded = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The provider lambda captures this activity's decor view, so it is dropped here to stop
        // messaging from drawing a destroyed window.
        MessagingService.swipeBehindSnapshotProvider = null;

        if (mainActivityTabManagerSrv != null) mainActivityTabManagerSrv.release();
        mainActivityTabManagerSrv = null;

        // Clears the student or teacher home data, so a later instance does not start from the
        // previous response.
        HotValues.dashboardDynamicParam = null;

        onGetDynamicParam = null;

        // Removes the listener added in initBus, which would otherwise keep calling
        // getDynamicParam on this instance.
        EventBus.getInstance().unregister(listener);

        MemoryPolicy.trimForHeavyOperation();
    }

    /**
     * Releases the helper and tab manager, detaches the runtime tab bar's listeners, then drops
     * the runnables, permission helper and binding.
     */
    private void release() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
        if (mainActivityTabManagerSrv != null) {
            mainActivityTabManagerSrv.release();
            mainActivityTabManagerSrv = null;
        }
        if (newTabLayoutCreate != null) {
            try { newTabLayoutCreate.clearOnTabSelectedListeners(); } catch (Exception ignored) {}
            newTabLayoutCreate = null;
        }
        getInfoRun = null;
        newTabRun = null;
        notifPerm = null;
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A true result means the result belonged to the notification request, so the default
        // handling is skipped.
        if (notifPerm.handleResult(this, requestCode, permissions, grantResults)) return;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A fragment on the back stack, such as message search, is only popped. Otherwise back press
     * tears down the chat hub and messaging service, then disables itself while it re-dispatches so
     * the default back behaviour runs instead of looping into this callback, and enables itself
     * again.
     */
    private final OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return;
            }
            MessagingService.disposeSignalR(HubConnectionTypes.ChatHub);
            MessagingService.releaseMsgService();
            setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
            setEnabled(true);
            // Runs after the default back dispatch, so each of the three conversation lists counts
            // as not loaded the next time it is used.
            resetConversationFlag();
        }
    };

    public void resetConversationFlag() {
        isPersonnelLoaded = false;
        isTeachersLoaded = false;
        isStudentLoaded = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the base class already finished the activity, no layout, callbacks or network
        // requests are set up.
        if (isFinishing()) {
            return;
        }
        
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, callback);

        shadow = findViewById(R.id.shadow);

        final View decorView = getWindow().getDecorView();
        // Gives messaging a full-window snapshot of this screen. It returns null when the view is
        // detached, not yet laid out (a zero size would make createBitmap throw) or drawing fails.
        // A 1080x2400 window at 4 bytes per pixel costs about 10.4 MB per call.
        MessagingService.swipeBehindSnapshotProvider = () -> {
            try {
                if (!decorView.isAttachedToWindow()) return null;
                if (decorView.getWidth() == 0 || decorView.getHeight() == 0) return null;
                Bitmap bmp = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
                decorView.draw(new Canvas(bmp));
                return bmp;
            } catch (Exception e) {
                return null;
            }
        };
        DashboardService.dashboardItems = DashboardService.setDashboardItems(storageSrv);
        // Must be read before preparingTabs, because getDashboardFragment reads
        // activeUser.is_dashboard_arrange_group.
        activeUser = UserManagementService.getActiveUser();
        preparingTabs(binding.tabLayout);
        getInsSelectedInfo();
        init();
        initBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the dashboard closes whenever a required update has been
        // flagged.
        if (HotValues.isRequiredAvailableUpdate) {
            finish();
        }
    }

    public void init() {
        UserManagementService.saveActiveUserInStorage(activeUser);
        retryCount = 0;
        fragmentListener();

        getInfoRun = () -> {
            binding.dashboardLayout.setBackgroundColor(PrileroThemeUtils.primaryColor);
            PublicService.changeNavBarColor(activity);
            PublicService.changeStatusBarColor(activity, PrileroThemeUtils.primaryColor);
            getInfoParams();
        };

        // The cast truncates density before multiplying: at density 2.75 the two size arguments
        // become 2*24=48 and 2*12=24 pixels, not 66 and 33.
        helper = new HideTabLayoutOnScrollHelper(binding.tabLayout, shadow, new FastOutSlowInInterpolator(), 220, (int) Resources.getSystem().getDisplayMetrics().density * 24, (int) Resources.getSystem().getDisplayMetrics().density * 12);
        helper.alwaysVisible = true;
    }

    private void getInsSelectedInfo() {

        // The institute id defaults to 0 when nothing is stored. With id 15 and a member type
        // ordinal of 2, the path is api/dashboard/institutes/select/15/2.
        int ins_id = (int) storageSrv.load("INS_ID", 0, false);
        http.get("api/dashboard/institutes/select/" + ins_id + "/" + HotValues.memberType.ordinal(), new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // Responses can arrive after the activity has closed; every callback here bails
                // out in that case.
                if (!PublicService.isActivityValid(activity)) return;

                HotValues.insSelectedInfo = PublicHelpers.fromJson(result, VmInsSelectedInfo.class);
                
                // Without institute info or at least one branch the dashboard cannot proceed, so
                // the user gets an error toast and the activity closes.
                if (HotValues.insSelectedInfo == null) {
                    ToastService.error(getString(R.string.not_exist_information_error), getApplicationContext());
                    finish();
                    return;
                }

                if (HotValues.insSelectedInfo.branches.isEmpty()) {
                    ToastService.error(getString(R.string.not_active_branch_error), getApplicationContext());
                    finish();
                    return;
                }

                // The first branch in the response becomes the active branch.
                HotValues.branchId = HotValues.insSelectedInfo.branches.get(0).value;
                
                // Called only after insSelectedInfo and branchId are set.
                PublicService.selectCurrentTerm();
                PublicService.selectCurrentYear();
                
                // When the response carries roles, they replace the user's stored roles and are
                // persisted. When it carries none, the stored roles are kept.
                if (HotValues.insSelectedInfo.allowed_roles != null) {
                    activeUser.allowed_roles = new ArrayList<>(HotValues.insSelectedInfo.allowed_roles);
                    UserManagementService.saveActiveUserInStorage(activeUser);
                }

                String theme = CustomizeService.changeThemeTo(storageSrv, HotValues.insSelectedInfo.all_customizations);
                // A non-empty theme name starts a runtime switch, and changeThemeRuntime posts
                // getInfoRun itself. Otherwise getInfoRun runs after 500 ms.
                if (!theme.isEmpty()) {
                    PrileroThemeUtils.isThemeChanging = true;
                    PrileroThemeUtils.changeTheme(context, storageSrv, theme, activity, false);
                    changeThemeRuntime();
                } else {
                    postUiDelayed(getInfoRun, 500);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;
                // The dialog's callback calls getInsSelectedInfo again, so a failure keeps
                // offering a retry of the same request.
                AlertDialogService.alertOk(MainActivity.this, getString(R.string.app_name), R.string.retry_loading, false, getString(R.string.server_connection_error), (res, item) -> getInsSelectedInfo());
            }
        });
    }

    private void getInfoParams() {
        // Students and teachers load home parameters; every other member type loads the widget
        // list. The unseen count is requested for all of them.
        if (HotValues.memberType == InsMemberTypes.Student) {
            getDynamicParam("student");

        } else if (HotValues.memberType == InsMemberTypes.Teacher) {
            getDynamicParam("teacher");

        } else {
            getWidgetList();
        }

        unseenMassageCount();
    }

    /**
     * Parsed widgets go to HotValues.onGetWidgetList if a fragment has set it. The manager
     * dashboard callback fires only when CustomizeService.allowedGetNewRequest is true. On failure
     * neither callback is called.
     */
    public void getWidgetList() {

        http.get("api/widgets/list", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity)) return;

                List<VmWidgetList> _dynamicParams = PublicHelpers.fromJsonArray(result, VmWidgetList[].class);
                if (HotValues.onGetWidgetList != null)
                    HotValues.onGetWidgetList.onResult(true, _dynamicParams);

                if (CustomizeService.allowedGetNewRequest) {
                    if (HotValues.onGetManagerDashboardInfo != null) {
                        HotValues.onGetManagerDashboardInfo.onResult(true, null);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    public void getDynamicParam(String userType) {

        http.get("api/dashboard/home/" + userType, false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity)) return;

                // Stored in HotValues before notifying, because the callback carries no data and
                // listeners read the shared field.
                HotValues.dashboardDynamicParam = PublicHelpers.fromJson(result, VmDashboardDynamicParam.class);
                if (onGetDynamicParam != null) onGetDynamicParam.onResult(true, null);

            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void unseenMassageCount() {


        http.get("api/messaging/unseen/count", false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity)) return;

                unseenMassageCount = PublicHelpers.fromJson(result, VmUnseenMassageCount.class);
                // The Messaging tab badge shows total_unseen_count. It is skipped if the response
                // did not parse or the tab manager has been released.
                if (unseenMassageCount != null && mainActivityTabManagerSrv != null)
                    mainActivityTabManagerSrv.updateBadge(TabNameTypes.Messaging, unseenMassageCount.total_unseen_count);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Tabs are added in the order settings, home, messaging, and home is the only one marked
     * active. createTabLayout calls this again with its new tab bar, which creates fresh fragments
     * and a new tab manager.
     */
    public void preparingTabs(TabLayout tabLayout) {
        /// prepare and set Tabs
        tabs = new ArrayList<>();

        VmTabInf setting = new VmTabInf();
        setting.tabName = TabNameTypes.Setting;
        setting.fragment = new SettingFragment();
        setting.title = R.string.settings;
        setting.icon = R.drawable.icon_navbar_setting_selected;
        setting.iconUnselect = R.drawable.icon_navbar_setting_unselected;
        setting.isActive = false;
        tabs.add(setting);

        VmTabInf dashboard = new VmTabInf();
        dashboard.fragment = getDashboardFragment();
        dashboard.tabName = TabNameTypes.Services;
        dashboard.title = R.string.home;
        dashboard.icon = R.drawable.icon_navbar_home_selected;
        dashboard.iconUnselect = R.drawable.icon_navbar_home_unselected;
        dashboard.isActive = true;
        tabs.add(dashboard);

        VmTabInf massaging = new VmTabInf();
        massaging.fragment = new MessagingFragment();
        massaging.tabName = TabNameTypes.Messaging;
        massaging.title = R.string.messaging;
        massaging.icon = R.drawable.icon_navbar_messenger_selected;
        massaging.iconUnselect = R.drawable.icon_navbar_messenger_unselected;
        tabs.add(massaging);

        mainActivityTabManagerSrv = new TabManagerService(activity, tabLayout, binding.viewPager, tabs, true);
        mainActivityTabManagerSrv.activeSlider(false);

        // Leaving the messaging tab releases the messaging service.
        mainActivityTabManagerSrv.onTabUnselected = (flag, vmTabInf) -> {
            VmTabInf item = (VmTabInf) vmTabInf;
            if (item != null && item.tabName == TabNameTypes.Messaging) {
                MessagingService.releaseMsgService();
            }
        };
    }

    /**
     * Students and teachers without grouped arrangement get the flat DashboardFragment. Otherwise
     * the fragment follows member type: a Teacher with is_dashboard_arrange_group true gets
     * TeacherDashboardFragment. Types not listed get an empty Fragment.
     */
    private Fragment getDashboardFragment() {
        Fragment tempFragment = new Fragment();

        if (!activeUser.is_dashboard_arrange_group && (HotValues.memberType == InsMemberTypes.Student || HotValues.memberType == InsMemberTypes.Teacher)) {
            return new DashboardFragment();
        }

        switch (HotValues.memberType) {
            case Manager:
            case Personnel:
                return new ManagerDashboardFragment();
            case Teacher:
                return new TeacherDashboardFragment();
            case Student:
                return new StudentDashboardFragment();
        }
        return tempFragment;
    }

    public void fragmentListener() {
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Once the fragment tagged SEARCH_MSG is off the back stack, search-all-chats mode is
            // turned off.
            Fragment searchFragment = getSupportFragmentManager().findFragmentByTag(MessagingService.SEARCH_MSG);
            if (searchFragment == null){
                MessagingService.isSearchAllChatMode = false;
            }

        });
    }


    public HideTabLayoutOnScrollHelper getHideHelper() {
        return helper;
    }


    /**
     * Hides the layout's own tab bar and any earlier runtime bar, then builds a new one. Errors
     * are only logged, so a failed step leaves the remaining steps undone.
     */
    public void changeThemeRuntime() {
        try {
            applySystemBars();
            AnimationService.hideViewWithAnimation(binding.tabLayout);
            postUiDelayed(getInfoRun, 200);

            if (newTabLayoutCreate != null)
                AnimationService.hideViewWithAnimation(newTabLayoutCreate);
            createTabLayout();

        } catch (Exception e) {
            Log.d("CHANGE THEME ERROR ===", "reloadFragmentWithTheme: " + e.getMessage());
        }
    }

    public void createTabLayout() {
        // Built in code so it picks up the theme that was just applied; it is added to
        // dashboardLayout, a ConstraintLayout.
        newTabLayoutCreate = new TabLayout(context);

        int height = getResources().getDimensionPixelSize(R.dimen.main_tab_height);
        ViewGroup.MarginLayoutParams tabParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
        );
        int marginn = PublicService.getDimen(R.dimen.general_size_50dp);
        tabParams.leftMargin = marginn;
        tabParams.rightMargin = marginn;

        newTabLayoutCreate.setLayoutParams(tabParams);

        newTabLayoutCreate.setBackgroundResource(R.drawable.back_bottom_nav_pill);
        newTabLayoutCreate.setBackgroundTintMode(PorterDuff.Mode.SCREEN);

        newTabLayoutCreate.setElevation(getResources().getDimension(R.dimen.general_elevation_20dp));

        newTabLayoutCreate.setTabGravity(TabLayout.GRAVITY_FILL);
        newTabLayoutCreate.setTabIndicatorAnimationMode(TabLayout.INDICATOR_ANIMATION_MODE_LINEAR);
        newTabLayoutCreate.setTabIndicatorFullWidth(false);
        newTabLayoutCreate.setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_BOTTOM);
        newTabLayoutCreate.setSelectedTabIndicatorHeight(0);

        newTabLayoutCreate.setTabRippleColorResource(R.color.transparent);
        newTabLayoutCreate.setUnboundedRipple(true);

        newTabLayoutCreate.setId(View.generateViewId());

        binding.dashboardLayout.addView(newTabLayoutCreate);
        // Set to GONE first so the show animation starts from a hidden view.
        newTabLayoutCreate.setVisibility(View.GONE);
        AnimationService.showViewWithAnimation(newTabLayoutCreate);

        // This local shadow is separate from the shadow field, which the hide helper still holds.
        FrameLayout shadow = new FrameLayout(this);
        shadow.setId(View.generateViewId());

        // A height of 0 with top and bottom constraints stretches the view from the tab bar's top
        // to the parent's bottom.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0
        );
        lp.topToTop = newTabLayoutCreate.getId();
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        shadow.setLayoutParams(lp);

        // Each stop keeps the RGB of E0E0E1 and replaces the alpha: 0x99 is 153/255, about 60%,
        // giving 0x99E0E0E1 at the bottom and fading to 0x0DE0E0E1 at the top.
        int baseColor = Color.parseColor("#E0E0E1");
        GradientDrawable grad = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{
                        (baseColor & 0x00FFFFFF) | 0x99000000, // 60%
                        (baseColor & 0x00FFFFFF) | 0x66000000, // 40%
                        (baseColor & 0x00FFFFFF) | 0x0D000000  // 5%
                });

        shadow.setBackground(grad);
        binding.dashboardLayout.addView(shadow);

        preparingTabs(newTabLayoutCreate);
        ConstraintSet cs = new ConstraintSet();
        int px = getResources().getDimensionPixelSize(R.dimen.general_size_50dp);
        // Cloning keeps the layout's existing constraints. A width of 0 then stretches the bar
        // between the start and end margins: a 1080 px parent with 150 px margins gives a 780 px
        // bar, placed 10dp above the bottom.
        cs.clone(binding.dashboardLayout);

        cs.constrainWidth(newTabLayoutCreate.getId(), 0);

        cs.connect(
                newTabLayoutCreate.getId(), ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START, px
        );
        cs.connect(
                newTabLayoutCreate.getId(), ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END, px
        );
        cs.connect(
                newTabLayoutCreate.getId(), ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                getResources().getDimensionPixelSize(R.dimen.general_size_10dp)
        );
        cs.applyTo(binding.dashboardLayout);

        // After 600 ms, the hide helper targets the new tab bar.
        newTabRun = () -> helper.setTargetHideView(newTabLayoutCreate);
        postUiDelayed(newTabRun, 600);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleDynamicParamIntent(intent);
    }

    private void handleDynamicParamIntent(Intent intent) {
        // Only an exact "teacher" extra refreshes the teacher home data; a missing or different
        // value does nothing.
        if (intent != null && "teacher".equals(intent.getStringExtra("dynamic_param"))) {
            getDynamicParam("teacher");
        }
    }

    private void initBus() {
        listener = event -> {
            // Only a String event equal to "teacher" triggers a reload; all other events are
            // ignored.
            if (event instanceof String && event.equals("teacher")) {
                getDynamicParam((String) event);
            }
        };
        EventBus.getInstance().register(listener);
    }
}
