/*
 * Shows a teacher's free-time slots for one term, with a term carousel above and a list of slots
 * below. Each server read (termChange) refreshes the terms, keeps or resets the chosen term in the
 * shared model, rebuilds the carousel and then rebuilds the slot list. Picking another term in the
 * carousel, or adding a slot through the bottom sheet, updates the model and runs the same read
 * again. Deleting a slot asks for confirmation, posts the slot id and removes the row from the
 * adapter when the server reports success.
 */
package com.prilero.app.fragments.teacher.freeTime;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.teacher.freeTime.TeacherFreeTimeActivity;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.teacher.VmTerm;
import com.prilero.app.lib.dto.teacher.freeTime.VmItemId;
import com.prilero.app.lib.dto.teacher.freeTime.VmTeacherFreeTime;
import com.prilero.app.lib.dto.teacher.freeTime.VmTeacherFreeTimeModel;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSAddFreeTime;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;

import java.util.ArrayList;
import java.util.List;

public class ClassFreeTimeFragment extends Fragment {
    //#region LIFC
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every request in this class goes through provider's HTTP client, so the host activity
        // must implement IActivityObjectProvider; otherwise provider stays null.
        if (context instanceof IActivityObjectProvider)
            this.provider = (IActivityObjectProvider)context;
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment holds no activity reference after detach; the network callbacks
        // check that the activity is still valid before touching views.
        this.provider = null;
        super.onDetach();
    }
    //#endregion

    //#region Props
    View view;
    private IActivityObjectProvider provider;

    ExpandableRecycler shimmer;
    ExpandableRecycler recycler;

    TextViewIcon startTerm;
    PublicPagingAdapter<VmTeacherFreeTimeModel> adapter;
    ShimmerService shimmerService;
    NestedScrollView scrollView;
    VmTeacherFreeTime freeTime;
    SummaryViewCustom summaryClassFreeTime;
    CarouselCustom<VmTerm> termList;
    LinearLayout termListLayout;
    /**
     * Sent as is in the read query; nothing in this class changes it.
     */
    String teacherId = "undefined";
    /**
     * Holds the selected term (term_id, term_text). It builds the read URL and is passed to the
     * add bottom sheet, so both work on the same term.
     */
    VmTeacherFreeTimeModel model;
    ToolbarService toolbarService;
    /**
     * Backing list for the term carousel; each read clears and refills it in place instead of
     * replacing it.
     */
    List<VmTerm> terms = new ArrayList<VmTerm>();
    TextViewIcon termTitle;
    //#endregion

    //#region Init
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_class_free_time, container, false);
        termList = view.findViewById(R.id.teacher_class_free_time_carousel_term);
        model = new VmTeacherFreeTimeModel();
        shimmer = view.findViewById(R.id.teacher_class_free_time_shimmer);
        recycler = view.findViewById(R.id.teacher_class_free_time_recycler);
        startTerm = view.findViewById(R.id.teacher_class_free_time_start_term);
        scrollView = view.findViewById(R.id.scroll_view);
        // initView attaches scrollView to the activity helper. initShimmer must have run before
        // any read callback arrives, because the failure path and the list adapter both use
        // shimmerService.
        initView();
        initSummary();
        termChange();
        initShimmer();
        // The carousel's button is made visible here and is used as the "add free time" trigger,
        // with its word "Add" under it.
        termList.getBtn().setVisibility(View.VISIBLE);
        termList.findViewById(R.id.action_btn_text).setVisibility(View.VISIBLE);
        PublicService.setRippleEffect(termList.getBtn());
        termList.getBtn().setOnClickListener(new DebounceClickListenerHelpers(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetService bss = BottomSheetService.newInstance(R.layout.bottom_sheet_add_free_time);
                // The sheet receives the same model object, so a new slot goes to the term
                // selected now; on success the list is read again for that term.
                IBSAddFreeTime bsfreetime = new IBSAddFreeTime(bss, requireContext(), model, provider.getHttp(), (success, item) -> {
                    if (success) {
                        termChange();
                    }
                });
                // The sheet's result handler is set before show, so it is in place when the sheet
                // opens.
                bss.callbackResult = bsfreetime;
                bss.show(getFragmentManager(), bss.getTag());
            }
        }));
        return view;
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(shimmer, R.layout.shimmer_teacher_free_time_item, getActivity(), recycler);
        shimmerService.bindLifecycle(this);
    }

    private void initView() {
        toolbarService = new ToolbarService(getActivity(), view.findViewById(R.id.toolbar), 0, R.drawable.icon_dashboard_teacher_free_time_primary, getString(R.string.free_time));
        // The cast means this fragment works only inside TeacherFreeTimeActivity; any other host
        // throws ClassCastException here.
        TeacherFreeTimeActivity tftactivity = (TeacherFreeTimeActivity) requireActivity();
        tftactivity.helper.attachTo(scrollView);

    }
    //#endregion

    //#region StartTerm
    private void termChange() {
        // The query carries teacherId and the current model.term_id, so each read asks for the
        // term most recently written to the model.
        this.provider.getHttp().get("api/teacher/free/time/read?teacherId=" + teacherId + "&termId=" + model.term_id, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                // Stops here if the activity is gone, since the code below uses getString and
                // views.
                if (!PublicService.isActivityValid(getActivity())) {
                    return;
                }
                freeTime = PublicHelpers.fromJson(jsonElement, VmTeacherFreeTime.class);
                // Every successful read replaces the terms, and the carousel is rebuilt from them.
                if (!freeTime.terms.isEmpty()) {
                    terms.clear();
                    terms.addAll(freeTime.terms);
                    // The picked term stays selected (and shown on the strip) when the response
                    // still holds it; otherwise the first term in the list is selected.
                    int pos = 0;
                    // Example: ids [5, 7, 9] with term_id 7 gives pos 1; with term_id 3 there is
                    // no match, so pos stays 0 and term 5 becomes selected. If ids repeat, the
                    // last match wins.
                    for (int i = 0; i < terms.size(); i++)
                        if (model.term_id.equals(terms.get(i).id)) pos = i;
                    model.term_id = terms.get(pos).id;
                    model.term_text = terms.get(pos).text;
                    startTerm.setText(getString(R.string.start_term) + getString(R.string.colon) + terms.get(pos).from_date);
                    AnimationService.fadeInViewsSequentially(150, termList, startTerm);
                    createTermList();
                    // Scrolling after createTermList brings the strip to the selected term, and
                    // the selection callback then finds that term already selected and skips
                    // another read.
                    termList.getRecycler().scrollToPosition(pos);
                }
                // Runs even when the response has no terms; in that case the old terms, carousel
                // and model stay unchanged.
                createFreeTimeClassList();
            }

            // A failure stops the shimmer and keeps the old list, with an error message.
            @Override
            public void onFailure(Throwable throwable) {
                if (!PublicService.isActivityValid(getActivity())) {
                    return;
                }
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), requireContext());
            }
        });
    }

    private void initSummary() {
        summaryClassFreeTime = view.findViewById(R.id.teacher_summary_class_free_time);
        VmSummaryView summaryModel = new VmSummaryView();
        summaryModel.image_id = R.drawable.img_teacher_fragment_class_free_time;
        summaryClassFreeTime.setViewModel(summaryModel);
    }

    private void createTermList() {
        termList.setItemList(terms, (view, item, index) -> {
            TextViewLm termText = view.findViewById(R.id.text);
            termText.setText(item.text);
        }, (success, data) -> {
            // The carousel callback sends the selected position as data. A null value, a gone
            // activity or the term already selected (the strip brought back to it after a read)
            // ends the callback before anything changes.
            if (!PublicService.isActivityValid(getContext()) || data == null || model.term_id.equals(terms.get((int) data).id)) {
                return;
            } else {
                // The new term is written to the model before termChange, because the read builds
                // its URL from model.term_id.
                int pos = (int) data;
                model.term_id = terms.get(pos).id;
                model.term_text = terms.get(pos).text;
                startTerm.setText(getString(R.string.start_term) + getString(R.string.colon) + terms.get(pos).from_date);
                termChange();
            }
        });
    }
    //#endregion

    //#region CreateList
    private void createFreeTimeClassList() {
        // A new adapter is built from freeTime.list on every read and is also given the recycler
        // and shimmerService.
        adapter = new PublicPagingAdapter<>(freeTime.list, R.layout.custom_teacher_free_time_class_item, (view, item, index) -> {
            TextViewLm hour = view.findViewById(R.id.free_time_class_item_hour);
            TextViewLm day = view.findViewById(R.id.free_time_class_item_day);
            ImageView delete = view.findViewById(R.id.free_time_class_item_delete);
            LottieAnimationView deleteLoading = view.findViewById(R.id.free_time_class_item_delete_loading);
            PublicService.boldKeyValue(hour, item.time_text, getString(R.string.hour));
            PublicService.boldKeyValue(day, item.day_text, getString(R.string.day));
            delete.setOnClickListener(new DebounceClickListenerHelpers(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = requireContext();
                    if (!PublicService.isActivityValid(context)) {
                        return;
                    }
                    AlertDialogService.alertYesNo(context, getString(R.string.free_time), getString(R.string.delete_item_question), new IAlertYesNo() {
                        @Override
                        public void onAccept(Boolean success, Object data) {
                            // The delete icon is hidden immediately so the same row cannot be
                            // confirmed again while the request runs.
                            delete.setVisibility(View.GONE);
                            VibrationService.vibrateSingle(context);
                            // The row's view and item are passed along so the success path removes
                            // exactly this row.
                            sendDeleteRequest(item.id, view, item, deleteLoading);
                        }

                        @Override
                        public void onCancel(Boolean success, Object item) {

                        }
                    });
                }
            }));
            AnimationService.moveViewsSequentially(200, DirectionTypes.RIGHT, view);
        }, recycler, shimmerService);
        // The adapter is created before this check, so when the activity is gone it is assigned
        // but never attached to the recycler.
        Context context = getContext();
        if (!PublicService.isActivityValid(context)) {
            return;
        }
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // Recycler scrolling is turned off, which leaves scrolling of the page to scrollView.
        recycler.setScrollingEnabled(false);
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
        PublicService.setClipPadding(scrollView, 0, PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
    }

    private void sendDeleteRequest(Integer id, View view, VmTeacherFreeTimeModel item, LottieAnimationView deleteLoading) {
        // This local model is the delete payload holding only the id; it shadows the term model
        // field.
        VmItemId model = new VmItemId(id);
        deleteLoading.setVisibility(View.VISIBLE);
        this.provider.getHttp().post("api/teacher/free/time/delete", model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                if (!PublicService.isActivityValid(getActivity())) {
                    return;
                }
                VmCrudResult result = PublicHelpers.fromJson(jsonElement, VmCrudResult.class);
                // On a failed result the server's message is shown and the row stays in the list.
                if (!result.succeed) {
                    ToastService.error(result.message, requireContext());
                    return;
                }
                deleteLoading.setVisibility(View.GONE);
                // removeItem receives the view and item captured when the row was bound.
                adapter.removeItem(view, item);
                ToastService.success(getString(R.string.delete_free_time_success), requireContext());
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
    //#endregion
}
