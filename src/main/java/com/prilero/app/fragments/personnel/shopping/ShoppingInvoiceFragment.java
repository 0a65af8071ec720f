/*
 * Shows the shopping bill held in static ShoppingService state as a product list with totals. It
 * lets the user pick credit or online payment, check a discount code with the server, and save the
 * invoice through the hosting PrileroStoreActivity. onCreateView finds the views, wires the pay
 * type checkboxes and the click handlers. onResume then rebuilds the list, totals and discount
 * field each time the screen returns. Every handler first changes ShoppingService state and then
 * redraws through setInvoiceLayout and the adapter, so drawing always follows the latest bill,
 * discount and pay type.
 */
package com.prilero.app.fragments.personnel.shopping;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.common.PrileroStoreActivity;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.personnel.shopping.VmDiscountCrud;
import com.prilero.app.lib.dto.personnel.shopping.VmShoppingBillDetails;
import com.prilero.app.lib.dto.personnel.shopping.VmSumBillResult;
import com.prilero.app.lib.enums.ShoppingPayTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShoppingService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.VibrationService;

public class ShoppingInvoiceFragment extends Fragment
{
    /**
     * Set only when the host context implements IActivityObjectProvider, and cleared on detach; it
     * supplies the HTTP client and the storage used by the discount, save and remove handlers.
     */
    private IActivityObjectProvider provider;
    CheckBox payFromCredit, onlinePay;
    ExpandableRecycler recycler;
    FrameLayout payFromCreditLayout, onlinePayLayout;
    View view;
    /**
     * Replaced by a new instance on every setProductList call and null until the first one; the
     * pay type callback checks it to choose between notifying and building the list.
     */
    PublicRecyclerViewAdapter<VmShoppingBillDetails> adapter;
    TextViewLm credit_error, invoiceDiscount, invoicePrice, invoicePayable, invoiceTax;
    TextViewIcon discountCodeText;
    EditTextLM discountCode;
    ButtonLm discountCodeCancel, discountCodeReview;
    LottieAnimationView discountCodeLoading;
    /**
     * Its text and enabled state follow the selected pay type and, for credit, the result of the
     * credit check.
     */
    public ButtonLoadingCustom savePayInvoice;

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        if (context instanceof IActivityObjectProvider)
        {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach()
    {
        provider = null;
        super.onDetach();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ((PrileroStoreActivity)requireActivity()).scrollToTop();
        // Runs on every return to the screen, so the pay type is reset to credit and the list,
        // totals and discount field are rebuilt from current ShoppingService state.
        setBasketData();
        setDiscountLayout();
        view.requestLayout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_shopping_invoice, container, false);
        // initView must run before listeners, because listeners uses the buttons and text field
        // that initView looks up.
        initView();
        listeners();
        return view;
    }

