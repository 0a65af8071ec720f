/*
 * Draws the quoted-message strip of a chat bubble: a green bold sender name, a one-line preview
 * and a thumbnail for quoted images or videos. The constructors build nothing, so init must run
 * once before preparing or any setter, because those use the child views it creates. preparing
 * either fills the strip and wires a tap that scrolls the chat to the quoted message, or hides and
 * blanks the strip.
 */
package com.prilero.app.lib.customView.messaging;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.prilero.app.R;
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;
import com.prilero.app.lib.enums.ChatFileTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.services.messaging.MessagingService;
import com.prilero.app.lib.utilities.Utils;

public class ReplyCustom extends LinearLayout {
    private LinearLayout layoutTextReply;
    private TextViewMsgCustom titleReply;
    private TextViewMsgCustom textReply;
    private ImageView imgReply;

    public ReplyCustom(Context context) {
        super(context);
    }
    public ReplyCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public ReplyCustom(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Builds a row holding layout3, the reply background, which contains a vertical text column
     * followed by a 30dp thumbnail. The padding values are raw pixels.
     */
    public void init(Context context) {
        setClickable(true);
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(10, 10, 10, 10);
        ViewCreatorHelpers.layoutParams(this,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0);

        LinearLayout layout3 = new LinearLayout(context);
        ViewCreatorHelpers.drawableBackground(layout3, R.drawable.back_msg_reply);
        ViewCreatorHelpers.layoutParams(layout3,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        layout3.setId(R.id.layout_reply);
        layout3.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        layout3.setPadding(0, 0, 15, 0);
        addView(layout3);

        layoutTextReply = new LinearLayout(context);
        layoutTextReply.setOrientation(LinearLayout.VERTICAL);
        ViewCreatorHelpers.layoutParams(layoutTextReply,ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 0,dpToPx(8),0,dpToPx(8),0);
        layout3.addView(layoutTextReply);

        titleReply = new TextViewMsgCustom(context);
        titleReply.setTypeface(titleReply.getTypeface(), Typeface.BOLD);

        ViewCreatorHelpers.setBoldTextView(titleReply);

        titleReply.setTextColor(ContextCompat.getColor(context, R.color.message_green));
        layoutTextReply.addView(titleReply);

        textReply = new TextViewMsgCustom(context);
        textReply.setTextColor(ContextCompat.getColor(context, R.color.message_green));
        textReply.setMaxLines(1);
        // The preview is cut to a single line and aligned to the right edge.
        textReply.setGravity(Gravity.RIGHT);
        layoutTextReply.addView(textReply);

        imgReply = new ImageView(context);
        layout3.addView(imgReply);
        int sizeInPixels = (int) context.getResources().getDimension(R.dimen.general_size_30dp);
        ViewCreatorHelpers.layoutParams(imgReply, sizeInPixels, sizeInPixels, 0);
        imgReply.setId(R.id.img_reply);
        imgReply.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Converts dp to pixels using the display density and truncates the result; for example, 8dp
     * at density 1.33125 is 10.65 and becomes 10.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Each call resets the whole strip, which lets a recycled view show a different message.
     */
    public void preparing(VmChatTextItem item, MessagingService chatService) {
        if (item.reply_msg != null) {
            setVisibility(VISIBLE);
            setTitle(item.reply_msg.full_name);
            setReplyText(item.reply_msg);

            // A tap stores reply_msg_id as chatService.highlightedMsgId and sends it to
            // MessagingService.scrollToItemListener; with no listener registered, the tap does
            // nothing. Each bind replaces the previous click listener.
            setOnClickListener(new DebounceClickListenerHelpers(v -> {
                if (MessagingService.scrollToItemListener != null) {
                    chatService.highlightedMsgId = item.reply_msg_id;
                    MessagingService.scrollToItemListener.onResult(true, item.reply_msg_id);
                }
            }));

            // A thumbnail appears only when file_url is non-empty and the type is Image or Video;
            // file_url must not be null, since isEmpty is called on it.
            if (!item.reply_msg.file_url.isEmpty()) {
                if (item.reply_msg.file_type == ChatFileTypes.Image || item.reply_msg.file_type == ChatFileTypes.Video) {
                    imgReply.setVisibility(VISIBLE);
                    Utils.loadPic(item.reply_msg.file_url, imgReply,null);
                } else {
                    imgReply.setVisibility(GONE);
                }
            } else {
                imgReply.setVisibility(GONE);
            }

        } else {
            // Clearing the title, text and image removes what an earlier message left in a reused
            // view.
            setVisibility(GONE);
            setTitle("");
            setReplyText(null);
            imgReply.setImageDrawable(null);
        }
    }


    public void setTitle(CharSequence title) {
        titleReply.setText(title);
    }

    /**
     * The preview takes the first non-empty value of text, then file_caption, then a fixed label
     * for the file type; a type without a label leaves it empty. text and file_caption must not be
     * null, and a null item just clears the preview.
     */
    public void setReplyText(VmChatTextItem item) {
        String reply = "";
        if (item == null) {
            textReply.setText(reply);
            return;
        }
        if (!item.text.isEmpty()) {
            reply = item.text;
        } else if (!item.file_caption.isEmpty()) {
            reply = item.file_caption;
        } else {
            switch (item.file_type) {
                case Image:
                    reply = "تصویر";
                    break;
                case Audio:
                    reply = "صدا";
                    break;
                case Video:
                    reply = "ویدئو";
                    break;
                case DownloadableFile:
                    reply = "فایل";
            }
        }

        textReply.setText(reply);
    }

    public ImageView getImgReply() {
        return imgReply;
    }

    public TextViewMsgCustom getTitleReply() {
        return titleReply;
    }

    public TextViewMsgCustom getTextReply() {
        return textReply;
    }

    public void setReplyImage(int drawableResId) {
        imgReply.setImageResource(drawableResId);
    }
}
