/*
 * Shows a bottom-sheet list of holding-form students that the user can toggle on and off, then
 * returns the selected ones. onResult expects the sheet's custom view to be inflated already. It
 * looks up the title, list and confirm button, wires the confirm click and builds the list. A
 * click on a row flips that item's selected flag on the shared list and redraws the row. Confirm
 * collects every item whose flag is set, passes them as a List<Object> to the caller's callback,
 * then dismisses the sheet.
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
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.onlineExam.holdingForm.stepOne.VmHoldingFormStudent;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;

import java.util.ArrayList;
import java.util.List;

public class IBSHoldingFormSelectPerson implements ICallbackResult {
    BottomSheetService bottomSheet;
    Context context;
    /**
     * Held by reference from the caller, so the selection toggles write into these same objects
     * and their selected flags remain set after the sheet closes.
     */
    List<VmHoldingFormStudent> vmHoldingFormStudents;
    PublicPagingAdapter<VmHoldingFormStudent> adapter;
    RecyclerView recycler;
    TextViewIcon title;
    ButtonLm btnConfirm;
    /**
     * May be null, in which case confirm only dismisses the sheet.
     */
    private final ICallbackResult resultCallback;

    public IBSHoldingFormSelectPerson(BottomSheetService bottomSheet, Context context, List<VmHoldingFormStudent> vmHoldingFormStudents, ICallbackResult callback){
        this.bottomSheet = bottomSheet;
        this.context = context;
        this.vmHoldingFormStudents = vmHoldingFormStudents;

        resultCallback = callback;
    }

    @Override
    public void onResult(Boolean isNo, Object result) {
        // Views are looked up here, not in the constructor, because the sheet's layout must exist
        // first, and all three ids must be present in it.
        View customView = bottomSheet.getCustomView();
        recycler = customView.findViewById(R.id.recycler);
        title = customView.findViewById(R.id.bs_title);
        btnConfirm = customView.findViewById(R.id.btn_confirm);

        title.setText("انتخاب فرد");
        title.setIconSrc(R.drawable.icon_user_payer_primary);

        // Selection is read from the item flags at click time rather than tracked separately, so
        // the result reflects every toggle since the sheet opened; with three students and only
        // the second toggled on, the callback receives a one-element list holding that student.
        btnConfirm.setOnClickListener(view -> {
            List<Object> teachers = new ArrayList<>();

            for (VmHoldingFormStudent item: vmHoldingFormStudents) {
                if(item.isSelected())
                    teachers.add(item);
            }

            if(resultCallback != null)
                resultCallback.onResult(true,teachers);

            bottomSheet.dismiss();
        });

        // Must run after recycler is assigned above, since the layout manager and adapter are
        // attached to it.
        createSelectList();
    }

    private void createSelectList(){
        // Rows reuse the class-code item layout, whose fields bindSelectPerson fills with person
        // data; the null last argument passes no shimmer service.
        adapter = new PublicPagingAdapter<>(vmHoldingFormStudents, R.layout.custom_holding_form_class_code_item,this::bindSelectPerson, recycler,null);

        recycler.setLayoutManager(new LinearLayoutManager(bottomSheet.getContext()));
        recycler.setAdapter(adapter);
    }

    /**
     * Caches the looked-up views in the row's tag so later binds of a recycled view skip the
     * findViewById calls.
     */
    private void bindSelectPerson(View view, VmHoldingFormStudent item,int position) {
        viewHolder viewHolder = (IBSHoldingFormSelectPerson.viewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new IBSHoldingFormSelectPerson.viewHolder(view);
            view.setTag(viewHolder);
        }

        // The listener captures this bind's position, and notifyItemChanged rebinds only that row,
        // which repaints its background from the flipped flag.
        viewHolder.parentLy.setOnClickListener(view1 -> {
            item.setSelected(!item.isSelected());

            adapter.notifyItemChanged(position);
        });

        if(item.isSelected())
            viewHolder.parentLy.setBackgroundResource(R.drawable.back_register_selectable_item_stroke);
        else
            viewHolder.parentLy.setBackgroundResource(R.drawable.back_public_white_radius_10);

        // The class-code and level fields carry the user id and full name, each on a new line
        // after its bold label, while the teacher field is hidden.
        PublicService.boldKeyValue(viewHolder.classCode,"\n"+item.user_id, context.getString(R.string.userName));
        viewHolder.classCode.setGravity(Gravity.CENTER);
        viewHolder.teacher.setVisibility(View.GONE);
        PublicService.boldKeyValue(viewHolder.level,"\n"+item.user_full_name, context.getString(R.string.persons_name));

    }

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
