/*
 * Lists the classes a student can register for, filtered by tab (all, offline, online, presence)
 * and by search, and lets the student tick classes into RegisterService's selection. onCreateView
 * looks up the views, queues the entry animations and creates the shimmer service that each paging
 * adapter uses. onResume either refreshes the existing adapter or builds a new one through
 * classCategory, and it drops the adapter when RegisterService.isNewDataLoaded signals fresh data.
 * Ticking a row first goes through RegisterService.isRegisterRepeated; operationForSelectItem then
 * adds or removes the class and updates the activity's next-step label. currentTab, adapter and
 * itemList are shared state that tab clicks and onResume both overwrite.
 */
package com.prilero.app.fragments.studentRegister;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilero.app.R;
import com.prilero.app.activities.student.register.StudentRegister;
import com.prilero.app.lib.adapter.PublicPagingAdapter;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.student.register.VmRegAllowedClass;
import com.prilero.app.lib.enums.ShowClassRegistrationTypes;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.RegisterService;
import com.prilero.app.lib.services.ShimmerService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

/*
this class is for selecting a specific class
 */
public class RegisterStepTwoFragment extends Fragment {
    // UI elements
    View view;
    SearchViewCustom customSearchView;
    ConstraintLayout tabLayout;
    ExpandableRecycler shimmer, list;
    TextViewLm title, all, offline, online, presence;

    // Animation and state variables
    FrameLayout shadow;
    /**
     * Length in ms of each half of the picture swap in changePicture, so a full swap takes 500 ms.
     */
    int duration = 250;
    ImageView image;

    // Shimmer service for loading effect
    ShimmerService shimmerService;

    // Adapter for the RecyclerView
    PublicPagingAdapter<VmRegAllowedClass> adapter;

    // Enum variable for tracking the current tab
    ShowClassRegistrationTypes currentTab;

    // List to hold filtered items
    List<VmRegAllowedClass> itemList = new ArrayList<>();

    // List to track animation status
    List<Boolean> isAnimated = new ArrayList<>();

    // Flag to check if search is initialized
    boolean isInitSearch = false;

    /**
     * Calls PublicService.disableRTL on the host activity before any view of this fragment is
     * built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublicService.disableRTL(requireActivity());
    }

    /**
     * Refreshes the next-step count, then decides between reusing the adapter and building a new
     * one. Fresh data in RegisterService resets the tab to All and nulls the adapter. That forces
     * the classCategory branch below, which also clears isNewDataLoaded so later resumes reuse the
     * new adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isVisible() || view == null)
            return;

        ((StudentRegister) requireActivity()).nextStep.setText(getString(R.string.next_step) + (!RegisterService.model.selected_classes.isEmpty() ? " (" + RegisterService.model.selected_classes.size() + ")" : ""));

        if (RegisterService.isNewDataLoaded) {
            // Reset adapter and set default tab
            adapter = null;
            currentTab = ShowClassRegistrationTypes.All;
            requireActivity().runOnUiThread(() -> {
                // Set default styles for tabs
                defTabStyle();
                // Animate default tab
                AnimationService.animationButtonFilter(all, shadow);
            });
        }

        // With an adapter kept from before, itemList is reassigned from the filter for the current
        // tab and the adapter is told to redraw.
        if (adapter != null) {
            // Filter and update the item list if adapter exists
            itemList = RegisterService.filteredList(currentTab);
            adapter.notifyDataSetChanged();
        } else {
            // Load tab data and handle category change
            classCategory(currentTab);
        }

        view.requestLayout();
    }

    /**
     * Tab styling is delayed by 1000 ms so it runs after the sequential entry animations started
     * in initView; a screen left by then is not touched.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Delayed execution to animate and set the default tab style
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!PublicService.isActivityValid(getActivity()))
                    return;
                defTabStyle();
                AnimationService.animationButtonFilter(all, shadow);
            }
        }, 1000);
    }

    /**
     * initView must run before initShimmer, because initShimmer passes the shimmer and list
     * recyclers that initView looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_register_step_two, container, false);
        initView();
        initShimmer();

        return view;
    }

    /**
     * An earlier shimmer service is cancelled and its recycler's adapter cleared before a new one
     * is made; on the first call there is none to cancel. The new service is tied to this
     * fragment's lifecycle and is handed to each paging adapter built in classCategory.
     */
    private void initShimmer() {
        // Initialize the shimmer service
        if (shimmerService != null) {
            shimmerService.cancelImmediately();
            shimmer.setAdapter(null);
            shimmerService = null;
        }
        shimmerService = new ShimmerService(this.shimmer, R.layout.shimmer_student_register_step_two_item, getActivity(), list);
        shimmerService.bindLifecycle(this);
    }

