package com.prilero.app.lib.adapter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.prilero.app.R;
import com.prilero.app.lib.implement.PublicDiffCallback;
import com.prilero.app.lib.interfaces.ItemBinder;
import com.prilero.app.lib.services.AnimationService;
import com.prilero.app.lib.services.ShimmerService;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter that shows a list in pages of pageSize items. itemsMutable holds every item and
 * loadedItems holds the shown ones. It also filters over the whole list and shows a single
 * empty-state row when nothing is loaded and paging is off.
 */
public class PublicPagingAdapter<T> extends RecyclerView.Adapter<PublicPagingAdapter.ViewHolder> implements Filterable {
    private List<T> itemsMutable; // لیست اصلی کل آیتم‌ها
    private final int layoutId;
    private final ItemBinder<T> binder;

    private RecyclerView recyclerView;

    private final ShimmerService shimmerService;

    // --- نگهداری آیتم‌ها برای بارگذاری صفحه‌ای ---
    private List<T> loadedItems = new ArrayList<>(); // آیتم‌های بارگذاری شده

    private static final int VIEW_TYPE_ZERO = 0;
    private static final int VIEW_TYPE_ITEM = 1;


    // --- متغیرهای Paginate ---
    public boolean isLoading = false; // وضعیت بارگذاری فعلی
    private boolean hasMoreItems = true; // آیا آیتم بیشتری برای بارگذاری وجود دارد
    /**
     * This is the page fetched on the next load. Page 1 is loaded by setupPagination, so this
     * starts at 2. With pageSize 10, page 2 covers indices 10 to 19.
     */
    private int currentPage = 2; // اگر 2 شود یعنی صفحه 1 بارگذاری شده است
    public int pageSize = 10; // تعداد آیتم در هر صفحه (قابل تنظیم در سازنده)

    // کتابخانه paginate
    private Paginate paginate;
    Paginate.Callbacks callbacks;
    public boolean isSetupPaginate = false;
    public boolean isSearching = false;
    private List<T> filteredList;

    int cacheSize = 50;

    public boolean isShowNoItem = true;

    // سازنده اصلی آداپتر
    public PublicPagingAdapter(List<T> items, int layoutId, ItemBinder<T> binder, RecyclerView recyclerView, ShimmerService shimmerService) {
        // The caller's list is copied, so later changes to it are not seen here.
        this.itemsMutable = new ArrayList<>(items);
        this.layoutId = layoutId;
        this.binder = binder;
        this.recyclerView = recyclerView;
        this.shimmerService = shimmerService;

        // An empty input leaves loadedItems as its own fresh list, not shared with itemsMutable.
        if(!items.isEmpty()) {
            loadedItems = new ArrayList<>(items);
        }
    }

    // سازنده با قابلیت تعیین تعداد آیتم در هر صفحه
    public PublicPagingAdapter(List<T> items, int layoutId, ItemBinder<T> binder, RecyclerView recyclerView, ShimmerService shimmerService, int pageSize_) {
        this.itemsMutable = new ArrayList<>(items);
        this.layoutId = layoutId;
        this.binder = binder;
        this.pageSize = pageSize_;
        this.recyclerView = recyclerView;
        this.shimmerService = shimmerService;

        if(!items.isEmpty()) {
            loadedItems = new ArrayList<>(items);
        }
    }

    /**
     * Runs once, on first attach. The pool only caps VIEW_TYPE_ITEM, so the empty-state row uses
     * the default pool size.
     */
    private void initRecycler(){
        recyclerView.setItemViewCacheSize(cacheSize); // افزایش حافظه کش

        recyclerView.setHasFixedSize(true); // اگر طول آیتم‌ها مساوی و ثابت است

        // مدیریت بهینه‌تر Shared Animator
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(VIEW_TYPE_ITEM, cacheSize); // ViewType سفارشی

        recyclerView.setRecycledViewPool(pool);

        // If the only row is the empty-state row, the shimmer is stopped so it does not play over
        // "no items".
        if (shimmerService != null && getItemCount() == 1 && getItemViewType(0) == VIEW_TYPE_ZERO){
            shimmerService.stop();
        }
    }

