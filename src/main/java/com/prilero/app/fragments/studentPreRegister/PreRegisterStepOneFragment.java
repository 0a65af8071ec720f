/*
 * First pre-registration step: the student picks a term and a branch from two carousels filled
 * from PreRegisterService.studentTermData. Each selection stores its id in PreRegisterService and
 * asks the host StudentPreRegister to reload data. Today's date comes from the activity-scoped
 * PreRegLoadInfoModel LiveData.
 */
package com.prilero.app.fragments.studentPreRegister;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.prilero.app.R;
import com.prilero.app.activities.student.preRegister.StudentPreRegister;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.liveViewModel.student.preRegister.PreRegLoadInfoModel;
import com.prilero.app.lib.dto.student.register.VmAllowedTerm;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PreRegisterService;
import com.prilero.app.lib.services.PublicService;

public class PreRegisterStepOneFragment extends Fragment {

    CarouselCustom<VmAllowedTerm> termList;

    ConstraintLayout imageLayout;

    CarouselCustom<VmSelectedList> branchList;

    TextViewIcon today;

    Activity activity = getActivity();

    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_pre_register_step_one, container, false);
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isVisible() && view != null) {
            view.requestLayout();
        }
    }

    private void initViews() {
        // Scoped to the activity, so this fragment sees the same data instance as the host and the
        // other steps.
        PreRegLoadInfoModel viewModels = new ViewModelProvider(requireActivity()).get(PreRegLoadInfoModel.class);
        // Tied to the view lifecycle; the date text is rewritten on each emission and the observer
        // stops when the view is destroyed.
        viewModels.getData().observe(getViewLifecycleOwner(), data -> {
            today = view.findViewById(R.id.pre_register_step1_today);
            today.setText(getString(R.string.today)+getString(R.string.colon) + data.model.date);
        });

        branchList = view.findViewById(R.id.pre_register_step1_branch_list);
        termList = view.findViewById(R.id.pre_register_step1_term_list);
        imageLayout = view.findViewById(R.id.pre_register_step1_image_layout);

        // The carousels and the image layout animate in opposite directions with different timing
        // values.
        AnimationService.moveViewsSequentially(200, DirectionTypes.DOWN, branchList, termList);
        AnimationService.moveViewsSequentially(400, DirectionTypes.UP, imageLayout);

        createTermList();    // create and selector
        createBranchList();  // create and selector
    }

    private void createTermList() {
        termList.setItemList(PreRegisterService.studentTermData.allowed_terms,
                (v, item, position) -> {
                    TextViewLm text = v.findViewById(R.id.text);
                    text.setText(item.text);
                }, (view, item) -> {

                    // The click callback passes the selected position as an Object, which indexes
                    // allowed_terms.
                    int position = (int) item;
                    // The term value is stored as is, while the branch value below is parsed with
                    // Integer.parseInt and throws NumberFormatException if it is not numeric.
                    PreRegisterService.termId = PreRegisterService.studentTermData.allowed_terms.get(position).value;
                    // Skips the reload when the fragment has no usable context, for example after
                    // it is detached.
                    if( PublicService.isValidContext(getContext())) {
                        ((StudentPreRegister)requireActivity()).loadData();
                    }
                });
    }

    private void createBranchList() {
        branchList.setItemList(PreRegisterService.studentTermData.allowed_branches,
                (v, item, position) -> {
                    TextViewLm text = v.findViewById(R.id.text);
                    text.setText(item.text);
                }, (view, item) -> {

                    int position = (int) item;
                    PreRegisterService.branchId = Integer.parseInt(PreRegisterService.studentTermData.allowed_branches.get(position).value);
                    if(PublicService.isValidContext(getContext())) {
                        ((StudentPreRegister)requireActivity()).loadData();
                        // Set only inside the guard, so isChangeBranch is flagged only when a
                        // reload was actually requested.
                        PreRegisterService.isChangeBranch = true;
                    }
                });
    }
}
