/*
 * Shows the signed-in user's institute memberships as cards and sends the user into a role
 * dashboard for one of them. onCreate sets up back handling, the notification permission, the
 * toolbar and the listeners. It then either requests the dashboard data over HTTP or reuses the
 * copy already held in HotValues.insSelectorData, and setInsData fills the security notice,
 * avatar, greeting, birthday state and card list from that shared copy. Each card's role buttons
 * pass expiry, active-account and document checks before openDashboard writes the chosen institute
 * and role into HotValues and storage and starts MainActivity. Sending a document runs as a chain:
 * a type-choice sheet, a file result in onActivityResult, a confirmation sheet, then the upload in
 * sendingFile, which updates the card.
 */
package com.prilero.app.activities.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.prilero.app.MyApp;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.databinding.ActivityInsSelectorBinding;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmGlobalParams;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.common.insSelector.VmAlreadyUserSentDoc;
import com.prilero.app.lib.dto.common.insSelector.VmDocDescriptionType;
import com.prilero.app.lib.dto.common.insSelector.VmInsMembers;
import com.prilero.app.lib.dto.common.insSelector.VmInsSelector;
import com.prilero.app.lib.dto.common.insSelector.VmSendAndReviewingDocument;
import com.prilero.app.lib.dto.common.insSelector.VmSendDocument;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.enums.ApprovalStatusTypes;
import com.prilero.app.lib.enums.DirectionTypes;
import com.prilero.app.lib.enums.GenderTypes;
import com.prilero.app.lib.enums.InsMemberTypes;
import com.prilero.app.lib.enums.MemberDocReceiveTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.EventBus;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSChangePassword;
import com.prilero.app.lib.implementBottomSheet.IBSDocumentSend;
import com.prilero.app.lib.implementBottomSheet.IBSInsInstallment;
import com.prilero.app.lib.implementBottomSheet.IBSSecurityQuestion;
import com.prilero.app.lib.implementBottomSheet.IBSVerificationFile;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.CustomizeService;
import com.prilero.app.lib.services.DateService;
import com.prilero.app.lib.services.FirebaseService;
import com.prilero.app.lib.services.NotificationPermissionService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ShimmerViewService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.ToolbarService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InsSelectorActivity extends BaseActivity {

    /**
     * Created in onCreate and set to null in onDestroy; the posted scroll in createListInsMembers
     * checks it for null before touching views.
     */
    private ActivityInsSelectorBinding binding;
    /**
     * Holds the delayed step that reports a successful upload to callbackSendDoc; sendingFile
     * posts it 500 ms after the server accepts the file.
     */
    private Runnable sendDocRun;
    /**
     * Holds the token-sending step that setInsData posts 1200 ms after the screen is filled.
     */
    private Runnable firebaseRun;
    /**
     * Set only by getInsData from a fresh response; the rest of the screen reads
     * HotValues.insSelectorData, which is given the same object.
     */
    private VmInsSelector insSelector;
    PublicRecyclerViewAdapter<VmInsMembers> insAdapter;
    BottomSheetService bottomSheetDocument;
    VmUserData activeUser;
    /**
     * Upload body built in managingDocumentSend from the chosen document type and read by
     * sendingFile, so a type must be chosen before a file is uploaded.
     */
    VmSendDocument sendData;
    /**
     * Replaced each time a document type is chosen; it runs only after a successful upload and
     * moves that type from required to waiting on its card.
     */
    ICallbackResult callbackSendDoc;
    ShimmerViewService shimmerService;
    /**
     * Registered in initBus and unregistered in onDestroy, so each instance of the screen listens
     * only while it exists.
     */
    EventBus.EventListener listener;
    /**
     * onRequestPermissionsResult offers each permission result to this object before the default
     * handling.
     */
    private final NotificationPermissionService notifPerm = new NotificationPermissionService(7001);

    /**
     * Used only below API 36, where onCreate adds it to the AndroidX back dispatcher; a back press
     * simply closes the screen.
     */
    private final OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the toolbar's resources and drops the reference so nothing keeps using it after
        // destruction.
        if (toolbarService != null) {
            toolbarService.release();
            toolbarService = null;
        }

        if (sendDocRun != null) {
            sendDocRun = null;
        }

        if (firebaseRun != null) {
            firebaseRun = null;
        }

        // Cleared before the base teardown so posted UI work that checks binding skips its view
        // access.
        binding = null;

        EventBus.getInstance().unregister(listener);

        // Marks the app as in the background when this screen is destroyed; the next onCreate sets
        // the flag back to false.
        MyApp.isInBackground = true;

        Log.e("AppLog", "isInBackground: " + MyApp.isInBackground);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onRequestPermissionsResult(int rc, @NonNull String[] perms, @NonNull int[] res) {
        // A true result means the notification request owned this result, so the base class never
        // sees it.
        if (notifPerm.handleResult(this, rc, perms, res)) return;
        super.onRequestPermissionsResult(rc, perms, res);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInsSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stops before any state, listener or network work is set up when the activity is already
        // finishing.
        if (isFinishing()) return;

        MyApp.isInBackground = false;

        if (Build.VERSION.SDK_INT >= 36) { // Build.VERSION_CODES.BAKLAVA, absent from the API 35 SDK
            // From API 36 on, back goes through the platform dispatcher instead, with the same
            // finish behavior as the AndroidX callback.
            getOnBackInvokedDispatcher()
                    .registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                            new OnBackAnimationCallback() {
                                @Override
                                public void onBackInvoked() {
                                    finish();
                                }
                            });
        } else {
            getOnBackPressedDispatcher().addCallback(InsSelectorActivity.this, callback);
        }

        FirebaseService.askNotifPermission(activity, context, notifPerm, storageSrv);

        // The later steps in this method, and every network callback, read these fields, so they
        // point at this instance from here on.
        activity = this;
        context = this;

        PublicService.setClipPadding(binding.insSelectorScrollView, PublicService.getDimen(R.dimen.general_size_20dp).intValue(),
                0);

        // The version check is skipped while the theme is changing, so a recreate caused by a
        // theme switch does not repeat the request.
        if (!PrileroThemeUtils.isThemeChanging) {
            PublicService.getAppVersion(context, uiHandler, http);
        }

        AnimationService.moveViewsSequentially(200L, DirectionTypes.UP, binding.titleLayout);

        // init must run before the data is shown: setInsData and the failure path of getInsData
        // use activeUser, the toolbar and shimmerService created there.
        init();
        listeners();
        initBus();

        // Only the first creation requests the data; later creations and recreates render the
        // cached response at once.
        if (HotValues.insSelectorData == null) {
            getInsData();
        } else {
            setInsData();
        }
    }

    private void init() {
        // The stored user is updated and saved again by setAvatar, setInstituteNames, the birthday
        // logic and the info-hide button.
        activeUser = UserManagementService.getActiveUser();
        initToolbar();
        loadShimmer();
    }

    private void loadShimmer() {
        // Shows placeholder rows over the list until createListInsMembers or a failed request
        // stops them; bindLifecycle ties the placeholders to this activity.
        shimmerService = new ShimmerViewService(activity, R.layout.shimmer_ins_selector_item,
                new View[]{binding.listIns});
        shimmerService.bindLifecycle(this);
    }

    private void listeners() {
        binding.btnChangePass.setOnClickListener(new DebounceClickListenerHelpers(v -> manageChangingPassword()));
        binding.btnSecurityQuestion.setOnClickListener(new DebounceClickListenerHelpers(v -> manageSecurityQuestion()));

        // Persists the hidden state, so setInsData does not show the information box on later
        // visits once is_show_security_info is false.
        binding.btnInfoLayoutHide.setOnClickListener(v -> {
            activeUser.is_show_security_info = false;
            UserManagementService.saveActiveUserInStorage(activeUser);
            binding.informationLayout.setVisibility(View.GONE);
        });

        // Lets the user reopen the gift view after the one automatic showing on their birthday.
        binding.giftButton.setOnClickListener(new DebounceClickListenerHelpers(v -> binding.birthdayGift.setVisibility(View.VISIBLE)));
    }

    /**
     * Reads only HotValues.insSelectorData, so it serves both the fresh-response and cached paths;
     * the card list is built in fillingInsMembers and the shimmer stops there.
     */
    public void setInsData() {
        //set security box
        securityCheck();

        //for set logo box
        setAvatar();

        //for set Full Name in box
        setTopBoxData();

        //for set default ins and front of box
        fillingInsMembers();
        setInstituteNames();

        if (activeUser != null && activeUser.is_show_security_info)
            binding.informationLayout.setVisibility(View.VISIBLE);

        // Token sending is deferred so it runs after the screen is already filled and is posted
        // through the UI handler.
        firebaseRun = () -> FirebaseService.firebaseSendToken(activeUser.username, http, storageSrv);
        postUiDelayed(firebaseRun, 1200);
    }

    private void setInstituteNames() {
        // Replaces the stored title list instead of appending to it; with memberships A and B it
        // becomes [A, B] even if a private-app filter shows only one card.
        activeUser.institutes = new ArrayList<>();
        for (VmInsMembers insMember : HotValues.insSelectorData.ins_members) {
            activeUser.institutes.add(insMember.ins_title);
        }

        UserManagementService.saveActiveUserInStorage(activeUser);
    }

    /**
     * The response is cached in HotValues, so later creations of this screen skip the request. A
     * failed request stops the shimmer and offers to request again.
     */
    public void getInsData() {

        // Sends an empty VmInsSelector as the request body.
        http.post("api/dashboard/info/mobile/v2", new VmInsSelector(), new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                // Returns without touching views when the activity is no longer valid.
                if (!PublicService.isActivityValid(activity)) return;
                insSelector = PublicHelpers.fromJson(result, VmInsSelector.class);
                // Caches the response so later creations of this screen skip the request.
                HotValues.insSelectorData = insSelector;
                setInsData();
            }

            @Override
            public void onFailure(Throwable tr) {
                if (!PublicService.isActivityValid(activity)) return;
                Log.e("AppLog", "onFailure: ", tr);
                // The shimmer stops before the alert, and a retry from the alert calls getInsData
                // again without restarting it.
                shimmerService.stop();
                AlertDialogService.alertOk(InsSelectorActivity.this, getString(R.string.app_name), R.string.retry_loading, false, getString(R.string.server_connection_error), (res, item) -> getInsData());
            }
        });

    }

    /**
     * Runs after an upload removes one required document. The card is refreshed with payload
     * BTN_DOC_SEND only when none remain; with two required and one uploaded, the card is left as
     * is.
     */
    private void documentCheck(int position, VmInsMembers item) {
        if (!item.sending_doc_result.required_doc.isEmpty())
            return;

        insAdapter.notifyItemChanged(position, "BTN_DOC_SEND");
    }

    /**
     * Both flags true hides the box. Otherwise the title is part1 + middle + part2, where middle
     * is the password text alone, the security-question text alone, or both joined by the
     * separator literal when both are pending. The two sheet callbacks run it again and reread the
     * flags from HotValues.
     */
    private void securityCheck() {
        if (HotValues.insSelectorData.user_info.is_pass_changed && HotValues.insSelectorData.user_info.is_security_confirmed) {
            binding.securityLayout.setVisibility(View.GONE);
            return;
        }

        String passwordPart = "";

        if (!HotValues.insSelectorData.user_info.is_pass_changed) {
            binding.btnChangePass.setVisibility(View.VISIBLE);
            // Joining with an empty delimiter yields just the password text, so passwordPart is
            // non-empty only when the password is unchanged.
            passwordPart = String.join(passwordPart, getString(R.string.sequrity_password), "");
        } else {
            binding.btnChangePass.setVisibility(View.GONE);
        }

        String middlePart = passwordPart;

        if (!HotValues.insSelectorData.user_info.is_security_confirmed) {
            binding.btnSecurityQuestion.setVisibility(View.VISIBLE);
            // The separator is used only when passwordPart is non-empty, so a lone
            // security-question text gets no stray separator.
            middlePart = String.join((!passwordPart.isEmpty()) ? " \u060C " : "", getString(R.string.security_question), passwordPart);
        } else {
            binding.btnSecurityQuestion.setVisibility(View.GONE);
        }

        if (!HotValues.insSelectorData.user_info.is_pass_changed || !HotValues.insSelectorData.user_info.is_security_confirmed) {
            binding.securityLayout.setVisibility(View.VISIBLE);
            String title = getString(R.string.security_title_part1) + middlePart + getString(R.string.security_title_part2);
            binding.securityTitle.setText(title);
        } else {
            binding.securityLayout.setVisibility(View.GONE);
        }
    }

    private void manageSecurityQuestion() {
        BottomSheetService bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_security_question);
        // A successful answer re-runs securityCheck so the notice reflects the current flags.
        bottomSheet.callbackResult = new IBSSecurityQuestion(bottomSheet, context, http, (res, item) -> {
            if (res)
                securityCheck();
        });
        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }

    private void manageChangingPassword() {
        BottomSheetService bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_password_change);
        // Gets storageSrv in addition to what the security-question sheet receives; success also
        // re-runs securityCheck.
        bottomSheet.callbackResult = new IBSChangePassword(bottomSheet, context, http, storageSrv, (res, item) -> {
            if (res) securityCheck();
        });
        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }


    private void initToolbar() {
        View v = findViewById(R.id.ins_selector_toolbar);
        // The toolbar gets the logout icon and the app name as its title.
        toolbarService = new ToolbarService(activity, v, R.drawable.icon_toolbar_logout_white, 0, getString(R.string.app_name),
                true, true);

        toolbarService.appNameSetFont();
        toolbarService.space.setVisibility(View.GONE);

        //Can go to CHANGE USER ACTIVITY
        toolbarService.callbackUser = new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object item) {
                UserManagementService.manageUsers(activity, http);

            }
        };

        toolbarService.callbackResult = new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object item) {

            }
        };
    }

    private void setAvatar() {
        // Copies the avatar and gender from the response into the stored user before choosing the
        // image.
        activeUser.avatar = HotValues.insSelectorData.avatar;
        activeUser.gender = HotValues.insSelectorData.user_info.gender;
        UserManagementService.saveActiveUserInStorage(activeUser);
        binding.avatar.setVisibility(View.VISIBLE);
        // An empty avatar path falls back to a drawable picked by gender: Man gives the boy image,
        // any other value the girl image.
        if (!activeUser.avatar.isEmpty()) {
            Utils.loadPic(activeUser.avatar, binding.avatar, null);
        } else {
            binding.avatar.setImageResource((activeUser.gender == GenderTypes.Man) ? R.drawable.icon_avatar_boy : R.drawable.icon_avatar_girl);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setTopBoxData() {
        // The greeting is the full name followed directly by the welcome string, with no separator
        // added here.
        String realName = HotValues.insSelectorData.user_info.user_full_name + getString(R.string.welcome_text);
        binding.realName.setText(realName);

        //set birthday & age image
        if (HotValues.insSelectorData.user_info.birthdate != null && !HotValues.insSelectorData.user_info.birthdate.isEmpty()) {
            // Teenager and Adult each get their own image pair; any other age type, like a missing
            // birthdate, uses the young pair.
            switch (DateService.getAgeType(activity, HotValues.insSelectorData.user_info.birthdate)) {
                case Teenager:
                    binding.genderImage.setImageResource((HotValues.insSelectorData.user_info.gender == GenderTypes.Man) ?
                            R.drawable.img_ins_info_image_boy : R.drawable.img_ins_info_image_girl);

                    break;
                case Adult:
                    binding.genderImage.setImageResource((HotValues.insSelectorData.user_info.gender == GenderTypes.Man) ?
                            R.drawable.img_ins_info_image_adult_man : R.drawable.img_ins_info_image_adult_woman);

                    break;
                default:
                    binding.genderImage.setImageResource((HotValues.insSelectorData.user_info.gender == GenderTypes.Man) ?
                            R.drawable.img_ins_info_image_young_man : R.drawable.img_ins_info_image_young_woman);

                    break;

            }

            // On the birthday the gift view opens automatically only once, guarded by
            // is_seen_birthday_gift, while the gift button stays visible all day.
            if (DateService.isBirthday(activity, HotValues.insSelectorData.user_info.birthdate)) {
                if (!activeUser.is_seen_birthday_gift) {
                    binding.birthdayGift.setVisibility(View.VISIBLE);
                    activeUser.is_seen_birthday_gift = true;
                    UserManagementService.saveActiveUserInStorage(activeUser);
                }

                binding.giftButton.setVisibility(View.VISIBLE);

            } else {
                // On any other day the seen flag is reset and saved, so the gift view opens again
                // on the next birthday.
                if (activeUser.is_seen_birthday_gift) {
                    activeUser.is_seen_birthday_gift = false;
                    UserManagementService.saveActiveUserInStorage(activeUser);
                }
            }


        } else {
            binding.genderImage.setImageResource((HotValues.insSelectorData.user_info.gender == GenderTypes.Man) ?
                    R.drawable.img_ins_info_image_young_man : R.drawable.img_ins_info_image_young_woman);
        }


        if (HotValues.insSelectorData.today != null) {
            // The date line is a fixed literal, a colon and the server's today value; it stays
            // unchanged when today is null.
            String s = "\u0627\u0645\u0631\u0648\u0632" + " : " + HotValues.insSelectorData.today;
            binding.todayTxt.setText(s);
        }
    }

    private void fillingInsMembers() {
        // With privateAppInsId 12 and memberships 5 and 12, only the card for 12 is listed. With
        // no match, an alert whose OK logs the user out is shown, and an empty list is still built
        // so the shimmer stops.
        if (HotValues.privateAppInsId > 0) {
            List<VmInsMembers> tmpList = new ArrayList<>();
            for (VmInsMembers m : HotValues.insSelectorData.ins_members)
                if (HotValues.privateAppInsId == m.ins_id)
                    tmpList.add(m);

            if (tmpList.isEmpty())
                AlertDialogService.alertOk(this, getString(R.string.invalid_membership), R.string.ok, false, getString(R.string.not_exist_user_private_app, getString(R.string.app_name)), (res, item) -> http.userLogout(context));

            createListInsMembers(tmpList);
        } else {
            createListInsMembers(HotValues.insSelectorData.ins_members);
        }
    }

    private void createListInsMembers(List<VmInsMembers> arrayList) {
        // The binder runs for each card and resets its logo, title, buttons, role layouts and
        // click handlers from that card's VmInsMembers.
        insAdapter = new PublicRecyclerViewAdapter<>(arrayList, R.layout.custom_new_ins_item, new ItemBinder<VmInsMembers>() {
            @Override
            public void bind(View v, VmInsMembers item, int position) {
                ImageView insLogo = v.findViewById(R.id.new_ins_item_logo);
                ImageView insItemImage = v.findViewById(R.id.new_ins_item_image);

                TextViewIcon insTitle = v.findViewById(R.id.new_ins_item_title);
                TextViewIcon documentSend = v.findViewById(R.id.new_ins_item_document_btn);
                TextViewIcon installmentBtn = v.findViewById(R.id.installment_btn);

                // An empty logo path leaves the layout's own image; a path containing
                // your_logo.png uses the bundled drawable instead of loading it.
                if (!item.ins_logo.isEmpty()) {
                    if (item.ins_logo.contains("your_logo.png"))
                        insLogo.setImageResource(R.drawable.img_your_logo);
                    else
                        Utils.loadPic(item.ins_logo, insLogo, null);
                }

                insTitle.setText(item.ins_title);
                insTitle.setGravityLayout(Gravity.RIGHT);

                // Card backgrounds cycle by position through setPictureInsItem.
                insItemImage.setImageResource(setPictureInsItem(position));

                // The document button is shown only while the membership still has required
                // documents.
                if (!item.sending_doc_result.required_doc.isEmpty()) {
                    documentSend.setVisibility(View.VISIBLE);
                    documentSend.setRipple();
                }

                // The installment button needs a manager or personnel role and has_installment; a
                // student-only membership never shows it.
                if ((item.is_manager || item.is_personnel) && item.has_installment) {
                    installmentBtn.setVisibility(View.VISIBLE);
                    installmentBtn.setRipple();
                }

                initRoleItems(v, item);

                // The handlers capture this card's item and position, which managingDocumentSend
                // later uses to refresh the right card.
                documentSend.setOnClickListener(new DebounceClickListenerHelpers(v1 -> managingDocumentSend(item, position)));
                installmentBtn.setOnClickListener(new DebounceClickListenerHelpers(v1 -> manageInstallments(item, installmentBtn)));
            }
        });

        binding.listIns.setLayoutManager(new LinearLayoutManager(activity));
        binding.listIns.setScrollingEnabled(false);
        binding.listIns.setAdapter(this.insAdapter);
        PublicService.setClipPadding(binding.listIns, 0, PublicService.getDimen(R.dimen.general_size_50dp).intValue());

        // Posted so it runs after the adapter is set; it stops the shimmer and scrolls to the top
        // only if the activity is still valid.
        postUi(() -> {
            if (PublicService.isActivityValid(activity)) {
                shimmerService.stop();
                if (binding != null) binding.insSelectorScrollView.smoothScrollTo(0, 0);
            }
        });
    }

    private void manageInstallments(VmInsMembers item, TextViewIcon viewIcon) {
        // Sets the shopping key to this institute before the sheet opens.
        HotValues.insKeyShopping = item.ins_key;
        BottomSheetService bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_ins_installment_list);
        // A false result means no installment records; the card's button is hidden so the empty
        // sheet cannot be opened again.
        bottomSheet.callbackResult = new IBSInsInstallment(bottomSheet, item.ins_id, context, http, (res, data) -> {
            if (!res) {
                ToastService.error(getString(R.string.not_record_to_show), context);
                viewIcon.setVisibility(View.GONE);
            }
        });

        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }

    private void managingDocumentSend(VmInsMembers item, int position) {
        // Kept in a field because onActivityResult, showVerificationFile and sendingFile dismiss
        // this sheet later.
        bottomSheetDocument = BottomSheetService.newInstance(R.layout.bottom_sheet_doc_send);
        bottomSheetDocument.callbackResult = new IBSDocumentSend(bottomSheetDocument, activity, item, new ICallbackResult() {
            @Override
            public void onResult(Boolean result, Object data) {
                // Only a positive result carries the chosen VmDocDescriptionType. The upload key
                // is generated from the institute id and that type's mem_type, not from the card's
                // role.
                if (result) {
                    VmDocDescriptionType docType = (VmDocDescriptionType) data;
                    String key = PublicHelpers.generateInsKey(new VmGlobalParams(item.ins_id, docType.mem_type));
                    sendData = new VmSendDocument(key, docType.mem_type, docType.id);

                    callbackSendDoc = new ICallbackResult() {
                        @Override
                        public void onResult(Boolean uploaded, Object uploadData) {
                            if (uploaded) {
                                // Only documents of type RequiredForStudent or RequiredForTeacher
                                // become waiting entries; checkWaitingDoc then blocks that role
                                // with a waiting message.
                                if (docType.receive_type == MemberDocReceiveTypes.RequiredForStudent || docType.receive_type == MemberDocReceiveTypes.RequiredForTeacher) {
                                    VmAlreadyUserSentDoc waitingDoc = new VmAlreadyUserSentDoc();
                                    waitingDoc.doc_type_id = docType.id;
                                    waitingDoc.receive_type = docType.receive_type;
                                    waitingDoc.ins_id = item.ins_id;
                                    waitingDoc.mem_type = docType.mem_type;
                                    waitingDoc.status = ApprovalStatusTypes.Waiting;
                                    item.sending_doc_result.waiting_doc.add(waitingDoc);
                                }

                                // Removing the type empties the required list step by step;
                                // documentCheck refreshes the card once it is empty.
                                item.sending_doc_result.required_doc.remove(docType);
                                documentCheck(position, item);
                            }
                        }
                    };
                }
            }
        });

        bottomSheetDocument.show(getSupportFragmentManager(), bottomSheetDocument.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with RESULT_OK and a data URI carries the chosen file; every other result
        // closes the document sheet.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Get the Uri of the selected file
            if (data != null && data.getData() != null) {
                File file;
                try {
                    file = PublicService.uriToFile(data.getData(), context);
                    // Only a file of an accepted MIME type goes on to the confirmation sheet; a
                    // rejected type closes the document sheet, and a null file changes nothing.
                    if (file != null) {
                        if (PublicService.isAccessMimeType(file, getApplicationContext()))
                            showVerificationFile(file);
                        else if (bottomSheetDocument != null)
                            bottomSheetDocument.safeDismissDialog();
                    }

                } catch (IOException e) {
                    Log.e("AppLog", "onActivityResult: ", e);
                    // A failed conversion of the URI to a file reports the error and closes the
                    // document sheet.
                    ToastService.error(getString(R.string.unsuccess_sending_file), getApplicationContext());
                    if (bottomSheetDocument != null) bottomSheetDocument.safeDismissDialog();
                }
            }
        } else {
            if (bottomSheetDocument != null) bottomSheetDocument.safeDismissDialog();
        }
    }

    private void sendingFile(File file) {
        // The file is checked against the limit of 10 passed to allowedFileSize; a file over the
        // limit closes the sheet without uploading.
        if (!PublicService.allowedFileSize(10, file, getApplicationContext())) {
            bottomSheetDocument.safeDismissDialog();
            return;
        }

        // The sheet can't be dismissed by the user while the upload is running.
        if (bottomSheetDocument != null) bottomSheetDocument.setCancelable(false);

        List<VmSelectedFilePicker> files = Arrays
                .asList(new VmSelectedFilePicker(file, null, null, null, null));

        // Uploads the single file together with sendData built in managingDocumentSend.
        http.uploadFileWithBody("api/member/document/send/doc", files, sendData, context, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement result) {
                if (!PublicService.isActivityValid(activity)) return;
                VmCrudResult res = PublicHelpers.fromJson(result, VmCrudResult.class);
                if (res.succeed) {
                    ToastService.success(getString(R.string.successful_sending_file), getApplicationContext());
                    // On success the card update runs 500 ms later through callbackSendDoc, and
                    // only if a document type was chosen.
                    sendDocRun = () -> {
                        if (callbackSendDoc != null) callbackSendDoc.onResult(true, null);
                    };

                    postUiDelayed(sendDocRun, 500);
                } else {
                    // A server rejection shows the server's message; the sheet is still dismissed
                    // below in both cases.
                    ToastService.error(res.message, getApplicationContext());
                }

                bottomSheetDocument.safeDismissDialog();
            }

            @Override
            public void onFailure(Throwable tr) {
                if (!PublicService.isActivityValid(activity)) return;
                ToastService.error(getString(R.string.unsuccess_sending_file), getApplicationContext());
                Log.e("AppLog", "onFailure: ", tr);
                // A network failure also dismisses the sheet, so the user can choose a document
                // again.
                bottomSheetDocument.safeDismissDialog();
            }
        });
    }

    private void showVerificationFile(File file) {
        // The document sheet is closed before the confirmation sheet opens, so only one sheet
        // shows at a time.
        if (bottomSheetDocument != null) bottomSheetDocument.safeDismissDialog();
        BottomSheetService bottomSheet = BottomSheetService.newInstance(R.layout.bottom_sheet_verification_file);
        bottomSheet.callbackResult = new IBSVerificationFile(bottomSheet, file, (res, item) -> {
            // The confirmation sheet returns the file as item, and only a positive answer starts
            // the upload.
            if (res) sendingFile((File) item);
        });

        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
    }

    private void initDocumentItem(View v, VmInsMembers item, int position) {
    }

    private int setPictureInsItem(int position) {
        // Position modulo 3 picks the color; position 4 gives 1, so the fifth card is green.
        switch (position % 3) {
            case 0:
                return R.drawable.img_ins_item_blue;
            case 1:
                return R.drawable.img_ins_item_green;
            default:
                return R.drawable.img_ins_item_red;
        }
    }

    /**
     * The top row holds the teacher and student buttons, the bottom row the manager and personnel
     * buttons; each button and its row are shown by its role flag.
     */
    private void initRoleItems(View v, VmInsMembers item) {
        LinearLayout dashboardBtnLayoutTop = v.findViewById(R.id.new_ins_item_top_layout);
        LinearLayout dashboardBtnLayoutBottom = v.findViewById(R.id.new_ins_item_bottom_layout);

        FrameLayout dashboardBtnNonActiveLayout = v.findViewById(R.id.new_ins_item_personnel);
        FrameLayout dashboardBtnTeacherLayout = v.findViewById(R.id.new_ins_item_teacher);
        FrameLayout dashboardBtnManagerLayout = v.findViewById(R.id.new_ins_item_manager);
        FrameLayout dashboardBtnStudentLayout = v.findViewById(R.id.new_ins_item_student);

        TextViewIcon dashboardBtnStudentTxt = v.findViewById(R.id.new_ins_item_student_text);

        if (item.is_teacher) {
            dashboardBtnLayoutTop.setVisibility(View.VISIBLE);
            dashboardBtnTeacherLayout.setVisibility(View.VISIBLE);
        }

        if (item.is_student) {
            dashboardBtnLayoutTop.setVisibility(View.VISIBLE);
            dashboardBtnStudentLayout.setVisibility(View.VISIBLE);

            String s = "\u0648\u0631\u0648\u062F" + " " + item.student_text;
            dashboardBtnStudentTxt.setText(s);
        }

        if (item.is_manager) {
            dashboardBtnLayoutBottom.setVisibility(View.VISIBLE);
            dashboardBtnManagerLayout.setVisibility(View.VISIBLE);
        }

        if (item.is_personnel) {
            dashboardBtnLayoutBottom.setVisibility(View.VISIBLE);
            dashboardBtnNonActiveLayout.setVisibility(View.VISIBLE);
        }

        // A row still GONE after the flags means only one row is used; the visible row then
        // switches to vertical layout.
        if (dashboardBtnLayoutTop.getVisibility() == View.GONE) {
            dashboardBtnLayoutBottom.setOrientation(LinearLayout.VERTICAL);
        }

        if (dashboardBtnLayoutBottom.getVisibility() == View.GONE) {
            dashboardBtnLayoutTop.setOrientation(LinearLayout.VERTICAL);
            // Removing and re-adding the student and teacher buttons puts student first, then
            // teacher, in the vertical top row.
            dashboardBtnLayoutTop.removeView(dashboardBtnStudentLayout);
            dashboardBtnLayoutTop.removeView(dashboardBtnTeacherLayout);
            dashboardBtnLayoutTop.addView(dashboardBtnStudentLayout);
            dashboardBtnLayoutTop.addView(dashboardBtnTeacherLayout);
        }

        //set ripple effect
        if (binding.listIns.isComputingLayout()) {
            binding.listIns.post(() -> {
                PublicService.setRippleEffect(dashboardBtnNonActiveLayout);
                PublicService.setRippleEffect(dashboardBtnManagerLayout);
                PublicService.setRippleEffect(dashboardBtnTeacherLayout);
                PublicService.setRippleEffect(dashboardBtnStudentLayout);
            });
        }

        dashboardBtnStudentLayout.setOnClickListener(new DebounceClickListenerHelpers(v1 -> {
            // An expired institute stops every role button here, before any account or document
            // check.
            if (checkInsActiveStatus(item.is_expired))
                return;

            // Student and teacher entry need an active account and no waiting or required
            // documents of their own receive type.
            if (checkRequirements(item.sending_doc_result, MemberDocReceiveTypes.RequiredForStudent, item.is_student_active))
                openDashboard(InsMemberTypes.Student, item);
        }));

        dashboardBtnTeacherLayout.setOnClickListener(new DebounceClickListenerHelpers(v1 -> {
            if (checkInsActiveStatus(item.is_expired))
                return;

            if (checkRequirements(item.sending_doc_result, MemberDocReceiveTypes.RequiredForTeacher, item.is_teacher_active))
                openDashboard(InsMemberTypes.Teacher, item);
        }));

        // Manager entry skips the account and document checks; only the expiry check applies.
        dashboardBtnManagerLayout.setOnClickListener(new DebounceClickListenerHelpers(v1 -> {
            if (checkInsActiveStatus(item.is_expired))
                return;

            openDashboard(InsMemberTypes.Manager, item);

        }));

        dashboardBtnNonActiveLayout.setOnClickListener(new DebounceClickListenerHelpers(v1 -> {
            if (checkInsActiveStatus(item.is_expired))
                return;

            // Personnel entry checks the active flag only, not documents.
            if (checkActiveAccount(item.is_personnel_active))
                openDashboard(InsMemberTypes.Personnel, item);
        }));
    }

    private void openDashboard(InsMemberTypes memberType, VmInsMembers item) {

        // An overdue installment is checked before debt, so a membership with both shows the
        // installment message. Manager and personnel get role-specific messages; students and
        // teachers share one.
        if (item.has_overdue_installment) {
            if (memberType == InsMemberTypes.Manager || memberType == InsMemberTypes.Personnel) {
                ToastService.error(getString(R.string.access_denied_installment_personnel), getApplicationContext());
            } else {
                ToastService.error(getString(R.string.access_denied_stu_tech_message), getApplicationContext());
            }
            return;
        }

        if (item.is_ins_debtor) {
            if (memberType == InsMemberTypes.Manager || memberType == InsMemberTypes.Personnel) {
                ToastService.error(getString(R.string.access_denied_debt_personnel), getApplicationContext());
            } else {
                ToastService.error(getString(R.string.access_denied_stu_tech_message), getApplicationContext());
            }
            return;
        }

        // The key is built from the institute id and the chosen role, and it is both kept in
        // HotValues and stored under INS_KEY.
        String key = PublicHelpers.generateInsKey(new VmGlobalParams(item.ins_id, memberType));
        HotValues.insKey = key;
        storageSrv.store(HotValues.insKey, "INS_KEY");
        HotValues.memberType = memberType;
        HotValues.currentRole = memberType.name();
        HotValues.studentText = item.student_text;
        // Cleared so branch data from an earlier selection does not carry into the new dashboard.
        HotValues.branches = null;
        HotValues.insId = item.ins_id;

        storageSrv.store(item.ins_id, "INS_ID");

        HotValues.insName = item.ins_title;
        HotValues.insLogo = item.ins_logo;
        HotValues.insKeyShopping = item.ins_key;
        // ins_credit is parsed as a double before formatting; a non-numeric value throws
        // NumberFormatException and MainActivity is not started.
        HotValues.credit = PublicService.numberFormatter(Double.parseDouble(item.ins_credit));

        CustomizeService.allowedGetNewRequest = true;
        activity.startActivity(new Intent(context, MainActivity.class));
    }


    /**
     * Runs the active check, then waiting documents, then required documents, and stops at the
     * first failure, so at most one warning shows. An active account with a waiting teacher
     * document fails at the second step for a teacher.
     */
    private boolean checkRequirements(VmSendAndReviewingDocument listDoc, MemberDocReceiveTypes receiveType, Boolean isActiveMember) {
        if (!checkActiveAccount(isActiveMember))
            return false;

        if (!checkWaitingDoc(listDoc.waiting_doc, receiveType))
            return false;

        return checkRequiredDoc(listDoc.required_doc, receiveType);
    }

    /**
     * Returns true when expired, so callers read true as "stop here" and the warning is already
     * shown.
     */
    private Boolean checkInsActiveStatus(Boolean isExp) {
        if (isExp) {
            ToastService.warning(getString(R.string.warning_ins_expired), getApplicationContext());
        }

        return isExp;
    }

    /**
     * Returns false and shows the inactive-account warning when the member is not active.
     */
    private Boolean checkActiveAccount(Boolean isActiveMember) {
        if (!isActiveMember) {
            ToastService.warning(getString(R.string.warning_inactive_account), getApplicationContext());
            return false;
        }

        return true;
    }

    /**
     * Any one required document of the same receive type blocks entry; types for the other role
     * are ignored.
     */
    private boolean checkRequiredDoc(List<VmDocDescriptionType> list, MemberDocReceiveTypes receiveType) {
        boolean allowed = true;

        for (VmDocDescriptionType item : list)
            if (item.receive_type == receiveType) {
                allowed = false;
                break;
            }

        if (!allowed)
            ToastService.warning(getString(R.string.warning_sending_document), getApplicationContext());

        return allowed;
    }

    private Boolean checkWaitingDoc(List<VmAlreadyUserSentDoc> list, MemberDocReceiveTypes receiveType) {
        boolean allowed = true;

        for (VmAlreadyUserSentDoc item : list) {
            // Entries without a receive type never block entry.
            if (item.receive_type == null)
                continue;

            if (item.receive_type == receiveType) {
                allowed = false;
                break;
            }
        }

        if (!allowed) {
            ToastService.warning(getString(R.string.warning_waiting_document), getApplicationContext());
        }

        return allowed;
    }

    /**
     * Keeps the required documents whose mem_type is Student or Teacher, preserving their order.
     */
    private List<VmDocDescriptionType> createDocRequiredList(VmInsMembers item) {
        List<VmDocDescriptionType> list = new ArrayList<>();

        for (VmDocDescriptionType doc : item.sending_doc_result.required_doc)
            if (doc.mem_type == InsMemberTypes.Student || doc.mem_type == InsMemberTypes.Teacher)
                list.add(doc);

        return list;
    }

    private void initBus() {
        listener = arg -> {
            // Only the exact string recreate triggers a recreate; since the data is cached in
            // HotValues, the new instance renders without a new request.
            if (arg instanceof String && arg.equals("recreate")) recreate();
        };
        EventBus.getInstance().register(listener);
    }
}
