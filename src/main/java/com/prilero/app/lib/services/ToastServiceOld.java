/*
 * Shows in-app toast cards stacked in a vertical LinearLayout pinned to the bottom centre of an
 * activity's or dialog's content view. Messages enter a FIFO queue, and tryShowNextFromQueue moves
 * them onto the screen on the main thread while fewer than four cards are visible. Each card
 * removes itself after a staggered delay and then drains the queue again, so waiting messages fill
 * the freed slots. attachToActivity or attachToDialog must run before anything appears, and until
 * then messages just wait in the queue; detach drops the root and the activity.
 */
package com.prilero.app.lib.services;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewLm;
import com.prilero.app.lib.dto.common.VmToastModel;
import com.prilero.app.lib.enums.DirectionTypes;

import java.util.LinkedList;
import java.util.Queue;

public class ToastServiceOld {

    /**
     * This is the single main-looper handler; drains, dismissals and detach all run through it, so
     * every view change and read of the static fields happens on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Queue<VmToastModel> toastQueue = new LinkedList<>();
    private static final int MAX_VISIBLE_TOASTS = 4;
    /**
     * Dismissals are spaced so that each card's removal is due at least this long after the one
     * scheduled before it.
     */
    private static final long MIN_DISMISS_GAP = 1500; // 1.5s minimum gap between dismissals
    /**
     * This holds the epoch millis of the latest scheduled dismissal; it starts at 0, so the first
     * card never waits for the gap.
     */
    private static long lastDismissScheduledAt = 0;

    private static LinearLayout toastContainer;
    private static ViewGroup currentRoot;
    private static Activity currentActivity;

    private ToastServiceOld() {
        // Private constructor to prevent instantiation
    }

    public static void attachToActivity(Activity activity) {
        if (activity == null) return;
        // Re-attaching would build a new, empty container and drop the cards on screen, so a
        // repeat call for the same activity does nothing.
        if (currentActivity == activity && toastContainer != null && toastContainer.getParent() == activity.findViewById(android.R.id.content)) {
            // قبلاً وصل شده: کاری لازم نیست
            return;
        }
        currentActivity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        attachToRoot(content);
    }

    /**
     * currentActivity is left unchanged, so the finishing check and re-attach logic still refer to
     * the previous activity.
     */
    public static void attachToDialog(Dialog dialog) {
        if (dialog == null || dialog.getWindow() == null) return;
        ViewGroup content = dialog.getWindow().findViewById(android.R.id.content);
        attachToRoot(content);
    }

    /**
     * Any earlier container is removed from its parent together with its visible cards, and a
     * fresh empty one is added to this root before the queue is drained into it.
     */
    private static void attachToRoot(ViewGroup root) {
        if (root == null) return;
        Context context = root.getContext();
        // اگر قبلی هست جدا کن
        if (toastContainer != null && toastContainer.getParent() != null) {
            ((ViewGroup) toastContainer.getParent()).removeView(toastContainer);
        }
        // ایجاد container جدید
        toastContainer = new LinearLayout(context);
        toastContainer.setOrientation(LinearLayout.VERTICAL);
        toastContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = dpToPx(context, 16);
        root.addView(toastContainer, params);
        currentRoot = root;
        tryShowNextFromQueue();
    }

    private static int dpToPx(Context context, int dp) {
        // The value is scaled by screen density and the cast truncates; for example, 16 dp at
        // density 2.0 gives 32 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    public static void error(String message) {
        enqueueToast(new VmToastModel(R.color.TOAST_INFO, message, R.drawable.icon_toast_error));
    }

    public static void info(String message) {
        enqueueToast(new VmToastModel(R.color.TOAST_INFO, message, R.drawable.icon_toast_info));
    }

    public static void success(String message) {
        enqueueToast(new VmToastModel(R.color.TOAST_SUCCESS, message, R.drawable.icon_toast_success));
    }



    public static void warning(String message) {
        enqueueToast(new VmToastModel(R.color.TOAST_WARNING, message, R.drawable.icon_toast_warning));
    }

