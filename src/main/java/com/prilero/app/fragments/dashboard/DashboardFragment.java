/*
 * Builds the dashboard screen and shows its items in one of three layouts, chosen from the active
 * user's settings: one flat list that can be reordered by dragging, three separate group sections
 * (education, financial, report), or a single line list with a header row for each group.
 * onCreateView finds the views and calls initDashboard, which picks the layout and sets what the
 * toolbar button does. reconcileAllLists removes and restores hidden items, and
 * selectAdapterForUpdateBadge refreshes badges; both run on resume and whenever MainActivity
 * delivers new dynamic parameters. Adapters for layouts that are not shown are kept null, and
 * every pass over them skips null adapters.
 */
package com.prilero.app.fragments.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.activities.common.InsSelectorActivity;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.DashboardRecyclerGroupingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.AnnouncePopupViewCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.DashboardItemGroupTypes;
import com.prilero.app.lib.enums.DashboardItemTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.UserManagementService;

import java.util.ArrayList;
import java.util.List;

public class DashboardFragment extends Fragment {
    ToolbarService toolbarService;
    View view, toolbar;
    VmUserData activeUser;
    int topPadding, bottomPadding;
    /**
     * Only the adapters that belong to the current layout are non-null. changeViewGroup and the
     * create methods null the other set, so the reconcile and badge passes touch only visible
     * lists.
     */
    DashboardRecyclerGroupingAdapter adapterAllItems, eduAdapter, repAdapter, finAdapter;
    DashboardRecyclerGroupingAdapter adapterGroupLine;
    DashboardItemTypes dashboardType;
    /**
     * This is the edit-mode flag for the flat list. It is read by the drag callback and the scroll
     * listener, so dragging only works while it is true.
     */
    Boolean isEditing = false;
    /**
     * This is set only when the host context implements the interface, and cleared again in
     * onDetach. initDashboard and the badge pass call it directly, so they need the fragment to be
     * attached.
     */
    private IActivityObjectProvider provider;
    /**
     * When false, the grouped layout shows three section lists. When true, it shows the single
     * line list. The toolbar button flips it and saves it to the active user.
     */
    private boolean isGridList;
    ExpandableRecycler nonGroupRecycler, eduRecycler, rptRecycler, finRecycler, groupRecyclerLine;
    TextView rptTxt, edtTxt, finTxt;
    ConstraintLayout nonGroupList, groupList, groupListLine, eduLayout, finLayout, rptLayout;
    ItemTouchHelper touchHelper;
    FrameLayout loadingView;
    AnnouncePopupViewCustom announceView;
    /**
     * Holds the announcement JSON read from storage in initDashboard. The dynamic-parameter
     * callback uses it again to re-initialise announceView.
     */
    String jsonOriginalDynamicAnnounces = "";
    PublicRecyclerViewAdapter<VmCrudResult> announceAdapter;


    @Override
    public void onAttach(Context context) {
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        toolbar = view.findViewById(R.id.dashboardToolbar);
        loadingView = view.findViewById(R.id.dashboard_loading);
        NestedScrollView dashboardView = view.findViewById(R.id.dashboardView);

        // Both paddings are pixel sizes taken from dimension resources. The bottom one is applied
        // only to the flat list in initViewNonGroup.
        bottomPadding = getResources().getDimensionPixelSize(R.dimen.tab_clip_padding_bottom);
        topPadding = getResources().getDimensionPixelSize(R.dimen.general_size_20dp);
        PublicService.setClipPadding(dashboardView, topPadding, 0);

        // With no institution key yet, the institution selector is opened on top of this screen,
        // but the dashboard is still built below.
        if (HotValues.insKey.isEmpty())
            startActivity(new Intent(requireContext(), InsSelectorActivity.class));

        initDashboard(view);

        // The cast assumes the host is MainActivity. Any other host throws a ClassCastException
        // here.
        final MainActivity mainActivity = (MainActivity) requireActivity();
        if (PublicService.isActivityValid(mainActivity)) {
            // MainActivity calls this callback when new dynamic parameters arrive. The isAdded and
            // getView checks stop it from touching views after the fragment's view has been
            // destroyed.
            mainActivity.onGetDynamicParam = (result, object) -> {
                if (isAdded() && getView() != null) {
                    announceView.init(getContext(), jsonOriginalDynamicAnnounces);
                    selectAdapterForUpdateBadge();
                    reconcileAllLists();
                }
            };
            mainActivity.getHideHelper().attachTo(dashboardView);
        }

        activeUser = UserManagementService.getActiveUser();

        // Reconcile is posted to the view's message queue rather than called here. It then runs
        // after initDashboard and the main-looper posts queued before it.
        if (HotValues.dashboardDynamicParam != null) {
            DashboardService.syncHiddenState(getStorageSrv(), String.valueOf(HotValues.insId));
            view.post(this::reconcileAllLists);
        }

        return view;
    }

