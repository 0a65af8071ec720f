/*
 * Sizes a RecyclerView list to the sum of all its items' decorated heights by passing the parent
 * class an EXACTLY height spec, ignoring the height spec it was offered.
 */
package com.prilero.app.lib.helpers;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyExpandedLinearLayoutManager extends LinearLayoutManager {

    public FullyExpandedLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyExpandedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {

        int totalHeight = 0;
        final int itemCount = getItemCount();

        // Every item is fetched, measured and recycled on each measure pass, so the cost grows
        // with item count. An item that throws is logged and contributes 0, and an empty adapter
        // yields a height of 0.
        for (int i = 0; i < itemCount; i++) {
            try {
                View view = recycler.getViewForPosition(i);
                measureChildWithMargins(view, 0, 0);
                int viewHeight = getDecoratedMeasuredHeight(view);
                totalHeight += viewHeight;
                recycler.recycleView(view);
            }catch (Exception ex){
                ex.printStackTrace();
            }

        }

        final int heightMode = View.MeasureSpec.EXACTLY;
        final int finalHeightSpec = View.MeasureSpec.makeMeasureSpec(totalHeight, heightMode);

        super.onMeasure(recycler, state, widthSpec, finalHeightSpec);
    }
}
