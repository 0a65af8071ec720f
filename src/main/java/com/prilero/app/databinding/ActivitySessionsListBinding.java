/*
 * Wraps the activity_sessions_list layout, whose root is a LinearLayout, in an object with one
 * final field per required view. inflate builds the tree and forwards its root to bind. bind
 * resolves the children by id in a fixed order, binds the included toolbar through
 * CustomToolbarBinding, then calls the private constructor. A missing view aborts binding with a
 * NullPointerException naming the first absent id, so a partly filled binding is never returned.
 */
package com.prilero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.prilero.app.R;
import com.prilero.app.lib.customView.ExpandableRecycler;
import com.prilero.app.lib.customView.SearchViewCustom;
import com.prilero.app.lib.customView.SummaryViewCustom;
import com.prilero.app.lib.customView.SwiperLm;

public final class ActivitySessionsListBinding implements ViewBinding {

    /**
     * Same instance as main; exposed through getRoot for callers such as setContentView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final SearchViewCustom customSearchView;
    @NonNull
    public final LinearLayout main;
    @NonNull
    public final ExpandableRecycler sessionListRecycler;
    @NonNull
    public final FrameLayout sessionListSearchBox;
    /**
     * Shares the ExpandableRecycler type with sessionListRecycler. A swap in bind's constructor
     * call would compile and silently cross the two references.
     */
    @NonNull
    public final ExpandableRecycler sessionListShimmer;
    @NonNull
    public final SummaryViewCustom sessionListSummary;
    @NonNull
    public final FrameLayout sessionListSummaryLayout;
    @NonNull
    public final SwiperLm sessionListSwiper;
    /**
     * Nested binding over the included toolbar layout rather than a direct view reference.
     */
    @NonNull
    public final CustomToolbarBinding sessionListToolbar;

    /**
     * bind passes arguments positionally in this order. FrameLayout and ExpandableRecycler each
     * appear twice, so the compiler cannot catch a misordered pair.
     */
    private ActivitySessionsListBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppBarLayout appbar,
        @NonNull SearchViewCustom customSearchView,
        @NonNull LinearLayout main,
        @NonNull ExpandableRecycler sessionListRecycler,
        @NonNull FrameLayout sessionListSearchBox,
        @NonNull ExpandableRecycler sessionListShimmer,
        @NonNull SummaryViewCustom sessionListSummary,
        @NonNull FrameLayout sessionListSummaryLayout,
        @NonNull SwiperLm sessionListSwiper,
        @NonNull CustomToolbarBinding sessionListToolbar
    ) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.customSearchView = customSearchView;
        this.main = main;
        this.sessionListRecycler = sessionListRecycler;
        this.sessionListSearchBox = sessionListSearchBox;
        this.sessionListShimmer = sessionListShimmer;
        this.sessionListSummary = sessionListSummary;
        this.sessionListSummaryLayout = sessionListSummaryLayout;
        this.sessionListSwiper = sessionListSwiper;
        this.sessionListToolbar = sessionListToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySessionsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySessionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, and attachment happens below, so the value returned here
        // is the inflated LinearLayout and not the parent. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_sessions_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySessionsListBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the catch-all code after the labeled block knows which id
        // failed.
        int id;
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.customSearchView;
            SearchViewCustom customSearchView = ViewBindings.findChildViewById(rootView, id);
            if (customSearchView == null) {
                break missingId;
            }

            // Cast of the root itself, which findChildViewById would not return. A
            // non-LinearLayout root throws ClassCastException here.
            LinearLayout main = (LinearLayout) rootView;
            id = R.id.session_list_recycler;
            ExpandableRecycler sessionListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (sessionListRecycler == null) {
                break missingId;
            }

            id = R.id.session_list_search_box;
            FrameLayout sessionListSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (sessionListSearchBox == null) {
                break missingId;
            }

            id = R.id.session_list_shimmer;
            ExpandableRecycler sessionListShimmer = ViewBindings.findChildViewById(rootView, id);
            if (sessionListShimmer == null) {
                break missingId;
            }

            id = R.id.session_list_summary;
            SummaryViewCustom sessionListSummary = ViewBindings.findChildViewById(rootView, id);
            if (sessionListSummary == null) {
                break missingId;
            }

            id = R.id.session_list_summary_layout;
            FrameLayout sessionListSummaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (sessionListSummaryLayout == null) {
                break missingId;
            }

            id = R.id.session_list_swiper;
            SwiperLm sessionListSwiper = ViewBindings.findChildViewById(rootView, id);
            if (sessionListSwiper == null) {
                break missingId;
            }

            id = R.id.session_list_toolbar;
            // Kept as a View until CustomToolbarBinding.bind wraps it, because the included layout
            // has its own binding class.
            View sessionListToolbar = ViewBindings.findChildViewById(rootView, id);
            if (sessionListToolbar == null) {
                break missingId;
            }
            CustomToolbarBinding binding_sessionListToolbar = CustomToolbarBinding.bind(sessionListToolbar);

            return new ActivitySessionsListBinding(
                (LinearLayout) rootView,
                appbar,
                customSearchView,
                main,
                sessionListRecycler,
                sessionListSearchBox,
                sessionListShimmer,
                sessionListSummary,
                sessionListSummaryLayout,
                sessionListSwiper,
                binding_sessionListToolbar
            );
        }
        // Only runs after a break. For example, if session_list_swiper is missing, every earlier
        // lookup succeeded, id equals R.id.session_list_swiper, and its resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
