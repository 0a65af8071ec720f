package com.prilero.app.fragments.announcement;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.student.AnnouncementActivity;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.dto.student.announcement.VmAnnouncementsList;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSAnnounceDetails;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.UserManagementService;

import java.util.List;

/**
 * Lists announcements, tracks how many are unseen for the tab badge, and marks items read when
 * their details sheet confirms.
 */
public class AnnouncementListFragment extends Fragment {
    private IActivityObjectProvider provider;
    View view;
    View toolbar;
    SwiperLm swiper;
    List<VmAnnouncementsList>announcementsList;
    ExpandableRecycler announcementRecycler;
    ShimmerService shimmerService;
    ToolbarService toolbarService;
    VmUserData activeUser;
    Integer unseenCount = 0;
    SummaryViewCustom summary;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // provider stays null if the host does not implement IActivityObjectProvider, and
        // loadData() would then throw.
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }

    public AnnouncementListFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_announcement_list, container, false);
        toolbar = view.findViewById(R.id.announcement_list_toolbar);
        summary = view.findViewById(R.id.announcement_list_summary);

        // initView must run first: it sets announcementRecycler, which initShimmer passes to
        // ShimmerService.
        initView(view);
        initShimmer();
        initSummary();
        loadData();
        return view;
    }

    private void initSummary() {
        VmSummaryView viewModel = new VmSummaryView();
        viewModel.image_id = R.drawable.img_summary_announcement;
        summary.setViewModel(viewModel);
    }

    private void initShimmer() {
        View shimmer = view.findViewById(R.id.announcement_list_shimmer);
        ExpandableRecycler view = (ExpandableRecycler) shimmer;
        shimmerService = new ShimmerService(view, R.layout.shimmer_student_announcement_item, requireActivity(), announcementRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void initView(View view) {
        int icon =  R.drawable.icon_bell_primary;
        String title = getString(R.string.announces);
        toolbarService = new ToolbarService(requireActivity(), toolbar, 0, icon, title);
        toolbarService.appNameSetFont();

        announcementRecycler = view.findViewById(R.id.announcement_list_recycler);
        activeUser = UserManagementService.getActiveUser();
        swiperListener();
        PublicService.setClipPadding(announcementRecycler, 0, PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
    }

    private void swiperListener() {
        swiper = view.findViewById(R.id.announcement_list_swiper);
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar);

        // Pull-to-refresh starts only when the list cannot scroll further up, so scrolling back up
        // inside the list does not trigger a reload.
        swiper.setOnChildScrollUpCallback((parent, child) -> announcementRecycler.canScrollVertically(-1));
        swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(swiper, () -> {
            // Expands the app bar so the refreshed list is visible from the top.
            appBarLayout.setExpanded(true, true);
            loadData();

        }));
    }

    private void loadData() {
        final String URL = "api/dashboard/home/info/announce?v2=true";
        provider.getHttp().get(URL, new INetworkCallback() {
            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(getActivity()))
                    return;
                swiper.setRefreshing(false);
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), requireContext());
            }

            @Override
            public void onSuccess(JsonElement element) {
                // The response can arrive after the fragment has left its activity; touching views
                // then would fail.
                if (!PublicService.isActivityValid(getActivity()))
                    return;

                announcementsList = PublicHelpers.fromJsonArray(element, VmAnnouncementsList[].class);

                swiper.setRefreshing(false);
                createAnnouncementList();
            }
        });
    }

    private void createAnnouncementList() {
        AnnouncementActivity activity = (AnnouncementActivity) getActivity();
        if (!PublicService.isActivityValid(activity))
            return;
        // Reset before recounting, because this method runs again after each item is read and
        // counting must not add to the old total.
        unseenCount = 0;
        for (VmAnnouncementsList model : announcementsList)
            checkAnnounceIds(model);
        // Sorting needs API 24 or higher; on older devices the list keeps server order.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // Sorted by date first and by isSeen second, so unseen items come first and the date
            // order holds within each group, provided the second sort keeps equal items in place.
            PublicService.sortList(announcementsList, "publish_date", false);
            PublicService.sortList(announcementsList, "isSeen", true);
        }

        activity.tabService.updateBadge(TabNameTypes.Announcement, unseenCount);
        PublicPagingAdapter adapter = new PublicPagingAdapter<>(announcementsList, R.layout.custom_announcement_item, (view, item, position) -> {
            ConstraintLayout frontLayout = view.findViewById(R.id.announcement_item_front_layout);
            ImageView icon = view.findViewById(R.id.announcement_item_icon);
            TextViewLm title = view.findViewById(R.id.announcement_item_title);
            TextViewLm date = view.findViewById(R.id.announcement_item_date);
            FrameLayout unreadIcon = view.findViewById(R.id.announcement_item_unread);
            FrameLayout backAnimationLayout = view.findViewById(R.id.announcement_back_layout);
            FrameLayout backAnimationIcon = view.findViewById(R.id.announcement_back_layout_plus);

            // The bell icon color is picked from item.color through a string resource that holds
            // the color value.
            PublicService.setColorVector(icon, R.drawable.icon_bell_primary, Color.parseColor(getString(PublicService.selectAnnouncementColor(item.color))));
            // A "transparent" item would get invisible swipe backgrounds, so light gray is used
            // for it.
            if (item.color.equals("transparent")) {
                PublicService.setColorDrawable(backAnimationLayout, Color.parseColor(getString(R.color.text_light_gray)));
                PublicService.setColorDrawable(backAnimationIcon, Color.parseColor(getString(R.color.text_light_gray)));
            } else {
                PublicService.setColorDrawable(backAnimationLayout, Color.parseColor(getString(PublicService.selectAnnouncementColor(item.color))));
                PublicService.setColorDrawable(backAnimationIcon, Color.parseColor(getString(PublicService.selectAnnouncementColor(item.color))));
            }

            PublicService.setBoldText(title, item.title, item.title, 0);
            date.setText(getString(R.string.publication_date) + getString(R.string.colon) + item.publish_date);
            if (!item.isSeen)
                unreadIcon.setVisibility(View.VISIBLE);

            // The last argument 10 passed to the adapter below is kept alongside the shimmer
            // service; each bound row fades in over 200 ms.
            AnimationService.fadeInViewsSequentially(200, view);
            view.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                BottomSheetService service = BottomSheetService.newInstance(R.layout.bottom_sheet_announce_details);
                service.callbackResult = new IBSAnnounceDetails(service, item, TabNameTypes.Announcement, (flag, result) -> {
                    // Only counted once: the unread icon is hidden at the same time, so reopening
                    // a read item does not decrease unseenCount again.
                    if ((boolean)flag && unreadIcon.getVisibility() == View.VISIBLE) {
                        unreadIcon.setVisibility(View.GONE);
                        unseenCount -= 1;
                        item.isSeen = true;
                        // The read ID is stored and saved so checkAnnounceIds treats the item as
                        // seen after a rebuild and after restart.
                        activeUser.read_announce_ids.add(item.id);
                        UserManagementService.saveActiveUserInStorage(activeUser);
                        // Rebuilds after a delay so the sheet can close first; the rebuild
                        // recounts unseenCount and updates the badge.
                        new Handler().postDelayed(this::createAnnouncementList, 1000);
                    }
                });
                service.show(requireActivity().getSupportFragmentManager(), service.getTag());
            }));
            // A ripple change during a layout pass is posted to run after it; outside a layout
            // pass the ripple is not set here.
            if (announcementRecycler.isComputingLayout())
                announcementRecycler.post(() -> PublicService.setRippleEffect(frontLayout));

        }, announcementRecycler, shimmerService, 10);

        announcementRecycler.setLayoutManager(new LinearLayoutManager(activity));
        announcementRecycler.setScrollingEnabled(true);
        announcementRecycler.setNestedScrollingEnabled(true);
        announcementRecycler.setAdapter(adapter);
    }

    /**
     * Marks the model unseen and adds to unseenCount unless its id is in the user's read list; a
     * null list counts every item as unseen.
     */
    private void checkAnnounceIds(VmAnnouncementsList model) {
        if (activeUser.read_announce_ids != null) {
            for (Integer id : activeUser.read_announce_ids) {
                // equals is used because the IDs are boxed Integers, where == would compare object
                // identity.
                if (id.equals(model.id))
                    return;
            }
            unseenCount += 1;
            model.isSeen = false;

        } else {
            unseenCount += 1;
            model.isSeen = false;
        }
    }
}
