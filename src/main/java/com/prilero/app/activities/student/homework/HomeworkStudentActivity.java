/*
 * Runs the student homework screen. It inflates the layout and builds two tabs, sent and requested
 * homework, which go to a TabManagerService together with the tab layout and view pager. If audio
 * recording is not yet allowed, it asks for that permission, then attaches a scroll helper to the
 * tab layout and its shadow. The tab service is kept in a field so that onDestroy can release it.
 */
package com.prilero.app.activities.student.homework;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityHomeworkStudentBinding;
import com.prilero.app.fragments.homework.HomeworkRequestedFragment;
import com.prilero.app.fragments.homework.HomeworkSentFragment;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.HideTabLayoutOnScrollHelper;
import com.prilero.app.lib.services.TabManagerService;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeworkStudentActivity extends BaseActivity {

    ActivityHomeworkStudentBinding binding;
    public HideTabLayoutOnScrollHelper helper;
    public TabManagerService homeworkTabSrv;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before preparingTabs assigned the service.
        // Nulling the field after release drops the activity's reference to it.
        if (homeworkTabSrv != null) {
            homeworkTabSrv.release();
            homeworkTabSrv = null;
        }
        Utils.clearGlideCache(this.context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeworkStudentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preparingTabs();
        // The permission prompt is asynchronous, so setup continues without waiting for the user's
        // answer. The result comes back tagged with request code 101.
        if (ContextCompat.checkSelfPermission(this.context,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.activity,
                    new String[]{Manifest.permission.RECORD_AUDIO}, 101);
        }
        // The cast applies to density before the multiplication, so a density of 2.75 becomes 2
        // and the two offsets are 48 and 24.
        helper = new HideTabLayoutOnScrollHelper(
                binding.tabLayout,
                binding.shadow,
                new FastOutSlowInInterpolator(),
                220,
                24 * (int) Resources.getSystem().getDisplayMetrics().density,
                12 * (int) Resources.getSystem().getDisplayMetrics().density
        );
        helper.alwaysVisible = true;
    }

    /**
     * Must run after binding is inflated because it passes binding.tabLayout and
     * binding.homeworkViewPager. The list holds the sent tab first and the requested tab second,
     * and only the requested tab is flagged isActive.
     */
    public void preparingTabs() {
        List<VmTabInf> tabs = new ArrayList<>();

        VmTabInf tab1 = new VmTabInf();
        tab1.fragment = new HomeworkSentFragment();
        tab1.tabName = TabNameTypes.HomeworkSent;
        tab1.title = R.string.homework_sent;
        tab1.icon = R.drawable.icon_book_check_selected;
        tab1.iconUnselect = R.drawable.icon_book_check_unselected;
        tab1.isActive = false;
        tabs.add(tab1);

        VmTabInf tab2 = new VmTabInf();
        tab2.tabName = TabNameTypes.Homework;
        tab2.fragment = new HomeworkRequestedFragment();
        tab2.title = R.string.homework_requested;
        tab2.icon = R.drawable.icon_book_help_selected;
        tab2.iconUnselect = R.drawable.icon_book_help_unselected;
        tab2.isActive = true;
        tabs.add(tab2);


        // The service gets the finished two-tab list when it is constructed, so both tabs must be
        // added before this line.
        homeworkTabSrv = new TabManagerService(activity, binding.tabLayout, binding.homeworkViewPager, tabs, true);
    }
}