    /**
     * Registers one callback on both pay type boxes and then selects credit. The callback redraws
     * both option backgrounds from the checked states. It writes the chosen type to the bill and
     * to ShoppingService.currentShoppingPayTypes, reapplies taxes, and refreshes the totals and
     * the list.
     */
    private void payTypeOperation()
    {
        ICallbackResult callbackResult = new ICallbackResult()
        {
            @Override
            public void onResult(Boolean result, Object tag)
            {
                Log.d("PAY", "onResult: " + result + " time=" + System.currentTimeMillis());
                payFromCreditLayout.setBackgroundResource(payFromCredit.isChecked() ? R.drawable.back_public_icon_stroke_5 : R.drawable.back_public_icon_radius_5);
                onlinePayLayout.setBackgroundResource(onlinePay.isChecked() ? R.drawable.back_public_icon_stroke_5 : R.drawable.back_public_icon_radius_5);
                // For credit, the save button is disabled and the error shown when
                // isInsFinanciallyCreditable returns false, and enabled with the error hidden
                // otherwise.
                if (payFromCredit.isChecked())
                {
                    savePayInvoice.setText(getString(R.string.save_and_pay_from_credit));
                    if (!ShoppingService.isInsFinanciallyCreditable())
                    {
                        credit_error.setVisibility(View.VISIBLE);
                        savePayInvoice.getButton().setBtnEnabled(false);
                    } else
                    {
                        credit_error.setVisibility(View.GONE);
                        savePayInvoice.getButton().setBtnEnabled(true);
                    }
                    ShoppingService.bill.pay_type = ShoppingPayTypes.Credit;
                    ShoppingService.currentShoppingPayTypes = ShoppingPayTypes.Credit;
                    // applyTaxes runs after pay_type is written and before setInvoiceLayout, so
                    // the totals drawn next include whatever it changed for this type.
                    ShoppingService.applyTaxes();
                    setInvoiceLayout();
                }
                if (onlinePay.isChecked())
                {
                    savePayInvoice.setText(getString(R.string.save_pay_invoice));
                    credit_error.setVisibility(View.GONE);
                    // Online payment always enables the button and hides the credit error,
                    // whatever the credit check would give.
                    savePayInvoice.getButton().setBtnEnabled(true);
                    ShoppingService.bill.pay_type = ShoppingPayTypes.Online;
                    ShoppingService.currentShoppingPayTypes = ShoppingPayTypes.Online;
                    ShoppingService.applyTaxes();
                    setInvoiceLayout();
                }
                // The first call comes from initView before any list exists, when adapter is still
                // null, so the list is built here instead of notified.
                if (adapter != null)
                {
                    adapter.notifyDataSetChanged();
                } else setProductList();
                PublicService.setRippleEffect(savePayInvoice.getButton());
            }
        };
        PublicService.listCheckListeners(new CheckBox[]{payFromCredit, onlinePay}, callbackResult);
        // Unchecking and then checking makes the box change state even if it was already checked,
        // since a CompoundButton reports only real changes; every setup starts with credit
        // selected.
        payFromCredit.setChecked(false);
        payFromCredit.setChecked(true);
    }


    private void listeners()
    {
        discountCodeReview.setOnClickListener(new DebounceClickListenerHelpers(v ->
        {
            checkDiscount();
        }));
        discountCodeCancel.setOnClickListener(new DebounceClickListenerHelpers(v ->
        {
            discountCodeCancel.setVisibility(View.GONE);
            discountCodeReview.setVisibility(View.VISIBLE);
            // Reselecting credit reruns the pay type callback before the discount is dropped from
            // ShoppingService and the totals and rows are redrawn.
            payFromCredit.setChecked(true);
            ShoppingService.removeDiscount();
            // Clearing the text does not clear discountModel.discount_code, because the watcher
            // skips empty text.
            discountCode.setText("");
            setInvoiceLayout();
            adapter.notifyDataSetChanged();
        }));
        savePayInvoice.getButton().setOnClickListener(new DebounceClickListenerHelpers(v ->
        {
            // The spinner stays on until saveFactor reports back and is turned off on both
            // results; the bill and discount are reset only when status is true.
            savePayInvoice.setLoading(true);
            ((PrileroStoreActivity) requireActivity()).saveFactor(false, new ICallbackResult()
            {
                @Override
                public void onResult(Boolean status, Object tag)
                {
                    if (status)
                    {
                        // The stored bill and discount are cleared first, so the badge, totals and
                        // list redrawn after them show the emptied state.
                        ShoppingService.resetAndRemoveBillFromStorage(provider.getStorage());
                        ShoppingService.removeDiscount();
                        discountCodeCancel.setVisibility(View.GONE);
                        discountCodeReview.setVisibility(View.VISIBLE);
                        discountCode.setText("");
                        ((PrileroStoreActivity) requireActivity()).updateInvoiceBadge();
                        setInvoiceLayout();
                        setProductList();
                    }
                    savePayInvoice.setLoading(false);
                }
            });
        }));
    }

