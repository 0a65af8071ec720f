/*
 * Shows the teacher class list fetched from the server and sends a tap on a class to one of
 * several teacher screens, chosen by the "navigation" extra the activity was started with.
 * onCreate parses that extra into navigationType, builds the toolbar, starts the list request and
 * prepares a shimmer placeholder; the success callback builds a paging adapter whose row binder is
 * bindClassItem. navigationType is the shared state that picks the shimmer layout, the row button
 * visibility, the tap destination and whether onResume manages the review-homework badge. In
 * class-date mode each row can also create a messaging group or channel for its class after a
 * yes/no dialog.
 */
package com.prilero.app.activities.teacher.classList;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.teacher.absentStatus.TeacherAbsentStatusActivity;
import com.prilero.app.activities.teacher.classActivityGrade.ClassActivityGradeListActivity;
import com.prilero.app.activities.teacher.classDate.TeacherClassDateActivity;
import com.prilero.app.activities.teacher.grade.TeacherRegisterScoreActivity;
import com.prilero.app.activities.teacher.homework.TeacherHomeworkActivity;
import com.prilero.app.activities.teacher.homework.TeacherReviewHomeworkActivity;
import com.prilero.app.activities.teacher.studentDetail.StudentDetailActivity;
import com.prilero.app.databinding.ActivityTeacherClassListBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.teacher.classList.VmCreateMessagingGroup;
import com.prilero.app.lib.dto.teacher.classList.VmTeacherClassListData;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.List;

public class TeacherClassListActivity extends BaseActivity {

    ActivityTeacherClassListBinding binding;
    /**
     * Rebuilt on every successful load; it is also the filter target of the search view.
     */
    PublicPagingAdapter<VmTeacherClassListData> adapter;
    /**
     * Created in initShimmer, handed to the adapter on success and stopped directly by loadData on
     * failure.
     */
    ShimmerService shimmerService;
    /**
     * Parsed from the "navigation" intent extra in initView and fixed for the life of the
     * activity; every branch on screen mode reads it.
     */
    OrderDashboardTypes navigationType;

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the badge shows the current HotValues count, not
        // the count from when the activity was created.
        super.onResume();
        if (navigationType == OrderDashboardTypes.TeacherHomework) {
            PublicService.setRippleEffect(binding.teacherClassListReviewHomeworkLayout);
            // Example: unseen_homework 3 sets the badge to "3" and fades the layout in over 400; a
            // count of 0 or a null dashboardDynamicParam hides the layout instead.
            if (HotValues.dashboardDynamicParam != null && HotValues.dashboardDynamicParam.unseen_homework > 0) {
                binding.teacherClassListReviewHomeworkBadge.setText(String.valueOf(HotValues.dashboardDynamicParam.unseen_homework));
                AnimationService.fadeInViewsSequentially(400, binding.teacherClassListReviewHomeworkLayout);
            } else {
                binding.teacherClassListReviewHomeworkLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before initView and the other setup steps, because all of them
        // reach views through it.
        binding = ActivityTeacherClassListBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // initView must run first: it sets navigationType, which initShimmer and the row binder
        // read.
        initView();
        // loadData only starts the request; its callbacks use shimmerService, which initShimmer
        // assigns on the following lines.
        loadData();
        listeners();
        initShimmer();
    }

    private void initShimmer() {
        // Class-date rows show the group and channel buttons, so the placeholder variant with
        // visible buttons is chosen to match the real rows.
        boolean isClassDate = navigationType == OrderDashboardTypes.TeacherClassDate;
        int layout = (isClassDate) ?
                R.layout.shimmer_teacher_class_list_btn_visible_item :
                R.layout.shimmer_teacher_class_list_item;

        // The placeholder is tied to the class recycler, which is the same recycler the adapter
        // later fills.
        shimmerService = new ShimmerService(binding.teacherOnlineClassShimmer, layout, this.activity, binding.teacherOnlineClassRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void listeners() {
        // review home work
        binding.teacherClassListReviewHomeworkLayout.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            // Opens the review-homework screen. In homework mode onResume hides this layout when
            // there is no unseen homework.
            Intent intent = new Intent(context, TeacherReviewHomeworkActivity.class);
            startActivity(intent);
        }));
    }


