/*
 * Shows a teacher the dated sessions of one class code, loaded from the server, and lets them act
 * on each session. onCreate builds the summary header and reads the class code id and navigation
 * type from the intent, then requests the session list. The reply fills the summary, seeds the
 * shared HotValues.TeacherSessionInfoModel and feeds a filterable paging adapter. Each row can
 * expand to show details, open census management, open session content, or ask the server to begin
 * an online class. Pull-to-refresh repeats the same request and rebuilds the whole list.
 */
package com.prilero.app.activities.teacher.classDate;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.teacher.censusStatus.TeacherCensusStatusActivity;
import com.prilero.app.activities.teacher.offlineContent.TeacherOfflineContentActivity;
import com.prilero.app.activities.teacher.sessionContent.TeacherSessionContentActivity;
import com.prilero.app.databinding.ActivityTeacherClassDateBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.VmOnlineTrainingCrudResult;
import com.prilero.app.lib.dto.teacher.classDate.VmClassDate;
import com.prilero.app.lib.dto.teacher.classDate.VmClassDateList;
import com.prilero.app.lib.dto.teacher.classDate.VmSessionInfo;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.enums.SessionStatusTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.EventBus;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.skydoves.balloon.IconGravity;

import java.util.ArrayList;
import java.util.Collections;

