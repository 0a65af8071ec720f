/*
 * Shows a four-tab messaging screen (all, private, group and channel chats), with one
 * ChatItemFragment per tab in a ViewPager2, and routes chat hub events to those pages through
 * static listener fields on MessagingService. onCreateView prepares the chat hub connection with
 * "LoadChatItems", sets the load listener, and builds the tabs. The tabs stay disabled until the
 * service invokes enableChatItemTabListener. Loaded home data is stored in
 * MessagingService.homeItemData, each item gets its seen time, and every page is told to refresh.
 * onDestroyView sets viewDestroyed, which the callbacks check so that late events and posted
 * runnables return without touching released views.
 */
package com.prilero.app.fragments.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilero.app.R;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.fragments.messaging.ChatItemFragment;
import com.prilero.app.fragments.messaging.SearchAllChatFragment;
import com.prilero.app.fragments.messaging.SearchFragment;
import com.prilero.app.fragments.messaging.SearchHomeItemFragment;
import com.prilero.app.lib.adapter.TabFragmentAdapter;
import com.prilero.app.lib.customView.messaging.MsgTabViewCustom;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.dto.messaging.VmHomeResponse;
import com.prilero.app.lib.enums.ChatItemCallbackTypes;
import com.prilero.app.lib.enums.HubConnectionTypes;
import com.prilero.app.lib.enums.MessagingTabTypes;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.messaging.MessagingService;

import java.util.ArrayList;
import java.util.List;

public class MessagingFragment extends Fragment {
    TabLayout tabLayout;
    ViewPager2 viewPager;

    private TabFragmentAdapter tabAdapter;
    List<Fragment> fragments;
    Runnable tabsRun;
    View view;

    /**
     * Set only when the host context implements IActivityObjectProvider. onCreateView calls
     * provider.getStorage() without a null check, so any other host throws a NullPointerException
     * there.
     */
    private IActivityObjectProvider provider;
    private TabLayoutMediator tabMediator;
    /**
     * One custom tab view per position, filled by the mediator callback in initTab. It is sized
     * from icons, so index i matches tab i.
     */
    private MsgTabViewCustom[] customTabs;
    ImageButton btnSearch;
    
    /**
     * Read by the hub callbacks and by the delayed preload. onCreateView resets it to false, so a
     * re-created view receives events again.
     */
    private boolean viewDestroyed = false;

    /**
     * Order must match the pages added in initTab (All, Private, Group, Channel) and the tab title
     * array in the mediator callback, because all three are indexed by tab position.
     */
    private final int[] icons = {
            R.drawable.icon_msg_all,
            R.drawable.icon_msg_private,
            R.drawable.icon_msg_group,
            R.drawable.icon_msg_channel
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves provider null.
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment holds no reference to the activity after detach.
        provider = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (tabsRun != null) {
            tabsRun = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // علامت‌گذاری destroy شدن view برای ممانعت از اجرای کدهای منتظر
        viewDestroyed = true;
        
        // پاک کردن listener های MessagingService که به این Fragment اشاره می‌کنند
        MessagingService.chatItemsListener = null;
        MessagingService.enableChatItemTabListener = null;
        MessagingService.newMessageChatItemListener = null;
        MessagingService.chatItemUpdateListener = null;
        MessagingService.deleteChatItemListener = null;
        MessagingService.allPvChatDeleteChatItemListener = null;
        MessagingService.someMessageDeleteUpdateLastMsgListener = null;
        
        // Clean Up Runnables
        if (tabsRun != null) {
            tabsRun = null;
        }

        // Release TabLayout Mediator
        if (tabMediator != null) {
            // Detaching removes the links the mediator set between TabLayout and ViewPager2 before
            // both views are dropped.
            tabMediator.detach();
            tabMediator = null;
        }

        // Release Button Listeners
        if (btnSearch != null) {
            btnSearch.setOnClickListener(null);
        }

        // پاکسازی adapter و fragments
        if (fragments != null) {
            fragments = null;
        }
        if (tabAdapter != null) {
            tabAdapter = null;
        }
        if (customTabs != null) {
            customTabs = null;
        }

        // Release References
        btnSearch = null;
        viewPager = null;
        tabLayout = null;
        view = null;

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_messaging, container, false);

        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewDestroyed = false;

        // Needs provider to be non-null here, which means the host must implement
        // IActivityObjectProvider.
        MessagingService.preparingSignalrConnection(requireContext(), provider.getStorage(), HubConnectionTypes.ChatHub, "LoadChatItems", "");
        // The load listener is set after the connection is prepared and before the tabs exist. Its
        // body therefore checks fragments and btnSearch before using them.
        fireChatHubOn();

        initTab();

        btnSearch = view.findViewById(R.id.btn_search);
        // Replaces the activity's R.id.container with SearchFragment and records the change under
        // SEARCH_MSG on the back stack, so Back returns to this screen. The four animations are,
        // in order, enter, exit, pop-enter and pop-exit.
        btnSearch.setOnClickListener(clickView -> requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.circle_expand,
                        R.anim.fade_out_list,
                        R.anim.fade_in_list,
                        R.anim.circle_collapse)
                .replace(R.id.container, new SearchFragment())
                .addToBackStack(MessagingService.SEARCH_MSG)
                .commit());

