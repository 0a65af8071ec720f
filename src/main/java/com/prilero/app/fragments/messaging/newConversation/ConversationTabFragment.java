/*
 * Lists the contacts of one user type so the user can start a private chat. newInstance stores a
 * tab name and a user type code of "0", "1" or "2". onCreate reads them and keeps the host
 * MainActivity, whose isPersonnelLoaded, isTeachersLoaded and isStudentLoaded flags are shared
 * with sibling tabs. onResume calls loadData while any flag is false. loadData fetches contacts
 * for branchId and the type, fills the branch spinner on the first success, rebuilds the paged
 * list and sets this type's flag. Choosing a branch clears the flag and reloads; tapping a row
 * opens a private chat and pops the back stack.
 */
package com.prilero.app.fragments.messaging.newConversation;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.common.user.VmUserInfoRequest;
import com.prilero.app.lib.dto.messaging.VmHomeItem;
import com.prilero.app.lib.dto.messaging.conversation.VmConversationUserList;
import com.prilero.app.lib.dto.messaging.conversation.VmNewConversationData;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.MessageTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.NetworkMonitorService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.util.List;

public class ConversationTabFragment extends Fragment {

    private static final String ARG_TAB_NAME = "param1";
    private static final String ARG_USER_TYPE = "param2";
    View view;
    TextViewIcon emptyText;
    ExpandableRecycler recycler;
    private String mTabName;
    private String mUserType;
    PublicPagingAdapter<VmConversationUserList> adapter;
    SearchViewCustom customSearchView;
    Spinner branch;
    LinearLayout branchLayout;
    /**
     * Zero until onCreateView takes the first institution branch or the spinner picks one; while
     * it is zero, tapping a contact's name does nothing.
     */
    Integer branchId = 0;
    /**
     * Becomes true once the spinner has been filled, so later reloads keep the existing spinner
     * instead of rebuilding it.
     */
    boolean isBranchLoading = false;
    /**
     * Holds the host MainActivity, whose three loaded flags decide when onResume reloads.
     */
    MainActivity parentFragment;
    /**
     * Set in onAttach only when the host implements IActivityObjectProvider, and cleared in
     * onDetach; loadData and the name click use it without a null check, so they need an attached,
     * implementing host.
     */
    private IActivityObjectProvider provider;

    public ConversationTabFragment() {
        // Required empty public constructor
    }


