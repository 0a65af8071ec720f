/*
 * Holds typed references to the views of the fragment_setting layout, so callers can reach them
 * without their own ID lookups. Either inflate overload produces a root view, optionally adds it
 * to a parent, and passes it to bind. bind resolves every child ID in a fixed sequence and hands
 * the results to the private constructor. A single absent child stops bind with a
 * NullPointerException naming that ID, so an instance exists only when all views were found. After
 * construction nothing changes: every field is final, and getRoot returns the same root view.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.customView.TextViewLm;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, whose getRoot contract is met by the stored root. The class is final and
 * its constructor private, so bind is the only way to obtain an instance.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts whatever root it receives. A
     * layout whose top element is another class fails at that cast with ClassCastException, after
     * the child lookups have already passed.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each public view field is final and set once by the constructor. It points at the live view
     * that bind found inside the root hierarchy, so changes made through it affect the displayed
     * views directly.
     */
    @NonNull
    public final FrameLayout aboutPrileroLayer;
    @NonNull
    public final LinearLayout aboutUs;
    @NonNull
    public final LinearLayout account;
    @NonNull
    public final MaterialDivider bazaarDivider;
    @NonNull
    public final TextViewIcon changeUser;
    @NonNull
    public final FrameLayout changeUserLayer;
    @NonNull
    public final LinearLayout customize;
    /**
     * Typed as the platform android.widget.Switch. If the layout puts a class that is not a Switch
     * subclass under finger_activate, bind fails with ClassCastException instead of returning.
     */
    @NonNull
    public final Switch fingerActivate;
    @NonNull
    public final MaterialDivider fingerLoginDivider;
    @NonNull
    public final ConstraintLayout fingerLoginLayer;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final MaterialDivider inviteDivider;
    @NonNull
    public final FrameLayout inviteFriendsLayer;
    @NonNull
    public final LinearLayout memoryManage;
    @NonNull
    public final FrameLayout memoryUsageLayer;
    /**
     * TextViewLm and TextViewIcon come from the app's lib.customView package. The binding only
     * stores them and calls none of their methods.
     */
    @NonNull
    public final TextViewLm myInstituteVersionText;
    @NonNull
    public final MaterialDivider myketDivider;
    @NonNull
    public final MaterialDivider notificationDivider;
    @NonNull
    public final FrameLayout notificationLayer;
    @NonNull
    public final FrameLayout orderLayer;
    @NonNull
    public final TextViewIcon password;
    @NonNull
    public final FrameLayout passwordLayout;
    @NonNull
    public final FrameLayout sendingCommentInBazarLayer;
    @NonNull
    public final FrameLayout sendingCommentInMyketLayer;
    /**
     * CircleImageView comes from the de.hdodenhof library. settingAvatar and settingBigImage share
     * this type, so their constructor positions can be swapped without any compile error.
     */
    @NonNull
    public final CircleImageView settingAvatar;
    @NonNull
    public final ConstraintLayout settingAvatarLayout;
    @NonNull
    public final CircleImageView settingBigImage;
    @NonNull
    public final ImageView settingBigImageClose;
    @NonNull
    public final ConstraintLayout settingBigImageLayout;
    @NonNull
    public final ImageView settingChangeImageProfile;
    @NonNull
    public final TextViewLm settingFullName;
    @NonNull
    public final LinearLayout settingNameLayout;
    /**
     * Found among the descendants of the root. Since the root must be a ConstraintLayout, this
     * NestedScrollView is nested inside it and is not the root itself.
     */
    @NonNull
    public final NestedScrollView settingScrollLayout;
    @NonNull
    public final TextViewLm settingUserId;
    @NonNull
    public final FrameLayout themeLayer;
    @NonNull
    public final TextViewIcon titleAbout;
    @NonNull
    public final FrameLayout titleAboutLayout;
    @NonNull
    public final TextViewIcon titleAccount;
    @NonNull
    public final FrameLayout titleAccountLayout;
    @NonNull
    public final TextViewIcon titleCustomize;
    @NonNull
    public final FrameLayout titleCustomizeLayout;
    @NonNull
    public final TextViewIcon titleStorage;
    @NonNull
    public final FrameLayout titleStorageLayout;
    @NonNull
    public final TextViewIcon txtTheme;
    @NonNull
    public final TextViewLm updateAvailable;
    @NonNull
    public final MaterialDivider updateDivider;
    @NonNull
    public final LinearLayout updateLayer;
    @NonNull
    public final ConstraintLayout userInfo;

    /**
     * Private and purely positional: bind's call must list its locals in exactly this parameter
     * order. Many neighbouring parameters share a type, such as the runs of FrameLayout,
     * TextViewIcon and MaterialDivider. Swapping two of them still compiles and silently wires a
     * field to the wrong view.
     */
    private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout aboutPrileroLayer, @NonNull LinearLayout aboutUs,
            @NonNull LinearLayout account, @NonNull MaterialDivider bazaarDivider,
            @NonNull TextViewIcon changeUser, @NonNull FrameLayout changeUserLayer,
            @NonNull LinearLayout customize, @NonNull Switch fingerActivate,
            @NonNull MaterialDivider fingerLoginDivider, @NonNull ConstraintLayout fingerLoginLayer,
            @NonNull LinearLayout footer, @NonNull MaterialDivider inviteDivider,
            @NonNull FrameLayout inviteFriendsLayer, @NonNull LinearLayout memoryManage,
            @NonNull FrameLayout memoryUsageLayer, @NonNull TextViewLm myInstituteVersionText,
            @NonNull MaterialDivider myketDivider, @NonNull MaterialDivider notificationDivider,
            @NonNull FrameLayout notificationLayer, @NonNull FrameLayout orderLayer,
            @NonNull TextViewIcon password, @NonNull FrameLayout passwordLayout,
            @NonNull FrameLayout sendingCommentInBazarLayer,
            @NonNull FrameLayout sendingCommentInMyketLayer,
            @NonNull CircleImageView settingAvatar,
            @NonNull ConstraintLayout settingAvatarLayout,
            @NonNull CircleImageView settingBigImage, @NonNull ImageView settingBigImageClose,
            @NonNull ConstraintLayout settingBigImageLayout,
            @NonNull ImageView settingChangeImageProfile, @NonNull TextViewLm settingFullName,
            @NonNull LinearLayout settingNameLayout, @NonNull NestedScrollView settingScrollLayout,
            @NonNull TextViewLm settingUserId, @NonNull FrameLayout themeLayer,
            @NonNull TextViewIcon titleAbout, @NonNull FrameLayout titleAboutLayout,
            @NonNull TextViewIcon titleAccount, @NonNull FrameLayout titleAccountLayout,
            @NonNull TextViewIcon titleCustomize, @NonNull FrameLayout titleCustomizeLayout,
            @NonNull TextViewIcon titleStorage, @NonNull FrameLayout titleStorageLayout,
            @NonNull TextViewIcon txtTheme, @NonNull TextViewLm updateAvailable,
            @NonNull MaterialDivider updateDivider, @NonNull LinearLayout updateLayer,
            @NonNull ConstraintLayout userInfo) {
        // Only assignments happen here; no view is looked up, checked or altered. The non-null
        // guarantee therefore rests entirely on the checks in bind.
        this.rootView = rootView;
        this.aboutPrileroLayer = aboutPrileroLayer;
        this.aboutUs = aboutUs;
        this.account = account;
        this.bazaarDivider = bazaarDivider;
        this.changeUser = changeUser;
        this.changeUserLayer = changeUserLayer;
        this.customize = customize;
        this.fingerActivate = fingerActivate;
        this.fingerLoginDivider = fingerLoginDivider;
        this.fingerLoginLayer = fingerLoginLayer;
        this.footer = footer;
        this.inviteDivider = inviteDivider;
        this.inviteFriendsLayer = inviteFriendsLayer;
        this.memoryManage = memoryManage;
        this.memoryUsageLayer = memoryUsageLayer;
        this.myInstituteVersionText = myInstituteVersionText;
        this.myketDivider = myketDivider;
        this.notificationDivider = notificationDivider;
        this.notificationLayer = notificationLayer;
        this.orderLayer = orderLayer;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.sendingCommentInBazarLayer = sendingCommentInBazarLayer;
        this.sendingCommentInMyketLayer = sendingCommentInMyketLayer;
        this.settingAvatar = settingAvatar;
        this.settingAvatarLayout = settingAvatarLayout;
        this.settingBigImage = settingBigImage;
        this.settingBigImageClose = settingBigImageClose;
        this.settingBigImageLayout = settingBigImageLayout;
        this.settingChangeImageProfile = settingChangeImageProfile;
        this.settingFullName = settingFullName;
        this.settingNameLayout = settingNameLayout;
        this.settingScrollLayout = settingScrollLayout;
        this.settingUserId = settingUserId;
        this.themeLayer = themeLayer;
        this.titleAbout = titleAbout;
        this.titleAboutLayout = titleAboutLayout;
        this.titleAccount = titleAccount;
        this.titleAccountLayout = titleAccountLayout;
        this.titleCustomize = titleCustomize;
        this.titleCustomizeLayout = titleCustomizeLayout;
        this.titleStorage = titleStorage;
        this.titleStorageLayout = titleStorageLayout;
        this.txtTheme = txtTheme;
        this.updateAvailable = updateAvailable;
        this.updateDivider = updateDivider;
        this.updateLayer = updateLayer;
        this.userInfo = userInfo;
    }

    /**
     * Returns the same root object on every call. Its type is ConstraintLayout, which narrows the
     * View return type declared by ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root is detached. With a null
     * parent, LayoutInflater does not generate layout params from the root element's layout_
     * attributes.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves two roles: it supplies layout params for the root during inflation, and when
     * attachToParent is true it receives the root through addView. With attachToParent true and a
     * null parent, the addView call throws NullPointerException.
     */
    @NonNull

    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater whatever attachToParent says. LayoutInflater returns the
        // parent rather than the inflated view when asked to attach, and bind needs the inflated
        // root itself.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        // Attaching happens after inflation and before binding. The order does not affect bind,
        // which searches below root whether or not root has a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, the root has already been added to parent when attachToParent was
        // true, and no binding is returned.
        return bind(root);
    }

    /**
     * Accepts a view already inflated from fragment_setting and performs no inflation itself. The
     * resulting fields refer to the found views themselves, not to copies of them.
     */
    @NonNull

    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call straight to the
        // error path. id is declared before the block so that, after a break, it still holds the
        // ID of the lookup that returned null, and the message below names that ID. Example: if
        // about_prilero_layer and aboutUs are present but account is absent, the third lookup
        // breaks with id equal to R.id.account, and the later lookups never run.
        missingId: {
            id = R.id.about_prilero_layer;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when no view has the ID. Its return type is
            // generic, so this assignment casts to FrameLayout. A view of an unrelated class under
            // this ID throws ClassCastException here instead of reaching the missing-ID path.
            FrameLayout aboutPrileroLayer = ViewBindings.findChildViewById(rootView, id);
            if (aboutPrileroLayer == null) {
                // break is the only exit on failure. Every local is scoped to the block, so none
                // of the views found before a later failure escapes.
                break missingId;
            }

            id = R.id.aboutUs;
            LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
            if (aboutUs == null) {
                break missingId;
            }

            id = R.id.account;
            LinearLayout account = ViewBindings.findChildViewById(rootView, id);
            if (account == null) {
                break missingId;
            }

            id = R.id.bazaar_divider;
            MaterialDivider bazaarDivider = ViewBindings.findChildViewById(rootView, id);
            if (bazaarDivider == null) {
                break missingId;
            }

            id = R.id.changeUser;
            TextViewIcon changeUser = ViewBindings.findChildViewById(rootView, id);
            if (changeUser == null) {
                break missingId;
            }

            id = R.id.change_user_layer;
            FrameLayout changeUserLayer = ViewBindings.findChildViewById(rootView, id);
            if (changeUserLayer == null) {
                break missingId;
            }

            id = R.id.customize;
            LinearLayout customize = ViewBindings.findChildViewById(rootView, id);
            if (customize == null) {
                break missingId;
            }

            id = R.id.finger_activate;
            Switch fingerActivate = ViewBindings.findChildViewById(rootView, id);
            if (fingerActivate == null) {
                break missingId;
            }

            id = R.id.finger_login_divider;
            MaterialDivider fingerLoginDivider = ViewBindings.findChildViewById(rootView, id);
            if (fingerLoginDivider == null) {
                break missingId;
            }

            id = R.id.finger_login_layer;
            ConstraintLayout fingerLoginLayer = ViewBindings.findChildViewById(rootView, id);
            if (fingerLoginLayer == null) {
                break missingId;
            }

            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.invite_divider;
            MaterialDivider inviteDivider = ViewBindings.findChildViewById(rootView, id);
            if (inviteDivider == null) {
                break missingId;
            }

            id = R.id.invite_friends_layer;
            FrameLayout inviteFriendsLayer = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsLayer == null) {
                break missingId;
            }

            id = R.id.memoryManage;
            LinearLayout memoryManage = ViewBindings.findChildViewById(rootView, id);
            if (memoryManage == null) {
                break missingId;
            }

            id = R.id.memory_usage_layer;
            FrameLayout memoryUsageLayer = ViewBindings.findChildViewById(rootView, id);
            if (memoryUsageLayer == null) {
                break missingId;
            }

            id = R.id.my_institute_version_text;
            TextViewLm myInstituteVersionText = ViewBindings.findChildViewById(rootView, id);
            if (myInstituteVersionText == null) {
                break missingId;
            }

            id = R.id.myket_divider;
            MaterialDivider myketDivider = ViewBindings.findChildViewById(rootView, id);
            if (myketDivider == null) {
                break missingId;
            }

            id = R.id.notification_divider;
            MaterialDivider notificationDivider = ViewBindings.findChildViewById(rootView, id);
            if (notificationDivider == null) {
                break missingId;
            }

            id = R.id.notification_layer;
            FrameLayout notificationLayer = ViewBindings.findChildViewById(rootView, id);
            if (notificationLayer == null) {
                break missingId;
            }

            id = R.id.order_layer;
            FrameLayout orderLayer = ViewBindings.findChildViewById(rootView, id);
            if (orderLayer == null) {
                break missingId;
            }

            id = R.id.password;
            TextViewIcon password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.password_layout;
            FrameLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.sending_comment_in_bazar_layer;
            FrameLayout sendingCommentInBazarLayer = ViewBindings.findChildViewById(rootView, id);
            if (sendingCommentInBazarLayer == null) {
                break missingId;
            }

            id = R.id.sending_comment_in_myket_layer;
            FrameLayout sendingCommentInMyketLayer = ViewBindings.findChildViewById(rootView, id);
            if (sendingCommentInMyketLayer == null) {
                break missingId;
            }

            id = R.id.setting_avatar;
            CircleImageView settingAvatar = ViewBindings.findChildViewById(rootView, id);
            if (settingAvatar == null) {
                break missingId;
            }

            id = R.id.setting_avatar_layout;
            ConstraintLayout settingAvatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingAvatarLayout == null) {
                break missingId;
            }

            id = R.id.setting_big_image;
            CircleImageView settingBigImage = ViewBindings.findChildViewById(rootView, id);
            if (settingBigImage == null) {
                break missingId;
            }

            id = R.id.setting_big_image_close;
            ImageView settingBigImageClose = ViewBindings.findChildViewById(rootView, id);
            if (settingBigImageClose == null) {
                break missingId;
            }

            id = R.id.setting_big_image_layout;
            ConstraintLayout settingBigImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingBigImageLayout == null) {
                break missingId;
            }

            id = R.id.setting_change_image_profile;
            ImageView settingChangeImageProfile = ViewBindings.findChildViewById(rootView, id);
            if (settingChangeImageProfile == null) {
                break missingId;
            }

            id = R.id.setting_full_name;
            TextViewLm settingFullName = ViewBindings.findChildViewById(rootView, id);
            if (settingFullName == null) {
                break missingId;
            }

            id = R.id.setting_name_layout;
            LinearLayout settingNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingNameLayout == null) {
                break missingId;
            }

            id = R.id.setting_scroll_layout;
            NestedScrollView settingScrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingScrollLayout == null) {
                break missingId;
            }

            id = R.id.setting_user_id;
            TextViewLm settingUserId = ViewBindings.findChildViewById(rootView, id);
            if (settingUserId == null) {
                break missingId;
            }

            id = R.id.theme_layer;
            FrameLayout themeLayer = ViewBindings.findChildViewById(rootView, id);
            if (themeLayer == null) {
                break missingId;
            }

            id = R.id.title_about;
            TextViewIcon titleAbout = ViewBindings.findChildViewById(rootView, id);
            if (titleAbout == null) {
                break missingId;
            }

            id = R.id.title_about_layout;
            FrameLayout titleAboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleAboutLayout == null) {
                break missingId;
            }

            id = R.id.title_account;
            TextViewIcon titleAccount = ViewBindings.findChildViewById(rootView, id);
            if (titleAccount == null) {
                break missingId;
            }

            id = R.id.title_account_layout;
            FrameLayout titleAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleAccountLayout == null) {
                break missingId;
            }

            id = R.id.title_customize;
            TextViewIcon titleCustomize = ViewBindings.findChildViewById(rootView, id);
            if (titleCustomize == null) {
                break missingId;
            }

            id = R.id.title_customize_layout;
            FrameLayout titleCustomizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleCustomizeLayout == null) {
                break missingId;
            }

            id = R.id.title_storage;
            TextViewIcon titleStorage = ViewBindings.findChildViewById(rootView, id);
            if (titleStorage == null) {
                break missingId;
            }

            id = R.id.title_storage_layout;
            FrameLayout titleStorageLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleStorageLayout == null) {
                break missingId;
            }

            id = R.id.txtTheme;
            TextViewIcon txtTheme = ViewBindings.findChildViewById(rootView, id);
            if (txtTheme == null) {
                break missingId;
            }

            id = R.id.update_available;
            TextViewLm updateAvailable = ViewBindings.findChildViewById(rootView, id);
            if (updateAvailable == null) {
                break missingId;
            }

            id = R.id.updateDivider;
            MaterialDivider updateDivider = ViewBindings.findChildViewById(rootView, id);
            if (updateDivider == null) {
                break missingId;
            }

            id = R.id.update_layer;
            LinearLayout updateLayer = ViewBindings.findChildViewById(rootView, id);
            if (updateLayer == null) {
                break missingId;
            }

            // user_info is resolved last, so it is reported only when every earlier view was
            // found. The report always names the first missing ID in this sequence, never all of
            // them.
            id = R.id.user_info;
            ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. rootView is cast to
            // ConstraintLayout only at this point, so a root of another class passes all child
            // lookups and then throws ClassCastException here. The arguments match the
            // constructor's parameters one to one, in order.
            return new FragmentSettingBinding((ConstraintLayout) rootView, aboutPrileroLayer,
                    aboutUs, account, bazaarDivider, changeUser, changeUserLayer, customize,
                    fingerActivate, fingerLoginDivider, fingerLoginLayer, footer, inviteDivider,
                    inviteFriendsLayer, memoryManage, memoryUsageLayer, myInstituteVersionText,
                    myketDivider, notificationDivider, notificationLayer, orderLayer, password,
                    passwordLayout, sendingCommentInBazarLayer, sendingCommentInMyketLayer,
                    settingAvatar, settingAvatarLayout, settingBigImage, settingBigImageClose,
                    settingBigImageLayout, settingChangeImageProfile, settingFullName,
                    settingNameLayout, settingScrollLayout, settingUserId, themeLayer, titleAbout,
                    titleAboutLayout, titleAccount, titleAccountLayout, titleCustomize,
                    titleCustomizeLayout, titleStorage, titleStorageLayout, txtTheme, updateAvailable,
                    updateDivider, updateLayer, userInfo);
        }
        // id still holds the failing ID from the break. getResourceName turns it into
        // package:type/entry form, so a missing footer, for example, is reported with a name
        // ending in id/footer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces at bind time as a NullPointerException with the exact view named.
        // No binding is ever returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
