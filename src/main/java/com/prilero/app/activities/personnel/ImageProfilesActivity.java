/*
 * Lists the profile photos of one branch's users in two tabs, not-confirmed and confirmed, and
 * lets staff accept or reject each photo. onCreate builds the views and loads the not-confirmed
 * list. Each tab tap reloads from the server with the matching isConfirmed flag and rebuilds the
 * adapter. Each row's buttons open a yes/no dialog and then post a VmConfirmImage through confirm,
 * which removes that row once the server reports success. The tab listeners read isLoading and
 * currentTab, so a load is not started while another is running or for the tab already shown.
 */
package com.prilero.app.activities.personnel;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityImageProfilesBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.personnel.dashboard.imageUsers.VmConfirmImage;
import com.prilero.app.lib.dto.personnel.dashboard.imageUsers.VmImageUsers;
import com.prilero.app.lib.enums.ConfirmTabTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class ImageProfilesActivity extends BaseActivity {
    /**
     * Search box whose filter is bound to each newly built adapter in CreateImageList.
     */
    SearchViewCustom customSearchView;
    /**
     * Branch id from the "branch_id" intent extra; it is sent as text in the read query and parsed
     * to an int in each confirm request.
     */
    String branchId;
    List<VmImageUsers> imageUsers;
    PublicPagingAdapter<VmImageUsers> adapter;
    ActivityImageProfilesBinding binding;
    /**
     * Set while a list load is in flight and for one second after it succeeds; tab taps are
     * ignored while it is true.
     */
    boolean isLoading = false;
    boolean isInitSearch = false;
    /**
     * The tab whose list is shown; the tab listener compares against it, so tapping the active tab
     * does nothing.
     */
    ConfirmTabTypes currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageProfilesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Starts on the not-confirmed list, matching the tab set in initView.
        loadData(false);
    }

    private void initView() {
        View toolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(
                activity,
                toolbar,
                0,
                R.drawable.icon_image_primary,
                getString(R.string.image_users),
                false
        );

        branchId = getIntent().getStringExtra("branch_id");
        customSearchView = findViewById(R.id.search_view);
        // Must agree with the loadData(false) call in onCreate, because the guard in
        // setupTabClickListener treats currentTab as the list already on screen.
        currentTab = ConfirmTabTypes.NotConfirmed;

        setupTabClickListener(binding.tabConfirmed, ConfirmTabTypes.Confirmed);
        setupTabClickListener(binding.tabNotConfirmed, ConfirmTabTypes.NotConfirmed);
    }

    private void loadData(boolean isConfirmed) {
        // Without an http client no list can be loaded, so the screen shows a connection error and
        // closes.
        if (http == null) {
            ToastService.error(getString(R.string.server_connection_error), context);
            finish();
            return;
        }
        isLoading = true;
        // The flag is written as "true" or "false", e.g. isConfirmed=false for the first load,
        // followed by the branch id.
        http.get("api/ins-member/confirm/user/photo/read?isConfirmed=" + isConfirmed + "&branchId=" + branchId, false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // Skips all UI work when the activity is no longer usable by the time the response
                // arrives.
                if (!PublicService.isActivityValid(activity))
                    return;

                imageUsers = new ArrayList<>();
                imageUsers = PublicHelpers.fromJsonArray(result, VmImageUsers[].class);
                // Rebuilds the adapter from the new data, so the rows and the search filter
                // reflect the tab just loaded.
                CreateImageList();
                // Keeps isLoading set for one more second after the list is shown, so a quick
                // second tab tap is dropped instead of starting another load.
                new Handler().postDelayed(() -> isLoading = false, 1000);

            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity))
                    return;

                // Clears the flag at once on failure so a tab can be tapped again; the list
                // already shown stays on screen.
                isLoading = false;
            }
        });
    }

    /**
     * Resets both tab labels to gray before the tapped tab is animated.
     */
    private void defTabStyle() {
        binding.tabConfirmed.setTextColor(Color.parseColor(getString(R.color.text_gray)));
        binding.tabNotConfirmed.setTextColor(Color.parseColor(getString(R.color.text_gray)));
    }

    private void setupTabClickListener(TextViewLm tab, ConfirmTabTypes tabType) {
        tab.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // Drops taps while a load is running and taps on the tab already shown.
            if (isLoading || currentTab == tabType) return;

            // currentTab changes before the request returns, so the switch below picks the flag
            // for the newly chosen tab.
            currentTab = tabType;
            switch (currentTab) {
                case Confirmed:
                    loadData(true);
                    break;
                case NotConfirmed:
                    loadData(false);
                    break;
            }
            defTabStyle();
            // Moves the shared tab shadow under the tapped tab.
            AnimationService.animationButtonFilter(tab, binding.tabShadow);
        }));
    }

    private void CreateImageList() {
        // Nothing is shown when the response produced no list.
        if (imageUsers == null) return;
        // The bind callback runs for each row and wires both decision buttons to that row's item
        // and view.
        adapter = new PublicPagingAdapter<>(imageUsers, R.layout.custom_image_users_confirm_item, (view, item, position) -> {
            LinearLayout btnLayout = view.findViewById(R.id.btn_layout);
            TextViewLm userName = view.findViewById(R.id.name);
            TextViewLm fatherName = view.findViewById(R.id.father_name);
            ShapeableImageView image = view.findViewById(R.id.image);
            ButtonLoadingCustom btnConfirm = view.findViewById(R.id.btn_confirm);
            ButtonLoadingCustom btnNotConfirm = view.findViewById(R.id.btn_not_confirm);

            // ================== customize items
            btnConfirm.setText(getString(R.string.confirm_photo));
            btnNotConfirm.setText(getString(R.string.dis_confirm));

            btnConfirm.getButton().setBackgroundResource(R.drawable.back_public_primary_radius_5);
            btnNotConfirm.getButton().setBackgroundResource(R.drawable.back_public_red_radius_5);
            btnNotConfirm.getLoading().setBackgroundResource(R.drawable.back_public_red_radius_5);
            // ================== end

            PublicService.boldKeyValue(userName, item.user_full_name, getString(R.string.name));
            PublicService.boldKeyValue(fatherName, item.father_name, getString(R.string.father_name));
            Utils.loadPicWithoutOverride(item.user_photo, image, null);

            // For a photo that is already confirmed, only the reject button remains: it gets 75dp
            // side margins and the confirm button is hidden.
            if (item.is_confirmed) {
                LinearLayout.LayoutParams notConfirmLayoutParams =
                        (LinearLayout.LayoutParams) btnNotConfirm.getLayoutParams();

                notConfirmLayoutParams.rightMargin = PublicService.getDimen(R.dimen.general_size_75dp);
                notConfirmLayoutParams.leftMargin = PublicService.getDimen(R.dimen.general_size_75dp);
                btnNotConfirm.setLayoutParams(notConfirmLayoutParams);
                btnNotConfirm.setText(getString(R.string.dis_confirm));
                btnConfirm.setVisibility(View.GONE);
            }
            // Confirm asks for a yes/no answer first; only onAccept sends the request, and
            // onCancel does nothing.
            btnConfirm.getButton().setOnClickListener(new DebounceClickListenerHelpers(v -> AlertDialogService.alertYesNo(
                    context,
                    getString(R.string.confirm_photo),
                    getString(R.string.are_tou_sure_this_operetion),
                    new IAlertYesNo() {
                        @Override
                        public void onAccept(Boolean valueOfMode, Object data) {
                            btnConfirm.setLoading(true);
                            VmConfirmImage confirmImage = new VmConfirmImage();
                            confirmImage.is_confirmed = true;
                            // branchId must be numeric text here, since Integer.parseInt throws
                            // NumberFormatException on null or non-numeric input.
                            confirmImage.branch_id = Integer.parseInt(branchId);
                            confirmImage.user_id = item.user_id;
                            // The row view and item are passed on so confirm can remove this exact
                            // row after a successful response.
                            confirm(view, item, btnConfirm, confirmImage);
                        }

                        @Override
                        public void onCancel(Boolean valueOfMode, Object data) {
                        }
                    }))
            );

            btnNotConfirm.getButton().setOnClickListener(new DebounceClickListenerHelpers(v -> AlertDialogService.alertYesNo(
                    context,
                    getString(R.string.dis_confirm),
                    getString(R.string.are_tou_sure_this_operetion),
                    new IAlertYesNo() {
                        @Override
                        public void onAccept(Boolean valueOfMode, Object data) {
                            btnNotConfirm.setLoading(true);
                            VmConfirmImage confirmImage = new VmConfirmImage();
                            confirmImage.is_confirmed = false;
                            confirmImage.branch_id = Integer.parseInt(branchId);
                            confirmImage.user_id = item.user_id;
                            confirm(view, item, btnNotConfirm, confirmImage);
                            // The vibration fires as soon as the reject request is sent, not when
                            // its result arrives.
                            VibrationService.vibrateSingle(context);
                        }

                        @Override
                        public void onCancel(Boolean valueOfMode, Object data) {
                        }
                    }))
            );

            // Tapping the thumbnail opens the photo from the same user_photo value.
            image.setOnClickListener(new DebounceClickListenerHelpers(v -> FileManagerService.showFile(context, item.user_photo)));

            if (binding.recycler.isComputingLayout()) {
                binding.recycler.post(() -> {
                    PublicService.setRippleEffect(btnConfirm.getButton());
                    PublicService.setRippleEffect(btnNotConfirm.getButton());
                });
            }
        }, binding.recycler, null);

        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycler.setScrollingEnabled(true);
        binding.recycler.setAdapter(adapter);
        // Search is rebound on every rebuild, because each load creates a new adapter.
        customSearchView.setFilter(adapter);
    }

    /**
     * Sends the decision and removes the row on success. On a server-reported failure, the button's
     * loading state is left on. A network failure clears it and shows an error.
     */
    private void confirm(View view, VmImageUsers item, ButtonLoadingCustom btn, VmConfirmImage confirmImage) {
        // Posts the decision; the succeed field of the returned VmCrudResult decides whether the
        // row is removed.
        http.post("api/ins-member/confirm/user/photo", confirmImage, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity))
                    return;
                VmCrudResult vm = PublicHelpers.fromJson(result, VmCrudResult.class);
                if (!vm.succeed) {
                    ToastService.error(vm.message, getApplicationContext());
                    return;
                }

                ToastService.success(getString(R.string.success_operation), getApplicationContext());
                // Loading is cleared before the row is removed.
                btn.setLoading(false);
                removeItem(view, item);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity))
                    return;
                btn.setLoading(false);
                ToastService.error(getString(R.string.server_connection_error), getApplicationContext());
            }
        });
    }

    private void removeItem(View view, VmImageUsers item) {
        // adapter is null until the first list has been built.
        if (adapter != null)
            adapter.removeItem(view, item);
    }
}
