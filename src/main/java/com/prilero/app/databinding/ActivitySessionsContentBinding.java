/*
 * Gives typed access to the views of the activity_sessions_content layout. Either inflate overload
 * builds the view tree and hands its root to bind, which looks up each required child by id, wraps
 * the included toolbar in its own CustomToolbarBinding, and passes everything to the private
 * constructor. The fields are final and set once. If a required id is absent, bind stops at the
 * first one in its lookup order and throws with that id's resource name, so a layout edit that
 * drops or renames a view fails here instead of later.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivitySessionsContentBinding implements ViewBinding {

    /**
     * Holds the same object as main; getRoot returns it to meet the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final SearchViewCustom customSearchView;
    @NonNull
    public final FrameLayout searchBox;
    @NonNull
    public final ExpandableRecycler sessionContentRecycler;
    /**
     * Has the same type as sessionContentRecycler, so only the argument order in bind keeps the
     * two from being swapped without a compile error.
     */
    @NonNull
    public final ExpandableRecycler sessionContentShimmer;
    @NonNull
    public final SummaryViewCustom sessionContentSummary;
    @NonNull
    public final FrameLayout sessionContentSummaryLayout;
    @NonNull
    public final SwiperLm sessionContentSwiper;
    /**
     * A nested binding, not a View: the toolbar's own child views are reached through this
     * object's fields.
     */
    @NonNull
    public final CustomToolbarBinding sessionContentToolbar;

    /**
     * Parameter order differs from field order, with appbar and customSearchView ahead of main.
     * Several parameters share a type, so a reordered call still compiles and bind must follow
     * this order exactly.
     */
    private ActivitySessionsContentBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @NonNull AppBarLayout appbar,
        @NonNull SearchViewCustom customSearchView,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout main,
        @NonNull FrameLayout searchBox,
        @NonNull ExpandableRecycler sessionContentRecycler,
        @NonNull ExpandableRecycler sessionContentShimmer,
        @NonNull SummaryViewCustom sessionContentSummary,
        @NonNull FrameLayout sessionContentSummaryLayout,
        @NonNull SwiperLm sessionContentSwiper,
        @NonNull CustomToolbarBinding sessionContentToolbar
    ) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.customSearchView = customSearchView;
        this.main = main;
        this.searchBox = searchBox;
        this.sessionContentRecycler = sessionContentRecycler;
        this.sessionContentShimmer = sessionContentShimmer;
        this.sessionContentSummary = sessionContentSummary;
        this.sessionContentSummaryLayout = sessionContentSummaryLayout;
        this.sessionContentSwiper = sessionContentSwiper;
        this.sessionContentToolbar = sessionContentToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySessionsContentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params derived from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySessionsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent fixed at false and attaches by hand afterwards, so bind
        // always receives the layout's own root and never the parent. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_sessions_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySessionsContentBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, after a break out of the missingId block, it
        // still holds the id that was not found.
        int id;
        missingId:
        {
            id = R.id.appbar;
            // findChildViewById searches below rootView, so each required id must belong to a
            // descendant, not to the root itself.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.customSearchView;
            SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
            if (customSearchView == null) {
                break missingId;
            }

            // The root doubles as main. This cast throws ClassCastException before any later
            // lookup if the layout's root is not a ConstraintLayout.
            androidx.constraintlayout.widget.ConstraintLayout main = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            id = R.id.search_box;
            FrameLayout searchBox = ViewBindings.findChildViewById(rootView, id);
            if (searchBox == null) {
                break missingId;
            }

            id = R.id.session_content_recycler;
            ExpandableRecycler sessionContentRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sessionContentRecycler == null) {
                break missingId;
            }

            id = R.id.session_content_shimmer;
            ExpandableRecycler sessionContentShimmer = ViewBindings.findChildViewById(rootView, id);
            if (sessionContentShimmer == null) {
                break missingId;
            }

            id = R.id.session_content_summary;
            SummaryViewCustom sessionContentSummary = ViewBindings.findChildViewById(rootView, id);
            if (sessionContentSummary == null) {
                break missingId;
            }

            id = R.id.session_content_summary_layout;
            FrameLayout sessionContentSummaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (sessionContentSummaryLayout == null) {
                break missingId;
            }

            id = R.id.session_content_swiper;
            SwiperLm sessionContentSwiper = ViewBindings.findChildViewById(rootView, id);
            if (sessionContentSwiper == null) {
                break missingId;
            }

            id = R.id.session_content_toolbar;
            // Looked up as a plain View because it is the root of an included layout that
            // CustomToolbarBinding binds next.
            View sessionContentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (sessionContentToolbar == null) {
                break missingId;
            }
            CustomToolbarBinding binding_sessionContentToolbar = CustomToolbarBinding.bind(sessionContentToolbar);

            return new ActivitySessionsContentBinding(
                (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                appbar,
                customSearchView,
                main,
                searchBox,
                sessionContentRecycler,
                sessionContentShimmer,
                sessionContentSummary,
                sessionContentSummaryLayout,
                sessionContentSwiper,
                binding_sessionContentToolbar
            );
        }
        // Reached only through a break. getResourceName turns the failing int id into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