    /**
     * The queue add happens on the calling thread; only the display step is posted to the main
     * thread.
     */
    private static void enqueueToast(VmToastModel model) {
        if (model == null) return;
        toastQueue.add(model);
        tryShowNextFromQueue();
    }

    private static void tryShowNextFromQueue() {
        handler.post(() -> {
            // اگر اکتیویتی فعلی در حال بسته شدن است، کاری انجام نده
            if (currentActivity != null && currentActivity.isFinishing()) {
                return;
            }
            // اگر هنوز وصل نشدیم و اکتیویتی در حال اجرا داریم، دوباره تلاش کن
            if (currentRoot == null && currentActivity != null && !currentActivity.isFinishing()) {
                attachToActivity(currentActivity);
            }
            if (toastContainer == null || currentRoot == null) {
                return;
            }

            // This fills slots up to four. For example, with 2 cards visible and 5 queued, 2 are
            // shown and 3 wait until a dismissal frees a slot.
            while (toastContainer.getChildCount() < MAX_VISIBLE_TOASTS && !toastQueue.isEmpty()) {
                VmToastModel next = toastQueue.poll();
                if (next == null) break;
                showToastView(next);
            }
        });
    }

    private static void showToastView(VmToastModel model) {
        if (model == null) return;
        if (currentRoot == null && currentActivity != null && !currentActivity.isFinishing()) {
            attachToActivity(currentActivity);
        }
        if (toastContainer == null || currentRoot == null) {
            return;
        }

        Context context = currentRoot.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The container is passed only to resolve layout params; attachToRoot is false because the
        // card is added below with its own margins.
        CardView toastView = (CardView) inflater.inflate(R.layout.custom_toast, toastContainer, false);

        TextViewLm toastMessage = toastView.findViewById(R.id.text_toast);
        ImageView icon = toastView.findViewById(R.id.icon);
        toastMessage.setText(model.getMessage());
        icon.setImageResource(model.getIcon());
        toastView.setCardBackgroundColor(model.getColor());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.bottomMargin = dpToPx(context, PublicService.getDimen(R.dimen.general_size_5dp));
        params.leftMargin = dpToPx(context, PublicService.getDimen(R.dimen.general_size_10dp));
        params.rightMargin = dpToPx(context, PublicService.getDimen(R.dimen.general_size_10dp));
        toastView.setLayoutParams(params);

        // These set the hidden, lowered starting state that the entry animation begins from.
        toastView.setAlpha(0f);
        toastView.setTranslationY(50f);
        toastContainer.addView(toastView);

        AnimationService.moveViewsSequentially(200, DirectionTypes.UP, toastView);

        final long startTime = System.currentTimeMillis();
        final long desired = startTime + 5000; // 5s
        // Example: a card at t=10000 gets due=15000. The next card at t=10200 wants 15200, but
        // 15000+1500 gives due=16500, so its delay is 6300 ms.
        final long due = Math.max(desired, lastDismissScheduledAt + MIN_DISMISS_GAP);
        lastDismissScheduledAt = due;

        // By the time this runs, toastContainer may hold a different container; removing a view
        // that is not its child does nothing, and the drain still runs.
        handler.postDelayed(() -> AnimationService.scaleOutViewsSequentially(200, new Runnable() {
            @Override
            public void run() {
                if (toastContainer != null) {
                    toastContainer.removeView(toastView);
                }
                tryShowNextFromQueue();
            }
        }, toastView), due - startTime);
    }

    /** جدا کردن کانتینر و پاک کردن ارجاع‌ها به Activity و root فعلی */
    public static void detach() {
        // Posting keeps detach in order after drains already queued. Queued messages and pending
        // dismissal callbacks are not cancelled.
        handler.post(() -> {
            if (toastContainer != null && toastContainer.getParent() != null) {
                ((ViewGroup) toastContainer.getParent()).removeView(toastContainer);
            }
            // With both fields null, later drains return early until an attach method runs again.
            currentRoot = null;
            currentActivity = null;
        });
    }
}
