/*
 * Shows the teacher polls held in the shared HotValues.pollingData as cards with level, teacher,
 * term and class code, and opens PollingSaveActivity to answer one. The data callback on
 * PollingActivity is installed in onCreate and first checks that the activity is still valid
 * before rebuilding. The list is also built unconditionally in onCreateView, which only stops the
 * shimmer when no data has arrived yet. Pull-to-refresh asks the activity to reload, and a
 * RESULT_OK return from the answering screen removes the tapped row.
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
import com.prilero.app.lib.dto.student.poll.VmTeacherPolls;
import com.prilero.app.lib.enums.PollVoterTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;

public class TeacherPollingFragment extends Fragment {
    View view;
    SwiperLm swiper;
    ShimmerService shimmerService;
    ExpandableRecycler teacherPollingRecycler;
    SummaryViewCustom summary;
    PublicPagingAdapter<VmTeacherPolls> adapter;
    /**
     * Position of the row whose answering screen was opened last; the result callback reads it to
     * know which row to remove.
     */
    int positionToRemove;
    /**
     * Registered in onCreate, before the fragment starts, as the activity result API requires.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drop the poll that was just answered from the list
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only a RESULT_OK return while an adapter exists can remove a row.
                    if (result.getResultCode() == Activity.RESULT_OK && adapter != null) {
                        // Range check: with 4 rows and a stored position of 3 the last row goes,
                        // but if a rebuild meanwhile left 3 rows, 3 is out of range and nothing is
                        // removed.
                        if (positionToRemove > -1 && positionToRemove < adapter.getItemCount()) {
                            adapter.removeItem(positionToRemove);
                        }
                    }
                });
        ((PollingActivity) requireActivity()).onGetTeacherDataListener = new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object data) {
                // Skips the rebuild when PublicService.isActivityValid reports that the hosting
                // activity is no longer usable.
                if (!PublicService.isActivityValid(getActivity())) {
                    return;
                }
                createTeacherPollingList();
            }
        };
    }

    /**
     * Only defers to the base class; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_teacher_polling, container, false);
        // Order matters: initShimmer finds the recycler that initView pads, and initView finds the
        // summary view that initSummary fills.
        initShimmer();
        initView();
        initSummary();
        swiperListener();
        // Built right away; when no teacher polls are loaded yet, this only stops the shimmer, and
        // the activity callback can build the list later.
        createTeacherPollingList();
        return view;
    }

    private void initSummary() {
        VmSummaryView viewModel = new VmSummaryView();
        viewModel.image_id = R.drawable.img_summary_polling;
        summary.setViewModel(viewModel);
    }

    private void initView() {
        PublicService.setClipPadding(teacherPollingRecycler, 0, PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
        summary = view.findViewById(R.id.summary);
    }

    private void initShimmer() {
        teacherPollingRecycler = view.findViewById(R.id.teacher_polling_recycler);
        ExpandableRecycler shimmerRecycler = view.findViewById(R.id.teacher_polling_shimmer);
        // The service gets both the placeholder and the real recycler and is bound to this
        // fragment's lifecycle; the same instance is passed to the adapter when the list is built.
        shimmerService = new ShimmerService(shimmerRecycler, R.layout.shimmer_student_poll_item, requireActivity(), teacherPollingRecycler);
        shimmerService.bindLifecycle(TeacherPollingFragment.this);
    }

    private void swiperListener() {
        swiper = view.findViewById(R.id.swiper);
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar);
        // Swipe-to-refresh starts only when the list is scrolled to its top; otherwise a downward
        // drag scrolls the list.
        swiper.setOnChildScrollUpCallback((parent, child) -> teacherPollingRecycler.canScrollVertically(-1));
        // The refresh is debounced by the helper; it asks the activity to reload and re-expands
        // the app bar with animation.
        swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(swiper, () -> {
            ((PollingActivity) requireActivity()).loadData();
            appBarLayout.setExpanded(true, true);
        }));
    }

    private void createTeacherPollingList() {
        // With no data or an empty teacher poll list, the shimmer is stopped and the method
        // returns without touching the recycler or any earlier adapter.
        if (HotValues.pollingData == null || HotValues.pollingData.teacher_polls == null || HotValues.pollingData.teacher_polls.isEmpty()) {
            if (shimmerService != null) {
                shimmerService.stop();
            }
            return;
        }
        // Ends the refresh spinner because data is about to be shown.
        swiper.setRefreshing(false);
        // A fresh adapter is created over the shared list on every call, so a rebuild always
        // reflects the latest HotValues data.
        adapter = new PublicPagingAdapter<>(HotValues.pollingData.teacher_polls,
                R.layout.custom_poll_teacher_item,
                (view, item, position) -> {
                    TextViewLm level = view.findViewById(R.id.custom_poll_teacher_level);
                    TextViewLm classCode = view.findViewById(R.id.custom_poll_teacher_class_code);
                    TextViewLm name = view.findViewById(R.id.custom_poll_teacher_name);
                    TextViewLm term = view.findViewById(R.id.custom_poll_teacher_term);
                    LinearLayout titleLayout = view.findViewById(R.id.custom_poll_teacher_title_layout);

                    PublicService.boldKeyValue(level, item.level_title, getString(R.string.level));
                    PublicService.boldKeyValue(name, item.user_full_name, getString(R.string.teacher));
                    PublicService.boldKeyValue(term, item.term_title, getString(R.string.term));
                    // The class code value gets a leading newline so that it starts on a line of
                    // its own after its label.
                    PublicService.boldKeyValue(classCode, "\n" + item.class_code, getString(R.string.class_code));

                    // Passes the bound item's class code id and poll id, plus its position for
                    // removal after a successful answer.
                    view.setOnClickListener(new DebounceClickListenerHelpers(v -> navigateToActivity(item.class_code_id, item.poll_id, position)));

                    PublicService.setRippleEffect(titleLayout);

                    AnimationService.fadeInViewsSequentially(200, view);
                },
                teacherPollingRecycler, shimmerService);
        teacherPollingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        teacherPollingRecycler.setScrollingEnabled(true);
        teacherPollingRecycler.setNestedScrollingEnabled(true);
        teacherPollingRecycler.setAdapter(adapter);
    }

    private void navigateToActivity(Integer classCodeId, Integer pollId, int position) {
        Intent intent = new Intent(getContext(), PollingSaveActivity.class);
        // This list always sends the Students voter type, whatever the member type.
        intent.putExtra("voter_type", PollVoterTypes.Students.name());
        intent.putExtra("class_code_id", classCodeId);
        intent.putExtra("poll_id", pollId);
        // Stored before launching so the result callback knows which row to remove.
        positionToRemove = position;
        launcher.launch(intent);

    }
}
