/*
 * Pages through a list of media items full screen. The list and start index arrive as intent
 * extras, and start() builds that intent. A ViewPager2 backed by MediaPagerAdapter shows the
 * pages. Each page selection pauses other players, stores the position in `current` and calls
 * bindChrome. bindChrome fills the index counter, caption bottom sheet, title, subtitle and
 * toolbar menu from data.get(current). Taps on the root view, adapter single taps and the
 * adapter's result callback all call toggleChrome. Back, the navigation icon and drag-to-dismiss
 * all call finishAfterTransition. onStop stops playback. onDestroy sets `destroyed` and calls
 * release(), which detaches listeners and nulls references.
 */
package com.prilero.app.activities.common.messaging;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;
import com.prilero.app.R;
import com.prilero.app.activities.base.BaseActivity;
import com.prilero.app.lib.adapter.messaging.MediaPagerAdapter;
import com.prilero.app.lib.customView.messaging.DragDismissFrameLayoutCustom;
import com.prilero.app.lib.customView.messaging.TextViewMsgCustom;
import com.prilero.app.lib.dto.messaging.VmMediaItem;
import com.prilero.app.lib.interfaces.common.ICallbackResult;
import com.prilero.app.lib.services.FileManagerService;
import com.prilero.app.lib.services.PublicService;

import java.util.ArrayList;

public class MediaViewerActivity extends BaseActivity implements MediaPagerAdapter.Callback {

