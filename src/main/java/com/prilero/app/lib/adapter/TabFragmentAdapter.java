package com.prilero.app.lib.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prilero.app.lib.enums.ChatItemCallbackTypes;
import com.prilero.app.lib.interfaces.messaging.ICallbackChatItemResult;

import java.util.List;

/**
 * The adapter holds ready-made fragments rather than building new ones in createFragment, so the
 * same instance comes back for each position.
 */
public class TabFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList;

    public TabFragmentAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragmentList = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

    /**
     * The event goes only to fragments in the list that implement ICallbackChatItemResult, in list
     * order.
     */
    public void dispatchEventToAllFragments(ChatItemCallbackTypes type, Object data) {
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof ICallbackChatItemResult) {
                ((ICallbackChatItemResult) fragment).onResult(type, data);
            }
        }
    }
}
