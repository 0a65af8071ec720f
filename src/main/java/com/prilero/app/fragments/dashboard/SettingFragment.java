/*
 * Builds the dashboard settings screen: it reads the active user and stored flags, fills the
 * profile header, and wires each row to a bottom sheet, an activity, a web link or a store intent.
 * The host activity supplies storage and HTTP through the provider captured in onAttach and
 * cleared in onDetach, so handlers that use it assume the fragment is still attached. A new
 * profile picture goes from the picker launcher registered in onCreate to changeImageProfile, then
 * a verification sheet, then sendProfileImage, which uploads it and updates the cached user. Theme
 * changes return through a static callback set in onCreate, which reapplies the theme and
 * dismisses the sheet opened by themeOperation.
 */
package com.prilero.app.fragments.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.divider.MaterialDivider;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.activities.common.MainActivity;
import com.prilero.app.activities.common.storageManagement.MemoryStorageActivity;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.filePicker.VmSelectedFilePicker;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.implementBottomSheet.IBSChangePassword;
import com.prilero.app.lib.implementBottomSheet.IBSFingerprintLogin;
import com.prilero.app.lib.implementBottomSheet.IBSSettingDashOrderItem;
import com.prilero.app.lib.implementBottomSheet.IBSSettingTheme;
import com.prilero.app.lib.implementBottomSheet.IBSUserList;
import com.prilero.app.lib.implementBottomSheet.IBSVerificationFile;
import com.prilero.app.lib.interfaces.IActivityObjectProvider;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.common.IAlertYesNo;
import com.prilero.app.lib.services.AlertDialogService;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.DashboardService;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.FingerPrintService;
import com.prilero.app.lib.services.NotificationPermissionService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class SettingFragment extends Fragment
{
    /**
     * Set in onAttach only when the host implements the interface, and null otherwise or after
     * onDetach; every storage and HTTP call in this fragment goes through it.
     */
    private IActivityObjectProvider provider;
    /**
     * Loaded in onCreateView; its avatar string decides what the header shows, and it is cleared
     * after a successful upload.
     */
    VmUserData activeUser;
    View view;
    NestedScrollView scrollLayout;
    FrameLayout notification;
    LinearLayout footer , updateLayout , account , customize , memoryManage , aboutUs;
    ConstraintLayout userInfoLayout;
    TextViewIcon password , changeUser;
    /**
     * Holds the latest notification-row update posted to the main activity; each call to
     * setStateNotificationLayout replaces it with a new runnable.
     */
    Runnable notificationRun;
    ImageView change_image_profile , avatar;
    /**
     * Created in changeStateFingerprint and released in onDestroy.
     */
    FingerPrintService fingerPrint;
    DashboardService dashboardService;
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment starts; the image picker launches through it.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Kept so that reloadFragmentWithTheme can dismiss the sheet that triggered the theme change.
     */
    BottomSheetService bottomSheetTheme ;

    @Override
    public void onResume() {
        // Rechecks the stored notification flag on each resume, so the row follows any change made
        // since the view was built, such as one stored by the permission dialog.
        setStateNotificationLayout();
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        // The service exists only if changeStateFingerprint ran, so it is checked before release.
        if(fingerPrint != null)
            fingerPrint.release();
        if(notificationRun !=null ) notificationRun = null;
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves provider null, and later storage or
        // HTTP calls would then fail.
        if (context instanceof IActivityObjectProvider)
            provider = (IActivityObjectProvider) context;
    }

    @Override
    public void onDetach() {
        // Cleared so the fragment keeps no reference to a detached activity.
        provider = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView, which reads its bottomPadding for the scroll
        // view.
        dashboardService = new DashboardService(requireActivity());

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK is handled; a cancelled or failed pick leaves the profile
                    // unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK)
                        changeImageProfile(result.getData());
                });

        // Static hook, so the most recently created instance of this fragment receives theme
        // results; it reapplies the theme rather than rebuilding the views here.
        DashboardService.settingChangThemeResult = (result, data)-> reloadFragmentWithTheme();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The theme is applied before inflation so the inflated views resolve the current theme
        // attributes.
        PrileroThemeUtils.applyTheme(requireContext());
        view = inflater.inflate(R.layout.fragment_setting, container, false);

        scrollLayout = view.findViewById(R.id.setting_scroll_layout);

        avatar = view.findViewById(R.id.setting_avatar);
        TextViewLm userId = view.findViewById(R.id.setting_user_id);
        TextViewLm fullName = view.findViewById(R.id.setting_full_name);
        TextView lastVersion = view.findViewById(R.id.my_institute_version_text);
        // activeUser is dereferenced below without a null check, so a user must already be active
        // when this screen is created.
        activeUser = UserManagementService.getActiveUser();

        notification = view.findViewById(R.id.notification_layer);
        userInfoLayout = view.findViewById(R.id.user_info);

        updateLayout = view.findViewById(R.id.update_layer);
        account = view.findViewById(R.id.account);
        customize = view.findViewById(R.id.customize);
        memoryManage = view.findViewById(R.id.memoryManage);
        aboutUs = view.findViewById(R.id.aboutUs);
        footer = view.findViewById(R.id.footer);

        password = view.findViewById(R.id.password);
        changeUser = view.findViewById(R.id.changeUser);

        TextViewIcon popUpmenu = view.findViewById(R.id.txtTheme);
        // The theme row label is formatted with the app name.
        popUpmenu.setText(getString(R.string.my_institute_theme, getString(R.string.app_name)));

        // Adds bottom padding from the dashboard service to the scroll view so its last rows can
        // scroll past that inset.
        PublicService.setClipPadding(scrollLayout, 0 , dashboardService.bottomPadding);

        ((MainActivity)requireActivity()).getHideHelper().attachTo(scrollLayout);

        userId.setText(activeUser.username);
        fullName.setText(activeUser.user_full_name);
        fullName.setTextStyle(Typeface.BOLD);

        // The version line is the formatted label, a single space, then the installed version
        // name.
        lastVersion.setText(getString(R.string.my_institute_version_text, getString(R.string.app_name)) + " " + PublicHelpers.getAppVersionName(requireContext()));

        // A non-empty avatar string is loaded as the picture; an empty one falls back to the
        // bundled default drawable.
        if (!activeUser.avatar.isEmpty())
        {
            avatar.setVisibility(View.VISIBLE);
            Utils.loadPic(activeUser.avatar ,  avatar , null );
        }
        else
            avatar.setImageResource(R.drawable.img_avatar_boy);

        // Listeners and the fingerprint row are set up before the notification row and section
        // fades are scheduled; all of them look views up in the view field assigned above.
        listeners();
        changeStateFingerprint();
        setStateNotificationLayout();
        viewsToAnimate();
        return view;
    }

    private void setStateNotificationLayout()
    {
        MaterialDivider notificationDivider = view.findViewById(R.id.notification_divider);
        // The flag defaults to true when nothing is stored, so the permission prompt row stays
        // hidden until something stores false.
        Boolean isAllowedNotification = (Boolean) provider.getStorage().load("is_allowed_notification" , true , false );

        // The runnable captures the flag read at scheduling time, so a change stored afterwards
        // shows only on the next call.
        notificationRun = new Runnable() {
            @Override
            public void run() {
                if (!isAllowedNotification)
                {
                    // Slides the row in only while it is GONE, so repeated resumes do not replay
                    // the animation.
                    if(notification.getVisibility() == View.GONE)
                        AnimationService.slideInFromSideViewsSequentially(150, true , notification);
                    notificationDivider.setVisibility(View.VISIBLE);
                }
                else
                {
                    notification.setVisibility(View.GONE);
                    notificationDivider.setVisibility(View.GONE);
                }
            }
        };

        // Runs 450 ms later through the main activity, after the entry animations start; with any
        // other host the runnable is never posted.
        if(getActivity() instanceof MainActivity)
            ((MainActivity)getActivity()).postUiDelayed(notificationRun , 450 );
    }

    private void viewsToAnimate()
    {
        FrameLayout accountTitle = view.findViewById(R.id.title_account_layout);
        FrameLayout customizeTitle = view.findViewById(R.id.title_customize_layout);
        FrameLayout storageTitle = view.findViewById(R.id.title_storage_layout);
        FrameLayout aboutTitle = view.findViewById(R.id.title_about_layout);

        // Fades each section title and its body in order, 90 ms apart from top to bottom, ending
        // with the footer.
        AnimationService.fadeInViewsSequentially(90 , true ,accountTitle, view.findViewById(R.id.account) ,
                customizeTitle , view.findViewById(R.id.customize) ,
                storageTitle , view.findViewById(R.id.memoryManage) ,
                aboutTitle , view.findViewById(R.id.aboutUs) , view.findViewById(R.id.footer));
    }

    private void changeStateFingerprint()
    {
        fingerPrint = new FingerPrintService(getActivity());

        Switch fingerprintActivate = view.findViewById(R.id.finger_activate);
        ConstraintLayout fingerPrintLayout = view.findViewById(R.id.finger_login_layer);
        MaterialDivider fingerDivider = view.findViewById(R.id.finger_login_divider);

        // The fingerprint row is revealed only when the device reports access; otherwise its
        // layout, divider and switch keep their layout defaults.
        if (fingerPrint.isFingerprintAccess(false))
        {
            // The switch is set from storage before the listener is attached, so restoring the
            // saved state does not open enrolment.
            fingerprintActivate.setChecked((Boolean) provider.getStorage().load("isSetFingerprint" , false , false));
            AnimationService.slideInFromSideViewsSequentially(150, true , fingerPrintLayout);
            fingerDivider.setVisibility(View.VISIBLE);

            fingerprintActivate.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Turning it on opens the enrolment sheet, which stores the flag only on success;
                // turning it off stores false at once.
                if(isChecked)
                    manageFingerLogin(fingerprintActivate);
                else
                    provider.getStorage().store( false , "isSetFingerprint" , false);
            });
        }
    }

    private  void listeners()
    {
        FrameLayout themeFrame = view.findViewById(R.id.theme_layer);
        // Each row gets a ripple and a debounced click listener, so a quick double tap does not
        // open two sheets or activities.
        PublicService.setRippleEffect(themeFrame);
        themeFrame.setOnClickListener(new DebounceClickListenerHelpers((view)-> themeOperation()));

        FrameLayout orderFrame = view.findViewById(R.id.order_layer);
        PublicService.setRippleEffect(orderFrame);
        orderFrame.setOnClickListener(new DebounceClickListenerHelpers((view)-> manageDashboardOrderItem()));

        FrameLayout passwordLayout = view.findViewById(R.id.password_layout);
        PublicService.setRippleEffect(passwordLayout);
        passwordLayout.setOnClickListener(new DebounceClickListenerHelpers((view1)-> changePassword()));

        FrameLayout changeUserLayer = view.findViewById(R.id.change_user_layer);
        PublicService.setRippleEffect(changeUserLayer);
        changeUserLayer.setOnClickListener(new DebounceClickListenerHelpers((v)-> changeUser()));

        FrameLayout memoryUse = view.findViewById(R.id.memory_usage_layer);
        PublicService.setRippleEffect(memoryUse);
        memoryUse.setOnClickListener(new DebounceClickListenerHelpers((v)->{
            startActivity(new Intent(getContext(), MemoryStorageActivity.class));
        }));

        FrameLayout aboutUsLayer = view.findViewById(R.id.about_prilero_layer);
        PublicService.setRippleEffect(aboutUsLayer);
        aboutUsLayer.setOnClickListener(new DebounceClickListenerHelpers((v)->{
            // The about row opens a fixed web page through PublicService.
            PublicService.openLink(getContext() ,  "https://app.example/c/about/5#/");
        }));

        FrameLayout sendingCommentInBazarLayer = view.findViewById(R.id.sending_comment_in_bazar_layer);
        MaterialDivider bazaarDivider = view.findViewById(R.id.bazaar_divider);
        PublicService.setRippleEffect(sendingCommentInBazarLayer);
        sendingCommentInBazarLayer.setOnClickListener(new DebounceClickListenerHelpers((v)-> openBazar()));

        FrameLayout myketLayer = view.findViewById(R.id.sending_comment_in_myket_layer);
        MaterialDivider myketDivider = view.findViewById(R.id.myket_divider);
        PublicService.setRippleEffect(myketLayer);
        myketLayer.setOnClickListener(new DebounceClickListenerHelpers((v)-> openMyket()));

        FrameLayout inviteFriends = view.findViewById(R.id.invite_friends_layer);
        MaterialDivider inviteDivider = view.findViewById(R.id.invite_divider);
        PublicService.setRippleEffect(inviteFriends);
        inviteFriends.setOnClickListener(new DebounceClickListenerHelpers((v)-> {

            // The invite text is the invitation message followed by two store labels, each with
            // that store's app URL, one item per line; it is then handed to the system share flow.
            String shareText = getString(R.string.invite_message , getString(R.string.app_name) ) + "\n" +
                    getString(R.string.bazar_link) + "\n" + PublicService.getBazarAppUrl(requireContext() ) + "\n" +
                    getString(R.string.myket_link) + "\n" + PublicService.getMyketAppUrl(requireContext()) ;
            PublicHelpers.shareTextWithOtherApps(getContext(), shareText);
        }));

        change_image_profile = view.findViewById(R.id.setting_change_image_profile);
        PublicService.setRippleEffect(change_image_profile);

        // The picker result comes back through resultLauncher, registered in onCreate.
        change_image_profile.setOnClickListener(new DebounceClickListenerHelpers((view2)-> PublicService.openImagePickerFragment(resultLauncher)));

        TextViewLm updateAvailable = view.findViewById(R.id.update_available);

        // When the update flag is set, the update row shows a fixed label and blinks it for 3000
        // ms.
        if (HotValues.isAvailableUpdate)
        {
            updateAvailable.setText("(در دسترس)");
            AnimationService.blink(updateAvailable, 3000);
        }

        PublicService.setRippleEffect(updateLayout);
        MaterialDivider updateDivider= view.findViewById(R.id.updateDivider);
        updateLayout.setOnClickListener(new DebounceClickListenerHelpers((v)-> PublicService.updateApp(requireContext())));

        PublicService.setRippleEffect(notification);
        // Accepting opens the app notification settings and stores true; declining stores false.
        // Either answer hides the row on the next setStateNotificationLayout, for example on
        // resume.
        notification.setOnClickListener(new DebounceClickListenerHelpers((view2)-> {
            Context context = requireContext();
            if(!PublicService.isActivityValid(context)) return;
            AlertDialogService.alertYesNo(context, context.getString(R.string.notification_permission_title), context.getString(R.string.notification_permssion_message , context.getString(R.string.app_name)),  context.getString(R.string.go_to_settings), context.getString(R.string.dont_show_again), new IAlertYesNo() {
                @Override
                public void onAccept(Boolean cashedResult, Object extraData) {
                    NotificationPermissionService.openAppNotificationSettings(requireActivity() , ((MainActivity)requireActivity()).context);
                    provider.getStorage().store(true, "is_allowed_notification");
                }

                @Override
                public void onCancel(Boolean cashedResult, Object extraData) {
                    provider.getStorage().store(false, "is_allowed_notification");
                }
            });
        }));

        // The first group of rows scales in, 150 ms apart.
        AnimationService.scaleInViewsSequentially(150 , true ,passwordLayout, changeUserLayer, themeFrame, orderFrame, memoryUse);

        // Demo users never get the update, store review and invite rows animated in; for other
        // users they scale in 200 ms apart after an 1100 ms delay, along with their dividers.
        if(!HotValues.isDemoUserActive){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnimationService.scaleInViewsSequentially(200 , true, updateLayout, sendingCommentInBazarLayer, myketLayer, inviteFriends);
                    updateDivider.setVisibility(View.VISIBLE);
                    bazaarDivider.setVisibility(View.VISIBLE);
                    myketDivider.setVisibility(View.VISIBLE);
                    inviteDivider.setVisibility(View.VISIBLE);

                    // Runs after the rows and dividers are revealed, so in private builds its
                    // hiding overrides the visibility just set.
                    privateAppOperation();
                }
            }, 1100);
        }

        // Tapping the avatar opens the current avatar through the file manager; this listener has
        // no debounce.
        avatar.setOnClickListener((view3)->{
            Context context = requireContext();
            if(!PublicService.isActivityValid(context))
                return;
            FileManagerService.showFile(context , activeUser.avatar);
        });
    }

    private void changeImageProfile(Intent data)
    {
        // A missing result intent or Uri is ignored.
        if(data != null && data.getData() != null)
        {
            try
            {
                // Get the Uri of the selected file
                Uri uri = data.getData();
                // Get the file from the Uri
                File chosenFile = PublicService.uriToFile(uri , getContext());
                Context context = getContext();

                // Stops when the context is no longer valid or the file fails the 7.0 size check
                // in allowedFileSize; an accepted file goes to the verification sheet.
                if(!PublicService.isActivityValid(context) || !PublicService.allowedFileSize(7.0f , chosenFile , context)) return;

                showVerificationFile(chosenFile);
            }
            catch (IOException ex){
                // A failed Uri-to-file conversion is only logged and the user sees nothing.
                Log.e("devtag", "error profile photo: " + ex.getMessage());
            }
        }
    }

    private void sendProfileImage(File chosenFile)
    {
        // The change button stays disabled until one of the upload callbacks re-enables it, so a
        // second upload cannot start while one is in flight.
        change_image_profile.setClickable(false);

        // A single-item list in which only the file is set; the other picker fields are null.
        List<VmSelectedFilePicker> data = Arrays.asList(new VmSelectedFilePicker(chosenFile, null, null, null , null));
        Context context = getContext();
        if(!PublicService.isActivityValid(context)) return;

        // Posts the file with an empty user body to the profile-image endpoint.
        provider.getHttp().uploadFileWithBody("api/dashboard/upload/image/profile", data, new VmUserData(), context, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The callbacks may arrive after the activity is gone, so each checks it before
                // touching any view.
                if(!PublicService.isActivityValid(getActivity())) return;
                change_image_profile.setClickable(true);
                VmCrudResult response = PublicHelpers.fromJson(data, VmCrudResult.class);

                // On success the header shows the default drawable, and both the selector cache
                // and the stored active user get an empty avatar, so the next onCreateView takes
                // the default-image branch.
                if (response.succeed) {
                    avatar.setImageResource(R.drawable.icon_avatar_boy);
                    if(HotValues.insSelectorData !=null) {
                        if (HotValues.insSelectorData.avatar != null)
                            HotValues.insSelectorData.avatar = "";
                    }

                    activeUser.avatar = "";
                    UserManagementService.saveActiveUserInStorage(activeUser);
                    ToastService.success(getString(R.string.upload_image_profile_message) , requireContext() );
                }
                else
                    ToastService.error(response.message , requireContext() );
            }

            @Override
            public void onFailure(Throwable exception) {
                if(!PublicService.isActivityValid(getActivity())) return;
                change_image_profile.setClickable(true);
                // A transport failure shows a generic error, and the button is enabled again.
                ToastService.error(getString(R.string.operation_with_error) ,requireContext() );
            }
        });
    }

    private void openMyket()
    {
        // Tries the store app's comment deep link, restricted to its package; if no activity
        // handles it, the store's app URL opens with a generic view intent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("myket://comment?id=" + requireContext().getPackageName()));
        intent.setPackage("ir.mservices.market");

        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PublicService.getMyketAppUrl(requireContext()))));
        }
    }

    private void openBazar()
    {
        // Same pattern as openMyket, but with an edit action on that store's details link;
        // ActivityNotFoundException falls back to its app URL.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setData(Uri.parse("bazaar://details?id=" + requireContext().getPackageName()));
        intent.setPackage("com.farsitel.bazaar");

        try
        {
            startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PublicService.getBazarAppUrl(requireContext()))));
        }
    }

    private void changeUser()
    {
        // A true result from the user-list sheet finishes the host activity.
        BottomSheetService userList = BottomSheetService.newInstance(R.layout.bottom_sheet_user_list);

        userList.callbackResult = new IBSUserList(userList , provider.getHttp() ,((result, extraData) -> {
            if (result & getActivity() != null)
                getActivity().finish();
        }));

        // The sheet is shown only when a fragment manager is available.
        if (getFragmentManager() != null)
            userList.show(getFragmentManager(), userList.getTag());
    }

    private void manageFingerLogin(Switch onOffTheFingerprintButton)
    {
        BottomSheetService fingerprintLogin = BottomSheetService.newInstance(R.layout.bottom_sheet_fingerprint_login);
        // A true result stores the flag, keeps the switch on and dismisses the sheet. A false
        // result turns the switch off, which fires the listener from changeStateFingerprint and
        // stores false.
        fingerprintLogin.callbackResult = new IBSFingerprintLogin( fingerprintLogin, ((result, extraData) -> {
            if(result)
            {
                provider.getStorage().store( true , "isSetFingerprint" , true);
                onOffTheFingerprintButton.setChecked(true);
                fingerprintLogin.safeDismissDialog();
            }
            else
                onOffTheFingerprintButton.setChecked(false);
        }));

        fingerprintLogin.show(requireActivity().getSupportFragmentManager(), fingerprintLogin.getTag());
    }

    private void changePassword()
    {
        BottomSheetService bottomSheetPassword = BottomSheetService.newInstance(R.layout.bottom_sheet_password_change);
        // The password sheet gets HTTP and storage from the provider; its result callback does
        // nothing here.
        bottomSheetPassword.callbackResult = new IBSChangePassword(bottomSheetPassword , requireContext(), provider.getHttp() , provider.getStorage() ,(result, extraData) -> {});
        bottomSheetPassword.show(requireActivity().getSupportFragmentManager(), bottomSheetPassword.getTag());
    }

    private void manageDashboardOrderItem()
    {
        BottomSheetService bottomSheetDashOrderItem = BottomSheetService.newInstance(R.layout.bottom_sheet_order_dash_item);
        // The dashboard order sheet gets the activity and storage; its result is ignored.
        bottomSheetDashOrderItem.callbackResult = new IBSSettingDashOrderItem(bottomSheetDashOrderItem , requireActivity() , provider.getStorage(), (result, extraData) -> {});
        bottomSheetDashOrderItem.show(requireActivity().getSupportFragmentManager(), bottomSheetDashOrderItem.getTag());
    }

    public void themeOperation()
    {
        // The sheet is kept in bottomSheetTheme. The theme result returns through the static
        // DashboardService callback set in onCreate, not through this sheet.
        bottomSheetTheme = BottomSheetService.newInstance(R.layout.bottom_sheet_theme);
        bottomSheetTheme.callbackResult = new IBSSettingTheme(bottomSheetTheme, requireActivity(), provider.getHttp(), provider.getStorage());
        bottomSheetTheme.show(requireActivity().getSupportFragmentManager(), bottomSheetTheme.getTag());
    }

    public void reloadFragmentWithTheme()
    {
        // Reapplies the theme, asks MainActivity to switch themes at runtime, then dismisses the
        // theme sheet. Any exception along the way is logged and swallowed.
        try {
            Context context = getContext();
            if(!PublicService.isActivityValid(context)) return;
            PrileroThemeUtils.applyTheme(context);
            ((MainActivity)requireActivity()).changeThemeRuntime();
            bottomSheetTheme.dismiss();
        }
        catch (Exception ex){
            Log.d("CHANGE THEME ERROR ===" , "reloadFragmentWithTheme: " + ex.getMessage());
        }
    }

    public void privateAppOperation()
    {
        // Acts only in private builds: it clears the about-title icon and hides the update row,
        // the about row, updateDivider and bazaar_divider.
        if(!PublicService.isPrivateApp()) return;
        // title about
        TextViewIcon aboutTitle = view.findViewById(R.id.title_about);
        aboutTitle.setIconSrc(0);

        // update layer
        LinearLayout updateLayout = view.findViewById(R.id.update_layer);
        updateLayout.setVisibility(View.GONE);

        // about layer
        FrameLayout aboutPrileroLayer = view.findViewById(R.id.about_prilero_layer);
        aboutPrileroLayer.setVisibility(View.GONE);

        // divider update
        MaterialDivider updateDivider = view.findViewById(R.id.updateDivider);
        updateDivider.setVisibility(View.GONE);

        // divider bazaar
        MaterialDivider bazaarDivider = view.findViewById(R.id.bazaar_divider);
        bazaarDivider.setVisibility(View.GONE);
    }

    private void showVerificationFile(File chosenFile)
    {
        BottomSheetService bottomSheetVerificationFile = BottomSheetService.newInstance(R.layout.bottom_sheet_verification_file);
        // On confirmation the sheet passes the file back as extraData and it is uploaded; a false
        // result leaves everything unchanged.
        bottomSheetVerificationFile.callbackResult = new IBSVerificationFile( bottomSheetVerificationFile, chosenFile,(result, extraData) -> {
            if(result)
                sendProfileImage((File) extraData);
        });
        bottomSheetVerificationFile.show(requireActivity().getSupportFragmentManager(), bottomSheetVerificationFile.getTag());

    }
}
