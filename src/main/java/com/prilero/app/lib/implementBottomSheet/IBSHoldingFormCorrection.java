/*
 * Shows every corrector in a bottom sheet, lets the user toggle any number of them, and hands the
 * selected ones back through callback. onResult binds the views of bottomSheet.getCustomView(),
 * sets a fixed header text and icon, attaches the confirm handler and builds the list. Selection
 * is stored on each VmHoldingFormCorrectors through setSelected, and sendSelectedCorrectors reads
 * it back from the whole correctorList before dismissing the sheet. Rows use the class-code item
 * layout, with its fields reused for the teacher and father names.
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
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormCorrectors;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;

import java.util.ArrayList;
import java.util.List;

public class IBSHoldingFormCorrection implements ICallbackResult {
    PublicPagingAdapter<VmHoldingFormCorrectors> adapter;
    BottomSheetService bottomSheet;
    RecyclerView recycler;
    Context context;
    List<VmHoldingFormCorrectors> correctorList;
    TextViewIcon title;
    SearchViewCustom customSearchView;
    ButtonLm confirmBtn;
    /**
     * Gets true and the selected correctors on confirm. A null callback just means confirm only
     * dismisses.
     */
    ICallbackResult callback;


    public IBSHoldingFormCorrection(BottomSheetService bottomSheet, Context context, List<VmHoldingFormCorrectors> correctorList, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.context = context;
        this.correctorList = correctorList;
        this.callback = callback;
    }

    /**
     * Arguments are ignored. This is where the sheet's views are bound, so it must run once the
     * custom view exists.
     */
    @Override
    public void onResult(Boolean state, Object result) {
        View customeView = bottomSheet.getCustomView();
        this.recycler = customeView.findViewById(R.id.recycler);
        this.title = customeView.findViewById(R.id.bs_title);
        this.customSearchView = customeView.findViewById(R.id.customSearchView);
        this.confirmBtn = customeView.findViewById(R.id.btn_confirm);

        title.setText("\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0635\u062d\u06cc\u062d \u06a9\u0646\u0646\u062f\u0647");
        title.setIconSrc(R.drawable.icon_user_payer_primary);

        // Order is free here: the confirm listener reads correctorList rather than the adapter, so
        // it can be attached before the list is built.
        clickListener();
        createSelectList();
    }

    private void clickListener() {
        confirmBtn.setOnClickListener(v -> {
            sendSelectedCorrectors();
        });
    }

    private void createSelectList() {
        // Resets any leftover query so it matches the new adapter, which starts unfiltered.
        customSearchView.clearText();
        this.adapter = new PublicPagingAdapter<>(correctorList, R.layout.custom_holding_form_class_code_item, this::bindSelectTeacher, recycler, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(bottomSheet.getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        customSearchView.setFilter(adapter);
    }

    private void bindSelectTeacher(View itemview, VmHoldingFormCorrectors model, int position) {
        // Reuses the holder stored in the view's tag and creates it only on first bind.
        viewHolder holder = (IBSHoldingFormCorrection.viewHolder) itemview.getTag();
        if (holder == null) {
            holder = new viewHolder(itemview);
            itemview.setTag(holder);
        }

        // Multi-select toggle. Only this row's look changes, so only its position is refreshed.
        holder.parentLy.setOnClickListener(v -> {
            model.setSelected(!model.isSelected());
            this.adapter.notifyItemChanged(position);
        });

        if (model.isSelected()) {
            holder.parentLy.setBackgroundResource(R.drawable.back_register_selectable_item_stroke);
        } else {
            holder.parentLy.setBackgroundResource(R.drawable.back_public_white_radius_10);
        }

        // The class_code view carries the teacher name centered, and the teacher view is hidden,
        // so the row shows two values.
        PublicService.boldKeyValue(holder.classCode, "\n" + model.teacher_name, context.getString(R.string.teacher));
        holder.classCode.setGravity(Gravity.CENTER);
        holder.teacher.setVisibility(View.GONE);
        PublicService.boldKeyValue(holder.level, "\n" + model.father_name, context.getString(R.string.father_name));
    }

    private void sendSelectedCorrectors() {
        List<VmHoldingFormCorrectors> lc = new ArrayList<VmHoldingFormCorrectors>();
        // Scans the full correctorList rather than what the search currently shows, so a selected
        // corrector hidden by the query is still returned. With none selected, the result is an
        // empty list.
        for (VmHoldingFormCorrectors c : correctorList) {
            if (c.isSelected()) {
                lc.add(c);
            }
        }
        if (this.callback != null) {
            this.callback.onResult(true, lc);
        }
        bottomSheet.dismiss();
    }

    /**
     * Caches the item row's views for bindSelectTeacher.
     */
    private static class viewHolder {
        LinearLayout parentLy;
        TextViewLm classCode;
        TextViewLm teacher;
        TextViewLm level;

        public viewHolder(View view) {
            parentLy = view.findViewById(R.id.parent_ly);
            classCode = view.findViewById(R.id.class_code);
            teacher = view.findViewById(R.id.teacher);
            level = view.findViewById(R.id.level);
        }
    }
}
