package com.prilero.app.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * These two look up the discount details id twice, as ConstraintLayout and as LinearLayout; one
     * view cannot be both, so they never bind. Their fragments inflate the layout and use
     * findViewById instead (checked in fragmentLayoutsHoldWhatTheirCodeLooksUp).
     */
    private static final List<String> UNBINDABLE = Arrays.asList(
            "FragmentPreRegisterStepFourBinding", "FragmentRegisterStepFourBinding");

    private AppCompatActivity activity;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppThemeF);
        activity = controller.setup().get();
        inflater = activity.getLayoutInflater();
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File(ActivityAnnouncementBinding.class.getResource("ActivityAnnouncementBinding.class").toURI()).getParentFile();
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        Arrays.sort(names);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : names) {
            String name = file.substring(0, file.length() - ".class".length());
            if (UNBINDABLE.contains(name)) continue;
            Class<?> cls = Class.forName(getClass().getPackage().getName() + "." + name);
            try {
                // Every binding here inflates unattached (none has a <merge> root).
                Object binding = cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                Method getRoot = cls.getMethod("getRoot");
                if (getRoot.invoke(binding) == null) failures.add(name + ": null root");
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("bindings found: " + bound, bound > 370);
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
