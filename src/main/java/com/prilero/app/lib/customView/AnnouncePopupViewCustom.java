/*
 * Shows dashboard announcements one at a time as a modal card laid over the host activity's
 * content view, and steps through them as the user dismisses each one. init picks a storage key
 * from the member type, and announceOperation compares the live announce list in HotValues with a
 * JSON snapshot; when they differ, it stores the live list and queues it. manageAnnounceView
 * builds the queue, and showOverlayAnimated, bind, closeCurrent and showNextOrHide move through it
 * with fade and scale animations. A generation counter changes on every restart, close and overlay
 * removal, so an animation callback from an earlier action can tell it has been superseded.
 * Dismissing an item for good calls the server, then drops the item from the queue, the shared
 * list and storage.
 */
package com.prilero.app.lib.customView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.VmCrudResult;
import com.prilero.app.lib.helpers.ViewCreatorHelpers;
import com.prilero.app.lib.interfaces.INetworkCallback;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.HttpHandlerService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.StorageService;
import com.prilero.app.lib.services.ToastService;
import com.prilero.app.lib.services.VibrationService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class AnnouncePopupViewCustom extends FrameLayout {

    /**
     * Passed as the first argument to every AnimationService call in this class.
     */
    private static final int ANIMATION_DELAY = 200; 

    private HttpHandlerService http;

    /**
     * queue and queueNumbers are parallel lists, and queueNumbers holds each item's 1-based
     * position in the input list, so skipped null entries leave gaps in the numbers shown: input
     * [a, null, b] is shown as 1 and 3.
     */
    private final List<VmCrudResult> queue = new ArrayList<>();
    private final List<Integer> queueNumbers = new ArrayList<>();

    /**
     * Index into queue of the card on screen; removePermanently moves it back when an earlier item
     * is removed.
     */
    private int currentIndex = 0;
    private VmCrudResult currentItem = null;

    private String jsonOriginalDynamicAnnounces = "";
    private String KEY_STORAGE = "";

    /**
     * Set once the scrim has faded in for the current overlay, so later cards don't fade it in
     * again.
     */
    private boolean scrimVisible = false;
    /**
     * True while the scrim fades out after the last card, so ensureScrimShown can reverse the
     * fade.
     */
    private boolean scrimDismissing = false;
    /**
     * Blocks a second closeCurrent until the scale-out callback of the first has run.
     */
    private boolean closing = false;

    /**
     * Each animation callback captures this value and does nothing if it has changed by the time
     * it runs.
     */
    private int generation = 0;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The overlay is added to the activity's content view, not to this view, so detaching this
        // view does not remove it.
        removeOverlay();
        if (http != null) http.release("AnnounceViewCustom");
    }

    private ViewGroup overlay;
    private View scrim;
    private ConstraintLayout cardContainer;

    private TextViewIcon annNumber;
    private FrameLayout webViewContainer;
    private ButtonLm btnNeverShow;
    private ImageButton btnClose;
    private ButtonLm btnOk;

    public AnnouncePopupViewCustom(Context context) {
        super(context);
    }

    public AnnouncePopupViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnnouncePopupViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context, String jsonOriginalDynamicAnnounces) {
        // A null snapshot is treated as an empty one.
        this.jsonOriginalDynamicAnnounces = jsonOriginalDynamicAnnounces != null ? jsonOriginalDynamicAnnounces : "";

        // Any other member type leaves KEY_STORAGE empty, and removePermanently then skips its
        // storage writes.
        switch (HotValues.memberType) {
            case Teacher: KEY_STORAGE = "announceTeacher"; break;
            case Student: KEY_STORAGE = "announceStudent"; break;
            case Manager:
            case Personnel: KEY_STORAGE = "announcePersonnel"; break;
        }

        announceOperation();
    }

    public void announceOperation() {
        if (HotValues.dashboardDynamicParam == null || HotValues.dashboardDynamicParam.dynamic_announces == null) return;

        List<VmCrudResult> current = new ArrayList<>();
        List<VmCrudResult> original = new ArrayList<>();
        boolean isSameData = false;

        if (!jsonOriginalDynamicAnnounces.isEmpty())
            original = getAnnounce(jsonOriginalDynamicAnnounces);

        for (VmCrudResult item : HotValues.dashboardDynamicParam.dynamic_announces) {
            current.add(item);
            // isSameData becomes true as soon as any live item is missing from the snapshot.
            // Together with the size check below, the queue is rebuilt whenever membership or
            // count differs: snapshot [1, 2] and live [1, 2, 3] differ by size.
            if (!originalListContains(original, item))
                isSameData = true;
        }

        if (isSameData || original.size() != current.size()) {
            StorageService.getInstance().getStore().store(current, KEY_STORAGE, false);
            // http may still be null on the first call; manageAnnounceView keeps the service it
            // already has when given null.
            manageAnnounceView(http, HotValues.dashboardDynamicParam.dynamic_announces);
        }

        // An empty live list clears the stored entry and hides the popup.
        if (current.isEmpty()) {
            StorageService.getInstance().getStore().store("", KEY_STORAGE);
            removeOverlay();
            setVisibility(GONE);
        }
    }

    public void manageAnnounceView(HttpHandlerService httpService, List<VmCrudResult> items) {
        // A null argument keeps the service that was set before.
        if (httpService != null) this.http = httpService;

        queue.clear();
        queueNumbers.clear();
        currentItem = null;

        if (items == null) {
            removeOverlay();
            setVisibility(GONE);
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            VmCrudResult it = items.get(i);
            if (it == null) continue;
            queue.add(it);
            queueNumbers.add(i + 1);
        }

        if (queue.isEmpty()) {
            removeOverlay();
            setVisibility(GONE);
            return;
        }

        // Read before the reset. If a close animation was running, the full entrance is replayed
        // instead of rebinding a half-scaled card.
        boolean wasClosing = closing;
        setVisibility(VISIBLE);
        closing = false;

        // Incrementing here makes any pending close or hide callback from the earlier queue return
        // without acting.
        generation++;
        currentIndex = 0;
        // When the card is already on screen, it only rebinds the first item and cancels any scrim
        // fade-out, with no new entrance animation.
        if (isOverlayVisible() && !wasClosing && cardContainer != null
                && cardContainer.getVisibility() == VISIBLE) {
            bind(currentIndex);
            ensureScrimShown();
            return;
        }

        showOverlayAnimated();
    }


    /**
     * Blank input, a JSON null or any parse error gives an empty list, and null elements are
     * dropped.
     */
    public List<VmCrudResult> getAnnounce(String json) {
        if (json == null || json.trim().isEmpty()) return new ArrayList<>();
        try {
            VmCrudResult[] arr = new Gson().fromJson(json, VmCrudResult[].class);
            if (arr == null) return new ArrayList<>();
            List<VmCrudResult> out = new ArrayList<>();
            for (VmCrudResult x : arr) if (x != null) out.add(x);
            return out;
        } catch (Throwable t) {
            return new ArrayList<>();
        }
    }

    /**
     * Items match by the numeric id from toId. When neither has an id, they match by message text,
     * and two null messages match as "null". An item with an id never matches one without.
     */
    public boolean originalListContains(List<VmCrudResult> originalList, VmCrudResult item) {
        if (originalList == null || item == null) return false;
        double id1 = toId(item);
        for (VmCrudResult x : originalList) {
            if (x == null) continue;
            double id2 = toId(x);
            if (!Double.isNaN(id1) && id2 == id1) return true;
            if (Double.isNaN(id1) && Double.isNaN(id2)) {
                if (String.valueOf(x.message).equals(String.valueOf(item.message))) return true;
            }
        }
        return false;
    }

    // -----------------------
    // Actions
    // -----------------------

    private void neverShowMsg(VmCrudResult item) {
        if (item == null) return;

        // Only an item whose other_data reads as a number can be dismissed; the id is cut to an
        // int for the query, so 12.0 becomes 12.
        double id = toId(item);
        if (Double.isNaN(id)) {
            ToastService.error(getContext().getString(R.string.server_connection_error), getContext());
            return;
        }

        if (http == null) {
            ToastService.error(getContext().getString(R.string.server_connection_error), getContext());
            return;
        }

        http.get("api/dashboard/close/dynamic/announce?ansId=" + (int) id, new INetworkCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                if (!PublicService.isActivityValid(getContext()) || HotValues.dashboardDynamicParam == null
                        || HotValues.dashboardDynamicParam.dynamic_announces == null) return;

                // If the dismissed item is still on screen, it is closed and removed; otherwise it
                // is only removed from the queue and the stores.
                if (item == currentItem) AnnouncePopupViewCustom.this.closeCurrent(true);
                else removePermanently(item);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!PublicService.isActivityValid(getContext())) return;
                // On failure the popup stays open unless the shared list is already empty.
                int size = (HotValues.dashboardDynamicParam != null && HotValues.dashboardDynamicParam.dynamic_announces != null)
                        ? HotValues.dashboardDynamicParam.dynamic_announces.size() : 0;

                if (size == 0) {
                    queue.clear();
                    queueNumbers.clear();
                    removeOverlay();
                    setVisibility(GONE);
                }
            }
        });
    }

    private void closeCurrent(boolean removeCurrent) {
        // Clicks made during the scale-out are ignored.
        if (closing) return; 

        boolean overlayWasVisible = isOverlayVisible();

        // When the overlay is missing or hidden, everything is torn down instead of animated.
        if (!overlayWasVisible) {
            removeOverlay();
            setVisibility(GONE);
            return;
        }

        if (queue.isEmpty()) {
            removeOverlay();
            setVisibility(GONE);
            return;
        }

        closing = true;
        // Identifies this close. If a restart or an overlay removal happens before the animation
        // ends, the callback does nothing.
        final int myGeneration = ++generation;


        if (removeCurrent) removePermanently(currentItem);

        // When the current item was removed, the next one has already moved into currentIndex, so
        // the index advances only if the current item still sits in that slot. A plain close
        // always advances.
        boolean shouldAdvance = (!removeCurrent) || (currentIndex < queue.size() && queue.get(currentIndex) == currentItem);

        AnimationService.scaleOutViewsSequentially(
                ANIMATION_DELAY,
                () -> {
                    if (myGeneration != generation) return;
                    closing = false;

                    if (shouldAdvance) currentIndex++;

                    showNextOrHide(myGeneration);
                },
                cardContainer
        );
    }

    private void showNextOrHide(int myGeneration) {

        // Past the last card, the scrim fades out before removal, and scrimDismissing lets
        // ensureScrimShown cancel that fade if a new queue arrives.
        if (currentIndex < 0 || currentIndex >= queue.size()) {
            scrimDismissing = true;

            Runnable hideAll = () -> {
                if (myGeneration != generation) return;
                removeOverlay();
                setVisibility(GONE);
            };

            if (scrim != null) {
                AnimationService.fadeOutViewsSequentially(ANIMATION_DELAY, hideAll, scrim);
            } else {
                hideAll.run();
            }
            return;
        }

        showOverlayAnimated();
    }

    /**
     * The item comes out of the queue and its number together. currentIndex moves back when an
     * earlier item goes, so it still points at the same card: with queue [a, b, c] at index 2,
     * removing a gives [b, c] at index 1. Each later step is wrapped so that a failure does not
     * stop the next.
     */
    private void removePermanently(VmCrudResult item) {
        if (item == null) return;

        int idx = queue.indexOf(item);
        if (idx >= 0) {
            queue.remove(idx);
            if (idx < queueNumbers.size()) queueNumbers.remove(idx);
            if (idx < currentIndex) currentIndex--;
        }

        try {
            if (HotValues.dashboardDynamicParam != null && HotValues.dashboardDynamicParam.dynamic_announces != null)
                HotValues.dashboardDynamicParam.dynamic_announces.remove(item);
        } catch (Throwable ignored) {}

        try {
            if (!KEY_STORAGE.isEmpty()) {
                StorageService.getInstance().getStore().store(new ArrayList<>(queue), KEY_STORAGE, false);
                // Keeps the snapshot in line with the queue, so a later announceOperation compares
                // against the remaining items.
                jsonOriginalDynamicAnnounces = new Gson().toJson(new ArrayList<>(queue));
            }
        } catch (Throwable ignored) {}

        try {
            int size = (HotValues.dashboardDynamicParam != null && HotValues.dashboardDynamicParam.dynamic_announces != null)
                    ? HotValues.dashboardDynamicParam.dynamic_announces.size() : 0;
            // Once the shared list is empty, the stored entry is overwritten with an empty string,
            // as announceOperation does.
            if (size == 0 && !KEY_STORAGE.isEmpty())
                StorageService.getInstance().getStore().store("", KEY_STORAGE);
        } catch (Throwable ignored) {}
    }


    private boolean isOverlayVisible() {
        return overlay != null && overlay.getParent() != null && overlay.getVisibility() == VISIBLE;
    }

    /**
     * Inflates the popup into the activity's android.R.id.content, so it covers the whole activity
     * instead of this view's bounds. Returns false when no live activity can be reached from the
     * context. The overlay is added hidden, and showOverlayAnimated decides when it appears.
     */
    private boolean ensureOverlay() {
        if (overlay != null && overlay.getParent() != null) return true;

        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return false;

        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return false;

        overlay = (ViewGroup) LayoutInflater.from(activity)
                .inflate(R.layout.custom_view_announcement_popup, content, false);

        scrim = overlay.findViewById(R.id.popup_scrim);
        cardContainer = overlay.findViewById(R.id.popup_card_container);

        annNumber = overlay.findViewById(R.id.ann_number);
        webViewContainer = overlay.findViewById(R.id.webViewContainer);
        btnNeverShow = overlay.findViewById(R.id.btn_never_show_announce);
        btnClose = overlay.findViewById(R.id.btn_close);
        btnOk = overlay.findViewById(R.id.btn_ok);

        // Close and OK both move to the next card without removing the item.
        btnClose.setOnClickListener(v -> closeCurrent(false));
        btnOk.setOnClickListener(v -> closeCurrent(false));

        overlay.setVisibility(GONE);
        content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        return true;
    }

    /**
     * Resets the flags and increments generation so pending callbacks stop, destroys the WebViews
     * before detaching, and clears the view references so that ensureOverlay inflates a fresh
     * overlay next time.
     */
    private void removeOverlay() {
        closing = false;

        scrimVisible = false;
        scrimDismissing = false;

        generation++;

        if (overlay != null) {
            try {
                if (webViewContainer != null) ViewCreatorHelpers.destroyWebViewsInside(webViewContainer);
            } catch (Throwable ignored) {}
            try {
                ViewParent parent = overlay.getParent();
                if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(overlay);
            } catch (Throwable ignored) {}
        }

        overlay = null;
        scrim = null;
        cardContainer = null;

        webViewContainer = null;
        annNumber = null;
        btnNeverShow = null;
        btnClose = null;

        currentItem = null;
    }

    /**
     * Follows the ContextWrapper chain to the first Activity; returns null if there is none.
     */
    private static Activity findActivity(Context ctx) {
        Context c = ctx;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private void showOverlayAnimated() {
        if (!ensureOverlay()) return;

        overlay.setVisibility(VISIBLE);

        bind(currentIndex);


        // The scrim fades in only on the first show of an overlay; later cards only cancel a
        // pending fade-out.
        if (!scrimVisible) {
            scrimVisible = true;
            AnimationService.fadeInViewsSequentially(ANIMATION_DELAY, false, scrim);
        } else {
            ensureScrimShown();
        }

        AnimationService.scaleInViewsSequentially(ANIMATION_DELAY, false, cardContainer);
    }

    /**
     * Cancels a scrim fade-out in progress and puts the scrim back at full opacity.
     */
    private void ensureScrimShown() {
        if (scrim == null) return;
        if (scrimDismissing) {
            scrim.animate().cancel();
            scrimDismissing = false;
            scrim.setAlpha(1f);
            scrim.setVisibility(VISIBLE);
        }
    }

    /**
     * Makes the item at index the current one and shows its 1-based number. An item whose succeed
     * is true gets the never-show button instead of OK, and each call recreates the WebView
     * through initWebViewSafely.
     */
    private void bind(int index) {
        if (overlay == null) return;
        if (index < 0 || index >= queue.size()) return;

        VibrationService.vibrateDouble(getContext());

        final VmCrudResult item = queue.get(index);
        currentItem = item;
        currentIndex = index;

        annNumber.setText(getContext().getString(R.string.announce_number) + String.valueOf(queueNumbers.get(index)));

        btnNeverShow.setVisibility(Boolean.TRUE.equals(item.succeed) ? VISIBLE : GONE);
        btnOk.setVisibility(Boolean.TRUE.equals(item.succeed) ? GONE : VISIBLE);

        // The listener captures this item, so a late server reply can check whether it is still
        // the one on screen.
        btnNeverShow.setOnClickListener(v -> neverShowMsg(item));
        PublicService.setRippleEffect(btnNeverShow);

        WebView webView = ViewCreatorHelpers.initWebViewSafely(webViewContainer);
        if (webView != null) {
            PublicService.setWebView(webView, item.message, PrileroThemeUtils.intToHexColor(PrileroThemeUtils.iconColor));
        }
    }


    /**
     * A Number is used as it is, and anything else is parsed from its trimmed text, so "42 " gives
     * 42.0. NaN means there is no id: the item or its other_data is null, or the text does not
     * parse.
     */
    private static double toId(VmCrudResult item) {
        if (item == null || item.other_data == null) return Double.NaN;
        if (item.other_data instanceof Number) return ((Number) item.other_data).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(item.other_data).trim());
        } catch (Throwable t) {
            return Double.NaN;
        }
    }
}
