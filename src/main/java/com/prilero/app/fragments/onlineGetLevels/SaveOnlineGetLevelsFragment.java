/*
 * Loads the student name, the SMS preference and the list of levels for one level-test request,
 * lets the teacher pick a level through a bottom sheet instead of the spinner's drop-down, and
 * posts the result. The request id from the arguments becomes model.id. model then takes level_id
 * from the spinner or the sheet, and the description and SMS flag at save time. Both network calls
 * go through the HTTP object of the hosting activity, reached via provider. The fragment leaves by
 * sending a fragment result and popping itself; the result's refresh flag says whether a result
 * was saved.
 */
package com.prilero.app.fragments.onlineGetLevels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicSpinnerAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.onlineGetLevels.saveResult.VmCrudOlGetLeveResult;
import com.prilero.app.lib.dto.common.onlineGetLevels.saveResult.VmOLGetLevelSaveResult;
import com.prilero.app.lib.dto.common.onlineGetLevels.saveResult.VmOLGetLevelSaveResultLevel;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSLevelOnlineGetLevel;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher form that records the result of a level-test interview: the level given to the student,
 * a description and whether the student is told by SMS. The first entry of the level list is the
 * "choose" placeholder; the level sheet leaves it out.
 */
public class SaveOnlineGetLevelsFragment extends Fragment {
    /**
     * Bundle keys written by newInstance; onCreate reads back the request id.
     */
    private static final String ARG_REQUEST_ID = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The hosting activity when it implements IActivityObjectProvider. It is set in onAttach and
     * cleared in onDetach, and it supplies the HTTP client for both loading and saving.
     */
    private IActivityObjectProvider provider;

    View view;
    TextViewLm name;
    Spinner levelSpinner;
    EditTextLM description;
    CheckBox smsChecked;
    ButtonLoadingCustom save;
    ButtonLm back;

    String requestId;
    /**
     * Levels as the server sends them, with the placeholder first. The spinner adapter, the level
     * sheet and the selected flags all work on this list, and loadData replaces it once data
     * arrives.
     */
    List<VmOLGetLevelSaveResultLevel> allLevels = new ArrayList<>();
    PublicSpinnerAdapter<VmOLGetLevelSaveResultLevel> levelAdapter;
    /**
     * The body posted on save. It is created fresh with each view, so a recreated view starts with
     * no level chosen until the server marks one.
     */
    VmOLGetLevelSaveResult model;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without this interface provider stays null, so the host activity must implement it for
        // loading and saving to work.
        if (context instanceof IActivityObjectProvider) {
            provider = (IActivityObjectProvider) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment keeps no reference to an activity it has left.
        provider = null;
        super.onDetach();
    }

    /**
     * requestId is the level-test request id.
     */
    public static SaveOnlineGetLevelsFragment newInstance(String requestId, String param2) {
        SaveOnlineGetLevelsFragment fragment = new SaveOnlineGetLevelsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQUEST_ID, requestId);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        // The class name is passed to PublicService.addTrackActivity when the instance is built,
        // not when it is shown.
        PublicService.addTrackActivity(fragment.getClass().toString());

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestId = getArguments().getString(ARG_REQUEST_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_save_online_get_levels, container, false);
        name = view.findViewById(R.id.name);
        levelSpinner = view.findViewById(R.id.level_spinner);
        description = view.findViewById(R.id.description);
        smsChecked = view.findViewById(R.id.sms_checked);
        save = view.findViewById(R.id.save);
        back = view.findViewById(R.id.back);

        model = new VmOLGetLevelSaveResult();
        // The request id must be a decimal integer string, or Integer.parseInt throws, also when
        // the argument is missing. For example, "42" gives model.id 42.
        model.id = Integer.parseInt(requestId);

