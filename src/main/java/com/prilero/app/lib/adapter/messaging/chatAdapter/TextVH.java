/*
 * Binds a plain text chat message into a RecyclerView row. The constructor looks up the views once
 * and sets the text view up for tappable web links. bind then passes bubble styling, the time
 * label, the sender name, the avatar, the reply preview and the selection state to the shared
 * MessagingService. It also installs a long-press handler that reports to the owning ChatAdapter's
 * listener.
 */
package com.prilero.app.lib.adapter.messaging.chatAdapter;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.lib.customView.messaging.ReplyCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.customView.messaging.TvMsgItemCustom;
import com.prilero.app.lib.customView.messaging.TvTimeCustom;
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;
import com.prilero.app.lib.services.messaging.MessagingService;

public class TextVH extends RecyclerView.ViewHolder {
    LinearLayout bubble;
    FrameLayout parent;
    TvMsgItemCustom tvText;
    TextViewMsgCustom userNameText;
    TvTimeCustom tvTime;
    LinearLayout txtLayout;
    View mainview;
    MessagingService msgService;
    ReplyCustom replyCustom;
    ImageView imgSelected, imageProfile;
    ConstraintLayout topParent;


    TextVH(View v,MessagingService msgService) {
        super(v);
        mainview = v;
        this.msgService = msgService;
        bubble      = v.findViewById(R.id.bubble);
        parent      = v.findViewById(R.id.parent);
        tvText      = v.findViewById(R.id.tv_text);
        userNameText= v.findViewById(R.id.user_name);
        tvTime      = v.findViewById(R.id.tv_time_custom);
        txtLayout   = v.findViewById(R.id.txt_layout);
        replyCustom = v.findViewById(R.id.reply_layout);
        imgSelected = v.findViewById(R.id.img_selected);
        imageProfile = v.findViewById(R.id.image_profile);
        topParent = v.findViewById(R.id.top_parent);
        tvTime.init();
        replyCustom.init(replyCustom.getContext());
        // LinkMovementMethod is what lets a tap on a link span in the text reach that span instead
        // of being ignored.
        tvText.setLinksClickable(true);
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(tvText, Linkify.WEB_URLS);
    }

    void bind(VmChatTextItem item, boolean mine) {

        // fullWidth is always false here because this row always shows text. The media rows
        // instead derive it from an empty caption.
        tvTime.setTextCustom(item.time12, mine, item.seen, false, item.is_update, item.send_state);
        tvText.setText(item.textSp);


        msgService.groupUserName(item, userNameText);
        msgService.longPressHandle(tvText, item);


        msgService.setCommonBubbleAttrs(bubble, tvText, parent, mine);
        msgService.msgItemMenu(parent, bubble, tvText, item);

        // Posted to the view's queue, so the adjustment runs after this bind has finished setting
        // the text and bubble attributes.
        tvText.post(MessagingService.getAdjust(tvText , txtLayout));
        msgService.imageProfile(item, imageProfile);
        replyCustom.preparing(item, msgService);

        // The adapter is looked up at press time, and the press is forwarded only when it is a
        // ChatAdapter with a non-null listener. The handler returns true in every case, so the
        // long press is consumed even when nobody is told.
        itemView.setOnLongClickListener(v -> {
            RecyclerView.Adapter currentAdapterObj = getBindingAdapter();
            if (currentAdapterObj instanceof ChatAdapter) {
                ChatAdapter adapter = ((ChatAdapter) currentAdapterObj);
                if (adapter.listener != null)
                    adapter.listener.onMessageLongPress(v, item);
            }
            return true;
        });

        msgService.handleSelectedItem(imgSelected, item, topParent, bubble);


    }
}
