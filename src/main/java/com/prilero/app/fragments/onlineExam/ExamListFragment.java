/*
 * Shows one tab of online exams, either held exams or remaining ones, chosen by the boolean passed
 * to newInstance. onCreateView inflates the layout, sets the summary image, creates a shimmer
 * placeholder and wires pull-to-refresh, then asks the hosting OnlineExamActivity to load data.
 * The load callback reads the activity's examList field and attaches a paging adapter whose row
 * binder adds buttons that open the exam paper, the stats screen or a payment gateway.
 * onDestroyView detaches listeners and the adapter and nulls the view fields, so a load that
 * finishes later returns early.
 */
package com.prilero.app.fragments.onlineExam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.prilero.app.R;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.activities.student.onlineExam.ExamPaper;
import com.prilero.app.activities.student.onlineExam.ExamStatsActivity;
import com.prilero.app.activities.student.onlineExam.OnlineExamActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.dto.student.onlineExam.VmOnlineExam;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;

import java.util.List;

public class ExamListFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the held-exams flag and onCreate reads it back.
     */
    private static final String ARG_PARAM = "exams_key";
    /**
     * True selects held-exam mode, where the row button shows the result label and opens the
     * review screen; false shows the start label and opens the exam paper. Stays false when no
     * arguments were set.
     */
    boolean isHeldExams;
    /**
     * Replaced from the host activity on each load and cleared when the view is destroyed.
     */
    List<VmOnlineExam> examList;
    View view;
    SwiperLm swiper;
    ExpandableRecycler heldExamRecycler;
    ShimmerService shimmerService;

    public ExamListFragment() {
    }

    /**
     * The flag travels in the arguments bundle rather than a field, so a fragment re-created by
     * the framework from its arguments keeps the same mode.
     */
    public static ExamListFragment newInstance(boolean isHeldExams) {
        ExamListFragment fragment = new ExamListFragment();
        Bundle args = new Bundle();

        args.putBoolean(ARG_PARAM, isHeldExams);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isHeldExams = getArguments().getBoolean(ARG_PARAM);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {

        // Clearing the refresh and scroll callbacks and the adapter means the swiper and recycler
        // stop pointing back at this fragment once its view is gone.
        if (swiper != null) {
            swiper.setOnRefreshListener(null);
            swiper.setOnChildScrollUpCallback(null);
            swiper.setRefreshing(false);
        }

        if (heldExamRecycler != null) {
            heldExamRecycler.setAdapter(null);
            heldExamRecycler.setLayoutManager(null);
        }

        if (shimmerService != null) {
            shimmerService.release();
            shimmerService = null;
        }

        // loadData's callback returns when swiper or heldExamRecycler is null, so a result that
        // arrives after this point is dropped instead of touching dead views.
        examList = null;
        swiper = null;
        heldExamRecycler = null;
        view = null;

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Order matters: the recycler is looked up before initShimmer, which needs it, and
        // swiperListener assigns swiper before loadData, whose callback returns early while swiper
        // is still null.
        view = inflater.inflate(R.layout.fragment_held_exams, container, false);
        heldExamRecycler = view.findViewById(R.id.held_exams_recycler);
        initSummary(view.findViewById(R.id.held_exams_summary));
        initShimmer();
        swiperListener();
        loadData();

        return view;
    }

    private void initShimmer() {
        heldExamRecycler = view.findViewById(R.id.held_exams_recycler);
        ExpandableRecycler shimmer = view.findViewById(R.id.held_exams_shimmer);
        // The shimmer service receives the placeholder recycler, the item placeholder layout and
        // the real recycler, and is tied to this fragment's lifecycle.
        shimmerService = new ShimmerService(shimmer, R.layout.shimmer_student_online_exam_item, requireActivity(), heldExamRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {
        OnlineExamActivity activity = (OnlineExamActivity) requireActivity();
        // The list is taken from the activity's examList field rather than from the callback's
        // success and result arguments.
        activity.loadData(isHeldExams, (success, result) -> {
            if (!PublicService.isActivityValid(getActivity()) || swiper == null || heldExamRecycler == null) {
                return;
            }
            examList = ((OnlineExamActivity) requireActivity()).examList;
            createExamList();
            swiper.setRefreshing(false);
        });
    }

    private void createExamList() {
        // For a demo user the recycler is hidden, but the adapter is still built and attached
        // below.
        if (HotValues.isDemoUserActive)
            heldExamRecycler.setVisibility(View.GONE);

        PublicPagingAdapter<VmOnlineExam> adapter = new PublicPagingAdapter<>(
                examList, R.layout.custom_online_exam_item, this::bindProductList,
                heldExamRecycler, shimmerService);

        Context context = getContext();
        // If the context is no longer valid, the adapter just built is discarded and nothing is
        // attached.
        if (!PublicService.isActivityValid(context)) {
            return;
        }

        heldExamRecycler.setLayoutManager(new LinearLayoutManager(context));
        heldExamRecycler.setScrollingEnabled(true);
        heldExamRecycler.setAdapter(adapter);
        PublicService.setClipPadding(heldExamRecycler, 0,
                PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
    }

    /**
     * Rows cache their holder in the view tag, so findViewById runs once per inflated view and
     * later binds reuse it.
     */
    private void bindProductList(View view, VmOnlineExam exam, int i) {
        ExamListViewHolder holder = (ExamListViewHolder) view.getTag();
        if (holder == null) {
            holder = new ExamListViewHolder(view);
            view.setTag(holder);
            // The label depends only on the fragment's mode, so setting it once when the holder is
            // created is enough.
            holder.button.setText(isHeldExams ? R.string.exam_result : R.string.start_exam);

            // A newly created row that starts out GONE is brought in with the slide-in animation.
            if (view.getVisibility() == View.GONE) {
                AnimationService.moveFromOutsideAnimation(view);
            }
        }

        // The click listener is attached on every bind, so a recycled view opens the exam it
        // currently shows.
        holder.button.setOnClickListener(new DebounceClickListenerHelpers(
                v -> {
                    if (!isHeldExams) {
                        startExam(exam);
                    } else {
                        startReview(exam);
                    }
                }));

        PublicService.boldKeyValue(holder.title, exam.exam_title, getString(R.string.exam_title));
        PublicService.boldKeyValue(holder.startDate, exam.start_date, "شروع آزمون");
        // A missing teacher falls back to the uncertain string instead of calling toString on
        // null.
        PublicService.boldKeyValue(holder.teacher, exam.teacher != null ? exam.teacher.toString() : getString(R.string.uncertain), getString(R.string.teacher));
        PublicService.boldKeyValue(holder.price, exam.exam_price, getString(R.string.exam_price));
        PublicService.boldKeyValue(holder.branch, exam.branch, getString(R.string.branch));
        PublicService.boldKeyValue(holder.time, exam.exam_time_minutes_text, getString(R.string.exam_time));
        PublicService.boldKeyValue(holder.code, String.valueOf(exam.exam_code), getString(R.string.exam_code));

        // Visibility is set on every bind, so a recycled row shows the pay button only for an
        // unpaid exam.
        if (!exam.is_free && !exam.is_paid) {
            holder.pay.setVisibility(View.VISIBLE);
        } else {
            holder.pay.setVisibility(View.GONE);
        }

        // Like the pay button, the action button is hidden or shown on every bind, so a reused
        // row shows it whenever the exam allows viewing state.
        if (isHeldExams && !exam.can_see_state) {
            holder.button.setVisibility(View.GONE);
        } else {
            holder.button.setVisibility(View.VISIBLE);
        }

        PublicService.setRippleEffect(holder.button);
        PublicService.setRippleEffect(holder.pay);

        // The whole exam is serialized with Gson and sent to the gateway together with the branch
        // id and the ordinal of PayTypes.InsExam, so reordering that enum changes the number sent.
        holder.pay.setOnClickListener(new DebounceClickListenerHelpers(
                v -> {
                    Gson gson = new Gson();
                    GatewayRequestParcelable data = new GatewayRequestParcelable(exam.branch_id, gson.toJson(exam), PayTypes.InsExam.ordinal(), "");
                    GatewaySelector.start(getContext(), data);
                }));
    }

    /**
     * The summary image is the only field set on the view model and is chosen by mode.
     */
    private void initSummary(SummaryViewCustom summaryView) {
        VmSummaryView summary = new VmSummaryView();
        summary.image_id = isHeldExams ? R.drawable.img_summary_held_exams : R.drawable.img_summary_remained_exams;
        summaryView.setViewModel(summary);
    }

    private void swiperListener() {
        swiper = view.findViewById(R.id.held_exams_swiper);
        // Swipe-to-refresh starts only when the recycler cannot scroll further up, meaning the
        // list is at its top.
        swiper.setOnChildScrollUpCallback((swiperLm, view) -> heldExamRecycler.canScrollVertically(-1));
        // Refreshes are debounced and simply rerun loadData, which rebuilds the adapter from the
        // activity's list.
        swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(swiper, this::loadData));
    }

    /**
     * Blocks unpaid paid exams: with is_free false and is_paid false the user sees a warning and
     * nothing opens; with either flag true ExamPaper starts with examId and holdingId extras.
     */
    public void startExam(VmOnlineExam event) {
        if (!event.is_free && !event.is_paid) {
            ToastService.warning(getString(R.string.pay_exam), requireContext());
            return;
        }
        Intent intent = new Intent(getContext(), ExamPaper.class);
        Bundle bd = new Bundle();
        bd.putInt("examId", event.exam_id);
        bd.putInt("holdingId", event.holding_id);
        intent.putExtras(bd);
        startActivity(intent);
    }

    /**
     * Opens the stats screen in review mode with the same id extras; unlike startExam there is no
     * payment check here.
     */
    public void startReview(VmOnlineExam event) {
        Intent intent = new Intent(getContext(), ExamStatsActivity.class);
        Bundle bd = new Bundle();
        bd.putInt("examId", event.exam_id);
        bd.putInt("holdingId", event.holding_id);
        bd.putBoolean("isReview", true);
        intent.putExtras(bd);
        startActivity(intent);
    }

    /**
     * Holds the row's two buttons and seven text fields, looked up once per inflated view.
     */
    private static class ExamListViewHolder {
        ButtonLm button, pay;
        TextViewLm title, teacher, startDate, price, branch, time, code;

        ExamListViewHolder(View view) {
            button = view.findViewById(R.id.online_exam_item_action);
            pay = view.findViewById(R.id.online_exam_item_pay);
            title = view.findViewById(R.id.online_exam_item_title);
            startDate = view.findViewById(R.id.online_exam_item_start_date);
            teacher = view.findViewById(R.id.online_exam_item_teacher_name);
            price = view.findViewById(R.id.online_exam_item_price);
            branch = view.findViewById(R.id.online_exam_item_branch);
            time = view.findViewById(R.id.online_exam_item_time);
            code = view.findViewById(R.id.online_exam_item_code);
        }
    }
}
