/*
 * Shows one poll to a student, loads its items from the server, lets the student rate each item on
 * a five-step scale, and posts the ratings with a free-text description. onCreate reads the intent
 * extras in initView, starts shimmer placeholders, then loadData fetches the voting data. The
 * success callback passes that data to fillData, which fills the summary (only for non-general
 * polls) and the toolbar title, and copies the poll items into pollSave. The recycler rows display
 * those same pollSave.items objects and write each rating change back into them. The save button
 * runs sendingPollResult, which posts pollSave only when every item has a non-zero rating;
 * pollSave.items exists only after createRatingList has run.
 */
package com.prilero.app.activities.student.polling;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityPollingSaveBinding;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryItem;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.poll.VmPollInfoItem;
import com.prilero.app.lib.dto.student.poll.VmPollSave;
import com.prilero.app.lib.dto.student.poll.VmPollSaveItem;
import com.prilero.app.lib.dto.student.poll.VmPollVotingData;
import com.prilero.app.lib.enums.PollVoterTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class PollingSaveActivity extends BaseActivity {

    ActivityPollingSaveBinding binding;
    ShimmerService shimmerService;
    ToolbarService toolbarService;
    /**
     * Request body for the save call, filled in stages: ids and title in fillData, items in
     * createRatingList, ratings by the row listeners, and description just before posting.
     */
    VmPollSave pollSave;
    /**
     * Read from the intent with default 0, sent as a query parameter in loadData and, as a string,
     * in pollSave.class_code_id.
     */
    int classCodeId;
    /**
     * Ordinal of the PollVoterTypes constant named by the voter_type extra, so the server receives
     * a number rather than the enum name.
     */
    int voterType;
    int pollId;
    /**
     * اگر نظرسنجی عمومی باشد اطلاعات مربوط به کلاس ها مانند کد مدرس و کتاب و سال تحصیلی و زمان و ... نباید نمایش داده شوند.
     */
    Boolean isGeneralPoll;
    VmPollVotingData votingData;
    /**
     * rateTitle, rateColor and rateIcon are parallel five-entry arrays indexed by rating minus
     * one, so rating 1 uses index 0 and rating 5 uses index 4.
     */
    String[] rateTitle;
    String[] rateColor;
    Integer[] rateIcon;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPollingSaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initShimmer();
        initView();
        loadData();

        binding.pollingSaveBtn.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            sendingPollResult();
        }));

    }

    private void initShimmer() {
        // The shimmer is bound to the activity lifecycle and stands in for pollingSaveRecycler
        // until the list is attached.
        shimmerService = new ShimmerService(binding.pollingSaveShimmer, R.layout.shimmer_rating_bar, activity, binding.pollingSaveRecycler, 3);
        shimmerService.bindLifecycle(this);
    }

    private void initSummary() {
        // Each of the three summary slots starts as a "?" placeholder with its icon; updateSummary
        // later fills them by position.
        VmSummaryView summaryView = new VmSummaryView();
        summaryView.image_id = R.drawable.img_summary_teacher_polling;
        summaryView.items.add(new VmSummaryItem("?", R.drawable.icon_pre_register_selected_class));
        summaryView.items.add(new VmSummaryItem("?", R.drawable.icon_class_code_primary));
        summaryView.items.add(new VmSummaryItem("?", R.drawable.icon_book_primary));
        binding.pollingSaveSummary.setViewModel(summaryView);
    }

    private void updateSummary() {
        if (votingData != null) {
            // Slot numbers follow the insertion order in initSummary: slot 1 gets level_title,
            // slot 2 teacher_name and slot 3 term_title.
            binding.pollingSaveSummary.setTextItem(1, votingData.class_info.level_title);
            binding.pollingSaveSummary.setTextItem(2, votingData.class_info.teacher_name);
            binding.pollingSaveSummary.setTextItem(3, votingData.class_info.term_title);
            binding.pollingSaveSummary.stopSummaryShimmer();
        }
    }

    private void initView() {
        Intent intent = getIntent();

        isGeneralPoll = intent.getBooleanExtra("is_general_poll", false);

        if (!isGeneralPoll) {
            binding.pollingSaveSummaryLayout.setVisibility(View.VISIBLE);
            initSummary();
        }

        final int iconResId = R.drawable.icon_dashboard_poll_primary;
        // The voter_type extra must exactly match a PollVoterTypes constant name; Enum.valueOf
        // throws on an unknown name or a null name.
        voterType = PollVoterTypes.valueOf(intent.getStringExtra("voter_type")).ordinal();
        classCodeId = intent.getIntExtra("class_code_id", 0);
        pollId = intent.getIntExtra("poll_id", 0);

        View view = findViewById(R.id.polling_save_toolbar);
        // The toolbar starts with an empty title; fillData sets the poll title after loading.
        toolbarService = new ToolbarService(activity, view, 0, iconResId, "");

        rateTitle = new String[]{getString(R.string.rate_title_0), getString(R.string.rate_title_1),
                getString(R.string.rate_title_2), getString(R.string.rate_title_3), getString(R.string.rate_title_4)};

        rateIcon = new Integer[]{R.drawable.icon_emoji_poll_1, R.drawable.icon_emoji_poll_2,
                R.drawable.icon_emoji_poll_3, R.drawable.icon_emoji_poll_4, R.drawable.icon_emoji_poll_5};

        rateColor = new String[]{"#b71c1c", "#FF5722", "#0D47A1", "#00695C", "#1B5E20"};

        pollSave = new VmPollSave();
        PublicService.setRippleEffect(binding.pollingSaveBtn);
        PublicService.enableScrollForEditText(binding.pollingSaveDescription);

    }

    /**
     * The query carries pollId, the voterType ordinal and classCodeId. For example, pollId 7,
     * ordinal 1 and classCodeId 0 give
     * api/poll/list/student/items?pollId=7&voterType=1&classCodeId=0.
     */
    private void loadData() {
        String address = "api/poll/list/student/items?pollId=" + pollId +
                "&voterType=" + voterType + "&classCodeId=" + classCodeId;
        http.get(address, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Both callbacks first check isActivityValid, so no views are touched once the
                // activity has gone away.
                if (PublicService.isActivityValid(activity)) {
                    votingData = PublicHelpers.fromJson(response, VmPollVotingData.class);

                    // A null parse result leaves the screen unchanged, with the shimmer still
                    // running.
                    if (votingData != null) {
                        fillData(votingData);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (PublicService.isActivityValid(activity)) {
                    shimmerService.stop();
                    binding.pollingSaveSummary.stopSummaryShimmer();
                    ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
                }
            }
        });

    }

    private void fillData(VmPollVotingData data) {
        if (!isGeneralPoll) {
            updateSummary();
        }

        // The description box and save button fade in one after another with a 200 ms delay, only
        // after the data has arrived.
        AnimationService.fadeInViewsSequentially(200, binding.pollingSaveDescriptionLayout,
                binding.pollingSaveBtn);

        toolbarService.toolbarTitle.setText(data.poll_info.poll_title);

        // classCodeId comes from the intent, while poll_id and poll_title come from the server
        // response.
        pollSave.class_code_id = String.valueOf(classCodeId);
        pollSave.poll_id = data.poll_info.poll_id;
        pollSave.poll_title = data.poll_info.poll_title;

        createRatingList(data.poll_info.items);

    }

    private void createRatingList(List<VmPollInfoItem> items) {

        // Each call replaces the list, and each new item holds only a title and an id; a rating is
        // written into it only when the student changes that row's bar.
        pollSave.items = new ArrayList<>();
        for (VmPollInfoItem item : items) {
            VmPollSaveItem i = new VmPollSaveItem();
            i.title = item.title;
            i.id = item.id;
            pollSave.items.add(i);
        }

        PublicRecyclerViewAdapter<VmPollSaveItem> adapter = new PublicRecyclerViewAdapter<>(pollSave.items, R.layout.custom_rating_bar,
                new ItemBinder<VmPollSaveItem>() {
                    @Override
                    public void bind(View itemView, VmPollSaveItem item, int position) {
                        TextViewLm rateTxtTitle = itemView.findViewById(R.id.rating_bar_title);
                        TextViewLm rateTxtRow = itemView.findViewById(R.id.rating_bar_row);
                        TextViewLm rateTxtValue = itemView.findViewById(R.id.rating_bar_text_value);
                        ImageView rateTxtIcon = itemView.findViewById(R.id.rating_bar_text_icon);
                        ScaleRatingBar ratingBar = itemView.findViewById(R.id.rating_bar_star);
                        // The item id stored as the bar's tag is compared inside the change
                        // listener below.
                        ratingBar.setTag(item.id);

                        rateTxtTitle.setText(item.title);
                        ratingBar.setRating(item.value);
                        // The row number is 1-based, so the first item shows 1.
                        rateTxtRow.setText(String.valueOf((position + 1)));
                        if (item.value > 0) {
                            rateTxtValue.setText(rateTitle[item.value - 1]);
                            rateTxtValue.setTextColor(Color.parseColor(rateColor[item.value - 1]));
                            rateTxtIcon.setImageResource(rateIcon[item.value - 1]);
                        } else {
                            rateTxtValue.setText("");
                            rateTxtIcon.setImageDrawable(null);
                        }

                        ratingBar.setOnRatingChangeListener((changedBar, rating, fromUser) -> {

                            // The callback is ignored if the bar's tag no longer compares equal to
                            // the id captured when the row was bound.
                            if (ratingBar.getTag() != item.id)
                                return;

                            VmPollSaveItem rating_item = pollSave.items.get(position);

                            // The float rating is truncated toward zero, so 3.5 becomes 3 before
                            // it is used as an index.
                            int val = (int) rating;

                            // A zero rating clears the stored value, title and colour; any other
                            // value v stores rateTitle[v-1] and rateColor[v-1]. For example, 4
                            // stores index 3 of both arrays.
                            if (val == 0) {
                                rating_item.value = 0;
                                rating_item.value_color = "";
                                rating_item.value_title = "";
                                pollSave.items.set(position, rating_item);

                                rateTxtValue.setText("");
                                rateTxtIcon.setImageResource(0);
                            } else {
                                rating_item.value = val;
                                rating_item.value_title = rateTitle[val - 1];
                                rating_item.value_color = rateColor[val - 1];
                                pollSave.items.set(position, rating_item);

                                rateTxtValue.setText(rateTitle[val - 1]);
                                rateTxtValue.setTextColor(Color.parseColor(rateColor[val - 1]));
                                rateTxtIcon.setImageResource(rateIcon[val - 1]);
                            }
                        });
                        AnimationService.fadeInViewsSequentially(200, itemView);
                    }
                });
        binding.pollingSaveRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.pollingSaveRecycler.setScrollingEnabled(true);
        binding.pollingSaveRecycler.setNestedScrollingEnabled(true);
        binding.pollingSaveRecycler.setAdapter(adapter);
        binding.pollingSaveSummaryMainLayout.requestLayout();

        // The shimmer is stopped once the list is attached, or in loadData's onFailure; if
        // loading returns nothing it keeps running.
        shimmerService.stop();
    }

    /**
     * Validation stops at the first unrated row and warns with its 1-based number and title. For
     * example, if the third item has value null or 0, the message names row 3 and nothing is
     * posted.
     */
    private void sendingPollResult() {
        for (int i = 0; i < pollSave.items.size(); i++) {
            if (pollSave.items.get(i).value == null || pollSave.items.get(i).value == 0) {
                ToastService.warning(getString(R.string.for_row) + (i + 1) + " (" + pollSave.items.get(i).title + ") " + getString(R.string.saved_poll),
                        getApplicationContext());
                return;
            }
        }

        // The description is read at send time, so it reflects whatever is in the box when the
        // button is pressed.
        pollSave.description = binding.pollingSaveDescription.getText().toString();

        http.post("api/poll/save", pollSave, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if (!PublicService.isActivityValid(activity))
                    return;

                VmCrudResult result = PublicHelpers.fromJson(response, VmCrudResult.class);
                // On success the activity finishes with RESULT_OK and an empty intent. Otherwise
                // the server message is shown and the screen stays open, so the student can change
                // the ratings and try again.
                if (result.succeed) {
                    ToastService.success(getString(R.string.polling_save_success), getApplicationContext());
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    activity.finish();
                } else {
                    ToastService.info(result.message, getApplicationContext());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
