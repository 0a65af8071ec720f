/*
 * Builds a member-management screen for one group: a toolbar whose back control pops the fragment
 * back stack, and a two-page ViewPager2 whose pages are both GroupManagementTabFragment instances
 * for the same group id. The group id travels through the arguments bundle from newInstance to
 * onCreate, so onCreateView and initTab depend on onCreate having run first. The TabLayoutMediator
 * builds a custom tab view per position and stores it in customTabs. The tab listener and a posted
 * runnable read that array to restyle whichever tab is selected. selectFirstTab relies on the tab
 * captured at position 0, so initTab must have run before it is called.
 */
package com.prilero.app.fragments.messaging.groupManagement;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.TabFragmentAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.messaging.MsgTabViewCustom;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.Arrays;
import java.util.List;

public class GroupManagementFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the group id and onCreate reads it back.
     */
    private static final String ARG_GROUP_ID = "param1";
    View view;
    private String mGroupId;
    public MsgTabViewCustom[] customTabs;
    public ButtonLm selectAll;
    List<Fragment> fragments;
    public ButtonLm applyBtn;
    TabLayout tabLayout;
    TabLayout.Tab firstTab;
    /**
     * Both entries are the same icon and the tab icon view is hidden in initTab, so this array
     * mainly sets the tab count: its length of 2 sizes customTabs and must match the two pages and
     * the two titles.
     */
    private final int[] icons = {R.drawable.icon_empty, R.drawable.icon_empty};
    private String[] titles;

    public GroupManagementFragment() {

    }


    /**
     * Stores the group id in the arguments bundle instead of a field, so the fragment framework
     * can hand the id back to onCreate when it recreates the fragment.
     */
    public static GroupManagementFragment newInstance(String groupId) {
        GroupManagementFragment fragment = new GroupManagementFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GROUP_ID, groupId);
        fragment.setArguments(args);
        PublicService.addTrackActivity(fragment.getClass().toString());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGroupId = getArguments().getString(ARG_GROUP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_group_management, container, false);
        applyBtn = view.findViewById(R.id.apply_btn);
        selectAll = view.findViewById(R.id.select_all);
        // Titles are built here, where getString has an attached context, and must exist before
        // initTab because the mediator indexes them by tab position.
        titles = new String[]{getString(R.string.current_member), getString(R.string.new_member)};
        initView();
        initTab();
        return view;
    }

    private void initView() {
        String title = getString(R.string.member_management);
        int icon = R.drawable.icon_user_management_primary;
        View toolbar = view.findViewById(R.id.toolbar);
        // The back control is wrapped in DebounceClickListenerHelpers, so rapid taps cannot pop
        // the back stack more than once.
        new ToolbarService(getActivity(), toolbar, 0, icon, title).back.setOnClickListener(new DebounceClickListenerHelpers(v -> requireActivity().getSupportFragmentManager().popBackStack()));
    }

    public void initTab() {
        ViewPager2 viewPager2 = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        PublicService.setClipPadding(viewPager2, PublicService.getDimen(R.dimen.general_size_60dp).intValue(), 0);
        // Both pages get an empty first argument and the same group id; list order gives page
        // order, so index 0 is the tab kept in firstTab.
        fragments = Arrays.asList(GroupManagementTabFragment.newInstance("", mGroupId), GroupManagementTabFragment.newInstance("", mGroupId));
        viewPager2.setAdapter(new TabFragmentAdapter(getActivity(), fragments));
        viewPager2.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        customTabs = new MsgTabViewCustom[icons.length];
        // Swiping is disabled, so the page changes only through the tabs or selectFirstTab.
        viewPager2.setUserInputEnabled(false);
        // Runs once per position when attach() is called; position indexes icons, titles and
        // customTabs, which all have length 2, matching the two fragments.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            MsgTabViewCustom customTabView = new MsgTabViewCustom(getContext(), icons[position], titles[position]);
            tab.setCustomView(customTabView.getView());
            ImageView tabIcon = customTabView.getView().findViewById(R.id.tabIcon);
            tabIcon.setVisibility(View.GONE);
            customTabs[position] = customTabView;
            // Keeps the position 0 tab so selectFirstTab can return to it later.
            if (position == 0) firstTab = tab;
        }).attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Skips styling when no custom view has been stored for this position yet.
                if (customTabs[position] != null) {
                    View customTab = customTabs[position].getView().findViewById(R.id.root);
                    TextView tabTitle = customTabs[position].getView().findViewById(R.id.tab_title);
                    customTab.setBackgroundResource(R.drawable.back_public_primary_radius_5);
                    // setPadding takes pixels, so the 15 pixels around the highlighted tab vary in
                    // size with screen density.
                    customTab.setPadding(15, 15, 15, 15);
                    tabTitle.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (customTabs[position] != null) {
                    View customTab = customTabs[position].getView().findViewById(R.id.root);
                    TextView tabTitle = customTabs[position].getView().findViewById(R.id.tab_title);
                    // Clearing the background and restoring the primary text colour undoes the
                    // selected styling; the padding set on selection is left in place.
                    customTab.setBackground(null);
                    tabTitle.setTextColor(PrileroThemeUtils.primaryColor);

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener above was added after attach() had already selected a tab, so that first
        // selection never reached it; this posted runnable gives the initially selected tab the
        // same highlighted style once the tabs exist.
        tabLayout.post(() -> {
            TabLayout.Tab initialSelectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            if (initialSelectedTab != null) {
                View customTabView = customTabs[initialSelectedTab.getPosition()].getView().findViewById(R.id.root);
                TextView tabTitle = customTabs[initialSelectedTab.getPosition()].getView().findViewById(R.id.tab_title);
                customTabView.setPadding(15, 15, 15, 15);
                customTabView.setBackgroundResource(R.drawable.back_public_primary_radius_5);
                tabTitle.setTextColor(Color.WHITE);
            }
        });
    }

    /**
     * Needs initTab to have run, since both tabLayout and firstTab are assigned there.
     */
    public void selectFirstTab() {
        tabLayout.selectTab(firstTab);
    }
}
