/*
 * Shows a teacher's class sessions in a pull-to-refresh paged list with expandable rows and
 * per-session actions. The host TeacherClassDatesActivity fetches the data; on success the
 * fragment reads that activity's vmClsDts and vmClsDtsList, resets the shared
 * HotValues.TeacherSessionInfoModel, and builds the list through createList. When the session flag
 * from newInstance is true, a day spinner is shown and each selection rebuilds the list filtered
 * by day_id; otherwise the whole vmClsDtsList is shown. Each row is bound by
 * bindTodaySessionsItem, whose buttons open census, offline content and session content screens or
 * request an online training start through the provider's HTTP client.
 */
package com.prilero.app.fragments.teacherClassDates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.teacher.censusStatus.TeacherCensusStatusActivity;
import com.prilero.app.activities.teacher.offlineContent.TeacherOfflineContentActivity;
import com.prilero.app.activities.teacher.sessionContent.TeacherSessionContentActivity;
import com.prilero.app.activities.teacher.teacherClassDates.TeacherClassDatesActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmWeekDays;
import com.prilero.app.lib.dto.student.VmOnlineTrainingCrudResult;
import com.prilero.app.lib.dto.teacher.classDate.VmSessionInfo;
import com.prilero.app.lib.dto.teacher.classdates.VmClassDates;
import com.prilero.app.lib.dto.teacher.classdates.VmClsDtList;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.SessionStatusTypes;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.EventBus;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeacherClassDatesFragment extends Fragment {
    View view, toolbar;
    /**
     * filteredList is what the adapter displays; loadData replaces it with a copy of
     * vmClsDts.list, and createList then clears and refills it, so it must be non-null before
     * createList runs.
     */
    List<VmClsDtList> filteredList, vmClsDtsList;
    ExpandableRecycler recycler, shimmer;
    VmClassDates vmClsDts;
    PublicPagingAdapter<VmClsDtList> adapter;
    /**
     * Gates row header clicks in bindTodaySessionsItem; it is set back to false 300 ms after a row
     * expands.
     */
    boolean isLoading = false;
    /**
     * Chooses between the spinner-filtered mode and the full list; onCreate reads it from the
     * arguments, and it stays false when there are none.
     */
    boolean session;
    private static final String ARG_PARAM = "class_dates_key";
    /**
     * One expanded flag per adapter position, read and flipped by row header clicks.
     */
    ArrayList<Boolean> isShowDetail;
    Spinner spinner;
    SwiperLm swiper;
    ShimmerService shimmerService;
    /**
     * The host activity when it implements IActivityObjectProvider, otherwise null;
     * startOnlineClassRequest uses it for HTTP, and onDetach clears it.
     */
    private IActivityObjectProvider provider;


    /**
     * Keeps the session flag in the fragment arguments rather than only in a field, so the
     * framework restores it when the fragment is recreated and onCreate reads it back.
     */
    public static TeacherClassDatesFragment newInstance(boolean session) {
        TeacherClassDatesFragment fragment = new TeacherClassDatesFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM, session);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof guard means a host without the interface leaves provider null instead of
        // failing with a cast error.
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        // Dropping the reference stops the fragment from holding the activity it was detached
        // from.
        provider = null;
        super.onDetach();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            session = getArguments().getBoolean(ARG_PARAM);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initShimmer must run before loadData, because the failure path stops shimmerService and
        // createList hands it to the adapter.
        view = inflater.inflate(R.layout.fragment_today_sessions, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        recycler = view.findViewById(R.id.recycler);
        spinner = view.findViewById(R.id.spinner);
        shimmer = view.findViewById(R.id.shimmer);
        swiper = view.findViewById(R.id.swiper);
        initShimmer();
        swiperListener();
        loadData();
        return view;
    }

    private void swiperListener() {
        // Reports that the child can still scroll up whenever the recycler is not at its top, so a
        // downward drag scrolls the list instead of starting a refresh.
        swiper.setOnChildScrollUpCallback((parent, child) -> recycler.canScrollVertically(-1));
        // Refresh gestures pass through DebounceRefreshSwiperHelpers and end in loadData, the same
        // path as the first load.
        swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(swiper, this::loadData));
    }

    private void initShimmer() {
        // The placeholder uses the date item layout and is tied to recycler; bindLifecycle
        // receives this fragment as its lifecycle owner.
        shimmerService = new ShimmerService(shimmer, R.layout.shimmer_teacher_date_btn_visible_item, getActivity(), recycler);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {
        ((TeacherClassDatesActivity) requireActivity()).loadData(session, new ICallbackResult() {
            @Override
            public void onResult(Boolean successful, Object data) {

                // The callback can arrive after the activity is gone, so in that case no view is
                // touched.
                if (!PublicService.isActivityValid(getActivity())) return;
                // On failure the refresh indicator and shimmer are stopped and an error toast is
                // shown, while the current list stays as it was.
                if (!successful) {
                    swiper.setRefreshing(false);
                    shimmerService.stop();
                    ToastService.error(getString(R.string.error_receive_data), requireContext());
                    return;
                }
                // Results are read from the activity's fields, not from data, so the activity must
                // fill them before it calls back.
                vmClsDts = ((TeacherClassDatesActivity) requireActivity()).vmClsDts;
                vmClsDtsList = ((TeacherClassDatesActivity) requireActivity()).vmClsDtsList;
                // A fresh session info object is installed on each successful load; the census
                // button fills it later, before it opens the census screen.
                HotValues.TeacherSessionInfoModel = new VmSessionInfo();
                swiper.setRefreshing(false);
                // A separate mutable copy is needed because createList clears and refills
                // filteredList, and clearing vmClsDts.list itself would lose the source rows that
                // the day filters read.
                filteredList = new ArrayList<>(vmClsDts.list);
                // In session mode the spinner is set up before createList so that createList reads
                // a real selected position.
                if (session) {
                    spinner.setVisibility(View.VISIBLE);
                    setDaySpinner();
                    createList(true);
                } else {
                    createList(false);
                }
            }
        });
    }

    /**
     * Returns early when the activity is no longer valid, leaving the spinner with whatever
     * adapter it had.
     */
    private void setDaySpinner() {
        Context context = getActivity();

        if (!PublicService.isActivityValid(context)) return;

        // Entries come from PublicConst.WEEK_DAYS, and each one shows its text field; createList
        // maps positions 0 to 9 to filters by index, so the order of that list decides which
        // filter each entry applies.
        PublicSpinnerAdapter<VmWeekDays> spinnerAdapter = new PublicSpinnerAdapter<>(context.getApplicationContext(), PublicConst.WEEK_DAYS, R.layout.custom_spinner_item, (itemView, item, position) -> {
            TextViewLm spinnerItemText = itemView.findViewById(R.id.spinner_item_text);
            spinnerItemText.setText(item.text);
        });
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter learns the selection before the list is rebuilt, and each choice
                // builds a new list adapter.
                spinnerAdapter.setSelectedPosition(position);
                createList(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Position 9 is the case that shows the whole vmClsDtsList, so the spinner starts
        // unfiltered.
        spinner.setSelection(9);
    }

    /**
     * Rebuilds the displayed rows and a new adapter from the current data and spinner position;
     * vmClsDts, vmClsDtsList and filteredList must already be set by loadData.
     */
    private void createList(boolean isSession) {
        Context context = getActivity();

        if (!PublicService.isActivityValid(context)) return;

        // Cleared first so each call shows only rows for the current choice and nothing carries
        // over between selections.
        filteredList.clear();
        // selected holds the same value the switch tests, so the extra checks in cases 7 and 8
        // always pass.
        int selected = spinner.getSelectedItemPosition();

        // Positions 0 to 6 keep rows whose day_id equals the position, and rows with a null day_id
        // are skipped in every filtered case. Example: a row with day_id 4 appears under position
        // 4, under position 7 because 4 % 2 == 0, and under position 9, but not under 8.
        if (isSession) {
            switch (spinner.getSelectedItemPosition()) {
                case 0:
                    // شنبه
                    vmClsDts.list.forEach(c -> {
                        if (c.day_id != null && c.day_id == 0) filteredList.add(c);
                    });
                    break;
                case 1:
                    // یکشنبه
                    vmClsDts.list.forEach(c -> {
                        if (c.day_id != null && c.day_id == 1) filteredList.add(c);
                    });
                    break;
                case 2:
                    // دوشنبه
                    vmClsDts.list.forEach(c -> {
                        if (c.day_id != null && c.day_id == 2) filteredList.add(c);
                    });
                    break;
                case 3:
                    // سه شنبه
                    vmClsDts.list.forEach(c -> {
                        if (c.day_id != null && c.day_id == 3) filteredList.add(c);
                    });
                    break;
                case 4:
                    // چهار شنبه
                    vmClsDts.list.forEach(c -> {
                        if (c.day_id != null && c.day_id == 4) filteredList.add(c);
                    });
                    break;
                case 5:
                    // پنج شنبه
                    vmClsDts.list.forEach(c -> {
                        if (c.day_id != null && c.day_id == 5) filteredList.add(c);
                    });
                    break;
                case 6:
                    // جمعه
                    vmClsDts.list.forEach(c -> {
                        if (c.day_id != null && c.day_id == 6) filteredList.add(c);
                    });
                    break;
                case 7:
                    // زوج
                    vmClsDts.list.forEach(c -> {
                        if (selected == 7) {
                            if (c.day_id != null && c.day_id % 2 == 0) filteredList.add(c);
                        }
                    });
                    break;
                case 8:
                    // فرد
                    vmClsDts.list.forEach(c -> {
                        if (selected == 8) {
                            if (c.day_id != null && c.day_id % 2 != 0) filteredList.add(c);
                        }
                    });
                    break;
                case 9:

                    // همه
                    filteredList.addAll(vmClsDtsList);
                    break;
            }
        } else {
            // Without session mode the spinner position is ignored and all of vmClsDtsList is
            // shown.
            filteredList.addAll(vmClsDtsList);

        }
        // Every flag is reset to false, with one per row of vmClsDts.list, so rebuilding the list
        // collapses all rows.
        isShowDetail = new ArrayList<>(Collections.nCopies(vmClsDts.list.size(), false));

        // A new adapter and layout manager are created on every call instead of updating the old
        // adapter; items are bound by bindTodaySessionsItem.
        adapter = new PublicPagingAdapter<>(filteredList, R.layout.custom_teacher_date_item, this::bindTodaySessionsItem, recycler, shimmerService);
        recycler.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
        recycler.setScrollingEnabled(true);
        recycler.setAdapter(adapter);
        PublicService.setClipPadding(recycler, 0, PublicService.getDimen(R.dimen.tab_clip_padding_bottom).intValue());
    }

    /**
     * Fills one row from its model and wires its buttons; pos is the adapter position, used both
     * for the expanded flag and for the census session number.
     */
    private void bindTodaySessionsItem(View v, VmClsDtList model, int pos) {
        // The holder is cached in the view tag, so the findViewById lookups run only the first
        // time a view is bound; setClassDetails reads the same tag.
        TeacherClassDatesViewHolder tag = (TeacherClassDatesViewHolder) v.getTag();

        if (tag == null) {
            tag = new TeacherClassDatesViewHolder(v);
            v.setTag(tag);
        }
        TeacherClassDatesViewHolder holder = tag;
        // Visibility is set on every bind, so a reused view always starts with these sections
        // shown.
        holder.btnLayout.setVisibility(View.VISIBLE);
        holder.btnCensus.setVisibility(View.VISIBLE);
        holder.meetingContentLayout.setVisibility(View.VISIBLE);
        holder.offlineContentLayout.setVisibility(View.VISIBLE);
        holder.startOnlineTrainingBtn.setVisibility(View.VISIBLE);
        holder.classCode.setVisibility(View.VISIBLE);
        PublicService.boldKeyValue(holder.day, model.day, getString(R.string.day));
        PublicService.boldKeyValue(holder.date, model.date, getString(R.string.date));
        PublicService.boldKeyValue(holder.classCode, model.class_code, getString(R.string.class_code));
        // The status line is filled from session_number, and these three values are each prefixed
        // with a newline.
        PublicService.boldKeyValue(holder.status, "\n" + model.session_number, getString(R.string.status));
        PublicService.boldKeyValue(holder.room, "\n" + model.class_room, getString(R.string.room));
        PublicService.boldKeyValue(holder.hour, "\n" + model.time, getString(R.string.time));

        // One more false flag is appended on each bind, while the reads and writes below index the
        // list by pos.
        isShowDetail.add(false);

        holder.btnCensus.setOnClickListener(c -> {
            // The session number is the one-based list position, so position 0 gives session 1; it
            // is written to the shared session info before navigating.
            HotValues.TeacherSessionInfoModel.sessionNumber = pos + 1;
            navigateToCensusManaging(model);
        });

        // The button is disabled first so a reused view does not stay enabled from an earlier row;
        // only rows with can_start_online_training re-enable it and get the click handler.
        holder.startOnlineTrainingBtn.setBtnEnabled(false);
        if (model.can_start_online_training) {
            holder.startOnlineTrainingBtn.setBtnEnabled(true);
            holder.startOnlineTrainingBtn.setOnClickListener(c -> startOnlineClassRequest(model.id));
        }

        holder.offlineContentBtn.setBtnEnabled(false);
        // Offline content opens only when the session has at least one file and the LevelFilesRead
        // role check passes; all three ids are sent as strings.
        if (model.offline_session_file_count != 0 && PublicService.getAccessibilityOfRoles(null, "LevelFilesRead")) {
            holder.offlineContentBtn.setBtnEnabled(true);
            holder.offlineContentBtn.setOnClickListener(t -> {
                Context context = getContext();
                if (!PublicService.isActivityValid(context)) return;
                startActivity(new Intent(context, TeacherOfflineContentActivity.class)
                        .putExtra("class_code_id", String.valueOf(model.class_code_id))
                        .putExtra("level_id", String.valueOf(model.level_id))
                        .putExtra("session_id", String.valueOf(model.id)));
            });
        }
        // The session content screen receives class_code_id, id and date in their own types,
        // unlike the string extras above.
        holder.sessionContentBtn.setOnClickListener(t -> {
            Context context = getContext();
            if (!PublicService.isActivityValid(context)) return;
            startActivity(new Intent(context, TeacherSessionContentActivity.class).putExtra("class_code_id", model.class_code_id).putExtra("id", model.id).putExtra("date", model.date));
        });
        // Clicks are ignored while isLoading is true. An open row collapses its arrow and info
        // layout, while a closed row is filled by setClassDetails and opened, and isLoading is
        // cleared 300 ms later on the view's handler.
        holder.parent.setOnClickListener(c -> {
            if (isLoading) return;
            if (isShowDetail.get(pos)) {
                isShowDetail.set(pos, false);
                PublicService.openSubItemB(holder.arrow, holder.infoLayout, false, DirectionTypes.DOWN);
            } else {
                isShowDetail.set(pos, true);
                setClassDetails(v, model);
                v.postDelayed(() -> isLoading = false, 300);
            }
        });

        AnimationService.moveViewsSequentially(250, DirectionTypes.RIGHT, v);
        PublicService.setRippleEffect(holder.parent);
    }

    private void startOnlineClassRequest(Integer sessionId) {
        // Sends a GET to the session begin endpoint with the id as the sessionId query parameter;
        // provider must be non-null, so the fragment must be attached to a host that implements
        // IActivityObjectProvider.
        provider.getHttp().get("api/online/training/session/begin" + "?" + "sessionId=" + sessionId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if (!PublicService.isActivityValid(getActivity())) return;
                // The JSON is mapped to VmOnlineTrainingCrudResult, and succeed decides between
                // opening the training with other_data and showing the server's message.
                VmOnlineTrainingCrudResult responseModel = PublicHelpers.fromJson(response, VmOnlineTrainingCrudResult.class);
                if (responseModel.succeed) {
                    PublicService.redirectForOTraining(getContext(), responseModel.other_data);
                    // Two seconds after the redirect, "teacher" is posted through EventBus on the
                    // main thread for whatever listeners subscribe to it.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getInstance().postOnMain("teacher");
                        }
                    }, 2000);
                } else {
                    ToastService.error(responseModel.message, requireContext());
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    // ارسال دانش آموزان به روند حضور و غیاب
    private void navigateToCensusManaging(VmClsDtList model) {
        // Cancelled sessions stop here with an error toast, before any shared session info is
        // changed.
        if (model.status_id == SessionStatusTypes.Canceli) {
            ToastService.error(getString(R.string.session_cancel_error), requireContext());
            return;
        }

        // No intent extras are passed; the session details travel only through
        // HotValues.TeacherSessionInfoModel, so every field is set before startActivity.
        HotValues.TeacherSessionInfoModel.classDateId = model.id;
        HotValues.TeacherSessionInfoModel.classCodeId = model.class_code_id;
        HotValues.TeacherSessionInfoModel.sessionDate = model.date;
        HotValues.TeacherSessionInfoModel.teacher = model.teacher;
        HotValues.TeacherSessionInfoModel.isTeacherPresent = model.is_teacher_present;
        HotValues.TeacherSessionInfoModel.isAutoCensus = model.is_auto_census;
        HotValues.TeacherSessionInfoModel.isAllowedCensus = model.is_allowed_census;
        HotValues.TeacherSessionInfoModel.isPresent = model.is_present;
        startActivity(new Intent(requireContext(), TeacherCensusStatusActivity.class));
    }

    /**
     * Fills the expanded detail section of a row and then opens it.
     */
    private void setClassDetails(View v, VmClsDtList model) {
        // Uses the same tag cache as bindTodaySessionsItem and creates a holder only when the view
        // has none.
        TeacherClassDatesViewHolder holder = (TeacherClassDatesViewHolder) v.getTag();

        if (holder == null) {
            holder = new TeacherClassDatesViewHolder(v);
            v.setTag(holder);
        }
        // The census type is empty when is_present is false; otherwise it is one of two fixed
        // labels chosen by is_auto_census.
        String censusType = model.is_present ? (model.is_auto_census ? "خودکار" : "دستی") : "";
        PublicService.boldKeyValue(holder.branch, model.branch_title, getString(R.string.branch));
        PublicService.boldKeyValue(holder.term, model.term, getString(R.string.term));
        PublicService.boldKeyValue(holder.meetingType, model.class_type, getString(R.string.session_state));
        PublicService.boldKeyValue(holder.meetingContent, String.valueOf(model.session_edu_content), getString(R.string.content_meetings));
        PublicService.boldKeyValue(holder.censusType, censusType, getString(R.string.census_type));
        PublicService.boldKeyValue(holder.offlineContent, String.valueOf(model.offline_session_file_count), getString(R.string.offline_content));
        // Null descriptions are shown as empty strings, and teacher_description is turned into
        // text with toString.
        PublicService.boldKeyValue(holder.sessionDescription, model.session_description != null ? model.session_description : "", getString(R.string.session_desc));
        PublicService.boldKeyValue(holder.teacherDescription, model.teacher_description != null ? model.teacher_description.toString() : "", getString(R.string.receive_type));

        // The section opens only after every field is filled, so the expanded layout shows current
        // values.
        PublicService.openSubItemB(holder.arrow, holder.infoLayout, true, DirectionTypes.DOWN);
    }


    /**
     * Holds one row's views, each found once by id and stored in the row view's tag for reuse.
     */
    private static class TeacherClassDatesViewHolder {
        TextViewLm day
                , date
                , room
                , hour
                , classCode
                , status
                , meetingContent
                , meetingType
                , offlineContent
                , censusType
                , branch
                , term
                , sessionDescription
                , teacherDescription;
        LinearLayout parent, btnLayout, meetingContentLayout, offlineContentLayout;
        ConstraintLayout infoLayout;
        ImageView arrow;
        ButtonLm btnCensus
                , offlineContentBtn
                , sessionContentBtn
                , startOnlineTrainingBtn;

        public TeacherClassDatesViewHolder(View v) {
            this.day = v.findViewById(R.id.teacher_date_item_day);
            this.date = v.findViewById(R.id.teacher_date_item_date);
            this.status = v.findViewById(R.id.teacher_date_item_session_status);
            this.room = v.findViewById(R.id.teacher_date_item_room);
            this.hour = v.findViewById(R.id.teacher_date_item_hour);
            this.classCode = v.findViewById(R.id.teacher_class_code);
            this.meetingContent = v.findViewById(R.id.teacher_meeting_content);
            this.meetingType = v.findViewById(R.id.teacher_meeting_type);
            this.offlineContent = v.findViewById(R.id.teacher_offline_content);
            this.censusType = v.findViewById(R.id.teacher_census_type);
            this.sessionDescription = v.findViewById(R.id.teacher_date_item_session_description);
            this.teacherDescription = v.findViewById(R.id.teacher_date_item_supervisor_description);
            this.branch = v.findViewById(R.id.teacher_date_item_offline_content);
            this.term = v.findViewById(R.id.teacher_details_date_session_content);
            this.btnLayout = v.findViewById(R.id.custom_teacher_date_btn_layout);
            this.meetingContentLayout = v.findViewById(R.id.meeting_content_layout);
            this.offlineContentLayout = v.findViewById(R.id.offline_content_layout);
            this.parent = v.findViewById(R.id.custom_census_parent);
            this.btnCensus = v.findViewById(R.id.custom_teacher_date_census);
            this.offlineContentBtn = v.findViewById(R.id.custom_teacher_date_offline_content);
            this.sessionContentBtn = v.findViewById(R.id.custom_teacher_date_session_content);
            this.startOnlineTrainingBtn = v.findViewById(R.id.custom_teacher_date_start_online_training);

            this.arrow = v.findViewById(R.id.icon_open_close_list);
            this.infoLayout = v.findViewById(R.id.teacher_details_date_info_layout);
        }
    }


}