        // The views are found before these calls. loadData comes last because its answer fills
        // views that initView and listeners have already set up, and the spinner stays empty until
        // it arrives.
        initView();
        listeners();
        loadData();
        return view;
    }

    private void initView() {
        View toolbarView = view.findViewById(R.id.toolbar);
        ToolbarService toolbarService = new ToolbarService(getActivity(), toolbarView, 0, R.drawable.icon_interview_user, getString(R.string.save_get_level_result));
        // Leaving by the toolbar, like the back button, asks the list for no refresh.
        toolbarService.back.setOnClickListener(v -> backToActivity(false));
        save.setText(getString(R.string.save_result));
        PublicService.enableScrollForEditText(description);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void listeners() {
        back.setOnClickListener(v -> backToActivity(false));
        save.getButton().setOnClickListener(v -> saveResult());

        // The level list is long, so a tap on the spinner opens the searchable level sheet
        // instead of the drop-down.
        levelSpinner.setOnTouchListener((v, event) -> {
            // Acting only on ACTION_UP opens one sheet per tap. Returning true for every event
            // consumes the touch, so the spinner's own drop-down never opens.
            if (event.getAction() == MotionEvent.ACTION_UP) openLevelSheet();
            return true;
        });
    }

    private void loadData() {
        // The request id is appended to the query string as given.
        provider.getHttp().get("api/online/getlevel/result/info?id=" + requestId, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                Context context = getContext();
                // The answer can come after the user has left, so no view is touched unless the
                // context is still valid.
                if (!PublicService.isActivityValid(context)) return;

                VmCrudOlGetLeveResult result = PublicHelpers.fromJson(response, VmCrudOlGetLeveResult.class);
                // A null succeed is not treated as a failure. Only an explicit false shows the
                // server's message and closes the form without a refresh.
                if (result.succeed != null && !result.succeed) {
                    AlertDialogService.alertOk(context, getString(R.string.save_get_level_result), result.message);
                    backToActivity(false);
                    return;
                }
                // Without other_data the form stays empty and the spinner gets no adapter.
                if (result.other_data == null) return;

                model.student_name = result.other_data.student_name;
                name.setText(result.other_data.student_name);
                // is_send_sms is a Boolean; a null value leaves the box unchecked.
                smsChecked.setChecked(Boolean.TRUE.equals(result.other_data.is_send_sms));
                // A null list becomes an empty one, so setLevelSpinner and openLevelSheet get a
                // list from here, never null.
                allLevels = result.other_data.all_levels == null ? new ArrayList<>() : result.other_data.all_levels;
                setLevelSpinner();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void setLevelSpinner() {
        // Each row reads "course - level" when the level has a non-empty course name, and the
        // level name alone otherwise; course "A" with level "2" gives "A - 2".
        levelAdapter = new PublicSpinnerAdapter<>(getContext(), allLevels, R.layout.custom_spinner_item, (itemView, item, position) -> {
            TextViewLm text = itemView.findViewById(R.id.spinner_item_text);
            boolean hasCourse = item.course_name != null && !item.course_name.isEmpty();
            text.setText(hasCourse ? item.course_name + " - " + item.level_name : item.level_name);
        });
        levelSpinner.setAdapter(levelAdapter);

        // A level the server marks as selected (a result saved before) is shown and kept.
        for (int i = 0; i < allLevels.size(); i++) {
            if (allLevels.get(i).isSelected()) {
                levelSpinner.setSelection(i);
                levelAdapter.setSelectedPosition(i);
                model.level_id = allLevels.get(i).level_id;
            }
        }
    }

    private void openLevelSheet() {
        // The sheet drops the first entry, so it is only opened once a real level exists.
        if (allLevels == null || allLevels.size() < 2) return;

        BottomSheetService bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_holding_form_class_code);
        // The sheet gets the whole list. The callback gives back the chosen entry; isOk false or
        // null data means nothing was chosen and changes nothing.
        bottomSheet.callbackResult = new IBSLevelOnlineGetLevel(bottomSheet, allLevels, (isOk, data) -> {
            if (!isOk || data == null) return;
            VmOLGetLevelSaveResultLevel level = (VmOLGetLevelSaveResultLevel) data;
            for (VmOLGetLevelSaveResultLevel item : allLevels) {
                // The comparison is by reference, so only the chosen entry stays flagged and a
                // later pick replaces the level the server had marked.
                item.selected = item == level;
            }
            int position = allLevels.indexOf(level);
            levelSpinner.setSelection(position);
            levelAdapter.setSelectedPosition(position);
            model.level_id = level.level_id;
        });
        bottomSheet.show(getParentFragmentManager(), bottomSheet.getTag());
    }

    private void saveResult() {
        Context context = getContext();
        // A missing or non-positive level_id stops the save with an error toast before any dialog,
        // for example when the server marked no level and none was picked.
        if (model.level_id == null || model.level_id <= 0) {
            ToastService.error("سطح انتخاب نشده است.", context);
            return;
        }
        // Description and SMS flag are read only here, so the values at the moment of the tap are
        // the ones sent.
        model.interview_desc = description.getText() == null ? "" : description.getText().toString();
        model.is_send_sms = smsChecked.isChecked();

        // Nothing is posted until the user accepts, and cancelling leaves the form as it is.
        AlertDialogService.alertYesNo(context, getString(R.string.save_get_level_result), getString(R.string.save_get_level_resul_question), new IAlertYesNo() {
            @Override
            public void onAccept(Boolean isAccepted, Object otherData) {
                // The button shows loading before the post. Every failure path clears it, and on
                // success the fragment leaves instead.
                save.setLoading(true);
                provider.getHttp().post("api/online/getlevel/save/result", model, new INetworkCallback() {
                    @Override
                    public void onSuccess(JsonElement response) {
                        Context context = getContext();
                        if (!PublicService.isActivityValid(context)) return;

                        VmCrudResult result = PublicHelpers.fromJson(response, VmCrudResult.class);
                        // Only an explicit true counts as success. False or null shows the
                        // server's message and lets the user try again.
                        if (Boolean.TRUE.equals(result.succeed)) {
                            ToastService.success(getString(R.string.save_result_successful), context);
                            backToActivity(true);
                        } else {
                            AlertDialogService.alertOk(context, getString(R.string.save_get_level_result), result.message);
                            save.setLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failure after the user has left is ignored. Otherwise the button is
                        // only re-enabled, with no message.
                        if (!PublicService.isActivityValid(getContext())) return;
                        save.setLoading(false);
                    }
                });
            }

            @Override
            public void onCancel(Boolean isRejected, Object otherData) {
            }
        });
    }

    /**
     * OnlineGetLevelsActivity listens on "ResultOnlineGetLevels" and reloads its list when refresh
     * is true.
     */
    private void backToActivity(boolean refresh) {
        Bundle result = new Bundle();
        result.putBoolean("refresh", refresh);
        FragmentManager fragmentManager = getParentFragmentManager();
        // setFragmentResult keeps the bundle for the listener on that key and delivers it once the
        // listener's owner is started, so the result survives the pop below.
        fragmentManager.setFragmentResult("ResultOnlineGetLevels", result);
        // popBackStack is asynchronous, so the fragment is removed after this method returns.
        fragmentManager.popBackStack();
    }
}
