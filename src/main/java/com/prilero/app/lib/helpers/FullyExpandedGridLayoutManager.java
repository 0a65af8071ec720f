/*
 * Replaces the incoming height spec with an EXACTLY spec equal to the summed row heights, so the
 * grid is laid out at its full content height instead of the height it was offered.
 */
package com.prilero.app.lib.helpers;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyExpandedGridLayoutManager extends GridLayoutManager {

    public FullyExpandedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        int totalHeight = 0;
        final int itemCount = getItemCount();
        final int spanCount = getSpanCount();
        // Each row is measured by its first item only: 7 items over 3 spans give ceil(7/3) = 3
        // rows, measured at positions 0, 3 and 6. A row whose view throws while binding or
        // measuring is logged and adds 0. No items gives a height of 0.
        final int rowCount = (int) Math.ceil((double) itemCount / spanCount);

        for (int i = 0; i < rowCount; i++) {

            final int position = i * spanCount;

            try {
                View view = recycler.getViewForPosition(position);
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
