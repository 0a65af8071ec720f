package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShoppingService;

/**
 * Form for the institute's first website: its domain, and whether the institute already owns the
 * domain or wants it registered. The domain and that choice go into ShoppingService.bill; the
 * caller then adds the website to the invoice.
 */
public class IBSNewWebsite implements ICallbackResult {
    BottomSheetService bottomSheet;
    Context context;
    ICallbackResult callback;

    EditTextLM domainAddress;
    TextViewLm domainWarning, activationPrice;
    CheckBox haveCheck, haveNotCheck;
    ButtonLm addToInvoice, back;

    /**
     * The constructor only keeps its arguments; views are looked up in onResult, from the sheet's
     * custom view.
     */
    public IBSNewWebsite(BottomSheetService bottomSheet, Context context, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(Boolean flag, Object result) {
        View view = bottomSheet.getCustomView();
        domainAddress = view.findViewById(R.id.domain_address_text);
        domainWarning = view.findViewById(R.id.domain_warning_text);
        activationPrice = view.findViewById(R.id.activation_price_text);
        haveCheck = view.findViewById(R.id.have_check);
        haveNotCheck = view.findViewById(R.id.have_not_check);
        addToInvoice = view.findViewById(R.id.add_to_invoice);
        back = view.findViewById(R.id.back);

        // The warning starts hidden and is shown only after a failed add.
        domainWarning.setVisibility(View.GONE);
        // The activation price was taken from the store's products before this sheet opened.
        PublicService.boldKeyValue(activationPrice,
                PublicService.numberFormatter(ShoppingService.activationWebsitePrice) + context.getString(R.string.rial),
                "هزینه فعال سازی وب سایت");

        // The two boxes act as one choice.
        PublicService.listCheckListeners(new CheckBox[]{haveCheck, haveNotCheck}, (isOk, data) -> {
        });
        // A null or false is_offered_domain ticks "have", so the form always opens with exactly
        // one box checked.
        if (Boolean.TRUE.equals(ShoppingService.bill.is_offered_domain)) haveNotCheck.setChecked(true);
        else haveCheck.setChecked(true);

        // A domain already in the bill is put back in the field, so reopening the sheet keeps the
        // earlier entry.
        if (ShoppingService.bill.domain != null) domainAddress.setText(ShoppingService.bill.domain);

        listeners();
    }

    private void listeners() {
        back.setOnClickListener(new DebounceClickListenerHelpers(v -> bottomSheet.safeDismissDialog()));

        addToInvoice.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // isValidDomain accepts lowercase only, so the typed address is lowercased first.
            String domain = domainAddress.getText() == null ? "" : domainAddress.getText().toString().trim().toLowerCase();
            // Invalid input leaves the bill untouched and keeps the sheet open.
            if (!PublicHelpers.isValidDomain(domain)) {
                domainWarning.setText("آدرس دامنه معتبر نیست.");
                domainWarning.setVisibility(View.VISIBLE);
                return;
            }
            domainWarning.setVisibility(View.GONE);

            // The bill is written only after validation, with the trimmed lowercase form: "
            // Example.COM " is stored as "example.com".
            ShoppingService.bill.domain = domain;
            // A ticked "have not" box means the domain is to be registered, so is_offered_domain
            // becomes true.
            ShoppingService.bill.is_offered_domain = haveNotCheck.isChecked();

            // The callback gets the same normalised domain that was stored in the bill.
            callback.onResult(true, domain);
            bottomSheet.safeDismissDialog();
        }));
    }
}
