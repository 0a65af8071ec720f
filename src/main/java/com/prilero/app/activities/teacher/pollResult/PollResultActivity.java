/*
 * Shows a teacher the results of a poll: a spinner of polls, a card with the overall average, and
 * a list of terms whose rows expand into rated items. loadData is the hub. onCreate calls it with
 * pollId 0, pull-to-refresh resets pollId to 0 and firstLoad to true before calling it, and later
 * spinner selections call it with the chosen poll's value. Each successful response replaces
 * pollResult. It builds the spinner only while firstLoad is set, and then rebuilds the total card
 * and the term list. The row binders share pollResult, isShowTitle, isLoading and the per-row
 * lists isShowDetail and heightLongItems, which are sized to the term count.
 */
package com.prilero.app.activities.teacher.pollResult;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityPollResultBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.customView.ToggleSwitchCustom;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.dto.common.VmTitleValue;
import com.prilero.app.lib.dto.teacher.pollResult.VmPollResultData;
import com.prilero.app.lib.dto.teacher.pollResult.VmTeacherPollResults;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSPollResultAverageItem;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.NetworkMonitorService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PollResultActivity extends BaseActivity {
    ActivityPollResultBinding binding;
    VmPollResultData pollResult;
    PublicRecyclerViewAdapter<VmTitleValue> itemAdapter;
    PublicPagingAdapter<VmTeacherPollResults> adapter;
    PublicSpinnerAdapter<VmNumberSelectList> pollsAdapter;
    /**
     * Sent as the pollId query parameter; it is 0 on the first request and after each refresh, and
     * otherwise holds the value of the poll picked in the spinner.
     */
    Integer pollId = 0;
    /**
     * One expanded flag per term row, indexed by adapter position; createTermList replaces it with
     * an all-false list on every load.
     */
    ArrayList<Boolean> isShowDetail = new ArrayList<>();
    /**
     * True until the spinner's first selection callback after its adapter is set, so that callback
     * does not trigger a second request for data that was just loaded.
     */
    boolean firstLoad = true;
    /**
     * Holds the measured height of each row's long layout, one slot per term; the row binder's
     * posted callback writes it.
     */
    ArrayList<Integer> heightLongItems = new ArrayList<>();
    /**
     * Five rating labels indexed by the 0 to 4 result of getRateText.
     */
    String[] rateTitle;
    /**
     * Set for 300 ms after a row expands; while it is set, taps on any term row are ignored.
     */
    boolean isLoading = false;
    /**
     * Chooses whether nested rating rows show each item's own title or a numbered "item N" label.
     */
    boolean isShowTitle = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPollResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // rateTitle is filled before loadData so that every nested bind can index it.
        rateTitle = new String[5];

        rateTitle[0] = getString(R.string.rate_title_0);
        rateTitle[1] = getString(R.string.rate_title_1);
        rateTitle[2] = getString(R.string.rate_title_2);
        rateTitle[3] = getString(R.string.rate_title_3);
        rateTitle[4] = getString(R.string.rate_title_4);

        initView();
        swiperListener();
        loadData();
        listeners();
    }

    private void listeners() {

        binding.avgPollItem.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // The bottom sheet gets the term list, so it opens only once a load has produced
            // non-empty terms and polls.
            if (pollResult == null || pollResult.teacher_poll_results.isEmpty() || pollResult.polls.isEmpty())
                return;

            BottomSheetService bottomSheetFragment = BottomSheetService.newInstance(R.layout.bottom_sheet_public_string);
            // The result callback passed to the sheet has an empty body, so nothing here reacts to
            // the sheet.
            bottomSheetFragment.callbackResult = new IBSPollResultAverageItem(bottomSheetFragment, context, pollResult.teacher_poll_results, (t, lst) -> {

            });
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        }));

        binding.showTitleItemSwitch.setOnCheckedChangeListener(new ToggleSwitchCustom.OnCheckedChangeListener() {
            /**
             * Called when the checked state of the switch has changed.
             *
             * @param isChecked The new checked state of the switch.
             */
            @Override
            public void onCheckedChanged(ToggleSwitchCustom toggleSwitchCustom, boolean isChecked) {
                // The active label is highlighted: primary colour for titles shown, red for titles
                // hidden, and gray for the other label.
                isShowTitle = isChecked;
                if (isShowTitle) {
                    binding.showTitleItemText.setTextColor(PrileroThemeUtils.primaryColor);
                    binding.notShowTitleItemText.setTextColor(Color.parseColor(getString(R.color.text_gray)));
                } else {
                    binding.showTitleItemText.setTextColor(Color.parseColor(getString(R.color.text_gray)));
                    binding.notShowTitleItemText.setTextColor(Color.parseColor(getString(R.color.red_text)));
                }
                // Nested lists that are already built are redrawn so their rows switch between
                // real titles and numbered labels.
                updateTitles();
            }
        });

    }

    private void updateTitles() {
        // Until a load succeeds there are no rows to refresh, and adapter may still be unset.
        if (pollResult == null || pollResult.teacher_poll_results.isEmpty() || pollResult.polls.isEmpty())
            return;

        // Only positions for which getViewHolder returns a holder are touched. A nested recycler
        // without an adapter belongs to a row that was never expanded, and it reads isShowTitle
        // when it is built later.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder viewHolder = PublicService.getViewHolder(binding.recycler, i);
            if (viewHolder != null) {
                View row = viewHolder.itemView;
                ExpandableRecycler recycler = row.findViewById(R.id.recycler);
                if (recycler.getAdapter() != null)
                    recycler.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void initView() {
        getIntent();
        View view = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, view, 0, 0, "");

        PublicService.setRippleEffect(binding.avgPollItem);
        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);

    }

    private void swiperListener() {
        // The swipe gesture starts a refresh only when the term list cannot scroll further up
        // (direction -1).
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));

        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            // Setting firstLoad and pollId back means the spinner is rebuilt from the fresh poll
            // list and the pollId 0 result is requested again.
            firstLoad = true;
            pollId = 0;
            loadData();

        }));

    }

    private void loadData() {
        // Network monitoring is turned off for the duration of the request and only turned back on
        // in onSuccess or onFailure after the activity check; a destroyed activity leaves it off.
        NetworkMonitorService.isAllowed = false;
        http.get("api/poll/teacher/vote/result?pollId=" + pollId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // Responses that arrive after the activity is no longer valid are dropped before
                // touching views.
                if (!PublicService.isActivityValid(activity))
                    return;

                VmPollResultData data = PublicHelpers.fromJson(result, VmPollResultData.class);
                binding.swiper.setRefreshing(false);
                NetworkMonitorService.isAllowed = true;
                // With no terms or no polls, a warning is shown and the previous pollResult and
                // views stay as they are. firstLoad is not cleared, so the next successful load
                // still builds the spinner.
                if (data.teacher_poll_results.isEmpty() || data.polls.isEmpty()) {
                    ToastService.warning(getString(R.string.not_exist_poll), getApplicationContext());
                    return;
                }
                pollResult = data;

                // On later loads the existing spinner and its selection are kept, and only the
                // terms and the total are replaced.
                if (firstLoad)
                    setPollSpinner();

                setTotalLayout();
                createTermList();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity))
                    return;

                binding.swiper.setRefreshing(false);
                NetworkMonitorService.isAllowed = true;
            }
        });
    }

    private void createTermList() {
        // Both per-row lists are rebuilt to the new term count; for example, 3 terms give [0, 0,
        // 0] and [false, false, false].
        heightLongItems = new ArrayList<>(Collections.nCopies(pollResult.teacher_poll_results.size(), 0));
        isShowDetail = new ArrayList<>(Collections.nCopies(pollResult.teacher_poll_results.size(), false));

        adapter = new PublicPagingAdapter<>(
                pollResult.teacher_poll_results,
                R.layout.custom_poll_result_term_item,
                (view, vote, i) -> {
                    ConstraintLayout shortItem = view.findViewById(R.id.short_item_layout);
                    ConstraintLayout longItem = view.findViewById(R.id.long_item_layout);
                    ImageView arrowIcon = view.findViewById(R.id.arrow_icon);
                    TextViewLm term = view.findViewById(R.id.term);
                    TextViewLm votCount = view.findViewById(R.id.vote_count);
                    TextViewLm average = view.findViewById(R.id.average);
                    ExpandableRecycler recycler = view.findViewById(R.id.recycler);

                    // Every bind marks its row as collapsed, so the next tap on it always takes
                    // the expand branch first.
                    isShowDetail.set(i, false);

                    PublicService.boldEnterKeyValue(term, vote.term_title, getString(R.string.term));
                    PublicService.boldEnterKeyValue(votCount, String.valueOf(vote.vote_count), getString(R.string.vote_count));
                    PublicService.boldEnterKeyValue(average, vote.vote_average + " ⭐", getString(R.string.average));

                    shortItem.setOnClickListener((v) -> {
                        // A tap during the 300 ms window after any expansion is ignored, which
                        // keeps fast repeated taps from rebuilding the nested list mid-animation.
                        if (isLoading)
                            return;

                        // The flag decides the direction: collapse hides the long layout, while
                        // expand builds a new nested adapter and opens the row.
                        if (isShowDetail.get(i)) {
                            isShowDetail.set(i, false);
                            PublicService.openSubItemB(arrowIcon, longItem, false, DirectionTypes.DOWN);

                        } else {
                            isShowDetail.set(i, true);
                            // The nested adapter is recreated on every expansion, so it always
                            // reflects the current isShowTitle.
                            createVotingList(view, vote, recycler);
                            isLoading = true;
                            postUiDelayed(() -> isLoading = false, 300L);
                        }

                    });

                    // Rows whose view is GONE are faded in over 200 ms.
                    if (view.getVisibility() == View.GONE)
                        AnimationService.fadeInViewsSequentially(200L, new View[]{view});

                    // Only when the term list is computing layout is the work posted to run after
                    // layout, so the long layout's height can be read before it is hidden. The
                    // size check writes the height only while heightLongItems still has one slot
                    // per term of the current pollResult.
                    if (binding.recycler.isComputingLayout()) {
                        binding.recycler.post(() -> {
                            if (heightLongItems.size() == pollResult.teacher_poll_results.size())
                                heightLongItems.set(i, longItem.getHeight());

                            longItem.setVisibility(View.GONE);
                        });
                    }
                },
                binding.recycler,
                null);

        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycler.setScrollingEnabled(false);
        binding.recycler.setNestedScrollingEnabled(true);
        binding.recycler.setAdapter(adapter);
        // A 70dp bottom clip padding is applied so the last term row can scroll clear of the
        // bottom of the screen.
        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(R.dimen.general_size_70dp).intValue());
    }

    private void createVotingList(View view, VmTeacherPollResults vote, ExpandableRecycler recycler) {

        // The long layout and arrow are looked up again from the row view because opening them is
        // the last step of building the nested list.
        ConstraintLayout longItem = view.findViewById(R.id.long_item_layout);

        ImageView arrowIcon = view.findViewById(R.id.arrow_icon);
        itemAdapter = new PublicRecyclerViewAdapter<>(
                vote.items,
                R.layout.custom_poll_result_rating_item,
                new ItemBinder<VmTitleValue>() {
                    @Override
                    public void bind(View view, VmTitleValue item, int position) {
                        TextViewLm ratingTitle = view.findViewById(R.id.rating_bar_title);
                        TextViewLm ratingText = view.findViewById(R.id.rating_bar_text);
                        TextViewLm ratingBarValue = view.findViewById(R.id.rating_bar_value);
                        ScaleRatingBar ratingBar = view.findViewById(R.id.rating_bar_star);
                        MaterialDivider divider = view.findViewById(R.id.divider);

                        // With titles hidden, the row shows the item string plus its 1-based
                        // position; for example, position 2 becomes "<item> 3".
                        if (isShowTitle)
                            ratingTitle.setText(item.title);
                        else
                            ratingTitle.setText(getString(R.string.item) + " " + (position + 1));

                        ratingBarValue.setText(PublicHelpers.formatDecimal(item.value));
                        // The label comes from the same value as the stars; for example, 3.6 gives
                        // index 3 and rateTitle[3].
                        ratingText.setText(rateTitle[getRateText(item.value)]);
                        ratingBar.setRating(item.value);

                        // Only the last rating row hides its divider.
                        if (position == vote.items.size() - 1)
                            divider.setVisibility(View.GONE);
                    }
                });

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setScrollingEnabled(false);
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(itemAdapter);

        PublicService.openSubItemB(arrowIcon, longItem, true, DirectionTypes.DOWN);
    }

    /**
     * Bands: [0,1) gives 0, [1,2] gives 1, (2,3] gives 2, (3,4] gives 3, and (4,5] gives 4, while
     * anything outside 0 to 5 falls back to 0. For example, 2.0 gives 1 and 2.5 gives 2. A null
     * value throws when it is unboxed.
     */
    private int getRateText(Float value) {
        if (value >= 0 && value < 1)
            return 0;

        if (value >= 1 && value <= 2)
            return 1;

        if (value > 2 && value <= 3)
            return 2;

        if (value > 3 && value <= 4)
            return 3;

        if (value > 4 && value <= 5)
            return 4;

        return 0;
    }

    /**
     * The overall mean drives both the shown number and the background gradient, so the two always
     * come from the same value.
     */
    private void setTotalLayout() {
        Float value = getTotalAvg(pollResult.teacher_poll_results);
        binding.totalAvgValue.setText(PublicHelpers.formatDecimal(value, true));
        binding.totalAvgColor.setBackgroundResource(getColorId(value));
    }

    /**
     * Computes an unweighted mean of the per-term averages, ignoring vote counts; for example,
     * 4.0, 3.0 and 2.5 give 9.5 / 3 ≈ 3.17. An empty list would give 0f/0, which is NaN, but
     * callers only reach here after the non-empty check in loadData.
     */
    private Float getTotalAvg(List<VmTeacherPollResults> items) {
        Float totalAvg = 0f;

        // sum the averages of all terms
        for (VmTeacherPollResults item : items)
            totalAvg += item.vote_average;

        return totalAvg / items.size();
    }

    /**
     * Maps the value onto half-open bands [0,1), [1,2), [2,3) and [3,4), plus a closed band [4,5],
     * with five gradients in all. Out-of-range values and NaN fail every test and get
     * gradient_poll_1. The bands differ from getRateText: 2.0 gets gradient_poll_3 but rating
     * label 1, and 3.17 gets gradient_poll_4.
     */
    private int getColorId(Float value) {

        if (value >= 0 && value < 1)
            return R.drawable.gradient_poll_1;

        if (value >= 1 && value < 2)
            return R.drawable.gradient_poll_2;

        if (value >= 2 && value < 3)
            return R.drawable.gradient_poll_3;

        if (value >= 3 && value < 4)
            return R.drawable.gradient_poll_4;

        if (value >= 4 && value <= 5)
            return R.drawable.gradient_poll_5;

        return R.drawable.gradient_poll_1;
    }

    private void setPollSpinner() {
        // create spinner adapter
        pollsAdapter = new PublicSpinnerAdapter<>(
                context,
                pollResult.polls,
                R.layout.custom_spinner_item,
                ((view, poll, pos) -> {
                    // Each spinner row shows the poll's text, and its value becomes pollId when
                    // the row is selected.
                    TextViewLm topic = view.findViewById(R.id.spinner_item_text);
                    topic.setText(poll.text);
                }));

        binding.pollSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // The adapter is told the selected position, and the poll's value becomes the id
                // for the next request.
                pollsAdapter.setSelectedPosition(position);
                pollId = pollResult.polls.get(position).value;
                // The first callback only records the id and clears firstLoad; every later
                // selection reloads the results for the chosen poll.
                if (!firstLoad)
                    loadData();

                firstLoad = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The listener is attached before the adapter so that it also receives the initial
        // selection callback that firstLoad suppresses.
        binding.pollSpinner.setAdapter(pollsAdapter);
    }

}
