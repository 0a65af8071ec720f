/*
 * Builds the status row shown under a chat message: a tick image, a time label, an edited label
 * and a send spinner, laid out horizontally right to left. The constructors only read two
 * candidate row widths. init creates the child views and the colors, so it must run before
 * setTextCustom. setTextCustom picks the width, tints everything by side and background, shows the
 * tick, spinner or warning icon according to send status, and fills in the texts. A separate
 * static helper crops transparent borders from a bitmap.
 */
package com.prilero.app.lib.customView.messaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.prilero.app.R;
import com.prilero.app.lib.dto.messaging.loadHistory.VmChatTextItem;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;

public class TvTimeCustom extends LinearLayout {

    /**
     * Kept so init can create child views and read resources after construction.
     */
    Context context;
    int colorGreen;
    int colorSmoke;
    ImageView ivSeen;
    TextViewMsgCustom tvTime;
    TextViewMsgCustom tvEdited;
    ProgressBar sendSpinner;
    float seenIconSize;
    float spinnerSize;

    /**
     * The row width in pixels, reset on every setTextCustom call.
     */
    float width = 0;

    /**
     * Row widths in pixels read by setSize; sEdit is the wider one and is used only when the
     * edited label is present.
     */
    float sDefault;
    float sEdit;

    public TvTimeCustom(Context context) {
        super(context);
        this.context = context;
        setSize();
    }

