/*
 * Shows a store product list loaded from the server, with text search, a filter bottom sheet,
 * paging on scroll and a shopping cart badge in the toolbar. loadData posts to the store info
 * endpoint and puts its product list in the static StoreService fields. createProductList then
 * binds that list to the recycler, and checkCart restores the saved cart against it. Search,
 * filters and scrolling go through getProduct, which builds its URL from the filter fields and
 * appends each page to StoreService.products. A new search must call setDefaultParams and
 * clearProducts before getProduct, because clearProducts swaps the list and adapter. onDestroy
 * saves the cart with its discount code emptied.
 */
package com.prilero.app.activities.student.store;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityStoreBinding;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.store.VmProfessionalSearchResult;
import com.prilero.app.lib.dto.store.VmStoreInfo;
import com.prilero.app.lib.dto.store.VmStoreProduct;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmFactorModel;
import com.prilero.app.lib.dto.student.factor.saleFactor.VmSaleFactorDetailRow;
import com.prilero.app.lib.enums.SearchTypes;
import com.prilero.app.lib.enums.StoreProductTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSStoreProfessionalSearch;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StoreActivity extends BaseActivity {
    //region variables
    ActivityStoreBinding binding;
    /**
     * Rebuilt by createProductList every time the product list is replaced, so it is null only
     * between clearProducts setting it and the rebuild that follows.
     */
    PublicRecyclerViewAdapter<VmStoreProduct> adapter;
    ShimmerService shimmerService;
    Runnable badgeUpdateRun;
    public VmProfessionalSearchResult searchResult;
    /**
     * Expected item count when every page so far came back full, 30 items per page. The scroll
     * listener asks for more only when the adapter count equals this exactly. For example, after
     * 30 items it becomes 60 and a page is requested; if only 25 arrive, 55 never equals 60 and
     * paging stops.
     */
    Integer productLoadedCount = 30;
    /**
     * Filter values and paging cursor sent as URL path segments; an unset filter is sent as the
     * literal text "undefined".
     */
    String
            termId = "undefined",
            depId = "undefined",
            courseId = "undefined",
            lastSentId = "0",
            levelId = "undefined",
            lastId = "undefined",
            productTitle = "",
            productType = "undefined";


    /**
     * Both the cart and product screens are opened through this launcher, so either of them can
     * close this screen by returning close_store_flow.
     */
    private ActivityResultLauncher<Intent> storeResultLauncher;


    //endregion
    //region override
    @Override
    protected void onResume() {
        super.onResume();
        // The cart stays null until checkCart runs after the first info response, so the badge is
        // refreshed only once a cart exists, for example when coming back from the cart screen.
        if(com.prilero.app.lib.services.StoreService.cart!=null)
            toolbarService.setEditContentBadge(com.prilero.app.lib.services.StoreService.setBadgeCart());
    }

    @Override
    protected void onDestroy() {
        if (badgeUpdateRun != null)
            badgeUpdateRun = null;

        super.onDestroy();
        // Saves the cart under the "storeCart" key, which checkCart reads on the next visit; the
        // discount code is emptied first so it is not restored.
        if(com.prilero.app.lib.services.StoreService.cart!=null){
            com.prilero.app.lib.services.StoreService.cart.discount_code = "";
            storageSrv.store(com.prilero.app.lib.services.StoreService.cart, "storeCart", true);
        }
        // The branch position and discount info are static and shared with the other store
        // screens, so they are reset here for the next visit.
        com.prilero.app.lib.services.StoreService.branchPos = 0;
        com.prilero.app.lib.services.StoreService.discountInfo = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With zero duration, the end listener hides the details layout and sets the search button
        // to full width at once. The toggle listener reads that GONE state as collapsed.
        animateProfessionalSearchButtons(false, 0);
        binding.storeProfessionalSearchLayout.setVisibility(View.VISIBLE);

        // The activity result library requires registration before the activity is started, so
        // this has to run in onCreate.
        storeResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        boolean closeAll = data.getBooleanExtra("close_store_flow", false);
                        if (closeAll) {
                            finish(); // بستن StoreActivity در صورت نیاز
                        }
                    }
                }
        );


        // Order matters: initView creates toolbarService, which the badge code uses. initShimmer
        // must come before loadData, since both the success and failure paths stop the shimmer.
        initView();
        initShimmer();
        loadData();
        listeners();

    }