    /**
     * Initializes the view components of the activity.
     * Reads the navigation type and sets up the toolbar with title and icon.
     */
    private void initView() {

        // Enum.valueOf needs the extra to be present and to match a constant name exactly, e.g.
        // "TeacherHomework"; any other string throws IllegalArgumentException.
        navigationType = OrderDashboardTypes.valueOf(
                getIntent().getStringExtra("navigation")
        );

        int icon = R.drawable.icon_class_list_primary;
        String title = getString(R.string.classes_list);
        View toolbar = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, icon, title);
    }


    /**
     * Fetches teacher class list data from server
     * and binds it to the UI.
     */
    private void loadData() {
        // The response is expected to be a JSON array of class records.
        http.get("api/teacher/class/list", new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {

                // Callbacks can arrive after the screen is gone, so UI work is skipped once
                // PublicService reports the activity invalid.
                if (!PublicService.isActivityValid(activity)) return;

                // Each array element becomes one VmTeacherClassListData, and the list order is the
                // display order.
                List<VmTeacherClassListData> list = PublicHelpers.fromJsonArray(result, VmTeacherClassListData[].class);
                createTeacherClassList(list);
            }

            @Override
            public void onFailure(Throwable error) {
                if (!PublicService.isActivityValid(activity)) return;
                // On success the shimmer is passed to the adapter; here nothing replaces the
                // placeholder, so it is stopped explicitly before the error toast.
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    /**
     * Navigates to an activity based on the navigationType.
     * Creates an Intent with parameters and starts the respective activity.
     *
     * @param item The ClassList item containing class code, level, and title.
     */
    private void navigateToActivity(VmTeacherClassListData item) {
        // There is no default branch, so a navigation type not listed here makes a tap do nothing.
        // TeacherCensus and TeacherClassDate open the same screen and differ only in the navType
        // extra.
        switch (navigationType) {
            case TeacherHomework:
                startToActivity(TeacherHomeworkActivity.class, OrderDashboardTypes.TeacherHomework, item);
                break;
            case TeacherCensus:
                startToActivity(TeacherClassDateActivity.class, OrderDashboardTypes.TeacherCensus, item);
                break;
            case TeacherAbsentStatus:
                startToActivity(TeacherAbsentStatusActivity.class, OrderDashboardTypes.TeacherAbsentStatus, item);
                break;
            case TeacherRegisterScore:
                startToActivity(TeacherRegisterScoreActivity.class, OrderDashboardTypes.TeacherRegisterScore, item);
                break;
            case TeacherClassDate:
                startToActivity(TeacherClassDateActivity.class, OrderDashboardTypes.TeacherClassDate, item);
                break;
            case GradeActivity:
                startToActivity(ClassActivityGradeListActivity.class, OrderDashboardTypes.GradeActivity, item);
                break;
            case StudentDetail:
                startToActivity(StudentDetailActivity.class, OrderDashboardTypes.StudentDetail, item);
                break;
        }
    }

    /**
     * Starts the specified activity class with the provided parameters.
     *
     * @param _activity  The activity class to start.
     * @param navType    Navigation type used to identify which screen to open.
     * @param classItem  The class item containing class data (ID, title, level).
     */
    private void startToActivity(Class<?> _activity, OrderDashboardTypes navType, VmTeacherClassListData classItem) {

        // The target screens read these four extras: navType as the enum name, the class code id,
        // the level id and a display title.
        Intent intent = new Intent(context, _activity);
        intent.putExtra("navType", navType.name());
        intent.putExtra("classCodeId", classItem.class_code_id);
        intent.putExtra("levelId", classItem.level_id);
        // The title is pre-wrapped for display: class_title "A" becomes "(A)", and null becomes an
        // empty string.
        intent.putExtra("classTitle", classItem.class_title != null ? "(" + classItem.class_title + ")" : "");
        context.startActivity(intent);
    }


    /**
     * Handles the creation of a new group or channel in the messaging system.
     *
     * @param teacherClassListData The class data for which the group or channel is being created
     * @param isGroup              Flag indicating whether to create a group (true) or channel (false)
     */
    private void createGroupChanel(VmTeacherClassListData teacherClassListData, boolean isGroup) {

        // isGroup selects between the group and channel strings; that word is used in both the
        // dialog title and the question text.
        String type = getString(isGroup ? R.string.group : R.string.channel);
        String classTitle = teacherClassListData.class_title != null ? ("(" + teacherClassListData.class_title + ")") : "";
        // The question combines the type word, class_code, the parenthesized classTitle and
        // level_name.
        String msg = "آیا مایل به ساخت " + type + " برای کد کلاس " + teacherClassListData.class_code + classTitle + " - " + teacherClassListData.level_name + " هستید؟";
        String title = "ساخت " + getString(isGroup ? R.string.group : R.string.channel);


        AlertDialogService.alertYesNo(context, title, msg, new IAlertYesNo() {
            @Override
            public void onAccept(Boolean result, Object extra) {

                // The request body is built only after the user accepts, so cancelling sends
                // nothing.
                VmCreateMessagingGroup vmCreateMessagingGroup = new VmCreateMessagingGroup();
                vmCreateMessagingGroup.is_group = isGroup;
                vmCreateMessagingGroup.class_code_id = teacherClassListData.class_code_id;

                // The server creates the group or channel for the class with the given
                // class_code_id; is_group tells it which of the two to create.
                http.post("api/messaging/group/create/class/members", vmCreateMessagingGroup, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement result) {
                        if (!PublicService.isActivityValid(activity)) return;

                        VmCrudResult vmCrudResult = PublicHelpers.fromJson(result, VmCrudResult.class);

                        // When succeed is false, the server's own message is shown as the error
                        // toast.
                        if (vmCrudResult.succeed) {
                            ToastService.success(getString(R.string.success_operation), getApplicationContext());
                        } else {
                            ToastService.error(vmCrudResult.message, getApplicationContext());
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
            }

            @Override
            public void onCancel(Boolean result, Object extra) {
            }
        });
    }


    /**
     * Creates and sets up the teacher's class list view with recycler view and adapter
     *
     * @param list List of teacher class data to be displayed
     */
    private void createTeacherClassList(List<VmTeacherClassListData> list) {

        // The search box is cleared before the new adapter replaces the old one, so no stale
        // filter text is left over against the fresh list.
        binding.customSearchView.clearText();
        // Each row is inflated from custom_teacher_class_list and filled by bindClassItem; the
        // recycler and shimmer are passed in with the data.
        adapter = new PublicPagingAdapter<>(
                list,
                R.layout.custom_teacher_class_list,
                this::bindClassItem,
                binding.teacherOnlineClassRecycler,
                shimmerService
        );

        binding.teacherOnlineClassRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.teacherOnlineClassRecycler.setAdapter(adapter);
        // Search input filters through this adapter, so it must be attached after the adapter is
        // created.
        binding.customSearchView.setFilter(adapter);
    }

    /**
     * Binds data to a class list item in the RecyclerView.
     * Handles animations, text formatting, and visibility of Create-Group-Chanel based on navigation type.
     *
     * @param item        The View representing the class item.
     * @param studentData The class list data (VmTeacherClassListData) to bind.
     * @param position    Position of the item in the list.
     */
    private void bindClassItem(View item, VmTeacherClassListData studentData, int position) {

        // The holder is cached in the view's tag, so the findViewById lookups run once per
        // inflated row and a reused row skips them.
        TeacherClassViewHolder holder = (TeacherClassViewHolder) item.getTag();
        if (holder == null) {
            holder = new TeacherClassViewHolder(item);
            item.setTag(holder);
        }

        // Uses the same rule as startToActivity: a title "A" becomes "(A)", and a null title adds
        // nothing.
        String classTitle = studentData.class_title != null ?
                ("(" + studentData.class_title + ")") : "";

        // Format class code with title
        PublicService.setUnderlineForText(holder.title,
                getString(R.string.class_code) + getString(R.string.colon) + "< " + studentData.class_code + classTitle + " >",
                Color.WHITE
        );

        // Set bold text for various class details
        PublicService.boldKeyValue(holder.branch, studentData.branch_name, getString(R.string.branch));
        PublicService.boldKeyValue(holder.term, studentData.term_name, getString(R.string.term));
        PublicService.boldKeyValue(holder.department, studentData.dep_name, getString(R.string.department));
        PublicService.boldKeyValue(holder.level, studentData.level_name, getString(R.string.level));
        PublicService.boldKeyValue(holder.start_date, studentData.start_date, getString(R.string.start_date));
        PublicService.boldKeyValue(holder.end_date, studentData.end_date, getString(R.string.end_date));
        PublicService.boldKeyValue(holder.hold_online, studentData.online, getString(R.string.online_holding));
        PublicService.boldKeyValue(holder.type_meetings, studentData.class_type, getString(R.string.sessions_type));
        PublicService.boldKeyValue(holder.date, studentData.class_time, getString(R.string.time));

        // Show buttons only for TeacherClassDate navigation type
        boolean isClassDate = navigationType == OrderDashboardTypes.TeacherClassDate;
        // The visibility rule matches the shimmer layout choice in initShimmer, so the placeholder
        // and real rows have the same shape.
        holder.group.setVisibility(isClassDate ? View.VISIBLE : View.GONE);
        holder.chanel.setVisibility(isClassDate ? View.VISIBLE : View.GONE);

        // Set click listeners
        holder.layout.setOnClickListener(v -> navigateToActivity(studentData));
        holder.group.setOnClickListener(new DebounceClickListenerHelpers(v -> createGroupChanel(studentData, true)));
        holder.chanel.setOnClickListener(new DebounceClickListenerHelpers(v -> createGroupChanel(studentData, false)));
        // Tapping the title loads and shows details for this class_code_id through the shared http
        // client.
        holder.title.setOnClickListener(new DebounceClickListenerHelpers(v -> PublicService.showClassCodeInformation(activity, studentData.class_code_id, http)));


        // Apply animations
        AnimationService.scaleInViewsSequentially(250, item);


        // Set ripple effects for buttons
        if (binding.teacherOnlineClassRecycler.isComputingLayout()) {
            // holder is reassigned above, so it is not effectively final; this copy lets the
            // lambda capture it.
            TeacherClassViewHolder viewHolder = holder;
            binding.teacherOnlineClassRecycler.post(() -> {
                PublicService.setRippleEffect(viewHolder.layout);
                viewHolder.chanel.setRipple();
                viewHolder.group.setRipple();
            });
        }
    }


    /**
     * Reusable ViewHolder for teacher class list items.
     */
    private static class TeacherClassViewHolder {

        final ConstraintLayout layout;
        final TextViewIcon chanel;
        final TextViewIcon group;
        final TextViewLm title;
        final TextViewLm branch;
        final TextViewLm term;
        final TextViewLm department;
        final TextViewLm level;
        final TextViewLm start_date;
        final TextViewLm end_date;
        final TextViewLm hold_online;
        final TextViewLm type_meetings;
        final TextViewLm date;


        /**
         * Resolves every child view once; the ids must exist in the row layout, and the types must
         * match the fields for the assignments to hold.
         */
        TeacherClassViewHolder(View _item) {
            this.layout = _item.findViewById(R.id.teacher_class_list_item_info_layout);
            this.chanel = _item.findViewById(R.id.teacher_class_list_item_create_chanel);
            this.group = _item.findViewById(R.id.teacher_class_list_item_create_group);
            this.title = _item.findViewById(R.id.teacher_class_list_item_title);
            this.branch = _item.findViewById(R.id.teacher_class_list_item_branch);
            this.term = _item.findViewById(R.id.teacher_class_list_item_term);
            this.department = _item.findViewById(R.id.teacher_class_list_item_department);
            this.level = _item.findViewById(R.id.teacher_class_list_item_level);
            this.start_date = _item.findViewById(R.id.teacher_class_list_item_start_date);
            this.end_date = _item.findViewById(R.id.teacher_class_list_item_end_date);
            this.hold_online = _item.findViewById(R.id.teacher_class_list_item_hold_online);
            this.type_meetings = _item.findViewById(R.id.teacher_class_list_item_type_meetings);
            this.date = _item.findViewById(R.id.teacher_class_list_item_date);
        }
    }

}
