/*
 * Lists the class codes a student is registered in, for one of three dashboard entries: classes,
 * census or grades. Tapping a row opens the matching detail screen. initView reads the icon, title
 * and navigation type from the launching Intent. That type picks both the listType query value in
 * loadData and the target screen in navigateToActivity. Each registration's class codes are
 * flattened into one searchable list. Rows with hide-grade reasons either open those reasons in a
 * bottom sheet or still navigate with the grade marked hidden.
 */
package com.prilero.app.activities.student.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.activities.student.classes.censusStatus.CensusStatusActivity;
import com.prilero.app.activities.student.classes.grades.StudentGradeActivity;
import com.prilero.app.databinding.ActivityStudentClassesBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.registerList.VmStuClassCode;
import com.prilero.app.lib.dto.student.registerList.VmStuRegList;
import com.prilero.app.lib.dto.student.registerList.VmStudentRegisterListData;
import com.prilero.app.lib.enums.NavigateClassTypes;
import com.prilero.app.lib.enums.OrderDashboardTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.DebounceRefreshSwiperHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSPublicString;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentClassesActivity extends BaseActivity {

    // ============ Variables ============== //
    ActivityStudentClassesBinding binding;
    ShimmerService shimmerService;
    OrderDashboardTypes navigationType;
    int navIcon;
    String navTitle;

    // ============ Override Method ============= //
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // ============ (ORC) OverRide Class ============== //
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentClassesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The shimmer must exist before loadData, since the adapter and onFailure both use it.
        initShimmer();
        // initView must run before loadData, because getLisType reads the navigationType that is
        // set here.
        initView();
        swiperListener();
        loadData();
    }

    // ============ Private Method =============== //
    private void initShimmer() {
        shimmerService = new ShimmerService(binding.studentClassesShimmer,
                R.layout.shimmer_student_class_list_item, activity, binding.studentClassesRecycler);
        shimmerService.bindLifecycle(this);
    }

    private void initView() {
        Intent i = getIntent();
        navIcon = i.getIntExtra("icon", 0);
        navTitle = i.getStringExtra("title");
        // The "navigation" extra is required. A missing extra makes valueOf throw
        // NullPointerException, and a name that is not an OrderDashboardTypes constant makes it
        // throw IllegalArgumentException.
        navigationType = OrderDashboardTypes.valueOf(i.getStringExtra("navigation"));
        // The toolbar always shows the class-list icon and title. navIcon and navTitle are only
        // forwarded to the next screen in startToActivity.
        int iconStart = R.drawable.icon_class_list_primary;
        String titleToolbar = getString(R.string.classes_list);

        View toolbar = findViewById(R.id.student_classes_toolbar);
        toolbarService = new ToolbarService(activity, toolbar, 0, iconStart, titleToolbar);
    }

    private void swiperListener() {
        binding.studentClassesSwiper.setOnChildScrollUpCallback((parent, child) -> binding.studentClassesRecycler.canScrollVertically(-1));

        // The spinner is stopped right after the request is started, not when the response
        // arrives.
        binding.studentClassesSwiper.setOnRefreshListener(new DebounceRefreshSwiperHelpers(binding.studentClassesSwiper, () -> {
            loadData();
            binding.studentClassesSwiper.setRefreshing(false);
        }));
    }

    private void loadData() {
        // studentId and branchId are sent as fixed zeros. For the Grade entry the URL ends with
        // "&listType=" followed by the ordinal of NavigateClassTypes.Grade.
        String url = "api/student/register/read?studentId=0&branchId=0" + getLisType();
        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement payload) {
                if (!PublicService.isActivityValid(activity)) return;
                VmStudentRegisterListData listData = PublicHelpers.fromJson(payload, VmStudentRegisterListData.class);
                List<VmStuClassCode> items = new ArrayList<>();
                // Each class code is given its parent registration's branch name and term before
                // it is added. For example, registrations with two codes and one code give three
                // items, each carrying its own registration's values.
                for (VmStuRegList vmStuRegList : listData.reg_list) {
                    for (VmStuClassCode vmStuClassCode : vmStuRegList.class_codes) {
                        vmStuClassCode.branch_name = vmStuRegList.branch_name;
                        vmStuClassCode.term = vmStuRegList.term;
                        items.add(vmStuClassCode);
                    }
                }
                createClassCodeList(items);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(activity)) return;
                shimmerService.stop();
                ToastService.error(getString(R.string.error_receive_data), getApplicationContext());
            }
        });
    }

    /**
     * The value sent is the NavigateClassTypes ordinal, so reordering that enum changes the query.
     * Any other navigation type adds no listType parameter.
     */
    private String getLisType() {
        if (navigationType == OrderDashboardTypes.Census)
            return "&listType=" + NavigateClassTypes.MyCensus.ordinal();
        else if (navigationType == OrderDashboardTypes.StudentClasses)
            return "&listType=" + NavigateClassTypes.EducationalCalendar.ordinal();
        else if (navigationType == OrderDashboardTypes.Grade)
            return "&listType=" + NavigateClassTypes.Grade.ordinal();
        else
            return "";
    }

    private void createClassCodeList(List<VmStuClassCode> items) {
        // The search box is emptied before the new adapter replaces the old one, so the new list
        // starts unfiltered.
        binding.customSearchView.clearText();
        PublicPagingAdapter<VmStuClassCode> adapter = new PublicPagingAdapter<>(items, R.layout.custom_class_code_list_item, new ItemBinder<VmStuClassCode>() {
            @Override
            public void bind(View view, VmStuClassCode model, int position) {
                ConstraintLayout topLayout = view.findViewById(R.id.class_code_item_top_layout);
                TextViewLm title = view.findViewById(R.id.class_code_item_title);
                TextViewLm teacher = view.findViewById(R.id.class_code_item_teacher);
                TextViewLm branch = view.findViewById(R.id.class_code_item_branch);
                TextViewLm department = view.findViewById(R.id.class_code_item_department);
                TextViewLm term = view.findViewById(R.id.class_code_item_term);
                TextViewLm classCode = view.findViewById(R.id.class_code_item_code);
                TextViewLm grade = view.findViewById(R.id.class_code_item_grade);

                title.setText(model.level);
                PublicService.boldKeyValue(teacher, model.teacher, getString(R.string.teacher));
                PublicService.boldKeyValue(branch, model.branch_name, getString(R.string.branch));
                PublicService.boldKeyValue(department, model.department, getString(R.string.department));
                PublicService.boldKeyValue(term, model.term, getString(R.string.term));

                // Shows the class-code label and a colon, then the code on its own line between
                // angle brackets.
                classCode.setText(getString(R.string.class_code) + getString(R.string.colon) + "\n" +
                        "< " + model.class_code + " >");
                PublicService.boldKeyValue(branch, model.branch_name, getString(R.string.branch));

                // hide_grades_reasons must not be null. An empty list means the grade is visible
                // and the row navigates normally.
                if (!model.hide_grades_reasons.isEmpty()) {
                    // Grade should be hide
                    if (navigationType == OrderDashboardTypes.Grade) {
                        // In the grade list a hidden grade is shown underlined in the theme's
                        // primary color. Tapping the row opens the reasons instead of navigating.
                        PublicService.setTextWithUnderline(grade, getString(R.string.hide_grade),
                                getString(R.string.grade), PrileroThemeUtils.primaryColor);
                        view.setOnClickListener(new DebounceClickListenerHelpers(v -> showHideGradeReason(model.hide_grades_reasons)));
                    }
                    // navigate with hide grade
                    else {
                        // In the other lists the grade only reads as hidden, and the row still
                        // opens the detail screen.
                        PublicService.boldKeyValue(grade, getString(R.string.hide_grade), getString(R.string.grade));
                        view.setOnClickListener(new DebounceClickListenerHelpers(v -> navigateToActivity(model.class_code_id)));
                    }
                }
                // navigate normally and show grade not hidden
                else {
                    // A null grade is shown as the uncertain string.
                    PublicService.boldKeyValue(grade, model.grade == null ? getString(R.string.uncertain) : model.grade, getString(R.string.grade));
                    view.setOnClickListener(new DebounceClickListenerHelpers(v -> navigateToActivity(model.class_code_id)));
                }
                // action for showing information
                classCode.setOnClickListener(new DebounceClickListenerHelpers(v ->
                        PublicService.showClassCodeInformation(activity, model.class_code_id, http)));

                // Each bound row scales in over 250 using the animation helper.
                AnimationService.scaleInViewsSequentially(250, view);
                // The ripple is added only when the recycler is computing layout at bind time, and
                // it is then deferred with post until that pass ends.
                if (binding.studentClassesRecycler.isComputingLayout())
                    binding.studentClassesRecycler.post(() -> PublicService.setRippleEffect(topLayout));
            }
        }, binding.studentClassesRecycler, shimmerService);
        binding.studentClassesRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.studentClassesRecycler.setScrollingEnabled(true);
        binding.studentClassesRecycler.setAdapter(adapter);
        // The search view filters through this adapter, which is why it is rebuilt on every load.
        binding.customSearchView.setFilter(adapter);
        // Bottom clip padding of nav_clip_padding_bottom is added below the last row.
        PublicService.setClipPadding(binding.studentClassesRecycler, 0,
                PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());

    }

    /**
     * Opens a bottom sheet that lists the reasons under the hide_grades_reasons_title heading;
     * IBSPublicString serves as its callback.
     */
    private void showHideGradeReason(List<String> items) {
        BottomSheetService dlg = BottomSheetService.newInstance(R.layout.bottom_sheet_public_string);
        dlg.callbackResult = new IBSPublicString(dlg, context, items, getString(R.string.hide_grades_reasons_title), null);
        dlg.show(getSupportFragmentManager(), dlg.getTag());
    }

    private void navigateToActivity(Integer classCodeId) {
        // Any navigation type other than these three does nothing on tap. StudentClasses forwards
        // the title it received, while Census and Grade use fixed resource titles.
        switch (navigationType) {
            case StudentClasses:
                startToActivity(CensusStatusActivity.class, navTitle, OrderDashboardTypes.StudentClasses, classCodeId);
                break;
            case Census:
                startToActivity(CensusStatusActivity.class, getString(R.string.census_state),
                        OrderDashboardTypes.Census, classCodeId);
                break;
            case Grade:
                startToActivity(StudentGradeActivity.class, getString(R.string.final_grades),
                        OrderDashboardTypes.Grade, classCodeId);
                break;
        }
    }

    /**
     * The target screen receives the extras icon, title, navType (the enum constant's name) and
     * classCodeId. The Class parameter named activity hides the inherited field of the same name
     * inside this method.
     */
    private void startToActivity(Class<?> activity, String navTitle, OrderDashboardTypes navigationType, Integer classCodeId) {
        Intent i = new Intent(context, activity);
        i.putExtra("icon", navIcon);
        i.putExtra("title", navTitle);
        i.putExtra("navType", navigationType.name());
        i.putExtra("classCodeId", classCodeId);
        context.startActivity(i);
    }

}
