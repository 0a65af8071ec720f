/*
 * Shows a member's profile and, on request, their account balance inside a bottom sheet. onResult
 * binds the views, starts a shimmer placeholder over the text fields, wires the debounced balance
 * button and posts requestModel to the user-info endpoint. The reply is parsed into
 * VmUserInformation and written into labelled fields, after which the shimmer stops; it also stops
 * on failure. The balance is fetched only when the button is pressed, by a GET carrying the
 * request's user and branch ids. Each network callback returns early when
 * PublicService.isActivityValid rejects the bottom sheet, and then touches no view.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLoadingCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.user.VmUserInfoRequest;
import com.prilero.app.lib.dto.common.user.VmUserInformation;
import com.prilero.app.lib.enums.GenderTypes;
import com.prilero.app.lib.enums.MaritalTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.utilities.Utils;

public class IBSUserInformation implements ICallbackResult {
    BottomSheetService bottomSheet;
    Activity activity;
    Context context;
    ICallbackResult callback;
    HttpHandlerService http;
    /**
     * Sent whole as the body of the info request, and also the source of the userId and branch_id
     * query values for the balance request.
     */
    VmUserInfoRequest requestModel;

    public IBSUserInformation(BottomSheetService bottomSheet, Activity activity, VmUserInfoRequest requestModel,
                              HttpHandlerService http, ICallbackResult callback) {
        this.bottomSheet = bottomSheet;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.callback = callback;
        this.requestModel = requestModel;
        this.http = http;
    }

    TextViewLm userId, name, balance, email, nationalCode, _name, family, enName, enFamily, fatherName,
            enFatherName, birthdate, birthdayLoc, gender, maritalStatus, mobile, phone, department,
            instagram, address;
    ImageView avatar;
    ButtonLoadingCustom showBalance;
    /**
     * Created in onResult before loadData starts, because both info callbacks end by calling stop
     * on it.
     */
    ShimmerViewService shimmerService;

    /**
     * Binds every view before initShimmer, because that method copies the current field values
     * into its array; creating the shimmer any earlier would hand it nulls.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResult(Boolean success, Object data) {
        View v = bottomSheet.getCustomView();

        userId = v.findViewById(R.id.user_id);
        name = v.findViewById(R.id.full_name);
        balance = v.findViewById(R.id.balance_text);
        showBalance = v.findViewById(R.id.show_balance);
        avatar = v.findViewById(R.id.avatar);
        email = v.findViewById(R.id.email);
        nationalCode = v.findViewById(R.id.national_code);
        _name = v.findViewById(R.id.name);
        family = v.findViewById(R.id.family);
        enName = v.findViewById(R.id.en_name);
        enFamily = v.findViewById(R.id.en_family);
        fatherName = v.findViewById(R.id.father_name);
        enFatherName = v.findViewById(R.id.en_father_name);
        birthdate = v.findViewById(R.id.birthdate);
        birthdayLoc = v.findViewById(R.id.birthday_loc);
        gender = v.findViewById(R.id.gender);
        maritalStatus = v.findViewById(R.id.marital_status);
        mobile = v.findViewById(R.id.mobile);
        phone = v.findViewById(R.id.phone);
        department = v.findViewById(R.id.department);
        instagram = v.findViewById(R.id.instagram);
        address = v.findViewById(R.id.address);

        initShimmer();
        showBalance.setText(context.getString(R.string.show_balance));
        // Until a balance arrives, the balance line shows only its label and a colon.
        balance.setText(context.getString(R.string.account_balance) + context.getString(R.string.colon));
        showBalance.getButton().setOnClickListener(new DebounceClickListenerHelpers(v1 -> showBalance()));
        loadData();
    }

    /**
     * Covers the 19 profile text views; the balance line, the balance button and the avatar are
     * left out of the placeholder.
     */
    private void initShimmer() {
        shimmerService = new ShimmerViewService(activity, new View[]{
                userId, name, email, nationalCode, _name, family, enName, enFamily, fatherName, enFatherName,
                birthdate, birthdayLoc, gender, maritalStatus, mobile, phone, department, instagram, address
        });
    }

    /**
     * Runs on each button press while the button is visible. The query string is built by plain
     * concatenation of the request's userId and branch_id.
     */
    private void showBalance() {
        showBalance.setLoading(true);
        http.get("api/ins-member/user/info/balance?userId=" + requestModel.userId + "&branchId=" + requestModel.branch_id, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                long balanceInt = result.getAsLong();

                // Once a request succeeds the button is hidden and never shown again here, so no
                // further fetch can start from it.
                showBalance.setVisibility(View.GONE);
                int color = Color.parseColor(bottomSheet.getString(R.color.text_dark_gray));
                String status = "";
                // Zero keeps gray with no status word. A balance of -25000 becomes debtor, red and
                // 25000, so the sign is carried by the word and the color, not by the number.
                if (balanceInt > 0) {
                    status = context.getString(R.string.creditor);
                    color = Color.parseColor(bottomSheet.getString(R.color.green));
                } else if (balanceInt < 0) {
                    status = context.getString(R.string.debtor);
                    color = Color.parseColor(bottomSheet.getString(R.color.red_text));
                    balanceInt = -balanceInt;
                }

                PublicService.boldKeyValueColor(balance, PublicService.numberFormatter(balanceInt) + context.getString(R.string.rial) + " " + status
                        , context.getString(R.string.account_balance), color);
            }

            @Override
            public void onFailure(Throwable ex) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                // Failure only stops the button's loading state; the button stays visible for
                // another try, and the balance line keeps just its label.
                showBalance.setLoading(false);
            }
        });
    }

    /**
     * Fires once per onResult call; the reply is parsed into VmUserInformation and handed to
     * setData, while failure only stops the shimmer and leaves the fields empty.
     */
    private void loadData() {
        http.post("api/ins-member/user/info", requestModel, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                VmUserInformation rModel = PublicHelpers.fromJson(result, VmUserInformation.class);
                setData(rModel);
            }

            @Override
            public void onFailure(Throwable ex) {
                if (!PublicService.isActivityValid(bottomSheet)) return;
                shimmerService.stop();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setData(VmUserInformation rModel) {
        userId.setText(rModel.username);
        name.setText(rModel.name + " " + rModel.family);

        // An empty photo_url picks a bundled avatar: Man gets the boy icon, and any other value,
        // null included, gets the girl icon. Otherwise the picture is loaded from the URL.
        if (rModel.photo_url.isEmpty()) {
            if (rModel.gender == GenderTypes.Man) {
                avatar.setImageResource(R.drawable.icon_avatar_boy);
            } else {
                avatar.setImageResource(R.drawable.icon_avatar_girl);
            }
        } else {
            Utils.loadPic(rModel.photo_url, avatar, null);
        }

        PublicService.boldKeyValue(nationalCode, rModel.national_code, context.getString(R.string.national_code));
        PublicService.boldKeyValue(email, rModel.email, context.getString(R.string.email));
        PublicService.boldKeyValue(_name, rModel.name, context.getString(R.string.name));
        PublicService.boldKeyValue(enName, rModel.latin_name, context.getString(R.string.latin_name));
        PublicService.boldKeyValue(family, rModel.family, context.getString(R.string.family));
        PublicService.boldKeyValue(enFamily, rModel.latin_family, context.getString(R.string.latin_family));
        PublicService.boldKeyValue(fatherName, rModel.father_name, context.getString(R.string.father_name));
        PublicService.boldKeyValue(enFatherName, rModel.latin_father_name, context.getString(R.string.latin_father_name));
        PublicService.boldKeyValue(birthdate, rModel.birthdate, context.getString(R.string.birthdate));
        PublicService.boldKeyValue(birthdayLoc, rModel.birthplace, context.getString(R.string.birthday_location));
        PublicService.boldKeyValue(gender, rModel.gender_text, context.getString(R.string.gender));
        // Only Single maps to the single label; any other marital value, null included, is shown
        // as married.
        PublicService.boldKeyValue(maritalStatus, rModel.marital_status == MaritalTypes.Single ? context.getString(R.string.single) : context.getString(R.string.married),
                context.getString(R.string.marital_status));
        PublicService.boldKeyValue(mobile, rModel.mobile, context.getString(R.string.mobile));
        PublicService.boldKeyValue(phone, rModel.tel, context.getString(R.string.phone));
        // A null department title or Instagram id is passed as an empty string; the other fields
        // go to boldKeyValue as received.
        PublicService.boldKeyValue(department, rModel.dep_title != null ? rModel.dep_title : "", context.getString(R.string.department_applicant));
        PublicService.boldKeyValue(instagram, rModel.instagram_id != null ? rModel.instagram_id : "", context.getString(R.string.instagram));
        PublicService.boldKeyValue(address, rModel.address, context.getString(R.string.address));
        // Stopping last keeps the placeholder over the fields until every value has been written.
        shimmerService.stop();
    }
}