    /**
     * Intent keys shared by start() and onCreate; both must agree or the viewer opens empty.
     */
    public static final String EXTRA_ITEMS = "items";
    public static final String EXTRA_INDEX = "index";
    /**
     * The activity's own copy of the items; the same list is passed to adapter.submit and indexed
     * by `current` in bindChrome.
     */
    private final ArrayList<VmMediaItem> data = new ArrayList<>();
    private MediaPagerAdapter adapter;
    private MaterialToolbar topBar;
    private TextView tvIndex, tvCaption;
    private ImageView menu;
    private TextViewMsgCustom title, subTitle;
    private ViewPager2 vp;
    /**
     * Index of the page the chrome is bound to; updated only in onPageSelected.
     */
    private int current = 0;
    private OnBackPressedCallback backPressedCallback;
    private PopupMenu popup;
    private Runnable bottomSheetRunnable;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Set in onDestroy before release() so a pending global-layout listener returns instead of
     * touching released views.
     */
    private boolean destroyed = false;
    MaterialCardView bottomSheet;
    CoordinatorLayout bottomSheetHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_viewer);

        PublicService.changeStatusBarColor(this, Color.BLACK);

        vp = findViewById(R.id.viewPager);
        topBar = findViewById(R.id.topBar);
        tvIndex = findViewById(R.id.tvIndex);
        tvCaption = findViewById(R.id.tvCaption);
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.sub_title);
        bottomSheetHost = findViewById(R.id.bottomSheetHost);

        menu = findViewById(R.id.menu);
        topBar.setNavigationOnClickListener(v -> finishAfterTransition());
        bottomSheet = findViewById(R.id.bottomSheet);

        DragDismissFrameLayoutCustom root = findViewById(R.id.dragContainer);
        root.setOnDismissListener(this::finishAfterTransition);

        adapter = new MediaPagerAdapter(this);
        vp.setAdapter(adapter);
        // Keeps one neighbouring page on each side built, so a swipe shows an already-prepared
        // page.
        vp.setOffscreenPageLimit(1);

        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Pausing happens before `current` is updated, so only the newly selected page
                // keeps playing.
                adapter.pauseAllExcept(position);
                current = position;
                adapter.setCurrentPosition(position);
                bindChrome();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).type == VmMediaItem.Type.VIDEO)
                        adapter.pauseAllVisiblePlayers();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Players are paused as soon as a swipe starts, not only once the new page
                // settles.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    adapter.pauseAllVisiblePlayers();
                }
            }
        };
        vp.registerOnPageChangeCallback(pageChangeCallback);

        // A missing list leaves data empty; the chrome is then never bound and the menu lookup
        // below is skipped.
        ArrayList<VmMediaItem> items = getIntent().getParcelableArrayListExtra(EXTRA_ITEMS);
        int startIndex = getIntent().getIntExtra(EXTRA_INDEX, 0);

        if (items != null) {
            data.clear();
            data.addAll(items);
            adapter.submit(data);
            // The start index is clamped to the list, e.g. 7 with 3 items gives min(7,2)=2 and -3
            // gives 0. An empty list gives max(0,-1)=0 but never reaches here. bindChrome is also
            // called directly rather than relying on the page-change callback.
            vp.setCurrentItem(Math.max(0, Math.min(startIndex, data.size() - 1)), false);
            bindChrome();
        }

        // Enabled from the start, so every back press closes the viewer with the exit transition.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAfterTransition();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        View rootView = findViewById(R.id.root);
        rootView.setOnClickListener(v -> toggleChrome());

        // Any result from the adapter, whatever its success flag or content, toggles the chrome.
        adapter.callbackResult = new ICallbackResult() {
            @Override
            public void onResult(Boolean success, Object content) {
                toggleChrome();
            }
        };
        String url = "";
        // The item open at startup sets up the menu here, and bindChrome rebinds it on each page
        // change. Removing "/thumb" points it at the full-size file rather than the thumbnail.
        if (data != null && !data.isEmpty() && current >= 0 && current < data.size() && data.get(current) != null && data.get(current).url != null)
            url = data.get(current).url.replace("/thumb", "");

        String filePath = "";
        // The lookup runs only when the current item has a URL; with an empty URL the menu is
        // hidden.
        if (!url.isEmpty())
            filePath = FileManagerService.findFilePath(url, activity);
        if (!filePath.isEmpty()) {
            // The menu is given the URL rather than the resolved path, and no download listener.
            PublicService.initToolbarMenu(activity, menu, url, null);
        } else
            menu.setVisibility(View.GONE);


        bottomSheetTextViewer();
    }

    /**
     * Sizes the caption sheet once, after the caption's first layout pass. The peek height is half
     * the caption's measured height and the sheet height is 30% of the screen, e.g. a 2000px
     * screen gives 1200 then 600, and a 300px caption peeks 150px. The caption and sheet are
     * captured in locals, so release() nulling the fields does not affect the listener.
     */
    public void bottomSheetTextViewer() {

        final TextView captionView = this.tvCaption;
        final MaterialCardView sheetView = this.bottomSheet;

        if (captionView == null || sheetView == null) {
            return;
        }

        captionView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (captionView.getViewTreeObserver().isAlive()) {
                    // The listener removes itself before any early return, so it runs only once
                    // even if the caption has not been measured yet.
                    captionView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                if (destroyed) {
                    return;
                }

                int measuredHeight = captionView.getMeasuredHeight();
                // A zero height, such as before the text is laid out, leaves the sheet's behavior
                // unchanged.
                if (measuredHeight <= 0) {
                    return;
                }

                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int maxSheetHeightPx = (int) (metrics.heightPixels * 0.6);
                int peekHeightPx = measuredHeight / 2;

                BottomSheetBehavior<MaterialCardView> behavior = BottomSheetBehavior.from(sheetView);
                behavior.setPeekHeight(peekHeightPx);
                // Starts collapsed so only the peek part of the caption shows over the media.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                CoordinatorLayout.LayoutParams coordLp = (CoordinatorLayout.LayoutParams) sheetView.getLayoutParams();
                coordLp.height = maxSheetHeightPx / 2;
                sheetView.setLayoutParams(coordLp);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        // Players stop whenever the activity leaves the screen, before the superclass handles
        // onStop.
        if (adapter != null) adapter.stopAll();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The flag must be set before release() so listeners that fire later see it.
        destroyed = true;
        release();
        super.onDestroy();
    }

    private void bindChrome() {
        // The counter is written before the empty check, from current+1 and data.size(), so
        // position 0 of 3 items shows 1 and 3 around the separator.
        tvIndex.setText((current + 1) + " از " + data.size());
        if (data.isEmpty() || current >= data.size()) return;
        VmMediaItem it = data.get(current);

        String text = it.caption == null ? "" : it.caption;

        if (tvCaption != null) {
            tvCaption.setText(text);
        }

        if (!TextUtils.isEmpty(it.caption)) {
            // نمایش شیت, چون متن داریم
            bottomSheet.setVisibility(View.VISIBLE);
            // Converts 70dp to pixels, e.g. density 3 gives 210px.
            int marginBottomPx = (int) (70 * getResources().getDisplayMetrics().density);

            // The bottom margin is set only for video items; other items get 0, so switching from
            // a video page resets it.
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) bottomSheetHost.getLayoutParams();

            // Set margin for left, top, right, bottom
            params.setMargins(
                    0,
                    0,
                    0,
                    it.type == VmMediaItem.Type.VIDEO ? marginBottomPx : 0
            );

            bottomSheetHost.setLayoutParams(params);
            bottomSheetHost.requestLayout();
            BottomSheetBehavior<MaterialCardView> behavior = BottomSheetBehavior.from(bottomSheet);
            // Each page change collapses the sheet again, even if the user expanded it on the
            // previous page.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // کیپشن ندار
            bottomSheet.setVisibility(View.GONE);
        }

        title.setText(it.title);
        subTitle.setText(it.subTitle);

        // Like at startup, "/thumb" is removed to point at the full-size file; a null URL becomes
        // empty and hides the menu.
        String itemUrl = it.url == null ? "" : it.url.replace("/thumb", "");
        String itemPath = itemUrl.isEmpty() ? "" : FileManagerService.findFilePath(itemUrl, activity);
        if (!itemPath.isEmpty()) {
            // Made visible explicitly because a previous page may have hidden it.
            menu.setVisibility(View.VISIBLE);
            PublicService.initToolbarMenu(activity, menu, itemUrl, null);
        } else
            menu.setVisibility(View.GONE);
    }

    /**
     * The top bar's current state decides the new visibility for all three views. If topBar is
     * null the result stays VISIBLE, so the others are shown.
     */
    private void toggleChrome() {
        int newVisibility = View.VISIBLE;
        if (topBar != null) {
            newVisibility = topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            topBar.setVisibility(newVisibility);
        }
        bottomSheet.setVisibility(newVisibility);
        tvIndex.setVisibility(newVisibility);
    }

    /**
     * Called by MediaPagerAdapter through its Callback interface when a page is tapped once.
     */
    @Override
    public void onSingleTap() {
        toggleChrome();
    }

    @Override
    public void onVideoCreated(ExoPlayer player) {
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.play();
    }

    public static void start(Context c, ArrayList<VmMediaItem> items, int startIndex) {
        Intent i = new Intent(c, MediaViewerActivity.class);
        i.putParcelableArrayListExtra(EXTRA_ITEMS, items);
        i.putExtra(EXTRA_INDEX, startIndex);
        c.startActivity(i);
    }

    @SuppressWarnings("ALL")
    private void release() {
        try {
            if (tvCaption != null) {
                if (bottomSheetRunnable != null)
                    tvCaption.removeCallbacks(bottomSheetRunnable);
            }
            bottomSheetRunnable = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (popup != null) {
                popup.dismiss();
                popup.setOnMenuItemClickListener(null);
                popup = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (backPressedCallback != null) {
                backPressedCallback.remove();
                backPressedCallback = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (pageChangeCallback != null && vp != null) {
                vp.unregisterOnPageChangeCallback(pageChangeCallback);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (vp != null) {
                vp.setAdapter(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (adapter != null) {
                adapter.stopAll();
                adapter.releaseAll();
                vp.setAdapter(null);
                adapter = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (topBar != null) {
                topBar.setNavigationOnClickListener(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (menu != null) {
                menu.setOnClickListener(null);
                menu.animate().cancel();
                menu.clearAnimation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            View root = findViewById(R.id.root);
            if (root != null) root.setOnClickListener(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            DragDismissFrameLayoutCustom drag = findViewById(R.id.dragContainer);
            if (drag != null) {
                drag.setOnDismissListener(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (bottomSheet != null) {
                bottomSheet.animate().cancel();
                bottomSheet.clearAnimation();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Drops the items and view references so nothing retained by pending callbacks keeps them
        // alive after destruction.
        data.clear();
        adapter = null;
        vp = null;
        topBar = null;
        tvIndex = null;
        tvCaption = null;
        menu = null;
        title = null;
        subTitle = null;
        bottomSheet = null;
        bottomSheetHost = null;
        pageChangeCallback = null;
    }
}
