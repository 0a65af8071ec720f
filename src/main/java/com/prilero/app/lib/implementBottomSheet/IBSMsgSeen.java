/*
 * Fills a bottom sheet with the members who have seen a message. onResult must run after the
 * sheet's custom view exists, because it looks up the recycler and the "not seen" label there. It
 * then requests the seen list for the stored message and group ids. An empty or unparsable reply
 * shows the label. Otherwise each entry's name and circular profile picture are bound through a
 * paging adapter, and tapping a picture opens that photo through the file manager service.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.messaging.VmMsgSeen;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.Utils;

import java.util.List;

public class IBSMsgSeen implements ICallbackResult {
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    /**
     * Both ids are used only to build the request path in onResult.
     */
    int msgId;
    int groupId;
    HttpHandlerService http;

    public IBSMsgSeen(BottomSheetService bottomSheet,
                      int msgId, int groupId,
                      HttpHandlerService http,
                      ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.msgId = msgId;
        this.groupId = groupId;
        this.http = http;
    }

    @Override
    public void onResult(Boolean flag, Object result) {
        View view = this.bottomSheet.getCustomView();
        ExpandableRecycler itemRecycler = view.findViewById(R.id.item_recycler);
        TextViewLm notSeen = view.findViewById(R.id.not_seen);

        // With msgId 15 and groupId 3 the request goes to "api/messaging/seeners/15/3".
        http.get("api/messaging/seeners/" + this.msgId + "/" + this.groupId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement pyd) {
                // The reply can arrive after the sheet is gone, so binding is skipped when
                // PublicService.isActivityValid rejects the sheet.
                if (!PublicService.isActivityValid(IBSMsgSeen.this.bottomSheet)) return;

                List<VmMsgSeen> seens = PublicHelpers.fromJsonArray(pyd, VmMsgSeen[].class);
                // A null list covers a reply that fromJsonArray could not turn into entries; the
                // label is only made visible here and is never hidden again in this method.
                if (seens == null || seens.isEmpty()) {
                    notSeen.setVisibility(View.VISIBLE);
                    return;
                }
                PublicPagingAdapter adapter = new PublicPagingAdapter<>(seens, R.layout.custom_msg_seen, (v, item, position) -> {
                    TextViewLm name = v.findViewById(R.id.name);
                    ImageView imageProfile = v.findViewById(R.id.image_profile);
                    name.setText(item.name);
                    Utils.loadPic(item.photo, imageProfile, new ICallbackResult() {
                        @Override
                        public void onResult(Boolean flag, Object result) {
                            // The picture loads after the row was bound, so the sheet is checked
                            // again before the ImageView is touched.
                            if (!PublicService.isActivityValid(IBSMsgSeen.this.bottomSheet)) return;
                            if (result != null) {
                                // The loader's result is cast to Drawable and cropped to a circle;
                                // a null result keeps whatever the row layout shows.
                                imageProfile.setImageBitmap(PublicService.getCircularBitmap((Drawable) result));
                            }
                        }
                    });
                    imageProfile.setOnClickListener(new DebounceClickListenerHelpers(view1 -> {
                        FileManagerService.showFile(view.getContext(), item.photo);
                    }));
                }, itemRecycler, null);
                // reverseLayout is true, so the first entry of the reply is drawn at the bottom
                // and later entries stack above it.
                itemRecycler.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, true));
                itemRecycler.setAdapter(adapter);
            }

            // Failures are ignored: the recycler stays empty and the label keeps its layout
            // visibility.
            @Override
            public void onFailure(Throwable er) {
            }
        });
    }
}