    /**
     * Returning to the screen repeats the badge and reconcile passes, so changes made elsewhere to
     * hidden items show up without rebuilding the lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (HotValues.dashboardDynamicParam != null) {
            selectAdapterForUpdateBadge();
            reconcileAllLists();
        }
    }

    /**
     * An item with no order value is never treated as hidden. Hidden state is looked up by the
     * institution id as a string plus the item's order.
     */
    private boolean shouldHide(VmDashboardItem item) {
        return item != null && item.order != null && DashboardService.isHidden(getStorageSrv(), String.valueOf(HotValues.insId), item.order);
    }

    /**
     * This returns null once the fragment is detached. Callers pass the result on to
     * DashboardService unchanged.
     */
    private IStore getStorageSrv() {
        return provider != null ? provider.getStorage() : null;
    }

    private void reconcileAllLists() {
        if (HotValues.dashboardDynamicParam == null) return;
        // Hidden state is synced once here, before all five adapters are checked against it.
        DashboardService.syncHiddenState(getStorageSrv(), String.valueOf(HotValues.insId));
        reconcileGroupingAdapter(adapterAllItems);
        reconcileGroupingAdapter(eduAdapter);
        reconcileGroupingAdapter(finAdapter);
        reconcileGroupingAdapter(repAdapter);
        reconcileGroupingAdapter(adapterGroupLine);
    }

    private void reconcileGroupingAdapter(DashboardRecyclerGroupingAdapter adapter) {
        if (adapter == null) return;
        // The loop walks a copy of the list because removeItem changes adapter.items while it
        // runs. Indexes are looked up again for each item, since earlier removals shift them.
        for (VmDashboardItem item : new ArrayList<>(adapter.items)) {
            if (item.isHeader()) continue;
            if (shouldHide(item)) {
                int index = adapter.items.indexOf(item);
                if (index != -1) adapter.removeItem(index);
            }
        }
        // Second pass adds back every non-header item of the adapter's own group (the shared item
        // list for the non-grouped adapter) that is no longer hidden and not already present, so a
        // reconcile both hides and restores. The line list gets each item inside its group's section.
        if (adapter == adapterGroupLine) {
            reconcileLineAdapter(adapter);
            return;
        }
        // The group is found by comparing adapter references. That is why adapterAllItems, which
        // matches none of them, falls through to the shared item list below.
        DashboardItemGroupTypes group = adapter == eduAdapter ? DashboardItemGroupTypes.Education
                : adapter == finAdapter ? DashboardItemGroupTypes.Financial
                : adapter == repAdapter ? DashboardItemGroupTypes.Report : null;
        if (group != null) {
            for (VmDashboardItem item : DashboardService.setFilteredRecyclerItemsLine(group, getStorageSrv()))
                if (!item.isHeader() && !shouldHide(item) && !adapter.items.contains(item))
                    adapter.addItem(item);
            return;
        }
        // Restored items are added after those already present, so an item that comes back appears
        // at the end of the flat list rather than in its earlier position.
        for (VmDashboardItem item : DashboardService.dashboardItems) {
            if (item.isHeader()) continue;
            if (shouldHide(item)) continue;
            if (!adapter.items.contains(item))
                adapter.addItem(item);
        }
    }

