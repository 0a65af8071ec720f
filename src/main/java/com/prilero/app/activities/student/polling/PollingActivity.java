/*
 * Shows poll lists in tabs and loads their data for the current member type. A general tab is
 * always added, and a teacher tab is added only for students. For other members the tab bar and
 * its shadow are hidden. loadData fetches the polls, stores them in the shared
 * HotValues.pollingData, and then calls whichever result listeners have been set so the receivers
 * can read that shared value. onCreate starts the request before preparingTabs creates the tab
 * manager, so the response checks the manager for null before changing the tab bar.
 */
package com.prilero.app.activities.student.polling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityPollingBinding;
import com.prilero.app.fragments.polling.GeneralPollingFragment;
import com.prilero.app.fragments.polling.TeacherPollingFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.dto.student.poll.VmPollingData;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.TabManagerService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.ArrayList;
import java.util.List;

public class PollingActivity extends BaseActivity
{
    ActivityPollingBinding binding;
    TabManagerService pollingTabManagerSrv;
    /**
     * Set from outside the activity. When non-null, each is called with (true, null) after
     * pollingData is stored, so the receiver has to read the data from HotValues.
     */
    public ICallbackResult onGetGeneralDataListener;
    public ICallbackResult onGetTeacherDataListener;

    /**
     * "3" is used for students and "1" for every other member type. It is sent as the voterType
     * query parameter.
     */
    String voterType;

    @Override
    protected void onDestroy()
    {
        // Nulling the manager after release means a response arriving later skips the tab bar
        // update at the null check in loadData.
        if (pollingTabManagerSrv != null)
        {
            pollingTabManagerSrv.release();
            pollingTabManagerSrv = null;
        }
        if (toolbarService != null) toolbarService.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityPollingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        loadData();
        preparingTabs();
    }

    private void initView()
    {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");

        View toolbarView = findViewById(R.id.polling_toolbar);
        toolbarService = new ToolbarService(activity, toolbarView, 0, 0, title);

        PublicService.setClipPadding(
                binding.pollingViewPager,
                PublicService.getDimen(R.dimen.general_size_20dp).intValue(),
                0);


        if (HotValues.memberType == InsMemberTypes.Student)
            voterType = "3";
        else
            voterType = "1";
    }

    public void loadData()
    {
        http.get("api/poll/list/student" + "?voterType=" + voterType
                , new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement element)
                    {
                        // The response can arrive after the activity is gone, so nothing is stored
                        // or notified unless the activity is still valid.
                        if (!PublicService.isActivityValid(activity)) return;
                        HotValues.pollingData = PublicHelpers.fromJson(element, VmPollingData.class);
                        if (onGetTeacherDataListener != null)
                            onGetTeacherDataListener.onResult(true, null);

                        if (onGetGeneralDataListener != null)
                            onGetGeneralDataListener.onResult(true, null);

                        if (pollingTabManagerSrv != null)
                            pollingTabManagerSrv.changeStateTabBar(
                            HotValues.pollingData.teacher_polls != null ? false : true
                        );
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    public void preparingTabs()
    {
        List<VmTabInf> listOfTab = new ArrayList<>();
        VmTabInf tabGeneral = new VmTabInf();
        tabGeneral.fragment = new GeneralPollingFragment();
        tabGeneral.tabName = TabNameTypes.GeneralPolling;
        tabGeneral.title = R.string.general_polling;
        tabGeneral.icon = R.drawable.icon_navbar_general_poll_selected;
        tabGeneral.iconUnselect = R.drawable.icon_navbar_general_poll_unselected;
        tabGeneral.isActive = false;
        listOfTab.add(tabGeneral);

        // Students get two tabs, general first and then teacher. Every other member type gets only
        // the general tab, with the tab bar and shadow hidden.
        if (HotValues.memberType == InsMemberTypes.Student)
        {
            VmTabInf tabTeacher = new VmTabInf();
            tabTeacher.tabName = TabNameTypes.TeacherPolling;
            tabTeacher.fragment = new TeacherPollingFragment();
            tabTeacher.title = R.string.teacher_polling;
            tabTeacher.icon = R.drawable.icon_navbar_teacher_poll_selected;
            tabTeacher.iconUnselect = R.drawable.icon_navbar_teacher_poll_unselected;
            tabTeacher.isActive = true;
            listOfTab.add(tabTeacher);
        }
        else
        {
            binding.tabLayout.setVisibility(View.GONE);
            binding.shadow.setVisibility(View.GONE);
        }
        // Built last, after the list of tabs is complete. From this point loadData's response can
        // update its tab bar.
        pollingTabManagerSrv = new TabManagerService(activity, binding.tabLayout, binding.pollingViewPager, listOfTab, true);
    }
}
