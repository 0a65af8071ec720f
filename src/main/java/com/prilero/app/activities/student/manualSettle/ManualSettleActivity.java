/*
 * Runs a three-step manual settlement wizard. onCreate reads the price and transaction id from the
 * Intent and builds the header, then fetches settlement info and wires the step buttons. A
 * successful fetch fills settleManual and builds one fragment tab per step in a TabManagerService.
 * Next and previous change the shared step counter, and navigateToStep syncs the buttons, the
 * header circles and the selected tab to it. Public fields such as step, settleManual, sendingData
 * and the button refs stay reachable from outside the class.
 */
package com.prilero.app.activities.student.manualSettle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityManualSettleBinding;
import com.prilero.app.fragments.manualSettle.ManualSettleStepOneFragment;
import com.prilero.app.fragments.manualSettle.ManualSettleStepThreeFragment;
import com.prilero.app.fragments.manualSettle.ManualSettleStepTowFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleManual;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleRequestPaid;
import com.prilero.app.lib.dto.student.register.VmRegLoadInfo;
import com.prilero.app.lib.dto.student.register.VmStepRegister;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.RegisterService;
import com.prilero.app.lib.services.TabManagerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class ManualSettleActivity extends BaseActivity {
    ActivityManualSettleBinding binding;
    public VmSettleManual settleManual;
    public boolean isAllowStepOne;
    DateService datePicker;
    /**
     * Filled in initView from the "settle_price" extra, staying 0 when the Intent lacks it.
     */
    public Long settlePrice = 0L;
    /**
     * Filled from the "transaction_id" extra, defaulting to 0 the same way.
     */
    public Integer transactionId = 0;
    public ButtonLm nextStep, save;
    /**
     * Holds only two header entries, for the circles of steps 2 and 3, so its size plus one gives
     * the final step number.
     */
    ArrayList<VmStepRegister> stepViews = new ArrayList<>();
    /**
     * One-based wizard position, from 1 to the number of tabs; tab index is step - 1.
     */
    public int step = 1;
    public VmSettleRequestPaid sendingData;
    /**
     * Null until the settlement info loads, and again after onDestroy releases it.
     */
    TabManagerService tabService;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The null check covers a failed load or an activity closed before the response, where
        // prepareTabs never ran.
        if (tabService != null) {
            tabService.release();
            tabService = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityManualSettleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        nextStep = binding.manualSettleNextStep;
        save = binding.manualSettleSavePay;

        datePicker = new DateService(activity);
        sendingData = new VmSettleRequestPaid();
        binding.scrollView.smoothScrollTo(0, 0);
        initView();
        loadData();
        listeners();


    }

    private void initView() {
        PublicService.setClipPadding(binding.scrollView, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);


        Intent intent = getIntent();
        String toolbarTitle = intent.getStringExtra("title");
        settlePrice = intent.getLongExtra("settle_price", 0L);
        transactionId = intent.getIntExtra("transaction_id", 0);

        View toolbar = findViewById(R.id.manual_settle_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, 0, toolbarTitle);
        PublicService.setRippleEffect(binding.manualSettleNextStep);
        PublicService.setRippleEffect(binding.manualSettlePreviousStep);
        PublicService.setRippleEffect(binding.manualSettleSavePay);
        // Hides the next button behind the spinner at startup; this class never shows it again, so
        // that call comes from code holding the public method.
        loadingNextStep(true);

        //step of header
        VmStepRegister step1 = new VmStepRegister();
        step1.circle = binding.manualSettleStep2;
        step1.separator = binding.manualSettleStep1Separator;
        step1.number = binding.manualSettleStep2Text;
        step1.title = binding.manualSettleStep2Title;
        stepViews.add(step1);

        VmStepRegister step3 = new VmStepRegister();
        step3.circle = binding.manualSettleStep3;
        step3.separator = binding.manualSettleStep2Separator;
        step3.number = binding.manualSettleStep3Text;
        step3.title = binding.manualSettleStep3Title;
        stepViews.add(step3);

    }

    public void loadingNextStep(boolean isLoading) {
        binding.manualSettleNextStep.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.manualSettleLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
    /**
     * Uses the same manualSettleLoading spinner as loadingNextStep, so the two calls toggle one
     * shared view.
     */
    public void loadingSavePay(boolean isLoading) {
        binding.manualSettleSavePay.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.manualSettleLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }



    /**
     * Needs tabService, which exists only after loadData succeeds and prepareTabs runs.
     */
    public void navigateToStep() {
        buttonsNavigateStep();
        headerNavigateStep();
        tabService.selectTab(step - 1);

        binding.scrollView.smoothScrollTo(0, 0);

    }

    private void headerNavigateStep() {

        int stepSize = stepViews.size();
        for (int i = 0; i < stepSize; i++) {
            // Colors entry i as done once the step is past it. At step 2 only the first entry
            // (circle 2) is selected; at step 3 both are; at step 1 neither.
            if (step > i + 1) {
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

        // With two header entries finalStep is 3. Step 1 shows only next, step 2 shows previous
        // and next, and step 3 shows previous and save in place of next.
        int finalStep = stepViews.size() + 1;
        binding.manualSettlePreviousStep.setVisibility(step > 1 ? View.VISIBLE : View.GONE);
        binding.manualSettleNextStep.setVisibility(step < finalStep ? View.VISIBLE : View.GONE);
        binding.manualSettleSavePay.setVisibility(step == finalStep ? View.VISIBLE : View.GONE);


    }

    private void prepareTabs() {
        // Resets the static RegisterService.regInfo to a fresh object before the step fragments
        // are created.
        RegisterService.regInfo = new VmRegLoadInfo();

        List<VmTabInf> tabs = new ArrayList<>();
        VmTabInf tab1 = new VmTabInf();
        tab1.tabName = TabNameTypes.ManualSettleStep1;
        tab1.fragment = new ManualSettleStepOneFragment();
        tab1.title = R.string.step;
        // Only the first tab is flagged active, matching the step value of 1 set at field
        // initialization.
        tab1.isActive = true;
        tabs.add(tab1);


        VmTabInf tab2 = new VmTabInf();
        tab2.fragment = new ManualSettleStepTowFragment();
        tab2.tabName = TabNameTypes.ManualSettleStep2;
        tab2.title = R.string.step;
        tabs.add(tab2);


        VmTabInf tab3 = new VmTabInf();
        tab3.fragment = new ManualSettleStepThreeFragment();
        tab3.tabName = TabNameTypes.ManualSettleStep3;
        tab3.title = R.string.step;
        tabs.add(tab3);

        // Built only here, after a successful load, so navigation cannot select a tab before the
        // data exists.
        tabService = new TabManagerService(activity, binding.manualSettleTabLayout, binding.manualSettleViewPager, tabs);
        tabService.changeStateTabBar(true);

    }

    private void loadData() {
        // Non-student members use the prilero endpoint with zero id and transactionId plus the
        // institution key. Students get the ins endpoint with no query string.
        String url = "api/prilero/manual/settle/info?id=0&transactionId=0&insKey=" + HotValues.insKeyShopping;
        if (HotValues.memberType == InsMemberTypes.Student) {
            url = "api/ins/manual/settle/info";
        }

        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Drops the response if the activity is no longer valid, so no views of a closed
                // screen are touched.
                if (!PublicService.isActivityValid(activity))
                    return;
                settleManual = PublicHelpers.fromJson(response, VmSettleManual.class);
                prepareTabs();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity))
                    return;
                // Hides the startup spinner but leaves the next button hidden, so the wizard
                // cannot advance after a failed load.
                binding.manualSettleLoading.setVisibility(View.GONE);
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    private void listeners() {
        binding.manualSettleNextStep.setOnClickListener(v -> {
            // Step changes before navigateToStep so that buttons, header and tab all read the new
            // value; the button visibility from buttonsNavigateStep keeps it between 1 and the
            // final step.
            step += 1;
            navigateToStep();
        });

        binding.manualSettlePreviousStep.setOnClickListener(v -> {
            step -= 1;
            navigateToStep();

        });



        binding.manualSettleSavePay.setOnClickListener(new DebounceClickListenerHelpers(v -> {
        }));
    }


}
