/*
 * Drives a four-step student pre-registration wizard. After the layout and back handling are set
 * up, it requests the allowed terms and branches and stores the first of each in
 * PreRegisterService's static fields. It then builds the four step tabs and loads the
 * pre-registration info, which goes into an activity-scoped ViewModel and into PreRegisterService.
 * The next and previous buttons move the 1-based step counter, and navigateToStep keeps the
 * buttons, step header and selected tab in line with it. On the last step the save button either
 * posts the registration directly or hands a JSON payload to the payment gateway selector.
 */
package com.prilero.app.activities.student.preRegister;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.databinding.ActivityStudentPreRegisterBinding;
import com.prilero.app.fragments.studentPreRegister.PreRegisterStepFourFragment;
import com.prilero.app.fragments.studentPreRegister.PreRegisterStepOneFragment;
import com.prilero.app.fragments.studentPreRegister.PreRegisterStepThreeFragment;
import com.prilero.app.fragments.studentPreRegister.PreRegisterStepTwoFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.dto.liveViewModel.student.preRegister.PreRegLoadInfoModel;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterClassTime;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterData;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterInfo;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterSaveCrudResult;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterTeacher;
import com.prilero.app.lib.dto.student.preRegister.VmSavePreRegister;
import com.prilero.app.lib.dto.student.register.VmRegisterBranchTerm;
import com.prilero.app.lib.dto.student.register.VmSaveVoucher;
import com.prilero.app.lib.dto.student.register.VmStepRegister;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.enums.PreRegLevelViewTypes;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertOK;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PreRegisterService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.TabManagerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StudentPreRegister extends BaseActivity {
    ActivityStudentPreRegisterBinding binding;
    TabManagerService tabService;
    /**
     * Header views for steps 2, 3 and 4 only, so index i belongs to step i+2 and the step 1 circle
     * is never restyled.
     */
    ArrayList<VmStepRegister> stepViews=new ArrayList<>();
    public ButtonLm nextStep;
    /**
     * Runs from 1 to 4 and maps to tab index step-1; only the next and previous listeners change
     * it.
     */
    public int step=1;
    /**
     * Set by the first back press and cleared 1.5 seconds later, so only a second press inside
     * that window finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    String baseDiscountsText="";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tabService != null) {
            tabService.release();
            tabService = null;
        }
    }
    /**
     * Registered only below API 36; newer versions use the platform dispatcher in onCreate, and
     * both paths end in backProcess.
     */
    private final OnBackPressedCallback callback = new
            OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {

                    backProcess();
                }
            };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityStudentPreRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On API 36 and above the platform OnBackInvokedDispatcher gets the callback instead of
        // the AndroidX dispatcher, so back presses reach backProcess through one route only.
        if (Build.VERSION.SDK_INT >= 36) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    new OnBackAnimationCallback() {
                        @Override
                        public void onBackInvoked() {
                            backProcess();
                        }
                    });
        } else {
            getOnBackPressedDispatcher().addCallback(this, callback);
        }
        // initView runs first so the next button is already in its loading state before the terms
        // request starts; the click listeners are attached right away.
        initView();
        getAllowedTerms();
        listeners();
    }
    /**
     * Example: a press at 0 s shows the warning toast, and a second press at 1.0 s finishes. A
     * second press at 2.0 s finds the flag already reset and only shows the toast again.
     */
    private void backProcess() {
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        ToastService.warning(getString(R.string.exit_pre_register_message),getApplicationContext());
        postUiDelayed(() -> doubleBackToExitPressedOnce=false, 1500);
    }
    //expand or collapse the steps app bar
    public void setStepsExpanded(boolean expanded){
        // navigateToStep always calls this with true, so every step change shows the header again.
        binding.studentPreRegisterAppbar.setExpanded(expanded,true);
    }
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Leaves the next button loading until loadData's success handler turns it off. Each step
     * entry pairs the step's circle with the separator that leads into it, for example the step 2
     * circle with the step 1 separator.
     */
    private void initView() {
        PublicService.loadingButton(true,binding.studentPreRegisterNextStep,binding.studentPreRegisterLoading);
        Intent intent = getIntent();
        View view=findViewById(R.id.student_pre_register_toolbar);
        this.toolbarService=new ToolbarService(this.activity,view,0,0,intent.getStringExtra("title"));
        this.toolbarService.back.setOnClickListener(view1 -> backProcess());

        nextStep=binding.studentPreRegisterNextStep;

        PublicService.setRippleEffect(binding.studentPreRegisterNextStep);
        PublicService.setRippleEffect(binding.studentPreRegisterPreviousStep);
        PublicService.setRippleEffect(binding.studentPreRegisterSavePay);

        VmStepRegister stepRegister=new VmStepRegister();
        stepRegister.circle=binding.studentPreRegisterStep2;
        stepRegister.separator=binding.studentPreRegisterStep1Separator;
        stepRegister.number=binding.studentPreRegisterStep2Text;
        stepRegister.title=binding.studentPreRegisterStep2Title;
        stepViews.add(stepRegister);

        stepRegister=new VmStepRegister();
        stepRegister.circle=binding.studentPreRegisterStep3;
        stepRegister.separator=binding.studentPreRegisterStep2Separator;
        stepRegister.number=binding.studentPreRegisterStep3Text;
        stepRegister.title=binding.studentPreRegisterStep3Title;
        stepViews.add(stepRegister);

        stepRegister=new VmStepRegister();
        stepRegister.circle=binding.studentPreRegisterStep4;
        stepRegister.separator=binding.studentPreRegisterStep3Separator;
        stepRegister.number=binding.studentPreRegisterStep4Text;
        stepRegister.title=binding.studentPreRegisterStep4Title;
        stepViews.add(stepRegister);

        // Animate each step view with a staggered scale-in
        AnimationService.scaleInViewsSequentially(100, true,
            binding.studentPreRegisterStep1,
            binding.studentPreRegisterStep1Separator,
            binding.studentPreRegisterStep2,
            binding.studentPreRegisterStep2Separator,
            binding.studentPreRegisterStep3,
            binding.studentPreRegisterStep3Separator,
            binding.studentPreRegisterStep4);

        AnimationService.scaleInViewsSequentially(180, true,
            binding.studentPreRegisterStep1Title,
            binding.studentPreRegisterStep2Title,
            binding.studentPreRegisterStep3Title,
            binding.studentPreRegisterStep4Title,
            binding.studentPreRegisterButtonLayout);
    }

    /**
     * Sends isRegister=false. An empty term list shows a dialog whose OK closes the activity, and
     * a request failure does the same with a generic error message.
     */
    public void getAllowedTerms(){
        http.get("api/student/register/allowed/terms/branches?isRegister=false", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if (!PublicService.isActivityValid(activity)) return;
                PreRegisterService.studentTermData=PublicHelpers.fromJson(response,VmRegisterBranchTerm.class);
                // With no allowed branches, branchId keeps whatever value the static field already
                // held; loadData then proceeds only if that value is positive.
                if(!PreRegisterService.studentTermData.allowed_branches.isEmpty())
                    PreRegisterService.branchId=Integer.parseInt(PreRegisterService.studentTermData.allowed_branches.get(0).value);
                if(PreRegisterService.studentTermData.allowed_terms.isEmpty()) {
                    String message=getString(R.string.pre_registration_period_has_not_passed_warning);
                    AlertDialogService.alertOk(context, getString(R.string.online_pre_register), R.string.ok, false, message, new IAlertOK() {
                        @Override public void onOK(Boolean result,Object data) {
                            activity.finish();
                        }
                    });
                    return;
                }

                // Terms and branches are read from the first entry of each list.
                PreRegisterService.termId=PreRegisterService.studentTermData.allowed_terms.get(0).value;
                // The tabs are built before loadData so tabService exists before any step
                // navigation calls selectTab.
                prepareTabs();
                loadData();
            }
            @Override public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                AlertDialogService.alertOk(context, getString(R.string.online_pre_register), R.string.ok, false, getString(R.string.error_receive_data), new IAlertOK() {
                    @Override public void onOK(Boolean result,Object data) {
                        activity.finish();
                    }
                });
            }
        });
    }
    /**
     * If either id is zero or negative nothing is requested, and the next button stays in the
     * loading state set by initView.
     */
    public void loadData(){
        if(PreRegisterService.termId>0 && PreRegisterService.branchId >0){
            // Runs before the request, so PreRegisterService is prepared before fillData
            // overwrites its model, class times and teachers.
            PreRegisterService.definePreRegisterData();
            PublicService.loadingButton(true,binding.studentPreRegisterNextStep,binding.studentPreRegisterLoading);
            http.get("api/pre/register/info/v2?userId=0&branchId=" + PreRegisterService.branchId + "&preRegId=0&termId=" + PreRegisterService.termId, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement response) {
                    if (!PublicService.isActivityValid(activity)) return;
                    VmCrudResult result = PublicHelpers.fromJson(response, VmCrudResult.class);
                    // The server wraps the payload in VmCrudResult; if succeed is false, its
                    // message is shown and the wizard closes.
                    if (!result.succeed) {
                        ToastService.error(result.message,null);
                        finish();
                        return;
                    }
                    Type type = new TypeToken<VmPreRegisterData>() { }.getType();
                    Gson gson=new Gson();
                    // other_data arrives as a loosely typed object, so it is serialized back to
                    // JSON and parsed again to get a typed VmPreRegisterData.
                    VmPreRegisterData data = gson.fromJson(gson.toJson(result.other_data), type);
                    // The ViewModel is scoped to this activity, so anything that requests it with
                    // this activity as owner gets the same instance and data.
                    PreRegLoadInfoModel model = new ViewModelProvider(StudentPreRegister.this).get(PreRegLoadInfoModel.class);
                    model.setData(data);
                    fillData(data);
                    PublicService.loadingButton(false,binding.studentPreRegisterNextStep,binding.studentPreRegisterLoading);
                }

                @Override
                public void onFailure(Throwable error) {
                    if (!PublicService.isActivityValid(activity)) return;
                    ToastService.error(getString(R.string.error_receive_data),null);
                    finish();
                }
            });
        }
    }
    /**
     * Clones the model, class times and teachers into PreRegisterService so later edits there do
     * not touch the object held by the ViewModel.
     */
    private void fillData(VmPreRegisterData _data){
        Type type = new TypeToken<VmPreRegisterInfo>() { }.getType();
        PreRegisterService.model=PublicHelpers.clone(_data.model, type);
        type = new TypeToken<List<VmPreRegisterClassTime>>() { }.getType();
        PreRegisterService.classTime=PublicHelpers.clone(_data.class_time, type);
        type = new TypeToken<List<VmPreRegisterTeacher>>() { }.getType();
        PreRegisterService.teachers=PublicHelpers.clone(_data.teachers, type);
        // Multiple is chosen when the model allows setting either a time or a teacher priority;
        // Single is used only when both are false.
        PreRegisterService.levelViewType=(PreRegisterService.model.can_set_time_priority || PreRegisterService.model.can_set_teacher_priority)? PreRegLevelViewTypes.Multiple:PreRegLevelViewTypes.Single;
    }
    
    private void listeners(){
        binding.studentPreRegisterNextStep.setOnClickListener(v ->{
            // Step 1 needs at least one available level, and steps 2 and 3 need at least one
            // selected level in pr_levels. A failed check shows an alert and leaves step
            // unchanged. Example: on step 2 with an empty pr_levels the alert shows and step stays
            // 2.
            if(step==1 && PreRegisterService.model.levels.isEmpty()){
                AlertDialogService.alertOk(context,getString(R.string.online_register),getString(R.string.not_exist_level_in_term_or_branch));
                return;
            }
            if(step==2 ||step==3 ){
                if(PreRegisterService.model.pr_levels.isEmpty()){
                    AlertDialogService.alertOk(context,getString(R.string.online_register),getString(R.string.selected_no_class_warnning));
                    return;
                }
            }
            step++;

            navigateToStep();
        });
        binding.studentPreRegisterPreviousStep.setOnClickListener(v ->{
            // No lower bound is checked here; the previous button is hidden on step 1, so the UI
            // cannot take step below 1.
            step--;
            navigateToStep();

        });
    }
    public void navigateToStep(){
        // Resets the label on every move in case it was changed elsewhere. The buttons, header and
        // app bar are updated before the tab switches to index step-1.
        nextStep.setText(getString(R.string.next_step));
        buttonsNavigateStep();
        headerNavigateStep();
        setStepsExpanded(true);
        tabService.selectTab(step - 1);
    }
    private void headerNavigateStep(){
        int stepCount=stepViews.size();
        // Marks step i+2 as reached when step > i+1, so the current step counts as reached.
        // Example with step=3: i=0 (step 2) and i=1 (step 3) are selected, and i=2 (step 4) is
        // not.
        for(int i=0;i<stepCount;i++){
            if(step > i+1 ){
                stepViews.get(i).circle.setBackgroundResource(R.drawable.back_step_selected_circle);
                stepViews.get(i).number.setTextColor(Color.WHITE);
                stepViews.get(i).separator.setBackgroundResource(R.drawable.back_step_selected_separator);
                stepViews.get(i).title.setTextColor(PrileroThemeUtils.primaryColor);
            } else {
                stepViews.get(i).circle.setBackgroundResource(R.drawable.back_step_unselected_circle);
                stepViews.get(i).number.setTextColor(PrileroThemeUtils.primaryColor);
                stepViews.get(i).separator.setBackgroundResource(R.drawable.back_step_unselected_separator);
                // The gray is read as a color string through getString and then parsed, not taken
                // as a resolved color int.
                stepViews.get(i).title.setTextColor(Color.parseColor(getString(R.color.text_gray)));
            }
        }

    }
    private void buttonsNavigateStep(){
        // stepCount is 3 here, so the cases are step 1 (next only), steps 2 and 3 (previous and
        // next) and step 4 (previous and save).
        int stepCount=stepViews.size();
        if(step==1){
            binding.studentPreRegisterNextStep.setVisibility(View.VISIBLE);
            binding.studentPreRegisterPreviousStep.setVisibility(View.GONE);
            binding.studentPreRegisterSavePay.setVisibility(View.GONE);

        }
        if(step>1 && step<stepCount+1){
            binding.studentPreRegisterPreviousStep.setVisibility(View.VISIBLE);
            binding.studentPreRegisterNextStep.setVisibility(View.VISIBLE);
            binding.studentPreRegisterSavePay.setVisibility(View.GONE);

        }
        if(step==stepCount+1){
            binding.studentPreRegisterPreviousStep.setVisibility(View.VISIBLE);
            binding.studentPreRegisterNextStep.setVisibility(View.GONE);
            binding.studentPreRegisterSavePay.setVisibility(View.VISIBLE);


        }
    }
    /**
     * Tabs are added in step order so that tab index step-1 shows the matching fragment; only the
     * first is marked active.
     */
    private void prepareTabs(){
        List<VmTabInf> tabInformation=new ArrayList<>();
        VmTabInf tab=new VmTabInf();
        tab.tabName= TabNameTypes.PreRegisterStep1;
        tab.fragment=new PreRegisterStepOneFragment();
        tab.title=R.string.step;
        tab.isActive=true;

        tabInformation.add(tab);

        tab=new VmTabInf();
        tab.fragment=new PreRegisterStepTwoFragment();
        tab.tabName=TabNameTypes.PreRegisterStep2;
        tab.title=R.string.step;
        tabInformation.add(tab);

        tab=new VmTabInf();
        tab.fragment=new PreRegisterStepThreeFragment();
        tab.tabName=TabNameTypes.PreRegisterStep3;
        tab.title=R.string.step;
        tabInformation.add(tab);

        tab=new VmTabInf();
        tab.fragment=new PreRegisterStepFourFragment();
        tab.tabName=TabNameTypes.PreRegisterStep4;
        tab.title=R.string.step;
        tabInformation.add(tab);
        tabService =new TabManagerService(this.activity, binding.studentPreRegisterTabLayout,binding.studentPreRegisterViewPager, tabInformation);
        tabService.changeStateTabBar(true);
    }

    /**
     * Sets both the label and the click action of the save button. Offline or demo mode shows the
     * registration label and saves directly; otherwise the button opens the payment gateway. Each
     * call replaces the earlier listener, and clicks go through DebounceClickListenerHelpers.
     */
    public void changeSaveButtonText(boolean isOnline){
        if(!isOnline || HotValues.isDemoUserActive)
            binding.studentPreRegisterSavePay.setText(getString(R.string.registration));
        else
            binding.studentPreRegisterSavePay.setText(getString(R.string.save_and_pay));
        binding.studentPreRegisterSavePay.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            VmSavePreRegister data=new VmSavePreRegister();
            data.rec_voucher=new VmSaveVoucher();
            data.branch_id= PreRegisterService.branchId;
            data.term_id= PreRegisterService.termId;
            // student_id is sent as 0, and the branch and term come from the values chosen in
            // getAllowedTerms.
            data.student_id=0;
            // With an empty code, discount_code is left at whatever VmSavePreRegister sets by
            // default.
            if(!PreRegisterService.discountCode.isEmpty()){
                data.discount_code= PreRegisterService.discountCode;
            }
            // Copies the selected levels from the shared model into the request at the moment of
            // the click.
            data.pr_levels.addAll(PreRegisterService.model.pr_levels);
            if(!isOnline || HotValues.isDemoUserActive) {
                saveZeroRegister(data);
                return;
            }
            Gson gson=new Gson();
            // The gateway receives the branch id, the request serialized to JSON, the ordinal of
            // InsOnlinePreRegister and the "preRegList" string.
            GatewaySelector.start(this, new GatewayRequestParcelable(data.branch_id, gson.toJson(data), PayTypes.InsOnlinePreRegister.ordinal(),"preRegList"));
        }));
    }

    private void saveZeroRegister(VmSavePreRegister _data){
        // Demo users never reach the server: a success toast is shown and the activity finishes
        // after 500 ms.
        if(HotValues.isDemoUserActive){
            ToastService.success(getString(R.string.success_operation),getApplicationContext());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            },500);
            return;
        }
        // The save button, not the next button, shows the loading state during the POST, and both
        // result handlers turn it off again.
        PublicService.loadingButton(true,binding.studentPreRegisterSavePay,binding.studentPreRegisterLoading);
        http.post("api/pre/register/create", _data, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if (!PublicService.isActivityValid(activity)) return;

                VmPreRegisterSaveCrudResult language = PublicHelpers.fromJson(response, VmPreRegisterSaveCrudResult .class);
                PublicService.loadingButton(false,binding.studentPreRegisterSavePay,binding.studentPreRegisterLoading);
                // A reply with succeed false shows the server message and keeps the wizard open so
                // the user can retry.
                if(!language.succeed){
                    AlertDialogService.alertOk(context, getString(R.string.online_pre_register), language.message);
                    return;
                }
                // Only a successful save leaves the wizard: OK opens
                // StudentPreRegisterListActivity and then finishes this activity.
                AlertDialogService.alertOk(context, getString(R.string.online_pre_register),R.string.ok, true, language.message,
                        new IAlertOK() { @Override public void onOK(Boolean status, Object data) {
                            startActivity(new Intent(context, StudentPreRegisterListActivity.class));
                            activity.finish();
                        }
                });
            }
            @Override
            public void onFailure(Throwable error) {
                // After a transport failure the wizard stays open with the save button usable
                // again.
                if (!PublicService.isActivityValid(activity)) return;
                PublicService.loadingButton(false,binding.studentPreRegisterSavePay,binding.studentPreRegisterLoading);
                AlertDialogService.alertOk(context, getString(R.string.online_pre_register), getString(R.string.fail_operation));
            }
        });
    }

}
