/*
 * Lets the user choose a security question from a vertical carousel and type an answer, then saves
 * both to the server. The save button is enabled only while the answer field has text.
 * managingAnswer posts the carousel position and the answer. On success it marks the user's
 * security as confirmed in HotValues, notifies the callback with true, dismisses the sheet and
 * shows a success toast. A rejected answer shows an error toast and keeps the sheet open.
 * onFailure does nothing.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.ButtonLm;
import com.prilero.app.lib.customView.EditTextLM;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmNumberSelectList;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;

public class IBSSecurityQuestion implements ICallbackResult {
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    Context context;
    ButtonLm btnSave;
    EditTextLM answer;
    HttpHandlerService http;
    CarouselRecyclerview wheel_question;
    Spinner questions;

    public IBSSecurityQuestion(BottomSheetService _bottomSheet, Context context, HttpHandlerService http, ICallbackResult callback) {
        bottomSheet = _bottomSheet;
        this.callback = callback;
        this.context = context;
        this.http = http;
    }

    @Override
    public void onResult(Boolean succeed, Object data) {
        View view = bottomSheet.getCustomView();
        answer = view.findViewById(R.id.answer);
        btnSave = view.findViewById(R.id.btn_security_question_save);
        wheel_question = view.findViewById(R.id.wheel_question);

        // Must run after the views are looked up, because init configures btnSave and
        // wheel_question.
        init();

        btnSave.setOnClickListener(view1 -> managingAnswer());

        answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text, even spaces, enables saving; only an empty field disables it.
                if (s.length() == 0) btnSave.setBtnEnabled(false);
                else btnSave.setBtnEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void init() {
        // Starts disabled because the answer field is empty when the sheet opens.
        btnSave.setBtnEnabled(false);
        PublicService.setRippleEffect(btnSave);

        // Question options come from the shared HotValues.insSelectorData.security_questions list.
        PublicRecyclerViewAdapter questionsAdapter = new PublicRecyclerViewAdapter<>(HotValues.insSelectorData.security_questions, R.layout.custom_wheel_picker_default, new ItemBinder<VmNumberSelectList>() {
            @Override
            public void bind(View view, VmNumberSelectList data, int index) {
                TextViewLm label = view.findViewById(R.id.text);
                label.setText(data.text);
            }
        });

        wheel_question.setAdapter(questionsAdapter);
        wheel_question.setOrientation(CarouselRecyclerview.VERTICAL);
        wheel_question.set3DItem(true);
        wheel_question.setAlpha(false);
        wheel_question.setIntervalRatio(0.66f);
        // Non-infinite, so the carousel stops at the first and last question instead of wrapping.
        wheel_question.setInfinite(false);
        wheel_question.setIsScrollingEnabled(true);
    }

    private void managingAnswer() {
        // Repeats the empty check in case a click arrives while the field is empty.
        if (answer.getText().toString().isEmpty())
            return;

        VmNumberSelectList data = new VmNumberSelectList();
        // Sends the carousel's selected position, an index into security_questions, rather than
        // the chosen entry's own value field.
        data.value = wheel_question.getSelectedPosition();
        data.text = answer.getText().toString();

        http.post("api/account/sequrity/answer", data, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                // Ignores a response that arrives after the sheet's activity is no longer valid.
                if (!PublicService.isActivityValid(bottomSheet))
                    return;

                VmCrudResult input = PublicHelpers.fromJson(response, VmCrudResult.class);
                // On a rejected answer the sheet stays open so the user can try again.
                if (!input.succeed) {
                    ToastService.error(context.getString(R.string.fail_operation), context);
                    return;
                }

                // Sets the in-memory flag before the callback runs, so the caller already sees the
                // confirmed state.
                HotValues.insSelectorData.user_info.is_security_confirmed = true;
                callback.onResult(true, null);
                bottomSheet.safeDismissDialog();
                ToastService.success(context.getString(R.string.success_operation), context);
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
}
