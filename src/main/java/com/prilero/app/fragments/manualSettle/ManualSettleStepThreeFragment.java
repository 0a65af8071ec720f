/*
 * Runs the last step of the manual settlement flow. The user can attach at most one receipt image
 * and then submit the whole request. onAttach keeps the activity as an IActivityObjectProvider,
 * and its http client serves both the file picker and the upload. onCreateView sets up the picker
 * and takes over the activity's save button. A save tap reads the picker's selection, checks the
 * file size, asks for confirmation and uploads the shared sendingData with any file. While
 * sending, the activity shows its save loading state and the picker is not clickable, and each
 * outcome turns these back.
 */
package com.prilero.app.fragments.manualSettle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.student.manualSettle.ManualSettleActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.FilePickerCustom;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.filePicker.VmIconFilePicker;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleManual;
import com.prilero.app.lib.dto.student.manualSettle.VmSettleRequestPaid;
import com.prilero.app.lib.enums.CameraTypes;
import com.prilero.app.lib.enums.FilePickerType;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertOK;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//اسکن فیش
public class ManualSettleStepThreeFragment extends Fragment {


    TextViewIcon delete;
    FilePickerCustom filePicker;
    TextViewLm imgSize;
    TextViewLm imgName;
    ImageView image;
    ConstraintLayout imageLayout;
    ButtonLm selectImage;
    VmSettleRequestPaid sendingData;

    /**
     * Null means the request goes out with no attachment. It is reset on each save tap and by the
     * delete button.
     */
    VmSelectedFilePicker selectedFile = null;

