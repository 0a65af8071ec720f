/*
 * Manages the list of personnel document types: it loads them from the server into a
 * swipe-to-refresh list and lets users add, edit and delete entries as their roles allow. Adding
 * opens a bottom sheet and, once the sheet confirms, reloads the whole list after 500 ms. Editing
 * copies the values the sheet returns into the existing entry at that position. Deleting posts the
 * item's id and removes the row on success. documentTypes is the list each adapter is built from,
 * and every load replaces it and rebuilds the adapter.
 */
package com.prilero.app.activities.personnel;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityPersonnelDocumentListBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.personnel.document.type.VmPersonnelDocumentType;
import com.prilero.app.lib.dto.teacher.freeTime.VmItemId;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSAddDocument;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;

import java.util.ArrayList;
import java.util.List;

public class PersonnelDocumentListActivity extends BaseActivity {
    ActivityPersonnelDocumentListBinding binding;
    /**
     * Holds the most recently opened add or edit sheet; each open replaces it.
     */
    BottomSheetService bottomSheet;
    /**
     * Starts empty and is replaced by a new list on each successful load; updateItem reads it by
     * position.
     */
    List<VmPersonnelDocumentType> documentTypes = new ArrayList<>();
    PublicPagingAdapter<VmPersonnelDocumentType> adapter;
    View toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonnelDocumentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Add button; initView disables it when the user lacks the MemberDocCreate role.
        binding.btnAddDescription.setOnClickListener(new DebounceClickListenerHelpers(v -> addNewDocumentTypeItem()));

