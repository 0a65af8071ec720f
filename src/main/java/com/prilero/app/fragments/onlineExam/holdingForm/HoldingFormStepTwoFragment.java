/*
 * Runs the second step of a form that creates or updates an exam holding. It reads the draft
 * holding and the lists of exams, grade fields and correctors from a HoldingSharedViewModel scoped
 * to the host activity. The user picks an exam, a grade field, correctors, dates and times through
 * bottom sheets and pickers, and holding_info is then posted to a create or update endpoint.
 * onCreateView wires the widgets in a fixed order and, in update mode, fills in the saved choices.
 * The exam, grade-field and corrector handlers write into holdingInfo.holding_info and assign
 * holdingInfo back to the shared model. A successful save pops the back stack through the
 * "HoldingFormStepOne" entry and posts a fragment result asking for a refresh.
 */
package com.prilero.app.fragments.onlineExam.holdingForm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.common.onlineExam.holdingForm.HoldingSharedViewModel;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.ClockCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingCreateExamData;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormCorrectors;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormInfo;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest.VmHoldingStepOneExamData;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest.VmHoldingStepOneExamList;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest.VmHoldingStepOneGradeFields;
import com.prilero.app.lib.enums.ExamTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSHoldingFormCorrection;
import com.prilero.app.lib.implementBottomSheet.IBSHoldingFormExamList;
import com.prilero.app.lib.implementBottomSheet.IBSHoldingFormGradeFildes;
import com.prilero.app.lib.implementBottomSheet.IBSHoldingFormGuide;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HoldingFormStepTwoFragment extends Fragment {

    /**
     * Root of the inflated layout, kept so initView can find the toolbar inside it.
     */
    View view ;
    /**
     * Draft holding shared with the other steps; its holding_info object is the exact request body
     * sent by createExam.
     */
    public VmHoldingCreateExamData holdingInfo;

    //Widget
    Spinner choseExamSpinner,fieldGrade,correctorSpinner;
    RecyclerView recycler;
    ClockCustom startTime,endTime;
    TextViewLm startDate,endDate,guide;
    ButtonLoadingCustom createExamBtn;
    ButtonLm backBtn;
    CheckBox choseTimeInterViewForAcademy;
    LinearLayout randomlayout;
    TextViewIcon examType;

    //variable
    String fromDate = "",toDate = "";
    /**
     * Date picker bound to the activity; the start and end date listeners reuse this one instance.
     */
    DateService datePicker;
    String today;
    HoldingSharedViewModel sharedVM;
    /**
     * Correctors currently listed in the recycler. corrector_ids is rebuilt from this list after
     * every change, keeping each teacher_id once.
     */
    List<VmHoldingFormCorrectors> selectedCorrectorsList = new ArrayList<>();
    /**
     * Replaced on every createCorrectorRecycler call; the previous adapter is handed an empty list
     * first.
     */
    PublicPagingAdapter<VmHoldingFormCorrectors> correctorAdapter ;
    /**
     * Read from arguments. It picks the endpoint, the success toast and the result key, and it
     * decides whether the exam and field spinners are locked.
     */
    boolean isUpdate = false;
    /**
     * Source of the exam_list and grade_fields options that the pickers and the update prefill
     * use.
     */
    VmHoldingStepOneExamData examData ;
    /**
     * Present only while attached to a host that implements IActivityObjectProvider; without it
     * createExam sends nothing.
     */
    IActivityObjectProvider provider ;
    ToolbarService toolbarService;

    /**
     * Stores only the update flag; everything else is read from the shared ViewModel, not from
     * arguments.
     */
    public static HoldingFormStepTwoFragment newInstance(boolean isUpdate){
        HoldingFormStepTwoFragment fragment = new HoldingFormStepTwoFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpdate",isUpdate);
        fragment.setArguments(bundle);

        return fragment;

    }
    public static HoldingFormStepTwoFragment newInstance(boolean isUpdate, VmHoldingStepOneExamData examData, VmHoldingFormInfo Holding, ICallbackResult setHoldingInfo){
        HoldingFormStepTwoFragment fragment = new HoldingFormStepTwoFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpdate",isUpdate);
        fragment.setArguments(bundle);

        return fragment;

    }

    /**
     * Reading the activity-scoped ViewModel here gives every step the same instance. onCreateView
     * reads it again, so values set between the two calls are still picked up.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null)
            sharedVM = new ViewModelProvider(requireActivity()).get(HoldingSharedViewModel.class);

        if (getArguments() != null) {
            isUpdate = getArguments().getBoolean("isUpdate", false);
        }

        if (sharedVM != null) {
            examData = sharedVM.examData;
            holdingInfo = sharedVM.holdingInfo;
        }
    }

    /**
     * If the host does not implement the interface, provider stays null and saving becomes a
     * no-op.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider)
            provider = (IActivityObjectProvider) context;
    }

    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }

    /**
     * Releases the toolbar service and gives the corrector adapter an empty list before the view
     * hierarchy is dropped; both are rebuilt on the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (toolbarService != null){
            toolbarService.release();
            toolbarService = null;
        }
        if (correctorAdapter != null)
            correctorAdapter.deletePaginate(new ArrayList<>());
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_holding_form_step_two, container, false);

        choseExamSpinner = view.findViewById(R.id.chose_exam_spinner);
        fieldGrade = view.findViewById(R.id.field_grade_spinner);
        correctorSpinner = view.findViewById(R.id.correctors_spinner);
        recycler = view.findViewById(R.id.recycler);
        startTime = view.findViewById(R.id.start_time);
        endTime = view.findViewById(R.id.end_time);
        startDate = view.findViewById(R.id.start_date);
        endDate = view.findViewById(R.id.end_date);
        guide = view.findViewById(R.id.guide);
        createExamBtn = view.findViewById(R.id.create_exam);
        backBtn = view.findViewById(R.id.back_btn);
        choseTimeInterViewForAcademy = view.findViewById(R.id.chose_time_interview_for_academy);
        randomlayout = view.findViewById(R.id.randomlayout);
        examType = view.findViewById(R.id.exam_type);

        //servies
        datePicker = new DateService(getActivity());
        //sharedVM
        if (sharedVM == null && getActivity() != null)
            sharedVM = new ViewModelProvider(requireActivity()).get(HoldingSharedViewModel.class);


        // Refreshes the local references, because another step may have replaced
        // sharedVM.holdingInfo after onCreate ran.
        if (sharedVM != null) {
            examData = sharedVM.examData;
            holdingInfo = sharedVM.holdingInfo;
        }

        //get data from old page
        Bundle args = getArguments();
        // Fallback to a serializable "otherData" argument. It can restore only examData, so a
        // missing holdingInfo still reaches the check below.
        if ((examData == null || holdingInfo == null) && args != null){
            Object dataObj = args.getSerializable("otherData");
            if (dataObj instanceof VmHoldingStepOneExamData)
                examData = (VmHoldingStepOneExamData) dataObj;
        }

        // Without holding_info none of the handlers can store anything, so this shows an error,
        // returns to step one and skips all the wiring.
        if (holdingInfo == null || holdingInfo.holding_info == null){
            ToastService.error("اطلاعات برگزاری یافت نشد",getContext());
            backToStepOne();
            return view;
        }

        // In create mode any leftover exam_id is cleared, so createExam refuses to save until an
        // exam is picked again through setExamSpinner.
        if (!isUpdate)
            holdingInfo.holding_info.exam_id = null;
        // The random-questions row is visible by default; only choosing a PDF exam hides it.
        randomlayout.setVisibility(View.VISIBLE);


        // spinnerHint runs before the update prefill below, so the prefill adapters replace the
        // hint adapters instead of the other way round.
        initView();
        clickListener();
        defaultValues();
        datePickerListeners();
        spinnerHint("لطفا آزمون مورد نظر را انتخاب کنید",choseExamSpinner);
        spinnerHint("لطفا فیلد مورد نظر را انتخاب کنید",fieldGrade);
        spinnerHint("لطفا تصحیح کننده مورد نظر را انتخاب کنید",correctorSpinner);
        initSpinner();

        // In update mode the exam cannot be changed. The field spinner is re-enabled further down
        // only when a saved connected field is found.
        if (isUpdate){
            choseExamSpinner.setEnabled(false);
            fieldGrade.setEnabled(false);

            if (holdingInfo.holding_info.random_questions)
                choseTimeInterViewForAcademy.setChecked(true);

            //exam spinner
            if (holdingInfo.holding_info.exam_id != null && holdingInfo.holding_info.exam_id != 0){
                if (examData != null && examData.exam_list != null) {
                    //find choose exam
                    Map<Integer, VmHoldingStepOneExamList> examLookup = new HashMap<>();
                    for (VmHoldingStepOneExamList exam : examData.exam_list) {
                        examLookup.put(exam.id, exam);
                    }
                    VmHoldingStepOneExamList chosenExamList = examLookup.get(holdingInfo.holding_info.exam_id);
                    if (chosenExamList != null){
                        setExamSpinner(chosenExamList);
                        if (chosenExamList.exam_type == ExamTypes.PdfExam) {
                            examType.setText(getString(R.string.exam) + " (" + getString(R.string.pdf) + ")");
                            randomlayout.setVisibility(View.GONE);
                        }
                        else
                            examType.setText(getString(R.string.exam) + " (" + getString(R.string.question_bank) + ")");
                    }
                }
            }


            //grade spinner
            if (holdingInfo.holding_info.connected_field_is_valid && holdingInfo.holding_info.connect_field_id != null){
                // The field is prefilled only when the saved holding marks its connected field as
                // valid and an id is present.
                if (examData != null && examData.grade_fields != null) {

                    Map<Integer, VmHoldingStepOneGradeFields> gradeFieldLookup = new HashMap<>();
                    for (VmHoldingStepOneGradeFields gradeFields : examData.grade_fields) {
                        gradeFieldLookup.put(gradeFields.id, gradeFields);
                    }
                    VmHoldingStepOneGradeFields choseField = gradeFieldLookup.get(holdingInfo.holding_info.connect_field_id);
                    if (choseField != null) {
                        setSelectedGradeField(choseField);
                        // Lets the user change the field in update mode even though the exam stays
                        // locked.
                        fieldGrade.setEnabled(true);
                    }
                }
            }

            // corrector list
            if (holdingInfo.holding_info.corrector_ids != null && holdingInfo.corrector_list != null){
                // Correctors without a teacher_id cannot be matched to corrector_ids, so they are
                // left out of the lookup.
                Map<Integer, VmHoldingFormCorrectors> correctorLookup = new HashMap<>();
                for (VmHoldingFormCorrectors corrector : holdingInfo.corrector_list) {
                    if (corrector.teacher_id != null)
                        correctorLookup.put(corrector.teacher_id, corrector);
                }
                // Rebuilds the selection in corrector_ids order, dropping nulls, repeated ids and
                // ids missing from corrector_list. Example: ids [5, 3, 5, 9] with only teachers 3
                // and 5 known gives [teacher 5, teacher 3].
                selectedCorrectorsList = new ArrayList<>();
                Set<Integer> seenIds = new HashSet<>();
                for (Integer id : holdingInfo.holding_info.corrector_ids) {
                    if (id != null && seenIds.add(id)) {
                        VmHoldingFormCorrectors myCorrector = correctorLookup.get(id);
                        if (myCorrector != null)
                            selectedCorrectorsList.add(myCorrector);
                    }
                }
                createCorrectorRecycler();
            }
        }

        return view;
    }
    /**
     * The save button is wrapped in a debounce helper so that rapid taps go through that helper
     * before reaching createExam.
     */
    private void clickListener(){
        backBtn.setOnClickListener( v -> backToStepOne());
        createExamBtn.getButton().setOnClickListener(new DebounceClickListenerHelpers(v -> createExam()));
    }
    /**
     * Copies the form into holding_info and posts it. An exam must already be chosen, since
     * exam_id is set only by setExamSpinner.
     */
    private void createExam(){

        if (holdingInfo == null || holdingInfo.holding_info == null || holdingInfo.holding_info.exam_id == null){
            ToastService.error("لطفا آزمون مورد نظر را انتخاب کنید",getContext());
            return;
        }

        // The start time is sent only when a start date exists. Example: fromDate "" gives
        // start_time "". The expire time is always read from its clock.
        String startTimeString = "";
        if (fromDate != null && !fromDate.isEmpty())
            startTimeString = startTime.getTime();
        String expireTimeString = endTime.getTime();

        // Dates are taken from the visible text, which the pickers and defaultValues keep in step
        // with fromDate and toDate.
        holdingInfo.holding_info.start_date = startDate.getText().toString();
        holdingInfo.holding_info.expire_date = endDate.getText().toString();
        holdingInfo.holding_info.start_time = startTimeString;
        holdingInfo.holding_info.expire_time = expireTimeString;

        holdingInfo.holding_info.random_questions = choseTimeInterViewForAcademy.isChecked();



        // With no provider or HTTP client the method quietly returns, leaving the button out of
        // the loading state.
        if (provider != null && provider.getHttp() != null){

            // Loading is switched on before the request and switched back off in both callbacks.
            createExamBtn.setLoading(true);
            // Example: update mode posts to "api/exam/holding/update", create mode to
            // "api/exam/holding/create".
            provider.getHttp().post("api/exam/holding/" + (isUpdate ? "update" : "create"), holdingInfo.holding_info, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement response) {

                    // The UI is touched below, so the response is ignored once the fragment is
                    // detached or its activity is no longer valid.
                    if (!isAdded() || !PublicService.isActivityValid(getActivity()))
                        return;

                    VmCrudResult result = PublicHelpers.fromJson(response, VmCrudResult.class);
                    // A body that does not parse as VmCrudResult only stops the loading state; no
                    // message is shown.
                    if (result == null)
                    {
                        createExamBtn.setLoading(false);
                        return;
                    }

                    if (result.succeed){
                        if (!isUpdate)
                            ToastService.success(getString(R.string.success_operation), getContext());
                        else
                            ToastService.success(getString(R.string.success_update_operation), getContext());

                        Bundle refreshResult = new Bundle();
                        refreshResult.putBoolean("needRefresh", true);
                        // The inclusive pop removes step one and every entry above it, this step
                        // included. The result key then tells listeners whether a holding was
                        // created or updated.
                        requireActivity().getSupportFragmentManager().popBackStack("HoldingFormStepOne", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        requireActivity().getSupportFragmentManager().setFragmentResult(isUpdate ? "holding_updated" : "holding_created", refreshResult);
                    } else
                        ToastService.error(result.message, getContext());

                    createExamBtn.setLoading(false);

                }

                @Override
                public void onFailure(Throwable t) {

                    // The button belongs to this view, so nothing is touched once the fragment has
                    // been removed.
                    if (!isAdded())
                        return;

                    createExamBtn.setLoading(false);
                    ToastService.error("خطا در ارتباط با سرور", getContext());

                }

            });

        }

    }
    /**
     * Builds the toolbar and keeps its service so onDestroyView can release it.
     */
    private void initView()
    {
        String title = getString(R.string.exam_holdinds);
        int icon = R.drawable.icon_dashboard_teacher_holding_exam_management_primary;

        View toolbarLayout = view.findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(getActivity(), toolbarLayout, 0, icon, title);

        // form part
        createExamBtn.setText(getString(R.string.save_data));
    }
    /**
     * Update mode restores the saved dates and times, while create mode starts both dates at
     * today. A null date shows as empty text, and a null time leaves the clock at its own default.
     */
    private void defaultValues(){
        PublicService.setUnderlineForText(guide,"راهنمای تاریخ و ساعت برگزاری", PrileroThemeUtils.primaryColor);
        startTime.setTitle("ساعت شروع");
        endTime.setTitle("ساعت انقضا");
        today = DateService.getToday();

        if (isUpdate && holdingInfo != null && holdingInfo.holding_info != null) {
            toDate = holdingInfo.holding_info.expire_date;
            fromDate = holdingInfo.holding_info.start_date;

            if (holdingInfo.holding_info.start_time != null)
                startTime.setTime(holdingInfo.holding_info.start_time);

            if (holdingInfo.holding_info.expire_time != null)
                endTime.setTime(holdingInfo.holding_info.expire_time);

        } else {
            fromDate = toDate = today;
        }
        startDate.setText(fromDate == null ? "" : fromDate);
        endDate.setText(toDate == null ? "" : toDate);

    }
    /**
     * Each picker owns one BottomSheetService, created once per view and reused on every tap. The
     * touch listeners return true for every event, so the spinner's own dropdown never opens. They
     * act only on ACTION_UP and skip when the fragment is not added, its state is already saved,
     * or the sheet is already showing.
     */
    private void initSpinner() {

        BottomSheetService examBottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_holding_form_class_code);
        choseExamSpinner.setOnTouchListener((v, event) -> {
            if (!isAdded() || getParentFragmentManager().isStateSaved())
                return true;
            if (event.getAction() != MotionEvent.ACTION_UP)
                return true;
            if (examBottomSheet.isAdded())
                return true;

            if (examData == null || examData.exam_list == null)
                return true;

            // Only a confirmed result that is an exam changes the selection; cancelling leaves the
            // previous exam in place.
            examBottomSheet.callbackResult = new IBSHoldingFormExamList(examBottomSheet, getContext(), examData.exam_list, (confirm, result) -> {
                if (!isAdded())
                    return;
                if (confirm && result instanceof VmHoldingStepOneExamList)
                {

                    VmHoldingStepOneExamList exam = (VmHoldingStepOneExamList) result;

                    setExamSpinner(exam);
                    // Unlike the update prefill, this branch also shows the row again, since the
                    // user may switch from a PDF exam to a question-bank exam.
                    if (exam.exam_type == ExamTypes.PdfExam) {
                        examType.setText(getString(R.string.exam) + " (" + getString(R.string.pdf) + ")");
                        randomlayout.setVisibility(View.GONE);
                    }

                    else {
                        examType.setText(getString(R.string.exam) + " (" + getString(R.string.question_bank) + ")");
                        randomlayout.setVisibility(View.VISIBLE);
                    }

                }
            });
            examBottomSheet.show(getParentFragmentManager(), "HoldingFormExamList");

            return true;
        });

        BottomSheetService correctorFormBottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_holding_form_class_code);
        correctorSpinner.setOnTouchListener((v, event) -> {
            if (!isAdded() || getParentFragmentManager().isStateSaved())
                return true;

            if (event.getAction() != MotionEvent.ACTION_UP)
                return true;

            if (correctorFormBottomSheet.isAdded())
                return true;

            if (holdingInfo == null || holdingInfo.corrector_list == null)
                return true;

            // The result is treated as the full new selection: null clears every corrector, and
            // any list replaces the current one.
            correctorFormBottomSheet.callbackResult = new IBSHoldingFormCorrection(correctorFormBottomSheet, getContext(), holdingInfo.corrector_list, (confirm, result) -> {
                if (!isAdded())
                    return;
                //assigned selected item
                List<VmHoldingFormCorrectors> selectedCorrectorsTemps = (List<VmHoldingFormCorrectors>) result;

                selectedCorrectorsList.clear();

                if (selectedCorrectorsTemps != null)
                    selectedCorrectorsList.addAll(selectedCorrectorsTemps);

                // corrector_ids is replaced rather than edited, keeping the first occurrence of
                // each non-null teacher_id. Example: ids 4, 4, null, 7 give [4, 7].
                holdingInfo.holding_info.corrector_ids = new ArrayList<>();
                Set<Integer> seenIds = new HashSet<>();
                for (VmHoldingFormCorrectors corrector : selectedCorrectorsList) {
                    if (corrector.teacher_id != null && seenIds.add(corrector.teacher_id))
                        holdingInfo.holding_info.corrector_ids.add(corrector.teacher_id);
                }

                if (sharedVM != null)
                    sharedVM.holdingInfo = holdingInfo;

                createCorrectorRecycler();
            });

            correctorFormBottomSheet.show(getParentFragmentManager(), "HoldingFormCorrection");

            return true;
        });

        BottomSheetService guideBottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_holding_form_guide);
        guide.setOnTouchListener((v, event) -> {
            if (!isAdded() || getParentFragmentManager().isStateSaved())
                return true;

            if (event.getAction() != MotionEvent.ACTION_UP)
                return true;

            if (guideBottomSheet.isAdded())
                return true;

            // The guide sheet only displays help; its callback returns nothing to this form.
            guideBottomSheet.callbackResult = new IBSHoldingFormGuide(guideBottomSheet,getContext());
            guideBottomSheet.show(getParentFragmentManager(),"HoldingFormGuide");

            return true;
        });

        BottomSheetService gradeFieldsBottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_holding_form_class_code);
        fieldGrade.setOnTouchListener((v,event) -> {
            if (!isAdded() || getParentFragmentManager().isStateSaved())
                return true;

            if (event.getAction() != MotionEvent.ACTION_UP)
                return true;

            // This check comes before the isAdded check, so a tap with no fields to choose always
            // shows the toast.
            if (examData == null || examData.grade_fields == null || examData.grade_fields.isEmpty()) {
                ToastService.error("فیلدی برای انتخاب وجود ندارد",getContext());
                return true;
            }

            if (gradeFieldsBottomSheet.isAdded())
                return true;

            gradeFieldsBottomSheet.callbackResult = new IBSHoldingFormGradeFildes(gradeFieldsBottomSheet, getContext(), examData.grade_fields, (s, result) -> {
                // A cancelled sheet leaves the field untouched. A confirmed result that is not a
                // grade field clears connect_field_id and puts the hint back.
                if (!isAdded() || !s)
                    return;
                if (result instanceof VmHoldingStepOneGradeFields) {
                    VmHoldingStepOneGradeFields selectedField = (VmHoldingStepOneGradeFields) result;

                    holdingInfo.holding_info.connect_field_id = selectedField.id;
                    setSelectedGradeField(selectedField);

                } else {
                    holdingInfo.holding_info.connect_field_id = null;
                    resetGradeFieldSpinner();
                }


                if (sharedVM != null)
                    sharedVM.holdingInfo = holdingInfo;
            });
            gradeFieldsBottomSheet.show(getParentFragmentManager(),"HoldingFormGradeFields");

            return true;
        });

    }
    /**
     * Shows the chosen exam as the only spinner item and records its id in exam_id. This is the
     * only code here that sets exam_id, so it is what lets createExam proceed.
     */
    private void setExamSpinner(VmHoldingStepOneExamList exam){

        String title = exam.title;
        List<VmNumberSelectList> examList = new ArrayList<>();
        VmNumberSelectList e = new VmNumberSelectList();
        e.value = exam.id;
        e.text = title;

        holdingInfo.holding_info.exam_id = e.value;

        if (sharedVM != null)
            sharedVM.holdingInfo = holdingInfo;

        examList.add(e);
        PublicSpinnerAdapter<VmNumberSelectList> spinnerAdapter = new PublicSpinnerAdapter<>(getContext(), examList, R.layout.custom_spinner_item, (view, selectListItem, pos) -> {
            TextViewLm spinnerText = view.findViewById(R.id.spinner_item_text);
            spinnerText.setText(selectListItem.text);
        });
        choseExamSpinner.setAdapter(spinnerAdapter);
        choseExamSpinner.setSelection(0);

    }
    /**
     * Display only: the caller sets connect_field_id, or the prefill already has it. The chosen
     * field is the single item, so it is shown at position 0.
     */
    private void setSelectedGradeField(VmHoldingStepOneGradeFields selectedField) {

        List<VmNumberSelectList> list = new ArrayList<>();
        VmNumberSelectList selected = new VmNumberSelectList();
        selected.value = selectedField.id;
        selected.text = selectedField.fa_field;
        list.add(selected);

        PublicSpinnerAdapter<VmNumberSelectList> adapter = new PublicSpinnerAdapter<>(getContext(), list, R.layout.custom_spinner_item, (itemView, item, pos) -> {
            TextViewLm  gradeFieldSpinnerText = itemView.findViewById(R.id.spinner_item_text);
            gradeFieldSpinnerText.setText(item.text);
        });
        fieldGrade.setAdapter(adapter);
        fieldGrade.setSelection(0);

       if (sharedVM != null)
            sharedVM.holdingInfo = holdingInfo;
    }
    /**
     * The adapter gets a copy of the selection, so it and selectedCorrectorsList are separate
     * lists. bindCorrector's delete handler updates both of them.
     */
    private void createCorrectorRecycler() {

        if (!isAdded())
            return;

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        if (correctorAdapter != null) {
            correctorAdapter.deletePaginate(new ArrayList<>());
            correctorAdapter = null;
        }

        correctorAdapter = new PublicPagingAdapter<>(new ArrayList<>(selectedCorrectorsList), R.layout.custom_view_class_code, this::bindCorrector,recycler,null);
        recycler.setAdapter(correctorAdapter);

    }
    /**
     * Rows alternate colours by position: 0 and 2 use zebra_row_alt, while 1 and 3 use
     * main_background.
     */
    private void bindCorrector(View view, VmHoldingFormCorrectors correctors, int pos){
        TextViewLm title = view.findViewById(R.id.class_code);
        LinearLayout colorPick = view.findViewById(R.id.parent_custom_class_code);
        FrameLayout delete = view.findViewById(R.id.delete_class);

        title.setText(correctors.teacher_name);

        if (pos % 2 == 0)
            colorPick.setBackgroundResource(R.color.zebra_row_alt);
        else
            colorPick.setBackgroundResource(R.color.main_background);

        delete.setOnClickListener(j -> {
            // indexOf uses equals. A second tap on an already removed row finds -1 and does
            // nothing.
            int index = selectedCorrectorsList.indexOf(correctors);
            if (index == -1)
                return;
            correctors.setSelected(false);
            selectedCorrectorsList.remove(index);

            // corrector_ids is rebuilt the same way as after the corrector sheet, so the ids
            // always follow the visible list.
            holdingInfo.holding_info.corrector_ids = new ArrayList<>();
            Set<Integer> seenIds = new HashSet<>();
            for (VmHoldingFormCorrectors corrector : selectedCorrectorsList) {
                if (corrector.teacher_id != null && seenIds.add(corrector.teacher_id))
                    holdingInfo.holding_info.corrector_ids.add(corrector.teacher_id);
            }

            if (sharedVM != null)
                sharedVM.holdingInfo = holdingInfo;

            // Removes the row from the adapter's own copy, which is separate from
            // selectedCorrectorsList.
            if (correctorAdapter != null)
                correctorAdapter.removeItem(view, correctors);
        });
    }

    /**
     * Same placeholder as spinnerHint, with value -1 and the field hint text, but it also selects
     * position 0, because a real field may have been shown before.
     */
    private void resetGradeFieldSpinner() {
        List<VmNumberSelectList> list = new ArrayList<>();
        VmNumberSelectList defaultItem = new VmNumberSelectList();
        defaultItem.value = -1;
        defaultItem.text = "لطفا فیلد مورد نظر را انتخاب کنید";
        list.add(defaultItem);

        PublicSpinnerAdapter<VmNumberSelectList> adapter = new PublicSpinnerAdapter<>(
                getContext(),
                list,
                R.layout.custom_spinner_item,
                (itemView, item, pos) -> {
                    TextViewLm text = itemView.findViewById(R.id.spinner_item_text);
                    text.setText(item.text);
                }
        );

        fieldGrade.setAdapter(adapter);
        fieldGrade.setSelection(0);
    }

    /**
     * A picked date updates both the text view and fromDate or toDate. createExam sends the text
     * but checks fromDate to decide whether a start time is sent.
     */
    private void datePickerListeners(){

        startDate.setOnClickListener(new DebounceClickListenerHelpers(v -> {

            if (!isAdded())
                return;

            // An empty string is passed as the picker argument, the same for both dates.
            datePicker.getDate("", (s,items) -> {
                if (!isAdded())
                    return;
                String date = (String) items;
                startDate.setText(date);
                fromDate = date;
            });
        }));

        endDate.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (!isAdded())
                return;
            datePicker.getDate("", (s,items) -> {
                if (!isAdded())
                    return;
                String date = (String) items;
                endDate.setText(date);
                toDate = date;
            });
        }));

    }
    /**
     * Installs a one-item adapter whose item has value -1 and shows the given prompt until a real
     * choice replaces it.
     */
    private void spinnerHint(String text,Spinner spinner) {
        List<VmNumberSelectList> spinnerList = new ArrayList<>();
        VmNumberSelectList e = new VmNumberSelectList();
        e.value = -1;
        e.text = text;
        spinnerList.add(e);

        PublicSpinnerAdapter<VmNumberSelectList> adapter = new PublicSpinnerAdapter<VmNumberSelectList>(getContext(),spinnerList,R.layout.custom_spinner_item,(itemView, items, pos) -> {
            TextViewLm textLm = itemView.findViewById(R.id.spinner_item_text);
            textLm.setText(items.text);
        });
        spinner.setAdapter(adapter);

    }
    /**
     * Pops only the top entry, unlike the inclusive pop through step one after a successful save.
     */
    private void backToStepOne() {
        if (!isAdded())
            return;
        requireActivity().getSupportFragmentManager().popBackStack();
    }

}