    public TvTimeCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setSize();
    }

    public TvTimeCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setSize();
    }

    public TvTimeCustom(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setSize();
    }

    public void setSize(){
        sDefault = context.getResources().getDimension(R.dimen.general_size_85dp);
        sEdit = context.getResources().getDimension(R.dimen.general_size_125dp);
    }

    public void init() {
        setOrientation(HORIZONTAL);
        // With RTL direction, the first child added (ivSeen) sits at the right end, and later
        // children follow leftwards.
        setLayoutDirection(LAYOUT_DIRECTION_RTL);
        // These values are raw pixels, not dp.
        setPadding(10, 0, 10, 0);

        ivSeen = new ImageView(context);
        addView(ivSeen);

        //init_time_stmp
        tvTime = new TextViewMsgCustom(context);
        // getDimensionPixelSize already returns whole pixels, so the later int cast loses nothing.
        float timePadding = context.getResources().getDimensionPixelSize(R.dimen.general_size_3dp);
        tvTime.setPadding((int)timePadding, 0, (int)timePadding, 0);
        ViewCreatorHelpers.layoutParams(tvTime, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0);
        addView(tvTime);

        tvEdited = new TextViewMsgCustom(context);
        tvEdited.setTextSize(11);
        addView(tvEdited);

        seenIconSize = context.getResources().getDimensionPixelSize(R.dimen.general_size_17dp);
        spinnerSize = context.getResources().getDimensionPixelSize(R.dimen.general_size_12dp);
        tvTime.setTextSize(11);
        ViewCreatorHelpers.layoutParams(ivSeen, (int)seenIconSize, (int)seenIconSize, 0);

        sendSpinner = new ProgressBar(context);
        sendSpinner.setIndeterminate(true);
        ViewCreatorHelpers.layoutParams(sendSpinner, (int)spinnerSize, (int)spinnerSize, 0);
        // The spinner starts hidden and is shown only by setTextCustom when the status is sending.
        sendSpinner.setVisibility(View.GONE);
        addView(sendSpinner);

        colorGreen = Color.parseColor("#68b65a");
        int text_gray = ContextCompat.getColor(context, R.color.text_gray);
        // This is text_gray with its alpha replaced by 153 out of 255, which is about 60% opacity.
        colorSmoke = Color.argb(153, Color.red(text_gray), Color.green(text_gray), Color.blue(text_gray));
    }

    /**
     * Uses SEND_IDLE, so neither the spinner nor the warning icon appears.
     */
    public void setTextCustom(String txt, boolean isMine, boolean isRead, boolean overMedia, boolean isEdited) {
        setTextCustom(txt, isMine, isRead, overMedia, isEdited, VmChatTextItem.SEND_IDLE);
    }

    /**
     * Status 1 shows the spinner instead of the tick; status 2 shows the red warning icon even
     * when isMine is false. Color choice depends only on overMedia and isMine.
     */
    public void setTextCustom(String txt, boolean isMine, boolean isRead, boolean overMedia, boolean isEdited, int status) {
        width = sDefault;

        // The edited row gets the wider width so the extra label fits beside the time.
        if(isEdited) width = sEdit;

        if (!overMedia) {
            if (isMine) {
                ivSeen.setColorFilter(colorGreen);
                tvTime.setTextColor(colorGreen);
                tvEdited.setTextColor(colorGreen);
            } else {
                ivSeen.setColorFilter(colorSmoke);
                tvTime.setTextColor(colorSmoke);
                tvEdited.setTextColor(colorSmoke);
            }
            // A row beside text gets no margins; a row over media (the else branch) gets the two
            // extra margin values.
            ViewCreatorHelpers.layoutParams(this, (int)width, LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, 0);
        }
        else {
            ivSeen.setColorFilter(Color.WHITE);
            tvTime.setTextColor(Color.WHITE);
            tvEdited.setTextColor(Color.WHITE);
            ViewCreatorHelpers.layoutParams(this, (int) width, LayoutParams.WRAP_CONTENT, 0, 0, 0, 8, 10);
        }
        // The tick is shown only for own messages; the status checks below can still override
        // this.
        ivSeen.setVisibility(isMine ? VISIBLE : GONE);
        // A read message shows the double check and an unread one shows the single check.
        ivSeen.setImageResource(isRead ? R.drawable.img_msg_double_check : R.drawable.img_msg_single_check);

        // status 1: message is being sent, status 2: sending failed
        if (status == VmChatTextItem.SEND_SENDING) {
            // The tick is hidden even for own messages while sending, so the spinner takes its
            // place.
            ivSeen.setVisibility(View.GONE);
            sendSpinner.setVisibility(View.VISIBLE);
        }
        else {
            // The spinner is hidden for every status other than sending, so a reused row loses it
            // after a send finishes.
            sendSpinner.setVisibility(View.GONE);
            if (status == VmChatTextItem.SEND_ERROR) {
                ivSeen.setVisibility(View.VISIBLE);
                // The tint set above is removed so the red icon keeps its own colors; the next
                // call reapplies a tint through setColorFilter.
                ivSeen.clearColorFilter();
                ivSeen.setImageResource(R.drawable.icon_warning_red);
            }
        }
        // Alignment follows isMine, not status, so it does not change when the warning icon appears.
        tvTime.setTextAlignment(isMine ? View.TEXT_ALIGNMENT_VIEW_END : View.TEXT_ALIGNMENT_VIEW_START);
        tvTime.setText(txt);
        // The label text is empty when the message is not edited, so the label shows nothing.
        String edited = isEdited ? "ویرایش شده": "";
        tvEdited.setText(edited);
    }

    /**
     * Crops to the smallest rectangle holding every pixel whose alpha is above alphaThreshold. It
     * returns a new bitmap from createBitmap, or the input itself when no pixel passes. Example:
     * in a 4x4 bitmap where only pixel (x=1, y=2) is opaque, top and bottom become 2, left and
     * right become 1, and the result is 1x1.
     */
    public static Bitmap trimTransparentEdges(Bitmap bmp, int alphaThreshold) {

        int w = bmp.getWidth();
        int h = bmp.getHeight();

        // start past the edges so a fully transparent bitmap is returned unchanged
        int left = w;
        int right = w - 1;
        int top = h;
        int bottom = h - 1;

        // getPixels fills a row-major ARGB array with stride w, so pixel (x, y) is at index y*w+x.
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);

        topLoop:
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The unsigned shift by 24 yields the alpha as 0 to 255; the comparison is strict,
                // so alpha equal to the threshold counts as transparent.
                if ((pixels[y * w + x] >>> 24) > alphaThreshold) {
                    top = y;
                    break topLoop;
                }
            }
        }

        bottomLoop:
        for (int y = h - 1; y >= top; y--) {
            for (int x = 0; x < w; x++) {
                if ((pixels[y * w + x] >>> 24) > alphaThreshold) {
                    bottom = y;
                    break bottomLoop;
                }
            }
        }

        leftLoop:
        for (int x = 0; x < w; x++) {
            // The column scans check only rows top through bottom, which are already known to
            // bound the content.
            for (int y = top; y <= bottom; y++) {
                if ((pixels[y * w + x] >>> 24) > alphaThreshold) {
                    left = x;
                    break leftLoop;
                }
            }
        }

        rightLoop:
        for (int x = w - 1; x >= left; x--) {
            for (int y = top; y <= bottom; y++) {
                if ((pixels[y * w + x] >>> 24) > alphaThreshold) {
                    right = x;
                    break rightLoop;
                }
            }
        }

        if (left > right || top > bottom) {
            return bmp;
        }

        // The bounds are inclusive, hence the +1 on both width and height.
        return Bitmap.createBitmap(bmp, left, top, right - left + 1, bottom - top + 1);
    }
}