public class TeacherClassDateActivity extends BaseActivity {
    ShimmerService shimmerService;
    ActivityTeacherClassDateBinding binding;
    /**
     * Sent as the classCodeId query parameter of the read request; initView overwrites it from the
     * intent before loadData runs.
     */
    private Integer classCodeId = 0;
    /**
     * Decides both the shimmer layout and whether rows show the content and online-training
     * buttons; only TeacherClassDate shows them.
     */
    OrderDashboardTypes navigationType;
    /**
     * Last successful server reply; its data_list is both the adapter's source and the list that
     * isShowDetail mirrors by index.
     */
    private VmClassDate classDate;
    String allowCensusDate="";
    /**
     * Set for 300 ms after a row is expanded, so taps made while the details open are ignored.
     */
    boolean isLoading = false;
    /**
     * One open/closed flag per session row, indexed by the bind position; it is rebuilt all false
     * on every load.
     */
    ArrayList<Boolean> isShowDetail;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTeacherClassDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initSummary();
        initView();
        loadData();
        initShimmer();
        swiperListener();
    }

    private void swiperListener() {
        // The swiper may start a refresh only when the list cannot scroll further up, so dragging
        // down mid-list scrolls instead of reloading.
        binding.swiper.setOnChildScrollUpCallback((parent, view) -> binding.recyclerTeacherClassDate.canScrollVertically(-1));
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            // The app bar is expanded before reloading so the summary header is visible again
            // while the new data arrives.
            binding.appbar.setExpanded(true, true);
            loadData();
        }));
    }

    private void initView() {
        String title = getString(R.string.class_date);
        int icon = R.drawable.icon_dashboard_teacher_class_date_primary;
        Intent model = getIntent();
        // Falls back to a fixed id when the intent carries no classCodeId extra.
        classCodeId = model.getIntExtra("classCodeId", 666403);
        // The intent must carry navType as the exact name of an OrderDashboardTypes constant;
        // valueOf throws on a missing or unknown name.
        navigationType = OrderDashboardTypes.valueOf(model.getStringExtra("navType"));
        View viewToolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, viewToolbar, 0, icon, title);
        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.teacherClassDateShimmer, (navigationType == OrderDashboardTypes.TeacherClassDate) ? R.layout.shimmer_teacher_date_btn_visible_item : R.layout.shimmer_teacher_date_item, activity, binding.recyclerTeacherClassDate);
        shimmerService.bindLifecycle(this);
    }

    private void loadData() {
        http.get("api/class/date/read?classCodeId=" + classCodeId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // Replies that arrive after the activity is no longer valid are dropped before any
                // view is touched.
                if (!PublicService.isActivityValid(activity)) return;
                classDate = PublicHelpers.fromJson(result, VmClassDate.class);
                // A reply that parses to null returns here, before the shared model, the list or
                // the summary change.
                if (classDate == null) return;
                binding.swiper.setRefreshing(false);
                // A fresh shared model replaces the old one on each load; later, row clicks fill
                // in the session number and census fields before the census screen opens.
                HotValues.TeacherSessionInfoModel = new VmSessionInfo();
                HotValues.TeacherSessionInfoModel.classCode = classDate.class_code;
                HotValues.TeacherSessionInfoModel.level = classDate.level_name;
                HotValues.TeacherSessionInfoModel.termName = classDate.term_name;
                allowCensusDate = classDate.allow_census_date;
                createTeacherClassDate();
                updateSummary();
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (!PublicService.isActivityValid(activity)) return;
                throwable.printStackTrace();
                binding.swiper.setRefreshing(false);
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    private void initSummary() {
        // The two items start with a "?" value under their labels; updateSummary swaps in the real
        // class code and level once data arrives.
        VmSummaryView summary = new VmSummaryView();
        summary.image_id = R.drawable.img_teacher_date;
        summary.max_lines = 2;
        summary.has_icon = true;
        summary.items.add(new VmSummaryItem(getString(R.string.class_code) + "\n?", R.drawable.icon_summary_teacher));
        summary.items.add(new VmSummaryItem(getString(R.string.level) + "\n?", R.drawable.icon_summary_book));
        binding.teacherClassDateSummary.setViewModel(summary);
        binding.teacherClassDateSummary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // The summary's search icon toggles the search box: a hidden box is slid down into
                // view, a visible one is slid back up.
                if (binding.censusStatusSearchBox.getVisibility() == View.GONE) {
                    AnimationService.moveDown(binding.censusStatusSearchBox);
                } else {
                    AnimationService.moveUp(binding.censusStatusSearchBox);
                }
            }
        });
        if (summary.items.isEmpty()) {
            binding.censusStatusSearchBox.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
        }
    }

    private void updateSummary() {
        if (classDate != null) {
            // Positions 1 and 2 are used for the class-code and level items, which initSummary
            // adds in that order.
            binding.teacherClassDateSummary.setTextItem(1, getString(R.string.class_code) + "\n" + classDate.class_code);
            binding.teacherClassDateSummary.setTextItem(2, getString(R.string.level) + "\n" + classDate.level_name);
            binding.teacherClassDateSummary.stopSummaryShimmer();
        }
    }

    private void createTeacherClassDate() {
        // Clearing the search text first keeps a filter from the previous load from hiding rows of
        // the new list.
        binding.customSearchView.clearText();
        // Sized to the new list with every row closed; the list's size is read before the sort,
        // which reorders but keeps the count.
        isShowDetail = new ArrayList<>(Collections.nCopies(classDate.data_list.size(), false));
        // Sorting by can_start_online_training runs only on API 24 and above; older devices keep
        // the server's order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PublicService.sortList(classDate.data_list, "can_start_online_training", false);
        }
        PublicPagingAdapter PublicPanelStudentNeedAdapter = new PublicPagingAdapter<VmClassDateList>(classDate.data_list, R.layout.custom_teacher_date_item, new ItemBinder<VmClassDateList>() {
            @Override
            public void bind(View view, VmClassDateList item, int i) {
                TextViewLm day = view.findViewById(R.id.teacher_date_item_day);
                TextViewLm date = view.findViewById(R.id.teacher_date_item_date);
                TextViewLm sessionStatus = view.findViewById(R.id.teacher_date_item_session_status);
                TextViewLm classRoom = view.findViewById(R.id.teacher_date_item_room);
                TextViewLm time = view.findViewById(R.id.teacher_date_item_hour);
                ConstraintLayout detailsLayout = view.findViewById(R.id.teacher_details_date_info_layout);
                LinearLayout titleBox = view.findViewById(R.id.title_box);
                ImageView openCloseImg = view.findViewById(R.id.icon_open_close_list);
                ImageView censusIcon = view.findViewById(R.id.teacher_date_item_census_type);
                LinearLayout censusBtn = view.findViewById(R.id.custom_census_parent);
                LinearLayout buttonLin = view.findViewById(R.id.custom_teacher_date_btn_layout);
                ButtonLm censusView = view.findViewById(R.id.custom_teacher_date_census);
                ButtonLm onlineTraining = view.findViewById(R.id.custom_teacher_date_start_online_training);
                ButtonLm sessionContentFile = view.findViewById(R.id.custom_teacher_date_offline_content);
                ButtonLm sessionContentMobile = view.findViewById(R.id.custom_teacher_date_session_content);
                // A recycled row may still carry another session's highlight, census icon, open
                // details or shown and disabled buttons, so the layout's look is restored on every
                // bind.
                if (day.getTag(R.id.teacher_date_item_day) == null)
                    day.setTag(R.id.teacher_date_item_day, day.getTextColors());
                censusBtn.setBackground(null);
                titleBox.setBackground(null);
                day.setTextColor((ColorStateList) day.getTag(R.id.teacher_date_item_day));
                date.setTextColor((ColorStateList) day.getTag(R.id.teacher_date_item_day));
                sessionContentFile.setBtnEnabled(true);
                onlineTraining.setBtnEnabled(true);
                censusView.setVisibility(View.GONE);
                buttonLin.setVisibility(View.GONE);
                onlineTraining.setVisibility(View.GONE);
                censusIcon.setVisibility(View.GONE);
                view.findViewById(R.id.teacher_date_item_census_type_text).setVisibility(View.GONE);
                isShowDetail.set(i, false);
                detailsLayout.setVisibility(View.GONE);
                openCloseImg.setRotation(0f);
                PublicService.boldKeyValue(day, item.day, getString(R.string.day));
                PublicService.boldKeyValue(date, item.date, getString(R.string.date));
                PublicService.boldEnterKeyValue(sessionStatus, item.status, getString(R.string.session_state));
                PublicService.boldEnterKeyValue(classRoom, item.class_room, getString(R.string.room));
                PublicService.boldEnterKeyValue(time, item.time, getString(R.string.hour));
                // Tapping the header toggles this row's details. Opening fills the detail texts
                // fresh from the item each time, then locks further taps for 300 ms; closing only
                // animates the panel shut.
                censusBtn.setOnClickListener(v -> {
                    if (isLoading) return;
                    if (isShowDetail.get(i)) {
                        isShowDetail.set(i, false);
                        PublicService.openSubItemB(openCloseImg, detailsLayout, false, DirectionTypes.DOWN);
                    } else {
                        isShowDetail.set(i, true);
                        setExtraDetails(view, item);
                        isLoading = true;
                        new Handler().postDelayed(() -> isLoading = false, 300);
                    }

                });
                // Rows for other teachers stop here and show just the basic information and the
                // expandable details, without any action buttons.
                if (!item.is_for_me) return;
                censusView.setVisibility(View.VISIBLE);
                if (navigationType == OrderDashboardTypes.TeacherClassDate) {
                    buttonLin.setVisibility(View.VISIBLE);
                    onlineTraining.setVisibility(View.VISIBLE);
                }
                // The offline content button stays disabled when the session has no files or the
                // user lacks the LevelFilesRead role.
                if (item.offline_session_file_count == 0 || !PublicService.getAccessibilityOfRoles(storageSrv, "LevelFilesRead"))
                    sessionContentFile.setBtnEnabled(false);
                // Sessions that can start online training get the highlighted header and white day
                // and date; the rest keep normal colors and a disabled online button.
                if (item.can_start_online_training) {
                    censusBtn.setBackgroundResource(R.drawable.back_public_light_radius_10);
                    titleBox.setBackgroundResource(R.drawable.back_public_primary_top_radius_10);
                    day.setTextColor(Color.WHITE);
                    date.setTextColor(Color.WHITE);
                } else {
                    onlineTraining.setBtnEnabled(false);
                }
                // A session dated today gets the same highlight even when it cannot start online
                // training; both checks guard against missing selector data or a missing today
                // value.
                if (HotValues.insSelectorData != null && HotValues.insSelectorData.today != null && DateService.isSameDate(HotValues.insSelectorData.today, item.date)) {
                    censusBtn.setBackgroundResource(R.drawable.back_public_light_radius_10);
                    titleBox.setBackgroundResource(R.drawable.back_public_primary_top_radius_10);
                    day.setTextColor(Color.WHITE);
                    date.setTextColor(Color.WHITE);
                }
                if (item.is_present) {
                    censusIcon.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.teacher_date_item_census_type_text).setVisibility(View.VISIBLE);
                    // The census icon shows a robot for automatic census and a hand for manual
                    // census.
                    censusIcon.setImageResource(item.is_auto_census ? R.drawable.icon_robat_primary : R.drawable.icon_hand_primary);
                    if (item.can_start_online_training) {
                        // The icon is tinted white only for the online-training highlight, to stay
                        // readable on that header; the today highlight leaves it untinted.
                        PublicService.setColorVector(censusIcon, item.is_auto_census ? R.drawable.icon_robat_primary : R.drawable.icon_hand_primary, Color.WHITE);
                    }

                    censusIcon.setOnClickListener(new DebounceClickListenerHelpers(view1 -> {
                        // The balloon text is HTML: a bold label, then "auto" or "manual" in the
                        // theme's primary color given as a hex string.
                        String hint = "<b>" + getString(R.string.census_type) + getString(R.string.colon) + "</b> <font color='" + PrileroThemeUtils.intToHexColor(PrileroThemeUtils.primaryColor) + "'>";
                        hint += item.is_auto_census ? getString(R.string.auto) : getString(R.string.manual);
                        hint += "</font>";
                        PublicService.showBalloonOnView(censusIcon, hint, DirectionTypes.DOWN, 0, 0, 0, IconGravity.TOP);
                    }));
                }
                censusView.setOnClickListener(view21 -> {
                    // The session number is the 1-based position in the sorted list, so tapping
                    // the third row stores 3.
                    HotValues.TeacherSessionInfoModel.sessionNumber = i + 1;
                    navigateToCensusManaging(item);
                });
                // Ids are sent as strings to the offline content screen but as ints to the session
                // content screen, so each receiver must read the type it is given here.
                sessionContentFile.setOnClickListener(view21 -> startActivity(new Intent(context, TeacherOfflineContentActivity.class)
                        .putExtra("class_code_id", String.valueOf(item.class_code_id))
                        .putExtra("level_id", String.valueOf(item.level_id))
                        .putExtra("session_id", String.valueOf(item.id))));
                sessionContentMobile.setOnClickListener(view21 -> startActivity(new Intent(context, TeacherSessionContentActivity.class)
                        .putExtra("class_code_id", item.class_code_id)
                        .putExtra("id", item.id)
                        .putExtra("date", item.date)));
                // Only reachable when the button is enabled, that is, when
                // can_start_online_training is true.
                onlineTraining.setOnClickListener(view21 -> startOnlineClassRequest(item.id));

                AnimationService.moveViewsSequentially(250, DirectionTypes.RIGHT, view);
                PublicService.setRippleEffect(censusBtn);

            }
        }, binding.recyclerTeacherClassDate, shimmerService);
        // The same adapter serves as the search view's filter, so typed text narrows these rows;
        // bottom clip padding keeps the last row clear of the navigation area.
        binding.recyclerTeacherClassDate.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerTeacherClassDate.setScrollingEnabled(true);
        binding.recyclerTeacherClassDate.setNestedScrollingEnabled(true);
        binding.recyclerTeacherClassDate.setAdapter(PublicPanelStudentNeedAdapter);
        binding.customSearchView.setFilter(PublicPanelStudentNeedAdapter);
        PublicService.setClipPadding(binding.recyclerTeacherClassDate, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void setExtraDetails(View view, VmClassDateList item) {
        // Views are looked up inside the given row, so the texts go into that row's own detail
        // panel before it is animated open.
        ConstraintLayout detailsLayout = view.findViewById(R.id.teacher_details_date_info_layout);
        View openCloseImg = view.findViewById(R.id.icon_open_close_list);
        TextViewLm sessionContent = view.findViewById(R.id.teacher_details_date_session_content);
        TextViewLm sessionContentFile = view.findViewById(R.id.teacher_date_item_offline_content);
        TextViewLm sessionDescription = view.findViewById(R.id.teacher_date_item_session_description);
        TextViewLm supervisorDescription = view.findViewById(R.id.teacher_date_item_supervisor_description);
        PublicService.boldKeyValue(sessionContent, String.valueOf(item.session_edu_content), getString(R.string.session_content));
        PublicService.boldKeyValue(sessionContentFile, String.valueOf(item.offline_session_file_count), getString(R.string.offline_content));
        // Missing session or supervisor descriptions fall back to the has_not text after the label
        // and colon.
        PublicService.summarizeListener(context, sessionDescription, getString(R.string.session_desc) + getString(R.string.colon) + ((item.session_description != null) ? item.session_description : getString(R.string.has_not)), PrileroThemeUtils.primaryColor);
        PublicService.summarizeListener(context, supervisorDescription, getString(R.string.supervisor_description) + getString(R.string.colon) + ((item.teacher_description != null) ? item.teacher_description : getString(R.string.has_not)), PrileroThemeUtils.primaryColor);
        PublicService.openSubItemB(openCloseImg, detailsLayout, true, DirectionTypes.DOWN);
    }

    private void navigateToCensusManaging(VmClassDateList date) {
        // Cancelled sessions show an error toast and never reach the census screen.
        if (date.status_id == SessionStatusTypes.Canceli) {
            ToastService.error(getString(R.string.session_cancel_error), getApplicationContext());
        } else {
            // The census screen gets no extras; it reads this shared model, which already holds
            // class code, level and term from loadData and the session number from the row click.
            HotValues.TeacherSessionInfoModel.classDateId = date.id;
            HotValues.TeacherSessionInfoModel.classCodeId = date.class_code_id;
            HotValues.TeacherSessionInfoModel.sessionDate = date.date;
            HotValues.TeacherSessionInfoModel.teacher = date.teacher;
            HotValues.TeacherSessionInfoModel.isTeacherPresent = date.is_teacher_present;
            HotValues.TeacherSessionInfoModel.isAutoCensus = date.is_auto_census;
            HotValues.TeacherSessionInfoModel.isAllowedCensus = date.is_allowed_census;
            HotValues.TeacherSessionInfoModel.isPresent = date.is_present;
            startActivity(new Intent(context, TeacherCensusStatusActivity.class));
        }
    }

    private void startOnlineClassRequest(Integer sessionDateId) {
        // Asks the server to begin the online session for this class date id; the reply reports
        // success and, when it succeeds, carries other_data, which is used to redirect to the
        // online training.
        http.get("api/online/training/session/begin?sessionId=" + sessionDateId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity)) return;
                VmOnlineTrainingCrudResult onlineTrainingCrudResult = PublicHelpers.fromJson(result, VmOnlineTrainingCrudResult.class);
                // A reply with succeed false shows the server's message as an error toast and
                // starts nothing.
                if (onlineTrainingCrudResult.succeed) {
                    PublicService.redirectForOTraining(context, onlineTrainingCrudResult.other_data);
                    // Two seconds after the redirect, a "teacher" event is posted on the main
                    // thread through the app's EventBus.
                    postUiDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getInstance().postOnMain("teacher");
                        }
                    }, 2000);
                } else {
                    ToastService.error(onlineTrainingCrudResult.message, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }


        });

    }

}
