/*
 * Shows the exam holdings for one branch and the current term, and hosts the create and edit form
 * fragments on top of that list. onCreate wires the views and then calls loadBranches, whose
 * callback takes the first branch and calls loadData. loadData fetches the holdings and hands them
 * to createList, which builds a single paging adapter or refreshes it. bindHolding fills each row
 * and attaches the detail, delete and edit handlers; delete goes through a yes/no dialog to
 * deleteItem. Branch and term ids are copied into HoldingSharedViewModel so the form fragments
 * read the same values, and the "holding_created" and "holding_updated" fragment results reload
 * the list when needRefresh is set.
 */
package com.prilero.app.activities.common.onlineExam.holdingForm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.teacher.exam.TeacherExamManagementActivity;
import com.prilero.app.databinding.ActivityHoldingBinding;
import com.prilero.app.fragments.onlineExam.holdingForm.HoldingFormStepOneFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.onlineExam.VmHolding;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.VmHoldingDeleteModel;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingCreateExamData;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.interfaces.common.ISearchClickListener;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.VibrationService;

import java.util.ArrayList;
import java.util.List;

public class HoldingActivity extends BaseActivity {

    /**
     * Set to null when NEW is tapped; no other code in this class assigns it.
     */
    public VmHoldingCreateExamData holdingInfo;

    /**
     * Last loaded holdings, replaced as a whole on each successful load; a null parse result
     * becomes an empty list, so it is never null.
     */
    List<VmHolding> vmHolding = new ArrayList<>();

    /**
     * Taken from HotValues.branches inside the getBranches callback; only its first entry is used.
     */
    List<VmSelectedList> branches;

    /**
     * Empty until the branch callback succeeds, so NEW and edit refuse to open a form before then;
     * loadData falls back to sharedVM.branchId when it is empty.
     */
    String branchId;

    /**
     * deleteItem reads the branch from here rather than from branchId and parses its value as an
     * int.
     */
    VmSelectedList selectedBranch;

    /**
     * Built once in createList and reused for later loads, so the search filter and the recycler
     * keep the same instance.
     */
    PublicPagingAdapter<VmHolding> adapter;

    ActivityHoldingBinding binding;

    SearchViewCustom customSearchView;

    ShimmerService shimmerService;

    /**
     * Defaults to "0" on each load when HotValues.termId is null.
     */
    String termId;

    HoldingSharedViewModel sharedVM;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHoldingBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // ViewModelProvider(this) scopes the view model to this activity, so the values the
        // fragments read outlive fragment replacement.
        sharedVM = new ViewModelProvider(this).get(HoldingSharedViewModel.class);

