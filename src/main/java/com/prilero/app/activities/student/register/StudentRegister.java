/*
 * Runs a four-step online student registration screen. On creation it fetches the allowed terms
 * and branches and seeds the static RegisterService.model with the first of each. It then builds
 * the four step tabs and loads the registration info that fillData copies into the model. The
 * 1-based step counter drives the previous, next and save buttons, the header circles and the
 * selected tab through navigateToStep. The save button either passes the serialized model to
 * GatewaySelector or posts a zero-cost registration directly. Leaving by back needs two presses
 * within 1500 ms.
 */
package com.prilero.app.activities.student.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.activities.student.factor.SaleFactorActivity;
import com.prilero.app.databinding.ActivityStudentRegisterBinding;
import com.prilero.app.fragments.studentRegister.RegisterStepFourFragment;
import com.prilero.app.fragments.studentRegister.RegisterStepOneFragment;
import com.prilero.app.fragments.studentRegister.RegisterStepThreeFragment;
import com.prilero.app.fragments.studentRegister.RegisterStepTwoFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.dto.liveViewModel.student.register.RegLoadInfoModel;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.dto.student.register.VmRegLoadInfo;
import com.prilero.app.lib.dto.student.register.VmRegSaveInfo;
import com.prilero.app.lib.dto.student.register.VmRegisterBranchTerm;
import com.prilero.app.lib.dto.student.register.VmRegisterSaveCrudResult;
import com.prilero.app.lib.dto.student.register.VmSaveVoucher;
import com.prilero.app.lib.dto.student.register.VmStepRegister;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSRegisterAgreement;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertOK;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.RegisterService;
import com.prilero.app.lib.services.TabManagerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentRegister extends BaseActivity {
    /**
     * Current step, 1-based and ranging from 1 to stepViews.size() + 1 = 4; navigateToStep selects
     * tab step - 1.
     */
    public int step = 1;
    public ButtonLm nextStep;


    TabManagerService tabService;
    /**
     * Holds header views for steps 2 to 4 only, so the step 1 circle is never recolored; entry i
     * belongs to step i + 2, and the add order in initView must match that.
     */
    ArrayList<VmStepRegister> stepViews = new ArrayList<>();

    /**
     * Set only through changeSaveButtonText; when true the save button posts directly to the
     * create endpoint instead of opening the payment gateway.
     */
    boolean isZeroRegister;

    private ActivityStudentRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On API 36 and above the platform back dispatcher is used; below it the AndroidX callback
        // is registered. Both paths end in backProcess, so the exit confirmation behaves the same
        // everywhere.
        if (Build.VERSION.SDK_INT >= 36) { // Build.VERSION_CODES.BAKLAVA, absent from the API 35 SDK
        getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            new OnBackAnimationCallback() {
                @Override
                public void onBackInvoked() {
                    backProcess();
                }
            });
        } else getOnBackPressedDispatcher().addCallback(this, callback);

        // initView must run first, because it fills stepViews and the toolbar. getAllowedTerms
        // builds tabService asynchronously. Listeners are attached at once, but the next button
        // stays hidden until fillData, so no click can reach a null tabService or regInfo.
        initView();
        getAllowedTerms();
        listeners();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        View viewToolbar = findViewById(R.id.student_register_toolbar);
        this.toolbarService = new ToolbarService(activity, viewToolbar, 0, 0, title);
        PublicService.setClipPadding(binding.scrollView, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
        // The toolbar back button calls backProcess, so it goes through the same double-press
        // confirmation as the system back.
        toolbarService.back.setOnClickListener(view -> backProcess());

        nextStep = binding.studentRegisterNextStep;
        // Hides the next button and shows the spinner until fillData calls loadingNextStep(false).
        loadingNextStep(true);
        PublicService.setRippleEffect(binding.studentRegisterNextStep);
        PublicService.setRippleEffect(binding.studentRegisterPreviousStep);
        PublicService.setRippleEffect(binding.studentRegisterSavePay);

        //set Step Views
        VmStepRegister step2 = new VmStepRegister();
        step2.circle = binding.studentRegisterStep2;
        step2.separator = binding.studentRegisterStep1Separator;
        step2.number = binding.studentRegisterStep2Text;
        step2.title = binding.studentRegisterStep2Title;
        stepViews.add(step2);

        VmStepRegister step3 = new VmStepRegister();
        step3.circle = binding.studentRegisterStep3;
        step3.separator = binding.studentRegisterStep2Separator;
        step3.number = binding.studentRegisterStep3Text;
        step3.title = binding.studentRegisterStep3Title;
        stepViews.add(step3);

        VmStepRegister step4 = new VmStepRegister();
        step4.circle = binding.studentRegisterStep4;
        step4.separator = binding.studentRegisterStep3Separator;
        step4.number = binding.studentRegisterStep4Text;
        step4.title = binding.studentRegisterStep4Title;
        stepViews.add(step4);

        // The circles and separators scale in one after another, and the titles and button layout
        // follow as a second sequence.
        View[] sequentialViews = new View[]{
                binding.studentRegisterStep1,
                binding.studentRegisterStep1Separator,
                binding.studentRegisterStep2,
                binding.studentRegisterStep2Separator,
                binding.studentRegisterStep3,
                binding.studentRegisterStep3Separator,
                binding.studentRegisterStep4
        };
        AnimationService.scaleInViewsSequentially(100, true, sequentialViews);

        View[] sequentialViewsTitle = new View[]{
                binding.studentRegisterStep1Title,
                binding.studentRegisterStep2Title,
                binding.studentRegisterStep3Title,
                binding.studentRegisterStep4Title,
                binding.studentRegisterButtonLayout
        };
        AnimationService.scaleInViewsSequentially(180, true, sequentialViewsTitle);
    }

    /**
     * Armed by the first back press and cleared 1500 ms later by a posted task.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * The first press shows a warning and arms the flag; a second press within 1500 ms finishes
     * the activity. For example, presses at 0 ms and 900 ms exit, while presses at 0 ms and 2000
     * ms only warn twice.
     */
    private void backProcess() {
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;

        ToastService.warning(getString(R.string.exit_register_message), getApplicationContext());
        postUiDelayed(() -> doubleBackToExitPressedOnce = false, 1500);
    }
    /**
     * Enabled from construction and registered only below API 36.
     */
    private final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            backProcess();
        }
    };

    /**
     * On success, an empty allowed_terms list ends the screen through a dialog. Otherwise an
     * existing model is reused, or a new one is created, and term_id and branch_id are taken from
     * the first entries of their lists. The branch value arrives as a string and is parsed to an
     * int here.
     */
    public void getAllowedTerms() {
        http.get("api/student/register/allowed/terms/branches", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                // Responses can arrive after the activity has finished, so each callback returns
                // before touching views or dialogs.
                if(!PublicService.isActivityValid(activity)) return;

                RegisterService.studentTermData = PublicHelpers.fromJson(element, VmRegisterBranchTerm.class);

                if (RegisterService.studentTermData.allowed_terms.isEmpty()) {
                    String message = getString(R.string.registration_period_has_not_passed_warning);
                    AlertDialogService.alertOk(context, getString(R.string.online_register), R.string.ok, false, message, new IAlertOK() {
                        @Override
                        public void onOK(Boolean extra, Object data) { activity.finish(); }
                    });
                    return;
                }

                if (RegisterService.model == null)
                    RegisterService.model = new VmRegSaveInfo();
                RegisterService.model.term_id = RegisterService.studentTermData.allowed_terms.get(0).value;
                RegisterService.model.branch_id = Integer.parseInt(RegisterService.studentTermData.allowed_branches.get(0).value);

                // prepareTabs resets regInfo to an empty object, and loadData later replaces it
                // with the server copy, so tabs exist before any data arrives.
                prepareTabs();
                loadData();
            }

            @Override
            public void onFailure(Throwable t) {
                if(!PublicService.isActivityValid(activity)) return;
                AlertDialogService.alertOk(context, getString(R.string.online_register), R.string.ok, false, getString(R.string.error_receive_data), new IAlertOK() {
                    @Override
                    public void onOK(Boolean extra, Object data) { activity.finish(); }
                });
            }
        });
    }
    /**
     * Leaves the spinner showing and does nothing more when term_id or branch_id is not positive,
     * so the next button stays hidden in that case.
     */
    public void loadData() {
        loadingNextStep(true);

        if (RegisterService.model.term_id <= 0 || RegisterService.model.branch_id <= 0)
            return;

        RegisterService.defineRegisterData();
        // registerId and studentId are fixed values; only the term and branch change between
        // requests.
        String urlInf = "api/student/register?registerId=" + 0 + "&studentId=" + "undefined" + "&termId=" + RegisterService.model.term_id + "&branchId=" + RegisterService.model.branch_id;
        http.get(urlInf, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                if(!PublicService.isActivityValid(activity)) return;

                RegisterService.regInfo = PublicHelpers.fromJson(element, VmRegLoadInfo.class);
                // The ViewModel is scoped to this activity, so other owners requesting
                // RegLoadInfoModel from the same activity scope get this instance and its data.
                RegLoadInfoModel registrationModel = new ViewModelProvider(StudentRegister.this).get(RegLoadInfoModel.class);
                registrationModel.setData(RegisterService.regInfo);

                fillData();
            }

            @Override
            public void onFailure(Throwable t) {
                if(!PublicService.isActivityValid(activity)) return;
                AlertDialogService.alertOk(context, getString(R.string.online_register), R.string.ok, false, getString(R.string.error_receive_data), new IAlertOK() {
                    @Override
                    public void onOK(Boolean extra, Object data) { activity.finish(); }
                });
            }
        });

    }
    /**
     * Shares the studentRegisterLoading spinner with loadingSavePay; showing it removes the button
     * from layout.
     */
    private void loadingNextStep(boolean isShow) {
        binding.studentRegisterNextStep.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.studentRegisterLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
    private void loadingSavePay(boolean isShow) {
        binding.studentRegisterSavePay.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.studentRegisterLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void listeners() {
        binding.studentRegisterNextStep.setOnClickListener(view -> {
            // Each step has its own guard. Step 1 needs at least one selectable class code from
            // the server. Steps 2 and 3 need at least one selected class in the model. Step 4 has
            // no guard because the next button is hidden there.
            if (step == 1 && RegisterService.regInfo.selectable_class_codes.isEmpty()) {
                AlertDialogService.alertOk(context, getString(R.string.online_register), getString(R.string.not_exist_class_in_term_or_branch));
                return;
            }
            if ((step == 2 || step == 3) && RegisterService.model.selected_classes.isEmpty()) {
                AlertDialogService.alertOk(context, getString(R.string.online_register), getString(R.string.selected_no_class_warnning));
                return;
            }
            // step is not bounded here; buttonsNavigateStep hides next at step 4 and previous at
            // step 1, which keeps step within 1 to 4.
            step++;
            navigateToStep();
        });
        binding.studentRegisterPreviousStep.setOnClickListener(view -> {
            step--;
            navigateToStep();
            // Only backward navigation resets the scroll position to the top.
            binding.scrollView.scrollTo(0, 0);
        });

        // Debounced against repeated taps. Demo users get a success toast, and the activity
        // finishes after 500 ms without any network call.
        binding.studentRegisterSavePay.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            if(HotValues.isDemoUserActive) {
                ToastService.success(getString(R.string.success_operation), getApplicationContext());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                    }
                }, 500);
                return;
            }
            if (!isZeroRegister) {
                Gson gson = new Gson();
                // The whole model is serialized with Gson and passed with the branch id, the
                // ordinal of InsOnlineRegister and the tag "regList"; this activity stays open
                // underneath.
                GatewaySelector.start(this, new GatewayRequestParcelable(RegisterService.model.branch_id, gson.toJson(RegisterService.model), PayTypes.InsOnlineRegister.ordinal(), "regList"));
            } else saveZeroRegister();
        }));
    }
    /**
     * A response with succeed false shows the server message and keeps the user on step 4. On
     * success, the OK dialog opens SaleFactorActivity with the new register id when product buying
     * is forced, otherwise StudentRegisterListActivity, and then finishes this activity.
     */
    private void saveZeroRegister() {
        loadingSavePay(true);
        http.post("api/student/register/create", RegisterService.model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                if(!PublicService.isActivityValid(activity)) return;

                VmRegisterSaveCrudResult data = PublicHelpers.fromJson(element, VmRegisterSaveCrudResult.class);
                // The spinner is removed before the succeed check, so the save button comes back
                // on both outcomes.
                loadingSavePay(false);

                if (!data.succeed) {
                    AlertDialogService.alertOk(context, getString(R.string.online_register), data.message);
                    return;
                }

                String registerId = data.other_data.register_id;
                AlertDialogService.alertOk(context, getString(R.string.online_register), R.string.ok, false, data.message, new IAlertOK() {
                    @Override
                    public void onOK(Boolean extra, Object data) {
                        if (RegisterService.regInfo.is_forced_buying_product)
                            startActivity(new Intent(context, SaleFactorActivity.class).putExtra("regId", registerId));
                        else startActivity(new Intent(context, StudentRegisterListActivity.class));
                        activity.finish();
                    }
                });
            }

            @Override
            public void onFailure(Throwable t) {
                if(!PublicService.isActivityValid(activity)) return;
                loadingSavePay(false);
                AlertDialogService.alertOk(context, getString(R.string.online_register), getString(R.string.fail_operation));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the tab manager and clears the reference, so nothing calls into it after
        // destruction.
        if (tabService != null) {
            tabService.release();
            tabService = null;
        }
    }

    /**
     * Demo users see the registration text even for paid registrations, because their save click
     * never reaches the gateway.
     */
    public void changeSaveButtonText(boolean isZero) {
        if (isZero || HotValues.isDemoUserActive)
            binding.studentRegisterSavePay.setText(getString(R.string.registration));
        else binding.studentRegisterSavePay.setText(getString(R.string.save_and_pay));
        isZeroRegister = isZero;
    }
    /**
     * Buttons and header are updated before the tab switch; all three read the same step value.
     */
    public void navigateToStep() {
        buttonsNavigateStep();
        headerNavigateStep();
        tabService.selectTab(step - 1);
    }
    private void headerNavigateStep() {
        int l = stepViews.size();
        for (int i = 0; i < l; i++) {
            if (step > i + 1) {//success step
                stepViews.get(i).circle.setBackgroundResource(R.drawable.back_step_selected_circle);
                stepViews.get(i).number.setTextColor(Color.WHITE);
                stepViews.get(i).separator.setBackgroundResource(R.drawable.back_step_selected_separator);
                stepViews.get(i).title.setTextColor(PrileroThemeUtils.primaryColor);
            } else {
                stepViews.get(i).circle.setBackgroundResource(R.drawable.back_step_unselected_circle);
                stepViews.get(i).number.setTextColor(PrileroThemeUtils.primaryColor);
                stepViews.get(i).separator.setBackgroundResource(R.drawable.back_step_unselected_separator);
                stepViews.get(i).title.setTextColor(Color.parseColor(getString(R.color.text_gray)));
            }
        }
    }
    private void buttonsNavigateStep() {
        // With three header entries, max is 4, so save appears only on the last step and next only
        // before it.
        int max = stepViews.size() + 1;
        binding.studentRegisterPreviousStep.setVisibility(step > 1 ? View.VISIBLE : View.GONE);
        binding.studentRegisterNextStep.setVisibility(step < max ? View.VISIBLE : View.GONE);
        binding.studentRegisterSavePay.setVisibility(step == max ? View.VISIBLE : View.GONE);
    }

    private void prepareTabs() {
        // Clears any regInfo left in the static service, so the server response set in loadData is
        // the only one used.
        RegisterService.regInfo = new VmRegLoadInfo();

        List<VmTabInf> tabs = new ArrayList<>();

        VmTabInf tab1 = new VmTabInf();
        tab1.tabName = TabNameTypes.RegisterStep1;
        tab1.fragment = new RegisterStepOneFragment();
        tab1.title = R.string.step;
        // Only the first tab is marked active; the others are reached through selectTab in
        // navigateToStep.
        tab1.isActive = true;
        tabs.add(tab1);

        VmTabInf tab2 = new VmTabInf();
        tab2.fragment = new RegisterStepTwoFragment();
        tab2.tabName = TabNameTypes.RegisterStep2;
        tab2.title = R.string.step;
        tabs.add(tab2);

        VmTabInf tab3 = new VmTabInf();
        tab3.fragment = new RegisterStepThreeFragment();
        tab3.tabName = TabNameTypes.RegisterStep3;
        tab3.title = R.string.step;
        tabs.add(tab3);

        VmTabInf tab4 = new VmTabInf();
        tab4.fragment = new RegisterStepFourFragment();
        tab4.tabName = TabNameTypes.RegisterStep4;
        tab4.title = R.string.step;
        tabs.add(tab4);

        tabService = new TabManagerService(activity, binding.studentRegisterTabLayout, binding.studentRegisterViewPager, tabs);
        tabService.changeStateTabBar(true);
    }

    /**
     * Too many absent terms blocks registration entirely, and the next button stays hidden. The
     * agreement sheet is shown without waiting for an answer; the model is reset for a new
     * registration (register_id 0, no selected classes, a fresh voucher), and the next button
     * appears at the same time.
     */
    private void fillData() {
        if (RegisterService.regInfo.is_count_term_absent_more_than_allowed) {
            checkAbsentInTerms();
            return;
        }

        // isAgreementAccepted is static, so once accepted the sheet is skipped on later visits
        // within the same process.
        if (!RegisterService.isAgreementAccepted)
            checkRegisterAgreement();

        RegisterService.model.selected_classes = new ArrayList<>();
        RegisterService.model.reg_date = RegisterService.regInfo.reg_date;
        RegisterService.model.student_id = RegisterService.regInfo.student_id;
        RegisterService.model.register_id = 0;
        RegisterService.model.rec_voucher = new VmSaveVoucher();
        loadingNextStep(false);
    }

    private void checkRegisterAgreement() {
        // Skips the sheet when the activity is finishing, where showing a fragment could fail, and
        // when the server sends no agreement text.
        if (isFinishing() || RegisterService.regInfo.online_register_agreement.isEmpty())
            return;

        BottomSheetService regulation = BottomSheetService.newInstance(R.layout.bottom_sheet_register_agreement);
        regulation.isFullScreen = true;
        // extra arrives as an Object and is cast to boolean. True records the acceptance, and
        // false closes the registration screen.
        regulation.callbackResult = new IBSRegisterAgreement(regulation, getString(R.string.register_online_agreement), RegisterService.regInfo.online_register_agreement, (extra, result) -> {
            if ((boolean) extra)
                RegisterService.isAgreementAccepted = true;
            else activity.finish();
        });
        regulation.show(getSupportFragmentManager(), regulation.getTag());
        // Not cancelable, so the user must answer the sheet explicitly; dismissing it by tapping
        // outside or by back is not possible.
        regulation.setCancelable(false);
    }
    public void checkAbsentInTerms() {
        String message = getString(R.string.count_term_absent_more_than_allowed_text);
        // The dialog is not cancelable, and its only action finishes the activity.
        AlertDialogService.alertOk(context, getString(R.string.online_register), R.string.ok, false, message, new IAlertOK() {
            @Override
            public void onOK(Boolean extra, Object data) { activity.finish(); }
        });
    }
}
