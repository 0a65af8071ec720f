/*
 * Fills a bottom sheet with interview dates and times fetched from the server, and lets the user
 * pick one slot as either online or in person. The sheet calls onResult once its custom view
 * exists. That finds the recycler and starts the GET, whose success either closes the sheet with
 * an alert or builds the list of dates. Each date row expands on tap into a nested list built from
 * the shared columns, matched against that date's own times by time_id. Choosing a slot writes the
 * date, time id and online flag into the request model, passes the model to the caller's callback
 * and dismisses the sheet.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.divider.MaterialDivider;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.onlineGetLevels.interviewTime.VmAvailableInterviewTime;
import com.prilero.app.lib.dto.common.onlineGetLevels.interviewTime.VmInterviewTime;
import com.prilero.app.lib.dto.common.onlineGetLevels.interviewTime.VmInterviewTimeColumn;
import com.prilero.app.lib.dto.common.onlineGetLevels.interviewTime.VmTime;
import com.prilero.app.lib.dto.common.onlineGetLevels.requestOnlineGetLevels.VmRequestGetLevels;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class IBSSelectTimeInterview implements ICallbackResult {
    ExpandableRecycler recycler;
    PublicPagingAdapter<VmAvailableInterviewTime> adapter;
    /**
     * One expanded flag per date row, indexed by adapter position; createList replaces it with an
     * all-false list so its size matches the date list.
     */
    List<Boolean> isShowDetail = new ArrayList<>();
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    /**
     * Supplies the query parameters, and on selection receives the chosen interview date, time id
     * and online flag before it is handed back through callback.
     */
    VmRequestGetLevels model;
    /**
     * Parsed server response; its columns are shared by every date's nested list, while each
     * available date carries its own times.
     */
    VmInterviewTime interviewTime;
    HttpHandlerService http;

    public IBSSelectTimeInterview(BottomSheetService bottomSheet, HttpHandlerService http, VmRequestGetLevels model, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.model = model;
        this.http = http;
    }

    /**
     * Runs when the bottom sheet reports its view ready; the recycler lookup must come before
     * loadData because createList uses the field.
     */
    @Override
    public void onResult(Boolean result, Object response) {
        recycler = bottomSheet.getCustomView().findViewById(R.id.recycler);
        loadData();
    }

    private void loadData() {
        // examId and teacherId are fixed at 0; branch, department and age are concatenated from
        // the model as they are, with no URL encoding.
        http.get("api/online/getlevel/interview/times?branchId=" + model.branch_id + "&depId=" + model.dep_id + "&age=" + model.age + "&examId=0&teacherId=0", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // Drops the response if the sheet's host is no longer valid, so no alert or view
                // work happens on a dead screen.
                if (!PublicService.isActivityValid(bottomSheet)) return;
                VmCrudResult res = PublicHelpers.fromJson(result, VmCrudResult.class);
                // Only an explicit false stops here; a null succeed falls through and the same
                // body is parsed as interview times.
                if (res.succeed != null && !res.succeed) {
                    AlertDialogService.alertOk(bottomSheet.getContext(), bottomSheet.getString(R.string.online_determinig_level), res.message);
                    bottomSheet.safeDismissDialog();
                    return;
                }
                interviewTime = PublicHelpers.fromJson(result, VmInterviewTime.class);
                // A null body, a null list or an empty list all end the same way, with a fixed
                // alert and a closed sheet, so createList never runs with nothing to show.
                if (interviewTime == null || interviewTime.available_interview_time == null || interviewTime.available_interview_time.isEmpty()) {
                    AlertDialogService.alertOk(bottomSheet.getContext(), bottomSheet.getString(R.string.online_determinig_level), "تاریخ و زمان تعیین سطح آنلاین تعریف نشده است. لطفا با آموزشگاه تماس بگیرید و یا گزینه (انتخاب زمان مصاحبه توسط آموزشگاه) را انتخاب نمایید.");
                    bottomSheet.safeDismissDialog();
                    return;
                }
                createList();
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    private void createList() {
        // For example, three dates give [false, false, false], so every row starts collapsed.
        isShowDetail = new ArrayList<>(Collections.nCopies(interviewTime.available_interview_time.size(), false));
        adapter = new PublicPagingAdapter<>(interviewTime.available_interview_time, R.layout.custom_interview_time_item, this::bindAvailableInterview, recycler, null);
        recycler.setLayoutManager(new LinearLayoutManager(bottomSheet.getContext()));
        recycler.setAdapter(adapter);
        PublicService.setClipPadding(recycler, 0, PublicService.getDimen(R.dimen.general_size_10dp).intValue());
    }


    /**
     * Binds one date row; the ViewHolder is cached in the view tag so the findViewById lookups
     * happen once per view, not on every bind.
     */
    private void bindAvailableInterview(View view, VmAvailableInterviewTime item, int position) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        // Restores this row's expanded or collapsed panel from isShowDetail, because a recycled
        // view may still show another row's state.
        if (isShowDetail.get(position)) {
            viewHolder.infoItem.setVisibility(View.VISIBLE);
            viewHolder.arrow.setRotation(180);
        } else {
            viewHolder.infoItem.setVisibility(View.GONE);
            viewHolder.arrow.setRotation(180);
        }

        viewHolder.date.setText(item.date);
        ViewHolder finalViewHolder = viewHolder;
        // The listener captures this bind's position and item. Each tap flips the flag and
        // animates the panel, and each expand rebuilds the nested time list from scratch.
        viewHolder.topBox.setOnClickListener(view1 -> {
            if (isShowDetail.get(position)) {
                isShowDetail.set(position, false);
                PublicService.openSubItemB(finalViewHolder.arrow, finalViewHolder.infoItem, false, DirectionTypes.DOWN);
            } else {
                // The time list is built before the flag is set and the animation starts, so the
                // panel already has content when it opens.
                createTimeList(item, finalViewHolder.recycler);
                isShowDetail.set(position, true);
                PublicService.openSubItemB(finalViewHolder.arrow, finalViewHolder.infoItem, true, DirectionTypes.DOWN);
            }
        });
    }

    /**
     * Builds the nested list for one date: one row per shared column, with the online and
     * in-person labels set from the status of the matching time for that date.
     */
    private void createTimeList(VmAvailableInterviewTime time, ExpandableRecycler timeRecycler) {
        PublicPagingAdapter<VmInterviewTimeColumn> adapterTime = new PublicPagingAdapter<>(interviewTime.columns, R.layout.custom_time_interview_time_item, (view, column, position) -> {
            TextViewLm _time = view.findViewById(R.id.time);
            TextViewIcon online = view.findViewById(R.id.online);
            TextViewIcon inperson = view.findViewById(R.id.presence);
            MaterialDivider divider = view.findViewById(R.id.divider);
            _time.setText(column.time_text);

            // Looks up this date's entry for the column's time_id; null means the date has no slot
            // at that column, so neither label is styled or gets a click listener.
            VmTime timeId = getTime(column.time_id, time.times);
            if (timeId != null) {
                // "online" and "inperson" underline one label and grey the other with borderColor,
                // while "both" underlines both. Any other status greys both and attaches no
                // listener, so only underlined labels lead to confirmInterview.
                switch (timeId.interview_status) {
                    case "online":
                        inperson.getTextView().setTextColor(PrileroThemeUtils.borderColor);
                        PublicService.setTextWithUnderline(online.getTextView(), bottomSheet.getString(R.string.online), PrileroThemeUtils.primaryColor);
                        onlineClick(time.date, timeId, online);
                        break;
                    case "inperson":
                        online.getTextView().setTextColor(PrileroThemeUtils.borderColor);
                        PublicService.setTextWithUnderline(inperson.getTextView(), bottomSheet.getString(R.string.presence), PrileroThemeUtils.primaryColor);
                        inpersonClick(time.date, timeId, inperson);
                        break;
                    case "both":
                        PublicService.setTextWithUnderline(online.getTextView(), bottomSheet.getString(R.string.online), PrileroThemeUtils.primaryColor);
                        PublicService.setTextWithUnderline(inperson.getTextView(), bottomSheet.getString(R.string.presence), PrileroThemeUtils.primaryColor);
                        onlineClick(time.date, timeId, online);
                        inpersonClick(time.date, timeId, inperson);
                        break;
                    default:
                        inperson.getTextView().setTextColor(PrileroThemeUtils.borderColor);
                        online.getTextView().setTextColor(PrileroThemeUtils.borderColor);
                        break;
                }
            }

            // The first row hides its divider, so dividers appear only between rows.
            if (position==0){
                divider.setVisibility(View.GONE);
            }
        }, timeRecycler, null);

        timeRecycler.setLayoutManager(new LinearLayoutManager(bottomSheet.getContext()));
        // Scrolling is turned off so the nested list does not scroll on its own inside the outer
        // date list.
        timeRecycler.setScrollingEnabled(false);
        timeRecycler.setAdapter(adapterTime);
    }

    private void inpersonClick(String date, VmTime timeId, TextViewIcon inperson) {
        inperson.setOnClickListener(new DebounceClickListenerHelpers(view -> confirmInterview(false, date, timeId)));
    }

    private void onlineClick(String date, VmTime timeId, TextViewIcon online) {
        online.setOnClickListener(new DebounceClickListenerHelpers(view -> confirmInterview(true, date, timeId)));
    }

    /**
     * The model is filled before the callback so the caller receives the chosen slot, and the
     * sheet is closed only after the callback returns.
     */
    private void confirmInterview(boolean isOnline, String date, VmTime timeId) {
        model.is_online_interview = isOnline;
        model.interview_date = date;
        model.interview_time_id = timeId.time_id;
        callback.onResult(true, model);
        bottomSheet.safeDismissDialog();
    }

    /**
     * Linear search using Objects.equals, so two null ids also match; it returns the first match
     * or null. For example, times with ids 3 and 5 and timeId 5 return the second entry.
     */
    private VmTime getTime(Integer timeId, List<VmTime> times) {
        for (VmTime time : times) {
            if (Objects.equals(time.time_id, timeId)) {
                return time;
            }
        }
        return null;
    }

    /**
     * Cached view references for one date row, stored in the row view's tag.
     */
    private static class ViewHolder {
        TextViewLm date;
        FrameLayout infoItem;
        ImageView arrow;
        ConstraintLayout topBox;
        ExpandableRecycler recycler;

        public ViewHolder(View view) {
            date = view.findViewById(R.id.date);
            infoItem = view.findViewById(R.id.infoItem);
            arrow = view.findViewById(R.id.icon);
            topBox = view.findViewById(R.id.topBox);
            recycler = view.findViewById(R.id.recycler);
        }
    }

}
