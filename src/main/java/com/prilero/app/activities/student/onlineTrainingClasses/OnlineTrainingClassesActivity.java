/*
 * Shows a student's online classes for today, read from the shared static
 * HotValues.dashboardDynamicParam, together with three collapsible help boxes and a set of help
 * links. onCreate prepares the views, fills a summary header and, when today's list has entries,
 * binds it to a recycler through PublicPagingAdapter before attaching listeners. Pull-to-refresh
 * fetches the dashboard data again into that same static field and rebuilds the list. Each row's
 * button asks the server to begin the session and, on success, opens the returned URL. An instance
 * flag allows only one such request at a time across all rows.
 */
package com.prilero.app.activities.student.onlineTrainingClasses;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityOnlineTrainingClassesBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardDynamicParam;
import com.prilero.app.lib.dto.common.dashboard.VmOnlineClass;
import com.prilero.app.lib.dto.student.VmOnlineTrainingCrudResult;
import com.prilero.app.lib.enums.OnlineTrainingServiceTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class OnlineTrainingClassesActivity extends BaseActivity {

    /**
     * Assigned in onCreate and cleared in onDestroy, so late network callbacks check
     * isActivityValid before touching it.
     */
    ActivityOnlineTrainingClassesBinding binding;
    /**
     * Expanded heights of the three help boxes, read from dimension resources in initView and
     * handed to newManagePointer on every tap.
     */
    int helpBoxAHeight, helpBoxBHeight, helpBoxCHeight;
    ShimmerService shimmerService;
    /**
     * Shared by every row: set just before a begin-session request and cleared in both of its
     * callbacks, so taps on any row are ignored while one request is pending.
     */
    boolean isOlClassReqWorking = false;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlineTrainingClassesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before listeners(), because it records the box heights and hides the boxes that
        // the click handlers read.
        initView();

        // The dashboard data is a static cache that may not be loaded yet; without it neither
        // summary nor list is built, and only a pull-to-refresh can fill the list afterwards.
        if (HotValues.dashboardDynamicParam != null && HotValues.dashboardDynamicParam.today_online_classes != null) {
            //fill the summary view
            this.initSummary();

            // With zero classes the adapter is never created, but the summary above still shows a
            // count of 0.
            if (!HotValues.dashboardDynamicParam.today_online_classes.isEmpty())
                this.createOnlineClassList();
        }

        listeners();
        helpListeners();
        swiperListener();
    }


    private void listeners() {
        // Visibility is read at tap time, so each tap passes the box's current state along with
        // the height recorded in initView.
        binding.helpBoxATopLayout.setOnClickListener((v) -> {
            PublicService.newManagePointer(
                    binding.boxATopIcon
                    , null
                    , binding.helpBoxA
                    , binding.helpBoxA.getVisibility() != View.GONE, helpBoxAHeight);
        });

        binding.helpBoxBTopLayout.setOnClickListener((v) -> {
            PublicService.newManagePointer(
                    binding.boxBTopIcon
                    ,null
                    , binding.helpBoxB
                    , binding.helpBoxB.getVisibility() != View.GONE, helpBoxBHeight);
        });

        binding.helpBoxCTopLayout.setOnClickListener((v) -> {
            PublicService.newManagePointer(
                    binding.boxCTopIcon
                    ,null
                    , binding.helpBoxC
                    , binding.helpBoxC.getVisibility() != View.GONE, helpBoxCHeight);
        });
    }


    private void helpListeners() {
        // Each entry pairs a string resource with a help page; setClickOperation styles the text
        // and opens the page on tap.
        setClickOperation(binding.helpSpeedTest,
                getString(R.string.help_speed_test),
                "https://learning-portal.example/Help/Content?nodeId=1113");
        setClickOperation(binding.helpMicrophoneTest,
                getString(R.string.help_microphone_test),
                "https://learning-portal.example/Help/Content?nodeId=1112");
        setClickOperation(binding.helpNotOpenOnlineTrainingSoftware,
                getString(R.string.help_not_open_online_training_software),
                "https://learning-portal.example/Help/Content?nodeId=1115");
        setClickOperation(binding.helpBrowserCompatible,
                getString(R.string.help_browser_compatible),
                "https://learning-portal.example/Help/Content?nodeId=1116");
        setClickOperation(binding.helpOther,
                getString(R.string.help_other),
                "https://learning-portal.example/Help/Content?nodeId=1117");
        setClickOperation(binding.helpEnterAdobeConnect,
                getString(R.string.help_enter_adobe_connect),
                "https://learning-portal.example/Help/Content?nodeId=1114");
        setClickOperation(binding.helpConnectToMicrophone,
                getString(R.string.help_connect_to_microphone),
                "https://learning-portal.example/Help/Content?nodeId=1119");
        setClickOperation(binding.helpIssueSoundEcho,
                getString(R.string.help_issue_sound_echo),
                "https://learning-portal.example/Help/Content?nodeId=1111");
        setClickOperation(binding.helpEnterBigBlue,
                getString(R.string.help_enter_big_blue),
                "https://learning-portal.example/Help/Content?nodeId=1123");
    }


    /**
     * The view must actually be a TextViewLm, otherwise the cast below throws ClassCastException.
     * Clicks are debounced before the link opens.
     */
    private void setClickOperation(View view, String message, String link) {
        PublicService.setUnderlineForText((TextViewLm) view, message, PrileroThemeUtils.primaryColor);
        PublicService.setRippleEffect(view);
        view.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            PublicService.openLink(context, link);
        }));
    }


    private void swiperListener() {
        // The refresh callback is wrapped in the debounce helper, so the reload runs through it
        // rather than directly on every swipe event.
        binding.onlineTrainingClassSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.onlineTrainingClassSwiper, () -> {
            this.reloadDynamicParamData();
        }));
    }


    private void reloadDynamicParamData() {
        // The parsed response replaces the shared static field itself, so any other code reading
        // HotValues.dashboardDynamicParam sees the new data as well.
        http.get("api/dashboard/home/student", false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement element) {
                if (!PublicService.isActivityValid(activity))
                    return;

                HotValues.dashboardDynamicParam = PublicHelpers.fromJson(element, VmDashboardDynamicParam.class);

                // The spinner is stopped here and in onFailure.
                binding.onlineTrainingClassSwiper.setRefreshing(false);
                // Builds a fresh adapter from the new data; the summary header built in onCreate
                // is not rebuilt here.
                createOnlineClassList();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity))
                    return;

                binding.onlineTrainingClassSwiper.setRefreshing(false);
            }
        });
    }


    private void initShimmer() {
        shimmerService = new ShimmerService(
                binding.onlineTrainingClassShimmer,
                R.layout.shimmer_student_class_code_list_item,
                activity,
                binding.onlineTrainingClassRecycler);
        shimmerService.bindLifecycle(this);
    }


    /**
     * Returns before touching the recycler when data is missing, so any previously bound list
     * stays on screen.
     */
    private void createOnlineClassList() {
        //bind the class list to recycler
        if (HotValues.dashboardDynamicParam == null ||
                HotValues.dashboardDynamicParam.today_online_classes == null)
            return;

        // The binder lambda runs for each row with its view, the VmOnlineClass item and its
        // position.
        PublicPagingAdapter<VmOnlineClass> adapter = new PublicPagingAdapter<VmOnlineClass>(
                HotValues.dashboardDynamicParam.today_online_classes,
                R.layout.custom_online_training_class_item,
                (view, onlineClass, position) -> {
                    TextViewLm classCode = view.findViewById(R.id.online_training_class_item_class_code);
                    TextViewLm otService = view.findViewById(R.id.online_training_class_item_ot_service);
                    TextViewLm teacherName = view.findViewById(R.id.online_training_class_item_teacher_name);
                    TextViewLm level = view.findViewById(R.id.online_training_class_item_level);
                    TextViewLm time = view.findViewById(R.id.online_training_class_item_time);
                    ButtonLoadingCustom attendBtn = view.findViewById(R.id.online_training_class_item_button);

                    // The code is wrapped in angle brackets, so class_code "A12" is shown as "<
                    // A12 >" next to the class code label.
                    PublicService.boldKeyValue(classCode, "< " + onlineClass.class_code + " >", this.getString(R.string.class_code));
                    // Goes through getServiceName, so a null or unlisted service type gives an
                    // empty value after the label.
                    PublicService.boldEnterKeyValue(otService, getServiceName(onlineClass.ot_service), this.getString(R.string.room_service));
                    PublicService.boldEnterKeyValue(teacherName, onlineClass.teacher_full_name, this.getString(R.string.teacher));
                    PublicService.boldEnterKeyValue(level, onlineClass.level, this.getString(R.string.level));
                    PublicService.boldEnterKeyValue(time, onlineClass.time, this.getString(R.string.time));

                    //set button text
                    attendBtn.setText(this.getString(R.string.enter_in_class));

                    //join the online class
                    attendBtn.getButton().setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        //request for online class
                        attendBtn.setLoading(true);
                        // Loading is switched on just before this call; the request callbacks
                        // switch it off again.
                        joinOnlineClassRequest(onlineClass, attendBtn);
                    }));

                    classCode.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        // Tapping the code looks up details by class_code_id, reusing this
                        // activity's http client.
                        PublicService.showClassCodeInformation(activity, onlineClass.class_code_id, http);
                    }));

                    //post an empty runnable while the recycler is computing layout
                    if (binding.onlineTrainingClassRecycler.isComputingLayout())
                        binding.onlineTrainingClassRecycler.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });

                    //set ripple effect
                    PublicService.setRippleEffect(attendBtn);

                    //play sequential animations
                    AnimationService.fadeInViewsSequentially(400, view);

                },
                binding.onlineTrainingClassRecycler,
                null
        );

        //bind data to views
        binding.onlineTrainingClassRecycler.setLayoutManager(new LinearLayoutManager(
                activity
        ));
        binding.onlineTrainingClassRecycler.setScrollingEnabled(false);
        binding.onlineTrainingClassRecycler.setNestedScrollingEnabled(true);
        // Setting a new adapter replaces whatever rows an earlier build or refresh had bound.
        binding.onlineTrainingClassRecycler.setAdapter(adapter);
    }


    private void joinOnlineClassRequest(VmOnlineClass onlineClass, ButtonLoadingCustom attendBtn) {
        // Returns immediately while another begin-session request is pending, so a double tap or a
        // tap on a second row sends nothing.
        if (this.isOlClassReqWorking) return;

        this.isOlClassReqWorking = true;

        http.get(
                "api/online/training/session/begin?sessionId=" + onlineClass.session_id
                , new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement element) {
                        if (!PublicService.isActivityValid(activity))
                            return;

                        VmOnlineTrainingCrudResult result = PublicHelpers.fromJson(element, VmOnlineTrainingCrudResult.class);

                        // Cleared before checking the result, so a refused session can be retried
                        // straight away.
                        isOlClassReqWorking = false;

                        // On success the server's session_url is opened for the row's service
                        // type; otherwise the server's message appears as an error toast.
                        if (result.succeed) {
                            //open the session url link based on ot_service
                            redirectForOTraining(activity, onlineClass.ot_service, result.other_data.session_url);
                        } else
                            ToastService.error(result.message, getApplicationContext());

                        attendBtn.setLoading(false);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A network failure only resets the flag and the spinner, with no message
                        // to the user.
                        isOlClassReqWorking = false;

                        attendBtn.setLoading(false);
                    }
                }
        );
    }


    private void redirectForOTraining(Activity activity, OnlineTrainingServiceTypes ot_service, String sessionUrl) {
        // One service type gets its own handler, manageBigBlueButton; every other type, null
        // included, opens the URL as a plain link. In both cases the URL is trimmed of surrounding
        // whitespace first.
        if (ot_service == OnlineTrainingServiceTypes.BigBlueButton)
            PublicService.manageBigBlueButton(activity, sessionUrl.trim());
        else
            PublicService.openLink(activity, sessionUrl.trim());
    }


    /**
     * Unmatched services fall through to an empty label. A null service also gets an empty label.
     */
    private String getServiceName(OnlineTrainingServiceTypes service) {
        if (service == null)
            return "";

        // Enum constants not listed here leave the switch and reach the final return.
        switch (service) {
            case AdobeConnect:
                return this.getString(R.string.adobe_connect);
            case BigBlueButton:
                return this.getString(R.string.big_blue_button);
            case SkyRoom:
                return this.getString(R.string.sky_room);
            case Alocom:
                return this.getString(R.string.alocom);
        }

        return "";
    }


    private void initView() {
        View appBarLayout = findViewById(R.id.online_training_class_toolbar);
        this.toolbarService = new ToolbarService(activity, appBarLayout, 0, 0, "");

        // Heights are 190dp, 120dp and 70dp for boxes A, B and C. Each box starts hidden, so the
        // first tap passes false as its visibility state.
        helpBoxAHeight = PublicService.getDimen(R.dimen.general_size_190dp);
        binding.helpBoxA.setVisibility(View.GONE);
        helpBoxBHeight = PublicService.getDimen(R.dimen.general_size_120dp);
        binding.helpBoxB.setVisibility(View.GONE);
        helpBoxCHeight = PublicService.getDimen(R.dimen.general_size_70dp);
        binding.helpBoxC.setVisibility(View.GONE);

        //set ripple effect for help top page layouts
        PublicService.setRippleEffect(binding.helpBoxATopLayout);
        PublicService.setRippleEffect(binding.helpBoxBTopLayout);
        PublicService.setRippleEffect(binding.helpBoxCTopLayout);

        //resolve nav clipPadding
        PublicService.setClipPadding(binding.onlineTrainingClassSwiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }



    /**
     * Needs dashboardDynamicParam and today_online_classes to be non-null; onCreate checks both
     * before calling, and any other caller would get a NullPointerException on the count line.
     */
    private void initSummary() {
        //set the view model of summary
        VmSummaryView viewmodel = new VmSummaryView();
        viewmodel.image_id = R.drawable.img_summary_online_traning_class;
        // Two lines fits both items, each built as a label, a newline and a value.
        viewmodel.max_lines = 2;
        viewmodel.has_shimmer = false;
        viewmodel.items.add(new VmSummaryItem(
                this.getTodayText(),
                R.drawable.icon_today_online_class_primary
        ));
        // Fixed label, newline, then the count; with 3 classes the item reads the label followed
        // by "\n3".
        viewmodel.items.add(new VmSummaryItem(
                "تعداد جلسات\n" + HotValues.dashboardDynamicParam.today_online_classes.size(),
                R.drawable.icon_chart_primary
        ));

        //bind the view model to the component
        binding.onlineTrainingClassSummary.setViewModel(viewmodel);
    }


    private String getTodayText() {
        String result = "";

        if (HotValues.dashboardDynamicParam == null || HotValues.dashboardDynamicParam.today_info == null)
            return result;

        //split text and date part
        String[] todayParts = HotValues.dashboardDynamicParam.today_info.split("(?=\\d)", 2);

        // Text with no digit yields a single part, so the summary item gets an empty string.
        if (todayParts.length < 2)
            return result;

        // The newline puts the leading text and the numeric part on separate lines, matching
        // max_lines of 2.
        return todayParts[0] + "\n" + todayParts[1];
    }

}
