/*
 * Binds a list of tab descriptors to a TabLayout and a ViewPager2. The constructor stores weak
 * references and calls initTabs, which builds a fragment adapter, lets a TabLayoutMediator create
 * a custom view per tab, jumps to the first tab flagged active and registers a listener that
 * restyles tabs as selection changes. The tab list, the activity and the two views are shared by
 * all methods, and each method returns quietly when a reference is missing. Badges are written to
 * and read from the views in the tab strip. release detaches everything and nulls the references,
 * after which the public instance methods return early and getBadge returns 0.
 */
package com.prilero.app.lib.services;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.prilero.app.R;
import com.prilero.app.lib.adapter.TabFragmentAdapter;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmTabInf;
import com.prilero.app.lib.enums.TabNameTypes;
import com.prilero.app.lib.interfaces.IFunction;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

public class TabManagerService {

    /**
     * Held weakly so the service does not keep the activity alive; every use has to cope with
     * get() returning null.
     */
    private WeakReference<Activity> activity;

    private WeakReference<TabLayout> tabLayoutRef;
    private WeakReference<ViewPager2> viewPagerRef;


    /**
     * Descriptors in display order; an index in this list is also the pager page and the tab strip
     * position.
     */
    public List<VmTabInf> tabs;
    TabFragmentAdapter adapter;

    /**
     * Kept so release can detach the same mediator.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Kept so release can unregister this exact listener instance.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    /**
     * Optional callback that receives true and the descriptor of the tab that lost selection.
     */
    public ICallbackResult onTabUnselected;

    /**
     * When true, the active tab gets a rounded translucent pill, tabs get pill padding and titles
     * get explicit colors.
     */
    public boolean activePillEnabled;

    /**
     * Same as the five-argument constructor with the active pill turned off.
     */
    public TabManagerService(Activity activity, TabLayout tabLayout, ViewPager2 viewPager,
                             List<VmTabInf> vmTabInfItems) {
        this(activity, tabLayout, viewPager, vmTabInfItems, false);
    }

    public TabManagerService(Activity activity, TabLayout tabLayout, ViewPager2 viewPager,
                             List<VmTabInf> vmTabInfItems, boolean showActiveTab) {
        // Set before initTabs runs because the tab views built during initialization read it.
        activePillEnabled = showActiveTab;

        this.activity = new WeakReference<Activity>(activity);
        this.tabLayoutRef = new WeakReference<>(tabLayout);
        this.viewPagerRef = new WeakReference<>(viewPager);
        this.tabs = vmTabInfItems;
        initTabs();
    }

    public void initTabs() {
        if (this.activity == null) return;
        if (this.tabLayoutRef == null) return;
        if (this.viewPagerRef == null) return;
        if (this.tabs == null || this.tabs.isEmpty()) return;

        TabLayout tabLayout = this.tabLayoutRef.get();
        ViewPager2 viewPager = this.viewPagerRef.get();

        if (tabLayout == null || viewPager == null) return;

        // Maps each descriptor to its fragment, so adapter page i shows tabs.get(i).fragment.
        List<Fragment> list = Utils.extractField(this.tabs, new IFunction<VmTabInf, Fragment>() {
            @Override
            public Fragment apply(VmTabInf vmTabInf) {
                return vmTabInf.fragment;
            }
        });

        // The activity must be a FragmentActivity, or this cast throws.
        adapter = new TabFragmentAdapter((FragmentActivity) this.activity.get(), list);
        viewPager.setAdapter(adapter);

        // Falls back to page 0 when no descriptor is marked active; if several are marked, the
        // first one wins.
        int selectedIdx = 0;
        for (int i = 0; i < this.tabs.size(); i++) {
            if (this.tabs.get(i).isActive) {
                selectedIdx = i;
                break;
            }
        }

        // The mediator asks for a view for each position once attached, and each view is built
        // from the descriptor at that index.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setCustomView(customTabView(this.tabs.get(position)))
        );

        // Attaching fills the tabs first, then the active page is shown without animation and its
        // fragment class name is reported to addTrackActivity.
        tabLayoutMediator.attach();
        viewPager.setCurrentItem(selectedIdx, false);
        PublicService.addTrackActivity(this.tabs.get(selectedIdx).fragment.getClass().toString());

