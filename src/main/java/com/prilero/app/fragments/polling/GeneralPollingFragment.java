/*
 * Shows the general polls held in the shared HotValues.pollingData as a tappable list and opens
 * PollingSaveActivity to answer one. The list is built when the view is created if data is already
 * there. It is built again each time the hosting PollingActivity invokes the
 * onGetGeneralDataListener callback that this fragment installs. Pull-to-refresh asks the activity
 * to load data. Tapping a row stores its position, and a RESULT_OK return from the answering
 * screen removes that row.
 */
package com.prilero.app.fragments.polling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.activities.student.polling.PollingActivity;
import com.prilero.app.activities.student.polling.PollingSaveActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.poll.VmGeneralPolls;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.PollVoterTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;

public class GeneralPollingFragment extends Fragment {
    View view;
    SwiperLm swiper;
    View toolbar;
    String voterType;
    SummaryViewCustom summary;
    ShimmerService shimmerService;
    ExpandableRecycler generalPollingRecycler;
    PublicPagingAdapter<VmGeneralPolls> adapter;
    ICallbackResult callback;
    /**
     * Adapter position of the row last tapped, set just before the answering screen is launched
     * and read by the result callback to know which row to drop.
     */
    int positionToRemove;
    /**
     * Registered in onCreate because result launchers must be registered before the fragment
     * starts; it is only launched later, from row clicks.
     */
    private ActivityResultLauncher<Intent> launcher;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drop the poll that was just answered from the list
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any other result code, such as the user backing out, leaves the list
                    // untouched.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The bounds check covers a list that changed while the answering screen
                        // was open: with 3 rows and a stored position of 2 the third row is
                        // removed, but if a rebuild left only 2 rows, index 2 fails the check and
                        // nothing is removed.
                        if (adapter != null && positionToRemove > -1 && positionToRemove < adapter.getItemCount()) {
                            adapter.removeItem(positionToRemove);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_general_polling, container, false);
        // Looked up here because initSummary, called two lines later, uses it.
        summary = view.findViewById(R.id.summary);
        initShimmer();
        initSummary();
        swiperListener();
        // Data that is already loaded is shown at once rather than waiting for the activity
        // callback.
        if (HotValues.pollingData != null) {
            createGeneralPollingList();
        }

        ((PollingActivity) requireActivity()).onGetGeneralDataListener = new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object data) {
                createGeneralPollingList();
            }
        };
        return view;
    }

    private void initSummary() {
        VmSummaryView viewModel = new VmSummaryView();
        viewModel.image_id = R.drawable.img_summary_polling;
        summary.setViewModel(viewModel);
    }

    private void initShimmer() {
        generalPollingRecycler = view.findViewById(R.id.general_polling_recycler);
        ExpandableRecycler shimmerRecycler = view.findViewById(R.id.general_polling_shimmer);
        // The service gets both the placeholder recycler and the real one and is bound to this
        // fragment's lifecycle; the same instance is later handed to the adapter.
        shimmerService = new ShimmerService(shimmerRecycler, R.layout.shimmer_student_general_poll_item, requireActivity(), generalPollingRecycler);
        shimmerService.bindLifecycle(GeneralPollingFragment.this);
        PublicService.setClipPadding(generalPollingRecycler, 0, PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
    }

    private void swiperListener() {
        swiper = view.findViewById(R.id.swiper);
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar);
        // Swipe-to-refresh starts only when the list cannot scroll further up, that is, when it is
        // at its top; otherwise a downward drag just scrolls the list.
        swiper.setOnChildScrollUpCallback((parent, child) -> generalPollingRecycler.canScrollVertically(-1));
        // The refresh goes through the debouncing helper; it asks the activity to reload and
        // re-expands the app bar with animation.
        swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(swiper, () -> {
            ((PollingActivity) requireActivity()).loadData();
            appBarLayout.setExpanded(true, true);
        }));
    }

    private void createGeneralPollingList() {
        // With no data or an empty general poll list, the shimmer is stopped and the method
        // returns, leaving the recycler and any earlier adapter as they were.
        if (HotValues.pollingData == null || HotValues.pollingData.general_polls == null || HotValues.pollingData.general_polls.isEmpty()) {
            if (shimmerService != null) {
                shimmerService.stop();
            }
           return;
        }
        // Ends the refresh spinner, since the current data is about to be shown.
        swiper.setRefreshing(false);
        // A new adapter over the shared list is built on every call, so each rebuild reflects the
        // latest HotValues data; the lambda binds one row at a time.
        adapter = new PublicPagingAdapter<>(HotValues.pollingData.general_polls,
                R.layout.custom_poll_general_item,
                (view, item, position) -> {
                    TextViewLm title = view.findViewById(R.id.custom_poll_general_title);
                    LinearLayout titleLayout = view.findViewById(R.id.custom_poll_general_title_layout);
                    title.setText(item.title);

                    // The click captures the bound item's id and position, which
                    // navigateToActivity stores for the result callback.
                    view.setOnClickListener(new DebounceClickListenerHelpers(v -> navigateToActivity(item.id, position)));

                    AnimationService.fadeInViewsSequentially(200, view);
                    PublicService.setRippleEffect(titleLayout);
                },
                generalPollingRecycler, shimmerService);
        generalPollingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        generalPollingRecycler.setScrollingEnabled(true);
        generalPollingRecycler.setNestedScrollingEnabled(true);
        generalPollingRecycler.setAdapter(adapter);
    }

    private void navigateToActivity(Integer pollId, int position) {
        positionToRemove = position;
        Intent intent = new Intent(getContext(), PollingSaveActivity.class);
        // Members of type Student vote as Students; any other member type is sent as Teachers.
        PollVoterTypes pollVoterTypes = HotValues.memberType == InsMemberTypes.Student ? PollVoterTypes.Students : PollVoterTypes.Teachers;
        intent.putExtra("voter_type", pollVoterTypes.name());
        intent.putExtra("poll_id", pollId);
        intent.putExtra("is_general_poll", true);
        launcher.launch(intent);
    }
}
