/*
 * Lets the user pick one exam from a bottom sheet list, with two checkboxes that limit the list to
 * question-bank exams, PDF exams or both. onResult reveals the type chooser, checks both boxes,
 * shows the full list and attaches the listeners. Each checkbox change goes through
 * updateExamFilter, which rebuilds filteredList and a new adapter through createList. Selection
 * lives on the model objects in list and is single: a row tap clears every item and marks one. The
 * select button returns the first selected item to callback and dismisses, and does nothing while
 * none is selected.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest.VmHoldingStepOneExamList;
import com.prilero.app.lib.enums.ExamTypes;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;

import java.util.ArrayList;
import java.util.List;

public class IBSHoldingFormExamList implements ICallbackResult {
    BottomSheetService bottomSheet;
    Context context;
    LinearLayout choseTypeExamParent;
    CheckBox bankQuestion, pdfQuestion;
    TextViewIcon title;
    /**
     * Full exam list from the caller. Filters copy from it and never change its contents, while
     * selection is cleared and read across all of it.
     */
    List<VmHoldingStepOneExamList> list;
    RecyclerView recycler;
    PublicPagingAdapter<VmHoldingStepOneExamList> adapter;
    SearchViewCustom customSearchView;
    ButtonLm selectButton;
    /**
     * The list currently shown, replaced on every filter change.
     */
    List<VmHoldingStepOneExamList> filteredList;

    ICallbackResult callback;


    public IBSHoldingFormExamList(BottomSheetService bottomSheet, Context ctx, List<VmHoldingStepOneExamList> list, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.context = ctx;
        this.list = list;
        this.callback = callback;
    }

    /**
     * Arguments are ignored. The call binds the sheet's views and must come after the custom view
     * exists.
     */
    @Override
    public void onResult(Boolean state, Object res) {
        View customeView = bottomSheet.getCustomView();
        this.recycler = customeView.findViewById(R.id.recycler);
        this.title = customeView.findViewById(R.id.bs_title);
        this.choseTypeExamParent = customeView.findViewById(R.id.chose_type_exam_parent);
        this.bankQuestion = customeView.findViewById(R.id.bank_question);
        this.pdfQuestion = customeView.findViewById(R.id.pdf_question);
        this.customSearchView = customeView.findViewById(R.id.customSearchView);
        this.selectButton = customeView.findViewById(R.id.btn_confirm);

        // Makes the type-chooser row in the sheet layout visible for this screen.
        choseTypeExamParent.setVisibility(View.VISIBLE);

        // Both boxes start checked, so the initial state matches the unfiltered list built next.
        defaultValiue();

        showAllExamList();

        clickListener();
    }

    private void defaultValiue() {
        title.setText("\u0627\u0646\u062a\u062e\u0627\u0628 \u0622\u0632\u0645\u0648\u0646");
        title.setIconSrc(R.drawable.icon_public_quiz_primary);
        bankQuestion.setChecked(true);
        pdfQuestion.setChecked(true);
    }

    private void clickListener() {
        bankQuestion.setOnClickListener(v -> {
            // Keeps at least one box checked. Unchecking the last one re-checks it and skips
            // refiltering, for example with pdf already off, tapping bank leaves the list
            // bank-only.
            if (!bankQuestion.isChecked() && !pdfQuestion.isChecked()) {
                bankQuestion.setChecked(true);
                return;
            }
            updateExamFilter();
        });
        pdfQuestion.setOnClickListener(v -> {
            if (!bankQuestion.isChecked() && !pdfQuestion.isChecked()) {
                pdfQuestion.setChecked(true);
                return;
            }
            updateExamFilter();
        });
        selectButton.setOnClickListener(v -> {
            VmHoldingStepOneExamList selectedExam = null;
            // Searches the full list, so a selected exam hidden by the type filter or query is
            // still returned. At most one item is selected because row taps clear all others.
            for (VmHoldingStepOneExamList item : list) {
                if (item.isSelected()) {
                    selectedExam = item;
                    break;
                }
            }

            // With nothing selected the tap is ignored and the sheet stays open.
            if (selectedExam != null) {
                if (this.callback != null) {
                    this.callback.onResult(true, selectedExam);
                }
                bottomSheet.dismiss();
            }
        });
    }

    private void showAllExamList() {
        // Copies list so the shown list is a separate ArrayList from the source.
        this.filteredList = new ArrayList<VmHoldingStepOneExamList>(list);
        createList();
    }

    private void updateExamFilter() {
        boolean bankChecked = bankQuestion.isChecked();
        boolean pdfChecked = pdfQuestion.isChecked();

        // Both checked shows everything. One checked keeps only its type: bank maps to
        // QuestionalExam and pdf to PdfExam.
        if (bankChecked && pdfChecked) {
            showAllExamList();
        } else if (bankChecked) {
            filterExamList(ExamTypes.QuestionalExam);
        } else if (pdfChecked) {
            filterExamList(ExamTypes.PdfExam);
        } else {
            this.filteredList = new ArrayList<>();
            createList();
        }
    }

    private void filterExamList(ExamTypes examType) {
        this.filteredList = new ArrayList<VmHoldingStepOneExamList>();
        for (VmHoldingStepOneExamList item : list) {
            // Enum constants are single instances, so == compares types correctly. An item whose
            // exam_type is null is never kept.
            if (item.exam_type == examType) {
                this.filteredList.add(item);
            }
        }
        createList();
    }

    private void createList() {
        // Clears the query because the new adapter starts unfiltered. A filter change therefore
        // also discards the typed search.
        customSearchView.clearText();
        this.adapter = new PublicPagingAdapter<>(filteredList, R.layout.custom_holding_form_class_code_item, this::bindSelectExam, recycler, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(bottomSheet.getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        customSearchView.setFilter(adapter);
    }

    private void bindSelectExam(View itemview, VmHoldingStepOneExamList model, int position) {
        ViewHolderExamList holder = (ViewHolderExamList) itemview.getTag();
        if (holder == null) {
            holder = new ViewHolderExamList(itemview);
            itemview.setTag(holder);
        }

        if (model.isSelected()) {
            holder.parentLy.setBackgroundResource(R.drawable.back_register_selectable_item_stroke);
        } else {
            holder.parentLy.setBackgroundResource(R.drawable.back_public_white_radius_10);
        }

        holder.parentLy.setOnClickListener(v -> {
            // Clears selection across the full list, including filtered-out items, then marks this
            // one. The whole adapter is refreshed because the previously selected row changes too.
            for (VmHoldingStepOneExamList item : list) {
                item.setSelected(false);
            }
            model.setSelected(true);
            this.adapter.notifyDataSetChanged();
        });

        // PdfExam and QuestionalExam each get their own icon; other types leave the icon
        // background unchanged.
        holder.iconExam.setVisibility(View.VISIBLE);
        if (model.exam_type == ExamTypes.PdfExam) {
            Drawable iconDrawable = AppCompatResources.getDrawable(context, R.drawable.icon_pdf);
            holder.iconExam.setBackground(iconDrawable);
        } else if (model.exam_type == ExamTypes.QuestionalExam) {
            Drawable iconDrawable = AppCompatResources.getDrawable(context, R.drawable.icon_book_status_primary);
            holder.iconExam.setBackground(iconDrawable);
        }

        // Reuses the class-code row: class_code shows the code, teacher shows question_count, and
        // level shows the title.
        PublicService.boldKeyValue(holder.classCode, String.valueOf(model.code), context.getString(R.string.code));
        PublicService.boldKeyValue(holder.teacher, String.valueOf(model.question_count), context.getString(R.string.question_count));
        PublicService.boldKeyValue(holder.level, "\n" + model.title, context.getString(R.string.exam_title));
    }


    private static class ViewHolderExamList {
        LinearLayout parentLy;
        TextViewLm classCode;
        TextViewLm teacher;
        TextViewLm level;
        View iconExam;

        public ViewHolderExamList(View view) {
            parentLy = view.findViewById(R.id.parent_ly);
            classCode = view.findViewById(R.id.class_code);
            teacher = view.findViewById(R.id.teacher);
            level = view.findViewById(R.id.level);
            iconExam = view.findViewById(R.id.icon_chose_exam);
        }
    }
}
