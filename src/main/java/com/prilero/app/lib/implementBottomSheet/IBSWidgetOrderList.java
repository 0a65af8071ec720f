/*
 * The constructor copies the caller's id list. onResult inflates one row per id in that order,
 * giving each row the widget's icon, its description and the id as its view id. saveOrder reads
 * the dragged order back through getCurrentOrderIds, rebuilds a VmWidgetList for each id and posts
 * the list, putting the button into its loading state until the reply comes. On success the
 * callback gets the id list and the sheet closes. On a failed reply the loading state is turned
 * off so the user can try again.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.ReorderableLinearLayout;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.personnel.dashboard.VmWidgetList;
import com.prilero.app.lib.enums.PrileroWidgetTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets a manager drag the dashboard widgets into a new order and saves it. Widgets are known by
 * their PrileroWidgetTypes ordinal, which is also their view id on the dashboard. On success the
 * callback gets the new order as a list of those ids.
 */
public class IBSWidgetOrderList implements ICallbackResult {
    BottomSheetService bottomSheet;
    /**
     * Each id is an index into PrileroWidgetTypes.values(), and the list order is the order shown.
     */
    List<Integer> widgetOrderIds;
    Context context;
    HttpHandlerService http;
    ICallbackResult callback;

    ReorderableLinearLayout orderLayout;
    ButtonLoadingCustom save;

    public IBSWidgetOrderList(BottomSheetService bottomSheet, List<Integer> widgetOrderIds, Context context, HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        // Copied so that later changes to the caller's list do not change the rows, and the
        // reverse.
        this.widgetOrderIds = new ArrayList<>(widgetOrderIds);
        this.context = context;
        this.http = http;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean flag, Object result) {
        View view = bottomSheet.getCustomView();
        TextViewLm text = view.findViewById(R.id.text);
        orderLayout = view.findViewById(R.id.widget_order_list_layout);
        save = view.findViewById(R.id.widget_order_save);

        text.setText(context.getString(R.string.widget_order_balloon_text));
        save.setText(context.getString(R.string.save_changes));
        orderLayout.setAutoScrollEnabled(false);

        LayoutInflater inflater = LayoutInflater.from(context);
        for (Integer id : widgetOrderIds) {
            // Example: id 0 maps to the first enum constant, so reordering the enum's constants
            // changes which widget an id stands for.
            PrileroWidgetTypes type = PrileroWidgetTypes.values()[id];
            View row = inflater.inflate(R.layout.custom_widget_order_item, orderLayout, false);
            ImageView icon = row.findViewById(R.id.icon);
            TextViewLm title = row.findViewById(R.id.text);

            icon.setImageResource(widgetIcon(type));
            title.setText(widgetDescription(type));
            // The row's view id is the ordinal. saveOrder turns the ids from getCurrentOrderIds
            // back into types with the same values() lookup.
            row.setId(id);
            orderLayout.addView(row);
        }

        save.getButton().setOnClickListener(new DebounceClickListenerHelpers(v -> saveOrder()));
    }

    /**
     * The description is the one the server sent with the widget list.
     */
    private String widgetDescription(PrileroWidgetTypes type) {
        // The server list is searched in order and the first matching wdg wins. With no list or no
        // match, the enum constant's name is shown instead.
        if (HotValues.widgetList != null) {
            for (VmWidgetList item : HotValues.widgetList) {
                if (item != null && item.wdg == type) return item.description;
            }
        }
        return type.name();
    }

    /**
     * Any type without its own case falls to the default icon.
     */
    private static int widgetIcon(PrileroWidgetTypes type) {
        switch (type) {
            case InsAccount:
                return R.drawable.icon_widget_ins_account_primary;
            case OnlineTraining:
                return R.drawable.icon_widget_online_training_primary;
            case SettlesStatistic:
                return R.drawable.icon_widget_settles_statistic_primary;
            case FinancialWarnings:
                return R.drawable.icon_widget_financial_warnings_primary;
            case TodaySessions:
                return R.drawable.icon_widget_today_sessions_primary;
            case TodayExams:
                return R.drawable.icon_widget_today_exams_primary;
            case Last3TermStats:
                return R.drawable.icon_widget_last3_term_stats_primary;
            default:
                return R.drawable.icon_widget_alert_items_primary;
        }
    }

    private void saveOrder() {
        // Example: rows dragged from ids [2, 0, 5] to [0, 5, 2] give model entries for 0, 5 and 2
        // in that order.
        List<Integer> newOrder = orderLayout.getCurrentOrderIds();
        List<VmWidgetList> model = new ArrayList<>();
        for (Integer id : newOrder) {
            VmWidgetList item = new VmWidgetList();
            item.wdg = PrileroWidgetTypes.values()[id];
            // The description is looked up again, so the server gets the same text the row showed.
            item.description = widgetDescription(item.wdg);
            model.add(item);
        }

        // The loading state is turned off only on the two failure paths; on success the sheet is
        // dismissed instead.
        save.setLoading(true);
        http.post("api/widgets/order/save", model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                if (!PublicService.isActivityValid(bottomSheet)) return;

                VmCrudResult res = PublicHelpers.fromJson(json, VmCrudResult.class);
                // A reply that cannot be parsed and a succeed that is not true are both handled as
                // failure, using the server's message when there is one.
                if (res == null || !Boolean.TRUE.equals(res.succeed)) {
                    ToastService.error(res != null ? res.message : context.getString(R.string.fail_operation), context);
                    save.setLoading(false);
                    return;
                }
                ToastService.success(context.getString(R.string.success_operation), context);
                // The callback gets the id list, not the posted model.
                callback.onResult(true, newOrder);
                bottomSheet.safeDismissDialog();
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure only turns the loading state off; no toast is shown here.
                if (!PublicService.isActivityValid(bottomSheet)) return;
                save.setLoading(false);
            }
        });
    }
}
