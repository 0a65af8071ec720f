/*
 * Shows one store product's detail screen for a student: the starting product comes from the
 * shared StoreService.products list by the "position" intent extra, and its full details are
 * fetched from the server and fill an image slider, price, title, an HTML description, a list of
 * course sessions with their files, and a list of similar products. onCreate runs initViews, which
 * picks productId and shows the list image, then initShimmer, then loadData, which uses both;
 * listeners is wired last. The description is built first, and the session and similar lists are
 * built only once it is done. Tapping a similar product swaps productId and reruns loadData in
 * this same activity, so every field here is per-product state that each load overwrites.
 */
package com.prilero.app.activities.student.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityStoreProductBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.store.storeProduct.VmStoreProductDetails;
import com.prilero.app.lib.dto.store.storeProduct.VmStoreProductInfo;
import com.prilero.app.lib.dto.student.product.VmCourseProductContent;
import com.prilero.app.lib.dto.student.product.VmCourseProductSessionContent;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.services.StoreService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Slider state (currentImageUrl, currentPosition) always refers to product.more_imgs after the
 * main image has been prepended, so position 0 is the main image.
 */
public class StoreProductActivity extends BaseActivity {

    ActivityStoreProductBinding binding;
    private ActivityResultLauncher<Intent> cartResultLauncher;
    String currentImageUrl = "";
    /**
     * productId is set by initViews or by a similar-product tap; currentPosition indexes
     * product.more_imgs for the arrow buttons.
     */
    Integer productId, currentPosition;
    ShimmerViewService shimmerView;
    VmStoreProductDetails model;
    VmStoreProductInfo product;
    /**
     * Expanded or collapsed flag per session row, indexed by adapter position; it is recreated for
     * each product.
     */
    ArrayList<Boolean> isShowDetail;
    /**
     * Measured pixel height of each session row's long layout, indexed by adapter position; it is
     * filled only in a deferred post and is cleared for each product.
     */
    ArrayList<Integer> heightLongItems = new ArrayList<>();

