/*
 * Shows the signed-in user's notifications as a pull-to-refresh, searchable list, and keeps the
 * notification tab badge in step with the unseen count. onCreateView binds views, then sets up the
 * shimmer placeholder, the summary header and the toolbar with its swiper, and finally starts a
 * load. reloadData fetches the list over the HTTP client from the host activity, works out the
 * unseen count for the badge, and hands the list to createNotificationList, which builds a paging
 * adapter and connects it to the search view. Tapping a row opens a details bottom sheet; its
 * result marks that notification as seen on the server and lowers the badge count by one.
 */
package com.prilero.app.fragments.announcement;

import static com.prilero.app.lib.enums.TabNameTypes.Notification;
import static com.prilero.app.lib.helpers.PublicHelpers.fromJson;
import static com.prilero.app.lib.helpers.PublicHelpers.fromJsonArray;
import static com.prilero.app.lib.services.PublicService.isActivityValid;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.activities.student.AnnouncementActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.announcement.VmNotificationList;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSAnnounceDetails;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.List;

public class NotificationListFragment extends Fragment {
    View view, toolbar;
    SearchViewCustom customSearchView;
    ToolbarService toolbarService;
    SwiperLm swiper;
    SummaryViewCustom summary;
    FrameLayout searchBox;
    ExpandableRecycler notificationRecycler;
    /**
     * Holds the host activity when it implements IActivityObjectProvider; it is set in onAttach,
     * cleared in onDetach, and used for each network request.
     */
    private IActivityObjectProvider provider;
    /**
     * Holds the last list parsed in reloadData; getUnseenCountMessage reads it, including from a
     * callback that may run after a later reload.
     */
    List<VmNotificationList> notificationList;
    ShimmerService shimmerService;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider)
            this.provider = (IActivityObjectProvider) context;
    }

    @Override
    public void onDetach() {
        // The reference is dropped before the base detach so the fragment no longer holds the
        // activity once it is detached.
        this.provider = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification_list, container, false);

        toolbar = view.findViewById(R.id.notification_list_toolbar);
        summary = view.findViewById(R.id.notification_list_summary);
        searchBox = view.findViewById(R.id.student_factor_list_search_box);
        customSearchView = view.findViewById(R.id.customSearchView);

        // Order matters: initShimmer creates shimmerService and the recycler reference, and
        // reloadData needs both (onFailure stops the shimmer and the adapter is given the
        // service), so the load must start last.
        initShimmer();
        initSummary();
        initView(view);
        reloadData();
        return view;
    }

    private void initSummary() {
        VmSummaryView summaryViewModel = new VmSummaryView();
        summaryViewModel.image_id = R.drawable.img_summary_notification;
        summaryViewModel.has_icon = true;
        summary.setViewModel(summaryViewModel);
        summary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // The header's search icon toggles the search box, sliding it down when it is GONE
                // and up otherwise.
                if (searchBox.getVisibility() == View.GONE)
                    AnimationService.moveDown(searchBox);
                else
                    AnimationService.moveUp(searchBox);
            }
        });
        // The check runs straight after construction, so the box is made transparent only when
        // VmSummaryView starts with an empty items list.
        if (summaryViewModel.items.isEmpty()) {
            searchBox.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
        }
    }

    private void initShimmer() {
        notificationRecycler = view.findViewById(R.id.notification_list_recycler);
        ExpandableRecycler shimmerNotificationRecycler = view.findViewById(R.id.notification_list_shimmer);

        // The shimmer recycler shows placeholder rows built from the shimmer item layout while the
        // real recycler waits for data; binding to this fragment's lifecycle ties the service to
        // it.
        shimmerService = new ShimmerService(shimmerNotificationRecycler,
                R.layout.shimmer_student_notification_item, getActivity(), notificationRecycler);
        shimmerService.bindLifecycle(this);
        // Bottom clip padding lets the last rows scroll clear of the tab bar while content still
        // draws into the padding.
        PublicService.setClipPadding(notificationRecycler, 0,
                PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
    }


    private void initView(@NonNull View view) {
        String menuName = getString(R.string.notification);

        toolbarService = new ToolbarService(getActivity(), toolbar, 0, 0, menuName);
        toolbarService.appNameSetFont();
        notificationRecycler = view.findViewById(R.id.notification_list_recycler);
        swiperListener();
        PublicService.setClipPadding(notificationRecycler, 0,
                PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
    }

    private void swiperListener() {
        swiper = view.findViewById(R.id.notification_list_swiper);
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar);

        // Returning whether the list can still scroll up (direction -1) means pull-to-refresh
        // starts only once the list is at its top.
        swiper.setOnChildScrollUpCallback((parent, view) ->
                notificationRecycler.canScrollVertically(-1));

        // The debounce wrapper guards the refresh action; the app bar is expanded first so the
        // header is visible again while the new data loads.
        swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(swiper, () -> {
            appBarLayout.setExpanded(true, true);
            reloadData();
        }));
    }

    private void reloadData() {
        this.provider.getHttp().get("api/mobile/notification/read/user",
                new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement result) {
                        FragmentActivity activity = getActivity();
                        // The response can arrive after the fragment has left its activity, so
                        // every callback checks the activity before touching views.
                        if (!isActivityValid(activity))
                            return;

                        notificationList = fromJsonArray(result, VmNotificationList[].class);

                        // When the dashboard values are already loaded, the badge is updated at
                        // once; for example, a list of 5 where 2 have is_seen false sets the count
                        // and badge to 2.
                        if (HotValues.dashboardDynamicParam != null) {
                            HotValues.dashboardDynamicParam.notify_unseen_count = getUnseenCountMessage();
                            AnnouncementActivity tabActivity = ((AnnouncementActivity) requireActivity());
                            tabActivity.tabService.updateBadge(Notification, HotValues.dashboardDynamicParam.notify_unseen_count);
                        } else if (activity instanceof MainActivity) {
                            ((MainActivity) activity).onGetDynamicParam = new ICallbackResult() {
                                @Override
                                public void onResult(Boolean success, Object data) {
                                    if (!isActivityValid(getActivity()))
                                        return;

                                    // This reads notificationList when the callback fires, so it
                                    // counts the most recently loaded list.
                                    HotValues.dashboardDynamicParam.notify_unseen_count = getUnseenCountMessage();
                                    AnnouncementActivity tabActivity = ((AnnouncementActivity) requireActivity());
                                    tabActivity.tabService.updateBadge(Notification, HotValues.dashboardDynamicParam.notify_unseen_count);
                                }
                            };
                        }
                        // The refresh spinner is cleared here and in onFailure.
                        swiper.setRefreshing(false);
                        createNotificationList(notificationList);
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        if (!isActivityValid(getActivity()))
                            return;
                        swiper.setRefreshing(false);
                        // On failure the placeholder rows are stopped here, since no adapter is
                        // built to replace them, and an error toast is shown.
                        shimmerService.stop();
                        ToastService.error(getString(R.string.error_receive_data), requireContext());
                    }
                });
    }

    /**
     * Counts the notifications whose is_seen is false; notificationList must be set first, and
     * each caller runs only after it has been assigned.
     */
    private int getUnseenCountMessage() {
        int result = 0;
        for (VmNotificationList notification : notificationList) {
            if (!notification.is_seen)
                result++;
        }
        return result;
    }

    private void createNotificationList(@NonNull List<VmNotificationList> list) {
        // The search text is cleared before the new adapter is attached, so the fresh list is not
        // shown through an old filter.
        customSearchView.clearText();
        // The binder lambda runs for each row the adapter binds, filling the title, body and send
        // time and showing the unread dot only when is_seen is false.
        PublicPagingAdapter<VmNotificationList> adapter = new PublicPagingAdapter<>(list, R.layout.custom_notification_item,
                (view, item, pos) -> {
                    ConstraintLayout frontLayout = view.findViewById(R.id.notification_item_front_layout);
                    FrameLayout unread = view.findViewById(R.id.notification_item_unread);
                    TextViewLm title = view.findViewById(R.id.notification_item_title);
                    TextViewLm text = view.findViewById(R.id.notification_item_text);
                    TextViewLm date = view.findViewById(R.id.notification_item_date);

                    PublicService.setBoldText(title, item.title, item.title, 0);
                    text.setVisibility(View.VISIBLE);
                    text.setText(item.text);
                    // The date line joins a fixed label, a colon string resource and the server's
                    // send_time string, shown as received.
                    date.setText("تاریخ و ساعت انتشار" + getString(R.string.colon) + item.send_time);

                    if (item.is_seen)
                        unread.setVisibility(View.GONE);
                    else
                        unread.setVisibility(View.VISIBLE);

                    // A debounced click opens the details sheet; the sheet's result callback sends
                    // the mark-as-seen request for this item's id.
                    view.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        BottomSheetService bs = BottomSheetService.newInstance(R.layout.bottom_sheet_announce_details);
                        bs.callbackResult = new IBSAnnounceDetails(bs, item, Notification, (result, o) -> {
                            if (!isActivityValid(getActivity()))
                                return;
                            provider.getHttp().get(
                                    "api/mobile/notification/set/seen/" + item.id,
                                    new INetworkCallback() {
                                        @Override
                                        public void onSuccess(JsonElement result) {
                                            if (!isActivityValid(getActivity()))
                                                return;

                                            VmCrudResult vm = fromJson(result, VmCrudResult.class);
                                            // The !item.is_seen check keeps the badge from being
                                            // lowered twice when an already-read item is opened
                                            // again; if the count was 3, one successful first open
                                            // leaves 2.
                                            if (vm.succeed && !item.is_seen) {
                                                // The item object is updated in place, so the row
                                                // stays hidden-dot on later rebinds without a
                                                // reload.
                                                item.is_seen = true;
                                                unread.setVisibility(View.GONE);
                                                if (HotValues.dashboardDynamicParam != null) {
                                                    HotValues.dashboardDynamicParam.notify_unseen_count--;
                                                    AnnouncementActivity tabActivity = ((AnnouncementActivity) requireActivity());
                                                    tabActivity.tabService.updateBadge(Notification, HotValues.dashboardDynamicParam.notify_unseen_count);
                                                }
                                            }
                                        }
                                        // A failed mark-as-seen request is ignored: the dot and
                                        // badge stay as they were.
                                        @Override
                                        public void onFailure(Throwable ex) {}
                                    });
                            });
                        bs.show(requireActivity().getSupportFragmentManager(), bs.getTag());
                    }));
                    // When binding happens during a layout pass, the ripple is set on a later
                    // message-loop turn through post rather than inline.
                    if (notificationRecycler.isComputingLayout())
                        notificationRecycler.post(() -> PublicService.setRippleEffect(frontLayout));
                    // Each bound row fades in over 200 milliseconds.
                    AnimationService.fadeInViewsSequentially(200L, view);
                }, notificationRecycler, shimmerService);
        // A new vertical layout manager and adapter are set on each load, replacing the previous
        // list.
        notificationRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        notificationRecycler.setScrollingEnabled(true);
        notificationRecycler.setNestedScrollingEnabled(true);
        notificationRecycler.setAdapter(adapter);
        // The search view filters through this adapter, so typing narrows the current list.
        customSearchView.setFilter(adapter);
    }
}
