/*
 * Runs the first step of the manual settlement flow. It fills three carousels (deposit type,
 * branch and bank) and writes each pick straight into the request object it shares with
 * ManualSettleActivity. onCreateView takes the activity's settleManual and sendingData and builds
 * the lists only when settleManual is present. Picking a branch filters the banks by branch id,
 * shows the first match's account details and sets bank_id. The next-step button and
 * activity.isAllowStepOne follow whether that filtered list has any bank, and only students see
 * the branch list.
 */
package com.prilero.app.fragments.manualSettle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prilero.app.R;
import com.prilero.app.activities.student.manualSettle.ManualSettleActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.CarouselCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.manualSettle.VmBank;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleManual;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleRequestPaid;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleType;
import com.prilero.app.lib.dto.student.register.VmSelectedList;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.PublicService;

import java.util.ArrayList;
import java.util.List;

//نوع واریزی بانک حساب شعبه
public class ManualSettleStepOneFragment extends Fragment {
    /**
     * Kept so setBankInfo can look up the account detail labels whenever a bank is chosen later.
     */
    View view;
    /**
     * Same reference as activity.sendingData, so writes through either name change one object.
     */
    VmSettleRequestPaid sendingData;

    CarouselCustom<VmSettleType> manualSettleDepositTypes;
    CarouselCustom<VmBank> manualSettleBanks;
    CarouselCustom<VmSelectedList> manualSettleBranches;


    /**
     * Also the activity's own object; when it is null no list is built and the next-step button is
     * left as it was.
     */
    VmSettleManual settleManual;

    @Override
    public void onResume() {
        super.onResume();
    }

