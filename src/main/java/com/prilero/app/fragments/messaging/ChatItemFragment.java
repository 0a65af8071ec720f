/*
 * Shows one tab of the messaging home list: private chats, groups and channels taken from the
 * shared MessagingService.homeItemData, either all of them or only those matching tabType. A
 * non-null msgForwardId switches it into forward mode, which hides the new-chat buttons, shows a
 * toolbar and a send bar, and lists only forward candidates. Push events reach onResult and are
 * applied on the recycler's message queue to homeItems, the shared list, the adapter and the
 * Messaging tab badge. onAttach prepares the services, onCreateView builds views and loads data,
 * onResume binds the tab-hiding helper, and onDestroyView and onDetach release views and static
 * listeners.
 */
package com.prilero.app.fragments.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilero.app.R;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.activities.common.messaging.ChatActivity;
import com.prilero.app.fragments.messaging.groupManagement.GroupManagementFragment;
import com.prilero.app.fragments.messaging.newConversation.NewConversationFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.messaging.ChatItemAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.dto.common.VmId;
import com.prilero.app.lib.dto.messaging.VmChatItemUpdate;
import com.prilero.app.lib.dto.messaging.VmDeleteChatItem;
import com.prilero.app.lib.dto.messaging.VmForwardInfo;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.dto.messaging.VmNewMessage;
import com.prilero.app.lib.dto.messaging.VmUserStateChange;
import com.prilero.app.lib.dto.messaging.group.VmAddEditGroup;
import com.prilero.app.lib.enums.ChatItemCallbackTypes;
import com.prilero.app.lib.enums.HubConnectionTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.MessageTypes;
import com.prilero.app.lib.enums.MessagingTabTypes;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.HideTabLayoutOnScrollHelper;
import com.prilero.app.lib.implementBottomSheet.IBSNewMessagingGroup;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.messaging.ICallbackChatItemResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.services.messaging.MessagingService;

import java.util.ArrayList;
import java.util.List;

public class ChatItemFragment extends Fragment implements ICallbackChatItemResult {

    /**
     * Rebuilt by every setItem call and nulled in onDestroyView, so posted code checks it before
     * use.
     */
    ChatItemAdapter adapter;

    ExpandableRecycler recyclerView;

    LinearLayout newActionsLayout;

    SwipeRefreshLayout swipeRefresh;
    FrameLayout newConversation, newGroup, newChannel;

    /**
     * Stays All for the no-argument constructor. For other values, getList and shouldHandle
     * compare its ordinal with the item's MessageTypes ordinal, so the order of the two enums
     * decides which items a tab shows.
     */
    MessagingTabTypes tabType = MessagingTabTypes.All;

    /**
     * The rows this tab shows. For All it is a copy of the shared list holding the same item
     * objects, so in-place field changes made by the event handlers also appear in the shared
     * list.
     */
    List<VmHomeItem> homeItems = new ArrayList<>();
    View view;

    DashboardService dashboardService;

    /**
     * Borrowed from MainActivity in setHideTabLayoutHelper and dropped in onDestroyView.
     */
    HideTabLayoutOnScrollHelper helper;
    private IActivityObjectProvider provider;

    private ShimmerViewService shimmer;
    /**
     * Kept so onDetach can clear the static forward listener only while it still points at this
     * fragment's callback, leaving one set by another instance in place.
     */
    private ICallbackResult forwardSelectedCb;
    /**
     * Forward candidates built in forwardOperation; clearFilter refills it with every row of
     * homeItems.
     */
    private final List<VmHomeItem> filterList = new ArrayList<>();

    public ChatItemFragment() {

    }

    public ChatItemFragment(MessagingTabTypes tabType) {
        this.tabType = tabType;
    }

    /**
     * A non-null msgForwardId puts the fragment in forward mode; see forwardOperation.
     */
    public ChatItemFragment(MessagingTabTypes tabType, Integer msgForwardId) {
        this.tabType = tabType;
        this.msgForwardId = msgForwardId;
    }

    @Override
    public void onResume() {
        super.onResume();
        PublicService.addTrackActivity(getClass().toString());
        // Runs on every resume so the helper is bound to this instance's current recycler and its
        // single scroll callback points back here.
        setHideTabLayoutHelper();

    }

