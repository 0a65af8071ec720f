package com.prilero.app.databinding;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ButtonLoadingCustom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() so it is in place when the layouts' Material views
        // resolve their theme attributes.
        controller.get().setTheme(R.style.AppThemeF);
        activity = controller.setup().get();
        inflater = activity.getLayoutInflater();
    }

    /**
     * Lists the generated *Binding.class files beside ActivityAnnouncementBinding's class file.
     * This works only when the classes sit in a directory; anything else leaves list() null. The
     * names are sorted so failures come out in a stable order.
     */
    private static String[] bindingNames() throws Exception {
        File dir = new File(ActivityAnnouncementBinding.class.getResource("ActivityAnnouncementBinding.class").toURI()).getParentFile();
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        Arrays.sort(names);
        return names;
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        String[] names = bindingNames();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : names) {
            // "ActivityChatBinding.class" becomes "ActivityChatBinding".
            String name = file.substring(0, file.length() - ".class".length());
            Class<?> cls = Class.forName(getClass().getPackage().getName() + "." + name);
            try {
                // Every binding here inflates unattached (none has a <merge> root).
                Object binding = cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                Method getRoot = cls.getMethod("getRoot");
                if (getRoot.invoke(binding) == null) failures.add(name + ": null root");
                bound++;
            } catch (InvocationTargetException e) {
                // The invoked inflate's own exception arrives as the cause. It is collected so
                // that every failing layout is reported in one run. A missing inflate or getRoot
                // method is not caught and fails the test at once.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards against a run that finds too few classes and so passes with nothing checked.
        assertTrue("bindings found: " + bound, bound > 370);
    }

    /**
     * Containers that the code fills with rows of its own or shows a hidden part of, named like views
     * that other code taps (ExamPdfCustom adds each question to custom_pdf_multiple's parent;
     * AnnounceViewCustom's list fills custom_view_announcement's layout; ErrorActivity shows
     * update_layer's update row).
     */
    private static final List<String> FILLED_BY_CODE = Arrays.asList(
            "custom_pdf_multiple/parent", "custom_view_announcement/layout", "activity_error/update_layer");

    /**
     * Tapped views whose image is the content that data fills (a person's photo, a picture or video
     * to open) or a colour to choose, not an icon that stands for an action.
     */
    private static final List<String> PICTURES = Arrays.asList(
            "activity_chat/image_profile", "custom_msg_home_item/image_profile", "custom_msg_seen/image_profile",
            "custom_messaging_recent_search/image_profile", "bottom_sheet_ins_toolbar/avatar",
            "bottom_sheet_user_information/avatar", "activity_image_view/photo_view", "custom_msg_media_pager_image/photoView",
            "custom_msg_media_pager_video/player_view",
            "custom_msg_item_image/ivImage", "custom_msg_item_video/ivImage", "fragment_setting/setting_avatar", "activity_store_product/image_slider_image",
            "bottom_sheet_manual_settle/image", "custom_image_users_confirm_item/image", "custom_color_picker_item/AppCompatImageButton",
            "custom_view_online_service/icon_layout", "activity_ins_selector/avatar", "custom_msg_item_audio/image_profile",
            "custom_msg_item_file/image_profile", "custom_msg_item_image/image_profile", "custom_msg_item_text/image_profile",
            "custom_msg_item_video/image_profile");

    /**
     * Tapped views the code shows in place of another, by the word that then stands beside them: the
     * cart row's minus takes delete's place by Remove; the recorder's dot is tapped only as the
     * trash, when the playback row shows its Delete.
     */
    private static final List<String> IN_PLACE = Arrays.asList(
            "custom_store_cart_item/store_cart_item_minus", "custom_view_new_audio_recorder/img_blink");

    /**
     * Each layout, laid out at the host's phone size (robolectric.properties) with a word in each empty
     * text as data gives it: no shown text lies on another shown text, none is squeezed to nothing or
     * pushed off the screen, each shown button carries a word, and each shown view that the code taps
     * (a name before setOnClickListener in src/main/java, matched to the view's id) has a size and,
     * where it shows only an icon, a word in it or beside it. A tapped view that the layout hides is
     * then shown where the code shows it and each hidden parent (setVisibility with VISIBLE), and
     * checked for its word; a text the code gives a word of strings.xml counts as a word.
     */
    @Test
    public void everyLayoutIsReadableAndTappableAtPhoneSize() throws Exception {
        // Captures the name before a click call. "btnSave.setOnClickListener(" gives "btnSave",
        // and "dialog.getButton().setOnLongClickListener(" gives "dialog".
        Set<String> tapped = names("(\\w+)(?:\\.getButton\\(\\))?\\s*\\.setOn(?:Long)?ClickListener\\(");
        Set<String> shows = names("(\\w+)\\.setVisibility\\([^;]*VISIBLE");
        // Matches "title.setText(R.string.x)" as well as
        // "title.setText(ctx.getString(R.string.x))". Either way "title" is captured.
        Set<String> labelled = names("(\\w+)\\.setText\\((?:\\w+\\.)*(?:getString\\()?R\\.string\\.");
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        List<String> failures = new ArrayList<>();
        for (String file : bindingNames()) {
            String name = file.substring(0, file.length() - ".class".length());
            // Each layout is attached to a fresh FrameLayout, so its root gets real layout params
            // and is measured at the display's size.
            FrameLayout screen = new FrameLayout(activity);
            Object binding = Class.forName(getClass().getPackage().getName() + "." + name)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, screen, true);
            List<View> views = new ArrayList<>();
            collect(screen, views);
            Set<View> words = new HashSet<>();
            // A text that already has a word counts as one. An empty text that the code fills from
            // strings.xml counts too. Every empty non-button text then gets "Sample" so it takes
            // the room that data would give it. An EditText never counts as a word. Empty buttons
            // stay empty so the button check below still sees them.
            for (View view : views)
                if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).length() > 0)
                    words.add(view);
                else if (view instanceof TextView && !(view instanceof Button)) {
                    if (!(view instanceof EditText) && labelled.contains(camelCase(entry(view)))) words.add(view);
                    ((TextView) view).setText("Sample");
                }
            screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, width, height);
            // "FragmentRegisterStepFourBinding" becomes "fragment_register_step_four", matching
            // the names in the exemption lists.
            String layout = name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase().replaceAll("_binding$", "");
            List<TextView> texts = new ArrayList<>();
            for (View view : views) {
                if (!shown(view, screen)) continue;
                String id = entry(view);
                Rect at = bounds(view, screen);
                boolean sized = view.getWidth() > 0 && view.getHeight() > 0;
                if (tapped.contains(camelCase(id)) && !sized && !FILLED_BY_CODE.contains(layout + "/" + id))
                    failures.add(layout + ": tapped " + id + " is " + view.getWidth() + "x" + view.getHeight());
                // CompoundButtons such as check boxes carry no word of their own. A button inside
                // ButtonLoadingCustom is not checked for one.
                if (view instanceof Button && !(view instanceof CompoundButton) && ((Button) view).length() == 0
                        && !inside(view, ButtonLoadingCustom.class, screen))
                    failures.add(layout + ": button " + id + " has no word");
                if ((tapped.contains(camelCase(id)) || view.isClickable()) && bare(view, layout, screen, words))
                    failures.add(layout + ": tapped " + id + " shows only an icon, with no word in or beside it");
                // Texts in a HorizontalScrollView may run past the screen. Texts tied to a hidden
                // anchor go with it. Neither kind is checked for room or overlap.
                if (!(view instanceof TextView) || inside(view, HorizontalScrollView.class, screen) || goesWithHidden(view)) continue;
                // at.left >= width means the text starts past the right edge of the screen.
                if (!sized || at.left >= width)
                    failures.add(layout + ": text " + id + " has no room (" + at.toShortString() + ")");
                else
                    texts.add((TextView) view);
            }
            // Overlaps are measured on the visible parts, after scroll clipping. A shared strip of
            // 2 px or less either way is allowed, so texts that only touch at an edge pass.
            for (int i = 0; i < texts.size(); i++)
                for (int j = i + 1; j < texts.size(); j++) {
                    Rect a = seen(texts.get(i), screen), b = seen(texts.get(j), screen);
                    Rect both = new Rect(a);
                    if (both.intersect(b) && both.width() > 2 && both.height() > 2)
                        failures.add(layout + ": text " + entry(texts.get(i)) + " " + a.toShortString() + " lies on "
                                + entry(texts.get(j)) + " " + b.toShortString());
                }
            // Tapped views the layout hides and the code shows (with the words hidden beside them).
            List<View> hidden = new ArrayList<>();
            for (View view : views) {
                // A hidden tapped view is taken only if every view from it up to the screen is
                // either visible already or named in a setVisibility(...VISIBLE) call.
                boolean showable = tapped.contains(camelCase(entry(view))) && !shown(view, screen);
                for (View v = view; showable && v != screen; v = (View) v.getParent())
                    showable = v.getVisibility() == View.VISIBLE || shows.contains(camelCase(entry(v)));
                if (showable) hidden.add(view);
            }
            for (View view : hidden) {
                ViewGroup parent = (ViewGroup) view.getParent();
                // Words beside the view are shown along with it, since they belong to the row that
                // the code reveals.
                for (int i = 0; i < parent.getChildCount(); i++)
                    if (words.contains(parent.getChildAt(i))) parent.getChildAt(i).setVisibility(View.VISIBLE);
                for (View v = view; v != screen; v = (View) v.getParent()) v.setVisibility(View.VISIBLE);
            }
            // Visibility has changed, so the layout is measured again before the second icon
            // check.
            screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, width, height);
            // IN_PLACE is exempt only in this pass. There the view stands in for another, and its
            // word is beside the view it replaces.
            for (View view : hidden)
                if (bare(view, layout, screen, words) && !IN_PLACE.contains(layout + "/" + entry(view)))
                    failures.add(layout + ": tapped " + entry(view) + " shows only an icon, with no word in or beside it");
        }
        assertTrue(failures.size() + " faults\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** A text as wide as a view that is not shown (tied to both its sides) is hidden with it. */
    private static boolean goesWithHidden(View view) {
        // A match-constraint width (0) with start and end on the same anchor makes the text
        // exactly as wide as that anchor.
        if (!(view.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) return false;
        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        View anchor = ((View) view.getParent()).findViewById(p.startToStart);
        return p.width == 0 && p.startToStart == p.endToEnd && anchor != null && anchor.getVisibility() != View.VISIBLE;
    }

    /** Shown, an icon alone with no word in or beside it, and no picture. */
    private boolean bare(View view, String layout, ViewGroup screen, Set<View> words) {
        // PICTURES holds tapped images whose image is data, so they need no word.
        return view.getWidth() > 0 && view.getHeight() > 0 && iconOnly(view) && !worded(view, screen, words)
                && !PICTURES.contains(layout + "/" + entry(view));
    }

    /**
     * The names before a call in the app's code (a tap listener set, a view shown, a word given),
     * and the ids those names were found by (name = ...findViewById(R.id.id)).
     */
    private static Set<String> names(String before) throws IOException {
        // Reads every .java file under src/main/java, resolved from the "basedir" property or else
        // the working directory.
        Set<String> names = new HashSet<>();
        Pattern call = Pattern.compile(before);
        Pattern found = Pattern.compile("(\\w+)\\s*=\\s*[\\w.()]*findViewById\\(R\\.id\\.(\\w+)\\)");
        // Names are matched within one file only. "btn = v.findViewById(R.id.btn_save)" adds
        // "btnSave" only when "btn" was captured in that same file.
        try (Stream<Path> files = Files.walk(Paths.get(System.getProperty("basedir", "."), "src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                String code = Files.readString(file);
                Set<String> here = new HashSet<>();
                Matcher m = call.matcher(code);
                while (m.find()) here.add(m.group(1));
                names.addAll(here);
                // A view found into a variable of another name: its id counts as tapped too.
                m = found.matcher(code);
                while (m.find()) if (here.contains(m.group(1))) names.add(camelCase(m.group(2)));
            }
        }
        return names;
    }

    /**
     * "theme_item_layout" becomes "themeItemLayout", the form the code's names take.
     */
    private static String camelCase(String id) {
        Matcher m = Pattern.compile("_([a-zA-Z0-9])").matcher(id);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, m.group(1).toUpperCase());
        return m.appendTail(out).toString();
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * An image, an empty group whose background is a picture (its icon), or a group that shows an image and no
     * text (lists and pages aside).
     */
    private static boolean iconOnly(View view) {
        if (view instanceof ImageView) return true;
        if (!(view instanceof ViewGroup) || view instanceof RecyclerView || view instanceof ViewPager2 || view instanceof AdapterView) return false;
        // A childless group counts as an icon only when its background is a BitmapDrawable. Other
        // drawable types do not count.
        if (((ViewGroup) view).getChildCount() == 0) return view.getBackground() instanceof BitmapDrawable;
        List<View> inside = new ArrayList<>();
        collect(view, inside);
        boolean image = false;
        for (View v : inside) {
            if (!shown(v, view)) continue;
            // Any shown text with a word makes the group more than an icon.
            if (v instanceof TextView && ((TextView) v).length() > 0) return false;
            image |= v instanceof ImageView;
        }
        return image;
    }

    /**
     * A word in the tapped area or right beside it: a shown text in a clickable parent that holds
     * the view, or a word of the layout's own next to it (8 dp at most) in the same parent.
     */
    private boolean worded(View view, ViewGroup screen, Set<View> words) {
        for (View p = (View) view.getParent(); p != screen; p = (View) p.getParent())
            if (p.isClickable() && hasText(p)) return true;
        Rect at = bounds(view, screen);
        // 8 dp in pixels; at density 2.0 this is 16 px.
        int gap = Math.round(8 * activity.getResources().getDisplayMetrics().density);
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            if (sibling == view || sibling.getVisibility() != View.VISIBLE || !words.contains(sibling)) continue;
            Rect near = bounds(sibling, screen);
            // A negative inset grows the sibling's box by the gap on every side.
            near.inset(-gap, -gap);
            if (Rect.intersects(near, at)) return true;
        }
        return false;
    }

    private static boolean hasText(View view) {
        // An EditText's content is input, not a label, so it never counts.
        if (view instanceof TextView) return ((TextView) view).length() > 0 && !(view instanceof EditText);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE && hasText(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    /**
     * Walks parents up to screen. The view must lie under screen, or the walk runs out of parents.
     */
    private static boolean shown(View view, View screen) {
        for (View v = view; v != screen; v = (View) v.getParent())
            if (v.getVisibility() != View.VISIBLE) return false;
        return true;
    }

    private static boolean inside(View view, Class<?> type, View screen) {
        for (ViewParent p = view.getParent(); p != screen; p = p.getParent())
            if (type.isInstance(p)) return true;
        return false;
    }

    /** The part of the view that its parents leave on screen (a scroll view shows part of its content). */
    private static Rect seen(View view, ViewGroup screen) {
        // Each level shifts the box by the child's position less the parent's scroll, then clips
        // it to the parent. A child at top 500 in a scroll view scrolled by 400 lands at 100. A
        // box clipped away at any level gives an empty Rect.
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View child = view; child != screen; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            r.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (!r.intersect(0, 0, parent.getWidth(), parent.getHeight())) return new Rect();
        }
        return r;
    }

    /**
     * Unlike seen(), nothing is clipped; this is the whole view in screen coordinates.
     */
    private static Rect bounds(View view, ViewGroup screen) {
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        screen.offsetDescendantRectToMyCoords(view, r);
        return r;
    }

    /** The view's id name; its class for a view without an id of the app's resources. */
    private String entry(View view) {
        try {
            // getResourceEntryName throws for NO_ID or an id outside the app's resources.
            return name(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** Layout, id, the type the code casts the found view to. */
    private static final Object[][] LOOKUPS = {
            {R.layout.fragment_search, R.id.etSearch, EditText.class},
            {R.layout.fragment_search, R.id.btn_search, ImageButton.class},
            {R.layout.fragment_search, R.id.viewPager, ViewPager2.class},
            {R.layout.fragment_search, R.id.tabLayout, TabLayout.class},
            {R.layout.fragment_search, R.id.rv_recent_searches, RecyclerView.class},
            {R.layout.fragment_search_home_item, R.id.shimmer, ShimmerFrameLayout.class},
            {R.layout.fragment_search_home_item, R.id.empty_container, LinearLayout.class},
            {R.layout.fragment_search_home_item, R.id.recycler, RecyclerView.class},
            {R.layout.fragment_search_home_item, R.id.search_anim, LottieAnimationView.class},
            {R.layout.fragment_search_home_item, R.id.shimmer_container, LinearLayout.class},
            {R.layout.fragment_register_step_four, R.id.register_step4_discount_details_layout, ConstraintLayout.class},
    };

    @Test
    public void fragmentLayoutsHoldWhatTheirCodeLooksUp() {
        List<String> failures = new ArrayList<>();
        for (Object[] row : LOOKUPS) {
            View root = inflater.inflate((int) row[0], null, false);
            View view = root.findViewById((int) row[1]);
            // isInstance(null) is false, so a missing id is reported as "null".
            if (!((Class<?>) row[2]).isInstance(view))
                failures.add(name((int) row[0]) + "/" + name((int) row[1]) + ": " + view);
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Layout, id, the parent type whose LayoutParams (or behavior) the code relies on. */
    private static final Object[][] PARENTS = {
            {R.layout.custom_msg_item_text, R.id.bubble, FrameLayout.class},        // MessagingService.setCommonBubbleAttrs
            {R.layout.custom_installment_list_item, R.id.installment_list_voucher_list, LinearLayout.class},
            {R.layout.custom_image_users_confirm_item, R.id.btn_not_confirm, LinearLayout.class},
            {R.layout.custom_alert_dialog, R.id.input_1, LinearLayout.class},
            {R.layout.chat_item_fragment, R.id.new_actions_layout, ConstraintLayout.class},
            {R.layout.fragment_manager_dashboard, R.id.manager_alert_tickets_polygon, ConstraintLayout.class},
            {R.layout.activity_store, R.id.store_professional_search, LinearLayout.class},
            {R.layout.activity_exam_paper, R.id.page_parent, LinearLayout.class},
            {R.layout.activity_media_viewer, R.id.bottomSheetHost, ConstraintLayout.class},
            {R.layout.activity_media_viewer, R.id.bottomSheet, CoordinatorLayout.class},
    };

    @Test
    public void viewsSitInTheParentsTheirCodeCastsTo() {
        List<String> failures = new ArrayList<>();
        for (Object[] row : PARENTS) {
            View view = inflater.inflate((int) row[0], null, false).findViewById((int) row[1]);
            if (!((Class<?>) row[2]).isInstance(view.getParent()))
                failures.add(name((int) row[0]) + "/" + name((int) row[1]) + " in " + view.getParent());
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());

        // DashboardFragment's drag auto-scroll casts the recycler's third parent to NestedScrollView.
        ViewParent third = inflater.inflate(R.layout.fragment_dashboard, null, false)
                .findViewById(R.id.non_group_recycler).getParent().getParent().getParent();
        assertTrue(String.valueOf(third), third instanceof NestedScrollView);
        // MediaViewerActivity takes BottomSheetBehavior.from(bottomSheet).
        BottomSheetBehavior.from(inflater.inflate(R.layout.activity_media_viewer, null, false).findViewById(R.id.bottomSheet));
    }

    private String name(int id) {
        return activity.getResources().getResourceEntryName(id);
    }
}