    public static ConversationTabFragment newInstance(String tabName, String userType) {
        ConversationTabFragment fragment = new ConversationTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB_NAME, tabName);
        args.putString(ARG_USER_TYPE, userType);
        PublicService.addTrackActivity(fragment.getClass().toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTabName = getArguments().getString(ARG_TAB_NAME);
            mUserType = getArguments().getString(ARG_USER_TYPE);
        }
        // requireActivity throws if the fragment is not attached, and the cast throws
        // ClassCastException unless the host is a MainActivity.
        parentFragment = (MainActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_conversation_tab, container, false);
        branchLayout = view.findViewById(R.id.branch_layout);
        branch = view.findViewById(R.id.branch_spinner);
        recycler = view.findViewById(R.id.recycler);
        emptyText = view.findViewById(R.id.empty_list_text);
        customSearchView = view.findViewById(R.id.customSearchView);
        MainActivity parentActivity = ((MainActivity) this.getActivity());
        if (PublicService.isActivityValid(parentActivity)) {
            // The activity's helper is attached to the list only when PublicService reports the
            // activity as valid.
            parentActivity.helper.attachTo(recycler);
        }
        PublicService.setClipPadding(recycler, 0, PublicService.getDimen(R.dimen.general_size_15dp).intValue());
        emptyText.setOrientation(LinearLayout.VERTICAL);
        // Only Personnel and Manager members see the branch picker; every other member type has it
        // hidden.
        if (HotValues.memberType != InsMemberTypes.Personnel && HotValues.memberType != InsMemberTypes.Manager) {
            branchLayout.setVisibility(View.GONE);
        }
        if (HotValues.insSelectedInfo != null && !HotValues.insSelectedInfo.branches.isEmpty()) {
            // The first branch value is parsed as an int, so a non-numeric value makes
            // Integer.parseInt throw NumberFormatException; with no branch info, branchId stays 0.
            branchId = Integer.parseInt(HotValues.insSelectedInfo.branches.get(0).value);
        }
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            // Reloads when any of the three flags is false, not only this tab's own flag: if
            // personnel are loaded but teachers are not, resuming the personnel tab fetches
            // personnel again.
            if (!parentFragment.isPersonnelLoaded || !parentFragment.isTeachersLoaded || !parentFragment.isStudentLoaded)
                loadData();
        }

    }

    /**
     * True only while the lifecycle is in the RESUMED state.
     */
    private boolean getUserVisibleHintCompat() {
        return this.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void loadData() {
        // isAllowed is turned off before the request and turned back on only inside the success
        // path, after the list has been built.
        NetworkMonitorService.isAllowed = false;
        // For example, branchId 5 and user type "1" request
        // api/messaging/contact/list/v2?branchId=5&userType=1.
        provider.getHttp().get("api/messaging/contact/list/v2?branchId=" + branchId + "&userType=" + mUserType, false, new INetworkCallback() {
            @Override
            public void onSuccess(final JsonElement result) {
                // The response may arrive after the activity has gone, so views and flags are
                // touched only while the activity is valid.
                if (PublicService.isActivityValid(getActivity())) {
                    VmNewConversationData data = PublicHelpers.fromJson(result, VmNewConversationData.class);
                    if (!isBranchLoading) {
                        setBranchSpinner(data.branch_list);
                    }
                    createList(data.list);
                    NetworkMonitorService.isAllowed = true;
                    // Codes "0", "1" and "2" map to the personnel, teacher and student flags; any
                    // other code sets none of them.
                    if (mUserType.equals("0")) {
                        parentFragment.isPersonnelLoaded = true;
                    }
                    if (mUserType.equals("1")) {
                        parentFragment.isTeachersLoaded = true;
                    }
                    if (mUserType.equals("2")) {
                        parentFragment.isStudentLoaded = true;
                    }
                }
            }

            @Override
            public void onFailure(final Throwable exception) {
            }
        });
    }

    private void createList(List<VmConversationUserList> data) {
        // The search text is reset each time the list is rebuilt, so the new adapter starts
        // unfiltered.
        customSearchView.clearText();
        // Only a null list shows the empty text; an empty non-null list still goes through the
        // adapter branch.
        if (data == null) {
            recycler.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // A new adapter is created for every load, with bindList filling each row of
            // custom_msg_home_item.
            adapter = new PublicPagingAdapter<>(data, R.layout.custom_msg_home_item, this::bindList, recycler, null);

            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.noShowEmptyAnimation();
            recycler.setAdapter(adapter);
            // The search view is rebound to the new adapter, so filtering works on the latest
            // data.
            customSearchView.setFilter(adapter);
            PublicService.setClipPadding(recycler, 0, PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
        }
    }

    private void bindList(View rowView, VmConversationUserList item, int position) {
        // The ViewHolder is cached in the row's tag, so the view lookups happen once per row view
        // and are reused on rebinding.
        ViewHolder holder = (ViewHolder) rowView.getTag();
        if (holder == null) {
            holder = new ViewHolder(rowView);
            rowView.setTag(holder);
        }
        Utils.loadPic(item.user_photo, holder.imageProfile, null);
        // The message-row layout is reused: the last-message line shows the father's name and the
        // time slot shows the branch title.
        holder.lastMsg.setText(item.father_name);
        holder.time.setGravity(Gravity.CENTER);
        holder.time.setPadding(15, 0, 0, 0);
        PublicService.boldEnterKeyValue(holder.time, item.branch_title, getString(R.string.branch));
        // For Personnel and Manager, a name such as N is shown underlined as <N>, and tapping it
        // opens that user's information for the current branch; everyone else sees the plain name.
        if(HotValues.memberType==InsMemberTypes.Personnel||HotValues.memberType==InsMemberTypes.Manager){

            PublicService.setUnderlineForText(holder.title,"<"+ item.user_full_name+">", PrileroThemeUtils.primaryColor);
            holder.title.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                if (branchId == 0) {
                    return;
                }
                VmUserInfoRequest requestSection = new VmUserInfoRequest();
                requestSection.userId = item.user_id;
                requestSection.branch_id = branchId;
                UserManagementService.showUserInformation(getActivity(), requestSection, provider.getHttp());
            }));

        }else {
            holder.title.setText(item.user_full_name);
        }
        // Builds a PrivateChat home item from the contact with time ticks set to 0, opens the
        // chat, then pops the back stack to leave the picker.
        rowView.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            VmHomeItem vmHomeItem = new VmHomeItem();
            vmHomeItem.item_id = item.user_id;
            vmHomeItem.image_url = item.user_photo;
            vmHomeItem.title = item.user_full_name;
            vmHomeItem.item_type = MessageTypes.PrivateChat;
            vmHomeItem.time_ticks = 0L;
            MessagingService.openChatActivity(getContext(), vmHomeItem, false);
            requireActivity().getSupportFragmentManager().popBackStack();
        }));
    }


    private void setBranchSpinner(List<VmNumberSelectList> data) {
        final PublicSpinnerAdapter<VmNumberSelectList> adapter = new PublicSpinnerAdapter<>(getContext(), data, R.layout.custom_spinner_item, (holder, item, p) -> ((TextViewLm) holder.findViewById(R.id.spinner_item_text)).setText(item.text));
        branch.setAdapter(adapter);
        isBranchLoading = true;
        // The selection listener is attached in a posted runnable, after the adapter has been set,
        // rather than straight away.
        branch.post(new Runnable() {
            public void run() {
                branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        adapter.setSelectedPosition(position);
                        // Clearing this type's flag before reloading means that if the request
                        // fails, the next onResume retries with the new branch.
                        if (mUserType.equals("0")) {
                            parentFragment.isPersonnelLoaded = false;
                        }
                        if (mUserType.equals("1")) {
                            parentFragment.isTeachersLoaded = false;
                        }
                        if (mUserType.equals("2")) {
                            parentFragment.isStudentLoaded = false;
                        }
                        // The branch id comes from the list entry at the selected position, so the
                        // spinner's order must match the data list.
                        branchId = data.get(position).value;
                        loadData();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
    }

    /**
     * Holds the views of one message row; bindList uses the title, last-message, time and profile
     * image views.
     */
    private static class ViewHolder {
        ImageView imageProfile;
        TextView title, lastMsg, time, unreadCount;
        ImageView imgSelect, imgAction;
        RelativeLayout parent;

        public ViewHolder(View v) {
            title = (TextView) v.findViewById(R.id.text_name);
            lastMsg = (TextView) v.findViewById(R.id.text_last_message);
            time = (TextView) v.findViewById(R.id.text_time);
            unreadCount = (TextView) v.findViewById(R.id.text_unread_count);
            imageProfile = (ImageView) v.findViewById(R.id.image_profile);
            parent = (RelativeLayout) v.findViewById(R.id.parent);
            imgAction = (ImageView) v.findViewById(R.id.icon_title);
            imgSelect = (ImageView) v.findViewById(R.id.img_selected);
        }
    }
}
