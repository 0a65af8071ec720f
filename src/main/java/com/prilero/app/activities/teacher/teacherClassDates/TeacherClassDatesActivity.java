/*
 * Hosts the teacher's class-session screen: onCreate inflates the binding, builds the toolbar,
 * registers two TeacherClassDatesFragment tabs with a TabManagerService, and attaches a
 * HideTabLayoutOnScrollHelper that keeps the tab bar pinned visible. loadData is the shared fetch
 * path: it requests the session list, parses it into the public fields vmClsDts and vmClsDtsList,
 * and then reports success or failure through the caller's callback. The binding has to exist
 * before initView, setupTabs and getHelper run, because each of them reads views from the layout.
 * onDestroy releases the tab manager this activity created.
 */
package com.prilero.app.activities.teacher.teacherClassDates;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherClassDatesBinding;
import com.prilero.app.fragments.teacherClassDates.TeacherClassDatesFragment;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.dto.teacher.classdates.VmClassDates;
import com.prilero.app.lib.dto.teacher.classdates.VmClsDtList;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.HideTabLayoutOnScrollHelper;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.TabManagerService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.ArrayList;
import java.util.List;

public class TeacherClassDatesActivity extends BaseActivity  {

    /**
     * Assigned first in onCreate and read by getHelper and setupTabs, so neither of them may run
     * before setContentView.
     */
    ActivityTeacherClassDatesBinding binding;

    /**
     * Created once in setupTabs and released and nulled in onDestroy.
     */
    TabManagerService tabService;

    public VmClassDates vmClsDts;
    public List<VmClsDtList> vmClsDtsList;
    public HideTabLayoutOnScrollHelper helper;
    FrameLayout shadow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherClassDatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Looked up by id rather than through the binding; it is passed to the scroll helper
        // together with the tab layout.
        shadow = findViewById(R.id.shadow);

        initView();
        setupTabs();


        helper = getHelper();
        // Set after construction, so the helper is built with its default behaviour and then told
        // to keep the tab layout shown.
        helper.alwaysVisible = true;
    }

    /**
     * Releases any helper already held before building a new one, but does not store the result,
     * so the caller must assign it to helper. The density is cast to int before the
     * multiplication, so on a 2.625 density screen the last two arguments become 24*2=48 and
     * 12*2=24 rather than 63 and 31.
     */
    public HideTabLayoutOnScrollHelper getHelper(){
        if(helper != null)
            helper.release();

        return new HideTabLayoutOnScrollHelper(
                binding.tabLayout,
                shadow,
                new FastOutSlowInInterpolator(),
                220,
                24 * (int) Resources.getSystem().getDisplayMetrics().density,
                12 * (int) Resources.getSystem().getDisplayMetrics().density
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset after release mean a second onDestroy, or one that runs
        // before setupTabs, does not release twice.
        if(tabService != null){
            tabService.release();
            tabService = null;
        }
    }

    private void initView() {

        int icon = R.drawable.icon_dashboard_census_white;
        String title = getString(R.string.program_meetings);
        View view = findViewById(R.id.toolbar);
        // Builds the toolbar from the view with id toolbar, using the census icon and the
        // program-meetings title.
        toolbarService = new ToolbarService(this.activity, view, 0, icon, title);
    }

    /**
     * Fetches sessions; getAll is sent as the getAllsession query flag. The callback gets true on
     * success and false on a failed request.
     */
    public void loadData(boolean getAll, ICallbackResult callback) {
        try{
            http.get("api/teacher/class/session/list?getAllsession=" + getAll, false, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement result) {

                    // Once PublicService.isActivityValid rejects the activity, the response is
                    // dropped: no fields are written and the callback is never called.
                    if(!PublicService.isActivityValid(activity))
                        return;

                    vmClsDts = PublicHelpers.fromJson(result, VmClassDates.class);
                    // A new ArrayList is built so that edits to vmClsDtsList leave the parsed
                    // vmClsDts.list unchanged.
                    vmClsDtsList = new ArrayList<>(vmClsDts.list);
                    callback.onResult(true, null);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if(!PublicService.isActivityValid(activity))
                        return;
                    callback.onResult(false, null);
                }
            });
        }catch (Exception e){
            // Catches only exceptions thrown while the request is being sent; errors in the
            // network response arrive through onFailure instead.
            throw new RuntimeException(e);
        }
    }

    private void setupTabs() {
        final List<VmTabInf> list = new ArrayList<>();

        // Active sessions tab and today's sessions tab (selected by default)
        VmTabInf vmTabInf1 = new VmTabInf();
        // The boolean passed to newInstance separates the two tabs: true for active sessions here,
        // false for today's sessions below.
        vmTabInf1.fragment = TeacherClassDatesFragment.newInstance(true);
        vmTabInf1.tabName = TabNameTypes.ActiveSessions;
        vmTabInf1.title = R.string.active_session;
        vmTabInf1.icon = R.drawable.icon_navbar_level_determination_selected;
        vmTabInf1.iconUnselect = R.drawable.icon_navbar_level_determination_unselected;
        vmTabInf1.isActive = false;
        list.add(vmTabInf1);

        VmTabInf vmTabInf2 = new VmTabInf();
        vmTabInf2.fragment = TeacherClassDatesFragment.newInstance(false);
        vmTabInf2.tabName = TabNameTypes.TodaySessions;
        vmTabInf2.title = R.string.today_session;
        vmTabInf2.icon = R.drawable.icon_navbar_calendar_selected;
        vmTabInf2.iconUnselect = R.drawable.icon_navbar_calendar_unselected;
        vmTabInf2.isActive = true;
        list.add(vmTabInf2);
        // Built only after both entries are in the list.
        tabService = new TabManagerService(activity, binding.tabLayout, binding.viewPager, list, true);
    }
}
