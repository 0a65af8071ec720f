/*
 * Loads one class's final-grade data from the server, shows each student as a row whose nested
 * list holds one editable grade per template field, and posts the edited students back to be
 * saved. onCreate reads the class id and navigation type from the intent, requests the data, wires
 * the bulk buttons and shows a placeholder summary. A successful response fills the summary and,
 * when the template exists and has fields, sets up the name filters that clone and sort the
 * students and build the row list. The students list is the shared state: bulk actions, row
 * callbacks and grade edits all change its items, and saving sends its current contents. Each
 * grade keystroke goes through setGrade, which filters, validates, clamps or negates the value,
 * stores it and refreshes the row's sum or average.
 */
package com.prilero.app.activities.teacher.grade;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherRegisterScoreBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeData;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeStudent;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeStudentGrades;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeTemplateField;
import com.prilero.app.lib.dto.teacher.grade.VmSaveGrade;
import com.prilero.app.lib.enums.AcceptStatusTypes;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;
import com.skydoves.balloon.IconGravity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TeacherRegisterScoreActivity extends BaseActivity {

    /**
     * Replaced in initView by the intent extra before loadData builds its URL and before
     * saveGrades sends it.
     */
    private Integer classCodeId = 0;

    /**
     * Working copy edited on screen. Choosing a filter box replaces it with a fresh clone of
     * gradeData.students, so edits made before switching the sort order are dropped.
     */
    List<VmFinalGradeStudent> students = new ArrayList<>();

    /**
     * Assigned only in initShimmer, after a load that returned a template with fields; the paging
     * adapter receives whatever value it holds when a list is built.
     */
    ShimmerService shimmerService;
    PublicPagingAdapter<VmFinalGradeStudent> studentAdapter;

    ActivityTeacherRegisterScoreBinding binding;
    /**
     * Filled by the read response; row binding, findField, statusText, mustDisableField and the
     * sum logic all read its settings and grade_tmeplate.
     */
    VmFinalGradeData gradeData;
    OrderDashboardTypes navigationType;

    boolean hasDot = false;
    int digitCount = 0;
    StringBuilder filtered = new StringBuilder();
    /**
     * Raised only while safeSetText writes into a grade EditText, so the afterTextChanged call
     * that write triggers returns at once from setGrade instead of filtering its own output again.
     */
    private boolean isUpdatingGrade = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherRegisterScoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupKeyboardInsets();
        // initView must run before loadData, because loadData builds its request URL from the
        // classCodeId that initView reads from the intent.
        initView();
        loadData();
        listeners();

        initSummary();
    }

    /**
     * Keeps the content above the keyboard and system bars by padding the root's bottom with the
     * larger of the two insets plus a base padding read from the root's tag. Example: base 16, IME
     * 800, bars 48 gives bottom padding 816; with the keyboard closed it becomes 16 + 48 = 64.
     */
    private void setupKeyboardInsets() {
        View root = binding.getRoot();
        View decorView = getWindow().getDecorView();

        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            Insets nav = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            int bottom = Math.max(ime.bottom, nav.bottom); // احتساب فاصله پایین

            // The padding change is posted to the root, and is applied only when it differs from
            // the current value, so repeated inset dispatches with equal values cause no relayout.
            root.post(() -> {
                Object basePadding = root.getTag(R.id.nav_bar_original_padding);
                // A missing or non-Integer tag counts as base padding 0.
                int bottomPadding = (basePadding instanceof Integer ? (Integer) basePadding : 0) + bottom;

                if (root.getPaddingBottom() != bottomPadding) {
                    root.setPadding(
                            root.getPaddingLeft(),
                            root.getPaddingTop(),
                            root.getPaddingRight(),
                            bottomPadding
                    );
                }
            });
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        // Requests a first dispatch so the padding is applied at start instead of waiting for the
        // next inset change.
        ViewCompat.requestApplyInsets(decorView);
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.teacherRegisterGradeShimmer, R.layout.shimmer_teacher_score_register,activity, binding.teacherRegisterGradeRecycler);

        shimmerService.bindLifecycle(this);
    }

    private void listeners() {

        // Zeroing runs straight away with no confirmation, while deleting all grades first asks
        // through a yes/no dialog; both clicks are debounced.
        binding.teacherRegisterGradeToZero.setOnClickListener(new DebounceClickListenerHelpers(view -> allGradesToZero()));

        binding.teacherRegisterGradeDeleteAllGrades.setOnClickListener(new DebounceClickListenerHelpers(view -> AlertDialogService.alertYesNo(context, getString(R.string.register_score), getString(R.string.delete_all_grades_alert_message),
                new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean accept, Object data) {

                        // After clearing, the list is rebuilt from students so every row shows its
                        // emptied inputs and reset status.
                        deleteAllGrades();

                        VibrationService.vibrateSingle(context);

                        createStudentList(students);
                    }

                    @Override
                    public void onCancel(Boolean discard, Object data) {

                    }
                })));

        binding.teacherRegisterGradeSave.getButton().setOnClickListener(new DebounceClickListenerHelpers(view -> saveGrades()));
    }

    /**
     * Sends every student currently in students, confirmed ones included, together with the class
     * id. On success the screen finishes and shows the server message; otherwise it stays open
     * with an error toast so the teacher can retry.
     */
    private void saveGrades() {
        VmSaveGrade vmSaveGrade = new VmSaveGrade();
        vmSaveGrade.students.addAll(students);
        vmSaveGrade.class_code_id = classCodeId;

        binding.teacherRegisterGradeSave.setLoading(true);
        http.post("api/class/grade/save", vmSaveGrade, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Each callback returns early once the activity is no longer valid, so no view is
                // touched after the screen has gone.
                if (!PublicService.isActivityValid(activity))
                    return;
                VmCrudResult result = PublicHelpers.fromJson(response, VmCrudResult.class);
                if (result.succeed) {
                    activity.finish();
                    // The application context is used for the toast because the activity has just
                    // been told to finish.
                    ToastService.success(result.message, getApplicationContext());
                } else
                    ToastService.error(result.message, getApplicationContext());

                binding.teacherRegisterGradeSave.setLoading(false);
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity))
                    return;
                binding.teacherRegisterGradeSave.setLoading(false);

                ToastService.error(error.getMessage(), getApplicationContext());
            }
        });
    }

    /**
     * The info toast appears only when at least one student was cleared; the list is not redrawn
     * here, so the caller rebuilds it.
     */
    private void deleteAllGrades() {
        boolean isGradeDeleted = false;
        // Confirmed students are skipped and keep their grades.
        for (VmFinalGradeStudent student : students) {
            if (student.is_grades_confirmed)
                continue;

            deleteRowGrades(student);

            isGradeDeleted = true;
        }

        if (isGradeDeleted)
            ToastService.info(getString(R.string.delete_all_grades_toast_info), getApplicationContext());
    }

    /**
     * Nulls each grade value but keeps the grade entries, so the row still shows one input per
     * field, and resets status, rank, top flag, confirmation and both descriptions.
     */
    private void deleteRowGrades(VmFinalGradeStudent student) {
        for (VmFinalGradeStudentGrades grade : student.grades)
            grade.grade = null;

        student.supervisor_description = "";
        student.teacher_description = "";
        student.accept_status = AcceptStatusTypes.UnknownTitle;
        student.is_grades_confirmed = false;
        student.is_top = false;
        student.rank = null;
    }

    /**
     * Only empty grades of unconfirmed students become 0; entered values stay. Example: grades
     * [null, 12.5] become [0, 12.5]. The list is then rebuilt to show the new values.
     */
    private void allGradesToZero() {
        for (VmFinalGradeStudent student : students)
            if (!student.is_grades_confirmed)
                for (VmFinalGradeStudentGrades grade : student.grades)
                    if (grade.grade == null)
                        grade.grade = 0f;

        createStudentList(students);
    }

    private void initView() {
        String toolbarTitle = getString(R.string.register_score);
        int icon = R.drawable.icon_dashboard_teacher_class_date_primary;

        Intent intent = getIntent();
        // The second argument is the value used when the intent carries no "classCodeId" extra.
        classCodeId = intent.getIntExtra("classCodeId", 666403);
        // Enum valueOf throws when the "navType" extra is missing or does not match a constant
        // name.
        navigationType = OrderDashboardTypes.valueOf(intent.getStringExtra("navType"));

        View topLayout = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, topLayout, 0, icon, toolbarTitle);

        binding.teacherRegisterGradeSave.setText(getString(R.string.save_grades));
        PublicService.setRippleEffect(binding.teacherRegisterGradeSave.getButton());
        PublicService.setRippleEffect(binding.teacherRegisterGradeDeleteAllGrades);
        PublicService.setRippleEffect(binding.teacherRegisterGradeToZero);
    }

    /**
     * Placeholder summary with "?" for both values until updateSummary writes the level and class
     * code from the response.
     */
    private void initSummary() {
        VmSummaryView viewModel = new VmSummaryView();
        viewModel.image_id = R.drawable.img_summary_grade;
        viewModel.max_lines = 2;

        viewModel.items.add(new VmSummaryItem(getString(R.string.level) + "\n?", R.drawable.icon_summary_book));
        viewModel.items.add(new VmSummaryItem(getString(R.string.class_code)+ "\n?", R.drawable.icon_summary_teacher));

        binding.gradeSummary.setViewModel(viewModel);
    }

    private void updateSummary() {
        // Without class info the method returns before stopping the summary shimmer, so that
        // shimmer keeps running.
        if (gradeData == null || gradeData.class_info == null)
            return;

        // A null level or code shows as an empty value under its label.
        binding.gradeSummary.setTextItem(1, getString(R.string.level) + "\n" + ((gradeData.class_info.level != null) ? gradeData.class_info.level : ""));
        binding.gradeSummary.setTextItem(2, getString(R.string.class_code)+ "\n" + ((gradeData.class_info.code != null) ? gradeData.class_info.code : ""));

        binding.gradeSummary.stopSummaryShimmer();
    }

    private void loadData() {
        // Three outcomes follow a success: no data or no template gives one error, a template
        // without fields gives another, and only a template with fields builds the list. A failure
        // stops both shimmers and shows the receive-data error.
        http.get("api/class/grade/read?classCodeId=" + classCodeId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if (!PublicService.isActivityValid(activity))
                    return;

                gradeData = PublicHelpers.fromJson(response, VmFinalGradeData.class);

                updateSummary();

                if (gradeData != null && gradeData.has_grade_template) {
                    if (gradeData.has_field) {
                        // The filters are set up before initShimmer, so the shimmer is created and
                        // stopped only after the list has first been built.
                        setFilterStudentList();

                        initShimmer();

                        shimmerService.stop();
                    } else
                        showErrorLayout(getString(R.string.error_field_grade_template));
                } else
                    showErrorLayout(getString(R.string.error_grade_template));
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity))
                    return;

                binding.teacherRegisterGradeShimmer.setVisibility(View.GONE);
                binding.gradeSummary.stopSummaryShimmer();
                showErrorLayout(getString(R.string.error_receive_data));
            }
        });
    }

    /**
     * Shows the message in the error view and hides the top controls, the student list and the
     * save button layout, leaving no way to edit or save.
     */
    private void showErrorLayout(String errorTitle) {
        binding.teacherRegisterGradeError.setVisibility(View.VISIBLE);

        binding.teacherRegisterGradeTopLayout.setVisibility(View.GONE);
        binding.teacherRegisterGradeRecycler.setVisibility(View.GONE);
        binding.teacherRegisterGradeButtonLayout.setVisibility(View.GONE);

        binding.teacherRegisterGradeError.setText(errorTitle);
    }

    /**
     * Animates the filter bar and delete button into place and fades in the buttons, then ties the
     * two name checkboxes to one callback that rebuilds the list in the chosen order.
     */
    private void setFilterStudentList() {
        AnimationService.moveViewsSequentially(150,DirectionTypes.UP, binding.teacherRegisterGradeFilterParent, binding.teacherRegisterGradeDeleteAllGrades);

        AnimationService.fadeInViewsSequentially(300,binding.teacherRegisterGradeButtonLayout);

        PublicService.listCheckListeners(new CheckBox[]{binding.teacherRegisterGradeFilterPersianName, binding.teacherRegisterGradeFilterEnglishName}, new ICallbackResult() {
            @Override
            public void onResult(Boolean succeeded, Object data) {
                // Results reported as not succeeded are ignored, so the list stays as it was.
                if (!succeeded)
                    return;

                if (binding.teacherRegisterGradeFilterPersianName.isChecked()) {
                    students = new ArrayList<>();

                    // The TypeToken carries the full generic type List<VmFinalGradeStudent> for
                    // the clone, so edits apply to the copy while gradeData keeps the data as
                    // received.
                    Type fieldsType = new TypeToken<List<VmFinalGradeStudent>>() {
                    }.getType();
                    students = PublicHelpers.clone(gradeData.students, fieldsType);

                    createStudentList(PublicService.sortList(students != null ? students : new ArrayList<>(), "family_fa", true));
                } else if (binding.teacherRegisterGradeFilterEnglishName.isChecked()) {
                    students = new ArrayList<>();

                    Type fieldsType = new TypeToken<List<VmFinalGradeStudent>>() {
                    }.getType();
                    students = PublicHelpers.clone(gradeData.students, fieldsType);

                    createStudentList(PublicService.sortList(students != null ? students : new ArrayList<>(), "family_en", true));
                }
            }
        });

        // Persian-name order is the initial selection.
        binding.teacherRegisterGradeFilterPersianName.setChecked(true);
    }

    /**
     * Builds a new paging adapter on every call and sets it on the recycler, replacing the
     * previous one; each row is bound by the lambda below.
     */
    private void createStudentList(List<VmFinalGradeStudent> students) {

        studentAdapter = new PublicPagingAdapter<VmFinalGradeStudent>(students, R.layout.custom_score_register, (view, item, position) -> {
            TextViewLm studentName = view.findViewById(R.id.custom_register_score_title);
            TextViewLm studentFatherName = view.findViewById(R.id.custom_score_register_father_name);
            TextViewLm studentStatus = view.findViewById(R.id.custom_register_score_status);
            TextViewLm studentRank = view.findViewById(R.id.custom_register_score_rank);
            TextViewLm gradeSum = view.findViewById(R.id.grade_list_footer_sum);
            TextViewLm gradeSumTitle = view.findViewById(R.id.grade_list_footer_title);
            TextViewLm topScoreTitle = view.findViewById(R.id.custom_register_score_top_title);
            EditTextLM studentTopScoreDescription = view.findViewById(R.id.custom_register_score_description);
            CheckBox topScore = view.findViewById(R.id.custom_register_score_top);
            ImageView topScoreCup = view.findViewById(R.id.custom_register_score_cup);
            TextViewIcon deleteRowGrade = view.findViewById(R.id.custom_score_register_delete_grade);
            ImageView gradeConfirmIcon = view.findViewById(R.id.custom_register_score_confirm_icon);
            TextViewLm gradeConfirmText = view.findViewById(R.id.custom_register_score_confirm_text);
            ExpandableRecycler gradesRecycler = view.findViewById(R.id.custom_score_register_recycler);
            LinearLayout listFooterLayout = view.findViewById(R.id.grade_list_footer);
            LinearLayout listHeaderLayout = view.findViewById(R.id.grade_list_header);

            studentName.setText(item.name_fa + " " + item.family_fa);
            PublicService.boldKeyValue(studentStatus, statusText(item.accept_status), getString(R.string.status));
            PublicService.boldKeyValue(studentFatherName, item.father_name_fa, getString(R.string.father_name));

            deleteRowGrade.setGravityLayout(Gravity.CENTER_VERTICAL);
            PublicService.setTextWithUnderline(deleteRowGrade.getTextView(), getString(R.string.delete_grades), Color.parseColor(getString(R.color.red_text)));

            PublicService.boldKeyValue(studentRank, item.rank != null ? String.valueOf(item.rank) : "", getString(R.string.rank));

            // Confirmed rows get a read-only description, and their touch listener asks the parent
            // not to intercept, so the description can still scroll inside the list; returning
            // false leaves the event unconsumed.
            if (item.is_grades_confirmed) {
                PublicService.setBoldText(gradeConfirmText, getString(R.string.confirmed) + ":", getString(R.string.confirmed), 0);

                gradeConfirmIcon.setImageResource(R.drawable.icon_tick_green_white);

                studentTopScoreDescription.setETEnabled(false);

                PublicService.disableEditTextWithScroll(studentTopScoreDescription);

                view.setOnTouchListener((v, event) -> {
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    return false;
                });
            } else {
                PublicService.setBoldText(gradeConfirmText, getString(R.string.not_confirmed) + ":", getString(R.string.not_confirmed), 0);

                gradeConfirmIcon.setImageResource(R.drawable.icon_register_score_incorrect);

                studentTopScoreDescription.setETEnabled(true);

                PublicService.enableScrollForEditText(studentTopScoreDescription);
            }

            // is_top is nullable and null counts as not top. The listener is cleared before
            // setChecked so that setting the state of a recycled view does not write into the
            // student it showed before.
            boolean isTop = item.is_top != null && item.is_top;
            topScore.setOnCheckedChangeListener(null);
            topScore.setChecked(isTop);
            topScoreCup.setVisibility(isTop ? View.VISIBLE : View.GONE);

            topScoreCup.setOnClickListener(new DebounceClickListenerHelpers(view1 -> PublicService.showBalloonOnView(topScoreCup, gradeData.settings.top_title, DirectionTypes.DOWN, 0, R.drawable.icon_info_circle_primary, 0, IconGravity.END)));

            // The watcher added on the previous bind is kept in a tag and removed before setText,
            // so a recycled view does not copy this student's text into the student it showed
            // before.
            Object oldDescriptionWatcher = studentTopScoreDescription.getTag(R.id.custom_register_score_description);
            if (oldDescriptionWatcher instanceof TextWatcher)
                studentTopScoreDescription.removeTextChangedListener((TextWatcher) oldDescriptionWatcher);

            if (item.teacher_description != null)
                studentTopScoreDescription.setText(item.teacher_description);

            // When the system calculates tops, the manual top checkbox and its title are hidden.
            if (gradeData.settings.calc_tops_by_system) {
                topScore.setVisibility(View.GONE);
                topScoreTitle.setVisibility(View.GONE);
            }

            setFooterGradeList(gradeSum, gradeSumTitle, item);

            // With no grade fields, the header and footer of the grade list are hidden.
            if (item.grades.isEmpty()) {
                listFooterLayout.setVisibility(View.GONE);
                listHeaderLayout.setVisibility(View.GONE);
            }

            createGradeList(gradeSum, gradesRecycler, position, item.grades);

            topScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The toggle writes is_top into the activity's students at the bound position.
                    TeacherRegisterScoreActivity.this.students.get(position).is_top = isChecked;

                    topScoreCup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                }
            });

            // Clears this student's values and rebinds only this row.
            deleteRowGrade.setOnClickListener(new DebounceClickListenerHelpers(view1 -> {
                deleteRowGrades(item);

                Objects.requireNonNull(binding.teacherRegisterGradeRecycler.getAdapter()).notifyItemChanged(position);
            }));

            // Copies every edit into teacher_description and is stored in the tag so the next bind
            // can remove it.
            TextWatcher descriptionWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.teacher_description = s.toString();
                }
            };
            studentTopScoreDescription.addTextChangedListener(descriptionWatcher);
            studentTopScoreDescription.setTag(R.id.custom_register_score_description, descriptionWatcher);

            AnimationService.moveViewsSequentially(250, DirectionTypes.RIGHT, view);
        }, binding.teacherRegisterGradeRecycler,shimmerService);

        binding.teacherRegisterGradeRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.teacherRegisterGradeRecycler.setScrollingEnabled(true);
        binding.teacherRegisterGradeRecycler.setNestedScrollingEnabled(true);
        binding.teacherRegisterGradeRecycler.setAdapter(studentAdapter);
    }

    /**
     * is_sum_method chooses between total and average. Example: grades 10, null and 14 give a sum
     * of 24 and an average of 24 / 3 = 8.
     */
    private void setFooterGradeList(TextViewLm gradeSum, TextViewLm gradeSumTitle, VmFinalGradeStudent student) {
        if (gradeData.grade_tmeplate.is_sum_method) {
            gradeSumTitle.setText(R.string.sum_grade);

            gradeSum.setText(PublicHelpers.formatDecimal(sumGrades(student.grades)));
        } else {
            gradeSumTitle.setText(R.string.average);

            gradeSum.setText(PublicHelpers.formatDecimal(averageGrades(student.grades)));
        }
    }

    /**
     * Null grades add nothing to the sum but still count in the divisor.
     */
    private double averageGrades(List<VmFinalGradeStudentGrades> grades) {
        return sumGrades(grades) / grades.size();
    }

    /**
     * Each grade row looks up its template field by field_id; with a match it shows the field
     * label, the current value (empty for null), the max value and an input that mustDisableField
     * may disable. Rows with no matching field are left as laid out.
     */
    private void createGradeList(TextViewLm gradeSum, ExpandableRecycler gradesRecycler, int position, List<VmFinalGradeStudentGrades> studentGrades) {
        PublicRecyclerViewAdapter<VmFinalGradeStudentGrades> adapter = new PublicRecyclerViewAdapter<>(students.get(position).grades, R.layout.custom_teacher_grade_list_item, (row, grade, gradePosition) -> {
            TextViewLm gradeListMax = row.findViewById(R.id.grade_list_item_max);
            TextViewLm gradeListTitle = row.findViewById(R.id.grade_list_item_title);
            EditTextLM gradeListScore = row.findViewById(R.id.grade_list_item_grade);

            VmFinalGradeTemplateField field = findField(grade);
            if (field != null) {
                gradeListTitle.setThemeAble(false);
                gradeListTitle.setText(field.fa_field);

                if (grade.grade != null)
                    gradeListScore.setText(PublicHelpers.formatDecimal(grade.grade));
                else
                    gradeListScore.setText("");

                gradeListScore.setETEnabled(!mustDisableField(students.get(position),field));

                gradeListMax.setText(String.valueOf(field.max_value));

                gradeListScore.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Text starting with a comma is ignored entirely: it neither changes the
                        // stored grade nor refreshes the sum. Empty text goes on to clear the grade.
                        if (s.toString().startsWith(",")) return;

                        // studentGrades is passed on so the footer total of this row can be
                        // recomputed after the value is stored.
                        setGrade(s, field, gradeSum, gradeListScore, grade, studentGrades);
                    }
                });
            }
        });

        adapter.noShowEmptyAnimation();

        gradesRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so drags are handled by the outer student list.
        gradesRecycler.setNestedScrollingEnabled(false);
        gradesRecycler.setAdapter(adapter);
    }

    /**
     * Guarded handler for grade edits coming from EditText.
     *
     * The accepted input depends on field.max_value:
     * - If field.max_value == 0 -> only integers of up to 3 digits are kept, no dot; the value is stored as a negative number.
     * - Otherwise -> digits, one dot and a leading '-' are kept; values above max_value are clamped to max_value.
     *
     * It uses isUpdatingGrade to avoid reentrancy and safeSetText to avoid redundant updates.
     */
    private void setGrade(Editable s, VmFinalGradeTemplateField field, TextViewLm gradeSum, EditTextLM gradeListScore, VmFinalGradeStudentGrades item, List<VmFinalGradeStudentGrades> studentGrades) {
        // Returns at once for the text change caused by its own write-back in safeSetText.
        if (isUpdatingGrade) return;

        // Without a field, input or grade there is nothing to store, and the footer value is
        // cleared.
        if (field == null || gradeListScore == null || item == null) {
            if (gradeSum != null) gradeSum.setText("");
            return;
        }

        // normalize incoming digits to Latin numerals
        String raw = PublicService.normalizeDigits(s != null ? s.toString() : "");

        // Example in zero mode (max_value 0): typing "1234" keeps only three digits, "123", which
        // passes the check, is negated to -123 and is written back as "-123".
        boolean isZeroMode = (field.max_value != null && field.max_value == 0f);
        // build filtered string (operate on Latin digits)
        StringBuilder filtered = new StringBuilder();

        boolean hasDot = false;
        boolean hasMinus = false;
        int digitCount = 0;

        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);

            if (c >= '0' && c <= '9') {
                digitCount++;
                if (isZeroMode && digitCount > 3) {
                    // drop digits beyond 3 when max_value is zero
                } else {
                    filtered.append(c);
                }
            } else if (c == '-') {
                // A minus sign is kept only as the first character, so "5-" becomes "5".
                if (!hasMinus && filtered.length() == 0) {
                    filtered.append(c);
                    hasMinus = true;
                }
            } else if (c == '.') {
                // Only the first dot is kept, so "1.2.3" becomes "1.23"; in zero mode every dot is
                // dropped.
                if (!isZeroMode && !hasDot) { // allow dot only for numeric mode
                    filtered.append('.');
                    hasDot = true;
                }
            }
        }

        String filteredStr = filtered.toString();

        // A lone minus counts as empty, so its grade is null and the sum is recomputed without it.
        if (filteredStr.isEmpty() || filteredStr.equals("-")) {
            // empty is stored as null; UI shows empty and the sum goes on without it
            item.grade = null;
            safeSetText(gradeListScore, "");
            updateSumGrades(gradeSum, studentGrades);
            return;
        }

        // enforce leading zero for decimals when not in zero-mode
        if (!isZeroMode) {
            // Examples: "." becomes "0.", ".5" becomes "0.5" and "-.5" becomes "-0.5".
            if (filteredStr.equals(".")) {
                filteredStr = "0.";
            } else if (filteredStr.startsWith(".")) {
                filteredStr = "0" + filteredStr;
            } else if (filteredStr.startsWith("-.")) {
                filteredStr = "-0" + filteredStr.substring(1);
            }
        }

        // VERIFY pattern:
        if (isZeroMode) {
            if (!filteredStr.matches("^-?\\d{1,3}$")) {
                // invalid for zero-mode input -> reset grade and UI
                item.grade = null;
                safeSetText(gradeListScore, "");
                if (gradeSum != null) gradeSum.setText("");
                return;
            }
        } else {
            // A trailing dot such as "12." passes, so the user can go on typing decimals, and
            // Float.parseFloat reads it as 12.0.
            if (!filteredStr.matches("^-?\\d+(\\.\\d*)?$")) {
                // invalid numeric pattern -> reset grade and UI
                item.grade = null;
                safeSetText(gradeListScore, "");
                if (gradeSum != null) gradeSum.setText("");
                return;
            }
        }

        // parse numeric
        float val;
        try {
            val = Float.parseFloat(filteredStr);
        } catch (NumberFormatException ex) {
            // safety: reset grade and UI
            item.grade = 0f;
            safeSetText(gradeListScore, "");
            if (gradeSum != null) gradeSum.setText("");
            return;
        }

        // The displayed text stays as filtered, for example "12.", unless the value was negated or
        // clamped. Example: max_value 20 and input "25" store 20 and show "20".
        String display = filteredStr;
        if (isZeroMode) {
            // zero-mode values are stored as negatives
            if (val > 0f) val = -val;
            // keep integer format
            display = formatGradeValue(val);
        } else if (field.max_value != null && val > field.max_value) {
            // numeric mode: clamp to max_value
            val = field.max_value;
            display = formatGradeValue(val);
        }

        // store numeric value and update UI safely
        item.grade = val;
        // The write-back passes through safeSetText, so the afterTextChanged it triggers ends at
        // the guard above.
        safeSetText(gradeListScore, display);

        // update sum if provided
        updateSumGrades(gradeSum, studentGrades);
    }

    /**
     * Helper: safely set text on EditTextLM only if value differs; prevent re-entrancy via isUpdatingGrade.
     */
    private void safeSetText(EditTextLM et, String newValue) {
        // Compares after digit normalization, so if the box shows Persian digits whose Latin form
        // equals newValue, nothing is rewritten and the user's digits stay on screen.
        if (et == null) return;
        String normalizedCurrent = PublicService.normalizeDigits(et.getText() != null ? et.getText().toString() : "");
        if (normalizedCurrent.equals(newValue)) return;
        // setText notifies the text watchers before it returns, so the flag must wrap it to keep
        // setGrade from running again.
        isUpdatingGrade = true;
        et.setText(newValue);
        // place cursor at end
        int sel = Math.min(newValue.length(), et.getText().length());
        et.setSelection(sel);
        isUpdatingGrade = false;
    }

    /**
     * Update the gradeSum TextViewLm using gradeData.grade_tmeplate.is_sum_method.
     * Assumes studentGrades already have numeric grade set on item.grade.
     */
    private void updateSumGrades(TextViewLm gradeSum, List<VmFinalGradeStudentGrades> studentGrades) {
        // Without a template or a grade list, the footer value is cleared instead of showing a
        // stale total.
        if (gradeSum == null) return;
        if (gradeData == null || gradeData.grade_tmeplate == null || studentGrades == null) {
            gradeSum.setText("");
            return;
        }

        if (gradeData.grade_tmeplate.is_sum_method) {
            float sum = sumGrades(studentGrades);
            gradeSum.setText(PublicHelpers.formatDecimal(sum));
        } else {
            double avg = averageGrades(studentGrades);
            gradeSum.setText(PublicHelpers.formatDecimal(avg));
        }
    }

    /**
     * format float: show without decimal part if integer (e.g. 100 instead of 100.0)
     */
    private String formatGradeValue(float v) {
        // Whole values drop the decimal part: 100f gives "100" and -123f gives "-123", while 12.5f
        // gives "12.5".
        if (v == Math.floor(v)) {
            return String.valueOf((int) v);
        } else {
            return String.valueOf(v);
        }
    }

    /**
     * Confirmed students have every field locked. Fields for absence lock when absent_count
     * exceeds allowed_absent_count: with 3 allowed, 4 absences lock the field and 3 do not.
     */
    private boolean mustDisableField(VmFinalGradeStudent student,VmFinalGradeTemplateField field) {
        if (student.is_grades_confirmed)
            return true;
        else if (field.is_for_absent)
            return student.absent_count > gradeData.grade_tmeplate.allowed_absent_count;

        return false;
    }

    /**
     * Null grades are skipped, so an empty or all-null list sums to 0.
     */
    private float sumGrades(List<VmFinalGradeStudentGrades> studentGrades) {
        float sum = 0f;

        for (VmFinalGradeStudentGrades grade : studentGrades) {
            if (grade.grade != null)
                sum += grade.grade;
        }

        return sum;
    }

    /**
     * Linear search of the template fields by id; returns null when no field matches.
     */
    private VmFinalGradeTemplateField findField(VmFinalGradeStudentGrades item) {
        for (VmFinalGradeTemplateField field : gradeData.grade_tmeplate.fields) {
            if (item.field_id.equals(field.id)) {
                return field;
            }
        }
        return null;
    }

    /**
     * Maps the status to its display title from the settings; any status not listed falls back to
     * the unknown title.
     */
    private String statusText(AcceptStatusTypes acceptStatus) {
        switch (acceptStatus) {
            case UnknownTitle:
                return gradeData.settings.unknown_title;
            case PassTitle:
                return gradeData.settings.pass_title;
            case FailTitle:
                return gradeData.settings.fail_title;
            case ConditionalTitle:
                return gradeData.settings.conditional_title;
        }

        return gradeData.settings.unknown_title;
    }
}
