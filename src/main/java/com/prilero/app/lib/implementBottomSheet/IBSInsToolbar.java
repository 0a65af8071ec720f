/*
 * Shows the active user's identity and three spinners for financial year, branch and term in a
 * bottom sheet, and writes each choice straight into static fields on HotValues. onResult fills
 * the avatar, username and full name, builds the spinners from HotValues.insSelectedInfo and
 * preselects the entries that match the current ids. A year or branch change sets isChanged and
 * relabels the back button as save. Closing through that button reports true to the callback only
 * when isChanged is set. The order-edit button closes the sheet and reports false.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.Utils;

public class IBSInsToolbar implements ICallbackResult {
    BottomSheetService bottomSheet;
    ICallbackResult callback;

    ConstraintLayout main;
    LinearLayout insInfoLayout;
    ButtonLm orderEdit;
    ButtonLm save;
    ButtonLoadingCustom widgetOrderSave;

    Context context;
    /**
     * Set only by year or branch changes; a term change updates HotValues.termId without setting
     * it.
     */
    boolean isChanged = false;
    IStore storageSrv;

    public IBSInsToolbar(BottomSheetService bottomSheet, Context context, IStore storageSrv,ICallbackResult callback){
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.context = context;
        this.storageSrv = storageSrv;
    }

    @Override
    public void onResult(Boolean isNo, Object result) {
        View customView = bottomSheet.getCustomView();

        TextViewLm fullName = customView.findViewById(R.id.full_name);
        main = customView.findViewById(R.id.main);
        insInfoLayout = customView.findViewById(R.id.ins_info_layout);
        TextViewLm userId = customView.findViewById(R.id.user_id);
        ShapeableImageView avatar = customView.findViewById(R.id.avatar);
        orderEdit = customView.findViewById(R.id.widget_order_edit);
        save = customView.findViewById(R.id.save);
        Spinner yearSpinner = customView.findViewById(R.id.year_spinner);
        Spinner branchSpinner = customView.findViewById(R.id.branch_spinner);
        Spinner termSpinner = customView.findViewById(R.id.term_spinner);

        PublicService.setRippleEffect(orderEdit);
        PublicService.setRippleEffect(save);

        // If a stored id matches no entry, the spinner may stay at position 0, and a selection
        // event for that first entry would write its value and, for year or branch, mark a change.
        setYearSpinner(yearSpinner);
        setBranchSpinner(branchSpinner);
        setTermSpinner(termSpinner);

        VmUserData user = UserManagementService.getActiveUser();

        // user and its avatar must be non-null; an empty avatar string falls back to the bundled
        // boy icon instead of loading a picture.
        if(user.avatar.isEmpty())
            avatar.setImageResource(R.drawable.icon_avatar_boy);
        else
            Utils.loadPic(user.avatar,avatar,null);

        userId.setText(user.username);
        fullName.setText(user.user_full_name);

        // The button starts as back and only reads save after a year or branch change.
        save.setText(context.getString(R.string.back));

        // Dismisses first, then reports true only if the year or branch changed; an unchanged
        // sheet closes with no callback.
        save.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            bottomSheet.safeDismissDialog();

            if(isChanged)
                callback.onResult(true,null);
        }));

        // Reports false whether or not anything changed in the spinners.
        orderEdit.setOnClickListener(new DebounceClickListenerHelpers(view -> {
            bottomSheet.safeDismissDialog();
            callback.onResult(false,null);
        }));
    }

    private void setTermSpinner(Spinner spinner){
        PublicSpinnerAdapter<VmSelectedList> adapterBranches = new PublicSpinnerAdapter<>(context, HotValues.insSelectedInfo.terms, R.layout.custom_spinner_item, (itemViews, selectedItem, position) -> {
            TextViewLm text = itemViews.findViewById(R.id.spinner_item_text);

            text.setText(selectedItem.text);
        });

        spinner.setAdapter(adapterBranches);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                adapterBranches.setSelectedPosition(position);

                // Writes the term id on every selection event, with no comparison and no change
                // flag.
                HotValues.termId = HotValues.insSelectedInfo.terms.get(position).value;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Linear search for the entry whose value equals the stored termId; with no match, nothing
        // is preselected, and each entry's value must be non-null.
        for(int i=0; i < HotValues.insSelectedInfo.terms.size() ;i++){
            if(HotValues.insSelectedInfo.terms.get(i).value.equals(HotValues.termId)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    private void setBranchSpinner(Spinner spinner){
        PublicSpinnerAdapter<VmSelectedList> adapterBranches = new PublicSpinnerAdapter<>(context, HotValues.insSelectedInfo.branches, R.layout.custom_spinner_item, (itemViews, selectedItem, position) -> {
            TextViewLm text = itemViews.findViewById(R.id.spinner_item_text);

            text.setText(selectedItem.text);
        });

        spinner.setAdapter(adapterBranches);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                adapterBranches.setSelectedPosition(position);

                // Comparing first keeps events for the already stored branch, such as the
                // preselection, from marking the sheet changed; HotValues.branchId must be
                // non-null here.
                if(!HotValues.branchId.equals(HotValues.insSelectedInfo.branches.get(position).value)) {
                    HotValues.branchId = HotValues.insSelectedInfo.branches.get(position).value;
                    isChanged = true;

                    save.setText(context.getString(R.string.save));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        for(int i=0; i < HotValues.insSelectedInfo.branches.size() ;i++){
            if(HotValues.insSelectedInfo.branches.get(i).value.equals(HotValues.branchId)) {
                spinner.setSelection(i);
                break;
            }
        }

    }

    private void setYearSpinner(Spinner spinner){
        PublicSpinnerAdapter<VmSelectedList> adapterYears = new PublicSpinnerAdapter<>(context, HotValues.insSelectedInfo.financial_years, R.layout.custom_spinner_item, (itemViews, selectedItem, position) -> {
            TextViewLm text = itemViews.findViewById(R.id.spinner_item_text);

            text.setText(selectedItem.text);
        });

        spinner.setAdapter(adapterYears);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                adapterYears.setSelectedPosition(position);

                // Same rule as branch: yearId must be non-null, and only a different value sets
                // isChanged and relabels the button; if the stored year is 3 and the user picks
                // the entry with value 4, yearId becomes 4 and back turns into save.
                if(!HotValues.yearId.equals(HotValues.insSelectedInfo.financial_years.get(position).value)) {
                    HotValues.yearId = HotValues.insSelectedInfo.financial_years.get(position).value;

                    isChanged = true;

                    save.setText(context.getString(R.string.save));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        for(int i=0; i < HotValues.insSelectedInfo.financial_years.size() ;i++){
            if(HotValues.insSelectedInfo.financial_years.get(i).value.equals(HotValues.yearId)) {
                spinner.setSelection(i);
                break;
            }
        }
    }
}
