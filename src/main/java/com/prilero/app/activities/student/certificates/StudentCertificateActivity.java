/*
 * Lists the certificates issued to the student, with a shimmer placeholder while loading and
 * pull-to-refresh. onCreate sets up the summary header, shimmer, toolbar and swipe listener before
 * the first loadData, because the adapter and the failure path both use the shimmer service.
 * loadData reads a VmCrudResult and converts its other_data into a list of VmStuCertificateData.
 * createCertificateList then binds each row, disabling the download button for debtor students and
 * relabelling it when a local file path is found.
 */
package com.prilero.app.activities.student.certificates;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityStudentCertificateBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.student.product.VmStuCertificateData;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.DownloadManagerService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import java.lang.reflect.Type;
import java.util.List;

public class StudentCertificateActivity extends BaseActivity {

    // ============ Variables ============== //
    ActivityStudentCertificateBinding binding;
    ShimmerService shimmerService;

    // ============ Override Method ============= //
    @Override
    protected void onDestroy() {
        // Adds nothing to the base class teardown; the shimmer is tied to the lifecycle in
        // initShimmer instead.
        super.onDestroy();
    }

    // ============ (ORC) OverRide Class ============== //
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentCertificateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initSummary();
        // The shimmer must exist before loadData, since onFailure stops it and
        // createCertificateList hands it to the adapter.
        initShimmer();
        initView();
        swiperListener();
        loadData();
    }

    // ============ Private Method =============== //
    private void initView() {
        View toolbar = findViewById(R.id.certificate_list_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, 0, "");
        PublicService.setClipPadding(binding.certificateListSwiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);

    }

    private void initSummary() {
        VmSummaryView item = new VmSummaryView();
        item.image_id = R.drawable.img_summary_certificate;
        binding.certificateListSummary.setViewModel(item);
    }

    private void initShimmer() {
        shimmerService = new ShimmerService(binding.certificateListShimmer,
                R.layout.shimmer_student_certificate_item, activity, binding.certificateListRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void swiperListener() {
        // A pull only starts a refresh when the list is at its top. canScrollVertically(-1) is
        // true while rows remain above, and that blocks the swipe.
        binding.certificateListSwiper.setOnChildScrollUpCallback((parent, child) -> binding.certificateListRecycler.canScrollVertically(-1));

        // Refreshes go through the debounce helper. The app bar is expanded again before
        // reloading, and the spinner is stopped later inside the loadData callbacks.
        binding.certificateListSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.certificateListSwiper, () -> {
            binding.appbar.setExpanded(true, true);
            loadData();
        }));
    }

    private void loadData() {
        http.get("api/certificate/issue/student", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement payload) {
                if (!PublicService.isActivityValid(activity)) return;
                VmCrudResult item = PublicHelpers.fromJson(payload, VmCrudResult.class);
                // When the server reports failure, its message is shown as an error toast and the
                // activity is asked to finish.
                if (!item.succeed) {
                    ToastService.error(item.message, null);
                    finish();
                }
                // A TypeToken is needed because a plain class literal cannot carry the generic
                // List<VmStuCertificateData> type that Gson must build.
                Type type = new TypeToken<List<VmStuCertificateData>>() {
                }.getType();
                Gson gson = new Gson();
                // other_data is written back to a JSON string and parsed again with the list type.
                // This turns whatever object Gson produced for that field into typed certificate
                // items.
                String n = gson.toJson(item.other_data);
                List<VmStuCertificateData> certificateDataList = gson.fromJson(n, type);
                createCertificateList(certificateDataList);
                // The refresh spinner is stopped here and in onFailure.
                binding.certificateListSwiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;
                // Both the spinner and the shimmer are stopped, so the screen does not stay in a
                // loading state after a failed request.
                binding.certificateListSwiper.setRefreshing(false);
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });

    }

    private void createCertificateList(List<VmStuCertificateData> items) {
        // The adapter receives the recycler and the shimmer service along with the row layout, and
        // this binder fills each row from its certificate.
        PublicPagingAdapter<VmStuCertificateData> adapter = new PublicPagingAdapter<>(items, R.layout.custom_certificate_item, (view, data, position) -> {
            LinearLayout detailsLayout = view.findViewById(R.id.certificate_item_details_layout);
            TextViewLm title = view.findViewById(R.id.certificate_item_title);
            TextViewLm inquiryCode = view.findViewById(R.id.certificate_item_inquiry_code);
            TextViewLm createTime = view.findViewById(R.id.certificate_item_create_time);
            TextViewLm type = view.findViewById(R.id.certificate_item_type);
            TextViewLm grade = view.findViewById(R.id.certificate_item_grade);
            TextViewLm infoText = view.findViewById(R.id.certificate_item_info_text);
            TextViewIcon download = view.findViewById(R.id.certificate_item_download);
            if (data.title != null)
                PublicService.setBoldText(title, data.title, data.title, 0);
            PublicService.boldEnterKeyValue(inquiryCode, String.valueOf(data.inquiry_code), getString(R.string.inquiry_code));
            PublicService.boldEnterKeyValue(createTime, data.create_time, getString(R.string.create_time));
            PublicService.boldEnterKeyValue(type, data.item_type, getString(R.string.type));
            PublicService.boldEnterKeyValue(grade, String.valueOf(data.grade), getString(R.string.grade));
            // For a debtor student the download button is disabled and no longer themed, it gets
            // the disabled background, the info text is shown and the card gets a gray stroke.
            if (data.is_debtor_student) {
                download.setEnabled(false);
                download.setThemeAble(false);
                download.setBackgroundLayout(R.drawable.back_new_button_disable);
                infoText.setVisibility(View.VISIBLE);
                detailsLayout.setBackgroundResource(R.drawable.back_public_glass_stroke_gray);
            }
            // The ripple is applied whether or not the button was disabled above.
            download.setRipple();
            if (data.cert_url != null) {
                // A non-empty path from findFilePath switches the label to show_certificate. The
                // click below still goes through downloadSingleFile either way.
                String path = FileManagerService.findFilePath(data.cert_url, context);
                if (!path.isEmpty())
                    download.setText(getString(R.string.show_certificate));
                // The click is debounced, and the download service receives the button itself
                // along with the URL.
                download.setOnClickListener(new DebounceClickListenerHelpers(v -> new DownloadManagerService(context).downloadSingleFile(data.cert_url, download)));
            }
            // Each bound row fades in over 200 using the animation helper.
            AnimationService.fadeInViewsSequentially(200, view);
        }, binding.certificateListRecycler, shimmerService);

        // Scrolling and nested scrolling are both enabled on the custom recycler before the
        // adapter is attached.
        binding.certificateListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.certificateListRecycler.setScrollingEnabled(true);
        binding.certificateListRecycler.setNestedScrollingEnabled(true);
        binding.certificateListRecycler.setAdapter(adapter);
    }

}
