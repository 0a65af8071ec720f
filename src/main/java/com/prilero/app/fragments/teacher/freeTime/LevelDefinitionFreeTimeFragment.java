/*
 * Builds the free-time level definition screen: a toolbar, a summary image, two labelled date
 * inputs and a carousel of branches. Branches are loaded through PublicService.getBranches; after
 * that the carousel is filled from the shared HotValues.branches list and scrolled to
 * StoreService.branchPos. selectedBranchId takes the first branch's value, and nothing in this
 * class changes it afterwards because the carousel's selection callback is empty.
 */
package com.prilero.app.fragments.teacher.freeTime;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.dto.common.customView.VmSummaryView;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.StoreService;
import com.prilero.app.lib.services.ToolbarService;

public class LevelDefinitionFreeTimeFragment extends Fragment {
    //#region LIFC
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The branch request uses provider's HTTP client, so the host activity must implement
        // IActivityObjectProvider.
        if (context instanceof IActivityObjectProvider)
            this.provider = (IActivityObjectProvider)context;
    }

    @Override
    public void onDetach() {
        this.provider = null;
        super.onDetach();
    }
    //#endregion

    //#region Props
    View view;
    private IActivityObjectProvider provider;
    CarouselRecyclerview branchList;
    EditTextLabelCustom from_date;
    EditTextLabelCustom to_date;
    /**
     * Parsed from the first branch's value; stays 0 when no branches are loaded.
     */
    int selectedBranchId;
    ToolbarService toolbarService;
    SummaryViewCustom summaryLevelDefinitionFreeTime;
    //#endregion

    //#region Init
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_level_definition_free_time, container, false);

        branchList = view.findViewById(R.id.teacher_level_definition_free_time_carousel_branch);
        initView();
        // loadBranch reads provider, which onAttach has already set because attach comes before
        // onCreateView in the fragment lifecycle.
        loadBranch();
        initSummary();
        return view;
    }

    private void initSummary() {
        summaryLevelDefinitionFreeTime = view.findViewById(R.id.teacher_summary_level_definition_free_time);
        VmSummaryView summaryModel = new VmSummaryView();
        summaryModel.image_id = R.drawable.img_level_definition_free_time;
        summaryLevelDefinitionFreeTime.setViewModel(summaryModel);
    }

    private void loadBranch() {
        Context context = requireContext();
        PublicService.getBranches(context, this.provider.getHttp(), (success, response) -> {
            // The carousel is built whatever the success flag says, from whatever
            // HotValues.branches holds at that point.
            createFreeTimeLevelDefinition();
        });
    }

    private void createFreeTimeLevelDefinition() {
        if (!HotValues.branches.isEmpty()) {
            // Integer.parseInt throws NumberFormatException if the value is not a whole number.
            selectedBranchId = Integer.parseInt(HotValues.branches.get(0).value);
        }
        PublicService.setupCarousel(branchList, HotValues.branches, (view, item, index) -> {
            TextViewLm text = view.findViewById(R.id.text);
            text.setText(item.text);
        }, index->{

        });
        // The strip opens at the position saved in StoreService, not necessarily at the first
        // branch whose id was just taken, so the shown branch and selectedBranchId can differ.
        branchList.scrollToPosition(StoreService.branchPos);
    }

    private void initView() {
        toolbarService = new ToolbarService(getActivity(), view.findViewById(R.id.toolbar), 0, R.drawable.icon_dashboard_teacher_free_time_primary, getString(R.string.free_time));
        from_date = view.findViewById(R.id.teacher_level_definition_free_time_from_date);
        to_date = view.findViewById(R.id.teacher_level_definition_free_time_to_date);
        VmEditTextLabel fromdate_model = new VmEditTextLabel();
        // Each date field uses the same string for its title and its hint.
        fromdate_model.title_text = R.string.from_date;
        fromdate_model.hint_input = R.string.from_date;
        from_date.setViewModel(fromdate_model);
        VmEditTextLabel todate_model = new VmEditTextLabel();
        todate_model.title_text = R.string.to_date;
        todate_model.hint_input = R.string.to_date;
        to_date.setViewModel(todate_model);
    }
    //#endregion
}