    View view;
    VmSettleManual settleManual;

    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Set only while attached and only if the host implements the interface. onCreateView reads
     * getHttp() from it, so the host activity must implement it.
     */
    private IActivityObjectProvider provider;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves provider null.
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        // Dropped on detach so the fragment does not keep the activity.
        provider = null;
        super.onDetach();
    }

    public ManualSettleStepThreeFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.fragment_manual_settle_step_three, container, false);

        delete = view.findViewById(R.id.manual_settle_step3_image_delete);
        imgSize = view.findViewById(R.id.manual_settle_step3_image_size);
        imgName = view.findViewById(R.id.manual_settle_step3_image_name);
        image = view.findViewById(R.id.manual_settle_step3_image);
        imageLayout = view.findViewById(R.id.manual_settle_step3_image_layout);
        selectImage = view.findViewById(R.id.manual_settle_step3_select_image);

        ManualSettleActivity activity = (ManualSettleActivity) requireActivity();
        settleManual = activity.settleManual;

        filePicker =  view.findViewById(R.id.file_picker);
        filePicker.http = provider.getHttp();
        filePicker.items = new ArrayList<>();
        // Two sources are offered: picking an image and taking a photo with the camera.
        filePicker.items.add(new VmIconFilePicker(R.drawable.icon_file_image_white,R.string.image, R.drawable.gradient_orange, FilePickerType.Image));
        filePicker.items.add(new VmIconFilePicker(R.drawable.icon_camera_white,R.string.camera, R.drawable.gradient_cyan, FilePickerType.Camera));
        // Save reads only the first selected file, and this limit keeps the picker at one.
        filePicker.limitCount = 1; // just one image
        filePicker.cameraType = CameraTypes.Image;
        filePicker.generateViewItems();

        // When the picker's own upload is cancelled, the save loading state is turned off and the
        // picker can be used again.
        filePicker.cancelUploadFile = (builderView,index)->{
            ((ManualSettleActivity)requireActivity()).loadingSavePay(false);
            setClickableFilePicker(true);
        };

        PublicService.setRippleEffect(selectImage);


        listeners();
        return view;
    }

    /**
     * Guards calls that come before onCreateView has found the picker.
     */
    private void setClickableFilePicker(boolean clickable){
        if(filePicker == null)
            return;

        filePicker.setClickable(clickable);
    }

    private void listeners(){
        ManualSettleActivity activity = (ManualSettleActivity)requireActivity();

        // Replaces the listener on the activity's shared save button while this step is shown. The
        // debounce wrapper keeps rapid taps from opening the dialog twice.
        activity.save.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            List<VmSelectedFilePicker> filePickerData = filePicker.getSelectedFiles();
            if(!filePickerData.isEmpty()){
                selectedFile = filePickerData.get(0);
                // If the chosen file fails the size check against the limit of 5f, nothing is sent
                // and the user stays on this step.
                if(PublicService.allowedFileSize(5f,selectedFile.file,requireContext())){
                    sendingSettle();
                }
            }
            else{
                // Without a selection the request is still sent, just with no file.
                selectedFile = null;
                sendingSettle();
            }
        }));

        selectImage.setOnClickListener(new DebounceClickListenerHelpers(v -> {
        }));

        delete.setOnClickListener(new DebounceClickListenerHelpers(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's own remove drops the chosen image too, since the next save tap
                // reads the picker's selection again.
                View remove = filePicker.findViewById(R.id.file_picker_selected_remove);
                if(remove != null)
                    remove.performClick();
                selectedFile = null;
                // Hides this step's image preview area.
                imageLayout.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Reads the activity's sendingData at call time, so it carries what the earlier steps wrote
     * into it.
     */
    private void sendingSettle() {
        sendingData = ((ManualSettleActivity)requireActivity()).sendingData;

        AlertDialogService.alertYesNo(getContext(),getString(R.string.confirm_information),getString(R.string.confirm_information_dec), new IAlertYesNo() {
            @Override
            public void onAccept(Boolean success, Object builderView) {
                ((ManualSettleActivity)requireActivity()).loadingSavePay(true);
                // The picker is locked for the whole request, and the callbacks below unlock it.
                setClickableFilePicker(false);

                // An empty list is sent when no file is chosen, and a one-element list otherwise.
                List<VmSelectedFilePicker> files = new ArrayList<>();
                if(selectedFile != null){
                    files =  Collections.singletonList(selectedFile);
                }

                // Picks the endpoint by member type. Students post to
                // "api/ins/manual/settle/create", and others post to
                // "api/prilero/manual/settle/create" with ins_key set from
                // HotValues.insKeyShopping.
                String loginMemberType = "ins/";
                if(HotValues.memberType != InsMemberTypes.Student){
                    loginMemberType = "prilero/";
                    sendingData.ins_key = HotValues.insKeyShopping; // select ins
                }

                provider.getHttp().uploadFileWithBody("api/"+ loginMemberType +"manual/settle/create", files,sendingData, requireContext(), new INetworkCallback() {

                    @Override
                    public void onSuccess(JsonElement successModel) {
                        // The reply can arrive after the fragment has left its activity, so
                        // getActivity is used instead of requireActivity. Nothing is done,
                        // including restoring the loading state, if isActivityValid rejects it.
                        ManualSettleActivity activity = (ManualSettleActivity)getActivity();
                        if(!PublicService.isActivityValid(activity))
                            return;

                        VmCrudResult vmCrudResult = PublicHelpers.fromJson(successModel, VmCrudResult.class);
                        // On success a confirmation dialog is shown, and its OK closes the
                        // activity and ends the flow. A server-side failure shows the returned
                        // message as an error toast and keeps the user on the step.
                        if (vmCrudResult.succeed) {
                            String message = getString(R.string.send_data_manual_settle);
                            AlertDialogService.alertOk(getContext(), getString(R.string.save_data), R.string.ok, false, message, new IAlertOK() {
                                @Override
                                public void onOK(Boolean success, Object view) {
                                    if(PublicService.isActivityValid(activity))
                                        activity.finish();
                                }
                            });
                        }
                        else {
                            ToastService.error(vmCrudResult.message, requireContext());
                        }
                        // Runs for both outcomes, right after the dialog or toast is shown.
                        activity.loadingSavePay(false);
                        setClickableFilePicker(true);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ManualSettleActivity activity = (ManualSettleActivity)getActivity();
                        if(!PublicService.isActivityValid(activity))
                            return;

                        activity.loadingSavePay(false);
                        setClickableFilePicker(true);
                        // Any failure whose text contains "canceled" is passed over silently.
                        // Other failures show a generic send error through the application
                        // context.
                        if(!throwable.toString().toLowerCase().contains("canceled")){
                            ToastService.error(getString(R.string.error_send_data),activity.getApplicationContext());
                        }
                    }
                });
            }

            // Declining the confirmation only turns the loading state off and unlocks the picker,
            // and the request is not sent.
            @Override
            public void onCancel(Boolean success, Object builderView) {
                ((ManualSettleActivity)requireActivity()).loadingSavePay(false);
                setClickableFilePicker(true);
            }
        });
    }
}
