/*
 * Shows a crash screen built from values stored in the "crash_report" shared preferences. From
 * there the user can send the error text, with an optional description, to the server, or restart
 * the whole app. onCreate reads the stored message, update flag, demo flag and token, switches
 * between the developer and normal layouts, wires the buttons and shows the update prompt when it
 * applies. Sending goes through HttpHandlerService, and isDisableBtn blocks repeat sends until the
 * success or failure callback calls resetSendButton.
 */
package com.prilero.app.activities.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.databinding.ActivityErrorBinding;
import com.prilero.app.lib.dto.common.error.VmErrorRequest;
import com.prilero.app.lib.enums.PlatformTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class ErrorActivity extends AppCompatActivity {
    private ActivityErrorBinding binding;
    Context context;
    Activity activity;
    String crashToken, errorMessage, errorDescription;
    /**
     * isDisableBtn is true while a send request is in flight; the other two flags are read from
     * preferences in onCreate and decide whether the update prompt appears.
     */
    boolean isDisableBtn = false, isUpdateAvailable = false, isDemoUser = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so it never leaves this screen; it only reveals the reset
        // note, which leaves restart as the way out.
        binding.resetNote.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrileroThemeUtils.applyTheme(this);
        binding = ActivityErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        context = this;

        // Each read falls back to its default when the key is absent: empty message, no update,
        // not a demo user, empty token.
        errorMessage = getSharedPreferences("crash_report", Context.MODE_PRIVATE)
                .getString("error_message", "");
        isUpdateAvailable = getSharedPreferences("crash_report", Context.MODE_PRIVATE)
                .getBoolean("update", false);
        isDemoUser = getSharedPreferences("crash_report", Context.MODE_PRIVATE)
                .getBoolean("demo_user", false);
        crashToken = getSharedPreferences("crash_report", Context.MODE_PRIVATE)
                .getString("auth_token", "");
        if (errorMessage != null) Log.d("error ======> ", errorMessage);
        binding.errorTextView.setText(errorMessage);

        boolean isDev = false;
        // If the developer-mode check throws, isDev stays false and the normal global layout is
        // shown.
        try {
            isDev = PublicService.isRunDeveloperMode();
        } catch (Exception ignored) {}
        binding.developerLayout.setVisibility(isDev ? View.VISIBLE : View.GONE);
        binding.globalLayout.setVisibility(isDev ? View.GONE : View.VISIBLE);

        clickListener();
        checkUpdateAvailable();
    }

    private void checkUpdateAvailable() {
        // The prompt appears only when an update is flagged and the user is not a demo user;
        // otherwise the layout keeps its default visibility.
        if (isUpdateAvailable && binding != null && !isDemoUser) {
            binding.updateAvailableLayout.setVisibility(View.VISIBLE);
            binding.updateAvailable.setText("(\u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0627\u0633\u062a.)");
            try {
                AnimationService.blink(binding.updateAvailable, 3000);
            } catch (Exception ignored) {}
            binding.updateBtn.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                // An exception from updateApp becomes an error toast instead of propagating out of
                // the click handler.
                try {
                    PublicService.updateApp(this);
                } catch (Exception e) {
                    ToastService.error("\u0627\u0645\u06a9\u0627\u0646 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.", this);
                }
            }));
        }
    }

    private void clickListener() {
        binding.rerunBtn.setOnClickListener(new DebounceClickListenerHelpers(view -> restartApp()));
        binding.sendError.setOnClickListener(new DebounceClickListenerHelpers(view -> sendDescriptionError()));
    }

    private void sendDescriptionError() {
        // Taps during an in-flight request return here; the flag is cleared only by
        // resetSendButton, which both callbacks call.
        if (isDisableBtn) return;
        isDisableBtn = true;
        binding.sendError.setText(getString(R.string.sending_error));
        errorDescription = binding.inputErrorDescription.getText().toString();

        VmErrorRequest vmDto = new VmErrorRequest();
        vmDto.error_text = errorMessage;
        vmDto.platform = PlatformTypes.Android;
        vmDto.user_description = errorDescription;

        String token = getSharedPreferences("crash_report", Context.MODE_PRIVATE)
                .getString("auth_token", "");

        List<String[]> headers = new ArrayList<>();
        headers.add(new String[]{"Content-Type", "application/json"});
        headers.add(new String[]{"plat", "800"});
        // With an empty stored token the report is sent without an Authorization header.
        if (!token.isEmpty()) {
            headers.add(new String[]{"Authorization", "Bearer " + token});
        }

        HttpHandlerService http = new HttpHandlerService(this);
        http.postCrashLogWithHeaders("api/mobile/error/log/create", vmDto, headers, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                // The reply can arrive after the screen has closed; returning early keeps the
                // toast and view updates away from a finishing or destroyed activity.
                if (isFinishing() || isDestroyed()) return;
                ToastService.success(getString(R.string.success_error_sent), ErrorActivity.this);
                resetSendButton();
                try {
                    // On success the description area is hidden; animation errors are ignored so
                    // they cannot undo the reset already done.
                    AnimationService.hideViewWithAnimation(binding.errorDescriptionLay);
                } catch (Exception ignored) {}
            }

            @Override
            public void onFailure(Throwable t) {
                if (isFinishing() || isDestroyed()) return;
                Log.e("ErrorActivity", "send error failed", t);
                ToastService.error(getString(R.string.error_sent_error), ErrorActivity.this);
                resetSendButton();
            }
        });
    }

    private void resetSendButton() {
        isDisableBtn = false;
        if (binding != null) binding.sendError.setText(getString(R.string.send_error));
    }

    private void restartApp() {
        PackageManager packageManager = getBaseContext().getPackageManager();
        // The launcher intent is null when the package has no launch activity, and then nothing
        // happens and this screen stays open.
        Intent intent = packageManager.getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (intent != null) {
            intent.putExtra("force_restart", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            // Ending the process after starting the cleared task means the relaunched activity
            // comes up in a fresh process instead of this one.
            Runtime.getRuntime().exit(0);
        }
    }
}
