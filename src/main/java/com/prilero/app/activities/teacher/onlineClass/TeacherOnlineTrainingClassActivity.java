/*
 * Shows a teacher's online classes for today, taken from the dashboard data already held in
 * HotValues.dashboardDynamicParam rather than loaded here. The same object provides the summary's
 * date text and class count. Each row can send a begin or terminate request for its session. A
 * successful begin opens the session. A successful terminate hides the end button and shows a poll
 * bottom sheet. The isOlClassWorking flag is shared by both requests, and three collapsible help
 * boxes with debounced help links sit below the list. Pull-to-refresh only stops its spinner and
 * reloads nothing.
 */
package com.prilero.app.activities.teacher.onlineClass;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityTeacherOnlineTrainingClassBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.dashboard.VmOnlineClass;
import com.prilero.app.lib.dto.student.VmOnlineTrainingCrudResult;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.OnlineTrainingServiceTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSOnlineTrainingPoll;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class TeacherOnlineTrainingClassActivity extends BaseActivity {

    ActivityTeacherOnlineTrainingClassBinding binding;

    /**
     * Expanded heights of the three help boxes, read from dimension resources in initView and
     * passed to newManagePointer on every toggle.
     */
    int helpBoxAHeight, helpBoxBHeight, helpBoxCHeight;

    /**
     * Set while a begin or terminate request is in flight. startOnlineClassRequest returns early
     * while it is true, so a start tapped during a terminate request is dropped. endOnlineTraining
     * sets it but never checks it.
     */
    boolean isOlClassWorking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTeacherOnlineTrainingClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run before helpListeners, because the listeners read the box heights it
        // stores. The list is built straight from cached dashboard data, with no network call.
        initView();
        initSummary();
        swiperListener();
        createOnlineClassList();
        helpListeners();
    }

    private void swiperListener() {
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            // The refresh action only clears the spinner, because this screen has nothing to
            // reload.
            binding.swiper.setRefreshing(false);
        }));
    }

    private void initView() {
        int toolbarIconId = R.drawable.icon_online_class_white;

        toolbarService = new ToolbarService (
                activity,
                findViewById(R.id.toolbar),
                0, toolbarIconId,
                "کلاس های آنلاین"
        );

        //region manage help boxes
        helpBoxAHeight = (int) PublicService.getDimen(R.dimen.general_size_190dp);
        // Each help box starts collapsed. Its header listener compares the visibility with GONE to
        // decide whether the next tap should open or close it.
        binding.helpBoxA.setVisibility(View.GONE);

        helpBoxBHeight = (int) PublicService.getDimen(R.dimen.general_size_120dp);
        binding.helpBoxB.setVisibility(View.GONE);

        helpBoxCHeight = (int) PublicService.getDimen(R.dimen.general_size_70dp);
        binding.helpBoxC.setVisibility(View.GONE);
        //endregion

        PublicService.setRippleEffect(binding.helpBoxATopLayout);
        PublicService.setRippleEffect(binding.helpBoxBTopLayout);
        PublicService.setRippleEffect(binding.helpBoxCTopLayout);

        // Clip padding goes on the outer scroll view, because the recycler inside it has its own
        // scrolling turned off in createOnlineClassList.
        PublicService.setClipPadding(binding.scrollView, (int) PublicService.getDimen(R.dimen.general_size_25dp), (int) PublicService.getDimen(R.dimen.nav_clip_padding_bottom));
    }

    private void helpListeners() {
        // The fourth argument is true when the box is currently shown, so newManagePointer gets
        // the current state together with the stored full height for the animation.
        binding.helpBoxATopLayout.setOnClickListener(v -> PublicService.newManagePointer(binding.boxATopIcon, null, binding.helpBoxA, binding.helpBoxA.getVisibility() != View.GONE, helpBoxAHeight));

        binding.helpBoxBTopLayout.setOnClickListener(v -> PublicService.newManagePointer(binding.boxBTopIcon, null, binding.helpBoxB, binding.helpBoxB.getVisibility() != View.GONE, helpBoxBHeight));

        binding.helpBoxCTopLayout.setOnClickListener(v -> PublicService.newManagePointer(binding.boxCTopIcon, null, binding.helpBoxC, binding.helpBoxC.getVisibility() != View.GONE, helpBoxCHeight));

        setClickOperation(binding.helpSpeedTest, getString(R.string.help_speed_test),"https://help-portal.example/Help/Content?nodeId=1113");
        setClickOperation(binding.helpMicrophoneTest, getString(R.string.help_microphone_test),"https://help-portal.example/Help/Content?nodeId=1112");

        setClickOperation(binding.helpNotOpenOnlineTrainingSoftware, getString(R.string.help_not_open_online_training_software),"https://help-portal.example/Help/Content?nodeId=1115");
        setClickOperation(binding.helpBrowserCompatible, getString(R.string.help_browser_compatible),"https://help-portal.example/Help/Content?nodeId=1116");
        setClickOperation(binding.helpOther, getString(R.string.help_other),"https://help-portal.example/Help/Content?nodeId=1117");
        setClickOperation(binding.helpEnterAdobeConnect, getString(R.string.help_enter_adobe_connect),"https://help-portal.example/Help/Content?nodeId=1114");

        setClickOperation(binding.helpConnectToMicrophone, getString(R.string.help_connect_to_microphone),"https://help-portal.example/Help/Content?nodeId=1119");
        setClickOperation(binding.helpIssueSoundEcho, getString(R.string.help_issue_sound_echo),"https://help-portal.example/Help/Content?nodeId=1111");
        setClickOperation(binding.helpEnterBigBlue, getString(R.string.help_enter_big_blue),"https://help-portal.example/Help/Content?nodeId=1123");
    }

    private void setClickOperation(View view, String message, String link) {
        // The cast requires every view passed here to be a TextViewLm. Any other view type throws
        // ClassCastException at setup.
        PublicService.setUnderlineForText((TextViewLm) view, message, PrileroThemeUtils.primaryColor);

        PublicService.setRippleEffect(view);

        // Debounced, so a rapid double tap opens the link once.
        view.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            PublicService.openLink(context, link);
        }));
    }

    private void initSummary() {
        var summaryView = new VmSummaryView();
        summaryView.image_id = R.drawable.img_summary_online_traning_class;
        // Two lines are allowed because both summary texts contain a line break: one from
        // getTodayText and one between the count label and the number.
        summaryView.max_lines = 2;

        summaryView.items.add(new VmSummaryItem(getTodayText(), R.drawable.icon_today_online_class_primary));
        // The count is the size of today_online_classes, or the text "0" when the dashboard data
        // or its list is null. For example, three classes give the count label, a newline and "3".
        summaryView.items.add(new VmSummaryItem(
                        getString(R.string.session_count) +  "\n" +
                        (
                                HotValues.dashboardDynamicParam == null ||
                                HotValues.dashboardDynamicParam.today_online_classes == null ?
                                "0" : HotValues.dashboardDynamicParam.today_online_classes.size()
                        ),
                        R.drawable.icon_chart_primary));

        binding.teacherOnlineClassSummary.setViewModel(summaryView);
    }

    private String getTodayText () {
        if (HotValues.dashboardDynamicParam == null ||
            HotValues.dashboardDynamicParam.today_info == null)
            return "";

        // Splits before the first digit with a limit of 2, so only the first digit starts a new
        // part. For example, "Today 5 ..." becomes "Today " and "5 ...", which are rejoined with a
        // newline between them.
        var todayInfo = HotValues.dashboardDynamicParam.today_info.split("(?=\\d)", 2);

        todayInfo[0] += "\n";
        return todayInfo[0] + todayInfo[1];
    }

    private void createOnlineClassList() {
        // When there is no dashboard list, the method returns before the adapter is set and before
        // stopSummaryShimmer runs, so the summary keeps shimmering.
        if (HotValues.dashboardDynamicParam == null || HotValues.dashboardDynamicParam.today_online_classes == null)
            return;

        // The adapter is given the HotValues list itself. Changes to items, such as is_started,
        // are therefore made on the shared dashboard objects.
        var adapter = new PublicPagingAdapter<>(
                HotValues.dashboardDynamicParam.today_online_classes,
                R.layout.custom_online_training_class_item,
                (view, item, index) -> {
                    var classCode = (TextViewLm) view.findViewById(R.id.online_training_class_item_class_code);
                    var otService = (TextViewLm) view.findViewById(R.id.online_training_class_item_ot_service);
                    var teacherName = (TextViewLm) view.findViewById(R.id.online_training_class_item_teacher_name);
                    var level = (TextViewLm) view.findViewById(R.id.online_training_class_item_level);
                    var time = (TextViewLm) view.findViewById(R.id.online_training_class_item_time);
                    var button = (ButtonLoadingCustom) view.findViewById(R.id.online_training_class_item_button);
                    var endButton = (ButtonLm) view.findViewById(R.id.online_training_class_item_end_button);

                    PublicService.boldKeyValue(classCode, "< " + item.class_code + " >", getString(R.string.class_code));
                    PublicService.boldEnterKeyValue(otService, getServiceName(item.ot_service), getString(R.string.room_service));
                    PublicService.boldEnterKeyValue(teacherName, item.teacher_full_name, getString(R.string.teacher));
                    PublicService.boldEnterKeyValue(level, item.level, getString(R.string.level));
                    PublicService.boldEnterKeyValue(time, item.time, getString(R.string.time));

                    // The end button is only ever made visible here. Its hidden default comes from
                    // the layout, and only endOnlineTraining hides it again.
                    if (item.is_started)
                        endButton.setVisibility(View.VISIBLE);

                    button.setText(getString(R.string.start_fa));

                    // Loading starts before the request method is called. Both request callbacks
                    // clear it once the activity is still valid.
                    button.getButton().setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        button.setLoading(true);
                        startOnlineClassRequest(item, endButton, button);
                    }));

                    endButton.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        endOnlineTraining(item, endButton);
                    }));

                    // Tapping the class code text shows that class's details, using the row's
                    // class_code_id.
                    classCode.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        PublicService.showClassCodeInformation(activity, item.class_code_id, http);
                    }));

                    PublicService.setRippleEffect(button);

                    // Slides each row in from the right over 250 ms each time it is bound.
                    AnimationService.moveViewsSequentially(250L, DirectionTypes.RIGHT, view);
                },
                binding.teacherOnlineTrainingClassRecycler,
                null
        );

        binding.teacherOnlineTrainingClassRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // Scrolling is turned off because the list sits inside the outer scroll view, which
        // scrolls the whole page.
        binding.teacherOnlineTrainingClassRecycler.setScrollingEnabled(false);
        binding.teacherOnlineTrainingClassRecycler.setAdapter(adapter);
        binding.teacherOnlineClassSummary.stopSummaryShimmer();
    }

    private void getOnlineTrainingPoll(Integer sessionId) {
        var poll = BottomSheetService.newInstance(R.layout.bottom_sheet_online_training_poll);

        // The poll's result callback does nothing, so finishing or closing the poll does not
        // affect this screen.
        poll.callbackResult = new IBSOnlineTrainingPoll(poll, sessionId, context, http, (success, data) -> {});

        poll.show(getSupportFragmentManager(), poll.getTag());
    }

    private void endOnlineTraining(VmOnlineClass item, ButtonLm endButton) {
        var message = getString(R.string.end_online_training_class_message);

        // Nothing is sent until the user accepts the confirmation. Cancel does nothing.
        AlertDialogService.alertYesNo(context, getString(R.string.online_class), message, new IAlertYesNo() {
            @Override
            public void onAccept(Boolean success, Object param) {
                isOlClassWorking = true;
                INetworkCallback callback = new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement element) {
                        //region Check if activity is valid
                        if (!PublicService.isActivityValid(activity)) return;
                        //endregion

                        var result = PublicHelpers.fromJson(element, VmCrudResult.class);

                        if (result.succeed) {
                            // Marks the shared item as no longer started and hides its end button.
                            // The poll is then shown for that session_id, and only after a
                            // successful terminate.
                            item.is_started = false;
                            endButton.setVisibility(View.GONE);

                            ToastService.success(result.message, getApplicationContext());

                            getOnlineTrainingPoll(item.session_id);
                        } else {
                            ToastService.error(result.message, getApplicationContext());
                        }

                        isOlClassWorking = false;
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        //region Check if activity is valid
                        if (!PublicService.isActivityValid(activity)) return;
                        //endregion

                        isOlClassWorking = false;
                    }
                };

                // The terminate request is a GET with the session id in the query.
                http.get(
                        "api/online/training/session/terminate?sessionId=" + item.session_id,
                        callback
                );
            }

            @Override
            public void onCancel(Boolean success, Object param) { }
        });
    }

    private void startOnlineClassRequest(VmOnlineClass item, ButtonLm endButton, ButtonLoadingCustom button) {

        // Guards against overlapping requests. The caller has already set the button to loading,
        // and that happens before this check.
        if (isOlClassWorking) return;

        isOlClassWorking = true;

        INetworkCallback callback = new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                //region Check if activity is valid
                if (!PublicService.isActivityValid(activity)) return;
                //endregion

                var result = PublicHelpers.fromJson(element, VmOnlineTrainingCrudResult.class);
                // The flag is cleared as soon as a valid reply is parsed, before the result is
                // handled, so a failed begin lets the user try again right away.
                isOlClassWorking = false;

                if (result.succeed) {
                    endButton.setVisibility(View.VISIBLE);
                    item.is_started = true;

                    // The one service type that manageBigBlueButton handles receives only the
                    // session URL. Every other type passes the whole other_data to
                    // redirectForOTraining.
                    if(item.ot_service == OnlineTrainingServiceTypes.BigBlueButton) {
                        PublicService.manageBigBlueButton(activity, result.other_data.session_url);
                    } else {
                        PublicService.redirectForOTraining(context, result.other_data);
                    }
                } else {
                    ToastService.error(result.message, getApplicationContext());
                }

                // Loading is cleared for both success and server-reported failure. onFailure
                // clears it separately.
                button.setLoading(false);
            }

            @Override
            public void onFailure(Throwable t) {
                //region Check if activity is valid
                if (!PublicService.isActivityValid(activity)) return;
                //endregion

                isOlClassWorking = false;
                button.setLoading(false);
            }
        };

        http.get(
                "api/online/training/session/begin?sessionId=" + item.session_id,
                callback
        );
    }

    /**
     * Maps the service enum to its display string. Any value without a case gives an empty string.
     */
    private String getServiceName(OnlineTrainingServiceTypes service) {
        switch (service) {
            case AdobeConnect:
                return getString(R.string.adobe_connect);

            case BigBlueButton:
                return getString(R.string.big_blue_button);

            case SkyRoom:
                return getString(R.string.sky_room);

            case Alocom:
                return getString(R.string.alocom);
        }

        return "";
    }
}
