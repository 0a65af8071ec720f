/*
 * Shows a titled, numbered list of plain strings in a bottom sheet. onResult sets the title from
 * the constructor argument and createList binds each string with its 1-based position. The list
 * does not scroll on its own. The title and list view ids are the same ones the poll average sheet
 * looks up.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;

import java.util.List;

public class IBSPublicString implements ICallbackResult {
    String bsTitle;
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    List<String> items;
    Context context;

    public IBSPublicString(BottomSheetService _bottomSheet, Context context, List<String> items, String _bsTitle, ICallbackResult callback) {
        bottomSheet = _bottomSheet;
        this.callback = callback;
        this.items = items;
        bsTitle = _bsTitle;
        this.context = context;
    }

    @Override
    public void onResult(Boolean succeed, Object data) {
        View view = bottomSheet.getCustomView();
        TextViewLm title = view.findViewById(R.id.public_String_title);
        ExpandableRecycler list = view.findViewById(R.id.public_String_list);

        title.setText(bsTitle);

        createList(list);
    }

    private void createList(ExpandableRecycler recyclerViewContainer) {
        recyclerViewContainer.setLayoutManager(new GridLayoutManager(context, 1));

        PublicRecyclerViewAdapter listAdapter = new PublicRecyclerViewAdapter<>(items, R.layout.custom_bs_public_string, new ItemBinder<String>() {
            @Override
            public void bind(View view, String data, int index) {
                TextViewLm row = view.findViewById(R.id.public_String_row);
                TextViewLm description = view.findViewById(R.id.public_String_description);

                // Positions start at 1, so the first string shows "1".
                row.setText(String.valueOf(index + 1));
                description.setText(data);
            }
        });

        recyclerViewContainer.setScrollingEnabled(false);
        recyclerViewContainer.setAdapter(listAdapter);
    }
}
