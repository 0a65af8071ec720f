/*
 * Shows the homework list for the class whose ids arrive as intent extras, and lets a teacher
 * create, edit, review and delete homework. onCreate reads the extras and builds the toolbar, then
 * starts the first fetch, then sets up the summary, refresh and create-button listeners and the
 * loading shimmer. Each fetch, whether first or from pull-to-refresh, builds a new paging adapter
 * over the returned list. That adapter also becomes the search view's filter target. Each row's
 * buttons open the not-submitted sheet, the review screen, the description viewer or the edit
 * screen, or they confirm a delete. The delete posts the id and removes the row from the current
 * adapter once the server reports success.
 */
package com.prilero.app.activities.teacher.homework;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherHomeworkBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.student.homework.VmHomeworkFile;
import com.prilero.app.lib.dto.teacher.freeTime.VmItemId;
import com.prilero.app.lib.dto.teacher.homework.VmHomeworkNotSubmitted;
import com.prilero.app.lib.dto.teacher.homework.VmTeacherHomework;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSPublicString;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class TeacherHomeworkActivity extends BaseActivity {

    ActivityTeacherHomeworkBinding binding;
    ShimmerService shimmerService ;
    PublicPagingAdapter<VmTeacherHomework> adapter;
    /**
     * Both are read from the intent extras and default to 0 when an extra is absent. They are
     * passed on to the create and edit screens, and classCodeId also forms the fetch URL.
     */
    Integer classCodeId,levelId;
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Utils.clearGlideCache(context);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherHomeworkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        // The request starts before initShimmer runs. Its callbacks reach shimmerService only once
        // the response arrives.
        loadData();
        initSummary();
        swiperListener();
        listeners();
        initShimmer();

    }

    private void initShimmer() {
        // The shimmer uses a single row of the homework-item placeholder layout over the recycler.
        // The same service is later handed to each adapter, and a failed fetch stops it.
        shimmerService = new ShimmerService(binding.teacherHomeworkShimmer, R.layout.shimmer_teacher_homework_item, activity, binding.teacherHomeworkRecycler, 1);
        shimmerService.bindLifecycle(this);
    }


    private void initView() {
        String title = getString(R.string.homework);
        int icon = R.drawable.icon_homework_white;
        Intent intent = getIntent();

        classCodeId = intent.getIntExtra("classCodeId", 0);
        levelId = intent.getIntExtra("levelId", 0);

        View root = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, root, 0, icon, title);



        binding.teacherHomeworkCreate.setRipple();
        AnimationService.moveViewsSequentially(300, DirectionTypes.UP, binding.teacherHomeworkCreate);

        // The swipe container gets a 20dp clip padding on one side only, so content can scroll
        // into that margin.
        int margin = PublicService.getDimen(R.dimen.general_size_20dp).intValue();
        PublicService.setClipPadding(binding.teacherHomeworkSwiper, margin, 0);

    }

    private void initSummary() {

        VmSummaryView vm = new VmSummaryView();
        vm.image_id = R.drawable.img_homework_reuested;
        vm.has_icon = true;

        binding.teacherHomeworkSummary.setViewModel(vm);

        // The search icon toggles the search box. A box that is GONE slides down into view, and
        // any other state slides up.
        binding.teacherHomeworkSummary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                if (binding.searchBox.getVisibility() == View.GONE) {
                    AnimationService.moveDown(binding.searchBox);
                } else {
                    AnimationService.moveUp(binding.searchBox);
                }
            }
        });


        // When the summary holds no items, the search box background is made transparent.
        if(vm.items.isEmpty())
            binding.searchBox.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));

    }


    private void listeners() {
        // The debounce wrapper keeps rapid taps from starting the create screen more than once.
        binding.teacherHomeworkCreate.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            Intent intent = new Intent(context, TeacherCreateHomeworkActivity.class);
            intent.putExtra("classCodeId", classCodeId);
            intent.putExtra("levelId", levelId);
            startActivity(intent);
            // This list screen closes once the create screen starts, so Back from there does not
            // come back here. The edit button further down does not close this screen.
            activity.finish();
        }));
    }

    private void swiperListener() {
        // pull-to-refresh only when the list is scrolled to the top
        binding.teacherHomeworkSwiper.setOnChildScrollUpCallback((parent, child) -> {
            // A direction of -1 asks whether the list can still scroll up. While it can, the swipe
            // layout treats the child as scrolled and does not begin a refresh.
            return binding.teacherHomeworkRecycler.canScrollVertically(-1);
        });

        // A refresh runs the same loadData used on first open, and its callbacks end the spinner.
        binding.teacherHomeworkSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.teacherHomeworkSwiper, this::loadData));
    }

    private void loadData() {
        http.get("api/homework/read/" + classCodeId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement successModel) {
                // The response can arrive after the activity is finishing or destroyed. Each
                // callback returns early then, so no views are touched.
                if (!PublicService.isActivityValid(activity)) return;
                binding.teacherHomeworkSwiper.setRefreshing(false);
                // The JSON array is mapped to a list of homework items, and createHomeworkList
                // then replaces the whole adapter.
                List<VmTeacherHomework> homeworkList = PublicHelpers.fromJsonArray(successModel, VmTeacherHomework[].class);
                createHomeworkList(homeworkList);
            }
            @Override
            public void onFailure(Throwable throwable) {
                if (!PublicService.isActivityValid(activity)) return;
                binding.teacherHomeworkSwiper.setRefreshing(false);
                // Only the failure branch stops the shimmer here. On success the shimmer goes to
                // the new adapter instead.
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });

    }

    private void createHomeworkList(List<VmTeacherHomework> list) {

        // The search text is cleared before the new adapter is attached as the filter target. The
        // fresh list therefore begins unfiltered, even after a refresh.
        binding.customSearchView.clearText();

         // Each row is bound through bindHomeworkItem. The adapter also receives the recycler and
         // the shimmer service.
         adapter = new PublicPagingAdapter<>(list, R.layout.custom_teacher_homework_item, this::bindHomeworkItem,binding.teacherHomeworkRecycler,shimmerService);

        binding.teacherHomeworkRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.teacherHomeworkRecycler.setAdapter(adapter);

        binding.customSearchView.setFilter(adapter);



        // Bottom clip padding lets the last rows scroll above the navigation area.
        int marginBottom = PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue();
        PublicService.setClipPadding(binding.teacherHomeworkRecycler, 0, marginBottom);

    }
    /**
     * Caches the row's child views so findViewById runs only the first time a view is bound. The
     * holder is kept in the view's tag.
     */
    private static class HomeworkViewHolder {
        TextViewLm deadlineDate, title, creator, createDate, submitted, notSubmitted, notChecked;
        FileDownloadViewerCustom files;
        ButtonLm showDescription, delete, edit;
        LinearLayout filesLayout;

        HomeworkViewHolder(View view) {
            deadlineDate = view.findViewById(R.id.homework_item_deadline_date);
            title = view.findViewById(R.id.homework_item_title);
            creator = view.findViewById(R.id.homework_item_creator);
            createDate = view.findViewById(R.id.homework_item_create_date);
            submitted = view.findViewById(R.id.homework_item_submitted);
            notSubmitted = view.findViewById(R.id.homework_item_not_submitted);
            notChecked = view.findViewById(R.id.homework_item_not_checked);
            files = view.findViewById(R.id.homework_item_files);
            showDescription = view.findViewById(R.id.homework_item_show_description);
            delete = view.findViewById(R.id.homework_item_delete);
            edit = view.findViewById(R.id.homework_item_edit);
            filesLayout = view.findViewById(R.id.homework_item_files_layout);
        }
    }

    private void bindHomeworkItem(View view, VmTeacherHomework homework, int position) {
        // A recycled view already carries its holder in the tag, and a new view gets one created
        // and stored.
        HomeworkViewHolder holder = (HomeworkViewHolder) view.getTag();
        if (holder == null) {
            holder = new HomeworkViewHolder(view);
            view.setTag(holder);
        }
        // A final copy is needed because the posted Runnable below captures it.
        final HomeworkViewHolder finalHolder = holder;

        holder.title.setText(homework.title);
        PublicService.boldKeyValue(holder.deadlineDate, homework.deadline_date, getString(R.string.deadline_date));
        PublicService.boldEnterKeyValue(holder.createDate, homework.create_date, getString(R.string.create_date) + getString(R.string.colon));
        PublicService.boldEnterKeyValue(holder.creator, homework.creator, getString(R.string.creator) + getString(R.string.colon));
        PublicService.boldKeyValueColor(holder.submitted, "<" + String.valueOf(homework.submitted) + ">", getString(R.string.homework_submitted), PrileroThemeUtils.primaryColor);
        // The not-submitted figure is the size of the not_submitted list. The submitted and
        // not_checked figures are numeric fields.
        PublicService.boldKeyValueColor(holder.notSubmitted, "<" + String.valueOf(homework.not_submitted.size()) + ">", getString(R.string.homework_not_submitted), PrileroThemeUtils.primaryColor);
        PublicService.boldKeyValueColor(holder.notChecked, String.valueOf(homework.not_checked), getString(R.string.not_checked), PrileroThemeUtils.primaryColor);

        // When a homework has no files, the file area is hidden. Otherwise it fades in and is
        // filled through setFileList.
        if (homework.files == null || homework.files.isEmpty()) {
            holder.filesLayout.setVisibility(View.GONE);
        } else {
            AnimationService.fadeInViewsSequentially(300, holder.filesLayout);
            setFileList(homework.files, holder.files);
        }

        holder.notSubmitted.setOnClickListener(new DebounceClickListenerHelpers(v -> showNotSubmittedList(homework)));
        holder.submitted.setOnClickListener(new DebounceClickListenerHelpers(v -> openReviewHomework(homework)));
        holder.showDescription.setOnClickListener(new DebounceClickListenerHelpers(v -> PublicService.showHtmlViewer(activity, getString(R.string.homework_description), homework.description, null)));
        // The delete captures the adapter position from the time of binding. deleteRow uses that
        // position to remove the row.
        holder.delete.setOnClickListener(new DebounceClickListenerHelpers(v -> confirmDelete(homework, position)));
        // Edit opens the create screen with the homework id added to the class and level extras,
        // and this screen stays open.
        holder.edit.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            Intent intent = new Intent(context, TeacherCreateHomeworkActivity.class);
            intent.putExtra("classCodeId", classCodeId);
            intent.putExtra("levelId", levelId);

            intent.putExtra("id", homework.id);
            startActivity(intent);
        }));

        AnimationService.moveViewsSequentially(200, DirectionTypes.RIGHT, view);

        // The ripple setup for delete, edit and description is posted only when the recycler is in
        // a layout pass, so it runs after that pass ends. Outside a layout pass nothing is applied
        // here.
        if (binding.teacherHomeworkRecycler.isComputingLayout()) {
            binding.teacherHomeworkRecycler.post(new Runnable() {
                @Override
                public void run() {
                    PublicService.setRippleEffect(finalHolder.delete);
                    PublicService.setRippleEffect(finalHolder.edit);
                    PublicService.setRippleEffect(finalHolder.showDescription);
                }
            });
        }
    }
    /**
     * Collects each not-submitted student's full name in list order. The names are shown in a
     * string bottom sheet, and its result callback does nothing.
     */
    private void showNotSubmittedList(VmTeacherHomework homework) {
        List<String> holeStudent = new ArrayList<>();
        for (VmHomeworkNotSubmitted s : homework.not_submitted) {
            holeStudent.add(s.full_name);
        }
        String title = getString(R.string.students_who_have_not_submitted);
        BottomSheetService bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_public_string);
        bottomSheet.callbackResult = new IBSPublicString(bottomSheet, context, holeStudent, title, (b, o) -> {});
        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }

    private void openReviewHomework(VmTeacherHomework homework) {
        // The review screen opens only when at least one submission exists, and it receives the
        // homework id. With 0 submissions an info toast is shown instead.
        if (homework.submitted > 0) {
            startActivity(new Intent(context, TeacherReviewHomeworkActivity.class).putExtra("homework_id", homework.id));
        } else {
            ToastService.info( getString(R.string.not_sent_homework),getApplicationContext());
        }
    }

    /**
     * The homework is deleted only after the user accepts the yes/no dialog, with a short
     * vibration first. Cancelling does nothing.
     */
    private void confirmDelete(VmTeacherHomework item, int position) {
        AlertDialogService.alertYesNo(context, getString(R.string.homework),
                getString(R.string.delete_homework_message), new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean isYes, Object input) {
                        VibrationService.vibrateSingle( context);
                        deleteRow(item, position);
                    }

                    @Override
                    public void onCancel(Boolean isYes, Object input) {
                    }
                });
    }

    private void deleteRow(VmTeacherHomework itemId, int position) {
        // The request body holds just the homework id, wrapped in a VmItemId.
        VmItemId id = new VmItemId(itemId.id);
        http.post("api/homework/delete", id, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement successModel) {
                if (!PublicService.isActivityValid(activity)) return;
                VmCrudResult vm = PublicHelpers.fromJson(successModel, VmCrudResult.class);
                // The server can answer with succeed false and a message. That message is shown as
                // an error, and the row stays.
                if (!vm.succeed) {
                    ToastService.error( vm.message,getApplicationContext());
                    return;
                }
                // The row is removed only after the server reports success.
                adapter.removeItem(position);
            }
            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    /**
     * Each homework file becomes one file item built from its caption and URL, in the same order.
     * The viewer then receives them all at once.
     */
    private void setFileList(List<VmHomeworkFile> files, FileDownloadViewerCustom fileDownloadViewerCustom) {
        List<VmFileItem> items = new ArrayList<>();
        for (VmHomeworkFile file : files) {
            items.add(new VmFileItem(file.caption, file.url, true,""));
        }
        fileDownloadViewerCustom.setMultipleFiles(items);
    }


}