    /**
     * Sends the typed code only when it is 8 to 25 characters long. A 7-character code shows the
     * length toast and sends nothing, while codes of 8 or 25 characters go through. During the
     * request the spinner replaces the cancel button and review is hidden.
     */
    private void checkDiscount()
    {
        if (ShoppingService.discountModel.discount_code.length() >= 8 && ShoppingService.discountModel.discount_code.length() <= 25)
        {
            discountLoading(true);
            discountCodeReview.setVisibility(View.GONE);
            ShoppingService.discountModel.ins_key = ShoppingService.insKey;
            provider.getHttp().post("api/shopping/v2/discount", ShoppingService.discountModel, new INetworkCallback()
            {
                @Override
                public void onSuccess(JsonElement response)
                {
                    // Each callback returns early once the activity is no longer valid, because
                    // the response can arrive after the user has left the screen.
                    if (!PublicService.isActivityValid(getActivity())) return;
                    var data = PublicHelpers.fromJson(response, VmDiscountCrud.class);
                    // On a refusal, discountLoading(false) makes cancel visible, so it is hidden
                    // again right after, leaving only review with the server message.
                    if (!data.succeed)
                    {
                        ToastService.error(data.message, getContext());
                        discountLoading(false);
                        discountCodeReview.setVisibility(View.VISIBLE);
                        discountCodeCancel.setVisibility(View.GONE);
                        return;
                    }
                    // Server values are copied into ShoppingService before applyDiscount uses
                    // them, and the code is stored on the bill in encoded form.
                    ShoppingService.discount.isPercent = data.other_data.is_percent;
                    ShoppingService.discount.price = data.other_data.price.longValue();
                    ShoppingService.productsDiscount = data.other_data.products_discount;
                    ShoppingService.bill.discount_code = PublicHelpers.encode(ShoppingService.discountModel.discount_code, false);
                    ShoppingService.applyDiscount(false);
                    // Refreshing the list and totals and hiding the spinner are delayed by 500 ms,
                    // after applyDiscount has already changed the bill; a screen left by then is
                    // not touched.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (!PublicService.isActivityValid(getActivity())) return;
                            adapter.notifyDataSetChanged();
                            setInvoiceLayout();
                            discountLoading(false);
                        }
                    }, 500);
                }

                @Override
                public void onFailure(Throwable error)
                {
                    // A failed request restores review and stops the spinner;
                    // discountLoading(false) also makes cancel visible.
                    if (!PublicService.isActivityValid(getActivity())) return;
                    discountCodeReview.setVisibility(View.VISIBLE);
                    discountLoading(false);
                }
            });
        } else ToastService.error(getString(R.string.shopping_discount_length_error), getContext());
    }

    /**
     * Swaps the spinner and the cancel button; the review button is set by each caller.
     */
    private void discountLoading(boolean loading)
    {
        discountCodeLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        discountCodeCancel.setVisibility(loading ? View.GONE : View.VISIBLE);
    }


    /**
     * Toggling credit off and on reruns the pay type callback, so taxes are applied for credit
     * before the list and totals are rebuilt.
     */
    private void setBasketData()
    {
        payFromCredit.setChecked(false);
        payFromCredit.setChecked(true);
        setProductList();
        setInvoiceLayout();
    }

    /**
     * A fresh adapter is built over ShoppingService.bill.products on every call and binds each row
     * through bindProductList.
     */
    public void setProductList()
    {
        adapter = new PublicRecyclerViewAdapter<>(ShoppingService.bill.products, R.layout.custom_shopping_invoice_item, this::bindProductList);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setScrollingEnabled(false);
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    private void bindProductList(View _view, VmShoppingBillDetails item, int position)
    {
        // The holder is kept in the row's tag, so the view lookups and the underline on remove run
        // only when a row is first created.
        ProductListViewHolder holder = (ProductListViewHolder) _view.getTag();
        if (holder == null)
        {
            holder = new ProductListViewHolder(_view);
            _view.setTag(holder);
            PublicService.setUnderlineForText(holder.remove.getTextView(), getString(R.string.remove_from_list), Color.parseColor(getString(R.color.red_text)));
        }
        // Price and discount are rounded in place on the item, so the bill itself keeps the
        // rounded values.
        item.price = PublicService.roundPrice(item.price);
        item.discount = PublicService.roundPrice(item.discount);

        PublicService.boldKeyValue(holder.title, item.title, getString(R.string.description));
        PublicService.boldKeyValue(holder.price, PublicService.numberFormatter(item.price.longValue()), getString(R.string.price));
        PublicService.boldKeyValue(holder.discount, PublicService.numberFormatter(item.discount.longValue()), getString(R.string.discounts));
        PublicService.boldKeyValue(holder.tax, PublicService.numberFormatter(item.tax), getString(R.string.tax));
        // Payable is price plus tax minus discount, passed through priceCorrection: price 120000,
        // tax 10800 and discount 20000 give 110800 before correction.
        PublicService.boldKeyValue(holder.payable, PublicService.numberFormatter(PublicHelpers.priceCorrection((item.price.longValue() + item.tax) - item.discount.longValue())), getString(R.string.payable));

        holder.title.setSelected(true);
        // The note, host description, descriptions and remove button are hidden again when the
        // item has none, so a reused or redrawn row shows nothing an earlier bind left.
        if (ShoppingService.isProductIncludeDiscount(item.product_group))
        {
            setDescription(holder.discountDesc, getString(R.string.this_product_has_not_discount));
        } else holder.discountDesc.setVisibility(View.GONE);

        if (item.is_required && !item.required_description.isEmpty())
        {
            holder.hostDesc.setVisibility(View.VISIBLE);
            holder.hostDesc.setText(item.required_description);
        } else holder.hostDesc.setVisibility(View.GONE);

        if (item.description != null && !item.description.isEmpty())
        {
            holder.descriptions.setVisibility(View.VISIBLE);
            holder.descriptions.setText(item.description);
        } else holder.descriptions.setVisibility(View.GONE);

        if (ShoppingService.isShowRemoveBillBtn(item))
        {
            holder.remove.setVisibility(View.VISIBLE);
        } else holder.remove.setVisibility(View.GONE);

        // A new listener is set on every bind so that it captures this row's item rather than one
        // from an earlier bind.
        holder.remove.setOnClickListener(new DebounceClickListenerHelpers(v -> AlertDialogService.alertYesNo(
                getContext(),
                getString(R.string.delete_product),
                getString(R.string.are_you_sure_delete_product),
                new IAlertYesNo()
                {
                    @Override
                    public void onAccept(Boolean status, Object tag)
                    {
                        // The item is removed from storage at once, but the list is rebuilt 800 ms
                        // later, which re-runs the pay type toggle and then checks the credit
                        // limit again for the new total; a screen left by then is not touched.
                        ShoppingService.removeBillItem(requireContext(), provider.getStorage(), item.id);
                        VibrationService.vibrateSingle(getContext());
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (!PublicService.isActivityValid(getActivity())) return;
                                setBasketData();
                                if (payFromCredit.isChecked())
                                {
                                    if (!ShoppingService.isInsFinanciallyCreditable())
                                    {
                                        credit_error.setVisibility(View.VISIBLE);
                                        savePayInvoice.getButton().setBtnEnabled(false);
                                    } else
                                    {
                                        credit_error.setVisibility(View.GONE);
                                        savePayInvoice.getButton().setBtnEnabled(true);
                                    }
                                }
                            }
                        }, 800);
                        ((PrileroStoreActivity) requireActivity()).updateInvoiceBadge();
                    }

                    @Override
                    public void onCancel(Boolean status, Object tag)
                    {
                    }
                }
        )));
    }
    /**
     * Shows the view and sets its text; callers hide the view themselves when there is nothing to
     * show.
     */
    private void setDescription(TextViewLm tvl, String desc)
    {
        tvl.setVisibility(View.VISIBLE);
        tvl.setText(desc);
    }

    /**
     * Every view is looked up before payTypeOperation, whose callback and immediate toggle use the
     * checkboxes, labels and save button.
     */
    private void initView()
    {
        payFromCredit = view.findViewById(R.id.pay_from_credit);
        onlinePay = view.findViewById(R.id.online_pay);
        recycler = view.findViewById(R.id.recycler);
        payFromCreditLayout = view.findViewById(R.id.pay_from_credit_layout);
        onlinePayLayout = view.findViewById(R.id.online_pay_layout);
        credit_error = view.findViewById(R.id.credit_error);
        discountCodeText = view.findViewById(R.id.discount_code_text);
        discountCode = view.findViewById(R.id.discount_code);
        discountCodeCancel = view.findViewById(R.id.discount_code_cancel);
        discountCodeReview = view.findViewById(R.id.discount_code_review);
        discountCodeLoading = view.findViewById(R.id.discount_code_loading);
        invoiceDiscount = view.findViewById(R.id.invoice_discount);
        invoicePrice = view.findViewById(R.id.invoice_price);
        invoicePayable = view.findViewById(R.id.invoice_payable);
        invoiceTax = view.findViewById(R.id.invoice_tax);
        savePayInvoice = view.findViewById(R.id.save_pay_invoice);

        //set padding bottom clip recycler
        PublicService.setClipPadding((NestedScrollView) view.findViewById(R.id.main), 0, PublicService.getDimen(R.dimen.general_size_130dp).intValue());

        payTypeOperation();
    }

    /**
     * Redraws the four totals from ShoppingService.getSumBillItem, so it must follow any change to
     * the bill, discount or taxes; per-row values come from the adapter instead.
     */
    public void setInvoiceLayout()
    {
        //price & discount & tax & payable
        VmSumBillResult sumBillResult = ShoppingService.getSumBillItem();
        PublicService.boldKeyValue(invoicePrice, PublicService.numberFormatter(sumBillResult.price), getString(R.string.price));
        PublicService.boldKeyValue(invoiceDiscount, PublicService.numberFormatter(sumBillResult.discount), getString(R.string.discounts));
        PublicService.boldKeyValue(invoiceTax, PublicService.numberFormatter(sumBillResult.tax), getString(R.string.tax));
        PublicService.boldKeyValue(invoicePayable, PublicService.numberFormatter(sumBillResult.payablePrice), getString(R.string.payable));
    }

    /**
     * Tints the discount icon, review button and spinner, and attaches a watcher that copies typed
     * text into discountModel.discount_code for checkDiscount. It runs from every onResume, so
     * each resume adds one more watcher to the same field, and all of them write the same value.
     */
    private void setDiscountLayout()
    {
        PublicService.setColorVector(discountCodeText.getIconView(), R.drawable.icon_discount_primary, Color.parseColor(getString(R.color.ls_pink_dark)));
        PublicService.setColorDrawable(discountCodeReview, Color.parseColor(getString(R.color.ls_pink_dark)));
        PublicService.setColorDrawable(discountCodeLoading, Color.parseColor(getString(R.color.ls_pink_dark)));
        discountCode.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Empty text is skipped, so clearing the field keeps the last non-empty code in
                // the model.
                if (s.toString().isEmpty()) return;
                ShoppingService.discountModel.discount_code = s.toString();
            }
        });
    }



    /**
     * Holds one row's views so bindProductList looks them up once per row.
     */
    private static class ProductListViewHolder
    {
        TextViewIcon remove;
        TextViewLm title, discount, payable, tax, descriptions, hostDesc, discountDesc, price;

        ProductListViewHolder(View view)
        {
            remove = view.findViewById(R.id.remove);
            title = view.findViewById(R.id.title);
            discount = view.findViewById(R.id.discount);
            payable = view.findViewById(R.id.payable);
            tax = view.findViewById(R.id.tax);
            descriptions = view.findViewById(R.id.descriptions);
            hostDesc = view.findViewById(R.id.host_desc);
            discountDesc = view.findViewById(R.id.discount_desc);
            price = view.findViewById(R.id.price);
        }
    }
}
