/*
 * Builds the theme settings bottom sheet: it marks the current light, dark or system mode button
 * and fills a one-column list of color themes from PublicConst.themes. onResult reads the sheet's
 * custom view and sets activeUser before building the adapter, because the row binder reads that
 * field. Choosing a different mode passes it to PrileroThemeUtils.setAppMode, then rebinds both
 * the buttons and the list, because the list's behavior depends on whether dark mode is in effect.
 * In dark mode every theme row is dimmed and has no click action. Otherwise the user's current
 * theme is outlined, and tapping any other row applies that theme and saves it on the server.
 */
package com.prilero.app.lib.implementBottomSheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.prilero.app.R;
import com.prilero.app.lib.adapter.PublicRecyclerViewAdapter;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmSettingTheme;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.BottomSheetService;
import com.prilero.app.lib.services.CustomizeService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

public class IBSSettingTheme implements ICallbackResult {

    /**
     * The application context, taken from the activity, is used to resolve colors and to change
     * the theme.
     */
    Context context;
    Activity activity;
    BottomSheetService bottomSheet;
    HttpHandlerService http;
    IStore storageSrv;
    /**
     * Refreshed on each onResult; the row binder compares its current_theme against each theme's
     * name.
     */
    VmUserData activeUser;


    /**
     * Only stores collaborators; no view is read until onResult, which takes it from bottomSheet.
     */
    public IBSSettingTheme(BottomSheetService bottomSheet, Activity activity, HttpHandlerService http, IStore storageSrv) {
        this.bottomSheet = bottomSheet;
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.http = http;
        this.storageSrv = storageSrv;
    }

    /**
     * status and extraData are not read; everything is bound from the sheet's custom view, so that
     * view must already exist.
     */
    @Override
    public void onResult(Boolean status, Object extraData) {
        View v = bottomSheet.getCustomView();
        ExpandableRecycler recycler = v.findViewById(R.id.recycler);
        activeUser = UserManagementService.getActiveUser();
        initModeButtons(v);
        initAdapter(recycler);
    }

    private void initModeButtons(View v) {
        if (v == null) return;

        final View modeLight = v.findViewById(R.id.theme_mode_light);
        final View modeDark = v.findViewById(R.id.theme_mode_dark);
        final View modeSystem = v.findViewById(R.id.theme_mode_system);

        // If any of the three mode buttons is missing, nothing is bound and no click listeners are
        // set.
        if (modeLight == null || modeDark == null || modeSystem == null) return;

        String currentMode = PrileroThemeUtils.getAppMode();
        bindModeButton(modeLight, R.id.theme_mode_light_check, R.id.theme_mode_light_text, "light", currentMode);
        bindModeButton(modeDark, R.id.theme_mode_dark_check, R.id.theme_mode_dark_text, "dark", currentMode);
        bindModeButton(modeSystem, R.id.theme_mode_system_check, R.id.theme_mode_system_text, "system", currentMode);

        modeLight.setOnClickListener(x -> onModeSelected("light"));
        modeDark.setOnClickListener(x -> onModeSelected("dark"));
        modeSystem.setOnClickListener(x -> onModeSelected("system"));
    }

    private void bindModeButton(View buttonView, int checkViewId, int textViewId, String mode, String currentMode) {
        // Example: with currentMode "dark", only the dark button gets the stroked background, the
        // check-on icon and the primary text color; light and system get the plain background,
        // check-off and gray text. Comparing against the literal means a null currentMode leaves
        // all three unselected.
        boolean selected = mode.equals(currentMode);
        buttonView.setBackgroundResource(selected ? R.drawable.back_public_light_stroke_radius_7 : R.drawable.back_public_light_radius_7);

        ImageView checkImage = buttonView.findViewById(checkViewId);
        if (checkImage != null) {
            checkImage.setImageResource(selected ? R.drawable.icon_theme_check_on : R.drawable.icon_theme_check_off);
        }

        TextView textView = buttonView.findViewById(textViewId);
        if (textView != null) {
            textView.setTextColor(selected ? PrileroThemeUtils.primaryColor : ContextCompat.getColor(activity, R.color.text_gray));
        }
    }

    /**
     * Taps are ignored when the activity is no longer valid or the chosen mode is already active,
     * so reselecting the current mode does nothing.
     */
    private void onModeSelected(String mode) {
        if (!PublicService.isActivityValid(activity)) return;
        String currentMode = PrileroThemeUtils.getAppMode();
        if (mode.equals(currentMode)) return;

        PrileroThemeUtils.setAppMode(mode);

        View bottomSheetView = bottomSheet.getCustomView();
        // Validity is checked again after setAppMode, so views are only rebound while the activity
        // is still valid.
        if (bottomSheetView == null || !PublicService.isActivityValid(activity)) return;

        // Update mode buttons visual state
        initModeButtons(bottomSheetView);

        // Refresh color themes list (for dark mode disabling)
        ExpandableRecycler recycler = bottomSheetView.findViewById(R.id.recycler);
        if (recycler != null) {
            initAdapter(recycler);
        }
    }