        // Preload search screens and layouts after a short delay, unless the view is gone
        view.postDelayed(() -> {
            // The runnable runs 400 ms later, when the view may already be destroyed. The
            // instances and inflated layouts it creates are discarded. Any exception is swallowed,
            // for example requireContext throwing when the fragment is detached.
            if (!viewDestroyed) {
                try {
                    Context c = requireContext();
                    new SearchFragment();
                    new SearchHomeItemFragment();
                    new SearchAllChatFragment();
                    LayoutInflater.from(c).inflate(R.layout.fragment_search, null, false);
                    LayoutInflater.from(c).inflate(R.layout.fragment_search_home_item, null, false);
                    LayoutInflater.from(c).inflate(R.layout.fragment_search_all_chat, null, false);
                    LayoutInflater.from(c).inflate(R.layout.shimmer_msg_home_item, null, false);
                } catch (Exception ignored) {
                }
            }
        }, 400);

        return view;
    }

    public void fireChatHubOn() {
        MessagingService.chatItemsListener = (success, otherData) -> {
            // بررسی destroy یا detach شدن Fragment قبل از دسترسی به activity
            if (viewDestroyed || !isAdded()) {
                return;
            }
            
            // If the host is not MainActivity, nothing is posted and the loaded data is dropped.
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).postUi(new Runnable() {
                    @Override
                    public void run() {
                        // بررسی destroy یا detach شدن Fragment داخل Runnable
                        if (viewDestroyed) {
                            return;
                        }
                        
                        // The payload is cast to VmHomeResponse, so a payload of any other type
                        // throws ClassCastException on the UI thread. A null payload clears
                        // homeItemData and skips the refresh below.
                        MessagingService.homeItemData = (VmHomeResponse) otherData;


                        if (MessagingService.homeItemData != null && MessagingService.homeItemData.homeItems != null) {
                            for (VmHomeItem chatItem : MessagingService.homeItemData.homeItems) {
                                // Each item's display time is derived from its tick value and
                                // written back into the shared item before any page reads it.
                                chatItem.time_seen = MessagingService.getLastMessageTime(chatItem.time_ticks);
                            }
                        }

                        // بررسی null بودن داده‌ها، btnSearch و fragments قبل از استفاده
                        if (MessagingService.homeItemData != null && btnSearch != null && fragments != null && !fragments.isEmpty()) {
                            AnimationService.showViewWithScale(btnSearch);

                            for (Fragment fragment : fragments) {
                                if (fragment instanceof ChatItemFragment) {
                                    ChatItemFragment chatItemFragment = (ChatItemFragment) fragment;
                                    // setItem is called on every page, including pages not shown
                                    // yet.
                                    chatItemFragment.setItem();
                                }
                            }
                        }
                    }
                });
            }
        };
    }

    public void initTab() {
        // Page order defines the positions: 0 is All, 1 is Private, 2 is Group and 3 is Channel.
        fragments = new ArrayList<>();
        fragments.add(new ChatItemFragment(MessagingTabTypes.All));
        fragments.add(new ChatItemFragment(MessagingTabTypes.Private));
        fragments.add(new ChatItemFragment(MessagingTabTypes.Group));
        fragments.add(new ChatItemFragment(MessagingTabTypes.Channel));

        // The adapter is built from the activity, not from this fragment, and receives the page
        // list directly.
        tabAdapter = new TabFragmentAdapter(requireActivity(), fragments);
        viewPager.setAdapter(tabAdapter);
        // With right-to-left layout, position 0 (All) sits at the right edge.
        viewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Swiping is off, so pages change only when a tab is selected.
        viewPager.setUserInputEnabled(false);

        customTabs = new MsgTabViewCustom[icons.length];
        // The mediator calls this once for each position when it attaches. Position indexes icons
        // and the title array in parallel, so adding a tab needs an entry in both arrays and in
        // fragments.
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // بررسی null بودن getContext()
            if (getContext() != null) {
                MsgTabViewCustom item = new MsgTabViewCustom(getContext(), icons[position], getString(new int[]{R.string.all, R.string.tab_private, R.string.group, R.string.channel}[position]));
                tab.setCustomView(item.getView());
                // بررسی null بودن customTabs و position قبل از استفاده
                if (customTabs != null && position < customTabs.length) {
                    // If the context is null, this slot stays null; the badge reset and other
                    // readers skip null entries.
                    customTabs[position] = item;
                }
            }
        });
        tabMediator.attach();

        // Called after attach, when the tab views exist. The tabs stay disabled until the service
        // invokes enableChatItemTabListener.
        disableTabs();

        MessagingService.enableChatItemTabListener = new ICallbackResult() {
            @Override
            public void onResult(Boolean success, Object otherData) {
                // Re-enables every tab view through the same strip lookup that disableTabs uses.
                enableTabs();
            }
        };

        MessagingService.newMessageChatItemListener = (success, otherData) -> {
            // بررسی destroy شدن Fragment و null بودن tabAdapter قبل از استفاده
            if (viewDestroyed || tabAdapter == null) {
                return;
            }
            // The payload is forwarded unchanged to all pages, tagged as a new-message event.
            tabAdapter.dispatchEventToAllFragments(ChatItemCallbackTypes.New, otherData);
        };

        MessagingService.chatItemUpdateListener = (success, otherData) -> {
            // بررسی destroy شدن Fragment و null بودن tabAdapter قبل از استفاده
            if (viewDestroyed || tabAdapter == null) {
                return;
            }
            // Same forwarding as above, tagged as an update.
            tabAdapter.dispatchEventToAllFragments(ChatItemCallbackTypes.Update, otherData);
        };

        MessagingService.deleteChatItemListener = (success, otherData) -> {
            // بررسی destroy شدن Fragment و null بودن tabAdapter قبل از استفاده
            if (viewDestroyed || tabAdapter == null) {
                return;
            }
            tabAdapter.dispatchEventToAllFragments(ChatItemCallbackTypes.Delete, otherData);
        };

        MessagingService.allPvChatDeleteChatItemListener = (success, otherData) -> {
            // بررسی destroy شدن Fragment و null بودن tabAdapter قبل از استفاده
            if (viewDestroyed || tabAdapter == null) {
                return;
            }
            // Deleting all private chats reuses the Delete type, so pages handle it the same way
            // as a single chat deletion.
            tabAdapter.dispatchEventToAllFragments(ChatItemCallbackTypes.Delete, otherData);
        };

        MessagingService.someMessageDeleteUpdateLastMsgListener = (success, otherData) -> {
            // بررسی destroy شدن Fragment و null بودن tabAdapter قبل از استفاده
            if (viewDestroyed || tabAdapter == null) {
                return;
            }
            // Forwarded when some messages were deleted and the last-message preview must change.
            tabAdapter.dispatchEventToAllFragments(ChatItemCallbackTypes.UpdateLastMessage, otherData);
        };

        MessagingService.userStatusChatItemListener = (success, otherData) -> {
            // بررسی destroy شدن Fragment و null بودن tabAdapter قبل از استفاده
            if (viewDestroyed || tabAdapter == null) {
                return;
            }
            // Passes presence changes to all pages with the UserStatus type.
            tabAdapter.dispatchEventToAllFragments(ChatItemCallbackTypes.UserStatus, otherData);
        };


        // Reset all tab badges to zero once the tabs are laid out
        viewPager.post(() -> {
            // Posting defers the reset until after the mediator has created the custom views. The
            // null checks skip positions whose callback had no context.
            if (customTabs != null) {
                for (MsgTabViewCustom custom : customTabs) {
                    if (custom != null) {
                        custom.setBadgeCount(0);
                    }
                }
            }
        });
    }

    public void disableTabs() {
        // The first child of a TabLayout is its internal strip, which holds one view per tab in
        // tab order. Toggling each view's enabled state blocks or allows taps on the tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
            View tabView = tabStrip.getChildAt(i);
            tabView.setEnabled(false);
        }
    }

    public void enableTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
            View tabView = tabStrip.getChildAt(i);
            tabView.setEnabled(true);
        }
    }

}
