/*
 * Hosts two exam-list tabs, held exams and remaining exams, in a view pager managed by
 * TabManagerService. onCreate builds the toolbar and then creates the tabs. loadData fetches one
 * list, chosen by the helds flag, into the public examList and then tells the caller through its
 * callback, so the caller reads examList after the callback. Both tabs share that single field, so
 * each finished request replaces whatever it held before. onDestroy releases the tab manager.
 */
package com.prilero.app.activities.student.onlineExam;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityOnlineExamBinding;
import com.prilero.app.fragments.onlineExam.ExamListFragment;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.dto.student.onlineExam.VmOnlineExam;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.TabManagerService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.ArrayList;
import java.util.List;

public class OnlineExamActivity extends BaseActivity {
    ActivityOnlineExamBinding binding;
    TabManagerService tabManagerSrv;
    /**
     * Holds only the most recently loaded list, held or remaining, whichever request finished
     * last.
     */
    public List<VmOnlineExam> examList;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the tab manager and clears the reference so it is not used after the activity
        // is destroyed.
        if (tabManagerSrv != null) {
            tabManagerSrv.release();
            tabManagerSrv = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlineExamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        preparingTabs();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        View view_toolbar = findViewById(R.id.online_exam_toolbar);
        toolbarService = new ToolbarService(activity, view_toolbar, 0, 0, title);
        // Sets a 20dp horizontal clip padding on the pager.
        PublicService.setClipPadding(binding.onlineExamViewPager, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    /**
     * The helds flag becomes the query parameter; on success the callback gets true with a null
     * payload.
     */
    public void loadData(boolean helds, ICallbackResult callback) {
        try {
            http.get("api/exam/student/list?helds=" + helds, new INetworkCallback() {
                @Override
                public void onFailure(Throwable e) {
                    // Skips the callback entirely if the activity is no longer valid.
                    if (!PublicService.isActivityValid(activity))
                        return;
                    // The requesting tab reads examList, so it gets an empty list, not the other
                    // tab's exams.
                    examList = new ArrayList<>();
                    callback.onResult(false, null);
                }

                @Override
                public void onSuccess(JsonElement element) {
                    if (!PublicService.isActivityValid(activity))
                        return;
                    examList= PublicHelpers.fromJsonArray(element, VmOnlineExam[].class);
                    callback.onResult(true,null);
                }
            });
        } catch (Exception e) {
            // Any exception thrown while issuing the request is rethrown unchecked to the caller.
            throw new RuntimeException(e);
        }
    }

    public void preparingTabs() {
        List<VmTabInf> tabList = new ArrayList<>();
        VmTabInf newTab = new VmTabInf();
        // Each tab gets its own fragment instance; the held tab is built with true and the
        // remaining tab with false.
        newTab.fragment = ExamListFragment.newInstance(true);
        newTab.tabName = TabNameTypes.HeldExams;
        newTab.title = R.string.HeldExams;
        newTab.icon = R.drawable.icon_navbar_exam_held_selected;
        newTab.iconUnselect = R.drawable.icon_navbar_exam_held_unselected;
        newTab.isActive = false;
        tabList.add(newTab);
        newTab = new VmTabInf();
        newTab.tabName = TabNameTypes.RemainedExams;
        newTab.fragment = ExamListFragment.newInstance(false);
        newTab.title = R.string.RemainedExams;
        newTab.icon = R.drawable.icon_navbar_exam_remained_selected;
        newTab.iconUnselect = R.drawable.icon_navbar_exam_remained_unselected;
        // Only the remaining-exams tab is marked active.
        newTab.isActive = true;
        tabList.add(newTab);
        tabManagerSrv = new TabManagerService(activity, binding.tabLayout, binding.onlineExamViewPager, tabList, true);
    }

}
