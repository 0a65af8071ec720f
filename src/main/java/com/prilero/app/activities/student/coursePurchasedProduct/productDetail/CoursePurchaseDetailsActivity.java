/*
 * Shows a purchased course with its header details, optional HTML description and expandable list
 * of sessions and their files. onCreate creates two shimmers, one for the session list and one for
 * four header text views, then reads product_id and title and requests the product info. On
 * success fillData fills the header, loads the image and description, builds the session list and
 * stops the header shimmer; the reply's watermark info is then stored in FileManagerService's
 * static field. Each session row has a short header that expands or collapses a long area holding
 * its files. The per-row open flag and measured height live in two lists that are indexed by
 * adapter position.
 */
package com.prilero.app.activities.student.coursePurchasedProduct.productDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityCoursePurchaseDetailsBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.FileDownloadViewerCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.file.VmFileItem;
import com.prilero.app.lib.dto.student.product.VmCourseDetailsData;
import com.prilero.app.lib.dto.student.product.VmCourseProductContent;
import com.prilero.app.lib.dto.student.product.VmCourseProductSessionContent;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class CoursePurchaseDetailsActivity extends BaseActivity {
    ActivityCoursePurchaseDetailsBinding binding;

    String productId;

    ShimmerViewService shimmerView;
    ShimmerService shimmerService;

    /**
     * Heights of each row's long area, appended once measured after layout and read by position
     * when a row is toggled.
     */
    ArrayList<Integer> heightLongItems = new ArrayList<>();

    /**
     * Per-row expanded flag, recreated on each manageSessionList call; every row starts collapsed
     * (false).
     */
    ArrayList<Boolean> isShowDetail;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCoursePurchaseDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initShimmer();
        initView();
        loadData();
    }

    //************************************************************** Initialize **************************************************************//

    private void initView() {
        Intent intent = getIntent();
        int iconResId = R.drawable.icon_dashboard_course_purchased_primary;
        String title = intent.getStringExtra("title");
        // Read as a string extra; when it is absent the request is sent with "productId=null".
        productId = intent.getStringExtra("product_id");

        View toolbarRoot = findViewById(R.id.course_purchase_details_toolbar);
        toolbarService = new ToolbarService(activity, toolbarRoot, 0, iconResId, title);

        // Applies the nav_clip_padding_bottom dimension as bottom padding of the content layout.
        PublicService.setClipPadding(binding.coursePurchaseDetailsContentLayout, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void initShimmer() {
        // List placeholder shown in coursePurchaseDetailsRecycler until the adapter takes over; it
        // is passed on to the adapter in manageSessionList.
        shimmerService = new ShimmerService(binding.coursePurchaseDetailsShimmer, R.layout.shimmer_course_details_file_item, activity, binding.coursePurchaseDetailsRecycler, 5);
        shimmerService.bindLifecycle(this);

        // Separate placeholder for the teacher, session count, size and length texts, which
        // fillData fills and then stops.
        shimmerView = new ShimmerViewService(activity, new View[]{
                binding.coursePurchasedDetailsTeacher,
                binding.coursePurchaseDetailsSessionCount,
                binding.coursePurchaseDetailsSize,
                binding.coursePurchasedDetailsLen
        });
        shimmerView.bindLifecycle(this);
    }

    //************************************************************** Load Data From Server **************************************************************//

    private void loadData() {
        http.get("api/product/content/management/purchased/product/info?productId=" + productId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                if (!PublicService.isActivityValid(activity)) return;

                VmCourseDetailsData resultData = PublicHelpers.fromJson(data, VmCourseDetailsData.class);
                fillData(resultData);
                // Assigned after fillData, so it is stored only when filling the views finished
                // without an exception; as a static field it is shared beyond this activity.
                FileManagerService.watermark =  resultData.watermark_info;
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                shimmerService.stop();
                // Both placeholders must be stopped here, since on failure fillData never runs to
                // stop shimmerView.
                shimmerView.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    //************************************************************** Fill Data **************************************************************//

    private void fillData(VmCourseDetailsData resultData) {
        PublicService.setBoldText(binding.coursePurchaseDetailsName, resultData.product.title, resultData.product.title, 0);

        binding.coursePurchasedDetailsTeacher.setText(getString(R.string.teacher) + getString(R.string.colon) + resultData.product.teacher);
        binding.coursePurchasedDetailsTeacher.setGravityLayout(Gravity.CENTER_VERTICAL);

        binding.coursePurchaseDetailsSessionCount.setText(getString(R.string.session_count) + getString(R.string.colon) + resultData.product.session_count);
        binding.coursePurchaseDetailsSessionCount.setGravityLayout(Gravity.CENTER_VERTICAL);

        // total_file_size is cut to an int for the whole course, while session rows format their
        // size from doubleValue.
        binding.coursePurchaseDetailsSize.setText(getString(R.string.volume_course) + getString(R.string.colon) + Utils.fileSizeFormat(resultData.product.total_file_size.intValue()));
        binding.coursePurchaseDetailsSize.setGravityLayout(Gravity.CENTER_VERTICAL);

        binding.coursePurchasedDetailsLen.setText(getString(R.string.course_time) + getString(R.string.colon) + Utils.timeFormat(resultData.product.total_length.intValue()));
        binding.coursePurchasedDetailsLen.setGravityLayout(Gravity.CENTER_VERTICAL);

        // The image view is made visible only when loading reports success; on failure it keeps
        // the visibility set by the layout.
        Utils.loadPicWithoutOverride(resultData.product.main_image_url, binding.coursePurchaseDetailsImage, new ICallbackResult() {
            @Override
            public void onResult(Boolean isSuccess, Object result) {
                if (isSuccess) {
                    binding.coursePurchaseDetailsImage.setVisibility(View.VISIBLE);
                }
            }
        });
        // With no description the web view's container is never made visible, because only
        // fillDescriptionView does that.
        if (resultData.product.description != null) {
            fillDescriptionView(resultData.product.description);
        }

        manageSessionList(resultData.product_content);

        // Stopped last, after every header field has been filled.
        shimmerView.stop();
    }

    //************************************************************** Manage Session View **************************************************************//

    private void fillDescriptionView(String description) {
        // JavaScript and DOM storage are enabled for the HTML description rendered in this web
        // view.
        binding.coursePurchaseDetailsView.getSettings().setJavaScriptEnabled(true);
        binding.coursePurchaseDetailsView.getSettings().setDomStorageEnabled(true);
        binding.coursePurchaseDetailsView.getSettings().setLoadsImagesAutomatically(true);

        // Wraps the description in a page that uses the bundled iran_sans font, right-to-left
        // text, green bold text and images scaled to fit the width.
        String pish = "<html><body>"
                + "<style>@font-face {font-family: 'iran_sans';src: url('file:///android_res/font/iran_sans.ttf');} "
                + "body {font-family: 'iran_sans'; direction: rtl;} "
                + "b{color: green} "
                + "img {display: block !important;max-width: 100% !important; height: auto !important;}"
                + "</style><br/>";
        String pas = "</body></html>";
        String myHtmlString = pish + description + pas;

        // Relative references in the description resolve against the app's assets, while the font
        // is loaded from an absolute android_res URL.
        binding.coursePurchaseDetailsView.loadDataWithBaseURL("file:///android_asset/", myHtmlString, "text/html", "UTF-8", null);
        binding.coursePurchaseDetailsViewLy.setVisibility(View.VISIBLE);
    }

    private void manageSessionList(List<VmCourseProductContent> session_contents) {
        isShowDetail = new ArrayList<>();
        PublicPagingAdapter publicPagingAdapter = new PublicPagingAdapter<>(session_contents, R.layout.custom_course_details_file_item, new ItemBinder<VmCourseProductContent>() {
            @Override
            public void bind(View viewFile, VmCourseProductContent content, int position) {
                LinearLayout longItemLayout = viewFile.findViewById(R.id.course_details_files_long_item_layout);
                ConstraintLayout shortItemLayout = viewFile.findViewById(R.id.course_details_file_short_item_layout);
                ImageView arrowImg = viewFile.findViewById(R.id.course_details_file_item_arrow_icon);
                FileDownloadViewerCustom filesViewerView = viewFile.findViewById(R.id.course_details_file_item_view);
                TextViewLm sizeView = viewFile.findViewById(R.id.course_details_file_item_size);
                TextViewLm lenView = viewFile.findViewById(R.id.course_details_file_item_len);
                TextViewLm rowView = viewFile.findViewById(R.id.course_details_file_item_row);

                sizeView.setText(Utils.fileSizeFormat(content.total_session_file_size.doubleValue()));
                lenView.setText(Utils.timeFormat(content.total_session_length.intValue()));
                rowView.setText(String.valueOf(content.session_number));
                // One flag is appended per bind, so isShowDetail.get(position) relies on rows
                // being bound once and in position order.
                isShowDetail.add(false);
                shortItemLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                    // The current state is passed before toggling. For example, a first tap on row
                    // 0 passes false with heightLongItems[0], and the flag then becomes true.
                    PublicService.newManagePointer(arrowImg, null, longItemLayout, isShowDetail.get(position), heightLongItems.get(position));
                    isShowDetail.set(position, !isShowDetail.get(position));
                }));

                // Fills this row's file viewer with the files of this session only.
                manageFilesList(filesViewerView, content.session_contents);
                viewFile.setVisibility(View.VISIBLE);

                // Heights are recorded only for binds that run while the recycler computes layout.
                // The posted task runs after that pass, so getHeight returns the laid-out height
                // before the long area is hidden. Binds outside layout record no height and leave
                // the long area visible.
                if (binding.coursePurchaseDetailsRecycler.isComputingLayout()) {
                    binding.coursePurchaseDetailsRecycler.post(() -> {
                        heightLongItems.add(longItemLayout.getHeight());
                        longItemLayout.setVisibility(View.GONE);
                        PublicService.setRippleEffect(shortItemLayout);
                    });
                }
            }
        }, binding.coursePurchaseDetailsRecycler, shimmerService);

        binding.coursePurchaseDetailsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // Scrolling is turned off on this recycler, unlike the video list.
        binding.coursePurchaseDetailsRecycler.setScrollingEnabled(false);
        binding.coursePurchaseDetailsRecycler.setAdapter(publicPagingAdapter);
    }

    private void manageFilesList(FileDownloadViewerCustom filesViewerView, List<VmCourseProductSessionContent> session_contents) {
        List<VmFileItem> files = new ArrayList<>();

        for (int i = 0; i < session_contents.size(); i++) {
            VmCourseProductSessionContent data = session_contents.get(i);
            // Each session content becomes a VmFileItem built from its caption, file URL,
            // description and play_type, together with a true flag and an empty string.
            files.add(new VmFileItem(data.caption, data.file_url, true, "", data.description, data.play_type));
        }

        filesViewerView.setMultipleFiles(files);
    }
}
