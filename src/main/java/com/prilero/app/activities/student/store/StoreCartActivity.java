/*
 * Shows the store cart screen. It lists the shared cart's items with a per-item discount, tax and
 * total, and collects a branch, a delivery method, postal details and a discount code. It then
 * either hands the serialized cart to a payment gateway or saves a zero-price factor directly.
 * Nearly all state lives in static fields of StoreService (cart, storeInfo, discountInfo,
 * postPrice, balance, payablePrice). Each input handler therefore writes into that shared cart and
 * then calls initBillingPart, which posts a delayed recalculation and redraws the billing summary.
 * onCreate needs StoreService.storeInfo to be set, and onResume rebuilds the product list and
 * reapplies any stored discount each time the screen returns. Branches load asynchronously, and
 * choosing a real branch, or having only one, starts a balance request that fills the creditor
 * row.
 */
package com.prilero.app.activities.student.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.common.GatewaySelector;
import com.prilero.app.activities.student.factor.FactorListActivity;
import com.prilero.app.databinding.ActivityStoreCartBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.dto.parcelable.GatewayRequestParcelable;
import com.prilero.app.lib.dto.store.VmStoreCity;
import com.prilero.app.lib.dto.store.VmStorePostType;
import com.prilero.app.lib.dto.store.VmStoreProvince;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmSaleFactorDetailRow;
import com.prilero.app.lib.dto.student.register.VmInfoDiscountCode;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.PayTypes;
import com.prilero.app.lib.enums.StoreDeliveryTypes;
import com.prilero.app.lib.enums.StoreProductTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.StoreService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class StoreCartActivity extends BaseActivity {

    ActivityStoreCartBinding binding;
    PublicRecyclerViewAdapter<VmSaleFactorDetailRow> adapter;
    /**
     * Selected branch value as a string. "-1" is the placeholder for no branch chosen, and the
     * save button refuses to continue while it stays "-1".
     */
    String branchId = "-1";
    CarouselCustom<VmSelectedList> branchList;
    /**
     * Indexes into the province list and into the city list of the province that holds the saved
     * delivery city. findProvinceId fills them, and they are used as initial spinner selections;
     * both stay 0 when no city matches.
     */
    int cityPos=0;
    int provincePos=0;


    /**
     * Latest posted billing refresh and the delayed navigation posted after a zero-price save.
     * Keeping them in fields lets onDestroy drop its references to them.
     */
    Runnable billingRun;
    Runnable saveZeroRun;


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding the adapter on every resume makes the list reflect cart changes made on other
        // screens while this one was paused.
        createProductList();
        if (StoreService.discountInfo != null) {
            // Clearing isShowDiscountInfo before setDiscountInfo suppresses the "discount
            // registered" toast when a stored code is only reapplied. checkDiscount sets the flag
            // to true for a newly checked code.
            StoreService.isShowDiscountInfo = false;
            setDiscountInfo();
        }
        // Balance and post price restart at zero on every resume. The balance returns only when
        // loadBalance succeeds, and the post price returns when post delivery or a post type is
        // chosen again.
        StoreService.balance = 0L;
        StoreService.postPrice = 0L;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(billingRun != null){
            billingRun = null;
        }
        if(saveZeroRun != null){
            saveZeroRun = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later step dereferences storeInfo, so without it the screen shows an error toast
        // and closes at once.
        if(StoreService.storeInfo == null){
            ToastService.error(getString(R.string.server_connection_error),context);
            finish();
            return;
        }

        binding = ActivityStoreCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Views and spinners are prepared before loadBranch, whose callback writes branch_id into
        // the cart and may start the balance request.
        initViews();
        loadBranch();
        listeners();
        initBillingPart();
    }

    private void initViews() {

        if (StoreService.storeInfo == null) {
            ToastService.error(getString(R.string.server_connection_error), context);
            return;
        }

        View toolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, R.drawable.icon_shopping_card_primary, getString(R.string.shopping_cart));

        // In-institute pickup is the default. The cart's delivery_type is set to match a few lines
        // below, so the screen and the cart agree before any checkbox callback runs.
        binding.storeCartInstituteDelivery.setChecked(true);

        PublicService.setClipPadding(binding.storeCartScrollLayout, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), PublicService.getDimen(R.dimen.general_size_70dp).intValue());

        if(StoreService.cart != null){
            StoreService.cart.delivery_type = StoreDeliveryTypes.InInstitute;
        }

        PublicService.setRippleEffect(binding.storeCartSavePay);


        branchList = binding.storeCartBranchList;

        VmEditTextLabel recipient = new VmEditTextLabel();
        recipient.is_required_field = true;
        recipient.hint_input = R.string.please_enter_the_receiver_name;
        recipient.title_text = R.string.receiver;
        recipient.title_icon_id = R.drawable.icon_user_payer_primary;
        binding.storeCartReceiver.setViewModel(recipient);
        // The receiver field is prefilled with name and family from the store's delivery profile
        // when one exists.
        if(StoreService.storeInfo.product_delivery != null){
            binding.storeCartReceiver.setInputText(StoreService.storeInfo.product_delivery.name + " " + StoreService.storeInfo.product_delivery.family);
        }
        // The cart takes the field's current text now, and the listener on the next line updates
        // it on each later change. The mobile and postal code fields follow the same pattern.
        StoreService.cart.postal_inf.recipient_name  = binding.storeCartReceiver.getInputText();
        binding.storeCartReceiver.setOnTextChanged(s-> StoreService.cart.postal_inf.recipient_name = s );


        VmEditTextLabel mobile = new VmEditTextLabel();
        mobile.is_required_field = true;
        mobile.hint_input = R.string.please_enter_the_mobile_number;
        mobile.title_text = R.string.mobile;
        mobile.title_icon_id = R.drawable.icon_mobile_primary;
        binding.storeCartMobile.setViewModel(mobile);
        if(StoreService.storeInfo.product_delivery != null){
            binding.storeCartMobile.setInputText(StoreService.storeInfo.product_delivery.mobile);
        }
        StoreService.cart.postal_inf.mobile = binding.storeCartMobile.getInputText();
        binding.storeCartMobile.setOnTextChanged(s-> StoreService.cart.postal_inf.mobile = s );

        VmEditTextLabel postalCode = new VmEditTextLabel();
        postalCode.is_required_field = true;
        postalCode.hint_input = R.string.please_enter_the_postal_code;
        postalCode.title_text = R.string.postal_code;
        postalCode.title_icon_id = R.drawable.icon_postal_code_primary;
        binding.storeCartPostalCode.setViewModel(postalCode);
        if(StoreService.storeInfo.product_delivery != null){
            binding.storeCartPostalCode.setInputText(StoreService.storeInfo.product_delivery.postal_code);
        }

        StoreService.cart.postal_inf.postal_code =  binding.storeCartPostalCode.getInputText();
        binding.storeCartPostalCode.setOnTextChanged(s-> StoreService.cart.postal_inf.postal_code = s );




        if(StoreService.storeInfo.product_delivery != null){
            binding.storeCartAddress.setText(StoreService.storeInfo.product_delivery.address);
        }

        // The address is copied into the cart in onTextChanged, so the cart holds the full current
        // text after every keystroke; the other two callbacks are empty.
        binding.storeCartAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                StoreService.cart.postal_inf.address = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        setPostTypeSpinner();
        setProvinceSpinner();


        initBillingPart();

    }

    private void setPostTypeSpinner(){

        if(StoreService.storeInfo.product_delivery != null){
            // The spinner is built only when the delivery profile lists at least one post type.
            // Otherwise post_type and postage_cost keep whatever the cart already held.
            if(!StoreService.storeInfo.product_delivery.post_types.isEmpty()){
                PublicSpinnerAdapter<VmStorePostType> adapter = new PublicSpinnerAdapter<>(context, StoreService.storeInfo.product_delivery.post_types, R.layout.custom_spinner_item, (v,type,position)->{
                    TextViewLm text = v.findViewById(R.id.spinner_item_text);
                    text.setText(type.text);
                });
                binding.storeCartPostTypeSpinner.setAdapter(adapter);
                binding.storeCartPostTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        adapter.setSelectedPosition(position);

                        // Only post type value 0 carries the store's postage price; any other
                        // value makes postage free. For example, picking a type with value 0 when
                        // postage_price is 50000 sets both postPrice and the cart's postage_cost
                        // to 50000, while a type with value 2 sets both to 0.
                        StoreService.cart.postal_inf.post_type = StoreService.storeInfo.product_delivery.post_types.get(position).value;
                        if(StoreService.cart.postal_inf.post_type == 0){
                            StoreService.postPrice = StoreService.storeInfo.product_delivery.postage_price;
                            StoreService.cart.postal_inf.postage_cost  = StoreService.postPrice;
                        }else {
                            StoreService.postPrice = 0L;
                            StoreService.cart.postal_inf.postage_cost  = StoreService.postPrice;
                        }


                        // Refreshes the summary so the post price row and the payable amount
                        // reflect the new postage.
                        initBillingPart();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        }


    }

    private void setProvinceSpinner(){

        if(StoreService.storeInfo.product_delivery != null){

            if(StoreService.storeInfo.product_delivery.provinces != null){
                if(!StoreService.storeInfo.product_delivery.provinces.isEmpty()){

                    // Finds the saved delivery city first, so the province and city spinners can
                    // open on it.
                    findProvinceId();

                    PublicSpinnerAdapter<VmStoreProvince> adapter = new PublicSpinnerAdapter<>(context, StoreService.storeInfo.product_delivery.provinces, R.layout.custom_spinner_item, (v,province,position)->{
                        TextViewLm text = v.findViewById(R.id.spinner_item_text);
                        text.setText(province.name);
                    });
                    binding.storeCartProvinceSpinner.setAdapter(adapter);

                    int prov_length = StoreService.storeInfo.product_delivery.provinces.size();

                    // An out-of-range saved position falls back to the first province.
                    if(provincePos > -1 && provincePos < prov_length){
                        binding.storeCartProvinceSpinner.setSelection(provincePos);
                    }else {
                        binding.storeCartProvinceSpinner.setSelection(0);
                    }



                    // Choosing a province stores its id in the cart and rebuilds the city spinner
                    // from that province's cities, replacing the previous city adapter.
                    binding.storeCartProvinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            adapter.setSelectedPosition(position);

                            List<VmStoreProvince>provinces = StoreService.storeInfo.product_delivery.provinces;
                            // Bounds check before indexing, so a position outside the list leaves
                            // the cart's province and the city spinner unchanged.
                            if(position > -1 && position < provinces.size()){
                                VmStoreProvince prov = provinces.get(position);
                                StoreService.cart.postal_inf.province_id = prov.id;
                                setCitySpinner(prov.cities);
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                }
            }


        }

    }

    private void setCitySpinner(List<VmStoreCity> cities){

        // A null or empty city list leaves the previous city adapter and the cart's city_id
        // untouched.
        if(cities != null){
            if(!cities.isEmpty()){

                PublicSpinnerAdapter<VmStoreCity> adapter = new PublicSpinnerAdapter<>(context, cities, R.layout.custom_spinner_item, (v,city,position)->{
                    TextViewLm text = v.findViewById(R.id.spinner_item_text);
                    text.setText(city.name);
                });

                binding.storeCartCitySpinner.setAdapter(adapter);

                int cities_length = cities.size();
                int cityToSet;

                // cityPos is applied to whatever province is selected, so after a province change
                // the city at that same index is preselected if the list is long enough. For
                // example, cityPos 3 with a 2-city list selects index 0.
                if(cityPos > -1 && cityPos < cities_length){
                    cityToSet = cityPos;
                }else {
                    cityToSet = 0;
                }
                binding.storeCartCitySpinner.setSelection(cityToSet);


                binding.storeCartCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        adapter.setSelectedPosition(position);
                        // city_id is written only for a valid index into this province's cities.
                        if(position > -1 && position < cities.size()){
                            StoreService.cart.postal_inf.city_id = cities.get(position).id;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

            }
        }


    }

    private void listeners() {
        binding.storeCartDiscountCodeReview.setOnClickListener(new DebounceClickListenerHelpers(v -> checkDiscount()));
        binding.storeCartDiscountCodeCancel.setOnClickListener(new DebounceClickListenerHelpers(v -> removeDiscount()));

        // The callback does not use its arguments. It reads which of the two delivery checkboxes
        // is checked and updates the cart and the post price to match.
        PublicService.listCheckListeners(new CheckBox[]{
                binding.storeCartInstituteDelivery, binding.storeCartPostDelivery
        }, new ICallbackResult() {

            @Override
            public void onResult(Boolean flag, Object data) {

                if(StoreService.cart == null){
                    return;
                }

                binding.storeCartPostDeliveryLayout.setVisibility(binding.storeCartPostDelivery.isChecked() ? View.VISIBLE : View.GONE);
                // Post delivery sets SendByPost and takes the postage price from the delivery
                // profile; without a profile, postPrice keeps its current value. Any other state
                // returns to in-institute pickup with zero postage. A later post type selection
                // can still overwrite postPrice.
                if (binding.storeCartPostDelivery.isChecked()) {
                    binding.storeCartPostDeliveryLayout.setVisibility(View.VISIBLE);
                    StoreService.cart.delivery_type = StoreDeliveryTypes.SendByPost;
                    if(StoreService.storeInfo.product_delivery != null){
                        StoreService.postPrice = StoreService.storeInfo.product_delivery.postage_price;
                    }
                } else {
                    StoreService.postPrice = 0L;
                    StoreService.cart.delivery_type = StoreDeliveryTypes.InInstitute;
                    binding.storeCartPostDeliveryLayout.setVisibility(View.GONE);
                }

                // The postage cost is copied into the cart after either branch, so the saved
                // factor carries the same value the billing row shows.
                StoreService.cart.postal_inf.postage_cost = StoreService.postPrice;

                initBillingPart();


            }
        });


        binding.storeCartSavePay.setOnClickListener(new DebounceClickListenerHelpers(v -> {

            // Saving needs the institute's selected info with at least one term. After
            // selectCurrentTerm, the current term's value is parsed as an integer into the cart,
            // and the financial year is fixed at 1.
            if (HotValues.insSelectedInfo != null && !HotValues.insSelectedInfo.terms.isEmpty()) {

                PublicService.selectCurrentTerm();
                StoreService.cart.term_id = Integer.parseInt(HotValues.currentTerm.value);
                StoreService.cart.financial_year_id = 1;

                StoreService.resetDiscountPrice();

                // Blocks saving while the placeholder branch is selected.
                if (branchId.equals("-1")) {
                    ToastService.error(getString(R.string.please_select_branch), getApplicationContext());
                    return;
                }

                // An empty cart cannot be saved.
                if (StoreService.cart.details.isEmpty()) {
                    ToastService.error(getString(R.string.product_not_selected), getApplicationContext());
                    return;
                }

                // Relies on payablePrice as last computed by calcTotalPrice inside
                // initBillingPart's runnable. The cart is serialized with Gson before initCart
                // resets it, so the gateway request still carries the order. The screen then
                // returns RESULT_OK with a close_store_flow extra and finishes.
                if (StoreService.payablePrice > 0) {
                    Gson gson = new Gson();
                    GatewayRequestParcelable gatewayRequest;
                    gatewayRequest = new GatewayRequestParcelable(Integer.parseInt(branchId), gson.toJson(StoreService.cart), PayTypes.InsOnlineStore.ordinal(), "store");
                    StoreService.initCart(context, storageSrv);
                    GatewaySelector.start(this, gatewayRequest);
                    Intent intent = new Intent();
                    intent.putExtra("close_store_flow", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // A zero or negative payable amount skips the gateway and saves the factor
                    // straight to the server.
                    saveZeroFactor();
                }

            } else {
                ToastService.error(getString(R.string.select_current_term_error), getApplicationContext());
            }

        }));


    }

    /**
     * Posts the cart to the save endpoint while the save button is replaced by a progress view. On
     * a succeeded result it reinitializes the cart, returns close_store_flow, finishes, and posts
     * a start of FactorListActivity one second later. A non-succeeded result shows the server's
     * message and keeps the cart. The failure callback is empty.
     */
    private void saveZeroFactor(){

        loadingSavePay(true);
        http.post("api/store/save/factor",StoreService.cart, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                VmCrudResult res = PublicHelpers.fromJson(result,VmCrudResult.class);
                loadingSavePay(false);

                if(res.succeed){

                    ToastService.success(getString(R.string.success_operation),getApplicationContext());
                    StoreService.initCart(context,storageSrv);
                    Intent intent = new Intent();
                    intent.putExtra("close_store_flow", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    // Delay navigation to factor list
                    saveZeroRun = ()->{
                        Intent factorIntent = new Intent(context, FactorListActivity.class);
                        startActivity(factorIntent);
                    };
                    postUiDelayed(saveZeroRun, 1000);

                }else{
                    ToastService.error(res.message,getApplicationContext());
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });

    }

    /**
     * The adapter is built over StoreService.cart.details, so count and price changes made in a
     * row are written straight into the shared cart items. Every bind recomputes that row's
     * discount, tax and total.
     */
    private void createProductList(){

        adapter = new PublicRecyclerViewAdapter<>(StoreService.cart.details, R.layout.custom_store_cart_item, (v,item,position)->{
            // target view
            ImageView itemImg = v.findViewById(R.id.store_cart_item_image);
            ImageView minus = v.findViewById(R.id.store_cart_item_minus);
            ImageView del = v.findViewById(R.id.store_cart_item_delete);
            ImageView plus = v.findViewById(R.id.store_cart_item_plus);
            TextViewLm count = v.findViewById(R.id.store_cart_item_count);
            TextViewLm name = v.findViewById(R.id.store_cart_item_name);
            TextViewLm price = v.findViewById(R.id.store_cart_item_price);
            TextViewLm discount = v.findViewById(R.id.store_cart_item_discount);
            TextViewLm totalPrice = v.findViewById(R.id.store_cart_item_total_price);
            TextViewLm tax = v.findViewById(R.id.store_cart_item_tax);
            TextViewIcon type = v.findViewById(R.id.store_cart_item_type);

            // work on view
            count.setText(String.valueOf(item.count));

            // The delete button appears only at count 1 and the minus button only above it, so
            // minus can never take a count below 1.
            del.setVisibility(StoreService.cart.details.get(position).count == 1?View.VISIBLE:View.GONE);
            minus.setVisibility(StoreService.cart.details.get(position).count == 1?View.GONE:View.VISIBLE);

            Utils.loadPic(item.img_url,itemImg,null);
            name.setText(item.product_name);

            // The flag is set to true on every bind before calcPercentCode returns this row's
            // discount amount from the active code and the row position.
            StoreService.isShowDiscountInfo = true;
            item.discount_price = StoreService.calcPercentCode(position,getApplicationContext());

            // Tax applies to the discounted line total and is truncated to a long. For example,
            // price 100000, count 2, discount 20000 and taxPercent 9 give (200000 − 20000) × 0.09
            // = 16200 tax, and the total is 200000 − 20000 + 16200 = 196200.
            item.tax = (long) (((item.product_price * item.count) - item.discount_price) * (item.taxPercent / 100.0f));
            long product_totalPrice = (item.product_price * item.count) - (item.discount_price) + (item.tax);

            PublicService.boldKeyValue(price,PublicService.numberFormatter(item.product_price),getString(R.string.unit_price));
            PublicService.boldKeyValue(discount, PublicService.numberFormatter(item.discount_price),getString(R.string.discounts));
            // priceCorrection is applied only to tax and total before formatting; the unit price
            // and discount are shown as stored.
            PublicService.boldKeyValue(tax, PublicService.numberFormatter(PublicHelpers.priceCorrection(item.tax)),getString(R.string.tax));
            PublicService.boldKeyValue(totalPrice, PublicService.numberFormatter(PublicHelpers.priceCorrection(product_totalPrice)),getString(R.string.total_price));

            type.setText(item.product_type.getFaName());
            // Offline courses get the video icon, and every other product type gets the book icon.
            if(item.product_type == StoreProductTypes.OfflineCourse){
                type.setIconSrc(R.drawable.icon_video_small_primary);
            }else {
                type.setIconSrc(R.drawable.icon_book_small_primary);
            }




            // Decrements in place and switches to the delete button at 1. It then notifies the row
            // so the binder recomputes discount and tax, and refreshes the billing summary.
            minus.setOnClickListener(view->{

                // Guard that keeps the count at 1 or more; removal happens only through delete.
                if (StoreService.cart.details.get(position).count == 1 ) return;

                StoreService.cart.details.get(position).count--;
                count.setText(String.valueOf(StoreService.cart.details.get(position).count));

                if(StoreService.cart.details.get(position).count == 1){
                    minus.setVisibility(View.GONE);
                    del.setVisibility(View.VISIBLE);
                }

                adapter.notifyItemChanged(position);

                initBillingPart();

            });


            del.setOnClickListener(view -> {

                // Asks for confirmation first. On accept, the item is removed through the adapter,
                // the device vibrates and billing refreshes; cancel leaves the cart untouched.
                AlertDialogService.alertYesNo(context, "سبد خرید", "آیا محصول از سبد خرید حذف شود؟", new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean flag, Object data) {
                        adapter.removeItem(v,item);
                        VibrationService.vibrateSingle(context);
                        initBillingPart();
                    }

                    @Override
                    public void onCancel(Boolean flag, Object data) {

                    }
                });


            });


            // StoreService.addProductToCart performs the increment, and the count is read back
            // afterwards. A count of 2 means the item just left 1, so the delete button gives way
            // to minus.
            plus.setOnClickListener(view->{
                StoreService.addProductToCart(item.product_id,this);
                if(StoreService.cart.details.get(position).count == 2){
                    del.setVisibility(View.GONE);
                    minus.setVisibility(View.VISIBLE);
                }
                adapter.notifyItemChanged(position);
                initBillingPart();
            });


            // Each bound row fades in over 250 ms.
            AnimationService.fadeInViewsSequentially(250,v);

            if(binding.storeCartRecycler.isComputingLayout()){
                binding.storeCartRecycler.post(()->{

                });
            }

        });
        binding.storeCartRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.storeCartRecycler.setScrollingEnabled(true);
        binding.storeCartRecycler.setAdapter(adapter);

    }

    /**
     * createBranchList runs from the branch request's callback, not synchronously, and reads the
     * list from HotValues.branches.
     */
    private void loadBranch() {
        PublicService.getBranches(getApplicationContext(), http, (flag, data) -> createBranchList());
    }

    private void createBranchList() {
        List<VmSelectedList> list = new ArrayList<>(HotValues.branches);
        // With several branches, a "-1" placeholder is put first and selected, which forces an
        // explicit choice. With one branch, or none (value "0"), that value goes straight into the
        // cart and the balance loads at once. For example, a single branch "5" gives branchId "5"
        // and cart.branch_id 5.
        if (list.size() > 1) {
            VmSelectedList sl = new VmSelectedList();
            sl.text = getString(R.string.please_select_branch);
            sl.value = "-1";
            list.add(0, sl);
            branchId = list.get(0).value;
        } else {
            String brId = HotValues.branches.isEmpty() ? "0" : HotValues.branches.get(0).value;
            StoreService.cart.branch_id = Integer.parseInt(brId);
            branchId = brId;

            loadBalance();
        }

        branchList.setItemList(list, new ItemBinder<VmSelectedList>() {
            @Override
            public void bind(View itemView, VmSelectedList item, int position) {
                TextViewLm text = itemView.findViewById(R.id.text);
                text.setText(item.text);
                text.setTextSize(16);
                text.setThemeAble(true);
            }
        },
        (flag, data) -> {
            // The click callback passes the clicked position as data. Choosing the placeholder
            // hides the creditor row and leaves the cart's branch_id as it was.
            int pos = (int)data;
            branchId = list.get(pos).value;
            StoreService.branchPos = pos;

            if (list.get(pos).value.equals("-1")) {
                binding.storeCartBillingCreditor.setVisibility(View.GONE);
                return;
            }

            StoreService.cart.branch_id = Integer.parseInt(branchId);
            loadBalance();
        });

        // Scrolls the carousel to the position stored in StoreService.branchPos by earlier clicks.
        branchList.getRecycler().scrollToPosition(StoreService.branchPos);
    }


    /**
     * Fetches the user's balance for the current branch only when the store sets
     * effect_creditor_price to TRUE; a null value counts as false. On success the body is read as
     * a long, the creditor row appears, and initBillingPart's runnable hides the progress view
     * again. When no balance is needed, the progress view is hidden at once.
     */
    private void loadBalance() {

        if(http == null){
            return;
        }

        if(StoreService.storeInfo != null && Boolean.TRUE.equals(StoreService.storeInfo.effect_creditor_price)){
            loadingSavePay(true);
            http.get("api/store/user/balance?branchId=" + branchId, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement result) {
                    StoreService.balance = result.getAsLong();
                    binding.storeCartBillingCreditor.setVisibility(View.VISIBLE);
                    initBillingPart();
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }else {
            loadingSavePay(false);
        }


    }

    /**
     * Swaps the discount review button with its progress indicator.
     */
    private void loading(boolean load){
        binding.storeCartDiscountCodeReview.setVisibility(load?View.GONE:View.VISIBLE);
        binding.storeCartDiscountCodeLoading.setVisibility(load?View.VISIBLE:View.GONE);
    }

    /**
     * Swaps the save button with its progress indicator. The billing runnable always ends by
     * calling this with false.
     */
    private void loadingSavePay(boolean load){
        binding.storeCartSavePay.setVisibility(load?View.GONE:View.VISIBLE);
        binding.storeCartLoading.setVisibility(load?View.VISIBLE:View.GONE);
    }


    /**
     * Does nothing for an empty code. The raw code text and the encoded seed are appended as path
     * segments of the request URL.
     */
    private void checkDiscount() {
        if (binding.storeCartDiscountCode.getText().toString().isEmpty())
            return;

        loading(true);

        String seed = "3";
        seed = PublicHelpers.encode(seed, false);

        http.get("api/store/discount/code/" + binding.storeCartDiscountCode.getText().toString() + "/" + seed, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {

                // The parsed code is kept in StoreService, so onResume can reapply it after the
                // user leaves and returns.
                StoreService.discountInfo = PublicHelpers.fromJson(result, VmInfoDiscountCode.class);
                StoreService.isShowDiscountInfo = true;

                setDiscountInfo();
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the cart's code is cleared and the review button is restored.
                StoreService.cart.discount_code = "";
                loading(false);
            }
        });

    }

    /**
     * isAccessDiscountCode decides from the code's value whether it may be used. A rejected code
     * clears the cart code, the stored info and the input. An accepted one locks the input and the
     * review button, shows a summary and rebinds the rows so each recomputes its discount.
     */
    private void setDiscountInfo() {

        if (StoreService.discountInfo == null) {
            return;
        }

        boolean isAcceptableCode = PublicService.isAccessDiscountCode(StoreService.discountInfo.value, getApplicationContext());
        if (!isAcceptableCode) {
            loading(false);
            StoreService.cart.discount_code = "";
            StoreService.discountInfo = null;
            binding.storeCartDiscountCode.setText("");
            return;
        }

        StoreService.cart.discount_code = binding.storeCartDiscountCode.getText().toString();

        binding.storeCartDiscountCodeInfoLayout.setVisibility(View.VISIBLE);
        binding.storeCartDiscountCode.setText(StoreService.cart.discount_code);
        binding.storeCartDiscountCode.setETEnabled(false);

        if (StoreService.isShowDiscountInfo)
            ToastService.success(getString(R.string.discount_was_registered), getApplicationContext());

        binding.storeCartDiscountCodeReview.setBtnEnabled(false);
        loading(false);

        // For example, value 10 with is_percent gives "10 %", and value 50000 without it gives
        // "50000" followed by the rial string. The code applies to the listed products, or to all
        // products when the list is empty.
        String discount = StoreService.discountInfo.value + (StoreService.discountInfo.is_percent ? " %" : " " + getString(R.string.rial));
        String selected = getString(R.string.all_product);
        if(!StoreService.discountInfo.selected_products.isEmpty()){
            selected = StoreService.joinStringsWithComma(StoreService.discountInfo.selected_products);
        }

        String msg = getString(R.string.discounts) + " " + discount + "\n" + getString(R.string.usable_for) + " " + selected;
        binding.storeCartDiscountCodeInfo.setText(msg);

        // Rebinding every row makes each item's discount_price recompute with the new code before
        // the totals are refreshed.
        adapter.notifyDataSetChanged();

        initBillingPart();

    }

    /**
     * Undoes setDiscountInfo: unlocks the input and button, hides the summary, clears the code in
     * both the cart and StoreService, then rebinds the rows and refreshes billing so every
     * discount drops to the no-code amount.
     */
    private void removeDiscount() {

        binding.storeCartDiscountCodeReview.setBtnEnabled(true);
        binding.storeCartDiscountCode.setText("");
        binding.storeCartDiscountCode.setETEnabled(true);
        binding.storeCartDiscountCodeInfoLayout.setVisibility( View.GONE);
        StoreService.cart.discount_code = "";
        StoreService.discountInfo = null;

        adapter.notifyDataSetChanged();

        initBillingPart();
    }


    /**
     * Each call replaces billingRun and posts a new runnable 500 ms later. The runnable has
     * calcTotalPrice recompute the shared totals, prints each with the rial suffix, and labels the
     * save button "pay" or "register" using the same payablePrice > 0 test as the save handler.
     */
    private void initBillingPart() {
        billingRun = new Runnable() {
            @Override
            public void run() {
                StoreService.calcTotalPrice();
                PublicService.boldKeyValue(binding.storeCartBillingTotalPrice,PublicService.numberFormatter(StoreService.totalPrice)+getString(R.string.rial),getString(R.string.total_price));
                PublicService.boldKeyValue(binding.storeCartBillingTax, PublicService.numberFormatter(PublicHelpers.priceCorrection(StoreService.totalTax))+getString(R.string.rial),getString(R.string.tax));
                PublicService.boldKeyValue(binding.storeCartBillingDiscount,PublicService.numberFormatter(StoreService.totalDiscount)+getString(R.string.rial),getString(R.string.discounts));
                PublicService.boldKeyValue(binding.storeCartBillingPayable,PublicService.numberFormatter(StoreService.payablePrice)+getString(R.string.rial),getString(R.string.payable));
                PublicService.boldKeyValue(binding.storeCartBillingPostPrice,PublicService.numberFormatter(StoreService.postPrice)+getString(R.string.rial),"هزینه پست");
                PublicService.boldKeyValue(binding.storeCartBillingCreditor,PublicService.numberFormatter(StoreService.balance)+getString(R.string.rial),getString(R.string.creditors));

                if(StoreService.payablePrice > 0){
                    binding.storeCartSavePay.setText(getString(R.string.save_and_pay));
                }else{
                    binding.storeCartSavePay.setText(getString(R.string.registration));
                }

                loadingSavePay(false);
            }
        };
        postUiDelayed(billingRun,500);

    }

    /**
     * Scans every province's cities for an id equal to the delivery profile's city_id and records
     * both indexes on a match. The break leaves only the city loop, so later provinces are still
     * scanned. For example, a match at province 2, city 4 sets provincePos 2 and cityPos 4.
     */
    private void findProvinceId() {
        for (int i = 0; i < StoreService.storeInfo.product_delivery.provinces.size(); i++) {
            for (int j = 0; j < StoreService.storeInfo.product_delivery.provinces.get(i).cities.size(); j++) {
                if(StoreService.storeInfo.product_delivery.city_id.equals(StoreService.storeInfo.product_delivery.provinces.get(i).cities.get(j).id)){
                    cityPos = j;
                    provincePos= i;
                    break;
                }
            }
        }
    }

}
