/*
 * Presents agreement text in a web view with a switch that the user must turn on before the next
 * button looks active. Back reports false to the callback and next reports true. Both handlers
 * destroy the web view and dismiss the sheet, but in a different order. Back notifies the callback
 * first, while next dismisses first and notifies last.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class IBSRegisterAgreement implements ICallbackResult {
    WebView webView;
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    String agreementText;
    String title;

    public IBSRegisterAgreement(BottomSheetService _bottomSheet, String title, String agreementText, ICallbackResult callback) {
        bottomSheet = _bottomSheet;
        this.callback = callback;
        this.agreementText = agreementText;
        this.title = title;
    }

    @Override
    public void onResult(Boolean succeed, Object data) {
        View view = bottomSheet.getCustomView();
        FrameLayout webViewLayout = view.findViewById(R.id.bs_register_agreement_view_layout);
        SwitchCompat switchLike = view.findViewById(R.id.bs_register_agreement_switch);
        TextViewIcon icon = view.findViewById(R.id.bs_register_agreement_icon);
        ButtonLm back = view.findViewById(R.id.bs_register_agreement_back);
        ButtonLm next = view.findViewById(R.id.bs_register_agreement_next);

        // The title replaces the icon view's text only when it is non-empty; otherwise the
        // layout's text stays.
        if (title != null && !title.isEmpty()) {
            icon.setText(title);
        }

        // If the web view cannot be created, no text is loaded and the buttons still work.
        webView = ViewCreatorHelpers.initWebViewSafely(webViewLayout);
        if (webView != null) {
            PublicService.setWebView(webView, agreementText, PrileroThemeUtils.intToHexColor(PrileroThemeUtils.iconColor));
        }

        next.setBackgroundResource(R.drawable.back_new_button_disable);
        switchLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Enabled state and background are always changed together, so the button's look
                // matches whether it responds.
                if (isChecked) {
                    next.setEnabled(true);
                    next.setBackgroundResource(R.drawable.back_new_button_primary);
                } else {
                    next.setEnabled(false);
                    next.setBackgroundResource(R.drawable.back_new_button_disable);
                }
            }
        });

        back.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // false tells the caller the agreement was declined.
            callback.onResult(false, null);
            ViewCreatorHelpers.destroyWebView(webView);
            bottomSheet.safeDismissDialog();
        }));

        next.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            bottomSheet.safeDismissDialog();
            ViewCreatorHelpers.destroyWebView(webView);
            // true tells the caller the agreement was accepted, after the sheet is already
            // dismissed.
            callback.onResult(true, null);
        }));
    }
}
