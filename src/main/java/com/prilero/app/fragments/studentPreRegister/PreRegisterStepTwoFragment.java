/*
 * Drives the second pre-registration step, where the student picks course levels either by
 * checking items in a searchable list (Single view type) or by building one level entry at a time
 * from spinners with optional teacher and weekly time priorities. onCreateView copies the levels
 * into PreRegisterService.levelsList, binds the views, then builds whichever layout
 * PreRegisterService.levelViewType selects, and onResume refreshes it. State lives in static
 * fields of PreRegisterService (model, levelsList, teachers, classTime, totalPriceLevels), so
 * choices persist across steps and are read by the host StudentPreRegister activity. Each change
 * to model.pr_levels is echoed in the activity's nextStep button as a count suffix.
 */
package com.prilero.app.fragments.studentPreRegister;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.activities.student.preRegister.StudentPreRegister;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmWeekDays;
import com.prilero.app.lib.dto.liveViewModel.student.preRegister.PreRegLoadInfoModel;
import com.prilero.app.lib.dto.student.preRegister.VmDepCourseLevel;
import com.prilero.app.lib.dto.student.preRegister.VmLevelsPreRegister;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterClassTime;
import com.prilero.app.lib.dto.student.preRegister.VmPreRegisterTeacher;
import com.prilero.app.lib.dto.student.preRegisterList.VmStuPriorityTime;
import com.prilero.app.lib.enums.PreRegLevelViewTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.services.PreRegisterService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PreRegisterStepTwoFragment extends Fragment {
    /**
     * Root view inflated in onCreateView; onResume skips its refresh while this is still null, so
     * a resume before inflation is harmless.
     */
    View view;
    AppBarLayout appbar;
    PreRegLoadInfoModel viewModel;
    SearchViewCustom searchView;
    CoordinatorLayout coordinateLayout;
    ExpandableRecycler list;
    ExpandableRecycler shimmer;
    NestedScrollView multipleLayout;
    PublicPagingAdapter<VmDepCourseLevel> singleAdapter;
    LinearLayout singleLayout, priorityTeacherLayout, priorityTimeLayout,timeHeader, topBox;
    Spinner level, teacher, day, hour;
    ButtonLm addPreRegister, addWeekDay;
    ImageView image;
    ExpandableRecycler timeRecycler;
    PublicRecyclerViewAdapter<VmStuPriorityTime> timeAdapter;
    VmDepCourseLevel selectedLevel;
    VmPreRegisterTeacher selectedTeacher;
    List<VmDepCourseLevel> levels = new ArrayList<>();
    /**
     * Pending time-priority rows for the multiple-level form; setSelectedTime binds the time
     * adapter to the list held here at call time, so replacing the list means the adapter must be
     * rebuilt.
     */
    List<VmStuPriorityTime> timePriorityRowData = new ArrayList<>();
    /**
     * Position picked in the teacher spinner; position 0 is the placeholder that setTeacherSpinner
     * inserts, so 0 means no teacher priority is recorded.
     */
    Integer teacherPos = 0;
    FrameLayout deleteAll;
    boolean isInitSearch = false;
    Activity activity = this.getActivity();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refreshes a fragment that is currently shown, so hidden steps do not rewrite the
        // shared nextStep label.
        if (isVisible()) {
            if (searchView != null) {
                // Clears any leftover search text so the rebuilt list starts unfiltered.
                searchView.clearText();
            }
            // Label becomes the plain next-step text when no levels are chosen, or gets a count
            // suffix, e.g. two entries in pr_levels give "(2)".
            if (view != null) {
                ((StudentPreRegister) requireActivity()).nextStep.setText(getString(R.string.next_step) + (!PreRegisterService.model.pr_levels.isEmpty() ? " (" + PreRegisterService.model.pr_levels.size() + ")" : ""));

                // After a branch change the teacher spinner is rebuilt and all level selections
                // are cleared; the flag is reset so this happens once per change.
                if (PreRegisterService.isChangeBranch) {
                    setTeacherSpinner();
                    resetLevelList();
                    PreRegisterService.isChangeBranch = false;
                }

                // The single-select list is rebuilt on every resume so checkmarks match isSelected
                // flags that may have changed while this step was hidden.
                if (PreRegisterService.levelViewType == PreRegLevelViewTypes.Single)
                    createSingleLevelList();

                view.requestLayout();
            }
        }
    }

    /**
     * Clears isSelected on every item in levelsList so the single-select list draws no checkmarks
     * after a branch change; pr_levels itself is not touched here.
     */
    private void resetLevelList() {
        for (VmDepCourseLevel item : PreRegisterService.levelsList) {
            item.isSelected = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pre_register_step_two, container, false);
        // Takes a fresh list copy of the model levels each time the view is created; the level
        // objects are shared, so isSelected flags set through levelsList are visible on
        // model.levels too.
        PreRegisterService.levelsList = new ArrayList<>(PreRegisterService.model.levels);
        initViews();
        selectLevelViewType();
        return view;
    }

    private void initViews() {
        list = view.findViewById(R.id.pre_register_step2_class_list_recycler);
        topBox = view.findViewById(R.id.pre_register_step2_top_box);
        image = view.findViewById(R.id.pre_register_step2_image);
        multipleLayout = view.findViewById(R.id.pre_register_step2_multiple_layout);
        level = view.findViewById(R.id.pre_register_step2_level_spinner);
        teacher = view.findViewById(R.id.pre_register_step2_priority_teacher_spinner);
        day = view.findViewById(R.id.pre_register_step2_day_spinner);
        hour = view.findViewById(R.id.pre_register_step2_hour_spinner);
        addWeekDay = view.findViewById(R.id.pre_register_step2_priority_time_add);
        addPreRegister = view.findViewById(R.id.pre_register_step2_add_pre_register);
        timeHeader = view.findViewById(R.id.pre_register_step2_priority_time_header);
        timeRecycler = view.findViewById(R.id.pre_register_step2_priority_time_recycler);
        priorityTimeLayout = view.findViewById(R.id.pre_register_step2_priority_time_layout);
        priorityTeacherLayout = view.findViewById(R.id.pre_register_step2_priority_teacher_spinner_layout);
        searchView = view.findViewById(R.id.pre_register_step2_search);
        deleteAll = view.findViewById(R.id.pre_register_step2_priority_time_delete_all);
        appbar = view.findViewById(R.id.pre_register_step2_appbar);
        PublicService.setRippleEffect(deleteAll, PrileroThemeUtils.primaryColor);
    }

    /**
     * Chooses the layout from PreRegisterService.levelViewType; the search box appears only with
     * the Single list, because only that list has a filterable adapter.
     */
    private void selectLevelViewType() {
        if (PreRegisterService.levelViewType == PreRegLevelViewTypes.Single) {
            createSingleLevelList();
            searchView.setVisibility(View.VISIBLE);
        } else {
            createMultipleLevelLayout();
            searchView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the spinner form: the time-priority and teacher-priority sections appear only when
     * the model allows them, then the four spinners are filled and the add, add-day and delete-all
     * buttons are wired.
     */
    private void createMultipleLevelLayout() {
        multipleLayout.setVisibility(View.VISIBLE);
        PublicService.setClipPadding(multipleLayout, PublicService.getDimen(R.dimen.general_size_140dp).intValue(), 0);
        image.setImageResource(R.drawable.img_pre_register_step2_multiple);
        if (PreRegisterService.model.can_set_time_priority) {
            priorityTimeLayout.setVisibility(View.VISIBLE);
        }
        if (PreRegisterService.model.can_set_teacher_priority) {
            priorityTeacherLayout.setVisibility(View.VISIBLE);
        }

        setHourSpinner();
        setDaySpinner();
        setLevelSpinner();
        setTeacherSpinner();

        // Adds rows for the chosen day and hour, rebuilds the time adapter so the new rows show,
        // and collapses the activity's step header.
        addWeekDay.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            addRowWeekDay();
            setSelectedTime();
            ((StudentPreRegister) requireActivity()).setStepsExpanded(false);
        }));

        // Saves the current level with its priorities, then starts an empty row list; a new list
        // is assigned rather than cleared, so the priority_times already copied into the saved
        // model keep their rows.
        addPreRegister.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            selectLevelWithTime();
            timePriorityRowData = new ArrayList<>();
            timeAdapter = null;
            setSelectedTime();
        }));

        // Drops every pending time row and rebuilds the adapter over the empty list, which hides
        // the header, recycler and delete-all button.
        deleteAll.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            timePriorityRowData = new ArrayList<>();
            timeAdapter = null;
            setSelectedTime();
        }));

        multipleLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down collapses the step header and scrolling up expands it; e.g.
                // scrollY 300 after 250 gives diffY 50, which collapses, and a zero difference
                // leaves it alone.
                int diffY = scrollY - oldScrollY;
                StudentPreRegister activity = (StudentPreRegister) requireActivity();
                if (diffY > 0) {
                    activity.setStepsExpanded(false);
                } else if (diffY < 0) {
                    activity.setStepsExpanded(true);
                }
            }
        });

    }

    /**
     * Builds a VmLevelsPreRegister from the spinner-selected level, the optional teacher and the
     * pending time rows, and appends it to pr_levels only if the service checks pass.
     */
    private void selectLevelWithTime() {
        VmLevelsPreRegister model = new VmLevelsPreRegister();

        model.level_id = selectedLevel.level_id;
        model.level_name = selectedLevel.level_title;
        model.level_price = selectedLevel.level_price;
        model.dep_title = selectedLevel.dep_title;

        // Teacher fields stay unset when the placeholder at position 0 is selected.
        if (teacherPos != 0) {
            model.priority_teacher_id = selectedTeacher.value;
            model.priority_teacher = selectedTeacher.text;
        }

        // Copies the current rows into the entry's own list before the guards run, so the rows are
        // attached even though the caller replaces timePriorityRowData afterwards.
        model.priority_times.addAll(timePriorityRowData);

        // Stops without adding when the service reports the level count is exceeded or the level
        // is already chosen; each check receives a context to report its own outcome.
        if (!PreRegisterService.isCountLevelsAllowed(requireContext()) ||
                PreRegisterService.isPreRegisterRepeated(getContext(), model.level_id) ||
                PreRegisterService.isPreRegisterDuplicated(getContext(), model.level_id))
            return;

        PreRegisterService.model.pr_levels.add(model);
        // Adds this level's price to the running total kept in the service alongside pr_levels.
        PreRegisterService.totalPriceLevels += model.level_price;

        ((StudentPreRegister) requireActivity()).nextStep.setText(getString(R.string.next_step) + " (" + PreRegisterService.model.pr_levels.size() + ")");

        ToastService.success(getString(R.string.selected_preregister), requireContext());
    }

    /**
     * Recreates the time adapter over the current timePriorityRowData; each row shows its 1-based
     * number, day and hour with a delete icon, and the section visibility is updated at the end.
     */
    private void setSelectedTime() {
        timeAdapter = new PublicRecyclerViewAdapter<>(timePriorityRowData, R.layout.custom_pre_register_time_item, (iView, item, position) -> {
            TextViewLm row = iView.findViewById(R.id.pre_register_time_row);
            TextViewLm day = iView.findViewById(R.id.pre_register_time_day);
            TextViewLm hour = iView.findViewById(R.id.pre_register_time_hour);
            TextViewLm delete = iView.findViewById(R.id.pre_register_time_delete_title);
            ImageView deleteIcon = iView.findViewById(R.id.pre_register_time_delete_icon);

            delete.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.VISIBLE);
            // Row numbers are position + 1, so the first row reads 1.
            row.setText(String.valueOf(position + 1));
            day.setText(item.week_day_text);
            hour.setText(item.time_text);

            deleteIcon.setOnClickListener(new DebounceClickListenerHelpers(view -> {
                // Uses the timeAdapter field at click time, so the removal goes to whichever
                // adapter is current.
                timeAdapter.removeItem(iView, item);
                // Re-checks the row count 500 ms after removal, so the header and delete-all
                // button hide once the last row is removed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkItemCountTimeRecycler();
                    }
                }, 500);
            }));

            if (timeRecycler.isComputingLayout()) {
                timeRecycler.post(() -> {
                });
            }
        });

        // A new LinearLayoutManager is set on every rebuild, along with the adapter; scrolling
        // stays disabled on this recycler.
        timeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        timeRecycler.setScrollingEnabled(false);
        timeRecycler.setAdapter(timeAdapter);

        checkItemCountTimeRecycler();
    }
    /**
     * Hides the time recycler, its header and the delete-all button when the adapter reports view
     * type 0 for position 0, and shows all three otherwise.
     */
    private void checkItemCountTimeRecycler() {
        if (timeAdapter.getItemViewType(0) == 0) {
            timeRecycler.setVisibility(View.GONE);
            timeHeader.setVisibility(View.GONE);
            deleteAll.setVisibility(View.GONE);
        } else {
            timeRecycler.setVisibility(View.VISIBLE);
            timeHeader.setVisibility(View.VISIBLE);
            deleteAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the day and hour spinner choices into VmStuPriorityTime rows and adds each
     * non-duplicate one to timePriorityRowData, then sorts the list.
     */
    public void addRowWeekDay() {

        // Stays empty when no classTime entry matches, so a row is then added with blank time
        // text.
        String selectedTimeName = "";
        for (VmPreRegisterClassTime item : PreRegisterService.classTime) {
            // Finds the display text of the class time whose value equals that of the hour
            // spinner's selected position.
            if (String.valueOf(item.value).equals(PreRegisterService.classTime.get(hour.getSelectedItemPosition()).value)) {
                selectedTimeName = item.text;
                break;
            }
        }

        // Hour id is parsed from the selected class time's value, so that value must be numeric
        // text.
        int timeId = Integer.valueOf(PreRegisterService.classTime.get(hour.getSelectedItemPosition()).value);

        // One row per week day, numbered 0 to 6; the day spinner position picks rows from this
        // list.
        List<VmStuPriorityTime> weekDays = new ArrayList<>();
        weekDays.add(new VmStuPriorityTime(timeId, selectedTimeName, 0, "شنبه"));
        weekDays.add(new VmStuPriorityTime(timeId, selectedTimeName, 1, "یک شنبه"));
        weekDays.add(new VmStuPriorityTime(timeId, selectedTimeName, 2, "دوشنبه"));
        weekDays.add(new VmStuPriorityTime(timeId, selectedTimeName, 3, "سه شنبه"));
        weekDays.add(new VmStuPriorityTime(timeId, selectedTimeName, 4, "چهارشنبه"));
        weekDays.add(new VmStuPriorityTime(timeId, selectedTimeName, 5, "پنج شنبه"));
        weekDays.add(new VmStuPriorityTime(timeId, selectedTimeName, 6, "جمعه"));

        int selectedDayPos = day.getSelectedItemPosition();

        // Positions 0 to 6 add the one matching day, e.g. position 3 adds the row numbered 3;
        // positions 7, 8 and 9 add day groups, and any higher position adds nothing.
        if (selectedDayPos <= 6) {

            checkDuplicateTime(weekDays.get(selectedDayPos));

        } else if (selectedDayPos == 7) {

            // Saturday, Monday, Wednesday
            for (int i = 0; i < 6; i++) {
                // Even indices below 6, so rows 0, 2 and 4 are added.
                if (i % 2 == 0) {
                    checkDuplicateTime(weekDays.get(i));
                }
            }

        } else if (selectedDayPos == 8) {

            // Sunday, Tuesday, Thursday
            for (int i = 0; i < 7; i++) {
                // Odd indices, so rows 1, 3 and 5 are added.
                if (i % 2 != 0) {
                    checkDuplicateTime(weekDays.get(i));
                }
            }

        } else if (selectedDayPos == 9) {

            // every day of the week
            for (int i = 0; i < 7; i++) {
                // All seven rows, each checked for duplicates on its own.
                checkDuplicateTime(weekDays.get(i));
            }
        }

        // Orders rows by week day number, then by time text within the same day, so rows added for
        // earlier days move ahead of later ones.
        Collections.sort(timePriorityRowData, new Comparator<VmStuPriorityTime>() {
            @Override
            public int compare(VmStuPriorityTime t1, VmStuPriorityTime t2) {
                if (t1.getWeekDayNumber().equals(t2.getWeekDayNumber())) {
                    return t1.getTimeText().compareTo(t2.getTimeText());
                } else {
                    return Integer.compare(t1.getWeekDayNumber(), t2.getWeekDayNumber());
                }
            }
        });

    }

    /**
     * Adds the row unless a non-header row with the same time id and week day already exists; a
     * duplicate only shows an info toast, so in a multi-day choice the other days are still added.
     */
    public void checkDuplicateTime(VmStuPriorityTime selectedTime) {
        for (VmStuPriorityTime item : timePriorityRowData) {
            if (!item.isHeader && item.getTimeId().equals(selectedTime.getTimeId()) && item.getWeekDayNumber().equals(selectedTime.getWeekDayNumber())) {
                ToastService.info("روز " + selectedTime.getWeekDayText() + " و ساعت " + selectedTime.getTimeText() + " تکراری می\u200cباشد.", requireContext());
                return;
            }
        }

        timePriorityRowData.add(selectedTime);
    }

    /**
     * Fills the hour spinner from PreRegisterService.classTime; addRowWeekDay reads the same list
     * by the spinner's selected position, so the two must stay in the same order.
     */
    private void setHourSpinner() {
        PublicSpinnerAdapter<VmPreRegisterClassTime> hourSpinnerAdapter = new PublicSpinnerAdapter<>(getContext(), PreRegisterService.classTime, R.layout.custom_spinner_item, (iView, item, position) -> ((TextViewLm) iView.findViewById(R.id.spinner_item_text)).setText(item.text));
        hour.setAdapter(hourSpinnerAdapter);
        hour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Tells the adapter which position is selected on each change.
                hourSpinnerAdapter.setSelectedPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fills the day spinner from PublicConst.WEEK_DAYS; addRowWeekDay maps its positions 0 to 6 to
     * single days and 7 to 9 to day groups.
     */
    private void setDaySpinner() {
        PublicSpinnerAdapter<VmWeekDays> dayAdapter = new PublicSpinnerAdapter<>(getContext(), PublicConst.WEEK_DAYS, R.layout.custom_spinner_item, (iView, item, position) -> ((TextViewLm) iView.findViewById(R.id.spinner_item_text)).setText(item.text));
        day.setAdapter(dayAdapter);
        day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                dayAdapter.setSelectedPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fills the level spinner from model.levels and keeps selectedLevel in step with it, since
     * selectLevelWithTime reads selectedLevel.
     */
    private void setLevelSpinner() {
        PublicSpinnerAdapter<VmDepCourseLevel> levelAdapter = new PublicSpinnerAdapter<>(getContext(), PreRegisterService.model.levels, R.layout.custom_spinner_item, (iView, item, position) -> ((TextViewLm) iView.findViewById(R.id.spinner_item_text)).setText(item.level_title));
        level.setAdapter(levelAdapter);
        level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                levelAdapter.setSelectedPosition(i);
                // Reads from the same list the adapter shows, so positions line up.
                selectedLevel = PreRegisterService.model.levels.get(i);
                // Any choice past the first position collapses the step header.
                if (i > 0) {
                    ((StudentPreRegister) requireActivity()).setStepsExpanded(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Inserts a placeholder teacher with value 0 at the front of the shared teachers list, then
     * binds the spinner and tracks the chosen teacher and its position.
     */
    private void setTeacherSpinner() {
        PreRegisterService.teachers.add(0, new VmPreRegisterTeacher(0, "مهم نیست"));
        PublicSpinnerAdapter<VmPreRegisterTeacher> teacherAdapter = new PublicSpinnerAdapter<>(getContext(), PreRegisterService.teachers, R.layout.custom_spinner_item, (iView, item, position) -> ((TextViewLm) iView.findViewById(R.id.spinner_item_text)).setText(item.text));
        teacher.setAdapter(teacherAdapter);
        teacher.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                teacherAdapter.setSelectedPosition(i);
                // Teacher and position are stored together so selectLevelWithTime can test the
                // position and read the teacher's value and text.
                selectedTeacher = PreRegisterService.teachers.get(i);
                teacherPos = i;
                if (i > 0) {
                    ((StudentPreRegister) requireActivity()).setStepsExpanded(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Builds the checkable, paged level list over a copy of levelsList and hooks the search box to
     * its adapter; checking or unchecking a row adds or removes that level through
     * PreRegisterService.
     */
    private void createSingleLevelList() {
        list.setVisibility(View.VISIBLE);
        image.setImageResource(R.drawable.img_pre_register_step2_single);
        // The adapter and search filter get their own list so filtering does not reorder or shrink
        // levelsList; items are shared, so isSelected changes are seen in both.
        ArrayList<VmDepCourseLevel> levelsCopy = new ArrayList<>(PreRegisterService.levelsList);
        searchView.clearText();

        singleAdapter = new PublicPagingAdapter<>(levelsCopy, R.layout.custom_pre_register_selectable_class_item, (iView, item, position) -> {
            TextViewLm levelText = iView.findViewById(R.id.pre_register_selectable_item_level_text);
            TextViewLm course = iView.findViewById(R.id.pre_register_selectable_item_course);
            TextViewLm department = iView.findViewById(R.id.pre_register_selectable_item_department);
            CheckBox levelCheck = iView.findViewById(R.id.pre_register_selectable_item_level_check);
            LinearLayout itemLayout = iView.findViewById(R.id.pre_register_selectable_item_layout);
            // Tags the checkbox with the bound level id so the change listener below can tell
            // whether the event is for the item currently shown.
            levelCheck.setTag(item.level_id);

            // Background and check state are drawn from isSelected before the new listener is
            // attached, so this setChecked reaches only the listener from an earlier binding,
            // which the tag test then stops.
            if (item.isSelected) {
                itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item_stroke);
                levelCheck.setChecked(true);
            } else {
                itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item);
                levelCheck.setChecked(false);
            }

            PublicService.summarizeListener(getContext(), levelText, getString(R.string.level) + getString(R.string.colon) + item.level_title, -1);
            PublicService.boldKeyValue(department, item.dep_title, getString(R.string.department) + getString(R.string.colon));
            PublicService.boldKeyValue(course, item.course_title, getString(R.string.course) + getString(R.string.colon));

            levelCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ignores events fired while the row is bound to a different item.
                    if (levelCheck.getTag() != item.level_id) return;
                    // Only a new check runs the guards; unchecking always passes straight to the
                    // update below.
                    if (b) {
                        if (!PreRegisterService.isCountLevelsAllowed(requireContext())) {
                            // Unchecking here fires this listener again with b false before the
                            // return.
                            levelCheck.setChecked(false);
                            itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item);
                            return;
                        }
                        if (PreRegisterService.isPreRegisterRepeated(getContext(), item.level_id)) {
                            levelCheck.setChecked(false);
                            itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item);
                            return;
                        }
                    }
                    // The flag is stored on the shared item, so it survives rebinding and list
                    // rebuilds.
                    item.isSelected = b;
                    operationForSelectItem(item, itemLayout);
                }
            });

            // Tapping anywhere on the row flips the checkbox, which runs the same listener as a
            // direct tap.
            itemLayout.setOnClickListener(iView1 -> {
                levelCheck.setChecked(!item.isSelected);
                PublicService.setRippleEffect(itemLayout);
            });

            // If the list is mid-layout, the ripple is applied on a later post instead of during
            // binding.
            if (list.isComputingLayout()) {
                list.post(() -> {
                    PublicService.setRippleEffect(itemLayout);
                });
            }

        }, list, null, 10);

        Context context = getContext();
        // Stops before attaching the adapter when the context is no longer valid, so a detached
        // fragment does not set up the list.
        if (!PublicService.isActivityValid(context)) return;
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setScrollingEnabled(true);
        list.setNestedScrollingEnabled(true);
        list.setAdapter(singleAdapter);
        // Search text filters this adapter's copy of the levels.
        searchView.setFilter(singleAdapter);

        PublicService.setClipPadding(list, 0, PublicService.getDimen(R.dimen.general_size_250dp).intValue());

        // Every scroll of the list requests a fresh layout of the fragment's root view.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                StudentPreRegister activity = (StudentPreRegister) requireActivity();

                view.requestLayout();
            }
        });
    }

    /**
     * Restyles the row and adds the level to, or removes it from, the service according to
     * isSelected, then updates the nextStep count the same way onResume does.
     */
    private void operationForSelectItem(VmDepCourseLevel item, LinearLayout itemLayout) {
        if (item.isSelected) {
            itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item_stroke);
            PreRegisterService.addClass(item);
        } else {
            itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item);
            PreRegisterService.removeClass(item);
        }
        ((StudentPreRegister) requireActivity()).nextStep.setText(getString(R.string.next_step) + (!PreRegisterService.model.pr_levels.isEmpty() ? " (" + PreRegisterService.model.pr_levels.size() + ")" : ""));
    }

}
