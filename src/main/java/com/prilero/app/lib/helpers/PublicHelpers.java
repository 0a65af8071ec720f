/*
 * Static helpers used across the app: a two-layer Base64 wrapper (encode/decode) that also builds
 * captcha and key strings, Gson conversions between JSON trees, strings and typed objects, number
 * and id formatting, and Android window, sharing and device utilities. The shared state is one
 * static Gson instance reused by several converters, plus the HotValues screen-size fields that
 * getDisplaySize writes. decode reverses encode step by step: outer Base64, marker removal, then
 * inner Base64, so both sides must pass the same only-Base64 flag. Several Android helpers catch
 * and print their own exceptions and return an empty string, zero or null instead of throwing.
 */
package com.prilero.app.lib.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.VmGlobalParams;
import com.prilero.app.lib.dto.common.VmSelectListItem;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublicHelpers {

    /**
     * Shared by fromJson, fromJsonArray and generateInsKey; a Gson instance keeps no per-call
     * state, so reuse is fine.
     */
    private static Gson gson=new Gson();

    /**
     * Joins the two inputs around a fixed separator and applies the full two-layer encode, so the
     * result depends on both values and on their order.
     */
    public static String generateCaptcha(String input1, String input2){
        return PublicHelpers.encode(input1 + "cnj3d" + input2,false);
    }

    public static String encode(String data, Boolean isOnlyBase64) {
        String firstLayer = "";
        try {
            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline, so
            // this layer is not a single line.
            firstLayer = Base64.encodeToString(data.getBytes("UTF-8"), Base64.DEFAULT);
            // With the flag set, only the inner layer is returned, with no markers and no second
            // pass.
            if(isOnlyBase64) return firstLayer;
            // Wraps the first layer in fixed prefix and suffix markers, then Base64-encodes the
            // whole string again.
            return Base64.encodeToString(("eyjWs4Rcxp" + firstLayer + "c3RyanQw5B==").getBytes("UTF-8"), Base64.DEFAULT);
        } catch (Exception ex) {
            return "";
        }
    }

    public static String decode(String data, boolean onlyBase64) {
        byte[] outerBytes = Base64.decode(data, Base64.DEFAULT);
        String outerText = new String(outerBytes, StandardCharsets.UTF_8);
        // Must match the flag used when encoding; otherwise the marker and inner-layer steps are
        // wrongly applied or skipped.
        if (onlyBase64) return outerText;
        // Markers are removed wherever they occur, not only at the ends, before the inner layer is
        // decoded.
        outerText = outerText.replace("eyjWs4Rcxp", "");
        outerText = outerText.replace("c3RyanQw5B==", "");
        byte[] innerBytes = Base64.decode(outerText, Base64.DEFAULT);
        return new String(innerBytes, StandardCharsets.UTF_8);
    }

    public static  <T> T fromJson(JsonElement json,Class<T> classOfT) {
        if(json==null) return null;
        // Gson's getAsJsonObject throws IllegalStateException when the element is an array or
        // primitive, so callers must pass an object.
        JsonObject jo=json.getAsJsonObject();
        return gson.fromJson(jo,classOfT);
    }

    public static  <T> List<T> fromJsonArray(JsonElement json,Class<T[]> classOfT) {

        if(json==null) return null;

        JsonArray ja=json.getAsJsonArray();

        // Serializes the tree back to text so Gson can bind it to the array class, for example
        // Foo[].class.
        String js= gson.toJson(ja);

        // Arrays.asList returns a fixed-size list backed by that array, so add or remove on it
        // throws UnsupportedOperationException.
        return Arrays.asList(gson.fromJson(js,classOfT));
    }

    /**
     * Parses the object's toString() output, so it only works when that text is valid JSON; it
     * uses a fresh Gson rather than the shared one.
     */
    public static <T> T fromSignalrRes(Object vObj, Class<T> classOf) {
        return new Gson().fromJson(vObj.toString(), classOf);
    }

    /**
     * Reads the text as a hexadecimal code point and returns that single character, for example
     * "41" becomes "A"; empty or non-hex input gives "".
     */
    public static String textToDecimal(String text) {
        try {
            if (text.isEmpty()) return "";
            return String.valueOf((char) Integer.parseInt(text, 16));

        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Returns the deprecated int versionCode, or 0 when the package lookup fails.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;

    }

    public static String getAppVersionName(Context context) {
        PackageInfo pinfo = null;
        try {
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Changes the process default locale and the activity's resource configuration, then recreates
     * the activity so its views reload strings in the new language.
     */
    public static void setLocale(String language, Context adminContext, Activity activity) {

        Locale locale = new Locale(language);
        // setDefault is static, so this replaces the JVM-wide default locale, which also affects
        // String.format and DecimalFormat calls that use no explicit locale.
        locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());

        ActivityCompat.recreate(activity);
    }

    /**
     * Unlike generateCaptcha, this uses only the single Base64 layer over the JSON of the params.
     */
    public static String generateInsKey(VmGlobalParams vm) {
        return PublicHelpers.encode(gson.toJson(vm),true);
    }

    /**
     * Returns nothing; it stores the window size in pixels into HotValues.screenHeight and
     * screenWidth.
     */
    public static void getDisplaySize(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {


            // fetching display metrics on Android 11 (API level 30+)
            WindowMetrics metrics = context.getSystemService(WindowManager.class).getCurrentWindowMetrics();
            // gets screen size with notches
            HotValues.screenHeight = metrics.getBounds().height();
            HotValues.screenWidth = metrics.getBounds().width();

        } else {
            // fetching display metrics on below Android 11
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {

                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // gets screen size, doesn't include notches
                HotValues.screenHeight = displayMetrics.heightPixels;
                HotValues.screenWidth = displayMetrics.widthPixels;

            }else {
                // Without a window manager both sizes are reset to 0, so readers must treat 0 as
                // unknown.
                HotValues.screenHeight =0;
                HotValues.screenWidth =0;
            }
        }
    }

    /**
     * Makes a deep copy through a JSON round trip; the result's type comes from destinationType,
     * which may differ from the source's class if the JSON shapes fit.
     */
    public static <T> T clone(T sourceObject, Type destinationType) {
        // create a new Gson instance
        Gson gson = new Gson();

        // create a new TypeToken instance for the destination type
        TypeToken<T> typeToken = new TypeToken<T>() {};
        Type type = typeToken.getType();

        try {
            // convert the source object to JSON
            String json = gson.toJson(sourceObject);

            // convert the JSON to a new instance of the destination type
            return gson.fromJson(json, destinationType);
        } catch (JsonSyntaxException e) {
            // handle any JSON conversion errors
            e.printStackTrace();
            // A JSON mismatch during the round trip yields null, so callers must check the result.
            return null;
        }
    }

    /**
     * A null boxed value gives "" instead of throwing; otherwise it formats with up to two
     * decimals.
     */
    public static String formatDecimal(Double number){
        if(number==null) return  "";
        return formatDecimal(number.doubleValue(),false);
    }

    public static String formatDecimal(double number){
        return formatDecimal(number,false);
    }

    public static String formatDecimal(Float number){
        if(number==null) return  "";
        // Widening a float to double adds binary noise, such as 0.1f becoming 0.10000000149...,
        // which the two-place rounding below removes, giving "0.1".
        return formatDecimal(number.floatValue(),false);
    }

    /**
     * BigDecimal.valueOf throws NumberFormatException for NaN or infinity, so such inputs are not
     * formatted.
     */
    public static String formatDecimal(double number, boolean isAll) {
        BigDecimal bd = BigDecimal.valueOf(number);
        // Whole values print with no decimal part: 5.0 strips to scale 0 and prints "5".
        if (bd.stripTrailingZeros().scale() <= 0) {
            return String.format(Locale.US,"%d", bd.longValue());
        }
        // One decimal place: 2.46 rounds half-up to 2.5 and prints "2.5".
        if (isAll) {
            bd = bd.setScale(1, RoundingMode.HALF_UP).stripTrailingZeros(); // 1 ondalık basamağa
            DecimalFormat df = new DecimalFormat("0.#");
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(bd);
        } else {
            // Two decimal places: 3.14159 gives "3.14", while 2.50 strips to 2.5 and prints "2.5";
            // 0.001 rounds to 0 and prints "0".
            bd = bd.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(); // 2 ondalık basamağa
            // new DecimalFormat(pattern) uses the default locale's symbols, so the decimal
            // separator follows the device locale, unlike the Locale.US integer branch above.
            DecimalFormat df = new DecimalFormat("0.##");
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(bd);
        }
    }

    public static void setBackground(View view,int resource){
        view.setBackgroundResource(resource);
    }

    public static void shareTextWithOtherApps(Context context, String textToShare) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);

        try {
            // The chooser lets the user pick the target app; any failure to start it, such as no
            // app handling text, is printed and swallowed.
            context.startActivity(Intent.createChooser(sendIntent, "Prilero Share Text"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a browser on a local HTML page that submits a POST form to formUrl as soon as it
     * loads, so the browser itself sends the fields.
     */
    public static void openBrowserWithPostForm(Context context, String formUrl, List<VmSelectListItem> inputs) {
        try {
            // Create the HTML content
            StringBuilder htmlBuilder = new StringBuilder();
            htmlBuilder.append("<html><body onload='document.forms[0].submit()'>");
            htmlBuilder.append("<form method='POST' action='").append(htmlAttr(formUrl)).append("'>");

            // Each item's text becomes a hidden field's name and its value the field's value; a
            // null list posts the form with no fields.
            if(inputs != null){
                for (VmSelectListItem input : inputs) {
                    htmlBuilder.append("<input type='hidden' name='")
                            .append(htmlAttr(input.text))
                            .append("' value='")
                            .append(htmlAttr(input.value))
                            .append("'/>");
                }
            }

            htmlBuilder.append("</form></body></html>");

            // Create a temporary file
            File tempFile = new File(context.getCacheDir(), "post_form.html");
            // The file name is fixed, so each call overwrites the previous form in the cache
            // directory.
            FileOutputStream fos = new FileOutputStream(tempFile);
            fos.write(htmlBuilder.toString().getBytes(StandardCharsets.UTF_8));
            fos.close();

            // Generate URI from the file using FileProvider
            Uri fileUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider", // Authority
                    tempFile
            );

            // Open the file in a browser
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared in the manifest or getUriForFile throws.
            browserIntent.setDataAndType(fileUri, "text/html");
            // Lets the browser read the content URI; setFlags replaces any flags already on the
            // intent.
            browserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Escapes a value for use inside a quoted HTML attribute
    private static String htmlAttr(Object value) {
        // String.valueOf turns null into the text "null", so a missing value posts "null" instead
        // of an empty field.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * On API 30 and above the status bar is hidden through the insets controller and can be shown
     * for a moment by swiping; older versions use the fullscreen window flag.
     */
    public static void hideStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 ve üstü için
            WindowInsetsController controller = activity.getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // Android 10 ve altı için
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Reverses hideStatusBar, leaving the swipe behaviour set there in place.
     */
    public static void showStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = activity.getWindow().getInsetsController();
            if (controller != null) {
                controller.show(WindowInsets.Type.statusBars());
            }
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Accepts only lowercase hosts with a 2 to 5 letter top-level part: "api.example.com:8080/v1"
     * and "my-site.com" match, while "Example.com" and "localhost" do not.
     */
    public static boolean isValidDomain(String domain) {
        if (domain == null) {
            return false;
        }

        // Domain with optional port & optional path/query.
        // Supports subdomains (e.g. api.example.com) and subdirectories (e.g. example.com/path)
        Pattern p = Pattern.compile(
                "^" +
                        "[a-z0-9]+" +                              // first label
                        "([\\-.]{1}[a-z0-9]+)*" +                  // additional labels (.sub)
                        "\\." +                                    // dot before TLD
                        "[a-z]{2,5}" +                             // TLD length
                        "(:[0-9]{1,5})?" +                         // optional port
                        "(/.*)?" +                                 // optional path/query
                        "$"
        );

        // matches() requires the whole string to fit the pattern, and the pattern is compiled
        // again on each call.
        Matcher m = p.matcher(domain);
        return m.matches();
    }

    public static String getDeviceId(Context context) {
        try {
            // ANDROID_ID may be missing; both a null result and any exception give "".
            String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null) {
               return  "";
            } else {
               return deviceId;
            }
        } catch (Exception e) {
            // Hata oluşursa varsayılan bir device ID döndür
            return "";
        }
    }

    /**
     * A null argument throws NullPointerException on unboxing, and two calls in the same
     * millisecond with the same divisor return the same id.
     */
    public static int generateUniqueId(Integer milis){
        int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        if(milis==0){
            id=(int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        }else{
            // Dividing coarsens the value: with 1000 the id changes once per second rather than
            // once per millisecond.
            id=(int) ((System.currentTimeMillis() % Integer.MAX_VALUE)/milis);
        }

        return id;
    }

    public static int generateUniqueId(){
        return generateUniqueId(0);
    }

    /**
     * Zero, negative and NaN prices all give 0, since NaN > 0 is false.
     */
    public static double priceCorrection(double price){
        if(price > 0) return price;
        return 0;
    }



}