        // The listener is added only after the initial selection, which is why the first page is
        // tracked by hand above rather than through onTabSelected.
        tabLayoutListener();
    }

    /*Custom TAB UI View*/
    private View customTabView(VmTabInf vm) {
        View v = LayoutInflater.from(this.activity.get()).inflate(R.layout.custom_dashboard_tab_item, null);

        TextViewLm title = v.findViewById(R.id.tabTitle);
        ImageView icon = v.findViewById(R.id.tabIcon);
        TextViewLm badge = v.findViewById(R.id.tabBadge);

        // This drawable is the ripple's mask, so only its shape limits where the ripple draws; the
        // radius is the pill radius in pill mode, otherwise 20 px.
        GradientDrawable backBg = new GradientDrawable();
        backBg.setShape(GradientDrawable.RECTANGLE);
        backBg.setCornerRadius(activePillEnabled ? pillRadius() : 20);
        backBg.setColor(Color.WHITE);

        // The content layer is the active pill only for the initially active tab in pill mode;
        // otherwise the inflated layout's own background is wrapped by the ripple.
        Drawable fg = (activePillEnabled && vm.isActive) ? buildActivePill() : v.getBackground();
        v.setBackground(new RippleDrawable(
                ColorStateList.valueOf(PrileroThemeUtils.shadowColor),
                fg,
                backBg
        ));

        if (activePillEnabled)
            applyPillPadding(v);

        title.setText(vm.title);

        // A count of zero or less hides the badge and leaves its text as inflated.
        if (vm.badgeCount > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(String.valueOf(vm.badgeCount));
        } else
            badge.setVisibility(View.GONE);

        // Initial styling: the active tab gets its selected icon and a bold title, and title
        // colors are set only in pill mode.
        if (vm.isActive) {
            icon.setImageResource(vm.icon);
            title.setTypeface(title.getTypeface(), Typeface.BOLD);
            if (activePillEnabled)
                title.setTextColor(PrileroThemeUtils.primaryColor);
        } else {
            icon.setImageResource(vm.iconUnselect);

            if (activePillEnabled)
                title.setTextColor(PrileroThemeUtils.deepToneColor);
        }

        return v;
    }

    /*Create tab Active ui*/
    private GradientDrawable buildActivePill() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(this.pillRadius());
        // Primary color with alpha 0x38, that is 56 of 255, or about 22% opaque.
        shape.setColor(ColorUtils.setAlphaComponent(PrileroThemeUtils.primaryColor, 0x38));

        return shape;
    }

    /**
     * Converts dp to px with the display density, so 20 dp at density 2.75 gives 55 px; without an
     * activity the value passes through unchanged.
     */
    private float dp(float v) {
        Activity a = this.activity != null ? this.activity.get() : null;

        if (a == null) return v;

        return v * a.getResources().getDisplayMetrics().density;
    }

    /**
     * Half the tab height gives fully rounded ends, so a 96 px height yields a radius of 48; a
     * missing resource or a zero height falls back to 20 dp.
     */
    private float pillRadius() {
        Activity a = this.activity != null ? this.activity.get() : null;

        if (a == null) return dp(20);

        try {
            int h = a.getResources().getDimensionPixelSize(R.dimen.main_tab_height);

            if (h > 0) return h / 2f;
        } catch (Throwable ignored) {
        }

        return dp(20f);
    }

    /**
     * Pads 10 dp horizontally and 4 dp vertically, rounded to whole pixels, so at density 3 that
     * is 30 px and 12 px.
     */
    private void applyPillPadding(View v) {
        Activity a = this.activity != null ? this.activity.get() : null;

        if (a == null) return;

        float d = a.getResources().getDisplayMetrics().density;
        int h = Math.round(10f * d);
        int vv = Math.round(4f * d);
        v.setPadding(h, vv, h, vv);
    }

    /**
     * Ignores a missing pager and out-of-range indices; the animated page change makes the
     * mediator select the matching tab, which fires the selection listener.
     */
    public void selectTab(int index) {
        if (this.viewPagerRef == null) return;

        ViewPager2 viewPager = this.viewPagerRef.get();

        if (viewPager == null) return;

        if (this.tabs == null || index < 0 || index >= this.tabs.size()) return;

        viewPager.setCurrentItem(index, true);
    }

    public void tabLayoutListener() {
        if (this.tabLayoutRef == null) return;

        TabLayout tabLayout = this.tabLayoutRef.get();

        if (tabLayout == null) return;

        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                // Skips tabs without a custom view and positions beyond the descriptor list, as
                // well as the state after release has nulled tabs.
                if (v == null || TabManagerService.this.tabs == null) return;
                if (tab.getPosition() >= TabManagerService.this.tabs.size()) return;

                ImageView icon = v.findViewById(R.id.tabIcon);
                // Selected style: the title gets the primary color and, in pill mode, the pill
                // background; then the selected icon is set.
                changeItemStyle(v, "solid", Typeface.BOLD);

                VmTabInf vm = TabManagerService.this.tabs.get(tab.getPosition());
                icon.setImageResource(vm.icon);

                // Every selection reports the fragment class name, as initTabs does for the first
                // page.
                PublicService.addTrackActivity(vm.fragment.getClass().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v == null || TabManagerService.this.tabs == null) return;
                if (tab.getPosition() >= TabManagerService.this.tabs.size()) return;

                // Unselected style: normal weight in the deep tone color and, in pill mode, no
                // pill.
                changeItemStyle(v, "regular", Typeface.NORMAL);

                ImageView icon = v.findViewById(R.id.tabIcon);
                VmTabInf vm = TabManagerService.this.tabs.get(tab.getPosition());
                icon.setImageResource(vm.iconUnselect);

                // The external callback runs after restyling.
                if (TabManagerService.this.onTabUnselected != null)
                    TabManagerService.this.onTabUnselected.onResult(true, vm);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                /*nothing*/
            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * The style is chosen by typeface alone: Typeface.NORMAL, which is 0, means unselected (deep
     * tone color and no pill), and any other value means selected (primary color and pill).
     */
    private void changeItemStyle(View v, String weight, int typeface) {
        TextView title = v.findViewById(R.id.tabTitle);
        // Loads the font from R.font.iran_sans on every call, replacing the typeface the layout
        // set.
        title.setTypeface(getTypeFaceFont(), typeface);
        title.setTextColor(typeface == 0 ? PrileroThemeUtils.deepToneColor : PrileroThemeUtils.primaryColor);

        if (activePillEnabled) {
            // Rebuilds the whole ripple with a pill-radius mask, so the content layer changes
            // between the pill and nothing.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(pillRadius());
            shape.setColor(Color.WHITE);

            Drawable fg = (typeface == 0) ? null : buildActivePill();
            v.setBackground(new RippleDrawable(ColorStateList.valueOf(PrileroThemeUtils.shadowColor), fg, shape));
        }
    }

    private Typeface getTypeFaceFont() {
        Context context = this.activity.get().getApplicationContext();
        return ResourcesCompat.getFont(context, R.font.iran_sans);
    }

    /**
     * Reaches the tab views as children of the TabLayout's first child, the tab strip. Disabling
     * turns off swiping and gives every tab view a touch listener that consumes all touches, so
     * taps cannot switch tabs; enabling installs listeners that return false and let touches
     * through.
     */
    public void changeStateTabBar(boolean disable) {
        if (this.viewPagerRef == null) return;
        if (this.tabLayoutRef == null) return;

        TabLayout tabLayout = this.tabLayoutRef.get();
        ViewPager2 viewPager = this.viewPagerRef.get();

        if (tabLayout == null || viewPager == null) return;

        viewPager.setUserInputEnabled(!disable);

        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);

        if (tabStrip == null) return;

        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener((v, event) -> (disable));
        }

    }

    /**
     * Toggles swiping only; unlike changeStateTabBar, taps on tabs keep working.
     */
    public void activeSlider(boolean enable) {
        if (this.viewPagerRef == null) return;

        ViewPager2 viewPager = this.viewPagerRef.get();

        if (viewPager == null) return;

        viewPager.setUserInputEnabled(enable);
    }

    /**
     * title, icon and iconUnselect are resource ids; icon is shown while the tab is selected and
     * iconUnselect otherwise.
     */
    public static VmTabInf createTab(TabNameTypes tabName, Fragment fragment, int title, int icon, int iconUnselect, boolean isActive) {
        VmTabInf t = new VmTabInf();
        t.tabName = tabName;
        t.fragment = fragment;
        t.title = title;
        t.icon = icon;
        t.iconUnselect = iconUnselect;
        t.isActive = isActive;
        return t;
    }

    /**
     * Finds the first descriptor whose tabName matches by identity, then uses its list index to
     * reach the same position in the tab strip and updates that badge view directly, leaving the
     * descriptor's badgeCount as it was.
     */
    public void updateBadge(TabNameTypes tabName, int number) {
        if (this.tabs == null || this.tabs.isEmpty()) return;
        if (this.tabLayoutRef == null) return;

        TabLayout tabLayout = this.tabLayoutRef.get();

        if (tabLayout == null) return;

        VmTabInf vm = null;

        for (VmTabInf tab : this.tabs) {
            if (tab.tabName == tabName) {
                vm = tab;
                break;
            }
        }

        if (vm == null) return;

        int position = this.tabs.indexOf(vm);

        if (position < 0) return;

        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);

        if (tabStrip == null) return;
        if (position >= tabStrip.getChildCount()) return;

        TextView badge = tabStrip.getChildAt(position).findViewById(R.id.tabBadge);

        if (badge == null) return;

        // Zero or less hides the badge, but the number is still written, so a later getBadge
        // returns it; for example, after updateBadge(name, 0) it returns 0.
        if (number > 0) badge.setVisibility(View.VISIBLE);
        else badge.setVisibility(View.GONE);

        badge.setText(String.valueOf(number));
    }

    /**
     * Reads the number back from the badge view's text; empty or non-numeric text returns 0, as
     * does any unresolved tab or view.
     */
    public int getBadge(TabNameTypes tabName) {
        if (this.tabs == null) return 0;
        if (this.tabLayoutRef == null) return 0;

        TabLayout tabLayout = this.tabLayoutRef.get();

        if (tabLayout == null) return 0;

        VmTabInf vm = null;

        for (VmTabInf tab : this.tabs) {
            if (tab.tabName == tabName) {
                vm = tab;
                break;
            }
        }

        if (vm == null) return 0;

        int position = this.tabs.indexOf(vm);

        if (position < 0) return 0;

        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);

        if (tabStrip == null) return 0;
        if (position >= tabStrip.getChildCount()) return 0;

        TextView badge = tabStrip.getChildAt(position).findViewById(R.id.tabBadge);

        if (badge == null) return 0;
        if (badge.getText().toString().isEmpty()) return 0;
        try {
            return Integer.parseInt(badge.getText().toString());
        } catch (Exception ignored) {
            return 0;
        }
    }

    public void release() {
        // The mediator is detached and the listener removed while the views can still be reached,
        // each step in its own try so that one failure does not skip the others.
        try {
            if (this.tabLayoutMediator != null)
                this.tabLayoutMediator.detach();
        } catch (Exception ignored) {

        }

        try {
            if (this.tabLayoutRef != null && this.tabLayoutRef.get() != null && this.onTabSelectedListener != null)
                this.tabLayoutRef.get().removeOnTabSelectedListener(this.onTabSelectedListener);
        } catch (Exception ignored) {

        }

        if (adapter != null) {
            adapter = null;
        }

        // Drops the pager's adapter and turns off swiping on it.
        if (this.viewPagerRef != null && this.viewPagerRef.get() != null) {
            this.viewPagerRef.get().setAdapter(null);
            this.viewPagerRef.get().setUserInputEnabled(false);
        }

        this.tabLayoutMediator = null;
        this.onTabSelectedListener = null;
        this.onTabUnselected = null;
        this.tabs = null;

        // After the references are cleared and nulled, each later public call stops at its null
        // checks.
        if (this.tabLayoutRef != null) {
            this.tabLayoutRef.clear();
            this.tabLayoutRef = null;
        }

        if (this.viewPagerRef != null) {
            this.viewPagerRef.clear();
            this.viewPagerRef = null;
        }

        if (this.activity != null) {
            this.activity.clear();
            this.activity = null;
        }

    }
}