        // initShimmer must come before any list is built because createList passes shimmerService
        // into the adapter. loadBranches runs after all the wiring because its callback ends in
        // loadData, which uses the recycler, the swiper and sharedVM.
        initShimmer();
        initView();
        initRecyclerOnce();
        listeners();
        observeBackStack();
        initSummary();
        observeFragmentResults();
        loadBranches();
        swiperListener();
    }

    private void observeFragmentResults() {

        // Both listeners are tied to this activity's lifecycle. A result without needRefresh, or
        // with it false, leaves the list untouched.
        getSupportFragmentManager().setFragmentResultListener("holding_created", this,
                (requestKey, result) -> {
                    if (result.getBoolean("needRefresh", false)) {
                        loadData();
                    }
                });

        // از ویرایش
        getSupportFragmentManager().setFragmentResultListener("holding_updated", this,
                (requestKey, result) -> {
                    if (result.getBoolean("needRefresh", false)) {
                        loadData();
                    }
                });
    }

    /**
     * Hides the list and NEW (so a tap in the form's gaps cannot reach it) while a form fragment is
     * on the back stack and puts back the adapter if the recycler lost it.
     */
    private void observeBackStack() {
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Any back stack entry counts as an open form. INVISIBLE keeps the views' layout
            // space, unlike GONE.
            boolean inFragment = getSupportFragmentManager().getBackStackEntryCount() > 0;
            binding.swiper.setVisibility(inFragment ? View.INVISIBLE : View.VISIBLE);
            binding.createNewExamBtn.setVisibility(inFragment ? View.INVISIBLE : View.VISIBLE);
// فقط اگر recycler آداپتر نداشت و adapter وجود داره
            if (!inFragment && adapter != null && binding.recycler.getAdapter() == null) {
                binding.recycler.setAdapter(adapter);
            }
        });
    }

    private void initRecyclerOnce() {
        // setHasFixedSize(true) declares that adapter changes never resize the recycler itself.
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setHasFixedSize(true);
    }

    private void listeners() {
        binding.createNewExamBtn.setOnClickListener(v -> {
            // چک کردن شعبه
            if (branchId == null || branchId.isEmpty()) {
                ToastService.error("شعبه انتخاب نشده است", context);
                return;
            }

            // Puts the shared state into create mode before the fragment reads it: isUpdate is
            // false and holdingInfo is null, so data from an earlier edit is not prefilled.
            sharedVM.branchId = branchId;
            sharedVM.isUpdate = false;
            sharedVM.holdingInfo = null;

            this.holdingInfo = null;

            FragmentManager fm = getSupportFragmentManager();

            // After onSaveInstanceState, commit() would throw IllegalStateException, so the tap is
            // dropped instead.
            if (fm.isStateSaved()) return;

            HoldingFormStepOneFragment fragment =
                    HoldingFormStepOneFragment.newInstance(false, "", branchId);

            // Because the transaction is added to the back stack, Back pops the form and the back
            // stack listener brings the list and NEW back.
            fm.beginTransaction()
                    .replace(binding.container.getId(), fragment)
                    .addToBackStack("HoldingFormStepOne")
                    .commit();
        });
    }

    private void initView() {
        String toolbarTitle = getString(R.string.exam_holdinds);

        int toolbarImageIcon = R.drawable.icon_dashboard_teacher_holding_exam_management_primary;

        View root = findViewById(R.id.toolbar);

        toolbarService = new ToolbarService(activity, root, 0, toolbarImageIcon, toolbarTitle);

        customSearchView = findViewById(R.id.customSearchView);
    }

    private void initShimmer() {
        // The shimmer is bound to the recycler and to this activity's lifecycle; the load paths
        // stop it explicitly when no list will be built.
        shimmerService = new ShimmerService(binding.shimmer, R.layout.shimmer_teacher_online_exam_item, activity, binding.recycler);
        shimmerService.bindLifecycle(this);
    }

    private void initSummary() {
        VmSummaryView info = new VmSummaryView();
        info.has_icon = true;
        info.image_id = R.drawable.img_holding_activity;

        binding.summary.setViewModel(info);
        binding.summary.setOnSearchClickListener(new ISearchClickListener() {
            @Override
            public void onClick() {
                // A hidden box slides down; a visible one slides up and has its text cleared, so
                // it reopens empty.
                if (binding.searchBoxLayout.getVisibility() == View.GONE) {
                    AnimationService.moveDown(binding.searchBoxLayout);
                } else {
                    AnimationService.moveUp(binding.searchBoxLayout);
                    customSearchView.clearText();
                }
            }
        });
    }

    private void loadBranches() {
        // The callback ignores its result and error arguments and reads HotValues.branches
        // instead.
        PublicService.getBranches(this, http, (result, error) -> {

            // The reply may arrive after the activity is finished or destroyed; touching views
            // then is skipped.
            if (!PublicService.isActivityValid(this)) return;

            branches = HotValues.branches;

            // With no branches, loadData never runs, so the spinner and the shimmer are stopped
            // here.
            if (branches == null || branches.isEmpty()) {
                ToastService.error("لیست شعب خالی است", context);
                binding.swiper.setRefreshing(false);
                if (shimmerService != null) shimmerService.stop();
                return;
            }

            // The first branch is always used; nothing in this screen lets the user pick another.
            selectedBranch = branches.get(0);
            branchId = selectedBranch.value;

            sharedVM.branchId = branchId;

            loadData();
        });
    }

    private void swiperListener() {
        // A pull starts a refresh only when the recycler is at its top; canScrollVertically(-1) is
        // true while content remains above.
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));

        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            loadData();
            binding.appbar.setExpanded(true);
        }));
    }

    private void loadData() {

        // اگر branchId خالی بود از sharedVM بخون
        if (branchId == null || branchId.isEmpty()) {
            branchId = sharedVM.branchId;
            // When neither source has a branch, the spinner is stopped and no request is sent.
            if (branchId == null || branchId.isEmpty()) {
                binding.swiper.setRefreshing(false);
                return;
            }
        }

        termId = "0";
        if(HotValues.termId != null) {
            termId = HotValues.termId;
        }
        sharedVM.termId = this.termId;

        // For example, branchId "12" with HotValues.termId null gives
        // "api/exam/holding/read?branchId=12&termId=0".
        String url = "api/exam/holding/read?branchId=" + branchId + "&termId=" + termId;

        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {

                if (!PublicService.isActivityValid(activity)) return;

                List<VmHolding> result = PublicHelpers.fromJsonArray(data, VmHolding[].class);
                vmHolding = (result == null) ? new ArrayList<>() : result;

                createList();
                binding.swiper.setRefreshing(false);
            }

            @Override
            public void onFailure(Throwable error) {
                // On failure the current list stays as shown and no toast appears; only the
                // loading indicators are stopped.
                if (!PublicService.isActivityValid(activity)) return;
                binding.swiper.setRefreshing(false);
                if (shimmerService != null) shimmerService.stop();
            }
        });
    }

    private void createList() {
        // The first load attaches the adapter to both the recycler and the search filter. Later
        // loads pass new copies to deletePaginate and updateData, so the adapter never holds the
        // activity's own list.
        if (adapter == null) {
            adapter = new PublicPagingAdapter<>(vmHolding, R.layout.custom_view_holding, this::bindHolding, binding.recycler, shimmerService);
            binding.recycler.setAdapter(adapter);
            customSearchView.setFilter(adapter);
        } else {
            adapter.deletePaginate(new ArrayList<>(vmHolding)); // کپی جدید
            adapter.updateData(new ArrayList<>(vmHolding));
            // The recycler may have lost its adapter while a form was open, so the adapter and the
            // filter are attached again.
            if (binding.recycler.getAdapter() == null) {
                binding.recycler.setAdapter(adapter);
                customSearchView.setFilter(adapter);
            }
        }

        // Bottom clip padding lets the last rows scroll clear of the bottom area of the layout.
        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }

    private void bindHolding(View listItem, VmHolding item, int position) {
        // The ViewHolder is cached in the row's tag, so findViewById runs once per row view, not
        // on every bind.
        ViewHolder holder = (ViewHolder) listItem.getTag();

        if (holder == null) {
            holder = new ViewHolder(listItem);
            listItem.setTag(holder);
        }

        PublicService.boldKeyValue(holder.examTitle, item.exam_title, getString(R.string.exam));

        PublicService.boldKeyValue(holder.examType, item.holding_type_text, getString(R.string.type));

        PublicService.boldKeyValue(holder.term, item.term, getString(R.string.term));

        PublicService.boldKeyValue(holder.level, item.level, getString(R.string.level_summary));

        // Numeric fields go through String.valueOf before they are shown.
        PublicService.boldKeyValue(holder.classCode, String.valueOf(item.class_code), getString(R.string.class_code));

        PublicService.boldKeyValue(holder.startExam, item.start, getString(R.string.start_fa));

        PublicService.boldKeyValue(holder.endExam, item.expire_date, getString(R.string.expiration));

        PublicService.boldKeyValue(holder.creator, item.creator, getString(R.string.creator));

        PublicService.boldKeyValue(holder.participantCount, String.valueOf(item.participant_count), getString(R.string.participant_count));

        // Listeners are reattached on every bind so each captures the item now shown in that
        // reused row.
        clickListener(holder, item, listItem);
    }

    private void clickListener(ViewHolder holder, VmHolding item, View listItem) {
        holder.detailBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), TeacherExamManagementActivity.class);
            Bundle bundle = new Bundle();
            // The holding id travels to the management screen under the key "holdingId".
            bundle.putInt("holdingId", item.id);
            intent.putExtras(bundle);

            startActivity(intent);
        });

        // The red background and ripple are reapplied on each bind, as rows are reused.
        holder.deleteBtn.setBackgroundResource(R.drawable.back_new_button_red);
        PublicService.setRippleEffect(holder.deleteBtn);
        // The debounce wrapper limits repeated taps. Accepting the dialog starts the delete
        // request and vibrates at once, before the server replies; cancelling does nothing.
        holder.deleteBtn.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            AlertDialogService.alertYesNo(context, getString(R.string.holding_exam_management), getString(R.string.delete_holding_question), new IAlertYesNo() {
                @Override
                public void onAccept(Boolean is_accepted, Object other_data) {
                    deleteItem(item, listItem);
                    VibrationService.vibrateSingle(context);
                }

                @Override
                public void onCancel(Boolean is_rejected, Object other_data) {
                }
            });
        }));

        holder.editeBtn.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // چک
            if (branchId == null || branchId.isEmpty()) {
                ToastService.error("شعبه انتخاب نشده است", context);
                return;
            }

            FragmentManager fm = getSupportFragmentManager();

            // Same saved-state guard as NEW: a tap after onSaveInstanceState is ignored.
            if (fm.isStateSaved()) return;

            // sync
            sharedVM.branchId = branchId;
            // Edit mode: the fragment gets the holding id as a string along with the current
            // branch.
            sharedVM.isUpdate = true;

            HoldingFormStepOneFragment fragment = HoldingFormStepOneFragment.newInstance(true, String.valueOf(item.id), branchId);

            fm.beginTransaction()
                      .replace(binding.container.getId(), fragment)
                      .addToBackStack("HoldingFormStepOne")
                      .commit();
        }));
    }

    private void deleteItem(VmHolding item, View listItem) {
        // Checks the branch object, not the branchId field; the local int declared below shadows
        // that field inside this method.
        if (selectedBranch == null || selectedBranch.value == null) {
            ToastService.error("شعبه نامعتبر است", context);
            return;
        }

        int branchId;
        try {
            // For example, a value of "7" sends other_data 7, while "abc" shows a toast and sends
            // no request.
            branchId = Integer.parseInt(selectedBranch.value);
        } catch (NumberFormatException e) {
            ToastService.error("شناسه شعبه نامعتبر است", context);
            return;
        }

        VmHoldingDeleteModel model = new VmHoldingDeleteModel();
        model.item_id = item.id;
        model.other_data = branchId;

        http.post("api/exam/holding/delete", model, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {

                if (!PublicService.isActivityValid(activity)) return;

                VmCrudResult result = PublicHelpers.fromJson(data, VmCrudResult.class);

                // Only a parsed result with succeed removes the row. Otherwise the server's
                // message is shown, or "خطا در حذف" when the reply did not parse.
                if (result != null && result.succeed) {
                    ToastService.success("برگزاری حذف شد.", context);
                    if (adapter != null) adapter.removeItem(listItem, item);
                    // A layout pass is requested after the row is removed from the adapter.
                    binding.recycler.requestLayout();
                } else {
                    ToastService.error(result != null ? result.message : "خطا در حذف", context);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                ToastService.error("خطا در ارتباط با سرور", context);
            }
        });
    }

    /**
     * Holds a row's child views so each is looked up once per row view; instances live in the
     * row's tag.
     */
    private static class ViewHolder {
        TextViewLm examTitle;
        TextViewLm examType;
        TextViewLm term;
        TextViewLm level;
        TextViewLm classCode;
        TextViewLm startExam;
        TextViewLm endExam;
        TextViewLm creator;
        TextViewLm participantCount;
        ButtonLm deleteBtn;
        ButtonLm editeBtn;
        ButtonLm detailBtn;

        ViewHolder(View view) {
            examTitle = view.findViewById(R.id.user_full_name);
            examType = view.findViewById(R.id.exam_type);
            term = view.findViewById(R.id.term);
            level = view.findViewById(R.id.level);
            classCode = view.findViewById(R.id.class_code);
            startExam = view.findViewById(R.id.start_exam);
            endExam = view.findViewById(R.id.end_exam);
            creator = view.findViewById(R.id.creator);
            participantCount = view.findViewById(R.id.participant_count);
            deleteBtn = view.findViewById(R.id.delete_btn);
            editeBtn = view.findViewById(R.id.edite_btn);
            detailBtn = view.findViewById(R.id.details_btn);
        }
    }
}
