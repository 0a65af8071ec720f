/*
 * Hosts a three-page picker for starting a conversation: personnel, teachers and students, each a
 * ConversationTabFragment in a right-to-left ViewPager2 linked to a TabLayout. Each page receives
 * its InsMemberTypes name and a user type code of "0", "1" or "2", and ConversationTabFragment
 * uses that code to choose its request and which shared loaded flag to set. The icons, titles and
 * fragments are index-aligned, three of each, so the mediator callback reads the same position
 * from each and stores the built tab view in customTabs.
 */
package com.prilero.app.fragments.messaging.newConversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.TabFragmentAdapter;
import com.prilero.app.lib.customView.messaging.MsgTabViewCustom;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.services.PublicService;

import java.util.Arrays;
import java.util.List;

public class NewConversationFragment extends Fragment {
    private static final String ARG_TYPE = "param1";
    private String mtype;
    View view;
    List<Fragment> fragments;

    public MsgTabViewCustom[] customTabs;

    /**
     * The order must match the fragments list and the titles: personnel, then teachers, then
     * students.
     */
    private final int[] icons = {R.drawable.icon_ins_personnel_primary, R.drawable.icon_ins_teacher_primary, R.drawable.icon_ins_student_primary};
    private String[] titles;

    public NewConversationFragment() {
        // Required empty public constructor
    }


    public static NewConversationFragment newInstance(String type) {
        NewConversationFragment fragment = new NewConversationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        PublicService.addTrackActivity(fragment.getClass().toString());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mtype = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_conversation, container, false);
        // Titles must exist before initTab, because the mediator callback indexes them by
        // position.
        titles = new String[]{getString(R.string.personnel), getString(R.string.teachers), getString(R.string.students)};
        initTab();
        return view;
    }

    public void initTab() {

        ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        // The codes "0", "1" and "2" are what ConversationTabFragment sends as userType and
        // matches against its three loaded flags.
        fragments = Arrays.asList(ConversationTabFragment.newInstance(InsMemberTypes.Personnel.name(),"0"), ConversationTabFragment.newInstance(InsMemberTypes.Teacher.name(),"1"), ConversationTabFragment.newInstance(InsMemberTypes.Student.name(),"2"));
        viewPager.setAdapter(new TabFragmentAdapter(getActivity(), fragments));
        viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        customTabs = new MsgTabViewCustom[icons.length];
        // Runs once per position on attach(), building each tab from the icon and title at that
        // index and keeping it in customTabs.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            MsgTabViewCustom customTabView = new MsgTabViewCustom(getContext(), icons[position], titles[position]);
            tab.setCustomView(customTabView.getView());
            customTabs[position] = customTabView;
        }).attach();
    }
}