    public ManualSettleStepOneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_manual_settle_step_one, container, false);
        ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
        settleManual = activity.settleManual;
        sendingData = activity.sendingData;

        manualSettleBranches = view.findViewById(R.id.manual_settle_step1_branch_list);
        manualSettleDepositTypes = view.findViewById(R.id.manual_settle_step1_deposit_types);
        manualSettleBanks = view.findViewById(R.id.manual_settle_step1_bank);

        // The bank carousel shows no title, only its rounded white list.
        manualSettleBanks.getTitle().setVisibility(View.GONE);
        manualSettleBanks.getRecycler().setBackgroundResource(R.drawable.back_public_white_radius_10);

        if(settleManual != null){
            initViews();
        }
        return view;
    }

    private void initViews(){
        ManualSettleActivity activity = (ManualSettleActivity)requireActivity();

        // The branch argument falls back to "0" when there are no branches, and filteredBankList
        // treats 0 as no filter, so every bank is listed.
        listOffBranch();
        listOffDepositType();
        listOffBank(settleManual.branches.isEmpty()?"0":settleManual.branches.get(0).value);

        // Non-student members fill the student name and mobile fields from the person fields.
        if(HotValues.memberType != InsMemberTypes.Student){
            settleManual.stude_name = settleManual.person_name;
            settleManual.stude_mobile = settleManual.person_mobile;
        }

        // Defaults settle_type and branch_id to the first entries. With no branches, branch_id is
        // not set here.
        if(!settleManual.branches.isEmpty()){
            activity.sendingData.settle_type = settleManual.settle_type.get(0).value;
            activity.sendingData.branch_id = settleManual.branches.get(0).value;
        }
    }

    /**
     * The argument is parsed as the branch id to filter by. When settleManual.banks is empty
     * nothing happens: no list, no alert, and the button and isAllowStepOne are untouched.
     */
    private void listOffBank(String bankId){
        ManualSettleActivity activity = (ManualSettleActivity)requireActivity();
        if(!settleManual.banks.isEmpty()){
            List<VmBank> filteredBank = filteredBankList(Integer.valueOf(bankId));
            if(!filteredBank.isEmpty()){
                // The first bank of the branch is shown and sent unless the user picks another.
                activity.isAllowStepOne = true;
                activity.nextStep.setBtnEnabled(true);
                setBankInfo(filteredBank.get(0));
            }
            else{
                // The branch has no bank: an alert is shown, the details are cleared through an
                // empty VmBank, and the step is blocked.
                AlertDialogService.alertOk(getContext(),getString(R.string.settle),"در این شعبه بانک تعریف نشده است و قادر به ادامه کار نمی باشید.");
                setBankInfo(new VmBank());
                activity.nextStep.setBtnEnabled(false);
                activity.isAllowStepOne = false;
            }
            // The carousel holds filteredBank, so the clicked index maps back into that same list.
            manualSettleBanks.setItemList(filteredBank, new ItemBinder<VmBank>() {
                @Override
                public void bind(View view, VmBank data, int i) {
                    TextViewLm text = view.findViewById(R.id.text);
                    text.setText(data.bank_name);
                    // loadingNextStep(false) is called only while the recycler is still computing
                    // layout, and it is posted so it runs after that pass.
                    if(manualSettleBanks.getRecycler().isComputingLayout()){
                        manualSettleBanks.post(() -> {
                            activity.loadingNextStep(false);
                        });
                    }
                }
            },(builderView,index)->{
                int position = (int) index;
                VmBank model = filteredBank.get(position);
                setBankInfo(model);
            });
        }
    }
    /**
     * Branch 0 returns settleManual.banks itself, not a copy. Otherwise it keeps the banks whose
     * branch_id equals the argument: for branch 3 and banks on branches 3, 5 and 3, two banks are
     * returned.
     */
    private List<VmBank> filteredBankList(Integer branchId){
        if(branchId == 0){
            return settleManual.banks;
        }

        List<VmBank> filteredList = new ArrayList<>();

        for(VmBank bank:settleManual.banks){
            if(bank.branch_id.equals(branchId))
                filteredList.add(bank);
        }

        return filteredList;
    }
    /**
     * Records the bank id for the request, then shows the owner, card, account and sheba values,
     * each with its label, in gray.
     */
    private void setBankInfo(VmBank bank){
        ManualSettleActivity activity = (ManualSettleActivity)requireActivity();
        //ids
        activity.sendingData.bank_id = bank.id;

        //expand
        TextViewLm txtOwner = view.findViewById(R.id.manual_settle_step1_account_name);
        TextViewLm txtCardNumber = view.findViewById(R.id.manual_settle_step1_card_number);
        TextViewLm txtAccountNumber = view.findViewById(R.id.manual_settle_step1_account_number);
        TextViewLm txtShebaNumber = view.findViewById(R.id.manual_settle_step1_sheba_number);

        PublicService.boldEnterKeyValueColor(txtOwner,bank.account_owner_name,getString(R.string.account_owner_name),R.color.text_gray);
        PublicService.boldEnterKeyValueColor(txtCardNumber,bank.card_number,getString(R.string.card_number),R.color.text_gray);
        PublicService.boldEnterKeyValueColor(txtAccountNumber,bank.account_number,getString(R.string.account_number),R.color.text_gray);
        PublicService.boldEnterKeyValueColor(txtShebaNumber,bank.sheba_number,getString(R.string.sheba_number),R.color.text_gray);
    }

    /**
     * Clicking a deposit type stores that entry's value as settle_type.
     */
    private void listOffDepositType(){
        ManualSettleActivity activity = (ManualSettleActivity)requireActivity();
        manualSettleDepositTypes.setItemList(settleManual.settle_type, new ItemBinder<VmSettleType>() {
            @Override
            public void bind(View view, VmSettleType data, int i) {
                TextViewLm text = view.findViewById(R.id.text);
                text.setText(data.text);
            }
        },(builderView,index)->{
            int position = (int) index;
            activity.sendingData.settle_type = settleManual.settle_type.get(position).value;
        });

        // get(0) needs at least one deposit type. This sets the default before the user picks.
        sendingData.settle_type = settleManual.settle_type.get(0).value;
    }
    /**
     * For non-students the branch carousel is hidden and never gets a click handler, so the bank
     * list built in initViews stays as it is.
     */
    private void listOffBranch(){
        ManualSettleActivity activity = (ManualSettleActivity)requireActivity();
        if(HotValues.memberType != InsMemberTypes.Student){
            manualSettleBranches.setVisibility(View.GONE);
            return;
        }

        manualSettleBranches.setItemList(settleManual.branches, new ItemBinder<VmSelectedList>() {
            @Override
            public void bind(View view, VmSelectedList data, int i) {
                TextViewLm txt= view.findViewById(R.id.text);
                txt.setText(data.text);
            }
        },(builderView,index)->{
            int position = (int) index;
            // The button is disabled first. listOffBank enables it again only if the new branch
            // has banks, and when settleManual.banks is empty it stays disabled.
            activity.nextStep.setBtnEnabled(false);
            listOffBank(settleManual.branches.get(position).value);
            activity.sendingData.branch_id = settleManual.branches.get(position).value;
        });
    }
}
