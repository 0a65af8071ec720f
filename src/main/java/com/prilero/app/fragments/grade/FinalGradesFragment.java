/*
 * Shows a student's final grades for one class: a summary header, the pass or fail status, rank,
 * final and passing grade, and a table of per-field grades with a total row and a print button.
 * All data is read from the shared static HotValues.finalGradeData. onCreateView wires the views
 * and registers a callback on the host StudentGradeActivity that runs fillData. Pull-to-refresh
 * re-reads the grades endpoint, replaces the shared data, then runs fillData again. fillData uses
 * only the first student, and createGradeList wraps that student's grades with header and footer
 * placeholder rows before binding them to the recycler.
 */
package com.prilero.app.fragments.grade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.student.classes.grades.StudentGradeActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.printService.VmPrintGrade;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeData;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeMinMax;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeStudent;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeStudentGrades;
import com.prilero.app.lib.dto.student.grade.VmFinalGradeTemplateField;
import com.prilero.app.lib.enums.FastReportFiles;
import com.prilero.app.lib.enums.SumOfGradeTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PrileroPrintService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.ArrayList;
import java.util.List;

public class FinalGradesFragment extends Fragment {

    //Props
    Activity activity;
    /**
     * Set in onAttach only when the host context implements IActivityObjectProvider, and cleared
     * in onDetach. reloadFinalData gets its HTTP service from it, so a refresh needs the fragment
     * to be attached to such a host.
     */
    private IActivityObjectProvider provider;
    /**
     * Holds the first student of the current data, set by fillData. createGradeList and sumOfGrade
     * read its grades list, so fillData must set it before either of them runs.
     */
    VmFinalGradeStudent student;
    AppBarLayout appbar;

    //Views
    View view;
    ExpandableRecycler finalGradeRecycler;
    SwiperLm swiper;
    View toolbar;
    ToolbarService toolbarService;
    Integer listCount = 0;
    SummaryViewCustom summary;
    /**
     * Built once in initSummary. Its three items show "?" until updateSummary puts in the class
     * values.
     */
    VmSummaryView summaryModel;

    //Lifecycle
    @Override
    public void onResume() {
        super.onResume();
        // Asks the root view and the non-scrolling recycler to lay out again when the fragment
        // comes back to the foreground.
        view.requestLayout();
        finalGradeRecycler.requestLayout();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves provider null, and a later refresh
        // would then have no HTTP service to use.
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        provider = null;
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views looked up below must all exist in this layout. initSummary, initView and
        // swiperListener use the summary, toolbar, recycler and swiper fields they set.
        view = inflater.inflate(R.layout.fragment_final_grades, container, false);
        activity = requireActivity();
        toolbar = view.findViewById(R.id.final_grade_toolbar);
        summary = view.findViewById(R.id.final_grade_summary);
        appbar = view.findViewById(R.id.appbar);

        initSummary();
        initView();
        swiperListener();

        ((StudentGradeActivity) requireActivity()).onFinalGradeListener = new ICallbackResult() {
            @Override
            public void onResult(Boolean success, Object object) {
                fillData();
            }
        };

        return view;
    }

    //SummaryView
    private void initSummary() {
        summaryModel = new VmSummaryView();
        summaryModel.image_id = R.drawable.img_summary_final_grade;
        summaryModel.has_icon = false;
        summaryModel.items.add(new VmSummaryItem("?", R.drawable.icon_class_code_primary));
        summaryModel.items.add(new VmSummaryItem("?", R.drawable.icon_student_primary));
        summaryModel.items.add(new VmSummaryItem("?", R.drawable.icon_book_primary));
        // The placeholders are shown right away and the shimmer stops, so the header never waits
        // on the network.
        summary.setViewModel(summaryModel);
        summary.stopSummaryShimmer();
    }

    private void updateSummary() {
        // Replaces the summary texts at positions 1 to 3 with the class code, teacher and level.
        // Without class_info the "?" placeholders stay.
        if (HotValues.finalGradeData != null && HotValues.finalGradeData.class_info != null) {
            summary.setTextItem(1, String.valueOf(HotValues.finalGradeData.class_info.code));
            summary.setTextItem(2, HotValues.finalGradeData.class_info.teacher);
            summary.setTextItem(3, HotValues.finalGradeData.class_info.level);
        }
    }

    //Initialization view
    private void initView() {
        final int icon_final = R.drawable.icon_dashboard_grade_primary;
        String title = getString(R.string.final_grades);

        toolbarService = new ToolbarService(getActivity(), toolbar, 0, icon_final, title);
        toolbarService.appNameSetFont();

        finalGradeRecycler = view.findViewById(R.id.final_grade_recycler);
    }

