/*
 * onResult binds the title and recycler and calls loadData, which fetches the session's recordings
 * and passes them to createList. Each row is a numbered button. Tapping it calls showVideo with
 * that row's video_id, which asks the server for the address, opens it through openLink and then
 * passes the id to the callback. The sheet stays open after a video opens, so the user can pick
 * another one. The recycler field is shared between onResult and the asynchronous createList.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.student.product.VmVideoInfo;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the recorded videos of one online session; a row asks the server for the video's address
 * and opens it.
 */
public class IBSVideoList implements ICallbackResult {
    BottomSheetService bottomSheet;
    /**
     * Kept as a String and placed as is in both query strings.
     */
    String sessionId;
    HttpHandlerService http;
    ICallbackResult callback;
    ExpandableRecycler recycler;

    public IBSVideoList(BottomSheetService bottomSheet, String sessionId, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.sessionId = sessionId;
        this.http = http;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean flag, Object result) {
        View view = bottomSheet.getCustomView();
        TextViewIcon title = view.findViewById(R.id.video_list_title);
        recycler = view.findViewById(R.id.video_list_recycler);

        title.setText(bottomSheet.getString(R.string.video_list));
        loadData();
    }

    private void loadData() {
        // One request per sheet opening. The reply decides how many rows appear.
        http.get("api/online/training/session/recordings/list?sessionId=" + sessionId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The reply can arrive after the sheet's activity is gone, and then no list is
                // built.
                if (!PublicService.isActivityValid(bottomSheet)) return;

                List<VmVideoInfo> videos = PublicHelpers.fromJsonArray(data, VmVideoInfo[].class);
                // A null parse result becomes an empty list, so the adapter is still set and no
                // rows appear.
                createList(videos == null ? new ArrayList<>() : videos);
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    private void createList(List<VmVideoInfo> videos) {
        PublicRecyclerViewAdapter<VmVideoInfo> adapter = new PublicRecyclerViewAdapter<>(videos, R.layout.custom_video_item, (row, video, position) -> {
            ButtonLm number = row.findViewById(R.id.video_item_number);
            // Numbering starts at 1, so the row at position 0 reads with the number 1.
            number.setText(bottomSheet.getString(R.string.show_video_number) + " " + (position + 1));
            // Each row captures its own video, so a tap asks only for that recording.
            number.setOnClickListener(new DebounceClickListenerHelpers(v -> showVideo(video.video_id)));
        });
        recycler.setLayoutManager(new LinearLayoutManager(bottomSheet.getContext()));
        recycler.setScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    private void showVideo(String videoId) {
        http.get("api/online/training/session/recordings/show?sessionId=" + sessionId + "&videoId=" + videoId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(bottomSheet)) return;

                // The address of the video comes back in message.
                VmCrudResult crudResult = PublicHelpers.fromJson(data, VmCrudResult.class);
                // On a refused request the server's message is shown, nothing is opened and the
                // callback is not called.
                if (!crudResult.succeed) {
                    ToastService.error(crudResult.message, bottomSheet.getContext());
                    return;
                }
                // The callback runs only after the link has been handed to openLink, and the sheet
                // is not dismissed.
                PublicService.openLink(bottomSheet.requireContext(), crudResult.message);
                callback.onResult(true, videoId);
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }
}