    /**
     * Each item that is missing and not hidden is inserted at the end of its own group's section,
     * not at the end of the whole list.
     */
    private void reconcileLineAdapter(DashboardRecyclerGroupingAdapter adapter) {
        // The group order must match the header order built by studentLineItems and
        // teacherLineItems, because index g is used as the header count in sectionEnd.
        DashboardItemGroupTypes[] groups = HotValues.memberType == InsMemberTypes.Student
                ? new DashboardItemGroupTypes[]{DashboardItemGroupTypes.Education, DashboardItemGroupTypes.Financial, DashboardItemGroupTypes.Report}
                : new DashboardItemGroupTypes[]{DashboardItemGroupTypes.Education};
        for (int g = 0; g < groups.length; g++) {
            for (VmDashboardItem item : DashboardService.setFilteredRecyclerItemsLine(groups[g], getStorageSrv())) {
                if (item.isHeader() || shouldHide(item) || adapter.items.contains(item)) continue;
                // For example, the list [EduHeader, a, b, FinHeader, c, RepHeader, d] gives 3 for
                // g=0, 5 for g=1 and 7 (the list size) for g=2. The new item then lands just
                // before the next header.
                int index = sectionEnd(adapter, g);
                adapter.items.add(index, item);
                // isBadgeUpdated is kept in step with items one-for-one. Inserting false at the
                // same index keeps later badge flags matched to their items.
                adapter.isBadgeUpdated.add(index, false);
                adapter.notifyItemInserted(index);
            }
        }
    }

    /**
     * Returns the index of header number group+1, which is where section number group ends. If
     * there is no such header, it returns the list size. The post-increment compares the count
     * taken before the current header, so group 0 stops at the second header.
     */
    private int sectionEnd(DashboardRecyclerGroupingAdapter adapter, int group) {
        int headers = 0;
        for (int i = 0; i < adapter.items.size(); i++)
            if (adapter.items.get(i).isHeader() && headers++ > group) return i;
        return adapter.items.size();
    }

