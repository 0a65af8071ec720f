/*
 * Shows the online level-determination requests of one branch and, for students and teachers, adds
 * action buttons to each row that depend on the request's status. onCreate sets up the title and
 * summary, then loadBranches picks the first branch and calls loadData, which reads the list using
 * branchId and filterType. createList builds a paging adapter whose binder, bindOnlineGetLevels,
 * fills each row and calls initButton. The buttons start an exam, open a correction, begin or end
 * an interview, or open a fragment that saves the interview result. The request and save-result
 * fragments send back a fragment result, and a refresh flag in it triggers a delayed reload.
 */
package com.prilero.app.activities.student.onlineGetLevels;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.onlineExam.ExamPaper;
import com.prilero.app.databinding.ActivityOnlineGetLevelsBinding;
import com.prilero.app.fragments.onlineGetLevels.RequestOnlineGetLevelsFragment;
import com.prilero.app.fragments.onlineGetLevels.SaveOnlineGetLevelsFragment;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.common.onlineGetLevels.VmOnlineGetLevels;
import com.prilero.app.lib.dto.common.onlineGetLevels.VmOnlineGetLevelsList;
import com.prilero.app.lib.dto.student.VmOnlineTrainingCrudResult;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnlineGetLevelsActivity extends BaseActivity {

    ActivityOnlineGetLevelsBinding binding;
    /**
     * branchId comes from the first branch in loadBranches, and filterType is fixed to "0" in
     * initView; loadData sends both in its query string, so both must be set before the first
     * load.
     */
    String branchId, filterType;
    List<VmSelectedList> branches;
    PublicPagingAdapter<VmOnlineGetLevelsList> adapter;
    VmOnlineGetLevels onlineGetLevels;
    /**
     * Holds one expanded/collapsed flag per row, indexed by adapter position; createList rebuilds
     * it to the new list size on every load.
     */
    List<Boolean> isShowDetail = new ArrayList<>();
    VmSelectedList selectedBranch;
    /**
     * Lets only one begin-interview request run at a time; beginInterview sets it before the call
     * and clears it in both callbacks.
     */
    boolean isOlClassReqWorking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlineGetLevelsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run before loadBranches, because the load that follows reads the
        // filterType and toolbar that initView sets up.
        initView();
        initSummary();
        loadBranches();
        swiperListener();
        listeners();
    }

    private void initView(){
        String tittle;
        // Students get the level-determination title and the request button; every other member
        // type gets the list title, and the request button is hidden.
        if(HotValues.memberType == InsMemberTypes.Student){
            tittle = getString(R.string.online_determinig_level);
        }
        else{
            tittle = getString(R.string.online_get_level_list);
            binding.requestOnlineGetLevelsBtnLayout.setVisibility(View.GONE);
        }

        View toolbarView = findViewById(R.id.toolbar);
        filterType = "0";
        toolbarService = new ToolbarService(activity, toolbarView, 0, 0, tittle);

        PublicService.setClipPadding(binding.swiper, PublicService.getDimen(R.dimen.general_size_20dp).intValue(), 0);
    }

    private void initSummary(){
        VmSummaryView viewModel = new VmSummaryView();
        viewModel.has_icon = false;
        viewModel.image_id = R.drawable.img_online_get_levels;
        binding.summary.setViewModel(viewModel);
    }

    private void loadBranches() {
        // The callback ignores its isShow and role arguments and reads the shared
        // HotValues.branches instead. If that list is null or empty, no branch is chosen and
        // nothing loads. A later pull-to-refresh then concatenates the null branchId as the text
        // "null".
        PublicService.getBranches(this, http, (isShow, role) -> {
            branches = HotValues.branches;
            if (branches != null && !branches.isEmpty()) {
                selectedBranch = branches.get(0);
                branchId = selectedBranch.value;
                loadData();
            }
        });
    }

    // مدیریت وضعیت رفرش
    private void swiperListener(){
        // این متد به جلوگیری از رفرش های ناخواسته کمک می کند
        binding.swiper.setOnChildScrollUpCallback((parent, child) -> binding.recycler.canScrollVertically(-1));
        // The scroll-up callback above means a swipe counts as a refresh only when the recycler is
        // at its top. A refresh first expands the app bar and then reloads the list.
        binding.swiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.swiper, () -> {
            // to expand the appbar
            binding.appbar.setExpanded(true,true);
            loadData();
        }));
    }

    private void listeners() {
        binding.requestOnlineGetLevelsBtn.setOnClickListener(v -> {
            openRequestOnlineGetLevelsFragment();
        });
    }

    private void loadData() {
        // Values are joined without URL encoding; for example, branchId "5" gives
        // "api/online/getlevel/read?branchId=5&filterType=0".
        String url = "api/online/getlevel/read?branchId=" + branchId + "&filterType=" + filterType;
        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Returns early if the activity is no longer valid, so no view or binding is
                // touched after the screen has gone.
                if(!PublicService.isActivityValid(activity))
                    return;

                VmCrudResult res = PublicHelpers.fromJson(response, VmCrudResult.class);
                // A failed result shows the server's message and closes the whole activity, not
                // just the list.
                if(!res.succeed){
                    ToastService.error(res.message, null);
                    finish();
                    return;
                }

                // other_data arrives as a generic object, so it is written back to JSON and parsed
                // again with Gson to get a typed VmOnlineGetLevels.
                Type response_type = new TypeToken<VmOnlineGetLevels>(){}.getType();
                Gson gson = new Gson();
                String json = gson.toJson(res.other_data);
                onlineGetLevels = gson.fromJson(json, response_type);

                // Each successful load builds a fresh adapter and detail-flag list, so every row
                // starts collapsed again.
                createList();
                // The refresh spinner stops on success here and in onFailure after a failed request.
                binding.swiper.setRefreshing(false);
            }
            @Override
            public void onFailure(Throwable error) {
                if(!PublicService.isActivityValid(activity))
                    return;
                // On failure only the spinner stops, and any list already shown stays as it was.
                binding.swiper.setRefreshing(false);
            }
        });
    }

    private void createList(){
        // nCopies gives one false per item; three items give [false, false, false], which keeps
        // the flags aligned with the adapter positions used in the click toggle.
        isShowDetail = new ArrayList<>(Collections.nCopies(onlineGetLevels.list.size(), false));
        adapter = new PublicPagingAdapter<>(
                onlineGetLevels.list,
                R.layout.custom_view_online_get_levels,
                this::bindOnlineGetLevels,
                binding.recycler,
                null
        );

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(adapter);
        PublicService.setClipPadding(binding.recycler, 0, PublicService.getDimen(R.dimen.general_size_135dp).intValue());
    }

    private void bindOnlineGetLevels(View view, VmOnlineGetLevelsList item, int position) {

        // The holder is cached in the view's tag, so the lookups run once per inflated view and
        // are reused when the adapter rebinds that view.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        PublicService.boldKeyValue(holder.status, item.status_text, getString(R.string.status));
        // The leading newline places the interview date on the line under its label; the interview
        // type below does the same.
        PublicService.boldKeyValue(holder.timeInterview, "\n" + item.interview_date, getString(R.string.interview_date));
        PublicService.boldKeyValue(holder.typeInterview, "\n" + item.is_interview_in_person_text, getString(R.string.interview_type));

        PublicService.boldKeyValue(holder.age, item.age, getString(R.string.age));
        PublicService.boldKeyValue(holder.date, item.request_date, getString(R.string.date));
        PublicService.boldKeyValue(holder.branch, item.branch, getString(R.string.branch));
        PublicService.boldKeyValue(holder.applicantDepartment, item.department_applicant, getString(R.string.department_applicant));
        // A null grade shows the "uncertain" text; otherwise the number is printed, so a grade of
        // 85 shows "85".
        PublicService.boldKeyValue(holder.examScore, item.exam_grade != null ? String.valueOf(item.exam_grade) : getString(R.string.uncertain), getString(R.string.exam_grade));
        PublicService.boldKeyValue(holder.teacherInterview, item.teacher_name, getString(R.string.teacher_interview));
        PublicService.boldKeyValue(holder.term, item.term, getString(R.string.term));
        PublicService.boldKeyValueColor(holder.level, item.level, getString(R.string.level_summary), PrileroThemeUtils.primaryColor);
        PublicService.boldKeyValue(holder.amount, String.valueOf(item.price), getString(R.string.price));
        PublicService.boldKeyValue(holder.exam, item.exam_title, getString(R.string.exam));

        // manage button
        initButton(item, holder.btnLayout);

        ViewHolder finalHolder = holder;
        // Each click flips the flag for this position and opens or closes the arrow and detail
        // section to match the new state.
        view.setOnClickListener(v -> {
            if (isShowDetail.get(position)) {
                isShowDetail.set(position, false);
                PublicService.openSubItemB(finalHolder.arrow, finalHolder.longItem, false, DirectionTypes.DOWN);
            } else {
                isShowDetail.set(position, true);
                PublicService.openSubItemB(finalHolder.arrow, finalHolder.longItem, true, DirectionTypes.DOWN);
            }
        });
    }

    private void initButton(VmOnlineGetLevelsList item, LinearLayout btnLayout){
        // Row layouts are reused, so old buttons are cleared first; without this, buttons from
        // earlier bindings would pile up.
        btnLayout.removeAllViews();

        // Students get "start exam" at status 1, and "join interview" at status 6 when an
        // interview is required and not in person. Teachers get "correction" at status 4. At
        // status 6 they always get "save result", plus "begin" for a required online interview and
        // "end" once it has started. For example, a teacher's status-6 online row that is required
        // and started shows begin, end and save. Other member types have the button area hidden.
        if(HotValues.memberType == InsMemberTypes.Student){
            //برای استارت امتحان
            if(item.status == 1){
                ButtonLm menu = ViewCreatorHelpers.makeInterViewButton(context, R.string.start_exam);
                menu.setOnClickListener(new DebounceClickListenerHelpers(v -> beginExam(item)));
                btnLayout.addView(menu);
            }

            //ورود به مصاحبه
            if(item.status == 6 && !item.is_interview_in_person && item.is_interview_required){
                ButtonLm menu = ViewCreatorHelpers.makeInterViewButton(context, R.string.login_interview);
                menu.setOnClickListener(new DebounceClickListenerHelpers(v -> beginInterview(item)));
                btnLayout.addView(menu);
            }
        }
        else if(HotValues.memberType == InsMemberTypes.Teacher){
            if(item.status == 4){
                ButtonLm menu = ViewCreatorHelpers.makeInterViewButton(context, R.string.exam_correction);
                menu.setOnClickListener(new DebounceClickListenerHelpers(v -> beginCorrection(item)));
                btnLayout.addView(menu);
            }

            if(item.status == 6 && !item.is_interview_in_person && item.is_interview_required){
                ButtonLm menu = ViewCreatorHelpers.makeInterViewButton(context, R.string.begin_interview);
                menu.setOnClickListener(new DebounceClickListenerHelpers(v -> beginInterview(item)));
                btnLayout.addView(menu);
            }

            if(item.status == 6 && item.is_interview_started){
                ButtonLm menu = ViewCreatorHelpers.makeInterViewButton(context, R.string.end_interview);
                menu.setOnClickListener(new DebounceClickListenerHelpers(v -> terminateInterview(item)));
                btnLayout.addView(menu);
            }

            if(item.status == 6){
                ButtonLm menu = ViewCreatorHelpers.makeInterViewButton(context, R.string.save_result);
                menu.setOnClickListener(new DebounceClickListenerHelpers(v -> saveInterviewResult(item)));
                btnLayout.addView(menu);
            }
        }
        else{
            btnLayout.setVisibility(View.GONE);
        }
    }

    private void beginCorrection(VmOnlineGetLevelsList item) {
        // The server first prepares the correction, and only a succeeded reply opens ExamPaper.
        // That screen receives the result, holding, exam and student ids under the keys shown.
        String url = "api/online/getlevel/prepare/correction?id=" + item.id;
        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                VmCrudResult res = PublicHelpers.fromJson(response, VmCrudResult.class);
                if(!res.succeed){
                    ToastService.error(res.message, null);
                    return;
                }

                if(HotValues.memberType == InsMemberTypes.Teacher){
                    Intent intent = new Intent(context, ExamPaper.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("resultIdForCorrection", item.holding_result_id);
                    bundle.putInt("holdingId", item.holding_id);
                    bundle.putInt("examId", item.exam_id);
                    bundle.putInt("examStudentId", item.user_id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
            @Override
            public void onFailure(Throwable error) { }
        });
    }

    private void saveInterviewResult(VmOnlineGetLevelsList item) {
        openSaveResultFragment(item.id);
    }

    private void terminateInterview(VmOnlineGetLevelsList item){
        String url = "api/online/getlevel/terminate/interview?id=" + item.id;
        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if(!PublicService.isActivityValid(activity))
                    return;

                VmCrudResult res = PublicHelpers.fromJson(response, VmCrudResult.class);
                if(!res.succeed){
                    ToastService.error(res.message, context);
                    return;
                }
                // On success the item is marked not started in place, and the adapter is
                // refreshed. On rebind, the row drops its "end interview" button without a reload.
                item.is_interview_started = false;
                adapter.notifyDataSetChanged();
                ToastService.success("مصاحبه با موفقیت پایان یافت", context);
            }

            @Override
            public void onFailure(Throwable error) { }
        });

    }

    private void beginInterview(VmOnlineGetLevelsList item){
        // Taps that arrive while a begin-interview request is still pending are dropped.
        if(isOlClassReqWorking){
            return;
        }
        isOlClassReqWorking = true;

        String url = "api/online/getlevel/begin/interview?id=" + item.id;
        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if(!PublicService.isActivityValid(activity))
                    return;
                VmOnlineTrainingCrudResult res = PublicHelpers.fromJson(response, VmOnlineTrainingCrudResult.class);
                isOlClassReqWorking = false;
                if(res.succeed){
                    // A non-empty session_url is opened as is; otherwise the link is built from
                    // the server parts in redirectForOTraining.
                    if (res.other_data.session_url != null && !res.other_data.session_url.isEmpty()) {
                        PublicService.openLink(context, res.other_data.session_url);
                    }
                    else{
                        redirectForOTraining(res.other_data);
                    }
                }
                else {
                    ToastService.error(res.message, context);
                }
            }
            @Override
            public void onFailure(Throwable ex) {
                isOlClassReqWorking = false;
            }
        });
    }

    private void redirectForOTraining(VmOnlineTrainingCrudResult.VmOnlineTrainingSessionInfo data) {
        // Joins server, path and token; for example, server "S", path "P" and token "T" give
        // "S/P?session=T".
        String url = data.server_url + "/" + data.session_path + "?session=" + data.teacher_token;
        PublicService.openLink(context, url);
    }

    private void beginExam(VmOnlineGetLevelsList item) {
        // Checks again that the exam and holding ids are positive and the status is 1 before
        // opening ExamPaper with those two ids; otherwise an error toast is shown.
        if(item.exam_id > 0 && item.holding_id > 0 && item.status == 1){
            Intent intent = new Intent(context, ExamPaper.class);
            Bundle bundle = new Bundle();
            bundle.putInt("examId", item.exam_id);
            bundle.putInt("holdingId", item.holding_id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else{
            ToastService.error("این درخواست در مرحله مربوط به آزمون نمی باشد.", context);
        }
    }

    // ارسال درخواست
    private void openRequestOnlineGetLevelsFragment()  {
        // Skips the transaction if the activity is finishing or destroyed, or if its state is
        // saved, because committing after the state is saved would throw. It also stops, with a
        // log entry, when the binding holding the container is missing.
        if (isFinishing() || isDestroyed()) return;
        FragmentManager fm = getSupportFragmentManager();
        if (fm.isStateSaved()) return;
        if (binding == null) {
            Log.e("FragmentError", "container is null");
            return;
        }
        RequestOnlineGetLevelsFragment fragment = new RequestOnlineGetLevelsFragment();
        try {
            // Replaces the container's content and puts the change on the back stack, so Back
            // returns to the list.
            fm.beginTransaction()
                    .replace(binding.container.getId(), fragment)
                    .addToBackStack("RequestOnlineGetLevels")
                    .commit();
        } catch (Exception e) {
            Log.e("FragmentError", "RequestOnlineGetLevels failed", e);
        }

        // Listens on the "RequestOnlineGetLevels" key for the lifetime of this activity;
        // registering again under the same key replaces the earlier listener. A result with
        // refresh set to true reloads the list after 1500 ms.
        fm.setFragmentResultListener("RequestOnlineGetLevels", this, (requestKey, bundle) -> {
            boolean shouldRefresh = bundle.getBoolean("refresh", false);
            if (shouldRefresh) {
                postUiDelayed(this::loadData, 1500);
                Log.d("STACK", "on Back from fragment");
            }
        });
    }

    // ثبت نتیجه مصابحه
    private void openSaveResultFragment(Integer req_id)  {
        if (isFinishing() || isDestroyed()) return;
        FragmentManager fm = getSupportFragmentManager();
        if (fm.isStateSaved()) return;
        if (binding == null) {
            Log.e("FragmentError", "container is null");
            return;
        }
        // Passes the request id as a string, with an empty second argument.
        SaveOnlineGetLevelsFragment fragment = SaveOnlineGetLevelsFragment.newInstance(String.valueOf(req_id), "");
        try {
            fm.beginTransaction()
                    .replace(binding.container.getId(), fragment)
                    .addToBackStack("ResultOnlineGetLevels")
                    .commit();
        } catch (Exception e) {
            Log.e("FragmentError", "ResultOnlineGetLevels failed", e);
        }

        // Uses a key separate from the request fragment's, so results from the two flows do not
        // mix; a refresh result here likewise reloads after 1500 ms.
        fm.setFragmentResultListener("ResultOnlineGetLevels", this, (requestKey, bundle) -> {
            boolean shouldRefresh = bundle.getBoolean("refresh", false);
            if (shouldRefresh) {
                postUiDelayed(this::loadData, 1500);
                Log.d("STACK", "on Back from fragment");
            }
        });
    }

    /**
     * Holds the row's view lookups so bindOnlineGetLevels can fill a reused row without searching
     * it again.
     */
    private static class ViewHolder {
        TextViewLm status,
                timeInterview,
                typeInterview,
                age,
                date,
                branch,
                applicantDepartment,
                examScore,
                teacherInterview,
                level,
                amount,
                term,
                exam;
        ImageView arrow;
        LinearLayout longItem;
        LinearLayout btnLayout;
        ButtonLm loginInterView;

        public ViewHolder(View v) {
            status = v.findViewById(R.id.status);
            timeInterview = v.findViewById(R.id.time_interview);
            typeInterview = v.findViewById(R.id.type_interview);
            age = v.findViewById(R.id.age);
            date = v.findViewById(R.id.date);
            branch = v.findViewById(R.id.branch);
            applicantDepartment = v.findViewById(R.id.applicant_department);
            examScore = v.findViewById(R.id.exam_score);
            teacherInterview = v.findViewById(R.id.teacher_interview);
            level = v.findViewById(R.id.level);
            amount = v.findViewById(R.id.amount);
            term = v.findViewById(R.id.term);
            exam = v.findViewById(R.id.exam);
            arrow = v.findViewById(R.id.arrow);
            // longItem is the collapsible detail section that the row click opens and closes
            // together with the arrow.
            longItem = v.findViewById(R.id.help_box_a);
            btnLayout = v.findViewById(R.id.btnLayout);
        }
    }
}
