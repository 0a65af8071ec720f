/*
 * Hosts two document fragments, incomplete documents and sent documents, as tabs of a tab layout
 * and view pager managed by TabManagerService. onCreate builds the tabs first, then attaches a
 * helper that can hide the tab bar and its shadow on scroll; here it is set to stay visible.
 * onDestroy releases the tab manager.
 */
package com.prilero.app.activities.personnel;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityPersonnelDocumentBinding;
import com.prilero.app.fragments.personnel.document.DocumentSentFragment;
import com.prilero.app.fragments.personnel.document.IncompleteDocumentsFragment;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.HideTabLayoutOnScrollHelper;
import com.prilero.app.lib.services.TabManagerService;

import java.util.ArrayList;
import java.util.List;

public class PersonnelDocumentActivity extends BaseActivity {
    ActivityPersonnelDocumentBinding binding;
    TabManagerService tabManagerSrv;
    public HideTabLayoutOnScrollHelper helper;
    FrameLayout shadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonnelDocumentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Shadow view that the scroll helper handles together with the tab layout.
        shadow = (FrameLayout) findViewById(R.id.shadow);

        // Tabs are set up before the scroll helper is attached to the same tab layout.
        setupTabs();

        helper = HideTabLayoutOnScrollHelper.forTabs(binding.tabLayout);
        helper = new HideTabLayoutOnScrollHelper(
                binding.tabLayout,
                shadow,
                new FastOutSlowInInterpolator(),  // interpolation
                220,              // duration ms
                24 * (int) Resources.getSystem().getDisplayMetrics().density, // translateDp -> px
                12 * (int) Resources.getSystem().getDisplayMetrics().density  // minDeltaDp -> px
        );
        // Keeps the tab bar on screen in either scroll direction.
        helper.alwaysVisible = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the tab manager once and clears the field, so a repeated call does nothing.
        if (tabManagerSrv != null) {
            tabManagerSrv.release();
            tabManagerSrv = null;
        }
    }

    private void setupTabs() {
        // The order of this list is the tab order: incomplete documents first, then sent
        // documents.
        List<VmTabInf> tabs = new ArrayList<>();

        tabs.add(TabManagerService.createTab(
                TabNameTypes.Incomplete,
                new IncompleteDocumentsFragment(),
                R.string.incomplete_document,
                R.drawable.icon_navbar_incomplete_document_selected,
                R.drawable.icon_navbar_incomplete_document_unselected,
                false));

        tabs.add(TabManagerService.createTab(
                TabNameTypes.SentDocument,
                new DocumentSentFragment(),
                R.string.sent_document,
                R.drawable.icon_navbar_sent_document_selected,
                R.drawable.icon_navbar_sent_document_unselected,
                true));

        // Binds the tab list to the tab layout and view pager; the manager is kept in a field so
        // onDestroy can release it.
        tabManagerSrv = new TabManagerService(
                activity,
                binding.tabLayout,
                binding.viewPager,
                tabs,
                true
        );
    }
}
