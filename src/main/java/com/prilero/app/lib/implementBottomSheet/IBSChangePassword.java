/*
 * Runs the change-password bottom sheet. onResult binds three password inputs, two rule indicators
 * and a save button that starts disabled. Each change to the new password reruns regexPassword,
 * which colours the indicators and enables saving only when both rules pass. Saving checks that
 * the new password matches its confirmation and that all fields are filled, then posts to
 * api/account/change/password. On success the global flag and the stored active user get the new
 * password, the callback is told, and the sheet closes.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.EditTextLabelCustom;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.customView.VmEditTextLabel;
import com.prilero.app.lib.dto.common.insSelector.VmChangePass;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.interfaces.common.ITextChanged;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.UserManagementService;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IBSChangePassword implements ICallbackResult {
    BottomSheetService bottomSheet;
    ICallbackResult callback;
    Context context;
    ButtonLoadingCustom btnSave;
    HttpHandlerService http;
    EditTextLabelCustom currentPass, newPass, newPassConfirm;
    IStore storageSrv;
    TextView condition_count, condition_alpha;

    public IBSChangePassword(BottomSheetService bottomSheet, Context context, HttpHandlerService http, IStore storageService, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.callback = callback;
        this.context = context;
        this.http = http;
        this.storageSrv = storageService;
    }

    @Override
    public void onResult(Boolean isOk, Object data) {
        View view = bottomSheet.getCustomView();
        currentPass = view.findViewById(R.id.current_pass);
        newPass = view.findViewById(R.id.new_pass);
        newPassConfirm = view.findViewById(R.id.new_pass_confirm);
        btnSave = view.findViewById(R.id.btn_change_pass_save);
        condition_count = view.findViewById(R.id.condition_count);
        condition_alpha = view.findViewById(R.id.condition_alpha);
        // Stays disabled until regexPassword sees a new password that meets both rules.
        btnSave.getButton().setBtnEnabled(false);
        btnSave.setText(context.getString(R.string.save));
        VmEditTextLabel currentPassProps = new VmEditTextLabel();
        currentPassProps.is_required_field = true;
        currentPassProps.hint_input = R.string.please_enter_your_current_pass;
        currentPassProps.title_text = R.string.current_pass;
        currentPassProps.is_password_type = true;
        currentPassProps.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        currentPass.setViewModel(currentPassProps);
        currentPass.setInputGravity(Gravity.CENTER);
        VmEditTextLabel newPassProps = new VmEditTextLabel();
        newPassProps.is_required_field = true;
        newPassProps.hint_input = R.string.please_enter_your_new_pass;
        newPassProps.title_text = R.string.new_pass;
        newPassProps.is_password_type = true;
        newPassProps.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        newPass.setViewModel(newPassProps);
        newPass.setInputGravity(Gravity.CENTER);
        VmEditTextLabel newPassConfirmProps = new VmEditTextLabel();
        newPassConfirmProps.is_required_field = true;
        newPassConfirmProps.hint_input = R.string.please_enter_confirm_new_pass;
        newPassConfirmProps.title_text = R.string.new_pass_rp;
        newPassConfirmProps.is_password_type = true;
        newPassConfirmProps.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        newPassConfirm.setViewModel(newPassConfirmProps);
        newPassConfirm.setInputGravity(Gravity.CENTER);
        // The confirmation is compared only at save time; regexPassword watches the new password
        // field alone.
        btnSave.getButton().setOnClickListener(v -> changePasswordProcess(view));
        newPass.setOnTextChanged(new ITextChanged() {
            @Override
            public void onTextChanged(String text) {
                regexPassword(text);
            }
        });
    }

    private void changePasswordProcess(View view) {
        VmChangePass model = new VmChangePass();
        model.current_password = currentPass.getInputText();
        model.new_password = newPass.getInputText();
        model.new_password_confirm = newPassConfirm.getInputText();
        // Objects.equals compares the two entries. For example, new "abc123" with confirm "abc124"
        // fails and shows the mismatch toast without sending any request.
        if (Objects.equals(model.new_password, model.new_password_confirm) &&
            !model.new_password.isEmpty() && !model.new_password_confirm.isEmpty() &&
            !model.current_password.isEmpty()) {
            // The loading state is cleared on each outcome below unless the sheet is no longer
            // valid.
            btnSave.setLoading(true);
            http.post("api/account/change/password", model, new INetworkCallback() {
                @Override
                public void onSuccess(JsonElement data) {
                    if (!PublicService.isActivityValid(bottomSheet)) return;
                    VmCrudResult result = PublicHelpers.fromJson(data, VmCrudResult.class);
                    if (!result.succeed) {
                        ToastService.error(result.message, context);
                        btnSave.setLoading(false);
                    } else {
                        // Marks the session as having changed its password and writes the new
                        // password into the stored active user, so later reads of that user see
                        // it.
                        HotValues.insSelectorData.user_info.is_pass_changed = true;
                        VmUserData activeUser = UserManagementService.getActiveUser();
                        activeUser.password = model.new_password;
                        UserManagementService.saveActiveUserInStorage(activeUser);
                        // The callback runs before the sheet is dismissed and before the success
                        // toast.
                        callback.onResult(true, null);
                        bottomSheet.safeDismissDialog();
                        ToastService.success(result.message, context);
                        btnSave.setLoading(false);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (!PublicService.isActivityValid(bottomSheet)) return;
                    btnSave.setLoading(false);
                }
            });
        } else {
            ToastService.error(bottomSheet.getString(R.string.incurrect_new_pass_confirm_pass), context);
        }
    }

    /**
     * Checks two rules on every change to the new password. The count rule accepts 6 to 20
     * characters of any kind, and the alpha rule needs at least one Latin letter and one digit.
     * For example, "abc12" fails only the count rule, "abcdef" fails only the alpha rule, and
     * "abc123" passes both.
     */
    private void regexPassword(String text) {
        String ccPattern = "^.{6,20}$";
        Pattern cp = Pattern.compile(ccPattern);
        Matcher cm = cp.matcher(text);
        String alphaPa = "^(?=.*[A-Za-z])(?=.*\\d).+$";
        Pattern ap = Pattern.compile(alphaPa);
        Matcher am = ap.matcher(text);
        // Each indicator gets one fixed colour when its rule holds and another when it fails.
        if (cm.matches()) {
            condition_count.setTextColor(Color.parseColor("#2E7D32"));
        } else {
            condition_count.setTextColor(Color.parseColor("#B71C1C"));
        }
        if (am.matches()) {
            condition_alpha.setTextColor(Color.parseColor("#2E7D32"));
        } else {
            condition_alpha.setTextColor(Color.parseColor("#B71C1C"));
        }
        // Saving is enabled only when both rules match at once, and the ripple effect is applied
        // at that point.
        if (cm.matches() && am.matches()) {
            btnSave.getButton().setBtnEnabled(true);
            PublicService.setRippleEffect(btnSave);
        } else {
            btnSave.getButton().setBtnEnabled(false);
        }
    }


}
