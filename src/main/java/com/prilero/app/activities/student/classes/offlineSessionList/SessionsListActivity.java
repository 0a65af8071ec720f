/*
 * Lists the sessions of one class in a searchable, paged recycler, loaded from either the
 * offline-class endpoint or the session-content endpoint depending on the "navType" extra.
 * initView reads the extras and starts the first load, and then the summary header, shimmer and
 * pull-to-refresh are set up. Each reply builds a new PublicPagingAdapter that binds every row,
 * showing the session number, date, day, time, teacher and type, plus a button that opens
 * SessionFileListActivity with the ids and navType that screen needs. Pull-to-refresh expands the
 * app bar and repeats the load for the same type. The search view's text is cleared and its filter
 * is pointed at the newest adapter.
 */
package com.prilero.app.activities.student.classes.offlineSessionList;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.classes.offlineSessionFiles.SessionFileListActivity;
import com.prilero.app.databinding.ActivitySessionsListBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.VmStuOfflineListData;
import com.prilero.app.lib.dto.student.VmStuSessionListData;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.List;

public class SessionsListActivity extends BaseActivity {
    ActivitySessionsListBinding binding;
    OrderDashboardTypes navigationType;
    /**
     * Stays "0" until initView stores the intent value, and it is sent as text in both list URLs.
     */
    String classCodeId = "0";
    ShimmerService shimmerService;
    SearchViewCustom customSearchView;
    /**
     * Added to each row's title in the screen opened by a row's button.
     */
    String level_name="";

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySessionsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initSummary();
        initShimmer();
        swiperListener();
    }


    /**
     * Reads navigationType to pick the summary image, so it depends on initView having run first,
     * as onCreate does.
     */
    private void initSummary() {
        VmSummaryView vmSummaryView = new VmSummaryView();
        vmSummaryView.has_icon = true;

        vmSummaryView.image_id = navigationType == OrderDashboardTypes.OfflineClass ? R.drawable.img_summary_offline_class : R.drawable.img_summary_session_list;

        binding.sessionListSummary.setViewModel(vmSummaryView);
        binding.sessionListSummary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // The search icon toggles the search box: a box that is GONE slides down into
                // view, and any other state makes it move up.
                if (binding.sessionListSearchBox.getVisibility() == View.GONE) {
                    AnimationService.moveViewsSequentially(200, DirectionTypes.DOWN, new View[]{binding.sessionListSearchBox});
                } else {
                    AnimationService.moveUp(binding.sessionListSearchBox);
                }
            }
        });

        // The search box loses its background when the summary has no items to show.
        if (vmSummaryView.items.isEmpty()) {
            binding.sessionListSearchBox.setBackgroundColor(Color.parseColor(getString(R.color.transparent)));
        }
    }


    private void initView() {
        final Intent intent = getIntent();
        int icon = R.drawable.icon_dashboard_offline_class_primary;
        String title = intent.getStringExtra("title");
        navigationType = OrderDashboardTypes.valueOf(intent.getStringExtra("navType"));

        View toolbar = findViewById(R.id.session_list_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, icon, title);

        // A missing extra falls back to 0, so the string is "0"; an extra of 42 gives "42".
        classCodeId = String.valueOf(intent.getIntExtra("classCodeId", 0));

        level_name=intent.getStringExtra("level_name");

        customSearchView = findViewById(R.id.customSearchView);

        // The first load is started here, so the list request goes out before the summary, shimmer
        // and refresh listener are set up in onCreate.
        if (navigationType == OrderDashboardTypes.OfflineClass)
            loadOfflineClassData();
        else
            loadSessionListData();

        PublicService.setClipPadding(binding.sessionListSwiper, PublicService.getDimen(R.dimen.general_size_20dp), 0);
    }


    private void initShimmer() {
        shimmerService = new ShimmerService(binding.sessionListShimmer, R.layout.shimmer_content_item, activity, binding.sessionListRecycler);
        shimmerService.bindLifecycle(this);
    }


    private void swiperListener() {
        // SwipeRefreshLayout lets a pull start a refresh only when this callback returns false.
        // The callback checks the recycler rather than the swiper's direct child, so refresh
        // triggers only once the list is scrolled to its top.
        binding.sessionListSwiper.setOnChildScrollUpCallback((parent, child) -> binding.sessionListRecycler.canScrollVertically(-1));

        binding.sessionListSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.sessionListSwiper, () -> {
            // The app bar is expanded with animation before each reload.
            binding.appbar.setExpanded(true, true);

            // Mirrors the choice in initView: only OfflineClass uses the offline endpoint, and
            // every other type reloads the session list.
            switch (navigationType) {
                case OfflineClass:
                    loadOfflineClassData();
                    break;
                default:
                    loadSessionListData();
                    break;
            }
        }));
    }


    private void loadSessionListData() {
        // For example, classCodeId "42" requests "api/session/edu/content/sessions/42". The reply
        // is a JSON array parsed into the session list.
        http.get("api/session/edu/content/sessions/" + classCodeId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if (PublicService.isActivityValid(activity)) {
                    List<VmStuSessionListData> stuSessionListData = PublicHelpers.fromJsonArray(response, VmStuSessionListData[].class);

                    createSessionList(stuSessionListData);
                    // On failure only the spinner stops, so the list from the previous load stays
                    // on screen.
                    binding.sessionListSwiper.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (PublicService.isActivityValid(activity))
                    binding.sessionListSwiper.setRefreshing(false);
            }
        });
    }


    private void loadOfflineClassData() {
        // For example, classCodeId "42" requests "api/offline/class/sessions?classCodeId=42".
        http.get("api/offline/class/sessions?classCodeId=" + classCodeId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if (PublicService.isActivityValid(activity)) {
                    List<VmStuOfflineListData> items = PublicHelpers.fromJsonArray(response, VmStuOfflineListData[].class);
                    createOfflineList(items);
                    binding.sessionListSwiper.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (PublicService.isActivityValid(activity))
                    binding.sessionListSwiper.setRefreshing(false);
            }
        });

    }


    /**
     * Each load builds a fresh adapter and sets it on the recycler, replacing the previous one.
     * The search text is cleared first so that no query typed for the old list carries over to the
     * new filter.
     */
    private void createSessionList(List<VmStuSessionListData> models) {
        customSearchView.clearText();
        PublicPagingAdapter sessionListRecyclerAdapter = new PublicPagingAdapter<>(models, R.layout.custom_public_content_item, (parent, item, index) -> {
            TextViewLm text_code = parent.findViewById(R.id.public_content_item_code);
            TextViewLm text_date = parent.findViewById(R.id.public_content_item_date);
            TextViewLm text_a = parent.findViewById(R.id.public_content_item_text_a);
            TextViewLm text_b = parent.findViewById(R.id.public_content_item_text_b);
            TextViewLm text_c = parent.findViewById(R.id.public_content_item_text_c);
            TextViewLm text_d = parent.findViewById(R.id.public_content_item_text_d);
            TextViewLm text_e = parent.findViewById(R.id.public_content_item_text_e);
            ButtonLm button = parent.findViewById(R.id.public_content_item_button);

            PublicService.boldKeyValue(text_code, String.valueOf(item.session_number), getString(R.string.session_number));
            PublicService.boldEnterKeyValue(text_c, item.teacher, getString(R.string.teacher));
            PublicService.boldKeyValue(text_date, item.date, getString(R.string.date));
            PublicService.boldEnterKeyValue(text_a, item.day, getString(R.string.day));
            PublicService.boldEnterKeyValue(text_d, item.class_type, getString(R.string.session_type));
            PublicService.boldEnterKeyValue(text_b, item.time, getString(R.string.hour));

            // Rows are recycled, so the first bind of a button stores its layout text in a tag
            // keyed by the button's own id. A row that once showed has_no_file can then get its
            // original label back when it is reused for a session that has content.
            if (button.getTag(R.id.public_content_item_button) == null)
                button.setTag(R.id.public_content_item_button, button.getText());
            // Both branches set the enabled state, the label and text_e's visibility, because a
            // recycled row keeps whatever the last bind left. For example, a count of 0 disables
            // the button and hides text_e, while a count of 3 enables it and shows 3 in text_e.
            if (item.session_edu_content_count == 0) {
                button.setBtnEnabled(false);
                button.setText(getString(R.string.has_no_file));
                text_e.setVisibility(View.GONE);
            } else {
                button.setBtnEnabled(true);
                button.setText((CharSequence) button.getTag(R.id.public_content_item_button));
                text_e.setVisibility(View.VISIBLE);
                PublicService.boldKeyValue(text_e, String.valueOf(item.session_edu_content_count), getString(R.string.session_edu_content_count));
            }

            // The listener is replaced on every bind, so it always captures this row's item and
            // index rather than those of an earlier session shown in the same view.
            button.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                Intent intent = new Intent(context, SessionFileListActivity.class);
                intent.putExtra("icon", getString(R.string.font_monitor));
    // The session number in the title is index + 1 from the binder, not item.session_number.
    intent.putExtra("title", "محتوای آموزشی کلاس " + "\n" + level_name+"\n"+"جلسه "+String.valueOf(index+1));

                // Only sessionId and navType are passed, which is all the non-offline URL in
                // SessionFileListActivity reads.
                intent.putExtra("sessionId", String.valueOf(item.session_id));
                intent.putExtra("navType", navigationType.name());
                context.startActivity(intent);
            }));

            // The ripple is applied only when the bind happens while the recycler is computing its
            // layout, and then it is posted to run afterwards; otherwise this bind does not apply
            // it.
            if (binding.sessionListRecycler.isComputingLayout())
                binding.sessionListRecycler.post(() -> PublicService.setRippleEffect(button));

            // Each bound row fades in over 200.
            AnimationService.fadeInViewsSequentially(200, new View[]{parent});
        }, binding.sessionListRecycler, shimmerService);

        binding.sessionListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.sessionListRecycler.setScrollingEnabled(true);
        binding.sessionListRecycler.setNestedScrollingEnabled(true);
        binding.sessionListRecycler.setAdapter(sessionListRecyclerAdapter);

        // The search view now filters this adapter, the only one the recycler still holds.
        customSearchView.setFilter(sessionListRecyclerAdapter);
    }


    /**
     * Same flow as createSessionList, using the offline fields. Here the button depends on
     * is_offline_training instead of a content count, and text_e is not touched.
     */
    private void createOfflineList(List<VmStuOfflineListData> models) {
        customSearchView.clearText();
        PublicPagingAdapter offlineClassList = new PublicPagingAdapter<>(models, R.layout.custom_public_content_item, (parent, item, index) -> {
            TextViewLm text_code = parent.findViewById(R.id.public_content_item_code);
            TextViewLm text_date = parent.findViewById(R.id.public_content_item_date);
            TextViewLm text_a = parent.findViewById(R.id.public_content_item_text_a);
            TextViewLm text_b = parent.findViewById(R.id.public_content_item_text_b);
            TextViewLm text_c = parent.findViewById(R.id.public_content_item_text_c);
            TextViewLm text_d = parent.findViewById(R.id.public_content_item_text_d);
            ButtonLm button = parent.findViewById(R.id.public_content_item_button);

            PublicService.boldKeyValue(text_code, String.valueOf(item.session_number), getString(R.string.session_number));

            PublicService.boldEnterKeyValue(text_c, item.teacher_name, getString(R.string.teacher));
            PublicService.boldKeyValue(text_date, item.date, getString(R.string.date));
            PublicService.boldEnterKeyValue(text_a, item.day, getString(R.string.day));
            PublicService.boldEnterKeyValue(text_d, item.type, getString(R.string.session_type));
            PublicService.boldEnterKeyValue(text_b, item.time, getString(R.string.hour));

            if (button.getTag(R.id.public_content_item_button) == null)
                button.setTag(R.id.public_content_item_button, button.getText());
            // Both branches set the enabled state and the label, so a reused row never keeps the
            // state of the session it showed before.
            if (!item.is_offline_training) {
                button.setBtnEnabled(false);
                button.setText(getString(R.string.has_no_file));
            } else {
                button.setBtnEnabled(true);
                button.setText((CharSequence) button.getTag(R.id.public_content_item_button));
            }

            button.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                Intent intent = new Intent(context, SessionFileListActivity.class);
                intent.putExtra("icon", getString(R.string.font_monitor));
                // The title is built from string resources and level_name, with index + 1 as the
                // session number.
                intent.putExtra("title", getString(R.string.amozesh_offline_class) + "\n" +  level_name + "\n " + getString(R.string.session) + String.valueOf(index + 1));
                // levelId, sessionNumber and sessionId are all sent because
                // SessionFileListActivity puts all three into its OfflineClass URL.
                intent.putExtra("levelId", String.valueOf(item.level_id));
                intent.putExtra("sessionNumber", String.valueOf(item.session_number));
                intent.putExtra("sessionId", String.valueOf(item.session_id));
                intent.putExtra("navType", navigationType.name());
                context.startActivity(intent);
            }));

            if (binding.sessionListRecycler.isComputingLayout())
                binding.sessionListRecycler.post(() -> PublicService.setRippleEffect(button));

            AnimationService.fadeInViewsSequentially(200, new View[]{parent});
        }, binding.sessionListRecycler, shimmerService);

        binding.sessionListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.sessionListRecycler.setScrollingEnabled(true);
        binding.sessionListRecycler.setNestedScrollingEnabled(true);
        binding.sessionListRecycler.setAdapter(offlineClassList);

        customSearchView.setFilter(offlineClassList);
    }
}