    // متد کمکی برای دریافت آیتم از لیست
    public T getItemAt(int position) {
        return loadedItems.get(position); // برمی‌گرداند آیتم را بر اساس موقعیت
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ZERO) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_no_item_in_list, parent, false);
            if (!isShowNoItem){
                LottieAnimationView noItemAnimation = itemView.findViewById(R.id.no_item_animation);

                noItemAnimation.setVisibility(View.GONE);
            }

            return new ViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        // ایجاد ViewHolder
        return new ViewHolder(itemView);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView_) {
        super.onAttachedToRecyclerView(recyclerView_);

        recyclerView = recyclerView_;

        // isSetupPaginate guards this block so that re-attaching does not reset paging, reload
        // page 1 or rebind Paginate.
        if (!isSetupPaginate){
            initRecycler();

            isSetupPaginate = true;
            isSearching = false;

            setupPagination(); // Pagination برای لیست اصلی
            isSetupPaginate = paginate != null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Once paging is set up there is no empty-state row, so an empty list then shows zero rows
        // instead of the "no item" view.
        if (isSetupPaginate){
            return VIEW_TYPE_ITEM;
        }

        if (loadedItems.isEmpty()){
            return VIEW_TYPE_ZERO;
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_ZERO){
            return; // نمایش خالی بودن
        }

        // شروع اندازه گیری
        long startTime = System.currentTimeMillis();

        // دریافت آیتم مربوط به موقعیت (position) و اعمال داده‌ها روی View
        T item = loadedItems.get(position);
        binder.bind(holder.itemView, item, position);

        // پایان اندازه گیری
        long endTime = System.currentTimeMillis();
        Log.e("AdapterLag", item.getClass() + ": position=" + position + " bindTime=" + (endTime - startTime));
    }

    @Override
    public int getItemCount() {
        // This must agree with getItemViewType. The extra row exists only when paging is off and
        // loadedItems is empty.
        if (isSetupPaginate){
            return loadedItems.size();
        }

        if (loadedItems.isEmpty()){
            return 1;
        }

        return loadedItems.size();
    }

    public void notifyItemInserted(int size, int itemCount) {
        notifyItemRangeInserted(size, itemCount); // اطلاع به آداپتر برای افزودن آیتم جدید
    }

    public void removeItem(View view, T item){
        int position = loadedItems.indexOf(item);

        // indexOf uses equals, so only the first equal item is removed from each list.
        if (position == -1 || position >= loadedItems.size()) {
            return;
        }

        // The old list is copied before mutating, so DiffUtil can compare the before and after
        // states.
        List<T> oldList = new ArrayList<>(loadedItems);

        loadedItems.remove(position);
        itemsMutable.remove(item);

        AnimationService.scaleOutViewsSequentially(200, view);

        dispatchDiff(oldList);
    }

    public void removeItem(int position) {
        // The position must be valid in both lists. The item at that position is removed from
        // the shown list, and the same item is removed from the full list.
        if (position < 0 || position >= loadedItems.size() || position >= itemsMutable.size())
            return;

        // The holder is looked up before the diff is dispatched, while it still maps to this
        // position.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        List<T> oldList = new ArrayList<>(loadedItems);

        T item = loadedItems.remove(position);
        itemsMutable.remove(item);

        dispatchDiff(oldList);

        if (holder != null) {
            AnimationService.scaleOutViewsSequentially(200, holder.itemView);
        }
    }

    // متد برای بارگذاری داده‌های بیشتر
    private void loadMoreData() {
        // Calls made during a load, or after the end is reached, are dropped. isLoading is cleared
        // in finally even if the fetch throws.
        if (isLoading || !hasMoreItems) return;
        isLoading = true;

        // The load runs after 500 ms on the main thread, so list changes and notifications stay on
        // the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {

                List<T> newItems = fetchData(currentPage);

                if (newItems == null || newItems.isEmpty()) {
                    hasMoreItems = false;
                }else{
                    submitData(newItems);

                    currentPage++;

                    // A short page, or having shown everything, ends paging. With pageSize 10 and
                    // 25 items, page 3 returns 5 items and stops loading.
                    if (newItems.size() < pageSize || loadedItems.size() >= itemsMutable.size()) {
                        hasMoreItems = false;
                    }
                }

                if (!hasMoreItems) {
                    if (paginate != null) {
                        paginate.setHasMoreDataToLoad(false);  // نشان می‌دهد که بارگذاری بیشتر انجام نخواهد شد.
                    }
                }
            } finally {
                // اطمینان از اینکه isLoading همیشه به false تنظیم می‌شود
                isLoading = false;
            }
        }, 500);
    }

    // متد کمکی برای شبیه‌سازی دریافت داده هر صفحه
    private List<T> fetchData(int curPage) {
        List<T> fetchedItems = new ArrayList<>();

        // Page numbers start at 1. With curPage 3 and pageSize 10 this gives start 20, or less
        // if shown items were removed. When start
        // is at or past the list size, the loop adds nothing and an empty list comes back.
        int start = Math.min((curPage - 1) * pageSize, loadedItems.size());
        int end = Math.min(start + pageSize, itemsMutable.size());

        // شبیه‌سازی دریافت داده‌های جدید
        for (int i = start; i < end; i++) {
            fetchedItems.add(itemsMutable.get(i));
        }
        return fetchedItems; // برگشت داده‌های جدید
    }

    public void submitData(List<T> newData) {
        List<T> oldList = new ArrayList<>(loadedItems);

        // Items are appended, never replaced. Feeding the same page twice would show duplicates.
        loadedItems.addAll(newData);

        dispatchDiff(oldList);
    }

    private void dispatchDiff(List<T> oldList) {
        if (!isSetupPaginate && (oldList.isEmpty() || loadedItems.isEmpty())) {
            notifyDataSetChanged();
            return;
        }
        DiffUtil.calculateDiff(new PublicDiffCallback(oldList, loadedItems)).dispatchUpdatesTo(this);
    }

    /**
     * loadedItems is replaced with a copy of newList and the changes are dispatched.
     */
    public void updateData(List<T> newList) {
        List<T> oldList = new ArrayList<>(loadedItems);

        loadedItems = new ArrayList<>(newList);
        dispatchDiff(oldList);
    }

    public void triggerLoadMore() {
        loadMoreData();
    }

    // وظیفه: تنظیم Paginate برای بارگذاری داده‌ها
    public void setupPagination() {

        if (shimmerService != null){

            // The shimmer is not stopped directly while RecyclerView computes layout, because it
            // is posted to run afterwards instead.
            if (recyclerView.isComputingLayout()){
                recyclerView.post(shimmerService::stop);
            }
            else {
                shimmerService.stop();
            }
        }

        // تنها در صورتی که داده اضافی وجود داشته باشد، Paginate راه‌اندازی می‌شود
        if (itemsMutable.size() > 15) {
            loadedItems = new ArrayList<>();
            List<T> firstItems = fetchData(1);

            // بارگذاری اولین داده‌های 'تایپ'
            loadedItems.addAll(firstItems);
            isSetupPaginate = true;
            isSearching = false;
            hasMoreItems = true;
            currentPage = 2;

            notifyDataSetChanged();

            // حذف Paginate قبلی در صورت وجود
            if (paginate != null) {
                paginate.unbind();
                paginate = null;
            }

            // تنظیم `Callbacks` برای Paginate، که بارگذاری صفحه‌ای داده‌ها را کنترل می‌کند
            callbacks = new Paginate.Callbacks() {
                // كال زدن به متد که برای بارگذاری بیشتر داده‌ها فراخوانی می‌شود
                @Override
                public void onLoadMore() {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    if (layoutManager != null) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                        // More data loads only when the last item is visible and the list is
                        // non-empty. firstVisibleItemPosition is -1 when nothing is laid out.
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount > 0) {
                            loadMoreData(); // فراخوانی برای بارگذاری داده‌های بیشتر
                        }
                    }
                }

                // برمی‌گرداند وضعیت آیا در حال بارگذاری هستیم یا نه
                @Override
                public boolean isLoading() {
                    return isLoading;
                }

                // برمی‌گرداند آیا  تمام داده‌ها بارگذاری شده‌اند یا نه
                @Override
                public boolean hasLoadedAllItems() {
                    return !hasMoreItems;
                }
            };

            // ایجاد Paginate، اتصال به RecyclerView و تنظیم آستانه بارگذاری
            paginate = Paginate.with(recyclerView, callbacks)
                    .setLoadingTriggerThreshold(5) // 5 عدد قبل از انتهای لیست بارگذاری را شروع کند
                    .addLoadingListItem(isLoading) // افزودن حالت بارگذاری
                    .build();
        }
    }

    // متد برای بروزرسانی و دریافت نتایج جستجو
    public void setFilteredList(List<T> newList) {
        // This clears loadedItems in place. In the first constructor that list may be shared with
        // nothing else, because the items were copied.
        clear();

        if (newList != null) {
            isSearching = true;
            loadedItems.addAll(newList);
        }

        notifyDataSetChanged(); // نشان دادن کل داده های فیلتر شده
    }

    public void clear(){
        loadedItems.clear(); // پاکسازی لیست اصلی
    }

    public void noShowEmptyAnimation(){
        isShowNoItem = false;
    }

    public void deletePaginate(List<T> filteredList){
        if (paginate != null) {
            paginate.unbind();
            paginate = null;
            callbacks = null;
        }

        isSetupPaginate = false;
        hasMoreItems = false;
        // The filter result is copied, so later removals do not change the list that Filter
        // produced.
        loadedItems = new ArrayList<>(filteredList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // کلاس ViewHolder برای ذخیره ویوها
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

//    =================================================================== filters

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> filteredList = new ArrayList<>();
                // The query and each item's toString() are normalized the same way, so Arabic and
                // Persian letter or digit variants match.
                String query = normalizeForSearch(constraint == null ? "" : constraint.toString());

                if (!query.isEmpty()){
                    for (T item : itemsMutable) {
                        String itemString = normalizeForSearch(item.toString());

                        if (itemString.contains(query)) {
                            filteredList.add(item);
                        }
                    }
                } else {
                    filteredList.addAll(itemsMutable);
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;
                results.count = filteredList.size();

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast is unchecked. performFiltering always stores a List<T>, so this holds
                // while both methods stay paired.
                loadedItems = results == null || results.values == null
                        ? new ArrayList<>(itemsMutable)
                        : (List<T>) results.values;

                // Filtering turns paging off for good. The whole matched list is shown at once and
                // the empty-state row can reappear.
                deletePaginate(loadedItems);
            }
        };
    }

    private static String normalizeForSearch(String value) {
        if (value == null) return "";

        String result = value.trim().toLowerCase(Locale.ROOT)
                .replace('\u064A', '\u06CC') // ي -> ی
                .replace('\u0643', '\u06A9'); // ك -> ک

        StringBuilder builder = new StringBuilder(result.length());
        for (int i = 0; i < result.length(); i++) {
            char ch = result.charAt(i);

            if (ch >= '\u06F0' && ch <= '\u06F9') {
                ch = (char) ('0' + (ch - '\u06F0')); // فارسی -> انگلیسی
            } else if (ch >= '\u0660' && ch <= '\u0669') {
                ch = (char) ('0' + (ch - '\u0660')); // عربی -> انگلیسی
            }

            builder.append(ch);
        }

        return builder.toString();
    }


}
