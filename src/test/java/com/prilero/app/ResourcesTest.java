/*
 * Checks the app's resources against what its code reads. The hand-written R.java is parsed with
 * regular expressions into a field map per resource type, and every id in it is looked up in the
 * resource table Robolectric loads. Each theme must resolve the colour attributes the code reads,
 * and the Lottie animations and the font the code opens by asset name must load.
 */
package com.prilero.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * The lazy body ends at the first newline, tab and closing brace, so it relies on nested
     * classes in R.java being indented by one tab.
     */
    private static final Pattern CLASS = Pattern.compile("static final class (\\w+)\\s*\\{(.*?)\\n\\t\\}", Pattern.DOTALL);
    /**
     * An int field with an optional hex or decimal initializer; one with none is recorded as 0.
     */
    private static final Pattern FIELD = Pattern.compile("\\bint\\s+(\\w+)\\s*(?:=\\s*(0x[0-9a-fA-F]+|\\d+))?\\s*;");
    /**
     * A styleable int[] and the id list between its braces.
     */
    private static final Pattern ARRAY = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*new int\\[\\]\\{(.*?)\\}", Pattern.DOTALL);

    /** The hand-written R.java (kept out of javac) parsed into type -> field -> value. */
    private static Map<String, Map<String, Integer>> handWrittenR(Map<String, List<Integer>> arrays) throws Exception {
        String src = new String(Files.readAllBytes(Paths.get("src/main/java/com/prilero/app/R.java")), StandardCharsets.UTF_8);
        Map<String, Map<String, Integer>> r = new HashMap<>();
        Matcher c = CLASS.matcher(src);
        while (c.find()) {
            Map<String, Integer> fields = new HashMap<>();
            String body = c.group(2);
            // Only styleable holds arrays; once they are taken out, what is left of its body is
            // its index fields.
            if (c.group(1).equals("styleable")) {
                Matcher a = ARRAY.matcher(body);
                while (a.find()) {
                    List<Integer> ids = new ArrayList<>();
                    // Splitting on commas and whitespace can yield an empty first piece, which is
                    // skipped; Integer.decode reads both 0x hex and decimal.
                    for (String s : a.group(2).split("[,\\s]+")) if (!s.isEmpty()) ids.add(Integer.decode(s));
                    arrays.put(a.group(1), ids);
                }
                body = ARRAY.matcher(body).replaceAll("");
            }
            Matcher f = FIELD.matcher(body);
            while (f.find()) fields.put(f.group(1), f.group(2) == null ? 0 : (int) Long.decode(f.group(2)).longValue());
            r.put(c.group(1), fields);
        }
        return r;
    }

    /**
     * Entry names can contain dots where R field names have underscores, so dots become
     * underscores before comparing.
     */
    private static String entry(Resources res, int id) {
        return res.getResourceEntryName(id).replace('.', '_');
    }

    @Test
    public void handWrittenRMatchesTheResourceTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Map<String, List<Integer>> arrays = new HashMap<>();
        Map<String, Map<String, Integer>> r = handWrittenR(arrays);
        // The parse must find 15 resource type classes, styleable included.
        assertEquals(15, r.size());
        int checked = 0;
        for (Map.Entry<String, Map<String, Integer>> type : r.entrySet()) {
            if (type.getKey().equals("styleable")) continue;
            for (Map.Entry<String, Integer> f : type.getValue().entrySet()) {
                int id = f.getValue();
                // Each id must resolve to this package, the same type and an entry named as the
                // field.
                assertEquals(type.getKey() + "/" + f.getKey(), "com.prilero.app:" + type.getKey() + "/" + f.getKey(),
                        res.getResourcePackageName(id) + ":" + res.getResourceTypeName(id) + "/" + entry(res, id));
                checked++;
            }
        }
        // Ensures the patterns matched in bulk rather than silently matching little.
        assertTrue(checked > 1900);
        Map<String, Integer> index = r.get("styleable");
        for (Map.Entry<String, List<Integer>> a : arrays.entrySet()) {
            // Every id listed in a styleable array must be an attr.
            for (int id : a.getValue()) assertEquals(a.getKey(), "attr", res.getResourceTypeName(id));
        }
        for (Map.Entry<String, Integer> f : index.entrySet()) {
            // An index field such as Foo_bar splits at its first underscore into styleable Foo and
            // attribute bar; with value 2, the attr at position 2 of Foo's array must be named
            // bar.
            String styleable = f.getKey().substring(0, f.getKey().indexOf('_'));
            String attr = f.getKey().substring(styleable.length() + 1);
            assertEquals(f.getKey(), attr, entry(res, arrays.get(styleable).get(f.getValue())));
        }
    }

    @Test
    public void everyThemeGivesTheColoursTheCodeReads() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, Map<String, Integer>> r = handWrittenR(new HashMap<>());
        // PrileroThemeUtils looks the saved theme up by this name
        assertEquals((int) r.get("style").get("Theme_Melody"),
                app.getResources().getIdentifier("Theme_Melody", "style", app.getPackageName()));
        // The colour attributes every checked theme must resolve: appcompat's colorPrimary, five
        // of the app's own attrs and Material's colorSurface.
        int[] attrs = {androidx.appcompat.R.attr.colorPrimary, R.attr.shadow, R.attr.light, R.attr.icon, R.attr.border,
                R.attr.deepTone, com.google.android.material.R.attr.colorSurface};
        for (Map.Entry<String, Integer> style : r.get("style").entrySet()) {
            // Only styles named Theme_ something, plus AppThemeF, are checked.
            if (!style.getKey().startsWith("Theme_") && !style.getKey().equals("AppThemeF")) continue;
            Resources.Theme theme = app.getResources().newTheme();
            // A new theme starts empty, so each style is checked alone; force true lets its values
            // override.
            theme.applyStyle(style.getValue(), true);
            for (int attr : attrs) {
                TypedValue v = new TypedValue();
                // With resolveRefs true the lookup follows references to the final value, which
                // must be a colour int type; a value resolving to a string or file path fails.
                assertTrue(style.getKey() + " " + app.getResources().getResourceEntryName(attr),
                        theme.resolveAttribute(attr, v, true)
                                && v.type >= TypedValue.TYPE_FIRST_COLOR_INT && v.type <= TypedValue.TYPE_LAST_COLOR_INT);
            }
        }
    }

    @Test
    public void assetsTheCodeOpensByNameLoad() {
        Context app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"warning_2.json", "upload_2.json", "downloading.json", "success.json",
                "finger_scan_blue.json", "fail.json", "finger_blue.json"}) {
            // Parses on this thread; on failure the value is null and the exception goes into the
            // assertion message.
            LottieResult<?> result = LottieCompositionFactory.fromAssetSync(app, name);
            assertNotNull(name + ": " + result.getException(), result.getValue());
        }
        // The font is loaded from the assets root by file name.
        assertNotNull(Typeface.createFromAsset(app.getAssets(), "iran_sans.ttf"));
    }
}
