/*
 * Drives the form for requesting an online level test: it loads the institute's branches, fetches
 * each chosen branch's departments with their exams and prices, and posts the finished request.
 * Selection cascades from branch to department to exam, and each step resets what depends on it.
 * The shared fields model, getLevelsInfo, selectedExam, branchId, depId and age carry the user's
 * choices between the carousels, the interview options and the save step. After a save, a zero
 * price pops the screen with a refresh flag, while a positive price opens the payment gateway
 * instead. All network calls go through the host activity's provider, so the fragment must be
 * attached to an activity that implements IActivityObjectProvider.
 */
package com.prilero.app.fragments.onlineGetLevels;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.onlineGetLevels.VmOlGetLevelStatus;
import com.prilero.app.lib.dto.common.onlineGetLevels.requestOnlineGetLevels.VmDepartmentWithPrice;
import com.prilero.app.lib.dto.common.onlineGetLevels.requestOnlineGetLevels.VmGetLevelsInfo;
import com.prilero.app.lib.dto.common.onlineGetLevels.requestOnlineGetLevels.VmLevelExamList;
import com.prilero.app.lib.dto.common.onlineGetLevels.requestOnlineGetLevels.VmRequestGetLevels;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSRegisterAgreement;
import com.prilero.app.lib.implementBottomSheet.IBSSelectTimeInterview;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.UserManagementService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RequestOnlineGetLevelsFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores its first argument.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach; every HTTP call in this class dereferences it.
     */
    private IActivityObjectProvider provider;


    View view;
    CarouselCustom branchList;
    CarouselCustom departmentList;
    CarouselCustom examList;
    TextViewIcon expense;
    TextViewIcon ageTextIcon;
    ButtonLm backBtn;
    ButtonLoadingCustom recordInformationBtn;

    /**
     * Copied from HotValues.branches once PublicService.getBranches reports back; carousel
     * positions index into this list.
     */
    List<VmSelectedList> branches;
    /**
     * Last successful info response for the current branch; selectDepartment and
     * updateDepartmentInfo read departments and user_age from it.
     */
    VmGetLevelsInfo getLevelsInfo;
    /**
     * Request body sent to the create endpoint; it also holds the interview choice and is rebuilt
     * when a branch's info call fails.
     */
    VmRequestGetLevels model;
    VmSelectedList selectedBranch;
    VmDepartmentWithPrice department;
    VmLevelExamList selectedExam;
    /**
     * branchId and depId come from the selected department rather than the branch carousel, and
     * are copied into model only when save is tapped.
     */
    Integer branchId;
    Integer depId;
    Integer examId;
    Integer teacherId;
    Integer age;
    RadioButton choseTimeInterviewForMe;

    RadioButton choseTimeInterviewForAcademy;


    LinearLayout choseTimeInterviewForMeLy;
    LinearLayout choseTimeInterviewForAcademyLy;
    /**
     * Kept so that a second save tap while the interview sheet is showing does not open another
     * one.
     */
    BottomSheetService bottomSheet;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without this interface provider stays null, and loadBranchData would throw on
        // provider.getHttp().
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }

    }
    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }
    /**
     * Stores param1 under ARG_PARAM1 and registers the fragment's class name with PublicService's
     * activity tracking before returning it.
     */
    public static RequestOnlineGetLevelsFragment newInstance(String param1, String param2) {
        RequestOnlineGetLevelsFragment fragment = new RequestOnlineGetLevelsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        PublicService.addTrackActivity(fragment.getClass().toString());

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view field is bound before the setup calls below, because they set text and
        // listeners on these fields.
        view = inflater.inflate(R.layout.fragment_request_online_get_levels, container, false);
        branchList = view.findViewById(R.id.branch_list);
        departmentList = view.findViewById(R.id.department_list);
        examList = view.findViewById(R.id.exam_list);
        expense = view.findViewById(R.id.expense);
        ageTextIcon = view.findViewById(R.id.age);
        backBtn = view.findViewById(R.id.back_btn);
        recordInformationBtn = view.findViewById(R.id.record_information_btn);
        choseTimeInterviewForMe = view.findViewById(R.id.chose_time_interview_for_me);
        choseTimeInterviewForAcademy = view.findViewById(R.id.chose_time_interview_for_academy);
        choseTimeInterviewForMeLy = view.findViewById(R.id.chose_time_interview_for_me_ly);
        choseTimeInterviewForAcademyLy = view.findViewById(R.id.chose_time_interview_for_academy_ly);
        // A fresh model must exist before the radio-button listeners and carousel callbacks write
        // to it.
        model = new VmRequestGetLevels();

        initView();
        // Asynchronous: the carousels fill in only when the branch and info responses arrive,
        // after onCreateView has returned.
        loadBranchData();
        setupInterviewRadioButtons();
        clickListener();
        return view;
    }

    private void initView(){
        String text = getString(R.string.new_online_determinig_level);
        int resId = R.drawable.icon_calendar_add_white;
        View toolbarView = view.findViewById(R.id.toolbar);
        recordInformationBtn.setText(getString(R.string.save_information));
        ToolbarService toolbarService = new ToolbarService(getActivity(), toolbarView, 0, resId, text);
        // The toolbar's back arrow behaves like the back button and pops without asking the parent
        // to refresh.
        toolbarService.back.setOnClickListener(v -> backToActivity(false));
    }
    private void clickListener(){
        backBtn.setOnClickListener(v -> {
            backToActivity(false);
        });
        recordInformationBtn.getButton().setOnClickListener(v -> {
            // These are copied at tap time because age, branchId and depId change as a department
            // is selected. They must be in place before the interview sheet receives the model.
            model.age = age;
            model.branch_id = branchId;
            model.dep_id = depId;
            // When the student picks the interview time, the sheet runs first and calls
            // saveRequest itself once a time is chosen; otherwise the request is saved at once.
            if(choseTimeInterviewForMe.isChecked()){
                showSelectTimeInterview();
            }
            else saveRequest();

        });
    }
    private void saveRequest(){
        // selectedExam is null when the selected department has no exams, so no request is sent
        // and only a toast is shown.
        if(selectedExam == null){
            ToastService.error("آزمون انتخاب نشده و یا اطلاعات آزمون معتبر نمی باشد.", null);
        }
        else {
            // The spinner is cleared on a network failure or a rejected result; on success the
            // screen is popped instead.
            recordInformationBtn.setLoading(true);
            // Refreshes HotValues.currentTerm before its value is read; parseInt throws
            // NumberFormatException if that value is not a plain integer.
            PublicService.selectCurrentTerm();
            model.exam_id = selectedExam.exam_id;
            model.user_id = UserManagementService.getActiveUser().user_id;
            model.institute_id = HotValues.insId;
            model.term_id = Integer.parseInt(HotValues.currentTerm.value);

            provider.getHttp().post("api/online/getlevel/create", model, new INetworkCallback() {
                @Override
                public void onFailure(Throwable t) {
                    recordInformationBtn.setLoading(false);
                }

                @Override
                public void onSuccess(JsonElement response) {
                    Context context = getContext();
                    // Guards against a response arriving after the fragment has lost its context.
                    if (PublicService.isActivityValid(context)) {
                        VmCrudResult result = PublicHelpers.fromJson(response, VmCrudResult.class);
                        if (result.succeed) {
                            // other_data is read as a VmOlGetLevelStatus that carries the amount
                            // still to pay and the request status.
                            if (result.other_data != null) {
                                Type type = new TypeToken<VmOlGetLevelStatus>() {
                                }.getType();
                                Gson gson = new Gson();
                                VmOlGetLevelStatus vmOlGetLevelStatus = gson.fromJson(result.other_data.toString(), type);
                                // At zero or below, nothing is paid: status 1, status 2 and any
                                // other status each get their own confirmation text, and then the
                                // parent is told to refresh.
                                if(vmOlGetLevelStatus.price_to_pay.intValue() <= 0){
                                    if(vmOlGetLevelStatus.status == 1) {
                                        AlertDialogService.alertOk(context, getString(R.string.online_determinig_level), "ثبت درخواست با موفقیت انجام شد. لطفا پس از بازگشت به لیست درخواست ها دکمه شروع آزمون را بزنید.");
                                    }else if(vmOlGetLevelStatus.status == 2){
                                        AlertDialogService.alertOk(context, getString(R.string.online_determinig_level), "ثبت درخواست با موفقیت انجام شد. لطفا منتظر اطلاع رسانی آموزشگاه جهت تعیین زمان مصاحبه بمانید.");
                                    }else {
                                        AlertDialogService.alertOk(context, getString(R.string.online_determinig_level), "ثبت درخواست با موفقیت انجام شد.");
                                    }
                                    backToActivity(true);
                                }
                                else{
                                    // The gateway receives the branch id, the whole request
                                    // serialized as JSON and the ordinal of
                                    // PayTypes.InsOnlineGetlevel, so it can submit the request
                                    // after payment.
                                    GatewaySelector.start(context,
                                            new GatewayRequestParcelable(
                                                    model.branch_id,
                                                    gson.toJson(model),
                                                    PayTypes.InsOnlineGetlevel.ordinal(),
                                                    ""
                                            )
                                    );

                                    // The fragment is popped without a refresh once the gateway
                                    // is launched.
                                    backToActivity(false);
                                }
                            }
                        } else {
                            // A rejected request shows the server's message and re-enables the
                            // button so the user can retry.
                            AlertDialogService.alertOk(context, getString(R.string.online_determinig_level), result.message);
                            recordInformationBtn.setLoading(false);
                        }
                    }
                }
            });
        }

    }

    private void loadBranchData() {
        // The callback ignores status and data and reads HotValues.branches, relying on
        // getBranches having filled it; the first branch's info is then loaded automatically.
        PublicService.getBranches(getContext(), provider.getHttp(), new ICallbackResult() {
            @Override
            public void onResult(Boolean status, Object data) {
                branches = HotValues.branches;
                setupBranchCarousel();
                if (branches != null && !branches.isEmpty()) {
                    loadCarouselData(branches.get(0).value);
                }
            }
        });
    }

    private void setupBranchCarousel(){
        branchList.setItemList(branches, new ItemBinder<VmSelectedList>() {
            @Override
            public void bind(View div, VmSelectedList model, int position) {
                TextViewLm text = div.findViewById(R.id.text);
                text.setText(model.text);
            }
        }, new ICallbackResult() {
            @Override
            public void onResult(Boolean status, Object data) {
                // The carousel reports the tapped position as data, which indexes branches.
                int index = (int) data;
                selectedBranch = branches.get(index);
                loadCarouselData(selectedBranch.value);

            }
        });
    }
    private void loadCarouselData(String value){
        // The branch's value string goes into the query unencoded.
        String url = "api/online/getlevel/info?branchId=" + value;
        provider.getHttp().get(url, new INetworkCallback() {
            // Failures are ignored, so the department and exam carousels keep whatever the
            // previous branch showed.
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onSuccess(JsonElement response) {
                Context context = getContext();
                if (PublicService.isActivityValid(context)) {
                    VmCrudResult result = PublicHelpers.fromJson(response, VmCrudResult.class);
                    // Only an explicit false counts as failure; a null succeed falls through to
                    // the success path. On failure both carousels are emptied, which disables
                    // save, and the model is reset, dropping any interview choice.
                    if (result.succeed != null && !result.succeed) {
                        AlertDialogService.alertOk(context, getString(R.string.online_determinig_level), result.message);
                        setupDepartmentCarousel(new ArrayList<>());
                        setupExamCarousel(new ArrayList<>());
                        model = new VmRequestGetLevels();
                    }
                    else {
                        Type type = new TypeToken<VmGetLevelsInfo>() {
                        }.getType();
                        Gson gson = new Gson();
                        // other_data is serialized back to JSON and parsed again, converting the
                        // generic value into VmGetLevelsInfo.
                        getLevelsInfo = gson.fromJson(gson.toJson(result.other_data), type);
                        if(getLevelsInfo != null){
                            setupDepartmentCarousel(getLevelsInfo.all_deps_with_price);
                            // The agreement appears each time a branch with a non-empty agreement
                            // loads, not once per screen.
                            if(getLevelsInfo.agreement != null && !getLevelsInfo.agreement.isEmpty()){
                                showAgreement();
                            }
                        }
                    }

                }
            }
        });
    }
    private void showAgreement(){
        // The sheet cannot be dismissed by tapping outside; declining the agreement triggers a
        // back press, which leaves this screen.
        BottomSheetService bottomSheetService = BottomSheetService.newInstance(R.layout.bottom_sheet_register_agreement);
        bottomSheetService.callbackResult = new IBSRegisterAgreement(bottomSheetService, "توافقنامه تعیین سطح آنلاین", getLevelsInfo.agreement, (status, data) -> {
            if(status == false) requireActivity().getOnBackPressedDispatcher().onBackPressed();
        });
        bottomSheetService.show(getParentFragmentManager(), bottomSheetService.getTag());
        bottomSheetService.setCancelable(false);
    }
    private void setupDepartmentCarousel(List<VmDepartmentWithPrice> list){
        // The selection callback goes through selectDepartment, which indexes
        // getLevelsInfo.all_deps_with_price, so the list shown must be that same list.
        departmentList.setItemList(list, new ItemBinder<VmDepartmentWithPrice>() {
            @Override
            public void bind(View div, VmDepartmentWithPrice model, int position) {
                TextViewLm text = div.findViewById(R.id.text);
                text.setText(model.dep_title);
                // branchId and depId are set by selectDepartment from the chosen department.
            }
        }, new ICallbackResult() {
            @Override
            public void onResult(Boolean status, Object data) {
                selectDepartment((int) data);

            }
        });

        // A non-empty list enables save and auto-selects the first department; an empty one
        // disables save, shows the cost as uncertain and clears the exams.
        if (!list.isEmpty()) {
            recordInformationBtn.getButton().setBtnEnabled(true);
            int firstIndex = 0;
            selectDepartment(firstIndex);
        }
        else{
            recordInformationBtn.getButton().setBtnEnabled(false);
            expense.setText(getString(R.string.expense) + getString(R.string.colon) + getString(R.string.uncertain));
            setupExamCarousel(new ArrayList<>());
        }

    }
    /**
     * Example: tapping position 2 takes the third department, replaces the exam carousel with its
     * exams, preselects its first exam and refreshes the price, age and interview options.
     */
    private void selectDepartment(int index){
        department = getLevelsInfo.all_deps_with_price.get(index);
        depId = department.dep_id;
        branchId = department.branch_id;
        setupExamCarousel(department.exams);
        // If the new department has no exams, selectedExam is cleared.
        if(!department.exams.isEmpty()) {
            selectedExam = department.exams.get(0);
        }
        else selectedExam = null;
        updateDepartmentInfo();
    }
    private void setupExamCarousel(List<VmLevelExamList> list){
        // The exam selection callback reads from the list passed in, so each call replaces which
        // list the taps refer to.
        examList.setItemList(list, new ItemBinder<VmLevelExamList>() {
            @Override
            public void bind(View div, VmLevelExamList model, int position) {
                TextViewLm text = div.findViewById(R.id.text);
                text.setText(model.exam_title);
                examId = model.exam_id;

            }
        }, new ICallbackResult() {
            @Override
            public void onResult(Boolean status, Object data) {
                int index = (int) data;
                // Scrolling of the exam carousel is paused for a moment after a tap, via
                // PublicService.
                PublicService.disableScrollForSeconds(examList.getRecycler());
                selectedExam = list.get(index);
                updateDepartmentInfo();


            }
        });
    }
    /**
     * Shows the selected exam's price and the user's age, then re-evaluates the interview options.
     * For example, a price of 0 shows the free label, while 1500000 shows numberFormatter(1500000)
     * followed by the rial label; with no exam selected, the cost shows as free.
     */
    private void updateDepartmentInfo(){
        if(selectedExam != null) {
            String expenseText = getString(R.string.expense) + getString(R.string.colon) +
                    (selectedExam.get_level_price.longValue() == 0L ? getString(R.string.free) : PublicService.numberFormatter(selectedExam.get_level_price.longValue()) + getString(R.string.rial));
            expense.setText(expenseText);
        }
        else expense.setText(getString(R.string.expense) + getString(R.string.colon) + getString(R.string.free));
        ageTextIcon.setText(getString(R.string.age) + getString(R.string.colon) + getLevelsInfo.user_age + getString(R.string.year));
        // age is kept for the save tap, which copies it into model.
        age = getLevelsInfo.user_age;
        updateInterviewVisibility();
    }
    private void updateInterviewVisibility(){
        // Both interview options are shown only when the selected exam requires an interview.
        if(selectedExam != null && selectedExam.is_interview_required) {
            choseTimeInterviewForMeLy.setVisibility(View.VISIBLE);
            choseTimeInterviewForAcademyLy.setVisibility(View.VISIBLE);
        }
        else {
            choseTimeInterviewForMeLy.setVisibility(View.GONE);
            choseTimeInterviewForAcademyLy.setVisibility(View.GONE);
            // Forcing false here means an exam without an interview always saves directly, never
            // through the time-selection sheet.
            model.determine_interview_time_by_student = false;
        }
        // The radio buttons are resynced from the model on every exam or department change, so the
        // visible choice always matches what will be sent.
        choseTimeInterviewForMe.setChecked(model.determine_interview_time_by_student);
        choseTimeInterviewForAcademy.setChecked(!model.determine_interview_time_by_student);

    }
    /**
     * The two listeners keep the buttons mutually exclusive by hand and record the choice in
     * model.determine_interview_time_by_student.
     */
    private void setupInterviewRadioButtons(){
        choseTimeInterviewForMe.setOnClickListener(v -> {
            model.determine_interview_time_by_student = true;
            choseTimeInterviewForMe.setChecked(true);
            choseTimeInterviewForAcademy.setChecked(false);
        });

        choseTimeInterviewForAcademy.setOnClickListener(v -> {
            model.determine_interview_time_by_student = false;
            choseTimeInterviewForAcademy.setChecked(true);
            choseTimeInterviewForMe.setChecked(false);
        });
    }
    private void showSelectTimeInterview(){
        // Opens a new sheet only if none exists or the previous one is no longer added; it returns
        // silently while branch info has not loaded.
        if(bottomSheet == null || !bottomSheet.isAdded()) {
            if(getLevelsInfo == null) return;
            bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_select_time_interview);
            // The sheet is handed the live model, with age, branch_id and dep_id already copied by
            // the save tap; on a positive result the chosen date, time slot and online flag are
            // copied back before saving.
            bottomSheet.callbackResult = new IBSSelectTimeInterview(bottomSheet, provider.getHttp(), model, (status, data) -> {
                    VmRequestGetLevels result = (VmRequestGetLevels) data;
                    if (status && result != null) {
                        model.interview_date = result.interview_date;
                        model.interview_time_id = result.interview_time_id;
                        model.is_online_interview = result.is_online_interview;
                        saveRequest();
                    }
            });
            // Shown on the activity's fragment manager, unlike the agreement sheet, which uses the
            // parent fragment manager.
            bottomSheet.show(requireActivity().getSupportFragmentManager(), bottomSheet.getTag());

        }

    }
    /**
     * Sets the result under the key "RequestOnlineGetLevels" before popping, so a listener on the
     * parent fragment manager receives the refresh flag. The flag is true only after a request
     * that needed no payment was saved.
     */
    private void backToActivity(boolean refresh) {
        Bundle result = new Bundle();
        result.putBoolean("refresh", refresh);
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.setFragmentResult("RequestOnlineGetLevels", result);
        fragmentManager.popBackStack();
    }
}
