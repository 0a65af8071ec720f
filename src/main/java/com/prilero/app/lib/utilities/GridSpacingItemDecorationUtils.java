/*
 * Spaces a RecyclerView grid so that every gap between columns equals the spacing and the outer
 * left and right edges get none, with the spacing also added above each item.
 */
package com.prilero.app.lib.utilities;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecorationUtils extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;

    public GridSpacingItemDecorationUtils(int spanCount, int spacing) {
        this.mSpanCount = spanCount;
        this.mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % mSpanCount;

        // With 3 columns and spacing 30, the left/right pairs are 0/20, 10/10 and 20/0, so each
        // inner gap is 30. The column comes from the position alone, so every item is assumed to
        // span one column.
        outRect.left = mSpacing * column / mSpanCount;
        outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;

        outRect.top = mSpacing;
        outRect.bottom = 0;
    }
}