    /**
     * Refreshes the toolbar cart badge on each return to this screen, since the cart can change in
     * other activities; it is skipped while StoreService.cart has not been created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StoreService.cart != null)
            toolbarService.setEditContentBadge(StoreService.setBadgeCart());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The result launcher must be registered here, before the activity is started. initShimmer has
     * to run before loadData because both network callbacks call shimmerView.stop().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoreProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        cartResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getBooleanExtra("close_store_flow", false)) {
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                });

        initViews();
        initShimmer();
        loadData();
        listeners();
    }

    private void initShimmer() {
        shimmerView = new ShimmerViewService(activity, R.layout.shimmer_student_store_product, new View[]{binding.storeProductScrollLayout});
    }

    private void listeners() {
        // Opens whichever slider image is currently shown.
        binding.imageSliderImage.setOnClickListener(view -> FileManagerService.showFile(context, currentImageUrl));

        // With four images after the prepend, position 3 is the last index (size 4 minus 1), so
        // Next does nothing there.
        binding.imageSliderNext.setOnClickListener(view -> {
            if (currentPosition < product.more_imgs.size() - 1)
                changePicture(product.more_imgs.get(currentPosition + 1), currentPosition + 1);
        });

        binding.imageSliderPrevious.setOnClickListener(view -> {
            if (currentPosition > 0)
                changePicture(product.more_imgs.get(currentPosition - 1), currentPosition - 1);
        });

        // The badge is recomputed right after the add so the toolbar count matches the cart
        // without waiting for onResume.
        binding.storeProductAddToCard.setOnClickListener(view -> {
            StoreService.addProductToCart(productId, this);
            toolbarService.setEditContentBadge(StoreService.setBadgeCart());
        });
    }

    /**
     * Fetches the full details for productId. Both callbacks return early once the activity is no
     * longer valid, so a late response never touches its views.
     */
    private void loadData() {
        http.get("api/store/product/details/" + productId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                if (!PublicService.isActivityValid(activity)) return;
                product = PublicHelpers.fromJson(jsonElement, VmStoreProductInfo.class);
                if (product == null)
                    return;

                // currentImageUrl is set to the detail image before the slider is built, so the
                // prepended first item is this product's main image.
                if (product.product_details != null)
                    currentImageUrl = product.product_details.img_url;
                // The slider is built before product_details is applied, and it prepends
                // currentImageUrl, so that value must already be set at this point.
                createImageSliderList();
                AnimationService.moveViewsSequentially(200, DirectionTypes.DOWN, binding.imageSliderImage);
                AnimationService.fadeInViewsSequentially(200, new View[]{binding.storeProductName});
                shimmerView.stop();

                if (product.product_details != null) {
                    currentImageUrl = product.product_details.img_url;
                    currentPosition = 0;
                    Utils.loadPic(currentImageUrl, binding.imageSliderImage, null);

                    binding.storeProductPrice.setText(getString(R.string.value) + getString(R.string.colon) + PublicService.numberFormatter(product.product_details.price.longValue()) + getString(R.string.rial));
                    binding.storeProductName.setText(product.product_details.title);

                    fillDescriptionView(product.product_details.description);
                }

                // The watermark is stored on FileManagerService as shared static state, so it
                // applies to files opened after this load, not only on this screen.
                FileManagerService.watermark = product.watermark_info;
            }

            // On failure the shimmer is stopped so the placeholder does not stay up, and a generic
            // error toast is shown.
            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;
                shimmerView.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    /**
     * Sets up a toolbar with a cart button and shows the list image at once, so something is
     * visible while the details load.
     */
    private void initViews() {
        View rootView = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, rootView, 0, 0, getString(R.string.product_details));
        toolbarService.editContentLayout.setVisibility(View.VISIBLE);
        PublicService.setColorVector(toolbarService.editContent, R.drawable.icon_shopping_card_primary, Color.WHITE);
        toolbarService.editContentWord.setText(R.string.word_cart);

        // A toolbar result opens the cart only when it reports success and the cart has at least
        // one line. Every other case, including a failed result, shows the empty-cart toast
        // instead.
        toolbarService.callbackResult = new ICallbackResult() {
            @Override
            public void onResult(Boolean success, Object result) {
                if (success && !StoreService.cart.details.isEmpty())
                    startActivity(new Intent(context, StoreCartActivity.class));
                else
                    ToastService.info(getString(R.string.empty_cart_error), getApplicationContext());
            }
        };

        PublicService.setRippleEffect(binding.imageSliderNext);
        PublicService.setRippleEffect(binding.imageSliderPrevious);
        PublicService.setRippleEffect(binding.storeProductAddToCard);

        // The "position" extra indexes StoreService.products and defaults to 0. When the list is
        // null or empty, or the index is past its end, productId and currentPosition stay unset.
        int position = getIntent().getIntExtra("position", 0);
        if (StoreService.products != null && !StoreService.products.isEmpty() && position < StoreService.products.size()) {
            productId = StoreService.products.get(position).id;
            currentImageUrl = StoreService.products.get(position).img_url;
            currentPosition = 0;
            Utils.loadPic(currentImageUrl, binding.imageSliderImage, null);
        }
    }

    /**
     * With no extra images the list and both arrows are hidden and only the main image is shown.
     */
    private void createImageSliderList() {
        if (product.more_imgs.isEmpty()) {
            binding.imageSliderList.setVisibility(View.GONE);
            binding.imageSliderNext.setVisibility(View.GONE);
            binding.imageSliderPrevious.setVisibility(View.GONE);

            return;
        }

        AnimationService.moveViewsSequentially(200, DirectionTypes.LEFT, binding.imageSliderList);
        AnimationService.fadeInViewsSequentially(150, new View[]{binding.imageSliderNext, binding.imageSliderPrevious});

        // The main image becomes the first slider item
        product.more_imgs.add(0, currentImageUrl);

        PublicRecyclerViewAdapter adapter = new PublicRecyclerViewAdapter<>(product.more_imgs, R.layout.custom_slider_image_item, (itemView, item, position) -> {
            ImageView thumbImageView = itemView.findViewById(R.id.slider_image_item_image_view);
            FrameLayout frameLayoutImage = itemView.findViewById(R.id.slider_image_item_layout);

            // A thumbnail tap passes its own URL and adapter position on to changePicture, and the
            // debounce helper filters rapid repeat taps.
            itemView.setOnClickListener(new DebounceClickListenerHelpers(v -> changePicture(item, position)));

            // The thumbnail image and the initial highlight of item 0 are applied only in a post
            // while the list is computing layout, so they run after the layout pass, when view
            // holders can be looked up.
            if (binding.imageSliderList.isComputingLayout()) {
                binding.imageSliderList.post(() -> {
                    Utils.loadPic(item, thumbImageView, null);

                    PublicService.getViewHolder(binding.imageSliderList, 0).itemView.setBackgroundResource(R.drawable.back_public_glass_stroke_primary_10);
                });
            }
        });

        binding.imageSliderList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.imageSliderList.setScrollingEnabled(true);
        binding.imageSliderList.setAdapter(adapter);
    }

