/*
 * Shows the delivery details of one order in a bottom sheet. onResult fills ten text views with
 * label and value pairs, showing the tracking code underlined in the theme's primary color. It
 * also wires a copy icon that puts the tracking code on the clipboard. item must be non-null, and
 * so must its postage_cost, which is unboxed with longValue.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.factor.VmProductDeliveryDetail;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class IBSProductDeliveryDetail implements ICallbackResult {
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    VmProductDeliveryDetail item;
    Context context;

    public IBSProductDeliveryDetail(BottomSheetService _bottomSheet, VmProductDeliveryDetail item, Context context, ICallbackResult callback) {
        bottomSheet = _bottomSheet;
        this.callback = callback;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onResult(Boolean succeed, Object data) {
        View view = bottomSheet.getCustomView();
        TextViewLm tracking_code = view.findViewById(R.id.factor_list_delivery_tracking_code);
        TextViewLm mobile = view.findViewById(R.id.factor_list_delivery_mobile);
        TextViewLm receiver_full_name = view.findViewById(R.id.factor_list_delivery_receiver_name);
        TextViewLm postage_cost = view.findViewById(R.id.factor_list_delivery_postage_cost);
        TextViewLm send_date = view.findViewById(R.id.factor_list_delivery_send_date);
        TextViewLm postal_code = view.findViewById(R.id.factor_list_delivery_postal_code);
        TextViewLm post_type_text = view.findViewById(R.id.factor_list_delivery_post_type_text);
        TextViewLm city = view.findViewById(R.id.factor_list_delivery_city);
        TextViewLm province = view.findViewById(R.id.factor_list_delivery_province);
        TextViewLm address = view.findViewById(R.id.factor_list_delivery_address);
        ImageView copy = view.findViewById(R.id.factor_list_delivery_copy);

        // A null tracking code is passed as an empty string, so the underline helper always
        // receives text.
        PublicService.setTextWithUnderline(tracking_code, item.tracking_code != null ? item.tracking_code : "", context.getString(R.string.tracking_code), PrileroThemeUtils.primaryColor);
        PublicService.boldKeyValue(mobile, item.mobile, context.getString(R.string.mobile));
        PublicService.boldKeyValue(receiver_full_name, item.receiver_full_name, context.getString(R.string.receiver));
        // longValue drops any fractional part before formatting, so 12500.75 would be shown from
        // 12500.
        PublicService.boldKeyValue(postage_cost, PublicService.numberFormatter(item.postage_cost.longValue()), context.getString(R.string.postage_cost));
        PublicService.boldKeyValue(send_date, item.send_date, context.getString(R.string.send_date));
        PublicService.boldKeyValue(postal_code, item.postal_code, context.getString(R.string.postal_code));
        PublicService.boldKeyValue(post_type_text, item.post_type_text, context.getString(R.string.post_type));
        PublicService.boldKeyValue(city, item.city, context.getString(R.string.city));
        PublicService.boldKeyValue(province, item.province, context.getString(R.string.province));
        PublicService.boldKeyValue(address, item.address, context.getString(R.string.address));

        // The debounce wrapper guards against rapid repeat taps; with no tracking code the tap
        // does nothing.
        copy.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (item.tracking_code != null)
                PublicService.copyToClipboard(item.tracking_code, context.getString(R.string.tracking_code), context);
        }));
    }
}
