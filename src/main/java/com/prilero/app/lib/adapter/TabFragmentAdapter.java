package com.prilero.app.lib.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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
    private final FragmentManager fragmentManager;

    public TabFragmentAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragmentList = fragments;
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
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
     * order. After the activity is recreated the pager shows the instances it restored, tagged
     * "f" + item id, and never adds the list's own; such a position's event goes to the restored one.
     */
    public void dispatchEventToAllFragments(ChatItemCallbackTypes type, Object data) {
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (!fragment.isAdded()) {
                for (Fragment restored : fragmentManager.getFragments()) {
                    if (restored.getClass() == fragment.getClass() && ("f" + getItemId(i)).equals(restored.getTag())) fragment = restored;
                }
            }
            if (fragment instanceof ICallbackChatItemResult) {
                ((ICallbackChatItemResult) fragment).onResult(type, data);
            }
        }
    }
}