    /**
     * Looks up every view, wires the four tabs and starts the entry animations. Title, tab bar,
     * image and search fade in 250 ms apart; 600 ms later the tab buttons scale in 150 ms apart in
     * the order all, presence, online, offline.
     */
    private void initView() {
        // Initialize UI elements
        title = view.findViewById(R.id.register_step2_title);

        all = view.findViewById(R.id.register_step2_tab_all);
        offline = view.findViewById(R.id.register_step2_tab_offline);
        online = view.findViewById(R.id.register_step2_tab_online);
        presence = view.findViewById(R.id.register_step2_tab_present);

        shadow = view.findViewById(R.id.register_step2_tab_shadow);
        image = view.findViewById(R.id.register_step2_image);
        list = view.findViewById(R.id.register_step2_class_list_recycler);
        shimmer = view.findViewById(R.id.register_step2_class_list_shimmer);
        customSearchView = view.findViewById(R.id.customSearchView);
        tabLayout = view.findViewById(R.id.register_step2_tab_layout);

        // Set up tab click listeners
        setupTabClickListener(all, ShowClassRegistrationTypes.All, R.drawable.img_register_step2_all);
        setupTabClickListener(offline, ShowClassRegistrationTypes.Offline, R.drawable.img_register_step2_offline);
        setupTabClickListener(online, ShowClassRegistrationTypes.Online, R.drawable.img_register_step2_online);
        setupTabClickListener(presence, ShowClassRegistrationTypes.Presence, R.drawable.img_register_step2_present);

        // Set clip padding for the list
        PublicService.setClipPadding(list, 0, PublicService.getDimen(R.dimen.general_size_90dp).intValue());

        // All is the starting tab; the first onResume finds no adapter and loads this tab through
        // classCategory.
        currentTab = ShowClassRegistrationTypes.All;

        // Run UI setup on the UI thread
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Animate views
                AnimationService.fadeInViewsSequentially(250, new View[]{
                        title,
                        tabLayout,
                        image,
                        customSearchView
                });

                // Delayed animation for tab buttons
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        AnimationService.scaleInViewsSequentially(150, false, new View[]{
                                all,
                                presence,
                                online,
                                offline
                        });
                    }
                }, 600);
            }
        });

    }

    /**
     * Clicks are debounced, and tapping the tab already shown returns early, so the list is not
     * rebuilt for it. The gray reset in defTabStyle runs before animationButtonFilter, so it
     * cannot undo what that call applies to the clicked tab.
     */
    private void setupTabClickListener(TextViewLm tab, ShowClassRegistrationTypes type, int imageResId) {
        // Set click listener for tab
        tab.setOnClickListener(new DebounceClickListenerHelpers(v -> {
            if (currentTab == type)
                return;

            // Change image and load category items for the selected tab
            changePicture(imageResId);
            currentTab = type;
            classCategory(type);
            defTabStyle();
            // Animate the tab button
            AnimationService.animationButtonFilter(tab, shadow);
        }));
    }

    /**
     * The new picture is set only when the fade-out ends, and is then faded in. With duration 250,
     * the old image is gone at 250 ms and the new one is fully shown at 500 ms.
     */
    private void changePicture(int imageResId) {
        // Animations for image transition
        AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);
        out.setDuration(duration);
        AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
        in.setDuration(duration);
        out.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}

            public void onAnimationRepeat(Animation animation) {}

            public void onAnimationEnd(Animation animation) {
                // Change image and apply fade-in animation
                image.setImageResource(imageResId);
                image.startAnimation(in);
            }
        });
        image.startAnimation(out);
    }

    /**
     * Clears the search text before the adapter is replaced, rebuilds itemList for the given tab
     * and clears RegisterService.isNewDataLoaded. The new adapter receives the list recycler and
     * shimmerService, and the search view is pointed at it at the end because the previous adapter
     * is discarded.
     */
    private void classCategory(ShowClassRegistrationTypes showClassRegistrationTypes) {
        customSearchView.clearText();

        itemList = RegisterService.filteredList(showClassRegistrationTypes);
        RegisterService.isNewDataLoaded = false;

        adapter = new PublicPagingAdapter<VmRegAllowedClass>(
                this.itemList,
                R.layout.custom_register_selectable_class_item,
                (view, vrac, position) -> {
                    // Initialize views from the custom item layout
                    TextViewLm level, course, endDate, holdingType, isOfflineWatch, classDescription, department, startDate, teacher, gender, price, classTimes, classCode;
                    CheckBox classCodeCheckBox;
                    LinearLayout itemLayout;

                    teacher = view.findViewById(R.id.register_selectable_item_teacher);
                    level = view.findViewById(R.id.register_selectable_item_level);
                    course = view.findViewById(R.id.register_selectable_item_course);
                    endDate = view.findViewById(R.id.register_selectable_item_end_date);
                    isOfflineWatch = view.findViewById(R.id.register_selectable_item_is_offline_watch);
                    holdingType = view.findViewById(R.id.register_selectable_item_holding_type);
                    classDescription = view.findViewById(R.id.register_selectable_item_description);
                    department = view.findViewById(R.id.register_selectable_item_department);
                    startDate = view.findViewById(R.id.register_selectable_item_start_date);
                    gender = view.findViewById(R.id.register_selectable_item_gender);
                    price = view.findViewById(R.id.register_selectable_item_price);
                    classTimes = view.findViewById(R.id.register_selectable_item_class_time);
                    classCode = view.findViewById(R.id.register_selectable_item_class_code_text);
                    classCodeCheckBox = view.findViewById(R.id.register_selectable_item_class_code_check);
                    itemLayout = view.findViewById(R.id.register_selectable_item_layout);

                    // Set initial state of checkbox and item layout
                    classCodeCheckBox.setTag(vrac.class_code_id);
                    classCodeCheckBox.setOnCheckedChangeListener(null);

                    if (vrac.isSelected) {
                        classCodeCheckBox.setChecked(true);
                        itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item_stroke);
                    } else {
                        classCodeCheckBox.setChecked(false);
                        itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item);
                    }

                    // Set data for various views within the item layout
                    PublicService.summarizeListener(getContext(), classCode, getString(R.string.class_code) + getString(R.string.colon) + vrac.class_code + (vrac.class_title != null ? "(" + vrac.class_title + ")" : ""), -1);
                    PublicService.summarizeListener(getContext(), level, getString(R.string.level) + getString(R.string.colon) + vrac.level, -1);
                    PublicService.boldKeyValue(department, vrac.department, getString(R.string.department));
                    PublicService.boldKeyValue(course, vrac.course, getString(R.string.course));
                    PublicService.boldKeyValue(startDate, vrac.start_date, getString(R.string.start_fa));
                    PublicService.boldKeyValue(endDate, vrac.end_date, getString(R.string.end_fa));
                    PublicService.boldKeyValue(teacher, vrac.teacher, getString(R.string.teacher));
                    PublicService.boldKeyValue(holdingType, vrac.holding_type, getString(R.string.holding));
                    PublicService.boldKeyValue(isOfflineWatch, vrac.is_offline_watch ? getString(R.string.has) : getString(R.string.has_not), getString(R.string.oflline_watch));
                    PublicService.boldKeyValue(gender, vrac.gender_text, getString(R.string.gender));
                    PublicService.boldKeyValue(price, PublicService.numberFormatter(vrac.price.longValue()) + getString(R.string.rial), getString(R.string.price));
                    PublicService.boldKeyValue(classTimes, vrac.class_time, getString(R.string.day_time));

                    // A missing description shows the "has not" text under the description label
                    // instead of a summarized text.
                    if (vrac.class_description != null) {
                        PublicService.summarizeListener(getContext(), classDescription, getString(R.string.description) + getString(R.string.colon) + vrac.class_description, PrileroThemeUtils.primaryColor);
                    } else {
                        PublicService.boldKeyValue(classDescription, getString(R.string.has_not), getString(R.string.description));
                    }

                    // Set checkbox listener
                    classCodeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // The tag is compared by reference with this item's class_code_id, and the
                        // callback is ignored when they differ, as when the row has been rebound
                        // to another class.
                        if (classCodeCheckBox.getTag() != vrac.class_code_id)
                            return;
                        // A class rejected by RegisterService.isRegisterRepeated is unticked
                        // again. That setChecked(false) re-enters this listener with isChecked
                        // false, which clears vrac.isSelected and calls operationForSelectItem
                        // before the outer call returns here.
                        if (isChecked && RegisterService.isRegisterRepeated(getContext(), vrac.class_code_id)) {
                            classCodeCheckBox.setChecked(false);
                            itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item);
                            return;
                        }
                        vrac.isSelected = isChecked;
                        operationForSelectItem(vrac, itemLayout);
                    });

                    // delay for ripple
                    if (list.isComputingLayout()) {
                        list.post(() -> PublicService.setRippleEffect(itemLayout));
                    }

                    // Set item layout click listener
                    itemLayout.setOnClickListener(v1 -> {
                        classCodeCheckBox.setChecked(!vrac.isSelected);
                        PublicService.setRippleEffect(itemLayout);
                    });

                    // Animate the item view
                    AnimationService.fadeInViewsSequentially(200,
                            view
                    );
                },
                list,
                shimmerService);

        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Unlike step three, this list scrolls.
        list.setScrollingEnabled(true);
        list.setAdapter(adapter);

        // Search now filters this adapter; any earlier adapter has been replaced.
        customSearchView.setFilter(adapter);
    }

    /**
     * Reads vrac.isSelected, already set by the checkbox listener, to pick the stroked or plain
     * background and to add or remove the class in RegisterService. It then refreshes the
     * next-step count, e.g. " (2)" once a second class is added.
     */
    private void operationForSelectItem(VmRegAllowedClass vrac, LinearLayout itemLayout) {
        // Update UI and selected items list based on the checkbox state
        if (vrac.isSelected) {
            itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item_stroke);
            RegisterService.addClass(vrac);
        } else {
            itemLayout.setBackgroundResource(R.drawable.back_register_selectable_item);
            RegisterService.removeClass(vrac);
        }
        ((StudentRegister) requireActivity()).nextStep.setText(getString(R.string.next_step) + (!RegisterService.model.selected_classes.isEmpty() ? " (" + RegisterService.model.selected_classes.size() + ")" : ""));
    }

    /**
     * Resets all four tabs to gray text; each caller then applies the chosen tab's look through
     * animationButtonFilter.
     */
    private void defTabStyle() {
        all.setTextColor(Color.parseColor(getString(R.color.text_gray)));
        offline.setTextColor(Color.parseColor(getString(R.color.text_gray)));
        online.setTextColor(Color.parseColor(getString(R.color.text_gray)));
        presence.setTextColor(Color.parseColor(getString(R.color.text_gray)));
    }
}
