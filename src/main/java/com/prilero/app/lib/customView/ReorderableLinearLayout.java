/*
 * Lays out visible children as a vertical stack at full content width and lets the user long-press
 * a child and drag it to a new position. Each child, or a separate handle view, gets a
 * DragTouchDelegate: ACTION_DOWN arms a long-press timer, ACTION_MOVE then translates the child
 * and moves it in the child list whenever its biased center passes a sibling's center, and
 * ACTION_UP or ACTION_CANCEL ends the drag. Every reorder saves the child id order under
 * persistenceKey in a per-instance map and, when enabled, as comma-separated text in
 * SharedPreferences. The same id lists can be applied back through restoreOrderIfAvailable or
 * setOrderByIds, which rebuild the child list by detaching and reattaching views.
 */
package com.prilero.app.lib.customView;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ReorderableLinearLayout extends ViewGroup {

    // ===== حافظه ترتیب
    private static final String PREFS_NAME = "appSetting";
    /**
     * Keyed by persistenceKey and holding child ids in display order; restoreOrderIfAvailable
     * reads it when SharedPreferences are off or hold no saved order.
     */
    public final Map<String, ArrayList<Integer>> sOrderMemory = new HashMap<>();

    // ===== private fields
    private boolean autoScrollEnabled = false;

    /**
     * Non-null only between startDragInternal and finishDragInternal, so setOrderByIds can end a
     * drag that is still running before it rebuilds the child list.
     */
    private View draggingChild = null;
    private int touchSlop;
    /**
     * Distance from the finger to the dragged child's top in this layout's coordinates; it is set
     * at drag start and kept constant so the child stays under the same point of the finger.
     */
    private float dragOffsetY;
    /**
     * Saved at drag start so finishDragInternal can undo the temporary elevation boost.
     */
    private float originalElevation = 0f;
    private OnOrderChangeListener orderChangeListener;
    // ===== ماندگاری
    private String persistenceKey = null;
    /**
     * Only has an effect when persistenceKey is also set, since saving and restoring both return
     * early without a key.
     */
    private boolean persistToSharedPrefs = false;

    // ===== اسکرول خودکار
    private static final int EDGE_DP = 48;
    private static final int STEP_DP = 12;
    /**
     * Zero until ensureScrollParams converts the dp constants with the screen density; edgePx == 0
     * doubles as the "not computed yet" marker.
     */
    private int edgePx, stepPx;
    private ViewParent scrollParent; // ScrollView یا NestedScrollView

    // ===== public methods

    public void setPersistenceKey(String key) {
        this.persistenceKey = key;
        // Applies any order already stored under this key to the children that exist right now.
        restoreOrderIfAvailable(); // بلافاصله ترتیب ذخیره‌شده اعمال شود
    }

    public void setPersistToSharedPrefs(boolean enabled) {
        this.persistToSharedPrefs = enabled;
    }

    // فراخوانی مجدد در صورت نیاز (مثلاً بعد از inflate سفارشی)
    public void applySavedOrderNow() {
        restoreOrderIfAvailable();
    }

    /**
     * Order persistence matches children by id, so a child with NO_ID would otherwise be
     * indistinguishable from other children without an id.
     */
    private void ensureChildHasId(View v) {
        if (v.getId() == View.NO_ID) {
            // شناسه موقت برای ماندگاری (یکتا در همان نشست)
            v.setId(View.generateViewId());
        }
    }

    public interface OnOrderChangeListener {
        /**
         *
         * @param fromIndex ایندکس قبلی ویو درگ‌شونده
         * @param toIndex ایندکس جدید ویو درگ‌شونده
         */
        void onSwap(int fromIndex, int toIndex);

        /**
         * این متد وقتی صدا زده می‌شود که درگ به پایان برسد
         * معمولاً زمانی که کاربر انگشت خود را از روی ویو درگ‌شونده برمی‌دارد
         */
        void onDragEnd();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.orderChangeListener = listener;
    }

    public void setAutoScrollEnabled(boolean enabled) {
        this.autoScrollEnabled = enabled;
        // Resolves the pixel sizes and the enclosing scroll container before any MOVE event needs
        // them.
        if (enabled) ensureScrollParams();
    }

    public boolean isAutoScrollEnabled() {
        return autoScrollEnabled;
    }


    public ReorderableLinearLayout(Context ctx) {
        super(ctx);
        init(ctx);
    }

    public ReorderableLinearLayout(Context ctx, AttributeSet a) {
        super(ctx, a);
        init(ctx);
    }

    public ReorderableLinearLayout(Context ctx, AttributeSet a, int s) {
        super(ctx, a, s);
        init(ctx);
    }

    private void init(Context ctx) {
        touchSlop = ViewConfiguration.get(ctx).getScaledTouchSlop();

        // Only CHANGING is left on, so siblings animate when they are pushed into new slots during
        // a drag, while adding or removing children happens without animation.
        LayoutTransition lt = new LayoutTransition();
        lt.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
        lt.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        lt.disableTransitionType(LayoutTransition.APPEARING);
        lt.disableTransitionType(LayoutTransition.DISAPPEARING);
        lt.enableTransitionType(LayoutTransition.CHANGING);
        lt.setAnimateParentHierarchy(false);
        setLayoutTransition(lt);

        // Turning off clipping lets the translated and elevated dragged child draw outside its
        // slot and outside the padding while it moves.
        setClipToPadding(false);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Gives each inflated child an id and a drag listener before the saved order is applied,
        // because restoring matches children by id.
        for (int i = 0; i < getChildCount(); i++) {
            ensureChildHasId(getChildAt(i));
            makeChildDraggable(getChildAt(i));
        }
        // بعد از ساخت ویوها، اگر ذخیره داشتیم، ترتیب را اعمال کن
        restoreOrderIfAvailable();
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        // The other addView overloads of ViewGroup route through this one, so every child added in
        // code also becomes draggable.
        super.addView(child, index, params);
        ensureChildHasId(child);
        makeChildDraggable(child);
        // توجه: اینجا همیشه restore نمی‌کنیم تا رفتار «درگ و چیدن» مختل نشود.
        // اگر لازم شد، بعد از addView دستی applySavedOrderNow() صدا بزن.
    }

    public void makeChildDraggable(View child) {
        // Each child gets its own delegate instance, so the long-press and drag state is never
        // shared between children.
        child.setOnTouchListener(new DragTouchDelegate(child));
        child.setLongClickable(true);
    }

    /**
     * Touches on the handle drag draggedChild instead of the handle, which lets only a grip area
     * start a drag; draggedChild keeps whatever listener addView already gave it.
     */
    public void makeHandleStartDrag(View handle, View draggedChild) {
        handle.setOnTouchListener(new DragTouchDelegate(draggedChild));
        draggedChild.setLongClickable(true);
    }

    private class DragTouchDelegate implements OnTouchListener {
        // ===== drag handlers
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final View targetChild;
        private boolean longPressed = false;
        private boolean dragging = false;
        private boolean movedPastSlop = false;
        private float downRawY;
        /**
         * Screen y of this layout, taken at ACTION_DOWN so startDragInternal can turn the raw
         * finger y into local coordinates.
         */
        private int parentTopOnScreen;
        private Runnable longPressStarter;

        DragTouchDelegate(View child) {
            targetChild = child;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    longPressed = false;
                    dragging = false;
                    movedPastSlop = false;

                    // Every field is reset on DOWN because the same delegate instance handles
                    // every gesture on its child.
                    downRawY = e.getRawY();
                    int[] loc = new int[2];
                    ReorderableLinearLayout.this.getLocationOnScreen(loc);
                    parentTopOnScreen = loc[1];
                    if (autoScrollEnabled) ensureScrollParams();
                    ensureScrollParams();

                    longPressStarter = () -> {
                        longPressed = true;
                        dragging = true;
                        startDragInternal(targetChild, downRawY, parentTopOnScreen);
                        targetChild.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    };
                    // Returning true consumes DOWN so that MOVE and UP reach this listener; clicks
                    // are then triggered by hand on UP.
                    handler.postDelayed(longPressStarter, ViewConfiguration.getLongPressTimeout());
                    return true;

                case MotionEvent.ACTION_MOVE:
                    float dy = Math.abs(e.getRawY() - downRawY);
                    // Before the long press fires, moving more than touchSlop cancels the timer
                    // and marks the gesture as a scroll or swipe, so the UP that follows will not
                    // click.
                    if (!longPressed) {
                        if (dy > touchSlop) {
                            handler.removeCallbacks(longPressStarter);
                            movedPastSlop = true;
                        }
                        return true;
                    }
                    if (!dragging) return true;

                    int[] moveLoc = new int[2];
                    ReorderableLinearLayout.this.getLocationOnScreen(moveLoc);
                    // The parent's screen position is read again on each MOVE because the scroll
                    // container may have scrolled the layout since DOWN.
                    float parentTopLocal = e.getRawY() - moveLoc[1];
                    if (autoScrollEnabled) autoScrollIfNeeded(parentTopLocal);

                    // Example: child top 200 and finger at local 230 at drag start gives
                    // dragOffsetY -30; when the finger reaches 300, desiredY is 270.
                    float desiredY = dragOffsetY + parentTopLocal;

                    autoScrollIfNeeded(parentTopLocal);

                    float minY = getPaddingTop();
                    float maxY = getHeight() - getPaddingBottom() - targetChild.getHeight();
                    // When the child is taller than the space between the paddings, maxY would be
                    // below minY, so the child is held at the top padding.
                    if (maxY < minY) maxY = minY;
                    float clampedY = clamp(desiredY, minY, maxY);
                    float currentTop = targetChild.getTop();
                    // Translation is measured from the laid-out top, so the child appears at
                    // clampedY no matter which slot it occupies.
                    float newTranslate = clampedY - currentTop;

                    targetChild.setTranslationY(newTranslate);
                    // مرکز ویوی در حال درگ با بایاس وابسته به جهت حرکت
                    float movingCenterYhasBias = currentTop + (targetChild.getHeight() / ((newTranslate < 0)? 2.1f : 1.9f)) + newTranslate;

                    int fromIdx = indexOfChild(targetChild);
                    // Example: three 100 px children at y 0, 100, 200, dragging index 0 with probe
                    // y 160; the other centers are 150 and 250, so only one lies above and toIdx
                    // is 1.
                    int toIdx   = computeIndexByCenterYExcluding(targetChild, movingCenterYhasBias);

                    if (toIdx != fromIdx) {
                        ViewGroup.LayoutParams lp = targetChild.getLayoutParams();
                        // Detach and attach move the view in the child array without removing it,
                        // so the view keeps the touch stream and its listeners during the drag.
                        detachViewFromParent(fromIdx);
                        attachViewToParent(targetChild, Math.max(0, Math.min(toIdx, getChildCount())), lp);
                        saveCurrentOrder(); // ← ذخیره فوری (در SharedPrefs و حافظه)
                        if (orderChangeListener != null) {
                            orderChangeListener.onSwap(fromIdx, toIdx);
                        }
                        requestLayout();
                        invalidate();
                        // The new slot only takes effect after the requested layout, so the
                        // translation is recomputed afterwards to keep the child at clampedY
                        // instead of jumping by the size of the slot change.
                        targetChild.post(() -> {
                            float newTop = targetChild.getTop();
                            targetChild.setTranslationY(clampedY - newTop);
                        });
                    }
                    return true;


                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacks(longPressStarter);
                    if (dragging) {
                        finishDragInternal(targetChild);
                        if (orderChangeListener!=null) orderChangeListener.onDragEnd();
                        dragging = false;
                        longPressed = false;
                        return true;
                    } else {
                        // A gesture that never became a drag counts as a tap only on UP and only
                        // if the finger stayed within touchSlop; CANCEL never clicks.
                        targetChild.setPressed(false);
                        if (e.getActionMasked() == MotionEvent.ACTION_UP && !movedPastSlop) targetChild.performClick();
                        return true;
                    }
            }
            return false;
        }
    }



    // ===== اسکرول خودکار
    private void ensureScrollParams() {
        // The density conversion and the ancestor search are each done once and then cached in the
        // fields.
        if (edgePx == 0) {
            float dp = getResources().getDisplayMetrics().density;
            edgePx = (int) (EDGE_DP * dp);
            stepPx = (int) (STEP_DP * dp);
        }
        if (scrollParent == null) {
            ViewParent p = getParent();
            // Walks up the ancestors to the nearest ScrollView or NestedScrollView; if none exists
            // scrollParent stays null and auto-scroll does nothing.
            while (p != null && !(p instanceof ScrollView) && !(p instanceof NestedScrollView)) {
                p = p.getParent();
            }
            scrollParent = p;
        }
    }

    private void autoScrollIfNeeded(float yInParent) {
        if (!autoScrollEnabled) return;            // <- روشن/خاموش کردن با setter
        if (scrollParent == null) return;

        // The auto-scroll zones are the edgePx bands inside the visible part of the content. A
        // finger within them scrolls the parent by stepPx on each MOVE event.
        int[] spLoc = new int[2];
        int[] myLoc = new int[2];
        ((View) scrollParent).getLocationOnScreen(spLoc);
        getLocationOnScreen(myLoc);
        // Gives the scroll container's top relative to this layout; example: container at screen y
        // 100 and layout at -200 give viewportTop 300, and with an 800 px container viewportBottom
        // is 1100.
        int viewportTop = spLoc[1] - myLoc[1];
        int viewportBottom = viewportTop + ((View) scrollParent).getHeight();
        // Each zone starts from whichever edge is further inside, the padding or the visible
        // viewport, so a zone never lies in a part that is scrolled off screen.
        int contentTopEdge = Math.max(getPaddingTop(), viewportTop) + edgePx;
        int contentBottomEdge = Math.min(getHeight() - getPaddingBottom(), viewportBottom) - edgePx;

        if (scrollParent instanceof ScrollView) {
            ScrollView sv = (ScrollView) scrollParent;
            if (yInParent < contentTopEdge) sv.smoothScrollBy(0, -stepPx);
            else if (yInParent > contentBottomEdge) sv.smoothScrollBy(0, stepPx);
        } else if (scrollParent instanceof NestedScrollView) {
            NestedScrollView nsv = (NestedScrollView) scrollParent;
            if (yInParent < contentTopEdge) nsv.smoothScrollBy(0, -stepPx);
            else if (yInParent > contentBottomEdge) nsv.smoothScrollBy(0, stepPx);
        }
    }

    // ===== layout
    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        int availW = MeasureSpec.getSize(wSpec);
        int totalH = getPaddingTop() + getPaddingBottom();
        int contentW = Math.max(0, availW - getPaddingLeft() - getPaddingRight());

        // Each visible child is measured at exactly the content width minus its own margins; GONE
        // children take no space.
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;

            LayoutParams lp0 = c.getLayoutParams();
            // The cast holds because checkLayoutParams accepts only MarginLayoutParams, so any
            // other params get converted when a child is added.
            MarginLayoutParams lp = (MarginLayoutParams) lp0;
            int childW = Math.max(0, contentW - lp.leftMargin - lp.rightMargin);
            int wSpecChild = MeasureSpec.makeMeasureSpec(childW, MeasureSpec.EXACTLY);
            // Fixed heights are measured exactly; MATCH_PARENT and WRAP_CONTENT are both negative
            // and get an unbounded height, so a child sizes itself to its content.
            int hSpecChild = (lp0.height >= 0)
                    ? MeasureSpec.makeMeasureSpec(lp0.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

            c.measure(wSpecChild, hSpecChild);
            totalH += c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }

        int w = resolveSize(availW, wSpec);
        // The summed child heights plus margins and padding become the requested height, limited
        // by the parent's spec through resolveSize.
        int h = resolveSize(totalH, hSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int y = getPaddingTop();

        int contentRight = (r - l) - getPaddingRight();

        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;

            LayoutParams lp0 = c.getLayoutParams();
            MarginLayoutParams lp = (MarginLayoutParams) lp0;

            int left  = paddingLeft + lp.leftMargin;
            int right = contentRight - lp.rightMargin;

            int h = c.getMeasuredHeight();
            int top = y + lp.topMargin;
            int bottom = top + h;

            c.layout(left, top, right, bottom);

            // The next child starts below this child's bottom margin, which gives the vertical
            // stacking in child order.
            y = bottom + lp.bottomMargin;
        }
    }

    // ===== drag helpers
    private void startDragInternal(View child, float downRawY, int parentTopOnScreen) {
        draggingChild = child;
        // Example: child top 200, finger at screen 530, layout at screen 300 gives dragOffsetY
        // -30.
        dragOffsetY = child.getTop() - (downRawY - parentTopOnScreen);

        originalElevation = child.getElevation();
        // The large elevation and translationZ make the dragged child draw above its siblings
        // while it moves across them.
        child.setElevation(originalElevation + 1000f);
        child.setTranslationZ(1000f);

        // Stops ancestors such as the scroll container from taking over the gesture once the drag
        // has begun.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void finishDragInternal(View c) {
        // The 120 ms animation moves the child from its finger position back into its current
        // slot.
        c.animate()
                .translationY(0)
                .setDuration(120)
                .start();

        c.setElevation(originalElevation);
        c.setTranslationZ(0f);

        getParent().requestDisallowInterceptTouchEvent(false);
        saveCurrentOrder(); // ← ذخیره نهایی
        draggingChild = null;
    }

    private int computeIndexByCenterYExcluding(View dragging, float centerYAbsolute) {
        // Counts the visible non-dragged children whose centers lie above the probe point, which
        // gives the index to insert at.
        int target = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == dragging || c.getVisibility() == GONE) continue;
            float childCenter = c.getY() + (c.getHeight() / 2f);
            if (centerYAbsolute > childCenter) target++;
        }
        // Keeps the result a valid child index because the dragged child is not counted.
        if (target > getChildCount() - 1) target = getChildCount() - 1;
        return target;
    }


    private float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    // ===== LayoutParams support
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width and wrap their height, with margins
        // supported.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams lp) {
        return new MarginLayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ===== حفظ/بازیابی ترتیب (ایدی ها)
    private ArrayList<Integer> getChildrenOrderById() {
        ArrayList<Integer> ids = new ArrayList<>();
        // Children without an id add NO_ID to the list, so they cannot be matched when the order
        // is restored.
        for (int i = 0; i < getChildCount(); i++) ids.add(getChildAt(i).getId());
        return ids;
    }

    private void saveCurrentOrder() {
        if (persistenceKey == null) return;
        ArrayList<Integer> ids = getChildrenOrderById();
        // A copy is stored so that later changes to the returned list do not reach the memory
        // entry.
        sOrderMemory.put(persistenceKey, new ArrayList<>(ids));
        if (persistToSharedPrefs) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                if (i > 0) sb.append(",");
                // Example: ids [12, 7, 30] are written as "12,7,30".
                sb.append(ids.get(i));
            }
            SharedPreferences sp = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // apply() writes to disk asynchronously, so saving on every swap during a drag does
            // not block touch handling.
            sp.edit().putString(persistenceKey, sb.toString()).apply();
        }
    }

    private void restoreOrderIfAvailable() {
        if (persistenceKey == null) return;

        ArrayList<Integer> ids = null;

        // SharedPreferences take priority over the in-memory map; the map is used only when prefs
        // are off or hold no value for the key.
        if (persistToSharedPrefs) {
            SharedPreferences sp = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String csv = sp.getString(persistenceKey, null);
            if (csv != null && !csv.isEmpty()) {
                ids = new ArrayList<>();
                String[] parts = csv.split(",");
                for (String p : parts) {
                    try {
                        // Tokens that are not integers are dropped, and the rest of the list is
                        // still used.
                        ids.add(Integer.parseInt(p.trim()));
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        if (ids == null) {
            ids = sOrderMemory.get(persistenceKey);
        }
        // With nothing saved the current order is left as it is.
        if (ids == null || ids.isEmpty()) return;

        reorderChildrenByIds(ids);
    }

    private void reorderChildrenByIds(List<Integer> ids) {
        // ساخت لیست ویوهای مرتب شده
        ArrayList<View> ordered = new ArrayList<>();
        HashSet<View> used = new HashSet<>();

        for (Integer id : ids) {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                // The used set makes duplicate ids in the list pick successive distinct children
                // that share an id; ids with no matching child are skipped.
                if (c.getId() == id && !used.contains(c)) {
                    ordered.add(c);
                    used.add(c);
                    break;
                }
            }
        }
        // آنهایی که در ids نبودند (مثلاً ویوهای تازه) را به انتها الحاق کن
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (!used.contains(c)) ordered.add(c);
        }

        // بازچینی با detach/attach بدون LayoutTransition
        detachAllViewsFromParent();
        for (int i = 0; i < ordered.size(); i++) {
            View c = ordered.get(i);
            attachViewToParent(c, i, c.getLayoutParams());
        }

        // یک بار re-layout
        requestLayout();
        invalidate();
    }


    // تنظیم ترتیب از فهرست اسم‌های id (R.id.xxx) -> رشته
    public void setOrderByIdNames(List<String> idNames, boolean persistNow) {
        if (idNames == null || idNames.isEmpty()) return;

        ArrayList<Integer> ids = new ArrayList<>();
        for (String name : idNames) {
            if (name == null || name.trim().isEmpty()) continue;
            // getIdentifier returns 0 for a name that is not an id resource in this package, and
            // such names are dropped.
            int resId = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            if (resId != 0) ids.add(resId);
        }
        setOrderByIds(ids, persistNow);
    }

    // تنظیم ترتیب از فهرست ID عددی
    public void setOrderByIds(List<Integer> ids, boolean persistNow) {
        // Does nothing when there is no list or no child, so it never clears an existing order.
        if (ids == null || ids.isEmpty() || getChildCount() == 0) return;

        // اگر درگ فعال است، پایانش بده
        if (draggingChild != null) finishDragInternal(draggingChild);

        // چینش ترتیب
        ArrayList<View> ordered = new ArrayList<>();
        HashSet<View> used = new HashSet<>();
        for (Integer id : ids) {
            if (id == null) continue;
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                // Compares as Integer objects because the list holds boxed values; null entries
                // were skipped just above.
                if (Integer.valueOf(c.getId()).equals(id) && !used.contains(c)) {
                    ordered.add(c);
                    used.add(c);
                    break;
                }
            }
        }
        // بقیه ویوها را الحاق کن
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (!used.contains(c)) ordered.add(c);
        }

        // بدون ترنزیشن
        detachAllViewsFromParent();
        for (int i = 0; i < ordered.size(); i++) {
            View c = ordered.get(i);
            attachViewToParent(c, i, c.getLayoutParams());
        }

        requestLayout();
        invalidate();

        // Without persistNow the new order is only on screen, and a later restore may bring back
        // the saved order.
        if (persistNow) saveCurrentOrder();
    }

    // دریافت ترتیب فعلی (IDهای عددی) — مفید برای ذخیرهٔ دستی
    public ArrayList<Integer> getCurrentOrderIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) ids.add(getChildAt(i).getId());
        return ids;
    }

    // دریافت ترتیب فعلی به صورت اسم id های string (برای Logcat یا ذخیرهٔ خارجی)
    public ArrayList<String> getCurrentOrderIdNames() {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            int vid = getChildAt(i).getId();
            // Children without an id, or with an id that is not a named resource (for example one
            // from generateViewId), are left out, so this list can be shorter than the child
            // count.
            if (vid == View.NO_ID) continue;
            try {
                names.add(getResources().getResourceEntryName(vid));
            } catch (Exception ignored) {
            }
        }
        return names;
    }



}