    /***
     * For every time that we replace this fragment, we should set Listener once
     */
    private void setHideTabLayoutHelper() {
        var currentFragment = getActivity();
        // Only a MainActivity host gets the helper, ripple effects and action buttons; with any
        // other host this method does nothing.
        if (currentFragment instanceof MainActivity) {
            var activity = (MainActivity) currentFragment;
            if (!PublicService.isActivityValid(activity)) return;
            helper = activity.helper;
            if (helper != null) {
                helper.attachTo(recyclerView);
                // Applies the margin once right away so the buttons match the tab bar before the
                // first scroll. The callback set below then recomputes it on each scroll-driven
                // change and replaces any callback left by an earlier instance.
                changeHelperState();
                helper.scrollListeners = new ICallbackResult() {
                    @Override
                    public void onResult(Boolean result, Object data) {
                        changeHelperState();
                    }
                };
            }
            PublicService.setRippleEffect(newChannel, newConversation, newGroup);

            // Button visibility and margins changed here need a new layout pass, hence
            // requestLayout.
            setActionButton();
            view.requestLayout();
        }
    }

    private void changeHelperState() {
        // Guards make this a no-op when the helper's scroll callback fires after the view is gone
        // or before the helper is set.
        if (!isAdded() || getView() == null) return;
        if (newActionsLayout == null) return;
        if (helper == null) return;
        if (!PublicService.isActivityValid(getContext())) return;
        // The cast requires new_actions_layout to sit directly in a ConstraintLayout. With the tab
        // bar hidden the buttons drop to the 20dp margin; with it shown they rise to 130dp to stay
        // above it.
        var params = (ConstraintLayout.LayoutParams) newActionsLayout.getLayoutParams();
        if (helper.isHidden) params.bottomMargin = PublicService.getDimen(R.dimen.general_size_20dp);
        else params.bottomMargin = PublicService.getDimen(R.dimen.general_size_130dp);
        newActionsLayout.setLayoutParams(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here because onCreateView reads its bottomPadding. provider stays null when the
        // host does not implement IActivityObjectProvider; refreshChatItems checks for that.
        dashboardService = new DashboardService(context);
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        // Clears static and shared hooks that point back at this fragment, so the services stop
        // calling into a detached fragment. Exceptions are swallowed so super.onDetach always
        // runs.
        provider = null;
        try {
            var activity = getActivity();
            if (activity instanceof MainActivity) {
                var main = (MainActivity) activity;
                if (main.helper != null) {
                    main.helper.scrollListeners = null;
                }
            }
        } catch (Exception ignored) {
        }
        try {
            // Compared by identity, so a listener that a newer instance registered in the meantime
            // is left alone.
            if (forwardSelectedCb != null &&
                    MessagingService.forwardSelectedItemListener == forwardSelectedCb) {
                MessagingService.forwardSelectedItemListener = null;
            }
        } catch (Exception ignored) {
        }
        forwardSelectedCb = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Tears down in order: shimmer, helper binding, recycler adapter and layout manager,
        // refresh listener, then every view reference. Event handlers and posted runnables check
        // recyclerView and adapter for null because of this.
        try {
            if (shimmer != null) {
                shimmer.stop();
                shimmer = null;
            }
        } catch (Exception ignored) {
        }
        if (helper != null) {
            try {
                helper.detachIfAttached(recyclerView);
            } catch (Exception ignored) {
            }
            helper = null;
        }
        if (recyclerView != null) {
            try {
                recyclerView.setAdapter(null);
                recyclerView.setLayoutManager(null);
            } catch (Exception ignored) {
            }
        }
        adapter = null;
        if (swipeRefresh != null) {
            try {
                swipeRefresh.setOnRefreshListener(null);
            } catch (Exception ignored) {
            }
        }
        swipeRefresh = null;
        recyclerView = null;
        newActionsLayout = null;
        newConversation = null;
        newGroup = null;
        newChannel = null;
        // Reset to an empty list rather than null, because loadDataToAdapter returns early on a
        // null homeItems and a recreated view would then never load.
        homeItems = new ArrayList<>();
        view = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.chat_item_fragment, container, false);
        recyclerView = view.findViewById(R.id.item_recycler);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        newActionsLayout = view.findViewById(R.id.new_actions_layout);
        newConversation = view.findViewById(R.id.new_conversation);
        newGroup = view.findViewById(R.id.new_group);
        newChannel = view.findViewById(R.id.new_channel);

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this::refreshChatItems);
        }

        // Forward mode hides the new conversation, group and channel buttons.
        newActionsLayout.setVisibility(msgForwardId == null ? View.VISIBLE : View.GONE);

        // Applies the dashboard's bottom padding to the recycler so the last rows can scroll clear
        // of the bottom bar.
        PublicService.setClipPadding(recyclerView, 0, dashboardService.bottomPadding);
        // Only the All tab in normal mode gets a shimmer. The work is posted so it runs once the
        // recycler is attached. The first run creates the shimmer and a later run stops the
        // existing one. Data loads only if the shared home data already exists; otherwise the
        // shimmer stays up until a later load calls loadDataToAdapter.
        if ((tabType == MessagingTabTypes.All && msgForwardId == null)) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (shimmer == null) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            shimmer = new ShimmerViewService(activity, R.layout.shimmer_msg_home_item, new View[]{recyclerView});
                        }
                    } else {
                        shimmer.stop();
                    }
                    if (MessagingService.homeItemData != null) setItem();
                }
            });
        }

        // Don't show shimmer for filtered tabs or forward mode
        if (tabType != MessagingTabTypes.All || msgForwardId != null) {
            // Filtered and forward tabs load at once. With no shared data yet, setItem leaves an
            // empty adapter because loadDataToAdapter returns early.
            setItem();
        }

        // Must follow setItem. In forward mode setItem has already filled homeItems and created
        // the adapter, and the candidate list depends on both.
        forwardOperation(view);


        listeners();

        return view;
    }

    private void listeners() {
        // The channel and group buttons open the same bottom sheet; only is_group differs, false
        // for a channel and true for a group.
        newChannel.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            var senderVm = new VmAddEditGroup();
            senderVm.is_group = false;
            openNewMessagingGroup(senderVm);
        }));

        newGroup.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            var senderVm = new VmAddEditGroup();
            senderVm.is_group = true;
            openNewMessagingGroup(senderVm);
        }));

        // Navigation is skipped unless the fragment is attached, the manager's state is not saved
        // (a commit after that would throw) and the container view exists. It also runs only under
        // MainActivity, which resets its conversation flag before the new-conversation screen
        // replaces the container on the "newChat" back stack entry.
        newConversation.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if (!isAdded() || getActivity() == null) return;

            FragmentManager fm = requireActivity().getSupportFragmentManager();

            if (fm.isStateSaved()) return;

            if (getActivity().findViewById(R.id.container) == null) {
                Log.e("FragmentError", "Container not found. Skip navigation.");
                return;
            }

            FragmentActivity mainActivity = getActivity();
            if (mainActivity instanceof MainActivity) {
                ((MainActivity) mainActivity).resetConversationFlag();

                try {
                    fm.beginTransaction()
                            .setCustomAnimations(
                                    R.anim.circle_expand,
                                    R.anim.fade_out_list,
                                    R.anim.fade_in_list,
                                    R.anim.circle_collapse
                            )
                            .replace(R.id.container, NewConversationFragment.newInstance(InsMemberTypes.Student.name()), "newChat")
                            .addToBackStack("newChat")
                            .commit();
                } catch (Exception e) {
                    Log.e("FragmentError", "Navigation failed", e);
                }
            }
        }));
    }

    /**
     * On a successful result it first notifies chatItemUpdateListener. When the response carries
     * an id, it then opens ChatActivity with that id plus the title and is_group flag the user
     * entered. It needs provider to be set, since the HTTP client comes from it.
     */
    private void openNewMessagingGroup(VmAddEditGroup senderVm) {
        var bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_new_messaging_group);
        bottomSheet.callbackResult = new IBSNewMessagingGroup(bottomSheet, senderVm, requireContext(), provider.getHttp(), (result, data) -> {
            if (result) {
                if (MessagingService.chatItemUpdateListener != null) {
                    MessagingService.chatItemUpdateListener.onResult(true, null);
                }
                var responseVm = (VmId) data;
                if (responseVm != null) {
                    var intent = new Intent(getContext(), ChatActivity.class)
                            .putExtra("new_group_id", responseVm.id)
                            .putExtra("new_group_title", senderVm.title)
                            .putExtra("new_group_is_group", senderVm.is_group);
                    startActivity(intent);
                }
            }
        });
        bottomSheet.show(getFragmentManager(), bottomSheet.getTag());
    }

    /**
     * Opens group management for the given id through the parent fragment manager, with the same
     * guards as the new-conversation button, and hides the tab bar once the commit call returns.
     */
    private void memberManagement(int itemId) {
        if (!isAdded() || getActivity() == null) return;

        FragmentManager fm = getParentFragmentManager();

        if (fm.isStateSaved()) return;

        if (getActivity().findViewById(R.id.container) == null) {
            Log.e("FragmentError", "Container not found. Skip transaction.");
            return;
        }

        GroupManagementFragment fragment = GroupManagementFragment.newInstance(String.valueOf(itemId));

        try {
            fm.beginTransaction()
                    .setReorderingAllowed(true)
                    .setCustomAnimations(
                            R.anim.circle_expand,
                            R.anim.fade_out_list,
                            R.anim.fade_in_list,
                            R.anim.circle_collapse
                    )
                    .replace(R.id.container, fragment, "groupManagement")
                    .addToBackStack("groupManagement")
                    .commit();

            helper.hide();

        } catch (Exception e) {
            Log.e("FragmentError", "Transaction failed", e);
        }

        // Fragment لازم isAdded باشه
        if (!isAdded()) return;

        // Bound to this fragment's lifecycle, so it is removed when the fragment is destroyed. Any
        // "group_request" result shows the tab bar again; the refresh flag is only logged.
        fm.setFragmentResultListener("group_request", this, (key, bundle) -> {
            boolean refresh = bundle.getBoolean("refresh", false);

            if (!isAdded()) return;

            helper.show();

            if (refresh) {
                Log.d("STACK", "on Back from fragment");
            }
        });
    }

    /**
     * All and Private show only the conversation button. Group and Channel also show their own
     * create button, but not for Student members. Nothing here hides a button, so hidden is
     * whatever the layout sets.
     */
    private void setActionButton() {
        switch (tabType) {
            case All:
            case Private:
                newConversation.setVisibility(View.VISIBLE);
                break;
            case Group:
                newConversation.setVisibility(View.VISIBLE);
                if (HotValues.memberType != InsMemberTypes.Student) {
                    newGroup.setVisibility(View.VISIBLE);
                }
                break;
            case Channel:
                newConversation.setVisibility(View.VISIBLE);
                if (HotValues.memberType != InsMemberTypes.Student) {
                    newChannel.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The latest selection from the forward selection callback; the send button passes it to
     * forwardListener. It starts as an empty VmForwardInfo.
     */
    VmForwardInfo forwardInfo = new VmForwardInfo();
    /**
     * Null means normal mode; any value means the list is used to pick forward targets.
     */
    public Integer msgForwardId = null;

    @Override
    public void onResult(ChatItemCallbackTypes action, Object data) {
        // Taken before posting, so the badge updates use the activity present when the event
        // arrived.
        var mainActivity = (getActivity() instanceof MainActivity) ? (MainActivity) getActivity() : null;
        switch (action) {
            // isNative is false only when the pushed chat matches selectedChatHomeItem by both id
            // and type and isExistChatActivity is false; in that case the list is left unchanged.
            // shouldHandle drops chats of other types on filtered tabs.
            case New: {
                var pushData = (VmNewMessage) data;
                if (pushData == null || pushData.data == null || !shouldHandle(pushData.chat_item_info.item_type) || recyclerView == null)
                    break;
                boolean isNative = MessagingService.selectedChatHomeItem == null ||
                        MessagingService.selectedChatHomeItem.item_id != pushData.chat_item_info.item_id ||
                        MessagingService.selectedChatHomeItem.item_type != pushData.chat_item_info.item_type ||
                        MessagingService.isExistChatActivity;
                if (isNative) {
                    var activityForBadge = mainActivity;
                    recyclerView.post(() -> {
                        if (adapter == null) return;
                        if (MessagingService.homeItemData == null || MessagingService.homeItemData.homeItems == null)
                            return;
                        List<VmHomeItem> list = MessagingService.homeItemData.homeItems;
                        // Existing row: the matching object in the shared list is updated in
                        // place. Unread count and badge rise by one only for incoming messages on
                        // the All tab, so filtered tabs showing the same chat do not count it
                        // again.
                        if (adapter.indexOfItem(pushData.chat_item_info.item_id, pushData.chat_item_info.item_type) >= 0) {
                            VmHomeItem item = null;
                            for (VmHomeItem i : list) {
                                if (i.item_id == pushData.chat_item_info.item_id && i.item_type == pushData.chat_item_info.item_type) {
                                    item = i;
                                    break;
                                }
                            }
                            if (item == null) return;
                            final VmHomeItem finalItem = item;
                            final int idx = adapter.indexOfItem(pushData.chat_item_info.item_id, pushData.chat_item_info.item_type);
                            // Posted behind the move to the top below, which is why it looks the
                            // position up again instead of reusing idx. Example: the row moves
                            // from 3 to 0, so this refreshes row 0.
                            recyclerView.post(() -> {
                                if (!pushData.data.from_me && tabType == MessagingTabTypes.All) {
                                    finalItem.not_seen_count++;
                                    if (activityForBadge != null) {
                                        int newBadge = activityForBadge.mainActivityTabManagerSrv.getBadge(TabNameTypes.Messaging) + 1;
                                        activityForBadge.mainActivityTabManagerSrv.updateBadge(TabNameTypes.Messaging, newBadge);
                                    }
                                }
                                finalItem.time_ticks = pushData.chat_item_info.time_ticks;
                                finalItem.last_message = pushData.chat_item_info.last_message;
                                finalItem.last_message_from_me = pushData.data.from_me;
                                if (adapter != null) {
                                    int pos = adapter.indexOfItem(pushData.chat_item_info.item_id, pushData.chat_item_info.item_type);
                                    if (pos >= 0) adapter.notifyItemChanged(pos);
                                }
                            });
                            // A row already at position 0 is not moved.
                            if (idx > 0) {
                                adapter.moveItemToTop(idx);
                                recyclerView.scrollToPosition(0);
                            }
                        } else {
                            // New row: it is taken from the shared list if already there,
                            // otherwise the push's item is inserted at the top of it. The row is
                            // then added to the adapter and homeItems, and on the All tab the
                            // badge rises by the item's full not_seen_count.
                            VmHomeItem item = null;
                            for (VmHomeItem i : list) {
                                if (i.item_id == pushData.chat_item_info.item_id && i.item_type == pushData.chat_item_info.item_type) {
                                    item = i;
                                    break;
                                }
                            }
                            if (item == null) {
                                item = pushData.chat_item_info;
                                list.add(0, item);
                            }
                            adapter.addItem(item);
                            homeItems.add(0, item);
                            if (activityForBadge != null && tabType == MessagingTabTypes.All) {
                                int badge = activityForBadge.mainActivityTabManagerSrv.getBadge(TabNameTypes.Messaging);
                                activityForBadge.mainActivityTabManagerSrv.updateBadge(TabNameTypes.Messaging, badge + pushData.chat_item_info.not_seen_count);
                            }
                            recyclerView.smoothScrollToPosition(0);
                        }
                    });
                }
                break;
            }
            case Update: {
                var pushData = (VmChatItemUpdate) data;
                if (pushData == null || recyclerView == null) break;
                recyclerView.post(() -> {
                    // The push names no type. It updates a group or channel (they share one id
                    // space), never a private chat whose user id happens to be the same.
                    for (VmHomeItem item : homeItems) {
                        // Only the first match is changed, with its title, image, size limit and
                        // expiry copied from the push.
                        if (item.item_id == pushData.item_id && item.item_type != MessageTypes.PrivateChat) {
                            item.title = pushData.title;
                            item.image_url = pushData.image_url;
                            item.max_file_size = pushData.max_file_size;
                            item.is_expired = pushData.is_expired;
                            if (adapter != null) {
                                int idx = adapter.indexOfItem(item.item_id, item.item_type);
                                if (idx >= 0) {
                                    adapter.notifyItemChanged(idx);
                                }
                            }
                            break;
                        }
                    }
                });
                break;
            }
            case Delete: {
                var pushData = (VmDeleteChatItem) data;
                if (pushData == null || recyclerView == null) break;
                final var activityForBadge = mainActivity;
                // The badge drops by the deleted chat's unread count, for example from 7 to 4 for
                // 3 unread. A deleted selected chat is replaced by an empty VmHomeItem. The row
                // then leaves homeItems, the shared list and the adapter.
                recyclerView.post(() -> {
                    VmHomeItem item = null;
                    for (VmHomeItem i : homeItems) {
                        if (i.item_id == pushData.item_id && i.item_type == pushData.item_type) {
                            item = i;
                            break;
                        }
                    }
                    if (item == null) return;
                    if (activityForBadge != null && activityForBadge.mainActivityTabManagerSrv != null && tabType == MessagingTabTypes.All) {
                        int badge = activityForBadge.mainActivityTabManagerSrv.getBadge(TabNameTypes.Messaging);
                        activityForBadge.mainActivityTabManagerSrv.updateBadge(TabNameTypes.Messaging, badge - item.not_seen_count);
                    }
                    if (MessagingService.selectedChatHomeItem != null && MessagingService.selectedChatHomeItem.item_id == pushData.item_id
                            && MessagingService.selectedChatHomeItem.item_type == pushData.item_type) {
                        MessagingService.selectedChatHomeItem = new VmHomeItem();
                    }
                    homeItems.remove(item);
                    List<VmHomeItem> list = MessagingService.homeItemData.homeItems;
                    int idx = 0;
                    for (VmHomeItem i : list) {
                        if (i.item_id == pushData.item_id && i.item_type == pushData.item_type) {
                            // Breaking right after remove matters: continuing a for-each loop
                            // after removing from the list would throw
                            // ConcurrentModificationException.
                            list.remove(idx);
                            break;
                        }
                        idx++;
                    }
                    adapter.removeItemById(pushData.item_id, pushData.item_type);
                });
                break;
            }
            case UpdateLastMessage: {
                var pushData = (VmHomeItem) data;
                if (pushData == null || recyclerView == null) break;
                recyclerView.post(() -> {
                    for (VmHomeItem item : homeItems) {
                        if (item.item_id == pushData.item_id && item.item_type == pushData.item_type) {
                            item.last_message = pushData.last_message;
                            // A time_ticks of 0 means only the text changes. Any other value also
                            // updates the time and moves the row to the top unless it is already
                            // at 0.
                            boolean needToMove = pushData.time_ticks != 0;
                            if (needToMove) item.time_ticks = pushData.time_ticks;
                            int idx = -1;
                            if (adapter != null) {
                                idx = adapter.indexOfItem(pushData.item_id, pushData.item_type);
                                if (idx >= 0) adapter.notifyItemChanged(idx);
                            }
                            if (needToMove && adapter != null && idx > 0) {
                                adapter.moveItemToTop(idx);
                                recyclerView.scrollToPosition(0);
                            }
                            break;
                        }
                    }
                });
                break;
            }
            case UserStatus: {
                var pushData = (VmUserStateChange) data;
                if (pushData == null || recyclerView == null) break;
                recyclerView.post(() -> {
                    if (adapter == null) return;
                    VmHomeItem item = null;
                    for (VmHomeItem i : homeItems) {
                        // Matches only private chats, whose item_id is the other user's id. The
                        // item itself is not changed; the row is just rebound so the adapter can
                        // redraw it.
                        if (i.item_id == pushData.target_user_id && i.item_type == MessageTypes.PrivateChat) {
                            item = i;
                            break;
                        }
                    }
                    if (item == null) return;
                    int idx = adapter.indexOfItem(item.item_id, item.item_type);
                    if (idx >= 0) adapter.notifyItemChanged(idx);
                });
                break;
            }
        }
    }

    /**
     * Forward-mode wiring: the back button pops the activity's back stack, and send hands
     * forwardInfo to forwardListener.
     */
    public void forwardOperation(View view) {
        LinearLayout toolbarWrapper = view.findViewById(R.id.toolbar_parent);
        ImageView btnBack = view.findViewById(R.id.back);
        ConstraintLayout inputWrapper = view.findViewById(R.id.input_bar);
        ConstraintLayout inputParent = view.findViewById(R.id.input_bar_layout);
        TextViewMsgCustom inputText = view.findViewById(R.id.txt_send_count);
        LinearLayout btnSend = view.findViewById(R.id.btn_send_forward);

        toolbarWrapper.setVisibility(msgForwardId != null ? View.VISIBLE : View.GONE);

        if (msgForwardId != null) {
            btnBack.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }));
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MessagingService.forwardListener != null) {
                        MessagingService.forwardListener.onResult(true, forwardInfo);
                    }
                }
            });
            // Registered as the static selection listener. It shows the send bar while at least
            // one target is selected and writes the count: 2 targets shows the bar with "2", and 0
            // hides it and writes "0". A null payload leaves the bar as it was.
            forwardSelectedCb = (action, data) -> {
                forwardInfo = (VmForwardInfo) data;
                if (forwardInfo == null) return;
                Integer count = forwardInfo.targets.size();
                if (count != null && count > 0) {
                    inputWrapper.setVisibility(View.VISIBLE);
                    inputParent.setVisibility(View.VISIBLE);
                } else {
                    inputWrapper.setVisibility(View.GONE);
                    inputParent.setVisibility(View.GONE);
                }

                inputText.setText(count.toString());
            };
            MessagingService.forwardSelectedItemListener = forwardSelectedCb;
            // Candidates are every non-expired row except the chat held in selectedChatHomeItem.
            // They replace the adapter's rows on the next frame.
            if (!homeItems.isEmpty() && recyclerView != null) {
                filterList.clear();
                VmHomeItem selected = MessagingService.selectedChatHomeItem;
                for (VmHomeItem item : homeItems) {
                    if (item.is_expired) continue;
                    if (selected == null || item.item_id != selected.item_id || item.item_type != selected.item_type)
                        filterList.add(item);
                }

                recyclerView.post(() -> {
                    adapter.updateItem(filterList);
                    adapter.notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Asks the ChatHub connection for "LoadChatItems"; the reload itself arrives elsewhere. The
     * spinner stops when loadDataToAdapter runs, or after 8000 ms at the latest if the fragment is
     * still added.
     */
    private void refreshChatItems() {
        if (provider == null || !isAdded()) {
            stopRefreshUi();
            return;
        }
        var context = getContext();
        if (!PublicService.isActivityValid(context)) {
            stopRefreshUi();
            return;
        }
        MessagingService.preparingSignalrConnection(
                context,
                provider.getStorage(),
                HubConnectionTypes.ChatHub,
                "LoadChatItems",
                ""
        );
        var root = getView();
        if (root != null) {
            root.postDelayed(() -> {
                if (isAdded()) stopRefreshUi();
            }, 8000);
        }
    }

    private void stopRefreshUi() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Each call installs a fresh empty adapter carrying msgForwardId and a new layout manager,
     * then fills them from the shared data.
     */
    public void setItem() {
        if (recyclerView == null) return;
        adapter = new ChatItemAdapter(new ArrayList<>(), msgForwardId);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setScrollingEnabled(true);

        loadDataToAdapter();
    }

    private void loadDataToAdapter() {
        // With no shared data it returns before touching the adapter, leaving it empty and any
        // spinner or shimmer running. A successful load stops both and signals
        // enableChatItemTabListener.
        if (homeItems == null || MessagingService.homeItemData == null) return;
        getList();
        adapter.updateItem(homeItems);
        adapter.notifyDataSetChanged();
        stopRefreshUi();
        if (MessagingService.enableChatItemTabListener != null)
            MessagingService.enableChatItemTabListener.onResult(true, null);

        if (shimmer != null) {
            shimmer.stop();
        }
    }

    /**
     * Requires homeItemData to be non-null. The All tab copies the list, so adding or removing
     * rows in homeItems does not change the shared list. Other tabs keep items whose type ordinal
     * equals the tab's, for example ordinal 2 keeps only items whose MessageTypes ordinal is 2.
     */
    public void getList() {
        List<VmHomeItem> items = MessagingService.homeItemData.homeItems;
        if (tabType == MessagingTabTypes.All) {
            homeItems = new ArrayList<>(items);
        } else {
            homeItems = new ArrayList<>();
            for (VmHomeItem item : items) {
                if (item.item_type.ordinal() == tabType.ordinal())
                    homeItems.add(item);
            }
        }
    }

    /**
     * Applies the same rule as getList to a single pushed item type.
     */
    public boolean shouldHandle(MessageTypes itemType) {
        if (tabType == MessagingTabTypes.All) return true;
        return tabType.ordinal() == itemType.ordinal();
    }

    /**
     * Requires adapter to exist. It calls notifyDataSetChanged without giving the adapter a new
     * list.
     */
    public void clearFilter() {
        filterList.clear();
        filterList.addAll(homeItems);
        adapter.notifyDataSetChanged();
    }

    public void filter() {

    }
}
