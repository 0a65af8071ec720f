/*
 * Shows a given list of sites in a bottom sheet, one row per entry with its domain, expiry date
 * and remaining days. onResult finds the list view inside the sheet's custom view and hands it to
 * createList, which binds each item through a generic recycler adapter with a vertical linear
 * layout.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.personnel.dashboard.widgets.VmInsSite;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;

import java.util.List;

public class IBSAllWebsites implements ICallbackResult {
    BottomSheetService bottomSheet;
    List<VmInsSite> sites;
    ICallbackResult callback;

    public IBSAllWebsites(BottomSheetService bottomSheet, List<VmInsSite> sites, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.sites = sites;
    }

    @Override
    public void onResult(Boolean isOk, Object data) {
        View view = bottomSheet.getCustomView();
        ExpandableRecycler recyclerView = view.findViewById(R.id.list);
        createList(recyclerView);
    }

    /**
     * Each row gets three labelled values through boldKeyValue, pairing a string resource as the
     * key with the item's field. remained_days is turned into text with String.valueOf, so 5 shows
     * as "5".
     */
    private void createList(ExpandableRecycler list) {
        PublicRecyclerViewAdapter<VmInsSite> adapter =
            new PublicRecyclerViewAdapter<>(sites, R.layout.custom_bs_sites_item, new ItemBinder<VmInsSite>() {
                @Override
                public void bind(View view, VmInsSite item, int position) {
                    TextViewLm address = view.findViewById(R.id.address);
                    TextViewLm expire = view.findViewById(R.id.expireDate);
                    TextViewLm remainedDay = view.findViewById(R.id.remainedDays);
                    PublicService.boldKeyValue(address, item.domain, bottomSheet.getString(R.string.site_address));
                    PublicService.boldKeyValue(expire, item.expire, bottomSheet.getString(R.string.expire_date));
                    PublicService.boldKeyValue(remainedDay, String.valueOf(item.remained_days), bottomSheet.getString(R.string.remained_days));
                }
            });
        list.setLayoutManager(new LinearLayoutManager(bottomSheet.requireContext()));
        // Scrolling is switched on explicitly for this custom recycler so a long list can be
        // scrolled inside the sheet.
        list.setScrollingEnabled(true);
        list.setAdapter(adapter);
    }
}
