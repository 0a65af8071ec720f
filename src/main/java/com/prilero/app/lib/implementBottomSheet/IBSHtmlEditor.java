/*
 * Loads an HTML body into a rich editor inside a non-cancelable bottom sheet and hands the edited
 * HTML back. onResult finds the editor and its two buttons. It wraps any existing body in an HTML
 * page with an embedded font and right-to-left, justified styling, then seeds the editor with that
 * page. Apply sends the editor's current HTML through the callback with true and closes the sheet.
 * Back closes the sheet with no callback.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.HtmlEditorCustom;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;

public class IBSHtmlEditor implements ICallbackResult {
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    String bodyHtml;
    private ActivityResultLauncher<String> pickFileLauncher;

    public IBSHtmlEditor(BottomSheetService bottomSheet, String bodyHtml, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;

        // Null is turned into an empty string so onResult can call isEmpty and concatenate the
        // body without a null check.
        if(bodyHtml != null)
            this.bodyHtml = bodyHtml;
        else
            this.bodyHtml = "";
    }

    @Override
    public void onResult(Boolean isNo, Object result) {
        // Must match the font-family names used in the @font-face and body rules below, which load
        // the font file from the app's font resources.
        String fontName = "iran_sans";

        View customView = bottomSheet.getCustomView();
        HtmlEditorCustom editor = customView.findViewById(R.id.body);
        ButtonLm apply = customView.findViewById(R.id.html_editor_apply);
        ButtonLm back = customView.findViewById(R.id.back);

        // Images and videos are forced to block display and capped at the full editor width with
        // automatic height, so wide media scales down instead of overflowing.
        String style = "<html>" +
                "<style>" +
                "@font-face {" +
                "font-family: '" + fontName + "';" +
                "src: url('file:///android_res/font/iran_sans.ttf');" +
                "}" +
                "body {" +
                "font-family: '" + fontName + "';" +
                "background-color: ;" +
                "margin-top: 10px; " +
                "border-radius: 15px; " +
                "direction: rtl; " +
                "text-align:justify;" +
                "}" +
                "b{" +
                "color: green" +
                "}" +
                "img, video {" +
                "display: block !important; " +
                "max-width: 100% !important; " +
                "height: auto !important;" +
                "}" +
                "</style>" +
                "<body>" +
                "<style>" +
                "@font-face {" +
                "font-family: '" + fontName + "';" +
                "src: url('file:///android_res/font/iran_sans.ttf');" +
                "}" +
                "body {" +
                "font-family: '" + fontName + "';" +
                "background-color: ;" +
                "margin-top: 10px; " +
                "border-radius: 15px; " +
                "direction: rtl; " +
                "text-align:justify;" +
                "}" +
                "b{" +
                "color: green" +
                "}" +
                "img, video {" +
                "display: block !important; " +
                "max-width: 100% !important; " +
                "height: auto !important;" +
                "}" +
                "</style>" +
                bodyHtml +
                "</body>" +
                "</html>";

        // An empty body leaves the editor in its own starting state rather than loading a page
        // that holds only styles.
        if(!bodyHtml.isEmpty())
            editor.getEditor().setHtml(style);

        // callback must be non-null here; it receives true and the editor's HTML string, and only
        // then is the sheet dismissed.
        apply.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            callback.onResult(true, editor.getEditor().getHtml());
            bottomSheet.safeDismissDialog();
        }));

        back.setOnClickListener(new DebounceClickListenerHelpers(view-> bottomSheet.safeDismissDialog()));

        // Made non-cancelable so the sheet is meant to close through the apply or back buttons.
        bottomSheet.setCancelable(false);
    }
}
