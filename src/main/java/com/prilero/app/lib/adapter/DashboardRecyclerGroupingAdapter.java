/*
 * Shows dashboard entries from one list as header rows and item rows, choosing the view type from
 * each entry's isHeader flag. A full item bind first hides the row. A config step then either
 * starts a one-time entrance animation and marks the item animated, or just makes the row visible.
 * Which config step runs depends on the views present in the inflated layoutId. Badge-only changes
 * go through the "BADGE_UPDATE" payload, which skips the entrance logic. Drag moves reorder the
 * list and save the new order into the active user's stored data.
 */
package com.prilero.app.lib.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.lib.HotValues;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.dto.common.user.VmUserData;
import com.prilero.app.lib.helpers.DebounceClickListenerHelpers;
import com.prilero.app.lib.implement.DashboardDiffCallback;
import com.prilero.app.lib.interfaces.common.IItemClickListener;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.PublicService;
import com.prilero.app.lib.services.UserManagementService;
import com.prilero.app.lib.utilities.PrileroThemeUtils;
import com.prilero.app.lib.utilities.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DashboardRecyclerGroupingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    public List<VmDashboardItem> items;
    private int layoutId;
    private final int VIEW_TYPE_HEADER = 0;
    private final int VIEW_TYPE_ITEM = 1;
    private IItemClickListener itemClickListener;
    /**
     * When true, every full item bind also starts a pendulum animation keyed by the row's absolute
     * position.
     */
    public boolean isAnimating = false;
    /**
     * Parallel to items and indexed by adapter position. A true entry makes the next bind skip the
     * entrance animation and is then reset. This class itself only writes false into it.
     */
    public ArrayList<Boolean> isBadgeUpdated = new ArrayList<>();

    public DashboardRecyclerGroupingAdapter(Context context, int layoutId, List<VmDashboardItem> items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        // Runs before any bind so that each initial position has a flag, because configItem calls
        // isBadgeUpdated.get(position) and would throw for a position with no entry.
        resetAllItems();
    }

    // ریست کردن همه آیتم‌ها
    public void resetAllItems() {
        // افزودن پرچم پیش‌فرض برای هر آیتم
        for (int i = 0; i < this.items.size(); i++) {
            this.isBadgeUpdated.add(false);
        }
        // نوتیفای کردن همه آیتم‌ها برای اجرای مجدد انیمیشن
        notifyAllItems(false);
    }

    /**
     * Passing false clears every item's animated mark, so the full rebind that follows replays the
     * entrance animations. Passing true suppresses them.
     */
    public void notifyAllItems(boolean flag) {
        for (VmDashboardItem item : this.items) {
            item.setAnimated(flag);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(IItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Item rows use the layout given to the constructor, and header rows always use
        // custom_header.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_header, parent, false);
            return new headerViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (!items.get(position).isHeader())
            return VIEW_TYPE_ITEM;
        else
            return VIEW_TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof headerViewHolder) {
            ((headerViewHolder) holder).bind(items.get(position));
            // The negative elevation places headers below any sibling views left at zero
            // elevation.
            holder.itemView.setElevation(-5);
        } else {
            ((ItemViewHolder) holder).bind(items.get(position));
            // The lambda reads the holder's current position at click time, so moves and
            // removals are reflected. The listener must be set before the first
            // click, because a null listener throws.
            holder.itemView.setOnClickListener(new DebounceClickListenerHelpers((v) -> {
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION) itemClickListener.onItemClick(current);
            }));
        }
    }

    /**
     * Bind method for partial updates (e.g., badge-only changes).
     * Uses RecyclerView payloads to avoid full view rebinding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull java.util.List<Object> payloads) {
        // A full bind is skipped only when an item holder gets a payload list containing
        // "BADGE_UPDATE". RecyclerView may merge several payloads, hence contains. Anything else
        // falls through to super, which performs the full bind.
        if (!payloads.isEmpty() && holder instanceof ItemViewHolder) {
            if (payloads.contains("BADGE_UPDATE")) {
                VmDashboardItem item = items.get(position);
                ((ItemViewHolder) holder).updateBadge(item);
                return;
            }
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    // آپدیت فقط Badge بدون ری‌انیمیت
    public void updateBadgeOnly(int position, VmDashboardItem item) {
        // An out-of-range position is ignored without any error. A valid one rebinds through the
        // payload path, so the entrance animation and title are not touched.
        if (position >= 0 && position < items.size()) {
            items.set(position, item);
            notifyItemChanged(position, "BADGE_UPDATE");
        }
    }

    public void updateItem(int position, VmDashboardItem item) {
        if (position >= 0 && position < items.size()) {
            items.set(position, item);
            // Full rebind: the row replays its entrance animation only if the new item is not
            // already marked animated.
            notifyItemChanged(position);
        }
    }

    public void updateItem(List<VmDashboardItem> newItems) {
        // DashboardDiffCallback compares the old and new lists, and calculateDiff runs on the
        // calling thread.
        DashboardDiffCallback diffCallback = new DashboardDiffCallback(this.items, newItems);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // The list is swapped before dispatching so that the rebinds triggered by the dispatch
        // read the new items. isBadgeUpdated is grown to cover a longer new list.
        while (isBadgeUpdated.size() < newItems.size()) {
            isBadgeUpdated.add(false);
        }
        this.items = newItems;
        diffResult.dispatchUpdatesTo(this);
    }

    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rest of the list so their positions are refreshed.
            notifyItemRangeChanged(position, items.size());
        }
    }

    public void addItem(VmDashboardItem item) {
        // Duplicates are detected with the item's equals and dropped silently, as is null.
        if (item != null && !items.contains(item)) {  // جلوگیری از تکرار
            items.add(item);
            isBadgeUpdated.add(false);  // اضافه کردن مقدار پیش‌فرض
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swapping neighbours one step at a time shifts the items in between. Example: moving from 1
     * to 3 in [A,B,C,D] swaps 1-2 to give [A,C,B,D], then 2-3 to give [A,C,D,B].
     */
    public void onMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);

        // Records the ordinal of each entry's order value in the new display order, headers
        // included.
        List<Integer> list = new ArrayList<>();
        for (VmDashboardItem item : items) {
            list.add(item.order.ordinal());
        }
        // The order is saved on every onMove call, so a drag through several rows saves once per
        // step.
        VmUserData data = UserManagementService.getActiveUser();
        switch (HotValues.memberType) {
            case Teacher:
                data.dash_item_teach_order = list;
                break;
            case Student:
                data.dash_item_stu_order = list;
                break;
            default:
                data.dash_item_persson_order = list;
                break;
        }
        UserManagementService.saveActiveUserInStorage(data);
    }

    /**
     * Builds a rounded shape with a randomly coloured fill and a 3-pixel randomly coloured stroke,
     * wrapped in a ripple using the theme's shadow colour. With no mask layer, the ripple is
     * clipped to the shape.
     */
    private Drawable drawableLineIcon() {
        GradientDrawable circle = new GradientDrawable();
        int rippleColor = PrileroThemeUtils.getThemeColorFromResId(context, R.attr.shadow);
        circle.setCornerRadius(150);
        circle.setColor(Utils.getRandomColor(250, 240));
        circle.setStroke(3, Utils.getRandomColor(230, 210));
        circle.setLevel(10);

        return new RippleDrawable(ColorStateList.valueOf(rippleColor), circle, null);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView dashboardTitle, dashboardBadge;
        ImageView dashboardIcon;
        /**
         * Depending on the layout, layoutLineIcon or layoutIcon can be null. bind uses those null
         * checks to choose the animation style.
         */
        ConstraintLayout cardIcon, layoutLineIcon, layoutIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            dashboardTitle = itemView.findViewById(R.id.dashboard_line_title);
            dashboardBadge = itemView.findViewById(R.id.dashboard_line_Badge);
            dashboardIcon = itemView.findViewById(R.id.dashboard_line_Icon);
            layoutLineIcon = itemView.findViewById(R.id.layout_icon);

            layoutIcon = itemView.findViewById(R.id.layoutIcon);
            PublicService.setRippleEffect(layoutIcon);
        }

        /**
         * Updates only the badge visibility and text without the item's entry animations.
         * Used for payload-based partial updates.
         */
        void updateBadge(VmDashboardItem item) {
            // Changes only the badge. A null count is treated like zero and hides the badge.
            if (item.badgeCount != null && item.badgeCount > 0) {
                AnimationService.fadeInViewsSequentially(200, dashboardBadge);
                dashboardBadge.setText(String.valueOf(item.badgeCount));
            } else {
                dashboardBadge.setVisibility(View.GONE);
            }
        }

        void bind(VmDashboardItem item) {
            // Hidden first: the animation branch leaves revealing the row to AnimationService, and
            // the other branch sets it visible. If the holder has no position, the row stays
            // hidden.
            itemView.setVisibility(View.GONE);

            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (layoutLineIcon != null) {
                    configLineItem(item, position);
                }
                // If a layout has both views, configLineItem marks the item animated first, so
                // configItem then takes its else branch and sets the row visible.
                if (layoutIcon != null) {
                    configItem(item, position);
                }
                fillItem(item);

                if (isAnimating) {
                    AnimationService.startPendulumAnimation(itemView, getAbsoluteAdapterPosition());
                }
            }

        }

        private void fillItem(VmDashboardItem item) {
            // Unlike updateBadge, this sets visibility explicitly and plays the fade_in_700
            // animation on each full bind.
            if (item.badgeCount != null && item.badgeCount > 0) {
                dashboardBadge.setVisibility(View.VISIBLE);
                Animation fade_in = AnimationUtils.loadAnimation(context, R.anim.fade_in_700);
                dashboardBadge.setText(String.valueOf(item.badgeCount));
                dashboardBadge.startAnimation(fade_in);
            } else {
                dashboardBadge.setVisibility(View.GONE);
            }
            dashboardTitle.setText(item.title);
            // The icon is tinted with the theme's primary colour.
            PublicService.setColorVector(dashboardIcon, item.icon, PrileroThemeUtils.primaryColor);
        }

        private void configItem(VmDashboardItem item, int position) {
            // The entrance runs only once per item, until notifyAllItems(false) clears the mark
            // again.
            if (!item.isAnimated() && !isBadgeUpdated.get(position)) {
                AnimationService.scaleAnimateView(itemView, position);
                item.setAnimated(true);
            } else {
                itemView.setVisibility(View.VISIBLE);
                isBadgeUpdated.set(position, false); // ریست کردن وضعیت
            }
        }

        private void configLineItem(VmDashboardItem item, int position) {
            if (!item.isAnimated() && !isBadgeUpdated.get(position)) {
                AnimationService.moveFromOutsideAnimation(itemView, position);
                item.setAnimated(true);
            } else {
                itemView.setVisibility(View.VISIBLE);
                isBadgeUpdated.set(position, false); // ریست کردن وضعیت
            }
        }
    }

    public class headerViewHolder extends RecyclerView.ViewHolder {
        TextView header_title;

        public headerViewHolder(@NonNull View itemView) {
            super(itemView);
            header_title = itemView.findViewById(R.id.header_title);
        }

        /**
         * Headers are scale-animated on every bind, with the view's vertical scrollbar position
         * passed as the position argument.
         */
        void bind(VmDashboardItem item) {
            header_title.setText(item.title);
            AnimationService.scaleAnimateView(itemView, itemView.getVerticalScrollbarPosition());
        }
    }
}