        initView();
        swiperListener();
        // Views and the refresh listener are set up before the first load, because the load
        // callbacks stop the refresh indicator.
        loadData();
    }

    private void addNewDocumentTypeItem() {
        bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_add_document);
        bottomSheet.callbackResult = new IBSAddDocument(
                bottomSheet,
                context,
                null,
                http,
                (confirm, data) -> {
                    if (confirm) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadData();
                            }
                        }, 500);
                    }
                }
        );
        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(
                activity,
                toolbar,
                0,
                R.drawable.icon_dashboard_manager_documents_white,
                getString(R.string.documents)
        );
        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp), 0);
        // Without the MemberDocCreate role the add button is disabled.
        if (!PublicService.getAccessibilityOfRoles(storageSrv, "MemberDocCreate")) {
            binding.btnAddDescription.setBtnEnabled(false);
        }
    }

    private void swiperListener() {
        // Pull-to-refresh starts only when the list cannot scroll further up, that is, when it is
        // at its top.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));
        // A swipe reloads through loadData, whose callbacks switch the refresh indicator off.
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, this::loadData));
    }

    private void loadData() {
        http.get("api/member/document/type/read", false, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity))
                    return;
                // Each successful load replaces the list and rebuilds the adapter, so the server
                // data overrides any earlier edits made in place.
                documentTypes = new ArrayList<>(PublicHelpers.fromJsonArray(result, VmPersonnelDocumentType[].class));
                createList();
                // Refreshing stops on success here, and on failure in onFailure.
                binding.swiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity))
                    return;
                // A failure stops the refresh indicator and keeps the list already shown.
                binding.swiper.setRefreshing(false);
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    private void createList() {
        // Each row is bound by bindDocumentItem.
        adapter = new PublicPagingAdapter<>(
                documentTypes,
                R.layout.custom_document_type_item,
                this::bindDocumentItem,
                binding.recycler,
                null);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setScrollingEnabled(true);
        binding.recycler.setNestedScrollingEnabled(true);
        binding.recycler.setAdapter(adapter);
        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom));
    }

    private void bindDocumentItem(View view, VmPersonnelDocumentType item, int position) {
        // Child views are looked up once per row view and cached in its tag, so a reused view is
        // rebound without calling findViewById again.
        documentListViewHolder holder = (documentListViewHolder) view.getTag();
        if (holder == null) {
            holder = new documentListViewHolder(view);
            view.setTag(holder);
        }
        PublicService.boldKeyValue(holder.title, item.title, getString(R.string.title));
        PublicService.boldKeyValue(holder.type, item.type_text, getString(R.string.type));
        PublicService.boldKeyValue(holder.receiveType, item.receive_type_text, getString(R.string.receive_type));

        // Delete and edit are disabled when the MemberDocDelete or MemberDocUpdate role is
        // missing; these checks only disable the buttons and never enable them.
        if (!PublicService.getAccessibilityOfRoles(storageSrv, "MemberDocDelete")) {
            holder.btnDelete.setBtnEnabled(false);
        }
        if (!PublicService.getAccessibilityOfRoles(storageSrv, "MemberDocUpdate")) {
            holder.btnEdite.setBtnEnabled(false);
        }

        // Delete asks for confirmation first; only onAccept sends the request and vibrates.
        holder.btnDelete.setOnClickListener(new DebounceClickListenerHelpers(v -> AlertDialogService.alertYesNo(
                context,
                getString(R.string.delete_item),
                getString(R.string.delete_homework_message),
                new IAlertYesNo() {
                    @Override
                    public void onAccept(Boolean init, Object data) {
                        deleteRow(view, item);
                        VibrationService.vibrateSingle(context);
                    }

                    @Override
                    public void onCancel(Boolean init, Object data) {
                    }
                })));

        holder.btnEdite.setOnClickListener((v) -> {
            // A position of -1 opens no edit sheet.
            if (position != -1)
                confirmEdite(item, position);
        });
    }

    private void confirmEdite(VmPersonnelDocumentType item, int position) {
        bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_add_document);
        bottomSheet.callbackResult = new IBSAddDocument(
                bottomSheet,
                context,
                item,
                http,
                (confirm, data) -> {
                    // Only a confirmed result of type VmPersonnelDocumentType is applied; anything
                    // else leaves the row unchanged.
                    if (confirm && data instanceof VmPersonnelDocumentType) {
                        updateItem((VmPersonnelDocumentType) data, position);
                    }
                }
        );
        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }

    private void updateItem(VmPersonnelDocumentType result, int position) {
        // The list may have been reloaded while the sheet was open, so an out-of-range position is
        // ignored instead of throwing IndexOutOfBoundsException; e.g. position 4 with 3 entries
        // returns here.
        if (position < 0 || position >= documentTypes.size())
            return;

        // Fields are copied onto the existing entry instead of replacing it, so its id is kept and
        // only the title, type and receive type values change.
        VmPersonnelDocumentType target = documentTypes.get(position);
        target.title = result.title;
        target.type = result.type;
        target.type_text = result.type_text;
        target.receive_type = result.receive_type;
        target.receive_type_text = result.receive_type_text;
        // Rebinds only this row so the new labels show.
        adapter.notifyItemChanged(position);
    }

    private void deleteRow(View view, VmPersonnelDocumentType item) {
        // Only the item's id is sent for deletion.
        VmItemId vm = new VmItemId(item.id);
        http.post("api/member/document/type/delete", vm, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity))
                    return;
                VmCrudResult vm = PublicHelpers.fromJson(result, VmCrudResult.class);
                // A server-reported failure shows the server's message and leaves the row in
                // place.
                if (!vm.succeed) {
                    ToastService.error(vm.message, getApplicationContext());
                    return;
                }
                // The row is removed only after the server reports success.
                adapter.removeItem(view, item);
                ToastService.success(getString(R.string.success_operation), getApplicationContext());
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * Caches a row's child views; bindDocumentItem creates it and stores it in the row view's tag.
     */
    private static class documentListViewHolder {
        TextViewLm title;
        TextViewLm type;
        TextViewLm receiveType;
        ButtonLm btnDelete;
        ButtonLm btnEdite;

        documentListViewHolder(View v) {
            title = v.findViewById(R.id.title);
            type = v.findViewById(R.id.type);
            receiveType = v.findViewById(R.id.receive_type);
            btnDelete = v.findViewById(R.id.btn_delete);
            btnEdite = v.findViewById(R.id.btn_edite);
        }
    }
}