    private void initDashboard(View view) {
        activeUser = UserManagementService.getActiveUser();
        // activeUser is dereferenced without a null check, so a signed-in user must exist before
        // this view is built.
        boolean isDashboardArrangeGroup = activeUser.is_dashboard_arrange_group;
        toolbarService = new ToolbarService(requireActivity(), toolbar, 0, 0, getString(R.string.app_name), true);
        toolbarService.editContent.setImageResource(R.drawable.icon_toolbar_edit_white);
        toolbarService.appNameSetFont();
        // When the user callback reports success, user management runs with the provider's HTTP
        // client.
        toolbarService.callbackUser = new ICallbackResult() {
            @Override
            public void onResult(Boolean success, Object obj) {
                if (success) {
                    UserManagementService.manageUsers(getActivity(), provider.getHttp());
                }
            }
        };

        groupList = view.findViewById(R.id.group_list);
        groupListLine = view.findViewById(R.id.group_list_line);
        nonGroupList = view.findViewById(R.id.non_group_list);

        announceView = view.findViewById(R.id.announce_view);

        // The stored key depends on whether the member is a student or a teacher. An empty default
        // means the announcement view is left uninitialised.
        jsonOriginalDynamicAnnounces = (String) provider.getStorage().load(HotValues.memberType == InsMemberTypes.Student ? "announceStudent" : "announceTeacher", "", false);
        if (!jsonOriginalDynamicAnnounces.isEmpty()) {
            announceView.init(requireContext(), jsonOriginalDynamicAnnounces);

            List<VmCrudResult> announceList = announceView.getAnnounce(jsonOriginalDynamicAnnounces);
            announceView.manageAnnounceView(provider.getHttp(), announceList);

            // The view fades in only when it is still GONE after manageAnnounceView, which avoids
            // animating a view that is already shown.
            if (announceView.getVisibility() == View.GONE)
                AnimationService.fadeInViewsSequentially(500, announceView);
        }

        // The grouped layouts get a toolbar action that switches between sections and line list.
        // The flat layout gets an edit toggle instead.
        if (isDashboardArrangeGroup) {
            isGridList = activeUser.is_grid_list;
            changeViewGroup();
            // Each toggle saves the new choice to the active user before rebuilding, so the layout
            // is kept for the next launch. The loading overlay covers the rebuild for a fixed 1000
            // ms.
            toolbarService.callbackResult = (success, obj) -> {
                loadingView.setVisibility(View.VISIBLE);
                isGridList = !isGridList;
                activeUser.is_grid_list = isGridList;
                UserManagementService.saveActiveUserInStorage(activeUser);

                changeViewGroup();
                // The Handler is created without an explicit Looper, so it runs on the calling
                // thread's looper, which is the main thread here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE); // مخفی کردن اسکلت لودینگ بعد از 1 ثانیه
                    }
                }, 1000);
            };
        }
        else {
            initViewNonGroup();
            // The touch helper must exist before the first editItemContent call, which attaches it
            // to nonGroupRecycler.
            itemTouchCallback();
            adapterAllItems = DashboardService.setFilteredRecyclerItems(getContext(), DashboardItemGroupTypes.Non, null, nonGroupRecycler, false, getStorageSrv());

            toolbarService.editContentLayout.setVisibility(View.VISIBLE);
            toolbarService.editContentWord.setText(R.string.edit);
            toolbarService.callbackResult = (success, obj) -> {
                editItemContent(toolbarService.editContent);
            };
        }
    }

    /**
     * getContext must be valid, and each adapter that is null in the current layout is skipped.
     */
    private void selectAdapterForUpdateBadge() {
        if (PublicService.isActivityValid(getContext())) {
            if (adapterAllItems != null)
                DashboardService.updateBadgeItems(provider.getStorage(), adapterAllItems);
            if (eduAdapter != null)
                DashboardService.updateBadgeItems(provider.getStorage(), eduAdapter);
            if (repAdapter != null)
                DashboardService.updateBadgeItems(provider.getStorage(), repAdapter);
            if (finAdapter != null)
                DashboardService.updateBadgeItems(provider.getStorage(), finAdapter);
            if (adapterGroupLine != null)
                DashboardService.updateBadgeItems(provider.getStorage(), adapterGroupLine);
        }
    }

    /**
     * Nulling the adapters makes later reconcile or badge calls skip them rather than touch lists
     * from a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        adapterAllItems = null;
        adapterGroupLine = null;
        eduAdapter = finAdapter = repAdapter = null;
    }

    /**
     * Badges are refreshed right after building. The section adapters, however, are assigned in
     * delayed posts, so this pass may not yet see them.
     */
    private void changeViewGroup() {
        if (!isGridList) {
            initViewGroup();
            createGroupDashboard();
        } else {
            initViewGroupLine();
            createGroupLineDashboard();
        }
        selectAdapterForUpdateBadge();
    }

    /**
     * Each call flips edit mode, updates the tab bar, item animations and icon, and attaches the
     * touch helper. Leaving edit mode detaches it again, which turns dragging off.
     */
    private void editItemContent(ImageView view) {
        isEditing = !isEditing;
        adapterAllItems.isAnimating = isEditing;
        ((MainActivity) requireActivity()).mainActivityTabManagerSrv.changeStateTabBar(isEditing);
        DashboardService.setAnimationItems(adapterAllItems, nonGroupRecycler, isEditing);
        view.setImageResource(isEditing ? R.drawable.icon_toolbar_confirm_white : R.drawable.icon_toolbar_edit_white);

        touchHelper.attachToRecyclerView(nonGroupRecycler);
        // A new listener is registered on every call. Each one acts only while isEditing is true.
        nonGroupRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE && isEditing) {
                    // This cast also accepts GridLayoutManager, because it extends
                    // LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager == null)
                        return;

                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    // شروع جنبش برای آیتم‌های قابل مشاهده
                    for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                        View item = layoutManager.findViewByPosition(i);
                        // Stopping at the first missing view also skips the notifyAllItems call
                        // after the loop.
                        if (item == null)
                            return;
                        AnimationService.startPendulumAnimation(item, i);
                    }

                    adapterAllItems.notifyAllItems(true);
                }
            }
        });

        // Leaving edit mode shows a success toast, removes drag support and rebinds all items so
        // their animation state is cleared.
        if (!isEditing) {
            ToastService.success(getString(R.string.success_operation), requireContext());
            touchHelper.attachToRecyclerView(null);
            adapterAllItems.notifyAllItems(true);
        }
    }

    public void initViewNonGroup() {
        groupList.setVisibility(View.GONE);
        groupListLine.setVisibility(View.GONE);

        nonGroupRecycler = view.findViewById(R.id.non_group_recycler);
        dashboardType = DashboardItemTypes.NonGroup;
        PublicService.setClipPadding(nonGroupRecycler, 0, bottomPadding);
    }

    /**
     * Only finds the three section views and their titles. The adapters are created later, in
     * createGroupDashboard.
     */
    public void initViewGroup() {
        nonGroupList.setVisibility(View.GONE);
        groupListLine.setVisibility(View.GONE);
        groupList.setVisibility(View.VISIBLE);

        eduRecycler = view.findViewById(R.id.edu_recycler);
        finRecycler = view.findViewById(R.id.fin_recycler);
        rptRecycler = view.findViewById(R.id.rpt_recycler);

        edtTxt = view.findViewById(R.id.edu_txt);
        finTxt = view.findViewById(R.id.fin_txt);
        rptTxt = view.findViewById(R.id.rpt_txt);

        eduLayout = view.findViewById(R.id.edu_layout);
        finLayout = view.findViewById(R.id.fin_layout);
        rptLayout = view.findViewById(R.id.rpt_layout);

        dashboardType = DashboardItemTypes.Group;
    }

    public void initViewGroupLine() {
        groupList.setVisibility(View.GONE);
        nonGroupList.setVisibility(View.GONE);
        groupListLine.setVisibility(View.VISIBLE);

        groupRecyclerLine = view.findViewById(R.id.group_recycler_line);
        dashboardType = DashboardItemTypes.GroupLine;
    }

    /**
     * Nulls the line adapter, then creates the three section adapters in successive main-looper
     * messages 100 ms apart: education, then financial, then report. The fields are set only after
     * this method returns.
     */
    public void createGroupDashboard() {
        adapterGroupLine = null;
        edtTxt.setText(R.string.education);
        finTxt.setText(R.string.financial);
        rptTxt.setText(R.string.report);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            eduAdapter = DashboardService.setFilteredRecyclerItems(getContext(), DashboardItemGroupTypes.Education, eduLayout, eduRecycler, false, getStorageSrv());

            handler.postDelayed(() -> {
                finAdapter = DashboardService.setFilteredRecyclerItems(getContext(), DashboardItemGroupTypes.Financial, finLayout, finRecycler, false, getStorageSrv());

                handler.postDelayed(() -> {
                    repAdapter = DashboardService.setFilteredRecyclerItems(getContext(), DashboardItemGroupTypes.Report, rptLayout, rptRecycler, false, getStorageSrv());
                }, 100);
            }, 100);

        });
    }

    /**
     * Builds a single adapter over a list that starts each group with a header item. Students get
     * three groups and everyone else gets education only.
     */
    public void createGroupLineDashboard() {
        finAdapter = repAdapter = eduAdapter = null;
        ArrayList<VmDashboardItem> items;

        if (HotValues.memberType == InsMemberTypes.Student) {
            items = studentLineItems();
        } else {
            items = teacherLineItems();
        }

        // The line list is shown with a one-column grid, and its own scrolling is turned off.
        adapterGroupLine = new DashboardRecyclerGroupingAdapter(getContext(), R.layout.custom_dashboard_item_line, items);
        groupRecyclerLine.setAdapter(adapterGroupLine);

        // The click handler reads from the local items list by adapter position.
        adapterGroupLine.setOnItemClickListener(position -> {
            VmDashboardItem clickItem = items.get(position);
            DashboardService.itemClickOperation(getContext(), clickItem);
        });

        groupRecyclerLine.setLayoutManager(new GridLayoutManager(getContext(), 1));
        groupRecyclerLine.setScrollingEnabled(false); // رفع اسکرول از ریسایکلر
    }

    private ArrayList<VmDashboardItem> studentLineItems() {
        ArrayList<VmDashboardItem> items = new ArrayList<>();
        IStore storageSrv = getStorageSrv();

        // A header item is created with the first argument true, a title string resource and its
        // group. The group's filtered items follow right after it.
        items.add(new VmDashboardItem(true, null, R.string.education, null, null, null, DashboardItemGroupTypes.Education));
        items.addAll(DashboardService.setFilteredRecyclerItemsLine(DashboardItemGroupTypes.Education, storageSrv));

        items.add(new VmDashboardItem(true, null, R.string.financial, null, null, null, DashboardItemGroupTypes.Financial));
        items.addAll(DashboardService.setFilteredRecyclerItemsLine(DashboardItemGroupTypes.Financial, storageSrv));

        items.add(new VmDashboardItem(true, null, R.string.report, null, null, null, DashboardItemGroupTypes.Report));
        items.addAll(DashboardService.setFilteredRecyclerItemsLine(DashboardItemGroupTypes.Report, storageSrv));

        return items;
    }

    private ArrayList<VmDashboardItem> teacherLineItems() {
        ArrayList<VmDashboardItem> items = new ArrayList<>();
        items.add(new VmDashboardItem(true, null, R.string.education, null, null, null, DashboardItemGroupTypes.Education));
        items.addAll(DashboardService.setFilteredRecyclerItemsLine(DashboardItemGroupTypes.Education, getStorageSrv()));
        return items;
    }

    /**
     * Dragging works in all four directions only while editing. Swipe flags are always 0, so
     * onSwiped never fires.
     */
    public void itemTouchCallback() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (isEditing)
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                else
                    return makeMovementFlags(0, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder
                    viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // getAdapterPosition is used for the move and getBindingAdapterPosition for the
                // animation index. With a single adapter, the two give the same value.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // شروع انیمیشن پاندول
                AnimationService.startPendulumAnimation(viewHolder.itemView, viewHolder.getBindingAdapterPosition());
                AnimationService.startPendulumAnimation(target.itemView, target.getBindingAdapterPosition());

                adapterAllItems.onMove(fromPosition, toPosition);

                // Returning false means ItemTouchHelper does not call onMoved. The reorder is done
                // only by adapterAllItems.onMove.
                return false;
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

                if (isCurrentlyActive) {
                    // This assumes the RecyclerView's great-grandparent in the layout is a
                    // NestedScrollView. Changing that hierarchy makes this cast throw.
                    NestedScrollView nestedScrollView = (NestedScrollView) recyclerView.getParent().getParent().getParent();

                    int top = viewHolder.itemView.getTop();
                    int bottom = viewHolder.itemView.getBottom();

                    int scrollViewHeight = nestedScrollView.getHeight();

                    // Item edges are compared with the scroll offset in pixels to auto-scroll
                    // while dragging. With scrollY 1000 and height 1500, a top below 1175 scrolls
                    // up 30 px, and a bottom beyond 2150 scrolls down 30 px.
                    if (top < nestedScrollView.getScrollY() + 175)
                        nestedScrollView.smoothScrollBy(0, -30);
                    if (bottom > nestedScrollView.getScrollY() + scrollViewHeight - 350)
                        nestedScrollView.smoothScrollBy(0, 30);
                }
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {


            }
        };
        touchHelper = new ItemTouchHelper(callback);
    }

}
