/*
 * Shows one tab of a messaging group's member management: the group's current members, who can be
 * deleted or made admin, or candidate members, who are filtered, fetched and added. Each time the
 * fragment resumes it reads whether the parent fragment's first tab is selected and switches
 * views, button style and working list to match. The server results are cached in
 * currentMemberList or newMemberList, and memberList is the copy the select-all logic works on.
 * Row clicks and select-all keep item.is_selected and selectedIds in step. The apply button posts
 * selectedIds to the add or delete endpoint and then reloads the active list.
 */
package com.prilero.app.fragments.messaging.groupManagement;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.messaging.conversation.VmConversationUserList;
import com.prilero.app.lib.dto.messaging.group.VmGroupMembersRequest;
import com.prilero.app.lib.dto.messaging.group.VmStateManagerRequest;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.dto.teacher.freeTime.VmItemId;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.IViewHolderCallback;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.VibrationService;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Depends on a GroupManagementFragment registered under the tag groupManagement, whose firstTab
 * selection decides which mode nearly every method runs in.
 */
public class GroupManagementTabFragment extends Fragment {
// ---------------------------------------------------------------------------------------------------------------------------------- -

    private static final String ARG_TAB_TYPE = "param1";
    private static final String ARG_GROUP_ID = "param2";

// ---------------------------------------------------------------------------------------------------------------------------------- -

    private String mTabType;
    /**
     * Kept as a string and parsed with Integer.parseInt each time a request is built, so a
     * non-numeric value throws NumberFormatException at that point.
     */
    private String mGroupId;
    GroupManagementFragment parent;
    View view;
    ExpandableRecycler recycler;
    ExpandableRecycler newRecycler;
    ExpandableRecycler currentRecycler;
    Bundle bundle;
    /**
     * Working list for the active tab; selectAll and deSelectAll iterate it, and select-all
     * compares its size with selectedIds to choose a direction.
     */
    List<VmConversationUserList> memberList;
    /**
     * Last server responses; the adapters are built over these lists.
     */
    List<VmConversationUserList> currentMemberList;
    List<VmConversationUserList> newMemberList;
    PublicPagingAdapter<VmConversationUserList> adapterCurrent;
    PublicPagingAdapter<VmConversationUserList> adapterNew;
    ImageView searchBtn;
    FrameLayout searchLayout;
    SearchViewCustom searchText;
    LinearLayout filterLayout;
    ShimmerService shimmerService;
    ExpandableRecycler shimmer;
    private IActivityObjectProvider provider;
    public ButtonLm selectAll;
    Spinner shpwTypeSpinner;
    /**
     * The selected position, not the label, is what gets sent: position 0 or 1 becomes show_type
     * "0" or "1".
     */
    List<String> showTypes = Arrays.asList("همه", "ثبت نام شده ها");
    /**
     * Position becomes member_type "0", "1" or "2"; the teacher branch in onResume sends "2", the
     * third entry.
     */
    List<String> memberTypes = Arrays.asList("پرسنل", "استاد", "دانش آموز");
    ButtonLm showBtn;
    ButtonLoadingCustom applyBtn;
    Spinner memberTypeSpinner;
    /**
     * Filter for the new-members request, filled by the spinners and by onResume; group_id is set
     * just before each post.
     */
    VmGroupMembersRequest requestModel = new VmGroupMembersRequest();
    /**
     * User ids currently checked; addId keeps it free of duplicates and the apply button sends it
     * as other_data.
     */
    List<Integer> selectedIds = new ArrayList<>();
    /**
     * Set to the current member count on each load and moved by the size of each batch, e.g. 10
     * members minus a confirmed delete of 3 gives 7.
     */
    int finalCount = 0;
    /**
     * Filled by loadTerms; stays null until that request succeeds.
     */
    List<VmSelectedList> terms;

// ---------------------------------------------------------------------------------------------------------------------------------- -

    public static GroupManagementTabFragment newInstance(String tabType, String groupId) {
        GroupManagementTabFragment instance = new GroupManagementTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB_TYPE, tabType);
        args.putString(ARG_GROUP_ID, groupId);
        PublicService.addTrackActivity(instance.getClass().toString());
        instance.setArguments(args);
        return instance;
    }

