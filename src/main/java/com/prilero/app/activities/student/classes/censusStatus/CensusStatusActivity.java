/*
 * Shows one class's sessions for the current student, either as attendance ("census") rows or as
 * plain session rows, depending on the navType extra passed in the launching Intent. onCreate
 * reads the Intent extras first, then builds the summary header, shimmer placeholder and
 * pull-to-refresh, and finally requests the session list from the server. Each response builds a
 * new PublicPagingAdapter and attaches it to both the recycler and the search box. Refreshing
 * repeats the request and replaces the adapter. Rows whose date matches
 * HotValues.insSelectorData.today are highlighted.
 */
package com.prilero.app.activities.student.classes.censusStatus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityCensusStatusBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.census.VmCensusListData;
import com.prilero.app.lib.dto.student.grade.VmDailyGradeList;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class CensusStatusActivity extends BaseActivity {

    ActivityCensusStatusBinding binding;

    /**
     * Replaced by a new adapter on every successful load, so it only ever refers to the rows of
     * the latest response.
     */
    PublicPagingAdapter<VmDailyGradeList> adapter;
    /**
     * Reset to false on every pull-to-refresh, before the list is reloaded.
     */
    boolean isInitSearch = false;

    ShimmerService shimmerService;
    /**
     * Chooses between the census layouts and the class layouts. It is set in initView, so anything
     * that reads it must run after initView.
     */
    OrderDashboardTypes navType;

    SearchViewCustom customSearchView;
    ExpandableRecycler recycler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sent as the classCodeId query value. It stays "0" unless initView replaces it with the
     * Intent's int extra, which also defaults to 0.
     */
    String classCodeId = "0";
    /**
     * Sent unchanged as the studentId query parameter on every request.
     */
    String studentId = "undefined";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCensusStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first because initSummary and initShimmer both read navType, which
        // only initView sets.
        initView();
        initSummary();
        initShimmer();
        swiperListener();
        loadData();
    }

    private void initSummary() {
        VmSummaryView summaryView = new VmSummaryView();
        // Census mode gets the census image; every other navType gets the student-classes image.
        summaryView.image_id = navType == OrderDashboardTypes.Census
                ? R.drawable.img_summary_census_status
                : R.drawable.img_summary_student_classes;
        summaryView.has_icon = true;

        binding.censusStatusSummary.setViewModel(summaryView);
        binding.censusStatusSummary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // The search button toggles the box: when it is GONE it slides down into view,
                // otherwise it slides back up.
                if (binding.censusStatusSearchBox.getVisibility() == View.GONE) {
                    AnimationService.moveDown(binding.censusStatusSearchBox);
                } else {
                    AnimationService.moveUp(binding.censusStatusSearchBox);
                }
            }
        });

        // The summary object is freshly created here and no items are added to it. When its items
        // list is empty, the search box gets a transparent background.
        if (summaryView.items.isEmpty()) {
            binding.censusStatusSearchBox.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
        }
    }

    private void initShimmer() {
        // The placeholder row layout follows navType, so the shimmer matches the real rows that
        // createCensusList or createClassList will build.
        shimmerService = new ShimmerService(binding.censusStatusShimmer,
                navType == OrderDashboardTypes.Census ? R.layout.shimmer_status_census_item : R.layout.shimmer_student_classes_item,
                activity,
                binding.censusStatusRecycler
        );
        shimmerService.bindLifecycle(this);
    }

    private void initView() {
        PublicService.setClipPadding(
                binding.censusStatusSwiper,
                PublicService.getDimen(R.dimen.general_size_20dp).intValue(),
                0
        );

        Intent intent = getIntent();
        int iconId = R.drawable.icon_dashboard_census_primary;
        // The title extra may be absent; in that case the toolbar receives null.
        String title = intent.getStringExtra("title");
        String navTypeText = intent.getStringExtra("navType");

        View toolbar = findViewById(R.id.census_status_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, iconId, title);

        customSearchView = findViewById(R.id.customSearchView);
        recycler = findViewById(R.id.census_status_recycler);

        // An int extra becomes text for the URL; for example, an extra of 42 gives "42", and a
        // missing extra gives "0".
        classCodeId = String.valueOf(intent.getIntExtra("classCodeId", 0));
        // The navType extra must exactly name an OrderDashboardTypes constant. An unknown name
        // makes valueOf throw IllegalArgumentException, and a missing extra makes it throw
        // NullPointerException, before any data is loaded.
        navType = OrderDashboardTypes.valueOf(navTypeText);
    }

    private void swiperListener() {
        // The swipe gesture counts as a refresh only when the recycler cannot scroll further up,
        // that is, when the list is at its top.
        binding.censusStatusSwiper.setOnChildScrollUpCallback((parent, child) -> {
            return binding.censusStatusRecycler.canScrollVertically(-1);
        });
        // The refresh action is wrapped in DebounceRefreshSwiperHelpers before it reaches
        // loadData.
        binding.censusStatusSwiper.setOnRefreshListener(
                new DebounceRefreshSwiperHelpers(binding.censusStatusSwiper, () -> {
                    isInitSearch = false;

                    // The app bar is expanded again so that the summary header is visible above
                    // the reloaded list.
                    binding.appbar.setExpanded(true, true);

                    loadData();
                }));
    }

    private void loadData() {
        // With classCodeId "42" the request path becomes
        // api/class/date/present/list/v2?classCodeId=42&studentId=undefined.
        http.get("api/class/date/present/list/v2" +
                        "?classCodeId=" + classCodeId +
                        "&studentId=" + studentId,

                new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement data) {
                        // The reply can arrive after the activity is no longer valid, so the
                        // callback returns before touching any view.
                        if (!PublicService.isActivityValid(activity)) return;
                        VmCensusListData list = PublicHelpers.fromJson(data, VmCensusListData.class);

                        // The same response model feeds both row styles; navType alone decides
                        // which builder runs.
                        if (navType == OrderDashboardTypes.Census) createCensusList(list);
                        else createClassList(list);

                        // The spinner is stopped only after the new adapter is attached.
                        binding.censusStatusSwiper.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (!PublicService.isActivityValid(activity)) return;
                        binding.censusStatusSwiper.setRefreshing(false);
                        // On failure no adapter is built, so the shimmer is stopped here directly.
                        shimmerService.stop();
                    }
                }
        );
    }

    @SuppressLint("SetTextI18n")
    private void createClassList(VmCensusListData list) {
        // The search text is cleared before the new adapter is attached, so a query typed against
        // the previous list is not left showing over the new one.
        customSearchView.clearText();
        adapter = new PublicPagingAdapter<>(
                list.list,
                R.layout.custom_student_classes_item,
                (pView, item, pos) -> {
                    final TextViewLm itemCode = pView.findViewById(R.id.census_item_code);
                    final TextViewLm itemDate = pView.findViewById(R.id.census_item_date);
                    final TextViewLm itemDay = pView.findViewById(R.id.census_item_day);
                    final TextViewLm itemSessionTitle = pView.findViewById(R.id.census_item_session_title);
                    final TextViewLm itemTime = pView.findViewById(R.id.census_item_time);
                    final TextViewLm itemTeacher = pView.findViewById(R.id.census_item_teacher_name);
                    final TextViewLm itemRoom = pView.findViewById(R.id.census_item_room);
                    final TextViewLm itemSessionState = pView.findViewById(R.id.census_item_session_state);
                    final ConstraintLayout itemParent = pView.findViewById(R.id.parent);
                    final LinearLayout itemTop = pView.findViewById(R.id.census_item_top);

                    // A recycled row may still carry today's styling, so its original look is
                    // kept on first bind and restored on every bind.
                    if (itemParent.getTag(R.id.parent) == null)
                        itemParent.setTag(R.id.parent, new Object[]{itemParent.getBackground(), itemTop.getBackground(),
                                itemCode.getTextColors(), itemDay.getTextColors(), itemDate.getTextColors()});
                    // The array order set above is relied on here: 0 is the parent background, 1
                    // the top strip background, and 2 to 4 the code, day and date colours.
                    // Restoring these before any styling keeps a non-today row from showing the
                    // white text a reused view got on an earlier bind.
                    Object[] defaults = (Object[]) itemParent.getTag(R.id.parent);
                    itemParent.setBackground((Drawable) defaults[0]);
                    itemTop.setBackground((Drawable) defaults[1]);
                    itemCode.setTextColor((ColorStateList) defaults[2]);
                    itemDay.setTextColor((ColorStateList) defaults[3]);
                    itemDate.setTextColor((ColorStateList) defaults[4]);

                    // The number comes from the row's position, not from the data; position 0
                    // shows the session string followed by " 1".
                    itemCode.setText(getString(R.string.session) + " " + (pos + 1));

                    PublicService.boldKeyValueColor(itemDay, item.day, getString(R.string.day), PrileroThemeUtils.primaryColor);
                    PublicService.boldKeyValueColor(itemDate, item.date, getString(R.string.date), PrileroThemeUtils.primaryColor);
                    PublicService.boldKeyValue(itemSessionTitle, item.session_title, getString(R.string.session_type));
                    PublicService.boldKeyValue(itemTime, item.time, getString(R.string.hour));
                    PublicService.boldKeyValue(itemTeacher, item.teacher_name, getString(R.string.teacher));
                    PublicService.boldKeyValue(itemRoom, item.room, getString(R.string.room));
                    PublicService.boldKeyValue(itemSessionState, item.session_state_text, getString(R.string.session_state));

                    // The highlight applies only when the shared selector data and its today value
                    // are both non-null and the two dates match.
                    if (HotValues.insSelectorData != null)
                        if (HotValues.insSelectorData.today != null)
                            if (DateService.isSameDate(HotValues.insSelectorData.today, item.date)) {
                                // For today's row the card is lightened, the top strip takes the
                                // primary colour, and the code, day and date text turn white to
                                // stand out against it.
                                itemParent.setBackgroundResource(R.drawable.back_public_light_radius_10);
                                itemTop.setBackgroundResource(R.drawable.back_public_primary_top_radius_10);
                                itemDay.setTextColor(Color.WHITE);
                                itemDate.setTextColor(Color.WHITE);

                                // boldKeyValueColor is called again with white because the primary-colour
                                // boldKeyValueColor calls above styled these fields. Only this call
                                // recolours the value part, not just setTextColor above.
                                PublicService.boldKeyValueColor(itemDay, item.day, getString(R.string.day), Color.WHITE);
                                PublicService.boldKeyValueColor(itemDate, item.date, getString(R.string.date), Color.WHITE);
                                itemCode.setTextColor(Color.WHITE);
                            }

                    AnimationService.fadeInViewsSequentially(200L, pView);
                },
                recycler,
                shimmerService,
                10
        );

        // A new layout manager is attached on every load, together with the new adapter.
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setScrollingEnabled(true);
        recycler.setNestedScrollingEnabled(true);
        recycler.setAdapter(adapter);
        // The search box filters through this adapter, so filtering always uses the list from the
        // latest response.
        customSearchView.setFilter(adapter);

        // Extra bottom padding keeps the last row from ending up underneath the bottom navigation
        // area.
        PublicService.setClipPadding(
                recycler,
                0,
                PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue()
        );
    }

    @SuppressLint("SetTextI18n")
    private void createCensusList(VmCensusListData list) {
        customSearchView.clearText();
        adapter = new PublicPagingAdapter<>(
                list.list,
                R.layout.custom_census_item,
                (pView, item, pos) -> {
                    final LinearLayout itemStatusLayout = pView.findViewById(R.id.census_item_status_layout);
                    final TextViewLm itemCode = pView.findViewById(R.id.census_item_code);
                    final TextViewLm itemDate = pView.findViewById(R.id.census_item_date);
                    final TextViewLm itemDay = pView.findViewById(R.id.census_item_day);
                    final TextViewLm itemSessionTitle = pView.findViewById(R.id.census_item_session_title);
                    final TextViewLm itemTime = pView.findViewById(R.id.census_item_time);
                    final TextViewLm itemDelay = pView.findViewById(R.id.census_item_delay);
                    final TextViewLm itemTeacher = pView.findViewById(R.id.census_item_teacher_name);
                    final TextViewLm itemRoom = pView.findViewById(R.id.census_item_room);
                    final TextViewLm itemSessionState = pView.findViewById(R.id.census_item_session_state);
                    final TextViewLm itemStatus = pView.findViewById(R.id.census_item_status);
                    final TextViewLm itemDescription = pView.findViewById(R.id.census_item_description);
                    final ConstraintLayout itemParent = pView.findViewById(R.id.parent);
                    // A recycled row may still carry today's lighter background.
                    itemParent.setBackgroundResource(R.drawable.back_public_white_radius_10);

                    //<editor-fold desc="ITEM STATUS">
                    String status = "";
                    // Switching on a null status would throw NullPointerException, so each item
                    // must carry a status. Present gives a green status strip, Absent a red one,
                    // and every other value gives the uncertain label with the theme's deep tone.
                    switch (item.status) {
                        case Present:
                            status = getString(R.string.present);
                            PublicService.setColorDrawable(itemStatusLayout, Color.parseColor("#2E7D32"));
                            break;
                        case Absent:
                            status = getString(R.string.absent);
                            PublicService.setColorDrawable(itemStatusLayout, Color.parseColor("#B71C1C"));
                            break;
                        default:
                            status = getString(R.string.uncertain);
                            PublicService.setColorDrawable(itemStatusLayout, PrileroThemeUtils.deepToneColor);
                            break;
                    }

                    PublicService.boldKeyValue(itemStatus, status, getString(R.string.status));
                    // The description must be non-null, because isEmpty is called on it directly.
                    // An empty description shows the has_not string instead.
                    PublicService.boldKeyValue(itemDescription,
                            item.description.isEmpty() ? getString(R.string.has_not) : item.description,
                            getString(R.string.descriptions)
                    );

                    //</editor-fold>

                    //<editor-fold desc="ITEM DETAIL">
                    itemCode.setText(getString(R.string.session) + " " + (pos + 1));

                    PublicService.boldKeyValueColor(itemDay, item.day, getString(R.string.day), PrileroThemeUtils.primaryColor);
                    PublicService.boldKeyValueColor(itemDate, item.date, getString(R.string.date), PrileroThemeUtils.primaryColor);
                    PublicService.boldEnterKeyValue(itemSessionTitle, item.session_title, getString(R.string.session_type));
                    PublicService.boldEnterKeyValue(itemTime, item.time, getString(R.string.hour));
                    // The delay is turned into text with String.valueOf before it is shown, so a
                    // value of 5 appears as "5".
                    PublicService.boldEnterKeyValue(itemDelay, String.valueOf(item.delay), getString(R.string.delay));
                    PublicService.boldEnterKeyValue(itemTeacher, item.teacher_name, getString(R.string.teacher));
                    PublicService.boldEnterKeyValue(itemRoom, item.room, getString(R.string.room));
                    PublicService.boldEnterKeyValue(itemSessionState, item.session_state_text, getString(R.string.session_state));

                    if (HotValues.insSelectorData != null)
                        if (HotValues.insSelectorData.today != null)
                            if (DateService.isSameDate(HotValues.insSelectorData.today, item.date)) {
                                // In census rows, today's row differs only in its lighter
                                // background, and the reset at the top of this binder undoes that
                                // background on reuse. The day and date keep the primary colour
                                // they were given above.
                                itemParent.setBackgroundResource(R.drawable.back_public_light_radius_10);

                                PublicService.boldKeyValueColor(itemDay, item.day, getString(R.string.day), PrileroThemeUtils.primaryColor);
                                PublicService.boldKeyValueColor(itemDate, item.date, getString(R.string.date), PrileroThemeUtils.primaryColor);
                            }
                    //</editor-fold>

                    AnimationService.fadeInViewsSequentially(200L, pView);
                },
                recycler,
                shimmerService,
                10
        );

        // This setup matches the class list: a fresh layout manager, scrolling enabled, and the
        // new adapter wired to both the recycler and the search box.
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setScrollingEnabled(true);
        recycler.setNestedScrollingEnabled(true);
        recycler.setAdapter(adapter);
        customSearchView.setFilter(adapter);

        // The same bottom clip padding is applied as in createClassList, so the last row stays
        // clear of the bottom navigation area.
        PublicService.setClipPadding(
                recycler,
                0,
                PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue()
        );
    }
}
