/*
 * Shows one class session's census: it loads the session's student list from the server, shows one
 * expandable row per student in a RecyclerView, and posts the edited result back. Session
 * identity, teacher presence and teacher delay come from the shared
 * HotValues.TeacherSessionInfoModel, which both the read and the save requests consult. One
 * VmStudentStatusInsert model is shared by every listener: the panel switches, text watchers and
 * row watchers all write into it, and both save buttons send it. onCreate runs setup before
 * loadData, because the load callback uses the ids and the shimmer service that initView prepares.
 * A bottom helper panel switches the description button between opening SMS settings and saving
 * descriptions.
 */
package com.prilero.app.activities.teacher.censusStatus;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherCensusStatusBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.customView.ToggleSwitchCustom;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.teacher.censusStatus.VmClassCensusStatus;
import com.prilero.app.lib.dto.teacher.censusStatus.VmStudentStatus;
import com.prilero.app.lib.dto.teacher.censusStatus.VmStudentStatusInsert;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.helpers.DebounceCheckedChangeListener;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fields used here but not declared in this class, such as http, activity, storageSrv, context and
 * toolbarService, are inherited from BaseActivity.
 */
public class TeacherCensusStatusActivity extends BaseActivity {

    /**
     * Inflated once in onCreate; every view access in this class goes through it.
     */
    ActivityTeacherCensusStatusBinding binding;

    /**
     * Stays null until the first successful load, so the SMS switch listeners check it and, before
     * data arrives, only update the model flags.
     */
    public PublicPagingAdapter<VmStudentStatus> adapter;
    /**
     * One flag per row, indexed by adapter position, saying whether that row's detail section is
     * open; rebuilt as all false, sized to the list, on every load.
     */
    ArrayList<Boolean> isShowDetail;
    /**
     * Request body for both save endpoints. loadData replaces it on every load, and listeners read
     * this field rather than a captured copy, so they always write into the current instance.
     */
    VmStudentStatusInsert model = new VmStudentStatusInsert();
    /**
     * Server response for the session; null until a load succeeds, and checkGradeLimit refuses to
     * save while it is null.
     */
    public VmClassCensusStatus classCensusStatus;
    ShimmerViewService shimmerViewService;

    /**
     * Stay 0 when the session info or its ids are missing; both are put into the read URL.
     */
    int classCodeId, classDateId;

    /**
     * toggleBottomPanel flips both flags together, so they always hold the same value;
     * isShowSmsSettingBtn decides what the description button does on tap.
     */
    private boolean isBottomPanelCollapsed = true, isShowSmsSettingBtn = true; // by default, the panel is collapsed

    /**
     * Parsed from the "navType" intent extra; stays null when the extra is absent, which also
     * skips the role check on the save button.
     */
    OrderDashboardTypes navType = null;
    /**
     * Label the description button shows while the panel is expanded; initView switches it to the
     * supervisor variant for today's session.
     */
    String descriptionSaveText = "";
    /**
     * Set for 300 after a row expands, so taps on any row are ignored until the expand animation
     * has had time to run.
     */
    boolean isLoading = false;
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout once via View Binding
        binding = ActivityTeacherCensusStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Apply keyboard and system bar insets
        setupKeyboardInsets();

        // Initialize the view
        initView();

        // Setup the bottom helper panel
        setupBottomHelperPanel();

        // Load Data
        loadData();

        // Swipe Refresh
        swiperListener();

