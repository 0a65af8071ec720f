/*
 * Runs a fingerprint prompt inside a bottom sheet and reports each outcome through callback.
 * onResult makes the status text a retry trigger and starts the first scan 100 ms later on the
 * main looper. Each scan builds a new FingerPrintService, disables the text and plays the scanning
 * animation. The result shows the string resource id passed back as the message. A success waits
 * 500 ms, releases the service and reports true; a failure reports false at once and re-enables
 * the text for another try.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.FingerPrintService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.Utils;

public class IBSFingerprintLogin implements ICallbackResult {
    BottomSheetService bottomSheet;
    FingerPrintService fingerPrint;
    ICallbackResult callback;

    public IBSFingerprintLogin(BottomSheetService bottomSheet, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean b, Object o) {
        View cView = bottomSheet.getCustomView();

        LottieAnimationView fingerIcon = cView.findViewById(R.id.finger_icon);
        TextViewLm txtState = cView.findViewById(R.id.txt_state);
        txtState.setOnClickListener(v -> getFingerAccess(txtState, fingerIcon));

        Handler handler = new Handler(Looper.getMainLooper());
        // Validity is checked inside the delayed task because the sheet may close within the 100
        // ms.
        handler.postDelayed(() -> {
            if (PublicService.isActivityValid(bottomSheet))
                getFingerAccess(txtState, fingerIcon);
        }, 100);
    }

    private void getFingerAccess(TextViewLm txtState, LottieAnimationView fingerIcon) {
        if (fingerPrint != null) {
            fingerPrint = null;
        }
        // Every attempt replaces the reference with a new instance tied to the sheet's activity.
        fingerPrint = new FingerPrintService(bottomSheet.getActivity());
        txtState.setClickable(false);
        txtState.setText(R.string.please_scan_your_fingerprint);
        Utils.lottieAnimation(fingerIcon, "finger_scan_blue.json", true);
        fingerPrint.getFingerID(new ICallbackResult() {
            @Override
            public void onResult(Boolean success, Object message) {
                if (!PublicService.isActivityValid(bottomSheet))
                    return;

                if (success) {
                    // On both branches the message is an Integer string resource id, cast and then
                    // looked up with getString.
                    int i = (Integer) message;
                    txtState.setText(bottomSheet.getString(i));
                    Utils.lottieAnimation(fingerIcon, "success.json", false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fingerPrint.release();
                            callback.onResult(true, null);
                        }
                    }, 500);
                } else {
                    // false is reported on every failed attempt, so the caller may get several
                    // false results before a true.
                    callback.onResult(false, null);
                    int i = (Integer) message;
                    txtState.setText(bottomSheet.getString(i) + "\n" + bottomSheet.getString(R.string.retry_loading));
                    txtState.setClickable(true);
                    Utils.lottieAnimation(fingerIcon, "fail.json", false);
                }
            }
        });
    }
}
