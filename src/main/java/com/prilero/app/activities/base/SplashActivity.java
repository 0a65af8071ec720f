/*
 * Launch screen that plays the splash animation, shows the app version, and routes the user after
 * a fixed delay. Logo growth is scheduled at 1.5 s, the branding text at 2.5 s when the app is not
 * private, and preLoginProcess at 3.5 s. All three use postUiDelayed, so BaseActivity removes them
 * if the activity is destroyed first. preLoginProcess opens LoginActivity unless a stored user has
 * a token and there is no last-logout record. In that case it posts to the dashboard endpoint and
 * opens InsSelectorActivity once the response parses. onRestart shrinks the logo and hides the
 * text, then schedules the same sequence again.
 */
package com.prilero.app.activities.base;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.prilero.app.MyApp;
import com.prilero.app.R;
import com.prilero.app.activities.common.InsSelectorActivity;
import com.prilero.app.activities.common.LoginActivity;
import com.prilero.app.databinding.ActivitySplashBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.insSelector.VmInsSelector;
import com.prilero.app.lib.dto.common.user.VmLastLogoutUser;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.NoInternetStateTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.NetworkMonitorService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.Utils;

public class SplashActivity extends BaseActivity {

    /**
     * Set in preLoginProcess and read in getInsData, which may store it when no users are saved.
     */
    VmUserData activeUser;
    VmInsSelector insSelector;
    ActivitySplashBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.splashLoading.cancelAnimation();
            binding.splashLoading.removeAllAnimatorListeners();
        }
        binding = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            getIntent().getBooleanExtra("force_restart", false);
        }
        MyApp.isAppStarted = true;
        // Disabled before setContentView, because setContentView runs applySystemBars and its
        // setNavigationBarGradient call.
        PublicService.setNavigationBarGradientEnabled(this, false);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Applied only on a fresh start; onRestart applies it again itself.
        if (savedInstanceState == null) {
            setTransparentTheme();
        }

        // Shows the installed version name in parentheses after a Persian label.
        binding.myInstituteVersionText.setText("نسخه (" + PublicHelpers.getAppVersionName(context) + ")");
        loadingProgress(true);
        // Routing waits 3.5 s, after the logo growth that ends at about 3 s.
        postUiDelayed(this::preLoginProcess, 3500);
        PublicService.setFullScreenActivity(this);
        operationLogoAndPrivateApp();
        checkVPNAndShowSnackBar();
    }

    private void setTransparentTheme() {
        // Deprecated flags that lay out behind the status and navigation bars and hide the
        // navigation bar in immersive mode.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setTransparentTheme();
        // The logo is set to 1x1 px and the text hidden so operationLogoAndPrivateApp can animate
        // them in again.
        binding.splashScreen.playAnimation();
        ViewGroup.LayoutParams params = binding.logo.getLayoutParams();
        params.width = 1;
        params.height = 1;
        binding.logo.setLayoutParams(params);
        binding.smartText.setVisibility(View.GONE);
        postUiDelayed(this::preLoginProcess, 3500);
        operationLogoAndPrivateApp();
    }

    /**
     * Each call adds another listener to splashScreen. With true, splashLoading appears when the
     * splash animation ends; with false, it is hidden at once.
     */
    private void loadingProgress(Boolean start) {
        if (isFinishing() || isDestroyed()) return;
        if (binding == null) return;

        binding.splashScreen.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator a) {
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (isFinishing() || isDestroyed() || binding == null) return;
                binding.splashLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator a) {
            }

            @Override
            public void onAnimationCancel(Animator a) {
            }
        });
        if (start) {
            binding.splashScreen.playAnimation();
        } else {
            binding.splashLoading.setVisibility(View.INVISIBLE);
        }
    }


    private void preLoginProcess() {
        // Skips routing if the activity is no longer valid or was destroyed before the delayed
        // post ran.
        if (!PublicService.isActivityValid(this)) return;
        if (binding == null) return;

        this.activeUser = UserManagementService.getActiveUser();
        VmLastLogoutUser lastLogoutUser = UserManagementService.getLastLogoutUser();
        // All three conditions must hold; a user with a token plus a last-logout record still goes
        // to login.
        if (this.activeUser != null && this.activeUser.auth_token != null && lastLogoutUser == null) {
            getInsData();
        } else {
            startActivity(new Intent(this.context, LoginActivity.class));
            finish();
        }
    }


    public void getInsData() {
        if (!PublicService.isActivityValid(this)) return;

        // Posts an empty VmInsSelector as the body; the response decides whether routing
        // continues.
        http.post("api/dashboard/info/mobile/v2", new VmInsSelector(), new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement jsonObj) {
                if (!PublicService.isActivityValid(activity)) return;
                // If parsing yields null, the loader is hidden and the activity stays on the
                // splash screen.
                insSelector = PublicHelpers.fromJson(jsonObj, VmInsSelector.class);
                if (insSelector != null) {
                    HotValues.insSelectorData = insSelector;
                    // The active user is saved only when no users are stored yet.
                    if (UserManagementService.isEmptyAllUser()) {
                        UserManagementService.saveActiveUserInStorage(activeUser);
                    }
                    startActivity(new Intent(context, InsSelectorActivity.class));
                    finish();
                } else {
                    loadingProgress(false);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                loadingProgress(false);
                // The no-internet flow starts only when the monitor reports DISCONNECTED; other
                // failures just hide the loader.
                if (NetworkMonitorService.getInstance(activity).getCurrentSignal()
                        == NetworkMonitorService.SignalStrength.DISCONNECTED) {
                    http.notResponseFromServer(true, NoInternetStateTypes.NoInternet);
                }
            }
        });
    }

    public void operationLogoAndPrivateApp() {
        postUiDelayed(() -> {
            // Grows the logo to 110dp over 1500 ms, starting 1.5 s after this call.
            int size = (int) getResources().getDimension(R.dimen.general_size_110dp);
            AnimationService.changeSizeAnimateView(binding.logo, size, size, 1500);
        }, 1500);

        // The branding text appears at 2.5 s only when PublicService reports that the app is not
        // private.
        if (!PublicService.isPrivateApp()) {
            postUiDelayed(() -> AnimationService.showViewWithAnimation(binding.smartText), 2500);
        }
    }

    private void checkVPNAndShowSnackBar() {
        // Shows only while the warning flag is set and a VPN is detected; tapping OK clears the
        // flag, so later checks skip it while the flag stays false.
        if (!HotValues.isShowVpnWarning) return;
        if (!Utils.isVPNConnected()) return;

        Snackbar vpnSnackbar =
                Utils.showSnackBar(this, R.string.vpn_use);
        vpnSnackbar.setAction(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vpnSnackbar.dismiss();
                HotValues.isShowVpnWarning = false;
            }
        });
    }
}
