/*
 * Builds and shows modal dialogs from the custom_alert_dialog layout: yes/no confirmations, OK
 * notices, a URL-and-name prompt that inserts media or links into a RichEditor, and a free-text
 * rejection-reason prompt. Each dialog inflates a fresh layout, reveals only the buttons and
 * inputs it needs, builds an AlertDialog with the CustomAlertDialog style and shows it. It then
 * wires click handlers that report to the caller's callback, where one is given, and dismiss. No
 * state is shared between calls. The private helpers restyle standard AlertDialog buttons, message
 * text and titles with the bundled font and colors.
 */
package com.prilero.app.lib.services;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.common.IAlertOK;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import jp.wasabeef.richeditor.RichEditor;

public class AlertDialogService {
    /**
     * Convenience overload that uses the localized yes and no strings as button labels; everything
     * else comes from the six-argument alertYesNo.
     */
    public static void alertYesNo(Context context, String title, String text, final IAlertYesNo callback) {
        alertYesNo(context, title, text, context.getString(R.string.yes), context.getString(R.string.no), callback);
    }


    /**
     * Prompts for a URL, and for Image and Other also a display name, then inserts it into the
     * RichEditor by type. The dialog is not cancelable, so only Add with a non-empty URL or Cancel
     * closes it. type must be non-null, because switching on a null enum throws
     * NullPointerException.
     */
    public static void alertAddLink(final Context context, String titleText, final RichEditor editor, final FilePickerType type) {
        View dialogLayout = View.inflate(context, R.layout.custom_alert_dialog, null);
        TextViewLm title = dialogLayout.findViewById(R.id.title_text);
        ImageView title_icon = dialogLayout.findViewById(R.id.title_icon);
        TextViewLm customText = dialogLayout.findViewById(R.id.text);
        ButtonLm btn_yes = dialogLayout.findViewById(R.id.btn_yes);
        ButtonLm btn_no = dialogLayout.findViewById(R.id.btn_no);
        EditTextLM input_1 = dialogLayout.findViewById(R.id.input_1);
        EditTextLM input_2 = dialogLayout.findViewById(R.id.input_2);
        btn_yes.setVisibility(View.VISIBLE);
        btn_no.setVisibility(View.VISIBLE);
        customText.setVisibility(View.GONE);
        input_1.setVisibility(View.VISIBLE);
        PublicService.setRippleEffect(btn_no);
        title.setText(titleText);
        btn_yes.setText(R.string.add);
        btn_no.setText(R.string.cancel);
        input_1.setHint(context.getString(R.string.please_enter_the_url));
        input_1.setETEnabled(true);
        input_1.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
        //icon by type
        switch (type) {
            case Image:
                title_icon.setImageResource(R.drawable.icon_image_primary);
                break;
            case Audio:
                title_icon.setImageResource(R.drawable.icon_html_editor_sound);
                break;
            case Video:
                title_icon.setImageResource(R.drawable.icon_video_primary);
                break;
            case Other:
                title_icon.setImageResource(R.drawable.icon_html_editor_link);
        }
        //image & other
        if (type == FilePickerType.Image || type == FilePickerType.Other) {
            input_2.setVisibility(View.VISIBLE);
            input_2.setHint(context.getString(R.string.please_enter_the_name));
            input_2.setETEnabled(true);
            // The name field is forced to right-to-left layout direction whatever the device
            // locale.
            input_2.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // The dialog is built before the listeners are set because both handlers capture
        // mAlertDialog to dismiss it.
        AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogLayout)
                .setCancelable(false)
                .create();
        mAlertDialog.show();
        btn_yes.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // Both fields are trimmed, so a URL made only of spaces counts as empty; input_2 is
            // read even when it is hidden.
            String url = input_1.getText().toString().trim();
            String name = input_2.getText().toString().trim();
            if (!url.isEmpty()) {
                switch (type) {
                    case Image:
                        // A blank name falls back to the localized image label, so a URL with an
                        // empty name still gets a caption.
                        editor.insertImage(url, name.isEmpty() ? context.getString(R.string.image) : name);
                        break;
                    case Audio:
                        editor.insertAudio(url);
                        break;
                    case Video:
                        editor.insertVideo(url);
                        break;
                    case Other:
                        // A blank name falls back to the localized link label as the visible link
                        // text.
                        editor.insertLink(url, name.isEmpty() ? context.getString(R.string.link) : name);
                        break;
                }
                mAlertDialog.dismiss();
            } else {
                // The dialog stays open so the user can correct the URL.
                ToastService.error(context.getString(R.string.please_enter_the_url), context);
            }
        }));
        // Cancel dismisses without touching the editor.
        btn_no.setOnClickListener(new DebounceClickListenerHelpers(v -> mAlertDialog.dismiss()));
    }

    /**
     * Asks for a rejection reason, prefilled with resonText only when it is non-null and
     * non-empty, and passes the entered text to callback.onAccept on save. Back press cannot close
     * it, and the back-labelled button dismisses with no callback. callback must be non-null,
     * since it is called without a check.
     */
    public static void alertSettleRejection(Context context, String resonText, final IAlertYesNo callback) {
        VibrationService.vibrateDouble(context);
        View dialogLayout = View.inflate(context, R.layout.custom_alert_dialog, null);
        TextViewLm title = dialogLayout.findViewById(R.id.title_text);
        ImageView title_icon = dialogLayout.findViewById(R.id.title_icon);
        TextViewLm customText = dialogLayout.findViewById(R.id.text);
        ButtonLm btn_yes = dialogLayout.findViewById(R.id.btn_yes);
        ButtonLm btn_no = dialogLayout.findViewById(R.id.btn_no);
        EditTextLM input_1 = dialogLayout.findViewById(R.id.input_1);
        EditTextLM input_2 = dialogLayout.findViewById(R.id.input_2);
        btn_yes.setVisibility(View.VISIBLE);
        btn_no.setVisibility(View.VISIBLE);
        input_1.setVisibility(View.VISIBLE);
        PublicService.setRippleEffect(btn_no);
        title.setText(R.string.rejection_reason_alert_title);
        customText.setText(R.string.rejection_reason_alert_text);
        title_icon.setImageResource(R.drawable.icon_rejection_reason_primary);
        btn_yes.setText(R.string.save_information);
        btn_no.setText(R.string.back);
        input_1.setETEnabled(true);
        // The input is made to look like a text area: text aligned to the start edge and the
        // height raised to the 140dp dimension.
        input_1.setGravity(Gravity.START);
        // The cast assumes input_1's parent is a LinearLayout; any other parent would throw
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) input_1.getLayoutParams();
        params.height = PublicService.getDimen(R.dimen.general_size_140dp);
        input_1.setLayoutParams(params);
        if (resonText != null && !resonText.isEmpty()) {
            input_1.setText(resonText);
        }
        AlertDialog mAlertDialog = new AlertDialog.Builder(context, R.style.CustomAlertDialog).setView(dialogLayout)
                .setCancelable(false)
                .create();
        mAlertDialog.show();
        btn_yes.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // The raw text is passed untrimmed and may be empty; this dialog never calls onCancel.
            callback.onAccept(true, input_1.getText().toString());
            mAlertDialog.dismiss();
        }));
        btn_no.setOnClickListener(new DebounceClickListenerHelpers(v -> mAlertDialog.dismiss()));
    }

    /**
     * @param title              عنوان پیام
     * @param text               متن پیام
     * @param ok                 متن دکمه تایید
     * @param noStr              متن دکمه کنسل
     */
    public static void alertYesNo(final Context requestingActivity, final String title, String text, String ok, String
            noStr, final IAlertYesNo callback) {
        // Returns without showing anything when PublicService.isValidContext rejects the context,
        // so neither callback fires in that case.
        if (!PublicService.isValidContext(requestingActivity)) {
            return;
        }
        VibrationService.vibrateDouble(requestingActivity);
        View dialogLayout = View.inflate(requestingActivity, R.layout.custom_alert_dialog, null);
        TextViewLm title_text = dialogLayout.findViewById(R.id.title_text);
        ImageView title_icon = dialogLayout.findViewById(R.id.title_icon);
        TextViewLm txt = dialogLayout.findViewById(R.id.text);
        ButtonLm btn_yes = dialogLayout.findViewById(R.id.btn_yes);
        ButtonLm btn_no = dialogLayout.findViewById(R.id.btn_no);
        btn_yes.setVisibility(View.VISIBLE);
        btn_no.setVisibility(View.VISIBLE);
        PublicService.setRippleEffect(btn_no);
        title_text.setText(title);
        txt.setText(text);
        btn_no.setText(noStr);
        btn_yes.setText(ok);
        title_icon.setImageResource(R.drawable.icon_question_primary);
        // Cancelable stays at the builder default, so a back press can close the dialog without
        // calling onAccept or onCancel.
        AlertDialog mAlertDialog = new AlertDialog.Builder(requestingActivity, R.style.CustomAlertDialog).setView(dialogLayout)
                .create();
        mAlertDialog.show();
        btn_yes.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // callback is optional here; with null, the button just dismisses.
            if (callback != null) {
                callback.onAccept(true, null);
            }
            mAlertDialog.dismiss();
        }));
        btn_no.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (callback != null) {
                // Both buttons report success as true, so callers tell them apart only by which
                // method is called.
                callback.onCancel(true, null);
            }
            mAlertDialog.dismiss();
        }));
    }

    /**
     * OK-only notice with a caller-chosen label resource. backButtonEnable decides whether a back
     * press may cancel it; such a cancel skips callback.onOK, which runs only from the OK button,
     * with true and null.
     */
    public static void alertOk(Context requestingActivity, String title, @StringRes int okButtonText, boolean backButtonEnable, String text, final IAlertOK callback) {
        if (!PublicService.isValidContext(requestingActivity)) {
            return;
        }
        VibrationService.vibrateDouble(requestingActivity);
        View dialogLayout = View.inflate(requestingActivity, R.layout.custom_alert_dialog, null);
        TextViewLm title_text = dialogLayout.findViewById(R.id.title_text);
        ImageView title_icon = dialogLayout.findViewById(R.id.title_icon);
        TextViewLm txt = dialogLayout.findViewById(R.id.text);
        ButtonLm ok = dialogLayout.findViewById(R.id.btn_ok);
        ok.setVisibility(View.VISIBLE);
        ok.setText(okButtonText);
        title_text.setText(title);
        txt.setText(text);
        title_icon.setImageResource(R.drawable.icon_info_circle_primary);

        AlertDialog mAlertDialog = new AlertDialog.Builder(requestingActivity, R.style.CustomAlertDialog).setView(dialogLayout)
                .setCancelable(backButtonEnable)
                .create();
        mAlertDialog.show();
        ok.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (callback != null) {
                callback.onOK(true, null);
            }
            mAlertDialog.dismiss();
        }));
    }


    /**
     * Notice with no callback: OK keeps its layout label and only dismisses, and a back press can
     * also close it.
     */
    public static void alertOk(final Context requestingActivity, String title, String text) {
        if (!PublicService.isValidContext(requestingActivity)) {
            return;
        }
        VibrationService.vibrateDouble(requestingActivity);
        View dialogLayout = View.inflate(requestingActivity, R.layout.custom_alert_dialog, null);
        TextViewLm title_text = dialogLayout.findViewById(R.id.title_text);
        ImageView title_icon = dialogLayout.findViewById(R.id.title_icon);
        TextViewLm txt = dialogLayout.findViewById(R.id.text);
        ButtonLm ok = dialogLayout.findViewById(R.id.btn_ok);
        ok.setVisibility(View.VISIBLE);
        title_text.setText(title);
        txt.setText(text);
        title_icon.setImageResource(R.drawable.icon_info_circle_primary);
        AlertDialog mAlertDialog = new AlertDialog.Builder(requestingActivity, R.style.CustomAlertDialog).setView(dialogLayout)
                .setCancelable(true)
                .create();
        mAlertDialog.show();
        ok.setOnClickListener(new DebounceClickListenerHelpers(v -> mAlertDialog.dismiss()));
    }

    /**
     * Builds a centered title TextView in the theme primary color and the bold bundled font; the
     * size 18 is in sp, but the padding values are raw pixels, so 25 px of top padding looks
     * smaller on denser screens.
     */
    private static TextView initCustomTitle(Context context, String title) {
        TextView txtCustomTitle = new TextView(context);
        txtCustomTitle.setText(title);
        txtCustomTitle.setTextColor(PrileroThemeUtils.primaryColor);
        txtCustomTitle.setGravity(Gravity.CENTER);
        txtCustomTitle.setTextSize(18);
        // Typeface.createFromAsset reads the font from the app assets on every call and throws if
        // the asset is missing.
        Typeface iranSans = Typeface.createFromAsset(context.getAssets(), "iran_sans.ttf");
        txtCustomTitle.setTypeface(iranSans, Typeface.BOLD);
        txtCustomTitle.setPadding(16, 25, 16, 16);
        return txtCustomTitle;
    }

    /**
     * Restyles a standard AlertDialog's three buttons and its message; getButton returns null for
     * buttons the dialog lacks, and those are skipped.
     */
    private static void setStyleAlert(AlertDialog dialog, Context context) {
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        if (neutralButton != null) {
            // The cast assumes the buttons sit in a LinearLayout button bar.
            LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) neutralButton.getLayoutParams();
            // Margins scale with HotValues.screenWidth: at 1080 px, neutral gets a 180 px left
            // margin, negative (int)(1080 / 3.3) = 327 px right, and positive 180 px right.
            par.leftMargin = HotValues.screenWidth / 6;
            neutralButton.setLayoutParams(par);
            // Each button gets its own color resource, read as a string and parsed, plus the
            // shared size and font from setStyleButton.
            setStyleButton(context, neutralButton, Color.parseColor(context.getString(R.color.dark_red_text)));
        }
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
            par.rightMargin = (int) (HotValues.screenWidth / 3.3);
            negativeButton.setLayoutParams(par);
            setStyleButton(context, negativeButton, Color.parseColor(context.getString(R.color.blue_text)));
        }
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            par.rightMargin = HotValues.screenWidth / 6;
            positiveButton.setLayoutParams(par);
            setStyleButton(context, positiveButton, Color.parseColor(context.getString(R.color.darkGreen)));
        }
        // A null lookup skips message styling; otherwise the message gets 15 sp text and the
        // bundled font.
        TextView messageText = dialog.findViewById(android.R.id.message);
        if (messageText != null) {
            messageText.setTextSize(15);
            // Inter-word justification needs API 26, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                messageText.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            Typeface iranSans = Typeface.createFromAsset(context.getAssets(), "iran_sans.ttf");
            messageText.setTypeface(iranSans);
        }
    }

    /**
     * Applies the color, 14 sp text and the bold bundled font to one button, loading the font
     * asset again on each call.
     */
    private static void setStyleButton(Context context, Button button, int color) {
        button.setTextColor(color);
        button.setTextSize(14);
        Typeface iranSans = Typeface.createFromAsset(context.getAssets(), "iran_sans.ttf");
        button.setTypeface(iranSans, Typeface.BOLD);
    }
}
