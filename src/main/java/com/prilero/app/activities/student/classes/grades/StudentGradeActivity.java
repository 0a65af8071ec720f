/*
 * Shows one student's grades for one class in two tabs, daily and final, with the final tab active
 * at the start. onCreate reads the class, student and navigation type from the intent, builds the
 * tabs, and then starts two requests one after the other. The final-grade result and then the
 * daily-grade list are parsed into static fields on HotValues. Once both are stored,
 * onFinalGradeListener is told. onDestroy drops that listener and releases the tab manager.
 */
package com.prilero.app.activities.student.classes.grades;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityStudentGradeBinding;
import com.prilero.app.fragments.grade.DailyGradesFragment;
import com.prilero.app.fragments.grade.FinalGradesFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.dto.student.grade.VmDailyGradesData;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeData;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.TabManagerService;

import java.util.ArrayList;
import java.util.List;

public class StudentGradeActivity extends BaseActivity {
    public String classCodeId = "0";
    /**
     * Called with (true, null) only after both HotValues fields have been filled; it is nulled in
     * onDestroy.
     */
    public ICallbackResult onFinalGradeListener;
    String studentId = "0";
    TabManagerService tabManagerSrv;
    OrderDashboardTypes navType;
    ActivityStudentGradeBinding binding;


    @Override
    protected void onDestroy() {
        // The listener is cleared before super.onDestroy, so no callback keeps pointing at a
        // destroyed screen.
        onFinalGradeListener = null;
        if (tabManagerSrv != null) {
            tabManagerSrv.release();
            tabManagerSrv = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentGradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        preparingTabs();
        loadFinalData();
    }

    private void initView() {
        Intent intent = getIntent();
        // Enum.valueOf throws if the "navType" extra is missing (null) or is not an exact constant
        // name, so every caller must pass navType.name().
        this.navType = OrderDashboardTypes.valueOf(intent.getStringExtra("navType"));
        // A missing extra becomes the string "0", which is then sent as-is in the request query.
        this.classCodeId = String.valueOf(intent.getIntExtra("classCodeId",0));
        this.studentId = String.valueOf(intent.getIntExtra("studentId",0));
    }

    private void loadFinalData() {
        // Only a successful final-grade response starts the daily request. A failure stops the
        // chain silently, and the listener is never called.
        http.get("api/class/grade/read?classCodeId=" + classCodeId + "&studentId=" + studentId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                // Drops the response if the activity is gone, so nothing is written to HotValues
                // for a closed screen.
                if (!PublicService.isActivityValid(activity)) return;

                HotValues.finalGradeData = PublicHelpers.fromJson(jsonElement, VmFinalGradeData.class);
                loadDailyData();
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    private void loadDailyData() {
        http.get("api/class/date/present/list/v2?classCodeId=" + classCodeId + "&studentId=" + studentId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                if (!PublicService.isActivityValid(activity)) return;

                HotValues.dailyGradesData = PublicHelpers.fromJson(jsonElement, VmDailyGradesData.class);
                // Gives each entry a 1-based position in list order: three entries get 1, 2 and 3.
                if (!HotValues.dailyGradesData.list.isEmpty()) {
                    for (int index = 0; index < HotValues.dailyGradesData.list.size(); index++) {
                        HotValues.dailyGradesData.list.get(index).number = index + 1;
                    }
                }

                if(onFinalGradeListener != null)
                    onFinalGradeListener.onResult(true,null);
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     * The fragments are created here, before any data arrives.
     */
    public void preparingTabs() {
        List<VmTabInf> tabView = new ArrayList<>();

        VmTabInf tab1 = new VmTabInf();
        tab1.tabName = TabNameTypes.DailyGrades;
        tab1.fragment = new DailyGradesFragment();
        tab1.title = R.string.daily_grades;
        tab1.icon = R.drawable.icon_navbar_daily_grade_selected;
        tab1.iconUnselect = R.drawable.icon_navbar_daily_grade_unselected;
        // Only the final-grades tab is marked active, so it is the tab shown first.
        tab1.isActive = false;
        tabView.add(tab1);

        VmTabInf tab2 = new VmTabInf();
        tab2.fragment = new FinalGradesFragment();
        tab2.tabName = TabNameTypes.FinalGrades;
        tab2.title = R.string.final_grades;
        tab2.icon = R.drawable.icon_navbar_final_grade_selected;
        tab2.iconUnselect = R.drawable.icon_navbar_final_grade_unselected;
        tab2.isActive = true;
        tabView.add(tab2);

        tabManagerSrv = new TabManagerService(activity, binding.tabLayout, binding.studentGradeViewPager, tabView, true);
    }
}
