/*
 * Sets up a guide bottom sheet whose only action is a button that closes it. The constructor
 * stores the sheet, and onResult, once the sheet's custom view exists, finds understood_btn and
 * makes its click call safeDismissDialog.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;

public class IBSHoldingFormGuide implements ICallbackResult {
    BottomSheetService bottomSheet;
    Context context;
    ButtonLm understoodBtn;

    public IBSHoldingFormGuide(BottomSheetService bottomSheet, Context context) {
        this.bottomSheet = bottomSheet;
        this.context = context;
    }

    @Override
    public void onResult(Boolean state, Object res) {
        View customeView = bottomSheet.getCustomView();
        this.understoodBtn = customeView.findViewById(R.id.understood_btn);

        understoodBtn.setOnClickListener(v -> {
            bottomSheet.safeDismissDialog();
        });
    }
}
