/*
 * Shows a bottom sheet list of class codes limited to one term, lets the user toggle any number of
 * them, and returns the selected ones. The constructor only stores its inputs; onResult then finds
 * views in bottomSheet.getCustomView(), sets the header, filters classCodes by termId into
 * filteredList, builds the adapter and attaches the confirm handler. Selection is kept on the
 * model objects through setSelected, so it lives in the caller's list items. Confirm reads it back
 * from filteredList, passes the result to callback and dismisses the sheet.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormClassCodes;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;

import java.util.ArrayList;
import java.util.List;

public class IBSHoldingFormClassCode implements ICallbackResult {

    Context context;
    BottomSheetService bottomSheet;
    RecyclerView recycler;
    ButtonLm btnConfirm;
    List<VmHoldingFormClassCodes> classCodes;
    Integer termId;
    TextViewIcon title;
    PublicPagingAdapter<VmHoldingFormClassCodes> adapter;
    SearchViewCustom customSearchView;
    /**
     * Items of classCodes whose term_id equals termId. The adapter shows this list and confirm
     * collects from it, so it stays null until selectClassCodeFromTerm runs.
     */
    List<VmHoldingFormClassCodes> filteredList;

    /**
     * Receives true and the list of selected class codes on confirm. It may be null, in which case
     * confirm only dismisses the sheet.
     */
    ICallbackResult callback;

    public IBSHoldingFormClassCode(BottomSheetService bottomSheet, Context _context, Integer termId, List<VmHoldingFormClassCodes> classCodes, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.termId = termId;
        this.classCodes = classCodes;
        this.context = _context;
        this.callback = callback;
    }

    /**
     * Both arguments are ignored. The call is only the signal to bind views, so it has to come
     * after the sheet's custom view exists, and every view field is null until then.
     */
    @Override
    public void onResult(Boolean state, Object result) {
        View customeView = bottomSheet.getCustomView();
        this.recycler = customeView.findViewById(R.id.recycler);
        this.btnConfirm = customeView.findViewById(R.id.btn_confirm);
        this.title = customeView.findViewById(R.id.bs_title);
        this.customSearchView = customeView.findViewById(R.id.customSearchView);

        title.setText("\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0644\u0627\u0633 \u0647\u0627");
        title.setIconSrc(R.drawable.icon_board_primary);

        // Builds filteredList before the confirm handler can be tapped, because that handler
        // iterates it.
        selectClassCodeFromTerm(termId);

        clickListener();
    }

    private void clickListener() {
        btnConfirm.setOnClickListener(v -> {
            List<VmHoldingFormClassCodes> lc = new ArrayList<VmHoldingFormClassCodes>();
            // Only items of the chosen term are considered. An empty selection still yields a
            // list, for example three shown items with none toggled return an empty list.
            for(VmHoldingFormClassCodes m : filteredList){
                if(m.isSelected()){
                    lc.add(m);
                }
            }
            if(this.callback != null){
                this.callback.onResult(true, lc);
            }
            bottomSheet.dismiss();
        });
    }

    private void selectClassCodeFromTerm(Integer termId) {
        filteredList = new ArrayList<VmHoldingFormClassCodes>();
        for (VmHoldingFormClassCodes cc : classCodes) {
            // Uses equals, so the match is by value rather than by reference.
            if (cc.term_id.equals(termId)) {
                filteredList.add(cc);
            }
        }

        createList();
    }

    private void createList() {
        // Clears the query before a fresh, unfiltered adapter is installed, so the box shows no
        // text the new list does not reflect.
        customSearchView.clearText();
        this.adapter = new PublicPagingAdapter<>(filteredList, R.layout.custom_holding_form_class_code_item, this::bindSelectClassCode, recycler, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(bottomSheet.getContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        // Search filtering goes through the adapter, so it is attached only after the new adapter
        // exists.
        customSearchView.setFilter(adapter);
    }

    private void bindSelectClassCode(View itemview, VmHoldingFormClassCodes model, int position) {
        // The holder is cached in the item view's tag, so findViewById runs once per inflated view
        // and later binds reuse it.
        ViewHolderClassCode holder = (ViewHolderClassCode) itemview.getTag();
        if (holder == null) {
            holder = new ViewHolderClassCode(itemview);
            itemview.setTag(holder);
        }

        if (model.isSelected()) {
            holder.parentLy.setBackgroundResource(R.drawable.back_register_selectable_item_stroke);
        } else {
            holder.parentLy.setBackgroundResource(R.drawable.back_public_white_radius_10);
        }

        // Multi-select toggle. Flipping the flag and refreshing only this row is enough because no
        // other row changes.
        holder.parentLy.setOnClickListener(v -> {
            model.setSelected(!model.isSelected());
            this.adapter.notifyItemChanged(position);
        });

        PublicService.boldKeyValue(holder.classCode, String.valueOf(model.code), context.getString(R.string.code));
        PublicService.boldKeyValue(holder.teacher, String.valueOf(model.teacher), context.getString(R.string.teacher));
        PublicService.boldKeyValue(holder.level, "\n" + model.level, context.getString(R.string.level_summary));

    }

    /**
     * Caches the child views of one custom_holding_form_class_code_item row.
     */
    private static class ViewHolderClassCode {
        LinearLayout parentLy;
        TextViewLm classCode;
        TextViewLm teacher;
        TextViewLm level;
        FrameLayout deleteClass;

        public ViewHolderClassCode(View view) {
            parentLy = view.findViewById(R.id.parent_ly);
            classCode = view.findViewById(R.id.class_code);
            teacher = view.findViewById(R.id.teacher);
            level = view.findViewById(R.id.level);
            deleteClass = view.findViewById(R.id.delete_class);
        }
    }
}
