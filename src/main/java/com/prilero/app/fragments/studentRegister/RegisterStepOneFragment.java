/*
 * Runs the first registration step, where the student picks a term and a branch from two carousels
 * filled from RegisterService.studentTermData. Each pick writes the chosen id into
 * RegisterService.model and asks the host StudentRegister to reload data. A RegLoadInfoModel
 * shared at activity scope triggers a refresh of the today label whenever its data changes.
 * studentTermData must be populated before the view is created, since both lists read it directly.
 */
package com.prilero.app.fragments.studentRegister;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.prilero.app.R;
import com.prilero.app.activities.student.register.StudentRegister;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.liveViewModel.student.register.RegLoadInfoModel;
import com.prilero.app.lib.dto.student.register.VmAllowedTerm;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.RegisterService;

public class RegisterStepOneFragment extends Fragment {
    CarouselCustom<VmSelectedList> branchList;
    CarouselCustom<VmAllowedTerm> termList;
    View view;
    RegLoadInfoModel viewModel;
    /**
     * Evaluated when the fragment object is constructed, before it is attached to an activity, so
     * the field holds null.
     */
    Activity activity = getActivity();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible() && view != null) {
            view.requestLayout();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        view = inflater.inflate(R.layout.fragment_register_step_one, container, false);
        initViews();
        return view;
    }

    /*<***** Private Methods *****>*/
    private void initViews() {
        // The ViewModel is scoped to the activity, so this fragment observes the same instance as
        // the host and the other step fragments.
        viewModel =
                new ViewModelProvider(requireActivity()).get(RegLoadInfoModel.class);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. The
        // emitted model is ignored; each emission only rewrites the today label with the current
        // date.
        viewModel
                .getData()
                .observe(
                        getViewLifecycleOwner(),
                        model -> {
                            TextViewIcon todayText = view.findViewById(R.id.register_step1_today);
                            String today = DateService.getToday();
                            todayText.setText(getString(R.string.today) + getString(R.string.colon) + today);
                        });

        termList = view.findViewById(R.id.register_step1_term_list);
        createTermList();

        branchList = view.findViewById(R.id.register_step1_branch_list);
        createBranchList();

        ConstraintLayout Image_layout = view.findViewById(R.id.register_step1_image_layout);
        AnimationService.moveViewsSequentially(200, DirectionTypes.DOWN, branchList, termList);
        AnimationService.moveViewsSequentially(400, DirectionTypes.UP, Image_layout);
    }

    private void createTermList() {
        termList.setItemList(
                RegisterService.studentTermData.allowed_terms,
                (view, t, pos) -> {
                    TextViewLm text = view.findViewById(R.id.text);
                    text.setText(t.text);
                },
                (view, pos) -> {
                    // The term's value is stored as it is; loadData is called only while the
                    // context is valid, and isNewDataLoaded is set after that call.
                    RegisterService.model.term_id =
                            RegisterService.studentTermData.allowed_terms.get((Integer) pos).value;
                    if (PublicService.isValidContext(getContext())) {
                        ((StudentRegister) requireActivity()).loadData();
                        RegisterService.isNewDataLoaded = true;
                    }
                });
    }

    private void createBranchList() {
        branchList.setItemList(
                RegisterService.studentTermData.allowed_branches,
                (view, t, pos) -> {
                    TextViewLm text = view.findViewById(R.id.text);
                    text.setText(t.text);
                },
                (view, pos) -> {
                    // Branch values arrive as strings and are parsed to int, so a non-numeric
                    // value throws NumberFormatException here.
                    RegisterService.model.branch_id =
                            Integer.parseInt(
                                    RegisterService.studentTermData.allowed_branches.get((Integer) pos).value);
                    if (PublicService.isValidContext(getContext())) {
                        ((StudentRegister) requireActivity()).loadData();
                        RegisterService.isNewDataLoaded = true;
                    }
                });
    }
    /*<***** End Private Methods *****>*/
}
