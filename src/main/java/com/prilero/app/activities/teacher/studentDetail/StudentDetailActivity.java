/*
 * Shows the members of one class in a paged list, and lets each row expand to show that student's
 * records in a nested list. onCreate reads the class id, sends the members request, and createList
 * builds the adapter from the result. bindStudentDetail fills each row and wires its tap; the
 * first expand after a bind calls loadDetailData, which fills the row's inner list through
 * createDetailList and bindStudentDetailRecord. The per-row lists isShowDetail, isLoadedDetail and
 * heightLongItems are indexed by adapter position, and createList resizes them to the student
 * count before any row is bound. A swipe on the list re-runs the members request.
 */
package com.prilero.app.activities.teacher.studentDetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityStudentDetailBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.teacher.studentDetail.VmStudentDetail;
import com.prilero.app.lib.dto.teacher.studentDetail.VmStudentDetailRecord;
import com.prilero.app.lib.dto.teacher.studentDetail.VmStudentDetailRecordList;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudentDetailActivity extends BaseActivity {

    ActivityStudentDetailBinding binding;

    VmStudentDetailRecord vmStudentDetailRecord;

    PublicPagingAdapter<VmStudentDetail> adapter;
    PublicPagingAdapter<VmStudentDetailRecordList> detailAdapter;
    ShimmerService shimmerService;

    boolean isAnimationRunning = false;
    /**
     * Per-row state indexed by adapter position; its size must match studentDetails, or set/get at
     * a bound position throws.
     */
    List<Boolean> isShowDetail = new ArrayList<>();
    List<Boolean> isLoadedDetail = new ArrayList<>();
    List<Integer> heightLongItems = new ArrayList<>();
    List<VmStudentDetail> studentDetails = new ArrayList<>();
    SearchViewCustom customSearchView;
    String classCodeId, studentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStudentDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The order matters: initView sets classCodeId, which loadData needs, and initShimmer
        // creates shimmerService before createList hands it to the adapter.
        initView();
        initSummary();
        initShimmer();
        loadData();
        swiperListener();
    }

    private void initView() {
        int icon = R.drawable.icon_ins_student_white;
        String title = getString(R.string.student_detail);

        View toolbarTeacher = findViewById(R.id.toolbar);
        Intent intent = getIntent();
        customSearchView = findViewById(R.id.customSearchView);

        int paddingRightAndLeft = PublicService.getDimen(R.dimen.general_size_20dp).intValue();
        PublicService.setClipPadding(binding.swiper, paddingRightAndLeft, 0);

        toolbarService = new ToolbarService(activity, toolbarTeacher, 0, icon, title);
        // A missing "classCodeId" extra falls back to the fixed default passed here; the int is
        // turned into a string because it is only used in the query text.
        classCodeId = String.valueOf(intent.getIntExtra("classCodeId", 666403));
    }

    private void initSummary() {
        VmSummaryView vmSummaryView = new VmSummaryView();
        vmSummaryView.has_icon = true;
        vmSummaryView.image_id = R.drawable.img_student_details;
        binding.summary.setViewModel(vmSummaryView);

        // The search icon toggles the search box: it slides down when hidden, and slides up with
        // its text cleared when shown.
        binding.summary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                if (binding.searchBoxLayout.getVisibility() == View.GONE) {
                    AnimationService.moveDown(binding.searchBoxLayout);
                } else {
                    AnimationService.moveUp(binding.searchBoxLayout);
                    customSearchView.clearText();
                }
            }
        });

        // The summary gets no items in this method, so the search box background is made
        // transparent whenever the list is still empty at this point.
        if (vmSummaryView.items.isEmpty()) {
            binding.searchBoxLayout.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
        }
    }

    private void swiperListener() {

        // canScrollVertically(-1) is true while the list can still scroll up, so a pull starts a
        // refresh only once the recycler is at its top.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));

        // A refresh first expands the app bar so the summary is visible again, then reloads the
        // members through the debounce helper.
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            binding.appbar.setExpanded(true, true);
            loadData();
        }));
    }


    private void initShimmer() {
        shimmerService = new ShimmerService(binding.shimmer, R.layout.shimmer_student_record, activity, binding.recycler);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {

        // These lists are reset before the request goes out but keep their size, so a click on a
        // row still on screen finds its entry until createList rebuilds them.
        Collections.fill(isShowDetail, false);
        Collections.fill(heightLongItems, 0);

        // The class id goes into the query string, e.g. id 12 gives "?classCodeId=12".
        String queries = "?classCodeId=" + classCodeId;

        http.get("api/student/detail/class/members" + queries, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                // Nothing is done unless PublicService.isActivityValid accepts the activity, so
                // views are not touched once it is no longer usable.
                if (!PublicService.isActivityValid(activity)) return;

                studentDetails = PublicHelpers.fromJsonArray(element, VmStudentDetail[].class);
                createList();
                binding.swiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;

                // On failure the list is rebuilt from the previous studentDetails, which is empty
                // before the first success, and the refresh spinner is stopped.
                createList();
                binding.swiper.setRefreshing(false);
            }
        });
    }

    private void createList() {
        // Search text is cleared before the new adapter is attached to the search filter below.
        customSearchView.clearText();

        // Fresh lists of the current size replace the old ones; for 3 students each becomes three
        // entries of 0 or false, one per position.
        heightLongItems = new ArrayList<>(Collections.nCopies(studentDetails.size(), 0));
        isLoadedDetail = new ArrayList<>(Collections.nCopies(studentDetails.size(), false));
        isShowDetail = new ArrayList<>(Collections.nCopies(studentDetails.size(), false));

        adapter = new PublicPagingAdapter<>(studentDetails,
                R.layout.custom_student_detail, this::bindStudentDetail, binding.recycler, shimmerService);

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);

        binding.customSearchView.setFilter(adapter);

        // Bottom clip padding lets the last rows scroll above the bottom navigation area.
        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void bindStudentDetail(View view, VmStudentDetail studentDetail, int position) {
        // The holder is stored in the view's tag, so recycled views skip the findViewById lookups.
        ViewHolder holder = (ViewHolder) view.getTag();

        // Initialize the ViewHolder if it's null.
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // The value starts on a new line under the bold label from the string resource.
        PublicService.boldKeyValue(holder.userFullName, "\n" + studentDetail.user_full_name, getString(R.string.name_person));
        PublicService.boldKeyValue(holder.fatherNane, "\n" + studentDetail.father, getString(R.string.father_name));
        // A recycled view may still show another student's open details, so every bind puts the
        // row back to its closed state; its details are loaded again on the next expand.
        isShowDetail.set(position, false);
        isLoadedDetail.set(position, false);
        holder.longItem.setVisibility(View.GONE);
        holder.arrow.setRotation(0f);

        // Toggle the detail section; details are loaded on the first expand after each bind.
        ViewHolder finalHolder = holder;
        // The click lambda captures this bind's position and studentDetail, so it reads and writes
        // the per-row state of that row.
        view.setOnClickListener(v -> {

            // Taps are ignored for 300 ms after an expand; a tap at 100 ms is dropped and one at
            // 350 ms is handled.
            if (isAnimationRunning) return;

            // A tap on an open row only collapses it; the loaded records stay in its inner list.
            if( isShowDetail.get(position) ){
                isShowDetail.set(position,false);
                PublicService.openSubItemB(finalHolder.arrow, finalHolder.longItem, false, DirectionTypes.DOWN);
                return;
            }

            // Records are fetched only when this row has no successful load since its last bind; a
            // later expand reuses them.
            if (!isLoadedDetail.get(position)) {

                studentId = String.valueOf(studentDetail.user_id);

                // The row opens at once with the loading view showing, and createDetailList swaps
                // it for the records when the response arrives.
                setLoading(true, finalHolder);

                loadDetailData(finalHolder, studentId, position);
            }

            isShowDetail.set(position,true);
            PublicService.openSubItemB(finalHolder.arrow, finalHolder.longItem, true, DirectionTypes.DOWN);

            isAnimationRunning = true;
            postUiDelayed(() -> isAnimationRunning = false, 300);

        });
    }

    private void loadDetailData(ViewHolder finalHolder, String studentId, int position) {
        String queries = "?studentId=" + studentId;

        // The request reads one student's records by the id taken from user_id.
        http.get("api/student/detail/read" + queries, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                if (!PublicService.isActivityValid(activity)) return;

                // The latest response is kept in vmStudentDetailRecord and its list is shown in
                // the holder captured at tap time.
                vmStudentDetailRecord = PublicHelpers.fromJson(element, VmStudentDetailRecord.class);
                createDetailList(vmStudentDetailRecord, finalHolder);

                // The row is marked loaded only on success, so a later expand after a failure
                // sends the request again.
                isLoadedDetail.set(position, true);
                binding.swiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    private void createDetailList(VmStudentDetailRecord vmStudentDetailRecord, ViewHolder finalHolder) {
        // Each load builds a new adapter for the row's own inner recycler, with no shimmer;
        // detailAdapter holds the most recent one.
        detailAdapter = new PublicPagingAdapter<>(vmStudentDetailRecord.list,
                R.layout.custom_student_detail_record, this::bindStudentDetailRecord, finalHolder.detailRecycler, null);

        finalHolder.detailRecycler.setLayoutManager(new LinearLayoutManager(context));
        finalHolder.detailRecycler.setAdapter(detailAdapter);
        detailAdapter.deletePaginate(vmStudentDetailRecord.list);

        // The loading view is hidden only after the adapter is attached, so the records appear in
        // place of the loader.
        setLoading(false, finalHolder);
    }

    private void bindStudentDetailRecord(View view, VmStudentDetailRecordList vmStudentDetailRecordList, int position) {
        ViewHolderDetail holder = (ViewHolderDetail) view.getTag();

        // Initialize the ViewHolder if it's null.
        if (holder == null) {
            holder = new ViewHolderDetail(view);
            view.setTag(holder);
        }

        Log.e("TEST", "bind position = " + position);
        PublicService.boldKeyValue(holder.branch, vmStudentDetailRecordList.branch_title, getString(R.string.branch));
        PublicService.boldKeyValue(holder.department, vmStudentDetailRecordList.dep, getString(R.string.department));
        PublicService.boldKeyValue(holder.level, vmStudentDetailRecordList.level, getString(R.string.level_summary));
        PublicService.boldKeyValue(holder.numberSessions, String.valueOf(vmStudentDetailRecordList.session_count), getString(R.string.session_count));
        PublicService.boldKeyValue(holder.excellent, vmStudentDetailRecordList.is_top_stu, getString(R.string.is_top_stu));
        PublicService.boldKeyValue(holder.section, vmStudentDetailRecordList.course, getString(R.string.course));
        PublicService.boldKeyValue(holder.classCode, vmStudentDetailRecordList.class_code, getString(R.string.class_code));
        PublicService.boldKeyValue(holder.term, vmStudentDetailRecordList.term, getString(R.string.term));
        PublicService.boldKeyValue(holder.score, vmStudentDetailRecordList.final_grade, getString(R.string.score));
        PublicService.boldKeyValue(holder.status, vmStudentDetailRecordList.grade_status, getString(R.string.status));
        // A null teacher description is shown as "-" instead of the text "null".
        PublicService.boldKeyValue(holder.descriptionTeacher, vmStudentDetailRecordList.teacher_description != null ? String.valueOf(vmStudentDetailRecordList.teacher_description) : "-", getString(R.string.session_desc));
        // The supervisor text is built as label, colon and value, with "-" when the value is null,
        // and passed to summarizeListener with the theme's primary color.
        PublicService.summarizeListener(context, holder.descriptionSupervisor,getString(R.string.supervisor_description)+getString(R.string.colon) + (vmStudentDetailRecordList.supervisor_description != null ? String.valueOf(vmStudentDetailRecordList.supervisor_description) : "-"), PrileroThemeUtils.primaryColor);
    }

    /**
     * Shows exactly one of the loading animation and the inner record list, never both.
     */
    private void setLoading(Boolean status, ViewHolder finalHolder) {
        if (status) {
            finalHolder.loadingView.setVisibility(View.VISIBLE);
            finalHolder.detailRecycler.setVisibility(View.GONE);
        } else {
            finalHolder.loadingView.setVisibility(View.GONE);
            finalHolder.detailRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the label views of one record row, found once in the constructor and reused through
     * the view tag.
     */
    private static class ViewHolderDetail {

        TextViewLm branch;
        TextViewLm department;
        TextViewLm level;
        TextViewLm numberSessions;
        TextViewLm excellent;
        TextViewLm section;
        TextViewLm classCode;
        TextViewLm term;
        TextViewLm score;
        TextViewLm status;
        TextViewLm descriptionTeacher;
        TextViewLm descriptionSupervisor;


        ViewHolderDetail(View itemView) {
            branch = itemView.findViewById(R.id.branch);
            department = itemView.findViewById(R.id.department);
            level = itemView.findViewById(R.id.level);
            numberSessions = itemView.findViewById(R.id.number_sessions);
            excellent = itemView.findViewById(R.id.excellent);
            section = itemView.findViewById(R.id.section);
            classCode = itemView.findViewById(R.id.class_code);
            term = itemView.findViewById(R.id.term);
            score = itemView.findViewById(R.id.score);
            status = itemView.findViewById(R.id.status);
            descriptionTeacher = itemView.findViewById(R.id.description_teacher);
            descriptionSupervisor = itemView.findViewById(R.id.description_supervisor);
        }
    }

    /**
     * Caches the views of one student row, including the expandable section and its inner
     * recycler.
     */
    private static class ViewHolder {
        TextViewLm userFullName;
        TextViewLm fatherNane;
        ImageView arrow;
        LinearLayout longItem;
        RecyclerView detailRecycler;
        LottieAnimationView loadingView;

        ViewHolder(View itemView) {
            userFullName = itemView.findViewById(R.id.user_full_name);
            fatherNane = itemView.findViewById(R.id.father_name);
            arrow = itemView.findViewById(R.id.arrow);
            // help_box_a is the section that openSubItemB shows and hides together with the arrow.
            longItem = itemView.findViewById(R.id.help_box_a);
            detailRecycler = itemView.findViewById(R.id.detail_recycler);
            loadingView = itemView.findViewById(R.id.loading);
        }
    }

}
