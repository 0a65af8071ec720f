/*
 * Third pre-registration step: lists the selected levels (PreRegisterService.model.pr_levels) in a
 * non-scrolling ExpandableRecycler. Each row shows the level, teacher and time priorities,
 * department, price, discount and payable amount, plus a delete button. Each visible resume zeroes
 * the totals and rebuilds the adapter after calcTotalPrice, so changes made in other steps appear.
 * Deleting the last level sends the host back to step 2. isAnimated remembers, by position,
 * whether a row has already played its fade-in.
 */
package com.prilero.app.fragments.studentPreRegister;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilero.app.R;
import com.prilero.app.activities.student.preRegister.StudentPreRegister;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.liveViewModel.student.preRegister.PreRegLoadInfoModel;
import com.prilero.app.lib.dto.student.preRegister.VmLevelsPreRegister;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSPriorityTimeList;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PreRegisterService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PreRegisterStepThreeFragment extends Fragment {

    ExpandableRecycler selectedList;

    Activity activity;

    View view;

    PublicRecyclerViewAdapter<VmLevelsPreRegister> selectedLevelAdapter;

    PreRegLoadInfoModel viewModel;

    /**
     * Index-aligned with pr_levels: it grows by at most one entry per bind and loses the deleted
     * position on removal.
     */
    List<Boolean> isAnimated = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        if(isVisible()) {
            // Totals are zeroed before createListOfLevels recomputes them through calcTotalPrice.
            PreRegisterService.totalPayablePrice = 0L;
            PreRegisterService.totalDiscount = 0.0;
            if(view != null) {
                view.requestLayout();
                createListOfLevels();   // create a RecyclerView
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate, when the fragment is already attached to its activity.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pre_register_step_three, container, false);
        initView();
        return view;
    }

    private void initView() {
        selectedList = view.findViewById(R.id.pre_register_step3_level_list_recycler);
    }

    private void createListOfLevels()
    {
        // Totals are recomputed before any row binds; each row's own discount comes from
        // calTotalDiscount below.
        PreRegisterService.calcTotalPrice(requireContext());

        selectedLevelAdapter = new PublicRecyclerViewAdapter<>(PreRegisterService.model.pr_levels, R.layout.custom_pre_register_selected_class_item, (v, item, position) -> {
            TextViewLm levelText        = v.findViewById(R.id.pre_register_selected_item_level);
            TextViewLm number           = v.findViewById(R.id.pre_register_selected_item_number);
            TextViewLm priorityTeacher  = v.findViewById(R.id.pre_register_selected_item_priority_teacher);
            TextViewLm department       = v.findViewById(R.id.pre_register_selected_item_department);
            TextViewLm priorityTime     = v.findViewById(R.id.pre_register_selected_item_priority_time);
            TextViewLm price            = v.findViewById(R.id.pre_register_selected_item_price);
            TextViewLm discount         = v.findViewById(R.id.pre_register_selected_item_discount);
            TextViewLm payable          = v.findViewById(R.id.pre_register_selected_item_payable);
            TextViewIcon deleteItem     = v.findViewById(R.id.pre_register_selected_item_delete);

            // The tag holds this row's level_id, and the click handlers compare it with their
            // bound item so a listener left on a rebound view does nothing.
            deleteItem.setTag(item.level_id);
            PublicService.summarizeListener(getContext(), levelText, getString(R.string.level)+getString(R.string.colon)+item.level_name, -1);
            // One-based row number shown to the user.
            number.setText(String.valueOf(position+1));

            // level priority teacher
            PublicService.summarizeListener(getContext(), priorityTeacher,
                    getString(R.string.priority_teacher)+getString(R.string.colon)+
                            ((PreRegisterService.model.can_set_teacher_priority) &&
                                    !PreRegisterService.model.pr_levels.get(position).priority_teacher.isEmpty() ? item.priority_teacher : getString(R.string.not_important))
                    ,Color.parseColor(getString(R.color.text_dark_gray)));

            // level priority time
            if (PreRegisterService.model.can_set_time_priority &&
                    !item.priority_times.isEmpty()) {
                // The underlined link appears only when time priority is allowed and times were
                // chosen; otherwise the row reads "not important".
                PublicService.setTextWithUnderline(priorityTime, getString(R.string.show_selected_time), getString(R.string.priority_time), PrileroThemeUtils.primaryColor);
                priorityTime.setOnClickListener(new DebounceClickListenerHelpers(pTView -> {
                    if(!Objects.equals(deleteItem.getTag(), item.level_id)) return;
                    BottomSheetService BSpriorityTimeList = BottomSheetService.newInstance(R.layout.bottom_sheet_student_priority_time_list);
                    // The result callback is empty, so the sheet only displays the chosen times.
                    BSpriorityTimeList.callbackResult = new IBSPriorityTimeList(BSpriorityTimeList, requireContext(), item.priority_times, item.level_name, (success, data) -> { });
                    BSpriorityTimeList.show(getFragmentManager(), BSpriorityTimeList.getTag());
                }));
            }else{
                PublicService.boldKeyValue(priorityTime, getString(R.string.not_important), getString(R.string.priority_time));
            }

            PublicService.summarizeListener(getContext(), department, getString(R.string.department)+getString(R.string.colon)+ item.dep_title, Color.parseColor(getString(R.color.text_dark_gray)));

            // level price -- discount -- payable
            double itemPrice = item.level_price;
            PublicService.boldKeyValue(price, PublicService.numberFormatter(itemPrice), getString(R.string.price));

            // The discount for this position is rounded by priceCorrection before display and
            // before the payable amount is computed.
            double itemDiscount = PublicHelpers.priceCorrection(PreRegisterService.calTotalDiscount(position, requireContext()));
            PublicService.boldKeyValue(discount,PublicService.numberFormatter(itemDiscount), getString(R.string.discounts));

            // Clamped at zero: price 100000 with discount 120000 shows a payable amount of 0, not
            // -20000.
            double itemPayable = Math.max(0, itemPrice - itemDiscount);
            PublicService.boldKeyValue(payable, PublicService.numberFormatter(itemPayable), getString(R.string.payable));

            payable.setMarquee();

            // delete item listener
            deleteItem.setOnClickListener(new DebounceClickListenerHelpers(itemView -> {
                if(Objects.equals(deleteItem.getTag(), item.level_id)) {
                    // The service data is reset before the row is removed; notifyDataSetChanged
                    // then rebinds every row so the positions captured in the lambdas are
                    // refreshed.
                    PreRegisterService.resetList(position, item.level_id);
                    selectedLevelAdapter.removeItem(v, item);
                    selectedLevelAdapter.notifyDataSetChanged();

                    // The int overload removes by index, keeping isAnimated aligned with the
                    // shrunken list.
                    isAnimated.remove(position);

                    // With no levels left, the host returns to step 2 after 250 ms, giving the
                    // removal time to show.
                    if (PreRegisterService.model.pr_levels.isEmpty()) {
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((StudentPreRegister)requireActivity()).step = 2;
                                ((StudentPreRegister)requireActivity()).navigateToStep();
                            }
                        }, 250);
                    }
                }
            }));

            // The first bind of a new position adds its entry as not yet animated.
            if(isAnimated.size() < PreRegisterService.model.pr_levels.size()) {
                isAnimated.add(false);
            }

            // Only the first bind of a position fades in; later rebinds just make the row visible.
            if(!isAnimated.get(position)) {
                AnimationService.fadeInViewsSequentially(200, v);
                isAnimated.set(position, true);
            }else{
                v.setVisibility(View.VISIBLE);
            }
        });

        selectedList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Scrolling is turned off on the recycler itself.
        selectedList.setScrollingEnabled(false);
        selectedList.setAdapter(selectedLevelAdapter);
    }
}