        // Listeners
        listeners();

    }

    // Pad the root bottom by the larger of the IME and system bar insets
    private void setupKeyboardInsets() {
        // Padding goes on the content root, while insets are listened for on the decor view, which
        // receives them first.
        final View rootView = binding.getRoot();
        final View decorView = getWindow().getDecorView();

        // Uses the larger of the keyboard and system bar bottom insets rather than their sum: with
        // a keyboard inset of 800 and a navigation bar inset of 48 the padding is 800, so the bar
        // height is not counted twice while the keyboard is open.
        ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
            int imeInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int navInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            int finalPadding = Math.max(imeInset, navInset);

            // Applied in a post, so the padding change runs after the insets dispatch instead of
            // during it.
            rootView.post(() -> {
                // An Integer stored under this tag adds a fixed base height; a missing or
                // non-Integer tag counts as 0. For example, a tag of 24 with an 800 keyboard inset
                // gives 824.
                Object tag = rootView.getTag(R.id.nav_bar_original_padding);
                int baseNavBarHeight = tag instanceof Integer ? (Integer) tag : 0;
                int cleanPadding = finalPadding + baseNavBarHeight;

                // Padding is only set when it differs, which avoids a new layout pass on every
                // repeated dispatch with the same insets.
                if (rootView.getPaddingBottom() != cleanPadding) {
                    rootView.setPadding(
                            rootView.getPaddingLeft(),
                            rootView.getPaddingTop(),
                            rootView.getPaddingRight(),
                            cleanPadding
                    );
                }
            });

            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        // Asks for a dispatch right away, so the padding is right from the start and does not wait
        // for the next insets change.
        ViewCompat.requestApplyInsets(decorView);
    }

    private void swiperListener() {
        // The pull-to-refresh gesture starts only when the list is at its top; while
        // canScrollVertically(-1) is true, a downward drag scrolls the list instead.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.teacherCensusStatusRecycler.canScrollVertically(-1));
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            // The app bar is expanded so the summary header is visible while the data reloads.
            binding.appbar.setExpanded(true);

            // reload data
            loadData();
        }));
    }

    private void listeners() {
        binding.closeOpenInnerView.setOnClickListener((v) -> toggleBottomPanel());
        
        binding.teacherCensusStatusBack.setOnClickListener(v -> activity.finish());
        // Acts only when the model flag really changes. When setupBottomHelperPanel sets the
        // switch from the model, the values already match and nothing else happens.
        binding.teacherCensusStatusIsSendSms.setOnCheckedChangeListener(new DebounceCheckedChangeListener((buttonView, isChecked) -> {
            if (model.is_send_sms != isChecked) {
                model.is_send_sms = isChecked;

                if (adapter != null) {
                    if (!binding.teacherCensusStatusIsSendSmsClassActivity.isChecked()) {
                        // The per-row SMS state is reset to the OR of both panel flags and every
                        // visible row is rebound; when the class activity switch is on, the OR is
                        // already true and resetting would change nothing.
                        setRowsSelectedForSms(isChecked);
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }
            }
        }, 1000));
        // Mirrors the listener above: rows are reset and rebound only while the send-SMS switch is
        // off, because only then does the OR of the two flags equal this switch's value.
        binding.teacherCensusStatusIsSendSmsClassActivity.setOnCheckedChangeListener(new DebounceCheckedChangeListener((buttonView, isChecked) -> {
            if (model.is_send_sms_class_activity != isChecked) {
                model.is_send_sms_class_activity = isChecked;

                if (adapter != null) {
                    if (!binding.teacherCensusStatusIsSendSms.isChecked()) {
                        setRowsSelectedForSms(isChecked);
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }
            }
        }, 1000));
        // Needs session info and a passing grade check. It then copies the session id, the teacher
        // delay and the teacher presence into the model and posts it. Failures get no handling
        // here.
        binding.teacherCensusStatusSave.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (HotValues.TeacherSessionInfoModel == null) return;
            if (!checkGradeLimit()) return;

            // Copied at save time because the supervisor delay field and presence switch write
            // straight into TeacherSessionInfoModel, not into the model.
            model.class_date_id = HotValues.TeacherSessionInfoModel.classDateId;
            model.teacher_delay = HotValues.TeacherSessionInfoModel.delay;
            model.is_teacher_present = HotValues.TeacherSessionInfoModel.isTeacherPresent;
            http.post("api/class/date/present/create", model, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement data) {
                    // The response can arrive after the screen has closed; in that case all UI
                    // work is skipped.
                    if (!PublicService.isActivityValid(activity)) return;

                    VmCrudResult result = PublicHelpers.fromJson(data, VmCrudResult.class);
                    // Only a succeeded result closes the screen; otherwise the server message is
                    // shown and every edit stays in place.
                    if (result.succeed) {
                        ToastService.success(result.message, getApplicationContext());
                        activity.finish();
                    } else {
                        ToastService.error(result.message, getApplicationContext());
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {}
            });
        }));
        // One button with two roles: while the panel is collapsed it only opens the panel. While
        // the panel is expanded it posts the model's session and teacher descriptions and
        // collapses the panel on success.
        binding.sessionDescriptionSave.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (isShowSmsSettingBtn) {
                toggleBottomPanel();
            } else {
                model.class_date_id = HotValues.TeacherSessionInfoModel.classDateId; 
                
                http.post("api/class/date/present/save/description", model, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        if (!PublicService.isActivityValid(activity)) return;

                        VmCrudResult result = PublicHelpers.fromJson(data, VmCrudResult.class);
                        if (result.succeed) {
                            ToastService.success(result.message, getApplicationContext());
                            toggleBottomPanel();
                        } else {
                            ToastService.error(result.message, getApplicationContext());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
            }
        }));

        // Keeps model.session_description equal to the field on every change, including the
        // setText that loadData performs when it seeds the field.
        binding.teacherCensusStatusSessionDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                model.session_description = s.toString();
            }
        });


        // A tap on the shadow behind the expanded panel toggles, and so collapses, the panel.
        binding.helperViewTeacherCensusShadow.setOnClickListener(new DebounceClickListenerHelpers(v -> toggleBottomPanel()));
    }

    /**
     * Returns false while no data is loaded. Otherwise it scans the rows in order and stops at the
     * first grade above the maximum, showing an error; rows without a grade are skipped. For
     * example, with a maximum of 20 and grades 18, null and 21, the null is skipped and 21 makes
     * the check fail.
     */
    private boolean checkGradeLimit() {
        if (classCensusStatus == null) return false;

        // Check for grade limit violation
        for (VmStudentStatus studentStatus : model.student_statuses) {
            if (studentStatus.class_activity_grade == null) continue;
            
            if (studentStatus.class_activity_grade > classCensusStatus.maximum_student_class_activity_grade) {
                ToastService.error(
                        getString(R.string.student_class_activity_grade_message_p1) + PublicHelpers.formatDecimal(classCensusStatus.maximum_student_class_activity_grade) + getString(R.string.student_class_activity_grade_message_p2),
                        getApplicationContext()
                );
                return false;
            }
        }
        
        return true;
    }

    private void initView() {
        final String title = getString(R.string.census);
        final int icon = R.drawable.icon_dashboard_census_primary;

        // The boxed ids are null-checked before they are unboxed into the int fields; a missing id
        // keeps its 0.
        if (HotValues.TeacherSessionInfoModel != null && HotValues.TeacherSessionInfoModel.classCodeId != null) classCodeId = HotValues.TeacherSessionInfoModel.classCodeId;
        if (HotValues.TeacherSessionInfoModel != null && HotValues.TeacherSessionInfoModel.classDateId != null) classDateId = HotValues.TeacherSessionInfoModel.classDateId;

        // Toolbar
        final View toolbar = findViewById(R.id.teacher_census_status_toolbar);
        toolbarService = new ToolbarService(this, toolbar, 0, icon, title);
        
        // When present, the extra must be the exact name of an OrderDashboardTypes constant,
        // because valueOf throws IllegalArgumentException for any other name.
        final String navTypeStr = getIntent().getStringExtra("navType");

        descriptionSaveText = getString(R.string.save_session_description);

        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);

        // The color resource is read as its string form so Color.parseColor can turn it into an
        // int; both SMS labels then get the same red highlighted part.
        int red = Color.parseColor(getString(R.color.red_text));
        String redText = getString(R.string.teacher_census_status_is_send_sms_red_text);
        PublicService.setTextWithColor(binding.teacherCensusStatusIsSendSmsText, getString(R.string.teacher_census_status_is_send_sms_text), redText, red);
        PublicService.setTextWithColor(binding.teacherCensusStatusIsSendSmsClassActivityText, getString(R.string.teacher_census_status_is_send_sms_class_activity_text), redText, red);

        if (navTypeStr != null) {
            navType = OrderDashboardTypes.valueOf(navTypeStr);

            // Show the supervisor layout
            if (navType == OrderDashboardTypes.TodaySession) {
                binding.supervisorLayout.setVisibility(View.VISIBLE);

                descriptionSaveText = getString(R.string.save_session_description_and_supervisor);
            }

            // This role check runs only when a navType was given; without one, the save button
            // keeps its default enabled state.
            if (!PublicService.getAccessibilityOfRoles(storageSrv, "CensusSave")) binding.teacherCensusStatusSave.setBtnEnabled(false);
        }

        // Shimmers the six summary views until the load finishes; both load callbacks stop it.
        shimmerViewService = new ShimmerViewService(
                activity,
                new View[]{
                        binding.teacherCensusStatusTerm,
                        binding.teacherCensusStatusClassCode,
                        binding.teacherCensusStatusSession,
                        binding.teacherCensusStatusTeacher,
                        binding.teacherCensusStatusLevel,
                        binding.teacherCensusStatusDate,
                }
        );
    }

    private void loadData() {
        // Replaces the whole insert model on every load, so descriptions and per-row edits made
        // before a pull-to-refresh are dropped; the SMS flags are carried over, so the model keeps
        // what the SMS switches, which keep their state, have set.
        boolean isSendSms = model.is_send_sms, isSendSmsClassActivity = model.is_send_sms_class_activity;
        model = new VmStudentStatusInsert();
        model.is_send_sms = isSendSms;
        model.is_send_sms_class_activity = isSendSmsClassActivity;

        // Load CensusStatus
        http.get("api/class/date/present/read/v2?classCodeId=" + classCodeId + "&classDateId=" + classDateId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;

                // Stored before any view work, because checkGradeLimit and the grade watchers read
                // its maximum grade.
                classCensusStatus = PublicHelpers.fromJson(data, VmClassCensusStatus.class);

                binding.swiper.setRefreshing(false);

                // Both descriptions are seeded from the server. Setting the session field's text
                // fires its watcher, which writes the same value back into the model.
                model.session_description = classCensusStatus.session_description;
                model.teacher_description = classCensusStatus.teacher_description;
                binding.teacherCensusStatusSessionDescription.setText(model.session_description);

                // Three cases: the teacher marked absent hides the list and SMS options and shows
                // the absence error; the teacher marked present initializes the supervisor
                // section; an unknown presence (null) skips the supervisor section entirely.
                if (HotValues.TeacherSessionInfoModel != null && HotValues.TeacherSessionInfoModel.isTeacherPresent != null && !HotValues.TeacherSessionInfoModel.isTeacherPresent) {
                    binding.teacherCensusStatusAbsentError.setVisibility(View.VISIBLE);
                    binding.teacherCensusStatusRecycler.setVisibility(View.GONE);
                    binding.smsLayout.setVisibility(View.GONE);

                    // For a teacher viewing their own absent session, the description button is
                    // relabeled and the census save is disabled.
                    if (HotValues.memberType == InsMemberTypes.Teacher) { 
                        binding.sessionDescriptionSave.setText(R.string.session_desc);
                        binding.teacherCensusStatusSave.setBtnEnabled(false);
                    }
                    // A teacher gets both buttons disabled and no supervisor section when the list
                    // is empty or census is not allowed; every other absent case still gets the
                    // supervisor section.
                    if (HotValues.memberType == InsMemberTypes.Teacher && (classCensusStatus.list.isEmpty() || !HotValues.TeacherSessionInfoModel.isAllowedCensus)) {
                        binding.teacherCensusStatusSave.setBtnEnabled(false);
                        binding.sessionDescriptionSave.setBtnEnabled(false);
                    } else {
                        // init supervisor layout
                        initSupervisorLayout();
                    }
                } else if (HotValues.TeacherSessionInfoModel != null && HotValues.TeacherSessionInfoModel.isTeacherPresent != null) {
                    // init supervisor layout
                    initSupervisorLayout();
                }

                // initial the summary view
                initSummaryView();

                // initial the recycler view
                createTeacherCensusStatus();

                // Posted so the shimmer stops after the summary and list set above have reached
                // the screen.
                binding.getRoot().post(() -> shimmerViewService.stop());
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure only the spinner and shimmer stop; no message is shown and any
                // earlier list stays as it was.
                if (!PublicService.isActivityValid(activity)) return;

                binding.swiper.setRefreshing(false);
                shimmerViewService.stop();
            }
        });
    }

    /**
     * Both callers call this only when isTeacherPresent is non-null, which the unboxing in
     * setChecked and in setStatusBox relies on.
     */
    private void initSupervisorLayout() {
        if (HotValues.TeacherSessionInfoModel == null) return;

        // Set the supervisor info
        binding.teacherStatusSwitch.setChecked(HotValues.TeacherSessionInfoModel.isTeacherPresent);
        setStatusBox();

        if (model != null) {
            if (model.teacher_description != null) {
                binding.teacherCensusSupervisorDescription.setText(model.teacher_description);
            }
        }

        // The delay field is filled only when a delay exists; otherwise it keeps its current text.
        if (HotValues.TeacherSessionInfoModel.delay != null) {
            binding.teacherStatusDelay.setText(String.valueOf(HotValues.TeacherSessionInfoModel.delay));
        }

        // Add listeners
        binding.teacherCensusSupervisorDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;

                // The description save request sends this value.
                model.teacher_description = s.toString();
            }
        });
        // Writes the delay straight into the shared session info, where the census save picks it
        // up; empty text counts as 0.
        binding.teacherStatusDelay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.toString().isEmpty()) {
                    if (HotValues.TeacherSessionInfoModel != null) HotValues.TeacherSessionInfoModel.delay = 0;

                    return;
                }

                HotValues.TeacherSessionInfoModel.delay = Integer.parseInt(s.toString());
            }
        });
        // Writes presence into the shared session info, which the save request and
        // toggleBottomPanel both read, then repaints the status box.
        binding.teacherStatusSwitch.setOnCheckedChangeListener(new ToggleSwitchCustom.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ToggleSwitchCustom toggleSwitch, boolean selected) {
                HotValues.TeacherSessionInfoModel.isTeacherPresent = selected;

                // Update Status Box
                setStatusBox();
            }
        });
    }

    /**
     * Red "absent" or green "present" box; requires isTeacherPresent to be non-null.
     */
    private void setStatusBox() {
        if (!HotValues.TeacherSessionInfoModel.isTeacherPresent) { // Absent

            binding.teacherStatusBox.setBackgroundResource(R.drawable.back_public_red_radius_5);
            binding.teacherStatusBox.setTextColor(Color.WHITE);
            binding.teacherStatusBox.setText(R.string.absent);

        } else { // Present

            binding.teacherStatusBox.setBackgroundResource(R.drawable.back_public_green_radius_5);
            binding.teacherStatusBox.setTextColor(Color.WHITE);
            binding.teacherStatusBox.setText(R.string.present);
        }
    }

    /**
     * Each summary line is a label, a colon, a line break and a value. All values come from the
     * shared session info, not from the server response, so the summary fills even before the list
     * is built.
     */
    private void initSummaryView() {
        if (HotValues.TeacherSessionInfoModel == null) return;

        binding.teacherCensusStatusTerm.setGravityLayout(Gravity.CENTER_VERTICAL);
        binding.teacherCensusStatusTerm.setTextGravity(Gravity.CENTER_VERTICAL);
        binding.teacherCensusStatusTerm.setText(getString(R.string.term) + ":\n" + HotValues.TeacherSessionInfoModel.termName);
        binding.teacherCensusStatusClassCode.setGravityLayout(Gravity.CENTER_VERTICAL);
        binding.teacherCensusStatusClassCode.setTextGravity(Gravity.RIGHT);
        binding.teacherCensusStatusClassCode.setText(getString(R.string.class_code) + ":\n" + HotValues.TeacherSessionInfoModel.classCode);
        binding.teacherCensusStatusSession.setGravityLayout(Gravity.CENTER_VERTICAL);
        binding.teacherCensusStatusSession.setTextGravity(Gravity.RIGHT);
        binding.teacherCensusStatusSession.setText(getString(R.string.session) + ":\n" + HotValues.TeacherSessionInfoModel.sessionNumber);

        binding.teacherCensusStatusTeacher.setGravityLayout(Gravity.CENTER_VERTICAL);
        binding.teacherCensusStatusTeacher.setTextGravity(Gravity.CENTER_VERTICAL);
        binding.teacherCensusStatusTeacher.setText(getString(R.string.teacher) + ":\n" + HotValues.TeacherSessionInfoModel.teacher);
        binding.teacherCensusStatusLevel.setGravityLayout(Gravity.CENTER_VERTICAL);
        binding.teacherCensusStatusLevel.setTextGravity(Gravity.CENTER_VERTICAL);
        binding.teacherCensusStatusLevel.setText(getString(R.string.level) + ":\n" + HotValues.TeacherSessionInfoModel.level);
        binding.teacherCensusStatusDate.setGravityLayout(Gravity.CENTER_VERTICAL);
        binding.teacherCensusStatusDate.setTextGravity(Gravity.CENTER_VERTICAL);
        binding.teacherCensusStatusDate.setText(getString(R.string.date) + ":\n" + HotValues.TeacherSessionInfoModel.sessionDate);
    }

    private void createTeacherCensusStatus() {
        // When the response has no list, nothing here runs and any earlier adapter stays attached.
        if (classCensusStatus.list != null) {
            isShowDetail = new ArrayList<>(Collections.nCopies(classCensusStatus.list.size(), false));
            // A new list holding the same VmStudentStatus objects as the response, so edits made
            // through a row's item reach the objects the model sends.
            model.student_statuses = new ArrayList<>(classCensusStatus.list);
            // On every load, each row's SMS choice restarts from the OR of the two panel flags.
            setRowsSelectedForSms(model.is_send_sms || model.is_send_sms_class_activity);

            // The binder below runs for every bound row; item is that row's object from
            // model.student_statuses, and position is its index in that list.
            adapter = new PublicPagingAdapter<>(
                    model.student_statuses,
                    R.layout.custom_teacher_census_item,
                    (view, item, position) -> {

                        TextViewLm fatherName = view.findViewById(R.id.custom_teacher_census_item_father_name);
                        TextViewLm teacherName = view.findViewById(R.id.custom_teacher_census_item_teacher_name);
                        TextViewLm status = view.findViewById(R.id.custom_teacher_census_item_status);
                        ToggleSwitchCustom teacherCensusItemStatusSwitch = view.findViewById(R.id.custom_teacher_census_item_status_switch);
                        ToggleSwitchCustom studentSmsCustomSwitch = view.findViewById(R.id.custom_teacher_census_item_sms);
                        LinearLayout topLayout = view.findViewById(R.id.top_layout);
                        ConstraintLayout linearLayout = view.findViewById(R.id.info_layout);
                        ImageView arrowIcon = view.findViewById(R.id.arrow_icon);

                        // Set listeners
                        teacherCensusItemStatusSwitch.setOnCheckedChangeListener(new ToggleSwitchCustom.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(ToggleSwitchCustom toggleSwitch, boolean selected) {
                                // Presence is written into the item itself, and the status label
                                // is repainted to match.
                                item.is_present = selected;

                                if (!selected) {
                                    status.setBackgroundResource(R.drawable.back_public_red_radius_5);
                                    status.setText(R.string.absent);
                                } else {
                                    status.setBackgroundResource(R.drawable.back_public_green_radius_5);
                                    status.setText(R.string.present);
                                }
                            }
                        });

                        // Check isPresent status for this item
                        if (!item.is_present) {
                            item.delay = 0;

                            status.setBackgroundResource(R.drawable.back_public_red_radius_5);
                            status.setText(R.string.absent);
                            teacherCensusItemStatusSwitch.setChecked(false);
                        } else {
                            status.setBackgroundResource(R.drawable.back_public_green_radius_5);
                            status.setText(R.string.present);
                            teacherCensusItemStatusSwitch.setChecked(true);
                        }

                        studentSmsCustomSwitch.setColors(PrileroThemeUtils.primaryColor, PrileroThemeUtils.deepToneColor);
                        // The listener is attached before setChecked below, so the row's own
                        // choice is the value that gets stored and sent.
                        studentSmsCustomSwitch.setOnCheckedChangeListener((toggleSwitch, selected) -> item.is_selected_for_sms = selected);
                        // Per-row SMS switches show each row's own choice, which starts from the
                        // two panel switches: on if either one is on. The panel listeners only
                        // reset and rebind all rows when the other switch is off, because when it
                        // is on the OR is already true for every row.
                        studentSmsCustomSwitch.setChecked(item.is_selected_for_sms);

                        // Values
                        PublicService.boldKeyValue(fatherName, item.father_name, getString(R.string.father_name));
                        PublicService.summarizeListener(context, teacherName, getString(R.string.person_name) + getString(R.string.colon) + item.full_name, PrileroThemeUtils.primaryColor);

                        // Listener
                        topLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                            if (isLoading) return;

                            // The position captured at bind time indexes both isShowDetail and
                            // model.student_statuses.
                            if (isShowDetail.get(position)) {
                                isShowDetail.set(position, false);
                                PublicService.openSubItemB(arrowIcon, linearLayout, false, DirectionTypes.DOWN);
                            } else {
                                isShowDetail.set(position, true);
                                // Text watchers are replaced each time a row is expanded, so each
                                // field holds only the watcher for the item bound to the row.
                                setInfo(view, item, position);

                                isLoading = true;
                                new Handler().postDelayed(() -> isLoading = false, 300);
                            }
                        }));

                        // Animation
                        if (view.getVisibility() == View.GONE) {
                            AnimationService.moveViewsSequentially(250, DirectionTypes.RIGHT, view);
                        }

                        // Ripple Effect
                        PublicService.setRippleEffect(topLayout);
                    },
                    binding.teacherCensusStatusRecycler,
                    null
            );

            binding.teacherCensusStatusRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.teacherCensusStatusRecycler.setScrollingEnabled(true);
            binding.teacherCensusStatusRecycler.setNestedScrollingEnabled(true);
            binding.teacherCensusStatusRecycler.setAdapter(adapter);

            // Change animations are turned off, so the notifyItemRangeChanged calls from the SMS
            // switches rebind rows in place without a cross-fade.
            RecyclerView.ItemAnimator anim = binding.teacherCensusStatusRecycler.getItemAnimator();
            if (anim instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) anim).setSupportsChangeAnimations(false);
            }
        }
    }

    /**
     * Fills the detail fields from the item and attaches watchers tied to this position. Order
     * matters: old watchers come off before setText, so the new text is never written into the
     * item that was bound to this row before.
     */
    private void setInfo(View view, VmStudentStatus item, int position) {

        EditTextLM description = view.findViewById(R.id.custom_teacher_census_item_description);
        EditTextLM supervisorDescription = view.findViewById(R.id.custom_teacher_census_item_supervisor_description);
        EditTextLM delay = view.findViewById(R.id.custom_teacher_census_item_delay);
        EditTextLM grade = view.findViewById(R.id.custom_teacher_census_item_grade);
        ConstraintLayout linearLayout = view.findViewById(R.id.info_layout);
        ImageView arrowIcon = view.findViewById(R.id.arrow_icon);

        // Watchers left from an earlier item on this recycled row are dropped first
        clearRowWatcher(delay);
        clearRowWatcher(grade);
        clearRowWatcher(description);
        clearRowWatcher(supervisorDescription);

        // Values
        delay.setText(String.valueOf(item.delay));
        // A null grade leaves the grade field's current text as it is.
        if (item.class_activity_grade != null) {
            grade.setText(PublicHelpers.formatDecimal(item.class_activity_grade));
        }
        description.setText(item.description);
        supervisorDescription.setText(item.supervisor_description);

        // Listeners
        changeRowDescription(description, supervisorDescription, position);
        changeRowDelay(delay, position, item.user_full_name);
        changeRowGrade(grade, position);
        
        PublicService.openSubItemB(arrowIcon, linearLayout, true, DirectionTypes.DOWN);
    }

    /**
     * Parses the normalized text. Empty input stores 0. Input that starts with a dot is rewritten
     * to "0." with the cursor after it. Values above the maximum clear the field, store 0 and show
     * an error. Unparsable text stores 0. With a maximum of 20: "12.5" stores 12.5, "25" clears
     * the field and stores 0, and a typed "." becomes "0.".
     */
    private void changeRowGrade(EditTextLM grade, int position) {
        addRowWatcher(grade, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (model.student_statuses.isEmpty()) return;

                // The normalized text is the one that is checked and parsed.
                String inputText = PublicService.normalizeDigits(s.toString());

                // Handle empty input or a leading dot
                if (inputText.isEmpty() || inputText.startsWith(".")) {
                    if (inputText.isEmpty()) {
                        model.student_statuses.get(position).class_activity_grade = 0D;
                        return;
                    }

                    // The watcher detaches itself around its own rewrite, so setting "0." does not
                    // run this method again.
                    grade.removeTextChangedListener(this);
                    grade.setText("0.");
                    grade.setSelection(2);
                    grade.addTextChangedListener(this);
                    return;
                }

                try {
                    double enteredGrade = Double.parseDouble(inputText);

                    // Check for grade limit violation
                    if (enteredGrade > classCensusStatus.maximum_student_class_activity_grade) {
                        // Because the watcher is detached, clearing the field does not reach the
                        // empty-input branch, so the 0 is stored explicitly below.
                        grade.removeTextChangedListener(this);
                        grade.setText("");
                        grade.addTextChangedListener(this);
                        model.student_statuses.get(position).class_activity_grade = 0D;

                        ToastService.error(
                                getString(R.string.student_class_activity_grade_message_p1) + PublicHelpers.formatDecimal(classCensusStatus.maximum_student_class_activity_grade) + getString(R.string.student_class_activity_grade_message_p2),
                                getApplicationContext()
                        );

                        return;
                    }

                    // All checks passed, set the grade
                    model.student_statuses.get(position).class_activity_grade = enteredGrade;
                } catch (NumberFormatException e) {
                    // Invalid number format
                    model.student_statuses.get(position).class_activity_grade = 0D;
                }
            }
        });
    }

    /**
     * Empty text stores 0. Values above 255 store 0, reset the field to "0" and show an error
     * naming the student. Any other value is stored. For example, "300" leads to delay 0 and the
     * field shows "0".
     */
    private void changeRowDelay(EditTextLM delay, int position, String user_full_name) {
        addRowWatcher(delay, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (model.student_statuses.isEmpty()) return;

                if (s.toString().isEmpty()) {
                    model.student_statuses.get(position).delay = 0;
                    
                    return;
                }

                if (Integer.parseInt(s.toString()) > 255) {
                    model.student_statuses.get(position).delay = 0;
                    
                    // The watcher stays attached here, so this setText runs it again with "0",
                    // which passes the check and stores 0 once more.
                    delay.setText(String.valueOf(0));

                    ToastService.error(
                            getString(R.string.delay_time)
                                    + user_full_name
                                    + getString(R.string.between_0_to_255),
                            getApplicationContext()
                    );

                    return;
                }
                
                model.student_statuses.get(position).delay = Integer.valueOf(s.toString());
            }
        });
    }

    /**
     * Each watcher copies its field into the row at this position; the student and supervisor
     * descriptions are stored separately.
     */
    private void changeRowDescription(EditTextLM description, EditTextLM supervisorDescription, int position) {
        addRowWatcher(description, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (model.student_statuses.isEmpty()) return;

                model.student_statuses.get(position).description = s.toString();
            }
        });
        addRowWatcher(supervisorDescription, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (model.student_statuses.isEmpty()) return;

                model.student_statuses.get(position).supervisor_description = s.toString();
            }
        });
    }

    /**
     * The tag under R.id.info_layout holds the watcher that addRowWatcher last attached to this
     * field; only that one is removed.
     */
    private void clearRowWatcher(EditTextLM field) {
        Object watcher = field.getTag(R.id.info_layout);
        if (watcher instanceof TextWatcher) field.removeTextChangedListener((TextWatcher) watcher);
    }

    /**
     * Only the most recent watcher is tracked per field, so each call must follow a
     * clearRowWatcher on the same field, or the earlier watcher stays attached and can no longer
     * be found.
     */
    private void addRowWatcher(EditTextLM field, TextWatcher watcher) {
        field.addTextChangedListener(watcher);
        field.setTag(R.id.info_layout, watcher);
    }

    /**
     * Does nothing before the first load, when there is no list yet.
     */
    private void setRowsSelectedForSms(boolean selected) {
        if (model.student_statuses == null) return;

        for (VmStudentStatus studentStatus : model.student_statuses) studentStatus.is_selected_for_sms = selected;
    }

    /**
     * In a post, both SMS flags are set to the opposite of the session's isPresent; a further post
     * on the recycler then sets the two switches to match. For example, isPresent false sets both
     * flags true and turns both switches on.
     */
    private void setupBottomHelperPanel() {
        final View bottomPanel = binding.lyHelperCensusTeacher;
        final ImageView closeOpenInnerView = binding.closeOpenInnerView;
        
        bottomPanel.post(
                () -> {
                    // Set the model.isSendSms
                    if (HotValues.TeacherSessionInfoModel != null && HotValues.TeacherSessionInfoModel.isPresent != null) model.is_send_sms = model.is_send_sms_class_activity = !HotValues.TeacherSessionInfoModel.isPresent;

                    binding.teacherCensusStatusRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The switch listeners see flags that already match and do nothing
                            // more.
                            binding.teacherCensusStatusIsSendSms.setChecked(model.is_send_sms);
                            binding.teacherCensusStatusIsSendSmsClassActivity.setChecked(model.is_send_sms_class_activity);
                        }
                    });
                }
        );
    }

    /**
     * Flips both panel flags and animates the panel. When collapsed, the button reads "SMS
     * settings" and is enabled. When expanded, it shows descriptionSaveText and is disabled for an
     * absent teacher, and for managers or personnel without the CensusSave role.
     */
    private void toggleBottomPanel() {
        isBottomPanelCollapsed = !isBottomPanelCollapsed;
        isShowSmsSettingBtn = !isShowSmsSettingBtn;

        PublicService.openSubItemB(
                null,
                binding.helperViewTeacherCensus,
                !isBottomPanelCollapsed,
                DirectionTypes.UP
        );

        // Content below should be set on the top
        binding.helperViewTeacherCensus.setElevation(10);

        if (isBottomPanelCollapsed) { // Collapsed

            AnimationService.moveViewsSequentiallyOut(80, DirectionTypes.DOWN, binding.helperViewTeacherCensusShadow);
            AnimationService.moveViewsSequentiallyOut(80, DirectionTypes.DOWN, binding.closeOpenInnerView);

            binding.sessionDescriptionSave.setText(R.string.sms_setting);

            // Boolean.FALSE.equals treats an unknown presence as not absent. For an absent teacher
            // the collapsed label becomes the session description label, and the button is enabled
            // in every case.
            if (Boolean.FALSE.equals(HotValues.TeacherSessionInfoModel.isTeacherPresent) && HotValues.memberType == InsMemberTypes.Teacher) {
                binding.sessionDescriptionSave.setBtnEnabled(true);

                binding.sessionDescriptionSave.setText(R.string.session_desc);
            }

            binding.sessionDescriptionSave.setBtnEnabled(true);
        } else { // Expanded
            AnimationService.moveViewsSequentially(120, DirectionTypes.UP, binding.helperViewTeacherCensusShadow);
            AnimationService.moveViewsSequentially(120, DirectionTypes.UP, binding.closeOpenInnerView);

            binding.sessionDescriptionSave.setText(descriptionSaveText);

            if (Boolean.FALSE.equals(HotValues.TeacherSessionInfoModel.isTeacherPresent) && HotValues.memberType == InsMemberTypes.Teacher) binding.sessionDescriptionSave.setBtnEnabled(false);

            if (HotValues.memberType == InsMemberTypes.Manager || HotValues.memberType == InsMemberTypes.Personnel) {
                if (!PublicService.getAccessibilityOfRoles(storageSrv, "CensusSave")) {
                    binding.sessionDescriptionSave.setBtnEnabled(false);
                }
            }
        }
    }

}