    private void swiperListener() {
        swiper = view.findViewById(R.id.final_grade_swiper);
        // Pull-to-refresh may start only when the recycler can no longer scroll up.
        // canScrollVertically(-1) is true while content is still above, and then the gesture
        // scrolls the list instead.
        swiper.setOnChildScrollUpCallback((parent, child) -> finalGradeRecycler.canScrollVertically(-1));
        // The helper wraps the refresh so that repeated pull gestures are debounced before
        // reloadFinalData runs.
        swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(swiper, () -> reloadFinalData()));
    }

    /**
     * Reloads only when a grade template is present, because the request needs its class_code_id.
     * On failure the swiper's refreshing state is reset and an error is shown.
     */
    private void reloadFinalData() {
        if (HotValues.finalGradeData != null && HotValues.finalGradeData.has_grade_template && HotValues.finalGradeData.grade_tmeplate != null) {
            HttpHandlerService httpHandlerService = provider.getHttp();
            if (httpHandlerService != null) {
                // Always asks for student id 0 with the template's class code id. The response is
                // parsed as a full VmFinalGradeData.
                String endpoint = "api/class/grade/read?classCodeId=" + HotValues.finalGradeData.grade_tmeplate.class_code_id + "&studentId=0";
                httpHandlerService.get(endpoint, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement result) {
                        // The callback can arrive after the activity has finished, so a dead
                        // activity drops the result before any view is touched.
                        if (!PublicService.isActivityValid(getActivity()))
                            return;
                        HotValues.finalGradeData = new VmFinalGradeData();
                        // Overwrites the shared data for every reader of HotValues. The app bar is
                        // then expanded and the refresh spinner stopped before the views are
                        // rebuilt.
                        HotValues.finalGradeData = PublicHelpers.fromJson(result, VmFinalGradeData.class);
                        appbar.setExpanded(true);
                        swiper.setRefreshing(false);
                        fillData();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (!PublicService.isActivityValid(getActivity()))
                            return;
                        swiper.setRefreshing(false);
                        ToastService.error(getString(R.string.error_receive_data), requireContext());
                    }
                });
            }
        }
    }

    private void fillData() {
        TextViewLm finalGradeError = view.findViewById(R.id.final_grade_error);
        CoordinatorLayout finalGradeContainer = view.findViewById(R.id.final_grade_container);

        // Without data or a grade template, the error text is shown and the whole grade container
        // is hidden. With a template but no students, only a warning toast is shown and the old
        // views are left as they are.
        if (HotValues.finalGradeData != null && HotValues.finalGradeData.has_grade_template) {
            LinearLayout finalGradesStatusLy = view.findViewById(R.id.final_grade_status_ly);
            TextViewIcon finalGradeStatus = view.findViewById(R.id.final_grade_status);
            TextViewLm finalGradeGradeInClass = view.findViewById(R.id.final_grade_grade_in_class);
            TextViewLm finalGradeValue = view.findViewById(R.id.final_grade_final_grade);
            TextViewLm finalGradePassingGrade = view.findViewById(R.id.final_grade_passing_grade);

            //Update Summary
            updateSummary();

            if (!HotValues.finalGradeData.students.isEmpty()) {
                student = HotValues.finalGradeData.students.get(0);

                // Each accept status takes its title from the settings. The conditional status
                // reuses the fail icon.
                switch (student.accept_status) {
                    case UnknownTitle: {
                        finalGradeStatus.setText(HotValues.finalGradeData.settings.unknown_title);
                        finalGradeStatus.setIconSrc(R.drawable.icon_unknown_white);
                        break;
                    }
                    case PassTitle: {
                        String title = HotValues.finalGradeData.settings.pass_title;
                        // is_top is a nullable Boolean, so it is checked for null before unboxing.
                        // For example, pass_title "Passed" with top_title "Top" gives "Passed
                        // (Top)" and the top-score icon.
                        if (student.is_top != null && student.is_top) {
                            title += " (" + HotValues.finalGradeData.settings.top_title + ")";
                            finalGradeStatus.setIconSrc(R.drawable.icon_top_score_white);
                        } else {
                            finalGradeStatus.setIconSrc(R.drawable.icon_pass_white);
                        }
                        finalGradeStatus.setText(title);
                        break;
                    }
                    case FailTitle: {
                        finalGradeStatus.setText(HotValues.finalGradeData.settings.fail_title);
                        finalGradeStatus.setIconSrc(R.drawable.icon_fail_white);
                        break;
                    }
                    case ConditionalTitle: {
                        finalGradeStatus.setText(HotValues.finalGradeData.settings.conditional_title);
                        finalGradeStatus.setIconSrc(R.drawable.icon_fail_white);
                        break;
                    }
                }

                // A missing rank or class grade shows the "uncertain" string instead of the word
                // "null".
                final String rank = student.rank == null ? getString(R.string.uncertain) : String.valueOf(student.rank);
                final String gradeInClass = getString(R.string.grade_in_class);
                PublicService.boldKeyValue(finalGradeGradeInClass, rank, gradeInClass);

                final String finalGrade = student.class_grade == null ? getString(R.string.uncertain) : String.valueOf(student.class_grade);
                final String fGrade = getString(R.string.final_grade);
                PublicService.boldKeyValue(finalGradeValue, finalGrade, fGrade);

                final String passingGrade = String.valueOf(HotValues.finalGradeData.grade_tmeplate.accept_grade);
                final String pGrade = getString(R.string.passing_grade);
                PublicService.boldKeyValue(finalGradePassingGrade, passingGrade, pGrade);

                //Create list
                createGradeList(student.grades);
            } else {
                String message = getString(R.string.not_receive_data);
                ToastService.warning(message, requireContext());
            }
        } else {
            finalGradeError.setVisibility(View.VISIBLE);
            finalGradeContainer.setVisibility(View.GONE);
        }
    }

    private void createGradeList(List<VmFinalGradeStudentGrades> grades) {
        // Start and end empty item on recycler view
        grades.add(0, new VmFinalGradeStudentGrades());
        grades.add(new VmFinalGradeStudentGrades());

        // Counts only the real grades. For example, 3 grades grow to 5 entries, giving len 3,
        // which sumOfGrade uses as the divisor for averages.
        int len = student.grades.size() - 2;

        PublicRecyclerViewAdapter<VmFinalGradeStudentGrades> finalGradeAdapter = new PublicRecyclerViewAdapter<>(
                grades, R.layout.custom_final_grades_list_item, (viewClue, item, position) -> {
            TextViewLm min = viewClue.findViewById(R.id.final_grade_min);
            TextViewLm max = viewClue.findViewById(R.id.final_grade_max);
            TextViewLm grade = viewClue.findViewById(R.id.final_grade_grade);
            TextViewLm field = viewClue.findViewById(R.id.final_grade_field);
            TextViewIcon download = viewClue.findViewById(R.id.final_grade_download);
            MaterialDivider topDivider = viewClue.findViewById(R.id.final_grade_item_divider_top);
            MaterialDivider bottomDivider = viewClue.findViewById(R.id.final_grade_item_divider_bottom);
            LottieAnimationView loading = viewClue.findViewById(R.id.loading);

            // Chooses between the Persian and English field titles for the middle rows.
            final Boolean isFarsi = HotValues.finalGradeData.settings.use_farsi_titles;

            if (position == 0) {
                // Row 0 is the column header, with fixed Persian texts for field, grade, highest
                // and lowest.
                field.setText("عنوان فیلد");
                grade.setText("نمره شما");
                max.setText("بالاترین نمره");
                min.setText("پایین ترین نمره");
                field.setThemeAble(true);
                grade.setThemeAble(true);
                max.setThemeAble(true);
                min.setThemeAble(true);
                bottomDivider.setVisibility(View.VISIBLE);
            } else if (position == grades.size() - 1) {
                // The last row shows the sum or average label, the student's total, a fixed
                // separator and the total of the field maxima. The other columns are hidden and
                // the print button is shown.
                field.setText(getString(HotValues.finalGradeData.grade_tmeplate.is_sum_method ? R.string.sum : R.string.average) + "                   " + sumOfGrade(len, SumOfGradeTypes.Grade) + " از " +
                        sumOfGrade(len, SumOfGradeTypes.FieldMaxGrade));
                field.setBackgroundResource(R.drawable.back_new_button_transparent);
                topDivider.setVisibility(View.VISIBLE);
                download.setVisibility(View.VISIBLE);
                field.setThemeAble(true);
                grade.setVisibility(View.GONE);
                max.setVisibility(View.GONE);
                min.setVisibility(View.GONE);
            } else {
                // Middle rows find their template field and their class min/max by field_id. Any
                // missing match shows "" for the title or "?" for a value.
                VmFinalGradeMinMax minMax = findMinMaxItem(item);
                VmFinalGradeTemplateField fieldData = findField(item);
                field.setText(isFarsi ? (fieldData != null ? fieldData.fa_field : "") : (fieldData != null ? fieldData.en_field : ""));
                grade.setText((item.grade != null ? item.grade : "?") + " از " + (fieldData != null ? fieldData.max_value : "?"));
                // A null or zero maximum or minimum shows "?" instead of the number.
                max.setText(String.valueOf(minMax != null && minMax.max_grade != null ? minMax.max_grade.floatValue() == 0f ? "?" : minMax.max_grade : "?"));
                min.setText(String.valueOf(minMax != null && minMax.min_grade != null ? minMax.min_grade.floatValue() == 0f ? "?" : minMax.min_grade : "?"));
            }

            // Runs for every row, but the button is made visible only in the footer branch above.
            download.setRipple();
            download.setBackgroundLayout(R.drawable.gradient_blue);
            // The click is debounced and stops early once the activity is gone. While printing,
            // the print service shows the loading animation in place of the button.
            download.setOnClickListener(new DebounceClickListenerHelpers(v1 -> {
                FragmentActivity activity = getActivity();
                if (!PublicService.isActivityValid(activity))
                    return;
                PrileroPrintService printService = new PrileroPrintService(activity);
                printService.setObjectLoading(download, loading);
                VmPrintGrade printData = new VmPrintGrade();
                printData.class_code_id = HotValues.finalGradeData.grade_tmeplate.class_code_id;
                printData.student_ids = new ArrayList<>();
                // The print request always carries this single fixed student id, with the
                // template's class code id and the current user token.
                printData.student_ids.add(-150);
                printData.user_token = HttpHandlerService.getToken();
                printService.printSpecial(printData, FastReportFiles.WorkbookEn);
            }));
        });
        finalGradeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        //region disable scrolling inside recyclerView
        finalGradeRecycler.setScrollingEnabled(false);

        //endregion
        finalGradeRecycler.setAdapter(finalGradeAdapter);

        summary.stopSummaryShimmer();
    }

    //Private Method
    @SuppressLint("DefaultLocale")
    private String sumOfGrade(int len, SumOfGradeTypes type) {
        // Sums one source chosen by type: the student's grades, the class maxima, the class
        // minima, or the template field maxima. Null entries and null values are skipped, so the
        // empty placeholder rows add nothing.
        float result = 0;
        switch (type) {
            case Grade:
                for (VmFinalGradeStudentGrades item : student.grades) {
                    if (item == null || item.grade == null)
                        continue;
                    result += item.grade;
                }
                break;
            case MaxGrade:
                for (VmFinalGradeMinMax item : HotValues.finalGradeData.min_max_grades) {
                    if (item == null || item.max_grade == null)
                        continue;
                    result += item.max_grade;
                }
                break;
            case MinGrade:
                for (VmFinalGradeMinMax item : HotValues.finalGradeData.min_max_grades) {
                    if (item == null || item.min_grade == null)
                        continue;
                    result += item.min_grade;
                }
                break;
            case FieldMaxGrade:
                for (VmFinalGradeTemplateField item : HotValues.finalGradeData.grade_tmeplate.fields) {
                    if (item == null || item.max_value == null)
                        continue;
                    result += item.max_value;
                }
                break;
        }
        // A zero total returns "0.0" before any division, so a student with no real grades (len 0)
        // never reaches result / len.
        if (result == 0)
            return String.valueOf(0f);
        else if (HotValues.finalGradeData.grade_tmeplate.is_sum_method) {
            // Sum method keeps one decimal, for example grades 15, 18 and 12 give "45.0". Average
            // divides by len, so the same grades give "15.00". The default locale sets the decimal
            // separator.
            return String.format("%.1f", result);
        } else {
            return String.format("%.2f", (result / len));
        }
    }

    /**
     * Linear search of the template fields by field_id. A null field or a null id ends the search
     * with null, so fields after it are never checked.
     */
    private VmFinalGradeTemplateField findField(VmFinalGradeStudentGrades item) {
        if (item == null || item.field_id == null)
            return null;
        for (VmFinalGradeTemplateField field : HotValues.finalGradeData.grade_tmeplate.fields) {
            if (field == null || field.id == null)
                return null;
            if (item.field_id.equals(field.id))
                return field;
        }
        return null;
    }

    /**
     * Same search as findField, over the class min/max list. The first null entry or null field_id
     * also stops the search with null.
     */
    private VmFinalGradeMinMax findMinMaxItem(VmFinalGradeStudentGrades item) {
        if (item == null || item.field_id == null)
            return null;

        for (VmFinalGradeMinMax minMax : HotValues.finalGradeData.min_max_grades) {
            if (minMax == null || minMax.field_id == null)
                return null;

            if (item.field_id.equals(minMax.field_id))
                return minMax;
        }
        return null;
    }
}
