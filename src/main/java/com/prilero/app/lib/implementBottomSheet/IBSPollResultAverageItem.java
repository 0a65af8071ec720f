/*
 * Fills a bottom sheet with per-item averages across several poll results, shown with a number, a
 * star bar and a text label for each item. The constructor stores the results after passing them
 * through PublicHelpers.clone with a Gson type token for the list type. When the sheet calls
 * onResult, it hides the title row, loads the five rating labels, sets the heading and builds the
 * list. getItems merges the results by item title, and getRateText maps each average to one of the
 * labels. onResult must fill rateTitle before createList binds any row.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.divider.MaterialDivider;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmTitleValue;
import com.prilero.app.lib.dto.teacher.pollResult.VmTeacherPollResults;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal"})
public class IBSPollResultAverageItem implements ICallbackResult {
    // Five labels indexed 0 to 4 by getRateText; stays null until onResult runs.
    String[] rateTitle;

    BottomSheetService bottomSheet;
    ICallbackResult callback;
    List<VmTeacherPollResults> pollResults;
    Context context;

    public IBSPollResultAverageItem(BottomSheetService _bottomSheet, Context context, List<VmTeacherPollResults> pollResults, ICallbackResult callback) {
        bottomSheet = _bottomSheet;
        this.callback = callback;
        this.context = context;

        // getItems later writes averages into the items held by this stored list, not into
        // anything returned by a new lookup.
        this.pollResults = PublicHelpers.clone(pollResults, new TypeToken<List<VmTeacherPollResults>>() {
        }.getType());
    }

    @Override
    public void onResult(Boolean succeed, Object data) {
        View view = bottomSheet.getCustomView();
        TextViewLm title = view.findViewById(R.id.public_String_title);
        ExpandableRecycler list = view.findViewById(R.id.public_String_list);

        LinearLayout titleRow = view.findViewById(R.id.title_row_layout);
        titleRow.setVisibility(View.GONE);

        // Filled here rather than in the constructor because it needs the sheet's context strings
        // at display time; the item binder below indexes it for every row.
        rateTitle = new String[]{
                context.getString(R.string.rate_title_0),
                context.getString(R.string.rate_title_1),
                context.getString(R.string.rate_title_2),
                context.getString(R.string.rate_title_3),
                context.getString(R.string.rate_title_4),
        };

        title.setText(context.getString(R.string.avg_grades_items));

        createList(list);
    }

    private void createList(ExpandableRecycler recyclerViewContainer) {
        recyclerViewContainer.setLayoutManager(new GridLayoutManager(context, 1));

        List<VmTitleValue> result = getItems();
        if (result == null) {
            bottomSheet.safeDismissDialog();
            return;
        }

        PublicRecyclerViewAdapter listAdapter = new PublicRecyclerViewAdapter<>(result, R.layout.custom_poll_result_rating_item, (view, data, index) -> {
            TextViewLm title = view.findViewById(R.id.rating_bar_title);
            TextViewLm text = view.findViewById(R.id.rating_bar_text);
            TextViewLm value = view.findViewById(R.id.rating_bar_value);
            ScaleRatingBar rating = view.findViewById(R.id.rating_bar_star);
            MaterialDivider divider = view.findViewById(R.id.divider);

            title.setText(data.title);
            value.setText(PublicHelpers.formatDecimal(data.value.floatValue(), true));
            // The label comes from the average's bucket, e.g. an average of 2.5 gives index 2 and
            // shows rate_title_2.
            text.setText(rateTitle[getRateText(data.value)]);
            rating.setRating(data.value);

            // The last row hides its divider so the list has no trailing line under its final
            // item.
            if (index == result.size() - 1) {
                divider.setVisibility(View.GONE);
            }
        });

        recyclerViewContainer.setScrollingEnabled(true);
        recyclerViewContainer.setAdapter(listAdapter);
    }

    // Buckets are [0,1) to 0, [1,2] to 1, (2,3] to 2, (3,4] to 3 and (4,5] to 4, so 1.0 and 2.0
    // both give 1 while 2.01 gives 2; negative values, values above 5 and NaN fall through to 0.
    private int getRateText(Float number) {
        if (number >= 0f && number < 1f)
            return 0;
        if (number >= 1f && number <= 2f)
            return 1;
        if (number > 2f && number <= 3f)
            return 2;
        if (number > 3f && number <= 4f)
            return 3;
        if (number > 4f && number <= 5f)
            return 4;
        return 0;
    }

    private List<VmTitleValue> getItems() {
        // Needs at least one poll result, since get(0) throws on an empty list; the new ArrayList
        // copies only references, so the value updates below change the first result's item
        // objects.
        List<VmTitleValue> result = new ArrayList<>(pollResults.get(0).items);

        // With a single result its values are returned unchanged.
        if (pollResults.size() > 1) {
            // Merge items result average!
            for (int i = 0; i < result.size(); i++) {
                for (int j = 1; j < pollResults.size(); j++) {
                    for (VmTitleValue item : pollResults.get(j).items) {
                        // Items are matched by exact title. An item missing from a later result is
                        // still divided by the full count: 4 and 2 across three results where the
                        // third lacks the item gives (4+2)/3 = 2. A title repeated within one
                        // later result is added twice, and items found only in later results are
                        // left out.
                        if (result.get(i).title.equals(item.title)) {
                            result.get(i).value += item.value;
                        }
                    }
                }
                // Divides by the number of poll results, not by the number of matches found.
                result.get(i).value = result.get(i).value / pollResults.size();
            }
        }

        return result;
    }
}
