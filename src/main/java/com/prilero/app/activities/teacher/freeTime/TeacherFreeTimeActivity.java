/*
 * Sets up the teacher free-time screen with two swipeable tabs: one for level definition and one
 * for class free time. onCreate inflates the layout, attaches a helper to the tab layout and its
 * shadow with hiding turned off, and then calls setupTabs. setupTabs builds the tab descriptors
 * and hands them to a tab manager that connects the tab layout to the view pager.
 */
package com.prilero.app.activities.teacher.freeTime;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityFreeTimeBinding;
import com.prilero.app.fragments.teacher.freeTime.ClassFreeTimeFragment;
import com.prilero.app.fragments.teacher.freeTime.LevelDefinitionFreeTimeFragment;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.HideTabLayoutOnScrollHelper;
import com.prilero.app.lib.services.TabManagerService;

import java.util.ArrayList;
import java.util.List;

public class TeacherFreeTimeActivity extends BaseActivity {
    ActivityFreeTimeBinding binding;
    public HideTabLayoutOnScrollHelper helper;

    FrameLayout shadow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityFreeTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        helper = HideTabLayoutOnScrollHelper.forTabs(binding.tabLayout);

        // Replaces the helper made on the line above with one that also drives the shadow view,
        // using a 220 ms eased animation and two pixel sizes taken from the system display
        // density; with density 2.0 these come to 48 and 24 pixels.
        helper = new HideTabLayoutOnScrollHelper(
                binding.tabLayout,
                binding.shadow,
                new FastOutSlowInInterpolator(), // انیمیشن
                220,                             // مدت انیمیشن
                (int) Resources.getSystem().getDisplayMetrics().density * 24,
                (int) Resources.getSystem().getDisplayMetrics().density * 12
        );
        // Keeps the tab layout shown whatever the scroll position.
        helper.alwaysVisible = true;

        setupTabs();
    }

    private void setupTabs() {
        List<VmTabInf> tabs = new ArrayList<>();

        tabs.add(TabManagerService.createTab(
                TabNameTypes.LevelDefinition,
                new LevelDefinitionFreeTimeFragment(),
                R.string.level_definition,
                R.drawable.icon_navbar_level_determination_selected,
                R.drawable.icon_navbar_level_determination_unselected,
                false
        ));

        // This is the only tab created with the last flag set to true; the level tab passes false.
        tabs.add(TabManagerService.createTab(
                TabNameTypes.FreeTime,
                new ClassFreeTimeFragment(),
                R.string.Class,
                R.drawable.icon_navbar_teacher_free_time_selected,
                R.drawable.icon_navbar_teacher_free_time_unselected,
                true
        ));


        TabManagerService tabManagerService = new TabManagerService(activity, binding.tabLayout, binding.viewPager, tabs, true);
        tabManagerService.changeStateTabBar(true);
    }


}