// ---------------------------------------------------------------------------------------------------------------------------------- -

    @Override
    public void onAttach(Context context) {
        // The provider is kept only when the host implements IActivityObjectProvider; every
        // network call goes through provider.getHttp().
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        // Drops the reference so the detached fragment does not keep the activity.
        provider = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTabType read here is later overwritten by onResume from the parent's tab state.
        if (getArguments() != null) {
            bundle = getArguments();
            mTabType = getArguments().getString(ARG_TAB_TYPE);
            mGroupId = getArguments().getString(ARG_GROUP_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looked up again because the parent's tab state can change between resumes; without a
        // parent the views are left as they are.
        parent = (GroupManagementFragment) requireFragmentManager().findFragmentByTag("groupManagement");
        if (parent == null) {
            return;
        }

        // current tab
        if (parent.firstTab.isSelected()) {
            mTabType = "current";
            // A new list, so memberList can be replaced without touching the cached response;
            // before the first load the null cache gives an empty list.
            memberList = new ArrayList<>(currentMemberList == null ? new ArrayList<>() : currentMemberList);
            recycler = currentRecycler;

            // layouts
            filterLayout.setVisibility(View.GONE);
            currentRecycler.setVisibility(View.VISIBLE);
            newRecycler.setVisibility(View.GONE);

            // styling buttons
            applyBtn.setText(getString(R.string.delete_selected_members));
            applyBtn.getButton().setBackgroundResource(R.drawable.back_public_red_radius_5);
            applyBtn.getLoading().setBackgroundResource(R.drawable.back_public_red_radius_5);
        } else {
            mTabType = "new";
            memberList = new ArrayList<>();
            recycler = newRecycler;

            // layouts
            filterLayout.setVisibility(View.VISIBLE);
            // The new recycler stays hidden until loadNewMembers reaches createNewList.
            newRecycler.setVisibility(View.GONE);
            currentRecycler.setVisibility(View.GONE);

            // styling buttons
            applyBtn.setText(getString(R.string.membership_registration));
            applyBtn.getButton().setBackgroundResource(R.drawable.back_public_primary_radius_5);
            applyBtn.getLoading().setBackgroundResource(R.drawable.back_public_primary_radius_5);

            // select
            selectAll.setText(getString(R.string.select_all_member));
            // New mode starts with no selection, since its working list was just emptied.
            selectedIds = new ArrayList<>();

            searchLayout.setVisibility(View.GONE);

            // filters
            if (HotValues.memberType == InsMemberTypes.Teacher) {
                requestModel.show_type = "0";
                requestModel.member_type = "2";
                filterLayout.setVisibility(View.GONE);
                loadNewMembers();
            } else if (HotValues.memberType == InsMemberTypes.Student) {
                filterLayout.setVisibility(View.GONE);
            } else {
                filterLayout.setVisibility(View.VISIBLE);
            }
        }

        // remove selects
        deSelectAll();

        // styling button
        PublicService.setRippleEffect(applyBtn.getButton());

        // Re-measures after the visibility changes above.
        view.requestLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_group_management_tab, container, false);
        filterLayout = view.findViewById(R.id.filter_layout);
        currentRecycler = view.findViewById(R.id.current_recycler);
        newRecycler = view.findViewById(R.id.new_recycler);
        shimmer = view.findViewById(R.id.shimmer);
        shpwTypeSpinner = view.findViewById(R.id.show_type_spinner);
        memberTypeSpinner = view.findViewById(R.id.member_type_spinner);
        showBtn = view.findViewById(R.id.show_btn);
        applyBtn = view.findViewById(R.id.apply_btn);
        selectAll = view.findViewById(R.id.select_all);
        searchText = view.findViewById(R.id.customSearchView);
        searchBtn = view.findViewById(R.id.search_btn);
        searchLayout = view.findViewById(R.id.search_layout);

        // init
        parent = (GroupManagementFragment) requireFragmentManager().findFragmentByTag("groupManagement");
        searchText.hideIcon();
        // Applies the dimension resource as an int text size.
        applyBtn.getButton().setTextSize(PublicService.getDimen(R.dimen.general_text_size_4sp).intValue());
        // With no parent the view is returned without further setup.
        if (parent == null) {
            return view;
        }

        // init data for display
        if (parent == null || parent.firstTab.isSelected()) {
            // The shimmer must exist before a load starts, because the adapters are handed
            // shimmerService.
            initShimmer();
            loadCurrentData();
        } else {
            initShimmer();
            loadTerms();
            setShowTypeSpinner();
            setMemberTypeSpinner();
            newRecycler.setVisibility(View.GONE);
            shimmer.setVisibility(View.GONE);
        }

        // listeners
        listeners();

        return view;
    }
// ---------------------------------------------------------------------------------------------------------------------------------- -

    private void initShimmer() {
        if (parent != null && parent.firstTab.isSelected()) {
            shimmerService = new ShimmerService(shimmer,
                    R.layout.shimmer_user_group_manaagment, getActivity(), currentRecycler);
            shimmerService.bindLifecycle(this);
        } else {
            shimmerService = new ShimmerService(shimmer,
                    R.layout.shimmer_user_group_manaagment, getActivity(), newRecycler);
        }


    }

    /**
     * Attaches the search toggle, Show, apply and select-all handlers; called once from
     * onCreateView.
     */
    private void listeners() {
        // search
        searchBtn.setOnClickListener(view -> {
            // Toggles by visibility: when GONE the layout slides down into view, otherwise it
            // slides up out, both over 200 ms.
            if (searchLayout.getVisibility() == View.GONE) {
                AnimationService.moveViewsSequentially(200L, DirectionTypes.DOWN, searchLayout);
            } else {
                AnimationService.moveViewsSequentiallyOut(200, DirectionTypes.UP, searchLayout);
            }
        });

        // show
        showBtn.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            loadNewMembers();
        }));

        // apply
        applyBtn.getButton().setOnClickListener(new DebounceClickListenerHelpers(view -> {
            // An empty selection is rejected with a toast before any loading state or request.
            if (selectedIds.isEmpty()) {
                ToastService.error(getString(R.string.contact_count_error), requireContext());
                return;
            }
            applyBtn.setLoading(true);
            // The same model serves add and delete; updateMembers picks the endpoint.
            VmItemId model = new VmItemId(Integer.parseInt(mGroupId));
            model.other_data.addAll(selectedIds);
            // The count is placed between two string resources, e.g. 3 selected gives part one,
            // then "3", then part two.
            String finalMessage = getString(R.string.delete_member_alert_p1) +
                    selectedIds.size() + getString(R.string.delete_member_alert_p2);
            // Delete asks for confirmation first (accept adjusts the count, vibrates and posts;
            // cancel clears loading); add posts straight away.
            if (parent.firstTab.isSelected()) { // delete
                AlertDialogService.
                        alertYesNo(getContext(),
                                getString(R.string.delete_selected_members),
                                finalMessage, new IAlertYesNo() {
                                    @Override
                                    public void onAccept(Boolean actionSucceed, Object variable) {
                                        finalCount -= model.other_data.size();
                                        VibrationService.vibrateSingle(getContext());
                                        updateMembers(model);
                                    }

                                    @Override
                                    public void onCancel(Boolean actionCanceled, Object model) {
                                        applyBtn.setLoading(false);
                                    }
                                });
            } else { // add
                finalCount += model.other_data.size();
                updateMembers(model);
            }
        }));

        // select all
        selectAll.setOnClickListener(view -> {
            // If every item is selected (sizes equal) the tap clears the selection, otherwise it
            // selects all; e.g. 5 items with 5 ids deselects, and 5 items with 2 ids selects all.
            if (memberList.isEmpty()) return;
            if (recycler != null && recycler.getAdapter() != null &&
                    memberList.size() == selectedIds.size()) {
                deSelectAll();
            } else {
                selectAll();
            }
        });
    }

    /**
     * Clears is_selected on every item, empties selectedIds and resets the checkbox and background
     * of each row getViewHolderAt reaches, then scrolls to the top and restores the label. With an
     * empty memberList it returns before changing selectedIds or the label.
     */
    private void deSelectAll() {
        if (memberList.isEmpty()) return;
        selectedIds = new ArrayList<>();
        int index = 0;
        for (VmConversationUserList item : memberList) {
            item.is_selected = false;
            removeId(item.user_id);
            // Copied into an effectively final local so the anonymous callback can capture it.
            int finalIndex = index;
            PublicService.getViewHolderAt(recycler, finalIndex, new IViewHolderCallback() {
                @Override
                public void onViewHolderReady(RecyclerView.ViewHolder holder) {
                    LinearLayout root = holder.itemView.findViewById(R.id.root);
                    CheckBox select = holder.itemView.findViewById(R.id.select);
                    select.setChecked(false);
                    root.setBackgroundResource(R.drawable.back_public_icon_radius_10);
                }
            });
            index++;
        }
        recycler.scrollToPosition(0);
        selectAll.setText(getString(R.string.select_all_member));
    }

    /**
     * Marks every item selected and adds its id; addId skips ids already present, so earlier
     * manual picks are not doubled.
     */
    private void selectAll() {
        if (memberList.isEmpty()) {
            return;
        }
        int index = 0;
        for (VmConversationUserList item : memberList) {
            item.is_selected = true;
            addId(item.user_id);
            int finalIndex = index;
            PublicService.getViewHolderAt(recycler, finalIndex, new IViewHolderCallback() {
                @Override
                public void onViewHolderReady(RecyclerView.ViewHolder holder) {
                    LinearLayout root = holder.itemView.findViewById(R.id.root);
                    CheckBox select = holder.itemView.findViewById(R.id.select);
                    select.setChecked(true);
                    root.setBackgroundResource(R.drawable.back_public_icon_stroke_10);
                }
            });
            index++;
        }
        recycler.scrollToPosition(0);
        selectAll.setText(getString(R.string.deselect_all_member));
    }

    /**
     * Posts to .../delete or .../add, chosen from the parent's tab at send time. A response with
     * succeed false shows the server message and stops loading; network failure only stops
     * loading.
     */
    private void updateMembers(VmItemId model) {
        String url = "api/messaging/group/members/" + (parent.firstTab.isSelected() ? "delete" : "add");
        provider.getHttp()
                .post(url, model,
                        new INetworkCallback() {
                            @Override
                            public void onSuccess(JsonElement data) {
                                // Returns before touching any view if the host activity is no
                                // longer valid.
                                if (!PublicService.isActivityValid(getActivity())) return;
                                VmCrudResult response = PublicHelpers.fromJson(data, VmCrudResult.class);
                                if (!response.succeed) {
                                    ToastService.error(response.message, requireContext());
                                    applyBtn.setLoading(false);
                                    return;
                                }
                                ToastService.success(getString(R.string.success_operation), requireContext());
                                // Loading is cleared after a one-second delay, the selection is
                                // cleared and the list of the selected tab is reloaded.
                                view.postDelayed(() -> {
                                    applyBtn.setLoading(false);
                                    if (adapterCurrent != null)
                                        adapterCurrent.notifyDataSetChanged();
                                    deSelectAll();
                                    if (parent.firstTab.isSelected()) loadCurrentData();
                                    else loadNewMembers();
                                }, 1000);
                            }


                            @Override
                            public void onFailure(Throwable error) {
                                if (!PublicService.isActivityValid(getActivity())) return;
                                applyBtn.setLoading(false);
                            }
                        });
    }

    /**
     * Sends refresh true under the result key group_request to the parent fragment manager, then
     * pops the back stack, so a listener registered for that key can reload.
     */
    private void backToActivity() {
        Bundle r = new Bundle();
        r.putBoolean("refresh", true);
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.setFragmentResult("group_request", r);
        fragmentManager.popBackStack();
    }

    /**
     * Fetches the group's current members; on success it replaces the cache, the working copy and
     * finalCount, then rebuilds the list, which also hides the shimmer.
     */
    private void loadCurrentData() {
        // A shared static flag blocks overlapping loads. It is cleared 1.5 seconds after a
        // successful response, or at once on failure or when the activity is no longer valid.
        if (MessagingService.isLoadingGroupMember) {
            return;
        }
        showLoading(true);
        MessagingService.isLoadingGroupMember = true;
        provider.getHttp()
                .get("api/messaging/group/current/members?msgGroupId=" + mGroupId,
                        false,
                        new INetworkCallback() {
                            @Override
                            public void onSuccess(JsonElement data) {
                                if (!PublicService.isActivityValid(getActivity())) {
                                    MessagingService.isLoadingGroupMember = false;
                                    return;
                                }
                                currentMemberList = PublicHelpers.fromJsonArray(data,
                                        VmConversationUserList[].class);

                                // Copy, so select-all compares against the freshly loaded members.
                                memberList = new ArrayList<>(currentMemberList);
                                finalCount = currentMemberList.size();
                                createCurrentList();

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MessagingService.isLoadingGroupMember = false;
                                    }
                                }, 1500);
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                MessagingService.isLoadingGroupMember = false;
                                if (!PublicService.isActivityValid(getActivity())) return;
                                showLoading(false);
                            }
                        });
    }

    /**
     * Shows the shimmer and posts requestModel with the group id; on success it replaces
     * newMemberList and memberList and rebuilds the list. Unlike loadCurrentData, no shared flag
     * stops overlapping calls here.
     */
    private void loadNewMembers() {
        shimmer.setVisibility(View.VISIBLE);
        newRecycler.setVisibility(View.GONE);
        showLoading(true);
        requestModel.group_id = Integer.parseInt(mGroupId);
        provider.getHttp().post("api/messaging/group/new/members", requestModel, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(getActivity())) return;
                newMemberList = PublicHelpers.fromJsonArray(data, VmConversationUserList[].class);
                memberList = new ArrayList<>(newMemberList);
                createNewList();
                view.requestLayout();
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(getActivity())) return;
                // Hides the shimmer and shows the empty new recycler again.
                showLoading(false);
            }
        });
    }

    /**
     * Hides the shimmer, clears the search text and shows the search button only for a non-empty
     * result. It builds a new adapter on every call and hands it to the search view as its filter.
     */
    private void createNewList() {
        shimmer.setVisibility(View.GONE);
        searchText.clearText();
        newRecycler.setVisibility(View.VISIBLE);
        if (!newMemberList.isEmpty()) {
            searchBtn.setVisibility(View.VISIBLE);
            view.findViewById(R.id.search_btn_word).setVisibility(View.VISIBLE);
        } else {
            searchBtn.setVisibility(View.GONE);
            view.findViewById(R.id.search_btn_word).setVisibility(View.GONE);
            // With no results the search layout is also closed, so it is not left open over an
            // empty list.
            searchLayout.setVisibility(View.GONE);
        }
        adapterNew =
                new PublicPagingAdapter<>(
                        newMemberList,
                        R.layout.custom_user_group_management_item,
                        this::bindList,
                        newRecycler,
                        shimmerService);
        newRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        newRecycler.setAdapter(adapterNew);
        searchText.setFilter(adapterNew);
        // Posted so it runs after the recycler has taken the new adapter.
        newRecycler.post(new Runnable() {
            @Override
            public void run() {
                adapterNew.noShowEmptyAnimation();
            }
        });
    }

    /**
     * Hides the shimmer through showLoading(false) and builds a new adapter over currentMemberList
     * on each load.
     */
    private void createCurrentList() {
        showLoading(false);
        newRecycler.setVisibility(View.GONE);
        currentRecycler.setVisibility(View.VISIBLE);
        // This adapter is handed currentRecycler, the recycler it is attached to.
        adapterCurrent =
                new PublicPagingAdapter<>(
                        currentMemberList,
                        R.layout.custom_user_group_management_item,
                        this::bindList,
                        currentRecycler,
                        shimmerService);
        currentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        currentRecycler.setAdapter(adapterCurrent);
        // Scrolling and re-layout are skipped for an empty list.
        if (!currentMemberList.isEmpty()) {
            currentRecycler.scrollToPosition(0);
            view.requestLayout();
        }
    }

    /**
     * Fills memberTypeSpinner with the member types; the selected index becomes member_type. The
     * show-type listener also calls it to put the member types back when position 0 is chosen.
     */
    private void setMemberTypeSpinner() {
        PublicSpinnerAdapter<String> adapter = new PublicSpinnerAdapter<>(
                getContext(),
                memberTypes,
                R.layout.custom_spinner_item,
                (itemView, item, index) -> {
                    TextViewLm text = itemView.findViewById(R.id.spinner_item_text);
                    text.setText(item);
                });
        memberTypeSpinner.setAdapter(adapter);
        // The listener is attached in a posted runnable, after setAdapter has been handled.
        memberTypeSpinner.post(new Runnable() {
            @Override
            public void run() {
                memberTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        adapter.setSelectedPosition(i);
                        requestModel.member_type = String.valueOf(i);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
    }

    /**
     * Position 0 puts member types into memberTypeSpinner and position 1 replaces them with terms;
     * the index is stored as show_type, and "1" makes bindList show class code and level.
     */
    private void setShowTypeSpinner() {
        PublicSpinnerAdapter<String> adapter = new PublicSpinnerAdapter<>(
                getContext(),
                showTypes,
                R.layout.custom_spinner_item,
                (itemView, item, index) -> {
                    TextViewLm text = itemView.findViewById(R.id.spinner_item_text);
                    text.setText(item);
                });
        shpwTypeSpinner.setAdapter(adapter);
        shpwTypeSpinner.post(new Runnable() {
            @Override
            public void run() {
                shpwTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        adapter.setSelectedPosition(i);
                        if (i == 0) {
                            setMemberTypeSpinner();
                        } else {
                            setTermSpinner();
                        }
                        requestModel.show_type = String.valueOf(i);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
    }

    /**
     * Reuses memberTypeSpinner for terms and stores the chosen term's value in term_id, leaving
     * member_type at its last value. When terms have not loaded or are empty it returns and keeps
     * the previous adapter.
     */
    private void setTermSpinner() {
        if (this.terms == null || terms.isEmpty()) {
            return;
        }
        PublicSpinnerAdapter<VmSelectedList> adapter = new PublicSpinnerAdapter<>(
                getContext(),
                terms,
                R.layout.custom_spinner_item,
                (itemView, item, index) -> {
                    TextViewLm text = itemView.findViewById(R.id.spinner_item_text);
                    text.setText(item.text);
                });
        memberTypeSpinner.setAdapter(adapter);
        memberTypeSpinner.post(new Runnable() {
            @Override
            public void run() {
                memberTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        adapter.setSelectedPosition(i);
                        requestModel.term_id = terms.get(i).value;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        });
    }

    /**
     * Loads the term list for the term spinner; failures are ignored, so terms stays null and
     * setTermSpinner does nothing.
     */
    private void loadTerms() {
        provider.getHttp().get("api/term/list", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(getActivity())) return;
                terms = PublicHelpers.fromJsonArray(data, VmSelectedList[].class);
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    /**
     * Called by the paging adapter for each row. The ViewHolder is cached in the row's tag, so
     * child views are looked up once per inflated view.
     */
    private void bindList(View itemView, VmConversationUserList item, int position) {
        ViewHolder holder = (ViewHolder) itemView.getTag();
        if (holder == null) {
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        }

        // init
        holder.select.setTag(item.user_id);

        // image
        Utils.loadPic(item.user_photo, holder.imageProfile, null);

        // data
        PublicService.boldKeyValue(holder.name, item.user_full_name, "نام شخص");
        PublicService.boldKeyValue(holder.fatherName, item.father_name, getString(R.string.father_name));

        // action button
        if (item.is_admin != null) {
            if (item.is_admin) {
                holder.actionBtn.setImageResource(R.drawable.icon_del_person_white);
                holder.actionBtnLayout.setBackgroundResource(R.drawable.back_public_red_radius_5);
            } else {
                holder.actionBtn.setImageResource(R.drawable.icon_add_person_white);
                holder.actionBtnLayout.setBackgroundResource(R.drawable.back_public_primary_radius_5);
            }
        } else {
            holder.actionBtnLayout.setVisibility(View.GONE);
        }
        PublicService.setRippleEffect(holder.actionBtnLayout);

        // student info
        if (!parent.firstTab.isSelected() && requestModel.show_type.equals("1")) {
            holder.classCode.setVisibility(View.VISIBLE);
            holder.level.setVisibility(View.VISIBLE);
            PublicService.boldKeyValue(holder.classCode, String.valueOf(item.class_code), getString(R.string.class_code));
            PublicService.boldKeyValue(holder.level, String.valueOf(item.level), getString(R.string.level));
        }

        // select
        ViewHolder finalHolder = holder;
        holder.select.setOnClickListener(view -> {
            boolean flag = ((CheckBox) view).isChecked();
            // Ignores the click if the checkbox tag does not match this item's user id.
            if (finalHolder.select.getTag() != item.user_id) return;
            item.is_selected = flag;
            if (flag) {
                finalHolder.root.setBackgroundResource(R.drawable.back_public_icon_stroke_10);
                addId(item.user_id);
            } else {
                finalHolder.root.setBackgroundResource(R.drawable.back_public_icon_radius_10);
                removeId(item.user_id);
            }
        });

        // root click
        holder.root.setOnClickListener(view -> {
            // Reads the checkbox, inverts it into the item, updates background and ids, then sets
            // the checkbox to match.
            boolean flag = finalHolder.select.isChecked();
            if (finalHolder.select.getTag() != item.user_id) return;
            item.is_selected = !flag;
            if (!flag) {
                finalHolder.root.setBackgroundResource(R.drawable.back_public_icon_stroke_10);
                addId(item.user_id);
            } else {
                finalHolder.root.setBackgroundResource(R.drawable.back_public_icon_radius_10);
                removeId(item.user_id);
            }
            finalHolder.select.setChecked(item.is_selected);
        });

        // select state
        holder.select.setChecked(item.is_selected);

        // toggle admin state
        holder.actionBtnLayout.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            // Sends the negated admin flag, e.g. an admin (true) is sent false, then
            // changeStateManager posts it.
            VmStateManagerRequest request = new VmStateManagerRequest();
            request.group_id = Integer.parseInt(mGroupId);
            request.is_admin = !item.is_admin;
            request.user_id = item.user_id;
            changeStateManager(request);
        }));


        PublicService.setRippleEffect(holder.root);
        AnimationService.fadeInViewsSequentially(200, holder.root);
    }

    /**
     * On succeed it shows a toast and reloads current members after 1.5 s; a failed result shows
     * the server message, and network failure is ignored. The reload is skipped while another
     * current-members load holds the shared flag.
     */
    private void changeStateManager(VmStateManagerRequest requestModel) {
        provider.getHttp().post("api/messaging/group/change/manager",
                requestModel, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        if (!PublicService.isActivityValid(getActivity())) return;
                        VmCrudResult response = PublicHelpers.fromJson(data, VmCrudResult.class);
                        if (!response.succeed) {
                            ToastService.error(response.message, requireContext());
                            return;
                        }
                        ToastService.success(getString(R.string.success_operation), requireContext());
                        new Handler().postDelayed(() -> {
                            loadCurrentData();
                        }, 1500);
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
    }

    /**
     * Linear scan; an id already present returns without adding, so selectedIds holds each id
     * once.
     */
    private void addId(Integer id) {
        for (Integer otherId : selectedIds) {
            if (otherId.equals(id)) {
                return;
            }
        }
        selectedIds.add(id);
    }

    /**
     * Removes by int index, so List.remove(int) is used rather than remove(Object); an absent id
     * is a no-op.
     */
    private void removeId(Integer id) {
        for (int i = 0; i < selectedIds.size(); i++) {
            if (id.equals(selectedIds.get(i))) {
                selectedIds.remove(i);
                return;
            }
        }
    }

    /**
     * true shows the shimmer and hides the active tab's recycler, false does the reverse; without
     * a parent it acts on the new recycler.
     */
    private void showLoading(boolean flag) {
        shimmer.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (parent != null && parent.firstTab.isSelected()) {
            currentRecycler.setVisibility(flag ? View.GONE : View.VISIBLE);
        } else {
            newRecycler.setVisibility(flag ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Caches a member row's child views so bindList can reuse them through the view tag.
     */
    private static class ViewHolder {
        ImageView actionBtn;
        FrameLayout actionBtnLayout;
        ImageView imageProfile;
        CheckBox select;
        LinearLayout root;
        TextView level;
        TextView classCode;
        TextView teacher;
        TextView name;
        TextView fatherName;

        public ViewHolder(View itemView) {
            name = itemView.findViewById(R.id.name);
            fatherName = itemView.findViewById(R.id.father_name);
            level = itemView.findViewById(R.id.level);
            classCode = itemView.findViewById(R.id.class_code);
            teacher = itemView.findViewById(R.id.teacher);
            imageProfile = itemView.findViewById(R.id.image_profile);
            actionBtn = itemView.findViewById(R.id.action_btn);
            actionBtnLayout = itemView.findViewById(R.id.action_btn_layout);
            select = itemView.findViewById(R.id.select);
            root = itemView.findViewById(R.id.root);
        }
    }
}
