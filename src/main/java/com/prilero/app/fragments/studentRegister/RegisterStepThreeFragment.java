/*
 * Shows the classes in RegisterService.model.selected_classes with their price, tax, discount and
 * payable amounts, and lets the student delete them. Each onResume recomputes totals through
 * RegisterService.calcTotalPrice and rebuilds the adapter. A delete clears the flag on the
 * matching selectable class, removes the entry and updates the activity's next-step count. Once
 * nothing is left, the activity goes back to step 2 after 250 ms. isAnimated keeps one flag per
 * position, so each row fades in only on its first bind.
 */
package com.prilero.app.fragments.studentRegister;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilero.app.R;
import com.prilero.app.activities.student.register.StudentRegister;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.register.VmRegAllowedClass;
import com.prilero.app.lib.dto.student.register.VmRegSelectedClass;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.RegisterService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

/*
step 3 to review the selected classes and their prices
 */
public class RegisterStepThreeFragment extends Fragment {

    // Declare variables for the fragment view, RecyclerView, adapter, and animation states
    View view;
    /**
     * Recycler holding the selected rows; createListOfClass turns scrolling off on it.
     */
    ExpandableRecycler selectedList;
    PublicRecyclerViewAdapter<VmRegSelectedClass> selectedClassAdapter;
    /**
     * One flag per adapter position, set to true once that row has run its fade-in. It grows
     * during binding and shrinks on delete, so its indexes stay aligned with selected_classes.
     */
    List<Boolean> isAnimated = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_register_step_three, container, false);
        // Initialize the RecyclerView
        selectedList = view.findViewById(R.id.register_step3_class_list_recycler);
        return view;
    }

    /**
     * Rebuilds the list on every resume, so rows and prices reflect the current selection. Nothing
     * happens when the fragment is hidden or its view was never created.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isVisible() || view == null)
            return;

        // Request layout to update the view
        view.requestLayout();
        createListOfClass();
    }

    /**
     * Totals are computed before the adapter is built, so the tax, discount and payable values
     * read during binding are already set. The adapter is handed
     * RegisterService.model.selected_classes itself, the list that deletes shrink.
     */
    private void createListOfClass() {
        // Calculate the total price before displaying the list
        RegisterService.calcTotalPrice(requireContext());

        // Initialize the adapter for the RecyclerView
        selectedClassAdapter = new PublicRecyclerViewAdapter<>(
                RegisterService.model.selected_classes,
                R.layout.custom_student_register_selected_class_item,
                (view, vrsc, position) -> {
                    // Find and initialize views within the adapter layout
                    TextViewLm left_price = view.findViewById(R.id.register_selected_item_left_price);
                    TextViewLm left_tax = view.findViewById(R.id.register_selected_item_left_tax);
                    TextViewLm left_teacher = view.findViewById(R.id.register_selected_item_left_teacher);
                    TextViewLm left_discount = view.findViewById(R.id.register_selected_item_left_discount);
                    TextViewLm left_payable = view.findViewById(R.id.register_selected_item_left_payable);
                    TextViewLm right_class_code = view.findViewById(R.id.register_selected_item_class_code);
                    TextViewLm right_level = view.findViewById(R.id.register_selected_item_level);
                    TextViewIcon right_delete = view.findViewById(R.id.register_selected_item_delete);

                    // Set values for each TextViewLm
                    right_class_code.setText(getString(R.string.class_code) + getString(R.string.colon) + "\n" + vrsc.class_info.class_code);
                    PublicService.summarizeListener(requireContext(), right_level, getString(R.string.level) + getString(R.string.colon) + vrsc.class_info.level, PrileroThemeUtils.primaryColor);
                    PublicService.boldKeyValue(left_teacher, vrsc.class_info.teacher, getString(R.string.teacher));
                    // The base price is cut to a long and formatted as it is, while tax and
                    // discount below first pass through PublicHelpers.priceCorrection.
                    PublicService.boldKeyValue(left_price, PublicService.numberFormatter(vrsc.class_info.price.longValue()) + getString(R.string.rial), getString(R.string.price));
                    PublicService.boldKeyValue(left_tax, PublicService.numberFormatter(PublicHelpers.priceCorrection(vrsc.tax_price.longValue())) + getString(R.string.rial), getString(R.string.tax));
                    PublicService.boldKeyValue(left_discount, PublicService.numberFormatter(PublicHelpers.priceCorrection(vrsc.selected_discount_price)) + getString(R.string.rial), getString(R.string.discounts));

                    // Order matters: updateSelectableClassList reads the entry at position before
                    // removing it, and isAnimated is trimmed at that same index so later flags
                    // shift down with their rows. position is the value captured at bind time;
                    // notifyDataSetChanged in removeItem rebinds the rows so their listeners
                    // capture fresh positions.
                    right_delete.setOnClickListener(new DebounceClickListenerHelpers(v -> {
                        // Remove the class from the selected list and update RecyclerView
                        updateSelectableClassList(position);
                        removeItem(view, vrsc, position); // Remove the selected item from adapter and update view
                        isAnimated.remove(position); // Remove the selected item from animation state list
                        // When the last class is deleted, the switch back to step 2 runs on a
                        // Handler 250 ms later, setting the activity's step and then calling
                        // navigateToStep.
                        if (RegisterService.model.selected_classes.isEmpty()) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    ((StudentRegister) requireActivity()).step = 2;
                                    ((StudentRegister) requireActivity()).navigateToStep();
                                }
                            }, 250);
                        }
                    }));


                    PublicService.summarizeListener(requireContext(), left_payable, getString(R.string.payable) + getString(R.string.colon) + PublicService.numberFormatter(vrsc.payable_price) + getString(R.string.rial), PrileroThemeUtils.primaryColor);

                    // Handle the animation state for each item
                    if (this.isAnimated.size() < RegisterService.model.selected_classes.size()) {
                        this.isAnimated.add(false);
                    }
                    if (!this.isAnimated.get(position)) {
                        // Animate the item entry using a specific animation and delay
                        AnimationService.fadeInViewsSequentially(200,
                                view
                        );

                        this.isAnimated.set(position, true);
                    } else {
                        // Rows that already ran their fade-in are simply made visible.
                        view.setVisibility(View.VISIBLE);
                    }
                }
        );

        // Set up the RecyclerView with a LinearLayoutManager
        selectedList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        selectedList.setScrollingEnabled(false);
        selectedList.setAdapter(selectedClassAdapter);
    }

    /**
     * Clears isSelected on the first selectable class whose class_code_id equals the entry's id,
     * so that class shows as unticked in step two. The entry is removed from selected_classes even
     * if no match is found.
     */
    private void updateSelectableClassList(int position) {
        // Find and update the selected class in the list
        Integer class_code_id = RegisterService.model.selected_classes.get(position).class_info.class_code_id;
        for (VmRegAllowedClass vrac :
                RegisterService.regInfo.selectable_class_codes) {
            if (vrac.class_code_id.equals(class_code_id)) {
                vrac.isSelected = false;
                break;
            }
        }
        RegisterService.model.selected_classes.remove(position);
    }

    /**
     * Updates the adapter, then the next-step label, which shows the remaining count in
     * parentheses. For example, three classes left gives the next-step text followed by " (3)",
     * and none leaves the bare text.
     */
    private void removeItem(View view, VmRegSelectedClass vrsc, int position) {
        // Remove the selected item from the adapter and update the adapter
        selectedClassAdapter.removeItem(view, vrsc);
        selectedClassAdapter.notifyDataSetChanged();

        //change next step btn title
        ((StudentRegister) requireActivity()).nextStep.setText(getString(R.string.next_step) + (!RegisterService.model.selected_classes.isEmpty() ? " (" + RegisterService.model.selected_classes.size() + ")" : ""));
    }
}
