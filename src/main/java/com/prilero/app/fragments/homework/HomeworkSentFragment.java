/*
 * Shows the homework list returned by the read/true endpoint. Each card shows the item's review
 * status and teacher feedback, plus buttons to edit the answer or open it. onCreateView looks up
 * most widgets; onViewCreated sets up the toolbar and helper, fires loadData, then sets up the
 * summary, the swiper (whose view is looked up there) and the shimmer. Each successful response
 * builds a new PublicPagingAdapter, and its binder calls setStatus to decide whether the send
 * button stays visible, relabelled for editing. Both sheets a card opens use
 * bottom_sheet_sending_homework: Update mode reloads the list on success, while Show mode ignores
 * the outcome.
 */
package com.prilero.app.fragments.homework;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.student.homework.HomeworkStudentActivity;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.student.homework.VmHomeworkFile;
import com.prilero.app.lib.dto.student.homework.VmHomeworkListData;
import com.prilero.app.lib.enums.CrudOpTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSSendingHomework;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeworkSentFragment extends Fragment {

    //network
    private IActivityObjectProvider provider;

    // standard fields
    View view;
    /**
     * Target of the activity helper attached in initView, and the list whose adapter is replaced
     * on each load. This class never clears it.
     */
    ExpandableRecycler homeworkList;
    SummaryViewCustom summary;
    AppBarLayout appbar;


    //toolbar
    View toolbar;
    ToolbarService toolbarService;

    //swiper
    SwiperLm swiper;

    //shimmer
    ShimmerService shimmerService;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves provider null, so no request is ever sent.
        if(context instanceof IActivityObjectProvider){
            this.provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        this.provider = null;
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // attach toolbarService
        initView();

        // The request is issued before swiperListener assigns swiper and before initShimmer sets
        // shimmerService. Both callbacks and createHomeworkSent use those fields, so they rely on
        // the response arriving after this method returns.
        loadData();

        initSummary();

        swiperListener();

        initShimmer();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // swiper is not looked up here; swiperListener does it.
        view = inflater.inflate(R.layout.fragment_homework_sent, container, false);
        toolbar = view.findViewById(R.id.toolbar);

        summary = view.findViewById(R.id.homework_sent_summary);
        homeworkList = view.findViewById(R.id.homework_sent_recycler);
        appbar = view.findViewById(R.id.appbar);

        return view;
    }

    private void initShimmer() {
        ExpandableRecycler shimmerRecyclerView = view.findViewById(R.id.homework_sent_shimmer);
        // getActivity is used here rather than requireActivity, so a detached fragment passes null
        // to ShimmerService.
        shimmerService = new ShimmerService(shimmerRecyclerView, R.layout.shimmer_student_homework_sent_item, getActivity(), homeworkList);
        shimmerService.bindLifecycle(this);
    }

    private void swiperListener() {
        // get swipe object
        swiper = view.findViewById(R.id.homework_sent_swiper);

        // The pull-to-refresh gesture starts only when the list cannot scroll further toward its
        // top (direction -1). There is no null check because homeworkList is never cleared in this
        // class.
        swiper.setOnChildScrollUpCallback((parent, child) -> homeworkList.canScrollVertically(-1));

        // Debounced refresh: the app bar is expanded again and the whole list is re-requested.
        swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(swiper, () -> {
            appbar.setExpanded(true);
            loadData();
        }));
    }

    private void initSummary() {
        VmSummaryView vm = new VmSummaryView();
        vm.image_id = R.drawable.img_homwork_sent;

        this.summary.setViewModel(vm);

        // Sets a provisional bottom clip padding. createHomeworkSent overrides it with
        // tab_clip_padding_bottom after every successful load.
        PublicService.setClipPadding(homeworkList, 0, PublicService.getDimen(R.dimen.general_size_30dp).intValue());
    }

    private void initView() {
        int icon = R.drawable.icon_dashboard_homework_primary;
        String title = this.getString(R.string.homework);

        // requireActivity throws when the fragment is detached, and the host must be a
        // HomeworkStudentActivity for the cast to succeed.
        this.toolbarService = new ToolbarService(requireActivity(), this.toolbar, 0, icon, title);
        ((HomeworkStudentActivity) requireActivity()).helper.attachTo(homeworkList);
    }

    private void loadData() {
        if (null == this.provider) return;

        this.provider.getHttp().get("api/homework/student/read/true", new INetworkCallback() {
            @Override
            public void onSuccess(@NotNull JsonElement result) {
                // Skips late responses that arrive after the activity is no longer valid, so no
                // view is touched then.
                if (!PublicService.isActivityValid(getActivity()))
                    return;

                VmCrudResult vmResult = PublicHelpers.fromJson(result, VmCrudResult.class);

                // A failed result shows the server's message and finishes the host activity.
                if (!vmResult.succeed) {
                    ToastService.error(vmResult.message, null);
                    getActivity().finish();
                }

                // get list of homework
                Type myType = new TypeToken<List<VmHomeworkListData>>() {
                }.getType();
                // The JSON round trip with the TypeToken lets Gson rebuild other_data as typed
                // VmHomeworkListData items.
                Gson gson = new Gson();
                String json = gson.toJson(vmResult.other_data);
                List<VmHomeworkListData> rest = gson.fromJson(json, myType);

                // create new view
                createHomeworkSent(rest);

                // The refreshing state is cleared here and in onFailure.
                swiper.setRefreshing(false);
            }

            @Override
            public void onFailure(@NotNull Throwable t) {
                if (!PublicService.isActivityValid(getActivity()))
                    return;
                swiper.setRefreshing(false);
                ToastService.error(t.getMessage(), null);
            }
        });
    }

    private void createHomeworkSent(List<VmHomeworkListData> response) {
        // create adapter
        PublicPagingAdapter<VmHomeworkListData> adapter = new PublicPagingAdapter<>(response
                , R.layout.custom_student_homework_item,
                (bindingView, data, layoutPosition) -> {

                    // Every view the binder touches is set on each bind, because recycled cards
                    // keep the visibility and text of the item they showed before.
                    TextViewLm txtTitle = bindingView.findViewById(R.id.homework_item_title);
                    TextViewLm txtStatus = bindingView.findViewById(R.id.homework_item_status);
                    TextViewLm txtClassCode = bindingView.findViewById(R.id.homework_item_class_code);
                    TextViewLm txtDeadlineTime = bindingView.findViewById(R.id.homework_item_deadline_time);
                    TextViewLm txtDeadlineDate = bindingView.findViewById(R.id.homework_item_deadline_date);
                    TextViewLm txtTeacherName = bindingView.findViewById(R.id.homework_item_teacher_name);
                    TextViewLm txtTeacherFeedbackDescription = bindingView.findViewById(R.id.homework_item_teacher_feedback_description);
                    TextViewLm txtTeacherFeedbackGrade = bindingView.findViewById(R.id.homework_item_teacher_feedback_grade);
                    ButtonLm descriptionBtn = bindingView.findViewById(R.id.homework_item_description_button);
                    ButtonLm btnMyAnswer = bindingView.findViewById(R.id.homework_item_my_answer_button);
                    ButtonLm btnSend = bindingView.findViewById(R.id.homework_item_send_button);
                    FileDownloadViewerCustom lstFiles = bindingView.findViewById(R.id.homework_item_files);
                    FileDownloadViewerCustom teacherFeedbackFiles = bindingView.findViewById(R.id.homework_item_teacher_feedback_files);
                    LinearLayout fileLayout = bindingView.findViewById(R.id.homework_item_files_layout);
                    LinearLayout teacherFeedbackLayout = bindingView.findViewById(R.id.homework_item_teacher_feedback_layout);

                    // set data to ui
                    txtTitle.setText(data.title);

                    // setStatus both paints the status badge and reports editability. Editable
                    // items keep the send button, relabelled edit_homework, which opens the sheet
                    // in Update mode.
                    boolean editable = setStatus(txtStatus, data);
                    if (!editable)
                        btnSend.setVisibility(View.GONE);
                    else {
                        btnSend.setVisibility(View.VISIBLE);
                        btnSend.setText(R.string.edit_homework);
                    }

                    PublicService.boldEnterKeyValue(txtTeacherName, data.teacher_full_name, getString(R.string.teacher));
                    PublicService.boldEnterKeyValue(txtClassCode, String.valueOf(data.class_code), getString(R.string.class_code));
                    PublicService.boldEnterKeyValue(txtDeadlineDate, data.deadline_date, getString(R.string.deadline_date));
                    PublicService.boldEnterKeyValue(txtDeadlineTime, data.deadline_time, getString(R.string.deadline_time));
                    // data.files must be non-null; an empty list hides the attachment block
                    // instead of calling manageFilesList.
                    if (data.files.isEmpty())
                        fileLayout.setVisibility(View.GONE);
                    else {
                        fileLayout.setVisibility(View.VISIBLE);
                        manageFilesList(lstFiles, data.files);
                    }

                    descriptionBtn.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        Context context = getContext();
                        if (!PublicService.isActivityValid(context)) return;

                        // The context check runs first, so requireActivity is not reached while
                        // the fragment is detached.
                        PublicService.showHtmlViewer(requireActivity(), context.getString(R.string.homework_description), data.description, null);
                    }));

                    // Update mode passes this item's id and hw_result_id. A true state from the
                    // sheet triggers loadData, which rebuilds the list from the server.
                    btnSend.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                        Context context = getContext();
                        if (PublicService.isActivityValid(context)) {
                            BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_sending_homework);

                            bottomSheetService.callbackResult = new IBSSendingHomework(bottomSheetService, data.id,
                                    data.hw_result_id, data.title, CrudOpTypes.Update, context, this.provider.getHttp(), (state, result) -> {
                                if (state)
                                    loadData();
                            });

                            // Without a fragment manager (fragment detached) the sheet is created
                            // but never shown.
                            if (getFragmentManager() != null)
                                bottomSheetService.show(getFragmentManager(), bottomSheetService.getTag());
                        }
                    }));

                    // Opens the same sheet layout in Show mode. Its callback is empty, so closing
                    // the sheet never reloads the list.
                    btnMyAnswer.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                        Context context = getContext();
                        if (PublicService.isActivityValid(context)) {
                            BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_sending_homework);

                            bottomSheetService.callbackResult = new IBSSendingHomework(bottomSheetService, data.id,
                                    data.hw_result_id, data.title, CrudOpTypes.Show, context,  this.provider.getHttp(), (state, result)->{

                            });

                            if (getFragmentManager() != null)
                                bottomSheetService.show(getFragmentManager(), bottomSheetService.getTag());
                        }
                    }));

                    // Feedback and ripple work is posted to run after the current layout pass, and
                    // this happens only when the recycler is in the middle of computing layout. By
                    // the time the runnable runs, the fragment or its view may be gone, so it
                    // checks isAdded and getView first.
                    if(this.homeworkList.isComputingLayout())
                        this.homeworkList.post(()->{
                            if(!this.isAdded() || this.getView() == null ) return;
                            // show feedback
                            if (data.status_id != 0) {
                                teacherFeedbackLayout.setVisibility(View.VISIBLE);
                                Context context = this.getContext();
                                if(PublicService.isActivityValid(context)){
                                    PublicService.summarizeListenerWithButton(txtTeacherFeedbackDescription, data.teacher_description == null ? context.getString(R.string.has_not) : " " + data.teacher_description, PrileroThemeUtils.primaryColor);
                                    PublicService.boldKeyValueColor(txtTeacherFeedbackGrade, String.valueOf(data.grade), context.getString(R.string.grade), PrileroThemeUtils.primaryColor);
                                }

                                // teacher_voice_urls must be non-null. Only its first entry is
                                // shown, with an empty caption.
                                if (!data.teacher_voice_urls.isEmpty()) {
                                    List<VmFileItem> lst = new ArrayList<>();
                                    VmFileItem fileItem = new VmFileItem("", data.teacher_voice_urls.get(0).url, true, "");
                                    lst.add(fileItem);
                                    teacherFeedbackFiles.setMultipleFiles(lst);
                                }
                            } else
                                teacherFeedbackLayout.setVisibility(View.GONE);

                            // set ripple effect
                            PublicService.setRippleEffect(descriptionBtn);
                            PublicService.setRippleEffect(btnSend);
                            PublicService.setRippleEffect(btnMyAnswer);
                        });

                    // The card root is forced visible, since a recycled view might arrive hidden.
                    bindingView.setVisibility(View.VISIBLE);
                }, homeworkList, shimmerService, 10);

        // set layoutManager
        this.homeworkList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // scrolling
        this.homeworkList.setScrollingEnabled(true);

        // set adapter
        this.homeworkList.setAdapter(adapter);

        PublicService.setClipPadding(homeworkList, 0, PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
    }

    // shows the status and returns whether the homework can still be sent again
    private boolean setStatus(TextViewLm txtStatus, VmHomeworkListData data) {
        // Worked cases: status 0 returns true unless is_expired, in which case it returns false.
        // Status 1 returns true even when expired. Status 2 and every other value, negatives
        // included, fall into rejected or accepted and return false, so the send button is hidden.
        switch (data.status_id) {
            case 0:
                txtStatus.setText(R.string.not_checked);
                PublicService.setColorDrawable(txtStatus, Color.parseColor("#A8B6C7"));
                if (data.is_expired)
                    return false;
                return true;
            case 1:
                txtStatus.setText(R.string.needs_correction);
                PublicService.setColorDrawable(txtStatus, Color.parseColor("#E39E13"));
                return true;
            case 2:
                txtStatus.setText(R.string.accepted);
                PublicService.setColorDrawable(txtStatus, Color.parseColor("#21A266"));
                return false;
            default:
                txtStatus.setText(R.string.rejected);
                PublicService.setColorDrawable(txtStatus, Color.parseColor("#D10F0F"));
                return false;
        }
    }

    private void manageFilesList(FileDownloadViewerCustom fileViewer, List<VmHomeworkFile> files) {
        // Converts attachments in order into VmFileItem entries, each built from caption and url
        // with the same true flag and empty string, then hands the list to the viewer.
        List<VmFileItem> lst = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            VmHomeworkFile item = files.get(i);
            VmFileItem fileItem = new VmFileItem(item.caption, item.url, true, "");
            lst.add(fileItem);
        }
        fileViewer.setMultipleFiles(lst);
    }
}
