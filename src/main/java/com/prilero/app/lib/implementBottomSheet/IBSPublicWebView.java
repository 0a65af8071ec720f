/*
 * Shows a title and an HTML body in a web view inside a bottom sheet with a back button. The web
 * view height is 60% of the known screen height, or a 180dp dimension when the screen height is
 * not yet known. If the web view cannot be created, its container is hidden. Back destroys the web
 * view and then dismisses the sheet.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class IBSPublicWebView implements ICallbackResult {
    /**
     * Kept as a field so the back handler can destroy the same instance that onResult created.
     */
    private WebView webView;

    private final BottomSheetService bottomSheet;
    private final ICallbackResult callback;
    private final String titleText;
    private final String body;

    public IBSPublicWebView(BottomSheetService _bottomSheet, String titleText, String body, ICallbackResult callback) {
        bottomSheet = _bottomSheet;
        this.callback = callback;
        this.titleText = titleText;
        this.body = body;
    }

    @Override
    public void onResult(Boolean succeed, Object data) {
        View view = bottomSheet.getCustomView();
        // Without a custom view there is nothing to bind, so the sheet is left as it is.
        if (view == null)
            return;

        TextViewLm title = view.findViewById(R.id.bs_public_view_title);
        FrameLayout webViewContainer = view.findViewById(R.id.bs_public_view_web_view_container);
        ButtonLm back = view.findViewById(R.id.bs_public_view_back);

        title.setText(titleText);

        // A screen height of 2000 px gives a 1200 px web view; a height of 0 or less uses the
        // dimension resource instead.
        int webViewHeight = HotValues.screenHeight > 0
                ? (int) (HotValues.screenHeight * 0.6)
                : PublicService.getDimen(R.dimen.general_size_180dp).intValue();

        webView = ViewCreatorHelpers.initWebViewSafely(webViewContainer, webViewHeight);
        if (webView != null) {
            // A null body is rendered as an empty page.
            String showingText = body != null ? body : "";
            PublicService.setWebView(webView, showingText, PrileroThemeUtils.intToHexColor(PrileroThemeUtils.iconColor));
        } else {
            webViewContainer.setVisibility(View.GONE);
        }

        back.setOnClickListener(v -> {
            ViewCreatorHelpers.destroyWebView(webView);
            bottomSheet.safeDismissDialog();
        });
    }
}