//endregion

    //region  initializing
    private void initView() {
        View toolbarView = findViewById(R.id.toolbar);

        toolbarService = new ToolbarService(activity, toolbarView,
                0, 0,
                "");

        toolbarService.iconToolbar.setVisibility(View.GONE);
        toolbarService.editContentLayout.setVisibility(View.VISIBLE);

        PublicService.setColorVector(toolbarService.editContent, R.drawable.icon_shopping_card_primary, Color.WHITE);
        toolbarService.editContentWord.setText(R.string.word_cart);


        // Toolbar cart button. The cart screen opens only when the callback reports true and the
        // cart has rows; every other case shows the empty cart toast.
        toolbarService.callbackResult = new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object data) {
                if (result && !com.prilero.app.lib.services.StoreService.cart.details.isEmpty()) {
                    Intent i = new Intent(context, StoreCartActivity.class);
                    storeResultLauncher.launch(i);
                } else {
                    ToastService.info(getString(R.string.empty_cart_error), getApplicationContext());
                }


            }

        };
        // Ripple effects for the two filter buttons; the main search toggle gets none here.
        PublicService.setRippleEffect(binding.storeProfessionalSearchLevel);
        PublicService.setRippleEffect(binding.storeProfessionalSearchTerm);


    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.storeShimmer, R.layout.shimmer_student_store_item, activity, binding.storeRecycler);
        shimmerService.bindLifecycle(this);
    }
    //endregion

    //region  listeners
    private void listeners() {
        // Emptying the box fires the text watcher with empty text, which reloads the full store
        // info.
        binding.searchRemoveText.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (!binding.storeSearchBoxText.getText().toString().isEmpty())
                binding.storeSearchBoxText.setText("");
        }));


        binding.storeProfessionalSearchTerm.setOnClickListener(new DebounceClickListenerHelpers((v) -> {
            manageProfessionalSearch(SearchTypes.Term);
        }));
        binding.storeProfessionalSearchLevel.setOnClickListener(new DebounceClickListenerHelpers((v) -> {
            manageProfessionalSearch(SearchTypes.Level);
        }));


        // Not debounced, unlike the other buttons. Expanding only animates; collapsing also drops
        // every filter and reloads the store info from scratch.
        binding.storeProfessionalSearch.setOnClickListener((v) -> {
            if (binding.storeProfessionalSearchDetailsLayout.getVisibility() == View.GONE) {
                animateProfessionalSearchButtons(true, 500);
            } else {
                animateProfessionalSearchButtons(false, 500);
                searchResult = null;
                setDefaultParams();
                clearProducts();
                loadData();
            }
        });


        binding.storeRecycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (binding != null && binding.storeRecycler != null) {
                    // True once the recycler's bottom edge is inside the visible area. For
                    // example, bottom 2000, height 800 and scrollY 1200 give 2000 - 2000 = 0, so
                    // it is true.
                    boolean canScrollDown = binding.storeRecycler.getBottom() - (v.getHeight() + scrollY) <= 0;

                    if (canScrollDown) {
                        // Runs only when the last page filled the expected count; the id of the
                        // last item becomes the cursor for the next request.
                        if (adapter != null && adapter.getItemCount() == productLoadedCount) {
                            VmStoreProduct product = adapter.getItemAt(adapter.getItemCount() - 1);
                            lastId = String.valueOf(product.id);
                            if (!lastId.equals(lastSentId)) {
                                // to check if we sent this id before
                                productLoadedCount += 30;
                                getProduct();
                            }

                        }
                    }
                }
            }
        });


        binding.storeSearchBoxText.addTextChangedListener(new TextWatcher() {
            // Throttle flag shared by all keystrokes. After a request it blocks further searches
            // for 300 ms, and keystrokes arriving in that window start no request.
            boolean isLoading = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text goes back to the unfiltered store info instead of calling the read
                // endpoint.
                if (s.toString().isEmpty()) {

                    setDefaultParams();
                    clearProducts();
                    loadData();
                } else {
                    if (!isLoading) {

                        isLoading = true;
                        setDefaultParams();
                        // Set after setDefaultParams, which would otherwise clear it; a text
                        // search therefore drops any filters chosen in the bottom sheet.
                        productTitle = s.toString();
                        clearProducts();
                        getProduct();
                        postUiDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLoading = false;
                            }
                        }, 300);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * Opens the filter bottom sheet for the chosen search type. On a positive result, each id that
     * is not null is copied into its filter field over fresh defaults, then the first page is
     * fetched. A null result fetches with no filters.
     */
    private void manageProfessionalSearch(SearchTypes searchTypes) {
        BottomSheetService bs = BottomSheetService.newInstance(R.layout.bottom_sheet_store_professional_search);
        bs.callbackResult = new IBSStoreProfessionalSearch(bs, activity, searchTypes, (result, data) -> {
            if (result) {
                searchResult = (VmProfessionalSearchResult) data;
                if (searchResult != null) {
                    setDefaultParams();

                    if (searchResult.term.id != null)
                        termId = String.valueOf(searchResult.term.id);
                    if (searchResult.dep.dep_id != null)
                        depId = String.valueOf(searchResult.dep.dep_id);
                    if (searchResult.course.crs_id != null)
                        courseId = String.valueOf(searchResult.course.crs_id);
                    if (searchResult.level.lvl_id != null)
                        levelId = String.valueOf(searchResult.level.lvl_id);
                    if (searchResult.type.value != null)
                        productType = String.valueOf(searchResult.type.value);

                    clearProducts();
                    getProduct();
                } else {
                    setDefaultParams();
                    clearProducts();
                    getProduct();
                }
            }
        });
        bs.show(getSupportFragmentManager(), bs.getTag());
    }
//endregion

    //region get store info from server


    private void loadData() {
        // The info response restarts the list from its first page, so the paging counter goes back
        // to one page.
        productLoadedCount = 30;
        http.post("api/store/info", new ArrayList<>(), new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The response can arrive after the screen has closed; the guard stops it from
                // touching views or static state then.
                if (!PublicService.isActivityValid(activity)) return;
                com.prilero.app.lib.services.StoreService.storeInfo = PublicHelpers.fromJson(data, VmStoreInfo.class);
                com.prilero.app.lib.services.StoreService.products = com.prilero.app.lib.services.StoreService.storeInfo.products;
                // products and backupProducts refer to the same list here, so getProduct adds each
                // item to that list only once until clearProducts replaces products.
                com.prilero.app.lib.services.StoreService.backupProducts = com.prilero.app.lib.services.StoreService.storeInfo.products;
                createProductList();
                checkCart();
                // The cart takes the first term as its default. checkCart has just set or created
                // the cart, so it is not null here.
                if (!com.prilero.app.lib.services.StoreService.storeInfo.terms.isEmpty())
                    com.prilero.app.lib.services.StoreService.cart.term_id = com.prilero.app.lib.services.StoreService.storeInfo.terms.get(0).id;
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    //endregion


    //region check cart device
    private void checkCart() {
        // A TypeToken gives the storage service the full type for reading the saved cart.
        Type type = new TypeToken<VmFactorModel>() {
        }.getType();
        VmFactorModel cartData = storageSrv.load("storeCart", new VmFactorModel(), true, type);
        // A saved cart is rebuilt from current product data; when load gives null, a new cart is
        // created.
        if (cartData != null) {
            com.prilero.app.lib.services.StoreService.cart = cartData;
            replaceOrDeleteCart();
        } else {
            com.prilero.app.lib.services.StoreService.initCart(context, storageSrv);
        }

    }

    /**
     * Refreshes every saved cart row from the current product list, matching by product_id. Each
     * match is rebuilt with the current price, image, type, name and tax, and keeps its saved
     * count. A row with no match is removed. Only products from the info response are checked, so
     * a cart row for a product outside that list is dropped.
     */
    private void replaceOrDeleteCart() {
        for (int i = 0; i < com.prilero.app.lib.services.StoreService.cart.details.size(); i++) {
            boolean found = false;
            for (int j = 0; j < com.prilero.app.lib.services.StoreService.products.size(); j++) {
                if (com.prilero.app.lib.services.StoreService.cart.details.get(i).product_id.equals(com.prilero.app.lib.services.StoreService.products.get(j).id)) {
                    found = true;
                    Integer qu = com.prilero.app.lib.services.StoreService.cart.details.get(i).count;
                    // The row is removed and the rebuilt row is inserted at the same index, so
                    // cart order is kept.
                    com.prilero.app.lib.services.StoreService.cart.details.remove(i);
                    VmSaleFactorDetailRow detailRow = new VmSaleFactorDetailRow();
                    detailRow.product_id = com.prilero.app.lib.services.StoreService.products.get(j).id;
                    detailRow.product_price = com.prilero.app.lib.services.StoreService.products.get(j).price;
                    detailRow.count = qu;
                    detailRow.img_url = com.prilero.app.lib.services.StoreService.products.get(j).img_url;

                    detailRow.product_type = com.prilero.app.lib.services.StoreService.products.get(j).product_type;
                    detailRow.product_type_text = com.prilero.app.lib.services.StoreService.products.get(j).product_type_text;
                    detailRow.product_name = com.prilero.app.lib.services.StoreService.products.get(j).title;
                    if (com.prilero.app.lib.services.StoreService.products.get(j).apply_tax) {
                        // The store's tax percent goes only on products flagged apply_tax; other
                        // rows keep the default of a new row.
                        detailRow.taxPercent = com.prilero.app.lib.services.StoreService.storeInfo.tax_percent;

                    }
                    com.prilero.app.lib.services.StoreService.cart.details.add(i, detailRow);
                    break;
                }
            }
            if (!found) {
                com.prilero.app.lib.services.StoreService.cart.details.remove(i);
                // the next row has shifted into this index
                i--;
            }
        }
        // A cart left empty is replaced by a fresh one from initCart.
        if (com.prilero.app.lib.services.StoreService.cart.details.isEmpty())
            com.prilero.app.lib.services.StoreService.initCart(context, storageSrv);

        // The badge update is posted 500 ms later through postUiDelayed instead of running right
        // away.
        badgeUpdateRun = new Runnable() {
            @Override
            public void run() {
                toolbarService.setEditContentBadge(com.prilero.app.lib.services.StoreService.setBadgeCart());
            }
        };
        postUiDelayed(badgeUpdateRun, 500);

    }



//endregion
//region sub methods
    private void setDefaultParams() {
         // Resets only the filter and cursor fields; the product list and adapter are left for
         // clearProducts.
         termId = "undefined";
         depId = "undefined";
         courseId = "undefined";
         lastSentId = "0";
         levelId = "undefined";
         lastId = "undefined";
         productTitle = "";
         productType = "undefined";
    }
    /**
     * Gives StoreService.products a new empty list and a new adapter to match. backupProducts
     * still refers to the old list, so later pages are added to both. lastId becomes "0", the
     * cursor for a first page.
     */
    private void clearProducts(){
         com.prilero.app.lib.services.StoreService.products = new ArrayList<>();
        adapter=null;
        createProductList();
         lastId = "0";
         lastSentId="0";
         productLoadedCount = 30;
    }
//endregion

    //region get product from server
    private void getProduct() {

        // Segments in order: term, department, course, level, cursor, type, title. With no filters
        // and cursor "0" the URL is
        // api/store/read/undefined/undefined/undefined/undefined/0/undefined/ with an empty last
        // segment. The title is appended as typed, without encoding.
        String url = "api/store/read/"+termId+"/"+depId+"/"+courseId+"/"+levelId+"/"+lastId+"/"+productType+"/"+productTitle;
        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;
                List<VmStoreProduct> products = PublicHelpers.fromJsonArray(data, VmStoreProduct[].class);
                // New items are added to the shared static list, which createProductList gave to
                // the current adapter.
                com.prilero.app.lib.services.StoreService.products.addAll(products);
                // This compares references. When clearProducts has separated the lists, results
                // are also added to backupProducts, which keeps growing across searches until
                // loadData resets it.
                if (com.prilero.app.lib.services.StoreService.backupProducts != com.prilero.app.lib.services.StoreService.products)
                    com.prilero.app.lib.services.StoreService.backupProducts.addAll(products);
                adapter.notifyItemInserted(adapter.getItemCount(), products.size());
                binding.storeRecycler.requestLayout();
            }

            // A failed page request shows nothing and leaves the shimmer and list as they are.
            @Override
            public void onFailure(Throwable error) {
            }
        });
    }



    //endregion

    //region convert product list to custom Recycler view
    private void createProductList() {
        // Binds one product row. The row's list position is the only data passed to the product
        // screen, so that screen depends on StoreService.products keeping this order.
        adapter = new PublicRecyclerViewAdapter<VmStoreProduct>(com.prilero.app.lib.services.StoreService.products, R.layout.custom_store_product_item, (v, item, pos) -> {
            ImageView store_item_image = v.findViewById(R.id.store_item_image);
            TextViewLm store_item_name = v.findViewById(R.id.store_item_name);
            TextViewIcon store_item_type = v.findViewById(R.id.store_item_type);
            TextViewLm store_item_price = v.findViewById(R.id.store_item_price);

            Utils.loadPic(item.img_url,store_item_image, null);
            store_item_name.setText(item.title);
            // The price is cut to a whole number with longValue before grouping, and the rial
            // suffix is added.
            store_item_price.setText(PublicService.numberFormatter(item.price.longValue()) + getString(R.string.rial));
            store_item_type.setText(item.product_type_text);
            // Only offline courses get the video icon; other types keep the layout's default icon.
            if (item.product_type == StoreProductTypes.OfflineCourse)
                store_item_type.setIconSrc(R.drawable.icon_video_small_primary);


            v.setOnClickListener(new DebounceClickListenerHelpers((val) -> {
                Intent intent = new Intent(StoreActivity.this, StoreProductActivity.class);
                intent.putExtra("position", pos);
                storeResultLauncher.launch(intent);
            }));
            // The ripple is added only when the recycler is in the middle of a layout pass, and it
            // is posted for after that pass; otherwise no ripple is set here.
            if (binding.storeRecycler.isComputingLayout())
                binding.storeRecycler.post(() -> PublicService.setRippleEffect(v));

            AnimationService.fadeInViewsSequentially(200, v);
        });
        binding.storeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.storeRecycler.setScrollingEnabled(true);
        binding.storeRecycler.setNestedScrollingEnabled(true);
        binding.storeRecycler.setAdapter(adapter);
        // The shimmer stops once an adapter is attached, including the empty one made by
        // clearProducts.
        shimmerService.stop();
    }

    //endregion
    //region professional search buttons animation
    private void animateProfessionalSearchButtons(boolean showAllButtons, int duration) {
        // Widths come from the current layout, so before the first layout pass they can be 0, as
        // in the call from onCreate.
        View parent = (View) binding.storeProfessionalSearch.getParent();
        int parentWidth = parent.getWidth();

        int startWidth = binding.storeProfessionalSearch.getWidth();
        // Expanding shrinks the button to a third of its width, for example 900 to 300. Collapsing
        // grows it to the parent's full width.
        int targetWidth = showAllButtons ? startWidth / 3 : parentWidth;

        // Animator setup and start are posted to the UI thread, because ValueAnimator and layout
        // params must be changed there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofInt(startWidth, targetWidth);
                animator.setDuration(duration);

                animator.addUpdateListener(animation -> {
                    int width = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = binding.storeProfessionalSearch.getLayoutParams();
                    params.width = width;
                    binding.storeProfessionalSearch.setLayoutParams(params);
                });


                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The details layout fades in over the same duration as the width change,
                        // so the two animations finish together.
                        if (showAllButtons) {
                            binding.storeProfessionalSearchDetailsLayout.setVisibility(View.VISIBLE);
                            binding.storeProfessionalSearchDetailsLayout.setAlpha(0f);
                            binding.storeProfessionalSearchDetailsLayout.animate().alpha(1f).setDuration(duration).start();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // At the end, weights 1 and 2 take over from fixed pixel widths, so the
                        // button keeps a third of the row after rotation or resizing. Collapsing
                        // hides the details and gives the button full width.
                        if (showAllButtons) {
                            LinearLayout.LayoutParams pars = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                            binding.storeProfessionalSearch.setLayoutParams(pars);

                            LinearLayout.LayoutParams parsdetails = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f);
                            binding.storeProfessionalSearchDetailsLayout.setLayoutParams(parsdetails);

                        } else {
                            binding.storeProfessionalSearchDetailsLayout.setVisibility(View.GONE);
                            LinearLayout.LayoutParams pars = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            binding.storeProfessionalSearch.setLayoutParams(pars);
                        }
                    }
                });

                animator.start();
            }
        });
    }


    //endregion

}
