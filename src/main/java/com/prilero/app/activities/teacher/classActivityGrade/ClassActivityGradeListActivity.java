/*
 * Shows a grid of class activity grades with one row per student. On creation it sets up a summary
 * header and the toolbar, reads the class code id from the intent, and requests all grade data for
 * that class over HTTP. On success the response is parsed into shared state and two blank entries
 * are put at the front of the column list. Then, on the UI thread, the column titles become header
 * cells and a paging adapter builds each student's row. The header and the row builders both skip
 * blank columns, so header cells and grade cells line up in the same column order.
 */
package com.prilero.app.activities.teacher.classActivityGrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityClassGradeListBinding;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.dto.teacher.classActivityGrade.VmActivityGradeData;
import com.prilero.app.lib.dto.teacher.classActivityGrade.VmActivityGradeStatus;
import com.prilero.app.lib.dto.teacher.classActivityGrade.VmDateGrade;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class ClassActivityGradeListActivity extends BaseActivity {
    ActivityClassGradeListBinding binding;
    /**
     * Written only by the success callback and read afterwards by both builders; the row binder
     * reads its columns again on every bind.
     */
    VmActivityGradeData activityGrade;
    Integer classCodeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityClassGradeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initSummary();
        initView();
        loadData();

        // Posting defers the scroll until after layout, when the scroller has a measured width; it
        // runs before any data arrives, so setColumnsTitle scrolls again once cells exist.
        binding.scrollHorizontal.post(() -> binding.scrollHorizontal.fullScroll(View.FOCUS_RIGHT));
    }

    private void initSummary() {
        VmSummaryView viewModel = new VmSummaryView();
        viewModel.image_id = R.drawable.img_summary_teacher_activity_grade;
        viewModel.has_icon = false;

        binding.summary.setViewModel(viewModel);
    }

    private void initView() {
        View toolbarView = findViewById(R.id.toolbar);
        toolbarService = new ToolbarService(activity, toolbarView, 0, R.drawable.icon_dashboard_teacher_grades_primary, getString(R.string.class_activity_grade));

        // Falls back to 0 when the extra is absent, and the request is still sent with
        // classCodeId=0.
        classCodeId = getIntent().getIntExtra("classCodeId", 0);
    }

    private void loadData() {
        String url = "api/class/date/activity/grade/all?classCodeId=" + classCodeId;

        http.get(url, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Returns early when PublicService.isActivityValid rejects the activity, so no
                // views are touched after the response arrives too late.
                if (!PublicService.isActivityValid(activity)) return;

                activityGrade = PublicHelpers.fromJson(response, VmActivityGradeData.class);
                // Each insert goes to index 0, so ["d1","d2"] becomes ["","","d1","d2"]; both cell
                // loops here skip empty strings, so these entries add no cells.
                activityGrade.columns.add(0, "");
                activityGrade.columns.add(0, "");

                // View changes are routed to the UI thread whatever thread delivers the callback.
                runOnUiThread(() -> {
                    setColumnsTitle();
                    setRows();
                });
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    private void setColumnsTitle() {
        if (activityGrade.columns.isEmpty()) return;

        for (String column : activityGrade.columns) {
            // Skipping blanks gives exactly one header cell per non-empty column, in list order.
            if (column.isEmpty()) continue;
            View itemView = LayoutInflater.from(this).inflate(R.layout.custom_text_view_item, binding.gradesContainer, false);

            TextView textView = itemView.findViewById(R.id.text);
            textView.setText(column);

            binding.gradesContainer.addView(itemView);
        }

        // Scrolls again after the cells are added so the new, wider content is included and the
        // rightmost columns show.
        binding.scrollHorizontal.post(new Runnable() {
            public void run() {
                binding.scrollHorizontal.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }

    private void setRows() {
        // With no statuses no adapter is attached and the list stays empty.
        if (activityGrade.statuses.isEmpty()) return;

        PublicPagingAdapter<VmActivityGradeStatus> adapter = new PublicPagingAdapter<>(
                activityGrade.statuses,
                R.layout.custom_class_activity_grade_item,
                new ItemBinder<VmActivityGradeStatus>() {
                    @Override
                    public void bind(View view, VmActivityGradeStatus item, int index) {
                        // Alternating stripes: even indexes (0, 2, 4) use the theme icon color,
                        // odd indexes use the main background.
                        view.setBackgroundColor(index % 2 == 0 ? PrileroThemeUtils.iconColor : ContextCompat.getColor(ClassActivityGradeListActivity.this, R.color.main_background));

                        TextView userNameView = view.findViewById(R.id.txt_user_name);
                        TextView avgGradeView = view.findViewById(R.id.txt_avg_grade);
                        TextView sumGradeView = view.findViewById(R.id.txt_sum_grade);
                        LinearLayout gradesContainer = view.findViewById(R.id.grades_container);

                        userNameView.setText(item.user_full_name);
                        float avgGrade = 0;
                        // avg_grade arrives as a string; null or empty shows 0.00, otherwise
                        // "3.456" parses and formats as "3.46", with the decimal separator
                        // following the default locale.
                        if (item.avg_grade != null && !item.avg_grade.isEmpty()) {
                            avgGrade = Float.parseFloat(item.avg_grade);
                        }
                        avgGradeView.setText(String.format("%.2f", avgGrade));
                        float sumGrade = 0;
                        if (item.sum_grade != null) {
                            sumGrade = item.sum_grade.floatValue();
                        }
                        sumGradeView.setText(String.format("%.2f", sumGrade));

                        // Row views are recycled, so the previous cells are cleared first;
                        // otherwise each rebind would append another set.
                        gradesContainer.removeAllViews();

                        if (activityGrade.columns != null) {
                            LayoutInflater inflater = LayoutInflater.from(view.getContext());
                            for (String column : activityGrade.columns) {
                                if (column.isEmpty()) continue;

                                View itemView = inflater.inflate(R.layout.custom_text_view_item, gradesContainer, false);

                                TextView textView = itemView.findViewById(R.id.text);
                                // A cell takes the grade whose date equals the column title,
                                // ignoring null grades; if several match, the last one wins. A
                                // column with no match keeps an empty cell, which is still added
                                // so the row stays aligned with the header.
                                for (VmDateGrade status : item.student_statuses) {
                                    if (status.grade == null) continue;

                                    if (status.date.equals(column)) {
                                        textView.setText(PublicHelpers.formatDecimal(status.grade));
                                    }
                                }

                                gradesContainer.addView(itemView);
                            }
                        }
                    }
                },
                binding.recyclerView,
                null,
                30
        );

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        // Top clip padding is 0 and bottom clip padding comes from the nav_clip_padding_bottom
        // dimension, converted to an int.
        PublicService.setClipPadding(binding.recyclerView, 0, PublicService.getDimen(R.dimen.nav_clip_padding_bottom).intValue());
    }
}