    /**
     * A URL equal to the one shown is ignored, so neither the position nor the highlight changes.
     * If the list holds the same URL twice, tapping the second copy while the first is shown does
     * nothing.
     */
    private void changePicture(String imageUrl, int position) {
        if (!imageUrl.equals(currentImageUrl)) {
            AnimationService.sliderRightToLeft(imageUrl, binding.imageSliderImage);

            this.currentImageUrl = imageUrl;
            this.currentPosition = position;

            // Every row is reset to the plain background and then only the chosen position is
            // highlighted, so exactly one thumbnail carries the stroke.
            if (!product.more_imgs.isEmpty()) {
                for (int i = 0; i < product.more_imgs.size(); i++) {
                    PublicService.getViewHolder(binding.imageSliderList, i).itemView.setBackgroundResource(R.drawable.back_glass);
                }

                PublicService.getViewHolder(binding.imageSliderList, position).itemView.setBackgroundResource(R.drawable.back_public_glass_stroke_primary_10);
            }
        }
    }

    /**
     * The session and similar lists are built only after the description has been handled: at once
     * when there is no text, or in the WebView callback when there is, so they appear below a
     * description that is already laid out.
     */
    private void fillDescriptionView(String description) {
        /** description **/
        binding.storeProductViewLy.setVisibility(View.VISIBLE);

        if (description == null || description.isEmpty()) {
            manageSessionList();
            manageSimilarList();

            addTextViewToParent(R.string.no_product_description, binding.storeProductView);
            return;
        }

        // Clears the placeholder text or any WebView from a previous product before a new WebView
        // is added.
        binding.storeProductView.removeAllViews();

        WebView webView = ViewCreatorHelpers.initWebViewSafely(binding.storeProductView);
        if (webView != null)
            PublicService.setWebView(webView, description, PrileroThemeUtils.intToHexColor(PrileroThemeUtils.iconColor), (success, data) -> {
                        manageSessionList();
                        manageSimilarList();
                    }
            );

        AnimationService.slideInFromSideViewsSequentially(200, true, binding.storeProductView);
    }

