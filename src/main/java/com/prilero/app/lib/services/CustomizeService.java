/*
 * Keeps the theme choice in step between server customization entries and app theme names.
 * PublicConst.themes is the mapping table in both directions. changeThemeTo reads the server key
 * and maps it to an app name; it returns that name only when it differs from the active user's
 * theme, and otherwise returns "" and notifies HotValues.onGetManagerDashboardInfo.
 * saveThemeOnServer maps an app name back to its server key and posts it, showing the outcome as a
 * toast.
 */
package com.prilero.app.lib.services;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.prilero.app.MyApp;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.constants.PublicConst;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.dto.common.VmSettingTheme;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.dto.personnel.dashboard.VmCustomization;
import com.prilero.app.lib.enums.UserCustomizationTypes;
import com.prilero.app.lib.helpers.PublicHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.interfaces.IStore;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.List;

public class CustomizeService {
    public static boolean allowedGetNewRequest = true;

    public static String changeThemeTo( IStore store, List < VmCustomization > cus ) {

        String root;
        VmUserData user = UserManagementService.getActiveUser();
        String themeNameFromServer = getThemeNameFromServer( cus );
        String themeNameFromApp = loadThemeFromKey( themeNameFromServer );
        // In dark mode the server choice is discarded for the user's current theme, so the check
        // below always matches and "" is returned.
        if ( PrileroThemeUtils.isDark( MyApp.getContext() ) ) {
            themeNameFromApp = user.current_theme;
        }
        // Example: if there is no Theme entry, the key is "melody". When no table row has that
        // nameOnServer, the name is "Theme_Melody". If user.current_theme is also "Theme_Melody",
        // the result is "".
        if ( themeNameFromApp.equals( user.current_theme ) ) {
            if ( HotValues.onGetManagerDashboardInfo != null ) {
                HotValues.onGetManagerDashboardInfo.onResult( true, null );
            }
            root = "";
        } else {
            root = themeNameFromApp;
        }
        return root;

    }

    /**
     * The first entry whose type equals the Theme ordinal wins; this relies on the enum order
     * matching the server's type codes.
     */
    private static String getThemeNameFromServer( List < VmCustomization > cus ) {
        for ( VmCustomization customization : cus ) {
            if ( customization.type == UserCustomizationTypes.Theme.ordinal() ) {
                return customization.value;
            }
        }
        return "melody";
    }

    private static String loadThemeFromKey( String keyFromServer ) {
        for ( VmSettingTheme vmSettingTheme : PublicConst.themes ) {
            if ( keyFromServer.equals( vmSettingTheme.nameOnServer ) ) {
                return vmSettingTheme.name;
            }
        }
        return "Theme_Melody";
    }

    public static void saveThemeOnServer( String themeNameInApp, final Context context, HttpHandlerService httpHandlerService ) {
        VmCustomization dto = new VmCustomization();
        // The type is written as the same ordinal that getThemeNameFromServer reads.
        dto.type = UserCustomizationTypes.Theme.ordinal();
        dto.value = getThemeNameFromApp( themeNameInApp );
        // App names missing from PublicConst.themes map to "", so no request is sent.
        if ( dto.value.isEmpty() ) {
            return;
        }

        httpHandlerService.post( "api/user/customize/save", dto, new INetworkCallback() {
            @Override
            public void onSuccess( JsonElement json ) {

                VmCrudResult res = PublicHelpers.fromJson( json, VmCrudResult.class );
                // A reply with succeed false shows the server's message as an error toast; a
                // network failure is only logged.
                if ( !res.succeed ) {
                    ToastService.error( res.message, context );
                    return;
                }

                ToastService.success( context.getString( R.string.current_theme_saved_on_server ), context );
            }

            @Override
            public void onFailure( Throwable error ) {

                Log.e( "theme_save", error.toString() );
            }
        } );
    }

    /**
     * This is the inverse of loadThemeFromKey: it matches on name and returns nameOnServer, or ""
     * when nothing matches.
     */
    private static String getThemeNameFromApp( String themeNameInApp ) {
        for ( VmSettingTheme vmSettingTheme : PublicConst.themes ) {
            if ( themeNameInApp.equals( vmSettingTheme.name ) ) {
                return vmSettingTheme.nameOnServer;
            }
        }
        return "";
    }
}
