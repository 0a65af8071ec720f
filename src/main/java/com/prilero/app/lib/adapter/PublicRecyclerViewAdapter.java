package com.prilero.app.lib.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prilero.app.R;
import com.prilero.app.lib.customView.TextViewIcon;
import com.prilero.app.lib.dto.common.dashboard.VmDashboardItem;
import com.prilero.app.lib.dto.common.insSelector.VmInsMembers;
import com.prilero.app.lib.implement.PublicDiffCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.services.AnimationService;

import java.util.List;

/**
 * This non-paged adapter shares the caller's list, so edits here change the caller's list too. An
 * empty list shows one empty-state row.
 */
public class PublicRecyclerViewAdapter<T> extends RecyclerView.Adapter<PublicRecyclerViewAdapter.ViewHolder> {
    public List<T> items; // لیست داده‌های نشان‌داده شده
    private final int layoutId; // شناسه لایوت دلخواه برای هر آیتم
    private final ItemBinder<T> binder;

    public boolean isSearching;

    private static final int VIEW_TYPE_ZERO = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    boolean isShowNoItem = true;

    /**
     * سازنده‌ی آداپتر
     * @param items لیست داده‌های ورودی
     * @param layoutId شناسه لایوت برای هر آیتم
     * @param binder interface برای پر کردن داده در ویو
     */
    public PublicRecyclerViewAdapter(List<T> items, int layoutId, ItemBinder<T> binder) {
        this.items = items;
        this.layoutId = layoutId;
        this.binder = binder;

        isSearching = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When isShowNoItem is false, the item layout is inflated for the empty row. It is still
        // left unbound, because onBindViewHolder returns early.
        if (viewType == VIEW_TYPE_ZERO && isShowNoItem) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_no_item_in_list, parent, false);

            return new ViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        // ایجاد ViewHolder
        return new ViewHolder(itemView);
    }

    public void notifyItemInserted(int size, int itemCount) {
        notifyItemRangeInserted(size, itemCount); // اطلاع به آداپتر برای افزودن آیتم جدید
    }

    // به‌روزرسانی داده‌ها
    public void submitData(List<T> newData) {
        // The diff is computed before items is swapped, so dispatch sees the old and new lists in
        // order. The diff knows nothing of the empty row, so a change from or to an empty list
        // redraws the whole list instead.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PublicDiffCallback(items, newData));
        boolean showsEmptyRow = items.isEmpty() || newData.isEmpty();

        items = newData;
        if (showsEmptyRow) notifyDataSetChanged(); else diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemViewType(int position) {
        if (items.isEmpty()){
            return VIEW_TYPE_ZERO;
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (items.isEmpty() && getItemViewType(position) == VIEW_TYPE_ZERO) {
            return; // نمایش خالی بودن
        }

        // شروع اندازه گیری
        long startTime = System.currentTimeMillis();

        // دریافت آیتم مربوط به موقعیت (position) و اعمال داده‌ها روی View
        T item = items.get(position);
        binder.bind(holder.itemView, item, position);

        // پایان اندازه گیری
        long endTime = System.currentTimeMillis();
        Log.i("AdapterLag", item.getClass() + ": position=" + position + " bindTime=" + (endTime - startTime));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payloads run a partial bind. The BADGE_UPDATE check wins over BTN_DOC_SEND, and any
        // payload skips the full bind.
        if (!payloads.isEmpty()) {
            if (payloads.contains("BADGE_UPDATE")) {

                TextView badgeView = holder.itemView.findViewById(R.id.custom_dashboard_Badge);
                if (badgeView != null && items.get(position) instanceof VmDashboardItem) {
                    VmDashboardItem dashboardItem = (VmDashboardItem) items.get(position);

                    if (dashboardItem.badgeCount != null && dashboardItem.badgeCount > 0) {
                        // A positive badge count fades the badge in. A null or zero count hides
                        // it, but the badge is not made visible again here.
                        AnimationService.fadeInViewsSequentially(200, badgeView);
                        badgeView.setText(String.valueOf(dashboardItem.badgeCount));
                    } else {
                        badgeView.setVisibility(View.GONE);
                    }

                }
            }
            else if (payloads.contains("BTN_DOC_SEND")) {

                TextViewIcon btn_document = holder.itemView.findViewById(R.id.new_ins_item_document_btn);
                if (btn_document != null && items.get(position) instanceof VmInsMembers) {
                    AnimationService.scaleOutViewsSequentially(200, btn_document);
                }
            }
            return;
        }

        // An empty payload list falls through to the full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    public void updateBadgeOnly(int index, T newItem) {
        if (index >= 0 && index < items.size()) {
            items.set(index, newItem);
            notifyItemChanged(index, "BADGE_UPDATE");
        }
    }

    public void updateItem(int index, T newItem) {
        if (index >= 0 && index < items.size()) {
            items.set(index, newItem);
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        if (items.isEmpty()){
            return 1;
        }

        return items.size();
    }

    // متد کمکی برای دریافت آیتم از لیست
    public T getItemAt(int position) {
        return items.get(position);
    }

    // حذف آیتم
    public void removeItem(View view, T item){
        int position = items.indexOf(item);

        if (position == -1 || position >= items.size()) {
            return;
        }

        // The item is removed and notified at once, so the count and the shown rows never
        // disagree. The list's remove animation takes the row away and cancels its scale-out, so
        // the row comes back full size when reused. The last item leaves the empty row in its
        // place, so that row is changed instead.
        items.remove(position);
        boolean isEmpty = items.isEmpty();

        long duration = 200;

        AnimationService.scaleOutViewsSequentially(duration, view);
        if (isEmpty) notifyItemChanged(0); else notifyItemRemoved(position);
    }

    public void removeItem(int position) {
        // Only -1 is rejected, so any other negative position would throw from remove.
        if (position == -1 || position >= items.size()) {
            return;
        }

        // The last item leaves the empty row in its place, so that row changes and none is removed.
        items.remove(position);
        if (items.isEmpty()) notifyItemChanged(0); else notifyItemRemoved(position);
    }

    // افزودن آیتم
    public void addItem(T item){
        addItem(items.size(), item);
    }

    // افزودن آیتم
    public void addItem(int position, T item){
        // Null items and items already present (by equals) are ignored. Out-of-range positions are
        // clamped to 0 through size.
        if (item == null || items.contains(item)) {
            return;
        }

        // جلوگیری از position نامعتبر
        if (position < 0) position = 0;
        if (position > items.size()) position = items.size();

        // The first item takes the empty row's place, so that row changes and none is inserted.
        boolean wasEmpty = items.isEmpty();
        items.add(position, item);
        if (wasEmpty) notifyItemChanged(0); else notifyItemInserted(position);
    }

    public void setFilteredList(List<T> newList) {
        // This clears and refills the shared list in place, which also changes the caller's list.
        clear();

        if (newList != null) {
            isSearching = true;
            items.addAll(newList);
        }

        notifyDataSetChanged(); // نشان دادن کل داده های فیلتر شده
    }

    public void clear(){
        items.clear(); // پاکسازی لیست اصلی
    }

    public void noShowEmptyAnimation(){
        isShowNoItem = false;
    }

    // کلاس ViewHolder برای ذخیره ویوها
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
