/*
 * Lists dashboard announcements in a scrolling RecyclerView inside this view, one row per
 * announcement. init inflates the layout, chooses a storage key from the member type and runs
 * announceOperation, which compares the live announce list in HotValues with a JSON snapshot and
 * rebuilds the adapter when they differ. Each row shows a number and the message in a WebView; an
 * item whose succeed is true also gets a button that tells the server to stop showing it, then
 * removes the row. The view hides itself once the shared list is found empty.
 */
package com.prilero.app.lib.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.StorageService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class AnnounceViewCustom extends FrameLayout {
    ExpandableRecycler recycler;
    FrameLayout layout_2;

    PublicRecyclerViewAdapter<VmCrudResult> announceAdapter;
    HttpHandlerService http;
    String jsonOriginalDynamicAnnounces = "";
    List<VmCrudResult> dynamicAnnounces;
    /**
     * Stays empty for member types not handled in init.
     */
    String KEY_STORAGE = "";

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (http != null) http.release("AnnounceViewCustom");
    }


    public AnnounceViewCustom(Context context) {
        super(context);
    }

    public AnnounceViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnnounceViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context, String jsonOriginalDynamicAnnounces) {
        inflate(context, R.layout.custom_view_announcement, this);

        this.recycler = findViewById(R.id.list);
        this.layout_2 = findViewById(R.id.layout);
        // Unlike the popup, a null argument is stored as is, and announceOperation checks for it
        // before calling isEmpty.
        this.jsonOriginalDynamicAnnounces = jsonOriginalDynamicAnnounces;
        switch (HotValues.memberType) {
            case Teacher: {
                KEY_STORAGE = "announceTeacher";
                break;
            }
            case Student: {
                KEY_STORAGE = "announceStudent";
                break;
            }
            case Manager:
            case Personnel: {
                KEY_STORAGE = "announcePersonnel";
                break;
            }
        }
        announceOperation();
    }

    public void announceOperation() {
        if (HotValues.dashboardDynamicParam != null && HotValues.dashboardDynamicParam.dynamic_announces != null) {
            List<VmCrudResult> current = new ArrayList<>();
            List<VmCrudResult> original = new ArrayList<>();
            boolean check = false;

            // The snapshot is parsed only when it is non-null and non-empty.
            if (jsonOriginalDynamicAnnounces != null && !jsonOriginalDynamicAnnounces.isEmpty()) original = getAnnounce(jsonOriginalDynamicAnnounces);

            // Every live item is copied, and check becomes true when any of them is missing from
            // the snapshot by id.
            for (VmCrudResult item : HotValues.dashboardDynamicParam.dynamic_announces) {
                if (originalListContains(original, item)) {
                    current.add(item);
                    continue;
                }
                check = true;
                current.add(item);
            }

            // Rebuilds when membership or count differs from the snapshot, and makes the view
            // visible first.
            if (check || original.size() != current.size()) {
                StorageService.getInstance().getStore().store(current, KEY_STORAGE, false);
                setVisibility(VISIBLE);
                manageAnnounceView(http, HotValues.dashboardDynamicParam.dynamic_announces);
            }

            // An empty live list clears the stored entry and hides the view.
            if (current.isEmpty()) {
                StorageService.getInstance().getStore().store("", KEY_STORAGE);
                setVisibility(GONE);
            }
        }
    }

    public void manageAnnounceView(HttpHandlerService http, List<VmCrudResult> list) {
        // Replaced even with null, and neverShowMsg then reports a connection error.
        this.http = http;
        // Does nothing when init has not inflated the recycler yet or the list is empty; list must
        // not be null.
        if (recycler != null && !list.isEmpty()) {
            announceAdapter = new PublicRecyclerViewAdapter<>(list, R.layout.custom_announce_item, (view, item, position) -> {
                FrameLayout webViewContainer = view.findViewById(R.id.webViewContainer);
                ButtonLm btn_ok = view.findViewById(R.id.btn_never_show_announce);

                TextViewIcon ann_number = view.findViewById(R.id.ann_number);
                // Rows are numbered by adapter position plus one.
                ann_number.setText(getContext().getString(R.string.announce_number)+(position + 1));
                btn_ok.setVisibility(item.succeed ? VISIBLE : GONE);
                btn_ok.setOnClickListener(v -> neverShowMsg(view, item));

                WebView webView = ViewCreatorHelpers.initWebViewSafely(webViewContainer);
                if (webView != null) {
                    PublicService.setWebView(webView, item.message, PrileroThemeUtils.intToHexColor(PrileroThemeUtils.iconColor));
                }

                PublicService.setRippleEffect(btn_ok);
            });
            // A one-column grid, so announcements stack vertically.
            recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
            recycler.setScrollingEnabled(true);
            recycler.setAdapter(announceAdapter);
        }
    }


    private void neverShowMsg(View view, VmCrudResult item) {
        // other_data must hold a Double; its value is cut to an int, so 7.0 becomes 7.
        int id = ((Double) item.other_data).intValue();

        if (http == null) {
            ToastService.error(getContext().getString(R.string.server_connection_error), getContext());
            return;
        }

        http.get("api/dashboard/close/dynamic/announce?ansId=" + id, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if (!PublicService.isActivityValid(getContext()) || HotValues.dashboardDynamicParam.dynamic_announces == null)
                    return;

                // After 500 ms, if the shared list is empty, the stored entry is cleared and the
                // view is hidden.
                announceAdapter.removeItem(view, item);
                layout_2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (HotValues.dashboardDynamicParam.dynamic_announces.size() == 0) {
                            StorageService.getInstance().getStore().store("", KEY_STORAGE);
                            setVisibility(GONE);
                        }
                    }
                }, 500);
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure, the view is hidden only when the shared list is already empty.
                if (PublicService.isActivityValid(getContext()) && HotValues.dashboardDynamicParam.dynamic_announces != null && HotValues.dashboardDynamicParam.dynamic_announces.size() == 0) {
                    StorageService.getInstance().getStore().store("", KEY_STORAGE);
                    setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Blank input, a JSON null or a parse error gives an empty list, and null elements are
     * dropped.
     */
    public List<VmCrudResult> getAnnounce(String json) {
        if (json == null || json.trim().isEmpty()) return new ArrayList<>();
        try {
            Gson gson = new Gson();
            VmCrudResult[] arr = gson.fromJson(json, VmCrudResult[].class);
            if (arr == null) return new ArrayList<>();
            List<VmCrudResult> out = new ArrayList<>();
            for (VmCrudResult x : arr) if (x != null) out.add(x);
            return out;
        } catch (Throwable t) {
            return new ArrayList<>();
        }
    }

    /**
     * Matches only by id, and both other_data values must be Doubles.
     */
    public boolean originalListContains(List<VmCrudResult> originalList, VmCrudResult item) {
        for (VmCrudResult x : originalList) {
            if (((Double)x.other_data).doubleValue() == ((Double)item.other_data).doubleValue()) return true;
        }
        return false;
    }
}
