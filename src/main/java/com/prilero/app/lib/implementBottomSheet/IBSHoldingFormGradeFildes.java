/*
 * Lets the user choose at most one grade field from a bottom sheet list, showing each item's
 * fa_field and en_field, and returns the choice through callback. onResult binds the sheet views,
 * sets the header, attaches the confirm handler and builds the list over the caller's gradeFields.
 * Tapping a row either clears its own selection or clears all others and selects it, so zero or
 * one item is selected at any time. Confirm passes the first selected item, or null when none is
 * selected, and then dismisses the sheet.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.crudResultExamRequest.VmHoldingStepOneGradeFields;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;

import java.util.List;

public class IBSHoldingFormGradeFildes implements ICallbackResult {
    BottomSheetService bottomSheet;
    Context context;
    PublicPagingAdapter<VmHoldingStepOneGradeFields> adapter;
    TextViewIcon title;
    RecyclerView recycler;
    SearchViewCustom customSearchView;
    ButtonLm confirmBtn;
    /**
     * The caller's list. Selection flags are written onto these items and read back on confirm.
     */
    List<VmHoldingStepOneGradeFields> gradeFields;
    ICallbackResult callback;

    public IBSHoldingFormGradeFildes(BottomSheetService bottomSheet, Context context, List<VmHoldingStepOneGradeFields> gradeFields, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.context = context;
        this.gradeFields = gradeFields;
        this.callback = callback;
    }

    /**
     * Arguments are ignored. The call binds the sheet's views, so it must run after the custom
     * view exists.
     */
    @Override
    public void onResult(Boolean state, Object res) {
        View customeView = bottomSheet.getCustomView();
        this.recycler = customeView.findViewById(R.id.recycler);
        this.title = customeView.findViewById(R.id.bs_title);
        this.customSearchView = customeView.findViewById(R.id.customSearchView);
        this.confirmBtn = customeView.findViewById(R.id.btn_confirm);

        title.setText("\u0627\u0646\u062a\u062e\u0627\u0628 \u0641\u06cc\u0644\u062f");
        title.setIconSrc(R.drawable.icon_public_book_document_primary);

        clickListener();
        createSelectList();
    }

    private void clickListener() {
        confirmBtn.setOnClickListener(v -> {
            sendSelectedGradeField();
        });
    }

    private void sendSelectedGradeField() {
        // Stays null when no row is selected, so the callback receives null in that case.
        VmHoldingStepOneGradeFields selectedGradeField = null;
        for (VmHoldingStepOneGradeFields g : gradeFields) {
            if (g.isSelected()) {
                selectedGradeField = g;
                break;
            }
        }
        // Without a callback, confirm only dismisses the sheet.
        if (this.callback != null) {
            this.callback.onResult(true, selectedGradeField);
        }
        bottomSheet.dismiss();
    }

    private void createSelectList() {
        // Resets the query so the search box matches the new, unfiltered adapter.
        customSearchView.clearText();
        this.adapter = new PublicPagingAdapter<>(gradeFields, R.layout.custom_holding_form_class_code_item, this::bindSelectGradeFilds, recycler, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(bottomSheet.getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        customSearchView.setFilter(adapter);
    }

    private void bindSelectGradeFilds(View itemview, VmHoldingStepOneGradeFields model, int position) {
        // The holder is stored in the item view's tag and built only on first bind.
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

        // Tapping the selected row deselects it; tapping another clears every item and selects
        // this one. For example, with B selected, tapping C leaves only C selected, and tapping C
        // again leaves none. notifyDataSetChanged redraws all rows because up to two of them
        // change.
        holder.parentLy.setOnClickListener(v -> {
            if(model.isSelected()){
                model.setSelected(false);
            }else{
                for (VmHoldingStepOneGradeFields g : gradeFields) {
                    g.setSelected(false);
                }
                model.setSelected(true);
            }
            this.adapter.notifyDataSetChanged();
        });

        // The class_code view carries fa_field centered and the teacher view is hidden, so the row
        // shows just the two captions.
        PublicService.boldKeyValue(holder.classCode, "\n" + model.fa_field, context.getString(R.string.caption_fa));
        holder.classCode.setGravity(Gravity.CENTER);
        holder.teacher.setVisibility(View.GONE);
        PublicService.boldKeyValue(holder.level, "\n" + model.en_field, context.getString(R.string.caption_en));
    }


    /**
     * Caches the item row's views for bindSelectGradeFilds.
     */
    private static class ViewHolderExamList {
        LinearLayout parentLy;
        TextViewLm
                classCode;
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