    /**
     * Builds the session rows. Each row starts expanded so its long layout can be measured, then
     * collapses in a post.
     */
    private void manageSessionList() {
        if (product.product_contents.isEmpty()) {
            binding.storeProductRecycler.setVisibility(View.GONE);
            return;
        }

        binding.storeProductRecycler.setVisibility(View.VISIBLE);
        // Both per-position lists are reset here, because a similar-product reload rebuilds the
        // adapter from position 0.
        isShowDetail = new ArrayList<>();
        heightLongItems.clear();

        PublicPagingAdapter adapter = new PublicPagingAdapter<>(product.product_contents, R.layout.custom_course_details_file_item, new ItemBinder<VmCourseProductContent>() {
            @Override
            public void bind(View itemView, VmCourseProductContent item, int position) {
                LinearLayout longItemLayout = (LinearLayout) itemView.findViewById(R.id.course_details_files_long_item_layout);
                ConstraintLayout shortItemLayout = (ConstraintLayout) itemView.findViewById(R.id.course_details_file_short_item_layout);
                ImageView arrowIcon = (ImageView) itemView.findViewById(R.id.course_details_file_item_arrow_icon);
                FileDownloadViewerCustom fileView = (FileDownloadViewerCustom) itemView.findViewById(R.id.course_details_file_item_view);
                TextViewLm size = (TextViewLm) itemView.findViewById(R.id.course_details_file_item_size);
                TextViewLm len = (TextViewLm) itemView.findViewById(R.id.course_details_file_item_len);
                TextViewLm row = (TextViewLm) itemView.findViewById(R.id.course_details_file_item_row);

                size.setText(Utils.fileSizeFormat(item.total_session_file_size.doubleValue()));
                len.setText(Utils.timeFormat(item.total_session_length.intValue()));
                row.setText(String.valueOf(item.session_number));

                // One flag is appended per bind, so the flag for a position is valid once that row
                // has been bound.
                isShowDetail.add(false);
                shortItemLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                    // The expanded height comes from heightLongItems, which is filled only in the
                    // deferred post below. A tap before that has run finds no entry for the
                    // position and is ignored. The list is cleared for each product.
                    if (position >= heightLongItems.size())
                        return;
                    // The current flag and the measured height tell the helper which way to
                    // animate the long layout. The flag is flipped after the call, so the next tap
                    // reverses it.
                    PublicService.newManagePointer(arrowIcon, null, longItemLayout, isShowDetail.get(position), heightLongItems.get(position));
                    isShowDetail.set(position, !isShowDetail.get(position));
                }));

                manageFilesList(fileView, item.session_contents);

                AnimationService.scaleInViewsSequentially(200, new View[]{itemView});

                // The height is read in a post, after layout, while the long layout is still
                // visible; only then is it hidden. Heights are appended in post order, which is
                // taken to follow bind order so that index equals position.
                if (binding.storeProductRecycler.isComputingLayout()) {
                    binding.storeProductRecycler.post(() -> {
                        heightLongItems.add(longItemLayout.getHeight());

                        longItemLayout.setVisibility(View.GONE);
                        PublicService.setRippleEffect(shortItemLayout);
                    });
                }
            }
        }, binding.storeProductRecycler, null);

        binding.storeProductRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.storeProductRecycler.setScrollingEnabled(false);
        binding.storeProductRecycler.setAdapter(adapter);
    }

    /**
     * Converts each session file into a VmFileItem for the download viewer, attaching the same
     * not-free message to every item. An empty session gives the viewer an empty list.
     */
    private void manageFilesList(FileDownloadViewerCustom fileView, List<VmCourseProductSessionContent> mainFiles) {
        List<VmFileItem> files = new ArrayList<>();

        for (int i = 0; i < mainFiles.size(); i++) {
            VmCourseProductSessionContent item = mainFiles.get(i);

            files.add(new VmFileItem(item.caption, item.file_url, item.is_free, getString(R.string.file_not_free_message), item.description, item.play_type));
        }

        fileView.setMultipleFiles(files);
    }

    /**
     * Shows the similar-products section, or a "not found" placeholder when the list is empty.
     */
    private void manageSimilarList() {
        binding.storeProductSimilarLayout.setVisibility(View.VISIBLE);

        if (product.similar_products.isEmpty()) {
            addTextViewToParent(R.string.not_found_similar_product, binding.storeProductSimilarRecyclerLy);
            return;
        }

        AnimationService.fadeInViewsSequentially(350, new View[]{binding.storeProductSimilarRecyclerLy});

        PublicRecyclerViewAdapter adapter = new PublicRecyclerViewAdapter<>(product.similar_products, R.layout.custom_store_similar_product, (itemView, item, position) -> {
            LinearLayout itemLayout = itemView.findViewById(R.id.store_similar_product_item_layout);
            ImageView imageView = itemView.findViewById(R.id.store_similar_product_item_image);
            TextViewLm name = itemView.findViewById(R.id.store_similar_product_item_name);
            TextViewLm price = itemView.findViewById(R.id.store_similar_product_item_price);

            name.setTextStyle(1);
            price.setTextStyle(1);

            Utils.loadPic(item.img_url, imageView, null);

            name.setText(item.title);
            price.setText(PublicService.numberFormatter(item.price.longValue()) + getString(R.string.rial));

            // Tapping a similar product reuses this screen: it replaces productId, reloads, and
            // scrolls to the top in a post so the scroll applies after the new content is laid
            // out.
            itemLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                productId = item.id;
                loadData();

                binding.storeProductScrollLayout.post(() -> binding.storeProductScrollLayout.scrollTo(0, 0));
            }));

            if (binding.storeProductSimilarRecycler.isComputingLayout()) {
                binding.storeProductSimilarRecycler.post(() -> {
                    PublicService.setRippleEffect(itemLayout);
                });
            }
        });

        // reverseLayout is true, so the first similar product sits at the end where the list
        // starts and the list scrolls the other way.
        binding.storeProductSimilarRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, true));
        binding.storeProductSimilarRecycler.setAdapter(adapter);
    }

    /**
     * Replaces everything in parentView with one centered gray message that is 80dp high and fills
     * the parent's width.
     */
    public void addTextViewToParent(int stringResourceId, ViewGroup parentView) {
        parentView.removeAllViews(); // Clear existing views

        TextViewLm textView = ViewCreatorHelpers.textViewLm(this);
        textView.setText(stringResourceId); // Set text from resource
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);

        parentView.addView(textView); // Add to parent

        // The layout params are read after addView because the parent assigns default params when
        // the view is added; reading them earlier could give null.
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        // getDimension converts the dp resource to pixels for the current screen density, and the
        // cast drops the fraction.
        int heightInPixels = (int) getResources().getDimension(R.dimen.general_size_80dp);
        params.height = heightInPixels;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        textView.setLayoutParams(params);
    }

}
