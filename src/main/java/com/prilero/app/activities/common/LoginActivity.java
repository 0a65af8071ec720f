/*
 * Drives the sign-in screen. It builds the username and password fields, shows the user-switch and
 * back controls when accounts are stored, and posts credentials to the mobile login endpoint.
 * Credentials come from one of three sources: the typed fields, the last logged-out user when the
 * username field is blank (the path a fingerprint check takes), or query parameters of a launching
 * link. onCreate sets up the views and listeners, then handleIntent sets isCallFromWeb, which
 * fingerPrintManager (called from onResume) reads to skip the fingerprint prompt. Failed attempts
 * are counted per activity instance, and from the third one on the guide sheet opens; private-app
 * installs get extra buttons that open pages under the private app key.
 */
package com.prilero.app.activities.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.gson.JsonElement;
import com.prilero.app.MyApp;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityLoginBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.dto.common.login.VmLoginData;
import com.prilero.app.lib.dto.common.login.VmLoginResult;
import com.prilero.app.lib.dto.common.user.VmLastLogoutUser;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSFingerprintLogin;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.FingerPrintService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.util.List;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    /**
     * Both users are read once in initVariable, so changes to the stored users after creation are
     * not seen by this instance.
     */
    VmUserData activeUser;
    VmLastLogoutUser lastLogoutUser;

    /**
     * Kept in a field so onResume and a login response can dismiss the fingerprint sheet that
     * manageFingerLogin opened.
     */
    BottomSheetService bottomSheetFinger;
    /**
     * Counts failures for this activity instance only; it starts again at zero when the activity
     * is recreated.
     */
    Integer numberLoginAttempts = 0;
    String baseUrl = "https://portal.membership.example/aux/";

    /**
     * fingerLogin mirrors the stored "isSetFingerprint" setting, fingerAccess holds the device
     * check from fingerPrintManager, and isCallFromWeb is set by handleIntent.
     */
    boolean fingerLogin,
            fingerAccess,
            isCallFromWeb = false;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released here, so later code that touches views must first confirm the
        // activity is still valid, as the network callbacks do.
        binding = null;

        if (UserManagementService.isEmptyAllUser()) MyApp.isAppStarted = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An open fingerprint sheet from before the pause is dismissed before fingerPrintManager
        // may open a new one, so two sheets are never stacked.
        if (bottomSheetFinger != null) bottomSheetFinger.safeDismissDialog();
        fingerPrintManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Order matters: handleIntent runs last so link-supplied credentials overwrite the freshly
        // set fields, and it sets isCallFromWeb before onResume calls fingerPrintManager.
        initVariable();
        listeners();
        privateAppOperation();
        handleIntent(getIntent());
    }

    private void initVariable() {
        initTextFields();
        PublicService.setRippleEffect(binding.btnLogin);
        activeUser = UserManagementService.getActiveUser();
        lastLogoutUser = UserManagementService.getLastLogoutUser();

        // Falls back to false when the setting has never been stored.
        fingerLogin = (Boolean) storageSrv.load("isSetFingerprint", false, true);
        List<VmUserData> allUser = UserManagementService.getAllUser();

        // The users button appears whenever at least one account is stored; the back button also
        // needs an active user to return to.
        if (allUser != null && !allUser.isEmpty()) {
            binding.users.setVisibility(View.VISIBLE);
            findViewById(R.id.users_text).setVisibility(View.VISIBLE);

            if (UserManagementService.getActiveUser() != null) {
                binding.back.setVisibility(View.VISIBLE);
                findViewById(R.id.back_text).setVisibility(View.VISIBLE);
                PublicService.setColorVector(
                        binding.back,
                        R.drawable.icon_back_white,
                        PrileroThemeUtils.primaryColor
                );
            }
        }

    }

    private void initTextFields() {
        VmEditTextLabel usernameData = new VmEditTextLabel();
        usernameData.is_required_field = true;
        usernameData.hint_input = R.string.emptyUserName;
        usernameData.title_icon_id = R.drawable.icon_user_payer_primary;
        usernameData.title_text = R.string.userName;
        binding.username.setViewModel(usernameData);

        VmEditTextLabel passwordData = new VmEditTextLabel();
        passwordData.is_required_field = true;
        passwordData.hint_input = R.string.emptyPassword;
        passwordData.title_icon_id = R.drawable.icon_lock_fill_primary;
        passwordData.title_text = R.string.password;
        passwordData.is_password_type = true;
        binding.password.setViewModel(passwordData);

        // Starts with no warning; login() turns it on when the field is empty.
        binding.password.showWarning(false);

        binding.btnGuid.setText(
                getString(
                        R.string.guideToEnteringMyInstitute,
                        getString(R.string.app_name)
                )
        );
    }

    private void listeners() {
        binding.btnLogin.setOnClickListener(new DebounceClickListenerHelpers(view -> login()));

        // The sheet opens only when the fingerprint setting is on and HotValues.isNewUser is
        // false; with the setting off, only an info toast is shown.
        binding.fingerLottie.setOnClickListener(view -> {
            if (fingerLogin) {
                if (!HotValues.isNewUser) manageFingerLogin();
            } else {
                ToastService.info(
                        getString(R.string.active_fingerprint_login),
                        getApplicationContext()
                );
            }
        });

        binding.btnGuid.setOnClickListener(view -> loginGuide());

        binding.users.setOnClickListener(
                new DebounceClickListenerHelpers(view ->
                        UserManagementService.manageUsers(activity, http)
                )
        );

        // Finishing here keeps this screen off the back stack once InsSelectorActivity is shown.
        binding.back.setOnClickListener(
                new DebounceClickListenerHelpers(view -> {
                    startActivity(new Intent(context, InsSelectorActivity.class));
                    finish();
                })
        );
    }


    private void checkUserInfoSaved() {
        // With fingerprint active the fields stay empty, so login() falls back to the last
        // logged-out user instead of saved credentials.
        if (FingerPrintService.isFingerPrintActive()) return;
        // Credentials are copied only when the active user chose to save them.
        if (activeUser != null && activeUser.is_saved_user_pass) {
            binding.username.setInputText(activeUser.username);
            binding.password.setInputText(activeUser.password);
        }
    }


    public void fingerPrintManager() {
        // A link launch already supplied credentials, so the fingerprint flow is skipped entirely.
        if (isCallFromWeb) return;

        FingerPrintService fingerPrintSrv = new FingerPrintService(this);
        fingerAccess = fingerPrintSrv.isFingerprintAccess(true);

        // Without device fingerprint access the animation is hidden and no prompt is made.
        if (!fingerAccess) {
            binding.fingerLottie.setVisibility(View.GONE);
            return;
        }

        Utils.lottieAnimation(binding.fingerLottie, "finger_blue.json", false);

        // The prompt opens by itself only when there is a last logged-out user to sign in as and
        // the session is not for a new user; otherwise the animation is hidden and the new-user
        // flag is cleared here.
        if (lastLogoutUser != null && !HotValues.isNewUser) {
            manageFingerLogin();
        } else {
            binding.fingerLottie.setVisibility(View.GONE);
            HotValues.isNewUser = false;
        }
    }

    private void manageFingerLogin() {
        bottomSheetFinger = BottomSheetService.newInstance(R.layout.bottom_sheet_fingerprint_login);
        bottomSheetFinger.callbackResult = new IBSFingerprintLogin(
                bottomSheetFinger,
                (isSuccess, value) -> {
                    if (!isSuccess) return;
                    // The no-argument Handler posts to the looper of the calling thread, and the
                    // login runs 100 ms after the fingerprint success.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Empty fields make login() fall back to the last logged-out user
                            binding.username.setInputText("");
                            binding.password.setInputText("");
                            login();
                        }
                    };
                    handler.postDelayed(runnable, 100);
                }
        );
        bottomSheetFinger.show(getSupportFragmentManager(), bottomSheetFinger.getTag());
    }

    public void login() {
        VmLoginData loginData = new VmLoginData();

        // Example: after fingerprint success the username is blank, lastLogoutUser is set and
        // isNewUser is false, so the stored username and password are sent without the loading
        // state. If any of those three conditions fails, both typed fields are required.
        if (lastLogoutUser != null && !HotValues.isNewUser && binding.username.getInputText().isEmpty()) {
            loginData.username = lastLogoutUser.username;
            loginData.password = lastLogoutUser.password;
        } else {
            // Each empty field gets its own warning and no request is sent, so the button stays
            // usable.
            if (binding.username.getInputText().isEmpty() || binding.password.getInputText().isEmpty()) {
                if (binding.username.getInputText().isEmpty()) binding.username.showWarning(true);
                if (binding.password.getInputText().isEmpty()) binding.password.showWarning(true);
                return;
            }

            // The button is swapped for the loader only on the typed path; both success and
            // failure swap it back.
            binding.btnLogin.setVisibility(View.INVISIBLE);
            binding.btnLoading.setVisibility(View.VISIBLE);

            loginData.username = binding.username.getInputText();
            loginData.password = binding.password.getInputText();
        }

        // The captcha is derived from the chosen username and password, so it must be computed
        // after either branch has filled them.
        loginData.captcha = PublicHelpers.generateCaptcha(
                loginData.username,
                loginData.password
        );

        http.post("api/account/login/mobile", loginData, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                // A response arriving after the activity is gone is dropped, so no released views
                // are touched.
                if (!PublicService.isActivityValid(activity)) return;
                VmLoginResult response = PublicHelpers.fromJson(
                        element,
                        VmLoginResult.class
                );
                // The fingerprint sheet closes on any server answer, accepted or rejected.
                if (bottomSheetFinger != null) bottomSheetFinger.safeDismissDialog();

                if (response.succeed) {
                    binding.btnLogin.setVisibility(View.VISIBLE);
                    binding.btnLoading.setVisibility(View.INVISIBLE);

                    // Removing the last logged-out user means a later login screen reads null and
                    // will not auto-prompt fingerprint login for that account.
                    UserManagementService.deleteLastLogoutUser();
                    PublicService.loginAfterOperation(
                            activity,
                            response,
                            loginData,
                            storageSrv
                    );
                } else {
                    // A server rejection and a transport failure get the same handling.
                    failedLoginOperation();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;
                failedLoginOperation();
            }
        });

    }

    public void failedLoginOperation() {
        ToastService.info(
                getString(R.string.incorrectUsernamePassword),
                getApplicationContext()
        );
        binding.btnLogin.setVisibility(View.VISIBLE);
        binding.btnLoading.setVisibility(View.INVISIBLE);
        // The counter never resets within this instance, so the third failure opens the guide, and
        // so does every failure after it.
        numberLoginAttempts++;

        // After repeated failures, show the login guide
        if (numberLoginAttempts >= 3) loginGuide();
    }

    public void loginGuide() {
        // Skipped when the activity is no longer valid, since a bottom sheet cannot be shown then.
        if (!PublicService.isActivityValid(activity)) return;
        BottomSheetService bottomSheet = BottomSheetService.newInstance(
                R.layout.bottom_sheet_login_guide
        );
        // The callback fills in the sheet's own views via getCustomView: the help button only
        // closes the sheet, and the three guide texts are replaced only for a private app, each
        // with the app name inserted.
        bottomSheet.callbackResult = (isSuccess, value) -> {
            View customView = bottomSheet.getCustomView();

            ButtonLm btnHelp = customView.findViewById(R.id.bs_help_btn);
            PublicService.setRippleEffect(btnHelp);
            btnHelp.setOnClickListener(
                    v -> bottomSheet.safeDismissDialog()
            );

            if (!PublicService.isPrivateApp()) {
                return;
            }

            TextViewLm part1 = customView.findViewById(R.id.part1);
            TextViewLm part2 = customView.findViewById(R.id.part2);
            TextViewLm part3 = customView.findViewById(R.id.part3);
            part1.setText(
                    getString(
                            R.string.login_guide_part_1_private,
                            getString(R.string.app_name)
                    )
            );
            part2.setText(
                    getString(
                            R.string.login_guide_part_2_private,
                            getString(R.string.app_name)
                    )
            );
            part3.setText(
                    getString(
                            R.string.login_guide_part_3_private,
                            getString(R.string.app_name)
                    )
            );

        };
        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }


    public void privateAppOperation() {
        // Runs only for a positive private institute id; otherwise the extra buttons keep their
        // layout defaults.
        if (HotValues.privateAppInsId <= 0) {
            return;
        }

        // getDimension returns pixels as a float; the int casts drop any fraction.
        final int mt20 = (int) getResources().getDimension(R.dimen.general_size_20dp);
        final int mb10 = (int) getResources().getDimension(R.dimen.general_size_10dp);

        final int ivLoginW = (int) getResources().getDimension(R.dimen.general_size_190dp);
        final int ivLoginH = (int) getResources().getDimension(R.dimen.general_size_200dp);

        final int ivBackLoginW = (int) getResources().getDimension(R.dimen.general_size_140dp);
        final int ivBackLoginH = (int) getResources().getDimension(R.dimen.general_size_150dp);

        binding.btnAddMember.setVisibility(View.VISIBLE);
        binding.btnCertificateInquiry.setVisibility(View.VISIBLE);
        binding.forgetPassword.setVisibility(View.VISIBLE);

        // The private layout moves the app name and shrinks both images to the sizes read above.
        ViewGroup.MarginLayoutParams appNameLP = (ViewGroup.MarginLayoutParams) binding.appName.getLayoutParams();
        appNameLP.setMargins(0, mt20, 0, mb10);
        binding.appName.setLayoutParams(appNameLP);

        ViewGroup.LayoutParams imgLoginLP = binding.imgLogin.getLayoutParams();
        imgLoginLP.height = ivLoginH;
        imgLoginLP.width = ivLoginW;
        binding.imgLogin.setLayoutParams(imgLoginLP);

        ViewGroup.LayoutParams imgBackLoginLP = binding.imgBackLogin.getLayoutParams();
        imgBackLoginLP.height = ivBackLoginH;
        imgBackLoginLP.width = ivBackLoginW;
        binding.imgBackLogin.setLayoutParams(imgBackLoginLP);


        // All three buttons open pages below the private app key path; forgetPassword also loses
        // its icon and gets its text set here.
        String appLink = baseUrl + HotValues.privateAppKey;
        binding.forgetPassword.setIconSrc(0);
        binding.forgetPassword.setText(getString(R.string.forget_password));
        binding.forgetPassword.setOnClickListener(new DebounceClickListenerHelpers(
                view -> PublicService.openLink(context, appLink + "/forgetPassword?isMobile=true")
        ));

        binding.btnAddMember.setOnClickListener(new DebounceClickListenerHelpers(
                view -> PublicService.openLink(context, appLink + "/register/agreement/true")
        ));

        binding.btnCertificateInquiry.setOnClickListener(new DebounceClickListenerHelpers(
                view -> PublicService.openLink(context, appLink + "/certificate/inquiry?isMobile=true")
        ));
    }

    // Prefills the credentials passed by a web link
    private void handleIntent(Intent intent) {
        // Any data URI marks the launch as coming from the web, even one with no user or pass
        // parameter, which turns off fingerprint prompting.
        final Uri data = intent.getData();

        if (data != null) {
            isCallFromWeb = true;
            final String user = data.getQueryParameter("user");
            final String pass = data.getQueryParameter("pass");

            // A literal "undefined" is treated like a missing value and leaves the field
            // unchanged.
            if (user != null && !user.equals("undefined")) {
                binding.username.setInputText(user);
            }

            if (pass != null && !pass.equals("undefined")) {
                binding.password.setInputText(pass);
            }
        }
    }
}