    private void initAdapter(ExpandableRecycler recycler) {
        recycler.setLayoutManager(new GridLayoutManager(context, 1));
        // isDark is computed once and captured by the binder, so a mode change needs a new
        // adapter, which onModeSelected builds.
        boolean isDark = PrileroThemeUtils.isDark(activity);
        PublicRecyclerViewAdapter<VmSettingTheme> adapter = new PublicRecyclerViewAdapter<>(PublicConst.themes, R.layout.bottom_sheet_theme_item, new ItemBinder<VmSettingTheme>() {
            @Override
            public void bind(View itemView, VmSettingTheme item, int i) {
                TextViewLm themeName = itemView.findViewById(R.id.theme_item_text);
                LinearLayout layout = itemView.findViewById(R.id.theme_item_layout);
                ImageView themeIcon = itemView.findViewById(R.id.theme_item_icon);
                FrameLayout colorPrimary = itemView.findViewById(R.id.theme_item_color_primary);
                FrameLayout colorShadow = itemView.findViewById(R.id.theme_item_color_shadow);
                FrameLayout colorLight = itemView.findViewById(R.id.theme_item_color_light);
                FrameLayout colorIcon = itemView.findViewById(R.id.theme_item_color_icon);
                FrameLayout colorBorder = itemView.findViewById(R.id.theme_item_color_border);
                FrameLayout colorDeepTone = itemView.findViewById(R.id.theme_item_color_deep_tone);


                // The item's color fields are resource IDs, resolved here into color ints through
                // the application context's resources.
                int primary = context.getResources().getColor(item.colorPrimary);
                int shadow = context.getResources().getColor(item.colorShadow);
                int light = context.getResources().getColor(item.colorLight);
                int iColorIcon = context.getResources().getColor(item.colorIcon);
                int iColorBorder = context.getResources().getColor(item.colorBorder);
                int iColorDeepTone = context.getResources().getColor(item.colorDeepTone);

                themeName.setText(item.fName);
                themeName.setTextColor(primary);
                PublicService.setColorDrawable(colorPrimary, primary);
                PublicService.setColorDrawable(colorShadow, shadow);
                PublicService.setColorDrawable(colorLight, light);
                PublicService.setColorDrawable(colorIcon, iColorIcon);
                PublicService.setColorDrawable(colorBorder, iColorBorder);
                PublicService.setColorDrawable(colorDeepTone, iColorDeepTone);
                setIconColor(item.name, themeIcon, primary, item.iconRes);
                // Dark mode takes precedence over the current-theme check, so even the active
                // theme's row is dimmed to 0.6 alpha and gets no listener.
                if (isDark) {
                    layout.setAlpha(0.6f);
                    layout.setOnClickListener(null);
                } else if (activeUser.current_theme.equals(item.name)) {
                    layout.setOnClickListener(x -> {
                    });
                    layout.setBackgroundResource(R.drawable.back_public_white_stroke_border);
                } else {
                    layout.setBackgroundResource(R.drawable.back_public_white_radius_10);
                    // Order on tap: apply the theme through the activity, raise
                    // PrileroThemeUtils.isThemeChanging, then send the theme name to the server.
                    layout.setOnClickListener(x -> {
                        if (!PublicService.isActivityValid(activity)) return;
                        PrileroThemeUtils.changeTheme(context, storageSrv, item.name, activity, true);
                        PrileroThemeUtils.isThemeChanging = true;
                        CustomizeService.saveThemeOnServer(item.name, context, http);
                    });
                }
                // Every row's ripple uses that theme's shadow color.
                PublicService.setRippleEffect(layout, shadow);
            }
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Themes named in this list show their own iconRes image; every other theme gets
     * icon_color_theme_primary tinted with its primary color.
     */
    private void setIconColor(String name, ImageView iconColor, int primaryColor, int iconRes) {


        if (name.equals("Theme_Melody") | name.equals("Theme_Parasto") || name.equals("Theme_Shady") | name.equals("Theme_Hormuz")
                | name.equals("Theme_PersianGolf") | name.equals("Theme_TakhteJamshid")) {
            setIconRes(iconColor, iconRes);

        } else {

            PublicService.setColorVector(iconColor, R.drawable.icon_color_theme_primary, primaryColor);
        }
    }

    private void setIconRes(ImageView imageView, int iconRes) {
        imageView.setImageResource(iconRes);
    }

    private void changeColor(ImageView themeIcon, int front, int back) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_color_theme_combined);
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;

            Drawable part1 = layerDrawable.findDrawableByLayerId(R.id.part1);
            Drawable part2 = layerDrawable.findDrawableByLayerId(R.id.part2);
            Drawable part3 = layerDrawable.findDrawableByLayerId(R.id.part3);

            if (part1 != null) part1.setTint(back);
            if (part2 != null) part2.setTint(front);
            if (part3 != null) part3.setTint(front);


            themeIcon.setImageDrawable(layerDrawable);
        } else {
            Log.e("prilero", "Drawable is not LayerDrawable");
        }
    }

}
