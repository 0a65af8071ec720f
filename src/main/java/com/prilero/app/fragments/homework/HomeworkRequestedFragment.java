/*
 * Shows the homework list returned by the read/false endpoint as swipe-refreshable cards, each
 * with a button that opens a bottom sheet to send an answer. onCreateView inflates the layout and
 * looks up the widgets. onViewCreated then sets up the toolbar and activity helper, fires the
 * first request, fills the summary, wires the swiper and builds the shimmer placeholder. Each
 * successful response builds a fresh PublicPagingAdapter and installs it on the recycler, so a
 * refresh replaces the whole list. The HTTP client comes from the host through
 * IActivityObjectProvider, captured in onAttach and cleared in onDetach.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeworkRequestedFragment extends Fragment {
    /**
     * Source of the HTTP client. It is null before onAttach, after onDetach, or when the host does
     * not implement the interface, and in each of those cases loadData returns without sending
     * anything.
     */
    private IActivityObjectProvider provider;
    View view;
    ExpandableRecycler homeworkList;
    SummaryViewCustom summary;
    /**
     * Replaced on every successful load; only the most recent instance is set on homeworkList.
     */
    PublicPagingAdapter<VmHomeworkListData> adapter;
    NestedScrollView scrollView;

    AppBarLayout appbar;

    //toolbar
    View toolbar;
    ToolbarService toolbarService;

    //swiper
    SwiperLm swiper;

    //shimmer
    ShimmerService shimmerService;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the helper attach done in initView. getActivity can already be null at this
        // point, which the check covers, but a non-null host must be a HomeworkStudentActivity or
        // the cast throws.
        HomeworkStudentActivity parentActivity = (HomeworkStudentActivity) getActivity();
        if (parentActivity != null && parentActivity.helper != null)
            parentActivity.helper.detach();
        // Dropping these references makes late network callbacks and posted runnables see null
        // views; createHomeworkReq checks homeworkList for exactly this case.
        view = null;
        toolbar = null;
        summary = null;
        homeworkList = null;
        scrollView = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host implementing IActivityObjectProvider supplies the client; any other host
        // leaves provider null.
        if (context instanceof IActivityObjectProvider) {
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

        // loadData runs before initShimmer, so the adapter built in the callback relies on the
        // response arriving after shimmerService has been set further down this method.
        loadData();

        initSummary();

        // set swipeRefreshLayout when user swipe list toward Bottom
        swiperListener();

        // set shimmer
        initShimmer();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned root to
        // container itself. All widget fields are looked up here so the init helpers called from
        // onViewCreated can use them.
        view = inflater.inflate(R.layout.fragment_homework_requested, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        summary = view.findViewById(R.id.homework_requested_summary);
        appbar = view.findViewById(R.id.appbar);
        swiper = view.findViewById(R.id.homework_requested_swiper);
        homeworkList = view.findViewById(R.id.homework_requested_recycler);
        scrollView = view.findViewById(R.id.scroll_view);

        return view;
    }

    private void initShimmer() {
        ExpandableRecycler shimmerRecyclerView = view.findViewById(R.id.homework_requested_shimmer);
        // The placeholder is a separate recycler in the same layout. ShimmerService is also handed
        // homeworkList, and bindLifecycle ties the service to this fragment's lifecycle.
        shimmerService = new ShimmerService(shimmerRecyclerView,
                R.layout.shimmer_student_homework_item, requireActivity(), homeworkList);
        shimmerService.bindLifecycle(this);
    }

    private void swiperListener() {
        // Tells the swipe layout whether the list can still scroll toward its top (direction -1).
        // A pull starts a refresh only when it cannot, and a null list after onDestroy never
        // blocks the pull.
        swiper.setOnChildScrollUpCallback((parent, child) -> {
            if (homeworkList != null)
                return homeworkList.canScrollVertically(-1);
            return false;
        });
        // Refreshes go through the debounce wrapper. Each one re-expands the app bar so the
        // summary shows again, then re-requests the full list.
        swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(swiper, () -> {
            appbar.setExpanded(true);
            loadData();
        }));
    }

    private void initSummary() {
        VmSummaryView vm = new VmSummaryView();
        // Only the image is set on the summary model; its other fields keep their defaults.
        vm.image_id = R.drawable.img_homework_reuested;

        summary.setViewModel(vm);
    }

    private void initView() {
        int icon = R.drawable.icon_dashboard_homework_primary;
        String title = getString(R.string.homework);
        // requireActivity throws if the fragment is not attached. The helper attached to
        // homeworkList here is detached in onDestroy.
        toolbarService = new ToolbarService(requireActivity(), toolbar, 0, icon, title);
        ((HomeworkStudentActivity) requireActivity()).helper.attachTo(homeworkList);
    }

    private void loadData() {
        if (null == provider)
            return;

        provider.getHttp().get("api/homework/student/read/false", new INetworkCallback() {
            @Override
            public void onSuccess(@NotNull JsonElement result) {
                // Responses can arrive after the screen is gone, so this check keeps the callback
                // from touching views or the activity then.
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
                // other_data is serialised back to JSON and parsed again with the TypeToken, so
                // Gson rebuilds it as typed VmHomeworkListData items whatever form it was held in.
                Gson gson = new Gson();
                String json = gson.toJson(vmResult.other_data);
                List<VmHomeworkListData> homeworkListData = gson.fromJson(json, myType);

                createHomeworkReq(homeworkListData);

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

    private void createHomeworkReq(List<VmHomeworkListData> response) {
        // The response can outlive the view; once onDestroy has nulled homeworkList, no adapter is
        // built.
        if (homeworkList == null)
            return;
        // create adapter
        adapter = new PublicPagingAdapter<>(response
                , R.layout.custom_student_homework_item,
                (bindingView, data, layoutPosition) -> {
                    // find view
                    TextViewLm txtTitle = bindingView.findViewById(R.id.homework_item_title);
                    // The binder runs for each card shown and sets every view it touches, because
                    // recycled cards still carry state from the item they showed before.
                    TextViewLm txtStatus = bindingView.findViewById(R.id.homework_item_status);
                    TextViewLm txtClassCode = bindingView.findViewById(R.id.homework_item_class_code);
                    TextViewLm txtDeadlineTime = bindingView.findViewById(R.id.homework_item_deadline_time);
                    TextViewLm txtDeadlineDate = bindingView.findViewById(R.id.homework_item_deadline_date);
                    TextViewLm txtTeacherName = bindingView.findViewById(R.id.homework_item_teacher_name);
                    ButtonLm descriptionBtn = bindingView.findViewById(R.id.homework_item_description_button);
                    ButtonLm btnMyAnswer = bindingView.findViewById(R.id.homework_item_my_answer_button);
                    ButtonLm btnSend = bindingView.findViewById(R.id.homework_item_send_button);
                    FileDownloadViewerCustom lstFiles = bindingView.findViewById(R.id.homework_item_files);
                    LinearLayout filesLayout = bindingView.findViewById(R.id.homework_item_files_layout);

                    // Expired items show the deadline status and hide the send button. The else
                    // branch restores both, since a recycled card may come from an expired item.
                    if (data.is_expired) {
                        txtStatus.setVisibility(View.VISIBLE);
                        txtStatus.setText(R.string.submission_deadline);
                        PublicService.setColorDrawable(txtStatus, Color.parseColor("#D10F0F"));
                        btnSend.setVisibility(View.GONE);
                    } else {
                        txtStatus.setVisibility(View.GONE);
                        btnSend.setVisibility(View.VISIBLE);
                    }
                    // This list never offers the answer button, whatever state a recycled card
                    // arrived in.
                    btnMyAnswer.setVisibility(View.GONE);

                    // set data to ui
                    txtTitle.setText(data.title);
                    PublicService.boldEnterKeyValue(txtTeacherName, data.teacher_full_name, getString(R.string.teacher));
                    PublicService.boldEnterKeyValue(txtClassCode, String.valueOf(data.class_code), getString(R.string.class_code));
                    PublicService.boldEnterKeyValue(txtDeadlineDate, data.deadline_date, getString(R.string.deadline_date));
                    PublicService.boldEnterKeyValue(txtDeadlineTime, data.deadline_time, getString(R.string.deadline_time));
                    // data.files must be non-null. An empty list hides the whole files block
                    // instead of showing an empty viewer.
                    if (data.files.isEmpty())
                        filesLayout.setVisibility(View.GONE);
                    else {
                        filesLayout.setVisibility(View.VISIBLE);
                        manageFilesList(lstFiles, data.files);
                    }

                    // Opens the sending sheet in Insert mode with this item's id, hw_result_id and
                    // title. A true state from the sheet triggers loadData, so the list is fetched
                    // again from the server.
                    btnSend.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                        Context context = getContext();
                        if (PublicService.isActivityValid(context)) {
                            BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_sending_homework);

                            bottomSheetService.callbackResult = new IBSSendingHomework(bottomSheetService, data.id,
                                    data.hw_result_id, data.title, CrudOpTypes.Insert, context, provider.getHttp(), (state, result) -> {
                                if (state)
                                    loadData();
                            });

                            // getFragmentManager is null once the fragment is detached, so in that
                            // case the sheet is built but not shown.
                            if (getFragmentManager() != null)
                                bottomSheetService.show(getFragmentManager(), bottomSheetService.getTag());
                        }
                    }));

                    descriptionBtn.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        FragmentActivity activity = getActivity();
                        if (PublicService.isActivityValid(activity)) {
                            PublicService.showHtmlViewer(activity, getString(R.string.homework_description), data.description, null);
                        }
                    }));

                    // special animation for show items
                    AnimationService.fadeInViewsSequentially(250L, bindingView);
                    // Ripple setup is posted to run after the current layout pass, and this
                    // happens only when the recycler is in the middle of computing layout.
                    if (homeworkList.isComputingLayout())
                        homeworkList.post(() -> {
                            // set ripple effect
                            PublicService.setRippleEffect(descriptionBtn);
                            PublicService.setRippleEffect(btnSend);
                        });
                }, homeworkList, shimmerService, 10);

        FragmentActivity activity = getActivity();
        // Layout manager, scrolling, adapter and bottom clip padding are applied only while the
        // activity is valid. A new LinearLayoutManager is created on every load.
        if (PublicService.isActivityValid(activity)) {
            // set layoutManager
            homeworkList.setLayoutManager(new LinearLayoutManager(activity));
            // scrolling
            homeworkList.setScrollingEnabled(true);

            // set adapter
            homeworkList.setAdapter(adapter);
            PublicService.setClipPadding(homeworkList, 0, PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
        }
    }

    private void manageFilesList(FileDownloadViewerCustom fileViewer, List<VmHomeworkFile> files) {
        // Maps each VmHomeworkFile to a VmFileItem built from its caption and url, keeping order,
        // with the same true flag and empty string for every file. The caller hides the files
        // block instead of calling this with an empty list.
        List<VmFileItem> lst = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            VmHomeworkFile item = files.get(i);
            VmFileItem fileItem = new VmFileItem(item.caption, item.url, true, "");
            lst.add(fileItem);
        }
        fileViewer.setMultipleFiles(lst);
    }
}
